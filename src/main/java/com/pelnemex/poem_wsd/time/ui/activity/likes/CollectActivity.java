/*
 * Hosts four CollectGuWenFragment pages in a ViewPager tied to a sliding tab strip, with a
 * DrawerFragment view placed in a side frame. onCreate sets the layout and toolbar, binds the
 * annotated views, then runs initTabs, which uses those bound fields. Each page gets its own type
 * code from "1" to "4" and the shared keyword read from the launching intent. Titles pair with
 * pages by index.
 */
package com.pelnemex.poem_wsd.time.ui.activity.likes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnemex.poem_wsd.IntentHelper;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.adapter.TabPagerAdapter;
import com.pelnemex.poem_wsd.time.ui.activity.BaseActivity;
import com.pelnemex.poem_wsd.time.ui.fragment.CollectGuWenFragment;
import com.pelnemex.poem_wsd.time.ui.fragment.DrawerFragment;
import com.pelnemex.poem_wsd.time.widget.TabLayoutView.SlidingTabLayout;
import com.pelnemex.poem_wsd.time.widget.TabLayoutView.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CollectActivity extends BaseActivity {
    @BindView(R.id.tabBar_common_tabItem)
    SlidingTabLayout mSlidingTab;//分页
    @BindView(R.id.tabBar_common_newlist_vp)
    ViewPager mViewPager;
    @BindView(R.id.serach_drawerframe)
    FrameLayout mFrameLayout;//侧滑
    @BindView(R.id.serach_drawerLayout)
    DrawerLayout mDrawerLayout;

    private CollectGuWenFragment thirdFragment;
    private CollectGuWenFragment fourthFragment;
    private CollectGuWenFragment secondFragment;
    private CollectGuWenFragment firstFragment;
    private String keyword;
    private ArrayList<Fragment> fragments = new ArrayList<>(); //tab 分页

    /**
     * Builds an intent with no "keyword" extra, so pages started this way receive a null keyword.
     */
    public static Intent newIntent(Context context) {
        return new IntentHelper.IntentBuilder().setTarget(context, CollectActivity.class).build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_layout);
        initToolbar("正文");
        // Must run after setContentView so the ids exist, and before initTabs, which dereferences
        // the bound fields.
        ButterKnife.bind(this);

        initTabs();
    }

    /**
     * tab get fragment
     */
    private void initTabs() {

        DrawerFragment drawerFragment = new DrawerFragment(this);
        drawerFragment.setData(this);
        mFrameLayout.addView(drawerFragment);
        // getStringExtra returns null when the extra is absent, and that null is passed on to
        // every page.
        keyword = getIntent().getStringExtra("keyword");
        firstFragment = CollectGuWenFragment.newInstance("1", keyword);
        fragments.add(firstFragment);
        secondFragment = CollectGuWenFragment.newInstance("2", keyword);
        fragments.add(secondFragment);
        thirdFragment = CollectGuWenFragment.newInstance("3", keyword);
        fragments.add(thirdFragment);
        fourthFragment = CollectGuWenFragment.newInstance("4", keyword);
        fragments.add(fourthFragment);

        // Order must match the fragments list, because the adapter and tab strip pair titles and
        // pages by index.
        String[] titles = new String[]{"诗文", "名句", "作者", "古籍"};
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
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
        // The guard always passes because titles holds four entries, so the first tab and page are
        // shown at start.
        if (0 < titles.length) //默认显示哪一个页签
        {
            mSlidingTab.setCurrentTab(0);
            mViewPager.setCurrentItem(0);
        }
    }

    @Override
    protected void reloadContent() {

    }
}
