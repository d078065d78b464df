/*
 * Finds MainNewActivity's pager and tab bar by id and type in the root view, and clears both
 * fields again in unbind.
 */
package com.pelnemex.poem_wsd.time.ui.activity.updata_main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.widget.HomeViewPager;
import com.pelnemex.poem_wsd.time.widget.TabBarLayout;

public class MainNewActivity_ViewBinding implements Unbinder {
  private MainNewActivity target;

  public MainNewActivity_ViewBinding(MainNewActivity target, View source) {
    this.target = target;

    // Both lookups fail instead of leaving a field null when the id is absent or the view has
    // another type.
    target.homeViewPager = Utils.findRequiredViewAsType(source, R.id.home_view_pager, "field 'homeViewPager'", HomeViewPager.class);
    target.homeTab = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'homeTab'", TabBarLayout.class);
  }

  @Override
  public void unbind() {
    MainNewActivity target = this.target;
    // A second unbind throws, since the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeViewPager = null;
    target.homeTab = null;
  }
}
