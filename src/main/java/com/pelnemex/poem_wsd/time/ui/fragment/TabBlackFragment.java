/*
 * Shows one paged list for the category code passed to newInstance, fetched from a web API with
 * Retrofit and RxJava. loadData reads the code and builds both adapters. It attaches
 * ShiWenLikeAdapter for "4" and PoemActionAdapter otherwise, adds a header of filter menus and
 * starts the first refresh. A pull to refresh or a call to applyFilter resets paging and fetches
 * again, while reaching the list end goes through onLoadMoreRequested to loadMore. Each fetch
 * reads the current filter fields and the base class's paging state, and its result replaces or
 * extends the attached adapter's data.
 */
package com.pelnemex.poem_wsd.time.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.adapter.list.HeadAdapter;
import com.pelnemex.poem_wsd.time.adapter.list.PoemActionAdapter;
import com.pelnemex.poem_wsd.time.adapter.list.ShiWenLikeAdapter;
import com.pelnemex.poem_wsd.time.api.ApiService;
import com.pelnemex.poem_wsd.time.model.gushiw.GuWenMenu;
import com.pelnemex.poem_wsd.time.model.gushiw.TuiJ_ShiW_M;
import com.pelnemex.poem_wsd.time.utlis.PoemMenuFactory;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Registered as the swipe refresh listener and as the load-more listener of both adapters, so a
 * pull lands in onRefresh and an end-of-list request lands in onLoadMoreRequested.
 */
