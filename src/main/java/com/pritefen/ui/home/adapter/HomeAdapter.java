/*
 * Binds a mixed home feed in a RecyclerView. Each item's view type, 0 to 12, picks a layout and a
 * fill method, and that method casts the HomeBean to the subclass the type carries: HomeTitleBean,
 * HomeProductBean, HomePromotionBean or HomeFloorBean. The constructor precomputes pixel sizes
 * from the screen width and registers the layouts, and convert dispatches each bind. Product cells
 * share helpers for sold-out text, rebate, title, price and labels, while image floors share
 * handleGroupView and setClickSubjt, which route clicks through BusinessUtils and log them. The
 * adapter keeps the last bound promotion view so the host can drive its countdown, and setCount
 * supplies the offset that places recommendation cells in the left or right column.
 */
package com.pritefen.ui.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.easeui.utils.ScreenUtils;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.protocol.entity.HomeSkipEntity;
import com.pritefen.protocol.entity.ImageSizeBean;
import com.pritefen.protocol.entity.resp.HomeBean;
import com.pritefen.protocol.entity.resp.HomeFloorBean;
import com.pritefen.protocol.entity.resp.HomeHeadBean;
import com.pritefen.protocol.entity.resp.HomeProductBean;
import com.pritefen.protocol.entity.resp.HomePromotionBean;
import com.pritefen.protocol.entity.resp.HomeTitleBean;
import com.pritefen.protocol.entity.resp.RespPromotionEntity;
import com.pritefen.ui.home.HomePriceUtils;
import com.pritefen.ui.home.HomeUtils;
import com.pritefen.ui.home.ShoppingSubjectActivity;
import com.pritefen.ui.home.view.HomeLabelView;
import com.pritefen.ui.home.view.HomePriceView;
import com.pritefen.ui.home.view.HomePromotionView;
import com.pritefen.ui.home.view.HomeTagsView;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.video.utils.DeviceInfoUtils;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each item must report a type registered in the constructor. convert casts the item to the
 * subclass that type expects, so an item whose class does not match its type throws
 * ClassCastException at bind time.
 */
