/*
 * Assigns DownLoadFragment's three annotated view fields from the given root by id, throwing when
 * a view is missing or has another type. unbind sets those fields back to null.
 */
package com.pelnemex.poem_wsd.time.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class DownLoadFragment_ViewBinding implements Unbinder {
    private DownLoadFragment target;

    public DownLoadFragment_ViewBinding(DownLoadFragment target, View source) {
        this.target = target;

        target.noTitle = Utils.findRequiredViewAsType(source, R.id.notificationTitle, "field 'noTitle'", TextView.class);
        target.noProgress = Utils.findRequiredViewAsType(source, R.id.notificationProgress, "field 'noProgress'", ProgressBar.class);
        target.noPercent = Utils.findRequiredViewAsType(source, R.id.notificationPercent, "field 'noPercent'", TextView.class);
    }

    @Override
    public void unbind() {
        DownLoadFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noTitle = null;
        target.noProgress = null;
        target.noPercent = null;
    }
}
