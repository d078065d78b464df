/*
 * Base fragment that holds a CompositeSubscription and a ButterKnife Unbinder for subclasses. The
 * subscription container is created in onCreate or setUserVisibleHint, whichever runs first, and
 * is cleared when the view is destroyed. The unbinder is released in onDestroy if a subclass set
 * it. Some activity results are forwarded to the abstract reloadContent.
 */
package com.pelnemex.poem_wsd.time.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.Unbinder;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseRxFragment extends Fragment {
  protected CompositeSubscription subscriptions;

  protected Unbinder unbinder;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only request code 301 together with RESULT_OK reaches reloadContent; cancelled or other results
    // are ignored.
    if (resultCode == Activity.RESULT_OK && requestCode == 301) {
      reloadContent();
    }
  }

  public abstract void reloadContent();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (subscriptions == null) subscriptions = new CompositeSubscription();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (unbinder != null) unbinder.unbind();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // clear() unsubscribes the held subscriptions but leaves the container usable, so a recreated
    // view can add new ones.
    if (subscriptions != null) subscriptions.clear();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    // setUserVisibleHint can be called before onCreate, so the container is also created here.
    if (subscriptions == null) subscriptions = new CompositeSubscription();
  }
}
