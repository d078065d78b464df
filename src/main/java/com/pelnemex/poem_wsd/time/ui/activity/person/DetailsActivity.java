/*
 * Shows one news item whose title, body text and image URL arrive as Intent extras built by
 * newIntent. onCreate installs the layout and binds the views. It then reads the three extras
 * using the same keys newIntent writes, and fills the two text views and the image.
 */
package com.pelnemex.poem_wsd.time.ui.activity.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnemex.poem_wsd.IntentHelper;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.ui.activity.BaseActivity;
import com.pelnemex.poem_wsd.time.widget.SmartImageView;

public class DetailsActivity extends BaseActivity {
    @BindView(R.id.img)
    SmartImageView mImg;
    @BindView(R.id.details_tv)
    TextView detailsTv;
    @BindView(R.id.tv_title)
    TextView titleTv;

    /**
     * These key strings must stay in step with the getStringExtra calls in onCreate.
     */
    public static Intent newIntent(Context context, String title, String img,String text) {
        return new IntentHelper.IntentBuilder()
                .setTarget(context, DetailsActivity.class)
                .withString("title",title)
                .withString("text",text)
                .withString("img",img)
                .build();
    }


    @Override
    protected void reloadContent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ButterKnife.bind(this);
        initToolbar(" 资讯详情");
        String title=getIntent().getStringExtra("title");
        String url=getIntent().getStringExtra("img");
        String text=getIntent().getStringExtra("text");
        // Keeps only characters in the range U+4E00 to U+9FA5, the main CJK ideograph block, and
        // removes letters, digits, spaces and punctuation. For example, "Hi，新闻 2" becomes "新闻".
        // The title extra must be present, because a null title would throw here.
        String chineseTitle = title.replaceAll("[^\u4e00-\u9fa5]", "");
        // The cleaned title goes to detailsTv, which is made scrollable, and the text extra goes
        // to titleTv.
        detailsTv.setText(chineseTitle);
        titleTv.setText(text);
        detailsTv.setMovementMethod(new ScrollingMovementMethod());
        mImg.setImageUrl(url);
    }
}
