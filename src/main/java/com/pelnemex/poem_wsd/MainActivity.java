/*
 * Shows four pages in a ViewPager and keeps them in step with a four-tab bottom bar: a tab tap
 * moves the pager, and a selected page selects the matching tab, so both use the same 0..3 index.
 * The activity registers with ClientHolder for its lifetime, and refresh lets posted ToggleState
 * events switch the page. The bar is built before the pager because the page listener calls into
 * bottomNavigationBar.
 */
package com.pelnemex.poem_wsd;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.squareup.otto.Subscribe;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.state.ClientHolder;
import com.pelnemex.poem_wsd.time.state.ToggleState;
import com.pelnemex.poem_wsd.time.ui.activity.BaseActivity;
import com.pelnemex.poem_wsd.time.ui.fragment.HomeFragment;
import com.pelnemex.poem_wsd.time.ui.fragment.TrendFragment;
import com.pelnemex.poem_wsd.time.ui.fragment.WebFragment;
import com.pelnemex.poem_wsd.time.ui.fragment.mainFrag.MyFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, BottomNavigationBar.OnTabSelectedListener {

    public static boolean isRunning = false;
    private BottomNavigationBar bottomNavigationBar;
    private TextBadgeItem badge;
    private ViewPager viewPager;
    private HomeFragment homeFragment;
    private TrendFragment trendFragment;
    private WebFragment messageFragment;
    private MyFragment myFragment;
    /**
     * Filled by the MainPagerAdapter constructor; building a second adapter would append the four
     * fragments again and double the page count.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private void initViewPager() {
        homeFragment = HomeFragment.newInstance();
        trendFragment = TrendFragment.newInstance();
        messageFragment = WebFragment.newInstance();
        myFragment = MyFragment.newInstance();
        viewPager = findViewById(R.id.viewPager);
        viewPager.setOnPageChangeListener(this);
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 covers the other three pages, so none is destroyed and rebuilt when the
        // user moves away from it.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setCurrentItem(0, false);
    }

    private void initBottomNavigation() {
        bottomNavigationBar = findViewById(R.id.bottom_navigation_bar);
        bottomNavigationBar.setTabSelectedListener(this);
        badge = new TextBadgeItem().setHideOnSelect(true).setBackgroundColor(Color.RED).setText("99");
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        bottomNavigationBar.setBarBackgroundColor(R.color.white);
        // Items are added in the same order as the fragments list (home, trend, message, my),
        // because the bar position is used directly as the pager index.
        bottomNavigationBar
                .addItem(new BottomNavigationItem(R.mipmap.mainnav_icon26, "").setActiveColorResource(R.color.toolbar_main))
                .addItem(new BottomNavigationItem(R.mipmap.graph, "").setActiveColorResource(R.color.toolbar_main))
                .addItem(new BottomNavigationItem(R.mipmap.h_message, "").setActiveColorResource(R.color.toolbar_main))
                .addItem(new BottomNavigationItem(R.mipmap.mainnav_icon08, "").setActiveColorResource(R.color.toolbar_main))
                .setFirstSelectedPosition(0).initialise();
    }

    @Override
    public void onTabSelected(int position) {
        // Jumps with the default smooth scroll; the pager then calls onPageSelected, which selects
        // this same tab.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    protected void reloadContent() {

    }

    @Override
    public void onTabReselected(int position) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registers so the bus can deliver ToggleState events to refresh; paired with the
        // unregister in onDestroy.
        ClientHolder.getInstance().register(this);
        initBottomNavigation();
        initViewPager();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The avatar picker starts its screens from this activity, so their results are passed on
        // to myFragment, as MainNewActivity does.
        if (resultCode == RESULT_OK && myFragment != null && myFragment.isAdded()) {
            myFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops delivery, so the bus no longer holds or calls this destroyed activity.
        ClientHolder.getInstance().unregister(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Keeps the bar in step after a swipe.
        bottomNavigationBar.selectTab(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Serves the fragments list by position, so page i is fragments.get(i).
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {
        MainPagerAdapter(FragmentManager fm) {
            super(fm);
            // The fragment fields must already be assigned, which initViewPager does
            // before building this adapter.
            fragments.add(homeFragment);
            fragments.add(trendFragment);
            fragments.add(messageFragment);
            fragments.add(myFragment);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public long getItemId(int id) {
            // Ties each page's id to its fragment object's hash rather than to its position, so
            // the tag FragmentPagerAdapter builds from this id follows that object.
            return fragments.get(id).hashCode();
        }
    }

    /**
     * The bus calls this for each posted ToggleState; the page changes without animation, so index
     * 3, for example, shows myFragment at once.
     */
    @Subscribe
    public void refresh(ToggleState toggle) {
        // A null or disabled toggle is ignored. The index selects a page, so it must be
        // in 0..3.
        if (toggle != null && toggle.getEnabled()) {
            viewPager.setCurrentItem(toggle.getIndex(), false);
        }
    }

}
