/*
 * Shows the update download dialog. The address goes to DownLoadFragment as its "url" argument,
 * and the dialog is added under the tag "UpdateService".
 */
package com.pelnemex.poem_wsd.time.service;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.pelnemex.poem_wsd.time.widget.DownLoadFragment;

/**
 * 下载更新: 把地址交给下载对话框
 */
public class UpdateService {

    public static void startDownload(Context context, String url) {
        DownLoadFragment fragment = new DownLoadFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        // Throws ClassCastException unless the context is a FragmentActivity.
        fragment.show(((FragmentActivity) context).getSupportFragmentManager(), "UpdateService");
    }
}
