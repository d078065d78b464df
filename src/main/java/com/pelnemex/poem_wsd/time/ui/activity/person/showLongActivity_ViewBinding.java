/*
 * Fills showLongActivity's only view field, showLong, from its layout, and clears it on unbind.
 */
package com.pelnemex.poem_wsd.time.ui.activity.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class showLongActivity_ViewBinding implements Unbinder {
  private showLongActivity target;

  public showLongActivity_ViewBinding(showLongActivity target, View source) {
    this.target = target;

    // Throws if show_long is missing from source or is not a RecyclerView.
    target.showLong = Utils.findRequiredViewAsType(source, R.id.show_long, "field 'showLong'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    showLongActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showLong = null;
  }
}
