/*
 * Fills recycled rows of a coupon list from DiscountInfoEntity items and reports taps through
 * three optional listener interfaces. getView inflates a row once and keeps its ViewHolder in the
 * view tag. It then rewrites the row's parts on each bind, because a recycled row still shows the
 * previous coupon. The constructor's expire flag and the from-order flag choose the mode. With
 * expire 0, rows get the no-available or used backgrounds and no go-use button; with the order
 * flag plus expire 1, tapping a row selects the coupon and the coupon given to
 * setSelectDiscountEntity gets a check icon. LogicInfo builds the validity, tag and description
 * text of each row.
 */
package com.pritefen.ui.discount.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.SpannalUtils;
import com.pritefen.utils.YHDXUtils;

import java.util.List;

/**
 * 优惠卷列表
 */
public class DiscountCouponInfoAdapter extends AbstractAdapter<RespDiscountInfoEntity.DiscountInfoEntity> {

    /**
     * All three listeners stay null until their setters run. Every call site checks for null, so a
     * tap with no listener set does nothing.
     */
    private OnClickTagClickListener onClickTagClickListener;
    private OnSelectDiscountClickListener onSelectDiscountClickListener;
    private OnClickGotoUseListener onClickGotoUseListener;
    /**
     * Only the values 0 and 1 are tested. 0 switches rows to the not-available look and hides
     * go-use; 1 enables tag taps and, together with isFromOrder, the selection mode. Any other
     * value gets neither behaviour.
     */
    private int mExpire;
    private final long TwoDayMillis = 2 * 24 * 60 * 60;
    private final long OneDayMillis = 24 * 60 * 60;

    /**
     * Compared with each row by usercouponId through TextUtils.equals, so two null ids also count
     * as a match.
     */
    private RespDiscountInfoEntity.DiscountInfoEntity mSelectedEntity;
    /**
     * Set once at construction. It gates the check icon, the row-tap selection and the unavailable
     * look.
     */
    private boolean isFromOrder;
    private boolean isDiscountAvaliable;

    public DiscountCouponInfoAdapter(Context context, List<RespDiscountInfoEntity.DiscountInfoEntity> datas, int expire, boolean isFromOrder) {
        super(context, datas);
        this.mExpire = expire;
        this.isFromOrder = isFromOrder;
    }

    /**
     * Only stores the coupon to mark and redraws nothing, so the mark appears the next time rows
     * are bound, after the caller refreshes the list.
     */
    public void setSelectDiscountEntity(RespDiscountInfoEntity.DiscountInfoEntity selectDiscountEntity) {
        mSelectedEntity = selectDiscountEntity;
    }

