/*
 * Horizontal home search bar. Each constructor chains to the three-argument one, which inflates
 * search_view_home into this view and keeps its textView. setTextContent then changes the shown
 * text, and skips the update when the layout has no such id.
 */
package com.pritefen.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.R;

public class HomeSearchView extends LinearLayout {
    private TextView textView;
    public HomeSearchView(Context context) {
        this(context,null);
    }

    public HomeSearchView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HomeSearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOrientation(HORIZONTAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.search_view_home, this);
        textView = (TextView) view.findViewById(R.id.textView);
    }

    public void setTextContent(String text){
        if (textView != null) {
            textView.setText(text);
        }
    }
}
