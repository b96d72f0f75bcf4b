/*
 * Fills the top header of a product detail page: banner, one of two price panels (promotion or
 * plain merchant info), and info bars for spec, delivery, explanation, gift and discount rules.
 * Data comes in two ways: the host calls setBasicInfo, setSpecifyData, setDeliveryInfo and
 * setTopBannerData, and the SelectedMerchTypeMsg subscriber reacts to spec choices published on
 * EventHub. Both paths end in setPromotionTag, and selections also go through changePriceStatus,
 * which publishes a bottom-status message and switches the price panel. mSpecifyEntity is stored
 * by setSpecifyData and read by the subscriber, click handlers and price switch, so setSpecifyData
 * has to run before a selection carrying a current item is handled. setViewListener reports the
 * header height on each layout, and onDestory stops timers, event delivery and view bindings.
 */
package com.pritefen.view.productdetailview;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.CartAndBuyRightNowMsg;
import com.pritefen.common.event.msg.ProductDetailBottomStatusMsg;
import com.pritefen.common.event.msg.ProductRebateTotalMsg;
import com.pritefen.common.event.msg.PushSelectMsg;
import com.pritefen.common.event.msg.SelectedMerchTypeMsg;
import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.resp.RespDeliveryIntro;
import com.pritefen.protocol.entity.resp.RespProductDetailBasicEntity;
import com.pritefen.protocol.entity.resp.RespProductDetailMaterialEntity;
import com.pritefen.protocol.entity.resp.RespProductDetailsComments;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.ui.dialog.DeliveryAreaDialog;
import com.pritefen.ui.dialog.GiftProductDialog;
import com.pritefen.ui.product.OnTitlePositionListener;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.shoppingcart.WithReducedGoodsActivity;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.SpannalUtils;
import com.pritefen.utils.SpecifyDefaultItemUtils;
import com.pritefen.utils.YHDXUtils;

import java.util.List;

public class HeaderViewProductDetailThird extends RelativeLayout {

    /**
     * Unbinder returned by ButterKnife in the constructor; onDestory releases it, after which the
     * bound view fields are null.
     */
    private Unbinder bind;
    @BindView(R.id.product_detail_top_banner)
    ProductDetailTopBanner productDetaiTopBanner;
    @BindView(R.id.detail_third_info_bar_specify)
    ProductInforBar infobarSpecify;
    @BindView(R.id.detail_third_info_bar_delivery)
    ProductInforBar infobarDelivery;
    ProductInforBar infobarFreightFee;
    @BindView(R.id.detail_third_info_bar_intro)
    ProductInforBar infobarIntro;
    @BindView(R.id.detail_third_merch_promotion)
    ProductDetailMerchPromotionView viewDetailMerchantPromotion;
    @BindView(R.id.detail_third_merch_info)
    ProductDetailMerchInfoView viewDetailsMerchantInfo;
    @BindView(R.id.detail_third_info_bar_gift)
    ProductInforBar infobarGift;
    @BindView(R.id.detail_third_info_bar_promotion)
    ProductInforBar infobarPromotion;
    @BindView(R.id.rl_product_price_three_top_banner)
    RelativeLayout rlTopBanner;
    @BindView(R.id.rl_product_price_three_title)
    RelativeLayout rlProductPriceTitle;
    @BindView(R.id.root_product_height)
    LinearLayout rootProductHeight;
    /**
     * Last measured height of rootProductHeight, rewritten on every global layout pass and passed
     * to onTitlePositionListener.
     */
    private int wholeHeight;
    private ViewTreeObserver observer_whole_top;
    /**
     * Kept so setViewListener can remove the listener it added before adding a new one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mHeightListener;
    /**
     * Only overwritten when the basic entity carries a non-empty id, so an empty id keeps the
     * earlier value.
     */
    private String mMerchandiseId;
    private RespProductDetailMaterialEntity mMaterialEntity;
    private RespProductDetailsComments mCommentsEntity;
    private RespDeliveryIntro mDeliveryIntro;
    /**
     * Spec response from setSpecifyData; setSpecifyData may also set selectedNum to 1 on its
     * single list item, so later selection events see that item as chosen.
     */
    private RespProductSpecifyType mSpecifyEntity;
    /**
     * Created on first use by DeliveryDialogShow and reused afterwards.
     */
    private DeliveryAreaDialog deliveryAreaDialog;

