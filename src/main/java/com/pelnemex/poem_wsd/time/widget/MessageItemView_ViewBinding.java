/*
 * Assigns MessageItemView's six annotated view fields from the given root by id, throwing when a
 * required view is missing or has another type. unbind sets all six back to null. A binding can be
 * cleared only once, and the target field guards that.
 */
package com.pelnemex.poem_wsd.time.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class MessageItemView_ViewBinding implements Unbinder {
    private MessageItemView target;

    public MessageItemView_ViewBinding(MessageItemView target, View source) {
        this.target = target;

        // The string argument names the field in the error message when the view is missing or has
        // the wrong type.
        target.messageItemTypeImage = Utils.findRequiredViewAsType(source, R.id.message_item_type_image, "field 'messageItemTypeImage'", SmartImageView.class);
        target.messageItemTypeNew = Utils.findRequiredViewAsType(source, R.id.message_item_type_new, "field 'messageItemTypeNew'", ImageView.class);
        target.messageItemLeft = Utils.findRequiredViewAsType(source, R.id.message_item_left, "field 'messageItemLeft'", FrameLayout.class);
        target.messageItemTitle = Utils.findRequiredViewAsType(source, R.id.message_item_title, "field 'messageItemTitle'", TextView.class);
        target.messageItemDesc = Utils.findRequiredViewAsType(source, R.id.message_item_desc, "field 'messageItemDesc'", TextView.class);
        target.messageItemTime = Utils.findRequiredViewAsType(source, R.id.message_item_time, "field 'messageItemTime'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageItemView target = this.target;
        // target is set to null before the fields are cleared, so a repeated unbind throws instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageItemTypeImage = null;
        target.messageItemTypeNew = null;
        target.messageItemLeft = null;
        target.messageItemTitle = null;
        target.messageItemDesc = null;
        target.messageItemTime = null;
    }
}
