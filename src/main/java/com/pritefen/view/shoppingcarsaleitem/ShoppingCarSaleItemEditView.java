/*
 * Shows the editable list of chosen items inside a parent sale-item dialog, with a footer that
 * tracks how many pieces are still needed and styles the push and buy buttons. dialogShow must run
 * first: it keeps the caller's map and list by reference, builds the list adapter and refreshes
 * the footer. After that, renewal, refresh and clearing all work on those same collections. The
 * adapter reports each change through renewal, and this view repaints the footer before passing
 * the event on to the outer ShoppingCarRefreshStatus. Clearing first asks for confirmation through
 * a NoticeDialogFragment, whose positive answer arrives in onDialogPositiveClick.
 */
package com.pritefen.view.shoppingcarsaleitem;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.protocol.entity.PressEntity;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.ui.dialog.ShoppingCarListEditDialog;
import com.pritefen.ui.dialog.ShoppingCarRefreshStatus;
import com.pritefen.ui.dialog.ShoppingCarSaleItemDialog;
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

public class ShoppingCarSaleItemEditView extends LinearLayout implements ShoppingCarRefreshStatus, NoticeDialogFragment.NoticeDialogListener  {
    TextView tvSelect;
    ImageView ivCar;
    TextView tvRed;
    TextView tvTotal;
    TextView tvDiscount;
    TextView tvSaie;
    TextView tvPush;
    TextView tvBuyss;
    LinearLayout llBtn;
    TextView tvRemind;
    TextView tvClear;
    RelativeLayout ivBack;
    LinearLayout llLine;
    RelativeLayout ivClose;
    RelativeLayout rlHeader;
    ListView listView;
    private ShoppingCarSaleItemDialog mShoppingCarSaleItemDialog;
    /**
     * After dialogShow this is the caller's own map, not a copy, so clearAll empties it for the
     * caller too.
     */
    private HashMap<RespProductSpecifyType.IntgMerchTypeListBean, PressEntity> mIntgMerchTypeList = new HashMap<>();
    /**
     * Also the caller's list after dialogShow; refreshBuyInfo sums each entry's num from it, so it
     * must not be null once dialogShow has run.
     */
    private List<PressEntity> selectItems = new ArrayList<>();
    private RespProductSpecifyType mRespProductSpecifyType;
    private RespProductSpecifyType.ProductSpecifyType mProductSpecifyType;
    private ShoppingCarRefreshStatus mShoppingCarRefreshStatus;
    private Context mContext;
    private ShoppingCarListEditDialog.OnDialogViewClickListener onDialogViewClickListener;
    private RespProductSpecifyType.IntgMerchTypeListBean mIntgMerchTypeListBean;
    private PressEntity mCurrentPressEntity;
    /**
     * Read only in initView, so it must already hold its final value before initView runs.
     */
    private boolean showPurchase = true;

    public ShoppingCarSaleItemEditView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public ShoppingCarSaleItemEditView(Context context, boolean showPurchase) {
        super(context);
        mContext = context;
        // Assigned before initView because initView reads it to hide or show the buy button.
        this.showPurchase = showPurchase;
        initView();
    }

    private void initView(){
        LayoutInflater f=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as parent attaches the layout to it and returns the view
        // itself, so the bind below fills fields from the view's own children.
        ViewGroup v=(ViewGroup)f.inflate(R.layout.dialog_choice_carlist_edit_layout,ShoppingCarSaleItemEditView.this);
        ButterKnife.bind(this, v);
        tvBuyss.setVisibility(showPurchase ? VISIBLE : GONE);
    }

    @Override
    public void renewal(boolean addOrDelete, ShoppingCarListEditAdapter.Entity entity){
        // The footer is repainted from the updated selectItems before the outer listener hears of
        // the change.
        refreshBuyInfo();
        if (mShoppingCarRefreshStatus != null ){
            mShoppingCarRefreshStatus.renewal(addOrDelete, entity);
        }
    }

    @Override
    public void onDialogPositiveClick(String tag) {
        // The tag is not checked, so any positive answer clears; nothing happens if the list is
        // still empty or dialogShow has not run yet.
        if (mShoppingCarListEditAdapter != null && mShoppingCarListEditAdapter.getCount() > 0){
            clearAll();
        }
    }

