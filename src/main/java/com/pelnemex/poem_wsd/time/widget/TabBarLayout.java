/*
 * Bottom tab bar that builds three tab views and keeps their selection matched to a ViewPager's
 * current page. setViewPager must be called after the pager has an adapter: it removes old tabs,
 * hooks a page-change listener into the pager and inflates the tabs. Clicking a tab jumps the
 * pager straight to that index. The resulting page-selected event highlights that tab's icon and
 * text, clears the other tabs, and then reports the position to the OnTabSelectedListener if one
 * is set.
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

public class TabBarLayout extends LinearLayout {
    private ViewPager viewPager;
    private OnTabSelectedListener tabSelectedListener;

    public TabBarLayout(Context context) {
        // This constructor lets the bar be created from code with no attributes.
        this(context, null);
    }

    public TabBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabBarLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void addTabs() {
        TabClickListener listener = new TabClickListener();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        //Home
        View view = inflater.inflate(R.layout.tabbar_item_home, this, false);
        // Because the tab is inflated against this layout but not attached, its params are
        // LinearLayout params, so the cast holds; zero width and weight 1 split the bar evenly.
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        params.width = 0;
        params.weight = 1;
        view.setOnClickListener(listener);
        addView(view);

        // The home tab starts highlighted without waiting for a page-selected event.
        view.findViewById(R.id.main_bottom_tab_icon).setSelected(true);
        view.findViewById(R.id.main_bottom_tab_text).setSelected(true);

        //expo
        view = inflater.inflate(R.layout.tabbar_item_expo, this, false);
        params = (LayoutParams) view.getLayoutParams();
        params.width = 0;
        params.weight = 1;
        view.setOnClickListener(listener);
        addView(view);

        //moments
        view = inflater.inflate(R.layout.tabbar_item_moments, this, false);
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
        // This setter holds one listener, so it replaces any listener set on the pager the same
        // way; the adapter is only checked for null, and its page count does not change the three
        // tabs.
        viewPager.setOnPageChangeListener(new PageChangeListener());
        addTabs();
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    private class TabClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // The clicked view is found by identity, and its child index is used as the page
            // index.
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
            // Reads children 0 to 2, so all three tabs must exist or getChildAt returns null; for
            // position 1, only the second tab ends up selected.
            for (int i = 0; i < 3; ++i) {
                child = getChildAt(i);
                (child.findViewById(R.id.main_bottom_tab_icon)).setSelected(position == i);
                (child.findViewById(R.id.main_bottom_tab_text)).setSelected(position == i);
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
