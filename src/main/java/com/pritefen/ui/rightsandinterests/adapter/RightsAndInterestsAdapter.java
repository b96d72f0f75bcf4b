/*
 * Binds each content item into a two-column card. Every card gets a fixed width, and its image
 * area is made square at that width. Side margins depend on whether the adapter position is even
 * or odd. The cover image, the sold-out badge, the cashback text, the title, the two prices and
 * the labels are then filled in, mostly through HomeUtils and HomePriceUtils.
 */
package com.pritefen.ui.rightsandinterests.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.ResClassificationContentEntity;
import com.pritefen.ui.home.HomePriceUtils;
import com.pritefen.ui.home.HomeUtils;
import com.pritefen.ui.home.view.HomeLabelView;
import com.pritefen.ui.home.view.HomePriceView;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.YHDXUtils;

/**
 *  @描述：     权益中心适配器
 *
 *  权益精选 -- 栏目中 "精选推荐"  栏目下的适配器
 */
public class RightsAndInterestsAdapter extends BaseQuickAdapter<ResClassificationContentEntity.DataBean.ClassificationContentBean, BaseViewHolder> {

    /**
     * Stored from the constructor argument.
     */
    private Context mContext;
    /**
     * Holds the outer card margin of 12dp in pixels, used on the screen-edge side of each card.
     */
    private final int dp12;
    private final int dp7;
    /**
     * Holds the inner card margin of 5dp in pixels, used on the side facing the other column.
     */
    private final int dp5;
    /**
     * Set to half of the screen width minus 34dp. 34dp covers the 12dp outer margin and the 5dp
     * inner margin on each side. On a 1080-pixel screen where 34dp is 102 pixels, each card is
     * (1080 - 102) / 2 = 489 pixels wide.
     */
    private final int width_recommend;
    /**
     * Written only by setCount.
     */
    private int subjectCount;

    public RightsAndInterestsAdapter(int layoutResId, Context mContext) {
        super(layoutResId);
        this.mContext = mContext;
        dp12 = YHDXUtils.dip2px(12);
        dp7 = YHDXUtils.dip2px(6);
        dp5 = YHDXUtils.dip2px(5);
        //精选推荐 两边 12dp ， 所以减去24dp之后分成两个 ,中间间隔10dp,10/2 = 5
        width_recommend = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(34)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResClassificationContentEntity.DataBean.ClassificationContentBean item, int adapterPosition) {
        // The adapter position is passed on so its parity can choose the card's margins.
        recommendContent(helper, item, adapterPosition);
    }

    /**
     * 精选推荐布局内容
     *
     * @param itemPosition
     * @param classificationContentBean
     */
    private void recommendContent(BaseViewHolder helper, ResClassificationContentEntity.DataBean.ClassificationContentBean classificationContentBean, int itemPosition) {
        // 左一右->0(双数偶数) 右一左->1(单数基数)
        int mod = itemPosition % 2;

        // Sizes the image container first, then the outer card. Both use the same width, so the
        // image fills the card width as a square.
        changeRelativeLayout(width_recommend, helper);
        changeRecommendLinearLayout(mod, width_recommend, helper);

        //填充其他数据
        ImageLoader.loadRoundImageView(classificationContentBean.squareCoverImage, (SimpleDraweeView) helper.getView(R.id.imageView), YHDXUtils.dip2px(2), "!/fw/330", R.drawable.default_banner_home, 171, 171);

        //下架Layout
        showSaleOut(classificationContentBean, helper);

        //填充返现
        fillReturnView(helper, classificationContentBean);

        //填充精选推荐的title部分
        TextView textView = helper.getView(R.id.tv_title);
        // Title text is filled through HomeUtils.setRightsTitleContent.
        HomeUtils.getInstance().setRightsTitleContent(classificationContentBean, textView);

        //填充两个Views的价格
        fillPrice(helper, classificationContentBean); // vipPrice

        //填充有标签的View
        fillLabelView(helper, classificationContentBean, false);


    }

    /**
     * 设置下架图标
     *
     * @param classificationContentBean
     * @param helper
     */
    private void showSaleOut(ResClassificationContentEntity.DataBean.ClassificationContentBean classificationContentBean, BaseViewHolder helper) {
        // The sold-out value is passed as-is to HomeUtils.showSaleOut, which decides the badge on
        // tv_sold_out.
        int soldout = classificationContentBean.soldout;
        HomeUtils.getInstance().showSaleOut(helper.getView(R.id.tv_sold_out), soldout);
    }

