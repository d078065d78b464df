/*
 * Draws one row per period with its date, time and period label, followed by a strip of ten digit
 * cells from 0 to 9. In that strip, the digit found at one chosen position of the comma-separated
 * result is highlighted. The position comes from the number string given to the constructor and is
 * the same for every row.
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

public class ChartGoodsAdapter extends BaseQuickAdapter<Caipiao.BallLottory, BaseViewHolder> {
    /**
     * A 1-based index into the split result. It must parse as an integer from 1 to the count of
     * parts; otherwise parseInt or the array access throws.
     */
    private String number;
    /**
     * Used only for text colors. When it is null, the cells keep their layout text color but still
     * get their backgrounds.
     */
    private Context context;

    public ChartGoodsAdapter(Context hostContext, List<Caipiao.BallLottory> list, String number, Context context) {
        super(R.layout.adapter_chart_goods, list);
        this.number = number;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final Caipiao.BallLottory ballLottory) {
        TextView tv_good_name = baseViewHolder.getView(R.id.good_name);
        TextView good_qishu = baseViewHolder.getView(R.id.good_counts);
        TextView good_time = baseViewHolder.getView(R.id.good_time);
        LinearLayout good_opencode = baseViewHolder.getView(R.id.good_opencode);
        final LinearLayout layout_lottery = baseViewHolder.getView(R.id.layout_lottery);
        tv_good_name.setText(ballLottory.date);
        good_time.setText(ballLottory.time);
        good_qishu.setText("第 " + ballLottory.period + " 期");
        String[] strings = ballLottory.result.split(",");
        // Example: result "3,7,1" with number "2" reads strings[1] = "7". The cell labelled 7 then
        // gets white text on bg_over_small, and the other nine get the plain look.
        int now = Integer.parseInt(strings[Integer.parseInt(number) - 1]);
        if (strings.length > 0) {
            good_opencode.removeAllViews();
            for (int i = 0; i < 10; i++) {
                View view = LayoutInflater.from(layout_lottery.getContext()).inflate(R.layout.list_item_select_chart, null);
                TextView tv_list_item = view.findViewById(R.id.list_item_lottery);

                if (now == i) {
                    if (context != null)
                        tv_list_item.setTextColor(context.getResources().getColor(R.color.white));
                    tv_list_item.setBackgroundResource(R.drawable.bg_over_small);
                } else {
                    if (context != null)
                        tv_list_item.setTextColor(context.getResources().getColor(R.color.main_black));
                    tv_list_item.setBackgroundResource(R.drawable.bg_over_small_white);
                }
                // i + "" passes a String, since setText with an int would be read as a string
                // resource id.
                tv_list_item.setText(i + "");
                good_opencode.addView(view);
            }
        }
        layout_lottery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
