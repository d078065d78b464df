/*
 * Fills CollectActivity's four view fields from a source view, looked up by id and type, and
 * clears them on unbind.
 */
package com.pelnemex.poem_wsd.time.ui.activity.likes;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.widget.TabLayoutView.SlidingTabLayout;

public class CollectActivity_ViewBinding implements Unbinder {
    private CollectActivity target;

    /**
     * Each lookup fails if its id is missing from the source or the view is not of the requested
     * class. The string argument names the field for that failure message.
     */
    public CollectActivity_ViewBinding(CollectActivity target, View source) {
        this.target = target;

        target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.tabBar_common_tabItem, "field 'mSlidingTab'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.tabBar_common_newlist_vp, "field 'mViewPager'", ViewPager.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.serach_drawerframe, "field 'mFrameLayout'", FrameLayout.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.serach_drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        CollectActivity target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind call throws
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSlidingTab = null;
        target.mViewPager = null;
        target.mFrameLayout = null;
        target.mDrawerLayout = null;
    }
}
