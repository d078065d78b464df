/*
 * Binds recommended poem entries to rows of the item_adapter_shiwen layout, with the like,
 * thumbs-up and copy buttons hidden. The title is made of the book name, the category and the poem
 * name, and the author line of the dynasty and the author. The body shows only the first two
 * sentences of the content. Tapping a row opens TrendActivity with the entry's id, name and full
 * content.
 */
package com.pelnemex.poem_wsd.time.adapter.list;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.model.gushiw.TuiJ_ShiW_M;
import com.pelnemex.poem_wsd.time.ui.activity.person.TrendActivity;
import com.pelnemex.poem_wsd.time.utlis.CheckUtil;

import java.util.List;

public class ShiWenAdapter extends BaseQuickAdapter<TuiJ_ShiW_M.TuiJianBean, BaseViewHolder> {
    private Context context;
    /**
     * Stored from the constructor but not read by this adapter.
     */
    private String text;

    public ShiWenAdapter(List<TuiJ_ShiW_M.TuiJianBean> data, Context context, String text) {
        super(R.layout.item_adapter_shiwen, data);
        this.context = context;
        this.text = text;
    }


    @Override
    protected void convert(BaseViewHolder helper, final TuiJ_ShiW_M.TuiJianBean item) {

        FrameLayout layout = helper.getView(R.id.layout_allcai);
        TextView name = helper.getView(R.id.shi_name);
        TextView author = helper.getView(R.id.author_name);
        TextView map = helper.getView(R.id.content);
        TextView zan = helper.getView(R.id.dianzan);
        TextView like = helper.getView(R.id.like);
        TextView copy = helper.getView(R.id.copy);

        like.setVisibility(View.GONE);
        zan.setVisibility(View.GONE);
        copy.setVisibility(View.GONE);

        // Each optional part adds its own trailing '.', so a missing part leaves no stray
        // separator. For example, book "A" with no category gives "A." followed by the name.
        String bookNames = "";
        if (CheckUtil.isNotEmpty(item.bookName))
            bookNames = item.bookName + ".";
        String fenleiName = "";
        if (CheckUtil.isNotEmpty(item.fenlei))
            fenleiName = item.fenlei + ".";

        if (CheckUtil.isNotEmpty(item.nameStr)) {
            // Joining the Spanned from Html.fromHtml to a String keeps only its plain text, so any
            // HTML styling in nameStr is dropped here.
            name.setText(bookNames + fenleiName + Html.fromHtml(item.nameStr));
        } else {
            name.setText(bookNames + fenleiName);
        }
        String dynastiesStr = "";
        if (CheckUtil.isNotEmpty(item.chaodai))
            dynastiesStr = item.chaodai;
        String authorString = "";
        if (CheckUtil.isNotEmpty(item.author))
            authorString = item.author;
        // The space is always inserted, so a missing dynasty leaves the author name with a leading
        // space.
        author.setText(dynastiesStr + " " + authorString);
        // 只显示前两句
        String excerpt = "";
        if (CheckUtil.isNotEmpty(item.cont)) {
            String[] sentences = item.cont.split("。");
            // Splits on the Chinese full stop and adds it back after each kept sentence. For
            // example, "A。B。C。" gives "A。B。", and text with no full stop is shown whole with one
            // "。" added.
            excerpt = sentences[0] + "。" + (sentences.length > 1 ? sentences[1] + "。" : "");
        }
        map.setText(Html.fromHtml(excerpt));


        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout.getContext().startActivity(TrendActivity.newIntent(layout.getContext(), String.valueOf(item.id), item.nameStr, item.cont));
            }
        });
    }
}
