/*
 * Shows a news list with pull-to-refresh and load-more paging. initView binds the views, chooses
 * the content or error state from a connectivity check and sets up the title bar. loadData then
 * builds the empty adapter and list and starts the first fetch. Refresh, load-more and reload all
 * end in loadNews, which runs the request off the main thread; on the main thread it then replaces
 * or appends list data and resets the spinner and the load-more footer. The paging state page and
 * maxPage and the helpers resetPage, hasMorePages and nextPage are inherited.
 */
package com.pelnemex.poem_wsd.time.ui.fragment.mainFrag;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.adapter.NewsAdapter;
import com.pelnemex.poem_wsd.time.api.ApiService;
import com.pelnemex.poem_wsd.time.model.NewsInfo;
import com.pelnemex.poem_wsd.time.ui.activity.SearchActivity;
import com.pelnemex.poem_wsd.time.ui.fragment.BaseStateFragment;
import com.pelnemex.poem_wsd.time.utlis.CheckUtil;
import com.pelnemex.poem_wsd.time.utlis.DensityUtil;
import com.pelnemex.poem_wsd.time.widget.DividerDecoration;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class InfoCaiFragment extends BaseStateFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    int pageNo = 1;
    @BindView(R.id.actionbar)
    RelativeLayout actionbar;
    @BindView(R.id.actionbar_search)
    FrameLayout actionbarSearch;
    @BindView(R.id.bar_title)
    TextView barTitle;


    @BindView(R.id.base_error)
    LinearLayout baseError;
    @BindView(R.id.base_error_btn)
    Button baseErrorBtn;
    @BindView(R.id.base_error_image)
    ImageView baseErrorImage;


    @BindView(R.id.expo_swipe_refresh)
    FrameLayout expoSwipeRefresh;

    @BindView(R.id.open_newview)
    RecyclerView caiNewview;
    private NewsAdapter newsAdapter;
    @BindView(R.id.left_menu)
    ImageView leftMenu;

    @BindView(R.id.laicai_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    public static InfoCaiFragment newInstance() {

        return new InfoCaiFragment();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        // The initial state depends only on connectivity at this point; each later load result
        // switches it again through showContent or showError.
        if (CheckUtil.isNetworkConnected(getActivity())) {
            showContent();
        } else {
            showError();
        }
        setupTitleBar(rootView, "资讯");
        // This runs after setupTitleBar, so the search entry made visible there ends up hidden,
        // along with the left menu.
        leftMenu.setVisibility(View.GONE);
        actionbarSearch.setVisibility(View.GONE);
    }

    public void setupTitleBar(View rootView, String title) {
        barTitle.setText(title);
        actionbarSearch.setVisibility(View.VISIBLE);
        actionbarSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.newIntent(getActivity()));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.info_cai_fragment;

    }

    @Override
    protected void onToolbarInflated(View rootView) {

    }

    @Override
    protected void loadData() {
        //新闻适配
        newsAdapter = new NewsAdapter(getActivity(), new ArrayList<>());

        // The list stays empty until the first loadNews call succeeds.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        caiNewview.addItemDecoration(new DividerDecoration(0, 0, 0, DensityUtil.dpToPx(10)));
        caiNewview.setLayoutManager(linearLayoutManager);
        caiNewview.setAdapter(newsAdapter);
        // A pull gesture goes to onRefresh and reaching the list end goes to onLoadMoreRequested;
        // the adapter is given the RecyclerView so it can watch its scrolling.
        mSwipeRefresh.setOnRefreshListener(this);
        newsAdapter.setOnLoadMoreListener(this, caiNewview);
        refreshData();
    }

    @Override
    public void reloadContent() {
        // A retry after an error refetches the first list with type 0, but unlike refreshData it
        // does not reset paging.
        loadNews(0);
    }

    @Override
    protected int getToolbarLayoutId() {
        return -1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
    }
    /**
     * 刷新数据
     */
    private void refreshData() {

        resetPage();
        loadNews(0);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // When there are no more pages, the footer shows its end state and no request is made;
        // otherwise type 1 appends the next page.
        if (hasMorePages()) {
            loadNews(1);
        } else {
            newsAdapter.loadMoreEnd();

        }
    }

    /**
     * type 1 appends the next page, any other type loads the first list
     */
    private void loadNews(final int type) {
        // A new client is built on each call; the RxJava adapter makes the service methods return
        // an Observable.
        ApiService apiService = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://api.jisuapi.com/")
                .build()
                .create(ApiService.class);
        // Type 1 asks getNews for 20 items at offset (page - 1) * 20, so page 2 gives "20"; any
        // other type calls searchNews for 20 items. The subscription is kept in the inherited
        // subscriptions collection.
        subscriptions.add((type == 1 ? apiService.getNews("YOUR_JISUAPI_APPKEY", "NBA", "20", String.valueOf((page - 1) * 20))
                : apiService.searchNews("YOUR_JISUAPI_APPKEY", "彩票", "20"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<NewsInfo>() {
                    @Override
                    public void call(NewsInfo newsInfo) {


                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewsInfo>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure it shows the error state, stops the spinner and marks the
                        // load-more footer as failed.
                        showError();
                        onLoadFailed();
                    }

                    @Override
                    public void onNext(NewsInfo newsInfo) {
                        // This runs on the main thread because of the last observeOn, so views may
                        // be changed here.
                        showContent();
                        onLoadSucceeded();
                        // maxPage is set to 2 on every success, whatever the response holds.
                        maxPage = 2;
                        if (type == 1) {
                            // The page advances only after data has arrived, so a failed append
                            // leaves page unchanged and the next load-more requests the same
                            // offset.
                            newsAdapter.addData(newsInfo.result.list);
                            nextPage();
                        } else {
                            newsAdapter.setNewData(newsInfo.result.list);
                        }
                    }
                }));


    }
    //加载成功
    private void onLoadSucceeded() {
        // Stops the spinner and ends the adapter's loading state so that another load-more can be
        // requested.
        mSwipeRefresh.setRefreshing(false);
        newsAdapter.loadMoreComplete();
    }
    //加载失败
    private void onLoadFailed() {
        mSwipeRefresh.setRefreshing(false);
        newsAdapter.loadMoreFail();
    }

    /**
     * 加载数据
     */


    @Override
    public void onLoadMoreRequested() {
        // loadMore is posted to the swipe layout's queue instead of running inside the adapter's
        // callback, so it executes later on the main thread.
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                loadMore();
            }
        });
    }
}
