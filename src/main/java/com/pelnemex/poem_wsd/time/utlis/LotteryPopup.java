/*
 * Shows a drop-down popup with a dimmed background below a given view, listing six fixed entries.
 * Tapping an entry posts a ToggleState carrying the tapped position through ClientHolder and then
 * closes the popup. show inflates the layout, wires the list, then builds and shows the popup and
 * stores it in popupWindow. The click handler reads that field later to dismiss it.
 */
package com.pelnemex.poem_wsd.time.utlis;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.adapter.BallNameAdapter;
import com.pelnemex.poem_wsd.time.state.ClientHolder;
import com.pelnemex.poem_wsd.time.state.ToggleState;

import java.util.ArrayList;
import java.util.List;

public class LotteryPopup {

    private Context context;
    /**
     * Assigned in show after the list is wired. The click listener reads it only at click time, so
     * it dismisses the popup created by the most recent show.
     */
    CustomPopWindow popupWindow;

    public LotteryPopup(Context context) {
        this.context = context;
    }

    private void initRecyclerView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.lottery_newview);
        //设置LinearLayoutManager,为RecyclerView设置样式
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Entries are positional: the number posted on click is the row's index in this list (0
        // for 开奖, 5 for 记录). Reordering the list changes what each posted position means.
        List<String> list = new ArrayList<>();
        list.add("开奖");
        list.add("比分");
        list.add("资讯");
        list.add("个人中心");
        list.add("客服助手");
        list.add("记录");
        //初始化adapter
        BallNameAdapter lotteryAdapter = new BallNameAdapter(list, context);
        recyclerView.setAdapter(lotteryAdapter);
        //设置item点击事件
        lotteryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClientHolder.getInstance().post(new ToggleState(true, position));
                popupWindow.dissmiss();
            }
        });
    }

    public void show(View v) {
        // Inflated with a null parent, so the root layout parameters from the XML are not applied;
        // the popup builder sets the size instead.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_lottery_cold, null);
        initRecyclerView(view);
        // Full width and 200 dp high, converted to pixels by DensityUtil. The background dims to
        // alpha 0.7, and the popup sits 20 pixels below v with no horizontal offset.
        popupWindow = new CustomPopWindow.PopupWindowBuilder(context )
                .setView(view)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .size(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(200))
                .create()
                .showAsDropDown(v, 0, 20);

    }
}
