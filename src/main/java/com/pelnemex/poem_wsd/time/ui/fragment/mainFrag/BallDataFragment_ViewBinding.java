/*
 * Binds the view fields of BallDataFragment by id and clears them again. The constructor looks up
 * each view in the given root and checks its type, failing if one is missing, and unbind nulls the
 * same fields so the fragment holds no views once released.
 */
package com.pelnemex.poem_wsd.time.ui.fragment.mainFrag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class BallDataFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks bindings already released.
     */
    private BallDataFragment target;

    public BallDataFragment_ViewBinding(BallDataFragment target, View source) {
        this.target = target;

        // Each lookup names its field in the failure message, so a missing or wrongly typed view
        // can be traced to that field.
        target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu, "field 'leftMenu'", ImageView.class);
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        target.actionbarSearch = Utils.findRequiredViewAsType(source, R.id.actionbar_search, "field 'actionbarSearch'", FrameLayout.class);
        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", RelativeLayout.class);
        target.ryData = Utils.findRequiredViewAsType(source, R.id.ry_data, "field 'ryData'", RecyclerView.class);
        target.leagueSpinner = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'leagueSpinner'", Spinner.class);
        target.roundSpinner = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'roundSpinner'", Spinner.class);
        target.recentSpinner = Utils.findRequiredViewAsType(source, R.id.spinner3, "field 'recentSpinner'", Spinner.class);
    }

    @Override
    public void unbind() {
        // A second call finds target null and throws, so unbind may run only once per binding.
        BallDataFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.leftMenu = null;
        target.barTitle = null;
        target.actionbarSearch = null;
        target.actionbar = null;
        target.ryData = null;
        target.leagueSpinner = null;
        target.roundSpinner = null;
        target.recentSpinner = null;
    }
}
