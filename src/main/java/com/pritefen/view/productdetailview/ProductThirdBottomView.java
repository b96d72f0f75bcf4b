/*
 * Drives the bottom action bar of a product detail screen: a cart badge, back-home, go-to-cart,
 * add-to-cart and buy-now buttons, a stock/subscribe label and a share block. setData must be
 * called first, because it stores the host activity and product, sets the badge, hides buttons by
 * product flags and attaches the click listeners. The status setters and setSelfBuyRebate then
 * restyle the bar as spec data arrives. isClickAble, currentStatus and currentItem are shared
 * state: the status setters write them and the click handlers read them. Add-to-cart and buy-now
 * clicks log a statistics event and publish CartAndBuyRightNowMsg or ProductDetailShareDialogMsg
 * for other code to handle.
 */
package com.pritefen.view.productdetailview;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.common.event.msg.BottomMainMsg;
import com.pritefen.common.event.msg.CartAndBuyRightNowMsg;
import com.pritefen.common.event.msg.ProductDetailShareDialogMsg;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.engine.ShoppingCarEngine;
import com.pritefen.enviroment.LocalActivityManager;
import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.ui.MainActivity;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.shopdialog.ShopFilterUtils;
import com.pritefen.ui.shoppingcart.ShoppingCarActivity;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.YHDXUtils;

public class ProductThirdBottomView extends RelativeLayout {

    @BindView(R.id.iv_buy_product)
    ImageView ivBuyProduct;
    @BindView(R.id.rl_goto_cart)
    RelativeLayout rlGotoCart;
    @BindView(R.id.tv_add_cart)
    TextView tvAddCart;
    @BindView(R.id.tv_buy_right_now)
    TextView tvBuyRightNow;
    @BindView(R.id.tvRed)
    TextView tvRed;
    @BindView(R.id.tv_subscrib_status)
    TextView tvSubscribStatus;
    @BindView(R.id.ll_bottom_normal_status)
    LinearLayout llBottomNormalStatus;
    @BindView(R.id.iv_back_home)
    ImageView ivBackHome;
    @BindView(R.id.rl_back_home)
    RelativeLayout rlBackHome;

    /**
     * Status codes accepted by setCartAndBuyNowStatus and kept in currentStatus; that method also
     * derives SELECTOR_BUTTON_TYPE from ADD_CART_BUY_CLICKABLE, for selector users when the item
     * has a positive rebate.
     */
    public static final int ADD_CART_BUY_UNCLICKABLE = 0;
    public static final int ADD_CART_BUY_CLICKABLE = 1;
    public static final int SELECTOR_BUTTON_TYPE = 2;

    private Context mContext;
    private FrameLayout flShare;

    private Product mProduct;
    /**
     * Read once in initView; after that the badge changes only through setBottomViewNum.
     */
    private int cartNum;
    /**
     * Gates both add-to-cart and buy-now; it stays false until setCartAndBuyNowStatus or the
     * non-sold-out branch of setCurrentItemSubscribeStatus sets it.
     */
    private boolean isClickAble = false;
    private RespProductSpecifyType.IntgMerchTypeListBean defaultItem;
    private RespProductSpecifyType.IntgMerchTypeListBean currentItem;
    /**
     * -1 means no status has been applied yet, so neither click handler takes the selector path.
     */
    private int currentStatus = -1;
    private String rebateAmount;

    private OnShareClickListener onShareClickListener;

    public ProductThirdBottomView(Context context) {
        this(context, null);
    }

