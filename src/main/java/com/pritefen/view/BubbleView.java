package com.pritefen.view;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pritefen.R;
import com.pritefen.common.event.msg.SeekStarMsg;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.YHDXUtils;

public class BubbleView {

    private static Toast toast;

    public static void makeText(View v,Context metUeactivity, final String fav_num,final String tra_num) {
        // Nothing is shown when both counts are empty or both are "0". Mixed cases such as "0"
        // paired with null pass these checks and are settled below.
        if(TextUtils.isEmpty(fav_num) && TextUtils.isEmpty(tra_num))return;
        if(TextUtils.equals(fav_num,"0") && TextUtils.equals(tra_num,"0"))return;

        new CoordinatorLayout( metUeactivity);
        // The Snackbar text is empty and its background transparent, so only the inflated bubble
        // is seen. The 40 dp bottom padding lifts it off the bottom edge.
        Snackbar snackbar = Snackbar.make(v, "", Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ResourcesUtil.getResourcesColor(R.color.transparent));
        // The cast lets the bubble be added as a child of the Snackbar's own layout.
        Snackbar.SnackbarLayout subSnackbar = (Snackbar.SnackbarLayout) snackbarView;
        snackbarView.setPadding(0, 0, 0, YHDXUtils.dip2px(40));

        View bubble = LayoutInflater.from(snackbarView.getContext()).inflate(R.layout.bubble_layout, null);
        LinearLayout.LayoutParams bParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bParams.gravity = Gravity.CENTER | Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

        final TextView top_text = (TextView) bubble.findViewById(R.id.top_text);

        LinearLayout bubbleLayout = (LinearLayout) bubble.findViewById(R.id.layout);
        final TextView bottom_text = (TextView) bubble.findViewById(R.id.bottom_text);
        // The bottom line starts hidden and is shown only by one of the branches below.
        bottom_text.setVisibility(View.GONE);
        if(fav_num!=null && !TextUtils.equals(fav_num,"0")){
            if(fav_num!=null && !TextUtils.equals(fav_num,"0")){
                top_text.setText(YHDXUtils.getFormatResString(R.string.seek_toast_fav, fav_num));
                top_text.setVisibility(View.VISIBLE);
                if(tra_num!=null && !TextUtils.equals(tra_num,"0")){
                    top_text.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bottom_text.setText(YHDXUtils.getFormatResString(R.string.seek_toast_tra, tra_num));
                            bottom_text.setVisibility(View.VISIBLE);
                        }
                    },500);

                }
            }else if(bottom_text!=null && !TextUtils.equals(tra_num,"0")){
                top_text.setVisibility(View.GONE);
                bottom_text.setText(YHDXUtils.getFormatResString(R.string.seek_toast_tra, tra_num));
                bottom_text.setVisibility(View.VISIBLE);
            }
        }else{
            // With the first count absent or "0", an empty second count ends here and no Snackbar
            // is shown.
            if(TextUtils.isEmpty(tra_num))return;
            top_text.setVisibility(View.GONE);
            bottom_text.setText(YHDXUtils.getFormatResString(R.string.seek_toast_tra, tra_num));
            bottom_text.setVisibility(View.VISIBLE);
        }

        bubbleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SeekStarMsg().publish();
            }
        });
        // Index 0 places the bubble before the Snackbar's own children.
        subSnackbar.addView(bubble, 0, bParams);
        snackbar.show();

    }
}
