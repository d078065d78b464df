/*
 * Image view that, when the defaultDraw attribute is false, stretches its drawable over the view
 * and paints it inside a circle, a rounded rectangle or an oval filling the view. initAttributes
 * reads the shape, border and radii once, at construction. onDraw turns the drawable into a
 * bitmap, and drawBitmap sets that bitmap as a shader on fillPaint; drawFill then paints the shape
 * with the same paint. drawBorder runs after either branch, so the border is also stroked over the
 * default ImageView rendering.
 */
package com.pelnemex.poem_wsd.time.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.utlis.BitmapUtils;

public class ShapeImageView extends SmartImageView {
    /**
     * Pixel sizes read from attributes; a corner radius that is not set falls back to
     * cornerRadius.
     */
    protected int borderColor, borderWidth, cornerRadius, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius;
    protected boolean defaultDraw;
    protected int shapeType;

    private Paint fillPaint, borderPaint;

    public ShapeImageView(Context context) {
        super(context);

        initAttributes(context, null);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    private void initAttributes(Context context,
                                AttributeSet attrs) {

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Attributes are read by their index within CustomShapeImageView
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CustomShapeImageView);

        borderColor = typedArray.getColor(2, 0x00000000);
        borderWidth = typedArray.getDimensionPixelSize(1, 0);
        cornerRadius = typedArray.getDimensionPixelSize(3, 0);

        // -1 marks a corner attribute that is not set: with cornerRadius 12 and no top-left value,
        // topLeftRadius becomes 12.
        topLeftRadius = typedArray.getDimensionPixelSize(4, -1);
        topLeftRadius = topLeftRadius == -1 ? cornerRadius : topLeftRadius;

        topRightRadius = typedArray.getDimensionPixelSize(5, -1);
        topRightRadius = topRightRadius == -1 ? cornerRadius : topRightRadius;

        bottomRightRadius = typedArray
                .getDimensionPixelSize(6,
                        -1);
        bottomRightRadius = bottomRightRadius == -1 ? cornerRadius
                : bottomRightRadius;

        bottomLeftRadius = typedArray
                .getDimensionPixelSize(7,
                        -1);
        bottomLeftRadius = bottomLeftRadius == -1 ? cornerRadius
                : bottomLeftRadius;

        // 1 draws a circle in a centred square, 2 a rounded rectangle and 3 an oval filling the
        // view; any other value matches no case in drawFill or drawBorder.
        shapeType = typedArray.getInt(0, 1);
        defaultDraw = typedArray.getBoolean(8, true);

        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (defaultDraw) {
            super.onDraw(canvas);
        } else {
            float width, height;
            Bitmap bitmap;
            float bitmapHeight, bitmapWidth;

            // If the drawable converts to null, no image is drawn here, but the border below is
            // still drawn.
            bitmap = BitmapUtils.drawableToBitmap(getDrawable());
            if (bitmap != null) {
                bitmapHeight = bitmap.getHeight();
                bitmapWidth = bitmap.getWidth();

                height = getHeight();
                width = getWidth();

                drawBitmap(canvas, bitmap, bitmapWidth, bitmapHeight, width, height);
                drawFill(canvas, width, height);
            }
        }
        drawBorder(canvas);
    }

    private void drawBitmap(Canvas canvas, Bitmap bitmap, float bitmapWidth, float bitmapHeight, float width, float height) {
        Shader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Each axis is scaled on its own so the bitmap covers the whole view: a 100x50 bitmap in a
        // 200x200 view is scaled 2 across and 4 down, so the aspect ratio is not kept.
        matrix.setScale((float)width/bitmapWidth, (float)height/bitmapHeight);
        bitmapShader.setLocalMatrix(matrix);
        fillPaint.setColor(0x00000000);
        fillPaint.setShader(bitmapShader);
        canvas.drawPaint(fillPaint);
    }

