/*
 * Searches poems by keyword and lists the results with pull-to-refresh and load-more, in one of
 * three modes chosen by the "joke" argument. loadData reads the mode and keyword, builds the
 * adapter with the mode, and calls reloadData. reloadData resets the inherited page and runs
 * fetchData. fetchData sends the page, the keyword and a field picked by the mode. On the main
 * thread, the response fills the adapter from the list that matches the mode, replacing the data
 * on the first page and appending after it. Refresh, load-more and reloadContent all go through
 * fetchData.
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
import com.pelnemex.poem_wsd.time.adapter.list.PoemRecommendAdapter;
import com.pelnemex.poem_wsd.time.api.ApiService;
import com.pelnemex.poem_wsd.time.model.gushiw.TuiJ_ShiW_M;

import java.util.ArrayList;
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
 * Acts as its own refresh and load-more listener; both are registered in loadData.
 */
public class SearchShiFragment extends BaseStateFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.lottery_black)
    RecyclerView lotteryNewview;
    @BindView(R.id.laicai_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    Unbinder viewUnbinder;
    /**
     * "1" searches titles, "2" yields a single author entry, and any other value searches with
     * "guwen"; fetchData and onNext must keep the same mapping.
     */
    private String type;
    private String keyword;
    private PoemRecommendAdapter gushiwenAdapter;
    /**
     * Read and cleared in initData; when it and the inherited isVisibleToUser are both true,
     * initData runs one refresh.
     */
    private boolean needLoad;

    /**
     * Stores type under "joke" and keyword under "keyword", the keys loadData reads back.
     */
    public static SearchShiFragment newInstance(final String type, final String keyword) {

        Bundle args = new Bundle();
        args.putString("joke", type);
        args.putString("keyword", keyword);
        SearchShiFragment fragment = new SearchShiFragment();
        fragment.setArguments(args);

        return fragment;
    }






    @Override
    protected void initData() {

        if (needLoad && isVisibleToUser) {
            // Cleared before refreshing, so a repeated initData call does not load twice.
            needLoad = false;
            onRefresh();
        }
    }

    @Override
    protected void initView(View view) {
        showContent();
        // loadData uses lotteryNewview and mSwipeRefresh, so it depends on this binding having run
        // first.
        viewUnbinder = ButterKnife.bind(this, view);
    }

    /**
     * Posts loadMore to the refresh layout so it runs on a later main-thread turn, not inside
     * this callback.
     */
    @Override
    public void onLoadMoreRequested() {
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                loadMore();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lottery_tabblack;
    }

    @Override
    protected void onToolbarInflated(View view) {

    }

    /**
     * type must be non-null, because fetchData and onNext call equals on it. The adapter is
     * created before reloadData because the response handler writes into it.
     */
    @Override
    protected void loadData() {
        type = getArguments().getString("joke");
        keyword = getArguments().getString("keyword");
        List<TuiJ_ShiW_M.TuiJianBean> wenbean = new ArrayList<>();//存放加载回来的数据
        LinearLayoutManager layoutManager10 = new LinearLayoutManager(getActivity());
        // The adapter also gets type, and starts empty until the first response replaces its list.
        gushiwenAdapter = new PoemRecommendAdapter(wenbean, getActivity(), type);
        lotteryNewview.setLayoutManager(layoutManager10);
        lotteryNewview.setAdapter(gushiwenAdapter);
        mSwipeRefresh.setOnRefreshListener(this);
        // Attaching load-more to this RecyclerView makes the adapter call onLoadMoreRequested when
        // the list nears its end.
        gushiwenAdapter.setOnLoadMoreListener(this, lotteryNewview);

        reloadData();


    }

    @Override
    public void reloadContent() {
        // Calls fetchData without resetPage, so the current page decides whether the response
        // replaces or extends the list.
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
        reloadData();
    }

    private void fetchData() {
        // A new Retrofit client and service are built for each request.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://app.gushiwen.org/")
                .build();
        ApiService service = retrofit.create(ApiService.class);
        Observable<TuiJ_ShiW_M> observable;
        if (type.equals("1")) {
             // page is the inherited page counter, sent as text, so each load-more asks for the
             // page after the last one loaded.
             observable = service.search(String.valueOf(page), keyword,"title", "gswapi");
        } else if (type.equals("2")) {
               // The author search passes an empty field name.
               observable = service.search(String.valueOf(page), keyword,"", "gswapi");
        } else {
             observable = service.search(String.valueOf(page), keyword,"guwen", "gswapi");
        }

        // The request starts on a new thread and the empty doOnNext runs on io. The subscriber
        // runs on the main thread so it can update views and the adapter. The subscription is kept
        // in the inherited subscriptions collection.
        subscriptions.add(observable.subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<TuiJ_ShiW_M>() {
                    @Override
                    public void call(TuiJ_ShiW_M response) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TuiJ_ShiW_M>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error switches to the error state without touching the adapter or the
                        // page, so the next load-more asks for the same page.
                        showError();
                    }

                    @Override
                    public void onNext(TuiJ_ShiW_M response) {
                        showContent();
                        // Stops the spinner and closes the load-more round before the data is
                        // applied.
                        onLoadSucceeded();
                        // Title and other searches allow up to ten pages; the author branch below
                        // lowers this to one.
                        maxPage = 10;
                        if (type.equals("1")) {
                            if (isFirstPage()) {
                                gushiwenAdapter.setNewData(response.gushiwens);
                            } else {

                                gushiwenAdapter.addData(response.gushiwens);
                            }
                        } else if (type.equals("2")) {
                            // One response holds the whole author result, so load-more ends after
                            // the first page.
                            maxPage = 1;
                            if (isFirstPage()) {
                                // The single author object is wrapped in a one-item list because
                                // the adapter takes lists.
                                List authors = new ArrayList<>();
                                authors.add(response.tb_author);
                                gushiwenAdapter.setNewData(authors);
                            } else {
                                List authors = new ArrayList<>();
                                authors.add(response.tb_author);
                                gushiwenAdapter.addData(authors);
                            }
                        } else {
                            if (isFirstPage()) {
                                gushiwenAdapter.setNewData(response.bookviews);
                            } else {
                                gushiwenAdapter.addData(response.bookviews);
                            }
                        }


                        // Advances the page only after a response arrives, so the next fetchData
                        // asks for the following page.
                        nextPage();

                    }
                }));

    }

    private void reloadData() {
        // Resetting first makes isFirstPage true, so the response replaces the list rather than
        // appending to it.
        resetPage();
        fetchData();
    }


    private void onLoadSucceeded() {
        mSwipeRefresh.setRefreshing(false);
        gushiwenAdapter.loadMoreComplete();
    }


    private void loadMore() {
        // Fetches again while the inherited paging allows more pages; otherwise loadMoreEnd stops
        // further load-more requests.
        if (hasMorePages()) {

            fetchData();
        } else {
            gushiwenAdapter.loadMoreEnd();

        }
    }


}