    //详情选择的handler
    private EventHub.Subscriber<SelectedMerchTypeMsg> mSelectedMsg = new EventHub.Subscriber<SelectedMerchTypeMsg>() {


        // Runs for each published spec selection; the early returns below decide whether the price
        // panel and bottom status are touched at all.
        @Override
        public void onPublish(SelectedMerchTypeMsg event) {
            if (event != null) {
                // A sold-out current item only shows its text and promotion bars; price and bottom
                // status stay as they were.
                if (event.currentItem != null && event.currentItem.soldout ==1){
                    infobarSpecify.getTvDetailMainTvTwo().setText(event.currentItem.content);
                    setPromotionTag(event.currentItem);
                    return;
                }
                // A selection with no current item but with a list is dropped while the parent
                // activity reports itself visible; getParentActivity casts mContext, so the
                // context must be a ProductDetailThirdActivity here.
                if (event.currentItem == null && event.mIntgList!=null && getParentActivity().isVisible){
                    return;
                }
                //选择的直接可能会返回一个currentItem 数量为空
                if (event.currentItem!=null){
                    // A selection event can carry a currentItem whose count is 0. The first list
                    // entry with a positive count is used instead, when a list came with it.
                    if (event.currentItem.selectedNum == 0 && event.mIntgList != null){
                        for (RespProductSpecifyType.IntgMerchTypeListBean item : event.mIntgList){
                            if (item.selectedNum>0){
                                event.currentItem =item;
                                break;
                            }
                        }
                    }
                    // Still zero after the scan (no list, or no entry above zero): the default
                    // item from SpecifyDefaultItemUtils for mSpecifyEntity takes its place.
                    if (event.currentItem.selectedNum== 0){
                        event.currentItem = SpecifyDefaultItemUtils.getDefaultSpcifyType(mSpecifyEntity);
                    }
                    // The bottom status and price panel are switched before the spec text is
                    // written; mSpecifyEntity.data is read unguarded next, so setSpecifyData must
                    // already have run.
                    changePriceStatus(event.currentItem.merchTypeId);
                    // With useSizeMapInfo 1 the bar shows the one chosen item and its count; any
                    // other value sums every list entry through setSingleSpecifyData.
                    if (mSpecifyEntity.data.useSizeMapInfo ==1){
                        setInfobarSpecifyData(event.currentItem);
                    }else{
                        setSingleSpecifyData(event.mIntgList);
                    }
                    setPromotionTag(event.currentItem);
                }
            }
        }
    }.subsribe();
    /**
     * Created on first use by GiftProductDialogShow and reused afterwards.
     */
    private GiftProductDialog giftProductDialog;

    /**
     * Builds "已选N件 a;b" (N selected) from entries with a positive selectedNum. Example: counts 2
     * "Red", 0 "Blue", 1 "Green" give total 3 and text "Red;Green;", trimmed to "Red;Green", shown
     * as "已选3件 Red;Green". A null or empty list, or all counts zero, shows the "请选择商品规格" (choose a
     * spec) prompt instead.
     */
    private void setSingleSpecifyData(List<RespProductSpecifyType.IntgMerchTypeListBean> list) {
        int total =0;
        String text ="";
        if (list!=null && list.size()>0){
            for (RespProductSpecifyType.IntgMerchTypeListBean bean: list){
                if (bean.selectedNum > 0){
                    total += bean.selectedNum;
                    text +=bean.content+";";
                }
            }
        }
        // Cuts the trailing separator; lastIndexOf finds the one appended after the final content.
        if (text.length() > 0){
            text = text.substring(0,text.lastIndexOf(";"));
        }
        if (total > 0){
            String result = "已选" + total + "件 " + text;
            if (!TextUtils.isEmpty(result)){
                infobarSpecify.getTvDetailMainTvTwo().setText(result);
            }
        }else {
            infobarSpecify.getTvDetailMainTvTwo().setText("请选择商品规格");
        }
    }

