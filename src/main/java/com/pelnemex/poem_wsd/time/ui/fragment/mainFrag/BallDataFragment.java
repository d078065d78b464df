/*
 * Shows football schedules for a chosen league and round in a list, with three spinners that start
 * new requests. setupViews fills the league tables, starts the first request for a preset league
 * and round, then wires the spinners. fetchData runs the request off the main thread, and
 * handleScore puts the result into the adapter and, on the first response only, fills the round
 * spinner. onItemSelected turns a league or round position into leagueCode or roundNumber and
 * fetches again, so these two fields are the state shared between the spinners and the request.
 * The views bound in initView must exist before loadData runs setupViews.
 */
package com.pelnemex.poem_wsd.time.ui.fragment.mainFrag;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.adapter.BallScoreAdapter;
import com.pelnemex.poem_wsd.time.api.ApiService;
import com.pelnemex.poem_wsd.time.model.BallScore;
import com.pelnemex.poem_wsd.time.ui.activity.SearchActivity;
import com.pelnemex.poem_wsd.time.ui.fragment.BaseStateFragment;
import com.pelnemex.poem_wsd.time.utlis.CheckUtil;
import com.pelnemex.poem_wsd.time.utlis.LotteryPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class BallDataFragment extends BaseStateFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    @BindView(R.id.left_menu)
    ImageView leftMenu;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.actionbar_search)
    FrameLayout actionbarSearch;
    @BindView(R.id.actionbar)
    RelativeLayout actionbar;
    @BindView(R.id.ry_data)
    RecyclerView ryData;
    @BindView(R.id.spinner1)
    Spinner leagueSpinner;
    @BindView(R.id.spinner2)
    Spinner roundSpinner;
    @BindView(R.id.spinner3)
    Spinner recentSpinner;


    /**
     * Maps each league display name to the code sent as the league parameter; its keys are the
     * same thirteen names as leagueNames, so every spinner position finds a code.
     */
    Map<String, String> leagueCodes;
    private String leagueCode;         // 当前选中的联赛
    /**
     * This order is the leagueSpinner order, so spinner position N is leagueNames.get(N).
     */
    private List<String> leagueNames;
    /**
     * Round labels in reverse of the response order, filled once by handleScore; they back
     * roundSpinner, and the list size turns a spinner position into roundNumber.
     */
    private ArrayList<String> roundNames;
    private String roundNumber;        // 当前选中的轮次
    private ArrayList<String> recentOptions;        //下拉框添加"最近"
    BallScoreAdapter adapter;
    /**
     * One flag for all three spinners: the first selection event from any of them is dropped and
     * clears the flag, so only one event in total is skipped, not one per spinner.
     */
    boolean ignoreSelection = true;

    public static BallDataFragment newInstance() {
        return new BallDataFragment();
    }

    /**
     * Sets the preset league "yc" and round "38" before fetchData reads them, and builds
     * leagueNames in the same order as the league spinner rows.
     */
    private void setupViews() {
        // Starts with no data; the first response fills the list through setNewData.
        adapter = new BallScoreAdapter(getActivity(), null);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        ryData.setLayoutManager(mLayoutManager);
        ryData.setAdapter(adapter);
        leagueCode = "yc";
        roundNumber = "38";
        leagueCodes = new HashMap<>();
        leagueCodes.put("英超", "yc");
        leagueCodes.put("西甲", "xj");
        leagueCodes.put("意甲", "yj");
        leagueCodes.put("中超", "zc");
        leagueCodes.put("德甲", "dj");
        leagueCodes.put("欧冠", "og");
        leagueCodes.put("欧联", "ol");
        leagueCodes.put("法甲", "fj");
        leagueCodes.put("FIFA排名", "syy");
        leagueCodes.put("亚冠", "yg");
        leagueCodes.put("英冠", "yingguan");
        leagueCodes.put("中甲", "zhongjia");
        leagueCodes.put("荷甲", "hejia");

        leagueNames = new ArrayList<>();
        leagueNames.add("英超");
        leagueNames.add("西甲");
        leagueNames.add("意甲");
        leagueNames.add("中超");
        leagueNames.add("德甲");
        leagueNames.add("欧冠");
        leagueNames.add("欧联");
        leagueNames.add("法甲");
        leagueNames.add("FIFA排名");
        leagueNames.add("亚冠");
        leagueNames.add("英冠");
        leagueNames.add("中甲");
        leagueNames.add("荷甲");
        roundNames = new ArrayList<>();
        recentOptions = new ArrayList<>();
        recentOptions.add("最近");
        // The request starts before the spinners get adapters. roundSpinner gets its adapter only when
        // the response arrives.
        fetchData();
        initSpinners();
        // Rows follow leagueNames, which onItemSelected relies on when it reads
        // leagueNames.get(position).
        ArrayAdapter leagueAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, leagueNames);
        leagueAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        leagueSpinner.setAdapter(leagueAdapter);
        ArrayAdapter recentAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, recentOptions);
        recentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        recentSpinner.setAdapter(recentAdapter);


        // Each click builds a new LotteryPopup and shows it anchored to the action bar.
        leftMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LotteryPopup popup = new LotteryPopup(getActivity());
                popup.show(actionbar);
            }
        });


    }

    /**
     * Builds a fresh Retrofit client on every call and asks for the schedule of the current
     * leagueCode and roundNumber, so callers must set those fields first. The request runs on a
     * new thread and its result is delivered on the main thread, where views can be changed; the
     * subscription is kept in subscriptions. Calls are independent, so responses are handled in
     * the order they arrive.
     */
    private void fetchData() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://api.qiuduoduo.cn/")
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        subscriptions.add(apiService.getSchedule(leagueCode, roundNumber).subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1() {
                    @Override
                    public void call(Object o) {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request switches to the error state; the list keeps whatever
                        // data it had.
                        showError();
                    }

                    @Override
                    public void onNext(Object score) {
                        // The call is untyped, so each item is cast to BallScore here.
                        handleScore((BallScore) score);
                    }
                }));

    }

    /**
     * Replaces the list with the schedule of this response, whichever league or round it was for.
     */
    private void handleScore(BallScore score) {
        showContent();
        adapter.setNewData(score.data.schedule);
        // Rounds are loaded only while the list is empty. Later responses, even for another
        // league, keep the first list and roundSpinner's adapter.
        if (roundNames.size() <= 0) {
            // Copies the rounds last to first: a response listing r1, r2, r3 gives roundNames r3,
            // r2, r1, so row 0 of roundSpinner is the last round received.
            for (int i = 0; i < score.data.rounds.size(); i++) {
                String round = score.data.rounds.get(score.data.rounds.size() - (i + 1));
                roundNames.add(round);
            }
            ArrayAdapter roundAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, roundNames);
            roundAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            roundSpinner.setAdapter(roundAdapter);
        }
    }

    /**
     * 初始化下拉框.
     */
    private void initSpinners() {
        // Selection is set without animation before the listeners are attached. roundSpinner has no
        // adapter yet at this point.
        leagueSpinner.setSelection(0, false);
        roundSpinner.setSelection(0, false);
        recentSpinner.setSelection(0, false);
        // Listeners are attached after the selections are set, and the first event that still
        // reaches onItemSelected is dropped through ignoreSelection.
        leagueSpinner.setOnItemSelectedListener(this);
        roundSpinner.setOnItemSelectedListener(this);
        recentSpinner.setOnItemSelectedListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // The content or error state is chosen from network availability alone, before any request
        // runs.
        if (CheckUtil.isNetworkAvailable(getActivity())) {
            showContent();
        } else {
            showError();
        }
        // Binding must come before setTitleBar, which writes to barTitle.
        ButterKnife.bind(this, view);
        setTitleBar(view, "足球比分");
    }

    /**
     * Sets the title text and makes the search area open SearchActivity.
     */
    public void setTitleBar(View view, String title) {
        barTitle.setText(title);
        actionbarSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.newIntent(getActivity()));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_ball_data;
    }

    @Override
    protected void onToolbarInflated(View view) {

    }

    @Override
    protected void loadData() {
        setupViews();
    }

    @Override
    public void reloadContent() {

        fetchData();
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

    /**
     * 下拉列表
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // spinner1 is the league, spinner2 the round and spinner3 the recent spinner, as bound in
        // the layout.
        switch (parent.getId()) {
            case R.id.spinner1:
                if (ignoreSelection) {
                    ignoreSelection = false;
                    return;
                }
                // Finds the code for the name at this position: position 2 gives 意甲 and code "yj".
                // If no key matches, leagueCode stays and no request is made. roundNumber is kept,
                // so the new league is asked for the current round.
                for (Map.Entry<String, String> entry : leagueCodes.entrySet()) {
                    String leagueName = leagueNames.get(position);
                    if (leagueName.equals(entry.getKey())) {
                        leagueCode = entry.getValue();
                        fetchData();
                        break;
                    }
                }
                break;

            case R.id.spinner2:
                if (ignoreSelection) {
                    ignoreSelection = false;
                } else {
                    // Turns a row back into a round index counted from the end: with 38 rounds,
                    // row 0 gives "37" and row 37 gives "0".
                    String index = String.valueOf(roundNames.size() - (position + 1));
                    roundNumber = index;
                    fetchData();
                }
                break;

            // recentSpinner holds a single entry, so a selection only repeats the current request.
            case R.id.spinner3:
                if (ignoreSelection) {
                    ignoreSelection = false;
                } else {
                    fetchData();
                }
                break;

        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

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
