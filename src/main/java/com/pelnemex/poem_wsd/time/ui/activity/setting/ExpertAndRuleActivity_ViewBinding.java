/*
 * Binds the activity's RecyclerView and SwipeRefreshLayout fields to their views and clears them
 * on unbind. The constructor looks up both views by id and requires each to be present with the
 * given type. unbind nulls both fields and the stored target.
 */
package com.pelnemex.poem_wsd.time.ui.activity.setting;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class ExpertAndRuleActivity_ViewBinding implements Unbinder {
    private ExpertAndRuleActivity target;

    public ExpertAndRuleActivity_ViewBinding(ExpertAndRuleActivity target, View view) {
        this.target = target;
        target.mRuleRecycler = Utils.findRequiredViewAsType(view, R.id.rule_recycler, "field 'mRuleRecycler'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(
                view,
                R.id.rule_refresh,
                "field 'mSwipeRefresh'",
                SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ExpertAndRuleActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRuleRecycler = null;
        target.mSwipeRefresh = null;
    }
}
