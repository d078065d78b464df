/*
 * Wires a HomeNewFragment to the views of its inflated layout and later detaches them. The
 * constructor looks up each id in the source view and stores the result in the matching fragment
 * field. unbind clears those same fields so the fragment no longer references its views. unbind
 * must come after the constructor and may run only once.
 */
package com.pelnemex.poem_wsd.time.ui.fragment.mainFrag;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

import pl.droidsonroids.gif.GifImageView;

public class HomeNewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields were filled; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private HomeNewFragment target;

  public HomeNewFragment_ViewBinding(HomeNewFragment target, View source) {
    this.target = target;

    // Each lookup is required and type-checked: a missing id or a view of another class throws an
    // exception whose message uses the quoted field description, so the layout must contain every
    // id below with the stated class.
    target.baseErrorBtn = Utils.findRequiredViewAsType(source, R.id.base_error_btn, "field 'baseErrorBtn'", Button.class);
    target.baseErrorImage = Utils.findRequiredViewAsType(source, R.id.base_error_image, "field 'baseErrorImage'", ImageView.class);
    target.baseError = Utils.findRequiredViewAsType(source, R.id.base_error, "field 'baseError'", LinearLayout.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // toolbarDivider is fetched as a plain View with no class check, unlike the other fields.
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'toolbarDivider'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FrameLayout.class);
    target.expoSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.expo_swipe_refresh, "field 'expoSwipeRefresh'", FrameLayout.class);
    target.smartImg = Utils.findRequiredViewAsType(source, R.id.smart_img, "field 'smartImg'", GifImageView.class);
    target.tvYuce = Utils.findRequiredViewAsType(source, R.id.tv_yuce, "field 'tvYuce'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvDongtai = Utils.findRequiredViewAsType(source, R.id.tv_dongtai, "field 'tvDongtai'", TextView.class);
    target.tvSerch = Utils.findRequiredViewAsType(source, R.id.tv_serch, "field 'tvSerch'", TextView.class);
    target.tvSsq = Utils.findRequiredViewAsType(source, R.id.tv_ssq, "field 'tvSsq'", TextView.class);
    target.tvDlt = Utils.findRequiredViewAsType(source, R.id.tv_dlt, "field 'tvDlt'", TextView.class);
    target.tvFc3d = Utils.findRequiredViewAsType(source, R.id.tv_fc3d, "field 'tvFc3d'", TextView.class);
    target.tvQxc = Utils.findRequiredViewAsType(source, R.id.tv_qxc, "field 'tvQxc'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeNewFragment target = this.target;
    // Clearing twice is treated as a lifecycle error rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call hits the
    // check above.
    this.target = null;

    // Nulls every field set in the constructor, in the same order, so the fragment holds no views
    // after its view hierarchy is gone.
    target.baseErrorBtn = null;
    target.baseErrorImage = null;
    target.baseError = null;
    target.toolbarBack = null;
    target.title = null;
    target.toolbarDivider = null;
    target.toolbar = null;
    target.expoSwipeRefresh = null;
    target.smartImg = null;
    target.tvYuce = null;
    target.tvData = null;
    target.tvDongtai = null;
    target.tvSerch = null;
    target.tvSsq = null;
    target.tvDlt = null;
    target.tvFc3d = null;
    target.tvQxc = null;
  }
}
