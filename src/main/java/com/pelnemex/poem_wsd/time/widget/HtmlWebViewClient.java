/*
 * Keeps every link inside the WebView and stops any load that hits an SSL error. When a page
 * finishes loading, it passes the page's HTML to a JavaScript object named AndroidWebView.
 */
package com.pelnemex.poem_wsd.time.widget;

import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public class HtmlWebViewClient extends WebViewClient {
    private WebView webView;
    private Context context;
    private LinearLayout container;

    public HtmlWebViewClient() {
    }

    public HtmlWebViewClient(Context context) {
        this.context = context;
    }

    public HtmlWebViewClient(Context context, WebView webView, LinearLayout container) {
        this.context = context;
        this.container = container;
        this.webView = webView;
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView that the load is handled here, so the URL is loaded in
        // this same view.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The call only reaches native code if an object is exposed to the page under the name
        // AndroidWebView; void(0) keeps the javascript: URL from replacing the page.
        view.loadUrl("javascript:window.AndroidWebView.showHtml(document.documentElement.outerHTML);void(0)");
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }
}
