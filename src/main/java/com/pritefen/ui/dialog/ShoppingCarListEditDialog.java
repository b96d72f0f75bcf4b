/*
 * Shows a bottom sheet dialog that lists the product specifications a user has selected for
 * editing, with a quantity count, price totals and push and buy buttons. dialogShow stores the
 * caller's product data, selected-spec map and selected item list, then shows the dialog, which
 * inflates the layout and binds the views in onCreate. It then sizes the window and builds the
 * list adapter, handing it this dialog as its ShoppingCarRefreshStatus. renewal recounts
 * quantities and forwards the change to the caller, while the clear button opens a confirmation
 * NoticeDialogFragment whose positive answer empties both collections.
 */
package com.pritefen.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.protocol.entity.PressEntity;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.ui.dialog.adapter.ShoppingCarListEditAdapter;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.NoticeDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑
 */
public class ShoppingCarListEditDialog extends Dialog implements ShoppingCarRefreshStatus, NoticeDialogFragment.NoticeDialogListener {

    public interface RefreshStatus {
    }
    /**
     * View fields are package-private because the binding class in the same package assigns them;
     * they stay null until onCreate binds them.
     */
    RelativeLayout ivClose;
    RelativeLayout ivBack;
    TextView tvSelect;
    TextView tvClear;
    ImageView ivCar;
    TextView tvRed;
    TextView tvTotal;
    TextView tvDiscount;
    TextView tvSaie;
    TextView tvPush;
    TextView tvBuyss;
    LinearLayout llBtn;
    TextView tvRemind;
    LinearLayout llLine;
    RelativeLayout rlHeader;
    ListView listView;
    private Context context;
    private RespProductSpecifyType mRespProductSpecifyType;
    private RespProductSpecifyType.ProductSpecifyType mProductSpecifyType;
    private RespProductSpecifyType.IntgMerchTypeListBean mIntgMerchTypeListBean;
    private PressEntity mCurrentPressEntity;
    private OnDialogViewClickListener onDialogViewClickListener;
    private ShoppingCarRefreshStatus mShoppingCarRefreshStatus;
    /**
     * Maps each selected specification to the entry holding its chosen quantity; refreshTotal sums
     * price times quantity over this map.
     */
    private HashMap<RespProductSpecifyType.IntgMerchTypeListBean, PressEntity> mIntgMerchTypeList = new HashMap<>();
    private ShoppingCarListEditAdapter mShoppingCarListEditAdapter;
    /**
     * Entries whose num values refreshBuyInfo adds up to decide the button state and the count
     * text.
     */
    private List<PressEntity> selectItems = new ArrayList<>();

    public ShoppingCarListEditDialog(Context context) {
        // Falls back to the CustomDialogStyle theme.
        this(context, R.style.CustomDialogStyle);
    }

    public ShoppingCarListEditDialog(Context context, int resStyle) {
        super(context, resStyle);
        // Kept because startMessageDialog casts it to FragmentActivity to reach the fragment
        // manager.
        this.context = context;
    }

