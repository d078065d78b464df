/*
 * Main screen: a pager of fragment pages tied to a tab bar, a double press of back to leave, and a
 * refresh handler that switches pages or opens other screens. initView creates every fragment
 * first, because MainPagerAdapter's constructor reads the fragment fields and appends
 * onePageFragment, momentFragment and infoCaiFragment to the shared fragments list. That list then
 * backs getCount and getItem. Those three fragments are pages 0, 1 and 2, the indexes that refresh
 * selects.
 */
package com.pelnemex.poem_wsd.time.ui.activity.updata_main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.state.ClientHolder;
import com.pelnemex.poem_wsd.time.state.ToggleState;
import com.pelnemex.poem_wsd.time.ui.activity.BaseActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.RecordActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.ServiceCenterActivity;
import com.pelnemex.poem_wsd.time.ui.fragment.chinaQiyi.MeiFragment;
import com.pelnemex.poem_wsd.time.ui.fragment.chinaQiyi.SevenCirlFragment;
import com.pelnemex.poem_wsd.time.ui.fragment.mainFrag.BallDataFragment;
import com.pelnemex.poem_wsd.time.ui.fragment.mainFrag.HomeBallFragment;
import com.pelnemex.poem_wsd.time.ui.fragment.mainFrag.InfoCaiFragment;
import com.pelnemex.poem_wsd.time.ui.fragment.mainFrag.MomentFragment;
import com.pelnemex.poem_wsd.time.ui.fragment.mainFrag.MyFragment;
import com.pelnemex.poem_wsd.time.ui.fragment.mainFrag.OnePageFragment;
import com.pelnemex.poem_wsd.time.utlis.ToastUtils;
import com.pelnemex.poem_wsd.time.widget.HomeViewPager;
import com.pelnemex.poem_wsd.time.widget.TabBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen with a pager and a tab bar. Registered with ClientHolder until destroyed so that refresh
 * receives ToggleState events.
 */
public class MainNewActivity extends BaseActivity {
    @BindView(R.id.home_view_pager)
    HomeViewPager homeViewPager;
    @BindView(R.id.home_tab)
    TabBarLayout homeTab;

    private OnePageFragment onePageFragment;

    private MomentFragment momentFragment;

    private BallDataFragment ballDataFragment;

    private MyFragment myFragment;

    private HomeBallFragment homeBallFragment;

    private InfoCaiFragment infoCaiFragment;

  private SevenCirlFragment sevenCirlFragment;

  private MeiFragment meiFragment;




    /**
     * Backing list of the pager; only MainPagerAdapter's constructor appends to it, so each
     * adapter built adds the three pages again.
     */
    private   List<Fragment> fragments = new ArrayList<>();

    /**
     * Starting at 0 makes the first back press always show the toast, since the current time minus
     * 0 is far above 2000.
     */
    long lastBackPressTime = 0;

    private void initView() {


         // These must exist before the adapter is built; a field still null at that point would go
         // into the list as a null page.
         onePageFragment = new OnePageFragment();
         momentFragment = MomentFragment.newInstance();
         ballDataFragment = BallDataFragment.newInstance();
         myFragment = MyFragment.newInstance();
         homeBallFragment= HomeBallFragment.newInstance();
         infoCaiFragment = InfoCaiFragment.newInstance();
         sevenCirlFragment = SevenCirlFragment.newInstance();
        meiFragment = MeiFragment.newInstance();

        //  初始化viewpager
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());


        homeViewPager.setAdapter(adapter);
        // With three pages and a limit of 3, every page stays within the limit of any other, so
        // the pager never drops one as the user swipes.
        homeViewPager.setOffscreenPageLimit(3);
        homeViewPager.setCurrentItem(0, false);

        // The tab bar is linked only after the pager has its adapter and its first page.
        homeTab.setViewPager(homeViewPager);
    }


    @Override
    protected void reloadContent() {

    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are passed on, and only while myFragment is attached.
        if (resultCode == RESULT_OK) {
            if (myFragment != null && myFragment.isAdded()) {
                myFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private class MainPagerAdapter extends FragmentPagerAdapter {


        MainPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments.add(onePageFragment);
            fragments.add(momentFragment);
            fragments.add(infoCaiFragment);
        }



        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);

        }

        @Override
        public long getItemId(int position) {
            // The id comes from the fragment object's hashCode rather than its position;
            // FragmentPagerAdapter uses this id to build the tag that finds an already added
            // fragment.
            return fragments.get(position).hashCode();
        }
    }

    @Override
    public void onBackPressed() {
        // 两秒内再次按返回键才退出
        long curr = System.currentTimeMillis();
        // Example: presses at 10000 and 11500 ms differ by 1500, not above 2000, so the second one
        // finishes. A press at 12500 instead differs by 2500, shows the toast again and becomes
        // the new reference time.
        if (curr - lastBackPressTime > 2000) {
            ToastUtils.showToast(MainNewActivity.this, "再按一次，退出应用");
            lastBackPressTime = curr;
        } else {

            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        ClientHolder.getInstance().register(this);
        ButterKnife.bind(this);

     initView();







    }
    @Override
    protected void onDestroy() {
        ClientHolder.getInstance().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void refresh(ToggleState toggleState) {
        if (toggleState == null || !toggleState.getEnabled()) {
            return;
        }
        // Indexes 4 and 5 open other screens and leave the current page as it is. Any other index
        // is used directly as a page index.
        if(toggleState.getIndex() == 4){
            startActivity(ServiceCenterActivity.newIntent(MainNewActivity.this));
        }else if(toggleState.getIndex() == 5){
            startActivity(RecordActivity.newIntent(MainNewActivity.this));
        }else{
            // ViewPager keeps the index within 0 to count minus 1, so with three pages an index of
            // 3 lands on page 2 and a negative one on page 0.
            homeViewPager.setCurrentItem(toggleState.getIndex(), false);
        }
    }
}
