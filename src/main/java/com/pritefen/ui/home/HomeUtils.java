/*
 * Formats product titles, sold-out and delisted badges, rebate text and promotion labels for
 * home-screen lists, and requests search hot words. One lazily created instance holds two parsed
 * colors, and every title method uses them to highlight the first merchandise tag. The title
 * methods take different entity types but run the same steps: take the first tag's title, join it
 * to the abbreviation with two spaces, and span only the tag part. The label methods choose
 * visibility from the user's super-VIP state and from whether any promotion, super-VIP or tag text
 * is present, and only then hand the data to the view.
 */
package com.pritefen.ui.home;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.common.event.msg.SearchHotWordMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.PromoteEntity;
import com.pritefen.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.protocol.entity.resp.HomeProductBean;
import com.pritefen.protocol.entity.resp.ResClassificationContentEntity;
import com.pritefen.protocol.entity.resp.ReseRecommendMerchandiseEntity;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.protocol.entity.resp.RespRecommendMerchandiseNewEntity;
import com.pritefen.protocol.entity.resp.RespSearchHotWorldEntity;
import com.pritefen.ui.home.view.HomeLabelView;
import com.pritefen.ui.home.view.HomeTagsView;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.RoundBackgroundColorSpan;

import java.util.List;

public class HomeUtils {
    /**
     * Instance-level tag that the hot-word callback uses when it logs a caught exception.
     */
    private final String TAG = HomeUtils.class.getSimpleName();

    /**
     * Set once by getInstance and returned on every later call, so the color fields are parsed
     * only once.
     */
    private static HomeUtils instance;

    /**
     * Background and text colors for the rounded tag highlight, parsed once in the constructor so
     * each title call reuses the int values.
     */
    private int color_ffed8c;
    private int color_232323;

    private HomeUtils() {
        color_ffed8c = Color.parseColor("#FFED8C");
        color_232323 = Color.parseColor("#232323");
    }

