/*
 * Binds and clears LineChartFragment's single RecyclerView field for ButterKnife. The lookup
 * throws if lottery_newview is missing or is not a RecyclerView, and unbind can run only once.
 */
package com.pelnemex.poem_wsd.time.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class LineChartFragment_ViewBinding implements Unbinder {
    private LineChartFragment target;

    public LineChartFragment_ViewBinding(LineChartFragment target, View source) {
        this.target = target;

        target.lotteryNewview = Utils.findRequiredViewAsType(source, R.id.lottery_newview, "field 'lotteryNewview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LineChartFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lotteryNewview = null;
    }
}
