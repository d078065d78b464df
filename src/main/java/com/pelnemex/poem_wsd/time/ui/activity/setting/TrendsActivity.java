/*
 * Shows a fixed list of labelled trend chart links for one lottery type, chosen by the string
 * extra "trend". initData shows the content, reads the extra, attaches a TrendOpenAdapter to the
 * RecyclerView and fills it through loadTrends. loadTrends matches the extra against
 * OpenLotteryEnum names and builds the TrendData entries locally, with no network request. A
 * missing or unmatched type leaves the list empty.
 */
package com.pelnemex.poem_wsd.time.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnemex.poem_wsd.IntentHelper;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.adapter.lottery.TrendOpenAdapter;
import com.pelnemex.poem_wsd.time.model.OpenLotteryEnum;
import com.pelnemex.poem_wsd.time.model.TrendData;
import com.pelnemex.poem_wsd.time.ui.activity.BaseLoadingActivity;

import java.util.ArrayList;
import java.util.List;

public class TrendsActivity extends BaseLoadingActivity{


    /**
     * Puts trendType in the string extra "trend", which initData reads back.
     */
    public static Intent newIntent(Context context, String trendType) {
        return new IntentHelper.IntentBuilder()
                .setTarget(context, TrendsActivity.class).withString("trend",trendType)
                .build();
    }
    TrendOpenAdapter trendAdapter;

    private String trendType;



    @BindView(R.id.trend_newview)
    RecyclerView mTrendRecycler;