    /**
     * The outer null check skips the lock after the first creation; the inner check under the
     * class lock stops two threads that both saw null from each building an instance.
     */
    public static HomeUtils getInstance() {
        if (instance == null) {
            synchronized (HomeUtils.class) {
                if (instance == null) {
                    instance = new HomeUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Example: tag title "新品" with abbreviation "Milk" becomes "新品  Milk", and the span covers
     * indexes 0 to 2, so only the tag gets the rounded background. Only the first tag is used, and
     * an empty or null tag title falls back to the plain abbreviation text.
     */
    public void setTitleContent(RespRecommendMerchandiseNewEntity.RecommendEntity data, TextView view) {
        if (data == null || view == null) return;

        String name = "";
        if (data.merchandiseTags != null && !data.merchandiseTags.isEmpty()) {
            name = data.merchandiseTags.get(0).merchandiseTagTitle;
        }
        String desc = data.abbreviation;

        if (TextUtils.isEmpty(name)) {
            view.setText(StringUtils.getString(desc));
        } else {
            String content = name + "  " + StringUtils.getString(desc);
            SpannableString spannableString = new SpannableString(content);
            // The tag length is passed to the span itself as well as used for the span range
            // below.
            RoundBackgroundColorSpan roundBackgroundColorSpan = new RoundBackgroundColorSpan(color_ffed8c, color_232323, name.length());
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the style from spreading to text inserted at either
            // edge of the tag.
            spannableString.setSpan(roundBackgroundColorSpan, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(spannableString);
        }
    }

    /**
     * Same tag-plus-abbreviation layout as the recommendation overload, applied to HomeProductBean
     * rows.
     */
    public void setTitleContent(HomeProductBean data, TextView view) {
        if (data == null || view == null) return;

        String name = "";
        if (data.merchandiseTags != null && !data.merchandiseTags.isEmpty()) {
            name = data.merchandiseTags.get(0).merchandiseTagTitle;
        }
        String desc = data.abbreviation;

        if (TextUtils.isEmpty(name)) {
            view.setText(StringUtils.getString(desc));
        } else {
            String content = name + "  " + StringUtils.getString(desc);
            SpannableString spannableString = new SpannableString(content);
            RoundBackgroundColorSpan roundBackgroundColorSpan = new RoundBackgroundColorSpan(color_ffed8c, color_232323, name.length());
            spannableString.setSpan(roundBackgroundColorSpan, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(spannableString);
        }
    }

    /**
     * Same tag-plus-abbreviation layout, applied to classification content items.
     */
    public void setRightsTitleContent(ResClassificationContentEntity.DataBean.ClassificationContentBean data, TextView view) {
        if (data == null || view == null) return;

        String name = "";
        if (data.merchandiseTags != null && !data.merchandiseTags.isEmpty()) {
            name = data.merchandiseTags.get(0).merchandiseTagTitle;
        }
        String desc = data.abbreviation;

        if (TextUtils.isEmpty(name)) {
            view.setText(StringUtils.getString(desc));
        } else {
            String content = name + "  " + StringUtils.getString(desc);
            SpannableString spannableString = new SpannableString(content);
            RoundBackgroundColorSpan roundBackgroundColorSpan = new RoundBackgroundColorSpan(color_ffed8c, color_232323, name.length());
            spannableString.setSpan(roundBackgroundColorSpan, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(spannableString);
        }
    }

    /**
     * Same tag-plus-abbreviation layout, applied to the older recommendation entity.
     */
    public void setTitleContent(ReseRecommendMerchandiseEntity.RecmmerdEntity data, TextView view) {
        if (data == null || view == null) return;

        String name = "";
        if (data.merchandiseTags != null && !data.merchandiseTags.isEmpty()) {
            name = data.merchandiseTags.get(0).merchandiseTagTitle;
        }
        String desc = data.abbreviation;

        if (TextUtils.isEmpty(name)) {
            view.setText(StringUtils.getString(desc));
        } else {
            String content = name + "  " + StringUtils.getString(desc);
            SpannableString spannableString = new SpannableString(content);
            RoundBackgroundColorSpan roundBackgroundColorSpan = new RoundBackgroundColorSpan(color_ffed8c, color_232323, name.length());
            spannableString.setSpan(roundBackgroundColorSpan, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(spannableString);
        }
    }

    /**
     * 获取搜索关键字
     */
    public void getSearchHotWord() {
        // Sends an empty request body. The caller gets nothing back directly: the result only
        // leaves through a published SearchHotWordMsg, and only when transport succeeds and the
        // code equals Constants.COMPLETE.
        RequestHandler.searchHotWorld(new ReqNullEntity(), new HttpTaskListener<RespSearchHotWorldEntity>(RespSearchHotWorldEntity.class) {
            @Override
            public void onResponse(RespSearchHotWorldEntity respBean, ResponseStatus resultStatus) {
                // Any exception while handling the response, including a null respBean, is caught
                // and logged, so it does not propagate out of the callback.
                try {
                    if (ResponseStatus.isSucceed(resultStatus) && respBean.code == Constants.COMPLETE) {
                        // 处理成功返回
                        SearchHotWordMsg msg = new SearchHotWordMsg(respBean.data);
                        msg.publish();
                    }
                } catch (Exception e) {
                    Logger.e(TAG, Log.getStackTraceString(e));
                }
            }
        }, null);
    }

    /**
     * 是否已售罄
     */
    public void showSaleOut(View view, int storeStatus) {
        if (view == null) return;

        // Only storeStatus 1 shows the sold-out badge; every other value hides the view.
        if (storeStatus == 1) {
            view.setVisibility(View.VISIBLE);
            // Text is set only for a TextView; any other view only changes visibility.
            if (view instanceof TextView) {
                ((TextView) view).setText(AppContext.getApp().getString(R.string.seek_shouqin));
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 商品是否已下架
     */
    public void showNone(View view, int status, int storeStatus) {
        // Delisted takes priority over sold-out. When isCommodityNone(status) holds, the has_gone
        // text is shown; otherwise showSaleOut decides, so the same view can still appear as sold
        // out.
        if (view == null) return;

        if (BusinessUtils.isCommodityNone(status)) {
            view.setVisibility(View.VISIBLE);
            if (view instanceof TextView) {
                ((TextView) view).setText(AppContext.getApp().getString(R.string.has_gone));
            }
        } else {
            // The view is hidden first and stays gone unless showSaleOut makes it visible again
            // for storeStatus 1.
            view.setVisibility(View.GONE);
            showSaleOut(view, storeStatus);
        }
    }

    /**
     * 商品是否已下架
     */
    public void showNone(View view, int status) {
        // Same delisted check as above without the stock fallback, so a non-delisted product
        // always ends hidden.
        if (view == null) return;

        if (BusinessUtils.isCommodityNone(status)) {
            view.setVisibility(View.VISIBLE);
            if (view instanceof TextView) {
                ((TextView) view).setText(AppContext.getApp().getString(R.string.has_gone));
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 填充return_home文案，仅选手可见
     */
    public void fillReturnView(TextView textView, String num) {
        if (textView == null) return;

        // Only selector users can see the text. For everyone else, and for a null, empty or "0"
        // amount (trimmed first, so " 0 " also hides), the view is gone.
        if (BusinessUtils.isSelector()) {
            if (TextUtils.isEmpty(num) || "0".equals(num.trim())) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                // num is inserted into the return_home format resource as-is.
                String name = YHDXUtils.getFormatResString(R.string.return_home, num);
                textView.setText(name);
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 填充label
     */
    public void fillLabelView(HomeLabelView labelView, HomeProductBean data, boolean isShowPromotion) {
        if (data == null) return;
        // Forwards the fee, super-VIP discount and tag title to the string overload, which owns
        // the visibility rule; a null labelView is handled there.
        fillLabelView(labelView, data.promotionFee, data.svipDiscount, data.tagTitle, isShowPromotion);
    }

    /**
     * 填充label
     */
    public void fillLabelView(HomeTagsView labelView, HomeProductBean data, boolean isShowPromotion) {
        if (data == null) return;
        String superVipFee = data.svipDiscount;
        String tagTitle = data.tagTitle;
        // Passes the structured promote_info instead of a fee string, which routes to the
        // HomeTagsView overload.
        fillLabelView(labelView, data.promote_info, superVipFee, tagTitle, isShowPromotion);
    }

    public void fillLabelView(HomeLabelView labelView, String promotionFee, String superVipFee, String tagTitle, boolean isShowPromotion) {
        if (labelView == null) return;
        // Non-super-VIP users ignore superVipFee: the view hides when the promotion fee and tag
        // title are both empty, even if a discount exists. Super-VIP users need all three empty
        // before it hides.
        boolean hideForNormal = !BusinessUtils.isSuperVip() && TextUtils.isEmpty(promotionFee) && TextUtils.isEmpty(tagTitle);
        boolean hideForSuperVip = BusinessUtils.isSuperVip() && TextUtils.isEmpty(promotionFee) && TextUtils.isEmpty(superVipFee) && TextUtils.isEmpty(tagTitle);

        if (hideForNormal || hideForSuperVip) {
            labelView.setVisibility(View.GONE);
        } else {
            labelView.setVisibility(View.VISIBLE);
            labelView.setData(promotionFee, superVipFee, tagTitle, isShowPromotion);
        }
    }

    /**
     * 只有超级会员且没有任何标签时隐藏
     */
    public void fillLabelView(HomeTagsView labelView, PromoteEntity promoteEntity, String superVipFee, String tagTitle, boolean isShowPromotion) {
        if (labelView == null) return;
        // Only super-VIP users can hide the view here. For any other user it is always shown, and
        // setData receives whatever is present, including a null promoteEntity.
        boolean hideForSuperVip = BusinessUtils.isSuperVip() && (promoteEntity == null || promoteEntity.tags == null || promoteEntity.tags.isEmpty()) && TextUtils.isEmpty(superVipFee) && TextUtils.isEmpty(tagTitle);

        if (hideForSuperVip) {
            labelView.setVisibility(View.GONE);
        } else {
            labelView.setVisibility(View.VISIBLE);
            labelView.setData(promoteEntity, superVipFee, tagTitle, isShowPromotion);
        }
    }

    /**
     * 只有超级会员且没有任何标签时隐藏
     */
    public void fillLabelSpecifyView(HomeTagsView labelView, RespProductSpecifyType.PromoteInfoBean promoteEntity, String superVipFee, String tagTitle, boolean isShowPromotion) {
        if (labelView == null) return;
        // Same rule as the PromoteEntity overload, but the data goes to setSpecifyData, which
        // takes no isShowPromotion argument.
        boolean hideForSuperVip = BusinessUtils.isSuperVip() && (promoteEntity == null || promoteEntity.tags == null || promoteEntity.tags.isEmpty()) && TextUtils.isEmpty(superVipFee) && TextUtils.isEmpty(tagTitle);

        if (hideForSuperVip) {
            labelView.setVisibility(View.GONE);
        } else {
            labelView.setVisibility(View.VISIBLE);
            labelView.setSpecifyData(promoteEntity, superVipFee, tagTitle);
        }
    }

    /**
     * labelView 超级会员价
     */
    public void fillOnlySVipLabelView(HomeLabelView labelView, HomeProductBean data) {
        // Shows only the super-VIP price; both the bean and the view must be non-null.
        if (data == null || labelView == null) return;
        String superVipFee = data.svipDiscount;
        fillOnlySVipLabelView(labelView, superVipFee);
    }

    private void fillOnlySVipLabelView(HomeLabelView labelView, String superVipFee) {
        if (labelView == null) return;
        // Visible only when the user is super-VIP and the discount text is non-empty; otherwise
        // hidden.
        boolean showSuperVip = BusinessUtils.isSuperVip() && !TextUtils.isEmpty(superVipFee);
        if (showSuperVip) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setOnlySVipData(superVipFee);
        } else {
            labelView.setVisibility(View.GONE);
        }
    }

}
