/*
 * Connects NewColdFragment's RecyclerView field to the view with the given id in an inflated
 * layout, and nulls it on unbind. A second unbind throws, because the first one clears the target.
 */
package com.pelnemex.poem_wsd.time.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class NewColdFragment_ViewBinding implements Unbinder {
  private NewColdFragment target;

  public NewColdFragment_ViewBinding(NewColdFragment target, View source) {
    this.target = target;

    target.lotteryNewview = Utils.findRequiredViewAsType(source, R.id.lottery_newview, "field 'lotteryNewview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewColdFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.lotteryNewview = null;
  }
}
