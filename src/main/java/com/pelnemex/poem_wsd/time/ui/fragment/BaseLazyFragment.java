/*
 * Base for fragments that inflate a subclass layout, pass it to initView, and then run initData
 * followed by loadData once the activity is created. Visibility changes from setUserVisibleHint
 * are stored in isVisibleToUser: becoming visible calls lazyLoad, which runs initData again, and
 * becoming hidden calls onUserInvisible.
 */
package com.pelnemex.poem_wsd.time.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 懒加载Fragment基类
 */

public abstract class BaseLazyFragment extends BaseRxFragment {

  protected boolean isVisibleToUser; //是否对用户可见

  protected abstract int getLayoutId();

  protected abstract void initView(View view);

  protected abstract void initData();

  protected abstract void loadData();

  public void lazyLoad() {
    initData();
  }

  public void onUserInvisible() {
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    initData();
    loadData();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false so that the container adds the returned view itself.
    View view = inflater.inflate(getLayoutId(), container, false);
    initView(view);
    return view;
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    if (getUserVisibleHint()) {
      this.isVisibleToUser = true;
      lazyLoad();
    } else {
      this.isVisibleToUser = false;
      onUserInvisible();
    }
  }
}
