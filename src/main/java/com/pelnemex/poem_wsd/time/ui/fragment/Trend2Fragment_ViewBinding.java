/*
 * Looks up Trend2Fragment's SlidingTabLayout and ViewPager by id in the given view and fails if
 * either is missing or of another type. unbind clears both fields and drops the target, so a
 * second unbind throws IllegalStateException.
 */
package com.pelnemex.poem_wsd.time.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.widget.TabLayoutView.SlidingTabLayout;

public class Trend2Fragment_ViewBinding implements Unbinder {
  private Trend2Fragment target;

  public Trend2Fragment_ViewBinding(Trend2Fragment target, View source) {
    this.target = target;

    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.tabBar_common_tabItem, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.tabBar_common_newlist_vp, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    Trend2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTab = null;
    target.mViewPager = null;
  }
}
