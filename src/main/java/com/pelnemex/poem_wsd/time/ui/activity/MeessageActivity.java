/*
 * Message screen: it inflates its layout, sets the toolbar title and asks the MessageItemView in
 * that layout to fill itself.
 */
package com.pelnemex.poem_wsd.time.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelnemex.poem_wsd.IntentHelper;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.widget.MessageItemView;

/**
 * 消息
 */
public class MeessageActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new IntentHelper.IntentBuilder()
                .setTarget(context, MeessageActivity.class)
                .build();
    }

    /**
     * Empty, so reloading does nothing on this screen.
     */
    @Override
    protected void reloadContent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById below, or the lookup returns null and the
        // call on the cast result throws.
        setContentView(R.layout.activity_message);
        initToolbar("消息");
        ((MessageItemView) findViewById(R.id.message_item)).updateContent();
    }
}
