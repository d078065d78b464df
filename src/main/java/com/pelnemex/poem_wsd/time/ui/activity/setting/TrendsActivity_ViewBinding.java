/*
 * Binds mTrendRecycler to its view in the constructor and clears it on unbind. unbind also nulls
 * the stored target, so a second call throws IllegalStateException.
 */
package com.pelnemex.poem_wsd.time.ui.activity.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class TrendsActivity_ViewBinding implements Unbinder {
    private TrendsActivity target;

    /**
     * Binds mTrendRecycler to R.id.trend_newview. The field keeps the name used in
     * ExpertAndRuleActivity.
     */
    public TrendsActivity_ViewBinding(TrendsActivity target, View view) {
        this.target = target;
        // The lookup is required, so a layout without this id, or with a view of another type
        // there, fails with an exception instead of leaving the field null.
        target.mTrendRecycler = Utils.findRequiredViewAsType(view, R.id.trend_newview, "field 'mTrendRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TrendsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTrendRecycler = null;
    }
}
