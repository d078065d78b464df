/*
 * Fills CollectGuWenFragment's lotteryNewview from R.id.lottery_black and mSwipeRefresh from
 * R.id.laicai_refresh, failing if either id is missing or has another view type. unbind nulls its
 * own fragment reference first and then both fields, so a second call throws
 * IllegalStateException. The fragment's onDestroyView makes the one expected call.
 */
package com.pelnemex.poem_wsd.time.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class CollectGuWenFragment_ViewBinding implements Unbinder {
  private CollectGuWenFragment target;

  public CollectGuWenFragment_ViewBinding(CollectGuWenFragment target, View source) {
    this.target = target;

    target.lotteryNewview = Utils.findRequiredViewAsType(source, R.id.lottery_black, "field 'lotteryNewview'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.laicai_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectGuWenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lotteryNewview = null;
    target.mSwipeRefresh = null;
  }
}
