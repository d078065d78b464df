/*
 * Settings-style page with the same title text as MyFragment, whose text entries open help,
 * service, expert and lottery activities. initView binds the views, picks content or the error
 * state from network availability, and sets the title and the search handler. loadData then
 * attaches the click handlers, so the entries respond only after loadData has run. The left menu
 * shows the same LotteryPopup that MyFragment uses.
 */
package com.pelnemex.poem_wsd.time.ui.fragment.mainFrag;

import android.content.Context;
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
import com.pelnemex.poem_wsd.time.ui.activity.SearchActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.HelpActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.ServiceCenterActivity;
import com.pelnemex.poem_wsd.time.ui.activity.setting.ExpertAndRuleActivity;
import com.pelnemex.poem_wsd.time.ui.activity.zixun.LotteryNewActivity;
import com.pelnemex.poem_wsd.time.ui.fragment.BaseStateFragment;
import com.pelnemex.poem_wsd.time.utlis.CheckUtil;
import com.pelnemex.poem_wsd.time.utlis.LotteryPopup;

import pl.droidsonroids.gif.GifImageView;

public class SettingFragment extends BaseStateFragment implements View.OnClickListener {


    @BindView(R.id.tv_jiqi)
    TextView tvJiqi;
    @BindView(R.id.tv_zuanjia)
    TextView tvZuanjia;
    @BindView(R.id.tv_xiangguan)
    TextView tvXiangguan;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_yiyan)
    TextView tvYiyan;
    @BindView(R.id.tv_fucai)
    TextView tvFucai;
    @BindView(R.id.tv_ticai)
    TextView tvTicai;
    @BindView(R.id.left_menu)
    ImageView leftMenu;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.actionbar_search)
    FrameLayout actionbarSearch;
    @BindView(R.id.actionbar)
    RelativeLayout actionbar;
    /**
     * These five fields are bound like the rest, so the bound layout must provide their ids as
     * well.
     */
    @BindView(R.id.expo_swipe_refresh)
    FrameLayout expoSwipeRefresh;
    @BindView(R.id.base_error_image)
    ImageView baseErrorImage;
    @BindView(R.id.base_error_btn)
    Button baseErrorBtn;
    @BindView(R.id.base_error)
    LinearLayout baseError;
    @BindView(R.id.smart_img)
    GifImageView smartImg;


    public SettingFragment() {

    }

    @Override
    protected int getToolbarLayoutId() {
        return -1;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_setting;
    }

    @Override
    protected void onToolbarInflated(View toolbar) {

    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // The cast only passes the activity as a Context. Without a network the error state is
        // shown instead of the content.
        if (CheckUtil.isNetworkAvailable((Context) getActivity())) {
            showContent();
        } else {
            showError();
        }
        String title = "我的";
        setActionBarTitle(view, title);
    }

    /**
     * The view argument is not read. The title goes to barTitle, and the search box starts
     * SearchActivity.
     */
    public void setActionBarTitle(View view, String title) {
        barTitle.setText(title);
        actionbarSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.newIntent(getActivity()));

            }
        });
    }

    @Override
    protected void loadData() {

        // The listeners are attached here rather than in initView, so the entries do nothing until
        // loadData runs. They also need the views to be bound already.
        tvJiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().startActivity(ServiceCenterActivity.newIntent(getActivity()));
            }
        });
        // tvZuanjia and tvXiangguan both open ExpertAndRuleActivity with the same argument, 2.
        tvZuanjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().startActivity(ExpertAndRuleActivity.newIntent(getActivity(),
                        2));
            }
        });
        tvXiangguan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().startActivity(ExpertAndRuleActivity.newIntent(getActivity(),
                        2));
            }
        });
        tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().startActivity(HelpActivity.newIntent(getActivity()));
            }
        });
        tvYiyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tvYiyan, tvFucai and tvTicai open LotteryNewActivity with "yiyan", "3d" and
                // "pl3". These are the same keys MyFragment passes for imgPerR3, imgPerB1 and
                // imgPerB2.
                getActivity().startActivity(LotteryNewActivity.newIntent(getActivity(),
                        "yiyan"));
            }
        });
        tvFucai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().startActivity(LotteryNewActivity.newIntent(getActivity(),
                        "3d"));
            }
        });
        tvTicai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().startActivity(LotteryNewActivity.newIntent(getActivity(),
                        "pl3"));
            }
        });
        // This is the same popup as MyFragment's left menu, given the bound action bar layout.
        leftMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new LotteryPopup(getActivity()).show(actionbar);
            }
        });
    }

    @Override
    public void reloadContent() {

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
