/*
 * Styles internship status labels and titles on TextViews. setInternShipStatus maps the status
 * codes "1", "2" and "3" to a text colour, a background drawable and a label, and hides the view
 * for any other non-empty code. setSpannableStr shows a title with its last character smaller and
 * greyed.
 */
package com.pritefen.ui.rights.view;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.utils.ResourcesUtil;

public class InternShipStatusUtils {
    /**
     * These label texts are public and not final, so assigning one changes what every later call
     * shows.
     */
    public static String VALID_STATUS="未转正";
    public static String INVALID_STATUS="已过期";
    public static String SUCCESS_STATUS="已转正";

    /**
     * An empty or null status returns early and leaves visibility as it was, so callers hide the
     * view themselves in that case.
     */
    public static void setInternShipStatus(TextView tvInternShipStatus,String internStatus){
        if(TextUtils.isEmpty(internStatus)){
            return;
        }
        // Made visible first, because an earlier call with an unlisted code may have left the view
        // GONE.
        tvInternShipStatus.setVisibility(View.VISIBLE);
        switch (internStatus){
            case "1":
                tvInternShipStatus.setTextColor(ResourcesUtil.getResourcesColor(R.color.white));
                tvInternShipStatus.setBackgroundResource(R.drawable.valid_intership_bg);
                tvInternShipStatus.setText(VALID_STATUS);
                break;
            case "2":
                tvInternShipStatus.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_a2a2a2));
                tvInternShipStatus.setBackgroundResource(R.drawable.invalid_internship_bg);
                tvInternShipStatus.setText(INVALID_STATUS);
                break;
            case "3":
                tvInternShipStatus.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_333333));
                tvInternShipStatus.setBackgroundResource(R.drawable.success_intership_bg);
                tvInternShipStatus.setText(SUCCESS_STATUS);
                break;
            default:
                // Any other code hides the label. A later listed code shows it again.
                tvInternShipStatus.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * The title must be non-null, because its length is read before any check.
     */
    public static void setSpannableStr(TextView tvTitle,String title){
        int length = title.length();
        if(length > 1) {
            SpannableString spanableInfo = new SpannableString(title);
            // The second argument true makes the size 9 dp rather than pixels.
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(9, true);
            // Example: for "abcd", length is 4, so both spans cover index 3 to 4, only "d". A
            // one-character title gets no spans.
            spanableInfo.setSpan(span, length - 1, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan fcs = new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_666666));
            spanableInfo.setSpan(fcs, length - 1, length,  Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTitle.setText(spanableInfo);
        }else{
            tvTitle.setText(title);
        }
    }
}