    public void setIsDiscountAvaliable(boolean isAvaliable) {
        isDiscountAvaliable = isAvaliable;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered. Its holder is stored as the
        // tag so later passes skip the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_discount_new_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final RespDiscountInfoEntity.DiscountInfoEntity entity = getItem(position);
        // The check icon needs order mode and a matching usercouponId. Every other row hides it
        // explicitly, since a recycled row may still show it.
        if (mSelectedEntity != null && TextUtils.equals(mSelectedEntity.usercouponId, entity.usercouponId) && isFromOrder) {
            viewHolder.ivInvalidIcon.setImageResource(R.drawable.discount_selected);
            viewHolder.ivInvalidIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivInvalidIcon.setVisibility(View.GONE);
        }
        // useLimit 1 shows the common label. useLimit 2 with a non-empty amount shows the common
        // label when BigDecimalUtils.compareTo(money, amount) returns 1 or 0, and otherwise
        // type_cute_note formatted with amount. Any other case blanks the text so a recycled row
        // drops its old label.
        if (entity.useLimit == 1) {
            viewHolder.tvDiscountType.setText(R.string.discount_type_common);
        } else if (entity.useLimit == 2 && !TextUtils.isEmpty(entity.amount)) {
            if (BigDecimalUtils.compareTo(entity.money, entity.amount) == 1 || BigDecimalUtils.compareTo(entity.money, entity.amount) == 0) {
                viewHolder.tvDiscountType.setText(R.string.discount_type_common);
            } else {
                viewHolder.tvDiscountType.setText(YHDXUtils.getFormatResString(R.string.type_cute_note, entity.amount));
            }
        } else {
            viewHolder.tvDiscountType.setText("");
        }
        //优惠卷金额
        if (!TextUtils.isEmpty(entity.money)) {
            // Values longer than three characters, such as "1000" or "12.5", drop to 30sp. Shorter
            // ones get back the size captured from the layout, set in pixels because getTextSize
            // reports pixels. An empty money leaves the amount view untouched.
            if (entity.money.length() > 3) {
                viewHolder.tvDiscountAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);
            } else {
                viewHolder.tvDiscountAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.defaultAmountTextSize);
            }
            viewHolder.tvDiscountAmount.setText(entity.money);
        }

        // LogicInfo may attach a tag-tap listener to tvDiscountInfo. In order mode with expire 1,
        // the listener set further down replaces it, so a tap on the info text there selects the
        // coupon instead.
        LogicInfo(viewHolder.tvDiscountInfo, entity, position);
        // Reset to visible first, because the steps below only ever hide it.
        viewHolder.tvGotoUse.setVisibility(View.VISIBLE);

        // Order-selection mode: the go-use button is hidden, and taps on the background or the
        // info text hand the entity to the selection listener.
        if (isFromOrder && mExpire == 1) {
            viewHolder.tvGotoUse.setVisibility(View.GONE);
            viewHolder.llDiscountBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSelectDiscountClickListener != null) {
                        onSelectDiscountClickListener.onSelectDiscount(entity);
                    }
                }
            });

            viewHolder.tvDiscountInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSelectDiscountClickListener != null) {
                        onSelectDiscountClickListener.onSelectDiscount(entity);
                    }
                }
            });
        } else {
            // Outside selection mode the background tap is cleared, so a recycled row does not
            // keep an earlier selection listener.
            viewHolder.llDiscountBg.setOnClickListener(null);
            viewHolder.tvGotoUse.setOnClickListener(null);
        }

        // Attached on every bind, including when the steps around it hide the button.
        viewHolder.tvGotoUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickGotoUseListener != null) {
                    onClickGotoUseListener.onGotoUserListener(entity);
                }
            }
        });
        // canUseStatus 0 or expire 0 hides go-use. Otherwise the background carries the coupon's
        // usercouponId as its tag.
        if (entity.canUseStatus == 0 || mExpire == 0) {
            //不能领取
            viewHolder.tvGotoUse.setVisibility(View.GONE);
        } else {
            viewHolder.llDiscountBg.setTag(entity.usercouponId);
        }
        // The background steps run in order, and each later step overrides the earlier ones. The
        // expire block below sets both sides in every case, replacing this pair; the status block
        // and the repeat at the end then decide the final look. Alpha is set to 1 on every path,
        // so no row keeps an earlier alpha.
        if (!entity.isAvailable && isFromOrder && mExpire == 1) {
            viewHolder.itemDiscountCouponLayout.setAlpha(1.0f);
            viewHolder.rlDiscountLeft.setBackgroundResource(R.drawable.discount_left_no_use);
            viewHolder.llDiscountright.setBackgroundResource(R.drawable.discount_right_no_use);
        } else {
            viewHolder.itemDiscountCouponLayout.setAlpha(1.0f);
            viewHolder.rlDiscountLeft.setBackgroundResource(R.drawable.discount_left_default_bg);
            viewHolder.llDiscountright.setBackgroundResource(R.drawable.discount_right_default_bg);
        }
        if (mExpire == 0) {
            viewHolder.llDiscountBg.setAlpha(1.0f);
            viewHolder.rlDiscountLeft.setBackgroundResource(R.drawable.discount_left_no_avaliable_);
            viewHolder.llDiscountright.setBackgroundResource(R.drawable.discount_right_no_avaliable);
        } else {
            viewHolder.llDiscountBg.setAlpha(1.0f);
            viewHolder.rlDiscountLeft.setBackgroundResource(R.drawable.discount_left_default_bg);
            viewHolder.llDiscountright.setBackgroundResource(R.drawable.discount_right_default_bg);
        }

        // With expire 0, status "1" keeps the not-available drawables and status "2" switches to
        // the used ones. Other statuses keep what the expire block set.
        if (mExpire == 0 && TextUtils.equals(entity.status, "1")) {
            viewHolder.rlDiscountLeft.setBackgroundResource(R.drawable.discount_left_no_avaliable_);
            viewHolder.llDiscountright.setBackgroundResource(R.drawable.discount_right_no_avaliable);
        } else if (mExpire == 0 && TextUtils.equals(entity.status, "2")) {//已使用
            viewHolder.rlDiscountLeft.setBackgroundResource(R.drawable.discount_left_no_use);
            viewHolder.llDiscountright.setBackgroundResource(R.drawable.discount_right_already_use);
        }

        // An unavailable coupon in selection mode gets the no-use drawables last and loses its
        // check icon, even when it is the selected one.
        if (!entity.isAvailable && isFromOrder && mExpire == 1) {
            viewHolder.itemDiscountCouponLayout.setAlpha(1.0f);
            viewHolder.rlDiscountLeft.setBackgroundResource(R.drawable.discount_left_no_use);
            viewHolder.llDiscountright.setBackgroundResource(R.drawable.discount_right_no_use);
            viewHolder.ivInvalidIcon.setVisibility(View.GONE);
        }  //不可用优惠券
        // A missing title is written as empty so a recycled row does not show the previous
        // coupon's title.
        if (!TextUtils.isEmpty(entity.title)) {
            viewHolder.tvDiscountTitle.setText(entity.title);
        } else {
            viewHolder.tvDiscountTitle.setText("");
        }
        return convertView;
    }

    /**
     * 不同情况的描述
     */
    private void LogicInfo(TextView tvDiscountInfo, final RespDiscountInfoEntity.DiscountInfoEntity entity, int position) {
        // The text is the start and expire times joined by 至 on one line. When tagInfo is set, a
        // line "限 <tag>     标签使用" follows, then the description with no trailing break.
        StringBuilder tipsBuilder = new StringBuilder();
        tipsBuilder.append(entity.couponStartingTime + "至" + entity.couponExpireTime + "\n");
        // Each start/end pair is set to the same offset, so every ForegroundColorSpan added below
        // has zero length. mStartIndex and mEndIndex stay 0.
        int mStartIndex = 0, mEndIndex = 0;
        int mStartSecondIndex = 0, mEndSecondIndex = 0;
        int mStartThirdIndex = 0, mEndThirdIndex = 0;
        int mTagStartIndex = 0;
        // firstTag and secondTag are set together from tagInfo, so the spanned branch runs exactly
        // when a tag exists.
        boolean firstTag = false, secondTag = false, thirdTag = false;
        if (!TextUtils.isEmpty(entity.tagInfo)) {
            firstTag = true;
            secondTag = true;
            mStartSecondIndex = tipsBuilder.toString().length();
            mEndSecondIndex = mStartSecondIndex;
            //标签文字跳过"限 "前缀
            mTagStartIndex = tipsBuilder.length() + 2;
            tipsBuilder.append("限 " + entity.tagInfo + "     " + "标签使用\n");
        }
        if (!TextUtils.isEmpty(entity.description)) {
            thirdTag = true;
            mStartThirdIndex = tipsBuilder.toString().length();
            mEndThirdIndex = mStartThirdIndex;
            // Appended without a break, so the description ends the text.
            tipsBuilder.append("" + entity.description);
        }

        if (secondTag) {
            tvDiscountInfo.setText(tipsBuilder.toString());
            SpannableString spannableString = null;
            // The tag highlight takes one colour resource for expire 0 and another otherwise, with
            // the same second colour in both. The range starts after "限 " and spans exactly the
            // tagInfo characters.
            if (mExpire == 0) {
                spannableString = SpannalUtils.setDiscountTagBackgroundString(tvDiscountInfo.getText().toString(), mTagStartIndex, entity.tagInfo.length() + mTagStartIndex, R.color.color_999999, R.color.color_333333);
            } else {
                spannableString = SpannalUtils.setDiscountTagBackgroundString(tvDiscountInfo.getText().toString(), mTagStartIndex, entity.tagInfo.length() + mTagStartIndex, R.color.color_ffe46f, R.color.color_333333);
            }
            // Tag taps are wired only for expire 1. getView may replace this listener afterwards.
            if (mExpire == 1) {
                tvDiscountInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickTagClickListener != null) {
                            onClickTagClickListener.onTagClickListener(entity);
                        }
                    }
                });
            }
            if (firstTag) {
                spannableString.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.product_theme)), mStartIndex, mEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (secondTag) {
                spannableString.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.product_theme)), mStartSecondIndex, mEndSecondIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (thirdTag) {
                spannableString.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.product_theme)), mStartThirdIndex, mEndThirdIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvDiscountInfo.setText(spannableString);
        } else {
            // With no tag, the listener is cleared so a recycled row does not open an earlier
            // coupon's tag. Only the description span can apply here.
            tvDiscountInfo.setOnClickListener(null);
            SpannableString spannableString = null;
            spannableString = new SpannableString(tipsBuilder.toString());
            if (firstTag) {
                spannableString.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.product_theme)), mStartIndex, mEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (secondTag) {
                spannableString.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.product_theme)), mStartSecondIndex, mEndSecondIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (thirdTag) {
                spannableString.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.product_theme)), mStartThirdIndex, mEndThirdIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvDiscountInfo.setText(spannableString);
        }
    }

    public void setOnSelectDiscountClickListener(OnSelectDiscountClickListener onSelectDiscountClickListener) {
        this.onSelectDiscountClickListener = onSelectDiscountClickListener;
    }

    public void setOnDiscountTagClickListener(OnClickTagClickListener onClickTagClickListener) {
        this.onClickTagClickListener = onClickTagClickListener;
    }

    public void setOnClickGotoUseListener(OnClickGotoUseListener onClickGotoUseListener) {
        this.onClickGotoUseListener = onClickGotoUseListener;
    }

    /**
     * Called with a row's entity when its background or info text is tapped in order mode with
     * expire 1.
     */
    public interface OnSelectDiscountClickListener {
        void onSelectDiscount(RespDiscountInfoEntity.DiscountInfoEntity entity);
    }

    /**
     * Called when the info text of a row with tagInfo is tapped and expire is 1, unless order mode
     * has replaced that listener.
     */
    public interface OnClickTagClickListener {
        void onTagClickListener(RespDiscountInfoEntity.DiscountInfoEntity entity);
    }

    /**
     * Called from the go-use button. The button shows only when canUseStatus is not 0, expire is
     * not 0 and order mode with expire 1 is off.
     */
    public interface OnClickGotoUseListener {
        void onGotoUserListener(RespDiscountInfoEntity.DiscountInfoEntity entity);
    }

    /**
     * Holds the row views filled by ButterKnife.bind. One holder lives as the tag of each inflated
     * row.
     */
    static class ViewHolder {
        TextView tvDiscountUnit;
        TextView tvDiscountAmount;
        TextView tvDiscountType;
        TextView tvDiscountInfo;
        ImageView iv_discount_tag;
        ImageView ivDiscountDateTag;
        RelativeLayout llDiscountBg;
        //整个优惠券布局
        RelativeLayout itemDiscountCouponLayout;
        ImageView ivInvalidIcon;
        //去使用
        TextView tvGotoUse;
        //优惠券标题
        TextView tvDiscountTitle;
        //左边布局
        RelativeLayout rlDiscountLeft;
        //右边布局
        LinearLayout llDiscountright;
        //金额默认字号(px)
        float defaultAmountTextSize;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Read right after binding and before any bind pass resizes the view, so it holds the
            // layout's own size in pixels for getView to restore.
            defaultAmountTextSize = tvDiscountAmount.getTextSize();
        }

    }
}
