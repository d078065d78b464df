/*
 * Home page that lists eight analysis categories in a RecyclerView, with a side drawer and a
 * floating action menu. initView binds the views and shows either content or the error state,
 * depending on network availability. loadData and reloadContent both rebuild the page through
 * initCategories. initCategories also fills the drawer frame with a DrawerFragment and wires the
 * menu button, the message area and the three floating buttons to their activities.
 */
package com.pelnemex.poem_wsd.time.ui.fragment.mainFrag;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.adapter.HomeCategoryAdapter;
import com.pelnemex.poem_wsd.time.model.Category;
import com.pelnemex.poem_wsd.time.ui.activity.MeessageActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.CaiNewsActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.ChangeNumActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.RecordActivity;
import com.pelnemex.poem_wsd.time.ui.fragment.DrawerFragment;
import com.pelnemex.poem_wsd.time.ui.fragment.BaseStateFragment;
import com.pelnemex.poem_wsd.time.utlis.CheckUtil;
import com.pelnemex.poem_wsd.time.utlis.DensityUtil;
import com.pelnemex.poem_wsd.time.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class OnePageFragment extends BaseStateFragment implements
        View.OnClickListener {
    private List<Category> categories;
    private HomeCategoryAdapter adapter;

    @BindView(R.id.page_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.left_menu)
    ImageView leftMenu;
    @BindView(R.id.message_num)
    TextView messageNum;
    @BindView(R.id.message_layout)
    FrameLayout messageLayout;
    @BindView(R.id.serach_drawerframe)
    FrameLayout mFrameLayout;
    @BindView(R.id.serach_drawerLayout)
    DrawerLayout mDrawerLayout;
    /**
     * Set by each menu-button click to whether the drawer was closed at that moment and was then
     * opened.
     */
    private boolean drawerOpened;

    @BindView(R.id.fab_share)
    FloatingActionButton fabShare;
    @BindView(R.id.fab_upload)
    FloatingActionButton fabUpload;
    @BindView(R.id.fab_preview)
    FloatingActionButton fabPreview;
    @BindView(R.id.fab)
    FloatingActionMenu fab;

    public OnePageFragment() {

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
        return R.layout.fragment_onepage_main;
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

    }

    /**
     * Called from both loadData and reloadContent. Each call builds a new list and a new adapter.
     */
    private void initCategories() {
        categories = new ArrayList<>();
        // The third argument runs from 0 to 7 in list order. The adapter receives the list exactly
        // as it is built here.
        categories.add(new Category("开奖历史", R.mipmap.bg_9, 0));
        categories.add(new Category("号码预测", R.mipmap.bg_10, 1));
        categories.add(new Category("数据统计", R.mipmap.bg_6, 2));
        categories.add(new Category("走势(数表)", R.mipmap.bg_5, 3));
        categories.add(new Category("路珠(号码)", R.mipmap.bg_4, 4));
        categories.add(new Category("冷热分析", R.mipmap.bg_3, 5));
        categories.add(new Category("走势(图表)", R.mipmap.bg_2, 6));
        categories.add(new Category("两面长龙", R.mipmap.bg_1, 7));
        LinearLayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(getActivity());

        adapter = new HomeCategoryAdapter(categories, getActivity());
        // The last argument is 10 dp converted to pixels by DensityUtil; the other three arguments
        // are 0.
        mRecycler.addItemDecoration(new DividerDecoration(0, 0, 0, DensityUtil.dpToPx(10)));
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(adapter);

        // The drawer view is built and given the activity before it is added to the drawer frame.
        DrawerFragment drawerFragment = new DrawerFragment(getActivity());
        drawerFragment.setData(getActivity());
        mFrameLayout.addView(drawerFragment);

        leftMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click only opens the drawer. If the drawer is closed, drawerOpened becomes
                // true and the drawer opens; if it is already open, nothing happens.
                drawerOpened = !mDrawerLayout.isDrawerOpen(Gravity.START);
                if (drawerOpened) {
                    mDrawerLayout.openDrawer(Gravity.START);
                }
            }
        });

        messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MeessageActivity.newIntent(getActivity()));
            }
        });

        // Touching outside the expanded floating menu collapses it.
        fab.setClosedOnTouchOutside(true);

        // By the code, fabPreview opens CaiNewsActivity, fabShare opens ChangeNumActivity and
        // fabUpload opens RecordActivity, each through the fragment's startActivity.
        fabPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(CaiNewsActivity.newIntent(getActivity()));
            }
        });


        fabShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ChangeNumActivity.newIntent(getActivity()));
            }
        });
        fabUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(RecordActivity.newIntent(getActivity()));
            }
        });



    }

    @Override
    protected void loadData() {
        initCategories();
    }

    @Override
    public void reloadContent() {
        initCategories();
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
