/*
 * Renders draw-history rows for BetGameBean.BallLottory items. Date, period and result go into
 * three text fields, and each nested LottoryBean becomes an inflated layout_change_ball sub-row
 * appended to betgame_twoface_layout. Each sub-row shows the entry's name plus up to three result
 * strings from its own data list. The inflater uses the context passed to the constructor, so that
 * context must be non-null.
 */
package com.pelnemex.poem_wsd.time.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.model.BetGameBean;
import com.pelnemex.poem_wsd.time.utlis.CheckUtil;

import java.util.List;

public class BetGameAdapter extends BaseQuickAdapter<BetGameBean.BallLottory, BaseViewHolder> {
    /**
     * Used only to obtain the LayoutInflater for sub-rows.
     */
    private Context context;

    public BetGameAdapter(List<BetGameBean.BallLottory> list, Context context) {
        super(R.layout.adapter_item_betgame, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BetGameBean.BallLottory ballLottory) {
        TextView betgame_time = baseViewHolder.getView(R.id.betgame_time);
        TextView betgame_qishu = baseViewHolder.getView(R.id.betgame_qishu);
        TextView betgame_jieguo = baseViewHolder.getView(R.id.betgame_jieguo);
        LinearLayout betgame_twoface_layout = baseViewHolder.getView(R.id.betgame_twoface_layout);

        betgame_time.setText(ballLottory.date);
        betgame_qishu.setText(ballLottory.period);
        betgame_jieguo.setText(ballLottory.result);
        // Clearing first stops sub-rows from piling up, or staying, when the holder is rebound.
        betgame_twoface_layout.removeAllViews();
        // ballLottory.data must be non-null, because size() is called on it directly.
        if (ballLottory.data.size() > 0) {
            for (int i = 0; i < ballLottory.data.size(); i++) {
                BetGameBean.LottoryBean lottoryBean = ballLottory.data.get(i);
                // Inflating with a null parent means the root attributes of layout_change_ball are
                // not applied as layout params. addView below then gives the sub-row the
                // container's default params.
                View view = LayoutInflater.from(context).inflate(R.layout.layout_change_ball, null);
                TextView ball_name = view.findViewById(R.id.ball_name);
                TextView ball_big = view.findViewById(R.id.ball_big);
                TextView ball_single = view.findViewById(R.id.ball_single);
                TextView ball_num = view.findViewById(R.id.ball_num);
                ball_name.setText(lottoryBean.name);
                // Fields are filled by how many results there are. One result sets only num, two
                // also sets single, and three or more also sets big from index 2. Results past the
                // third are not shown, and with no results none is set.
                if (lottoryBean.data.size() == 1) {
                    // Each result passes through CheckUtil.isNotEmpty, and a result it rejects is
                    // shown as an empty string. For example, two results "12" and "7" set num to
                    // "12" and single to "7", and big keeps the layout's default text.
                    ball_num.setText(CheckUtil.isNotEmpty(lottoryBean.data.get(0).result) ? lottoryBean.data.get(0).result : "");
                } else if (lottoryBean.data.size() == 2) {
                    ball_num.setText(CheckUtil.isNotEmpty(lottoryBean.data.get(0).result) ? lottoryBean.data.get(0).result : "");
                    ball_single.setText(CheckUtil.isNotEmpty(lottoryBean.data.get(1).result) ? lottoryBean.data.get(1).result : "");
                } else if (lottoryBean.data.size() > 2) {
                    ball_num.setText(CheckUtil.isNotEmpty(lottoryBean.data.get(0).result) ? lottoryBean.data.get(0).result : "");
                    ball_single.setText(CheckUtil.isNotEmpty(lottoryBean.data.get(1).result) ? lottoryBean.data.get(1).result : "");
                    ball_big.setText(CheckUtil.isNotEmpty(lottoryBean.data.get(2).result) ? lottoryBean.data.get(2).result : "");
                }
                // Sub-rows are added as children in the order of ballLottory.data.
                betgame_twoface_layout.addView(view);
            }
        }

    }

}
