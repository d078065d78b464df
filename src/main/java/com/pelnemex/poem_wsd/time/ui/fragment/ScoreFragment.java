/*
 * Hosts two LotteryNewFragment tabs, of kinds "F" and "U", in a ViewPager driven by a
 * SlidingTabLayout, under a toolbar with a title and a back button. initView binds the views, then
 * setupTabs builds the child fragments and adapter and selects the first tab, and then setToolbar
 * fills in the toolbar. loadData does nothing here because each tab loads its own data, and
 * reloadContent rebuilds the tabs.
 */
package com.pelnemex.poem_wsd.time.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelnemex.poem_wsd.MainActivity;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.adapter.TabPagerAdapter;
import com.pelnemex.poem_wsd.time.widget.TabLayoutView.SlidingTabLayout;
import com.pelnemex.poem_wsd.time.widget.TabLayoutView.listener.OnTabSelectListener;

import java.util.ArrayList;

public class ScoreFragment extends BaseStateFragment {
    @BindView(R.id.tabBar_common_tabItem)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.tabBar_common_newlist_vp)
    ViewPager mViewPager;
    /**
     * Hold only references to the tabs that setupTabs creates; each call replaces them.
     */
    private LotteryNewFragment todayFragment;
    private LotteryNewFragment historyFragment;
    Unbinder viewUnbinder;
    private ArrayList<Fragment> fragments;


    @Override
    protected int getToolbarLayoutId() {
        return -1;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // Binding must come first, because setupTabs reads mViewPager and mSlidingTab.
        viewUnbinder = ButterKnife.bind(this, view);
        showContent();
        setupTabs();
        setToolbar(view, "开奖大厅");
    }

    /**
     * set toolbar title and back button
     */
    public void setToolbar(View view, String title) {
        // Looks the toolbar views up in this fragment's own layout, so that layout must contain
        // the toolbar, title and toolbar_back ids.
        final FrameLayout toolbar = view.findViewById(R.id.toolbar);
        TextView titleTextView = toolbar.findViewById(R.id.title);
        titleTextView.setText(title);

        ImageView backView = view.findViewById(R.id.toolbar_back);

        // Inside MainActivity the back button is hidden but still takes up its space; in any other
        // host it is shown, and tapping it finishes that activity.
        if (getActivity() instanceof MainActivity) {
            backView.setVisibility(View.INVISIBLE);
        } else {
            backView.setVisibility(View.VISIBLE);

        }
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_score;
    }

    @Override
    protected void onToolbarInflated(View view) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void reloadContent() {

        setupTabs();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewUnbinder.unbind();
    }


    /**
     * Builds new tab fragments and a new adapter on each call, so reloadContent replaces the existing
     * tabs rather than reusing them.
     */
    private void setupTabs() {
        //创建PagerAdapter的适配器
        fragments = new ArrayList<>();
        todayFragment = LotteryNewFragment.newInstance("F");
        fragments.add(todayFragment);
        historyFragment = LotteryNewFragment.newInstance("U");
        fragments.add(historyFragment);

        String[] mTitles = new String[]{"今日开奖", "往期回顾"};
        // The pager uses the child fragment manager, so the tab fragments are nested under this
        // fragment.
        TabPagerAdapter mAdapter = new TabPagerAdapter(getChildFragmentManager(), mTitles, fragments);
        mViewPager.setAdapter(mAdapter);

        //TabLayout选中切换监听
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Keeps the tab strip's selection in step with the tab that was tapped.
                mSlidingTab.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        //绑定ViewPager
        mSlidingTab.setViewPager(mViewPager, mTitles, getActivity(), fragments);
        // index is fixed at 0, which is below the two titles, so the first tab is always selected
        // in both the strip and the pager.
        int index = 0;
        if (index < mTitles.length) {
            mSlidingTab.setCurrentTab(index);
            mViewPager.setCurrentItem(index);
        }
    }



        @Override
        public void setUserVisibleHint ( boolean isVisibleToUser){
            super.setUserVisibleHint(isVisibleToUser);
        }

        @Override
        public void onResume () {
            super.onResume();
        }


    }
