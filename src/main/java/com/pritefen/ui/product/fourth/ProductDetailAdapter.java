/*
 * Binds the rows of a product detail list, each of one of eleven view types, to layouts. convert
 * routes each row by view type to a content* helper. The material, slogan and comment rows attach
 * one layout listener per view; these record heights in fields and report them to an
 * OnTitlePositionListener. The material report adds seekerHeight, so it includes the slogan height
 * only once the slogan has been laid out. The H5 row shares one adapter-owned WebView across binds
 * until DestoryWebView releases it. Recommend rows are sized from widths computed once in the
 * constructor.
 */
package com.pritefen.ui.product.fourth;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.enviroment.ConstantsURL;
import com.pritefen.protocol.entity.resp.RespProductDetailBasicEntity;
import com.pritefen.protocol.entity.resp.RespRecommendMerchandiseNewEntity;
import com.pritefen.ui.home.HomePriceUtils;
import com.pritefen.ui.home.HomeUtils;
import com.pritefen.ui.home.view.HomePriceView;
import com.pritefen.ui.home.view.HomeTagsView;
import com.pritefen.ui.product.OnTitlePositionListener;
import com.pritefen.ui.product.bean.ProductCommentBean;
import com.pritefen.ui.product.bean.ProductDetailBean;
import com.pritefen.ui.product.bean.ProductMaterialBean;
import com.pritefen.ui.product.bean.ProductSelectorNum;
import com.pritefen.ui.product.bean.ProductSpecifyDataBean;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.web.ProgressWebView;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.HeaderUtils;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.productdetailview.HeaderProductSubTitleView;
import com.pritefen.view.productdetailview.ProductDetailComments;
import com.pritefen.view.productdetailview.ProductDetailMaterialView;
import com.pritefen.view.productdetailview.ProductDetailSeekSlogView;
import com.pritefen.view.productdetailview.ProductSelectorInviteView;

import java.util.List;

public class ProductDetailAdapter extends BaseMultiItemQuickAdapter<ProductDetailBean, BaseViewHolder> {
    /**
     * Width in pixels of one cell in the two-column recommend grid, used as both width and height
     * of its image area.
     */
    private int width_recommend;

    /**
     * Product id passed to the material and comment views and appended to the H5 detail URL in
     * initWebView.
     */
    private String merchandiseId;
    private int width_thrid;
    /**
     * Horizontal gap used between cells by the three-column layout in contentRecommendData.
     */
    private int divide_thrid;
    /**
     * Context used to build the WebView and start product activities; if it is null, initWebView
     * creates nothing.
     */
    private Context mContext;
    /**
     * Pixel values of 12, 7 and 5 dp, computed once so each bind reuses them for margins.
     */
    private final int dp12, dp7, dp5;
    /**
     * webview
     */
    private ProgressWebView mWebView;

    /**
     * Last measured height of the slogan view; it stays 0 until that view has been laid out once.
     */
    private int seekerHeight;
    /**
     * Last measured height of the material view; the listener receives it added to seekerHeight.
     */
    private int materialHeight;
    /**
     * Receiver of measured section heights; it may be null, and each callback site checks for
     * that.
     */
    private OnTitlePositionListener onTitlePositionListener;
    /**
     * Container from the latest bind of the H5 row; DestoryWebView detaches the WebView from it.
     */
    private LinearLayout ll_webView_container;

