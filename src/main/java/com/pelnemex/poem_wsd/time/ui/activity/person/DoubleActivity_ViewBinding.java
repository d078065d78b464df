/*
 * Connects DoubleActivity's twofaceLayout field to the LinearLayout with id twoface_layout. The
 * lookup fails if the view is missing or has another type, and unbind clears the field.
 */
package com.pelnemex.poem_wsd.time.ui.activity.person;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class DoubleActivity_ViewBinding implements Unbinder {
    private DoubleActivity target;

    public DoubleActivity_ViewBinding(DoubleActivity target, View source) {
        this.target = target;

        target.twofaceLayout = Utils.findRequiredViewAsType(source, R.id.twoface_layout, "field 'twofaceLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DoubleActivity target = this.target;
        // Throws on a second unbind, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.twofaceLayout = null;
    }
}
