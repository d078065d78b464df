/*
 * Binds the three view fields of InfoNoPageTitleActivity. The constructor looks up each id under
 * source and assigns the view as its required type, and unbind sets the fields back to null.
 * findRequiredViewAsType throws, naming the field, when a view is missing or of another type.
 * unbind may run once; a second call throws IllegalStateException because target is already null.
 */
package com.pelnemex.poem_wsd.time.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.widget.SmartImageView;

public class InfoNoPageTitleActivity_ViewBinding implements Unbinder {
  private InfoNoPageTitleActivity target;

  public InfoNoPageTitleActivity_ViewBinding(InfoNoPageTitleActivity target, View source) {
    this.target = target;

    target.infoImg = Utils.findRequiredViewAsType(source, R.id.info_img, "field 'infoImg'", SmartImageView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.infoDetailLayout = Utils.findRequiredViewAsType(source, R.id.info_detail_layout, "field 'infoDetailLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InfoNoPageTitleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoImg = null;
    target.infoTv = null;
    target.infoDetailLayout = null;
  }
}
