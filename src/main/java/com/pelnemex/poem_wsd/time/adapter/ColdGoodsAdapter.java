/*
 * Lists the hot, warm and cold numbers for items of one ball type. For each item whose ball equals
 * the ballType given to the constructor, each of the three lists becomes small number views in its
 * own LinearLayout. Items of any other ball type bind nothing. The three groups repeat the same
 * inflate, style and add steps and differ only in source list and container.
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

public class ColdGoodsAdapter extends BaseQuickAdapter<Caipiao.BallLottory, BaseViewHolder> {
    /**
     * Filter compared with each item's ball. It must be non-null, because equals is called on it.
     */
    private String ballType;
    /**
     * Supplies the LayoutInflater for the number views, so it must be non-null.
     */
    private Context context;


    public ColdGoodsAdapter(List<Caipiao.BallLottory> list, String ballType, Context context) {
        super(R.layout.adapter_item_cold_goods, list);
        this.ballType = ballType;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final Caipiao.BallLottory ballLottory) {
        LinearLayout hot_number = baseViewHolder.getView(R.id.hot_number);
        LinearLayout warm_number = baseViewHolder.getView(R.id.warm_number);
        LinearLayout cold_number = baseViewHolder.getView(R.id.cold_number);
        final LinearLayout layout_lottery = baseViewHolder.getView(R.id.layout_lottery);
        // Calling equals on ballType means a null item ball just fails to match instead of
        // throwing.
        if (ballType.equals(ballLottory.ball)) {
            // Each group is cleared first, so an empty group keeps no numbers of a recycled row.
            hot_number.removeAllViews();
            // hot, warm and cold must each be non-null, because size() is called on them directly.
            if (ballLottory.hot.size() > 0) {
                for (int i = 0; i < ballLottory.hot.size(); i++) {
                    View view = LayoutInflater.from(context).inflate(R.layout.list_item_ball_small, null);
                    TextView tv_list_item = view.findViewById(R.id.list_item_lottery);
                    tv_list_item.setBackgroundResource(R.drawable.bg_over_small);
                    // Concatenating with "" turns the element into a String of its value, so 7
                    // becomes "7" and setText receives text.
                    tv_list_item.setText("" + ballLottory.hot.get(i));
                    hot_number.addView(view);
                }
            }
            warm_number.removeAllViews();
            if (ballLottory.warm.size() > 0) {
                for (int i = 0; i < ballLottory.warm.size(); i++) {
                    View view = LayoutInflater.from(context).inflate(R.layout.list_item_ball_small, null);
                    TextView tv_list_item = view.findViewById(R.id.list_item_lottery);
                    tv_list_item.setBackgroundResource(R.drawable.bg_over_small);
                    tv_list_item.setText("" + ballLottory.warm.get(i));
                    warm_number.addView(view);
                }
            }
            cold_number.removeAllViews();
            if (ballLottory.cold.size() > 0) {
                for (int i = 0; i < ballLottory.cold.size(); i++) {
                    View view = LayoutInflater.from(context).inflate(R.layout.list_item_ball_small, null);
                    TextView tv_list_item = view.findViewById(R.id.list_item_lottery);
                    tv_list_item.setBackgroundResource(R.drawable.bg_over_small);
                    tv_list_item.setText("" + ballLottory.cold.get(i));
                    cold_number.addView(view);
                }
            }
        }

    }

}
