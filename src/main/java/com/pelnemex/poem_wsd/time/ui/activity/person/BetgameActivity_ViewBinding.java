/*
 * Binds BetgameActivity's RecyclerView field to the rv_tx view, throwing if the view is missing or
 * not a RecyclerView. The field is cleared on unbind, and a second unbind throws because target is
 * already null.
 */
package com.pelnemex.poem_wsd.time.ui.activity.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class BetgameActivity_ViewBinding implements Unbinder {
  private BetgameActivity target;

  public BetgameActivity_ViewBinding(BetgameActivity target, View source) {
    this.target = target;

    target.rvTx = Utils.findRequiredViewAsType(source, R.id.rv_tx, "field 'rvTx'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BetgameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTx = null;
  }
}
