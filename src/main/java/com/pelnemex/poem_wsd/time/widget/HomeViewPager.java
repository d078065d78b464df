/*
 * A ViewPager whose swiping can be switched off. It starts switched off, because pagingEnabled
 * defaults to false.
 */
package com.pelnemex.poem_wsd.time.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HomeViewPager extends ViewPager {

    public HomeViewPager(Context context) {
        super(context);
    }

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean pagingEnabled;

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When paging is off, touches are never intercepted, so they reach the children of the
        // current page.
        return this.pagingEnabled && super.onInterceptTouchEvent(event);

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When paging is off, the event is reported as consumed without reaching ViewPager, so no
        // swipe happens.
        return !this.pagingEnabled || super.onTouchEvent(event);

    }

}
