/*
 * Presents five ChartFragment pages in a ViewPager driven by a SlidingTabLayout, one page per ball
 * position. initViews binds the tab strip and the pager. initData then shows the content state and
 * calls initTabs. initTabs creates the fragments, gives them to a TabPagerAdapter with matching
 * titles, links the tabs to the pager and selects the first page. reloadContent does nothing, so
 * this screen has no retry path.
 */
package com.pelnemex.poem_wsd.time.ui.activity.person;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnemex.poem_wsd.IntentHelper;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.adapter.TabPagerAdapter;
import com.pelnemex.poem_wsd.time.ui.activity.BaseLoadingActivity;
import com.pelnemex.poem_wsd.time.ui.fragment.ChartFragment;
import com.pelnemex.poem_wsd.time.widget.TabLayoutView.SlidingTabLayout;
import com.pelnemex.poem_wsd.time.widget.TabLayoutView.listener.OnTabSelectListener;

import java.util.ArrayList;

public class ChartActivity extends BaseLoadingActivity {

    @BindView(R.id.tabBar_common_tabItem)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.tabBar_common_newlist_vp)
    ViewPager mViewPager;
    /**
     * Holds the pages in tab order. Each index must match the same index in mTitles, because both
     * are passed together to TabPagerAdapter and to SlidingTabLayout.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ChartFragment firstFragment;
    private ChartFragment secondFragment;
    private ChartFragment thirdFragment;
    private ChartFragment fourthFragment;
    private ChartFragment fifthFragment;
    public static Intent newIntent(Context context) {
        return new IntentHelper.IntentBuilder()
                .setTarget(context, ChartActivity.class)
                .build();
    }

    @Override
    protected void reloadContent() {

    }

    @Override
    protected void initData() {
        showContent();
        initTabs();
    }

    /**
     * Must run only once per activity instance, because fragments is filled by appending and a
     * second call would add five more pages.
     */
    private void initTabs() {
        // Each fragment gets a string from "1" to "5", which is its tab position plus one.
        firstFragment = ChartFragment.newInstance("1");
        fragments.add(firstFragment);
        secondFragment = ChartFragment.newInstance("2");
        fragments.add(secondFragment);
        thirdFragment = ChartFragment.newInstance("3");
        fragments.add(thirdFragment);
        fourthFragment = ChartFragment.newInstance("4");
        fragments.add(fourthFragment);
        fifthFragment = ChartFragment.newInstance("5");
        fragments.add(fifthFragment);
        final String[] mTitles = {"第一球", "第二球", "第三球", "第四球", "第五球"};
        TabPagerAdapter<Fragment> adapter = new TabPagerAdapter<>(getSupportFragmentManager(), mTitles, fragments);
        mViewPager.setAdapter(adapter);
        // Selecting a tab makes it the strip's current tab; selecting the current tab again does
        // nothing.
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mSlidingTab.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Passing the same title array and fragment list that the adapter received keeps tab
        // labels and pages aligned.
        mSlidingTab.setViewPager(mViewPager, mTitles, this, fragments);

        //初始化TabLayout选中
        int position = 0;
        // The bounds check keeps the start index inside the title array. With five titles, index 0
        // always passes, and both the strip and the pager are moved so they start on the same
        // page.
        if (position < mTitles.length) {
            mSlidingTab.setCurrentTab(position);
            mViewPager.setCurrentItem(position);
        }
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.toolbar_title;
    }

    @Override
    protected void onToolbarReady() {

        initToolbar("走势（数表）");
    }


    @Override
    protected void initViews() {
        ButterKnife.bind(ChartActivity.this);

    }

    @Override
    protected int getContentLayoutId() {
        // Uses the same layout as ColdActivity, which holds the tab strip and pager ids bound
        // above.
        return R.layout.activity_cold;
    }
}
