/*
 * Final step of password recovery. It takes an account name and a code from the launching Intent,
 * asks for a new password twice, and sends it to the server's reset endpoint. onCreate reads the
 * extras into accountName and intentPwd and wires submit to checkInput. checkInput validates the
 * two fields and only then calls resetPassword. On a successful reply the locally stored user gets
 * the new password, and the screen hands over to LoginActivity and finishes.
 */
package com.pelnemex.poem_wsd.time.ui.activity.login_register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnemex.poem_wsd.IntentHelper;
import com.pelnemex.poem_wsd.MyApplication;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.api.ApiService;
import com.pelnemex.poem_wsd.time.model.user.User;
import com.pelnemex.poem_wsd.time.ui.activity.BaseActivity;
import com.pelnemex.poem_wsd.time.utlis.CheckUtil;
import com.pelnemex.poem_wsd.time.utlis.ToastUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class FindPwdActivity extends BaseActivity {

    @BindView(R.id.youxiang)
    EditText youxiang;
    @BindView(R.id.nicheng)
    EditText nicheng;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * newPwd is taken from youxiang and confirmPwd from nicheng, both in checkInput before
     * resetPassword runs. The request sends confirmPwd, while newPwd is what gets written into the
     * stored user.
     */
    private String newPwd;
    private String confirmPwd;
    /**
     * accountName and intentPwd come from the "name" and "pwd" extras in onCreate;
     * ForgetPwdActivity fills them with the email and the verification code.
     */
    private String accountName;
    private String intentPwd;

    /**
     * The extra keys here must match the ones read in onCreate; renaming either side leaves
     * accountName or intentPwd null.
     */
    public static Intent newIntent(Context context, String accountName, String verifyCode) {
        return new IntentHelper.IntentBuilder().setTarget(context, FindPwdActivity.class)
                .withString("name", accountName)
                .withString("pwd", verifyCode).build();
    }

    /**
     * Checks run in order and stop at the first failure with a toast: youxiang empty, then nicheng
     * empty, then the two texts differing. For example "abc" and "abc " are not equal, so a
     * trailing space in one field blocks the reset.
     */
    private void checkInput() {
        if (CheckUtil.isNotEmpty(youxiang.getText().toString())) {
            this.newPwd = youxiang.getText().toString();
            if (CheckUtil.isNotEmpty(nicheng.getText().toString())) {
                confirmPwd = nicheng.getText().toString();
                if (youxiang.getText().toString().equals(nicheng.getText().toString())) {
                    resetPassword();
                } else {
                    ToastUtils.showToast(this, "两次密码不一致");
                }
            } else {
                ToastUtils.showToast(this, "密码不能为空");
            }
        } else {
            ToastUtils.showToast(this, "密码不能为空");
        }
    }

    /**
     * A new Retrofit client is built on every call. The request runs on a new thread, and the
     * observeOn to the main thread before subscribe is what lets the callbacks show toasts and
     * start activities.
     */
    private void resetPassword() {
        //重置密码
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("https://app.gushiwen.org/")
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        // Arguments go as the code from the Intent, the confirmed password, the account name and a
        // fixed token; keep this order in step with the ApiService signature.
        apiService.resetPassword(intentPwd, confirmPwd, accountName, "gswapi")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<User>() {
                    @Override
                    public void call(User user) {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(FindPwdActivity.this, "修改失败");
                    }

                    @Override
                    public void onNext(User resetBean) {
                        // A false status means the server refused; its msg is shown and the fields
                        // stay filled so the user can try again.
                        if (resetBean.status) {
                            ToastUtils.showToast(FindPwdActivity.this, "修改成功");

                            // Only pwd on the stored user changes; every other saved field keeps
                            // its value.
                            User user = MyApplication.loadUser();
                            user.pwd = newPwd;
                            MyApplication.saveUser(user);

                            // finish() after starting LoginActivity takes this screen off the back
                            // stack.
                            startActivity(LoginActivity.newIntent(FindPwdActivity.this));
                            finish();
                        } else {
                            ToastUtils.showToast(FindPwdActivity.this, resetBean.msg);
                        }

                    }
                });
    }


    @Override
    protected void reloadContent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd);
        initToolbar("密码找回");
        // bind must come after setContentView so the views exist, and before the listener below
        // uses submit.
        ButterKnife.bind(this);

        accountName = getIntent().getStringExtra("name");
        intentPwd = getIntent().getStringExtra("pwd");

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkInput();
            }
        });
    }
}