    public void setOnDialogViewClickListener(OnDialogViewClickListener onDialogViewClickListener) {
        this.onDialogViewClickListener = onDialogViewClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choice_carlist_edit_layout);
        // Binding must follow setContentView, because the lookup searches the decor view and
        // throws for any id that has not been inflated yet.
        ButterKnife.bind(this);
    }

    /**
     * respProductSpecifyType and its data must be non-null, since refreshBuyInfo reads
     * data.saleItem. The map and list are stored as references, and the same objects are passed to
     * the adapter.
     */
    public void dialogShow(RespProductSpecifyType respProductSpecifyType, HashMap<RespProductSpecifyType.IntgMerchTypeListBean, PressEntity> obj, List<PressEntity> items, ShoppingCarRefreshStatus refreshInterface) {
        this.mRespProductSpecifyType = respProductSpecifyType; //所有数据
        this.mProductSpecifyType = respProductSpecifyType.data; //商品属性
        this.mIntgMerchTypeList = obj; //商品属性
        this.selectItems = items;//编辑选中
        this.mShoppingCarRefreshStatus = refreshInterface;
        // show() must come first: on the first show it runs onCreate, which binds the views that
        // initData writes to.
        show();
        setDialogWindowAttr();
        initData();
    }

    //初始化
    private void initData() {
        ViewGroup viewGroup = (ViewGroup) this.getWindow().getDecorView();
        // This shows the number of map entries, but refreshBuyInfo at the end of this method
        // replaces the text with the summed quantities.
        tvSelect.setText(YHDXUtils.getFormatResString(R.string.shoppingcar_select_number, mIntgMerchTypeList.size()));
        mShoppingCarListEditAdapter = new ShoppingCarListEditAdapter(context, selectItems, mIntgMerchTypeList, this, ivCar, viewGroup);
        listView.setAdapter(mShoppingCarListEditAdapter);
        refreshBuyInfo();
    }

    /**
     * Shows the dialog again without new data, so the adapter and collections from the last full
     * dialogShow stay in place.
     */
    public void dialogShow() {
        show();
        setDialogWindowAttr();
    }

    @Override
    public void renewal(boolean isClear, ShoppingCarListEditAdapter.Entity entity) {
        // Recounts first so this dialog's buttons are current before the caller reacts to the same
        // change.
        refreshBuyInfo();
        if (mShoppingCarRefreshStatus != null) {
            mShoppingCarRefreshStatus.renewal(isClear, entity);
        }
    }

    /**
     * New empty collections replace the fields instead of clearing the existing ones, so clearAll
     * itself does not modify the objects passed into dialogShow; the adapter is emptied separately
     * through update and reset. refreshBuyInfo then counts 0 and greys out the buttons.
     */
    private void clearAll() {
        mIntgMerchTypeListBean = null;
        selectItems = new ArrayList<>();
        mIntgMerchTypeList = new HashMap<>();
        mShoppingCarListEditAdapter.update(new ArrayList<>());
        mShoppingCarListEditAdapter.reset();
        refreshBuyInfo();
        if (mShoppingCarRefreshStatus != null) {
            mShoppingCarRefreshStatus.clear();
        }
    }

    @Override
    public void buy() {
    }

    @Override
    public void clear() {

    }

    @Override
    public void push() {

    }

    /**
     * Pins the window to the bottom edge at full width and 550 dp tall, converted to pixels by
     * dip2px; nothing changes if there is no window.
     */
    public void setDialogWindowAttr() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = YHDXUtils.dip2px(550);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(lp);
    }

    /**
     * ivClose and ivBack both just dismiss; push and buy are forwarded to the caller's interface
     * and do nothing when none was given. Any other id is ignored.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.ivBack:
                dismiss();
                break;
            case R.id.tvClear:
                clearClick();
                break;
            case R.id.tvPush:
                if (mShoppingCarRefreshStatus != null) {
                    mShoppingCarRefreshStatus.push();
                }
                break;
            case R.id.tvBuyss:
                if (mShoppingCarRefreshStatus != null) {
                    mShoppingCarRefreshStatus.buy();
                }
                break;
        }
    }

    @Override
    public void onDialogPositiveClick(String tag) {
        // Runs for any tag; in this class only the clear confirmation, tagged "clear", is shown
        // with this dialog as its listener.
        clearAll();
    }

    @Override
    public void onDialogNegativeClick(String tag) {

    }

    public void clearClick() {
        // Arguments are positional: an empty title, the clear message in the negativeText slot,
        // the confirm label as positiveText and the cancel label as neutralText, with outside set
        // to false.
        startMessageDialog("", YHDXUtils.getResString(R.string.order_saleitem_dialog_clear),
                YHDXUtils.getResString(R.string.order_saleitem_dialog_clear_pos),
                YHDXUtils.getResString(R.string.common_cancel),
                "clear", false);
    }

    public void startMessageDialog(Object title, Object negativeText, Object positiveText, Object neutralText, String tag, boolean outside) {
        try {
            // The cast throws ClassCastException when the dialog was built with a context that is
            // not a FragmentActivity; that and any other exception is caught below and no
            // confirmation is shown.
            FragmentActivity activity = (FragmentActivity) context;
            // A new NoticeDialogFragment is added only when no fragment with this tag is present
            // yet, so repeated taps do not stack confirmations.
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().findFragmentByTag(tag) == null ? activity.getSupportFragmentManager().beginTransaction().add(NoticeDialogFragment.newInstance(title, negativeText, positiveText, neutralText, tag, this, outside), tag) : null;
            if (fragmentTransaction != null) {
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state, and executePendingTransactions applies it at once so the tag
                // check finds it on the next tap.
                fragmentTransaction.commitAllowingStateLoss();
                activity.getSupportFragmentManager().executePendingTransactions();
            }
        } catch (Exception ex) {
        }
    }


    /**
     * Sums num over selectItems and compares the sum with data.saleItem. The buy state turns on
     * only when the sum is positive and not below saleItem. With saleItem 3, a sum of 2 gives 3 -
     * 2 = 1 > 0 and stays off, while a sum of 3 or 5 turns it on; a sum of 0 is always off.
     */
    private void refreshBuyInfo() {
        int selectTotal = 0;
        for (PressEntity pressEntity : selectItems) {
            selectTotal += pressEntity.num;
        }
        int saleTotal = mProductSpecifyType.saleItem;
        if (selectTotal > 0) {
            if (saleTotal - selectTotal > 0) {
                setBuyStatus(false);
            } else {
                setBuyStatus(true);
            }
        } else {
            setBuyStatus(false);
        }
        tvSelect.setText(YHDXUtils.getFormatResString(R.string.shoppingcar_select_number, String.valueOf(selectTotal)));
    }

    /**
     * Adds price times quantity for each map entry with string-based BigDecimal helpers, starting
     * from "0.00". The first total uses vipPrice when any of the three BusinessUtils checks holds
     * and price otherwise; the second always uses price. Example: one entry with price 10.00,
     * vipPrice 8.00 and num 2 gives 16.00 and 20.00 for a VIP user, and 20.00 and 20.00 otherwise.
     */
    public void refreshTotal() {
        String totalPriceVip = "0.00";
        String totalPrice = "0.00";
        for (Map.Entry<RespProductSpecifyType.IntgMerchTypeListBean, PressEntity> entry : mIntgMerchTypeList.entrySet()) {
            RespProductSpecifyType.IntgMerchTypeListBean _obj = entry.getKey();
            int select = entry.getValue().num;
            if (BusinessUtils.isSelector() || BusinessUtils.isUsertypeVip() || BusinessUtils.isSuperVip()) {
                totalPriceVip = BigDecimalUtils.add(totalPriceVip, BigDecimalUtils.muls(_obj.vipPrice, String.valueOf(select)));
            } else {
                totalPriceVip = BigDecimalUtils.add(totalPriceVip, BigDecimalUtils.muls(_obj.price, String.valueOf(select)));
            }
            totalPrice = BigDecimalUtils.add(totalPrice, BigDecimalUtils.muls(_obj.price, String.valueOf(select)));
        }
        StringUtils.setPriceStyle(tvTotal, totalPriceVip);
        // compareTo returning 1 means the regular total is above zero, and only then is it shown
        // with a strike-through; a zero total leaves the text empty.
        if (BigDecimalUtils.compareTo(totalPrice, "0") == 1) {
            tvDiscount.setText(YHDXUtils.getFormatResString(R.string.price_unit, totalPrice));
            tvDiscount.getPaint().setFlags(tvDiscount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        } else {
            tvDiscount.setText("");
        }
    }

    /**
     * Only the colours change; both buttons stay clickable in either state, and onViewClicked
     * forwards push and buy regardless.
     */
    public void setBuyStatus(boolean isBuy) {
        if (isBuy) {
            tvPush.setBackgroundColor(ResourcesUtil.getResourcesColor(R.color.color_343434));
            tvPush.setTextColor(ResourcesUtil.getResourcesColor(R.color.white));
            tvBuyss.setBackgroundResource(R.drawable.buy_style_bg);
            tvBuyss.setTextColor(ResourcesUtil.getResourcesColor(R.color.black));
        } else {
            tvPush.setBackgroundColor(ResourcesUtil.getResourcesColor(R.color.color_999999));
            tvPush.setTextColor(ResourcesUtil.getResourcesColor(R.color.white));
            tvBuyss.setBackgroundColor(ResourcesUtil.getResourcesColor(R.color.color_d8d8d8));
            tvBuyss.setTextColor(ResourcesUtil.getResourcesColor(R.color.white));
        }
    }

    public interface OnDialogViewClickListener {
        void onDialogViewClick(View view);
    }
}
