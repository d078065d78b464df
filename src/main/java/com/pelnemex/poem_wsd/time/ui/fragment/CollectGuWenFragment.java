/*
 * Lists a user's collected entries of one of four kinds, picked by the type argument, in a
 * refreshable paged list. fetchData chooses the matching ApiService call, passing the loaded
 * user's id and pwd and the base-class page number. onNext then picks the matching list field of
 * the same response type and either replaces or appends the adapter rows. loadData wires the
 * adapter and listeners and starts with refreshData, so the first request begins from a reset
 * page. Pull-to-refresh does the same, while load-more fetches only while hasMorePages holds.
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
import com.pelnemex.poem_wsd.MyApplication;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.adapter.list.ShiWenAdapter;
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

public class CollectGuWenFragment extends BaseStateFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Bound to the view with id R.id.lottery_black in fragment_lottery_tabblack.
     */
    @BindView(R.id.lottery_black)
    RecyclerView lotteryNewview;
    @BindView(R.id.laicai_refresh)
    SwipeRefreshLayout
            mSwipeRefresh;

    private String type;
    private String keyword;
    private boolean pendingRefresh;

    @Override
    protected void initData() {
        // Both conditions must hold. The flag is cleared before onRefresh so the deferred refresh
        // runs only once.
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

    /**
     * Both strings go into the arguments under "joke" and "keyword", the keys loadData reads back.
     */
    public static CollectGuWenFragment newInstance(String type, String keyword) {
        Bundle args = new Bundle();
        args.putString("joke", type);
        args.putString("keyword", keyword);
        CollectGuWenFragment fragment = new CollectGuWenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private ShiWenAdapter adapter;


    @Override
    public void onLoadMoreRequested() {
        // Posted so that loadMore runs after the adapter's load-more callback has returned.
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
    protected void onToolbarInflated(View v) {

    }

    @Override
    protected void loadData() {
        type = getArguments().getString("joke");
        keyword = getArguments().getString("keyword");
        List<TuiJ_ShiW_M.TuiJianBean> tuiJianBeen = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // type also goes to the adapter, which receives whichever of the four lists matches it.
        adapter = new ShiWenAdapter(tuiJianBeen,getActivity(),type);
        lotteryNewview.setLayoutManager(linearLayoutManager);
        lotteryNewview.setAdapter(adapter);
        mSwipeRefresh.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, lotteryNewview);
        // Calls refreshData rather than fetchData, so the first request starts from a reset page
        // and its rows replace the empty list.
        refreshData();
    }

    @Override
    public void reloadContent() {
        // Repeats the request at the current page without resetting it, so a retry after a later
        // page's error appends its rows.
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

    private void fetchData() {

        Retrofit mRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("https://app.gushiwen.org/")
                .build();
        //subscribe()触发call
        ApiService  apiService = mRetrofit.create(ApiService.class);
        // Type "1" maps to getCollectedShiwen, "2" to getCollectedMingju and "3" to
        // getCollectedAuthor. Any other non-null value, such as "4", goes to getCollectedGuji.
        // Each call gets the same user id, page, pwd and fixed strings.
        Observable<TuiJ_ShiW_M> moviesObservable ;
        if(type.equals("1")){
            // loadUser must return a user here, because id and pwd are read straight off its
            // result, once each per request.
            moviesObservable = apiService.getCollectedShiwen(MyApplication.loadUser()
                    .id,String.valueOf(page),"t",MyApplication.loadUser().pwd,"gswapi");
        }else if(type.equals("2")){
            moviesObservable = apiService.getCollectedMingju(MyApplication.loadUser()
                    .id,String.valueOf(page),"t",MyApplication.loadUser().pwd,"gswapi");
        }else if(type.equals("3")){
            moviesObservable = apiService.getCollectedAuthor(MyApplication.loadUser()
                    .id,String.valueOf(page),"t",MyApplication.loadUser().pwd,"gswapi");
        }else{
            moviesObservable = apiService.getCollectedGuji(MyApplication.loadUser()
                    .id,String.valueOf(page),"t",MyApplication.loadUser().pwd,"gswapi");
        }

        subscriptions.add(moviesObservable
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<TuiJ_ShiW_M>() {
                              @Override
                              public void call(TuiJ_ShiW_M tuiJ_shiW_m) {
                              }
                          }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TuiJ_ShiW_M>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure switches the screen to its error state; reloadContent then
                        // repeats the request.
                        showError();
                    }

                    @Override
                    public void onNext(TuiJ_ShiW_M tuiJ_shiW_m) {
                        showContent();
                        onLoadSucceeded();

                        // maxPage is fixed at 1 on every response, whatever the kind.
                        maxPage = 1;
                        // This branch must match the one used for the request: type "2" reads
                        // mingjus, "3" reads authors, and any other non-"1" value reads books.
                        // Each replaces the rows on the first page and appends on later ones.
                        if(type.equals("1")){
                            if (isFirstPage()) {
                                adapter.setNewData(tuiJ_shiW_m.gushiwens);
                            } else {
                                adapter.addData(tuiJ_shiW_m.gushiwens);
                            }
                        }else if(type.equals("2")){
                            if (isFirstPage()) {
                                adapter.setNewData(tuiJ_shiW_m.mingjus);
                            } else {
                                adapter.addData(tuiJ_shiW_m.mingjus);
                            }
                        }else if(type.equals("3")){
                            maxPage = 1;
                            if (isFirstPage()) {
                                adapter.setNewData(tuiJ_shiW_m.authors);
                            } else {
                                adapter.addData(tuiJ_shiW_m.authors);
                            }
                        }else{
                            if (isFirstPage()) {
                                adapter.setNewData(tuiJ_shiW_m.books);
                            } else {
                                adapter.addData(tuiJ_shiW_m.books);
                            }
                        }

                        // The page advances only after the rows are applied, so the next fetchData
                        // sends the following page number.
                        nextPage();
                    }
                }));
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    private void refreshData() {
        // Resetting first makes the next response take the setNewData branch.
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

    /**
     * Stops the pull-to-refresh spinner and tells the adapter the load-more round has finished.
     */
    private void onLoadSucceeded() {
        mSwipeRefresh.setRefreshing(false);
        adapter.loadMoreComplete();
    }
}