    /**
     * Chains to the three-argument constructor with no attributes.
     */
    public HeaderViewProductDetailThird(Context context) {
        this(context, null);
    }

    /**
     * Chains to the three-argument constructor with default style 0.
     */
    public HeaderViewProductDetailThird(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * Public and not read in this class.
     */
    public PushSelectMsg mPushSelect =null;
    private OnTitlePositionListener onTitlePositionListener =null;
    /**
     * mContext is set first because the inflater and later dialogs and activity launches use it;
     * binding must come before setListener, which attaches click listeners to the bound bars.
     */
    public HeaderViewProductDetailThird(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_product_detail_top_third, this);
        bind = ButterKnife.bind(this,view);
        setListener();
    }

    /**
     * Forwards the entity to both price panels, sets the left labels ("规格" spec, "配送" delivery,
     * "说明" explanation) and keeps the merchandise id; basicEntity must be non-null.
     */
    public void setBasicInfo(RespProductDetailBasicEntity.ProductDetailBasicEntity basicEntity){
         viewDetailsMerchantInfo.setBasicInfo(basicEntity);
         viewDetailMerchantPromotion.setBasicInfo(basicEntity);
         infobarSpecify.getTvDetailLeftTvTwo().setText("规格");
        infobarDelivery.getTvDetailLeftTv().setText("配送");
        infobarIntro.getTvDetailLeftTvTwo().setText("说明");
        if (!TextUtils.isEmpty(basicEntity.merchandiseId)){
            mMerchandiseId = basicEntity.merchandiseId;
        }
    }
    /**
     * Chooses which price panel shows, writes the spec bar text and sale count, and publishes the
     * default item's rebate. Without wxRebate the promotion panel shows when the default item or
     * any list item is promoted, or the product is in preheat; with wxRebate the choice rests on
     * the item SpecifyDefaultItemUtils.getMerchIdItem returns for that id.
     */
    public void setSpecifyData(RespProductSpecifyType  respSpecify,String wxRebate){
        mSpecifyEntity = respSpecify;
        if (TextUtils.isEmpty(wxRebate)){
            if (isPromotion(respSpecify) || SpecifyDefaultItemUtils.isPreHeat(respSpecify)){
                viewDetailMerchantPromotion.setVisibility(VISIBLE);
                viewDetailsMerchantInfo.setVisibility(GONE);
            }else {
                viewDetailMerchantPromotion.setVisibility(GONE);
                viewDetailsMerchantInfo.setVisibility(VISIBLE);
            }
            viewDetailsMerchantInfo.setSpecifyData(respSpecify);
            viewDetailMerchantPromotion.setSpecifyData(respSpecify);


        }else {
            RespProductSpecifyType.IntgMerchTypeListBean typeTemp = SpecifyDefaultItemUtils.getMerchIdItem(respSpecify,wxRebate);
            if (isCurrentPromotion(typeTemp) || SpecifyDefaultItemUtils.isPreHeat(respSpecify)){
                viewDetailMerchantPromotion.setVisibility(VISIBLE);
                viewDetailsMerchantInfo.setVisibility(GONE);
            }else {
                viewDetailMerchantPromotion.setVisibility(GONE);
                viewDetailsMerchantInfo.setVisibility(VISIBLE);
            }
            viewDetailsMerchantInfo.setSpecifyData(respSpecify);
            viewDetailMerchantPromotion.setSpecifyData(respSpecify,wxRebate);
        }
        // The local lookup returns an empty bean rather than null when nothing is flagged default,
        // so its content is then empty and the prompt is shown.
        RespProductSpecifyType.IntgMerchTypeListBean intgDefaultSpecifyType = getDefaultSpcifyType(respSpecify);
        infobarSpecify.getTvDetailMainTvTwo().setMaxLines(1);
        infobarSpecify.getTvDetailMainTvTwo().setEllipsize(TextUtils.TruncateAt.END);

        if (intgDefaultSpecifyType!=null){
            // Exactly one item: a sold-out one shows its own content, otherwise the prompt, which
            // the auto-select step below replaces.
            if (!TextUtils.isEmpty(intgDefaultSpecifyType.content) && mSpecifyEntity.data.intgMerchTypeList!=null && mSpecifyEntity.data.intgMerchTypeList.size()==1){
                if (mSpecifyEntity.data.intgMerchTypeList.get(0).soldout == 1){
                    infobarSpecify.getTvDetailMainTvTwo().setText(mSpecifyEntity.data.intgMerchTypeList.get(0).content);
                }else {
                    infobarSpecify.getTvDetailMainTvTwo().setText("请选择商品规格");
                }
            }else {
                infobarSpecify.getTvDetailMainTvTwo().setText("请选择商品规格");
            }
            // Publishes the default item's rebate amount only when it is non-empty.
            if (!TextUtils.isEmpty(intgDefaultSpecifyType.rebateAmount)){
                new ProductRebateTotalMsg(intgDefaultSpecifyType.rebateAmount).publish();
            }
            setPromotionTag(intgDefaultSpecifyType);
        }
        // A single in-stock item is auto-selected: selectedNum becomes 1 on the shared entity and
        // the bar reads "已选1件 <content>". The steps after this run later and so override the
        // earlier text.
        if (mSpecifyEntity.data!=null&&mSpecifyEntity.data.intgMerchTypeList!=null && mSpecifyEntity.data.intgMerchTypeList.size()==1 && mSpecifyEntity.data.intgMerchTypeList.get(0).soldout != 1){
            mSpecifyEntity.data.intgMerchTypeList.get(0).selectedNum = 1;
            infobarSpecify.getTvDetailMainTvTwo().setText("已选1件 "+mSpecifyEntity.data.intgMerchTypeList.get(0).content);
        }
        //没有规格数据时显示“无”
        if (mSpecifyEntity !=null &&  mSpecifyEntity.data !=null && (mSpecifyEntity.data.intgMerchTypeList ==null || mSpecifyEntity.data.intgMerchTypeList.size() ==0 )){
            infobarSpecify.getTvDetailMainTvTwo().setText("无");
        }
        // saleItem above zero shows the count through the product_detail_sale_item string
        // resource; otherwise the right text is hidden.
        if (mSpecifyEntity !=null &&  mSpecifyEntity.data !=null && mSpecifyEntity.data.saleItem>0){
            infobarSpecify.getTvRightInfo().setVisibility(VISIBLE);
            infobarSpecify.getTvRightInfo().setText(YHDXUtils.getFormatResString(R.string.product_detail_sale_item,mSpecifyEntity.data.saleItem));
        }else {
            infobarSpecify.getTvRightInfo().setVisibility(GONE);
        }
    }
    /**
     * Only stores the comments entity; wxRebate is not read.
     */
    public void setCommentsData(RespProductDetailsComments commentsEntity,String wxRebate){
        mCommentsEntity = commentsEntity;
    }

