/*
 * Shows a list of lottery results in a fragment. initView binds the views, keeping the Unbinder in
 * the inherited unbinder field. It also picks the content or error state from a connectivity check
 * and sets the title. loadData builds an empty adapter and list, starts one request through
 * loadLottery and hides the title bar buttons. The request runs off the main thread; on the main
 * thread it then either replaces the adapter data or shows the error state.
 */
package com.pelnemex.poem_wsd.time.ui.fragment.mainFrag;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.adapter.lottery.LotteryOpenAdapter;
import com.pelnemex.poem_wsd.time.api.ApiService;
import com.pelnemex.poem_wsd.time.model.Caipiao;
import com.pelnemex.poem_wsd.time.ui.activity.SearchActivity;
import com.pelnemex.poem_wsd.time.ui.fragment.BaseStateFragment;
import com.pelnemex.poem_wsd.time.utlis.CheckUtil;
import com.pelnemex.poem_wsd.time.utlis.LotteryPopup;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class MomentFragment extends BaseStateFragment implements View.OnClickListener {
    @BindView(R.id.actionbar)
    RelativeLayout actionbar;
    @BindView(R.id.actionbar_search)
    FrameLayout actionbarSearch;
    @BindView(R.id.bar_title)
    TextView barTitle;




    @BindView(R.id.base_error)
    LinearLayout baseError;
    @BindView(R.id.base_error_btn)
    Button baseErrorBtn;
    @BindView(R.id.base_error_image)
    ImageView baseErrorImage;


    @BindView(R.id.expo_swipe_refresh)
    FrameLayout expoSwipeRefresh;
    @BindView(R.id.smart_img)
    GifImageView smartImg;
    @BindView(R.id.open_newview)
    RecyclerView mOpenNewview;
    @BindView(R.id.left_menu)
    ImageView leftMenu;
    LotteryOpenAdapter lotteryAdapter;

    public static MomentFragment newInstance() {

        return new MomentFragment();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        // The initial state depends only on connectivity at this point; the result of loadLottery
        // switches it later.
        if (CheckUtil.isNetworkConnected(getActivity())) {
            showContent();
        } else {
            showError();
        }
        setupTitleBar(rootView, "开奖大厅");

    }


    /**
     * Sets the title, shows the search entry and makes it open SearchActivity; loadData later
     * hides the entry again, and rootView is not used.
     */
    public void setupTitleBar(View rootView, String title) {
        barTitle.setText(title);
        actionbarSearch.setVisibility(View.VISIBLE);
        actionbarSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.newIntent(getActivity()));
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_moment;
    }

    @Override
    protected void onToolbarInflated(View rootView) {




    }

    @Override
    protected void loadData() {
        //开奖信息


        lotteryAdapter = new LotteryOpenAdapter(getActivity(), new ArrayList<>());

        // The adapter starts empty and is filled by setNewData once loadLottery succeeds.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        mOpenNewview.setLayoutManager(linearLayoutManager);
        mOpenNewview.setAdapter(lotteryAdapter);
        loadLottery();
        // Hides both title bar buttons, which undoes the visible search entry from setupTitleBar;
        // the left menu listener below takes effect only if leftMenu is made visible again.
        leftMenu.setVisibility(View.GONE);
        actionbarSearch.setVisibility(View.GONE);
        leftMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is shown anchored to the action bar.
                new LotteryPopup(getActivity()).show(actionbar);
            }
        });
    }

    /**
     * A retry from the error state makes no request here, so after a failure the list keeps
     * whatever it showed before.
     */
    @Override
    public void reloadContent() {

    }

    @Override
    protected int getToolbarLayoutId() {
        return -1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }



    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 加载数据
     */
    private void loadLottery() {
        // A new Retrofit client is built for this single call, and its subscription is kept in the
        // inherited subscriptions collection; the third argument is a fixed list of seven codes
        // separated by '|', all requested together.
        subscriptions.add(new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://route.showapi.com/")
                .build()
                .create(ApiService.class)
                .getLotteryDetail("YOUR_SHOWAPI_APPID", "YOUR_SHOWAPI_SIGN", "ssq|fc3d|dlt|pl3|pl5|qlc|qxc")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<Caipiao>() {
                    @Override
                    public void call(Caipiao caipiao) {



                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Caipiao>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure only switches to the error state; the adapter data is left
                        // unchanged.
                        showError();
                    }

                    @Override
                    public void onNext(Caipiao caipiao) {
                        // This runs on the main thread; the response's whole result list replaces
                        // the adapter data, so each success shows only the latest response.
                        showContent();

                        lotteryAdapter.setNewData(caipiao.showapi_res_body.result);
                    }
                }));


    }
}