    @Override
    public void onDialogNegativeClick(String tag) {
    }

    public void dialogShow(RespProductSpecifyType respProductSpecifyType,
                           HashMap<RespProductSpecifyType.IntgMerchTypeListBean, PressEntity> IntgMerchTypeList,
                           List<PressEntity> selectItems,
                           ShoppingCarRefreshStatus ShoppingCarRefreshStatus,
                           ShoppingCarSaleItemDialog parentDialogFragment) {
        this.mRespProductSpecifyType = respProductSpecifyType;
        // No null check here, so a response whose data is null fails later in refreshBuyInfo.
        this.mProductSpecifyType = respProductSpecifyType.data;
        // A null map is replaced by an empty one, but selectItems is stored as given.
        this.mIntgMerchTypeList = IntgMerchTypeList == null ? new HashMap<>() : IntgMerchTypeList;
        this.selectItems = selectItems;
        this.mShoppingCarRefreshStatus = ShoppingCarRefreshStatus;
        this.mShoppingCarSaleItemDialog = parentDialogFragment;
        initData();
    }
    /**
     * Null until the first initData; clearClick and onDialogPositiveClick check for that before
     * using it.
     */
    private ShoppingCarListEditAdapter mShoppingCarListEditAdapter;
    private void initData(){
        // The parent dialog's window decor view is handed to the adapter along with ivCar; the
        // parent must therefore be set and have a window.
        ViewGroup decorView = (ViewGroup) mShoppingCarSaleItemDialog.getWindow().getDecorView();
        tvSelect.setText(YHDXUtils.getFormatResString(R.string.shoppingcar_select_number,
                mIntgMerchTypeList.size()));
        // A new adapter is built on every call, so refresh rebuilds the whole list from the
        // current collections.
        mShoppingCarListEditAdapter = new ShoppingCarListEditAdapter(mContext, selectItems, mIntgMerchTypeList, this, ivCar, decorView);
        listView.setAdapter(mShoppingCarListEditAdapter);
        refreshBuyInfo();
    }

    private void clearAll(){
        // The shared collections are cleared in place first, then the adapter is emptied and
        // reset, and finally the footer and the outer listener are told.
        mIntgMerchTypeListBean = null;
        if(selectItems != null) {
            selectItems.clear();
        }
        if(mIntgMerchTypeList != null) {
            mIntgMerchTypeList.clear();
        }
        mShoppingCarListEditAdapter.update(new ArrayList<>());
        mShoppingCarListEditAdapter.reset();
        refreshBuyInfo();
        if (mShoppingCarRefreshStatus != null ){
            mShoppingCarRefreshStatus.clear();
        }
    }

    public void refresh(){
        initData();
    }


    /**
     * The three interface callbacks below do nothing here; this view's own push and buy buttons
     * call the outer listener directly in onViewClicked.
     */
    @Override
    public void buy() {

    }

    @Override
    public void push() {

    }

    @Override
    public void clear() {

    }

