/*
 * Friend header with an avatar, a name and a details line; initView inflates and binds the fields,
 * and refresh fills them from caller data.
 */
package com.pritefen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;

/**
 * 好友
 */
public class FirendToolBar extends LinearLayout {

    private Context mContext;
    private AttributeSet mAttrs;
    SimpleDraweeView mHeadImage;
    TextView mNameText;
    TextView mDetailsText;

    public FirendToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttrs = attrs;
        mContext = context;
        initView();
    }

    public FirendToolBar(Context context, AttributeSet attrs,
                         int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mAttrs = attrs;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_friend_head, this);
        ButterKnife.bind(this);
    }

    /**
     * A null name or details shows as empty text; the image URL goes to ImageLoader.loadNetImage.
     */
    public void refresh(String imageUrl, String name, String details) {
       mNameText.setText(name);
        mDetailsText.setText(details);
        ImageLoader.loadNetImage(imageUrl, mHeadImage);
        // The listener body is empty, so taps on the details line are taken with no effect; each
        // call replaces the previous listener.
        mDetailsText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

}
