/*
 * Shows a two-column grid of news items for one category string. The caller builds the Intent with
 * newIntent, and initData reads that string back, sets up the RecyclerView and adapter, and starts
 * loadNews. loadNews requests the list through Retrofit and RxJava. On the main thread it then
 * either swaps the adapter's data and shows content, or switches the screen to its error state.
 * reloadContent repeats the same request with the stored type. rvNew is filled by ButterKnife in
 * initViews, so initData depends on that having run first.
 */
package com.pelnemex.poem_wsd.time.ui.activity.zixun;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnemex.poem_wsd.IntentHelper;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.adapter.NetEaseAdapter;
import com.pelnemex.poem_wsd.time.api.ApiService;
import com.pelnemex.poem_wsd.time.model.NetEase;
import com.pelnemex.poem_wsd.time.ui.activity.BaseLoadingActivity;
import com.pelnemex.poem_wsd.time.utlis.DensityUtil;
import com.pelnemex.poem_wsd.time.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LotteryNewActivity extends BaseLoadingActivity {

    @BindView(R.id.rv_new)
    RecyclerView rvNew;

    NetEaseAdapter newsAdapter;

    String type;

    /**
     * The extra key "type" must match the key initData reads back with getStringExtra.
     */
    public static Intent newIntent(Context context, String type) {
        return new IntentHelper.IntentBuilder().setTarget(context, LotteryNewActivity.class).withString("type", type).build();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_lottery_new;
    }

    /**
     * A new Retrofit instance is built on every call. The chain runs the request off the main
     * thread and hands the subscriber its result on the main thread.
     */
    private void loadNews(String type){
        Retrofit mRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://api.caipiao.163.com/")
                .build();
        //subscribe()触发call
        mRetrofit.create(ApiService.class).getNetEaseNewsList("1.10","1.1","7",type,1,"2","test","3")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<NetEase>() {
                    @Override
                    public void call(NetEase netEase) {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NetEase>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        showError();
                    }
                    @Override
                    public void onNext(NetEase netEase) {
                        showContent();
                        newsAdapter.setNewData(netEase.news);
                    }
                });
    }

    @Override
    protected void reloadContent() {
        // Uses the type stored by initData, so a reload asks for the same category.
        loadNews(type);
    }

    @Override
    protected void initData() {
        // Null when the activity was started without the extra from newIntent; loadNews then
        // passes that null to getNetEaseNewsList.
        type = getIntent().getStringExtra("type");
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        List<NetEase.NetEaseBean>  netEaseBeans = new ArrayList<>();
        // The adapter starts empty; rows arrive only through setNewData in loadNews.
        newsAdapter = new NetEaseAdapter( netEaseBeans,this);
        rvNew.addItemDecoration(new DividerDecoration(0, 0, DensityUtil.dpToPx(10), DensityUtil.dpToPx(10)));
        rvNew.setLayoutManager(manager);
        rvNew.setAdapter(newsAdapter);
        loadNews(type);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onToolbarReady() {
        initToolbar("资讯");
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.toolbar_title;
    }
}
