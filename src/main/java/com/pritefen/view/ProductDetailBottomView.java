/*
 * Drives the bottom action bar of a product detail screen, with buy-now, add-to-cart, share and
 * go-to-cart controls bound through ButterKnife when the view is built. Clicks do nothing until
 * setData stores the host activity and product and attaches the listeners. For selector users, a
 * share or buy may first need a group created on the server through create(). When that request
 * succeeds, completeCreategroupon saves the new group id and URL, then acts on the mGotoBuy or
 * mShare flag set before the request. A ShareDialogMsg subscriber is registered when the view is
 * constructed and stays registered until unsubscribe is called.
 */
package com.pritefen.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.GroupManagerMsg;
import com.pritefen.common.event.msg.GroupRefreshMsg;
import com.pritefen.common.event.msg.ProductDetailRefresh;
import com.pritefen.common.event.msg.ProductDetailsMsg;
import com.pritefen.common.event.msg.ShareDialogMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.CheckExpirationEngine;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.engine.GiftDiscountGoldEngine;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.enviroment.ConstantsURL;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.RespProductDetailEntity;
import com.pritefen.protocol.entity.reqeust.ReqCreategrouponEntity;
import com.pritefen.protocol.entity.reqeust.ReqProductDetail;
import com.pritefen.protocol.entity.resp.RespCreategrouponEntity;
import com.pritefen.ui.dialog.ShoppingCarProductPushDialog;
import com.pritefen.ui.order.DialogVIPRenewActivity;
import com.pritefen.ui.order.OrderActivity;
import com.pritefen.ui.product.productuseless.ProductSelectDetailNewActivity;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.shoppingcart.ShoppingCarActivity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.ShareUtils;
import com.pritefen.utils.YHDXUtils;

/**
 * 底部栏view
 * 这个类已经废弃
 */
@Deprecated
public class ProductDetailBottomView extends RelativeLayout implements CreateSelectToolBar.CreateListener{

    /**
     * Carries the cart-or-buy choice from checkUserStatus across the asynchronous create() to
     * completeCreategroupon and the customer branch; true selects push mode 1, false mode 2.
     */
    private boolean isGotoShopCart=false;
    /**
     * These view fields are filled by the generated binding during initView and set back to null
     * by its unbind.
     */
    ImageView ivBuyProduct;
    RelativeLayout rlGotoCart;
    ImageView ivShareProduct;
    RelativeLayout rlShareProduct;
    LinearLayout llAddCart;
    LinearLayout llBuyRightNow;
    RelativeLayout rlProductDetailBottom;

    /**
     * Host activity from setData, used for the instanceof checks in setData and as the launcher
     * for the cart and renew screens; it stays null until setData runs.
     */
    private Activity mInstance;
    private Product mProduct;

    private String mMerchandiseId;

    private Context mContext;
    /**
     * Set when a share had to wait for a group to be created; completeCreategroupon clears it just
     * before it opens the share dialog.
     */
    private boolean mShare;

    private String mFormTag;

    /**
     * When set, completeCreategroupon pushes the product and returns, so it takes priority over
     * mShare.
     */
    private boolean mGotoBuy;

    public ProductDetailBottomView(Context context) {
        this(context, null);
    }

    public ProductDetailBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each constructor ends here, so the layout is inflated and bound during construction and the
     * views exist before setData is called.
     */
    public ProductDetailBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the layout's children directly under this
        // RelativeLayout, and the returned root is this view itself.
        View mRootView = mInflater.inflate(R.layout.view_product_detail_bottom, this);

