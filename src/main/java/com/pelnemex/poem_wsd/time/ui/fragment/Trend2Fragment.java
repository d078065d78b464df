/*
 * Hosts a two-tab pager of LotteryNewFragment pages, built with the codes "F" and "U", under a
 * toolbar titled "开奖大厅". initView binds the views, shows content, builds the tabs and sets the
 * toolbar, and reloadContent rebuilds the tabs. SlidingTabLayout and ViewPager are given the same
 * title array and fragment list, so their positions match.
 */
package com.pelnemex.poem_wsd.time.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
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

public class Trend2Fragment extends BaseStateFragment {
    /**
     * Set by initView and released in onDestroyView.
     */
    Unbinder viewUnbinder;
    @BindView(R.id.tabBar_common_tabItem)
    SlidingTabLayout mSlidingTab;

    @BindView(R.id.tabBar_common_newlist_vp)
    ViewPager mViewPager;

    private LotteryNewFragment todayFragment;
    private LotteryNewFragment historyFragment;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Titles and fragments pair by index: position 0 is "今日开奖" with the "F" page and position 1 is
     * "往期回顾" with the "U" page. Adding a tab means adding to both at the same position.
     */
    private void initTabs() {
        // A second call, from reloadContent or a new view, starts the list again.
        this.fragments.clear();
        todayFragment = LotteryNewFragment.newInstance("F");
        this.fragments.add(this.todayFragment);
        historyFragment = LotteryNewFragment.newInstance("U");
        this.fragments.add(this.historyFragment);
        String[] mTitles = new String[]{"今日开奖", "往期回顾"};
        // This fragment's child manager owns the tab fragments, so they live and go with its view.
        TabPagerAdapter mAdapter = new TabPagerAdapter(getChildFragmentManager(), mTitles, this.fragments);
        this.mViewPager.setAdapter(mAdapter);
        this.mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab only sets the strip's current tab here; the pager is tied to the
                // strip by setViewPager below.
                mSlidingTab.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        this.mSlidingTab.setViewPager(this.mViewPager, mTitles, getActivity(), this.fragments);
        // Holds for the fixed two titles and starts both the strip and the pager on the first tab.
        if (0 < mTitles.length) {
            this.mSlidingTab.setCurrentTab(0);
            this.mViewPager.setCurrentItem(0);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        viewUnbinder = ButterKnife.bind(this, view);
        showContent();
        initTabs();
        setupToolbar(view, "开奖大厅");
    }

    /**
     * Looks up the title view inside the toolbar view, so the layout must nest it there. The back
     * arrow shows only outside MainActivity and finishes the host activity when tapped; inside
     * MainActivity it is INVISIBLE, so it still keeps its space.
     */
    public void setupToolbar(View view, String title) {
        TextView titleView = view.findViewById(R.id.toolbar).findViewById(R.id.title);
        titleView.setText(title);
        ImageView back = view.findViewById(R.id.toolbar_back);
        if (getActivity() instanceof MainActivity) {
            back.setVisibility(View.INVISIBLE);
        } else {
            back.setVisibility(View.VISIBLE);
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trend;
    }

    @Override
    protected void onToolbarInflated(View view) {
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void reloadContent() {
        initTabs();
    }

    @Override
    protected int getToolbarLayoutId() {
        return -1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewUnbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
