/*
 * A test screen that, when textView1 is tapped, calls ApiService.login through Retrofit with a
 * Gson converter and an RxJava call adapter, then shows a toast on success or calls the inherited
 * showError on failure. The base activity supplies the lifecycle hooks: initViews binds the views
 * and initData shows the content and attaches the click listener, so initViews has to run before
 * initData can touch textView1. Each request's subscription is added to the inherited
 * subscriptions collection.
 */
package com.pelnemex.poem_wsd.time.ui.activity.textActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnemex.poem_wsd.IntentHelper;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.api.ApiService;
import com.pelnemex.poem_wsd.time.model.user.User;
import com.pelnemex.poem_wsd.time.ui.activity.BaseLoadingActivity;
import com.pelnemex.poem_wsd.time.utlis.ToastUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class JsonActivity  extends BaseLoadingActivity {


    @BindView(R.id.text1)
    TextView textView1;
    @BindView(R.id.text2)
     TextView textView2;
    @BindView(R.id.text3)
     TextView textView3;
    @BindView(R.id.text4)
     TextView textView4;
    @BindView(R.id.text5)
    TextView textView5;





    /**
     * Intent for this screen with no extras, built through IntentHelper.
     */
    public static Intent newIntent(Context context){
        return new IntentHelper.IntentBuilder().setTarget(context,JsonActivity.class).build();
    }

    @Override
    protected void reloadContent() {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_json;
    }

    @Override
    protected void initData() {
        // Content is shown at once; nothing is fetched until textView1 is tapped.
        showContent();
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Each tap builds a fresh Retrofit client and starts its own request, so repeated
                // taps run several requests side by side.
                loadUser();


            }
        });

    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

    }


    private void loadUser(){

        // The RxJava call adapter is what makes ApiService calls return observables that the chain
        // below can schedule.
        Retrofit retrofit = new Retrofit.Builder()
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .baseUrl("https://app.gushiwen.org/")
                        .build();

        // The call runs on a new thread and is moved to the main thread before the subscriber, so
        // showError and the toast touch the UI on the thread that owns it.
        subscriptions.add(retrofit.create(ApiService.class)
                .login("YOUR_PASSWORD","user@mail.example","YOUR_API_TOKEN")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io()).doOnNext(new Action1<User>() {
            @Override
            public void call(User user) {

            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError();
                    }

                    @Override
                    public void onNext(User user) {
                        ToastUtils.showToast(JsonActivity.this,"请求成功");

                    }
                }));






    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.toolbar_title;
    }

    @Override
    protected void onToolbarReady() {
        initToolbar("测试");
    }
}