public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeBean, BaseViewHolder> {

    /**
     * Offset subtracted from the adapter position in recommendContent to work out column parity.
     * It stays 0 until setCount is called.
     */
    private int subjectCount;

    /**
     * Pixel sizes are computed once in the constructor from dp values and YHDXUtils.m_widthPixels.
     * Because they are final, a later change in screen width is not picked up.
     */
    private final int dp12;
    private final int dp6;
    private final int dp5;
    private final int width_thrid;
    private final int width_recommend;
    private final int singleHeight;
    private final int divide_thrid;


    public HomeAdapter(Context context, List<HomeBean> data) {
        super(data);
        dp12 = YHDXUtils.dip2px(12);
        dp6 = YHDXUtils.dip2px(6);
        dp5 = YHDXUtils.dip2px(5);

        int dp36 = YHDXUtils.dip2px(36);
        // Spacing unit for the three-column row. At density 2, dp36 is 72px and dp12 is 24px, so
        // this is (72 - 24) / 4 = 12px.
        divide_thrid = (dp36 -dp12) / 4;

        // Three-column cell width. Example: 1080px wide at density 2, so dp36 is 72px: (1080 - 72)
        // / 3 = 336px.
        width_thrid = (YHDXUtils.m_widthPixels - dp36) / 3;
        // Two-column cell width. At 1080px wide and density 2, 34dp is 68px, giving (1080 - 68) /
        // 2 = 506px.
        width_recommend = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(34)) / 2;
        // Height for type 1 banners, at the same 150 to 351 proportion that subjectContent passes
        // to the loader. Multiplying before dividing keeps integer precision: (1012 * 150) / 351 =
        // 151800 / 351 = 432px.
        singleHeight = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(34))*150/351;
        // Type codes map to layouts here and to fill methods in convert, so a new type needs an
        // entry in both places.
        addItemType(0, R.layout.item_title_home);
        addItemType(1, R.layout.item_theme_home);
        addItemType(2, R.layout.item_single_subject);
        addItemType(3, R.layout.item_thrid_subject);
        addItemType(4, R.layout.item_recommend_home);
        addItemType(5, R.layout.item_promotion_layout);
        addItemType(6, R.layout.item_home_subject_single);
        addItemType(7, R.layout.item_home_subject_two);
        addItemType(8, R.layout.item_home_subject_three);
        addItemType(9, R.layout.item_home_subject_toleft);
        addItemType(10, R.layout.item_home_subject_toright);
        addItemType(11, R.layout.item_home_subject_one_with_more);
        addItemType(12, R.layout.item_home_subject_one_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item, int position) {
        // Dispatch is by the holder's view type, not by the item's class. A code with no case
        // falls to default and binds nothing.
        switch (helper.getItemViewType()) {
            case 0: {
                titleContent(helper, item, position);
            }
            break;
            case 1: {
                subjectContent(helper, item, position);
            }
            break;
            case 2: {
                contentSingle(helper, item, position);
            }
            break;

            case 3: {
                contentThird(helper, item, position);
            }
            break;
            case 4: {
                recommendContent(helper, item, position);
            }
            break;
            case 5: {
                promotionContent(helper, item, position);
            }
            break;
            case 6: {
                subjectImageContent(helper, item, position);
            }
            break;
            case 7: {
                subjectImageTwoContent(helper, item, position);
            }
            break;
            case 8: {
                subjectImageThreeContent(helper, item, position);
            }
            break;
            case 9: {
                subjectImageLeftContent(helper, item, position);
            }
            break;
            case 10: {
                subjectImageRightContent(helper, item, position);
            }
            break;
            case 11:
                subjectOneWithMoreContent(helper,item,position);
                break;
            case 12:
                subjectOneProductContent(helper,item,position);
                break;
            default:
                break;
        }
    }

    /**
     * Each bind creates a new vertical LinearLayoutManager and a new child adapter over the
     * floor's list, so a recycled row does not keep the previous floor's products. The floor's
     * bgimg is handed to the child adapter.
     */
    private void subjectOneProductContent(BaseViewHolder helper, HomeBean item, int position) {
        HomeFloorBean homeFloorBean=(HomeFloorBean) item;
        RecyclerView recyclerView=helper.getView(R.id.item_one_product_rl);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);

        HomeOneProductAdapter homeOneProductAdapter=new HomeOneProductAdapter(R.layout.item_home_subject_one_product_one,homeFloorBean.floorEntityList);
        homeOneProductAdapter.setBackgroundImage(homeFloorBean.bgimg);
        recyclerView.setAdapter(homeOneProductAdapter);
    }


    /**
     * Lays out a header image above a horizontal RecyclerView of the floor's entries. As in the
     * one-product floor, the child adapter is rebuilt on every bind.
     */
    private void subjectOneWithMoreContent(BaseViewHolder helper, HomeBean item, int position) {
        HomeFloorBean homeFloorBean=(HomeFloorBean) item;

        SimpleDraweeView simpleDraweeView=helper.getView(R.id.item_one_with_more_sdv);

        if (homeFloorBean.header!=null&&!TextUtils.isEmpty(homeFloorBean.header.img)){
            // Width is the screen minus 22dp. If there is no header image, the previous image
            // is cleared from a recycled view.
            ImageLoader.loadImageOrGifByDynamicHeight(simpleDraweeView,homeFloorBean.header.img, "", "", DeviceInfoUtils.getScreenWidth(mContext)- ScreenUtils.dip2px(mContext,22));
        } else {
            simpleDraweeView.setImageURI((Uri) null);
        }

        // The listener reads header when clicked, through the captured bean, not when bound.
        // urlType 1 opens product detail with urlId, and 2 opens ShoppingSubjectActivity with
        // urlId as specialTopicId. A missing header, empty urlId, zero or any other urlType does
        // nothing.
        simpleDraweeView.setOnClickListener(v -> {
            if (homeFloorBean.header!=null&&!TextUtils.isEmpty(homeFloorBean.header.urlId)&&homeFloorBean.header.urlType!=0){
                switch (homeFloorBean.header.urlType){
                    case 1:
                        ProductDetailThirdActivity.gotoActivity(mContext,homeFloorBean.header.urlId);
                        break;
                    case 2:
                        Bundle bundle=new Bundle();
                        bundle.putString("specialTopicId",homeFloorBean.header.urlId);
                        ShoppingSubjectActivity.gotoActivity(mContext,bundle);
                        break;
                }
            }
        });

        RecyclerView recyclerView=helper.getView(R.id.item_one_with_more_rl);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);

        HomeOneWithMoreProductAdapter homeOneWithMoreProductAdapter=new HomeOneWithMoreProductAdapter(R.layout.item_home_subject_one_with_more_product,homeFloorBean.floorEntityList);
        recyclerView.setAdapter(homeOneWithMoreProductAdapter);
    }

    /**
     * Type 0 rows carry a HomeTitleBean, and only its title text is shown.
     */
    private void titleContent(BaseViewHolder helper, HomeBean item, int position) {
        HomeTitleBean homeTitleBean = (HomeTitleBean) item;
        String title = homeTitleBean.title;
        helper.setText(R.id.tv_title, StringUtils.getString(title));
    }

    //带图片的专场
    private void subjectContent(BaseViewHolder helper, HomeBean item, int position) {
        HomeTitleBean homeTitleBean = (HomeTitleBean) item;
        String imageUrl = homeTitleBean.imageUrl;
        View view = helper.getView(R.id.imageView);
        // The height is set before the image loads, so the row reserves singleHeight even while
        // the placeholder shows.
        changeSingleRelativeLayout(singleHeight, view);
        // Corner radius is 2dp, converted to px. The "!/fw/640" suffix, the placeholder and the
        // 351 by 150 pair are passed to ImageLoader as they are.
        ImageLoader.loadRoundImageView(imageUrl, (SimpleDraweeView) helper.getView(R.id.imageView), YHDXUtils.dip2px(2),"!/fw/640",R.drawable.default_banner_home,351,150);
    }

    //早晚场Item
    private void contentSingle(BaseViewHolder helper, HomeBean item, int position) {

        HomeProductBean productBean = (HomeProductBean) item;
        String coverBigUrl = productBean.coverImage;
        String coverLitUrl = productBean.squareCoverImage;

        // Two images are loaded from the same product: coverImage into iv_subject with 4dp
        // corners, and squareCoverImage into imageView without rounding.
        showSaleOut(productBean, helper);

        ImageLoader.loadRoundCorImageView(coverBigUrl, (SimpleDraweeView) helper.getView(R.id.iv_subject), YHDXUtils.dip2px(4),"!/fw/640",R.drawable.default_banner_home,351,130);

        fillReturnView(helper, productBean);

        ImageLoader.loadImageView(coverLitUrl,(SimpleDraweeView)helper.getView(R.id.imageView),"!/fw/640",R.drawable.default_banner_home,351,130);

        fillTitle(helper, productBean);

        fillPrice(helper, productBean);

        HomeLabelView labelView = helper.getView(R.id.homeLabelView);
        // Unlike the grid cells, this row uses fillOnlySVipLabelView on a HomeLabelView rather
        // than fillLabelView.
        HomeUtils.getInstance().fillOnlySVipLabelView(labelView,productBean);

    }

    //带图片的3分大图专场
    private void contentThird(BaseViewHolder helper, HomeBean item, int position) {
        HomeProductBean productBean = (HomeProductBean) item;
        // Column index 0, 1 or otherwise, used by contentThirdChange to choose margins.
        int loaction = productBean.getLocation();

        // The image container becomes a width_thrid square first, then the outer LinearLayout gets
        // the same width plus column margins.
        changeRelativeLayout(width_thrid, helper);
        contentThirdChange(loaction, width_thrid, helper);
        ImageLoader.loadRoundImageView(productBean.squareCoverImage, (SimpleDraweeView) helper.getView(R.id.imageView), YHDXUtils.dip2px(2),"!/fw/220",R.drawable.default_product_home,108,108);

        showSaleOut(productBean, helper);

        fillReturnView(helper, productBean);

        fillTitle(helper, productBean);

        fillThirdPrice(helper, productBean);
        fillLabelView(helper, productBean, true);
    }

    private void recommendContent(BaseViewHolder helper, HomeBean item, int position) {

        HomeProductBean productBean = (HomeProductBean) item;

        // Example: with subjectCount 5, position 6 gives (6 - 5 - 1) % 2 = 0, the left column, and
        // position 7 gives 1, the right. A negative difference yields -1 under Java's remainder,
        // which takes the right-column branch.
        int changePosition = (position - subjectCount - 1) % 2;

        changeRelativeLayout(width_recommend, helper);
        changeRecommendLinearLayout(changePosition, width_recommend, helper);
        ImageLoader.loadRoundImageView(productBean.squareCoverImage,(SimpleDraweeView)helper.getView(R.id.imageView), YHDXUtils.dip2px(2),"!/fw/330",R.drawable.default_banner_home,171,171);

        // tv_sold_out is set here and set again below from promote_info, so the later call decides
        // what shows.
        showSaleOut(productBean,helper);

        fillReturnView(helper,productBean);

        TextView textView = helper.getView(R.id.tv_title);
        HomeUtils.getInstance().setTitleContent(productBean,textView);

        fillPrice(helper,productBean);

        fillLabelView(helper,productBean,false);

        TextView tv_preheat_date = helper.getView(R.id.tv_preheat_date);
        TextView tv_sold_out = helper.getView(R.id.tv_sold_out);
        // With promote_info, sold-out text comes from its status together with soldout, and
        // BusinessUtils fills the preheat date. Without it, only soldout is used and the preheat
        // view is hidden, so a recycled row does not keep an old date.
        if(productBean.promote_info!=null) {
            HomeUtils.getInstance().showNone(tv_sold_out,productBean.promote_info.status,productBean.soldout);
            BusinessUtils.setPreheat(productBean.promote_info,tv_preheat_date);
        }else {
            HomeUtils.getInstance().showSaleOut(tv_sold_out,productBean.soldout);
            tv_preheat_date.setVisibility(View.GONE);
        }

    }

    /**
     * Holds the most recently bound promotion view so the public countdown methods can reach it.
     * Each binding calls setData on the current holder's view.
     */
    private HomePromotionView homePromotionView;

    //限时抢购
    private void promotionContent(BaseViewHolder helper, HomeBean item, int position) {
        // Every bind of a type 5 row replaces the stored view. The countdown methods therefore
        // reach only the latest one bound.
        HomePromotionBean homePromotionBean = (HomePromotionBean) item;
        homePromotionView = helper.getView(R.id.homePromotionView);
        homePromotionView.setData(homePromotionBean.data);
    }

    //仅有图片的专场
    private void subjectImageContent(BaseViewHolder helper, HomeBean item, int posotion) {

        // Only the first floor entry is shown. A GIF URL goes to the GIF loader and any other URL
        // to the dynamic-height loader, both at the screen width minus 24dp.
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.image);
        HomeFloorBean homeFloorBean = (HomeFloorBean) item;
        List<HomeHeadBean> list = homeFloorBean.floorEntityList;
        // An empty floor list clears any earlier image and click listener on a recycled view.
        if (!list.isEmpty()) {
            HomeHeadBean homeHeadBean = list.get(0);
            if (ImageLoader.isGif(homeHeadBean.image)) {
                ImageLoader.loadNetGIFDynamic(simpleDraweeView,homeHeadBean.image,YHDXUtils.m_widthPixels - YHDXUtils.dip2px(24));
            } else {
                ImageLoader.loadDynamicHeight(simpleDraweeView,homeHeadBean.image,YHDXUtils.m_widthPixels - YHDXUtils.dip2px(24));
            }
            setClickSubjt(homeHeadBean, simpleDraweeView);
        } else {
            simpleDraweeView.setImageURI((Uri) null);
            simpleDraweeView.setOnClickListener(null);
        }

    }


    //还有两张图片的专场
    private void subjectImageTwoContent(BaseViewHolder helper, HomeBean item, int posotion) {
        // Each ImageSizeBean supplies one slot's size, radius and placeholder for loadImage.
        // Entries pair, in order, with the layout's image children.
        List<ImageSizeBean> list_image = new ArrayList<>();
        list_image.add(new ImageSizeBean(173,90,0,R.drawable.default_banner_home));
        list_image.add(new ImageSizeBean(173,90,0,R.drawable.default_banner_home));
        handleGroupView(helper, item, list_image);
    }

    //有三张图片的专场
    private void subjectImageThreeContent(BaseViewHolder helper, HomeBean item, int posotion) {
        List<ImageSizeBean> list_image = new ArrayList<>();
        // Three equal slots, all with radius 0 and the same placeholder.
        list_image.add(new ImageSizeBean(113,113,0,R.drawable.default_banner_home));
        list_image.add(new ImageSizeBean(113,113,0,R.drawable.default_banner_home));
        list_image.add(new ImageSizeBean(113,113,0,R.drawable.default_banner_home));
        handleGroupView(helper, item, list_image);
    }

    //大图在左的专场
    private void subjectImageLeftContent(BaseViewHolder helper, HomeBean item, int posotion) {

        List<ImageSizeBean> list_image = new ArrayList<>();
        // The first slot uses img_banner_default as its placeholder, and the second uses
        // default_banner_home.
        list_image.add(new ImageSizeBean(232,113,0,R.drawable.img_banner_default));
        list_image.add(new ImageSizeBean(113,113,0,R.drawable.default_banner_home));

        handleGroupView(helper, item, list_image);
    }

    //大图在右的专场
    private void subjectImageRightContent(BaseViewHolder helper, HomeBean item, int posotion) {
        List<ImageSizeBean> list_image = new ArrayList<>();
        // The order is the reverse of the left variant: the small slot comes first, then the large
        // one.
        list_image.add(new ImageSizeBean(113,113,0,R.drawable.default_banner_home));
        list_image.add(new ImageSizeBean(232,232,0,R.drawable.default_banner_home));
        handleGroupView(helper, item, list_image);
    }

    /**
     * Collects the SimpleDraweeView children of R.id.layout in child order, skipping other views,
     * and pairs the i-th child with floor entry i and size entry i. The floor list and list_image
     * must each have at least as many entries as there are image children, or get(i) throws
     * IndexOutOfBoundsException.
     */
    private void handleGroupView(BaseViewHolder helper, HomeBean item, List<ImageSizeBean> list_image) {
        LinearLayout linearLayout = helper.getView(R.id.layout);
        List<SimpleDraweeView> list = new ArrayList<>();
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View view = linearLayout.getChildAt(i);
            if (view instanceof SimpleDraweeView) {
                list.add((SimpleDraweeView) view);
            }
        }
        List<HomeHeadBean> list_floor = ((HomeFloorBean) item).floorEntityList;
        for (int i = 0; i < list.size(); i++) {
            handleSubjt(list_floor.get(i), list_image.get(i), list.get(i));
        }
    }

    /**
     * Every group image uses the "!/fw/330" suffix, with radius, placeholder and size taken from
     * its ImageSizeBean.
     */
    private void handleSubjt(HomeHeadBean homeHeadBean, ImageSizeBean imageSizeBean, SimpleDraweeView draweeView) {
        setClickSubjt(homeHeadBean, draweeView);
        loadImage(homeHeadBean.image, draweeView, imageSizeBean.radius,"!/fw/330",imageSizeBean.defaultResource,imageSizeBean.width,imageSizeBean.height);
    }

    /**
     * On click, the floor's contentType and contentId go to BusinessUtils.homeSkipUtils, then a
     * floor click is recorded with the floor Id, the current user id from LoginEngine (read when
     * clicked), isAbove, type and id. contentType 1 also records a goods-detail open, passing
     * contentId in both id positions.
     */
    private void setClickSubjt(HomeHeadBean homeHeadBean, SimpleDraweeView draweeView) {

        draweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeSkipEntity skipEntity = new HomeSkipEntity(homeHeadBean.contentType, homeHeadBean.contentId);
                BusinessUtils.homeSkipUtils(skipEntity);
                DataStatisticsEngine.getInstance().clickHomeFloor(homeHeadBean.Id + "", LoginEngine.getUser().userid + "", homeHeadBean.isAbove, homeHeadBean.contentType + "", homeHeadBean.contentId);
                if (homeHeadBean.contentType == 1) {
                    DataStatisticsEngine.getInstance().clickFloorOpenGoosDetai(homeHeadBean.Id + "", LoginEngine.getUser().userid + "", homeHeadBean.isAbove, homeHeadBean.contentType + "", homeHeadBean.contentId, homeHeadBean.contentId);
                }
            }
        });
    }

    /**
     * radius is given in dp and converted to px here before being passed to
     * ImageLoader.loadImageAndGifView.
     */
    private void loadImage(String imgUrl, SimpleDraweeView simpleDraweeView, float radius,String size, int defaultPicture, int w, int h) {
        ImageLoader.loadImageAndGifView(imgUrl,simpleDraweeView, YHDXUtils.dip2px(radius),size,defaultPicture,w,h);
    }

    /**
     * The click forwards a HomeSkipEntity with content type 0 and an empty id. The item argument
     * is not read.
     */
    private void toSkip(View view, HomeBean item) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeSkipEntity skipEntity = new HomeSkipEntity(0, "");
                BusinessUtils.homeSkipUtils(skipEntity);
            }
        });
    }

    private void resetPromotionView(HomePromotionView homePromotionView) {
        homePromotionView.setVisibility(View.GONE);
    }

    /**
     * Works on the view passed in, not the stored field. It hides the view first, so the view
     * stays GONE on a null entity, null data, null header, or when all three day lists are empty.
     * The view is shown and filled if any list has entries. When header is present, yesterday,
     * today and tomorrow must be non-null, since isEmpty is called on them directly.
     */
    public void setPromotionData(HomePromotionView homePromotionView, RespPromotionEntity promotionEntity) {
        resetPromotionView(homePromotionView);
        if (promotionEntity == null) {
            return;
        }
        RespPromotionEntity.DataBean dataBean = promotionEntity.data;
        if (dataBean == null) {
            return;
        }
        RespPromotionEntity.HeaderBean headerBean = dataBean.header;
        if(headerBean!=null) {
            if(!headerBean.yesterday.isEmpty()||!headerBean.today.isEmpty()||!headerBean.tomorrow.isEmpty()){
                homePromotionView.setVisibility(View.VISIBLE);
                homePromotionView.setData(promotionEntity.data);
            }
        }
    }

    /**
     * Acts only on the most recently bound promotion view. It does nothing until a type 5 row has
     * been bound.
     */
    public void cancelCountDown() {
        if(homePromotionView!=null) {
            homePromotionView.cancelCountDown();
        }
    }

    /**
     * Like cancelCountDown, this starts only the stored view's countdown and does nothing if none
     * has been bound.
     */
    public void startCountDown() {
        if(homePromotionView!=null) {
            homePromotionView.startCountDown();
        }
    }

    /**
     * Delegates to clearViewAndCancel on the stored view. The field itself is not reset, so later
     * calls still reach that view.
     */
    public void clearHomePromotion() {
        if(homePromotionView!=null) {
            homePromotionView.clearViewAndCancel();
        }
    }

    /**
     * location 0 gets a left margin of dp12 and a right margin of divide_thrid. 1 gets
     * divide_thrid on both sides, and any other value gets 0 left and dp12 right. At density 2
     * this is 24/12, 12/12 and 0/24 px. The LinearLayout must be the row root, because its params
     * are cast to RecyclerView.LayoutParams.
     */
    private void contentThirdChange(int loaction, int width, BaseViewHolder helper) {
        LinearLayout linearLayout = helper.getView(R.id.linearLayout);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        if (loaction == 0) {
            layoutParams.setMargins(dp12, 0, divide_thrid, 0);
        } else if (loaction == 1) {
            layoutParams.setMargins(divide_thrid, 0, divide_thrid, 0);
        } else {
            layoutParams.setMargins(0, 0, dp12, 0);
        }
        linearLayout.setLayoutParams(layoutParams);
    }


    //大图下面的售罄
    private void showSaleOut(HomeProductBean productBean, BaseViewHolder helper) {
        // soldout is passed straight to HomeUtils, which decides the text and visibility of
        // tv_sold_out.
        int soldout = productBean.soldout;
        TextView tv_sold_out = helper.getView(R.id.tv_sold_out);
        HomeUtils.getInstance().showSaleOut(tv_sold_out, soldout);
    }

    //标题
    private void fillTitle(BaseViewHolder helper, HomeProductBean productBean) {
        // Shows the abbreviation rather than a full title. recommendContent uses
        // HomeUtils.setTitleContent instead.
        String title = productBean.abbreviation;
        helper.setText(R.id.tv_title, StringUtils.getString(title));
    }

    //价格
    private void fillPrice(BaseViewHolder helper, HomeProductBean productBean) {
        // Both price views get the same pair of strings. HomePriceUtils decides what each one
        // shows, with ll_price_line filled by the line-price variant.
        String priceStr = StringUtils.getString(productBean.price);
        String pricevip = StringUtils.getString(productBean.vipPrice);
        HomePriceView ll_price = helper.getView(R.id.ll_price);
        HomePriceView ll_price_line = helper.getView(R.id.ll_price_line);
        HomePriceUtils.setPriceByIdentity(ll_price, priceStr, pricevip);
        HomePriceUtils.setLinePriceByIdentity(ll_price_line, priceStr, pricevip);
    }

    //价格(3分图)
    private void fillThirdPrice(BaseViewHolder helper, HomeProductBean productBean) {
        // Differs from fillPrice only in using setThirdPriceByIdentity for the main price view.
        String priceStr = StringUtils.getString(productBean.price);
        String priceVipStr =  StringUtils.getString(productBean.vipPrice);
        HomePriceView ll_price = helper.getView(R.id.ll_price);
        HomePriceView ll_price_line = helper.getView(R.id.ll_price_line);
        HomePriceUtils.setThirdPriceByIdentity(ll_price,priceStr,priceVipStr);
        HomePriceUtils.setLinePriceByIdentity(ll_price_line,priceStr,priceVipStr);
    }

    //标签
    private void fillLabelView(BaseViewHolder helper, HomeProductBean productBean,boolean isThird) {
        // isThird is true from contentThird and false from recommendContent, letting HomeUtils
        // vary the tags by cell type.
        HomeTagsView labelView = helper.getView(R.id.ll_label);
        HomeUtils.getInstance().fillLabelView(labelView, productBean,isThird);
    }

    //推荐位(通过位置去设置linearLayout)
    private void changeRecommendLinearLayout(int positon, int width, BaseViewHolder helper) {
        // Column 0 gets dp12 on the left and dp5 on the right, and any other value mirrors it. At
        // density 2 that is 24/10 px or 10/24 px.
        LinearLayout linearLayout = helper.getView(R.id.linearLayout);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        if (positon == 0) {
            layoutParams.setMargins(dp12, 0, dp5, 0);
        } else {
            layoutParams.setMargins(dp5, 0, dp12, 0);
        }
        linearLayout.setLayoutParams(layoutParams);
    }

    //单图动态设置高
    private void changeSingleRelativeLayout(int height, View view) {
        // The cast requires the view to be a direct item view of a RecyclerView whose layout
        // params are GridLayoutManager.LayoutParams, or it throws ClassCastException.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        layoutParams.width = GridLayoutManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    //图改变高宽度
    private void changeRelativeLayout(int width, BaseViewHolder helper) {
        // Makes the image container square, width equal to height. Its parent must be a
        // LinearLayout for the cast to hold.
        RelativeLayout relativeLayout = helper.getView(R.id.relativeLayout);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        layoutParams1.width = width;
        layoutParams1.height = width;
        relativeLayout.setLayoutParams(layoutParams1);
    }

    //返利
    private void fillReturnView(BaseViewHolder helper, HomeProductBean productBean) {
        // brokerageAmount is passed on as a string, and HomeUtils decides how tv_return shows it.
        TextView tv_return = helper.getView(R.id.tv_return);
        String amountStr = StringUtils.getString(productBean.brokerageAmount);
        HomeUtils.getInstance().fillReturnView(tv_return, amountStr);
    }

    /**
     * Only stores the offset and does not refresh the list, so it has to be set before
     * recommendation rows bind to affect their columns.
     */
    public void setCount(int count) {
        this.subjectCount = count;
    }

    /**
     * 图标适配用--url格式如下.
     * https://images.example/banner/sample.jpg?w=1080&h=675
     * @param url 目前只是后面带n?w=1080&h=675格式的图标地址
     * @return int w->1080  int h->->675, 下面方法获取跟上面顺序一样
     */
    private int[] getImageSize(String url) {
        // Worked case: for a query ending "?w=1080&h=675", height is the text after the last
        // "&h=", "675", and width is the text between the last "?w=" and that "&h=", "1080",
        // giving {1080, 675}. An empty URL, no "&h=", an empty piece or non-numeric text such as
        // "675x" each return {0, 0}.
        if (TextUtils.isEmpty(url)) return new int[]{0,0};
        if (!url.contains("&h=")) return new int[]{0,0};
        String height = url.substring(url.lastIndexOf("&h=")+3, url.length());
        String width = url.substring(url.lastIndexOf("?w=")+3, url.lastIndexOf("&h="));
        if (TextUtils.isEmpty(height) || TextUtils.isEmpty(width)) return new int[]{0,0};
        try {
            return new int[]{Integer.parseInt(width),Integer.parseInt(height)};
        } catch (Throwable e) {
            e.printStackTrace();
            return new int[]{0,0};
        }
    }

}
