/*
 * A tabbed screen with several parts: a drawer opened from the left menu icon, a search entry, and
 * five titled TabBlackFragment pages in a pager linked to a sliding tab strip. It also has a
 * floating action menu whose three buttons each open another screen. onCreate sets the layout and
 * binds the views before initView, which needs every bound field. Inside initView the pager gets
 * its adapter before the tab strip is linked to it, and then the first tab and page are selected
 * together.
 */
package com.pelnemex.poem_wsd.time.ui.activity.updata_main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.pelnemex.poem_wsd.IntentHelper;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.adapter.TabPagerAdapter;
import com.pelnemex.poem_wsd.time.ui.activity.BaseActivity;
import com.pelnemex.poem_wsd.time.ui.activity.SearchActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.CaiNewsActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.ChangeNumActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.RecordActivity;
import com.pelnemex.poem_wsd.time.ui.fragment.DrawerFragment;
import com.pelnemex.poem_wsd.time.ui.fragment.TabBlackFragment;
import com.pelnemex.poem_wsd.time.widget.TabLayoutView.SlidingTabLayout;
import com.pelnemex.poem_wsd.time.widget.TabLayoutView.listener.OnTabSelectListener;

import java.util.ArrayList;

public class TabLayoutActivity extends BaseActivity {
    @BindView(R.id.left_menu)
    ImageView leftMenu;

    @BindView(R.id.message_layout)
    FrameLayout messageLayout;

    @BindView(R.id.tabBar_common_tabItem)
    SlidingTabLayout mSlidingTab;

    @BindView(R.id.tabBar_common_newlist_vp)
    ViewPager mViewPager;

    @BindView(R.id.serach_drawerframe)
    FrameLayout mFrameLayout;

    @BindView(R.id.serach_drawerLayout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.fab_share)
    FloatingActionButton fabShare;

    @BindView(R.id.fab_upload)
    FloatingActionButton fabUpload;

    @BindView(R.id.fab_preview)
    FloatingActionButton fabPreview;
    /**
     * Set on every leftMenu tap from whether the drawer is shut, so a tap on a shut drawer opens
     * it, however it was closed.
     */
    private boolean drawerOpened;

    @BindView(R.id.fab)
    FloatingActionMenu fab;

    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    public static Intent newIntent(Context context){
        return new IntentHelper.IntentBuilder().setTarget(context,TabLayoutActivity.class).build();
    }
    private void initView() {
        // DrawerFragment goes into the drawer frame through addView, so it lives there as a child
        // view, not under a fragment manager.
        DrawerFragment drawerFragment = new DrawerFragment(this);
        drawerFragment.setData(this);
        mFrameLayout.addView(drawerFragment);
        leftMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the drawer is already open the tap leaves it that way; this icon only ever
                // opens it.
                drawerOpened = !mDrawerLayout.isDrawerOpen(GravityCompat.START);
                if (drawerOpened) {
                    mDrawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });

        messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.newIntent(TabLayoutActivity.this));
            }
        });

        // Each page gets its own number as a string, from "1" for position 0 to "5" for position
        // 4.
        firstFragment = TabBlackFragment.newInstance("1");
        fragmentList.add(firstFragment);
        secondFragment = TabBlackFragment.newInstance("2");
        fragmentList.add(secondFragment);
        thirdFragment = TabBlackFragment.newInstance("3");
        fragmentList.add(thirdFragment);
        fourthFragment = TabBlackFragment.newInstance("4");
        fragmentList.add(fourthFragment);
        fifthFragment = TabBlackFragment.newInstance("5");
        fragmentList.add(fifthFragment);
        // The titles line up with fragmentList by index, so title i labels fragment i. Both must
        // keep five entries in the same order.
        String[] titles = {"推荐","诗文","作者","名句","古籍"};
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragmentList);
        mViewPager.setAdapter(tabPagerAdapter);
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The listener only marks the tab as current in the strip; it does not call the
                // pager itself.
                mSlidingTab.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Linked after mViewPager has its adapter, using the same titles and fragment list the
        // adapter was given.
        mSlidingTab.setViewPager(mViewPager,titles,this,fragmentList);

        // titles is a fixed five-element array, so this always runs and starts the strip and the
        // pager on the same first entry.
        if (0 < titles.length) {
            mSlidingTab.setCurrentTab(0);
            mViewPager.setCurrentItem(0);
        }


        // Touching outside the open menu closes it.
        fab.setClosedOnTouchOutside(true);
        // Each button opens one screen: fabPreview opens CaiNewsActivity, fabShare opens
        // ChangeNumActivity and fabUpload opens RecordActivity.
        fabPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CaiNewsActivity.newIntent(TabLayoutActivity.this));
            }
        });
        fabShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ChangeNumActivity.newIntent(TabLayoutActivity.this));
            }
        });
        fabUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(RecordActivity.newIntent(TabLayoutActivity.this));
            }
        });

    }

    /**
     * The five pages held in fragmentList, also kept in their own fields; all of them are set in
     * initView.
     */
    private TabBlackFragment firstFragment;
    private TabBlackFragment secondFragment;
    private TabBlackFragment thirdFragment;
    private TabBlackFragment fourthFragment;
    private TabBlackFragment fifthFragment;

    @Override
    protected void reloadContent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_layout);
        ButterKnife.bind(this);
        initView();
    }
}
