/*
 * Stacks a ProductDetailTopBanner and three text rows built in code, and fills them from a
 * Product. The delivery row stays in step with LocationMsg events. The subscriber is registered
 * when the view is created, so both the initial city from LocationEngine and every later published
 * city go through showCity; unsubscribe must be called when the screen ends. Picking a region in
 * the dialog publishes a LocationMsg, which loops back through the same subscriber to update the
 * row.
 */
package com.pritefen.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.LocationMsg;
import com.pritefen.engine.LocationEngine;
import com.pritefen.protocol.entity.CityEntity;
import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.resp.RespPCDEntity;
import com.pritefen.ui.dialog.ProductSelectRegionDialog;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.productdetailview.ProductDetailTopBanner;

/**
 * Top of the product detail: the pictures, title, price, and the delivery city, which follows the
 * chosen city and leads to the region picker.
 */
public class ProductDetailTopView extends LinearLayout {

    /**
     * Callback for taps on the delivery row.
     */
    public interface OnProductGotoClick {
        void onClick(View view);
    }

    private final ProductDetailTopBanner mBanner;
    private final TextView mTitle;
    private final TextView mPrice;
    private final TextView mDelivery;
    /**
     * Created on first use and reused afterwards, so its listener is set only once.
     */
    private ProductSelectRegionDialog mRegionDialog;

    /**
     * Subscribed during field initialisation, before the constructor body runs, and stays
     * registered until unsubscribe.
     */
    private final EventHub.Subscriber<LocationMsg> mLocationMsg = new EventHub.Subscriber<LocationMsg>() {
        @Override
        public void onPublish(LocationMsg msg) {
            showCity(msg.cityEntity);
        }
    }.subsribe();

    public ProductDetailTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mBanner = new ProductDetailTopBanner(context);
        addView(mBanner);
        // 15dp side padding, with half that above and below each row.
        int padding = YHDXUtils.dip2px(15);
        mTitle = text(16, "#333333", padding);
        mPrice = text(18, "#991F5C", padding);
        mDelivery = text(13, "#666666", padding);
        // Shows the city known now; later changes arrive through the subscriber.
        showCity(LocationEngine.getInstante().getCity());
    }

    /**
     * Adds a row with the given sp size and colour; the order of calls sets the row order under
     * the banner.
     */
    private TextView text(int sp, String color, int padding) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor(color));
        view.setPadding(padding, padding / 2, padding, padding / 2);
        addView(view);
        return view;
    }

    private void showCity(CityEntity city) {
        // A null city or name leaves the name blank, giving "配送至： >".
        mDelivery.setText("配送至：" + (city == null || city.getName() == null ? "" : city.getName()) + " >");
    }

    /**
     * Expects a non-null product. The member-price part is added only when vipPrice is non-empty;
     * for example, price 99 and vipPrice 89 read "¥99  会员价 ¥89".
     */
    public void setData(Product product) {
        mBanner.setData(product);
        mTitle.setText(product.title);
        mPrice.setText("¥" + product.price + (TextUtils.isEmpty(product.vipPrice) ? "" : "  会员价 ¥" + product.vipPrice));
    }

    /**
     * The listener runs on each tap of the delivery row; the host decides whether to open the
     * region picker.
     */
    public void setOnProductGotoListner(final OnProductGotoClick listener) {
        mDelivery.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }

    /**
     * Opens the region picker; the region picked becomes the city for locating and delivery.
     */
    public void ShowDeliveryDialogShow(RespPCDEntity.Entity entity) {
        if (mRegionDialog == null) {
            mRegionDialog = new ProductSelectRegionDialog(getContext());
            mRegionDialog.setOnDialogViewClickListener(new ProductSelectRegionDialog.OnDialogViewClickListener() {
                @Override
                public void onDialogViewClick(String provinceName, String provinceCode, String cityName, String cityCode) {
                    // Only the city code and name are used; the province is dropped.
                    new LocationMsg(new CityEntity(cityCode, cityName, "")).publish();
                }
            });
        }
        // Called every time, so the reused dialog shows the entity passed now.
        mRegionDialog.dialogShow(entity);
    }

    public void destoryCountDown() {
        mBanner.onDestory();
    }

    public void unsubscribe() {
        mLocationMsg.unsubscribe();
    }
}
