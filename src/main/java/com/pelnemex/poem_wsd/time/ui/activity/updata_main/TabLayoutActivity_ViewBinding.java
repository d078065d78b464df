/*
 * Fills TabLayoutActivity's ten view fields by id from a root view and sets them back to null in
 * unbind. Each lookup also checks the type. A layout that lacks any of these ids, or holds one as
 * another view class, stops the binding with an exception instead of leaving a null field. unbind
 * can run once per binding.
 */
package com.pelnemex.poem_wsd.time.ui.activity.updata_main;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.widget.TabLayoutView.SlidingTabLayout;

public class TabLayoutActivity_ViewBinding implements Unbinder {
  private TabLayoutActivity target;

  public TabLayoutActivity_ViewBinding(TabLayoutActivity target, View source) {
    this.target = target;

    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu, "field 'leftMenu'", ImageView.class);
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'messageLayout'", FrameLayout.class);
    // The tab strip and the pager must both be found, since initView links one to the other.
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.tabBar_common_tabItem, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.tabBar_common_newlist_vp, "field 'mViewPager'", ViewPager.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.serach_drawerframe, "field 'mFrameLayout'", FrameLayout.class);
    // mDrawerLayout and mFrameLayout are separate lookups: the first is the layout that slides,
    // the second is the frame that initView fills with the drawer content.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.serach_drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.fabShare = Utils.findRequiredViewAsType(source, R.id.fab_share, "field 'fabShare'", FloatingActionButton.class);
    target.fabUpload = Utils.findRequiredViewAsType(source, R.id.fab_upload, "field 'fabUpload'", FloatingActionButton.class);
    target.fabPreview = Utils.findRequiredViewAsType(source, R.id.fab_preview, "field 'fabPreview'", FloatingActionButton.class);
    // The menu is bound apart from its three buttons, which initView wires one by one.
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionMenu.class);
  }

  @Override
  public void unbind() {
    TabLayoutActivity target = this.target;
    // After the first unbind the target is null, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftMenu = null;
    target.messageLayout = null;
    target.mSlidingTab = null;
    target.mViewPager = null;
    target.mFrameLayout = null;
    target.mDrawerLayout = null;
    target.fabShare = null;
    target.fabUpload = null;
    target.fabPreview = null;
    target.fab = null;
  }
}
