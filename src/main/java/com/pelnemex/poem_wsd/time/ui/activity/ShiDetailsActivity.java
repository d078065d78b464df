/*
 * Shows search results for one keyword, taken from the launching intent, across three tabs. Each
 * tab is a SearchShiFragment given a type code and the keyword. newIntent stores the keyword under
 * the key that initView reads back. onCreate sets the layout and binds the views before calling
 * initView. initView adds a drawer view, builds the fragments, wires the pager to the sliding tab
 * strip and opens the first page.
 */
package com.pelnemex.poem_wsd.time.ui.activity;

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
import com.pelnemex.poem_wsd.time.ui.fragment.DrawerFragment;
import com.pelnemex.poem_wsd.time.ui.fragment.SearchShiFragment;
import com.pelnemex.poem_wsd.time.widget.TabLayoutView.SlidingTabLayout;
import com.pelnemex.poem_wsd.time.widget.TabLayoutView.listener.OnTabSelectListener;

import java.util.ArrayList;

public class ShiDetailsActivity extends BaseActivity {

    @BindView(R.id.tabBar_common_newlist_vp)
    ViewPager mViewPager;
    @BindView(R.id.tabBar_common_tabItem)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.serach_drawerframe)
    FrameLayout mFrameLayout;
    @BindView(R.id.serach_drawerLayout)
    DrawerLayout mDrawerLayout;

    private String keyword;
    private SearchShiFragment poemFragment;
    private SearchShiFragment authorFragment;
    private SearchShiFragment ancientFragment;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * The extra key "keyword" must match the key read in initView, or the fragments receive null.
     */
    public static Intent newIntent(Context context, String shiName) {
        return new IntentHelper.IntentBuilder()
                .setTarget(context,ShiDetailsActivity.class)
                .withString("keyword",shiName)
                .build();
    }

    @Override
    protected void reloadContent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_layout);
        initToolbar("正文");
        // Binding must follow setContentView, because views are looked up in the inflated layout.
        // It must also precede initView, which uses the bound fields.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        DrawerFragment fragment = new DrawerFragment(this);
        fragment.setData(this);
        mFrameLayout.addView(fragment);

        keyword=getIntent().getStringExtra("keyword");
        // Type codes "1", "2" and "3" pair by list position with the three titles below. The order
        // of these adds decides which tab shows which fragment.
        poemFragment= SearchShiFragment.newInstance("1",keyword);
        fragments.add(poemFragment);
        authorFragment=SearchShiFragment.newInstance("2",keyword);
        fragments.add(authorFragment);
        ancientFragment=SearchShiFragment.newInstance("3",keyword);
        fragments.add(ancientFragment);

        final String[] titles = {"诗文", "作者", "古籍" };
        TabPagerAdapter<Fragment> tabPagerAdapter = new TabPagerAdapter<>(getSupportFragmentManager(), titles, fragments);
        mViewPager.setAdapter(tabPagerAdapter);
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab only moves the strip's own selection here; reselecting a tab does
                // nothing.
                mSlidingTab.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mSlidingTab.setViewPager(mViewPager,titles,this,fragments);
        // select the first tab, if any
        for(int i = 0;i< titles.length; ++i){
            // The loop body runs at most once. With a non-empty title array it selects tab 0 and
            // pager item 0, then breaks; an empty array selects nothing.
            mSlidingTab.setCurrentTab(0);
            mViewPager.setCurrentItem(i);
            break;
        }
    }
}
