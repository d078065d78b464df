/*
 * A countdown display that shows the remaining time as two-digit minutes and seconds, and switches
 * to an end view when time runs out. setTimestamp stores the remaining milliseconds, redraws
 * through refresh and starts a CountDownTimer subclass. Each second that timer writes the
 * remaining time back into the shared timestamp field. Its onFinish swaps the start layout for the
 * end view and notifies the listener. The child views exist only after onFinishInflate, so the
 * view must come from XML inflation before setTimestamp is called.
 */
package com.pelnemex.poem_wsd.time.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnemex.poem_wsd.time.R;

import java.util.Locale;

public class CountdownView extends LinearLayout {
    private TextView dayView;
    private TextView hourView;
    private TextView minuteView;
    private LinearLayout startLayout;
    private TextView secondView;
    private long timestamp;
    private OnFinishListener finishListener;
    private TextView endView;
    private CountDownTimer ticker;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String formatTime(long time) {
        // Truncates to int and zero-pads to at least two digits; values of 100 or more print in
        // full.
        return String.format(Locale.getDefault(), "%02d", (int) time);
    }

    public void refresh() {
        // 毫秒ms
        long consume = timestamp;

        // Example: 125000 ms gives minute 2, and second (125000 - 120000) / 1000 = 5, shown as 02
        // and 05.
        long minute = consume / (1000 * 60);
        long second = (consume - minute * (1000 * 60)) / 1000;

        dayView.setTextSize(8);
        minuteView.setText(formatTime(minute));
        secondView.setText(formatTime(second));
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_count_down, this);
        dayView = view.findViewById(R.id.dd);
        hourView = view.findViewById(R.id.hh);
        minuteView = view.findViewById(R.id.mm);
        secondView = view.findViewById(R.id.ss);
        endView = view.findViewById(R.id.end);
        startLayout = view.findViewById(R.id.start);
    }

    public void setFinishListener(OnFinishListener listener) {
        finishListener = listener;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        refresh();
        // a new timestamp replaces the running countdown
        if (ticker != null) ticker.cancel();
        // CountDownTimer.start returns the timer itself, so ticker keeps the handle that the next
        // setTimestamp cancels.
        ticker = new CountdownTicker(this.timestamp, 1000).start();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    public interface OnFinishListener {
        void onFinish();
    }

    private class CountdownTicker extends CountDownTimer {

        public CountdownTicker(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The listener runs before the start and end views are swapped.
            if (finishListener != null)
                finishListener.onFinish();
            startLayout.setVisibility(GONE);
            endView.setVisibility(VISIBLE);
        }

        @Override
        public void onTick(long l) {
            // Every tick shows the start layout again, which undoes an earlier finish once a new
            // timestamp is set.
            startLayout.setVisibility(VISIBLE);
            endView.setVisibility(GONE);
            // l is the remaining milliseconds reported by CountDownTimer, so getTimestamp follows
            // the live countdown.
            timestamp = l;
            refresh();
        }
    }
}
