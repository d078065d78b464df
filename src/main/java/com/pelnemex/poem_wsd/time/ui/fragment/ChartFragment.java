/*
 * Shows a refreshable, paged list of results from getLotteryHistory. It uses base-class paging
 * state (page, maxPage and their helpers) and the shared subscriptions list. loadData wires the
 * adapter, swipe refresh and load-more listener, then issues the first fetch; onRefresh resets
 * paging and fetches again. Load-more posts loadMore, which fetches only while hasMorePages holds
 * and otherwise ends the load-more footer. Each response replaces or appends adapter data
 * depending on isFirstPage, then advances the page.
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
import com.pelnemex.poem_wsd.time.adapter.ChartGoodsAdapter;
import com.pelnemex.poem_wsd.time.api.ApiService;
import com.pelnemex.poem_wsd.time.model.Caipiao;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ChartFragment extends BaseStateFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.lottery_newview)
    RecyclerView lotteryNewview;
    @BindView(R.id.laicai_refresh)
    SwipeRefreshLayout
            mRefreshLayout;
    public static ChartFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("joke", type);
        ChartFragment fragment = new ChartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String type;
    private boolean pendingRefresh;

    private ChartGoodsAdapter adapter;

    @Override
    protected void initData() {
        // Both flags must hold. Clearing pendingRefresh before onRefresh makes the deferred
        // refresh run only once.
        if (pendingRefresh && isVisibleToUser) {
            pendingRefresh = false;
            onRefresh();
        }

    }
    Unbinder viewUnbinder;
    @Override
    protected void initView(View v) {
        showContent();
        viewUnbinder = ButterKnife.bind(this, v);
    }

    @Override
    public void onLoadMoreRequested() {
        // Posting runs loadMore on a later turn of the main-thread queue, not inside the adapter's
        // load-more callback.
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
    protected void onToolbarInflated(View v) {

    }

    @Override
    protected void loadData() {
        type = getArguments().getString("joke");
        // The adapter starts empty, so nothing shows until the first fetchData response arrives.
        adapter = new ChartGoodsAdapter(getActivity(),new ArrayList<>(),type,getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        lotteryNewview.setLayoutManager(linearLayoutManager);
        lotteryNewview.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lotteryNewview);
        mRefreshLayout.setOnRefreshListener(this);
        fetchData();
    }

    @Override
    public void reloadContent() {
        // Unlike onRefresh this keeps the current page, so a retry that is not on the first page
        // appends its rows.
        fetchData();
    }

    @Override
    protected int getToolbarLayoutId() {
        return -1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewUnbinder.unbind();
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    private void fetchData() {
        Retrofit mRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://m.1396mo.com/")
                .build();

        //subscribe()触发call
        subscriptions.add(mRetrofit.create(ApiService.class).getLotteryHistory("3000")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<Caipiao>() {
                    @Override
                    public void call(Caipiao lottery) {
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
                        // onLoadFailed stops the spinner and marks the current load-more round as
                        // failed.
                        onLoadFailed();
                    }

                    @Override
                    public void onNext(Caipiao lottery) {
                        showContent();
                        onLoadSucceeded();
                        // maxPage is set to 1 on every response, before the page advances, and
                        // does not depend on the response content.
                        maxPage = 1;
                        // After resetPage the first response replaces the rows; later ones,
                        // reached through loadMore, append to them.
                        if (isFirstPage()) {
                            adapter.setNewData(lottery.items);
                        } else {
                            adapter.addData(lottery.items);
                        }
                        nextPage();

                    }
                }));
    }

    private void refreshData() {
        // resetPage must run before fetchData so the response's isFirstPage check sees the reset
        // page and replaces the list.
        resetPage();
        fetchData();
    }

    private void loadMore() {
        if (hasMorePages()) {
            fetchData();
        } else {
            adapter.loadMoreEnd();
        }
    }

    private void onLoadSucceeded() {
        mRefreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
    }

    private void onLoadFailed() {
        mRefreshLayout.setRefreshing(false);
        adapter.loadMoreFail();
    }
}
