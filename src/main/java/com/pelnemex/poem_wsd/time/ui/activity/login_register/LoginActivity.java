/*
 * Signs a user in with email and password, stores the account locally and opens TabLayoutActivity.
 * onCreate binds the views, and initView wires three buttons: zhuce opens RegisterActivity, wangji
 * opens ForgetPwdActivity, and submit goes through checkInput to login. Every path that leaves
 * this screen also finishes it, so it does not remain under the next one.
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
import com.pelnemex.poem_wsd.time.ui.activity.updata_main.TabLayoutActivity;
import com.pelnemex.poem_wsd.time.utlis.CheckUtil;
import com.pelnemex.poem_wsd.time.utlis.ToastUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.wangji)
    TextView wangji;
    @BindView(R.id.zhuce)
    TextView zhuce;
    @BindView(R.id.user_ed)
    EditText userEd;
    @BindView(R.id.pwd_ed)
    EditText pwdEd;
    /**
     * Set by checkInput just before login, which sends both. The email saved on success is instead
     * re-read from userEd and trimmed.
     */
    private String email;
    private String password;

    public static Intent newIntent(Context context) {
        return new IntentHelper.IntentBuilder().setTarget(context, LoginActivity.class).build();
    }

    /**
     * Must run after ButterKnife.bind in onCreate, since it sets listeners on the bound views.
     */
    private void initView() {
        zhuce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(RegisterActivity.newIntent(LoginActivity.this));
                finish();
            }
        });
        wangji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ForgetPwdActivity.newIntent(LoginActivity.this));
                finish();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkInput();
            }
        });
    }

    /**
     * Email is checked before the password; the first empty one shows its toast and nothing is
     * sent.
     */
    private void checkInput() {
        if (CheckUtil.isNotEmpty(userEd.getText().toString())) {
            this.email = userEd.getText().toString();
            if (CheckUtil.isNotEmpty(pwdEd.getText().toString())) {
                this.password = pwdEd.getText().toString();
                login();
            } else {
                ToastUtils.showToast(this, "密码不能为空");
            }
        } else {
            ToastUtils.showToast(this, "邮箱不能为空");
        }
    }


    /**
     * Builds a new Retrofit client per attempt. The request runs off the main thread, and the
     * callbacks arrive on the main thread, where the toasts and navigation happen.
     */
    private void login() {
        //登录
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("https://app.gushiwen.org/")
                .build();
        // Password is passed before email; keep this order in step with the ApiService signature.
        ApiService apiService = retrofit.create(ApiService.class);
        //参数：密码，邮箱
        apiService.login(password, email, "gswapi")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<User>() {
                    @Override
                    public void call(User loginBean) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse errors get one generic toast, and the user stays on
                        // this screen.
                        ToastUtils.showToast(LoginActivity.this, "登录失败");
                    }

                    @Override
                    public void onNext(User loginBean) {
                        // A false status shows the server's msg and leaves the fields filled for
                        // another try.
                        if (loginBean.status) {
                            // A fresh User is saved instead of the reply. nicheng and id come from
                            // the server, while email and pwd come from this screen, so other
                            // fields in the reply are not stored.
                            User user = new User();
                            user.nicheng = (loginBean.nicheng);
                            user.email = (userEd.getText().toString().trim());
                            user.pwd = (password);
                            user.id = (loginBean.id);
                            MyApplication.saveUser(user);

                            //登录成功
                            startActivity(TabLayoutActivity.newIntent(LoginActivity.this));
                            finish();
                        } else {
                            ToastUtils.showToast(LoginActivity.this, loginBean.msg);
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
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        initView();
    }
}
