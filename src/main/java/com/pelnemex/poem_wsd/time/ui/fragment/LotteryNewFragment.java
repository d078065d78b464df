/*
 * Shows a lottery draw list for one kind chosen by the "joke" argument, with pull-to-refresh and
 * load-more. loadData builds the adapter and list, then refreshData resets the inherited page and
 * calls fetchData. fetchData uses the by-time history request for kind "U", passing a timestamp
 * for the start of yesterday, and the plain history request for any other kind. Each response is
 * handled on the main thread. The first page replaces the adapter's data, later pages append to
 * it, and then the page advances. Refresh, load-more and reloadContent all go through fetchData.
 */
package com.pelnemex.poem_wsd.time.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.adapter.BallLotteryAdapter;
import com.pelnemex.poem_wsd.time.api.ApiService;
import com.pelnemex.poem_wsd.time.model.Caipiao;
import com.pelnemex.poem_wsd.time.utlis.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Registers itself in loadData as both the refresh listener and the adapter's load-more listener,
 * so onRefresh and onLoadMoreRequested arrive here.
 */
public class LotteryNewFragment extends BaseStateFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.lottery_newview)
    RecyclerView lotteryNewview;
    @BindView(R.id.laicai_refresh)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Set by ButterKnife.bind in initView and released in onDestroyView; the binding throws if
     * unbind runs twice.
     */
    Unbinder viewUnbinder;
    /**
     * Read from the "joke" argument in loadData; "U" selects the by-time history request, and any
     * other value selects the plain history.
     */
    private String lotteryType;
    private BallLotteryAdapter adapter;

    /**
     * Stores the kind under the "joke" key, which loadData reads back, so the two keys must stay
     * the same.
     */
    public static LotteryNewFragment newInstance(String ball) {

        Bundle args = new Bundle();
        args.putString("joke", ball);
        LotteryNewFragment fragment = new LotteryNewFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getToolbarLayoutId() {
        return -1;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        showContent();
        // loadData uses the bound RecyclerView and SwipeRefreshLayout, so it depends on this
        // binding having run first.
        viewUnbinder = ButterKnife.bind(this, view);

    }

    /**
     * Posts loadMore to the refresh layout so it runs on a later main-thread turn, not inside
     * this callback.
     */
    @Override
    public void onLoadMoreRequested() {
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                loadMore();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lottery_new;
    }

    @Override
    protected void onToolbarInflated(View view) {

    }

    /**
     * The adapter must exist before refreshData, because the response handler writes into it.
     * lotteryType must be non-null, since fetchData calls equals on it.
     */
    @Override
    protected void loadData() {
        lotteryType = getArguments().getString("joke");
        List<Caipiao.BallLottory> caipiaoList = new ArrayList<>();//存放加载回来的数据
        // Starts with an empty list; the first response replaces it through setNewData.
        adapter = new BallLotteryAdapter(caipiaoList, getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        lotteryNewview.setLayoutManager(layoutManager);
        lotteryNewview.setAdapter(adapter);
        // Attaching load-more to this RecyclerView makes the adapter call onLoadMoreRequested when
        // the list nears its end.
        adapter.setOnLoadMoreListener(this, lotteryNewview);
        mRefreshLayout.setOnRefreshListener(this);
        refreshData();

    }

    @Override
    public void reloadContent() {
        // Calls fetchData without resetPage, so the page left by earlier loads decides whether the
        // response replaces or extends the list.
        fetchData();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewUnbinder.unbind();
    }


    private void fetchData() {
        // The timestamp is computed on every call but is sent only for kind "U".
        String time = getYesterdayTimestamp();
        // A new Retrofit client and service are built for each request.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://m.1396mo.com/")
                .build();
        ApiService service = retrofit.create(ApiService.class);
        Observable observable;
        if (lotteryType.equals("U")) {
            observable = service.getLotteryHistoryByTime("3000", time);
        } else {
            observable = service.getLotteryHistory("3000");
        }
        // The request starts on a new thread and the empty doOnNext step runs on the io scheduler.
        // The subscriber runs on the main thread, where it may touch views and the adapter. The
        // subscription is kept in the inherited subscriptions collection.
        subscriptions.add(observable.subscribeOn(Schedulers.newThread())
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
                    public void onError(Throwable e) {
                        showError();
                        // A failed request stops the refresh spinner and marks the load-more round
                        // as failed.
                        onLoadFailed();
                    }

                    @Override
                    public void onNext(Caipiao caipiao) {
                        showContent();
                        // Stops the spinner and closes the load-more round before the data is
                        // applied.
                        onLoadSucceeded();
                        // The history has no pages: one answer is the whole list, so load-more
                        // ends after it.
                        maxPage = 1;
                        // Right after refreshData resets the page this is true, so the list is
                        // replaced; a load-more call on a later page appends instead.
                        if (isFirstPage()) {
                            adapter.setNewData(caipiao.items);
                        } else {
                            adapter.addData(caipiao.items);
                        }
                        // Advances the page only after a successful response, so a failed
                        // load-more asks for the same page again.
                        nextPage();
                    }
                }));
    }

    /**
     * Returns the start of yesterday in local time, as whole seconds since the epoch in a string,
     * or "" if parsing fails. Example: at 14:30:15.250, cale moves to yesterday 14:30:15.250. The
     * format-and-parse round trip drops the milliseconds, giving 14:30:15.000. Subtracting the 14
     * h, 30 min and 15 s read from calendar gives yesterday 00:00:00, which is then divided by
     * 1000. The date held in tomorrow is one day before now.
     */
    private String getYesterdayTimestamp() {
        Calendar cale = null;
        cale = Calendar.getInstance();
        cale.add(Calendar.DAY_OF_MONTH, -1);// 日期减一天
        Date tomorrow = cale.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Logger.debug(sdf.format(tomorrow));
        Calendar calendar = new GregorianCalendar();
        String tomorrowDateTime = "";

        try {
            // Formatting and parsing back truncates to whole seconds, so the subtraction below
            // lands on midnight rather than a few milliseconds after it.
            Date curDate = sdf.parse(sdf.format(tomorrow));
            long todayZeroTime = curDate.getTime() - calendar.get(Calendar.HOUR_OF_DAY) * 60
                    * 60 * 1000 - calendar.get(Calendar.MINUTE) * 60 * 1000 -
                    calendar.get(Calendar.SECOND) * 1000;//当天0时0分0秒的时间
            // Dividing by 1000 turns milliseconds into seconds and drops any remainder.
            tomorrowDateTime = String.valueOf(new Date(todayZeroTime).getTime() / 1000);
            Logger.debug(tomorrowDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return tomorrowDateTime;

    }


    @Override
    public void onRefresh() {

        refreshData();

    }

    private void refreshData() {
        // Resetting first makes isFirstPage true, so the response replaces the list instead of
        // appending to it.
        resetPage();
        fetchData();
    }

    private void onLoadFailed() {

        mRefreshLayout.setRefreshing(false);
        adapter.loadMoreFail();
    }

    private void onLoadSucceeded() {
        mRefreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();

    }

    private void loadMore() {
        // Fetches the next page while the inherited paging allows more; otherwise tells the
        // adapter there is nothing more, which ends further load-more requests.
        if (hasMorePages()) {
            fetchData();
        } else {
            adapter.loadMoreEnd();

        }
    }


}
