/*
 * Stand-in for LitePal, which no registry serves. The app only initialises it and stores nothing
 * through it, so initialize keeps the application context and does no more.
 */
package org.litepal;

import android.content.Context;

public class LitePal {
    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
