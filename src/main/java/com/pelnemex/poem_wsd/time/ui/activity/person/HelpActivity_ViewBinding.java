/*
 * Connects HelpActivity's five TextView fields to the views under a given root view, and
 * disconnects them again. The constructor looks up each id and stores the view straight into the
 * activity's package-visible field. unbind clears those fields and can run only once.
 */
package com.pelnemex.poem_wsd.time.ui.activity.person;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing or
    // the view is not a TextView.
    target.helpChangeNum = Utils.findRequiredViewAsType(source, R.id.help_changeNum, "field 'helpChangeNum'", TextView.class);
    target.helpUpdate = Utils.findRequiredViewAsType(source, R.id.help_update, "field 'helpUpdate'", TextView.class);
    target.helpClearcache = Utils.findRequiredViewAsType(source, R.id.help_clearcache, "field 'helpClearcache'", TextView.class);
    target.helpAbout = Utils.findRequiredViewAsType(source, R.id.help_about, "field 'helpAbout'", TextView.class);
    target.mHelpHuancun = Utils.findRequiredViewAsType(source, R.id.help_huancun, "field 'mHelpHuancun'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpChangeNum = null;
    target.helpUpdate = null;
    target.helpClearcache = null;
    target.helpAbout = null;
    target.mHelpHuancun = null;
  }
}
