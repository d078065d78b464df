/*
 * Connects ForgetPwdActivity's youxiang, code, tvCode and submit fields to views in source. tvCode
 * is looked up by the getCode id, not by its own name. A missing or wrongly typed view makes
 * findRequiredViewAsType fail at bind time. unbind clears all four fields and the target, and a
 * second call throws IllegalStateException.
 */
package com.pelnemex.poem_wsd.time.ui.activity.login_register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    target.youxiang = Utils.findRequiredViewAsType(source, R.id.youxiang, "field 'youxiang'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.getCode, "field 'tvCode'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youxiang = null;
    target.code = null;
    target.tvCode = null;
    target.submit = null;
  }
}
