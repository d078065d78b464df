/*
 * ButterKnife binding for SevenCirlFragment. The constructor finds the turntable in the source
 * view and assigns it to mETurntableMenuView, throwing if it is missing or is not an
 * ETurntableMenuView. unbind clears that field once; a repeat call throws IllegalStateException.
 */
package com.pelnemex.poem_wsd.time.ui.fragment.chinaQiyi;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;
import com.wx.eturntable.ETurntableMenuView;

public class SevenCirlFragment_ViewBinding implements Unbinder {
  private SevenCirlFragment target;

  public SevenCirlFragment_ViewBinding(SevenCirlFragment target, View source) {
    this.target = target;

    target.mETurntableMenuView = Utils.findRequiredViewAsType(source, R.id.eturnable_view, "field 'mETurntableMenuView'", ETurntableMenuView.class);
  }

  @Override
  public void unbind() {
    SevenCirlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mETurntableMenuView = null;
  }
}
