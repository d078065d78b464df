/*
 * Connects LotteryNewFragment's RecyclerView and SwipeRefreshLayout fields to views in an inflated
 * layout, and clears them on unbind. unbind drops the target before nulling the fields, so a
 * second call finds it null and throws.
 */
package com.pelnemex.poem_wsd.time.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class LotteryNewFragment_ViewBinding implements Unbinder {
  private LotteryNewFragment target;

  public LotteryNewFragment_ViewBinding(LotteryNewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the requested type.
    target.lotteryNewview = Utils.findRequiredViewAsType(source, R.id.lottery_newview, "field 'lotteryNewview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.laicai_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LotteryNewFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.lotteryNewview = null;
    target.mRefreshLayout = null;
  }
}
