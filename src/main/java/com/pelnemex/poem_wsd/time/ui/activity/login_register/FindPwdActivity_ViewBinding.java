/*
 * Connects FindPwdActivity's youxiang, nicheng and submit fields to views in source by id;
 * findRequiredViewAsType fails if a view is missing or has another type. unbind nulls those fields
 * and the stored target, so a second call throws IllegalStateException.
 */
package com.pelnemex.poem_wsd.time.ui.activity.login_register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class FindPwdActivity_ViewBinding implements Unbinder {
  private FindPwdActivity target;

  public FindPwdActivity_ViewBinding(FindPwdActivity target, View source) {
    this.target = target;

    target.youxiang = Utils.findRequiredViewAsType(source, R.id.youxiang, "field 'youxiang'", EditText.class);
    target.nicheng = Utils.findRequiredViewAsType(source, R.id.nicheng, "field 'nicheng'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
  }

  @Override
  public void unbind() {
    FindPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youxiang = null;
    target.nicheng = null;
    target.submit = null;
  }
}
