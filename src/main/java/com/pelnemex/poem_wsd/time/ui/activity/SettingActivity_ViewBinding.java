/*
 * Binds four TextView fields of a SettingActivity to views found by id in a given root view, and
 * clears them again on unbind. The stored target also records whether the binding is still live.
 */
package com.pelnemex.poem_wsd.time.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or the view is not a
    // TextView. A layout missing any of these four ids therefore cannot bind.
    target.settingChangeNum = Utils.findRequiredViewAsType(source, R.id.setting_changeNum, "field 'settingChangeNum'", TextView.class);
    target.settingUpdate = Utils.findRequiredViewAsType(source, R.id.setting_update, "field 'settingUpdate'", TextView.class);
    target.settingClearcache = Utils.findRequiredViewAsType(source, R.id.setting_clearcache, "field 'settingClearcache'", TextView.class);
    target.settingAbout = Utils.findRequiredViewAsType(source, R.id.setting_about, "field 'settingAbout'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // The first unbind nulled target, so a second call fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingChangeNum = null;
    target.settingUpdate = null;
    target.settingClearcache = null;
    target.settingAbout = null;
  }
}
