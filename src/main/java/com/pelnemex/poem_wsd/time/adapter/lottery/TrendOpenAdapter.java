/*
 * Binds one row per trend chart showing its name. Tapping the name opens a web screen titled "详情"
 * with the row's link, after the same host rewrite the rule list uses.
 */
package com.pelnemex.poem_wsd.time.adapter.lottery;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.model.TrendData;
import com.pelnemex.poem_wsd.time.ui.activity.InfoNoPageTitleActivity;
import com.pelnemex.poem_wsd.time.utlis.CheckUtil;

import java.util.List;

public class TrendOpenAdapter extends BaseQuickAdapter<TrendData, BaseViewHolder> {

    private Context context;
    /**
     * Scratch value rewritten on each bind and shared by all rows; only the final copy below is
     * tied to a row.
     */
    private String url;

    public TrendOpenAdapter(Context context,List<TrendData> data) {
        super(R.layout.adapter_trend_open, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrendData item) {
        final TextView trend_name = helper.getView(R.id.trend_name);
        trend_name.setText(item.name);
        // Regex replace, with any character allowed at the dots; the added "/" sits before the old
        // path, and a link that fails the check stays as it is.
        if(CheckUtil.isNotEmpty(item.url)&&item.url.contains("cai.163.com")){
            url = item.url.replaceAll("cai.163.com","zxwap.caipiao.163.com/");
        }else {
            url = item.url;
        }
        // each row keeps the link it was bound with
        final String itemUrl = url;

        trend_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trend_name.getContext().startActivity(InfoNoPageTitleActivity.newIntent(trend_name.getContext(),"详情",itemUrl));
            }
        });
    }
}
