/*
 * Assigns MyFragment's view fields from the view it is given and clears them again on unbind.
 * ButterKnife.bind(this, view) in MyFragment.initView creates this class and returns it as an
 * Unbinder. The constructor must run before MyFragment's title and click setup, because that code
 * dereferences these fields.
 */
package com.pelnemex.poem_wsd.time.ui.fragment.mainFrag;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.widget.ShapeImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value here marks the bindings as cleared.
   */
  private MyFragment target;

  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field from its description string, if the id is missing or
    // has another type. All twelve ids must therefore exist in the source view.
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu, "field 'leftMenu'", ImageView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.actionbarSearch = Utils.findRequiredViewAsType(source, R.id.actionbar_search, "field 'actionbarSearch'", FrameLayout.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", RelativeLayout.class);
    target.personalUsertitle = Utils.findRequiredViewAsType(source, R.id.personal_usertitle, "field 'personalUsertitle'", ShapeImageView.class);
    target.imgFollow = Utils.findRequiredViewAsType(source, R.id.img_follow, "field 'imgFollow'", TextView.class);
    target.imgPer1 = Utils.findRequiredViewAsType(source, R.id.img_per1, "field 'imgPer1'", TextView.class);
    target.imgPerR1 = Utils.findRequiredViewAsType(source, R.id.img_per_r1, "field 'imgPerR1'", TextView.class);
    target.imgPerR2 = Utils.findRequiredViewAsType(source, R.id.img_per_r2, "field 'imgPerR2'", TextView.class);
    target.imgPerB1 = Utils.findRequiredViewAsType(source, R.id.img_per_b1, "field 'imgPerB1'", TextView.class);
    target.imgPerB2 = Utils.findRequiredViewAsType(source, R.id.img_per_b2, "field 'imgPerB2'", TextView.class);
    target.imgPerR3 = Utils.findRequiredViewAsType(source, R.id.img_per_r3, "field 'imgPerR3'", TextView.class);
  }

  @Override
  
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any MyFragment code that touches one of these view fields sees null.
    target.leftMenu = null;
    target.barTitle = null;
    target.actionbarSearch = null;
    target.actionbar = null;
    target.personalUsertitle = null;
    target.imgFollow = null;
    target.imgPer1 = null;
    target.imgPerR1 = null;
    target.imgPerR2 = null;
    target.imgPerB1 = null;
    target.imgPerB2 = null;
    target.imgPerR3 = null;
  }
}
