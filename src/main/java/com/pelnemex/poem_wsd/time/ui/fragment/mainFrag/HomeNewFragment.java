/*
 * Shows a home screen of shortcut text views that each open another screen, under a toolbar whose
 * back icon opens settings. initView binds the views into viewUnbinder, picks the content or error
 * state from network availability and sets the toolbar title. loadData then attaches the click
 * listeners, so the shortcuts do nothing until it has run. onDestroyView releases the binding
 * taken in initView.
 */
package com.pelnemex.poem_wsd.time.ui.fragment.mainFrag;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.ui.activity.InfoNoPageTitleActivity;
import com.pelnemex.poem_wsd.time.ui.activity.SearchActivity;
import com.pelnemex.poem_wsd.time.ui.activity.SettingActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.ShowLaicaiActivity;
import com.pelnemex.poem_wsd.time.ui.activity.zixun.LotteryNewActivity;
import com.pelnemex.poem_wsd.time.ui.fragment.BaseStateFragment;
import com.pelnemex.poem_wsd.time.utlis.CheckUtil;

import pl.droidsonroids.gif.GifImageView;

public class HomeNewFragment extends BaseStateFragment implements View.OnClickListener {


    @BindView(R.id.toolbar)
    FrameLayout toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_divider)
    View toolbarDivider;
    @BindView(R.id.tv_yuce)
    TextView tvYuce;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_dongtai)
    TextView tvDongtai;
    @BindView(R.id.tv_serch)
    TextView tvSerch;
    @BindView(R.id.tv_ssq)
    TextView tvSsq;
    @BindView(R.id.tv_dlt)
    TextView tvDlt;
    @BindView(R.id.tv_fc3d)
    TextView tvFc3d;
    @BindView(R.id.tv_qxc)
    TextView tvQxc;
    @BindView(R.id.base_error_image)
    ImageView baseErrorImage;
    @BindView(R.id.base_error_btn)
    Button baseErrorBtn;
    @BindView(R.id.base_error)
    LinearLayout baseError;
    @BindView(R.id.expo_swipe_refresh)
    FrameLayout expoSwipeRefresh;
    @BindView(R.id.smart_img)
    GifImageView smartImg;
    /**
     * Holds the binding of this fragment's views so they can be released.
     */
    Unbinder viewUnbinder;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        viewUnbinder = ButterKnife.bind(this, view);
        if (CheckUtil.isNetworkAvailable(getActivity())) {
            showContent();
        } else {
            showError();
        }
        // The title is a fixed string; nothing in this class changes it later.
        setTitleBar(view, "距离第68期还有");


    }
 /**
  * Toolbar title view kept from setTitleBar; it is found again by id rather than taken from the
  * bound title field.
  */
 TextView titleView;

    public void setTitleBar(View view, String title) {
        // This local toolbar hides the bound field of the same name and is looked up in the given
        // view, so the method works on whatever root it is passed.
        FrameLayout toolbar = view.findViewById(R.id.toolbar);
        titleView = toolbar.findViewById(R.id.title);
        titleView.setText(title);
        ImageView back = view.findViewById(R.id.toolbar_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon opens settings instead of leaving the screen.
                getActivity().startActivity(SettingActivity.newIntent(getActivity()));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_new;
    }

    @Override
    protected void onToolbarInflated(View view) {

    }

    @Override
    protected void loadData() {
        tvYuce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two LotteryNewActivity shortcuts differ only in the string passed: "hangye"
                // here and "dongtai" below.
                getActivity().startActivity(LotteryNewActivity.newIntent(getActivity(),"hangye"));
            }
        });
        tvData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a page screen with a fixed title and a fixed address.
                getActivity().startActivity(InfoNoPageTitleActivity.newIntent(getActivity(),"联赛比分","http://m.live.caishencai.com"));

            }
        });
        tvDongtai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(LotteryNewActivity.newIntent(getActivity(),"dongtai"));
            }
        });
        tvSerch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(SearchActivity.newIntent(getActivity()));
            }
        });
        tvSsq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The four ShowLaicaiActivity shortcuts pass the same title and differ only in the
                // code: "ssq" here, then "dlt", "fc3d" and "qxc".
                getActivity().startActivity(ShowLaicaiActivity.newIntent(getActivity(),"时时彩","ssq"));
            }
        });
        tvDlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(ShowLaicaiActivity.newIntent(getActivity(),"时时彩","dlt"));
            }
        });
        tvFc3d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(ShowLaicaiActivity.newIntent(getActivity(),"时时彩","fc3d"));
            }
        });
        tvQxc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(ShowLaicaiActivity.newIntent(getActivity(),"时时彩","qxc"));
            }
        });
    }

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
        // Unbinds after super. viewUnbinder is set only in initView, and a second unbind throws.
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
