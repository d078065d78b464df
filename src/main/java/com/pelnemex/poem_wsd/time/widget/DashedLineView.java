/*
 * Draws one horizontal dashed line in the login_gray color, 10 px from the top, running from the
 * left edge to the screen width that DensityUtil reports.
 */
package com.pelnemex.poem_wsd.time.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.utlis.DensityUtil;

/**
 * A View that draws a dashed separator line
 */

public class DashedLineView extends View {

    public DashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DashedLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A new Paint and Path are built on every draw. STROKE style makes the path render as a
        // line.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.login_gray));
        Path path = new Path();
        path.moveTo(0, 10);
        path.lineTo(DensityUtil.getScreenWidth(), 10);
        // Dashes and gaps are 12 px each, with the pattern shifted by 1 px.
        PathEffect effects = new DashPathEffect(new float[]{12, 12, 12, 12}, 1);
        paint.setPathEffect(effects);
        canvas.drawPath(path, paint);
    }
}
