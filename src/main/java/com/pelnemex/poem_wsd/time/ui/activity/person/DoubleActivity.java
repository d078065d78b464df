/*
 * Fetches a list of named statistics over HTTP and shows each one as an inflated row. initViews
 * binds the container and initData starts loadLottery. The response either switches the screen to
 * the error state, or shows content and rebuilds every row through showBalls. reloadContent is
 * empty, so after an error nothing here sends the request again.
 */
package com.pelnemex.poem_wsd.time.ui.activity.person;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnemex.poem_wsd.IntentHelper;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.api.ApiService;
import com.pelnemex.poem_wsd.time.model.Caipiao;
import com.pelnemex.poem_wsd.time.ui.activity.BaseLoadingActivity;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class DoubleActivity extends BaseLoadingActivity {

    @BindView(R.id.twoface_layout)
    LinearLayout twofaceLayout;

    public static Intent newIntent(Context context) {
        return new IntentHelper.IntentBuilder()
                .setTarget(context, DoubleActivity.class)
                .build();
    }

    @Override
    protected void reloadContent() {

    }

    @Override
    protected void initData() {
        loadLottery();

    }

    /**
     * Removes the old rows before adding new ones, so each response fully replaces the display. An
     * empty list leaves the container empty, and a null list would throw on size().
     */
    private void showBalls(List<Caipiao.BallLottory> rtnum) {
        twofaceLayout.removeAllViews();
        for (int i = 0; i < rtnum.size(); i++) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.layout_twoface, null);
            TextView ballName = view.findViewById(R.id.ball_name);
            TextView ballBig = view.findViewById(R.id.ball_big);
            TextView ballNum = view.findViewById(R.id.ball_num);
            // Each item's name, result and count fill the ball_name, ball_num and ball_big text
            // views.
            ballName.setText(rtnum.get(i).name);
            ballNum.setText(rtnum.get(i).result);
            ballBig.setText(rtnum.get(i).count);
            twofaceLayout.addView(view);
        }

    }

    /**
     * Builds a new Retrofit client on each call. Gson maps the JSON response onto Caipiao, and the
     * RxJava adapter gives the ApiService method an Observable return type.
     */
    private void loadLottery() {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())//返回数据解析方式，Gson直接返回对应的实体类
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//使用Rx处理网络
                .baseUrl("http://m.1396mp.com/")
                .build();
        // The request runs on a new thread, and the Subscriber runs on the main thread, which the
        // view changes in onError and onNext need.
        retrofit.create(ApiService.class)
                .getTwoFaceStat("3000")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<Caipiao>() {
                    @Override
                    public void call(Caipiao caipiao) {

                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Caipiao>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures in the request or in decoding its body end up here and switch
                        // the screen to its error state.
                        showError();
                    }

                    @Override
                    public void onNext(Caipiao caipiao) {
                        // Content is shown before the rows are built. caipiao.items must be
                        // non-null for showBalls.
                        showContent();
                        showBalls(caipiao.items);

                    }
                });
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.toolbar_title;
    }

    @Override
    protected void onToolbarReady() {
        initToolbar("两面双龙");
    }


    @Override
    protected void initViews() {
        ButterKnife.bind(DoubleActivity.this);

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_twoface_;
    }
}