    public ProductDetailAdapter(Context context, List<ProductDetailBean> data, String merchandiseId) {
        super(data);
        this.merchandiseId = merchandiseId;
        this.mContext = context;
        dp12 = YHDXUtils.dip2px(12);
        dp7 = YHDXUtils.dip2px(7);
        dp5 = YHDXUtils.dip2px(5);

        // Suppose dip2px(12) gives 36 and dip2px(36) gives 108 on a 1080-pixel screen. Then
        // divide_thrid = (108 - 36) / 4 = 18 and width_thrid = (1080 - 108) / 3 = 324.
        int dp36 = YHDXUtils.dip2px(36);
        divide_thrid = (dp36 - dp12) / 4;
        width_thrid = (YHDXUtils.m_widthPixels - dp36) / 3;

        // 34 dp equals the outer 12 dp margins plus two 5 dp inner margins, so two cells and their
        // margins fill the screen. With dip2px(34) = 102, each cell is (1080 - 102) / 2 = 489
        // pixels.
        int dp34 = YHDXUtils.dip2px(34);
        width_recommend = (YHDXUtils.m_widthPixels - dp34) / 2;

        // Four header types share the subtitle layout; contentSubTitle tells them apart by the
        // type argument it receives.
        addItemType(ProductDetailBean.ITEM_MATERIAL_SUB_TITLE, R.layout.view_product_details_subtitle);
        addItemType(ProductDetailBean.ITEM_MATERIAL, R.layout.view_product_detail_material);
        addItemType(ProductDetailBean.ITEM_SEEKER_SLOGAN, R.layout.view_product_detail_seek_slogan);
        addItemType(ProductDetailBean.ITEM_SELECTOR_SHARE, R.layout.view_product_detail_selector_share);
        addItemType(ProductDetailBean.ITEM_SELECTOR_ORDER_NUM, R.layout.view_product_details_order_num);
        addItemType(ProductDetailBean.ITEM_COMMENTS_SUB_TITLE, R.layout.view_product_details_subtitle);
        addItemType(ProductDetailBean.ITEM_COMMENTS, R.layout.view_product_detail_comment);
        addItemType(ProductDetailBean.ITEM_DETAILS_H5_SUBTITLE, R.layout.view_product_details_subtitle);
        addItemType(ProductDetailBean.ITEM_DETAILS_H5_MAIN, R.layout.view_product_details_webview);
        addItemType(ProductDetailBean.ITEM_RECOMMEND_HEADER, R.layout.view_product_details_subtitle);
        addItemType(ProductDetailBean.ITEM_RECOMMEND, R.layout.item_recommend_home);
    }

    /**
     * Set this before the rows are laid out, or the first height reports are lost, since listeners
     * read the field only when they fire.
     */
    public void setOnTitlePositionListener(OnTitlePositionListener onTitlePositionListener) {
        this.onTitlePositionListener = onTitlePositionListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean item, int position) {
        // Routing uses the holder's view type and not the item class, so each branch's cast
        // assumes the item class matches the type it was registered for.
        switch (helper.getItemViewType()) {
            case ProductDetailBean.ITEM_MATERIAL_SUB_TITLE:
                contentSubTitle(helper, item, position, ProductDetailBean.ITEM_MATERIAL_SUB_TITLE);

                break;
            case ProductDetailBean.ITEM_MATERIAL:
                contentMaterial(helper, item, position);

                break;
            case ProductDetailBean.ITEM_SEEKER_SLOGAN:
                contentSeekSlog(helper, item, position);

                break;
            case ProductDetailBean.ITEM_SELECTOR_SHARE:
                contentSelectorShare(helper, item, position);

                break;
            case ProductDetailBean.ITEM_SELECTOR_ORDER_NUM:
                contentSelectorOrder(helper, item, position);

                break;
            case ProductDetailBean.ITEM_COMMENTS_SUB_TITLE:
                contentSubTitle(helper, item, position, ProductDetailBean.ITEM_COMMENTS_SUB_TITLE);

                break;
            case ProductDetailBean.ITEM_COMMENTS:
                contentComment(helper, item, position);

                break;
            case ProductDetailBean.ITEM_DETAILS_H5_SUBTITLE:
                contentSubTitle(helper, item, position, ProductDetailBean.ITEM_DETAILS_H5_SUBTITLE);

                break;
            case ProductDetailBean.ITEM_DETAILS_H5_MAIN:
                contentDetailsWeb(helper, item, position);

                break;
            case ProductDetailBean.ITEM_RECOMMEND_HEADER:
                contentSubTitle(helper, item, position, ProductDetailBean.ITEM_RECOMMEND_HEADER);

                break;
            case ProductDetailBean.ITEM_RECOMMEND:
                contentTwoRecommendData(helper, item, position);

                break;
        }
    }

