/*
 * Connects ChartActivity's tab strip and pager fields to the views with ids tabBar_common_tabItem
 * and tabBar_common_newlist_vp. Each lookup fails if the view is missing or has another type, and
 * unbind clears both fields.
 */
package com.pelnemex.poem_wsd.time.ui.activity.person;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.widget.TabLayoutView.SlidingTabLayout;

public class ChartActivity_ViewBinding implements Unbinder {
    private ChartActivity target;

    public ChartActivity_ViewBinding(ChartActivity target, View source) {
        this.target = target;

        target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.tabBar_common_tabItem, "field 'mSlidingTab'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.tabBar_common_newlist_vp, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ChartActivity target = this.target;
        // Only one unbind is allowed, because target is set to null right after this check and a
        // later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSlidingTab = null;
        target.mViewPager = null;
    }
}
