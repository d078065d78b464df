/*
 * Binds a MomentFragment to the views of its layout and releases them again. The constructor fills
 * ten fields from the source view; unbind drops the target and nulls those same fields, and it may
 * be called only once.
 */
package com.pelnemex.poem_wsd.time.ui.fragment.mainFrag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

import pl.droidsonroids.gif.GifImageView;

public class MomentFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value afterwards marks the bindings as released.
   */
  private MomentFragment target;

  public MomentFragment_ViewBinding(MomentFragment target, View source) {
    this.target = target;

    // Lookups are required and type-checked, so a missing id or a wrong class throws an exception
    // naming the quoted field; smart_img, for example, must be a GifImageView.
    target.baseErrorBtn = Utils.findRequiredViewAsType(source, R.id.base_error_btn, "field 'baseErrorBtn'", Button.class);
    target.baseErrorImage = Utils.findRequiredViewAsType(source, R.id.base_error_image, "field 'baseErrorImage'", ImageView.class);
    target.baseError = Utils.findRequiredViewAsType(source, R.id.base_error, "field 'baseError'", LinearLayout.class);
    target.expoSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.expo_swipe_refresh, "field 'expoSwipeRefresh'", FrameLayout.class);
    target.smartImg = Utils.findRequiredViewAsType(source, R.id.smart_img, "field 'smartImg'", GifImageView.class);
    target.mOpenNewview = Utils.findRequiredViewAsType(source, R.id.open_newview, "field 'mOpenNewview'", RecyclerView.class);
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu, "field 'leftMenu'", ImageView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.actionbarSearch = Utils.findRequiredViewAsType(source, R.id.actionbar_search, "field 'actionbarSearch'", FrameLayout.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MomentFragment target = this.target;
    // Stops a second unbind with an exception, since the fields are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all ten fields so the fragment drops its references to the destroyed view hierarchy.
    target.baseErrorBtn = null;
    target.baseErrorImage = null;
    target.baseError = null;
    target.expoSwipeRefresh = null;
    target.smartImg = null;
    target.mOpenNewview = null;
    target.leftMenu = null;
    target.barTitle = null;
    target.actionbarSearch = null;
    target.actionbar = null;
  }
}