    public ProductThirdBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductThirdBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root makes the layout's views children of this view, so the bind
        // on the next line can find them under it.
        View view = mInflater.inflate(R.layout.view_product_detail_third_bottom, this);
        ButterKnife.bind(this, view);
        // The share block has no @BindView field, so it is looked up by hand.
        flShare = view.findViewById(R.id.fl_share_shopping_subject);
        cartNum = ShoppingCarEngine.getInstante().getBuyCount();
    }

    /**
     * Used as the context for opening the cart; while it is null, a go-to-cart tap only logs the
     * statistics event.
     */
    private Activity mInstance;
    private RespProductSpecifyType mSpecifyData;

    /**
     * Listeners are attached at the end of this method, so add-to-cart and buy-now do nothing
     * until it has run with a non-null product.
     */
    public void setData(Activity instance, Product product) {
        mInstance = instance;
        mProduct = product;
        if (mInstance instanceof ProductDetailThirdActivity) {
            // Only inside ProductDetailThirdActivity does a couldBuy value other than 1 dim both
            // buttons and disable them logically.
            if (this.mProduct.couldBuy != 1) {
                setCartAndBuyNowStatus(ADD_CART_BUY_UNCLICKABLE, null);
            }
        }
        // Badge example: 150 shows "99+", 5 shows "5", and 0 or a negative count hides the badge.
        if (cartNum > 0) {
            tvRed.setVisibility(View.VISIBLE);
            if (cartNum > 99) {
                tvRed.setText("99+");
            } else {
                tvRed.setText(String.valueOf(cartNum));
            }
        } else {
            tvRed.setVisibility(View.GONE);
        }
        // Gift cards, VIP products and pay-back products cannot be added to the cart; pay-back
        // products also lose the back-home and go-to-cart entries.
        if (mProduct != null && mProduct.isGiftCard == 1) {
            tvAddCart.setVisibility(View.GONE);
        }
        if (isVipProduct()) {
            tvAddCart.setVisibility(View.GONE);
        }

        if (isPayBackProduct()) {
            tvAddCart.setVisibility(View.GONE);
            rlBackHome.setVisibility(View.GONE);
            rlGotoCart.setVisibility(View.GONE);
        }
        setListener();
    }

    public void setSpecifyData(RespProductSpecifyType specifyData) {
        this.mSpecifyData = specifyData;
    }

    public interface OnShareClickListener {
        void onShareClick();
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    /**
     * isShow true switches the bar to share-only mode, which gives the same result as
     * setShareVisible.
     */
    public void setData(Activity instance, Product product, boolean isShow) {
        setData(instance, product);
        if (isShow) {
            llBottomNormalStatus.setVisibility(GONE);
            tvSubscribStatus.setVisibility(GONE);
            rlBackHome.setVisibility(GONE);
            flShare.setVisibility(VISIBLE);
        }
    }

    public void setShareVisible() {
        llBottomNormalStatus.setVisibility(GONE);
        tvSubscribStatus.setVisibility(GONE);
        rlBackHome.setVisibility(GONE);
        flShare.setVisibility(VISIBLE);
    }

    private void setListener() {
        rlBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes every activity except MainActivity, then asks MainActivity to switch to
                // its home tab.
                LocalActivityManager.finishNotTragetActivity(MainActivity.class);
                new BottomMainMsg(MainActivity.MainMenu.HomePage).publish();
            }
        });
        rlGotoCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The statistics event is logged before the identity check, so blocked taps are
                // still counted.
                DataStatisticsEngine.getInstance().clickGotoShopCart("cartList", BusinessUtils.getUserID());
                if (mInstance != null) {
                    // Users with the seeker identity get a toast and the cart screen is not
                    // opened.
                    if (BusinessUtils.checkSeekIdentity()) {
                        ToastUtils.showToast(YHDXUtils.getResString(R.string.seeker_not_allowed));
                        return;
                    }
                    ShoppingCarActivity.gotoActivity(mInstance);
                }

            }
        });
        // With no product there are no buy or add listeners; the fallback only pulls the product
        // from the current ProductDetailThirdActivity for the later VIP and pay-back checks.
        if (null != mProduct) {
            tvBuyRightNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClickAble) {
                        // In selector mode, buy-now opens the share dialog instead of buying; VIP
                        // and pay-back products always use the normal path.
                        if (currentStatus == SELECTOR_BUTTON_TYPE && !isVipProduct() && !isPayBackProduct()) {
                            new ProductDetailShareDialogMsg(true).publish();
                            BusinessUtils.setEventType("selectorGoodsDetail");
                        } else {
                            if (!isVipProduct()) {
                                // The button is disabled around the logging and publishing so taps
                                // that arrive during that step are ignored.
                                tvBuyRightNow.setEnabled(false);
                                if (isPayBackProduct()) {
                                    DataStatisticsEngine.getInstance().clickPayBack("returnMoney", BusinessUtils.getUserID(), mProduct.merchandiseId, "productClick");
                                } else {
                                    DataStatisticsEngine.getInstance().clickBuyAtOnce("buyAtOnce", BusinessUtils.getUserID(), mProduct.merchandiseId, "openGoodsDetail");
                                }
                                new CartAndBuyRightNowMsg(true, 1, false, CartAndBuyRightNowMsg.SINGLE_RIGHT_NOW).publish();
                                tvBuyRightNow.setEnabled(true);
                            } else {
                                ToastUtils.showToast(ResourcesUtil.getResourcesString(R.string.toast_vip_no_avaliable));
                            }
                        }
                    } else {
                        // When purchase is blocked, the tap is explained by a toast chosen from
                        // the spec data's promptType.
                        specialToast(mSpecifyData);
                    }
                }
            });

            tvAddCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selector mode publishes a BOTH_BUTTON message with 3 and true; otherwise it
                    // publishes SINGLE_ADD_CAR with 2 and false.
                    if (isClickAble && !isVipProduct()) {
                        tvAddCart.setEnabled(false);
                        DataStatisticsEngine.getInstance().clickAddShopCart("addCart", BusinessUtils.getUserID(), mProduct.merchandiseId, "openGoodsDetail");
                        if (currentStatus == SELECTOR_BUTTON_TYPE) {
                            new CartAndBuyRightNowMsg(true, 3, true, CartAndBuyRightNowMsg.BOTH_BUTTON).publish();
                        } else {
                            new CartAndBuyRightNowMsg(true, 2, false, CartAndBuyRightNowMsg.SINGLE_ADD_CAR).publish();
                        }
                        tvAddCart.setEnabled(true);
                    } else {
                        specialToast(mSpecifyData);
                    }
                }
            });
        } else if (AppContext.getApp().getcurrentActivity() instanceof ProductDetailThirdActivity) {
            mProduct = ((ProductDetailThirdActivity) AppContext.getApp().getcurrentActivity()).getProductEntity();
        }
        tvSubscribStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read back from the label's own text, so the subscribed string must
                // match exactly what is set elsewhere.
                if (TextUtils.equals(tvSubscribStatus.getText().toString(), "已订阅")) {
                    //已订阅
                    return;
                }
                //未预订
                if (currentItem != null && currentItem.promote_info != null && currentItem.promote_info.status == 6) {
                    //抢光
                    ToastUtils.showToast("商品已抢光，下次早点来哦");
                }
            }
        });

        flShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareClickListener != null)
                    onShareClickListener.onShareClick();
            }
        });
    }

    /**
     * A null response or null data shows nothing; only promptType 1, 3 and 4 have messages, and
     * any other value is ignored.
     */
    private void specialToast(RespProductSpecifyType specifyData) {
        if (specifyData == null || specifyData.data == null) {
            return;
        }
        switch (specifyData.data.promptType) {
            case 1:
                //商品已下架
                ToastUtils.showToast("商品已下架，看看别的吧");
                break;
            case 3:
                //商品暂不支持配送
                ToastUtils.showToast("商品暂不支持配送，看看别的吧");
                break;
            case 4:
                //商品暂不支持APP购买
                ToastUtils.showToast("商品暂不支持APP购买,看看别的吧");
                break;
        }
    }

    public void setDliveryStatus(RespProductSpecifyType deliveryType) {
        // deliveryType must be non-null, and when data is present intgMerchTypeList must also be
        // non-null; with no data or no types, the buttons are replaced by a gray, non-tappable
        // label.
        if (deliveryType.data == null || deliveryType.data.intgMerchTypeList.isEmpty()) {
            llBottomNormalStatus.setVisibility(GONE);
            tvSubscribStatus.setVisibility(VISIBLE);
            if (deliveryType.data != null && !TextUtils.isEmpty(deliveryType.data.promptMessage)) {
                tvSubscribStatus.setText(deliveryType.data.promptMessage);
            }
            tvSubscribStatus.setBackgroundColor(ResourcesUtil.getResourcesColor(R.color.gray));
            tvSubscribStatus.setClickable(false);
        }
    }

    public void setDefaultRebate(RespProductSpecifyType.IntgMerchTypeListBean typeListBean) {

    }

    /**
     * typeListBean must be non-null; it becomes currentItem, which the subscribe label's click
     * handler reads.
     */
    public void setDefaultSubscribeStatus(RespProductSpecifyType.IntgMerchTypeListBean typeListBean) {
        currentItem = typeListBean;
        if (typeListBean.soldout == 1) {
            //设置售罄
            llBottomNormalStatus.setVisibility(GONE);
            tvSubscribStatus.setVisibility(View.VISIBLE);
            // The helper may hide the label again; setSubScribeStatus changes only text and
            // background, so in that case the label stays hidden, and only the promote status 6
            // branch forces it back to visible.
            setSingelMerchanTypeSoldOutStatus();

            if (typeListBean.subscribe == 1) {
                setSubScribeStatus(true);
            } else {
                if (typeListBean != null && typeListBean.promote_info != null
                        && typeListBean.promote_info.status == 6) {
                    //规格抢光
                    tvSubscribStatus.setVisibility(View.VISIBLE);
                    tvSubscribStatus.setText("已抢光");
                    tvSubscribStatus.setBackgroundResource(R.drawable.subscribe_bg);
                    tvSubscribStatus.setClickable(false);
                } else {
                    setSubScribeStatus(false);
                }
            }
        } else {
            // A type that is not sold out leaves the normal buttons alone and only shows the label
            // when promote status is 6.
            if (typeListBean.promote_info != null && typeListBean.promote_info.status == 6) {
                tvSubscribStatus.setVisibility(View.VISIBLE);
                tvSubscribStatus.setText("已抢光");
                tvSubscribStatus.setBackgroundResource(R.drawable.subscribe_bg);
                tvSubscribStatus.setClickable(false);
            }
        }
    }

    //设置精选子类型售罄的显示状态
    private void setSingelMerchanTypeSoldOutStatus() {
        // Acts only when spec data has a non-empty type list and useSizeMapInfo is not 1. It shows
        // the out-of-stock text when ShopFilterUtils reports every single type sold out; otherwise
        // it hides the label.
        if (mSpecifyData != null) {
            if (mSpecifyData.data != null && mSpecifyData.data.intgMerchTypeList != null && mSpecifyData.data.intgMerchTypeList.size() > 0) {
                if (mSpecifyData.data.useSizeMapInfo != 1) {
                    boolean isSoldOut = ShopFilterUtils.isMerchanAllSingleSoldOut(mSpecifyData.data);
                    if (isSoldOut) {
                        tvSubscribStatus.setText("暂无库存");
                        tvSubscribStatus.setVisibility(VISIBLE);
                    } else {
                        tvSubscribStatus.setVisibility(GONE);
                    }
                }
            }
        }
    }

    /**
     * 返刀的购物车按钮 及 购买按钮
     *
     * @param status
     * @param typeListBean
     */
    public void setCartAndBuyNowStatus(int status, RespProductSpecifyType.IntgMerchTypeListBean typeListBean) {
        // Any status other than ADD_CART_BUY_UNCLICKABLE enables taps, including
        // SELECTOR_BUTTON_TYPE and unknown values.
        if (status == ADD_CART_BUY_UNCLICKABLE) {
            isClickAble = false;
        } else {
            isClickAble = true;
        }
        currentItem = typeListBean;
        // Example: status 1 for a selector user with rebateAmount "5.00" compares greater than
        // "0.0" and becomes 2, unless the product is VIP or pay-back; a rebate of "0" or a null
        // item keeps status 1.
        if (status == ADD_CART_BUY_CLICKABLE && BusinessUtils.isSelector()) {
            if (currentItem != null && BigDecimalUtils.compareTo(currentItem.rebateAmount, "0.0") == 1) {
                if (!isVipProduct() && !isPayBackProduct()) {
                    status = SELECTOR_BUTTON_TYPE;
                }
            }
        }
        // The possibly upgraded status is stored here so the click handlers can pick the selector
        // behaviour.
        currentStatus = status;
        switch (status) {
            case ADD_CART_BUY_UNCLICKABLE:
                //不可购买
                tvBuyRightNow.setBackgroundResource(R.drawable.buy_right_now_bg);
                tvAddCart.setBackgroundResource(R.drawable.add_cart_bg);
                tvBuyRightNow.setAlpha(0.5f);
                tvAddCart.setAlpha(0.5f);
                // The buttons stay clickable at the view level so taps still reach the listeners,
                // which then show specialToast because isClickAble is false.
                tvBuyRightNow.setClickable(true);
                tvAddCart.setClickable(true);
                tvAddCart.setText("加入购物车");
                tvBuyRightNow.setText("立即购买");

                tvAddCart.setTextColor(ResourcesUtil.getResourcesColor(R.color.white));
                tvBuyRightNow.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_313030));
                break;
            case ADD_CART_BUY_CLICKABLE:
                //可购买
                tvBuyRightNow.setBackgroundResource(R.drawable.buy_right_now_bg);
                tvAddCart.setBackgroundResource(R.drawable.add_cart_bg);
                tvBuyRightNow.setAlpha(1.0f);
                tvAddCart.setAlpha(1.0f);
                tvBuyRightNow.setClickable(true);
                tvAddCart.setClickable(true);
                tvAddCart.setTextColor(ResourcesUtil.getResourcesColor(R.color.white));
                tvBuyRightNow.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_313030));
                tvAddCart.setText("加入购物车");
                tvBuyRightNow.setText("立即购买");
                break;
            // The two backgrounds are swapped and the labels are not changed here; the selector
            // button text comes from setSelfBuyRebate.
            case SELECTOR_BUTTON_TYPE:
                //分享赚
                tvBuyRightNow.setBackgroundResource(R.drawable.add_cart_bg);
                tvAddCart.setBackgroundResource(R.drawable.buy_right_now_bg);
                tvBuyRightNow.setAlpha(1.0f);
                tvAddCart.setAlpha(1.0f);
                tvBuyRightNow.setClickable(true);
                tvAddCart.setClickable(true);

                tvBuyRightNow.setTextColor(ResourcesUtil.getResourcesColor(R.color.white));
                break;
        }
    }

    /**
     * Characters from index 3 to the end are drawn at 12dp in secStrColor, and the first three
     * keep the base color. For example, "自买省¥5.00" (length 8) shrinks "¥5.00"; at length 3 the
     * span is empty.
     */
    private void setSelectorButtonInfo(TextView textView, int firstStrColor, int secStrColor, String buttonText) {
        int length = buttonText.length();
        textView.setTextColor(ResourcesUtil.getResourcesColor(firstStrColor));
        if (length > 2) {
            SpannableString spannableString = new SpannableString(buttonText);
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), 3, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(secStrColor)), 3, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            textView.setText(buttonText);
        }
    }

    /**
     * 设置用户购物车的默认数量
     */
    public void setBottomViewNum(int messageCount) {
        // Does nothing while the badge field is null, as it is after unbind.
        if (tvRed != null) {
            if (messageCount > 0) {
                tvRed.setText(messageCount > 99 ? "99+" : String.valueOf(messageCount));
                tvRed.setVisibility(View.VISIBLE);
            } else {
                tvRed.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unlike setDefaultSubscribeStatus, the branch for a type that is not sold out restores the
     * normal buttons, full opacity and isClickAble.
     */
    public void setCurrentItemSubscribeStatus(RespProductSpecifyType.IntgMerchTypeListBean typeListBean) {
        this.currentItem = typeListBean;
        if (typeListBean.soldout == 1) {
            llBottomNormalStatus.setVisibility(GONE);
            tvSubscribStatus.setVisibility(View.VISIBLE);
            tvSubscribStatus.setText("暂无库存");
            // Runs after the text is set, so it may hide the label or keep the same text;
            // setSubScribeStatus below does not change visibility.
            setSingelMerchanTypeSoldOutStatus();
            if (typeListBean.subscribe == 1) {
                setSubScribeStatus(true);
            } else {
                if (currentItem != null && currentItem.promote_info != null
                        && currentItem.promote_info.status == 6) {
                    tvSubscribStatus.setText("已抢光");
                    tvSubscribStatus.setBackgroundResource(R.drawable.subscribe_bg);
                    tvSubscribStatus.setClickable(false);
                    tvSubscribStatus.setVisibility(View.VISIBLE);
                } else {
                    setSubScribeStatus(true);
                }

            }
        } else {
            tvSubscribStatus.setVisibility(GONE);
            llBottomNormalStatus.setVisibility(VISIBLE);
            tvBuyRightNow.setAlpha(1.0f);
            tvAddCart.setAlpha(1.0f);
            tvBuyRightNow.setClickable(true);
            tvAddCart.setClickable(true);
            isClickAble = true;
            if (typeListBean.promote_info != null && typeListBean.promote_info.status == 6) {
                //抢光
                tvSubscribStatus.setVisibility(View.VISIBLE);
                tvSubscribStatus.setText("已抢光");
                tvSubscribStatus.setBackgroundResource(R.drawable.subscribe_bg);
                tvSubscribStatus.setClickable(false);
            }
        }
    }

    /**
     * 设置订阅按钮状态，两种状态均显示暂无库存
     *
     * @param status
     */
    private void setSubScribeStatus(boolean status) {
        // Both flags produce the same text, background and non-tappable state, and visibility is
        // left unchanged.
        if (status) {
            tvSubscribStatus.setText("暂无库存");
            tvSubscribStatus.setBackgroundResource(R.drawable.subscribe_bg);
            tvSubscribStatus.setClickable(false);
        } else {
            tvSubscribStatus.setText("暂无库存");
            tvSubscribStatus.setBackgroundResource(R.drawable.subscribe_bg);
            tvSubscribStatus.setClickable(false);
        }
    }

    /**
     * 设置自购返利
     *
     * @param selfBuyRebate
     */
    public void setSelfBuyRebate(String selfBuyRebate) {
        // Only for selector users with a rebate above "0.00". For example, "3.50" gives "自买省¥3.50"
        // and "分享赚¥3.50"; an empty or zero rebate leaves the labels as they were. isClickAble and
        // currentStatus are not changed.
        if (BusinessUtils.isSelector() && !TextUtils.isEmpty(selfBuyRebate) && BigDecimalUtils.compareTo(selfBuyRebate, "0.00") == 1) {
            setSelectorButtonInfo(tvAddCart, R.color.color_333333, R.color.color_666666, "自买省" + "¥" + selfBuyRebate);
            setSelectorButtonInfo(tvBuyRightNow, R.color.white, R.color.white, "分享赚" + "¥" + selfBuyRebate);
        }
    }

    /**
     * A null product counts as not VIP, so VIP checks before setData have no effect.
     */
    private boolean isVipProduct() {
        if (mProduct != null) {
            return mProduct.merchandiseTypeVip == 1;
        } else {
            return false;
        }

    }

    /**
     * Pay-back means merchandiseTypeAllReturn equals 1; a null product counts as not pay-back.
     */
    private boolean isPayBackProduct() {
        if (mProduct != null) {
            return mProduct.merchandiseTypeAllReturn == 1;
        } else {
            return false;
        }
    }
}
