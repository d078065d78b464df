/*
 * Loads the whole hot and cold number table in one request and shows only the entry whose ball
 * matches this fragment's argument. loadData reads the ball, builds the adapter with it and calls
 * fetchData. The response is handled on the main thread, where a one-item list replaces the
 * adapter's data. reloadContent repeats the same request.
 */
package com.pelnemex.poem_wsd.time.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.adapter.ColdGoodsAdapter;
import com.pelnemex.poem_wsd.time.api.ApiService;
import com.pelnemex.poem_wsd.time.model.Caipiao;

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
 * Shows the hot and cold numbers entry for one ball, chosen by the "joke" argument. It has no
 * refresh control and loads once per loadData or reloadContent.
 */
public class NewColdFragment extends BaseStateFragment {

    /**
     * Set by ButterKnife.bind in initView and released in onDestroyView.
     */
    Unbinder viewUnbinder;
    @BindView(R.id.lottery_newview)
    RecyclerView lotteryNewview;
    /**
     * Compared with each item's ball field in onNext, so it must be non-null once loadData has
     * run.
     */
    private String ball;
    private ColdGoodsAdapter coldAdapter;

    /**
     * Stores the ball under "joke", the same key loadData reads.
     */
    public static NewColdFragment newInstance(String ball) {

        Bundle args = new Bundle();
        args.putString("joke", ball);
        NewColdFragment fragment = new NewColdFragment();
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
        viewUnbinder = ButterKnife.bind(this, view);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lottery_cold;
    }

    @Override
    protected void onToolbarInflated(View view) {

    }

    @Override
    protected void loadData() {
        ball = getArguments().getString("joke");
        List<Caipiao.BallLottory> caipiaoList = new ArrayList<>();//存放加载回来的数据
        // The adapter also receives the ball, and it stays empty until the matching entry arrives.
        coldAdapter = new ColdGoodsAdapter(caipiaoList, ball, getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        lotteryNewview.setLayoutManager(layoutManager);
        lotteryNewview.setAdapter(coldAdapter);
        fetchData();
    }

    @Override
    public void reloadContent() {

        fetchData();

    }

    private void fetchData() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://m.1396mp.com/")
                .build();
        ApiService service = retrofit.create(ApiService.class);
        // Asks for the same table whatever the ball is; the filtering happens in onNext.
        Observable<Caipiao> observable = service.getHotColdNumbers("3000", "0");
        // The request starts on a new thread and the empty doOnNext runs on io. The subscriber
        // runs on the main thread so it can update the adapter. The subscription is kept in the
        // inherited subscriptions collection.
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
                        // An error only switches to the error state; the adapter keeps whatever it
                        // showed before.
                        showError();
                    }

                    @Override
                    public void onNext(Caipiao caipiao) {
                        showContent();
                        // Each match replaces the adapter data, so with several matching items the
                        // last one wins, and with none the previous data stays.
                        for (int i = 0; i < caipiao.items.size(); i++) {
                            if (ball.equals(caipiao.items.get(i).ball)) {
                                List recents = new ArrayList<>();
                                recents.add(caipiao.items.get(i));
                                coldAdapter.setNewData(recents);
                            }
                        }
                    }
                }));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewUnbinder.unbind();
    }


}
