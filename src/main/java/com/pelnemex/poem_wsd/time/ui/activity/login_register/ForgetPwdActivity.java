/*
 * First step of password recovery: the user enters an email, requests a verification code, then
 * submits the email and code. The getCode button starts a 60-second countdown that disables it
 * while sendVerifyCode sends the request, and a failed send ends the countdown early. Submit goes
 * through checkInput to submitReset. On success FindPwdActivity opens with the email and code, and
 * this screen finishes.
 */
package com.pelnemex.poem_wsd.time.ui.activity.login_register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnemex.poem_wsd.IntentHelper;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.api.ApiService;
import com.pelnemex.poem_wsd.time.model.gushiw.Verify;
import com.pelnemex.poem_wsd.time.model.user.User;
import com.pelnemex.poem_wsd.time.ui.activity.BaseActivity;
import com.pelnemex.poem_wsd.time.utlis.CheckUtil;
import com.pelnemex.poem_wsd.time.utlis.ToastUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.functions.Action1;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.youxiang)
    EditText youxiang;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.getCode)
    TextView tvCode;
    @BindView(R.id.submit)
    TextView submit;
    private String email;
    /**
     * Written in two places: sendVerifyCode stores the code the server returns, then checkInput
     * overwrites it with the typed code. As a result, submitReset always sends what the user
     * typed.
     */
    private String verifyCode;
    /**
     * Created once in onCreate and reused for every press of getCode and in onDestroy.
     */
    private ForgetPwdCountDownTimer countDownTimer;

    public static Intent newIntent(Context context) {
        return new IntentHelper.IntentBuilder().setTarget(context, ForgetPwdActivity.class).build();
    }

    /**
     * Email is checked before the code; each empty field stops with its own toast and no request
     * is made.
     */
    private void checkInput() {
        if (CheckUtil.isNotEmpty(youxiang.getText().toString())) {
            this.email = youxiang.getText().toString();
            if (CheckUtil.isNotEmpty(code.getText().toString())) {
                this.verifyCode = code.getText().toString();
                submitReset();
            } else {
                ToastUtils.showToast(this, "验证码不能为空");
            }
        } else {
            ToastUtils.showToast(this, "邮箱不能为空");
        }
    }


    /**
     * Reads the email straight from youxiang, trimmed, instead of from the email field, so it does
     * not depend on checkInput having run.
     */
    private void sendVerifyCode() {
        //发送验证码
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("https://app.gushiwen.org/")
                .build();
        // The empty doOnNext runs on the io scheduler; the later observeOn moves delivery to the
        // main thread so the subscriber can touch views.
        ApiService apiService = retrofit.create(ApiService.class);
        //邮箱
        apiService.verifyPassword(youxiang.getText().toString().trim(), "gswapi")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<Verify>() {
                    @Override
                    public void call(Verify verify) {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Verify>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // cancel stops further ticks, and the explicit onFinish re-enables the
                        // button with its original label. The user can then ask again at once
                        // instead of waiting out the 60 seconds.
                        countDownTimer.cancel();
                        countDownTimer.onFinish();
                        ToastUtils.showToast(ForgetPwdActivity.this, "发送失败");
                    }

                    @Override
                    public void onNext(Verify verifyCodeBean) {
                        // The server's msg is shown whether or not status is true; only a true
                        // status keeps the returned code.
                        ToastUtils.showToast(ForgetPwdActivity.this, verifyCodeBean.msg);
                        if (verifyCodeBean.status) {
                            verifyCode = verifyCodeBean.code;
                        }
                    }
                });
    }

    /**
     * Same client setup as sendVerifyCode, built afresh for this call.
     */
    private void submitReset() {
        //重置密码
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("https://app.gushiwen.org/")
                .build();
        // The code is passed before the email; keep that order in step with the ApiService
        // signature.
        ApiService apiService = retrofit.create(ApiService.class);
        //验证码，邮箱
        apiService.findPassword(verifyCode, email, "gswapi")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<User>() {
                    @Override
                    public void call(User resetBean) {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(ForgetPwdActivity.this, "提交失败");
                    }

                    @Override
                    public void onNext(User resetBean) {
                        // The email and code become FindPwdActivity's "name" and "pwd" extras, and
                        // its resetPassword sends them back with the new password.
                        if (resetBean.status) {
                            startActivity(FindPwdActivity.newIntent(ForgetPwdActivity.this, email, verifyCode));
                            finish();
                        } else {
                            ToastUtils.showToast(ForgetPwdActivity.this, resetBean.msg);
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
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        initToolbar("忘记密码");
        // 60 * 1000 ms in 1000 ms steps gives about 60 ticks, each showing the whole seconds left.
        countDownTimer = new ForgetPwdCountDownTimer(60 * 1000, 1000);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkInput();//发送验证码并跳转~
            }
        });

        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown starts before the request, so the button is disabled from the
                // first tick while the request is pending; onError undoes this on failure.
                countDownTimer.start();
                sendVerifyCode();//发送验证码
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onFinish restores the button and cancel drops pending ticks, so no tick is delivered
        // after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
    }


    /**
     * Drives the getCode button's look. While running it is disabled and grey with a seconds
     * count; when finished or reset it is enabled and white with the original label.
     */
    private class ForgetPwdCountDownTimer extends CountDownTimer {
        public ForgetPwdCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvCode.setEnabled(true);
            tvCode.setTextColor(getResources().getColor(R.color.white));
            tvCode.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction: 59,400 ms left shows 59, and a last tick under
            // 1000 ms would show 0.
            long secondsRemaining = millisUntilFinished / 1000;
            tvCode.setEnabled(false);
            tvCode.setTextColor(getResources().getColor(R.color.login_gray));
            tvCode.setText("重新获取(" + secondsRemaining + ")");
        }
    }

}
