/*
 * Binds OnePageActivity's annotated fields to views: the constructor looks up each id under source
 * and writes the view straight into the activity's fields. This works because those fields are
 * package-private and this class shares their package. unbind reverses it once, nulling every
 * field and dropping the activity reference.
 */
package com.pelnemex.poem_wsd;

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

public class OnePageActivity_ViewBinding implements Unbinder {
    private OnePageActivity target;

    public OnePageActivity_ViewBinding(OnePageActivity target, View source) {
        this.target = target;

        // Each lookup throws, with the given field description in its message, if the id is
        // missing from source or the view is not of the named class.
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
        OnePageActivity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of quietly
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so this binder keeps no reference to the activity afterwards.
        this.target = null;

        // Once these are null, the views can be collected with their layout; any use of the fields
        // after unbind sees null.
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
