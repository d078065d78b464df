/*
 * Loads one famous-quote detail record by id and fills five text views from it. initViews binds
 * the views, and initData reads the id and starts the request; reloadContent repeats that request.
 * loadDetails delivers the result on the main thread. There, onError shows the error state, and
 * onNext calls bindDetails. bindDetails shows the content, then renders each non-empty field as
 * HTML or hides its view.
 */
package com.pelnemex.poem_wsd.time.ui.activity.likes;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnemex.poem_wsd.IntentHelper;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.api.ApiService;
import com.pelnemex.poem_wsd.time.model.gushiw.TuiJ_ShiW_M;
import com.pelnemex.poem_wsd.time.ui.activity.BaseLoadingActivity;
import com.pelnemex.poem_wsd.time.utlis.CheckUtil;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class MingJuDetailsActivity extends BaseLoadingActivity {
    /**
     * Stores the id under "id", the key initData reads back.
     */
    public static Intent newIntent(Context context, String id) {
        return new IntentHelper.IntentBuilder().setTarget(context, MingJuDetailsActivity.class)
                .withString("id", id).build();
    }

    @BindView(R.id.tv1)
    TextView quoteText;
    @BindView(R.id.tv2)
    TextView poemText;
    @BindView(R.id.tv3)
    TextView translationText;
    @BindView(R.id.tv4)
    TextView appreciationText;
    @BindView(R.id.tv5)
    TextView authorText;

    private String poemId;

    @Override
    protected void reloadContent() {
        loadDetails();
    }

    @Override
    protected void initData() {
        // Null if the launching intent carries no "id" extra; the request then goes out with a
        // null id.
        poemId = getIntent().getStringExtra("id");
        loadDetails();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_ming_ju_details;
    }

    /**
     * Builds a new Retrofit client on every call, including each reload. The request runs on a new
     * thread, passes through a no-op doOnNext on the io scheduler, and is observed on the main
     * thread so the callbacks can touch views.
     */
    private void loadDetails() {
        new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://app.gushiwen.org/").build().create(ApiService.class)
                .getMingjuDetail(poemId, "gswapi")
                .subscribeOn(Schedulers.newThread()).observeOn(Schedulers.io())
                .doOnNext(new Action1<TuiJ_ShiW_M>() {
                    @Override
                    public void call(TuiJ_ShiW_M tuiJ_shiW_m) {
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TuiJ_ShiW_M>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure in the chain, such as network or parse errors, lands here.
                        // The user can recover through reloadContent, which calls loadDetails
                        // again.
                        showError();
                    }

                    @Override
                    public void onNext(TuiJ_ShiW_M tuiJ_shiW_m) {
                        bindDetails(tuiJ_shiW_m);
                    }


                });

    }

    /**
     * Each field follows the same rule. Non-empty text has "\n" replaced by "<br>", because
     * Html.fromHtml treats raw newlines as whitespace; for example, "a\nb" renders on two lines.
     * Empty text sets the view to GONE. Nothing here makes a view visible again, so a view hidden
     * on one load stays hidden after a reload.
     */
    private void bindDetails(TuiJ_ShiW_M data) {
        showContent();

        if (CheckUtil.isNotEmpty(data.tb_mingju.nameStr)) {
            quoteText.setText(Html.fromHtml(data.tb_mingju.nameStr.replace("\n", "<br>")));
        }else{
            quoteText.setVisibility(View.GONE);
        }

        if (CheckUtil.isNotEmpty(data.tb_gushiwen.yizhu)) {
            poemText.setText(Html.fromHtml(data.tb_gushiwen.yizhu.replace("\n", "<br>")));
        }else{
            poemText.setVisibility(View.GONE);
        }
        // Only the first translation and the first appreciation are shown; an empty list hides its
        // TextView like an empty field.
        if (!data.tb_fanyis.fanyis.isEmpty() && CheckUtil.isNotEmpty(data.tb_fanyis.fanyis.get(0).cont)) {
            translationText.setText(Html.fromHtml(data.tb_fanyis.fanyis.get(0).cont.replace("\n", "<br>")));
        }else{
            translationText.setVisibility(View.GONE);
        }
        if (!data.tb_shangxis.shangxis.isEmpty() && CheckUtil.isNotEmpty(data.tb_shangxis.shangxis.get(0).cont)) {
            appreciationText.setText(Html.fromHtml(data.tb_shangxis.shangxis.get(0).cont.replace("\n", "<br>")));
        }else{
            appreciationText.setVisibility(View.GONE);
        }
        if (CheckUtil.isNotEmpty(data.tb_author.cont)) {
            authorText.setText(Html.fromHtml(data.tb_author.cont.replace("\n", "<br>")));
        }else{
            authorText.setVisibility(View.GONE);
        }


    }

    /**
     * Sets the toolbar title once the toolbar is available.
     */
    @Override
    protected void onToolbarReady() {
        initToolbar("名句赏析");
    }

    /**
     * Layout used for the toolbar of this screen.
     */
    @Override
    protected int getToolbarLayoutId() {
        return R.layout.toolbar_title;
    }
}
