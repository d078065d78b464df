/*
 * Binds poem rows in the same item layout as the action list, but read-only: the like, count and
 * copy views are hidden, and tapping the row opens the detail screen with the item's id, name and
 * text. The title gets the book and category names as prefixes when they are present.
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

public class PoemRecommendAdapter extends BaseQuickAdapter<TuiJ_ShiW_M.TuiJianBean, BaseViewHolder> {
    private Context context;
    private String type;

    public PoemRecommendAdapter(List<TuiJ_ShiW_M.TuiJianBean> data,Context context,String type) {
        super(R.layout.item_adapter_shiwen, data);
        this.context=context;
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TuiJ_ShiW_M.TuiJianBean item) {
        FrameLayout layout = helper.getView(R.id.layout_allcai);
        TextView shi_name = helper.getView(R.id.shi_name);
        TextView author_name = helper.getView(R.id.author_name);
        TextView content = helper.getView(R.id.content);
        TextView dianzan = helper.getView(R.id.dianzan);
        TextView like = helper.getView(R.id.like);
        TextView copy = helper.getView(R.id.copy);
        // Hidden on every bind, because the layout is shared with the list that shows these
        // buttons.
        copy.setVisibility(View.GONE);
        like.setVisibility(View.GONE);
        dianzan.setVisibility(View.GONE);

        // Each present part gets a trailing dot: book B, category C and name N give "B.C.N", and a
        // missing part drops out together with its dot.
        String bookPrefix = CheckUtil.isNotEmpty(item.bookName) ? item.bookName + "." : "";
        String categoryPrefix = CheckUtil.isNotEmpty(item.fenlei) ? item.fenlei + "." : "";
        String text_shiname = CheckUtil.isNotEmpty(item.nameStr) ? item.nameStr : "";
        shi_name.setText(bookPrefix+categoryPrefix+ Html.fromHtml(text_shiname));

        String text_chaodai = CheckUtil.isNotEmpty(item.chaodai) ? item.chaodai : "";
        String text_author = CheckUtil.isNotEmpty(item.author) ? item.author : "";
        author_name.setText(text_chaodai + " "+ text_author);

        String text = "";
        if (CheckUtil.isNotEmpty(item.cont)) {
            String[] sentences = item.cont.split("。");
            // Here two sentences are kept from length 2 on: "A。B。" gives "A。B。" and "A" gives
            // "A。", so a text with no "。" still ends in one.
            if(sentences.length>1){
                text = sentences[0] + "。"+sentences[1]+"。";
            }else{
                text = sentences[0] + "。";
            }
        }
        content.setText(Html.fromHtml(text));

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout.getContext().startActivity(TrendActivity.newIntent(layout.getContext(), String.valueOf(item.id),item.nameStr,item.cont));
            }
        });
    }
}
