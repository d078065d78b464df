/*
 * Connects UpdataActivity's three password EditText fields and its submit view to the layout, and
 * clears them on unbind. Every id is required, so a missing or wrongly typed view throws while the
 * binding is built. A second unbind throws because target is already null.
 */
package com.pelnemex.poem_wsd.time.ui.activity.login_register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class UpdataActivity_ViewBinding implements Unbinder {
  private UpdataActivity target;

  public UpdataActivity_ViewBinding(UpdataActivity target, View source) {
    this.target = target;

    target.edOldPwd = Utils.findRequiredViewAsType(source, R.id.old_pwd, "field 'edOldPwd'", EditText.class);
    target.edNewPwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'edNewPwd'", EditText.class);
    target.newPwdTwo = Utils.findRequiredViewAsType(source, R.id.new_pwd_two, "field 'newPwdTwo'", EditText.class);
    // submit is cast to TextView, so any TextView subclass in the layout fits.
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edOldPwd = null;
    target.edNewPwd = null;
    target.newPwdTwo = null;
    target.submit = null;
  }
}
