/*
 * A home screen on BaseStateFragment that shows an image banner, a two-column grid of eight
 * category tiles and a countdown to the next draw. initView binds the views, picks the content or
 * error state from network availability, and sets up the toolbar and retry button. loadData needs
 * those bound views: it fills the banner and grid, then starts the draw request. A successful
 * result sets the header text, the last result, the countdown and the shared
 * AppConstants.periodKey. A failure shows the error state, and every retry goes through
 * loadLotteryData again.
 */
package com.pelnemex.poem_wsd.time.ui.fragment;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnemex.poem_wsd.AppConstants;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.adapter.CategoryAdapter;
import com.pelnemex.poem_wsd.time.api.ApiService;
import com.pelnemex.poem_wsd.time.model.Caipiao;
import com.pelnemex.poem_wsd.time.model.Category;
import com.pelnemex.poem_wsd.time.ui.activity.SettingActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.BetgameActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.ChartActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.ColdActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.DoubleActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.LineChartActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.LongActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.ScoreActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.TrendActivity;
import com.pelnemex.poem_wsd.time.utlis.CheckUtil;
import com.pelnemex.poem_wsd.time.utlis.DensityUtil;
import com.pelnemex.poem_wsd.time.widget.CountdownView;
import com.pelnemex.poem_wsd.time.widget.DividerDecoration;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class HomeFragment extends BaseStateFragment implements View.OnClickListener {


    @BindView(R.id.base_error_btn)
    Button baseErrorBtn;
    @BindView(R.id.base_error_image)
    ImageView baseErrorImage;
    @BindView(R.id.base_error)
    LinearLayout baseError;
    @BindView(R.id.lottery_open)
    TextView lotteryOpen;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.catory_rv)
    RecyclerView categoryRv;
    @BindView(R.id.lastView)
    TextView lastView;
    /**
     * Not bound by ButterKnife: setToolbar finds it inside the toolbar, and each successful load
     * rewrites it with the next period.
     */
    TextView titleView;
    /**
     * Kept so onDestroyView can release the bindings made in initView.
     */
    Unbinder viewUnbinder;
    private CategoryAdapter categoryAdapter;
    private List<Category> categories;
    private List<String> bannerImages;
    /**
     * Found with findViewById in initView rather than bound, and shown only once draw data
     * arrives.
     */
    private CountdownView countdownView;

    /**
     * pos is the tapped tile's adapter position, which matches the index in loadData's category
     * list. Tile 0 opens ScoreActivity and tile 7 opens DoubleActivity, and any other position
     * does nothing. Reordering the categories means reordering these cases too.
     */
    private void openCategory(int pos) {
        switch (pos) {
            case 0:
                getActivity().startActivity(ScoreActivity.newIntent(getActivity()));
                break;
            case 1:
                getActivity().startActivity(BetgameActivity.newIntent(getActivity()));
                break;
            case 2:

                getActivity().startActivity(TrendActivity.newIntent(getActivity()));
                break;
            case 3:

                getActivity().startActivity(ChartActivity.newIntent(getActivity()));
                break;
            case 4:

                getActivity().startActivity(LongActivity.newIntent(getActivity()));
                break;
            case 5:

                getActivity().startActivity(ColdActivity.newIntent(getActivity()));
                break;
            case 6:

                getActivity().startActivity(LineChartActivity.newIntent(getActivity()));
                break;
            case 7:

                getActivity().startActivity(DoubleActivity.newIntent(getActivity()));
                break;
            default:
                break;
        }
    }

    /**
     * The last draw shown is items.current.result, the same entry that fills the header.
     * items.next drives the countdown instead.
     */
    private void showLastDraw(Caipiao.Lottory lottory) {
        lastView.setText("上一期：" + lottory.items.current.result);
    }

    /**
     * No arguments are needed; all state is set up in the lifecycle callbacks.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Builds a new Retrofit client on every call, including retries from the error button and
     * reloadContent. The subscriber below updates views, so its callbacks have to run on the main
     * thread, and AndroidSchedulers.mainThread() must stay in the chain ahead of it.
     */
    private void loadLotteryData() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://m.1396mp.com/")
                .build();
        ApiService apiService = retrofit.create(ApiService.class);

        // Each call adds one more subscription to subscriptions, so every retry adds an entry.
        subscriptions.add(apiService.getAwardData("3000")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Caipiao.Lottory>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, from the network or from parsing the response, shows the
                        // error view. Its retry button calls loadLotteryData again.
                        showError();
                    }

                    @Override
                    public void onNext(Caipiao.Lottory lottory) {
                        onLotteryLoaded(lottory);
                    }

                    // Reads items.current for the header and last result and items.next for the
                    // countdown, so the response must contain all three. showContent runs first so
                    // the error view is replaced before the text is filled.
                    private void onLotteryLoaded(Caipiao.Lottory lottory) {
                        showContent();

                        // For date D, time T and period 68, the header reads D, two spaces, T,
                        // five spaces, then 68 inside the Chinese prefix and suffix.
                        lotteryOpen.setText(lottory.items.current.date + "  "
                                + lottory.items.current.time + "     第" + lottory.items.current.period + "期开奖结果");

                        showLastDraw(lottory);
                        countdownView.setVisibility(View.VISIBLE);
                        // interval is passed straight to the countdown without any conversion
                        // here.
                        countdownView.setTimestamp(lottory.items.next.interval);
                        titleView.setText("距离第" + lottory.items.next.period + "期开奖剩余");
                        // Stores the next period in the static AppConstants.periodKey, which lives
                        // beyond this fragment and is overwritten on every successful load.
                        AppConstants.periodKey = lottory.items.next.period;
                    }
                }));
    }


    /**
     * Must run after bannerImages is filled; loadData builds the list just before calling this.
     */
    private void initBanner() {
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(bannerImages);
        banner.start();

    }


    /**
     * Links the banner library's loader hook to Glide: each entry of bannerImages is handed to
     * Glide unchanged.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    /**
     * Returns -1, as LineChartFragment does, instead of a layout id; the toolbar here comes from
     * the main layout and is set up in setToolbar.
     */
    @Override
    protected int getToolbarLayoutId() {
        return -1;
    }

    @Override
    protected void onToolbarInflated(View toolbar) {

    }

    /**
     * The state shown here depends only on the network check. No data has loaded yet, so the
     * content state can be visible before the request finishes.
     */
    @Override
    protected void initView(View view) {
        viewUnbinder = ButterKnife.bind(this, view);
        if (CheckUtil.isNetworkAvailable(getActivity())) {
            showContent();
        } else {
            showError();
        }


        // Fixed title text that stays until a successful load replaces it with the next period.
        setToolbar(view, "距离第68期还有");
        baseErrorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadLotteryData();
            }
        });
        countdownView = view.findViewById(R.id.count_down);
    }

    /**
     * Expects view to hold a toolbar FrameLayout with a title child, plus a toolbar_back image.
     * The back icon is made visible and opens SettingActivity instead of going back.
     */
    public void setToolbar(View view, String txt) {
        FrameLayout toolbar = view.findViewById(R.id.toolbar);
        titleView = toolbar.findViewById(R.id.title);
        titleView.setText(txt);

        ImageView backImage = view.findViewById(R.id.toolbar_back);
        backImage.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(SettingActivity.newIntent(getActivity()));
            }
        });


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

        // Both banner entries use the same raw resource URI from the package, so the banner shows
        // one image twice.
        bannerImages = new ArrayList<>();
        bannerImages.add("android.resource://com.pelnemex.wsd_dreamsky_tj.timetime/raw/2130903185");


        bannerImages.add("android.resource://com.pelnemex.wsd_dreamsky_tj.timetime/raw/2130903185");

        initBanner();


        categories = new ArrayList<>();
        categories.add(new Category("开奖历史", R.mipmap.open_history, 0));
        categories.add(new Category("号码预测", R.mipmap.code_prediction, 1));
        categories.add(new Category("数据统计", R.mipmap.data_statistic, 2));
        categories.add(new Category("走势(数表)", R.mipmap.graph_trend, 3));
        categories.add(new Category("路珠(号码)", R.mipmap.luzhu_menu, 4));
        categories.add(new Category("冷热分析", R.mipmap.cold_hot, 5));
        categories.add(new Category("走势(图表)", R.mipmap.chart_trend, 6));
        categories.add(new Category("两面长龙", R.mipmap.two_side_long, 7));

        // Eight categories in two columns give four rows. DividerDecoration gets 10dp, converted
        // to pixels, for two of its four values.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        categoryAdapter = new CategoryAdapter(categories, getActivity());
        categoryRv.addItemDecoration(new DividerDecoration(0, 0, DensityUtil.dpToPx(10), DensityUtil.dpToPx(10)));
        categoryRv.setLayoutManager(manager);
        categoryRv.setAdapter(categoryAdapter);
        // The listener reports the tapped adapter position, and openCategory maps it to an
        // Activity.
        categoryRv.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int pos) {
                openCategory(pos);
            }
        });

        loadLotteryData();

    }

    /**
     * Reloads the draw data after an OK result or a tap on the error view's retry.
     */
    @Override
    public void reloadContent() {
        loadLotteryData();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // viewUnbinder is set in initView; after this call the bound views are null until the view is
        // created again.
        viewUnbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
