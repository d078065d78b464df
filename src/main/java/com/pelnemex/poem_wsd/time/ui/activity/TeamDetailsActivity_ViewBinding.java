/*
 * Binds the pager and the coordinator tab layout of a TeamDetailsActivity by id from a root view,
 * throwing if either is absent or of the wrong type. On unbind it nulls both fields and its
 * target, so a repeated unbind throws IllegalStateException.
 */
package com.pelnemex.poem_wsd.time.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hugeterry.coordinatortablayout.CoordinatorTabLayout;

import com.pelnemex.poem_wsd.time.R;

public class TeamDetailsActivity_ViewBinding implements Unbinder {
  private TeamDetailsActivity target;

  public TeamDetailsActivity_ViewBinding(TeamDetailsActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.mCoordinatorTabLayout = Utils.findRequiredViewAsType(source, R.id.coordinatortablayout, "field 'mCoordinatorTabLayout'", CoordinatorTabLayout.class);
  }

  @Override
  public void unbind() {
    TeamDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mCoordinatorTabLayout = null;
  }
}
