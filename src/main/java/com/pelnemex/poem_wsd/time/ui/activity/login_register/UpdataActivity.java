/*
 * Lets the logged-in user change their password. A click on submit runs checkInput, which reads
 * the three text fields in order. It stops with a toast at the first empty field or on a mismatch,
 * and otherwise stores the values in fields. Only then does changePassword send them to the server
 * through Retrofit and RxJava. On a success status the locally saved user gets the new password,
 * the login screen opens and this activity finishes; otherwise the server's message or a generic
 * failure toast is shown.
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

import com.pelnemex.poem_wsd.MyApplication;
import com.pelnemex.poem_wsd.IntentHelper;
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

public class UpdataActivity extends BaseActivity {

    /**
     * Assigned by checkInput before changePassword reads them. They keep the last entered values
     * between attempts.
     */
    private String oldPwd;
    private String newPwd;
    private String confirmPwd;
    /**
     * Builds the intent that opens this screen, with no extras.
     */
    public static Intent newIntent(Context context) {
        return new IntentHelper.IntentBuilder()
                .setTarget(context, UpdataActivity.class)
                .build();
    }
    @BindView(R.id.old_pwd)
    EditText edOldPwd;
    @BindView(R.id.new_pwd)
    EditText edNewPwd;
    @BindView(R.id.new_pwd_two)
    EditText newPwdTwo;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * Each check happens only after the previous one passes. For example, old "a", new "b" and
     * confirmation "c" pass every emptiness check, but "c" differs from "b", so the mismatch toast
     * shows and no request is sent.
     */
    private void checkInput() {
          if(CheckUtil.isNotEmpty(edOldPwd.getText().toString())){
              oldPwd = edOldPwd.getText().toString();
              if(CheckUtil.isNotEmpty(edNewPwd.getText().toString())){
                  newPwd = edNewPwd.getText().toString();
                  if(CheckUtil.isNotEmpty(newPwdTwo.getText().toString())){
                      confirmPwd = newPwdTwo.getText().toString();
                      // Compares against newPwd, which was assigned earlier in this same call, so
                      // values left over from an earlier attempt never affect the result.
                      if(newPwdTwo.getText().toString().equals(newPwd)){
                          changePassword();
                      }else {
                          ToastUtils.showToast(this,"两次密码不一致");
                      }

                  }else {
                      // An empty confirmation field shows the same text as an empty new-password
                      // field.
                      ToastUtils.showToast(this,"新密码不能为空");
                  }

              }else {
                  ToastUtils.showToast(this,"新密码不能为空");
              }
          }else {
              ToastUtils.showToast(this,"原密码不能为空");
          }
    }

    /**
     * Builds a new Retrofit client on every call, with the Gson converter and the RxJava call
     * adapter. It sends confirmPwd, the saved user's id, oldPwd and a fixed string.
     * MyApplication.loadUser() is dereferenced, so a null user would throw here.
     */
    private void changePassword() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("https://app.gushiwen.org/")
                .build();
        // The request starts on a new thread and the doOnNext step runs on the io scheduler. The
        // Subscriber callbacks run on the main thread, which the toasts and startActivity need.
        retrofit.create(ApiService.class)
                .changePassword(confirmPwd,
                        MyApplication.loadUser().id,oldPwd,"gswapi")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1() {
                    @Override
                    public void call(Object o) {
                        User user = (User) o;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network, parsing or cast failure ends here with a generic toast. The
                        // fields keep their values, so the user can submit again.
                        ToastUtils.showToast(UpdataActivity.this, "修改失败");
                    }

                    @Override
                    public void onNext(Object o) {
                       User user = (User)o;
                       // status decides success. On success the locally saved user copy takes the
                       // new password, so later loads carry it.
                       if(user.status){
                           User newUser = MyApplication.loadUser();
                           newUser.pwd = confirmPwd;
                           MyApplication.saveUser(newUser);
                           startActivity(LoginActivity.newIntent(UpdataActivity.this));
                           // finish removes this screen, so pressing back from the login screen
                           // does not return here.
                           finish();
                       }else {
                           ToastUtils.showToast(UpdataActivity.this,user.msg);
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
        setContentView(R.layout.activity_updata);
        // Binding must come after setContentView so the ids resolve, and before submit is used
        // below.
        ButterKnife.bind(this);
        initToolbar("修改密码");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInput();
            }
        });

    }
}
