/*
 * Binds HomeBallFragment's WebView and title bar views by id and clears them again. The
 * constructor fails on any missing or wrongly typed view, and unbind nulls every bound field and
 * may be called only once.
 */
package com.pelnemex.poem_wsd.time.ui.fragment.mainFrag;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class HomeBallFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null means the bindings are already cleared.
     */
    private HomeBallFragment target;

    public HomeBallFragment_ViewBinding(HomeBallFragment target, View source) {
        this.target = target;

        // The WebView is looked up first; each lookup stops the binding with an error if its id is
        // absent.
        target.contentWebView = Utils.findRequiredViewAsType(source, R.id.home_webview, "field 'contentWebView'", WebView.class);
        target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu, "field 'leftMenu'", ImageView.class);
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        target.actionbarSearch = Utils.findRequiredViewAsType(source, R.id.actionbar_search, "field 'actionbarSearch'", FrameLayout.class);
        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HomeBallFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.contentWebView = null;
        target.leftMenu = null;
        target.barTitle = null;
        target.actionbarSearch = null;
        target.actionbar = null;
    }
}
