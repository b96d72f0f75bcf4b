/*
 * Binds a mixed home search list to three row layouts: titles, full-width search products and
 * two-column recommended products, chosen by the item type each HomeBean reports. convert switches
 * on the holder's view type and casts the item to the bean class that layout expects. Product rows
 * then share image loading, sold-out and preheat display, labels, and subjectCommon's title,
 * rebate and price fields, mostly by delegating to HomeUtils and HomePriceUtils. The
 * recommendation grid's left or right column comes from the row position minus searchCount, so
 * setCount must be called before those rows bind.
 */
package com.pritefen.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.HomeBean;
import com.pritefen.protocol.entity.resp.HomeProductBean;
import com.pritefen.protocol.entity.resp.HomeTitleBean;
import com.pritefen.ui.home.HomePriceUtils;
import com.pritefen.ui.home.HomeUtils;
import com.pritefen.ui.home.view.HomePriceView;
import com.pritefen.ui.home.view.HomeTagsView;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.YHDXUtils;

import java.util.List;

public class HomeSearchAdapter extends BaseMultiItemQuickAdapter<HomeBean,BaseViewHolder> {

    /**
     * Pixel margins for the recommendation grid: dp12 goes on a cell's outer side and dp5 on the
     * side facing the other column.
     */
    private final int dp12 = YHDXUtils.dip2px(12);
    private final int dp5 = YHDXUtils.dip2px(5);
    /**
     * Number of rows ahead of the first recommendation. It is 0 until setCount is called and is
     * used only to derive column parity.
     */
    private int searchCount;

    /**
     * The type keys must match what each HomeBean reports: 0 for titles, 5 for search products and
     * 4 for recommendations. The context argument is not used.
     */
    public HomeSearchAdapter(Context context,List<HomeBean> data) {
        super(data);
        addItemType(0,R.layout.item_title_home);
        addItemType(5,R.layout.item_search_home);
        addItemType(4,R.layout.item_recommend_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item, int pos) {
        int viewType = helper.getItemViewType();
        switch (viewType){
            case 0:
                titleContent(helper,item,pos);
                break;
            case 5:
                productContent(helper,item,pos);
                break;
            case 4:
                recommendContent(helper,item,pos);
                break;
        }
    }

    private void titleContent(BaseViewHolder helper, HomeBean item, int pos) {
        // Type 0 items must be HomeTitleBean, or the cast throws.
        HomeTitleBean homeTitleBean = (HomeTitleBean) item;
        String title = homeTitleBean.title;
        helper.setText(R.id.tv_title,title);
    }

    private void productContent(BaseViewHolder helper, HomeBean item, int pos) {
        HomeProductBean productBean = (HomeProductBean) item;
        SimpleDraweeView draweeView = helper.getView(R.id.imageView);
        ImageLoader.loadRoundImageView(productBean.squareCoverImage, draweeView, YHDXUtils.dip2px(2), "!/fw/280", R.drawable.default_product_home, 108, 108);
        showSaleOut(productBean,helper);
        fillLabelView(helper,productBean,true);
        subjectCommon(helper,productBean);

        TextView tvPreheat = helper.getView(R.id.tv_preheat_date);
        // Without promotion info the preheat label is hidden explicitly, so a recycled holder does
        // not keep an earlier row's label.
        if (productBean.promote_info != null) {
            BusinessUtils.setPreheat(productBean.promote_info,tvPreheat);
        }else {
            tvPreheat.setVisibility(View.GONE);
        }
    }

    private void recommendContent(BaseViewHolder helper, HomeBean item, int pos) {
        HomeProductBean productBean = (HomeProductBean) item;
        // Gives the column parity within the grid. With searchCount 3, pos 4 gives (4-3-1)%2 = 0
        // (left) and pos 5 gives 1 (right). A negative difference yields -1 in Java, which also
        // takes the right-column branch.
        int mo = (pos-searchCount-1)%2;
        // Makes each cell square at half the screen width less 34 dp, which equals the two
        // columns' summed margins (12 + 5 each). For example, 1080 px at 3x density gives (1080 -
        // 102) / 2 = 489 px.
        changeRelativeLayout((YHDXUtils.m_widthPixels - YHDXUtils.dip2px(34)) / 2,helper);
        changeRecommendLinearLayout(mo,helper);
        SimpleDraweeView draweeView = helper.getView(R.id.imageView);
        ImageLoader.loadRoundImageView(productBean.squareCoverImage, draweeView, YHDXUtils.dip2px(2), "!/fw/330", R.drawable.default_banner_home, 171, 171);
        if (productBean.promote_info!=null){
            TextView tvNone = helper.getView(R.id.tv_sold_out);
            HomeUtils.getInstance().showNone(tvNone, productBean.promote_info.status, productBean.soldout);
        }else {
            showSaleOut(productBean,helper);
        }

        TextView tvPreheat = helper.getView(R.id.tv_preheat_date);
        if (productBean.promote_info != null) {
            BusinessUtils.setPreheat(productBean.promote_info,tvPreheat);
        }else {
            tvPreheat.setVisibility(View.GONE);
        }

        fillLabelView(helper,productBean,true);
        subjectCommon(helper,productBean);
    }

    private void fillTitleContent(BaseViewHolder helper,HomeProductBean productBean) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        HomeUtils.getInstance().setTitleContent(productBean,tvTitle);
    }

