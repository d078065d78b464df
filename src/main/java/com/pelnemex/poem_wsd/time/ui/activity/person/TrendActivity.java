/*
 * Shows a poem's title and text passed in the intent. Three tappable views each set a section code
 * and call loadSection. loadSection fetches that section for the poem id and writes its text over
 * shiContent and cankao. The page is shown at once in initData without any request. A failed
 * section request puts the screen into its error state, from which reloadContent repeats the last
 * section request.
 */
package com.pelnemex.poem_wsd.time.ui.activity.person;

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

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TrendActivity extends BaseLoadingActivity  {

    @BindView(R.id.shi_title)
    TextView shiTitle;
    @BindView(R.id.shi_content)
    TextView shiContent;
    @BindView(R.id.yiwen)
    TextView yiwen;
    @BindView(R.id.zhushi)
    TextView zhushi;
    @BindView(R.id.shangxi)
    TextView shangxi;
    @BindView(R.id.cankao)
    TextView cankao;

    /**
     * Sent as the poem id in every section request; null when the screen is started through the
     * no-argument newIntent.
     */
    private String poemId;
    private String title;
    private String content;
    /**
     * Section code last chosen by a click, shared between the click handlers and loadSection; it
     * stays null until the first click.
     */
    private String section;

    /**
     * Starts the screen without a poem, so initData skips filling the title and text.
     */
    public static Intent newIntent(Context context) {
        IntentHelper.IntentBuilder builder = new IntentHelper.IntentBuilder();
        return builder.setTarget(context, TrendActivity.class).build();
    }

    /**
     * Extras are stored under "id", "title" and "content", the keys initData reads.
     */
    public static Intent newIntent(Context context, String id, String title, String content) {
        IntentHelper.IntentBuilder builder = new IntentHelper.IntentBuilder();
        return builder.setTarget(context, TrendActivity.class).withString("id", id)
                .withString("title", title)
                .withString("content", content)
                .build();
    }

    /**
     * Each call builds its own Retrofit instance and sends poemId, the current section and the
     * fixed value "gswapi"; callbacks arrive on the main thread because they set text views.
     */
    private void loadSection() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://app.gushiwen.org/")
                .build();
        ApiService api = retrofit.create(ApiService.class);
        api.getShiwenContent(poemId, section, "gswapi")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<TuiJ_ShiW_M>() {
                    @Override
                    public void call(TuiJ_ShiW_M tuiJshiWM) {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TuiJ_ShiW_M>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError();
                    }

                    @Override
                    public void onNext(TuiJ_ShiW_M content) {
                        // Here content is the response, which shadows the content field; its cont
                        // text replaces the poem text in shiContent, rendered from HTML by
                        // Html.fromHtml.
                        shiContent.setText(Html.fromHtml(content.cont));
                        cankao.setText(Html.fromHtml(content.cankao));
                    }
                });
    }


    @Override
    protected void reloadContent() {
        // Repeats the request with whichever section was chosen last.
        loadSection();
    }

    @Override
    protected void initData() {
        // Content is shown right away, since nothing is loaded until a section is picked.
        showContent();
        poemId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        // The 数据统计 entry opens this page with no poem in the intent.
        if (title != null) {
            shiTitle.setText(Html.fromHtml(title));
            shiContent.setText(Html.fromHtml(content));
        }

        // Each handler only sets section and calls loadSection; clicking again while a request is
        // out sends another, and whichever answer arrives last stays on screen.
        yiwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                section = "yi";
                loadSection();
            }
        });
        //注释
        zhushi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                section = "zhu";
                loadSection();
            }
        });
        shangxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                section = "shang";
                loadSection();
            }
        });
    }

    @Override
    protected void initViews() {
        // initData uses the bound text views, so this binding has to happen first.
        ButterKnife.bind(this);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_trend;

    }

    @Override
    protected void onToolbarReady() {
        // The title is fixed and does not depend on the poem shown.
        initToolbar("正文");

    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.toolbar_title;

    }
}
