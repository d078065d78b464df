/*
 * Starts screens on behalf of a caller. One method maps a numeric index to an activity's intent
 * and launches it, and the other opens the system app-details settings page for a package name.
 * Both launch through context.startActivity without adding intent flags, so the context passed in
 * must be able to start an activity as it is, such as an Activity.
 */
package com.pelnemex.poem_wsd.time.utlis;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.pelnemex.poem_wsd.time.ui.activity.person.BetgameActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.ChangeNumActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.ChartActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.ColdActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.DoubleActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.LineChartActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.LongActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.TrendActivity;
import com.pelnemex.poem_wsd.time.ui.activity.textActivity.JsonActivity;

public class ActivityNavigator {
    /**
     * 根据索引，启动相应的Activity
     *
     * @param context 上下文
     * @param index   索引
     */
    public static void startActivityByIndex(Context context, int index) {
        // Indices 0 and 8 both open JsonActivity. Any other value outside 0–9, including a
        // negative one, falls through to default and starts nothing, and the caller gets no
        // signal.
        switch (index) {
            case 0:
                // Each activity builds its own intent through its static newIntent factory; this
                // method only chooses which one to launch.
                context.startActivity(JsonActivity.newIntent(context));
                break;
            case 1:
                context.startActivity(BetgameActivity.newIntent(context));
                break;
            case 2:
                context.startActivity(TrendActivity.newIntent(context));
                break;
            case 3:
                context.startActivity(ChartActivity.newIntent(context));
                break;
            case 4:
                context.startActivity(LongActivity.newIntent(context));
                break;
            case 5:
                context.startActivity(ColdActivity.newIntent(context));
                break;
            case 6:
                context.startActivity(LineChartActivity.newIntent(context));
                break;
            case 7:
                context.startActivity(DoubleActivity.newIntent(context));
                break;
            case 8:
                context.startActivity(JsonActivity.newIntent(context));
                break;
            case 9:
                context.startActivity(ChangeNumActivity.newIntent(context));
                break;

            default:
                break;
        }
    }

    /**
     * Returns true once the settings intent has been started. Returns false, doing nothing, when
     * appPackageName is null or empty. The method does not check whether the package is installed.
     */
    public static boolean openAppSettings(Context context, String appPackageName) {
        boolean openSuccess = false;
        if (!TextUtils.isEmpty(appPackageName)) {

            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // ACTION_APPLICATION_DETAILS_SETTINGS identifies the app through a package: URI, so a
            // name a.b.c becomes the data package:a.b.c.
            intent.setData(Uri.parse("package:" + appPackageName));
            context.startActivity(intent);

            // This is set only after startActivity returns, so an exception from the launch
            // propagates to the caller instead of producing false.
            openSuccess = true;
        }
        return openSuccess;
    }

}
