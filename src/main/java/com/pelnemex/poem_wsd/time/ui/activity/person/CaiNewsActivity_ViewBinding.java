/*
 * Connects CaiNewsActivity's caiNewview field to the RecyclerView with id cai_newview in the given
 * view tree. The lookup fails if the view is missing or has another type, and unbind clears the
 * field again.
 */
package com.pelnemex.poem_wsd.time.ui.activity.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class CaiNewsActivity_ViewBinding implements Unbinder {
    private CaiNewsActivity target;

    public CaiNewsActivity_ViewBinding(CaiNewsActivity target, View source) {
        this.target = target;

        target.caiNewview = Utils.findRequiredViewAsType(source, R.id.cai_newview, "field 'caiNewview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CaiNewsActivity target = this.target;
        // A second unbind call fails here, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.caiNewview = null;
    }
}
