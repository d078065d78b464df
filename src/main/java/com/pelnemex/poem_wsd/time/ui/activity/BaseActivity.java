/*
 * Base activity for the app's screens. onCreate sets hostContext and creates one
 * CompositeSubscription. onDestroy dismisses any dialogs, unsubscribes that composite, and clears
 * InputMethodManager references to views of this activity. On the first onResume it asks once for
 * external storage read and write permission, then clears permissionCheckEnabled so later resumes
 * skip the request. A successful result with request code 301 calls the subclass's reloadContent.
 * A back press that throws IllegalStateException is reported and turned into finish().
 */
package com.pelnemex.poem_wsd.time.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.bugly.crashreport.CrashReport;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.utlis.CheckUtil;

import java.lang.reflect.Field;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends AppCompatActivity {


    public String pageTitle = "";
    /**
     * Created in onCreate and unsubscribed in onDestroy, so subscriptions that subclasses add here
     * end with the activity.
     */
    public CompositeSubscription subscriptions;
    /**
     * Set to this activity in onCreate, so it is null until super.onCreate has run; subclasses use
     * it for application-context and network checks.
     */
    protected Context hostContext;
    /**
     * if true,check the permission upon the next Activity.onResume; it is checked once, so a
     * denial is not asked again on every resume
     */
    protected boolean permissionCheckEnabled = true;
    /**
     * While this is non-null, onResume skips the storage permission request and leaves the flag
     * set; onDestroy dismisses it.
     */
    private AlertDialog loadingDialog;
    /**
     * Dismissed and nulled in onDestroy before super.onDestroy runs.
     */
    private ProgressDialog progressDialog;

    /**
     * 修复InputMethodManager的内存泄漏
     */
    private void clearInputMethodLeak(Context context) {
        // Reads three private fields of the InputMethodManager by reflection. Any field holding a
        // View whose context is the given activity is set to null, so the destroyed activity is no
        // longer reachable from the service.
        Object imm = context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Names are looked up on the runtime class. A name missing on a given platform build
        // throws NoSuchFieldException, which the catch below swallows so the loop moves on.
        String[] fieldNames = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        int length = fieldNames.length;
        for (int i = 0; i < length; ++i) {
            String param;
            Field f;
            Object obj_get;
            try {
                param = fieldNames[i];
                f = imm.getClass().getDeclaredField(param);
                if (f.isAccessible() == false) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    if (v_get.getContext() != context) { // 被InputMethodManager持有引用的context是想要目标销毁的
                        // Because this breaks instead of continuing, a foreign view in an earlier
                        // field also stops the checks of the later fields.
                        break; // 不是想要目标销毁的，即为又进了另一层界面了，不要处理，避免影响原逻辑,也就不用继续for循环了
                    } // else 是想要目标销毁的，允许通过
                    f.set(imm, null); // 把InputMethodManager持有的销毁目标的引用设置为空，从而影响GC回收.
                }
            } catch (Throwable t) {
                // Any reflection failure, such as a missing field or refused access, is only
                // logged and the next name is tried.
                t.printStackTrace();
            }
        }
    }

    /**
     * Requests both permissions together when either one is missing, using request code 1000; when
     * both are already granted nothing happens.
     */
    private void requestStoragePermissions() {
        if (ContextCompat.checkSelfPermission(BaseActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(BaseActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(BaseActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
        }
    }

    /*自定义toolbar: 设置标题和返回按钮*/
    protected void initToolbar(String pageTitle) {
        // Expects the current layout to contain a toolbar FrameLayout with toolbar_back and title
        // children. A null or empty title leaves the layout's own text.
        FrameLayout v = findViewById(R.id.toolbar);
        ImageView ivBack = v.findViewById(R.id.toolbar_back);
        TextView tvTitle = v.findViewById(R.id.title);
        if (CheckUtil.isNotEmpty(pageTitle)) {
            tvTitle.setText(pageTitle);
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }


    /**
     * Called from onActivityResult on a successful 301 result; subclasses rebuild their content
     * here.
     */
    protected abstract void reloadContent();

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results never reach the reload, whatever their request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        if(requestCode == 301){
            reloadContent();
        }
    }

    @Override
    public void onBackPressed() {
        // If the framework refuses back navigation with IllegalStateException, the exception is
        // sent to the crash reporter and the activity finishes instead of crashing.
        try {
            super.onBackPressed();
        } catch (IllegalStateException e) {
            CrashReport.postCatchedException(e);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostContext = this;
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy, while the activity's window still exists.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
        // Runs after super.onDestroy, so it clears references to views that are already being torn
        // down.
        clearInputMethodLeak(this);
        if (subscriptions != null) {
            // Unsubscribing the composite ends every subscription it holds, and any subscription
            // added to it afterwards is unsubscribed at once.
            subscriptions.unsubscribe();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // Only requests a collection; the runtime may ignore it.
        System.gc();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent so later getIntent calls see the newest extras; no setup is
        // re-run.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs at most once per instance. The flag is cleared after the first request. While a
        // loading dialog exists the check is skipped and the flag stays true for a later resume.
        if (permissionCheckEnabled && loadingDialog == null) {
            // check the permission
            requestStoragePermissions();
            permissionCheckEnabled = false;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
