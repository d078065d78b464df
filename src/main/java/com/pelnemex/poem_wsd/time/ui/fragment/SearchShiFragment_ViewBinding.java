/*
 * Connects SearchShiFragment's RecyclerView, found by the lottery_black id, and its
 * SwipeRefreshLayout to views in an inflated layout, and nulls them on unbind. The constructor
 * throws if a required id is missing or the view has another type. A second unbind throws because
 * the target is already cleared.
 */
package com.pelnemex.poem_wsd.time.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class SearchShiFragment_ViewBinding implements Unbinder {
  private SearchShiFragment target;

  public SearchShiFragment_ViewBinding(SearchShiFragment target, View source) {
    this.target = target;

    target.lotteryNewview = Utils.findRequiredViewAsType(source, R.id.lottery_black, "field 'lotteryNewview'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.laicai_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchShiFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.lotteryNewview = null;
    target.mSwipeRefresh = null;
  }
}
