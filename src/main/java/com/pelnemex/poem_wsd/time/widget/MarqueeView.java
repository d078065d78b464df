/*
 * A ViewFlipper that cycles through a list of text notices, one TextView per notice. The
 * constructor reads the flip interval, text size, color, single-line flag, gravity and animation
 * choice from the MarqueeViewStyle attributes into fields. setNotices builds the TextViews from
 * those fields. Each TextView's tag holds its list index, and getPosition reads that tag back from
 * the child currently shown.
 */
package com.pelnemex.poem_wsd.time.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.pelnemex.poem_wsd.time.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 垂直轮播View
 */
@SuppressWarnings("unused")
public class MarqueeView extends ViewFlipper {

    private OnItemClickListener onItemClickListener;

    /**
     * 轮播间隔时间
     */
    private int flipInterval = 3000;

    /**
     * 是否设置了进入、退出的时间间隔
     */
    private boolean hasAnimDuration = false;

    /**
     * 进入、退出的时间间隔
     */
    private int animDuration = 1000;

    /**
     * 内容文字大小
     */
    private int textSize = 14;

    /**
     * 内容文字颜色
     */
    private int textColor = 0xFFFFFFFF;

    /**
     * 内容文字是否单行显示
     */
    private boolean singleLine = false;

    /**
     * 内容文字对齐方向
     */
    private int gravity = Gravity.LEFT | Gravity.CENTER;

    /**
     * 是否设置了进入、退出的动画效果
     */
    private boolean hasAnimStyle = false;

    /**
     * 进入、退出的动画效果
     */
    private int animStyle = 0;

    /**
     * 进入的动画效果
     */
    private int animIn = R.anim.anim_bottom_in;

    /**
     * 退出的动画效果
     */
    private int animOut = R.anim.anim_top_out;

    /**
     * 跑马灯文字内容集合
     */
    private List<? extends CharSequence> notices = new ArrayList<>();

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 读取属性配置
        readAttributes(context, attrs, 0);
    }

    /**
     * 读取属性配置
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // The indices are positions within R.styleable.MarqueeViewStyle. Each read falls back to
        // the field's current default when the attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyleAttr, 0);

        flipInterval = typedArray.getInteger(0, flipInterval);
        hasAnimDuration = typedArray.hasValue(1);
        animDuration = typedArray.getInteger(1, animDuration);
        singleLine = typedArray.getBoolean(4, false);
        if (typedArray.hasValue(2)) {
            // The dimension is passed through UnitUtil.toPx, and setNotices applies the result as
            // a raw pixel size.
            textSize = (int) typedArray.getDimension(2, textSize);
            textSize = UnitUtil.toPx(context, textSize);
        }
        textColor = typedArray.getColor(3, textColor);
        // 0 or an absent value gives left alignment, 1 gives centered and 2 gives right. Any other
        // value keeps the left default.
        switch (typedArray.getInt(5, 0)) {
            case 0:
                gravity = Gravity.LEFT | Gravity.CENTER;
                break;
            case 1:
                gravity = Gravity.CENTER;
                break;
            case 2:
                gravity = Gravity.RIGHT | Gravity.CENTER;
                break;
        }
        hasAnimStyle = typedArray.hasValue(6);
        animStyle = typedArray.getInt(6, animStyle);
        // Without an animation style the bottom-in, top-out pair is used, the same as style 0.
        // Style values not listed keep the field defaults, which are that same pair.
        if (hasAnimStyle) {
            switch (animStyle) {
                case 0:
                    animIn = R.anim.anim_bottom_in;
                    animOut = R.anim.anim_top_out;
                    break;
                case 1:
                    animIn = R.anim.anim_top_in;
                    animOut = R.anim.anim_bottom_out;
                    break;
                case 2:
                    animIn = R.anim.anim_right_in;
                    animOut = R.anim.anim_left_out;
                    break;
                case 3:
                    animIn = R.anim.anim_left_in;
                    animOut = R.anim.anim_right_out;
                    break;
            }
        } else {
            animIn = R.anim.anim_bottom_in;
            animOut = R.anim.anim_top_out;
        }
        // The TypedArray is recycled only after every value has been read from it.
        typedArray.recycle();

        // 设置轮播间隔
        setFlipInterval(flipInterval);
    }

    // 设置垂直跑马灯文字内容：每条一个TextView，tag为其位置，getPosition由此读出
    public void setNotices(List<? extends CharSequence> notices) {
        this.notices = notices;
        // Old views are removed first, so calling this again replaces the list rather than
        // appending to it. An empty list leaves the flipper with no children.
        removeAllViews();
        for (int i = 0; i < notices.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setText(notices.get(i));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setTextColor(textColor);
            textView.setGravity(gravity);
            textView.setSingleLine(singleLine);
            // The tag is boxed as an Integer, which matches the cast in getPosition.
            textView.setTag(i);
            addView(textView);
        }
    }

    public List<? extends CharSequence> getNotices() {
        return notices;
    }

    public int getPosition() {
        // Needs at least one notice; with no children there is no current view whose tag could be
        // read.
        return (int) getCurrentView().getTag();
    }

    // 点击事件回调接口
    public interface OnItemClickListener {}

    // 设置点击事件监听
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