    private void fillPrice(BaseViewHolder helper, ResClassificationContentEntity.DataBean.ClassificationContentBean item) {
        // Both amounts go through StringUtils.getString before being handed to the price helpers.
        String price = StringUtils.getString(item.price); //原价
        String price_vip = StringUtils.getString(item.vipPrice); // 优惠价
        HomePriceView homePriceView = (HomePriceView) helper.getView(R.id.ll_price);
        HomePriceView lineHomePriceView = (HomePriceView) helper.getView(R.id.ll_price_line);
        // The same two amounts fill both price views. One is set through setPriceByIdentity and
        // the other through setLinePriceByIdentity.
        HomePriceUtils.setPriceByIdentity(homePriceView, price, price_vip);
        HomePriceUtils.setLinePriceByIdentity(lineHomePriceView, price, price_vip);
    }

    /**
     * 填充Label部分的内容
     *
     * @param helper
     * @param classificationContentBean
     * @param isLess                                        再省
     */
    private void fillLabelView(BaseViewHolder helper, ResClassificationContentEntity.DataBean.ClassificationContentBean classificationContentBean, boolean isLess) {
        HomeLabelView labelView = (HomeLabelView) helper.getView(R.id.ll_label);
        // Passes the promotion fee, the discount and the tag title. The isLess flag from the
        // caller is always false here.
        HomeUtils.getInstance().fillLabelView(labelView, classificationContentBean.promotionFee, classificationContentBean.svipDiscount, classificationContentBean.tagTitle, isLess);
    }

    /**
     * 填充返现Layout
     *
     * @param helper
     * @param itemBean 返现金额
     */
    private void fillReturnView(BaseViewHolder helper, ResClassificationContentEntity.DataBean.ClassificationContentBean itemBean) {
        // The cashback text is shown only when BusinessUtils.isSelector() is true and the
        // brokerage amount converts to a non-empty string. In every other case it is hidden.
        if (BusinessUtils.isSelector()) {
            String return_money = StringUtils.getString(itemBean.brokerageAmount); // 返现金额
            if (TextUtils.isEmpty(return_money)) {
                // In BaseViewHolder, setGone with false sets the view to GONE, and with true makes
                // it visible.
                helper.setGone(R.id.tv_return, false);
            } else {
                helper.setGone(R.id.tv_return, true);
                // Formats the amount into the return_home string resource.
                helper.setText(R.id.tv_return, YHDXUtils.getFormatResString(R.string.return_home, return_money));
            }
        } else {
            helper.setGone(R.id.tv_return, false);
        }

    }

    /**
     * Sets the outer card's width and its side margins.
     */
    private void changeRecommendLinearLayout(int mod, int width_recommend, BaseViewHolder helper) {
        // 外面框布局 线性布局
        LinearLayout linearLayout = helper.getView(R.id.linearLayout);
        // The cast requires this layout to be the row's root inside the RecyclerView.
        RecyclerView.LayoutParams linearlayoutParams = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();

        linearlayoutParams.width = width_recommend;
        linearlayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // An even position is the left column, with 12dp on the left and 5dp on the right. An odd
        // position, such as 3, is the right column with the margins mirrored.
        if (mod == 0) {
            // 左一右
            // 内容的linearlayout
            linearlayoutParams.setMargins(dp12, 0, dp5, 0);
        } else {
            //右一左
            // 内容的linearlayout
            linearlayoutParams.setMargins(dp5, 0, dp12, 0);
        }
        // The params are set back on the view so the changed width and margins take effect.
        linearLayout.setLayoutParams(linearlayoutParams);
    }

    private void changeRelativeLayout(int width_recommend, BaseViewHolder helper) {
        // 图片的父布局  相对布局
        RelativeLayout relativeLayout = helper.getView(R.id.relativeLayout);
        // The cast requires the image container's parent to be a LinearLayout.
        LinearLayout.LayoutParams relativelayoutParams = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        relativelayoutParams.width = width_recommend;
        // Width and height are equal, so the cover area is square.
        relativelayoutParams.height = width_recommend;
        relativeLayout.setLayoutParams(relativelayoutParams);
    }


    /**
     * Only stores the value in subjectCount.
     */
    public void setCount(int subjectCount) {
        this.subjectCount = subjectCount;
    }
}
