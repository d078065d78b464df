/*
 * A menu screen of four TextViews, each opening showLongActivity with its own string key. It
 * extends BaseLoadingActivity, supplying the content and toolbar layouts, binding views in
 * initViews, setting the toolbar title in onToolbarReady and attaching listeners in initData.
 * initData uses the bound fields, so it depends on initViews having run before it.
 */
package com.pelnemex.poem_wsd.time.ui.activity.person;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnemex.poem_wsd.IntentHelper;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.ui.activity.BaseLoadingActivity;

public class LongActivity extends BaseLoadingActivity {

    @BindView(R.id.long_first)
    TextView longFirst;
    @BindView(R.id.long_big)
    TextView longBig;
    @BindView(R.id.long_single)
    TextView longSingle;
    @BindView(R.id.long_sum)
    TextView longSum;

    public static Intent newIntent(Context context) {
        return new IntentHelper.IntentBuilder()
                .setTarget(context, LongActivity.class)
                .build();
    }

    @Override
    protected void reloadContent() {

    }

    @Override
    protected void initData() {
        // Switches straight to the content view, since nothing is loaded before the menu is
        // usable.
        showContent();

        longFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keys sent per row: longFirst "longhu", longBig "big", longSingle "single",
                // longSum "sum".
                startActivity(showLongActivity.newIntent(LongActivity.this, "longhu"));
            }
        });
        longBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(showLongActivity.newIntent(LongActivity.this, "big"));
            }
        });
        longSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(showLongActivity.newIntent(LongActivity.this, "single"));
            }
        });
        longSum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(showLongActivity.newIntent(LongActivity.this, "sum"));
            }
        });
    }

    @Override
    protected void initViews() {
        // The Unbinder returned here is not kept, so this class never clears these bindings.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_long;
    }

    @Override
    protected void onToolbarReady() {
        initToolbar("路珠");
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.toolbar_title;
    }
}
