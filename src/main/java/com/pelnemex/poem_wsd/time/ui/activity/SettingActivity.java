/*
 * Settings screen: four rows bound by ButterKnife, each opening AboutActivity with its own type
 * number from 1 to 4.
 */
package com.pelnemex.poem_wsd.time.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnemex.poem_wsd.IntentHelper;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.ui.activity.person.AboutActivity;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.setting_changeNum)
    TextView settingChangeNum;
    @BindView(R.id.setting_update)
    TextView settingUpdate;
    @BindView(R.id.setting_clearcache)
    TextView settingClearcache;
    @BindView(R.id.setting_about)
    TextView settingAbout;

    public static Intent newIntent(Context context) {
        return new IntentHelper.IntentBuilder()
                .setTarget(context, SettingActivity.class)
                .build();
    }

    @Override
    protected void reloadContent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must follow setContentView and come before openAbout, which would otherwise set
        // listeners on null fields and throw.
        ButterKnife.bind(this);
        initToolbar("设置");
        // The number passed here is the only thing that tells AboutActivity which row was tapped.
        openAbout(settingChangeNum, 1);
        openAbout(settingUpdate, 2);
        openAbout(settingClearcache, 3);
        openAbout(settingAbout, 4);
    }

    /**
     * type is final so the anonymous listener can capture it; each row keeps its own value, and a
     * later call for the same row replaces its listener.
     */
    private void openAbout(TextView row, final int type) {
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AboutActivity.newIntent(SettingActivity.this, type));
            }
        });
    }
}
