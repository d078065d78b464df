/*
 * Shows two LotteryNewFragment pages in a ViewPager under a sliding tab strip. Through
 * BaseLoadingActivity it supplies the content and toolbar layouts, binds views in initViews and
 * keeps the Unbinder, sets the toolbar title in onToolbarReady, and in initData reveals the
 * content and builds the tabs. onDestroy releases the bindings, so the views must not be touched
 * after it.
 */
package com.pelnemex.poem_wsd.time.ui.activity.person;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelnemex.poem_wsd.IntentHelper;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.adapter.TabPagerAdapter;
import com.pelnemex.poem_wsd.time.ui.activity.BaseLoadingActivity;
import com.pelnemex.poem_wsd.time.ui.fragment.LotteryNewFragment;
import com.pelnemex.poem_wsd.time.widget.TabLayoutView.SlidingTabLayout;
import com.pelnemex.poem_wsd.time.widget.TabLayoutView.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * @description 开奖历史
 */
public class ScoreActivity extends BaseLoadingActivity {

    @BindView(R.id.tabBar_common_tabItem)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.tabBar_common_newlist_vp)
    ViewPager mViewPager;

    /**
     * Pages in tab order: index 0 is the "F" fragment and index 1 the "U" fragment, matched to
     * titles by position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private LotteryNewFragment todayFragment;
    private LotteryNewFragment historyFragment;

    /**
     * Set by initViews and used once in onDestroy; as the binding class shows, unbinding twice
     * throws.
     */
    Unbinder unbinder;

    public static Intent newIntent(Context context) {
        return new IntentHelper.IntentBuilder()
                .setTarget(context, ScoreActivity.class)
                .build();
    }

    @Override
    protected void reloadContent() {

    }

    @Override
    protected void initData() {
        // The content is shown before the tabs are built; initTabs depends on the fields bound in
        // initViews.
        showContent();
        initTabs();
    }

    private void initTabs() {
        // The two fragments differ only in the string passed to newInstance: "F" for the first tab
        // and "U" for the second.
        todayFragment = LotteryNewFragment.newInstance("F");
        fragments.add(todayFragment);
        historyFragment = LotteryNewFragment.newInstance("U");
        fragments.add(historyFragment);

        String titles[] = {"今日开奖", "往期回顾"};
        TabPagerAdapter adapter = new TabPagerAdapter(
                getSupportFragmentManager(), titles, fragments);
        // The pager gets its adapter before setViewPager links the strip to it.
        mViewPager.setAdapter(adapter);
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mSlidingTab.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mSlidingTab.setViewPager(mViewPager, titles, this, fragments);
        // True for this two-entry array; both the strip and the pager start on page 0.
        if (0 < titles.length) {
            mSlidingTab.setCurrentTab(0);
            mViewPager.setCurrentItem(0);
        }
    }

    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_score;
    }

    @Override
    protected void onToolbarReady() {
        initToolbar("开奖历史");
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.toolbar_title;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views after the base class's teardown.
        unbinder.unbind();
    }
}
