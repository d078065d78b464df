/*
 * Wraps a subclass layout in a shared root that holds a content frame, a progress view, an error
 * view with a retry button, and an optional toolbar frame. showState makes one of content,
 * progress or error visible and hides the other two, and the fragment starts on progress. The
 * retry button calls reloadContent and then shows progress. Subclasses return a toolbar layout, or
 * -1 for none, and can use page and maxPage as paging counters.
 */
package com.pelnemex.poem_wsd.time.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.pelnemex.poem_wsd.time.R;

/**
 * 带有各种状态的页面
 */
public abstract class BaseStateFragment extends BaseLazyFragment {
  private FrameLayout contentLayout;
  private View progressView, emptyView, errorView, toolbarView;
  private View[] stateViews;
  private LayoutInflater layoutInflater;
  /**
   * page starts at 1. For example, with maxPage 3, hasMorePages is true for pages 1, 2 and 3, and
   * it turns false once nextPage makes page 4.
   */
  protected int page = 1, maxPage;

  protected void resetPage() {
    this.page = 1;
  }

  protected boolean isFirstPage() {
    return page == 1;
  }

  protected void nextPage() {
    this.page++;
  }

  protected boolean hasMorePages() {
    return page <= maxPage;
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
    this.layoutInflater = inflater;
    View rootLayout = inflater.inflate(R.layout.base_loading_root, container, false);
    contentLayout = rootLayout.findViewById(R.id.base_content);
    progressView = rootLayout.findViewById(R.id.base_progressbar);
    errorView = rootLayout.findViewById(R.id.base_error);
    emptyView = rootLayout.findViewById(R.id.base_empty);
    final Button errorBtn = rootLayout.findViewById(R.id.base_error_btn);
    // The subclass layout is attached inside contentLayout, so initView receives the whole root
    // and must find its views beneath it.
    inflater.inflate(getLayoutId(), contentLayout);
    stateViews = new View[]{contentLayout, progressView, errorView};
    showState(progressView);

    //错误页面初始化
    errorBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        reloadContent();
        showProgress();
      }
    });

    initToolbar(inflater, rootLayout);
    initView(rootLayout);
    return rootLayout;
  }



  //初始化Toolbar
  private void initToolbar(LayoutInflater inflater, View rootLayout) {
    FrameLayout frameLayout = rootLayout.findViewById(R.id.base_toolbar);
    View toolbar = null;
    if (-1 != getToolbarLayoutId()) {
      frameLayout.setVisibility(View.VISIBLE);
      toolbar = inflater.inflate(getToolbarLayoutId(), frameLayout);
    } else {
      frameLayout.setVisibility(View.GONE);
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      layoutParams.setMargins(0, 0, 0, 0);
      // Without a toolbar, the content frame gets MATCH_PARENT params with zero margins, which
      // replace the params it had from the layout.
      contentLayout.setLayoutParams(layoutParams);
    }

    if (null != toolbar) {
      toolbarView = toolbar;
      onToolbarInflated(toolbarView);
    }
  }

  /**
   * A null view is ignored and no visibility changes; otherwise every other entry in stateViews is
   * set to GONE.
   */
  private void showState(View view) {
    if (view != null) {
      view.setVisibility(View.VISIBLE);
      for (View otherView : stateViews) {
        if (view != otherView) {
          otherView.setVisibility(View.GONE);
        }
      }
    }
  }


  public void showContent() {
    showState(contentLayout);
  }

  public void showError() {
    showState(errorView);
  }

  public void showProgress() {
    showState(progressView);
  }

    /*---------------------------------模版方法区-----------------------------------*/

  /**
   * 子类实现 加载完 toolbarView 回调
   */
  protected abstract void onToolbarInflated(View toolbarView);


  /**
   * 子类实现 返回要加载的toolbarlayout, -1 表示不加载
   *
   * @return ToolbarlayoutId
   */
  protected abstract int getToolbarLayoutId();
}
