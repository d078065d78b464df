/*
 * Shows a football news page in a WebView under a title bar with search and menu buttons. initView
 * picks the content or error state from network availability, binds the views and wires the title
 * bar. loadData then loads a fixed home page through loadUrl, which stores the address and
 * configures the WebView before loading it. url is the only state passed from loadUrl to
 * setupWebView.
 */
package com.pelnemex.poem_wsd.time.ui.fragment.mainFrag;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.ui.activity.SearchActivity;
import com.pelnemex.poem_wsd.time.ui.fragment.BaseStateFragment;
import com.pelnemex.poem_wsd.time.utlis.CheckUtil;
import com.pelnemex.poem_wsd.time.utlis.LotteryPopup;
import com.pelnemex.poem_wsd.time.widget.HtmlWebViewClient;

public class HomeBallFragment extends BaseStateFragment implements View.OnClickListener {
    @BindView(R.id.home_webview)
    WebView contentWebView;
    @BindView(R.id.left_menu)
    ImageView leftMenu;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.actionbar_search)
    FrameLayout actionbarSearch;
    @BindView(R.id.actionbar)
    RelativeLayout actionbar;
    /**
     * Address that setupWebView loads; loadUrl sets it just before.
     */
    String url;

    public static HomeBallFragment newInstance() {
        return new HomeBallFragment();
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        if (CheckUtil.isNetworkAvailable(getActivity())) {
            showContent();
        } else {
            showError();
        }
        // Stores the binding in the inherited unbinder field.
        unbinder = ButterKnife.bind(this, view);
        setTitleBar(view, "足球资讯");

    }

    public void setTitleBar(View view, String title) {
        barTitle.setText(title);
        actionbarSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.newIntent(getActivity()));
            }
        });
        leftMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LotteryPopup popup = new LotteryPopup(getActivity());
                popup.show(actionbar);
            }
        });
    }

    /**
     * Any caller can load another page this way, and the WebView settings are applied again on
     * each call.
     */
    public void loadUrl(String url) {
        this.url = url;
        setupWebView();
    }

    private void loadHomePage() {
        loadUrl("http://info.3g.qq.com/g/channel_home.htm?chId=sports_nch");
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setupWebView() {
        // Turns on JavaScript, DOM storage and the database API so script-driven pages work,
        // allows file access and the app cache, and lets wide pages scale to fit through the wide
        // viewport and overview mode.
        WebSettings settings = contentWebView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setJavaScriptEnabled(true);//允许JS执行
        //实现网页自适应
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //使用localStorage则必须打开
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(settings.LOAD_DEFAULT);

        //请求焦点
        contentWebView.requestFocus();
        contentWebView.requestFocusFromTouch();
        contentWebView.setWebChromeClient(new ChromeClient());
        // 0 is a fully transparent color, so the layout behind the WebView shows through until the
        // page paints.
        contentWebView.setBackgroundColor(0);
        contentWebView.loadUrl(url);
        contentWebView.setWebViewClient(new HtmlWebViewClient(getActivity()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_ball1;
    }

    @Override
    protected void onToolbarInflated(View view) {

    }

    @Override
    protected void loadData() {
        // The page is loaded only from here. reloadContent leaves it as it is.
        loadHomePage();
    }

    @Override
    public void reloadContent() {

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
    public void onResume() {
        super.onResume();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Keeps the default progress handling and answers file chooser requests itself.
     */
    private class ChromeClient extends WebChromeClient {
        public ChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView the chooser request is handled; filePathCallback is
            // never called here, so no file ever reaches the page.
            return true;
        }
    }
}
