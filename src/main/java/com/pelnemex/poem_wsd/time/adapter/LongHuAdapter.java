/*
 * Binds LongData.Lottory rows: the name, a big/small count line built from fCount and sCount, and
 * a flat strip of result cells. Every result of every nested group becomes one
 * list_item_select_long cell in good_opencode, ordered by group and then by result.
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
import com.pelnemex.poem_wsd.time.model.LongData;

import java.util.List;

/**
 * BaseQuickAdapter
 */
public class LongHuAdapter extends BaseQuickAdapter<LongData.Lottory, BaseViewHolder> {
    private Context context;

    public LongHuAdapter(List<LongData.Lottory> list, Context context) {
        super(R.layout.adapter_item_longhu, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final LongData.Lottory lottory) {
        TextView tv_good_name = baseViewHolder.getView(R.id.good_name);
        TextView good_qishu = baseViewHolder.getView(R.id.good_counts);
        TextView good_time = baseViewHolder.getView(R.id.good_time);
        LinearLayout good_opencode = baseViewHolder.getView(R.id.good_opencode);
        final LinearLayout layout_lottery = baseViewHolder.getView(R.id.layout_lottery);

        tv_good_name.setText(lottory.name);
        // 大 (big) and 小 (small) label the two counts, so fCount 5 and sCount 3 give 大（5)小 (3 ).
        good_time.setText("大（" + lottory.fCount + ")小 (" + lottory.sCount + " )");
        // Cleared first, so a recycled row keeps none of its earlier cells.
        good_opencode.removeAllViews();
        if (lottory.data.size() > 0) {
            for (int i = 0; i < lottory.data.size(); i++) {
                for (int j = 0; j <lottory.data.get(i).data.size() ; j++) {
                    // The inflater comes from the row's own context, so the context field only
                    // affects colors.
                    View view = LayoutInflater.from(layout_lottery.getContext()).inflate(R.layout.list_item_select_long, null);
                    TextView tv_list_item = view.findViewById(R.id.list_item_lottery);
                    // Color alternates by index within a group and restarts for each group, so
                    // groups of 3 and 2 results give dark, red, dark, dark, red. With a null
                    // context the layout's text color stays.
                    if (j % 2 == 0){
                            if (context != null)
                            tv_list_item.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
                    } else {
                        if (context != null)
                            tv_list_item.setTextColor(context.getResources().getColor(R.color.main_red_dark));
                    }
                    tv_list_item.setText(lottory.data.get(i).data.get(j).result);
                    good_opencode.addView(view);
                }
            }
        }

    }

}
