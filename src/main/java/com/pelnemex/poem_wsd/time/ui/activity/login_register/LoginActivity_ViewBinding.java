/*
 * Connects LoginActivity's submit, wangji, zhuce, userEd and pwdEd fields to their views in
 * source; the two EditText fields use the user_ed and pwd_ed ids. findRequiredViewAsType fails if
 * any id is missing or holds another view type. unbind nulls the five fields and the target, so a
 * second unbind throws IllegalStateException.
 */
package com.pelnemex.poem_wsd.time.ui.activity.login_register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.wangji = Utils.findRequiredViewAsType(source, R.id.wangji, "field 'wangji'", TextView.class);
    target.zhuce = Utils.findRequiredViewAsType(source, R.id.zhuce, "field 'zhuce'", TextView.class);
    target.userEd = Utils.findRequiredViewAsType(source, R.id.user_ed, "field 'userEd'", EditText.class);
    target.pwdEd = Utils.findRequiredViewAsType(source, R.id.pwd_ed, "field 'pwdEd'", EditText.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit = null;
    target.wangji = null;
    target.zhuce = null;
    target.userEd = null;
    target.pwdEd = null;
  }
}
