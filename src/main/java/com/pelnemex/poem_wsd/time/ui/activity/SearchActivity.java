/*
 * Search screen: a tap on the submit button reads the keyword from the input field and, if it is
 * not blank, opens ShiDetailsActivity with it; a blank keyword only shows a toast.
 */
package com.pelnemex.poem_wsd.time.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.pelnemex.poem_wsd.IntentHelper;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.utlis.CheckUtil;
import com.pelnemex.poem_wsd.time.utlis.ToastUtils;

/**
 * 搜索: 输入关键字, 打开搜索结果
 */
public class SearchActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new IntentHelper.IntentBuilder()
                .setTarget(context, SearchActivity.class)
                .build();
    }

    @Override
    protected void reloadContent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initToolbar("搜索");
        // Declared final so the click listener below can read the field when the button is tapped,
        // not when the screen is built.
        final EditText input = findViewById(R.id.search_input);
        findViewById(R.id.search_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so input of only spaces counts as empty and gets the toast
                // instead of a search.
                String keyword = input.getText().toString().trim();
                if (CheckUtil.isEmpty(keyword)) {
                    ToastUtils.showToast(SearchActivity.this, "请输入关键字");
                } else {
                    startActivity(ShiDetailsActivity.newIntent(SearchActivity.this, keyword));
                }
            }
        });
    }
}
