/*
 * Fills OnePageFragment's ten view fields from the view it is given and clears them on unbind.
 * ButterKnife.bind(this, view) in OnePageFragment.initView creates this class. The fields must be
 * set before initCategories runs, since that method dereferences the recycler, the drawer, the
 * frame and the buttons.
 */
package com.pelnemex.poem_wsd.time.ui.fragment.mainFrag;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.pelnemex.poem_wsd.time.R;

public class OnePageFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value here means the bindings were already cleared.
   */
  private OnePageFragment target;

  public OnePageFragment_ViewBinding(OnePageFragment target, View source) {
    this.target = target;

    // Every id is required. A missing view, or a view of another class, throws with the quoted
    // field name; for example "field 'fab'" is reported when the view with that id is not a
    // FloatingActionMenu.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.page_recycler, "field 'mRecycler'", RecyclerView.class);
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu, "field 'leftMenu'", ImageView.class);
    target.messageNum = Utils.findRequiredViewAsType(source, R.id.message_num, "field 'messageNum'", TextView.class);
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'messageLayout'", FrameLayout.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.serach_drawerframe, "field 'mFrameLayout'", FrameLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.serach_drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.fabShare = Utils.findRequiredViewAsType(source, R.id.fab_share, "field 'fabShare'", FloatingActionButton.class);
    target.fabUpload = Utils.findRequiredViewAsType(source, R.id.fab_upload, "field 'fabUpload'", FloatingActionButton.class);
    target.fabPreview = Utils.findRequiredViewAsType(source, R.id.fab_preview, "field 'fabPreview'", FloatingActionButton.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionMenu.class);
  }

  @Override
  
  public void unbind() {
    OnePageFragment target = this.target;
    // Blocks a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any use of these fields in OnePageFragment sees null.
    target.mRecycler = null;
    target.leftMenu = null;
    target.messageNum = null;
    target.messageLayout = null;
    target.mFrameLayout = null;
    target.mDrawerLayout = null;
    target.fabShare = null;
    target.fabUpload = null;
    target.fabPreview = null;
    target.fab = null;
  }
}
