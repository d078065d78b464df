/*
 * Shows a three-column grid of lottery kinds, chosen by a type string stored in the fragment
 * arguments, and opens ShowLaicaiActivity for the tapped entry. loadData reads the type and calls
 * loadCategories, which rebuilds the category list, adapter and layout manager; reloadContent
 * reruns it with the same type. The click listener is attached once and reads the categories field
 * at click time, so it indexes the list the current adapter shows. Views are bound in initView and
 * released in onDestroyView.
 */
package com.pelnemex.poem_wsd.time.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.adapter.AllCaiAdapter;
import com.pelnemex.poem_wsd.time.model.Category;
import com.pelnemex.poem_wsd.time.ui.activity.person.ShowLaicaiActivity;
import com.pelnemex.poem_wsd.time.utlis.DensityUtil;
import com.pelnemex.poem_wsd.time.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class AllCaiFragment extends BaseStateFragment {

    @BindView(R.id.lottery_newview)
    RecyclerView lotteryNewview;

    /**
     * The type is stored under the key "joke", which loadData reads back.
     */
    public static AllCaiFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("joke", type);
        AllCaiFragment fragment = new AllCaiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String type;
    private List<Category>
            categories;
    private AllCaiAdapter adapter;

    @Override
    protected void initData() {
    }
    Unbinder viewUnbinder;
    @Override
    protected void initView(View v) {
        showContent();
        viewUnbinder = ButterKnife.bind(this, v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lottery_laicai;
    }

    @Override
    protected void onToolbarInflated(View v) {

    }

    private void loadCategories() {
        categories = new ArrayList<Category>();
        // Type "1" yields 17 entries, "2" six, "3" four, and any other value falls to the last
        // branch with three. equals is called on type, so it must be non-null here.
        if(type.equals("1")){
            categories
                    .add(new Category("安徽十一选五", R.mipmap.logo_11x5, "ah11x5"));
            categories.add(new Category("北京十一选五", R.mipmap.logo_11x5, "bj11x5"));
            categories.add(new Category("福建十一选五", R.mipmap.logo_11x5, "fj11x5"));
            categories.add(new Category("广东十一选五", R.mipmap.logo_11x5, "gd11x5"));
            categories.add(new Category("甘肃十一选五", R.mipmap.logo_11x5, "gs11x5"));
            categories.add(new Category("广西十一选五", R.mipmap.logo_11x5, "gx11x5"));
            categories.add(new Category("贵州十一选五", R.mipmap.logo_11x5, "gz11x5"));
            categories.add(new Category("黑龙江十一选五", R.mipmap.logo_11x5, "hlj11x5"));
            categories.add(new Category("湖北十一选五", R.mipmap.logo_11x5, "hb11x5"));
            categories.add(new Category("吉林十一选五", R.mipmap.logo_11x5, "gl11x5"));
            categories.add(new Category("江苏十一选五", R.mipmap.logo_11x5, "js11x5"));
            categories.add(new Category("安徽快三", R.mipmap.fast_three, "ahk3"));
            categories.add(new Category("贵州快三", R.mipmap.fast_three, "gzk3"));
            categories.add(new Category("福建快三", R.mipmap.fast_three, "fjk3"));
            categories.add(new Category("江西快三", R.mipmap.fast_three, "jxk3"));
            categories.add(new Category("北京快三", R.mipmap.fast_three, "bjk3"));
            categories.add(new Category("湖北快三", R.mipmap.fast_three, "hbk3"));

        }else if(type.equals("2")){
                categories.add(new Category("时时彩", R.mipmap.shishicai, "cqssc"));
                categories.add(new Category("重庆时时彩", R.mipmap.shishicai, "cqssc"));
                categories.add(new Category("黑龙江时时彩", R.mipmap.shishicai, "hljssc"));
                categories.add(new Category("天津时时彩", R.mipmap.shishicai, "tjssc"));
                categories.add(new Category("新疆时时彩", R.mipmap.shishicai, "xjssc"));
                categories.add(new Category("云南时时彩", R.mipmap.shishicai, "ynssc"));


        }else if(type.equals("3")){
                categories.add(new Category("双色球", R.mipmap.shuangseqiu, "ssq"));
                categories.add(new Category("福彩3D", R.mipmap.fucai_3d, "fc3d"));
                categories.add(new Category("七乐彩", R.mipmap.seven_lecai, "qlc"));
                categories.add(new Category("七星彩", R.mipmap.qixingcai, "qxc"));
        }else{
                categories.add(new Category("大乐透", R.mipmap.log_lottery_dlt, "dlt"));
                categories.add(new Category("排列三", R.mipmap.logo_pl3, "pl3"));
                categories.add(new Category("排列五", R.mipmap.pailiewu, "pl5"));
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // a reload keeps the decoration and the click listener the list got at its first load
        boolean firstLoad = lotteryNewview.getAdapter() == null;
        // A fresh adapter wraps each new list, so a reload shows the rebuilt catalog instead of
        // adding to the old one.
        adapter = new AllCaiAdapter(categories,getActivity());
        if (firstLoad) lotteryNewview.addItemDecoration(new DividerDecoration(0, 0, DensityUtil.dpToPx(10), DensityUtil.dpToPx(10)));
        lotteryNewview.setLayoutManager(gridLayoutManager);
        lotteryNewview.setAdapter(adapter);

        // item clicks are caught by a touch listener on the list itself
        if (firstLoad) lotteryNewview.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the categories field as it is at tap time. For example, with
                // type "3", position 1 is 福彩3D, which starts ShowLaicaiActivity with that name and
                // code "fc3d".
                getActivity().startActivity(ShowLaicaiActivity.newIntent(getActivity(), categories.get(position).name, categories.get(position).codeType));
            }
        });
    }

    @Override
    protected void loadData() {
        // type is assigned only here, so reloadContent depends on loadData having run first.
        type = getArguments().getString("joke");
        loadCategories();
    }

    @Override
    public void reloadContent() {
        loadCategories();
    }


    @Override
    protected int getToolbarLayoutId() {
        return -1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // viewUnbinder is assigned in initView. Unbinding nulls lotteryNewview, and a second
        // unbind on the same binder throws.
        viewUnbinder.unbind();
    }

}
