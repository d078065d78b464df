/*
 * Binds each Category in the list to one grid row: the category's drawable resource goes into a
 * ShapeImageView and its name into a TextView, while BaseQuickAdapter inflates item_adapter_allcai
 * and reuses holders.
 */
package com.pelnemex.poem_wsd.time.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.model.Category;
import com.pelnemex.poem_wsd.time.widget.ShapeImageView;

import java.util.List;

public class AllCaiAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {
    private Context context;

    public AllCaiAdapter(List<Category> list, Context context) {
        super(R.layout.item_adapter_allcai, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Category category) {
        ShapeImageView shapeImageView = baseViewHolder.getView(R.id.allcai_image);
        TextView textView = baseViewHolder.getView(R.id.allcai_name);
        // Without a context no drawable is set, so only the name is updated on that row.
        if (context != null)
            shapeImageView.setImageDrawable(context.getResources().getDrawable(category.bitmap));
        textView.setText(category.name);
    }
}
