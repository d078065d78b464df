/*
 * Shows a paged list of rule entries with pull-to-refresh, fetched through Retrofit and RxJava
 * from one of two endpoints chosen by the int extra "rule" that newIntent sets. initData reads
 * that extra, attaches a RuleInfoAdapter to the RecyclerView and calls loadFirstPage, which resets
 * paging and calls loadData; later pages come through the adapter's load-more callback and
 * loadMore. Each response replaces the list on the first page or appends to it otherwise, stores
 * totalPage as the page limit and advances the page. Success and failure both stop the refresh
 * spinner and update the adapter's load-more state. The views that initData uses are bound in
 * initViews.
 */
package com.pelnemex.poem_wsd.time.ui.activity.setting;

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
import com.pelnemex.poem_wsd.time.adapter.lottery.RuleInfoAdapter;
import com.pelnemex.poem_wsd.time.api.ApiService;
import com.pelnemex.poem_wsd.time.model.NewRule;
import com.pelnemex.poem_wsd.time.ui.activity.BaseLoadingActivity;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 规则
 */

public class ExpertAndRuleActivity extends BaseLoadingActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Puts ruleType in the int extra "rule", which initData reads back with 0 as the default when
     * the extra is missing.
     */
    public static Intent newIntent(Context context, int ruleType) {
        return new IntentHelper.IntentBuilder()
                .setTarget(context, ExpertAndRuleActivity.class).withInt("rule",ruleType)
                .build();
    }
    /**
     * Created in initData; every load callback writes to it, so loadData must not run before
     * initData.
     */
    RuleInfoAdapter ruleAdapter;

    private int ruleType;



    @BindView(R.id.rule_recycler)
    RecyclerView mRuleRecycler;
    @BindView(R.id.rule_refresh)
    SwipeRefreshLayout mSwipeRefresh;


    /**
     * Builds a new Retrofit client on every call and sends currentPage as a string, so resetPage
     * and nextPage in the callers decide which page is requested.
     */
    private void loadData() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://m.zhcw.com/")
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        // ruleType 1 loads the policy list, anything else the expert recommendations
        (ruleType == 1
                ? apiService.getNewRuleList("8021", "20", "300210", String.valueOf(currentPage), "2", "test", "3")
                : apiService.getNewRuleListByLottery("FC_SSQ", "8050", "20", "300502", String.valueOf(currentPage), "2", "test", "3"))
                .subscribeOn(Schedulers.newThread()).observeOn(Schedulers.io())
                .doOnNext(new Action1() {
                    @Override
                    public void call(Object o) {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe( new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The page is not advanced here, so the next load-more request asks for
                        // the same page again.
                        showError();
                        onLoadFailed();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleRule(o);
                    }

                    // isFirstPage must be checked before nextPage: if the page advanced first, a
                    // refresh would append its first page to the old list instead of replacing it.
                    // For example, after a refresh the first response replaces the list and the
                    // page moves to the next one, and every later response is appended. maxPage is
                    // overwritten from each response.
                    private void handleRule(Object o) {
                        NewRule rule = (NewRule) o;
                        showContent();
                        onLoadSucceeded();
                        maxPage = rule.totalPage;
                        if (isFirstPage()) {
                            ruleAdapter.setNewData(rule.dataList);
                        } else {
                            ruleAdapter.addData(rule.dataList);
                        }
                        nextPage();
                    }
                });

    }

    /**
     * This runs on the first load and on every pull-to-refresh, so paging restarts from page one and
     * the title is set again each time.
     */
    private void loadFirstPage() {

        resetPage();
        if (ruleType == 1)
            initToolbar("相关政策");
        else
            initToolbar("专家推荐");

        loadData();

    }


    /**
     * Stops the pull-to-refresh spinner and marks the adapter's load-more as failed, so the user
     * can trigger the same page again.
     */
    private void onLoadFailed() {
        mSwipeRefresh.setRefreshing(false);
        ruleAdapter.loadMoreFail();
    }

    /**
     * Stops the spinner and ends the adapter's current load-more state, so it can ask for another
     * page.
     */
    private void onLoadSucceeded() {
        mSwipeRefresh.setRefreshing(false);
        ruleAdapter.loadMoreComplete();
    }

    @Override
    protected void reloadContent() {

    }


    @Override
    protected void initData() {
        // Must be read before loadFirstPage, which chooses both the title and the API call from
        // ruleType.
        ruleType = getIntent().getIntExtra("rule", 0);
        ruleAdapter = new RuleInfoAdapter(this,new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRuleRecycler.setLayoutManager(manager);
        mRuleRecycler.setAdapter(ruleAdapter);
        loadFirstPage();
        // The listeners are attached after the first load has started, so neither callback can
        // fire before the adapter and the first request exist.
        mSwipeRefresh.setOnRefreshListener(this);
        ruleAdapter.setOnLoadMoreListener(this, mRuleRecycler);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_expert_and_rule;
    }

    @Override
    protected void onToolbarReady() {

        // loadFirstPage sets the title again from ruleType.
        initToolbar("专家推荐");
    }




    @Override
    protected int getToolbarLayoutId() {
        return R.layout.toolbar_title;
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    /**
     * hasMorePages checks against the maxPage stored from the last response; once no pages are
     * left, loadMoreEnd tells the adapter the list has ended.
     */
    private void loadMore() {
        if (hasMorePages())
            loadData();
        else
            ruleAdapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreRequested() {
        // Posting defers loadMore to the view's message queue instead of running it inside the
        // current callback.
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                loadMore();
            }
        });
    }
}
