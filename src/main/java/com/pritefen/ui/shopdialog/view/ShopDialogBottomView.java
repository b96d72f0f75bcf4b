/*
 * Drives the bottom buttons of the spec-selection dialog. It inflates a shared bar (llBar) holding
 * add-to-cart and buy-now, plus single buttons for cart, buy and a no-stock label, and shows, dims
 * or hides them by a ShopDialogType state. initMultStatus or refreshDialogButton sets the base
 * state. The UpdateShopItem callbacks then feed the pressed tags, the current item and the item
 * list, which flip that state between its NORMAL and NO forms. The methods share state through
 * fields, so isMultStatus, mSpecify and shopDialogType should be set before updates arrive. Clicks
 * pass the checks in onClick before reaching OnAddCartOrBuyRightNowClickListener.
 */
package com.pritefen.ui.shopdialog.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.common.event.msg.SelectedMerchTypeMsg;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.js.EnumDigest;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.ui.shopdialog.ShopFilterUtils;
import com.pritefen.ui.shopdialog.bean.PressCurrentEntity;
import com.pritefen.ui.shopdialog.callback.UpdateShopItem;

import java.util.List;

/**
 * 作用：显示弹出列表的dialog底部 按钮
 */
public class ShopDialogBottomView extends RelativeLayout implements UpdateShopItem, View.OnClickListener{

    private Context mContext;
    /**
     * True selects the multi-spec path in every update method, and in onClick it blocks both
     * actions until isSelectedStatus holds.
     */
    private boolean isMultStatus;
    /**
     * Written only by updateSelectedItem; it stays false until that method sees as many pressed
     * tags as size-map entries.
     */
    private boolean isSelectedStatus;//是否已经选中规格
    /**
     * Item the buttons reflect: its selectedNum and sold-out fields decide dimming and the
     * no-stock label, and it travels with SelectedMerchTypeMsg.
     */
    public RespProductSpecifyType.IntgMerchTypeListBean currentMerch;
    /**
     * Last list given to updateIntgList; while null, both change-status methods return early.
     */
    public List<RespProductSpecifyType.IntgMerchTypeListBean> mIntgList;
    /**
     * Product spec data handed to ShopFilterUtils for the VIP and single-satisfy checks; it is
     * null until setSpecify runs.
     */
    private RespProductSpecifyType.ProductSpecifyType mSpecify;
    private int typeNow;
    /**
     * Current button state. It is null until initMultStatus runs, and each promote or demote step
     * below overwrites it.
     */
    ShopDialogType shopDialogType;

