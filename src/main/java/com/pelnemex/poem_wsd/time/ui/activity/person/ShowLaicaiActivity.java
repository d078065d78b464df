/*
 * Shows a paged list of lottery draw records of one type, fetched from a remote API, with
 * pull-to-refresh and load-more. newIntent packs the name and type extras. initViews binds the
 * views, then initData reads the extras, starts the first request and attaches the adapter.
 * Pull-to-refresh goes through reload, which resets the page count first. Scrolling to the end
 * goes through onLoadMoreRequested and loadMore. Both end in fetchLaicai, whose callbacks run on
 * the main thread and update the adapter and the page counters inherited from BaseLoadingActivity.
 */
package com.pelnemex.poem_wsd.time.ui.activity.person;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnemex.poem_wsd.IntentHelper;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.adapter.LottoryAdapter;
import com.pelnemex.poem_wsd.time.api.ApiService;
import com.pelnemex.poem_wsd.time.model.Caipiao;
import com.pelnemex.poem_wsd.time.ui.activity.BaseLoadingActivity;
import com.pelnemex.poem_wsd.time.utlis.Logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ShowLaicaiActivity extends BaseLoadingActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.showlaicai_rv)
    RecyclerView showlaicaiRv;
    @BindView(R.id.serach_refresh)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Created in initData; every response callback writes to it, so it must exist before the first
     * response is handled.
     */
    private LottoryAdapter adapter;
    /**
     * Draw type taken from the intent and sent with every request.
     */
    private String type;
    /**
     * Used only as the toolbar title.
     */
    private String name;


    /**
     * Both values are stored as string extras under "type" and "name", the keys initData reads
     * back.
     */
    public static Intent newIntent(Context context, String name,String type) {
        IntentHelper.IntentBuilder builder = new IntentHelper.IntentBuilder();
        return builder.setTarget(context, ShowLaicaiActivity.class)
                .withString("type",type)
                .withString("name",name)
                .build();
    }

    /**
     * Requests records of the given type, with the current time and a count of currentPage * 20:
     * page 1 asks for 20 records, page 3 for 60.
     */
    private void fetchLaicai(String type){
        Date day=Calendar.getInstance().getTime();
        // The timestamp is formatted in the device's default time zone and locale, to the second.
        DateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Logger.error(dateFormat.format(day));
        String time= ""+dateFormat.format(day);
        // A new Retrofit instance is built on every call; the Gson converter parses the body into
        // Caipiao and the RxJava adapter turns the call into an Observable.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://route.showapi.com/")
                .build();
        ApiService api = retrofit.create(ApiService.class);
        // The request runs on a new thread, and the observeOn(mainThread) before subscribe is
        // required because every callback below touches views or the adapter.
        api.getLotteryRecords("YOUR_SHOWAPI_APP_ID", "YOUR_SHOWAPI_SECRET",
                type, time, String.valueOf(currentPage * 20))
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<Caipiao>() {
                    @Override
                    public void call(Caipiao caipiao) {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Caipiao>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failure stops both the refresh spinner and the load-more footer,
                        // marking the footer as failed so the adapter can offer another try.
                        showError();
                        mRefreshLayout.setRefreshing(false);
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onNext(Caipiao caipiao) {
                        // Ends whichever trigger started this fetch: the refresh spinner is
                        // cleared and the load-more is marked complete.
                        finishLoading();
                        maxPage = 2;
                        // On the first page the response replaces everything the adapter holds;
                        // a later page holds the newest currentPage * 20 draws, and only those
                        // past the ones shown are appended.
                        List<Caipiao.LottoryBean> result = caipiao.showapi_res_body.result;
                        if (isFirstPage()) {
                            // Only the first page switches the screen to its content state.
                            showContent();
                            adapter.setNewData(result);
                        } else {
                            // Example: with 20 rows shown and 40 returned, subList(20, 40) appends
                            // 20 rows; if fewer rows come back than are shown, min makes the range
                            // empty and nothing is added.
                            adapter.addData(result.subList(Math.min(adapter.getData().size(), result.size()), result.size()));
                        }
                        // The page advances after every successful response, first or later, so
                        // the next request asks for 20 more records.
                        nextPage();
                    }
                });
        }

    /**
     * Called on start and on pull-to-refresh; resetting the page first makes isFirstPage true, so
     * the response replaces the list instead of being appended.
     */
    private void reload() {
        resetPage();
        fetchLaicai(type);
    }

    /**
     * Shared by both triggers, since the same fetch serves pull-to-refresh and load-more alike.
     */
    private void finishLoading() {
        mRefreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
    }

    /**
     * When hasMorePages is false, no request is made and loadMoreEnd tells the adapter that
     * loading has ended.
     */
    private void loadMore() {
        if (hasMorePages()) {
            fetchLaicai(type);
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Posting defers loadMore to the refresh layout's message queue, so it runs after the
        // adapter's callback returns rather than inside it.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                loadMore();
            }
        });
    }

    @Override
    protected void reloadContent() {
        // Unlike reload, keeps the current page, so the response goes to whichever branch in
        // onNext that page selects.
        fetchLaicai(type);
    }

    @Override
    protected void initData() {
        // Keys match those written by newIntent; each value is null if the screen was started
        // without it.
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        initToolbar(name);
        // The request starts before the adapter is created, and its callbacks use adapter, so the
        // adapter must be set before any response reaches the main thread.
        reload();
        adapter = new LottoryAdapter(new ArrayList<>(), this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        showlaicaiRv.setLayoutManager(manager);
        showlaicaiRv.setAdapter(adapter);
        // Makes the adapter call onLoadMoreRequested when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, showlaicaiRv);
    }

    @Override
    protected void initViews() {
        // Binding must come before anything touches showlaicaiRv or mRefreshLayout, including the
        // listener set next.
        ButterKnife.bind(this);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_show_laicai;
    }


    @Override
    protected void onToolbarReady() {
        // name is assigned only in initData, so this title depends on that having run.
        initToolbar(name);
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.toolbar_title;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from the first page.
        reload();
    }
}
