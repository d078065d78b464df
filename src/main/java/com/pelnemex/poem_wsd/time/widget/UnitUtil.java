/*
 * Converts dp to pixels with the context's density, rounding to nearest.
 */
package com.pelnemex.poem_wsd.time.widget;

import android.content.Context;

/**
 * 单位换算
 */
public class UnitUtil {

    public static int toPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
