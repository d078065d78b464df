/*
 * Adds no behaviour to AppCompatTextView; both constructors take an AttributeSet, so it is built
 * only with attributes, as layout inflation does.
 */
package com.pelnemex.poem_wsd.time.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class SpanTextView extends AppCompatTextView {
    public SpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpanTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