    /**
     * Receives clicks from the five views wired in the binding class; push and buy do nothing when
     * no outer listener is set.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                mShoppingCarSaleItemDialog.dismiss();
                break;
            case R.id.ivBack:
                mShoppingCarSaleItemDialog.toSelect();
                break;
            case R.id.tvClear:
                clearClick();
                break;
            case R.id.tvPush:
                if (mShoppingCarRefreshStatus != null ){
                    mShoppingCarRefreshStatus.push();
                }
                break;
            case R.id.tvBuyss:
                if (mShoppingCarRefreshStatus != null ){
                    mShoppingCarRefreshStatus.buy();
                }
                break;
        }
    }

    public void clearClick(){
        // No confirmation is shown when there is nothing to clear or no adapter exists yet.
        if (mShoppingCarListEditAdapter == null || mShoppingCarListEditAdapter.getCount() == 0 ){
            return;
        }
        // The tag "clear" both keys the fragment lookup and comes back in the dialog callbacks;
        // outCancel is false.
        startMessageDialog("",
                YHDXUtils.getResString(R.string.order_saleitem_dialog_clear),
                YHDXUtils.getResString(R.string.order_saleitem_dialog_clear_pos),
                YHDXUtils.getResString(R.string.common_cancel), "clear", false);
    }

    public void startMessageDialog(Object title, Object message, Object positive, Object negative, String tag,boolean outCancel) {
        try{
            // The cast needs a FragmentActivity context; if it fails, the catch below swallows the
            // exception and no dialog appears.
            FragmentActivity activity = (FragmentActivity) mContext;
            // The lookup by tag prevents a second copy of the same dialog when the button is
            // tapped again while one is open.
            if (activity.getSupportFragmentManager().findFragmentByTag(tag) == null) {
                NoticeDialogFragment dialogFragment = NoticeDialogFragment.newInstance(title, message, positive, negative,
                        tag, this, outCancel);
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state, and executePendingTransactions runs it at once, so the next
                // lookup by tag finds this fragment.
                activity.getSupportFragmentManager().beginTransaction().add(dialogFragment, tag).commitAllowingStateLoss();
                activity.getSupportFragmentManager().executePendingTransactions();
            }
        }catch (Exception e){

        }
    }

    private void refreshBuyInfo() {
        // saleItem is the number of pieces required; count is the total num across selectItems.
        int saleItem = mProductSpecifyType.saleItem;
        int count = 0;
        for (PressEntity press : selectItems) {
            count += press.num;
        }
        if (count > 0) {
            // Example: saleItem 5 with entries of num 2 and 1 gives count 3 and remain 2, so the
            // status text shows 3 and "2" and the buttons look disabled.
            int remain = saleItem - count;
            if (remain > 0) {
                tvSelect.setText(mContext.getString(R.string.order_saleitem_select_status, count, "" + remain));
                setBuyStatus(false);
            } else {
                tvSelect.setText(YHDXUtils.getFormatResString(R.string.shoppingcar_select_number,
                        String.valueOf(count)));
                setBuyStatus(true);
            }
        } else {
            // With nothing selected, the status text shows 0 and the full saleItem as the amount
            // still needed.
            setBuyStatus(false);
            tvSelect.setText(mContext.getString(R.string.order_saleitem_select_status, count, "" + saleItem));
        }
    }

    public void refreshTotal(){
        String total = "0.00";
        String fprice = "0.00";
        // total uses vipPrice for selector, VIP and super VIP users and price for everyone else,
        // while fprice always sums price. Example: price "10.00", vipPrice "8.00" and num 2 give a
        // VIP total of 16.00 and an fprice of 20.00.
        for (Map.Entry<RespProductSpecifyType.IntgMerchTypeListBean, PressEntity> item : mIntgMerchTypeList.entrySet()) {
            RespProductSpecifyType.IntgMerchTypeListBean info = item.getKey();
            int num = item.getValue().num;
            if (BusinessUtils.isSelector() || BusinessUtils.isUsertypeVip() || BusinessUtils.isSuperVip()) {
                total = BigDecimalUtils.add(total, BigDecimalUtils.muls(info.vipPrice, String.valueOf(num)));
            } else {
                total = BigDecimalUtils.add(total, BigDecimalUtils.muls(info.price, String.valueOf(num)));
            }
            fprice = BigDecimalUtils.add(fprice, BigDecimalUtils.muls(info.price, String.valueOf(num)));
        }
        StringUtils.setPriceStyle(tvTotal, total);

        // fprice is shown, struck through, only when compareTo returns 1 against "0"; the strike
        // flag is OR-ed into the existing paint flags.
        if (BigDecimalUtils.compareTo(fprice, "0") == 1) {
            tvDiscount.setText(YHDXUtils.getFormatResString(R.string.price_unit, fprice));
            tvDiscount.getPaint().setFlags(tvDiscount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // Only the text is blanked; the strike-through flag set earlier stays on the paint.
            tvDiscount.setText("");
        }
    }


    //设置按钮样式
    public void setBuyStatus(boolean isEnabled){
        // Changes colours and backgrounds only; both buttons stay clickable either way, because
        // onViewClicked does not check this state.
        if (isEnabled){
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

    public void setOnDialogViewClickListener(ShoppingCarListEditDialog.OnDialogViewClickListener onDialogViewClickListener) {
        this.onDialogViewClickListener = onDialogViewClickListener;
    }

    public interface OnDialogViewClickListener {
        void onDialogViewClick(View view);
    }

}
