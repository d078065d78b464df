/*
 * Wires a RegisterActivity's view fields to the views in its inflated layout, and later clears
 * them. The constructor looks up each view by resource id inside the source view and casts it to
 * the field's declared type. unbind nulls the same fields so the activity stops holding the views.
 * Construction comes first, and unbind can succeed only once per instance.
 */
package com.pelnemex.poem_wsd.time.ui.activity.login_register;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type makes Butter Knife throw,
    // and the quoted field name appears in the message.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Only checked for existence and not cast, so toolbarDivider stays a plain View.
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'toolbarDivider'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FrameLayout.class);
    target.youxiang = Utils.findRequiredViewAsType(source, R.id.youxiang, "field 'youxiang'", EditText.class);
    target.nicheng = Utils.findRequiredViewAsType(source, R.id.nicheng, "field 'nicheng'", EditText.class);
    target.mima = Utils.findRequiredViewAsType(source, R.id.mima, "field 'mima'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    // The layout id getCode feeds the field tvCode, so the id and the field name differ here.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.getCode, "field 'tvCode'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.title = null;
    target.toolbarDivider = null;
    target.toolbar = null;
    target.youxiang = null;
    target.nicheng = null;
    target.mima = null;
    target.code = null;
    target.submit = null;
    target.tvCode = null;
  }
}