    /**
     * deliveryIntroEntity and its data must be non-null. The explanation bar gets explain joined
     * with each description line by a newline, e.g. explain "A" with list ["B","C"] gives
     * "A\nB\nC"; description lines are skipped when explain is empty.
     */
    public void setDeliveryInfo(RespDeliveryIntro deliveryIntroEntity){
        this.mDeliveryIntro = deliveryIntroEntity;
        if (!TextUtils.isEmpty(deliveryIntroEntity.data.localDeliveryTime)){
            infobarDelivery.getTvDetailSubTv().setText(deliveryIntroEntity.data.localDeliveryTime);
        }

        if (!TextUtils.isEmpty(deliveryIntroEntity.data.explain)){
            infobarIntro.getTvDetailMainTvTwo().setText(deliveryIntroEntity.data.explain);
            if (mDeliveryIntro.data.descriptionList !=null && mDeliveryIntro.data.descriptionList.size()>0){
                StringBuffer deliveryMsg = new StringBuffer();
                deliveryMsg.append(deliveryIntroEntity.data.explain);
                for (int i =0;i<mDeliveryIntro.data.descriptionList.size();i++){
                    String item = mDeliveryIntro.data.descriptionList.get(i);
                    deliveryMsg.append("\n"+item);
                }
                infobarIntro.getTvDetailMainTvTwo().setText(deliveryMsg.toString());
            }
        }
        // Destination reads "至 <province> <city>" (to ...); the city is added only when a province
        // is present, and a district with neither gives empty text.
        if (deliveryIntroEntity.data.flatDistrict!=null){
            StringBuffer stringBuffer = new StringBuffer();
            if (!TextUtils.isEmpty(deliveryIntroEntity.data.flatDistrict.provinceTitle)){
                stringBuffer.append("至 "+deliveryIntroEntity.data.flatDistrict.provinceTitle);
                if (!TextUtils.isEmpty(deliveryIntroEntity.data.flatDistrict.cityTitle)){
                    stringBuffer.append(" "+deliveryIntroEntity.data.flatDistrict.cityTitle);
                }
            }
            infobarDelivery.getTvDetailMainTv().setText(stringBuffer.toString());
        }
    }

