/*
 * Connects AllCaiFragment.lotteryNewview to R.id.lottery_newview in the fragment's view.
 * findRequiredViewAsType fails if that id is absent or is not a RecyclerView. unbind nulls the
 * field and drops the fragment reference, so calling it twice throws IllegalStateException.
 */
package com.pelnemex.poem_wsd.time.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class AllCaiFragment_ViewBinding implements Unbinder {
  private AllCaiFragment target;

  public AllCaiFragment_ViewBinding(AllCaiFragment target, View source) {
    this.target = target;

    target.lotteryNewview = Utils.findRequiredViewAsType(source, R.id.lottery_newview, "field 'lotteryNewview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllCaiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lotteryNewview = null;
  }
}
