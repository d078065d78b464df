/*
 * Binds the setting screen's views into the fields of a SettingFragment and releases them again,
 * following the Butter Knife Unbinder contract. The constructor looks up each view by id in the
 * given source view and assigns it to the fragment, and unbind sets the same sixteen fields back
 * to null. A binding can be unbound only once.
 */
package com.pelnemex.poem_wsd.time.ui.fragment.mainFrag;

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

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private SettingFragment target;

  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is missing from
    // source or the view is not of the given class. The layout must therefore contain every one of
    // these ids with a matching view type.
    target.baseErrorBtn = Utils.findRequiredViewAsType(source, R.id.base_error_btn, "field 'baseErrorBtn'", Button.class);
    target.baseErrorImage = Utils.findRequiredViewAsType(source, R.id.base_error_image, "field 'baseErrorImage'", ImageView.class);
    target.baseError = Utils.findRequiredViewAsType(source, R.id.base_error, "field 'baseError'", LinearLayout.class);
    target.expoSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.expo_swipe_refresh, "field 'expoSwipeRefresh'", FrameLayout.class);
    target.smartImg = Utils.findRequiredViewAsType(source, R.id.smart_img, "field 'smartImg'", GifImageView.class);
    target.tvJiqi = Utils.findRequiredViewAsType(source, R.id.tv_jiqi, "field 'tvJiqi'", TextView.class);
    target.tvZuanjia = Utils.findRequiredViewAsType(source, R.id.tv_zuanjia, "field 'tvZuanjia'", TextView.class);
    target.tvXiangguan = Utils.findRequiredViewAsType(source, R.id.tv_xiangguan, "field 'tvXiangguan'", TextView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    target.tvYiyan = Utils.findRequiredViewAsType(source, R.id.tv_yiyan, "field 'tvYiyan'", TextView.class);
    target.tvFucai = Utils.findRequiredViewAsType(source, R.id.tv_fucai, "field 'tvFucai'", TextView.class);
    target.tvTicai = Utils.findRequiredViewAsType(source, R.id.tv_ticai, "field 'tvTicai'", TextView.class);
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu, "field 'leftMenu'", ImageView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.actionbarSearch = Utils.findRequiredViewAsType(source, R.id.actionbar_search, "field 'actionbarSearch'", FrameLayout.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so its views can still be
    // nulled after this binding has let go of the fragment.
    SettingFragment target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to views that belong to the layout being
    // torn down.
    target.baseErrorBtn = null;
    target.baseErrorImage = null;
    target.baseError = null;
    target.expoSwipeRefresh = null;
    target.smartImg = null;
    target.tvJiqi = null;
    target.tvZuanjia = null;
    target.tvXiangguan = null;
    target.tvSetting = null;
    target.tvYiyan = null;
    target.tvFucai = null;
    target.tvTicai = null;
    target.leftMenu = null;
    target.barTitle = null;
    target.actionbarSearch = null;
    target.actionbar = null;
  }
}
