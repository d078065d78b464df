/*
 * Looks up Team1Fragment's RecyclerView and WebView by id in the given view and fails if either is
 * missing or of another type. unbind clears both fields and drops the target, so a second call
 * throws IllegalStateException.
 */
package com.pelnemex.poem_wsd.time.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class Team1Fragment_ViewBinding implements Unbinder {
  private Team1Fragment target;

  public Team1Fragment_ViewBinding(Team1Fragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.contentWebView = Utils.findRequiredViewAsType(source, R.id.weview, "field 'contentWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    Team1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.contentWebView = null;
  }
}
