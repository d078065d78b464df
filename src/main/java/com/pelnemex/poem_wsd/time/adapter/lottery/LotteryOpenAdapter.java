/*
 * Binds one row per lottery draw: the issue number and time, the drawn numbers as inflated balls
 * (red before "+", blue after), a lottery icon chosen by name, and two links, one to a detail
 * screen and one to a trend screen. Balls are cleared and rebuilt on each bind, so a recycled row
 * does not keep old ones. The icon is matched against OpenLotteryEnum names, while the detail link
 * is matched against LotteryCodeEnum names. A name that matches no LotteryCodeEnum entry makes the
 * detail tap do nothing.
 */
package com.pelnemex.poem_wsd.time.adapter.lottery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.model.Caipiao;
import com.pelnemex.poem_wsd.time.model.LotteryCodeEnum;
import com.pelnemex.poem_wsd.time.model.OpenLotteryEnum;
import com.pelnemex.poem_wsd.time.ui.activity.person.ShowLaicaiActivity;
import com.pelnemex.poem_wsd.time.ui.activity.setting.TrendsActivity;

import java.util.List;

public class LotteryOpenAdapter extends BaseQuickAdapter<Caipiao.LottoryBean, BaseViewHolder> {

    /**
     * Used only for resources when choosing the icon; the balls are inflated with the base
     * adapter's mContext.
     */
    private Context context;

    public LotteryOpenAdapter(Context context,List<Caipiao.LottoryBean> data) {
        super(R.layout.adapter_open_lottery, data);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder holder, final Caipiao.LottoryBean item) {

        ImageView detailmark_image = holder.getView(R.id.detailmark_image);
        LinearLayout drawer_opencode = holder.getView(R.id.drawer_opencode);
        final TextView drawer_time_open = holder.getView(R.id.drawer_time_open);
        final TextView drawer_time_opendetail = holder.getView(R.id.drawer_time_opendetail);
        final TextView drawer_time_open_score = holder.getView(R.id.drawer_time_open_score);

        // Only the last three characters of expect are shown, so "98123" gives "第 123 期". An
        // expect shorter than three characters makes substring throw.
        drawer_time_open.setText("第 "+item.expect.substring(item.expect.length()-3,item.expect.length())+" 期"+"   "+item.time);

        // Stays empty when the code has no "+", so no blue balls are drawn for it.
        String[] blues = new String[0];
        // "+" is escaped because split takes a regex. "01,02,03+04,05" gives red 01, 02, 03 and
        // blue 04, 05. item.openCode keeps both parts, so a row bound again shows its blue balls.
        if(item.openCode.contains("+")){
            String[] open = item.openCode.split("\\+");
            blues = open[1].split(",");
        }

        // With no "+", index 0 is the whole code, so every number is drawn red; "01,02+03" gives
        // red 01 and 02.
        String[] split = item.openCode.split("\\+")[0].split(",");
        if(split.length>0){
            // Clearing happens only here, so the blue loop below relies on it and appends the blue
            // balls after the reds, in code order.
            drawer_opencode.removeAllViews();
            for(int i = 0;i<split.length;i++){
                // Inflated with no parent, so the ball's root layout_ attributes from XML are not
                // applied inside the row's LinearLayout.
                View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_select_lottery, null);
                TextView red = view.findViewById(R.id.list_item_lottery);
                red.setBackgroundResource(R.drawable.bg_over);
                red.setText(split[i]);
                drawer_opencode.addView(view);
            }
        }

