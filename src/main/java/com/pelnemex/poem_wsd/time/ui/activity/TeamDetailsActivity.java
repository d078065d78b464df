/*
 * Shows one match from a team's view in three tabs, each a Team1Fragment. Each fragment is built
 * from the tab title plus the match id, team id and score bean carried by the launching intent.
 * The base class drives the flow through the overridden hooks. initData reads the extras, then
 * builds the fragments, then the pager, and then the collapsing tab header with one icon and
 * colour per tab.
 */
package com.pelnemex.poem_wsd.time.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hugeterry.coordinatortablayout.CoordinatorTabLayout;

import com.pelnemex.poem_wsd.IntentHelper;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.model.BallScore;
import com.pelnemex.poem_wsd.time.ui.fragment.Team1Fragment;
import com.pelnemex.poem_wsd.time.widget.FragmentTabAdapter;

import java.util.ArrayList;

public class TeamDetailsActivity extends BaseLoadingActivity {
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.coordinatortablayout)
    CoordinatorTabLayout mCoordinatorTabLayout;
    private final String[] tabTitles = {"赛况", "阵容", "数据"};
    private ArrayList<Fragment> fragments;
    private int[] tabIcons;
    private int[] tabColors;
    private  String matchId;
    private  String teamId;
    private BallScore.BallScoreBean ballScore;

    /**
     * The keys "matchid", "teamid" and "data" must match those read in initData. The score bean
     * travels as a Serializable extra.
     */
    public static Intent newIntent(Context context, String matchId,String teamId,BallScore.BallScoreBean ballScoreBean) {
        return new IntentHelper.IntentBuilder()
                .setTarget(context, TeamDetailsActivity.class)
                .withString("matchid",matchId)
                .withString("teamid",teamId)
                .withSerializable("data",ballScoreBean)
                .build();
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        for (String tabTitle : tabTitles) {
            fragments.add(Team1Fragment.newInstance(tabTitle, matchId,teamId,ballScore));
        }
    }

    private void initViewPager() {
        // With three tabs, a limit of 3 keeps every other page alive from any position, so no tab
        // fragment is destroyed while swiping.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments, tabTitles));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_team_details;
    }

    @Override
    protected void reloadContent() {

    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

    }

    @Override
    protected void onToolbarReady() {
    }

    @Override
    protected int getToolbarLayoutId() {
        return -1;
    }

    @Override
    protected void initData() {
       showContent();
        // Extras must be read before initFragments, because each fragment is created with these
        // values. A missing extra yields null here.
        matchId=getIntent().getStringExtra("matchid");
        teamId=getIntent().getStringExtra("teamid");
        ballScore =(BallScore.BallScoreBean)getIntent().getSerializableExtra("data");

        initFragments();
        initViewPager();

        // Both arrays hold three entries in tab order, one per title.
        tabIcons = new int[]{ R.mipmap.ball1, R.mipmap.ball2, R.mipmap.ball3};

        tabColors = new int[]{android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light};
        mCoordinatorTabLayout.setTranslucentStatusBar(this)
               .setTitle("赛况")
                .setBackEnable(true)
                .setImageArray(tabIcons, tabColors)
               .setupWithViewPager(mViewPager);
    }
}
