/*
 * Shows a scrolling list of news items fetched over HTTP, on top of the loading, content and error
 * states inherited from BaseLoadingActivity. initViews binds the RecyclerView, and initData
 * attaches a NewsAdapter to it and starts the first request. reloadContent repeats the same
 * request. loadNews builds a Retrofit client and runs the ApiService call off the main thread.
 * Back on the main thread, it either shows the error state or replaces the adapter's whole data
 * set with the list it received.
 */
package com.pelnemex.poem_wsd.time.ui.activity.person;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnemex.poem_wsd.IntentHelper;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.adapter.NewsAdapter;
import com.pelnemex.poem_wsd.time.api.ApiService;
import com.pelnemex.poem_wsd.time.model.NewsInfo;
import com.pelnemex.poem_wsd.time.ui.activity.BaseLoadingActivity;
import com.pelnemex.poem_wsd.time.utlis.DensityUtil;
import com.pelnemex.poem_wsd.time.widget.DividerDecoration;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class CaiNewsActivity extends BaseLoadingActivity {

    @BindView(R.id.cai_newview)
    RecyclerView caiNewview;
    /**
     * Created once in initData with an empty list, and every successful response replaces its
     * data. It must exist before loadNews can deliver a result.
     */
    private NewsAdapter newsAdapter;

    public static Intent newIntent(Context context) {
        return new IntentHelper.IntentBuilder()
                .setTarget(context, CaiNewsActivity.class)
                .build();
    }

    /**
     * Retry hook from the base class. It sends the same request again, and the result replaces the
     * list rather than adding to it.
     */
    @Override
    protected void reloadContent() {
        loadNews();
    }

    /**
     * Needs caiNewview already bound by initViews, because it configures the RecyclerView
     * directly.
     */
    @Override
    protected void initData() {
        // Called before the request starts. The request's callbacks later call showContent or
        // showError again when it finishes.
        showContent();
        newsAdapter = new NewsAdapter(CaiNewsActivity.this, new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        // The last DividerDecoration argument is 10 dp converted to pixels for the current screen
        // density; the other three arguments are 0.
        caiNewview.addItemDecoration(new DividerDecoration(0, 0, 0, DensityUtil.dpToPx(10)));
        caiNewview.setLayoutManager(linearLayoutManager);
        caiNewview.setAdapter(newsAdapter);


        loadNews();
    }


    /**
     * A new Retrofit instance is built on each call. Gson turns the JSON body into a NewsInfo, and
     * the RxJava adapter lets the ApiService method return an Observable.
     */
    private void loadNews() {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())//返回数据解析方式，Gson直接返回对应的实体类
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//使用Rx处理网络
                .baseUrl("http://api.jisuapi.com/")
                .build();
        // The resulting Subscription is added to the inherited subscriptions collection. The HTTP
        // call runs on a new thread, and the Subscriber callbacks run on the Android main thread,
        // which the view updates in onError and onNext require.
        subscriptions.add(retrofit.create(ApiService.class)
                .getNews("YOUR_APP_KEY", "彩票", "20", "0")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<NewsInfo>() {
                    @Override
                    public void call(NewsInfo newsInfo) {

                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewsInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures in the request or in parsing its response end up here and
                        // switch the screen to its error state. reloadContent can then run the
                        // request again.
                        showError();
                    }

                    // newsInfo.result and its list must be non-null. The whole list goes to
                    // setNewData each time.
                    @Override
                    public void onNext(NewsInfo newsInfo) {
                        showContent();
                        newsAdapter.setNewData(newsInfo.result.list);

                    }
                }));
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.toolbar_title;
    }

    @Override
    protected void onToolbarReady() {
        initToolbar("资讯");
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(CaiNewsActivity.this);

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_cai_news;
    }
}
