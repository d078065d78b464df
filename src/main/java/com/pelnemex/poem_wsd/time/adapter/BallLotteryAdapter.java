/*
 * Binds lottery draw records to rows of the adapter_item_goods layout: the date, the time and a "第
 * N 期" period label, followed by one small ball view for each drawn number. The numbers come from
 * a comma-separated result string. Each ball is inflated and added on every bind.
 */
package com.pelnemex.poem_wsd.time.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.model.Caipiao;

import java.util.List;

/**
 * 类描述://列表适配器
 */
public class BallLotteryAdapter extends BaseQuickAdapter<Caipiao.BallLottory, BaseViewHolder> {
    /**
     * Used only to get a LayoutInflater for the ball views.
     */
    private Context context;

    public BallLotteryAdapter(List<Caipiao.BallLottory> list, Context context) {
        super(R.layout.adapter_item_goods, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Caipiao.BallLottory item) {
        // Names do not match the fields: the view with id good_name gets the date and good_counts
        // gets the period label.
        TextView counts = helper.getView(R.id.good_name);
        TextView name = helper.getView(R.id.good_counts);
        TextView time = helper.getView(R.id.good_time);
        LinearLayout code = helper.getView(R.id.good_opencode);
        LinearLayout layout = helper.getView(R.id.layout_lottery);

        counts.setText(item.date);
        time.setText(item.time);
        name.setText("第 " + item.period + " 期");
        // item.result must be non-null, since it is split directly. For example, "3,7,9" gives
        // three balls showing "3", "7" and "9".
        String[] result = item.result.split(",");
        if (result.length > 0) {
            // Clears the balls left from a recycled row first, otherwise the numbers of two draws
            // would pile up in the same container.
            code.removeAllViews();
            for (int i = 0; i < result.length; i++) {
                View view = LayoutInflater.from(context).inflate(R.layout.list_item_select_lottery, null);
                TextView opencode = view.findViewById(R.id.list_item_lottery);
                opencode.setBackgroundResource(R.drawable.bg_over_small);
                opencode.setText(result[i]);
                code.addView(view);
            }
        }
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
