/*
 * Binds an InfoCaiFragment to the views of its layout and releases them again. The constructor
 * assigns each field from the source view, and unbind nulls the same fields once, throwing if it
 * is called again.
 */
package com.pelnemex.poem_wsd.time.ui.fragment.mainFrag;

import android.support.v4.widget.SwipeRefreshLayout;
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

public class InfoCaiFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks that the bindings are cleared.
   */
  private InfoCaiFragment target;

  public InfoCaiFragment_ViewBinding(InfoCaiFragment target, View source) {
    this.target = target;

    // Every lookup is required and type-checked, so the layout must hold each id with a view of
    // the given class; for example, laicai_refresh must be a SwipeRefreshLayout and open_newview a
    // RecyclerView.
    target.baseErrorBtn = Utils.findRequiredViewAsType(source, R.id.base_error_btn, "field 'baseErrorBtn'", Button.class);
    target.baseErrorImage = Utils.findRequiredViewAsType(source, R.id.base_error_image, "field 'baseErrorImage'", ImageView.class);
    target.baseError = Utils.findRequiredViewAsType(source, R.id.base_error, "field 'baseError'", LinearLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.laicai_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.expoSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.expo_swipe_refresh, "field 'expoSwipeRefresh'", FrameLayout.class);
    target.caiNewview = Utils.findRequiredViewAsType(source, R.id.open_newview, "field 'caiNewview'", RecyclerView.class);
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu, "field 'leftMenu'", ImageView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.actionbarSearch = Utils.findRequiredViewAsType(source, R.id.actionbar_search, "field 'actionbarSearch'", FrameLayout.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InfoCaiFragment target = this.target;
    // A second unbind is reported as an error instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared, so the fragment keeps no views after its view
    // is torn down.
    target.baseErrorBtn = null;
    target.baseErrorImage = null;
    target.baseError = null;
    target.mSwipeRefresh = null;
    target.expoSwipeRefresh = null;
    target.caiNewview = null;
    target.leftMenu = null;
    target.barTitle = null;
    target.actionbarSearch = null;
    target.actionbar = null;
  }
}
