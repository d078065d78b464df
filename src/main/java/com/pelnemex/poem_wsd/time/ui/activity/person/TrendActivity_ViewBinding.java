/*
 * Fills TrendActivity's six TextView fields from its layout when bound, and sets them back to null
 * on unbind.
 */
package com.pelnemex.poem_wsd.time.ui.activity.person;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class TrendActivity_ViewBinding implements Unbinder {
  private TrendActivity target;

  public TrendActivity_ViewBinding(TrendActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is not a TextView; the
    // quoted text names the field in that error.
    target.shiTitle = Utils.findRequiredViewAsType(source, R.id.shi_title, "field 'shiTitle'", TextView.class);
    target.shiContent = Utils.findRequiredViewAsType(source, R.id.shi_content, "field 'shiContent'", TextView.class);
    target.yiwen = Utils.findRequiredViewAsType(source, R.id.yiwen, "field 'yiwen'", TextView.class);
    target.zhushi = Utils.findRequiredViewAsType(source, R.id.zhushi, "field 'zhushi'", TextView.class);
    target.shangxi = Utils.findRequiredViewAsType(source, R.id.shangxi, "field 'shangxi'", TextView.class);
    target.cankao = Utils.findRequiredViewAsType(source, R.id.cankao, "field 'cankao'", TextView.class);
  }

  @Override
  public void unbind() {
    TrendActivity target = this.target;
    // A second call throws because target is cleared on the first; after unbinding, the activity's
    // view fields are null, so they must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shiTitle = null;
    target.shiContent = null;
    target.yiwen = null;
    target.zhushi = null;
    target.shangxi = null;
    target.cankao = null;
  }
}