    /**
     * 标题
     *
     * @param helper
     * @param item
     * @param position
     * @param type
     */
    private void contentSubTitle(BaseViewHolder helper, ProductDetailBean item, int position, int type) {
        HeaderProductSubTitleView headerProductSubTitleView = helper.getView(R.id.view_sub_title);
        // Every header shows its top view; only the material and comment headers show the right
        // arrow.
        switch (type) {
            case ProductDetailBean.ITEM_MATERIAL_SUB_TITLE:
                headerProductSubTitleView.getIvRightArrow().setVisibility(View.VISIBLE);
                headerProductSubTitleView.getViewTop().setVisibility(View.VISIBLE);
                headerProductSubTitleView.getTvSubTitle().setText("推广素材");

                break;
            case ProductDetailBean.ITEM_COMMENTS_SUB_TITLE:
                headerProductSubTitleView.getIvRightArrow().setVisibility(View.VISIBLE);
                headerProductSubTitleView.getViewTop().setVisibility(View.VISIBLE);
                headerProductSubTitleView.getTvSubTitle().setText("用户评价");

                break;
            case ProductDetailBean.ITEM_DETAILS_H5_SUBTITLE:
                headerProductSubTitleView.getIvRightArrow().setVisibility(View.GONE);
                headerProductSubTitleView.getViewTop().setVisibility(View.VISIBLE);
                headerProductSubTitleView.getTvSubTitle().setText("详情介绍");

                break;
            case ProductDetailBean.ITEM_RECOMMEND_HEADER:
                headerProductSubTitleView.getIvRightArrow().setVisibility(View.GONE);
                headerProductSubTitleView.getViewTop().setVisibility(View.VISIBLE);
                headerProductSubTitleView.getTvSubTitle().setText("为你推荐");

                break;
        }
    }

    /************************************
     * 详情信息
     *********************************/
    public void DestoryWebView() {
        // Turns off JavaScript and detaches the view from its container before destroying it.
        // Setting the field to null makes the next bind of the H5 row build a fresh WebView.
        if (mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(false);
            if (ll_webView_container != null) {
                ll_webView_container.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

    private void initWebView(LinearLayout ll_webView_container) {
        // Only one WebView exists per adapter. It is created and added to a container on the first
        // bind. Later binds skip creation, move it into the bound container if it sits elsewhere,
        // and reload the product page. If mContext is null,
        // nothing is created or loaded.
        if (mWebView == null) {
            if (mContext == null) {
                return;
            }
            mWebView = new ProgressWebView(mContext);
            // Full width and wrap-content height, so the loaded page decides how tall the row
            // grows.
            mWebView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            mWebView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            ll_webView_container.addView(mWebView);
            // Settings are applied only when the view is created, not on reuse.
            initSetting(mWebView);
        } else if (mWebView.getParent() != ll_webView_container) {
            // A View can have only one parent, so it is removed from its old parent first; addView
            // on an attached child throws IllegalStateException.
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            ll_webView_container.addView(mWebView);
        }

        // The page URL is the constant prefix followed by the product id. The load runs on every
        // bind of this row, including rebinds after scrolling.
        String url = ConstantsURL.PRODUCT_DETAIL_H5 + merchandiseId;
        // Request headers come from HeaderUtils, built for this exact URL.
        mWebView.loadUrl(url, HeaderUtils.builder(url, ""));
    }

    /**
     * 推广素材
     *
     * @param helper
     * @param item
     * @param position
     */
    private void contentMaterial(BaseViewHolder helper, final ProductDetailBean item, int position) {
        // A ClassCastException results if a material-type row holds any other bean class.
        ProductMaterialBean respEntity = (ProductMaterialBean) item;
        final ProductDetailMaterialView view_material = helper.getView(R.id.view_material);
        view_material.setData(respEntity.data, merchandiseId);
        // Visibility is decided again on every bind, so a recycled view always follows the current
        // BusinessUtils.isSelector() result.
        if (BusinessUtils.isSelector()) {
            view_material.setVisibility(View.VISIBLE);
        } else {
            view_material.setVisibility(View.GONE);
        }
        // The field is overwritten on each bind and holds only the latest observer.
        observer_material = view_material.getViewTreeObserver();
        // The tag, keyed by this view id, marks the view instance. It ensures the layout listener
        // is attached at most once, even though a recycled holder rebinds the same view many
        // times.
        if (view_material.getTag(R.id.view_material) == null) {
            view_material.setTag(R.id.view_material, Boolean.TRUE);
            // The listener stays registered and runs on every layout pass. For example, material
            // 600 px and slogan 120 px report 720; before the slogan is measured, this reports
            // 600.
            observer_material.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    materialHeight = view_material.getHeight();
                    if (onTitlePositionListener != null) {
                        onTitlePositionListener.onMaterialHeight(materialHeight + seekerHeight);
                    }
                }
            });
        }
    }

