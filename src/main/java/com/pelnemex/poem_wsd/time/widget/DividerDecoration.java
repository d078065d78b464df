/*
 * Draws a band under each visible child of a RecyclerView except the last, and gives every item
 * the same fixed offsets on all four sides. RecyclerView asks getItemOffsets for each item's
 * offsets during layout and calls onDraw before drawing the items, so the bands lie beneath the
 * item views.
 */
package com.pelnemex.poem_wsd.time.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Offsets in pixels that getItemOffsets applies to every item, whatever its position.
     */
    private int left = 0, top = 0, right = 0, bottom = 0;
    private boolean leftInsetEnabled;
    private int leftInset;
    private Paint dividerPaint;

    public DividerDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(0x0fffff);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        // With the inset on, the canvas is first filled opaque white and bands run from leftInset
        // to the same distance short of the right edge; otherwise bands span the padded width.
        if (leftInsetEnabled) {
            int left = leftInset;
            int right = parent.getWidth() - leftInset;
            c.drawColor(0xffffffff);
            // Skip last divider
            for (int i = 0; i < childCount-1; i++) {
                final View child = parent.getChildAt(i);
                // A band starts at the child's bottom and is as tall as the child: bottom 200 and
                // height 80 give a band from 200 to 280.
                float top = child.getBottom();
                float bottom = child.getBottom() + child.getHeight();

                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        } else {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            // Skip last divider
            for (int i = 0; i < childCount-1; i++) {
                final View child = parent.getChildAt(i);
                float top = child.getBottom();
                float bottom = child.getBottom() + child.getHeight();
                c.drawRect(left, top, right, bottom, dividerPaint);

            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = this.top;
        outRect.left = this.left;
        outRect.right = this.right;
        outRect.bottom = this.bottom;
    }
}
