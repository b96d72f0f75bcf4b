/*
 * Turns a mixed list of HomeBean rows into the home page's RecyclerView items, using five row
 * layouts picked by item view type 0 to 4. The constructor works out pixel sizes once from the
 * screen width. convert then hands each row to one bind method per type, which casts the bean,
 * resizes views, loads images and fills the sold-out, rebate, title, price and label views through
 * HomeUtils and HomePriceUtils. Title and theme rows must hold a HomeTitleBean, and the three
 * product row types must hold a HomeProductBean, or the cast throws. Recommend rows take their
 * left or right column from position and subjectCount, so setCount has to match the number of rows
 * before that section.
 */
package com.pritefen.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.pritefen.ui.home.view.HomeLabelView;
import com.pritefen.ui.home.view.HomePriceView;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.YHDXUtils;

import java.util.List;

public class HomeManagerAdapter extends BaseMultiItemQuickAdapter<HomeBean,BaseViewHolder> {

    private final int dp12;

    private final int dp6;

    private final int dp5;

    /**
     * Gap between tiles in three-column rows; with one pixel per dp, (36 - 12) / 4 = 6.
     */
    private final int divide_thrid;

    /**
     * Tile width for three-column rows: the screen width less 36dp, split in three. For example, a
     * 360px screen at one pixel per dp gives (360 - 36) / 3 = 108.
     */
    private final int width_thrid;

    /**
     * Tile width for two-column recommend rows: the screen width less 34dp, halved. The 34dp
     * equals the two outer 12dp margins plus the two inner 5dp margins set in
     * changeRecommendLinearLayout, so two tiles and their margins fill the width.
     */
    private final int width_recommend;

    /**
     * Banner height that keeps a 351:150 ratio to the 34dp-inset width. For example, a 1080px
     * screen with dip2px(34) = 102 gives 978 * 150 / 351 = 417 after integer division.
     */
    private final int singleHeight;

    /**
     * Number of rows ahead of the recommend section. It stays 0 until setCount is called and is
     * read only when recommend rows are bound.
     */
    private int subjectCount;

