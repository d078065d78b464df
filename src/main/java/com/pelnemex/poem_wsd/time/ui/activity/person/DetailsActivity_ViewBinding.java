/*
 * Connects DetailsActivity's image field and two text fields to the views with ids img, details_tv
 * and tv_title. Each lookup fails if the view is missing or has the wrong type, and unbind sets
 * all three fields to null.
 */
package com.pelnemex.poem_wsd.time.ui.activity.person;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.widget.SmartImageView;

public class DetailsActivity_ViewBinding implements Unbinder {
    private DetailsActivity target;

    public DetailsActivity_ViewBinding(DetailsActivity target, View source) {
        this.target = target;

        target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", SmartImageView.class);
        target.detailsTv = Utils.findRequiredViewAsType(source, R.id.details_tv, "field 'detailsTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        DetailsActivity target = this.target;
        // A repeated unbind throws here, because the first call sets target to null before
        // clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImg = null;
        target.detailsTv = null;
        target.titleTv = null;
    }
}
