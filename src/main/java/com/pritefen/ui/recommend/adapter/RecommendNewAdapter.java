/*
 * Binds new-recommendation merchandise items into cells of a three-column grid. Each bind gives
 * the top and bottom blocks a third of the usable screen width, chooses margins by column, loads
 * the cover image, fills title, prices, the label view and the brokerage line, and opens product
 * details when the top block is tapped. The dp sizes used for margins are converted once in the
 * constructor.
 */
package com.pritefen.ui.recommend.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.RespRecommendMerchandiseNewEntity;
import com.pritefen.ui.home.HomePriceUtils;
import com.pritefen.ui.home.HomeUtils;
import com.pritefen.ui.home.view.HomeLabelView;
import com.pritefen.ui.home.view.HomePriceView;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.YHDXUtils;

import java.util.List;

public class RecommendNewAdapter extends BaseQuickAdapter<RespRecommendMerchandiseNewEntity.RecommendEntity, BaseViewHolder> {

    /**
     * dp12 is used as the screen-edge margin and dp7 as the margin between columns.
     */
    private final int dp12, dp7, dp5;

    public RecommendNewAdapter(Context context, int layoutResId, List<RespRecommendMerchandiseNewEntity.RecommendEntity> data) {
        super(layoutResId, data);
        dp12 = YHDXUtils.dip2px(12);
        dp7 = YHDXUtils.dip2px(7);
        dp5 = YHDXUtils.dip2px(5);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespRecommendMerchandiseNewEntity.RecommendEntity item, int position) {
        recommendContent(helper, item, position);
    }

    /**
     * 推荐商品
     *
     * @param helper
     * @param item
     * @param pos    在集合中的位置
     */
    private void recommendContent(BaseViewHolder helper, RespRecommendMerchandiseNewEntity.RecommendEntity item, final int pos) {
        RelativeLayout relativeLayout_top = helper.getView(R.id.relativeLayout);
        LinearLayout.LayoutParams l0 = (LinearLayout.LayoutParams) relativeLayout_top.getLayoutParams();
        // A third of the screen width left after 34dp; both blocks take this width so they line up
        // in one column.
        l0.width = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(34)) / 3;
        l0.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        LinearLayout relativeLayout_bottom = helper.getView(R.id.rl_item_bottom);
        LinearLayout.LayoutParams l1 = (LinearLayout.LayoutParams) relativeLayout_bottom.getLayoutParams();
        l1.width = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(34)) / 3;
        l1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // (pos + 1) % 3 gives 1 for the left column, 2 for the middle and 0 for the right, e.g.
        // pos 5 gives 0 and takes the 12dp right-edge margin; middle cells get 7dp on both sides.
        int i = (pos + 1) % 3;
        if (i == 1) {
            l0.setMargins(dp12, 0, dp7, 0);
            l1.setMargins(dp12, 0, dp7, 0);
        } else if (i == 2) {
            l0.setMargins(dp7, 0, dp7, 0);
            l1.setMargins(dp7, 0, dp7, 0);
        } else {
            l0.setMargins(dp7, 0, dp12, 0);
            l1.setMargins(dp7, 0, dp12, 0);
        }
        // Both blocks get identical margins, so the bottom block stays under the top one.
        relativeLayout_top.setLayoutParams(l0);
        relativeLayout_bottom.setLayoutParams(l1);

        String squareCoverImage = item.squareCoverImage;

        SimpleDraweeView sivImage = helper.getView(R.id.imageView);
        // Corner radius is 2dp; the remaining arguments go unchanged to ImageLoader.
        ImageLoader.loadRoundImageView(squareCoverImage, sivImage, YHDXUtils.dip2px(
                2), "!/fw/220", R.drawable.default_product_home, 108, 108);
        //下面信息
        subjectCommon(helper, item);
        //通用标签
        fillLabelView(helper, item);
        //设置返款金额
        fillReturnView(helper, item);

        // The item is read by pos at tap time; a null item or an empty merchandiseId ends the
        // handler without navigating.
        helper.getView(R.id.relativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RespRecommendMerchandiseNewEntity.RecommendEntity item = getItem(pos);
                if (item == null) {
                    return;
                }
                if (!TextUtils.isEmpty(item.merchandiseId)) {
                    ProductDetailThirdActivity.gotoActivity(mContext, item.merchandiseId);
                }
            }
        });
    }

    private void subjectCommon(BaseViewHolder helper, RespRecommendMerchandiseNewEntity.RecommendEntity item) {
        // Each field goes through StringUtils.getString before reaching the views.
        String abbreviation = StringUtils.getString(item.abbreviation);
        String price = StringUtils.getString(item.price);
        String vipPrice = StringUtils.getString(item.vipPrice);
        //title
        helper.setText(R.id.tv_title, abbreviation);
        HomePriceView pricePng = helper.getView(R.id.ll_price);
        HomePriceView priceLinePng = helper.getView(R.id.ll_price_line);

        //判断
        HomePriceUtils.setPriceByIdentity(pricePng, price, vipPrice);
        HomePriceUtils.setLinePriceByIdentity(priceLinePng, price, vipPrice);
    }

    private void fillLabelView(BaseViewHolder helper, RespRecommendMerchandiseNewEntity.RecommendEntity item) {
        HomeLabelView labelView = helper.getView(R.id.ll_label);
        // The label is built from the item's promotionFee, svip discount and tag title.
        HomeUtils.getInstance().fillLabelView(labelView, item.promotionFee, item.svipDiscount, item.tagTitle, true);
    }

    /**
     * 奖金
     *
     * @param helper
     * @param item
     */
    private void fillReturnView(BaseViewHolder helper, RespRecommendMerchandiseNewEntity.RecommendEntity item) {
        TextView returnView = helper.getView(R.id.tv_return);
        String brokerageAmount = StringUtils.getString(item.brokerageAmount);
        // Visibility and text of tv_return are left to HomeUtils.fillReturnView, unlike
        // RecommendAdapter, which checks isSelector itself.
        HomeUtils.getInstance().fillReturnView(returnView, brokerageAmount);
    }

}
