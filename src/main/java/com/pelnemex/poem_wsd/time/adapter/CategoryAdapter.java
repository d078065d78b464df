/*
 * Binds Category items as a title whose drawable sits above the name, sized to a 50 dp square. The
 * row's FrameLayout is always hidden and the title always shown, whatever a reused holder had
 * before.
 */
package com.pelnemex.poem_wsd.time.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.model.Category;
import com.pelnemex.poem_wsd.time.utlis.DensityUtil;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {
    private Context context;

    public CategoryAdapter(List<Category> list, Context context) {
        super(R.layout.item_adapter_category, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Category category) {
        TextView tv_title = baseViewHolder.getView(R.id.name);
        FrameLayout frameLayout = baseViewHolder.getView(R.id.fragment_category);
        TextView textView = baseViewHolder.getView(R.id.name_top);
        frameLayout.setVisibility(View.GONE);
        tv_title.setVisibility(View.VISIBLE);
        if (context != null) {
            Drawable img = context.getResources().getDrawable(category.bitmap);
            // setCompoundDrawables draws with the drawable's current bounds, so the bounds must be
            // set first or the icon has zero size. DensityUtil converts 50 dp to pixels.
            img.setBounds(0, 0, DensityUtil.dpToPx(50), DensityUtil.dpToPx(50));
            tv_title.setCompoundDrawables(null, img, null, null);
        }
        tv_title.setText(category.name);
    }
}
