/*
 * Binds TabBlackFragment's two annotated view fields to views in the inflated layout and clears
 * them again. The constructor looks up each id and fails if the view is missing or of another
 * type. unbind nulls both fields and the target, so a second unbind throws IllegalStateException.
 */
package com.pelnemex.poem_wsd.time.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class TabBlackFragment_ViewBinding implements Unbinder {
  private TabBlackFragment target;

  public TabBlackFragment_ViewBinding(TabBlackFragment target, View source) {
    this.target = target;

    target.poemRecycler = Utils.findRequiredViewAsType(source, R.id.lottery_black, "field 'poemRecycler'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.laicai_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TabBlackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.poemRecycler = null;
    target.mSwipeRefresh = null;
  }
}
