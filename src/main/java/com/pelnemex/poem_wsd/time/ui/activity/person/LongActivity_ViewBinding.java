/*
 * Connects LongActivity's four TextView fields to views under a root view, and clears them again
 * in unbind.
 */
package com.pelnemex.poem_wsd.time.ui.activity.person;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class LongActivity_ViewBinding implements Unbinder {
  private LongActivity target;

  public LongActivity_ViewBinding(LongActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is missing or the view
    // is not a TextView, so a layout lacking any of the four ids cannot be bound.
    target.longFirst = Utils.findRequiredViewAsType(source, R.id.long_first, "field 'longFirst'", TextView.class);
    target.longBig = Utils.findRequiredViewAsType(source, R.id.long_big, "field 'longBig'", TextView.class);
    target.longSingle = Utils.findRequiredViewAsType(source, R.id.long_single, "field 'longSingle'", TextView.class);
    target.longSum = Utils.findRequiredViewAsType(source, R.id.long_sum, "field 'longSum'", TextView.class);
  }

  @Override
  public void unbind() {
    LongActivity target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind throw rather than run
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.longFirst = null;
    target.longBig = null;
    target.longSingle = null;
    target.longSum = null;
  }
}
