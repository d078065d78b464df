/*
 * Sets up third-party services at app start and stores the logged-in user as a string in
 * preferences under AppConstants.userInfoKey. Crash reporting and the static instance are set only
 * in the main process, found by matching the package name against the current process name. Push,
 * LitePal and AutoEx are set up in every process.
 */
package com.pelnemex.poem_wsd;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.bolex.autoEx.AutoEx;
import com.tencent.bugly.crashreport.CrashReport;
import com.pelnemex.poem_wsd.time.model.user.User;
import com.pelnemex.poem_wsd.time.utlis.PrefsHelper;

import org.litepal.LitePal;

public class MyApplication extends Application {

    public static String appFlag = "1";
    private static MyApplication instance;

    public static MyApplication getInstance() {
        if (instance == null) {
            instance = new MyApplication();
        }
        return instance;
    }

    public static void saveUser(User user) {
        PrefsHelper.putString(AppConstants.userInfoKey, User.userToString(user));
    }

    public static User loadUser() {
        // Reads back the string written by saveUser; an empty default is passed when none is
        // stored.
        return User.stringToUser(PrefsHelper.getString(AppConstants.userInfoKey, ""));
    }

    public String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String processName = "";
        // Scans the running processes for this pid; with no match the result stays empty, so the
        // main-process check in onCreate fails.
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                processName = appProcess.processName;
            }
        }
        return processName;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (getPackageName().equals(getCurrentProcessName())) {
            instance = this;
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
            CrashReport.setIsDevelopmentDevice(getApplicationContext(), false);
        }
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        LitePal.initialize(this);
        AutoEx.apply(this);
    }
}
