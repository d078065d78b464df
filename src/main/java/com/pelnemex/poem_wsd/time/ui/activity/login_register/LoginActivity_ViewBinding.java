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

    target.submit = Utils.a(source, R.id.submit, "field 'submit'", TextView.class);
    target.wangji = Utils.a(source, R.id.wangji, "field 'wangji'", TextView.class);
    target.zhuce = Utils.a(source, R.id.zhuce, "field 'zhuce'", TextView.class);
    target.userEd = Utils.a(source, R.id.user_ed, "field 'userEd'", EditText.class);
    target.pwdEd = Utils.a(source, R.id.pwd_ed, "field 'pwdEd'", EditText.class);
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