    private void changeRelativeLayout(int px,BaseViewHolder helper) {
        RelativeLayout relativeLayout = helper.getView(R.id.relativeLayout);
        // The cast requires the RelativeLayout's parent to be a LinearLayout. Width and height get
        // the same value so the image area stays square.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        layoutParams.width = px;
        layoutParams.height = px;
        relativeLayout.setLayoutParams(layoutParams);
    }

    private void changeRecommendLinearLayout(int m,BaseViewHolder helper){
        LinearLayout linearLayout = helper.getView(R.id.linearLayout);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        // Parity 0 puts the wide margin on the left and any other value puts it on the right. Both
        // outer edges get dp12 and the gap between columns is dp5 + dp5.
        if(m == 0){
            layoutParams.setMargins(dp12,0,dp5,0);
        }else {
            layoutParams.setMargins(dp5,0,dp12,0);
        }
        linearLayout.setLayoutParams(layoutParams);
    }

    private void fillLabelView(BaseViewHolder helper,HomeProductBean productBean,boolean isSearch){
        HomeTagsView labelView = helper.getView(R.id.ll_label);
        HomeUtils.getInstance().fillLabelView(labelView,productBean,isSearch);
    }

    //商品公用字段
    private void subjectCommon(BaseViewHolder helper, HomeProductBean productBean) {
        fillReturnView(helper,productBean);
        fillTitleContent(helper,productBean);
        String price = StringUtils.getString(productBean.price);
        String vipPrice = StringUtils.getString(productBean.vipPrice);
        HomePriceView tvPrice = helper.getView(R.id.ll_price);
        HomePriceView tvLinePrice = helper.getView(R.id.ll_price_line);
        HomePriceUtils.setPriceByIdentity(tvPrice,price,vipPrice);
        HomePriceUtils.setLinePriceByIdentity(tvLinePrice,price,vipPrice);
    }

    //返利
    private void fillReturnView(BaseViewHolder helper, HomeProductBean productBean) {
        TextView tvReturn = helper.getView(R.id.tv_return);
        String brokerageAmount = StringUtils.getString(productBean.brokerageAmount);
        HomeUtils.getInstance().fillReturnView(tvReturn,brokerageAmount);
    }

    //售罄
    private void showSaleOut(HomeProductBean productBean, BaseViewHolder helper){
        int soldout = productBean.soldout;
        HomeUtils.getInstance().showSaleOut(helper.getView(R.id.tv_sold_out), soldout);
    }

    /**
     * Call this before recommendation rows bind. A count that differs from the real number of
     * leading rows swaps which cells get the left and right margins.
     */
    public void setCount(int searchCount) {
        this.searchCount = searchCount;
    }
}
