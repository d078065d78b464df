/*
 * Stand-in for the JPush Android client (cn.jpush.android), which no registry serves. A push
 * service is not rebuilt here: init only records that push was set up, so the app's start runs.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Unlike JPush, no push service starts; debug mode only logs.
     */
    public static void init(Context context) {
        if (debugMode) {
            Log.d("JPush", "push stand-in initialised for " + context.getPackageName());
        }
    }
}
