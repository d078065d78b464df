/*
 * Binds the home screen's Category tiles through the untyped BaseQuickAdapter. The library's
 * convert(holder, Object) casts each item to Category and passes it to the typed overload, and
 * getItem is routed through getCategory's cast. Tapping a tile's image opens the screen for the
 * matching category's sequence. The constructor's list is kept as categories for these lookups.
 */
package com.pelnemex.poem_wsd.time.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.model.Category;
import com.pelnemex.poem_wsd.time.ui.activity.SearchActivity;
import com.pelnemex.poem_wsd.time.utlis.ActivityNavigator;

import java.util.List;

public class HomeCategoryAdapter extends BaseQuickAdapter {
    private Context context;
    private List<Category> categories;

    public HomeCategoryAdapter(List<Category> list, Context context) {
        super(R.layout.item_adapter_home, list);
        this.context = context;
        this.categories = list;
    }

    /**
     * This is an overload, not an override, and is reached only through the Object overload below.
     * context is used without a null check, so it must be non-null.
     */
    protected void convert(BaseViewHolder baseViewHolder, final Category category) {
        final TextView page_name = baseViewHolder.getView(R.id.page_name);
        final ImageView imageView = baseViewHolder.getView(R.id.name_layout);
        final TextView rightNum = baseViewHolder.getView(R.id.rightNum);
        TextView left_text = baseViewHolder.getView(R.id.left_text);
        FrameLayout item_layout = baseViewHolder.getView(R.id.item_layout);
        final FrameLayout homeadapter_search = baseViewHolder.getView(R.id.homeadapter_search);
        item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        imageView.setImageDrawable(context.getResources().getDrawable(category.bitmap));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matches are found by name. Each category with an equal name starts its own
                // activity, so duplicate names open several screens.
                for (int i = 0; i < categories.size(); i++) {
                    if (categories.get(i).name.equals(category.name)) {
                        ActivityNavigator.startActivityByIndex(imageView.getContext(), categories.get(i).sequence);
                    }
                }

            }
        });
        page_name.setText(category.name);

        // The first category's name decides which tile shows the search entry, and any later
        // category with the same name shows it too.
        if (categories.get(0).name.equals(category.name)) {
            homeadapter_search.setVisibility(View.VISIBLE);
        } else {
            homeadapter_search.setVisibility(View.GONE);
        }

        homeadapter_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeadapter_search.getContext().startActivity(SearchActivity.newIntent(homeadapter_search.getContext()));
            }
        });
        // Math.random() returns a value in [0, 1), so the result is 10 to 99; for example, 0.5
        // gives 55 and shows "+55". New values are drawn on every bind, so a row rebound after
        // scrolling shows different numbers.
        final int right = (int) (Math.random() * 90 + 10);
        rightNum.setText("+" + right);
        final int left = (int) (Math.random() * 90 + 10);
        left_text.setText("+" + left);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        Category category = (Category) item;
        convert(baseViewHolder, category);
    }

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    public Category getCategory(int position) {
        return (Category) super.getItem(position);
    }
}
