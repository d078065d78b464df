/*
 * Stand-in for Bugly's crash reporting client. A crash-reporting service is not rebuilt here and
 * nothing is sent anywhere: caught exceptions the app posts are written to the log.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static String appId;

    /**
     * Only keeps the id; Bugly would start catching crashes here.
     */
    public static void initCrashReport(Context context, String id, boolean debug) {
        appId = id;
    }

    public static void setIsDevelopmentDevice(Context context, boolean development) {
    }

    public static void postCatchedException(Throwable e) {
        Log.e("CrashReport", "caught exception (app " + appId + ")", e);
    }
}
