/*
 * A tab strip kept in step with a ViewPager. setViewPager builds one weighted TextView per title
 * and registers for page changes. A tap either switches the tab or goes to an OnTabSelectListener.
 * setCurrentTab is the one place that records the current tab, moves the pager and recolours the
 * tabs. Swipes come back through onPageSelected, so tab and page agree whichever moves first.
 */
package com.pelnemex.poem_wsd.time.widget.TabLayoutView;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.widget.TabLayoutView.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 标题栏: 一行标题, 与ViewPager的页同步, 选中的标题高亮
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private int currentTab;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to at least this view's width, so the weighted tabs share it
        // when they fit.
        setFillViewport(true);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity fa, ArrayList<Fragment> fragments) {
        this.viewPager = vp;
        vp.addOnPageChangeListener(this);
        // Calling this again replaces the old tabs.
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 0, 24, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the tap switches tabs itself; with one, the listener
                    // decides, and the tab only changes if it calls setCurrentTab or moves the
                    // pager.
                    if (listener == null) {
                        setCurrentTab(position);
                    } else if (position == currentTab) {
                        listener.onTabReselect(position);
                    } else {
                        listener.onTabSelect(position);
                    }
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        // Highlights the pager's current page from the start, without waiting for a page change.
        setCurrentTab(vp.getCurrentItem());
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        // The check stops a loop: setCurrentItem fires onPageSelected, which calls back here,
        // finds the pager already at position and only recolours.
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // Every child is cast to TextView, so only tabs added by setViewPager may live in the
            // container.
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(getResources().getColor(i == position ? R.color.main_red_dark : R.color.main_text_author));
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentTab(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
