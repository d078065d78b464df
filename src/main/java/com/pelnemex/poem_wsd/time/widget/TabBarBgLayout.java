/*
 * Horizontal bar of three inflated tabs kept in step with a ViewPager. setViewPager clears the bar
 * and, only once the pager has an adapter, installs a page listener and builds the tabs. A tab
 * click moves the pager to that tab's index without animation. The pager's page-selected callback
 * then marks the matching tab's icon and text as selected and notifies the optional
 * OnTabSelectedListener.
 */
package com.pelnemex.poem_wsd.time.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.pelnemex.poem_wsd.time.R;

public class TabBarBgLayout extends LinearLayout {
    private ViewPager viewPager;
    private OnTabSelectedListener tabSelectedListener;

    public TabBarBgLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabBarBgLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void addTabs() {
        TabClickListener listener = new TabClickListener();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        //Home
        View view = inflater.inflate(R.layout.tabbar_item_home_bg, this, false);
        // Inflating with this as the parent, without attaching, yields LinearLayout params, which
        // the cast needs; width 0 and weight 1 give the three tabs equal widths.
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        params.width = 0;
        params.weight = 1;
        view.setOnClickListener(listener);
        addView(view);

        // The first tab is marked selected at once, before any page change is reported.
        view.findViewById(R.id.main_bottom_tab_icon_bg).setSelected(true);
        view.findViewById(R.id.main_bottom_tab_text_bg).setSelected(true);

        //expo
        view = inflater.inflate(R.layout.tabbar_item_expo_bg, this, false);
        params = (LayoutParams) view.getLayoutParams();
        params.width = 0;
        params.weight = 1;
        view.setOnClickListener(listener);
        addView(view);

        //moments
        view = inflater.inflate(R.layout.tabbar_item_moment_bg, this, false);
        params = (LayoutParams) view.getLayoutParams();
        params.width = 0;
        params.weight = 1;
        view.setOnClickListener(listener);
        addView(view);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    public void setViewPager(ViewPager viewPager) {
        removeAllViews();
        this.viewPager = viewPager;
        if (viewPager == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        // This setter holds a single listener and replaces one set the same way before; the tab
        // count comes from the three inflated layouts, not from the adapter.
        viewPager.setOnPageChangeListener(new PageChangeListener());
        addTabs();
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    private class TabClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // A tab's index among the children is the page index it selects.
            for (int i = 0; i < getChildCount(); ++i) {
                if (v == getChildAt(i)) {
                    viewPager.setCurrentItem(i, false);
                    break;
                }
            }
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            View child;
            // Needs at least the three tabs that addTabs adds, since getChildAt returns null past
            // the last child; a position above 2 deselects every tab.
            for (int i = 0; i < 3; ++i) {
                child = getChildAt(i);
                (child.findViewById(R.id.main_bottom_tab_icon_bg)).setSelected(position == i);
                (child.findViewById(R.id.main_bottom_tab_text_bg)).setSelected(position == i);
            }
            if (tabSelectedListener != null) {
                tabSelectedListener.onTabSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
