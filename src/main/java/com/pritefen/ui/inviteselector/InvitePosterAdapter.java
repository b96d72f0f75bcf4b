/*
 * Fills each cell of a merchandise list. For every item, convert makes the cover area square, sets
 * side margins by position parity, loads the cover image, and shows the title and two price views.
 * Pixel sizes are computed once in the constructor from the screen width, and every bind reuses
 * them.
 */
package com.pritefen.ui.inviteselector;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.RespInviteSelectorPosterEntity;
import com.pritefen.ui.home.HomePriceUtils;
import com.pritefen.ui.home.view.HomePriceView;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.YHDXUtils;

import java.util.List;

/**
 * 邀请选择する商品リスト
 */

public class InvitePosterAdapter extends BaseQuickAdapter<RespInviteSelectorPosterEntity.merchandiseEntity, BaseViewHolder> {

    private final int dp20;
    private final int dp10;
    private final int product_width;

    public InvitePosterAdapter(int layoutResId, List<RespInviteSelectorPosterEntity.merchandiseEntity> data) {
        super(layoutResId, data);
        dp20 = YHDXUtils.dip2px(20);
        dp10 = YHDXUtils.dip2px(10);
        // Half of the screen width after removing 60dp. For example, at 1080px wide where 60dp is
        // 180px, each item is (1080 - 180) / 2 = 450px. The 60dp equals the margins set below: 20
        // + 10 for an even item plus 10 + 20 for the odd one beside it.
        product_width = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(60)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespInviteSelectorPosterEntity.merchandiseEntity item, int position) {

        merchandiseContent(helper, item, position);

    }

    private void merchandiseContent(BaseViewHolder helper, RespInviteSelectorPosterEntity.merchandiseEntity item, int position) {

        // Gives 0 for even positions and 1 for odd ones, which chooses the side that gets the
        // wider 20dp margin.
        int mod = position % 2;
        changeRelativeLayout(product_width, helper);
        changeItemOutsideMargin(mod, helper);

        ImageLoader.loadRoundCircleImageView(item.coverImage, (SimpleDraweeView) helper.getView(R.id.imageView), YHDXUtils.dip2px(5), "!/fw/330", R.drawable.default_banner_home, 171, 171);

        ((TextView) helper.getView(R.id.tv_title)).setText(item.abbreviation);

        String priceVip = StringUtils.getString(item.minPrice);//原价
        String price = StringUtils.getString(item.minVipPrice);//会员价
        HomePriceView mLl_price = (HomePriceView) helper.getView(R.id.ll_price);
        HomePriceView ll_price_line = (HomePriceView) helper.getView(R.id.ll_price_line);
        // Both price views receive the same pair of strings, built from minPrice and minVipPrice.
        HomePriceUtils.setPriceByIdentity(mLl_price, priceVip, price);
        HomePriceUtils.setLinePriceByIdentity(ll_price_line, priceVip, price);
    }

    private void changeRelativeLayout(int width, BaseViewHolder helper) {

        RelativeLayout view = (RelativeLayout) helper.getView(R.id.relativeLayout);
        // This cast requires relativeLayout to sit inside a LinearLayout. Width and height are set
        // equal, so the cover area becomes a product_width square.
        LinearLayout.LayoutParams vLp = (LinearLayout.LayoutParams) view.getLayoutParams();

        vLp.width = width;
        vLp.height = width;
        view.setLayoutParams(vLp);
    }

    /**
     * 根据数值设置外边距
     *
     * @param mod 左右特征
     * @param helper
     */
    private void changeItemOutsideMargin(int mod, BaseViewHolder helper) {

        LinearLayout view = (LinearLayout) helper.getView(R.id.linearLayout);
        // The cast requires linearLayout to be the cell's root view placed directly in the
        // RecyclerView. The top margin is always 10dp and the bottom margin is always 0.
        RecyclerView.LayoutParams vLp = (RecyclerView.LayoutParams) view.getLayoutParams();

        if (mod == 0) {
            vLp.setMargins(dp20, dp10, dp10, 0);
        } else {
            vLp.setMargins(dp10, dp10, dp20, 0);
        }
        view.setLayoutParams(vLp);
    }

}
