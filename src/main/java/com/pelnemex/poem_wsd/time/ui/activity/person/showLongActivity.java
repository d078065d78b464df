/*
 * Shows one of four roadmap lists in a RecyclerView, chosen by the type extra: "longhu", "big",
 * "single", or any other value, which falls back to the sum roadmap. onToolbarReady reads type and
 * sets the matching title. initData then calls initRoadmap, which attaches the adapter, builds the
 * shared api client and starts the matching request. Each load method replaces the whole list with
 * the response's items, or puts the screen into its error state on failure.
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
import com.pelnemex.poem_wsd.time.adapter.LongHuAdapter;
import com.pelnemex.poem_wsd.time.api.ApiService;
import com.pelnemex.poem_wsd.time.model.LongData;
import com.pelnemex.poem_wsd.time.ui.activity.BaseLoadingActivity;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class showLongActivity extends BaseLoadingActivity {

    @BindView(R.id.show_long)
    RecyclerView showLong;
    /**
     * Filled wholesale by each response; this screen has no paging.
     */
    private LongHuAdapter adapter;
    /**
     * Shared by the four load methods; set in initRoadmap and again in reloadContent, and it must
     * be set before any load method runs.
     */
    ApiService api;
    /**
     * Assigned only in onToolbarReady, so that must run before initData or reloadContent, which
     * both compare against it.
     */
    private String type;

    /**
     * type must not be null, because onToolbarReady, initRoadmap and reloadContent all call
     * type.equals on it.
     */
    public static Intent newIntent(Context context, String type) {
        // The type is the only extra; onToolbarReady reads it back under the same key.
        IntentHelper.IntentBuilder builder = new IntentHelper.IntentBuilder();
        return builder.setTarget(context, showLongActivity.class)
                .withString("type",type)
                .build();
    }

    /**
     * The adapter is attached before the request starts, so onNext always has one to fill.
     */
    private void initRoadmap(){
        adapter=new LongHuAdapter(new ArrayList<>(),this);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        showLong.setLayoutManager(manager);
        showLong.setAdapter(adapter);
        api = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://m.1396mp.com/")
                .build()
                .create(ApiService.class);
        // Compared in this order; any value other than the three named ones lands on loadSum.
        if (type.equals("longhu")){
            loadLonghu();
        }else if (type.equals("big")){
            loadBig();
        }else if (type.equals("single")){
            loadSingle();
        }else
            loadSum();
    }

    /**
     * Requests the longhu roadmap with the argument "3000" on a new thread; the result is
     * delivered on the main thread, where onNext can touch the adapter.
     */
    private void loadLonghu(){
        api.getLongHuRoadmap("3000")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<LongData>() {
                    @Override
                    public void call(LongData longData) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LongData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only switches to the error state; the list keeps whatever it
                        // showed before.
                        showError();
                    }

                    @Override
                    public void onNext(LongData longData) {
                        showContent();
                        // setNewData replaces the rows rather than appending, so repeating a load
                        // never duplicates them.
                        adapter.setNewData(longData.items);
                    }
                });
    }
    /**
     * Same chain as loadLonghu, against the big-or-small roadmap endpoint.
     */
    private void loadBig(){
        api.getBigOrSmallRoadmap("3000")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<LongData>() {
                    @Override
                    public void call(LongData longData) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LongData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError();

                    }

                    @Override
                    public void onNext(LongData longData) {
                        showContent();
                        adapter.setNewData(longData.items);
                    }
                });
    }
    /**
     * Same chain as loadLonghu, against the odd-even roadmap endpoint.
     */
    private void loadSingle(){
        api.getOddEvenRoadmap("3000")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<LongData>() {
                    @Override
                    public void call(LongData longData) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LongData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError();
                    }

                    @Override
                    public void onNext(LongData longData) {
                        showContent();
                        adapter.setNewData(longData.items);
                    }
                });
    }
    /**
     * Same chain as loadLonghu, against the sum roadmap endpoint; also reached for any type not
     * matched by name.
     */
    private void loadSum() {
        api.getSumRoadmap("3000")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<LongData>() {
                    @Override
                    public void call(LongData longData) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LongData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError();

                    }

                    @Override
                    public void onNext(LongData longData) {
                        showContent();
                        adapter.setNewData(longData.items);
                    }
                });
    }



    /**
     * Rebuilds api and then repeats the type mapping from initRoadmap. Keep both chains in step when
     * adding or renaming a type.
     */
    @Override
    protected void reloadContent() {
        // The adapter from initRoadmap is reused, so it must already exist; the new response
        // replaces its rows.
        api = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://m.1396mp.com/")
                .build()
                .create(ApiService.class);
        if (type.equals("longhu")){
            loadLonghu();
        }else if (type.equals("big")){
            loadBig();
        }else if (type.equals("single")){
            loadSingle();
        }else
            loadSum();
    }

    @Override
    protected void initData() {
        // All setup and the first request happen in initRoadmap, which relies on type already
        // being read by onToolbarReady.
        initRoadmap();

    }

    @Override
    protected void initViews() {
        // initRoadmap uses showLong, so binding must happen before initData.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_show_long;
    }

    @Override
    protected void onToolbarReady() {
        // type is read here rather than in initData; a missing extra leaves it null and the equals
        // call below throws.
        type=getIntent().getStringExtra("type");
        // Titles follow the same order and fallback as initRoadmap, so an unknown type gets the
        // sum title along with the sum data.
        if (type.equals("longhu")){
            initToolbar("龙虎路珠");
        }else if (type.equals("big")){
            initToolbar("大小路珠");
        }else if (type.equals("single")){
            initToolbar("单双路珠");
        }else
            initToolbar("总和路珠");

    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.toolbar_title;

    }
}