    /**
     * The enum name is the receiver of equals, so a null trendType matches no branch and does not
     * throw. Each branch adds entries in the order they are displayed, from five entries for some
     * types up to ten for DLT, with the type's base trend page first.
     */
    private void loadTrends(String trendType) {
       List<TrendData> dataList = new ArrayList<>();
       if(OpenLotteryEnum.SSQ.getName().equals(trendType)){
           dataList.add(new TrendData("走势","http://8.78500.cn/zs/ssq/"));
           dataList.add(new TrendData("基本","http://8.78500.cn/zs/ssq/jiben.html"));
           dataList.add(new TrendData("开奖","http://8.78500.cn/zs/ssq/zonghe.html"));
           dataList.add(new TrendData("红蓝","http://8.78500.cn/zs/ssq/hl.html"));
           dataList.add(new TrendData("周二","http://8.78500.cn/zs/ssq/zhou2.html"));
           dataList.add(new TrendData("尾数","http://8.78500.cn/zs/ssq/weishu.html"));
           dataList.add(new TrendData("篮球","http://8.78500.cn/zs/ssq/lan.html"));
           dataList.add(new TrendData("周日","http://8.78500.cn/zs/ssq/zhou7.html"));
           dataList.add(new TrendData("和值","http://8.78500.cn/zs/ssq/hezhi.html"));
       }else if(OpenLotteryEnum.DLT.getName().equals(trendType)){
           dataList.add(new TrendData("走势","http://8.78500.cn/zs/dlt/"));
           dataList.add(new TrendData("基本","http://8.78500.cn/zs/dlt/jiben.html"));
           dataList.add(new TrendData("开奖","http://8.78500.cn/zs/dlt/zonghe.html"));
           dataList.add(new TrendData("前区","http://8.78500.cn/zs/dlt/qianqu.html"));
           dataList.add(new TrendData("后屈","http://8.78500.cn/zs/dlt/houqu.html"));
           dataList.add(new TrendData("尾数","http://8.78500.cn/zs/dlt/weishu.html"));
           dataList.add(new TrendData("和值","http://8.78500.cn/zs/dlt/hezhi.html"));
           dataList.add(new TrendData("五行","http://8.78500.cn/zs/dlt/wuxing.html"));
           dataList.add(new TrendData("大小","http://8.78500.cn/zs/dlt/dx.html"));
           dataList.add(new TrendData("除三","http://8.78500.cn/zs/dlt/c3y.html"));
       }else if(OpenLotteryEnum.FUS.getName().equals(trendType)){
           dataList.add(new TrendData("3d走势","http://8.78500.cn/zs/3d/"));
           dataList.add(new TrendData("试机号","http://8.78500.cn/zs/3d/shijihao.html"));
           dataList.add(new TrendData("和值","http://8.78500.cn/zs/3d/hezhi.html"));
           dataList.add(new TrendData("开奖","http://8.78500.cn/zs/3d/kjfb.html"));
           dataList.add(new TrendData("基本","http://8.78500.cn/zs/3d/jiben.html"));
           dataList.add(new TrendData("跨度","http://8.78500.cn/zs/3d/kd.html"));
           dataList.add(new TrendData("综合","http://8.78500.cn/zs/3d/zonghe.html"));
           dataList.add(new TrendData("大小","http://8.78500.cn/zs/3d/dx.html"));
           dataList.add(new TrendData("奇偶","http://8.78500.cn/zs/3d/jo.html"));
       }else if(OpenLotteryEnum.PLS.getName().equals(trendType)){
           dataList.add(new TrendData("走势","http://8.78500.cn/zs/p3/"));
           dataList.add(new TrendData("综合","http://8.78500.cn/zs/p3/zonghe.html"));
           dataList.add(new TrendData("和值","http://8.78500.cn/zs/p3/hezhi.html"));
           dataList.add(new TrendData("跨度","http://8.78500.cn/zs/p3/kd.html"));
           dataList.add(new TrendData("奇偶","http://8.78500.cn/zs/p3/jo.html"));
       }else if(OpenLotteryEnum.PLF.getName().equals(trendType)){
           dataList.add(new TrendData("走势","http://8.78500.cn/zs/p5/"));
           dataList.add(new TrendData("和值","http://8.78500.cn/zs/p5/hezhi.html"));
           dataList.add(new TrendData("跨度","http://8.78500.cn/zs/p5/kuadu.html"));
           dataList.add(new TrendData("大小","http://8.78500.cn/zs/p5/dx.html"));
           dataList.add(new TrendData("奇偶","http://8.78500.cn/zs/p5/jo.html"));
       }else if(OpenLotteryEnum.QLC.getName().equals(trendType)){
           dataList.add(new TrendData("走势","http://8.78500.cn/zs/qlc/"));
           dataList.add(new TrendData("3分区","http://8.78500.cn/zs/qlc/sfq.html"));
           dataList.add(new TrendData("大小","http://8.78500.cn/zs/qlc/dx.html"));
           dataList.add(new TrendData("奇偶","http://8.78500.cn/zs/qlc/jo.html"));
           dataList.add(new TrendData("质合","http://8.78500.cn/zs/qlc/zh.html"));
       }else if(OpenLotteryEnum.QXC.getName().equals(trendType)){
           dataList.add(new TrendData("走势","http://8.78500.cn/zs/seven/"));
           dataList.add(new TrendData("开奖","http://8.78500.cn/zs/seven/zonghe.html"));
           dataList.add(new TrendData("大小","http://8.78500.cn/zs/seven/dx.html"));
           dataList.add(new TrendData("奇偶","http://8.78500.cn/zs/seven/jo.html"));
           dataList.add(new TrendData("质合","http://8.78500.cn/zs/seven/zh.html"));
       }
        // Replaces whatever the adapter held, so an unmatched type shows an empty list rather than
        // stale entries.
        trendAdapter.setNewData(dataList);
    }

    @Override
    protected void reloadContent() {

    }


    @Override
    protected void initData() {
        // The list is built synchronously, so the content view is shown right away with no loading
        // phase.
        showContent();
        // getStringExtra returns null when the extra is absent, and loadTrends handles that as no
        // match.
        trendType = getIntent().getStringExtra("trend");
        // The adapter must exist before loadTrends, which writes into it.
        trendAdapter = new TrendOpenAdapter(this,new ArrayList<TrendData>());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mTrendRecycler.setLayoutManager(manager);
        mTrendRecycler.setAdapter(trendAdapter);
        loadTrends(trendType);
    }

    @Override
    protected void initViews() {
        // initData uses mTrendRecycler, which is null until this bind runs.
        ButterKnife.bind(this);

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_open_trend;
    }

    @Override
    protected void onToolbarReady() {

        // The title is fixed and does not change with trendType.
        initToolbar("走势");
    }



    @Override
    protected int getToolbarLayoutId() {
        return R.layout.toolbar_title;
    }

}
