/*
 * Fills ShowLaicaiActivity's two view fields from its layout when bound, and clears them again on
 * unbind.
 */
package com.pelnemex.poem_wsd.time.ui.activity.person;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class ShowLaicaiActivity_ViewBinding implements Unbinder {
  private ShowLaicaiActivity target;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the expected class;
   * the quoted text names the field in that error.
   */
  public ShowLaicaiActivity_ViewBinding(ShowLaicaiActivity target, View source) {
    this.target = target;

    target.showlaicaiRv = Utils.findRequiredViewAsType(source, R.id.showlaicai_rv, "field 'showlaicaiRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.serach_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShowLaicaiActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showlaicaiRv = null;
    target.mRefreshLayout = null;
  }
}
