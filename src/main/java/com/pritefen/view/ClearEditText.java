/*
 * Keeps the end compound drawable slot in step with focus and text. The constructor picks and
 * sizes the icon. The text watcher and onFocusChanged both call setClearIconVisible, which puts
 * the icon into slot 2 or takes it out while keeping the other three. onTouchEvent treats an
 * up-tap on that slot as a clear. Because the icon is removed rather than hidden, the touch test
 * finds no end drawable while it is off and passes the tap on to the field.
 */
package com.pritefen.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.pritefen.utils.YHDXUtils;

/**
 * EditText with a clear icon at its end while it has focus and text. Tapping the icon empties the
 * field and reports it to the OnDeleteClickListener.
 */
public class ClearEditText extends AppCompatEditText {

    public interface OnDeleteClickListener {
        void deleteClick();
    }

    private Drawable mClearDrawable;
    private OnDeleteClickListener mOnDeleteClickListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // an end drawable set in the layout is used as the icon
        mClearDrawable = getCompoundDrawables()[2];
        // Bounds must be set here because setCompoundDrawables draws with the drawable's current
        // bounds, and without them the icon would have no size. The fallback icon is an 18dp
        // square converted to pixels.
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
            int size = YHDXUtils.dip2px(18);
            mClearDrawable.setBounds(0, 0, size, size);
        } else {
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        // Starts hidden, since a new field has neither focus nor text.
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Also checks focus, so text set while another view has focus does not bring up
                // the icon.
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        mOnDeleteClickListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && getText() != null && getText().length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap counts only when its x lies between width - totalPaddingRight and width -
        // paddingRight, the column taken by the icon and its drawable padding. For example, width
        // 300, paddingRight 20 and a 40px icon with no drawable padding accept x from 240 to 280,
        // both ends excluded.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
            setText("");
            if (mOnDeleteClickListener != null) {
                mOnDeleteClickListener.deleteClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }
}