        // The bound fields are read by setListener and setCartAndBuyNowStatus, so binding must
        // happen before either of them runs.
        ButterKnife.bind(this,mRootView);
    }

    public void setData(Activity instance, Product product, String merchandiseId) {
        mInstance = instance;
        mProduct = product;
        mMerchandiseId = merchandiseId;
        // Listeners are attached before the enable state is set because attaching a click listener
        // marks a view clickable again, which would undo a disabled state set earlier.
        setListener();
        // For this host both branches enable the buttons, so the couldBuy value does not change
        // the result; it is still read, so the product must not be null here.
        if (mInstance instanceof ProductDetailThirdActivity) {
            if (mProduct.couldBuy > 0) {
                setCartAndBuyNowStatus(true);
            } else {
                setCartAndBuyNowStatus(true);
            }
        }
        // Example: couldBuy 3 shows the host's red status and dims buy-now and add-cart to alpha
        // 0.5 and makes them unclickable; couldBuy 0 hides the status and enables both.
        if(mInstance instanceof ProductSelectDetailNewActivity){
            if(mProduct.couldBuy>0){
                ((ProductSelectDetailNewActivity)mInstance).setRedStatusVisible(true);
                setCartAndBuyNowStatus(false);
            }else{
                ((ProductSelectDetailNewActivity)mInstance).setRedStatusVisible(false);
                setCartAndBuyNowStatus(true);
            }
        }
    }

    /**
     * Touches only the buy-now and add-cart controls; share and go-to-cart stay as they are, e.g.
     * false gives alpha 0.5 and no clicks on those two.
     */
    public void setCartAndBuyNowStatus(boolean enable){
        if(enable){
            llBuyRightNow.setAlpha(1);
            llAddCart.setAlpha(1);
            llBuyRightNow.setClickable(true);
            llAddCart.setClickable(true);
        }else{
            llBuyRightNow.setAlpha((float) 0.5);
            llAddCart.setAlpha((float) 0.5);
            llBuyRightNow.setClickable(false);
            llAddCart.setClickable(false);
        }
    }
    private void setListener() {
        if (mProduct != null) {
            llBuyRightNow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //：openGoodsDetail点击“立即购买”：buyAtOnce
                    DataStatisticsEngine.getInstance().clickBuyAtOnce("buyAtOnce", BusinessUtils.getUserID(),mProduct.merchandiseId, "openGoodsDetail");

                    // The statistics call runs first, so a click is recorded even when a seeker is
                    // refused with the toast.
                    if(BusinessUtils.checkSeekIdentity()){
                        ToastUtils.showToast(YHDXUtils.getResString(R.string.seeker_not_allowed));
                    }else {
                        // Buy-now pushes with mode 2, while add-cart below uses mode 1;
                        // checkUserStatus and completeCreategroupon use the same mapping.
                        new ShoppingCarProductPushDialog(mContext).push(mProduct, 2);
                    }
                }
            });

            rlShareProduct.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(BusinessUtils.checkSeekIdentity()){
                        ToastUtils.showToast(YHDXUtils.getResString(R.string.seeker_not_allowed));
                    }else {
                        // Selector users go through checkUserStatus, which may create a group
                        // before sharing, while everyone else shares straight away.
                        if (BusinessUtils.isSelector()) {
                            checkUserStatus(false, false);
                        } else {
                            startShare();
                        }
                    }
                }
            });

            llAddCart.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    //：openGoodsDetail点击“加入购物车”：addCart
                    DataStatisticsEngine.getInstance().clickAddShopCart("addCart", BusinessUtils.getUserID(),mProduct.merchandiseId, "openGoodsDetail");

                    if(BusinessUtils.checkSeekIdentity()){
                        ToastUtils.showToast(YHDXUtils.getResString(R.string.seeker_not_allowed));
                    }else {
                        new ShoppingCarProductPushDialog(mContext).push(mProduct, 1);
                    }
                }
            });

            rlGotoCart.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //：openGoodsDetail点击“购物车”：cartList
                    DataStatisticsEngine.getInstance().clickGotoShopCart("cartList", BusinessUtils.getUserID());

                    // Without a host activity from setData there is nothing to launch the cart
                    // screen from, so the click is ignored.
                    if (mInstance != null) {
                        if(BusinessUtils.checkSeekIdentity()){
                            ToastUtils.showToast(YHDXUtils.getResString(R.string.seeker_not_allowed));
                        }else {
                            ShoppingCarActivity.gotoActivity(mInstance);
                        }
                    }
                }
            });
        } else {
            // With no product, one is taken from the current activity, which must be a
            // ProductDetailThirdActivity for the cast to hold; this call attaches no listeners.
            mProduct = ((ProductDetailThirdActivity) AppContext.getApp().getcurrentActivity()).getProductEntity();
        }
    }

    /**
     * Acts only when onsale is "1". An activated selector without a group records the intent and
     * calls create(); with a group it pushes or shares at once; an unactivated selector gets the
     * renew screen. The seeker and customer checks below then run in every case where onsale is
     * "1".
     */
    private void checkUserStatus(boolean isBuy,boolean isGotoShopCart) {
        if(mProduct == null)return;
        if(TextUtils.equals(mProduct.onsale, "1")) {
            if (BusinessUtils.isSelector() && BusinessUtils.checkSelectIdentity()) {//特卖商流程
                if (BusinessUtils.checkSelectActivate(mProduct.salerstatus)) {
                    if (!BusinessUtils.checkGroup(mProduct)) {
                        if (isBuy) {
                            mGotoBuy = true;
                        } else {
                            mShare = true;
                        }
                        // Kept on the field because the create response arrives later and
                        // completeCreategroupon reads it from there.
                        this.isGotoShopCart = isGotoShopCart;
                        create();
                    } else {
                        if (isBuy) {
                            InformationStatisticsEngine.getInstante().productBuyClickTrack(YHDXUtils.getResString(R.string.track_click_product_detail_buy), mProduct.merchandiseId, mProduct.abbreviation);
                            if (isGotoShopCart) {
                                new ShoppingCarProductPushDialog(mContext).push(mProduct, 1);
                            } else {
                                new ShoppingCarProductPushDialog(mContext).push(mProduct, 2);
                            }
                        } else {
                            startShare();
                        }
                    }
                } else {
                    // The renew screen receives the expiration value currently held by
                    // CheckExpirationEngine.
                    DialogVIPRenewActivity.gotoActivity(mInstance, CheckExpirationEngine.getInstante().getCheckExpiration());
                }
            }

            // This check runs after the selector block whatever that block did, and a seeker gets
            // the share tips and nothing more.
            if(BusinessUtils.checkSeekIdentity()) {
                BusinessUtils.seekShareTips(mContext);
                return;
            }
            // The customer branch reads the field this.isGotoShopCart, not the parameter, so it
            // uses the last stored choice; the default false gives mode 2.
            if(BusinessUtils.isUsertypeVip()||BusinessUtils.isNoVipIdentity()){//客户
                if(this.isGotoShopCart){
                    new ShoppingCarProductPushDialog(mContext).push(mProduct, 1);
                }else {
                    new ShoppingCarProductPushDialog(mContext).push(mProduct, 2);
                }

            }
        }
    }

    /**
     * Empty implementations: this view ignores these CreateListener callbacks.
     */
    @Override
    public void edit() {

    }

    @Override
    public void close() {

    }

    /**
     * Needs mProduct and its groupon to be non-null, and stops with a toast if the seller status
     * is not activated. It sends the groupon rule id and merchandise id to the server. A succeeded
     * status with code COMPLETE and non-null data gives a success toast, a GroupRefreshMsg and
     * completeCreategroupon; any other result shows the fail toast.
     */
    @Override
    public void create() {
        if (!BusinessUtils.checkSelectActivate(mProduct.salerstatus)) {
            BusinessUtils.salerstatusToast();
            return;
        }
        RequestHandler.creategroupon(new ReqCreategrouponEntity(mProduct.groupon.grouponruleid, mProduct.merchandiseId),
                new HttpTaskListener<RespCreategrouponEntity>(RespCreategrouponEntity.class) {
                    @Override
                    public void onResponse(RespCreategrouponEntity entity, ResponseStatus status) {
                        if (ResponseStatus.isSucceed(status)) {
                            if (entity.code== Constants.COMPLETE) {
                                if (entity==null||entity.data == null) {
                                    BusinessUtils.createFailToast();
                                    return;
                                }
                                BusinessUtils.createSucceedToast();
                                // Publishing the refresh first gives other subscribers the new
                                // group id before the local buy or share follow-up runs.
                                new GroupRefreshMsg(entity.data.grouponid,mProduct.merchandiseId).publish();
                                ProductDetailBottomView.this.completeCreategroupon(entity.data.grouponid, entity.data.copyurl);
                            } else {
                                BusinessUtils.createFailToast();
                            }
                        } else {
                            BusinessUtils.createFailToast();
                        }
                    }
                }, mContext);
    }

    /**
     * Stores the new id and share URL in the product's groupon so startShare builds its link from
     * them. The buy intent wins over the share intent. Any exception here is logged, not thrown.
     */
    public void completeCreategroupon(int grouponid, String shareurl) {
        try {
            mProduct.groupon.grouponid = grouponid;
            mProduct.groupon.shareurl = shareurl;
            // The status and group messages are published before the buy or share intent is acted
            // on; GroupManagerMsg carries mFormTag and the updated product.
            new ProductDetailsMsg(ProductDetailsMsg.STATUS_START,"","","").publish();
            new GroupManagerMsg(mFormTag, mProduct, GroupManagerMsg.CREATE_GROUP).publish();
            if (mGotoBuy) {
                // Only the buy path publishes ProductDetailRefresh, and the return that follows
                // keeps the share step from also running.
                new ProductDetailRefresh(true).publish();
                if(isGotoShopCart){
                    new ShoppingCarProductPushDialog(mContext).push(mProduct, 1);
                }else {
                    new ShoppingCarProductPushDialog(mContext).push(mProduct, 2);
                }
                return;
            }

            if (mShare) {
                // Clearing the flag first means a later group creation that has no new share
                // request will not reopen the share dialog.
                mShare = false;
                BusinessUtils.createSucceedToast();
                startShare();
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * Subscribed as soon as the field initialises, during construction, and left registered until
     * unsubscribe. A message with a true status is routed the same way as the share button, but
     * without the seeker check.
     */
    private EventHub.Subscriber<ShareDialogMsg> mShareMsg = new EventHub.Subscriber<ShareDialogMsg>() {
        @Override
        public void onPublish(ShareDialogMsg msg) {
            if (msg.status) {
                if (BusinessUtils.isSelector()) {
                    checkUserStatus(false, false);
                } else {
                    startShare();
                }
            }
        }
    }.subsribe();

    /**
     * Dereferences mProduct and its groupon before the later null check, so both must be present.
     * Price starts as price; selectors get vipPrice; VIP and non-VIP customers get price, and
     * because that check comes last it wins when both apply. E.g. price "79" and vipPrice 59 give
     * "59" for a selector only. The promotion block repeats the same choice.
     */
    private void startShare() {
        String url = ConstantsURL.checkbuilderShare(mProduct.groupon.shareurl,
                mProduct.groupon.grouponid, mProduct.merchandiseId);
        String shareTitle = AppContext.getApp().getString(R.string.product_details_title);
        String price = mProduct.price;
        if (BusinessUtils.isSelector()) {
            price = mProduct.vipPrice+"";
        }
        if (BusinessUtils.isUsertypeVip()||BusinessUtils.isNoVipIdentity()) {
            price = mProduct.price;
        }
        //加入促销项
        if(TextUtils.equals(mProduct.ispromotion,"1")) {
            //特卖商
            if (BusinessUtils.isSelector()) {
                price = mProduct.vipPrice+"";
            }
            //客户
            if (BusinessUtils.isUsertypeVip()||BusinessUtils.isNoVipIdentity()) {
                price = mProduct.price;
            }
        }

        ConstantsURL.checkbuilderShare(mProduct.groupon.shareurl,
                mProduct.groupon.grouponid, mProduct.merchandiseId);
        // mContext is cast to FragmentActivity, so the view must be inflated with a
        // FragmentActivity context.
        ShareUtils.startShareDialog((FragmentActivity) mContext, shareTitle,
                mProduct.abbreviation, mProduct.groupon.slogon,
                url, mProduct.squarecoverimage, mProduct.avatar,
                price, mProduct.manualsetbuyertotal, mProduct.groupon.shareicon,
                mProduct.title, mProduct.groupon.shareurl, mProduct.merchandiseId, mProduct.earnings + "", "");
        // Tracking runs only when a group exists, that is, when grouponid is non-zero.
        if (mProduct != null && mProduct.groupon != null && mProduct.groupon.grouponid != 0) {
            InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(
                    YHDXUtils.getResString(R.string.track_share_click_name),
                    mProduct.merchandiseId, mProduct.abbreviation,
                    String.valueOf(LoginEngine.getUser().userid), shareTitle);
        }
    }


    private void pullDetail(String grouponId, final boolean gotoBuy,final boolean isGotoShopCart) {

        RequestHandler.getProductDetail(new ReqProductDetail(grouponId),
                new HttpTaskListener<RespProductDetailEntity>(RespProductDetailEntity.class) {
                    @Override
                    public void onResponse(RespProductDetailEntity entity, ResponseStatus status) {
                        if (ResponseStatus.isSucceed(status)) {
                            if (entity!=null&&entity.code == Constants.COMPLETE && entity.data != null) {
                                mProduct = entity.data;
                                if (mGotoBuy) {
                                    GiftDiscountGoldEngine.getInstance().request();//在订单页请求赠送优惠金
                                    OrderActivity.gotoActivity((Activity)mContext, 2, mProduct,"0");
                                }
                            } else {
                                ToastUtils.showToast(entity.msg);
                            }
                        }
                    }
                }, mContext);
    }

    /**
     * The owner should call this when the view is finished with, because the subscriber was
     * registered at construction; any exception is logged rather than thrown.
     */
    public void unsubscribe() {
        try {
            if (mShareMsg != null) {
                mShareMsg.unsubscribe();
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }
}