    public HomeManagerAdapter(Context context,List<HomeBean> data){
        super(data);
        this.dp12 = YHDXUtils.dip2px(12);
        this.dp6 = YHDXUtils.dip2px(6);
        this.dp5 = YHDXUtils.dip2px(5);
        int dis = YHDXUtils.dip2px(36);
        divide_thrid = (dis - this.dp12) / 4;

        width_thrid = (YHDXUtils.m_widthPixels - dis)/3;
        width_recommend = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(34))/2;
        singleHeight = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(34)) * 150 / 351;
        // These type numbers must match the case labels in convert and the view types that the
        // HomeBean items report.
        addItemType(0, R.layout.item_title_home);
        addItemType(1, R.layout.item_theme_home);
        addItemType(2, R.layout.item_single_subject);
        addItemType(3, R.layout.item_thrid_subject);

        addItemType(4, R.layout.item_recommend_home);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomeBean item, final int position) {
        // A view type with no case leaves the row unbound.
        switch (helper.getItemViewType()) {
            case 0:
                titleContent(helper, item, position);
                break;
            case 1:
                subjectContent(helper, item, position);
                break;
            case 2:
                contentSingle(helper, item, position);
                break;
            case 3:
                contentThird(helper, item, position);
                break;
            case 4:
                recommendContent(helper, item, position);
                break;
        }
    }

    private void titleContent(BaseViewHolder helper,HomeBean homeBean,int position){
        final HomeTitleBean homeTitleBean = (HomeTitleBean) homeBean;
        // Style 3 shows no title, so tv_title is cleared for recycled views.
        if(homeTitleBean.specialtopicStyle != 3){
            helper.setText(R.id.tv_title, StringUtils.getString(homeTitleBean.title));
        }else{
            helper.setText(R.id.tv_title, "");
        }
    }

    private void subjectContent(BaseViewHolder helper,HomeBean homeBean,int position){
        final HomeTitleBean homeTitleBean = (HomeTitleBean) homeBean;
        String banner = homeTitleBean.imageUrl;
        View parent = helper.getView(R.id.imageView);
        // The theme image itself is resized to singleHeight, so its layout params must be
        // GridLayoutManager.LayoutParams, because changeSingleRelativeLayout casts them to that
        // type.
        changeSingleRelativeLayout(this.singleHeight,parent);
        ImageLoader.loadRoundImageView(banner, (SimpleDraweeView) helper.getView(R.id.imageView),
                YHDXUtils.dip2px(2),"!/fw/640",
                R.drawable.default_banner_home,351,150);
    }

    private void contentSingle(BaseViewHolder helper,HomeBean homeBean,int position){
        final HomeProductBean productBean = (HomeProductBean) homeBean;
        String banner = productBean.coverImage;
        String icon = productBean.squareCoverImage;

        //sold_out
        showSaleOut(productBean,helper);

        ImageLoader.loadRoundCorImageView(banner,(SimpleDraweeView) helper.getView(R.id.iv_subject),
                YHDXUtils.dip2px(4),"!/fw/640",
                R.drawable.default_banner_home,351,130);

        //return_money
        fillReturnView(helper,productBean);

        ImageLoader.loadImageView(icon,(SimpleDraweeView) helper.getView(R.id.imageView),"!/fw/640",
                R.drawable.default_banner_home,351,130);

        //title
        fillTitle(helper,productBean);

        //price
        fillPrice(helper,productBean);

        HomeLabelView labelView = helper.getView(R.id.homeLabelView);
        HomeUtils.getInstance().fillOnlySVipLabelView(labelView,productBean);

    }

    private void contentThird(BaseViewHolder helper,HomeBean homeBean,int position){
        final HomeProductBean productBean = (HomeProductBean) homeBean;

        // The bean's location picks the tile's column: 0 is left, 1 is middle and any other value
        // is right (see contentThirdChange).
        int type_postion = productBean.getLocation();

        // Sizes and margins are set on every bind because a recycled view keeps the params of
        // whatever row last used it.
        changeRelativeLayout(width_thrid, helper);
        contentThirdChange(type_postion,width_thrid,helper);

        ImageLoader.loadRoundImageView(productBean.squareCoverImage, (SimpleDraweeView) helper.getView(R.id.imageView),
                YHDXUtils.dip2px(2),"!/fw/220",
                R.drawable.default_product_home,108,108);

        //sold_out
        showSaleOut(productBean, helper);

        //return_money
        fillReturnView(helper,productBean);

        //title
        fillTitle(helper,productBean);

        //price
        fillThirdPrice(helper,productBean);

        fillLabelView(helper,productBean,true);

    }

    private void recommendContent(BaseViewHolder helper,HomeBean homeBean,int position){
        final HomeProductBean productBean = (HomeProductBean) homeBean;
        // Column parity counts from the first row after subjectCount + 1 rows. For example, with
        // subjectCount 5, position 6 gives 0 (left) and position 7 gives 1 (right). A position
        // below subjectCount + 1 yields -1 or 0, because Java's % keeps the sign, and -1 falls
        // into the right-column branch.
        int type_postion = (position-this.subjectCount-1)%2;

        changeRelativeLayout(width_recommend,helper);
        changeRecommendLinearLayout(type_postion,width_recommend,helper);

        ImageLoader.loadRoundImageView(productBean.squareCoverImage, (SimpleDraweeView) helper.getView(R.id.imageView),
                YHDXUtils.dip2px(2),"!/fw/330",
                R.drawable.default_banner_home,171,171);

        //sold_out
        showSaleOut(productBean, helper);

        //return_money
        fillReturnView(helper, productBean);

        //title
        TextView view_title = helper.getView(R.id.tv_title);
        // Unlike the other product rows, the title here is set through HomeUtils.setTitleContent
        // rather than fillTitle's plain abbreviation.
        HomeUtils.getInstance().setTitleContent(productBean, view_title);

        //price
        fillPrice(helper, productBean);

        fillLabelView(helper,productBean,false);

    }

    /**
     * The linear layout is the row root, so its params are RecyclerView.LayoutParams and the cast
     * fails under any other parent. The left tile gets 12dp outside and divide_thrid inside, the
     * middle tile gets divide_thrid on both sides, and the right tile gets 12dp on its outer side
     * only.
     */
    private void contentThirdChange(int type_postion, int size, BaseViewHolder helper){
        final LinearLayout view = helper.getView(R.id.linearLayout);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        params.width = size;
        params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        if(type_postion == 0){
            params.setMargins(this.dp12,0,this.divide_thrid, 0);
        }else if(type_postion == 1){
            params.setMargins(this.divide_thrid, 0, this.divide_thrid, 0);
        }else{
            params.setMargins(0,0,this.dp12, 0);
        }
        view.setLayoutParams(params);
    }

    private void showSaleOut(HomeProductBean productBean,BaseViewHolder helper){
        int soldout = productBean.soldout;
        HomeUtils.getInstance().showSaleOut(helper.getView(R.id.tv_sold_out), soldout);
    }

    private void fillTitle(BaseViewHolder helper,HomeProductBean productBean){
        helper.setText(R.id.tv_title, StringUtils.getString(productBean.abbreviation));
    }

    /**
     * Reads price and vipPrice through StringUtils.getString and passes both to each price view;
     * HomePriceUtils decides what each view shows.
     */
    private void fillPrice(BaseViewHolder helper,HomeProductBean productBean){
        String price = StringUtils.getString(productBean.price);
        String line_price = StringUtils.getString(productBean.vipPrice);
        HomePriceView view_price = (HomePriceView) helper.getView(R.id.ll_price);
        HomePriceView view_line_price = (HomePriceView) helper.getView(R.id.ll_price_line);

        HomePriceUtils.setPriceByIdentity(view_price, price, line_price);
        HomePriceUtils.setLinePriceByIdentity(view_line_price, price, line_price);
    }

    /**
     * Works like fillPrice, except the main view uses setThirdPriceByIdentity for the three-column
     * layout.
     */
    private void fillThirdPrice(BaseViewHolder helper,HomeProductBean productBean){
        String price = StringUtils.getString(productBean.price);
        String line_price = StringUtils.getString(productBean.vipPrice);
        HomePriceView view_price = helper.getView(R.id.ll_price);
        HomePriceView view_line_price = helper.getView(R.id.ll_price_line);

        HomePriceUtils.setThirdPriceByIdentity(view_price, price, line_price);
        HomePriceUtils.setLinePriceByIdentity(view_line_price, price, line_price);
    }

    private void fillLabelView(BaseViewHolder helper,HomeProductBean productBean,boolean isGoodType){
        HomeLabelView labelView = (HomeLabelView) helper.getView(R.id.ll_label);
        HomeUtils.getInstance().fillLabelView(labelView,productBean,isGoodType);
    }


    //修改推荐商品样式
    private void changeRecommendLinearLayout(int type_position,int size,BaseViewHolder helper){
        final LinearLayout view = helper.getView(R.id.linearLayout);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        params.width = size;
        params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        // Column 0 gets 12dp outside and 5dp inside, and any other value gets the mirror image; 12
        // + 5 + 5 + 12 = 34dp matches the inset used for width_recommend.
        if(type_position==0){
            params.setMargins(this.dp12,0, this.dp5,0);
        }else{
            params.setMargins(this.dp5, 0, this.dp12,0);
        }
        view.setLayoutParams(params);
    }

    //改变单品顶部广告布局
    private void changeSingleRelativeLayout(int height,View parent){
        // Requires the view to be a direct child of a RecyclerView laid out by a
        // GridLayoutManager, or the cast throws ClassCastException.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) parent
                .getLayoutParams();
        layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
        layoutParams.height = height;
        parent.setLayoutParams(layoutParams);
    }

    //修改相对布局
    private void changeRelativeLayout(int size, BaseViewHolder helper){
        // Makes the image container a square of size by size; its parent must be a LinearLayout
        // for the cast to hold.
        final RelativeLayout view = helper.getView(R.id.relativeLayout);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.width = size;
        params.height = size;
        view.setLayoutParams(params);
    }

    private void fillReturnView(BaseViewHolder helper,HomeProductBean productBean){
        TextView view_return = (TextView) helper.getView(R.id.tv_return);
        String return_money = StringUtils.getString(productBean.brokerageAmount);
        HomeUtils.getInstance().fillReturnView(view_return,return_money);
    }

    /**
     * Call this before recommend rows are bound, and again whenever the number of rows ahead of
     * them changes, or the left and right columns swap.
     */
    public void setCount(int count){
        this.subjectCount = count;
    }

    /**
     * Reads the width and height from a URL of the form ...?w=W&h=H and returns {W, H}; for
     * example, "a.jpg?w=300&h=200" gives {300, 200}. It returns {0, 0} when the URL is empty or
     * lacks "&h=".
     */
    private int[] getImageSize(String url){
        int[] results = {0,0};
        if(!TextUtils.isEmpty(url) && url.contains("&h=")){
            String result_h = url.substring(url.lastIndexOf("&h=") + 3,url.length());
            String result_w = url.substring(url.lastIndexOf("?w=") + 3,url.lastIndexOf("&h="));
            if(!TextUtils.isEmpty(result_h) && !TextUtils.isEmpty(result_w)){
                // A parse failure is caught and printed; a width already parsed stays in
                // results[0] while the height stays 0.
                try{
                    results[0] = Integer.parseInt(result_w);
                    results[1] = Integer.parseInt(result_h);
                }catch (Throwable e){
                    e.printStackTrace();
                }
            }
        }
        return results;
    }

}
