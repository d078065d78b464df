/*
 * Fills JsonActivity's five text view fields by id from a root view and clears them again. The
 * constructor looks up each id and casts the view to TextView, failing if a view is absent or of
 * another type. unbind works once per binding.
 */
package com.pelnemex.poem_wsd.time.ui.activity.textActivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class JsonActivity_ViewBinding implements Unbinder {
  private JsonActivity target;

  public JsonActivity_ViewBinding(JsonActivity target, View source) {
    this.target = target;

    target.textView1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'textView3'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'textView4'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'textView5'", TextView.class);
  }

  @Override
  public void unbind() {
    JsonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first is what makes a second unbind throw.
    this.target = null;

    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView4 = null;
    target.textView5 = null;
  }
}
