/*
 * Inflates a row layout into this vertical container and binds its child views to the fields. It
 * then copies the layout's text and hint into the label and the input. getInput and isEmpty read
 * the typed value back.
 */
package com.pritefen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;

/**
 * Form row with a label (android:text of the layout) and an input (android:hint as its hint),
 * between a top and a bottom divider line.
 */
public class InputToolBar extends LinearLayout {

    View mLineTopView;
    TextView mLeftText;
    EditText mRightEdit;
    View mLineBottomView;
    RelativeLayout mBarBg;

    public InputToolBar(Context context) {
        this(context, null);
    }

    public InputToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_input_toolbar, this);
        // Must come after inflate, because the children it binds exist only after inflation. It
        // must also come before the attribute reads, which use the fields.
        ButterKnife.bind(this);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
            mLeftText.setText(typedArray.getText(0));
            mRightEdit.setHint(typedArray.getText(1));
            typedArray.recycle();
        }
    }

    public String getInput() {
        return mRightEdit.getText().toString().trim();
    }

    public boolean isEmpty() {
        // Because getInput trims, an input of only spaces counts as empty.
        return getInput().length() == 0;
    }
}
