/*
 * Shows four tabbed pages in a ViewPager linked to a SlidingTabLayout. Each page is an
 * AllCaiFragment created with a string key from "1" to "4". onCreate binds the views, sets the
 * toolbar title and calls initView. initView builds the fragment list, attaches the pager adapter,
 * links the tab strip and selects the first page.
 */
package com.pelnemex.poem_wsd.time.ui.activity.person;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.adapter.TabPagerAdapter;
import com.pelnemex.poem_wsd.time.ui.activity.BaseActivity;
import com.pelnemex.poem_wsd.time.ui.fragment.AllCaiFragment;
import com.pelnemex.poem_wsd.time.widget.TabLayoutView.SlidingTabLayout;
import com.pelnemex.poem_wsd.time.widget.TabLayoutView.listener.OnTabSelectListener;

import java.util.ArrayList;

public class AllCaiActivity extends BaseActivity {

    /**
     * Matched to mTitles by index: position i shows fragments.get(i) under mTitles[i].
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.tabBar_common_tabItem)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.tabBar_common_newlist_vp)
    ViewPager mViewPager;
    private AllCaiFragment recommendFragment;
    private AllCaiFragment hourlyFragment;
    private AllCaiFragment nationalFragment;
    private AllCaiFragment sportsFragment;


    private void initView() {
        // The keys "1" to "4" pair with the four titles below, in the same order.
        recommendFragment = AllCaiFragment.newInstance("1");
        fragments.add(recommendFragment);
        hourlyFragment = AllCaiFragment.newInstance("2");
        fragments.add(hourlyFragment);
        nationalFragment = AllCaiFragment.newInstance("3");
        fragments.add(nationalFragment);
        sportsFragment = AllCaiFragment.newInstance("4");
        fragments.add(sportsFragment);
        String[] mTitles = new String[]{"推荐", "时时彩", "全国彩", "体彩"};
        TabPagerAdapter adapter = new TabPagerAdapter<>(getSupportFragmentManager(), mTitles, fragments);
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
        // By this point the pager already has its adapter, and the strip receives the same titles
        // and fragments.
        mSlidingTab.setViewPager(mViewPager, mTitles, this, fragments);
        // curItem is fixed at 0, so the check always passes with four titles, and both the strip
        // and the pager start on the first page.
        int curItem = 0;
        if (curItem < mTitles.length) {
            mSlidingTab.setCurrentTab(curItem);
            mViewPager.setCurrentItem(curItem);
        }
    }

    @Override
    protected void reloadContent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cold);
        // Binding after setContentView fills mSlidingTab and mViewPager, which initView uses.
        ButterKnife.bind(this);
        String type = getIntent().getStringExtra("type");
        initToolbar("时时彩");
        initView();
    }

}
