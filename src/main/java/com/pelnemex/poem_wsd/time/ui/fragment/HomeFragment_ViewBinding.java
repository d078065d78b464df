/*
 * Fills HomeFragment's seven ButterKnife fields from an inflated view and nulls them again on
 * unbind. The constructor requires each id to be present with the declared type. titleView and
 * countdownView are not handled here because HomeFragment looks them up itself. unbind works once;
 * a second call throws.
 */
package com.pelnemex.poem_wsd.time.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // A missing or mistyped view throws with the quoted field name, so the main layout must
        // hold all seven ids.
        target.baseErrorBtn = Utils.findRequiredViewAsType(source, R.id.base_error_btn, "field 'baseErrorBtn'", Button.class);
        target.baseErrorImage = Utils.findRequiredViewAsType(source, R.id.base_error_image, "field 'baseErrorImage'", ImageView.class);
        target.baseError = Utils.findRequiredViewAsType(source, R.id.base_error, "field 'baseError'", LinearLayout.class);
        target.lotteryOpen = Utils.findRequiredViewAsType(source, R.id.lottery_open, "field 'lotteryOpen'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.categoryRv = Utils.findRequiredViewAsType(source, R.id.catory_rv, "field 'categoryRv'", RecyclerView.class);
        target.lastView = Utils.findRequiredViewAsType(source, R.id.lastView, "field 'lastView'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields nulled here must match the ones set in the constructor.
        target.baseErrorBtn = null;
        target.baseErrorImage = null;
        target.baseError = null;
        target.lotteryOpen = null;
        target.banner = null;
        target.categoryRv = null;
        target.lastView = null;
    }
}
