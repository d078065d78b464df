/*
 * Connects RecordActivity's input field, submit frame and two lists to views found under a root
 * view, and clears those fields in unbind.
 */
package com.pelnemex.poem_wsd.time.ui.activity.person;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  public RecordActivity_ViewBinding(RecordActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is missing or the view's
    // type differs from the declared one; for example, send_submit must be a FrameLayout.
    target.sendContent = Utils.findRequiredViewAsType(source, R.id.send_content, "field 'sendContent'", EditText.class);
    target.sendSubmit = Utils.findRequiredViewAsType(source, R.id.send_submit, "field 'sendSubmit'", FrameLayout.class);
    target.recordLvDo = Utils.findRequiredViewAsType(source, R.id.record_lv_do, "field 'recordLvDo'", ListView.class);
    target.recordLvEnd = Utils.findRequiredViewAsType(source, R.id.record_lv_end, "field 'recordLvEnd'", ListView.class);
  }

  @Override
  public void unbind() {
    RecordActivity target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendContent = null;
    target.sendSubmit = null;
    target.recordLvDo = null;
    target.recordLvEnd = null;
  }
}
