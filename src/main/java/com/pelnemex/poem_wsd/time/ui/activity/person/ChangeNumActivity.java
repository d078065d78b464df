/*
 * Builds a screen of randomly chosen lottery-style picks. onCreate installs the layout and binds
 * the views. Then initView adds a fixed row of nine numbered balls and fills the result area once
 * through refreshNumbers. The select button regenerates all six result rows, and the clean button
 * removes them until select is pressed again. Every value is drawn locally with Math.random or
 * java.util.Random; nothing is fetched or saved.
 */
package com.pelnemex.poem_wsd.time.ui.activity.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnemex.poem_wsd.IntentHelper;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.ui.activity.BaseActivity;
import com.pelnemex.poem_wsd.time.utlis.CheckUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;

public class ChangeNumActivity extends BaseActivity {


    @BindView(R.id.ball_layout)
    LinearLayout ballLayout;
    @BindView(R.id.changenum_select)
    TextView changenumSelect;
    @BindView(R.id.changenum_clean)
    TextView changenumClean;
    @BindView(R.id.changenum_num)
    LinearLayout changenumNum;

    public static Intent newIntent(Context context) {
        return new IntentHelper.IntentBuilder()
                .setTarget(context, ChangeNumActivity.class)
                .build();
    }


    @Override
    protected void reloadContent() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_num);
        // Binding must come after setContentView, because the views are looked up in the layout it
        // installs. It must also come before initView, which uses the bound fields.
        ButterKnife.bind(ChangeNumActivity.this);
        initView();
        initToolbar("自助选号");

    }


    /**
     * Runs once from onCreate. The views it adds to ballLayout are never removed.
     */
    private void initView() {
        // Adds balls labelled 0 through 8 to ballLayout, each inflated from list_item_ball_small
        // with the bg_over_small background. These balls are for display only and get no click
        // handling.
        for (int i = 0; i < 9; i++) {
            LayoutInflater inflater = LayoutInflater.from(ChangeNumActivity.this);
            View ball = inflater.inflate(R.layout.list_item_ball_small, null);
            TextView textView = ball.findViewById(R.id.list_item_lottery);
            textView.setBackgroundResource(R.drawable.bg_over_small);
            textView.setText(""+i);
            ballLayout.addView(ball);

        }
        refreshNumbers();
        // Clearing leaves changenumNum empty. refreshNumbers can rebuild it later because it
        // removes any existing rows first.
        changenumClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changenumNum.removeAllViews();
            }
        });
        changenumSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshNumbers();
            }
        });
    }

    /**
     * Always produces six rows. Rows 0 to 4 get a label built from the index, five numbers from
     * randomNumberText, and one random word from each of two word pairs. Row 5 shows one of two
     * words and hides its two extra text views.
     */
    private void refreshNumbers() {
        changenumNum.removeAllViews();
        for (int i = 0; i < 6; i++) {
            LayoutInflater inflater = LayoutInflater.from(ChangeNumActivity.this);
            View view = inflater.inflate(R.layout.layout_change_ball, null);
            TextView ballName = view.findViewById(R.id.ball_name);
            TextView ballBig = view.findViewById(R.id.ball_big);
            TextView ballSingle = view.findViewById(R.id.ball_single);
            TextView ballNum = view.findViewById(R.id.ball_num);
            if (i == 5) {
                ballName.setText("龙虎");
                String[] dragonTiger = new String[]{"龙", "虎"};
                // Math.random() lies in [0, 1), so multiplying by the array length 2 and
                // truncating gives index 0 or 1 with equal odds. For example, 0.73 * 2 = 1.46,
                // which becomes 1.
                int rand = (int) (Math.random() * dragonTiger.length);
                ballNum.setText("" + dragonTiger[rand]);
                ballSingle.setVisibility(View.GONE);
                ballBig.setVisibility(View.GONE);
            } else {
                // Both branches set visibility explicitly, so each row's state never depends on
                // the layout's default.
                ballSingle.setVisibility(View.VISIBLE);
                ballBig.setVisibility(View.VISIBLE);
                // The index i starts at 0, so the five labels use the numbers 0 through 4.
                ballName.setText("第" + i + "球");
                ballNum.setText(randomNumberText());

                String[] oddEven = new String[]{"单", "双"};
                int rand = (int) (Math.random() * oddEven.length);
                ballSingle.setText("" + oddEven[rand]);
                String[] bigSmall = new String[]{"大", "小"};
                int randBig = (int) (Math.random() * bigSmall.length);
                ballBig.setText("" + bigSmall[randBig]);
                System.out.println(oddEven[rand]);
            }

            changenumNum.addView(view);
        }

    }

    /**
     * Draws values 0 to 8 from nextInt(9) into a HashSet until it holds five distinct values, so
     * duplicates are simply drawn again. The loop always ends, because nine values are available.
     * Each value is appended followed by a comma. For example, the draws 3, 7, 3, 0, 8, 1 give the
     * set {0, 1, 3, 7, 8}, and the text lists those five numbers in the set's iteration order,
     * each ending in a comma.
     */
    private String randomNumberText() {
        Random random = new Random();
        final HashSet<Integer> set = new HashSet<Integer>();
        while (set.size() < 5) {
            set.add(random.nextInt(9));
        }
        StringBuilder s = new StringBuilder();
        for (Iterator<Integer> iter = set.iterator(); iter.hasNext(); ) {
            s.append(String.valueOf(iter.next() + ","));
        }
        return CheckUtil.isNotEmpty(s) ? s.toString() : "0,1,4,6,7";
    }
}
