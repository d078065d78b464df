/*
 * Connects DrawerFragment's annotated fields to views in an inflated hierarchy and clears them
 * again, following ButterKnife's Unbinder contract. The constructor looks up each view by id under
 * source and checks it against the field's type. unbind nulls the same fields and drops the
 * target. Each instance can be unbound only once.
 */
package com.pelnemex.poem_wsd.time.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class DrawerFragment_ViewBinding implements Unbinder {
    private DrawerFragment target;

    public DrawerFragment_ViewBinding(DrawerFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent under source or the view has another
        // type, and the error message carries the quoted field name. So the drawer layout must
        // contain all eleven ids looked up here.
        target.userLayout = Utils.findRequiredViewAsType(source, R.id.personal_user_top, "field 'userLayout'", RelativeLayout.class);
        target.settingChangeNum = Utils.findRequiredViewAsType(source, R.id.setting_changeNum, "field 'settingChangeNum'", TextView.class);
        target.settingMessage = Utils.findRequiredViewAsType(source, R.id.setting_message, "field 'settingMessage'", TextView.class);
        target.settingAbout = Utils.findRequiredViewAsType(source, R.id.setting_about, "field 'settingAbout'", TextView.class);
        target.settingClearcache = Utils.findRequiredViewAsType(source, R.id.setting_clearcache, "field 'settingClearcache'", TextView.class);
        target.drawerSetting = Utils.findRequiredViewAsType(source, R.id.drawer_setting, "field 'drawerSetting'", TextView.class);
        target.drawerLoginout = Utils.findRequiredViewAsType(source, R.id.drawer_loginout, "field 'drawerLoginout'", TextView.class);
        target.mDrawerGame = Utils.findRequiredViewAsType(source, R.id.drawer_game, "field 'mDrawerGame'", TextView.class);
        target.mSettingOpen = Utils.findRequiredViewAsType(source, R.id.setting_open, "field 'mSettingOpen'", TextView.class);
        target.mUsername = Utils.findRequiredViewAsType(source, R.id.personal_username, "field 'mUsername'", TextView.class);
        target.outUser = Utils.findRequiredViewAsType(source, R.id.outuser, "field 'outUser'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DrawerFragment target = this.target;
        // A null target means unbind already ran, so a second call fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the check above rejects any later call.
        this.target = null;

        // Every field set in the constructor is nulled here; a field added to one list must also
        // be added to the other.
        target.userLayout = null;
        target.settingChangeNum = null;
        target.settingMessage = null;
        target.settingAbout = null;
        target.settingClearcache = null;
        target.drawerSetting = null;
        target.drawerLoginout = null;
        target.mDrawerGame = null;
        target.mSettingOpen = null;
        target.mUsername = null;
        target.outUser = null;
    }
}