    public void setTopBannerData(Product product){
        productDetaiTopBanner.setData(product);
    }
    /**
     * 获取提示是否可点击
     * @return
     */
    private boolean getCouldClickStatus() {
        if (mSpecifyEntity.data.promptCouldClick ==0){
            return false;
        }else if (mSpecifyEntity.data.promptCouldClick ==1){
            return true;
        }
        return false;
    }
    /**
     * 去到购买或者购物车的页面
     */
    private void gotoBuyNowOrCart() {
        // Does nothing until spec data is loaded; couldBuy 1 publishes a CartAndBuyRightNowMsg
        // with both buttons.
        if (mSpecifyEntity ==null || mSpecifyEntity.data == null)
            return ;
        if (mSpecifyEntity.data.couldBuy == 1){
            new CartAndBuyRightNowMsg(true,3,true,CartAndBuyRightNowMsg.BOTH_BUTTON).publish();
        }
    }
    /**
     * Called from the constructor once binding is done. A spec-bar tap acts only when
     * SpecifyDefaultItemUtils.isDefaultExit holds, and a delivery-bar tap only after
     * setOnAddressListener.
     */
    public void setListener() {
        infobarSpecify.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpecifyDefaultItemUtils.isDefaultExit(mSpecifyEntity)){
                    gotoBuyNowOrCart();
                }

            }
        });
        infobarDelivery.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onAddressListener!=null){
                    onAddressListener.onAddressClick();
                }
            }
        });
        infobarIntro.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The explanation dialog opens only when delivery data has a non-empty
                // deliveryTime; both branches pass an empty second argument.
                if (mDeliveryIntro !=null && !TextUtils.isEmpty(mDeliveryIntro.data.deliveryTime)){
                    if (mDeliveryIntro.data.descriptionList !=null && mDeliveryIntro.data.descriptionList.size() >0){
                        DeliveryDialogShow(mDeliveryIntro.data.deliveryTime,"");
                    }else {
                        DeliveryDialogShow(mDeliveryIntro.data.deliveryTime,"");
                    }
                }
            }
        });
    }

    /**
     * Call after inflation, and again on later loads.
     */
    public void setViewListener() {
        /**
         * 监听View的UI通知，获取到View的宽高
         */
        observer_whole_top = rootProductHeight.getViewTreeObserver();
        // The listener of an earlier load is replaced; the current one stays, so the header height
        // is reported on every layout pass, including when content changes it.
        if (mHeightListener != null) {
            observer_whole_top.removeGlobalOnLayoutListener(mHeightListener);
        }
        observer_whole_top.addOnGlobalLayoutListener(mHeightListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // After onDestory ButterKnife has cleared the bound field, so a late layout
                // callback finds it null and reports nothing.
                if (rootProductHeight != null) {
                    //获取到整个商品消息的view的高度
                    wholeHeight = rootProductHeight.getHeight();
                    if (onTitlePositionListener !=null){
                        onTitlePositionListener.onHeaderHeight(wholeHeight);
                    }
                }
            }
        });
    }
    /**
     * Returns the last item flagged isDefault 1 when several are, and a fresh empty bean when none
     * is or the list is empty; respSpecify and its data must be non-null.
     */
    private RespProductSpecifyType.IntgMerchTypeListBean getDefaultSpcifyType(RespProductSpecifyType respSpecify) {
        RespProductSpecifyType.IntgMerchTypeListBean defaultBean = new RespProductSpecifyType.IntgMerchTypeListBean();
        if (respSpecify.data.intgMerchTypeList!=null && respSpecify.data.intgMerchTypeList.size() >0){
            for (RespProductSpecifyType.IntgMerchTypeListBean item : respSpecify.data.intgMerchTypeList){
                if (item.isDefault ==1){
                    defaultBean = item;
                }
            }
        }
        return defaultBean;
    }
    /**
     * Count is compared as a decimal string with "0": selectedNum 2 and content "Red" show "已选2件
     * Red"; zero leaves the text empty and the bar unchanged. The bottom status is updated in both
     * cases.
     */
    public void setSelectProductAction(RespProductSpecifyType.IntgMerchTypeListBean productItem) {
        StringBuffer totalText = new StringBuffer();
        StringBuffer merchId = new StringBuffer();
        String totalNum = productItem.selectedNum +"";
        if (BigDecimalUtils.compareTo(totalNum, "0") != 0) {
            totalText.append("已选" + totalNum + "件 ");
            if (!TextUtils.isEmpty(productItem.content)) {
                merchId.append(productItem.content);
            }
        }
        if (!TextUtils.isEmpty(merchId)) {
            totalText.append(merchId);
        }
        if (!TextUtils.isEmpty(totalText)) {
            infobarSpecify.getTvDetailMainTvTwo().setText(totalText.toString());
        }
        //修改底部状态
        changePriceStatus(productItem.merchTypeId);
    }

    /**
     * 设置infobar信息
     */
    private void setInfobarSpecifyData(RespProductSpecifyType.IntgMerchTypeListBean productItem) {
        // A count of zero or less shows the prompt; with no spec entity the text stays empty and
        // the bar is left as is.
        int totalNum = productItem.selectedNum;
        String infobarTvtwoText = "";
        if (mSpecifyEntity != null) {
            if (totalNum<=0){
                infobarSpecify.getTvDetailMainTvTwo().setText("请选择商品规格");
                return;
            }
            infobarTvtwoText = "已选" + totalNum + "件 ";
            infobarTvtwoText += productItem.content;
        }
        if (!TextUtils.isEmpty(infobarTvtwoText)) {
            //infobar显示已选 x件 规格
            infobarSpecify.getTvDetailMainTvTwo().setText(infobarTvtwoText);
        }
    }
    /**
     * An empty id does nothing. Otherwise the bottom-status message is published even without a
     * list, and each list item whose merchTypeId matches, duplicates included, updates the price
     * panels and promotion bars.
     */
    private void changePriceStatus(String merchTypeId) {
        if (!TextUtils.isEmpty(merchTypeId)) {
            new ProductDetailBottomStatusMsg(merchTypeId).publish();
            if (mSpecifyEntity != null && mSpecifyEntity.data != null && mSpecifyEntity.data.intgMerchTypeList != null && !mSpecifyEntity.data.intgMerchTypeList.isEmpty()) {
                for (RespProductSpecifyType.IntgMerchTypeListBean specifyTypeItem: mSpecifyEntity.data.intgMerchTypeList) {
                    if (TextUtils.equals(specifyTypeItem.merchTypeId, merchTypeId)) {
                        setCurrentItemPrice(specifyTypeItem);
                        setPromotionTag(specifyTypeItem);
                    }
                }
            }
        }
    }
    /**
     * Lazily creates one delivery dialog and reuses it for later taps.
     */
    private void DeliveryDialogShow(String deliverytime,String examplein) {
        if (deliveryAreaDialog==null){
            deliveryAreaDialog = new DeliveryAreaDialog(mContext);
            deliveryAreaDialog.dialogShow(deliverytime,examplein);
        }else{
            deliveryAreaDialog.dialogShow(deliverytime,examplein);
        }
    }
    /**
     * Lazily creates one gift dialog and reuses it for later taps.
     */
    private void GiftProductDialogShow(RespProductSpecifyType.PromoteInfoBean.GiftMerchtypeBean giftMerchtypeBean) {
        if (giftProductDialog ==null){
            giftProductDialog  = new GiftProductDialog(mContext);
            giftProductDialog.dialogShow(giftMerchtypeBean);
        }else {
            giftProductDialog.dialogShow(giftMerchtypeBean);
        }
    }
    /**
     * 处理商品信息的促销(促销和满减)
     * @param item
     * dialong+ 跳转到某个页面
     */
    private void setPromotionTag(RespProductSpecifyType.IntgMerchTypeListBean item) {
        infobarPromotion.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.promote_info !=null &&  item.promote_info.promote_id >0){
                    WithReducedGoodsActivity.gotoActivity(mContext,item.promote_info.promote_id+"");
                }
            }
        });
        infobarGift .setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item!=null && item.promote_info !=null && item.promote_info.gift_merchtype!=null){
                    GiftProductDialogShow(item.promote_info.gift_merchtype);
                }
            }
        });
        boolean hasGifts =false;
        // The gift bar appears only for a gift with a positive merchtypeid; its left label reads
        // "促销" (promotion).
        if (item.promote_info!=null && item.promote_info.gift_merchtype!=null && item.promote_info.gift_merchtype.merchtypeid > 0){
            infobarGift.setVisibility(VISIBLE);
            infobarGift.getTvDetailLeftTvTwo().setText("促销");
            SpannableString giftText = new SpannableString("");
            if (!TextUtils.isEmpty(item.promote_info.gift_merchtype.merchtype_title)){
                String merchtypeTitle = item.promote_info.gift_merchtype.merchtype_title;
            }
            // With tags, the gift text is set only when some tag has type 3; without it giftText
            // stays an empty span while the bar is visible.
            if (item.promote_info.tags != null) {
                for (int i =0;i<item.promote_info.tags.size();i++){
                    //当前的是否有赠品数据
                    if (item.promote_info.tags.get(i).type == 3){
                        hasGifts = true;
                        String title ="赠品 每满1件领取赠品，赠完为止";
                        // The fixed gift line has its first two characters coloured color_f23030
                        // by SpannalUtils.
                        giftText = SpannalUtils.setInfoSpanableString(title,0,2, R.color.color_f23030);
                    }
                }
            } else {
                //备用
                if (item.promote_info.gift_merchtype !=null){
                    String title ="赠品 每满1件领取赠品，赠完为止";
                    giftText = SpannalUtils.setInfoSpanableString(title,0,2, R.color.color_f23030);
                    hasGifts = true;
                }else {
                    infobarGift.setVisibility(GONE);
                }

            }
            if (giftText !=null){
                infobarGift.getTvDetailMainTvTwo().setText(giftText);
            }

        }else {
            infobarGift.setVisibility(GONE);
        }
        // Promotion types 1 and 2 show the discount bar. When the gift bar also shows, its label
        // is made INVISIBLE, which keeps its space, so only one "促销" label is seen.
        if (SpecifyDefaultItemUtils.getCurrentITemPromotionTypeSpecify(item) == 1 || SpecifyDefaultItemUtils.getCurrentITemPromotionTypeSpecify(item) ==2){
            if (hasGifts){
                //当存在的时候第一个的instance 为invisiable
                infobarGift.getTvDetailLeftTvTwo().setVisibility(INVISIBLE);
            }
            infobarPromotion.getTvDetailLeftTvTwo().setText("促销");
            infobarPromotion.setVisibility(VISIBLE);
            String prompeRuleText ="";
            // The first rule reads "每满k减v" (each k off v) when promote_rules_type is 2, else
            // "满k减v"; later rules always append ", 满k减v". Example: type 2, rules (100,10),(200,30)
            // give "每满100减10, 满200减30".
            if (item.promote_info.promote_rules!=null ){
                for (int i =0;i <item.promote_info.promote_rules.size();i++){
                    if (TextUtils.isEmpty(prompeRuleText)){
                        if (item.promote_info.promote_rules_type == 2){
                            prompeRuleText = "每满"+item.promote_info.promote_rules.get(i).k+"减"+item.promote_info.promote_rules.get(i).v;
                        }else {
                            prompeRuleText = "满"+item.promote_info.promote_rules.get(i).k+"减"+item.promote_info.promote_rules.get(i).v;
                        }
                    }else {
                        prompeRuleText +=", 满"+item.promote_info.promote_rules.get(i).k+"减"+item.promote_info.promote_rules.get(i).v;
                    }
                }
            }else {
                // No rule list hides the discount bar again.
                infobarPromotion.setVisibility(GONE);
            }
            // Text is written only when longer than three characters, prefixed "满减 " with its
            // first two characters coloured.
            if (!TextUtils.isEmpty(prompeRuleText) && prompeRuleText.length() >3){
                infobarPromotion.getTvDetailMainTvTwo().setText(SpannalUtils.setInfoSpanableString("满减 "+prompeRuleText,0,2, R.color.color_f23030));
            }
        }else {
            infobarPromotion.setVisibility(GONE);
        }

    }
    /**
     * Toggles the two price panels by isCurrentPromotion, then hands the spec entity and item to
     * both so the hidden one also stays current.
     */
    private void setCurrentItemPrice(RespProductSpecifyType.IntgMerchTypeListBean item) {
        boolean isPromotion = isCurrentPromotion(item);
        if (isPromotion) {
            viewDetailMerchantPromotion.setVisibility(VISIBLE);
            viewDetailsMerchantInfo.setVisibility(GONE);
        } else {
            viewDetailMerchantPromotion.setVisibility(GONE);
            viewDetailsMerchantInfo.setVisibility(VISIBLE);
        }
        if (viewDetailsMerchantInfo != null) {
            viewDetailsMerchantInfo.setCurrentSelectPriceStatus(mSpecifyEntity, item);
        }
        if (viewDetailMerchantPromotion != null) {
            viewDetailMerchantPromotion.setCurrentSelectPriceStatus(mSpecifyEntity, item);
        }
    }
    /**
     * Promoted when the item's isPromotion flag is 1 or SpecifyDefaultItemUtils reports a non-zero
     * promotion type for it.
     */
    private boolean isCurrentPromotion(RespProductSpecifyType.IntgMerchTypeListBean item) {
        if (item.isPromotion == 1) {
            return true;
        } else if (SpecifyDefaultItemUtils.getCurrentITemPromotionTypeSpecify(item) != 0) {
            return true;
        }
        return false;
    }
    /**
     * 获取商品当前是否有促销，默认规格和规格列表存在满足其一即为满足
     * @param specifyEntity
     * @return
     */
    private boolean isPromotion(RespProductSpecifyType specifyEntity) {
        RespProductSpecifyType.IntgMerchTypeListBean typeItem = getDefaultSpcifyType(specifyEntity);
        if (typeItem.isPromotion == 1) {
            return true;
        } else if (SpecifyDefaultItemUtils.getProductSpecifyPromotionType(specifyEntity.data.intgMerchTypeList)!=0) {
            return true;
        }
        return false;
    }

    /**
     * Receives the header height from setViewListener's layout callback.
     */
    public void setOnTitlePositionListener(OnTitlePositionListener listener) {
        onTitlePositionListener=listener;

    }

    /**
     * Countdown and banner are stopped before bind.unbind(), which nulls these fields;
     * EventHub.deactivate then runs for this view.
     */
    public void onDestory(){
        if(viewDetailMerchantPromotion!=null){
            viewDetailMerchantPromotion.destoryCountDown();
        }
        if (productDetaiTopBanner!=null){
            productDetaiTopBanner.onDestory();
        }
        unSubscribe();
        EventHub.deactivate(this);
        bind.unbind();
    }

    private void unSubscribe() {
    }
    private OnAddressListener onAddressListener =null;
    private Context mContext;

    /**
     * Plain cast; a context that is not a ProductDetailThirdActivity throws ClassCastException.
     */
    private ProductDetailThirdActivity getParentActivity() {
        return (ProductDetailThirdActivity)mContext;
    }
    /**
     * Callback for a tap on the delivery bar, registered through setOnAddressListener.
     */
    public interface OnAddressListener{
        void onAddressClick();
    }
    public void setOnAddressListener(OnAddressListener listener){
        this.onAddressListener = listener;
    }
}
