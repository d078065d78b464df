/*
 * Binds rule and news rows with title, summary and publish date, and opens a web screen titled
 * "详情" on tap. A link containing one host's text is rewritten to another host before the row's
 * listener captures it.
 */
package com.pelnemex.poem_wsd.time.adapter.lottery;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.model.NewRule;
import com.pelnemex.poem_wsd.time.ui.activity.InfoNoPageTitleActivity;
import com.pelnemex.poem_wsd.time.utlis.CheckUtil;

import java.util.List;

public class RuleInfoAdapter extends BaseQuickAdapter<NewRule.NewRuleBean, BaseViewHolder> {

    private Context context;
    /**
     * Scratch value rewritten on each bind and shared by all rows; a listener that read it
     * directly would see the last bound row's link.
     */
    private String url;

    public RuleInfoAdapter(Context context,List<NewRule.NewRuleBean> data) {
        super(R.layout.adapter_rule_info, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewRule.NewRuleBean item) {
        TextView rule_title = helper.getView(R.id.rule_title);
        TextView rule_content = helper.getView(R.id.rule_content);
        TextView rule_time = helper.getView(R.id.rule_time);
        final LinearLayout rule_layout = helper.getView(R.id.rule_layout);
        rule_title.setText(item.title);
        rule_content.setText(item.summary);
        rule_time.setText(item.publishDate);
        // replaceAll takes a regex, so the dots in the pattern match any character. The
        // replacement ends in "/", placed before whatever followed the host, so a path "/a"
        // becomes "//a". When CheckUtil.isNotEmpty is false, the link passes through as it is.
        if(CheckUtil.isNotEmpty(item.url)&&item.url.contains("cai.163.com")){
            url = item.url.replaceAll("cai.163.com","zxwap.caipiao.163.com/");
        }else {
            url = item.url;
        }
        // each row keeps the link it was bound with
        final String itemUrl = url;

        rule_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "详情" is passed as the title of the web screen.
                rule_layout.getContext().startActivity(InfoNoPageTitleActivity.newIntent(rule_layout.getContext(),"详情",itemUrl));
            }
        });

    }
}
