/*
 * Connects the four view fields of ChangeNumActivity to the views with matching ids in the given
 * tree, and clears them on unbind. Each lookup throws if the id is missing or the view has a
 * different type, so the layout must contain all four views with the expected types.
 */
package com.pelnemex.poem_wsd.time.ui.activity.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class ChangeNumActivity_ViewBinding implements Unbinder {
    private ChangeNumActivity target;

    public ChangeNumActivity_ViewBinding(ChangeNumActivity target, View source) {
        this.target = target;

        target.ballLayout = Utils.findRequiredViewAsType(source, R.id.ball_layout, "field 'ballLayout'", LinearLayout.class);
        target.changenumSelect = Utils.findRequiredViewAsType(source, R.id.changenum_select, "field 'changenumSelect'", TextView.class);
        target.changenumClean = Utils.findRequiredViewAsType(source, R.id.changenum_clean, "field 'changenumClean'", TextView.class);
        target.changenumNum = Utils.findRequiredViewAsType(source, R.id.changenum_num, "field 'changenumNum'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChangeNumActivity target = this.target;
        // Guards against a second unbind. target is set to null just below, so a repeated call
        // finds it null and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ballLayout = null;
        target.changenumSelect = null;
        target.changenumClean = null;
        target.changenumNum = null;
    }
}
