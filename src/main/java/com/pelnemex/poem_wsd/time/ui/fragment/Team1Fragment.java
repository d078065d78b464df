/*
 * Shows one tab of a match screen, chosen by the title argument. "赛况" fills a RecyclerView with
 * statistics from a web API, "阵容" loads a lineup page for the match id into a WebView, and any
 * other title loads a team page for the team id. onCreate copies the arguments into fields and
 * initView binds the views. loadData then decides which of the two views is visible and starts the
 * request or the page load. The score adapter starts from the serialized data passed in, and
 * fetched statistics then replace its rows.
 */
package com.pelnemex.poem_wsd.time.ui.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.adapter.BallScoreAdapter;
import com.pelnemex.poem_wsd.time.api.ApiService;
import com.pelnemex.poem_wsd.time.model.BallScore;
import com.pelnemex.poem_wsd.time.widget.HtmlWebViewClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class Team1Fragment extends BaseStateFragment {

    /**
     * Chrome client for contentWebView; progress changes go straight to the default handling.
     */
    private class ChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            return true;
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
        }
    }

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Tab title from the arguments; loadData compares it with fixed strings, so it must not be
     * null.
     */
    private String title;

    @BindView(R.id.weview)
    WebView contentWebView;
    /**
     * The match id and team id are appended to the page URLs in loadData.
     */
    private String matchId;
    /**
     * Initial score data from the "data" argument, given to BallScoreAdapter before any request is
     * made.
     */
    private BallScore.BallScoreBean scoreData;
    private String teamId;
    /**
     * Packs the four values under the keys onCreate reads back; the bean is stored as a
     * Serializable.
     */
    public static Team1Fragment newInstance(String title, String matchid, String teamId, BallScore.BallScoreBean data) {
        Team1Fragment fragment = new Team1Fragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("matchid", matchid);
        args.putString("teamid", teamId);
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests match reports and, on the main thread, sets data.statistics on statisticsAdapter; a
     * failure shows the error state.
     */
    private void loadScore() {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).baseUrl("http://api.qiuduoduo.cn/").build();
        ApiService apiService = retrofit.create(ApiService.class);
        subscriptions.add(apiService.getMatchReports().subscribeOn(Schedulers.newThread()).observeOn(Schedulers.io()).doOnNext(new Action1<BallScore>() {
            @Override
            public void call(BallScore ballScore) {
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BallScore>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                showError();
            }

            @Override
            public void onNext(BallScore ballScore) {
                showContent();
                // Replaces the rows rather than appending, so a repeated fetch shows only the
                // latest statistics.
                statisticsAdapter.setNewData(ballScore.data.statistics);
            }
        }));
    }

    /**
     * Created only on the "赛况" branch of loadData, so on other tabs it stays null.
     */
    BallScoreAdapter statisticsAdapter;

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setupWebView() {
        WebSettings webSettings = this.contentWebView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(-1);
        this.contentWebView.requestFocus();
        this.contentWebView.requestFocusFromTouch();
        this.contentWebView.setWebChromeClient(new ChromeClient());
        this.contentWebView.setBackgroundColor(0);
        this.contentWebView.loadUrl(this.url);
        this.contentWebView.setWebViewClient(new HtmlWebViewClient(getActivity()));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
    }

    String url;
    /**
     * Each call reapplies all WebView settings and clients before loading the new address.
     */
    public void setUrl( String str) {
        this.url = str;
        setupWebView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team1;
    }

    @Override
    protected void onToolbarInflated(View view) {
    }

    /**
     * The content state is shown first on every branch, and exactly one of the two views stays
     * visible.
     */
    @Override
    public void loadData() {
        showContent();
        // 赛况
        if (this.title.equals("赛况")) {
            contentWebView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this.mRecyclerView.getContext()));
            statisticsAdapter = new BallScoreAdapter(getActivity(), (BallScore.BallScoreBean) this.scoreData);
            mRecyclerView.setAdapter(statisticsAdapter);
            // The score request starts once the adapter it fills is there, on each view of this tab.
            loadScore();
        }
        // 阵容
        else if(this.title.equals("阵容"))
        {
            contentWebView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            // The id is appended without encoding; a null id becomes the text "null" in the query.
            setUrl("https://api.qiuduoduo.cn/lineup.html?matchid=" + this.matchId);
        }
        else
        {
            contentWebView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            setUrl("https://api.qiuduoduo.cn/team_count.html?teamid=" + this.teamId);
        }
    }

    @Override
    public void reloadContent() {
    }

    @Override
    protected int getToolbarLayoutId() {
        return -1;
    }

    /**
     * Arguments are read before any view exists, so loadData can rely on title and the ids.
     * getArguments is non-null when the fragment is built through newInstance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        this.title = arguments.getString("title");
        this.matchId = arguments.getString("matchid");
        this.teamId = arguments.getString("teamid");
        this.scoreData = (BallScore.BallScoreBean) arguments.getSerializable("data");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
