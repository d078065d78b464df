/*
 * Shows a web page like InfoActivity, but can swap the WebView for a detail panel with an image
 * and text taken from the page. Callers build the intent with newIntent. initFromIntent reads its
 * extras (title, url, img_url, is_show) after ButterKnife has bound infoImg, infoTv and
 * infoDetailLayout. initWebView configures and loads the WebView, passes the view and the panel to
 * HtmlWebViewClient, and uses showImage to choose which one is visible. The bridge method showHtml
 * collects the text of the page's paragraph tags into htmlText. When the panel is in use, it shows
 * only the CJK characters of that text in infoTv.
 */
package com.pelnemex.poem_wsd.time.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.pelnemex.poem_wsd.IntentHelper;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.model.AppDownload;
import com.pelnemex.poem_wsd.time.service.UpdateService;
import com.pelnemex.poem_wsd.time.utlis.CheckUtil;
import com.pelnemex.poem_wsd.time.utlis.Logger;
import com.pelnemex.poem_wsd.time.widget.HtmlWebViewClient;
import com.pelnemex.poem_wsd.time.widget.SmartImageView;

import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InfoNoPageTitleActivity extends BaseActivity implements DownloadListener {


    private boolean javaScriptEnabled = true;
    private String url;
    private WebView webView;
    private ValueCallback<Uri[]> fileCallback;
    private ProgressBar progressBar;
    /**
     * Filled by ButterKnife.bind in onCreate. Package-private because the binding class assigns
     * them directly.
     */
    @BindView(R.id.info_img)
    SmartImageView infoImg;
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.info_detail_layout)
    LinearLayout infoDetailLayout;
    /**
     * Last text that showHtml gathered from the page's <p> elements; written on the JavaScript
     * bridge thread.
     */
    public String htmlText;
    private String imageUrl;
    /**
     * From the is_show extra, default false. When true, the detail panel replaces the WebView and
     * showHtml fills infoTv.
     */
    private boolean showImage;

    /**
     * Adds only title and url, so showImage stays false and the WebView is shown.
     */
    public static Intent newIntent(Context context, String pageTitle, String url) {
        return new IntentHelper.IntentBuilder()
                .setTarget(context, InfoNoPageTitleActivity.class)
                .withString("title", pageTitle)
                .withString("url", url).build();
    }

    /**
     * showImage travels as a Serializable Boolean; initFromIntent reads it back with getBoolean,
     * defaulting to false.
     */
    public static Intent newIntent(Context context, String pageTitle, String url,String imageUrl,Boolean showImage) {
        return new IntentHelper.IntentBuilder()
                .setTarget(context, InfoNoPageTitleActivity.class)
                .withString("title", pageTitle)
                .withString("url", url)
                .withString("img_url", imageUrl)
                .withSerializable("is_show", showImage)
                .build();
    }
    /**
     * Percent-decodes with UTF-8. Null input or a decoding failure gives null.
     */
    public static String decodeUrl(String s) {
        String decoded = null;
        if (s != null) {
            try {
                decoded = URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return decoded;
    }

    private void initFromIntent() {
        String pageTitle;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pageTitle = bundle.getString("title");
            url = bundle.getString("url");
            imageUrl = bundle.getString("img_url");
            // Missing img_url or is_show extras leave imageUrl null and showImage false.
            showImage = bundle.getBoolean("is_show",false);
            javaScriptEnabled = bundle.getBoolean("isJavaScript", true);
            Logger.error(pageTitle + " " + url);
            webView = findViewById(R.id.info_infoWebView);
            progressBar = findViewById(R.id.info_webViewProgressBar);
            // initWebView uses infoDetailLayout and infoImg, so ButterKnife.bind must have run
            // first.
            initWebView();
            setToolbarTitle(pageTitle);
        }
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        webView.addJavascriptInterface(new JsBridge(), "AndroidWebView");

        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptEnabled(javaScriptEnabled);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        String dir = hostContext.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dir);
        String cacheDirPath = hostContext.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        // Always prefers cached copies and falls back to the network only when nothing is cached;
        // there is no online check here.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setLoadWithOverviewMode(false);
        webView.requestFocus();
        webView.requestFocusFromTouch();
        webView.setWebChromeClient(new ChromeClient());
        webView.setDownloadListener(this);
        webView.loadUrl(url);
        // 通过WebView交互
        webView.setWebViewClient(new HtmlWebViewClient(this,webView,infoDetailLayout));

        // The page is loaded either way; showImage only decides which view is visible, and the
        // panel's image comes from img_url.
        if (showImage){
            webView.setVisibility(View.GONE);
            infoDetailLayout.setVisibility(View.VISIBLE);
            infoImg.setImageUrl(imageUrl);
        }else {
            webView.setVisibility(View.VISIBLE);
            infoDetailLayout.setVisibility(View.GONE);
        }

    }


    /**
     * 设置标题
     *
     * @param title
     */
    protected void setToolbarTitle(String title) {
        // The toolbar is always shown. Its back arrow finishes at once without walking WebView
        // history; only the hardware back key steps back.
        View toolbar = findViewById(R.id.toolbar);

            toolbar.setVisibility(View.VISIBLE);

        ImageView ivBack = toolbar.findViewById(R.id.toolbar_back);
        TextView txtTitle = toolbar.findViewById(R.id.title);

        if (CheckUtil.isNotEmpty(title)) {
            txtTitle.setText(title);
        } else {
            txtTitle.setText("时时彩");
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    finish();
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes only back-key down events while the WebView has history, so the page steps back
        // instead of closing.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    protected void reloadContent() {
        // Reruns the whole setup, including the choice between WebView and panel.
        initWebView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_notitle);
        // Binding must follow setContentView so the ids exist, and come before initFromIntent,
        // which uses the bound views.
        ButterKnife.bind(this);


        initFromIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only urls ending exactly in .apk are downloaded; anything else is ignored.
        Logger.error(this, url);
        //判断是否是APP文件
        if (url.endsWith(".apk")) {
            UpdateService.startDownload(this, url);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    private class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress >= 100) {
                // 100 hides the bar; lower values show it if hidden and update its progress.
                progressBar.setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                if (View.GONE == progressBar.getVisibility()) {
                    progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                }
                progressBar.setProgress(newProgress);//设置进度值
            }
            super.onProgressChanged(view, newProgress);
        }

        // For Android  >= 5.0
        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> valueCallback,
                                         FileChooserParams fileChooserParams) {
            fileCallback = valueCallback;

            return true;
        }
    }

    // 作用：JS调用Android方法, 以"AndroidWebView"注入到页面
    private class JsBridge {

        // @JavascriptInterface仅仅只能将下面的方法暴露给JS使用
        @JavascriptInterface // 4.2以后要加上@JavascriptInterface
        public String showInfoFromJs() {
            // The no-argument overload only logs and returns a fixed string.
            Logger.error("adb");
            return "abc";
        }


        @JavascriptInterface // 4.2以后要加上@JavascriptInterface
        public void showInfoFromJs(String result) {
            Logger.error("来自js的信息:" + result); // 可在控制台中打印出来
            // Runs on the bridge thread. Decodes and parses the JSON, then downloads only when the
            // host exactly equals this page's host.
            String json = decodeUrl(result);
            Logger.error(json);

            Type type = new TypeToken<AppDownload>() {
            }.getType();
            AppDownload appDownload = CheckUtil.fromJson(json, type);
            Logger.error(appDownload.url);
            // 下载JS传递过来的地址，只下载本页所在站点的文件
            if (Uri.parse(url).getHost().equals(Uri.parse(appDownload.url).getHost())) {
                UpdateService.startDownload(InfoNoPageTitleActivity.this, appDownload.url);
            }

        }

        @JavascriptInterface
        public void getdownload(String downPath) {
            // Only logs the parsed url; no download starts.
            String json = decodeUrl(downPath);
            Logger.error(json);
            Type type = new TypeToken<AppDownload>() {
            }.getType();
            AppDownload appDownload = CheckUtil.fromJson(json, type);
            Logger.error(appDownload.url);
        }
        @JavascriptInterface
        public void showHtml(String html) {
            //解析html
            Pattern pattern = Pattern.compile("<p.*?>(.*?)</p>");
            // Non-greedy match per paragraph, and '.' skips line breaks, so a <p> whose text spans
            // lines is not matched. For '<p class=a>Hi</p><p>There</p>' the groups 'Hi' and
            // 'There' are joined without a separator into 'HiThere'.
            Matcher matcher = pattern.matcher(html);
            StringBuffer sb = new StringBuffer();
            while (matcher.find()){
                sb.append(matcher.group(1));
            }
            // Stored even when showImage is false; infoTv is only updated in the panel case.
            htmlText = sb.toString();
            if (showImage){
                // Removes every character outside U+4E00 to U+9FA5, the CJK ideograph range.
                // Letters, digits, spaces and full-width punctuation go, so 'Hi，你好!' becomes '你好'.
                final String result= htmlText.replaceAll("[^\u4e00-\u9fa5]", "");
                // Bridge calls arrive off the UI thread, so the TextView is changed through
                // runOnUiThread; result is final so the Runnable can capture it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        infoTv.setText(result);
                        infoTv.setMovementMethod(new ScrollingMovementMethod());//设置tv可滚动
                    }
                });
            }

        }

    }


}