    /**
     * Shared-bar buttons inside llBar, filled by ButterKnife.bind in initView.
     */
    @BindView(R.id.tv_go_to_cart)
    TextView tvGoToCart;
    @BindView(R.id.tv_buy_right_now)
    TextView tvBuyRightNow;
    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.rl_single)
    RelativeLayout rlSingle;

    /**
     * Single-button variants, used by the SINGLE_ states and the sold-out state.
     */
    @BindView(R.id.tv_single_add_cart)
    TextView tvSingleAddCart;
    @BindView(R.id.tv_single_buy_right_now)
    TextView tvSingleBuyRightNow;
    @BindView(R.id.tv_single_no_inventory)
    TextView tvSingleNoInventory;

    /**
     * 当前显示的底部条目的类型 枚举
     * {@link ShopDialogType#DIGEST}
     */
    public static enum ShopDialogType{
        /**
         * Constants come in NORMAL and NO pairs for the same layout. The ordinal is the integer
         * key callers pass, so reordering the constants changes what each key means; for example,
         * key 2 is SINGLE_CAR_NORMAL.
         */
        BOTH_CAR_RIGHTNOW_NORMAL,//两者都有
        BOTH_CAR_RIGHTNOW_NO,
        SINGLE_CAR_NORMAL,
        SINGLE_RIGHTNOW_NORMAL,
        SINGLE_CAR_NO,
        SINGLE_RIGHTNOW_NO,
        /**
         * initMultStatus has no case for this value, so selecting it leaves every view as it was.
         */
        INVENTORY_NO_AVALIABLE,
        ALREADY_SOLD_OUT;

        /**
         * Keys each constant by its ordinal, so DIGEST.from(n) in initMultStatus turns an integer
         * key back into its constant.
         */
        public static EnumDigest<ShopDialogType,Integer> DIGEST=new EnumDigest<ShopDialogType, Integer>(values(),null){
            @Override
            protected Integer getKey(ShopDialogType shopDialogType) {
                return shopDialogType.ordinal();
            }
        };
    }

    public ShopDialogBottomView(Context context) {
        this(context, null);
    }

    public ShopDialogBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the layout is inflated and listeners are attached
     * whether the view is built in code or from XML.
     */
    public ShopDialogBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {

        // Inflating with this as root attaches the layout to the view. bind must follow inflate,
        // because the bound fields stay null until then and initListener needs them.
        LayoutInflater mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.shop_dialog_bottom_view, this);
        ButterKnife.bind(this, view);
        initListener();
    }

    public void setMultStatus(boolean multStatus) {
        isMultStatus = multStatus;
    }

    public void setSpecify(RespProductSpecifyType.ProductSpecifyType specify) {
        mSpecify = specify;
    }


    /**
     * Stores the item without refreshing any view; updateItem is the variant that also refreshes
     * the no-stock label.
     */
    public void setDefaultItem(RespProductSpecifyType.IntgMerchTypeListBean defaultItem) {
        currentMerch = defaultItem;
    }


    /**
     * All five buttons share this view's onClick, which tells them apart by id.
     */
    private void initListener() {
        tvGoToCart.setOnClickListener(this);
        tvBuyRightNow.setOnClickListener(this);
        tvSingleAddCart.setOnClickListener(this);
        tvSingleBuyRightNow.setOnClickListener(this);
        tvSingleNoInventory.setOnClickListener(this);
    }

    /**
     * 底部很多按钮监听
     * @param v
     */
    @Override
    public void onClick(View v) {

        // Without a listener every click is ignored, including the checks and toasts below.
        if (onAddCartOrBuyRightNowClickListener == null) {
            return;
        }
        // The VIP check runs first and blocks every button, the no-stock label included; in
        // multi-spec mode an incomplete selection is stopped with a toast. Buttons dimmed by a NO
        // state stay clickable, so these checks are the only click gates.
        if (ShopFilterUtils.isVipProduct(mSpecify)) {
            ToastUtils.showToast("您已享受过精选商品，看看别的吧");
            return;
        } else if (isMultStatus) {
            if (!isSelectedStatus) {
                ToastUtils.showToast("请选择商品规格");
                return;
            }
        }

        // The shared-bar and single variant of each action reach the same callback; the clicked
        // view is passed on so the listener can tell them apart.
        switch (v.getId()) {
            case R.id.tv_buy_right_now:
                onAddCartOrBuyRightNowClickListener.onBuyRightNowClickListener(v);
                break;
            case R.id.tv_single_buy_right_now:
                onAddCartOrBuyRightNowClickListener.onBuyRightNowClickListener(v);
                break;
            case R.id.tv_go_to_cart:
                onAddCartOrBuyRightNowClickListener.onAddCartClickListener(v);
                break;
            case R.id.tv_single_add_cart:
                onAddCartOrBuyRightNowClickListener.onAddCartClickListener(v);
                break;
            // The no-stock label is clickable, but a click on it does nothing here.
            case R.id.tv_single_no_inventory:
                break;
            default:
                if (ShopFilterUtils.isVipProduct(mSpecify)) {
                    ToastUtils.showToast("您已享受过精选商品，看看别的吧");
                    break;
                }
                ToastUtils.showToast("请选择商品规格");
                break;
        }
    }

    /**
     * Applies the state for the key directly: it shows or hides each view and sets alpha 1 for
     * active or 0.5 for dimmed. NO states dim rather than hide. BOTH_CAR_RIGHTNOW_NO and
     * SINGLE_CAR_NO brighten the cart button again once a selection with quantity exists.
     */
    public void initMultStatus(int shopDialogTypeKey, boolean flag) {

        shopDialogType = ShopDialogType.DIGEST.from(shopDialogTypeKey);
        // Both fields are set before the switch, so later calls that read shopDialogType see this
        // key's state.
        typeNow = shopDialogTypeKey;
        switch (shopDialogType) {
            case BOTH_CAR_RIGHTNOW_NORMAL: // 购物车 与 立即购买都可
                llBar.setVisibility(View.VISIBLE);
                llBar.setAlpha(1f);
                tvGoToCart.setAlpha(1f);
                tvBuyRightNow.setAlpha(1f);
                tvSingleAddCart.setVisibility(View.GONE);
                tvSingleBuyRightNow.setVisibility(View.GONE);
                tvSingleNoInventory.setVisibility(View.GONE);
                tvBuyRightNow.setClickable(true);
                tvGoToCart.setClickable(true);
                break;
            case BOTH_CAR_RIGHTNOW_NO: // 购物车 与 立即购买都不可
                llBar.setVisibility(View.VISIBLE);
                llBar.setAlpha(0.5f);
                tvGoToCart.setAlpha(0.5f);
                tvBuyRightNow.setAlpha(0.5f);
                tvSingleAddCart.setVisibility(View.GONE);
                tvSingleBuyRightNow.setVisibility(View.GONE);
                tvSingleNoInventory.setVisibility(View.GONE);
                tvBuyRightNow.setClickable(true);
                tvGoToCart.setClickable(true);
                // In multi mode the cart button is brightened only when there is a quantity and a
                // full selection, while buy-now stays dimmed. In single mode the test is only that
                // ShopFilterUtils finds a selected item in mIntgList.
                if (isMultStatus) {
                    if (currentMerch != null ) {
                        if(currentMerch.selectedNum > 0 && isSelectedStatus) {
                            llBar.setVisibility(View.VISIBLE);
                            llBar.setAlpha(1f);
                            tvGoToCart.setAlpha(1f);
                            tvBuyRightNow.setAlpha(0.5f);
                            tvSingleAddCart.setVisibility(View.GONE);
                            tvSingleBuyRightNow.setVisibility(View.GONE);
                            tvSingleNoInventory.setVisibility(View.GONE);
                        }
                    }
                } else if(mIntgList != null && ShopFilterUtils.isSelectedItem(mIntgList)){
                        llBar.setVisibility(View.VISIBLE);
                        llBar.setAlpha(1f);
                        tvGoToCart.setAlpha(1f);
                        tvBuyRightNow.setAlpha(0.5f);
                        tvSingleAddCart.setVisibility(View.GONE);
                        tvSingleBuyRightNow.setVisibility(View.GONE);
                        tvSingleNoInventory.setVisibility(View.GONE);
                }
                break;
            case SINGLE_CAR_NORMAL://购物车可以添加
                tvSingleAddCart.setVisibility(View.VISIBLE);
                tvSingleAddCart.setAlpha(1f);
                tvSingleAddCart.setClickable(true);
                llBar.setVisibility(View.GONE);
                tvSingleBuyRightNow.setVisibility(View.GONE);
                tvSingleNoInventory.setVisibility(View.GONE);
                break;
            case SINGLE_RIGHTNOW_NORMAL:
                tvSingleBuyRightNow.setVisibility(View.VISIBLE);
                tvSingleBuyRightNow.setAlpha(1f);
                tvSingleBuyRightNow.setClickable(true);
                llBar.setVisibility(View.GONE);
                tvSingleAddCart.setVisibility(View.GONE);
                tvSingleNoInventory.setVisibility(View.GONE);
                break;
            case SINGLE_CAR_NO:
                tvSingleAddCart.setVisibility(View.VISIBLE);
                tvSingleAddCart.setAlpha(0.5f);
                tvSingleAddCart.setClickable(true);
                llBar.setVisibility(View.GONE);
                tvSingleBuyRightNow.setVisibility(View.GONE);
                tvSingleNoInventory.setVisibility(View.GONE);
                // Example: selectedNum 1 in single mode, or in multi mode with a full selection,
                // gives alpha 1; in multi mode with an incomplete selection it stays 0.5.
                if (currentMerch != null && currentMerch.selectedNum > 0) {
                    if (isMultStatus && !isSelectedStatus) {
                        tvSingleAddCart.setAlpha(0.5f);
                    } else {
                        tvSingleAddCart.setAlpha(1f);
                    }
                }
                break;
            case SINGLE_RIGHTNOW_NO:
                llBar.setVisibility(View.GONE);
                tvSingleBuyRightNow.setVisibility(View.VISIBLE);
                tvSingleBuyRightNow.setAlpha(0.5f);
                tvSingleBuyRightNow.setClickable(true);
                llBar.setVisibility(View.GONE);
                tvSingleAddCart.setVisibility(View.GONE);
                tvSingleNoInventory.setVisibility(View.GONE);
                break;
            // Only the label is shown and relabelled; the other views keep whatever the previous
            // state left, and the case falls through to default's break.
            case ALREADY_SOLD_OUT:
                tvSingleNoInventory.setVisibility(View.VISIBLE);
                tvSingleNoInventory.setText("已抢光");
            default:
                break;
        }
    }

    @Override
    public void updateItem(RespProductSpecifyType.IntgMerchTypeListBean defaultItem) {
        // In multi mode only the no-stock label is refreshed; button alpha waits for the next
        // updateIntgList or updateSelectedItem.
        currentMerch = defaultItem;
        if (isMultStatus) {
            setMultChangeItemStatus(currentMerch, mSpecify);
        }
    }

    @Override
    public void updateIntgList(List<RespProductSpecifyType.IntgMerchTypeListBean> intgList) {
        // Stored before either path runs, because initMultStatus reads mIntgList in the
        // BOTH_CAR_RIGHTNOW_NO case.
        mIntgList = intgList;
        if (isMultStatus) {
            setMultChangeStatus(mIntgList);
            // Published after the states are recomputed; it carries whatever currentMerch was last
            // set by setDefaultItem or updateItem.
            new SelectedMerchTypeMsg(currentMerch, intgList).publish();
        } else {
            setSingleChangeStatus(mIntgList);
        }
    }

    @Override
    public void updateSelectedItem(List<PressCurrentEntity> pressCurrentEntities, List<RespProductSpecifyType.SizeMapInfoBean> mSizeMapList) {
        // A full selection means one pressed entry per size-map entry. With two size-map entries,
        // one pressed gives false and two give true; a null list also gives false.
        if (pressCurrentEntities != null && mSizeMapList != null) {
            if (pressCurrentEntities.size() == mSizeMapList.size()) {
                isSelectedStatus = true;
            } else {
                isSelectedStatus = false;
            }
        } else {
            isSelectedStatus = false;
        }
        // Only multi mode re-evaluates here, since single mode never reads isSelectedStatus.
        if (isMultStatus) {
            setMultChangeStatus(mIntgList);
        }
    }

    /**
     * Shows 暂无库存 when soldout reads 1, otherwise 已抢光 when promote_info.status is 6, otherwise
     * hides the label; sold-out wins when both hold. String.valueOf lets the compare work whatever
     * type soldout has. A null item leaves the label unchanged.
     */
    public void setMultChangeItemStatus(RespProductSpecifyType.IntgMerchTypeListBean defaultItem, RespProductSpecifyType.ProductSpecifyType specify) {
        if (defaultItem == null) {
            return;
        }
        if (TextUtils.equals(String.valueOf(defaultItem.soldout), "1")) {
            tvSingleNoInventory.setVisibility(VISIBLE);
            tvSingleNoInventory.setText("暂无库存");
        } else if (defaultItem.promote_info != null && defaultItem.promote_info.status == 6) {
            tvSingleNoInventory.setVisibility(VISIBLE);
            tvSingleNoInventory.setText("已抢光"); }
        else {
            tvSingleNoInventory.setVisibility(GONE);
        }
    }

    /**
     * 改变view的样子
     * @param intgList
     */
    private void setSingleChangeStatus(List<RespProductSpecifyType.IntgMerchTypeListBean> intgList) {
        if (intgList == null) {
            return;
        }
        // Returns before any state change when no base state has been applied yet.
        if (shopDialogType == null) {
            return;
        }
        // When ShopFilterUtils reports the single product satisfied and an item selected, each NO
        // state is promoted to its NORMAL pair; otherwise each NORMAL state is demoted. The layout
        // family never changes, only its NORMAL or NO form.
        if (ShopFilterUtils.isSingleSatisfy(mSpecify) && ShopFilterUtils.isSelectedItem(intgList)) {
            switch (shopDialogType) {
                case BOTH_CAR_RIGHTNOW_NO:
                    initMultStatus(ShopDialogType.BOTH_CAR_RIGHTNOW_NORMAL.ordinal(), false);
                    break;
                case SINGLE_CAR_NO:
                    initMultStatus(ShopDialogType.SINGLE_CAR_NORMAL.ordinal(), false);
                    break;
                case SINGLE_RIGHTNOW_NO:
                    initMultStatus(ShopDialogType.SINGLE_RIGHTNOW_NORMAL.ordinal(), false);
                    break;
                case ALREADY_SOLD_OUT:
                    initMultStatus(ShopDialogType.ALREADY_SOLD_OUT.ordinal(), false);
                default:
                    break;
            }
        } else {
            switch (shopDialogType) {
                case BOTH_CAR_RIGHTNOW_NORMAL:
                    initMultStatus(ShopDialogType.BOTH_CAR_RIGHTNOW_NO.ordinal(), false);
                    break;
                case SINGLE_CAR_NORMAL:
                    initMultStatus(ShopDialogType.SINGLE_CAR_NO.ordinal(), false);
                    break;
                case SINGLE_RIGHTNOW_NORMAL:
                    initMultStatus(ShopDialogType.SINGLE_RIGHTNOW_NO.ordinal(), false);
                    break;
                case ALREADY_SOLD_OUT:
                    initMultStatus(ShopDialogType.ALREADY_SOLD_OUT.ordinal(), false);
                default:
                    break;
            }
        }
        // initMultStatus has already replaced shopDialogType, so this line applies the new state
        // once more, or the unchanged state when no case matched. Example: SINGLE_CAR_NO with a
        // selection becomes SINGLE_CAR_NORMAL, key 2, and is then applied again.
        initMultStatus(shopDialogType.ordinal(), false);
    }

    /**
     * 单独改变 局部view的状态
     * @param intgList
     */
    private void setMultChangeStatus(List<RespProductSpecifyType.IntgMerchTypeListBean> intgList) {
        if (intgList == null) {
            return;
        }
        // All four must hold: a selected item in the list, a current item, a quantity above zero
        // and a full tag selection. Example: complete tags with selectedNum 0 give false and
        // demote the state. shopDialogType must already be set, since the switch below has no null
        // check and would throw NullPointerException.
        boolean flag = ShopFilterUtils.isSelectedItem(intgList) && currentMerch != null && currentMerch.selectedNum > 0 && isSelectedStatus;
        if (flag) {
            switch (shopDialogType) {
                case BOTH_CAR_RIGHTNOW_NO:
                    initMultStatus(ShopDialogType.BOTH_CAR_RIGHTNOW_NORMAL.ordinal(), false);
                    break;
                case SINGLE_CAR_NO:
                    initMultStatus(ShopDialogType.SINGLE_CAR_NORMAL.ordinal(), false);
                    break;
                case SINGLE_RIGHTNOW_NO:
                    initMultStatus(ShopDialogType.SINGLE_RIGHTNOW_NORMAL.ordinal(), false);
                    break;
                case ALREADY_SOLD_OUT:
                    initMultStatus(ShopDialogType.ALREADY_SOLD_OUT.ordinal(), false);
                    break;
                default:
                    break;
            }
        } else {
            switch (shopDialogType) {
                case BOTH_CAR_RIGHTNOW_NORMAL:
                    initMultStatus(ShopDialogType.BOTH_CAR_RIGHTNOW_NO.ordinal(), false);
                    break;
                case SINGLE_CAR_NORMAL:
                    initMultStatus(ShopDialogType.SINGLE_CAR_NO.ordinal(), false);
                    break;
                case SINGLE_RIGHTNOW_NORMAL:
                    initMultStatus(ShopDialogType.SINGLE_RIGHTNOW_NO.ordinal(), false);
                    break;
                case ALREADY_SOLD_OUT:
                    initMultStatus(ShopDialogType.ALREADY_SOLD_OUT.ordinal(), false);
                    break;
                default:
                    break;
            }
        }
        // Runs last so the no-stock label reflects currentMerch after initMultStatus may have
        // hidden it.
        setMultChangeItemStatus(currentMerch, mSpecify);
    }

    /**
     * Resets to the base state for the key, then lets the current selection promote or demote it.
     * Example: key 1 (BOTH_CAR_RIGHTNOW_NO) in single mode with a satisfied selection ends as
     * BOTH_CAR_RIGHTNOW_NORMAL.
     */
    public void refreshDialogButton(int shopDialogTypeKey) {
        initMultStatus(shopDialogTypeKey, false);
        if (isMultStatus) {
            setMultChangeStatus(mIntgList);
            setMultChangeItemStatus(currentMerch, mSpecify);
        } else {
            setSingleChangeStatus(mIntgList);
        }
    }


    /**
     * Receives the cart and buy clicks that pass onClick's checks; while it is null, onClick
     * ignores every click.
     */
    public OnAddCartOrBuyRightNowClickListener onAddCartOrBuyRightNowClickListener;

    public void setOnAddCartOrBuyRightNowClickListener(OnAddCartOrBuyRightNowClickListener onAddCartOrBuyRightNowClickListener) {
        this.onAddCartOrBuyRightNowClickListener = onAddCartOrBuyRightNowClickListener;
    }

    public interface OnAddCartOrBuyRightNowClickListener{
        void onAddCartClickListener(View v);

        void onBuyRightNowClickListener(View v);
    }
}
