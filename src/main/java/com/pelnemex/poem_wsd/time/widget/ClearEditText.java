/*
 * An EditText that shows a clear icon at its right edge while it has focus and holds text, and
 * empties the field when the icon is tapped. init reads the icon once. setClearIconVisible then
 * adds it to the right compound-drawable slot or removes it. The focus listener and text watcher
 * decide visibility through the shared focused flag, and onTouchEvent does the hit test.
 */
package com.pelnemex.poem_wsd.time.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.pelnemex.poem_wsd.time.R;

public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {

    private Drawable clearDrawable;
    private boolean focused;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // 初始化
    private void init() {
        // 获取删除图标
        clearDrawable = getCompoundDrawables()[2];
        // Falls back to the mipmap icon only when the layout set no right drawable.
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(R.mipmap.ic_edit_clear);
        }
        if (clearDrawable != null) {
            // setCompoundDrawables draws with the drawable's current bounds, so without this call
            // the icon would have zero size.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }

        // 隐藏删除图标
        setClearIconVisible(false);

        // 设置事件监听
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only acts while focused, so text changes made on an unfocused field never show the icon.
        // A clear made through the icon lands here and hides it again.
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.focused = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            final float x = event.getX();
            // 判断触摸点是否在水平范围内
            boolean isInnerWidth = (x > (getWidth() - getTotalPaddingRight()))
                    && (x < (getWidth() - getPaddingRight()));
            // The hit zone is the strip between the total right padding and the plain right
            // padding, where the right drawable sits. With width 500, paddingRight 10, a 40 px
            // icon and no drawable padding, x must lie in (450, 490). The slot-2 check means a tap
            // clears only while the icon is shown.
            if (getCompoundDrawables()[2] != null) {
                if (isInnerWidth) {
                    setText("");
                }
            }
        }
        // The event is passed on to EditText in every case, including right after a clear.
        return super.onTouchEvent(event);
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables as they are and replaces only the right one.
        setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }

}
