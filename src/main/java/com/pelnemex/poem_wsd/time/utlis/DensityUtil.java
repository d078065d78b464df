/*
 * Screen-size helpers: dp to pixels with the system density, and the width, height or shorter side
 * from a context's display metrics.
 */
package com.pelnemex.poem_wsd.time.utlis;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 尺寸工具
 */
public class DensityUtil {

    public static int dpToPx(int dp) {
        // Adding 0.5 before the cast rounds to nearest: at density 1.5, 3 dp gives 4.5 + 0.5 = 5.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        // Reads the system resources rather than a context, so it ignores any per-context metrics.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * 屏幕短边
     */
    public static int getSquareSize(Context context) {
        return Math.min(getScreenWidth(context), getScreenHeight(context));
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
