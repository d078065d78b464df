/*
 * Shows a static screen: it only installs the activity_empty layout and sets a toolbar title. It
 * binds no views and loads no data.
 */
package com.pelnemex.poem_wsd.time.ui.activity.person;

import android.os.Bundle;

import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.ui.activity.BaseActivity;

public class EmptyActivity extends BaseActivity {


    @Override
    protected void reloadContent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);

        initToolbar("暂无信息");
    }
}
