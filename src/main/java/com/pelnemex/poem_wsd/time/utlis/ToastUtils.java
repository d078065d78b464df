/*
 * Shows short toasts in one of two ways: from the application context on the calling thread, or
 * for an activity by posting to that activity's UI thread. Both paths silently skip a null message
 * or a null context.
 */
package com.pelnemex.poem_wsd.time.utlis;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.pelnemex.poem_wsd.MyApplication;

/**
 * Toast
 */
public class ToastUtils {
    /**
     * 弹出显示应用级Toast
     * @param msg
     */
    public static void showAppToast(String msg) {
        Context context = MyApplication.getInstance();
        // Unlike showToast, this does not switch threads; the toast is made on whichever thread
        // calls it.
        makeToast(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * 主线程中弹出显示活动级Toast
     *
     * @param activity
     * @param msg
     */
    public static void showToast(Activity activity, String msg) {
        showToastOnUiThread(activity, msg, Toast.LENGTH_SHORT);
    }

    /**
     * 主线程中弹出显示活动级Toast
     *
     * @param activity
     * @param msg
     */
    private static void showToastOnUiThread(Activity activity, final String msg, final int length) {
        if (null != activity && null != msg) {
            // Uses the application context rather than the activity, so the queued Runnable does
            // not keep the activity itself.
            final Context appContext = activity.getApplication();
            // runOnUiThread runs the Runnable immediately if the caller is already on the UI
            // thread; otherwise it queues the Runnable there.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appContext, msg, length).show();
                }
            });
        }
    }

    /**
     * 弹出显示一个Toast, 注意：Toast必须在有Looper的线程中创建（非Looper线程中需要手动创建Looper）
     *
     * @param ctx
     * @param msg
     */
    private static void makeToast(Context ctx, String msg, int length) {
        if (null != ctx && null != msg) {
            Toast.makeText(ctx, msg, length).show();
        }
    }
}
