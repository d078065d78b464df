/*
 * Builds a menu screen: a vertical list of eight categories, a left drawer holding a
 * DrawerFragment view, a message entry, and a floating menu whose three buttons each open another
 * screen. Views come from ButterKnife binding, which fills the annotated fields before initView
 * wires listeners to them. menuOpen mirrors the drawer state at each tap of the left menu icon.
 */
package com.pelnemex.poem_wsd;

import android.os.Bundle;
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
import com.pelnemex.poem_wsd.time.ui.activity.BaseActivity;
import com.pelnemex.poem_wsd.time.ui.activity.MeessageActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.CaiNewsActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.ChangeNumActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.RecordActivity;
import com.pelnemex.poem_wsd.time.ui.fragment.DrawerFragment;
import com.pelnemex.poem_wsd.time.utlis.DensityUtil;
import com.pelnemex.poem_wsd.time.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class OnePageActivity extends BaseActivity {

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
    @BindView(R.id.fab_share)
    FloatingActionButton fabShare;
    @BindView(R.id.fab_upload)
    FloatingActionButton fabUpload;
    @BindView(R.id.fab_preview)
    FloatingActionButton fabPreview;
    @BindView(R.id.fab)
    FloatingActionMenu fab;
    /**
     * Built fresh in initView and handed to HomeCategoryAdapter; this list is local to the screen,
     * not AppConstants.categories.
     */
    private List<Category> categories;
    private boolean menuOpen;  //默认不开启
    private HomeCategoryAdapter categoryAdapter;


    private void initView() {
        categories = new ArrayList<>();
        // The third argument runs 0 to 7 in the order added, so it equals each item's position in
        // the list.
        categories.add(new Category("开奖历史", R.mipmap.bg_7, 0));
        categories.add(new Category("号码预测", R.mipmap.bg_8, 1));
        categories.add(new Category("数据统计", R.mipmap.bg_6, 2));
        categories.add(new Category("走势(数表)", R.mipmap.bg_5, 3));
        categories.add(new Category("路珠(号码)", R.mipmap.bg_4, 4));
        categories.add(new Category("冷热分析", R.mipmap.bg_3, 5));
        categories.add(new Category("走势(图表)", R.mipmap.bg_2, 6));
        categories.add(new Category("两面长龙", R.mipmap.bg_1, 7));

        // The default LinearLayoutManager lays items out vertically, one per row.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        categoryAdapter = new HomeCategoryAdapter(categories, this);
        // DensityUtil converts 10 dp to pixels for the decoration's only non-zero spacing value.
        mRecycler.addItemDecoration(new DividerDecoration(0, 0, 0, DensityUtil.dpToPx(10)));
        mRecycler.setLayoutManager(manager);
        mRecycler.setAdapter(categoryAdapter);
        // Added to the drawer frame with addView, so DrawerFragment is a View placed directly in
        // the layout, not attached through a fragment transaction; setData hands it this activity.
        DrawerFragment fragment = new DrawerFragment(this);
        fragment.setData(this);
        mFrameLayout.addView(fragment);
        leftMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag follows the drawer, however it was closed, so every tap on a closed
                // drawer opens it.
                menuOpen = !mDrawerLayout.isDrawerOpen(Gravity.START);
                // A tap while the drawer is already open does nothing; closing is left to the
                // DrawerLayout itself.
                if (menuOpen) {
                    mDrawerLayout.openDrawer(Gravity.START);//打开左侧抽屉
                }
            }
        });

        messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each entry builds its Intent through the target activity's newIntent.
                startActivity(MeessageActivity.newIntent(OnePageActivity.this));
            }
        });

        fab.setClosedOnTouchOutside(true); //点击外部关闭按钮

        // The preview, share and upload buttons open CaiNewsActivity, ChangeNumActivity and
        // RecordActivity, in that order.
        fabPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CaiNewsActivity.newIntent(OnePageActivity.this));
            }
        });
        fabShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ChangeNumActivity.newIntent(OnePageActivity.this));
            }
        });
        fabUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(RecordActivity.newIntent(OnePageActivity.this));
            }
        });
    }


    /**
     * Empty, so a reload request leaves this screen unchanged.
     */
    @Override
    protected void reloadContent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_page);
        // The @BindView fields are used by initView, so this call must stay
        // between setContentView and that method.
        ButterKnife.bind(this);
        initView();
    }


}
