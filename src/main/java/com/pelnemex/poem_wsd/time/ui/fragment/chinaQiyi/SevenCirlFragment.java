/*
 * Fragment that shows a turntable menu of seven lotteries; tapping an item opens
 * ShowLaicaiActivity with the name and type of one LotteryCodeEnum constant. initMenu sets the
 * menu's layout params, its items and its click listener. initView binds the turntable with
 * ButterKnife and chooses the content or error state from network availability. Names and icons
 * are passed as two seven-entry arrays whose entries match by index.
 */
package com.pelnemex.poem_wsd.time.ui.fragment.chinaQiyi;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.model.LotteryCodeEnum;
import com.pelnemex.poem_wsd.time.ui.activity.person.ShowLaicaiActivity;
import com.pelnemex.poem_wsd.time.ui.fragment.BaseStateFragment;
import com.pelnemex.poem_wsd.time.utlis.CheckUtil;
import com.pelnemex.poem_wsd.time.utlis.DensityUtil;
import com.wx.eturntable.ETurntableMenuView;

public class SevenCirlFragment extends BaseStateFragment implements View.OnClickListener {
  /**
   * This array is static, so getLotteryNames copies from one array shared by every instance.
   */
  public static String[] lotteryNames = {
      "双色球", "大乐透", "福彩3d", "排列3", "排列5", "七乐彩", "七星彩"
  };
  @BindView(R.id.eturnable_view) ETurntableMenuView mETurntableMenuView;
  public int[] iconIds = {
      R.mipmap.ssq1, R.mipmap.dlt1, R.mipmap.fc3d1, R.mipmap.pl31, R.mipmap.pl51, R.mipmap.qlc1, R.mipmap.qxc1
  };

  public static SevenCirlFragment newInstance() {
    return new SevenCirlFragment();
  }

  @Override
  protected void initData() {
  }

  private void initMenu() {
    RelativeLayout.LayoutParams fixedParams = new RelativeLayout.LayoutParams(DensityUtil.getSquareSize(getActivity()),
        DensityUtil.getSquareSize(getActivity()));
    RelativeLayout.LayoutParams layoutParams;
    // A positive size times 1.5 is never less than the size itself. For example, with size 600 the
    // check is 900 < 600, which is false, so fixedParams, the square of that size, is used.
    if (DensityUtil.getSquareSize(getActivity()) * 1.5f < DensityUtil.getSquareSize(getActivity())) {
      if (DensityUtil.getScreenWidth(getActivity()) > DensityUtil.getScreenHeight(getActivity())) {
        layoutParams = new RelativeLayout.LayoutParams((int)(DensityUtil.getScreenWidth(getActivity()) * 1.5f),
            DensityUtil.getScreenHeight(getActivity()));
      } else {
        layoutParams = new RelativeLayout.LayoutParams(DensityUtil.getScreenWidth(getActivity()),
            (int)(DensityUtil.getScreenHeight(getActivity()) * 1.5f));
      }
    } else {
      layoutParams = fixedParams;
    }
    mETurntableMenuView.setLayoutParams(layoutParams);
    mETurntableMenuView.setMenuItemIconsAndTexts(getIconIds(7), getLotteryNames(7));
    mETurntableMenuView.setOnMenuItemClickListener(new ETurntableMenuView.OnMenuItemClickListener() {

      @Override
      public void itemClick(View v, int position) {
        openLottery(position);
      }
    });
  }

  public void openLottery(int position) {
    // Positions 0 to 6 each open one LotteryCodeEnum constant; any other position does nothing.
    switch (position) {
      case 0:
        getActivity()
            .startActivity(ShowLaicaiActivity.newIntent(getActivity(), LotteryCodeEnum.SSQ.getName(), LotteryCodeEnum.SSQ.getType()));
        break;
      case 1:
        getActivity()
            .startActivity(ShowLaicaiActivity.newIntent(getActivity(), LotteryCodeEnum.DLT.getName(), LotteryCodeEnum.DLT.getType()));
        break;
      case 2:
        getActivity()
            .startActivity(ShowLaicaiActivity.newIntent(getActivity(), LotteryCodeEnum.FUS.getName(), LotteryCodeEnum.FUS.getType()));
        break;
      case 3:
        getActivity()
            .startActivity(ShowLaicaiActivity.newIntent(getActivity(), LotteryCodeEnum.PLS.getName(), LotteryCodeEnum.PLS.getType()));
        break;
      case 4:
        getActivity()
            .startActivity(ShowLaicaiActivity.newIntent(getActivity(), LotteryCodeEnum.PLF.getName(), LotteryCodeEnum.PLF.getType()));
        break;
      case 5:
        getActivity()
            .startActivity(ShowLaicaiActivity.newIntent(getActivity(), LotteryCodeEnum.QLC.getName(), LotteryCodeEnum.QLC.getType()));
        break;
      case 6:
        getActivity()
            .startActivity(ShowLaicaiActivity.newIntent(getActivity(), LotteryCodeEnum.QXC.getName(), LotteryCodeEnum.QXC.getType()));
        break;
    }
  }

  @Override
  protected void initView(View view) {
    ButterKnife.bind(this, view);
    // Without a network the error state is shown; its retry button rebuilds the menu through
    // reloadContent.
    boolean isLogin = CheckUtil.isNetworkAvailable((Context) getActivity());
    if (isLogin) {
      showContent();
    } else {
      showError();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_five;
  }

  @Override
  protected void onToolbarInflated(View toolbarView) {

  }

  /**
   * Copies the first count icon ids into a new array. A count of 0 gives an empty array, and a
   * count above 7 throws ArrayIndexOutOfBoundsException.
   */
  public int[] getIconIds(int count) {
    int[] iconIds = new int[count];
    for (int i = 0; i < count; i++) {
      iconIds[i] = this.iconIds[i];
    }
    return iconIds;
  }

  @Override
  protected void loadData() {
    // The menu is built once the activity is created and again on every reloadContent, so initMenu
    // must tolerate repeated calls.
    initMenu();
  }

  /**
   * Uses the same copy rule as getIconIds, so the same count keeps labels and icons aligned by
   * index.
   */
  public String[] getLotteryNames(int count) {
    String[] lotteryNames = new String[count];
    for (int i = 0; i < count; i++) {
      lotteryNames[i] = SevenCirlFragment.lotteryNames[i];
    }
    return lotteryNames;
  }

  @Override
  public void reloadContent() {
    // Sets the params, items and listener again on the same turntable view rather than creating a
    // new one.
    initMenu();
  }

  @Override
  protected int getToolbarLayoutId() {
    return -1;
  }

  @Override
  public void onClick(View v) {
    // Reads the id and discards it, so clicks routed here have no effect.
    v.getId();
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
