/*
 * Inflates the web layout and binds its progress bar and progress text to the two fields.
 */
package com.pelnemex.poem_wsd.time.ui.activity;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnemex.poem_wsd.time.R;

public class WebActivity extends BaseActivity {

    @BindView(R.id.webLoading_pro)
    ProgressBar progressBar;
    @BindView(R.id.text_pro)
    TextView progressText;

    @Override
    protected void reloadContent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Must run after setContentView, since the views are looked up in that layout.
        ButterKnife.bind(this);
    }
}
