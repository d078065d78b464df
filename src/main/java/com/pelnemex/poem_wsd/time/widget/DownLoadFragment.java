/*
 * A dialog that downloads an APK from the url argument into external storage, shows progress in
 * percent, and on success opens the package installer. onCreateView binds the views and reads the
 * url. initViews resets the display and calls startDownload, which creates a Handler and then a
 * worker thread. On that thread, downloadApk opens the connection and hands the open stream and
 * target file to an AsyncTask. The task reports progress on the main thread and ends by posting
 * message 1 (success) or 0 (failure) to the Handler, which shows a toast and dismisses the dialog.
 */
package com.pelnemex.poem_wsd.time.widget;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.utlis.Logger;
import com.pelnemex.poem_wsd.time.utlis.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadFragment extends DialogFragment {
    @BindView(R.id.notificationTitle)
    TextView noTitle;
    @BindView(R.id.notificationProgress)
    ProgressBar noProgress;
    @BindView(R.id.notificationPercent)
    TextView noPercent;

    private View rootView;

    private String url;

    /**
     * apkPath and the File built in downloadApk point at the same file under this directory, so
     * the installer opens what the task wrote.
     */
    public static final String storageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    private static final String apkPath = storageDir + "/本软件.apk";


    private File toFile(String path) {
        return new File(path);
    }

    private void initViews() {
        noTitle.setText("正在下载...请稍后");
        noPercent.setText("0%");
        noProgress.setMax(100);

        startDownload();
    }

    public void startDownload() {
        // Created with no Looper argument, so it binds to the thread calling startDownload, which
        // is the main thread when the call comes from onCreateView; handleMessage then runs there
        // and can update views.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Message 0 is the failure path. It is sent by the worker's catch, by
                    // downloadApk's IOException branch, or by the task when download returns
                    // false.
                    case 0:
                        noTitle.setText("下载失败");
                        ToastUtils.showToast(getActivity(), "下载失败");
                        dismiss();
                        break;
                    case 1:
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // android N
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // From Android N a file URI cannot be handed to another app, so a
                            // FileProvider content URI is used with a read grant for the
                            // installer.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            Logger.error("UpdateService", "download text===>getContext()com.pelnemex.poem_wsd.time");
                            Logger.error("UpdateService", "download text===>getContext()" + getContext());
                            intent.setDataAndType(FileProvider.getUriForFile(getContext(), "com.pelnemex.poem_wsd.time.fileprovider", toFile(apkPath)), "application/vnd.android.package-archive");
                        } else {
                            intent.setDataAndType(Uri.fromFile(toFile(apkPath)), "application/vnd.android.package-archive");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }

                        getContext().startActivity(intent);

                        noTitle.setText("下载完成");
                        ToastUtils.showToast(getActivity(), "完成");

                        dismiss();
                        break;
                }

            }

        };

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    // Any exception thrown before the task starts ends here and posts failure,
                    // including the 404 case and connection or stream errors.
                    downloadApk(url, handler);

                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendMessage(handler.obtainMessage(0));
                }
            }
        }).start();

    }

    public void downloadApk(String path, Handler handler) throws Exception {
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // Asking for an uncompressed body keeps getContentLength equal to the number of bytes
        // actually read, which the percentage math relies on.
        conn.setRequestProperty("Accept-Encoding", "identity");
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        int length = conn.getContentLength();
        // Only 404 is checked here. For other 4xx and 5xx codes getInputStream throws, and the
        // worker's catch reports failure.
        if (conn.getResponseCode() == 404) {
            throw new Exception("fail!");
        }
        InputStream is = conn.getInputStream();
        try {
            File file = new File(storageDir, "本软件.apk");
            file.createNewFile();
            file.setWritable(true);
            // append false truncates any earlier download at the same path.
            FileOutputStream fos = new FileOutputStream(file, false);
            // The open streams now belong to the task, which closes both in download's finally
            // block. This method returns without waiting for the download.
            new DownloadTask(is, fos, handler).execute(length);
        } catch (IOException e) {
            e.printStackTrace();
            // On this branch the task never starts, so the input stream is closed here instead.
            is.close();
            handler.sendMessage(handler.obtainMessage(0));
        }

    }

    private class DownloadTask extends AsyncTask<Integer, Integer, Boolean> {

        private InputStream input;
        private FileOutputStream output;
        private Handler handler;

        public DownloadTask(InputStream input, FileOutputStream output, Handler handler) {
            this.input = input;
            this.output = output;
            this.handler = handler;
        }

        @Override
        protected Boolean doInBackground(Integer... fileLength) {
            return download(fileLength);
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            updateProgress(progress);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            onDownloadFinished(result);
        }

        protected Boolean download(Integer... fileLength) {
            // total is the server's content length, passed in through execute.
            int total = fileLength[0];
            byte[] data = new byte[1024];
            int count = 0;
            int downloaded = 0;

            int lastProgress = 0;
            try {
                while ((count = this.input.read(data)) != -1) {
                    output.write(data, 0, count);
                    downloaded += count;
                    // The long multiply avoids int overflow on large files. For example, 524288 of
                    // 2097152 bytes gives 52428800 / 2097152 = 25.
                    int progress = (int) (downloaded * 100L / total);
                    // Progress is published only when the whole percent rises, so the UI gets at
                    // most one update per percent rather than one per 1 KiB read.
                    if (lastProgress < progress) {
                        lastProgress = progress;
                        Logger.debug("UpdateService", "update: " + lastProgress + "%");
                        publishProgress(lastProgress);
                    }
                }
                return true;
            } catch (Exception ex) {
                Logger.debug("UpdateService", "download err===>" + "\n");
                ex.printStackTrace();
                return false;
            } finally {
                try {
                    // Runs on both success and failure, closing the streams handed over by
                    // downloadApk.
                    output.close();
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        protected void updateProgress(Integer... progress) {
            // Runs on the main thread through onProgressUpdate, so the bound views can be set
            // directly.
            int percent = progress[0];
            noTitle.setText("正在下载...请稍后");
            noPercent.setText(percent + "%");
            noProgress.setProgress(percent);
            noProgress.setMax(100);
        }

        protected void onDownloadFinished(Boolean result) {

            // Runs on the main thread. The result is routed through the Handler, so success and
            // failure share the same handleMessage code.
            if (result) {
                handler.sendMessage(handler.obtainMessage(1));
            } else {
                handler.sendMessage(handler.obtainMessage(0));
            }

            super.onPostExecute(result);

        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the title bar and uses a transparent window background, so only the inflated
        // layout shows. Touching outside does not dismiss the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        rootView = inflater.inflate(R.layout.fragment_hint, container, false);
        ButterKnife.bind(this, rootView);

        // The fragment must be created with arguments holding a url string. The download starts as
        // soon as the view is built.
        Bundle bundle = getArguments();
        url = bundle.getString("url");

        initViews();

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width is the screen width in pixels minus 56; height keeps the window's current value.
        getDialog().getWindow().setLayout(metrics.widthPixels - 56, getDialog().getWindow().getAttributes().height);
    }

}
