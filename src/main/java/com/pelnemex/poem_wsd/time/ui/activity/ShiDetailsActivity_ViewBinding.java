/*
 * Looks up the tab strip, pager, drawer frame and drawer layout of a ShiDetailsActivity by id in
 * the given root view and assigns them to its fields. unbind nulls them so the activity no longer
 * holds those views.
 */
package com.pelnemex.poem_wsd.time.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.widget.TabLayoutView.SlidingTabLayout;

public class ShiDetailsActivity_ViewBinding implements Unbinder {
  private ShiDetailsActivity target;

  public ShiDetailsActivity_ViewBinding(ShiDetailsActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws at once with the field name in the message.
    // All four ids must therefore exist in the layout used.
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.tabBar_common_tabItem, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.tabBar_common_newlist_vp, "field 'mViewPager'", ViewPager.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.serach_drawerframe, "field 'mFrameLayout'", FrameLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.serach_drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    ShiDetailsActivity target = this.target;
    // Nulling target on the first call makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTab = null;
    target.mViewPager = null;
    target.mFrameLayout = null;
    target.mDrawerLayout = null;
  }
}
