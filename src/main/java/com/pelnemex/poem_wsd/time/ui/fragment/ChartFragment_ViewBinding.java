/*
 * Fills ChartFragment's lotteryNewview from R.id.lottery_newview and mRefreshLayout from
 * R.id.laicai_refresh; each lookup fails if the id is absent or has another view type. unbind
 * clears both fields and its own reference to the fragment, so calling it twice throws
 * IllegalStateException. The fragment calls it once, in onDestroyView.
 */
package com.pelnemex.poem_wsd.time.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class ChartFragment_ViewBinding implements Unbinder {
  private ChartFragment target;

  public ChartFragment_ViewBinding(ChartFragment target, View source) {
    this.target = target;

    target.lotteryNewview = Utils.findRequiredViewAsType(source, R.id.lottery_newview, "field 'lotteryNewview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.laicai_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lotteryNewview = null;
    target.mRefreshLayout = null;
  }
}
