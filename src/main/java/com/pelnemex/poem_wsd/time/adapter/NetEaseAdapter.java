/*
 * Lists article items with a title and an image. Tapping a row opens its link in
 * InfoNoPageTitleActivity, after one host name in the link is rewritten to another.
 */
package com.pelnemex.poem_wsd.time.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.model.NetEase;
import com.pelnemex.poem_wsd.time.ui.activity.InfoNoPageTitleActivity;
import com.pelnemex.poem_wsd.time.utlis.CheckUtil;
import com.pelnemex.poem_wsd.time.widget.SmartImageView;

import java.util.List;

public class NetEaseAdapter extends BaseQuickAdapter<NetEase.NetEaseBean, BaseViewHolder> {
    /**
     * Scratch value overwritten on every bind; the click handler reads the per-row copy instead.
     */
    private String url;
    private Context context;

    public NetEaseAdapter(List<NetEase.NetEaseBean> list, Context context) {
        super(R.layout.item_adapter_ease, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final NetEase.NetEaseBean item) {
        TextView name = baseViewHolder.getView(R.id.name_case);
        SmartImageView img_case = baseViewHolder.getView(R.id.img_case);
        final LinearLayout layout_allcai = baseViewHolder.getView(R.id.layout_allcai);
        // replaceAll treats its first argument as a regular expression, so each dot matches any
        // character. A link that fails the check or lacks the host is used as it is.
        if (CheckUtil.isNotEmpty(item.wapLink) && item.wapLink.contains("cai.163.com")) {
            url = item.wapLink.replaceAll("cai.163.com", "zxwap.caipiao.163.com");
        } else {
            url = item.wapLink;
        }
        // Each row keeps the link computed for its own item
        final String itemUrl = url;
        name.setText(item.title);
        img_case.setImageUrl(item.imgLink);
        layout_allcai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the fixed title 详情 (details), the rewritten link, the
                // image link and true.
                layout_allcai.getContext().startActivity(InfoNoPageTitleActivity.newIntent(layout_allcai.getContext(), "详情", itemUrl, item.imgLink, true));
            }
        });
    }

}
