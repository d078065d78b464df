/*
 * Creates an account from an email, nicheng, a password and an emailed verification code. The
 * getCode button starts a 60-second countdown and calls sendVerifyCode with the nickname and
 * email. Submit runs checkInput, which needs all four fields filled before register is called. A
 * successful registration saves the returned user with pwd, nicheng and email taken from the form,
 * then opens TabLayoutActivity in place of this screen. The countdown timer is shared by the
 * button, the send-failure path and onDestroy.
 */
package com.pelnemex.poem_wsd.time.ui.activity.login_register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnemex.poem_wsd.IntentHelper;
import com.pelnemex.poem_wsd.MyApplication;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.api.ApiService;
import com.pelnemex.poem_wsd.time.model.gushiw.Verify;
import com.pelnemex.poem_wsd.time.model.user.User;
import com.pelnemex.poem_wsd.time.ui.activity.BaseActivity;
import com.pelnemex.poem_wsd.time.ui.activity.updata_main.TabLayoutActivity;
import com.pelnemex.poem_wsd.time.utlis.CheckUtil;
import com.pelnemex.poem_wsd.time.utlis.ToastUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.functions.Action1;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.nicheng)
    EditText nicheng;
    @BindView(R.id.youxiang)
    EditText youxiang;
    @BindView(R.id.toolbar_divider)
    View toolbarDivider;
    @BindView(R.id.mima)
    EditText mima;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.getCode)
    TextView tvCode;
    /**
     * Filled by checkInput only after all four fields pass. register reads email and verifyCode
     * from here but takes the nickname and password straight from the views.
     */
    private String nickname;
    private String email;
    private String password;
    /**
     * Set by a successful sendVerifyCode, then overwritten by checkInput with the typed code, so
     * register always sends the code from the code field.
     */
    private String verifyCode;
    private RegisterCountDownTimer countDownTimer;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    FrameLayout toolbar;

    public static Intent newIntent(Context context) {
        return new IntentHelper.IntentBuilder().setTarget(context, RegisterActivity.class).build();
    }

    /**
     * Checks run in order: email, nickname, password, code. For example, with youxiang filled and
     * nicheng empty, the nickname toast shows and mima and code are never read.
     */
    private void checkInput() {
        if (CheckUtil.isNotEmpty(youxiang.getText().toString())) {
            this.email = youxiang.getText().toString();
            if (CheckUtil.isNotEmpty(nicheng.getText().toString())) {
                this.nickname = nicheng.getText().toString();
                if (CheckUtil.isNotEmpty(mima.getText().toString())) {
                    this.password = mima.getText().toString();

                    if (CheckUtil.isNotEmpty(code.getText().toString())) {
                        this.verifyCode = code.getText().toString();
                        register();
                    } else {
                        ToastUtils.showToast(this, "验证码不能为空");
                    }
                } else {
                    ToastUtils.showToast(this, "密码不能为空");
                }
            } else {
                ToastUtils.showToast(this, "昵称不能为空");
            }
        } else {
            ToastUtils.showToast(this, "邮箱不能为空");
        }
    }


    /**
     * Reads nicheng and youxiang fresh and trimmed, so it can run before any checkInput; only
     * these two values are sent, not the password.
     */
    private void sendVerifyCode() {
        //注册，发送验证码
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("https://app.gushiwen.org/")
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        // Nickname goes before email, followed by the same fixed token the other calls pass; keep
        // this order in step with the ApiService signature.
        apiService.verifyNickname(nicheng.getText().toString().trim(),
                        youxiang.getText().toString().trim(), "gswapi")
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
                        // Stopping the timer and calling onFinish re-enables getCode right away
                        // after a failed send.
                        countDownTimer.cancel();
                        countDownTimer.onFinish();
                        ToastUtils.showToast(RegisterActivity.this, "发送失败");
                    }

                    @Override
                    public void onNext(Verify registerCodeBean) {
                        // Both branches show the server's msg; only success keeps the returned
                        // code in verifyCode.
                        if (registerCodeBean.status) {
                            ToastUtils.showToast(RegisterActivity.this, registerCodeBean.msg);
                            verifyCode = registerCodeBean.code;
                        } else {
                            ToastUtils.showToast(RegisterActivity.this, registerCodeBean.msg);
                        }
                    }
                });
    }

    /**
     * The nickname is sent as typed and the password trimmed; the user saved on success gets
     * trimmed copies of both.
     */
    private void register() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("https://app.gushiwen.org/")
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        //用户名，验证码，密码
        apiService.register(nicheng.getText().toString(), verifyCode,
                        mima.getText().toString().trim(), email, "gswapi")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<User>() {
                    @Override
                    public void call(User registerBean) {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse errors show one generic toast, and the form stays as it
                        // was.
                        ToastUtils.showToast(RegisterActivity.this, "注册失败");
                    }

                    @Override
                    public void onNext(User registerBean) {
                        // The server's User is saved after its pwd, nicheng and email are replaced
                        // with the form's trimmed values; any other fields keep the reply's
                        // values.
                        if (registerBean.status) {
                            registerBean.pwd=(mima.getText().toString().trim());
                            registerBean.nicheng=(RegisterActivity.this.nicheng.getText().toString().trim());
                            registerBean.email =(youxiang.getText().toString().trim());
                            MyApplication.saveUser(registerBean);
                            //注册成功
                            startActivity(TabLayoutActivity.newIntent(RegisterActivity.this));
                            // finish() removes the registration screen so back does not return to
                            // it.
                            finish();
                        } else {
                            ToastUtils.showToast(RegisterActivity.this, registerBean.msg);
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
        setContentView(R.layout.activity_register);
        initToolbar("注册");
        ButterKnife.bind(this);
        // 60,000 ms with 1,000 ms ticks, the same countdown as on the forgot-password screen.
        countDownTimer = new RegisterCountDownTimer(60 * 1000, 1000);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkInput();
            }
        });

        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Timer first, then request: the button is disabled from the first tick while the
                // request is pending, and onError resets it.
                countDownTimer.start();
                sendVerifyCode();
            }
        });
    }


    /**
     * Controls the getCode button: disabled and grey with a seconds count while running, enabled
     * and white with the original label once finished or reset.
     */
    private class RegisterCountDownTimer extends CountDownTimer {

        public RegisterCountDownTimer(long millisInFuture, long countDownInterval) {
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
            // Integer division drops the fraction, so 58,900 ms left shows 58.
            long secondsRemaining = millisUntilFinished / 1000;
            tvCode.setEnabled(false);
            tvCode.setTextColor(getResources().getColor(R.color.login_gray));
            tvCode.setText("重新获取(" + secondsRemaining + ")");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs even if the timer never started. onFinish just resets the button, and cancel has
        // nothing pending to drop.
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
    }


}
