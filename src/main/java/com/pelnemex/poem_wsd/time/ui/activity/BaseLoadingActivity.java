/*
 * Base activity whose screen is a fixed root with a toolbar slot and three mutually exclusive
 * state views: content, progress and error. onCreate sets the root layout, inflates the subclass
 * content layout into the content container and starts in the progress state. It wires the error
 * button to reloadContent followed by showProgress. It then inflates the toolbar and calls
 * onToolbarReady, initViews and initData in that order. Subclasses switch states with showContent,
 * showError and showProgress, and track paging with currentPage and maxPage.
 */
package com.pelnemex.poem_wsd.time.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.pelnemex.poem_wsd.time.R;

/**
 * @desc 带加载/错误/内容三种状态的base父类
 * 注意：该类继承BaseActivity
 */

abstract public class BaseLoadingActivity extends BaseActivity {

    /**
     * currentPage starts at 1 and maxPage at 0, so hasMorePages is false until a subclass sets
     * maxPage.
     */
    protected int currentPage = 1, maxPage;
    private ViewGroup mContentView;
    private View mProgressView, mErrorView;
    /**
     * Built in onCreate in the order content, progress, error; showStateView iterates it, so no
     * state may be shown before onCreate fills it.
     */
    private View[] mStateViews;

    /**
     * 抽象方法: 子类实现用来设置Toolbar布局ID
     * 如果有某个页面不需要Toolbar, 子类通过返回一个-1使本父类不加载Toolbar
     */
    abstract protected int getToolbarLayoutId();

    /**
     * 抽象方法: 子类实现用来设置内容布局ID
     */
    abstract protected int getContentLayoutId();

    /**
     * 抽象方法: 等到Toolbar初始化完成的时候执行
     */
    abstract protected void onToolbarReady();

    /**
     * 抽象方法: 子类实现初始化View层
     */
    abstract protected void initViews();

    /**
     * 抽象方法: 子类实现数据层的处理
     */
    abstract protected void initData();

    protected void resetPage(){ currentPage = 1; }
    protected boolean isFirstPage(){ return currentPage == 1; }
    protected void nextPage(){ currentPage++; }
    /**
     * The bound is inclusive. With maxPage 3, pages 1 to 3 count as available, and the result
     * turns false once nextPage moves currentPage to 4.
     */
    protected boolean hasMorePages(){ return currentPage <= maxPage; }

    /**
     * 如果子类中有页面不要Toolbar, 子类只要复写getToolbarLayoutId返回-1即可
     */
    private void inflateToolbar(final LayoutInflater inflater) {
        FrameLayout toolbarParent = findViewById(R.id.base_toolbar);
        // The sentinel -1 hides the toolbar slot and gives the content view match-parent size with
        // zero margins.
        if (-1 != getToolbarLayoutId()) {
            inflater.inflate(getToolbarLayoutId(), toolbarParent);
            toolbarParent.setVisibility(View.VISIBLE);
        } else {
            toolbarParent.setVisibility(View.GONE);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.setMargins(0, 0, 0, 0);
            mContentView.setLayoutParams(lp);
        }

        // Called in both branches, so subclasses get the callback even without a toolbar.
        onToolbarReady();
    }

    private void showStateView(View view) {
        // A null view is ignored and the current state stays. Otherwise the given view is shown
        // and the other two are hidden.
        if (null != view) {
            view.setVisibility(View.VISIBLE);
            for (View v : mStateViews) {
                if (view != v) {
                    v.setVisibility(View.GONE);
                }
            }
        }
    }

    public void showContent() {
        showStateView(mContentView);
    }

    public void showError() {
        showStateView(mErrorView);
    }

    public void showProgress() {
        showStateView(mProgressView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_loading_root);

        mContentView = findViewById(R.id.base_content);
        mProgressView = findViewById(R.id.base_progressbar);
        mErrorView = findViewById(R.id.base_error);

        Button btn = findViewById(R.id.base_error_btn);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Attaches the subclass layout inside base_content, so its views belong to the content
        // state.
        layoutInflater.inflate(getContentLayoutId(), mContentView, true);

        mStateViews = new View[]{mContentView, mProgressView, mErrorView};

        // Screens start in the progress state until a subclass calls showContent or showError.
        showStateView(mProgressView);

        // 错误点击操作
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reloadContent runs first and showProgress afterwards. A state that reloadContent
                // sets synchronously is therefore replaced by the progress view.
                reloadContent();
                showProgress();
            }
        });

        // mContentView must already be set, because the no-toolbar branch changes its layout
        // params. initViews and initData come last so the inflated content views exist.
        inflateToolbar(layoutInflater);
        initViews();
        initData();

    }

}
