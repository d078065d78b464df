/*
 * A message-list row that inflates its layout into itself and binds the child views by id during
 * construction. updateContent fills the description with fixed text and the time with the current
 * moment.
 */
package com.pelnemex.poem_wsd.time.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnemex.poem_wsd.time.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 消息列表子项的自定义控件
 * */

public class MessageItemView extends RelativeLayout {

    @BindView(R.id.message_item_type_image)
    SmartImageView messageItemTypeImage;
    @BindView(R.id.message_item_type_new)
    ImageView messageItemTypeNew;
    @BindView(R.id.message_item_left)
    FrameLayout messageItemLeft;
    @BindView(R.id.message_item_title)
    TextView messageItemTitle;
    @BindView(R.id.message_item_desc)
    TextView messageItemDesc;
    @BindView(R.id.message_item_time)
    TextView messageItemTime;

    public MessageItemView(Context context) {
        this(context, null);
    }

    public MessageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Views are bound during construction, so the fields are already set before any call to
        // updateContent.
        bindViews();
    }

    private void bindViews() {
        // Passing this as the root attaches the inflated layout directly to this RelativeLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_item_my_message,this);
        ButterKnife.bind(this, view);
    }

    public void updateContent(){
        Date date = Calendar.getInstance().getTime();
        // Formats year-month-day plus 24-hour time to the second, using the default locale and
        // time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        messageItemDesc.setText("感谢使用时时彩计划软件");
        messageItemTime.setText(""+format.format(date));
    }

}
