/*
 * Shows five LineChartFragment pages in a ViewPager under a sliding tab strip. onCreate inflates
 * the layout, binds the tab strip and pager, sets the toolbar title and then builds the pages in
 * initView. The fragments list and the titles array are matched by index, so the tab at position i
 * shows the fragment built with the key for i+1.
 */
package com.pelnemex.poem_wsd.time.ui.activity.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnemex.poem_wsd.IntentHelper;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.adapter.TabPagerAdapter;
import com.pelnemex.poem_wsd.time.ui.activity.BaseActivity;
import com.pelnemex.poem_wsd.time.ui.fragment.LineChartFragment;
import com.pelnemex.poem_wsd.time.widget.TabLayoutView.SlidingTabLayout;
import com.pelnemex.poem_wsd.time.widget.TabLayoutView.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * @description 图表走势图
 */
public class LineChartActivity extends BaseActivity {

    @BindView(R.id.tabBar_common_tabItem)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.tabBar_common_newlist_vp)
    ViewPager mViewPager;

    /**
     * Holds the pages in tab order; initView fills it once, and both the adapter and the tab strip
     * read from it.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private LineChartFragment firstFragment;
    private LineChartFragment secondFragment;
    private LineChartFragment thirdFragment;
    private LineChartFragment fourthFragment;
    private LineChartFragment fifthFragment;

    public static Intent newIntent(Context context) {
        return new IntentHelper.IntentBuilder()
                .setTarget(context, LineChartActivity.class)
                .build();
    }

    @Override
    protected void reloadContent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linechart);
        ButterKnife.bind(this);
        initToolbar("图表走势图");
        initView();

    }

    private void initView() {
        // Each fragment gets its 1-based position as a string key, "1" through "5".
        firstFragment = LineChartFragment.newInstance("1");
        fragments.add(firstFragment);
        secondFragment = LineChartFragment.newInstance("2");
        fragments.add(secondFragment);
        thirdFragment = LineChartFragment.newInstance("3");
        fragments.add(thirdFragment);
        fourthFragment = LineChartFragment.newInstance("4");
        fragments.add(fourthFragment);
        fifthFragment = LineChartFragment.newInstance("5");
        fragments.add(fifthFragment);

        // Five titles for five fragments; adding a page means adding to both, at the same
        // position.
        String titles[] = {"第一球", "第二球", "第三球", "第四球", "第五球"};
        TabPagerAdapter adapter = new TabPagerAdapter(
                getSupportFragmentManager(), titles, fragments);
        // The adapter is set before setViewPager, so the tab strip is attached to a pager that
        // already has its pages.
        mViewPager.setAdapter(adapter);
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tap only sets the strip's current tab; reselecting a tab does nothing.
                mSlidingTab.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mSlidingTab.setViewPager(mViewPager, titles, this, fragments);
        // Always true with the five titles above; when it holds, both the strip and the pager
        // start on page 0.
        if (0 < titles.length) {
            mSlidingTab.setCurrentTab(0);
            mViewPager.setCurrentItem(0);

        }

    }
}
