/*
 * Builds a settings-style screen whose rows either open AboutActivity with a different integer or
 * show a toast. onCreate inflates the layout, binds the TextView fields through ButterKnife, wires
 * the click listeners in initView and then sets the toolbar title. Binding has to come before
 * initView, because the listeners are attached to the bound fields, which are null until bind
 * runs.
 */
package com.pelnemex.poem_wsd.time.ui.activity.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnemex.poem_wsd.IntentHelper;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.ui.activity.BaseActivity;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.help_changeNum)
    TextView helpChangeNum;
    @BindView(R.id.help_update)
    TextView helpUpdate;
    @BindView(R.id.help_clearcache)
    TextView helpClearcache;
    @BindView(R.id.help_about)
    TextView helpAbout;
    @BindView(R.id.help_huancun)
    TextView mHelpHuancun;

    /**
     * Returns an Intent aimed at this activity with no extras, built through IntentHelper's
     * builder.
     */
    public static Intent newIntent(Context context) {
        return new IntentHelper.IntentBuilder()
                .setTarget(context, HelpActivity.class)
                .build();
    }

    @Override
    protected void reloadContent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting2);
        ButterKnife.bind(this);
        // Runs after bind so every field it touches is already set.
        initView();
        initToolbar("设置");
    }

    private void initView() {
        helpAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row passes its own int to AboutActivity.newIntent: about 4, changeNum 1,
                // update 2 and clearcache 3.
                startActivity(AboutActivity.newIntent(HelpActivity.this,4));
            }
        });
        helpChangeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AboutActivity.newIntent(HelpActivity.this,1));
            }
        });
        helpUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AboutActivity.newIntent(HelpActivity.this,2));
            }
        });
        helpClearcache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AboutActivity.newIntent(HelpActivity.this,3));
            }

        });
        mHelpHuancun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The huancun row starts no activity and does no other work here; it only shows a
                // long toast.
                Toast.makeText(HelpActivity.this,"缓存清除成功",Toast.LENGTH_LONG).show();
            }

        });
    }
}
