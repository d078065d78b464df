/*
 * Stand-in for AutoEx, a debugging aid that no registry serves: apply installs a handler that logs
 * an uncaught exception's type and message under "AutoEx", then hands it on to the previous handler.
 */
package com.bolex.autoEx;

import android.content.Context;
import android.util.Log;

public class AutoEx {
    public static void apply(Context context) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                Log.e("AutoEx", e.getClass().getName() + ": " + e.getMessage());
                if (previous != null) {
                    previous.uncaughtException(t, e);
                }
            }
        });
    }
}
