/*
 * Wires rvNew for LotteryNewActivity. The constructor looks up R.id.rv_new in the given view and
 * assigns it, and unbind clears both the field and the held activity. Because the target is
 * cleared first, a second unbind throws IllegalStateException.
 */
package com.pelnemex.poem_wsd.time.ui.activity.zixun;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class LotteryNewActivity_ViewBinding implements Unbinder {
  private LotteryNewActivity target;

  public LotteryNewActivity_ViewBinding(LotteryNewActivity target, View source) {
    this.target = target;

    target.rvNew = Utils.findRequiredViewAsType(source, R.id.rv_new, "field 'rvNew'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LotteryNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNew = null;
  }
}
