/*
 * Hosts four AllCaiFragment pages, built with the codes "1" to "4", in a ViewPager with a
 * SlidingTabLayout under a toolbar titled "时时彩". newInstance returns a fresh instance without
 * arguments. initView binds the views, shows content, sets the toolbar and then builds the tabs,
 * and reloadContent rebuilds only the tabs. Both tab views are given one title array and one
 * fragment list, so a title and its page share an index.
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

public class TrendFragment extends BaseStateFragment {

    @BindView(R.id.tabBar_common_tabItem)
    SlidingTabLayout mSlidingTab;

    @BindView(R.id.tabBar_common_newlist_vp)
    ViewPager mViewPager;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    private AllCaiFragment recommendFragment;
    private AllCaiFragment realtimeFragment;
    private AllCaiFragment nationalFragment;
    private AllCaiFragment sportsFragment;
    /**
     * Set by initView and released in onDestroyView, so each view must have gone through initView
     * first.
     */
    Unbinder viewUnbinder;

    public static TrendFragment newInstance() {
        return new TrendFragment();
    }

    /**
     * Index pairs: "推荐" with "1", "时时彩" with "2", "全国彩" with "3" and "体彩" with "4". Changing a tab
     * means changing the fragment and the title at the same position.
     */
    private void initTabs() {
        // A second call, from reloadContent or a new view, starts the list again.
        this.fragments.clear();
        recommendFragment = AllCaiFragment.newInstance("1");
        this.fragments.add(this.recommendFragment);
        realtimeFragment = AllCaiFragment.newInstance("2");
        this.fragments.add(this.realtimeFragment);
        nationalFragment = AllCaiFragment.newInstance("3");
        this.fragments.add(this.nationalFragment);
        sportsFragment = AllCaiFragment.newInstance("4");
        this.fragments.add(this.sportsFragment);
        String[] mTitles = new String[]{"推荐", "时时彩", "全国彩", "体彩"};
        // This fragment's child manager owns the tab fragments, so they live and go with its view.
        TabPagerAdapter mAdapter = new TabPagerAdapter(getChildFragmentManager(), mTitles, this.fragments);
        this.mViewPager.setAdapter(mAdapter);
        this.mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only the strip's current tab is set here; the pager is tied to the strip through
                // setViewPager below.
                mSlidingTab.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        this.mSlidingTab.setViewPager(this.mViewPager, mTitles, getActivity(), this.fragments);
        // Holds for the four fixed titles and opens both the strip and the pager on "推荐".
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
        setupToolbar(view, "时时彩");
        initTabs();
    }

    /**
     * The title is looked up inside the toolbar view. Inside MainActivity the back arrow is
     * INVISIBLE and still keeps its space; elsewhere a tap finishes the host activity.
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
