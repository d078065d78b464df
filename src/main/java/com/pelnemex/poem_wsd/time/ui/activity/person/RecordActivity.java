/*
 * A two-list notebook screen. initView fills recordLvDo from AppConstants.itemValues and
 * recordLvEnd from AppConstants.itemNames. Tapping a row in recordLvDo moves its text to
 * recordLvEnd, and the submit frame appends the typed text to recordLvDo. onCreate must bind the
 * views before initView, which reads them.
 */
package com.pelnemex.poem_wsd.time.ui.activity.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnemex.poem_wsd.AppConstants;
import com.pelnemex.poem_wsd.IntentHelper;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.adapter.StringListAdapter;
import com.pelnemex.poem_wsd.time.adapter.TextListAdapter;
import com.pelnemex.poem_wsd.time.ui.activity.BaseActivity;

/**
 * @description 笔记本功能
 */
public class RecordActivity extends BaseActivity {


    @BindView(R.id.send_content)
    EditText sendContent;
    @BindView(R.id.send_submit)
    FrameLayout sendSubmit;
    @BindView(R.id.record_lv_do)
    ListView recordLvDo;
    @BindView(R.id.record_lv_end)
    ListView recordLvEnd;

    /**
     * Backs recordLvDo; rows leave it on tap and are appended by the submit button.
     */
    TextListAdapter doAdapter;
    /**
     * Backs recordLvEnd; in this class it receives only its initial items and rows moved out of
     * doAdapter.
     */
    StringListAdapter endAdapter;

    public static Intent newIntent(Context context) {
        return new IntentHelper.IntentBuilder()
                .setTarget(context, RecordActivity.class)
                .build();
    }

    @Override
    protected void reloadContent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);
        initToolbar("笔记");
        initView();
    }

    private void initView() {
        doAdapter = new TextListAdapter(this, AppConstants.itemValues);
        recordLvDo.setAdapter(doAdapter);
        endAdapter = new StringListAdapter(this, AppConstants.itemNames);
        recordLvEnd.setAdapter(endAdapter);
        String contentData = sendContent.getText().toString().trim();

        recordLvDo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read and added before removeItem, because removing first would shift
                // the rows and getItem(position) would return the next entry. The cast assumes
                // doAdapter's items are Strings.
                endAdapter.addItem((String) doAdapter.getItem(position));
                doAdapter.removeItem(position);
            }
        });
        // Reads the field at click time, so whatever is typed then is added, trimmed; the field is
        // not cleared afterwards.
        sendSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 将输入内容添加到列表中
                doAdapter.addItem(sendContent.getText().toString().trim());
            }
        });
    }
}
