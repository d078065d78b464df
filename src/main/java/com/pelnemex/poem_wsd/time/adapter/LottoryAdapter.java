/*
 * Binds lottery results to rows of the adapter_item_goods layout: the name, the time and a period
 * label built from the issue number. The open-code string may hold main numbers and extra numbers
 * separated by '+'. The main numbers are drawn as bg_over balls and the extra ones after them as
 * bg_over_blue balls, all in the same container.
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
public class LottoryAdapter extends BaseQuickAdapter<Caipiao.LottoryBean, BaseViewHolder> {
    private Context context;

    public LottoryAdapter(List<Caipiao.LottoryBean> list, Context context) {
        super(R.layout.adapter_item_goods, list);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, Caipiao.LottoryBean item) {

        TextView counts = helper.getView(R.id.good_name);
        TextView name = helper.getView(R.id.good_counts);
        TextView time = helper.getView(R.id.good_time);
        LinearLayout code = helper.getView(R.id.good_opencode);
        LinearLayout layout = helper.getView(R.id.layout_lottery);

        counts.setText(item.name);
        time.setText(item.time);
        // Keeps only the last three characters of expect, so "12345" gives "第 345 期". expect must
        // be at least three characters long.
        name.setText("第 " + item.expect.substring(item.expect.length() - 3, item.expect.length()) + " 期");
        String[] result = new String[0];
        String[] extraNumbers = new String[0];
        // A code such as "01,02,03+04,05" is split at '+'. The main numbers use bg_over and the
        // part after '+' uses bg_over_blue. item.openCode keeps the combined string, so a row
        // bound again shows both parts.
        if (item.openCode.contains("+")) {
            result = item.openCode.split("\\+");
            extraNumbers = result[1].split(",");
        }
        // Recomputed for every code, so that without a '+' the whole string is taken as main
        // numbers. For example, "01,02+03" gives main numbers {"01","02"} and extra numbers
        // {"03"}.
        result = item.openCode.split("\\+")[0].split(",");

        if (result.length > 0) {
            // The container is cleared only here, before the main numbers, and the extra numbers
            // are then appended after them, so main numbers always come first.
            code.removeAllViews();
            for (int i = 0; i < result.length; i++) {
                View view = LayoutInflater.from(context).inflate(R.layout.list_item_select_lottery, null);
                TextView opencode = view.findViewById(R.id.list_item_lottery);
                opencode.setBackgroundResource(R.drawable.bg_over);
                opencode.setText(result[i]);
                code.addView(view);
            }
        }

        if (extraNumbers.length > 0) {
            for (int i = 0; i < extraNumbers.length; i++) {
                View view = LayoutInflater.from(context).inflate(R.layout.list_item_select_lottery, null);
                TextView opencode = view.findViewById(R.id.list_item_lottery);
                opencode.setBackgroundResource(R.drawable.bg_over_blue);
                opencode.setText(extraNumbers[i]);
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
