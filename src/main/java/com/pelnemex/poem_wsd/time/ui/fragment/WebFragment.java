/*
 * Fragment that shows one WebView page with no toolbar. initView switches straight to the content
 * state, finds the WebView, and configures it with JavaScript, DOM storage, database, app cache
 * and file access before loading a fixed page. The data, load and reload hooks do nothing.
 */
package com.pelnemex.poem_wsd.time.ui.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.widget.HtmlWebViewClient;

public class WebFragment extends BaseStateFragment {
  private WebView webView;

  public static WebFragment newInstance() {
    return new WebFragment();
  }

  /**
   * Wide viewport together with overview mode fits the page to the view width. A background color
   * of 0 makes the WebView transparent behind the page.
   */
  @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"}) private void initWebView() {
    WebSettings webSettings = webView.getSettings();
    webSettings.setAllowFileAccess(true);
    webSettings.setAppCacheEnabled(true);
    webSettings.setJavaScriptEnabled(true);
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setDomStorageEnabled(true);
    webSettings.setDatabaseEnabled(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    webView.requestFocus();
    webView.requestFocusFromTouch();
    webView.setWebChromeClient(new FileChooserChromeClient());
    webView.setBackgroundColor(0);
    webView.loadUrl("https://h5.jdd.com/communal/news/recommend");
    webView.setWebViewClient(new HtmlWebViewClient());
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initView(View view) {
    // Content is shown before the WebView is found, so the progress state set by the base class is
    // replaced at once.
    showContent();
    webView = view.findViewById(R.id.trend_web);
    initWebView();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_info1;
  }

  @Override
  protected void onToolbarInflated(View toolbarView) {

  }

  @Override
  protected void loadData() {

  }

  @Override
  public void reloadContent() {
  }

  @Override
  protected int getToolbarLayoutId() {
    // Returning -1 makes BaseStateFragment hide the toolbar frame and stretch the content to fill
    // the root.
    return -1;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
  }

  /**
   * Returning true tells the WebView that the file request is handled here. filePathCallback is
   * never invoked, so no files reach the page.
   */
  private class FileChooserChromeClient extends WebChromeClient {
    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
        FileChooserParams fileChooserParams) {
      return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      super.onProgressChanged(view, newProgress);
    }
  }
}
