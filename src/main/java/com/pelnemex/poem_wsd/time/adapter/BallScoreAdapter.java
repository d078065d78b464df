/*
 * Shows match rows for BallScoreBean items in one of two modes, chosen by the bean given to the
 * constructor. With that bean, team names and logos come from it and each row adds only its own
 * score and name. Without it, each row uses its own teams, start time and score, and tapping the
 * row opens TeamDetailsActivity.
 */
package com.pelnemex.poem_wsd.time.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.model.BallScore;
import com.pelnemex.poem_wsd.time.ui.activity.TeamDetailsActivity;
import com.pelnemex.poem_wsd.time.utlis.DateFormatter;
import com.pelnemex.poem_wsd.time.widget.SmartImageView;

public class BallScoreAdapter extends BaseQuickAdapter<BallScore.BallScoreBean, BaseViewHolder> {
    /**
     * Shared header bean. When it is non-null, every row shows these two teams and only the score
     * and label vary per item.
     */
    private BallScore.BallScoreBean ballScore;

    public BallScoreAdapter(Context context, BallScore.BallScoreBean ballScore) {
        super(R.layout.adapter_item_ball);
        // Sets the mContext field inherited from BaseQuickAdapter. Only the layout is passed to
        // super, with no data list.
        this.mContext = context;
        this.ballScore = ballScore;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final BallScore.BallScoreBean ballScoreBean) {
        TextView team1 = baseViewHolder.getView(R.id.ball_team1);
        final LinearLayout layout = baseViewHolder.getView(R.id.ball_layout);
        TextView team2 = baseViewHolder.getView(R.id.ball_team2);
        TextView score = baseViewHolder.getView(R.id.ball_score);
        TextView tv_event = baseViewHolder.getView(R.id.ball_tv_event);
        TextView tv_week = baseViewHolder.getView(R.id.ball_tv_week);
        TextView tv = baseViewHolder.getView(R.id.ball_tv);
        SmartImageView img_team2 = baseViewHolder.getView(R.id.img_team2);
        SmartImageView img_team1 = baseViewHolder.getView(R.id.img_team1);

        if (ballScore != null) {
            img_team1.setImageUrl(ballScore.team1.logo);
            img_team2.setImageUrl(ballScore.team2.logo);
            team1.setText(ballScore.team1.name);
            team2.setText(ballScore.team2.name);
            // In this mode the score comes from value1 and value2, so 2 and 1 show as "2 : 1".
            // This mode sets no event status and no click listener.
            score.setText(ballScoreBean.value1 + " : " + ballScoreBean.value2);
            tv.setText(ballScoreBean.name);
        } else {
            img_team1.setImageUrl(ballScoreBean.team1.logo);
            img_team2.setImageUrl(ballScoreBean.team2.logo);
            team1.setText(ballScoreBean.team1.name);
            team2.setText(ballScoreBean.team2.name);
            score.setText(ballScoreBean.team1Score + " : " + ballScoreBean.team2Score);
            // startTime is divided by 1000 for the expiry check, while formatTime below receives
            // the undivided value. An expired time shows 已结束 (ended); otherwise it shows 未开始 (not
            // started).
            if (DateFormatter.isTimeExpired(ballScoreBean.startTime / 1000)) {
                tv_event.setText("已结束");
            } else {
                tv_event.setText("未开始");
            }
            tv.setText(DateFormatter.formatTime(ballScoreBean.startTime));
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the match id, the first team's id and the whole bean to the details
                    // screen.
                    Intent intent = TeamDetailsActivity.newIntent(layout.getContext(), ballScoreBean.id, ballScoreBean.team1.id, ballScoreBean);
                    layout.getContext().startActivity(intent);
                }
            });
        }

    }

}
