/*
 * Draws six bordered boxes and lays a transparent EditText of the same height over them. Taps and
 * key input go to the hidden field, while the boxes only mirror its length as dots. The field
 * accepts digits only, and at most six. After each change the watcher redraws the dots, then calls
 * the finish listener at exactly six digits and the not-complete listener otherwise. reset clears
 * the field, which runs the watcher and so fires the not-complete listener.
 */
package com.pritefen.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.utils.YHDXUtils;

/**
 * Six-box input of a numeric pay password; each typed digit shows as a dot. Six digits are
 * reported to the OnTextFinishListener, fewer (after an edit) to the NotCompleteListener.
 */
public class PassWordView extends FrameLayout {

    public interface OnTextFinishListener {
        void onFinish(String password);
    }

    public interface NotCompleteListener {
        void onNotComplete();
    }

    private static final int LENGTH = 6;
    /**
     * One box for each digit position; box i shows a dot when the text has more than i characters.
     */
    private final TextView[] mBoxes = new TextView[LENGTH];
    private final EditText mInput;
    private OnTextFinishListener mOnTextFinishListener;
    private NotCompleteListener mNotCompleteListener;

    public PassWordView(Context context) {
        this(context, null);
    }

    public PassWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout boxes = new LinearLayout(context);
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, YHDXUtils.dip2px(45)));
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.parseColor("#333333"));
            GradientDrawable border = new GradientDrawable();
            // The stroke width is given in pixels, not dp.
            border.setStroke(1, Color.parseColor("#CCCCCC"));
            box.setBackground(border);
            boxes.addView(box, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mBoxes[i] = box;
        }
        mInput = new EditText(context);
        mInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter caps the text at six characters, so the finish branch sees exactly six and
        // never more.
        mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        mInput.setCursorVisible(false);
        // The field is fully transparent but still laid out and focusable, so it receives taps
        // over the boxes.
        mInput.setAlpha(0f);
        addView(mInput, new LayoutParams(LayoutParams.MATCH_PARENT, YHDXUtils.dip2px(45)));
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < LENGTH; i++) {
                    mBoxes[i].setText(i < s.length() ? "●" : "");
                }
                // Any change that leaves fewer than six digits, including a deletion or reset,
                // reports onNotComplete.
                if (s.length() == LENGTH) {
                    if (mOnTextFinishListener != null) {
                        mOnTextFinishListener.onFinish(s.toString());
                    }
                } else if (mNotCompleteListener != null) {
                    mNotCompleteListener.onNotComplete();
                }
            }
        });
        // A tap on the frame outside the field focuses the field and raises the keyboard.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard();
            }
        });
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        mOnTextFinishListener = listener;
    }

    public void setOnNotCompleteListener(NotCompleteListener listener) {
        mNotCompleteListener = listener;
    }

    public void reset() {
        mInput.setText("");
    }

    public void showKeyboard() {
        // Focus comes first, because showSoftInput acts on the view that has focus.
        mInput.requestFocus();
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(mInput, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token, which exists only while the view is attached.
        manager.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
    }
}
