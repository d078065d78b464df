/*
 * Binds news entries to rows of the adapter_news_goods layout, showing the title, the time and an
 * image loaded from the entry's picture URL. Tapping a row opens DetailsActivity with that entry's
 * title, picture and content.
 */
package com.pelnemex.poem_wsd.time.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.model.NewsInfo;
import com.pelnemex.poem_wsd.time.ui.activity.person.DetailsActivity;
import com.pelnemex.poem_wsd.time.utlis.CheckUtil;
import com.pelnemex.poem_wsd.time.widget.SmartImageView;

import java.util.List;

/**
 * 类描述:/读历史资讯
 */
public class NewsAdapter extends BaseQuickAdapter<NewsInfo.Bean, BaseViewHolder> {
    /**
     * Stored from the constructor, but the click handler takes its context from the clicked layout
     * instead.
     */
    private Context context;
    private String url;

    public NewsAdapter(Context context, List<NewsInfo.Bean> data) {
        super(R.layout.adapter_news_goods, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, NewsInfo.Bean item) {
        TextView counts = helper.getView(R.id.news_counts);
        TextView time = helper.getView(R.id.news_time);
        SmartImageView img = helper.getView(R.id.smtimg);
        LinearLayout layout = helper.getView(R.id.news_lottery);
        counts.setText(item.title);
        time.setText(item.time);
        img.setImageUrl(item.pic);
        if (CheckUtil.isNotEmpty(item.url) && item.url.contains("cai.163.com")) {
            url = item.url.replaceAll("cai.163.com", "zxwap.caipiao.163.com/");
        } else {
            url = item.url;
        }

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries the title, picture and content, so the detail screen can show
                // them without loading anything else.
                layout.getContext().startActivity(DetailsActivity.newIntent(layout.getContext(), item.title, item.pic, item.content));
            }
        });
    }
}