    private void drawFill(Canvas canvas, float width, float height) {
        RectF rect = new RectF();
        // fillPaint still holds the bitmap shader from drawBitmap, so the shape below is filled
        // with the scaled bitmap; drawBitmap must run first.
        fillPaint.setColor(0xffffffff);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        switch (shapeType) {
            case 3:
                // Edges are inset by half the border width using integer division, so a border
                // stroke centred on the same outline stays inside the view; borderWidth 5 gives an
                // inset of 2.
                rect.left = borderWidth / 2;
                rect.top = borderWidth / 2;
                rect.right = width - borderWidth / 2;
                rect.bottom = height - borderWidth / 2;
                canvas.drawArc(rect, 0.0F, 360.0F, true, fillPaint);
                break;
            case 1:
                // Centres a square of the smaller side: width 200, height 100 and borderWidth 4
                // give left 52, top 2, right 148 and bottom 98.
                float smallSide = Math.min(width, height);
                rect.left = (width - smallSide) / 2 + borderWidth / 2;
                rect.top = (height - smallSide) / 2 + borderWidth / 2;
                rect.right = width - (width - smallSide) / 2 - borderWidth / 2;
                rect.bottom = height - (height - smallSide) / 2 - borderWidth / 2;
                canvas.drawArc(rect, 0.0F, 360.0F, true, fillPaint);
                break;
            case 2:
                Path path = new Path();
                rect.left = borderWidth / 2;
                rect.top = borderWidth / 2;
                rect.right = width - borderWidth / 2;
                rect.bottom = height - borderWidth / 2;
                // Radii are given as x,y pairs clockwise from the top-left corner, and each corner
                // uses the same value for both axes.
                path.addRoundRect(
                        rect,
                        new float[]{this.topLeftRadius, this.topLeftRadius, this.topRightRadius,
                                this.topRightRadius, this.bottomRightRadius, this.bottomRightRadius,
                                this.bottomLeftRadius, this.bottomLeftRadius}, Path.Direction.CW);
                canvas.drawPath(path, fillPaint);
                break;

            default:
                break;
        }
    }

    private void drawBorder(Canvas canvas) {
        // A zero width, or a colour of 0 (fully transparent black), means no border is drawn.
        if (borderWidth == 0 || borderColor == 0)
            return;

        float width, height;

        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);

        switch (shapeType) {
            case 3:
                RectF borderRect = new RectF();
                borderRect.left = borderWidth / 2;
                borderRect.top = borderWidth / 2;
                borderRect.right = getWidth() - borderWidth / 2;
                borderRect.bottom = getHeight() - borderWidth / 2;

                canvas.drawArc(borderRect, 0.0F, 360.0F, false, borderPaint);
                break;

            case 1:
                width = getWidth();
                height = getHeight();

                // Radius is computed in integer arithmetic
                int smallSide = Math.min(getWidth(), getHeight());
                // smallSide 101 and borderWidth 4 give (101 - 4) / 2 = 48, not 48.5.
                float radius = (smallSide - borderWidth) / 2;

                canvas.drawCircle(width / 2, height / 2, radius, borderPaint);
                break;

            case 2:
                Path path = new Path();

                RectF rect = new RectF();
                rect.left = borderWidth / 2;
                rect.top = borderWidth / 2;
                rect.right = getWidth() - borderWidth / 2;
                rect.bottom = getHeight() - borderWidth / 2;
                path.addRoundRect(
                        rect,
                        new float[] { this.topLeftRadius, this.topLeftRadius,
                                this.topRightRadius, this.topRightRadius,
                                this.bottomRightRadius, this.bottomRightRadius,
                                this.bottomLeftRadius, this.bottomLeftRadius },
                        Path.Direction.CW);
                canvas.drawPath(path, borderPaint);
                break;

            default:
                break;
        }
    }

    /**
     * The new value is read at the next onDraw; this setter does not request a redraw.
     */
    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }
}