    private ViewTreeObserver observer_material;

    /**
     * 推广语
     *
     * @param helper
     * @param item
     * @param position
     */
    private void contentSeekSlog(BaseViewHolder helper, ProductDetailBean item, int position) {
        // The slogan row's item must be the basic product entity itself, which is a
        // ProductDetailBean here.
        RespProductDetailBasicEntity.ProductDetailBasicEntity productDetailBasicEntity = (RespProductDetailBasicEntity.ProductDetailBasicEntity) item;
        final ProductDetailSeekSlogView view_seeker_slog = helper.getView(R.id.view_seeker_slog);
        view_seeker_slog.setData(productDetailBasicEntity);
        observer_seeker = view_seeker_slog.getViewTreeObserver();
        // Same once-per-view tag guard as the material row, keyed by the slogan view id.
        if (view_seeker_slog.getTag(R.id.view_seeker_slog) == null) {
            view_seeker_slog.setTag(R.id.view_seeker_slog, Boolean.TRUE);
            observer_seeker.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Only stores the height; no callback fires here. The next material layout
                    // pass includes it in its report.
                    seekerHeight = view_seeker_slog.getHeight();
                }
            });
        }
    }

    private ViewTreeObserver observer_seeker;

    /**
     * 推广素材分享码
     *
     * @param helper
     * @param item
     * @param position
     */
    private void contentSelectorShare(BaseViewHolder helper, ProductDetailBean item, int position) {
        ProductSpecifyDataBean respEntity = (ProductSpecifyDataBean) item;
        ProductSelectorInviteView view_selector_share = helper.getView(R.id.view_selector_share);
        // The view is set GONE only when both nested data levels are present and
        // merchandiseTypeVip is 1. The data is handed to the view in every case.
        if (respEntity.data != null && respEntity.data.data != null && respEntity.data.data.merchandiseTypeVip == 1) {
            view_selector_share.setVisibility(View.GONE);
        }
        view_selector_share.setData(respEntity.data);
    }

    /**
     * 推广素材订单数
     *
     * @param helper
     * @param item
     * @param position
     */
    private void contentSelectorOrder(BaseViewHolder helper, ProductDetailBean item, int position) {
        ProductSelectorNum productSelectorNum = (ProductSelectorNum) item;
        TextView tv_order_num = helper.getView(R.id.tv_order_num);
        // productSelectorNum.data must be non-null, because the count is read from it without a
        // check.
        tv_order_num.setText(productSelectorNum.data.orderCount);
    }

    /**
     * 用户评价
     *
     * @param helper
     * @param item
     */
    private void contentComment(BaseViewHolder helper, ProductDetailBean item, int position) {
        ProductCommentBean respEntity = (ProductCommentBean) item;
        final ProductDetailComments view_comments = helper.getView(R.id.view_comments);
        view_comments.setData(respEntity.data, merchandiseId);
        observer_comment = view_comments.getViewTreeObserver();
        // Same once-per-view tag guard, keyed by the comments view id.
        if (view_comments.getTag(R.id.view_comments) == null) {
            view_comments.setTag(R.id.view_comments, Boolean.TRUE);
            observer_comment.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The comment height is reported on its own, with no other section added.
                    commentHeight = view_comments.getHeight();
                    if (onTitlePositionListener != null) {
                        onTitlePositionListener.onCommentsHeight(commentHeight);
                    }
                }
            });
        }
    }

    private ViewTreeObserver observer_comment;
    private int commentHeight;

    private void contentDetailsWeb(BaseViewHolder helper, final ProductDetailBean item, int position) {
        // Kept in a field so DestoryWebView can detach the WebView later; each bind replaces it
        // with the newest container.
        ll_webView_container = helper.getView(R.id.view_detial_webview);
        initWebView(ll_webView_container);
    }

    /**
     * 推广素材 和 为你推荐
     *
     * @param holder
     * @param item
     */
    private void contentTwoRecommendData(BaseViewHolder holder, ProductDetailBean item, final int pos) {
        RespRecommendMerchandiseNewEntity.RecommendEntity model = (RespRecommendMerchandiseNewEntity.RecommendEntity) item;
        int position;
        // Even locations give 0 (left column) and odd ones give 1 (right column); for example
        // location 4 goes left and 5 goes right. A negative odd location gives -1, which also
        // falls to the right-column branch.
        position = model.getLocation() % 2;
        // Makes the image area square at the two-column width computed in the constructor.
        changeRelativeLayout(width_recommend, holder);
        changeRecommendLinearLayout(position, width_recommend, holder);

        ImageLoader.loadRoundImageView(model.squareCoverImage,
                (SimpleDraweeView) holder.getView(R.id.imageView), YHDXUtils.dip2px(2.0f),
                "!/fw/330", R.drawable.default_banner_home, 171, 171);

        int soldout = model.soldout;
        View tvSoldOut = holder.getView(R.id.tv_sold_out);
        // Sold-out marker shown or hidden from the soldout value.
        HomeUtils.getInstance().showSaleOut(tvSoldOut, soldout);

        fillReturnView(holder, model);

        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        HomeUtils.getInstance().setTitleContent(model, tvTitle);

        fillPrice(holder, model);

        // Passes false, so VIP is not shown first in this grid; the two-argument overload passes
        // true.
        fillLabelView(holder, model, false);

        // The listener is replaced on every bind. At click time it looks up the item at the
        // captured position, rather than using model.
        holder.getView(R.id.relativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RespRecommendMerchandiseNewEntity.RecommendEntity entity = (RespRecommendMerchandiseNewEntity.RecommendEntity) getItem(pos);
                // Covers getItem returning no item for that position, in which case the click does
                // nothing.
                if (entity == null) {
                    return;
                }
                if (!TextUtils.isEmpty(entity.merchandiseId)) {
                    // The third argument is 2 here, while the three-column binder calls the
                    // two-argument form.
                    ProductDetailThirdActivity.gotoActivity(mContext, entity.merchandiseId, 2);
                }
            }
        });
    }

    /**
     * 为你推荐
     *
     * @param holder
     * @param item
     */
    private void contentRecommendData(BaseViewHolder holder, ProductDetailBean item, final int pos) {
        // Lays out a three-column recommend cell, with its margins chosen by location.
        RespRecommendMerchandiseNewEntity.RecommendEntity model = (RespRecommendMerchandiseNewEntity.RecommendEntity) item;
        int position;
        // Location 0 becomes 1 (left), 1 becomes 2 (middle) and 2 becomes 3 (right, via the % 3 ==
        // 0 branch).
        position = model.getLocation() + 1;
        RelativeLayout rl_resous = (RelativeLayout) holder.getView(R.id.relativeLayout);
        LinearLayout.LayoutParams linearParams_recommod = (LinearLayout.LayoutParams) rl_resous.getLayoutParams();
        // A third of the screen minus 34 dp; at 1080 px and dip2px(34) = 102 this is 326 px. The
        // height wraps its content.
        linearParams_recommod.width = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(34)) / 3;
        linearParams_recommod.height = LinearLayout.LayoutParams.WRAP_CONTENT;

        LinearLayout rl_reseo = (LinearLayout) holder.getView(R.id.rl_item_bottom);
        LinearLayout.LayoutParams linearParams_seleee = (LinearLayout.LayoutParams) rl_resous.getLayoutParams();
        linearParams_seleee.width = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(34)) / 3;
        linearParams_seleee.height = LinearLayout.LayoutParams.WRAP_CONTENT;

        //实现对齐，第一个靠左，第二个居中，第三个靠右
        if (position % 3 == 1)
            linearParams_recommod.setMargins(dp12, 0, divide_thrid, 0);// 使用LayoutParams设置控件左上右下的间距位置
        else if (position % 3 == 2)
            linearParams_recommod.setMargins(divide_thrid, 0, divide_thrid, 0);
        else
            linearParams_recommod.setMargins(0, 0, dp12, 0);

        if (position % 3 == 1)
            linearParams_seleee.setMargins(dp12, 0, divide_thrid, 0);// 使用LayoutParams设置控件左上右下的间距位置
        else if (position % 3 == 2)
            linearParams_seleee.setMargins(divide_thrid, 0, divide_thrid, 0);
        else
            linearParams_seleee.setMargins(0, 0, dp12, 0);

        // The changed params only take effect once they are set back on the views.
        rl_resous.setLayoutParams(linearParams_recommod);
        rl_reseo.setLayoutParams(linearParams_seleee);

        ImageLoader.loadRoundImageView(model.squareCoverImage, (SimpleDraweeView) holder.getView(R.id.imageView),
                YHDXUtils.dip2px(2.0f), "!/fw/220", R.drawable.default_product_home, 108, 108);

        // Fills the title and both prices.
        subjectCommon(holder, model);

        // The two-argument overload shows VIP first.
        fillLabelView(holder, model);

        fillReturnView(holder, model);

        holder.getView(R.id.relativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RespRecommendMerchandiseNewEntity.RecommendEntity entity = (RespRecommendMerchandiseNewEntity.RecommendEntity) getItem(pos);
                if (entity == null) {
                    return;
                }
                if (!TextUtils.isEmpty(entity.merchandiseId)) {
                    //埋点：商品详情内推荐商品的点击
                    DataStatisticsEngine.getInstance().enterCommonRecommendDetail("eProductRecmd", entity.merchandiseId);
                    // Tracking is recorded first, then the product page opens.
                    ProductDetailThirdActivity.gotoActivity(mContext, entity.merchandiseId);
                }
            }
        });
    }

    /**
     * Fills the abbreviated title and both price views from one recommend entity.
     */
    private void subjectCommon(BaseViewHolder holder, RespRecommendMerchandiseNewEntity.RecommendEntity model) {
        //商品简称
        String merchandiseName = StringUtils.getString(model.abbreviation);

        //商品原价
        String expensePrice = StringUtils.getString(model.price);

        //商品VIP价
        String vipPrice = StringUtils.getString(model.vipPrice);

        // Uses the abbreviation directly, while the two-column binder sets its title through
        // HomeUtils.setTitleContent.
        holder.setText(R.id.tv_title, merchandiseName);

        //显示价格
        HomePriceView llPrice = (HomePriceView) holder.getView(R.id.ll_price);
        HomePriceView llPriceLine = (HomePriceView) holder.getView(R.id.ll_price_line);
        // The main price and the line price are both derived from the same pair of price and VIP
        // price strings.
        HomePriceUtils.setPriceByIdentity(llPrice, expensePrice, vipPrice);
        HomePriceUtils.setLinePriceByIdentity(llPriceLine, expensePrice, vipPrice);
    }


    private void fillLabelView(BaseViewHolder holder, RespRecommendMerchandiseNewEntity.RecommendEntity model, boolean isShowVIPFirst) {
        HomeTagsView llLabel = (HomeTagsView) holder.getView(R.id.ll_label);

        // Promotion info, SVIP discount and tag title all feed one tags view; the flag decides
        // whether VIP is shown first.
        HomeUtils.getInstance().fillLabelView(llLabel, model.promote_info, model.svipDiscount, model.tagTitle, isShowVIPFirst);
    }

    /**
     * 加载标签信息
     *
     * @param holder
     * @param model
     */
    private void fillLabelView(BaseViewHolder holder, RespRecommendMerchandiseNewEntity.RecommendEntity model) {
        HomeTagsView llLabel = (HomeTagsView) holder.getView(R.id.ll_label);

        HomeUtils.getInstance().fillLabelView(llLabel, model.promote_info, model.svipDiscount, model.tagTitle, true);
    }

    /**
     * 加载返利信息
     *
     * @param holder
     * @param model
     */
    private void fillReturnView(BaseViewHolder holder, RespRecommendMerchandiseNewEntity.RecommendEntity model) {
        TextView tvReturn = (TextView) holder.getView(R.id.tv_return);

        // The brokerage amount is formatted through StringUtils before HomeUtils decides how the
        // return label shows.
        String brokerageAmount = StringUtils.getString(model.brokerageAmount);

        HomeUtils.getInstance().fillReturnView(tvReturn, brokerageAmount);
    }

    /**
     * 填充价格
     *
     * @param holder
     * @param model
     */
    private void fillPrice(BaseViewHolder holder, RespRecommendMerchandiseNewEntity.RecommendEntity model) {
        //商品原价
        String expensePrice = StringUtils.getString(model.price);

        //商品VIP价
        String vipPrice = StringUtils.getString(model.vipPrice);

        //显示价格
        HomePriceView llPrice = (HomePriceView) holder.getView(R.id.ll_price);
        HomePriceView llPriceLine = (HomePriceView) holder.getView(R.id.ll_price_line);
        // Same price filling as subjectCommon, but without setting the title.
        HomePriceUtils.setPriceByIdentity(llPrice, expensePrice, vipPrice);
        HomePriceUtils.setLinePriceByIdentity(llPriceLine, expensePrice, vipPrice);
    }

    /**
     * 为你推荐 方形尺寸
     *
     * @param width
     * @param holder
     */
    private void changeRelativeLayout(int width, BaseViewHolder holder) {
        RelativeLayout rl_resous = (RelativeLayout) holder.getView(R.id.relativeLayout);
        // The cast needs the cell's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams linearParams_resou = (LinearLayout.LayoutParams) rl_resous.getLayoutParams();
        linearParams_resou.width = width;
        // Width equals height, so the cell is square; at width_recommend = 489 it is 489 × 489.
        linearParams_resou.height = width;
        rl_resous.setLayoutParams(linearParams_resou);
    }

    private void changeRecommendLinearLayout(int position, int w, BaseViewHolder holder) {
        LinearLayout ll_item_product = (LinearLayout) holder.getView(R.id.linearLayout);

        // The item root sits directly in the RecyclerView, so its params are
        // RecyclerView.LayoutParams.
        RecyclerView.LayoutParams parmas = (RecyclerView.LayoutParams) ll_item_product.getLayoutParams();
        parmas.width = w;
        parmas.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // The left cell has 12 dp outside and 5 dp inside; the right cell mirrors this. Together
        // 12 + 5 + 5 + 12 = 34 dp, matching the width subtracted in the constructor.
        if (position == 0) {
            parmas.setMargins(dp12, 0, dp5, 0);
        } else {
            parmas.setMargins(dp5, 0, dp12, 0);
        }
        ll_item_product.setLayoutParams(parmas);
    }

    private void initSetting(ProgressWebView webView) {
        WebSettings mWebSettings = webView.getSettings();
        // JavaScript, zoom, wide viewport and overview mode together make the page fit the screen
        // width and allow pinch zoom.
        mWebSettings.setJavaScriptEnabled(true);//支持javascript
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);//是否使用js打开新的窗口
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        mWebSettings.setBuiltInZoomControls(true);//内置的zoom机制
        mWebSettings.setSupportZoom(true);// 设置可以支持缩放
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setBuiltInZoomControls(true);

        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        // Screen density is read from the window of the activity that AppContext reports as
        // current.
        AppContext.getApp().getcurrentActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        // High, extra-high and TV densities use FAR and low uses CLOSE. Medium and every other
        // density, such as xxhigh, fall back to MEDIUM.
        if (mDensity == DisplayMetrics.DENSITY_HIGH) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_MEDIUM) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == DisplayMetrics.DENSITY_LOW) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }

        // Page start and finish only call super, and both error callbacks are empty, so load
        // failures cause no visible change.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
        // Installs a plain WebChromeClient, giving default handling for browser-side events.
        webView.setWebChromeClient(new WebChromeClient());
    }

}