public class TabBlackFragment extends BaseStateFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Category code read from the "joke" argument in loadData; it picks the endpoint, the header
     * menus and which response list is shown. A null code would make the first equals call throw,
     * and a code outside "1" to "5" is treated like "5" for the request and the header.
     */
    private String category;
    /**
     * Both adapters are created for every category, but only one is set on poemRecycler;
     * finishRefreshing, loadMore and initHeader choose the same one with the "4" test, so all
     * these choices must stay in step.
     */
    private PoemActionAdapter poemAdapter;
    private ShiWenLikeAdapter quoteAdapter;
    private HeadAdapter menuAdapter;
    /**
     * Set by initView; onDestroyView unbinds it, so each view must have gone through initView
     * first.
     */
    Unbinder viewUnbinder;

    @BindView(R.id.lottery_black)
    RecyclerView poemRecycler;
    /**
     * initData refreshes only while this is true and the page is visible, then clears it so that
     * refresh happens once.
     */
    private boolean pendingRefresh;

    @BindView(R.id.laicai_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    /**
     * Stores the code under "joke", the key loadData reads back.
     */
    public static TabBlackFragment newInstance(String causeTag) {
        Bundle args = new Bundle();
        args.putString("joke", causeTag);
        TabBlackFragment fragment = new TabBlackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the header's menu list from PoemMenuFactory by category and adds it to the attached
     * list adapter; "1" gets an empty menu list. HeadAdapter receives this fragment. The method
     * must run after loadData has created both adapters, since it calls addHeaderView on one of
     * them.
     */
    private void initHeader() {
        ArrayList<GuWenMenu> menus = new ArrayList<>();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_head_xml, null);
        RecyclerView recyclerView = view.findViewById(R.id.gs_type);
        menuAdapter = new HeadAdapter(menus, getActivity(), this);
        if (!category.equals("1")) {
            if (category.equals("2")) {
                menuAdapter.addData(PoemMenuFactory.getPoemMenus());
            } else if (category.equals("3")) {
                menuAdapter.addData(PoemMenuFactory.getDynastyMenus());
            } else if (category.equals("4")) {
                menuAdapter.addData(PoemMenuFactory.getThemeMenus());
            } else {
                menuAdapter.addData(PoemMenuFactory.getClassicMenus());
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(menuAdapter);
        if (category.equals("4")) {
            quoteAdapter.addHeaderView(view);
        } else {
            poemAdapter.addHeaderView(view);
        }


    }

    /**
     * Builds a Retrofit client on each call and sends one request for the current page number as a
     * string. The reply is handled on the main thread, where onNext updates the attached adapter
     * and advances the page and onError shows the error state. The subscription is kept in the
     * base class's subscriptions.
     */
    private void fetchData() {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).baseUrl("http://app.gushiwen.org/").build();
        ApiService apiService = retrofit.create(ApiService.class);
        // each category has its own endpoint and filter parameters
        subscriptions.add((category.equals("1") ? apiService.getTopList(String.valueOf(page), "gswapi")
                : category.equals("2") ? apiService.getShiwen("", String.valueOf(page), "", "gswapi", typeFilter, authorFilter, dynastyFilter)
                : category.equals("3") ? apiService.getAuthor(String.valueOf(page), authorDynastyFilter, "", "", "gswapi")
                : category.equals("4") ? apiService.getMingju(String.valueOf(page), themeFilter, "", "", "", "gswapi")
                : apiService.getGuwen(String.valueOf(page), "", "", sectorFilter, "gswapi"))
                .subscribeOn(Schedulers.newThread()).observeOn(Schedulers.io()).doOnNext(new Action1<TuiJ_ShiW_M>() {
            @Override
            public void call(TuiJ_ShiW_M tuiJ_shiW_m) {

            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TuiJ_ShiW_M>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showError();
            }

            @Override
            public void onNext(TuiJ_ShiW_M tuiJ_shiW_m) {
                // The content state, the swipe spinner and the load-more footer are all reset
                // before the new rows are added.
                showContent();
                finishRefreshing();
                maxPage = 200;
                // the first page replaces the list, later pages are appended
                if(category.equals("3")){
                    if (isFirstPage()) {
                        poemAdapter.setNewData(tuiJ_shiW_m.authors);
                    } else {
                        poemAdapter.addData(tuiJ_shiW_m.authors);
                    }
                }
                else if(category.equals("4")){
                    if (isFirstPage()) {
                        quoteAdapter.setNewData(tuiJ_shiW_m.mingjus);
                    } else {
                        quoteAdapter.addData(tuiJ_shiW_m.mingjus);
                    }
                }else if(category.equals("5")){
                    if (isFirstPage()) {
                        poemAdapter.setNewData(tuiJ_shiW_m.books);
                    } else {
                        poemAdapter.addData(tuiJ_shiW_m.books);
                    }
                }else {
                    if (isFirstPage()) {
                        poemAdapter.setNewData(tuiJ_shiW_m.gushiwens);
                    } else {
                        poemAdapter.addData(tuiJ_shiW_m.gushiwens);
                    }
                }
                // The page advances only after the adapter update, so the isFirstPage checks above
                // see the page this response was fetched for.
                nextPage();
            }
        }));
    }

    /**
     * Paging is reset before the fetch so the reply takes the isFirstPage branch and replaces the
     * list instead of appending to it.
     */
    private void refresh() {
        resetPage();
        fetchData();
    }

    /**
     * Runs on every successful response, whether it came from a pull, a filter change or a
     * load-more.
     */
    private void finishRefreshing() {
        mSwipeRefresh.setRefreshing(false);
        (category.equals("4") ? quoteAdapter : poemAdapter).loadMoreComplete();
    }

    /**
     * Fetches another page while hasMorePages allows it; otherwise it marks the attached adapter's
     * load-more as ended so the footer stops asking.
     */
    private void loadMore() {
        if (hasMorePages()) {
            fetchData();
        } else {
            (category.equals("4") ? quoteAdapter : poemAdapter).loadMoreEnd();
        }
    }

    @Override
    protected void initData() {
        if (pendingRefresh && isVisibleToUser) {
            pendingRefresh = false;
            onRefresh();
        }
    }

    @Override
    protected void onToolbarInflated(View view) {

    }

    @Override
    protected void initView(View v) {
        // ButterKnife fills poemRecycler and mSwipeRefresh here, and loadData depends on both.
        showContent();
        viewUnbinder = ButterKnife.bind(this, v);
    }

    /**
     * Filter values sent with each request, all null until applyFilter sets them: the first three
     * go to getShiwen ("2"), authorDynastyFilter to getAuthor ("3"), themeFilter to getMingju
     * ("4") and sectorFilter to getGuwen.
     */
    private String typeFilter;
    private String authorFilter;
    private String dynastyFilter;
    private String authorDynastyFilter;
    private String themeFilter;
    private String sectorFilter;

    /**
     * Records one menu choice and refetches from the first page. The "类型", "作者" and "朝代" filters
     * exclude each other; choosing an author, for example, blanks typeFilter and dynastyFilter, so
     * the request carries only the author. The other menus set their own field alone. The "经部",
     * "史部" and "子部" menus share sectorFilter, so the latest choice wins. An unknown menu name
     * changes no field but still triggers a refresh.
     */
    public void applyFilter(String menu, String choice) {


        switch (menu) {
            case "类型":
                typeFilter = choice;
                authorFilter = "";
                dynastyFilter = "";
                break;

            case "作者":
                authorFilter = choice;
                typeFilter = "";
                dynastyFilter = "";
                break;
            case "朝代":
                dynastyFilter = choice;
                typeFilter = "";
                authorFilter = "";
                break;
            case "作者朝代":
                authorDynastyFilter = choice;
                break;
            case "主题":
                themeFilter = choice;
                break;
            case "经部":
                sectorFilter = choice;
                break;
            case "史部":
                sectorFilter = choice;
                break;
            case "子部":
                sectorFilter = choice;
                break;
        }
        refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lottery_tabblack;
    }

    @Override
    protected int getToolbarLayoutId() {
        return -1;
    }

    /**
     * Order matters here: the category must be read before the adapters are built with it,
     * initHeader needs those adapters, and refresh runs last so the listeners are in place before
     * any reply arrives.
     */
    @Override
    protected void loadData() {
        category = getArguments().getString("joke");
        ArrayList<TuiJ_ShiW_M.TuiJianBean> poems = new ArrayList<>();
        ArrayList<TuiJ_ShiW_M.TuiJianBean> quotes = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        poemAdapter = new PoemActionAdapter(poems, getActivity(), category);
        quoteAdapter = new ShiWenLikeAdapter(quotes, getActivity(), category);
        poemRecycler.setLayoutManager(layoutManager);
        if (category.equals("4")) {
            poemRecycler.setAdapter(quoteAdapter);
        } else {
            poemRecycler.setAdapter(poemAdapter);
        }
        poemRecycler.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        initHeader();
        mSwipeRefresh.setOnRefreshListener(this);
        poemAdapter.setOnLoadMoreListener(this, poemRecycler);
        quoteAdapter.setOnLoadMoreListener(this, poemRecycler);
        refresh();
    }

    /**
     * Fetches the current page again without resetting paging, keeping the filters and the rows
     * already shown.
     */
    @Override
    public void reloadContent() {
        fetchData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewUnbinder.unbind();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    /**
     * Posting delays loadMore until the current callback has returned, so the fetch does not start
     * inside the adapter's own load-more call.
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
}
