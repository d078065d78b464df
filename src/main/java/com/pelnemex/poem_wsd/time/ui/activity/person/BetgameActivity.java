/*
 * Loads a list from a remote service and shows it in a vertical RecyclerView, switching the
 * inherited loading screen between its content and error states. The base class drives setup
 * through hooks. initViews binds the views, and initData creates an empty adapter, attaches it and
 * starts the first load. reloadContent runs the same load again. Each request is added to the
 * inherited subscriptions collection.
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
import com.pelnemex.poem_wsd.time.adapter.BetGameAdapter;
import com.pelnemex.poem_wsd.time.api.ApiService;
import com.pelnemex.poem_wsd.time.model.BetGameBean;
import com.pelnemex.poem_wsd.time.ui.activity.BaseLoadingActivity;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class BetgameActivity extends BaseLoadingActivity {

    public static Intent newIntent(Context context) {
        return new IntentHelper.IntentBuilder()
                .setTarget(context, BetgameActivity.class)
                .build();
    }
    @BindView(R.id.rv_tx)
    RecyclerView rvTx;
    private BetGameAdapter adapter;

    /**
     * Builds a new Retrofit client on every call and requests getBetGame with the fixed argument
     * "3000". On success the content state is shown and the adapter gets bean.items; on failure
     * the error state is shown.
     */
    private void loadData() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://m.1396mo.com/")
                .build();
        // Network work starts on a new thread, and the results reach the Subscriber on the main
        // thread, where view updates are allowed.
        subscriptions.add(retrofit.create(ApiService.class)
                .getBetGame("3000")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1() {
                    @Override
                    public void call(Object o) {
                        BetGameBean bean = (BetGameBean) o;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError();
                    }

                    @Override
                    public void onNext(Object o) {
                        BetGameBean bean = (BetGameBean) o;
                        showContent();
                        // The content is shown before the list is filled from the response's
                        // items.
                        adapter.setNewData(bean.items);

                    }
                }));
    }

    @Override
    protected void reloadContent() {
        // A reload repeats the whole request, including building a new client.
        loadData();
    }

    @Override
    protected void initData() {
        // The adapter starts with an empty list and must exist before loadData, because onNext
        // calls it.
        adapter = new BetGameAdapter(new ArrayList<>(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvTx.setLayoutManager(layoutManager);
        rvTx.setAdapter(adapter);
        loadData();
    }

    /**
     * initData reads rvTx, so it depends on this binding having run first.
     */
    @Override
    protected void initViews() {
        // Use ButterKnife
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_betgame;
    }

    @Override
    protected void onToolbarReady() {
        initToolbar("号码预测");
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.toolbar_title;
    }
}
