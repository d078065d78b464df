/*
 * Shows the author detail layout; reloadContent is overridden with an empty body, so calling it
 * does nothing.
 */
package com.pelnemex.poem_wsd.time.ui.activity.likes;

import android.os.Bundle;

import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.ui.activity.BaseActivity;

public class AuthorDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_author_detail);
    }

    @Override
    protected void reloadContent() {

    }
}
