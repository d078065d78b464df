/*
 * Binds menu groups for TabBlackFragment. Each group is a row of its content strings, with the
 * first one highlighted. Tapping a row's layout_new area opens a dropdown popup under that row
 * listing the same strings through a BallNameAdapter. Picking an entry passes the group's title
 * and the chosen string to fragment.applyFilter and then closes the popup. Only the latest popup
 * is kept in the popup field.
 */
package com.pelnemex.poem_wsd.time.adapter.list;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhouwei.library.CustomPopWindow;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.adapter.BallNameAdapter;
import com.pelnemex.poem_wsd.time.model.gushiw.GuWenMenu;
import com.pelnemex.poem_wsd.time.ui.fragment.TabBlackFragment;
import com.pelnemex.poem_wsd.time.utlis.DensityUtil;

import java.util.List;

public class HeadAdapter extends BaseQuickAdapter<GuWenMenu, BaseViewHolder> {

    /**
     * Holds the popup most recently built by showPopup, which the item click in setupList
     * dismisses; opening a new popup replaces the reference.
     */
    CustomPopWindow popup;
    private Context context;
    private TabBlackFragment fragment;

    public HeadAdapter(List<GuWenMenu> data, Context context, TabBlackFragment fragment) {
        super(R.layout.adapter_head, data);
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Sets up the vertical option list inside the popup's content view. The click handler reads
     * popup only when an entry is tapped, and by then showPopup has already assigned the field.
     */
    private void setupList(View view, final String title, final List<String> data) {
        RecyclerView recyclerView = view.findViewById(R.id.lottery_newview);
        LinearLayoutManager lineManager = new LinearLayoutManager(context);
        lineManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(lineManager);
        BallNameAdapter adapter = new BallNameAdapter(data, context);

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the group title and the chosen string, for example title plus data.get(2)
                // for the third entry, so the fragment knows both which menu was used and what was
                // picked.
                fragment.applyFilter(title, data.get(position));
                popup.dissmiss();
            }
        });
    }

    public void showPopup(View view, final String title, final List<String> data) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.fragment_lottery_cold, null);
        setupList(contentView, title, data);
        // The popup fills the width and is 200 dp tall, converted to pixels. It dims the screen
        // behind it to 0.7 alpha and appears 20 px below the anchor view.
        popup = new CustomPopWindow.PopupWindowBuilder(context).setView(contentView)
                .enableBackgroundDark(true).setBgDarkAlpha(0.7f).size(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(200)).create()
                .showAsDropDown(view, 0, 20);
    }


    @Override
    protected void convert(BaseViewHolder helper, final GuWenMenu item) {
        final LinearLayout layout = helper.getView(R.id.menu_layout);
        RelativeLayout newLayout = helper.getView(R.id.layout_new);
        // menu_layout is cleared, as the row may be a recycled one, and the entries are added in
        // list order. Only index 0 gets the main_text_author color and the rest are white.
        layout.removeAllViews();
        for (int i = 0; i < item.content.size(); i++) {
            View view = LayoutInflater.from(layout.getContext()).inflate(R.layout.item_head_layout, null);
            TextView textView = view.findViewById(R.id.tv);
            if (i == 0) {
                textView.setTextColor(context.getResources().getColor(R.color.main_text_author));
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.white));
            }
            // The empty-string prefix turns each content entry into text before it is shown.
            textView.setText("" + item.content.get(i));
            layout.addView(view);
        }
        newLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored to menu_layout rather than to the tapped view, so it drops
                // down under the row's list of entries.
                showPopup(layout, item.title, item.content);
            }
        });
    }
}
