/*
 * Shows the balls drawn in each period for one lottery code, which is passed in as the fragment
 * argument under the key "joke". loadData reads the code, attaches a LineChartAdapter and requests
 * the number trend. The response becomes a list of BallLottory entries that go both to the adapter
 * as row data and to loadPoints. A failed request shows the error state, and reloadContent repeats
 * the request with the same code.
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
import com.pelnemex.poem_wsd.time.adapter.LineChartAdapter;
import com.pelnemex.poem_wsd.time.api.ApiService;
import com.pelnemex.poem_wsd.time.model.Caipiao;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class LineChartFragment extends BaseStateFragment {

    /**
     * Set in loadData and used by both the adapter and the request, so reloadContent depends on
     * loadData having run first.
     */
    private String lotteryCode;
    @BindView(R.id.lottery_newview)
    RecyclerView lotteryNewview;
    private LineChartAdapter lotteryAdapter;

    Unbinder viewUnbinder;

    /**
     * The key written here must match the one read in loadData; without the argument, lotteryCode
     * ends up null.
     */
    public static LineChartFragment newInstance(String joke) {
        Bundle args = new Bundle();
        args.putString("joke", joke);
        LineChartFragment fragment = new LineChartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lottery_cold;
    }

    @Override
    protected int getToolbarLayoutId() {
        return -1;
    }

    @Override
    protected void onToolbarInflated(View toolbar) {

    }

    @Override
    protected void initView(View view) {
        // The content state is shown right away, so an empty list stays visible until the request
        // returns.
        showContent();
        viewUnbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

        lotteryCode = getArguments().getString("joke");
        lotteryAdapter = new LineChartAdapter(new ArrayList<>(), lotteryCode);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        lotteryNewview.setLayoutManager(manager);
        lotteryNewview.setAdapter(lotteryAdapter);
        loadHistory();
    }

    @Override
    public void reloadContent() {
        loadHistory();
    }

    private void loadHistory() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://m.1396mo.com/")
                .build();
        ApiService apiService = retrofit.create(ApiService.class);

        // Sends the fixed "3000" value along with the lottery code; each reload adds another
        // subscription.
        subscriptions.add(apiService.getNumberTrend("3000", lotteryCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Caipiao>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request or parsing failure shows the error state, and retrying calls
                        // loadHistory again.
                        showError();
                    }

                    @Override
                    public void onNext(Caipiao caipiao) {
                        onResponse(caipiao);
                    }

                    // Copies period and ball from each item in response order, so an empty items
                    // list gives an empty adapter. The same list goes to setNewData and, cast to
                    // ArrayList, to loadPoints. The cast holds because the list was created as an
                    // ArrayList.
                    private void onResponse(Caipiao caipiao) {
                        showContent();
                        List<Caipiao.BallLottory> ballLottories = new ArrayList<>();
                        for (int i = 0; i < caipiao.items.size(); i++) {
                            ballLottories.add(new Caipiao.BallLottory(caipiao.items.get(i).period, caipiao.items.get(i).ball));
                        }
                        lotteryAdapter.setNewData(ballLottories);
                        lotteryAdapter.loadPoints((ArrayList<Caipiao.BallLottory>) ballLottories);
                        // Runs after loadPoints so the rows redraw using whatever loadPoints
                        // computed.
                        lotteryAdapter.notifyDataSetChanged();
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // After unbind, lotteryNewview is null until the view is created and bound again.
        super.onDestroyView();
        viewUnbinder.unbind();
    }
}