        if(blues.length>0){
            for(int i = 0;i<blues.length;i++){
                View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_select_lottery, null);
                TextView blue = view.findViewById(R.id.list_item_lottery);
                blue.setBackgroundResource(R.drawable.bg_over_blue);
                blue.setText(blues[i]);
                drawer_opencode.addView(view);
            }
        }

        // Seven names get their own icon; any other name, null included, falls to the blue ball
        // background.
        if(OpenLotteryEnum.SSQ.getName().equals(item.name)){
            detailmark_image.setImageDrawable(context.getResources().getDrawable(R.mipmap.ssq1));
        }else if (OpenLotteryEnum.DLT.getName().equals(item.name)){
            detailmark_image.setImageDrawable(context.getResources().getDrawable(R.mipmap.dlt1));
        }else if (OpenLotteryEnum.FUS.getName().equals(item.name)){
            detailmark_image.setImageDrawable(context.getResources().getDrawable(R.mipmap.fc3d1));
        }else if (OpenLotteryEnum.PLS.getName().equals(item.name)){
            detailmark_image.setImageDrawable(context.getResources().getDrawable(R.mipmap.pl31));
        }else if (OpenLotteryEnum.PLF.getName().equals(item.name)){
            detailmark_image.setImageDrawable(context.getResources().getDrawable(R.mipmap.pl51));
        }else if (OpenLotteryEnum.QLC.getName().equals(item.name)){
            detailmark_image.setImageDrawable(context.getResources().getDrawable(R.mipmap.qlc1));
        }else if (OpenLotteryEnum.QXC.getName().equals(item.name)){
            detailmark_image.setImageDrawable(context.getResources().getDrawable(R.mipmap.qxc1));
        }else {
            detailmark_image.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_over_blue));
        }

        // The detail screen gets the enum's own name and type, not the item's fields.
        drawer_time_opendetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(LotteryCodeEnum.SSQ.getName().equals(item.name)){
                    drawer_time_opendetail.getContext().startActivity(ShowLaicaiActivity.newIntent(drawer_time_opendetail.getContext(),LotteryCodeEnum.SSQ.getName(),LotteryCodeEnum.SSQ.getType()));
                }else if (LotteryCodeEnum.DLT.getName().equals(item.name)){
                    drawer_time_opendetail.getContext().startActivity(ShowLaicaiActivity.newIntent(drawer_time_opendetail.getContext(),LotteryCodeEnum.DLT.getName(),LotteryCodeEnum.DLT.getType()));
                }else if (LotteryCodeEnum.FUS.getName().equals(item.name)){
                    drawer_time_opendetail.getContext().startActivity(ShowLaicaiActivity.newIntent(drawer_time_opendetail.getContext(),LotteryCodeEnum.FUS.getName(),LotteryCodeEnum.FUS.getType()));
                }else if (LotteryCodeEnum.PLS.getName().equals(item.name)){
                    drawer_time_opendetail.getContext().startActivity(ShowLaicaiActivity.newIntent(drawer_time_opendetail.getContext(),LotteryCodeEnum.PLS.getName(),LotteryCodeEnum.PLS.getType()));
                }else if (LotteryCodeEnum.PLF.getName().equals(item.name)){
                    drawer_time_opendetail.getContext().startActivity(ShowLaicaiActivity.newIntent(drawer_time_opendetail.getContext(),LotteryCodeEnum.PLF.getName(),LotteryCodeEnum.PLF.getType()));
                }else if (LotteryCodeEnum.QLC.getName().equals(item.name)){
                    drawer_time_opendetail.getContext().startActivity(ShowLaicaiActivity.newIntent(drawer_time_opendetail.getContext(),LotteryCodeEnum.QLC.getName(),LotteryCodeEnum.QLC.getType()));
                }else if (LotteryCodeEnum.QXC.getName().equals(item.name)){
                    drawer_time_opendetail.getContext().startActivity(ShowLaicaiActivity.newIntent(drawer_time_opendetail.getContext(),LotteryCodeEnum.QXC.getName(),LotteryCodeEnum.QXC.getType()));
                }
            }
        });

        // The trend screen gets item.name unchanged, whatever lottery it is.
        drawer_time_open_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 drawer_time_open_score.getContext().startActivity(TrendsActivity.newIntent(drawer_time_open_score.getContext(),item.name));
            }
        });
    }

}
