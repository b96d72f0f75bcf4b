/*
 * setData walks a mixed cart list and keeps only the Merchtype entries. It draws a picture for
 * each of the first four and sums all their counts into the text at the end. The kept entries stay
 * in mMerchtypes, which reminders later matches against the server's refusal list by type id, so
 * setData must run before reminders.
 */
package com.pritefen.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.OrderReminderEntity;
import com.pritefen.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.protocol.entity.resp.RespPayOrderCarEntity;
import com.pritefen.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The pieces of a cart order in one row: up to four pictures and the piece count, which leads to
 * the full list.
 */
public class ShoppingCarInventoryView extends LinearLayout {

    private static final int MAX_IMAGES = 4;
    private final LinearLayout mImages;
    private final TextView mMore;
    /**
     * Filled by setData and read by reminders. It is cleared on each setData, so entries from an
     * earlier order do not linger.
     */
    private final List<ShoppingCartOrderEntity.Merchtype> mMerchtypes = new ArrayList<>();

    public ShoppingCarInventoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = YHDXUtils.dip2px(15);
        setPadding(padding, padding / 2, padding, padding / 2);
        mImages = new LinearLayout(context);
        addView(mImages, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mMore = new TextView(context);
        mMore.setTextColor(Color.parseColor("#666666"));
        addView(mMore);
    }

    public void setData(List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> list) {
        mMerchtypes.clear();
        mImages.removeAllViews();
        int pieces = 0;
        if (list != null) {
            for (ShoppingCartOrderEntity.ShoppingCarMerchEntity item : list) {
                // Entries of any other kind add neither a picture nor anything to the count.
                if (item instanceof ShoppingCartOrderEntity.Merchtype) {
                    mMerchtypes.add((ShoppingCartOrderEntity.Merchtype) item);
                    pieces += ((ShoppingCartOrderEntity.Merchtype) item).num;
                }
            }
        }
        int size = YHDXUtils.dip2px(60);
        // Example: six types with counts 2, 1, 5, 1, 1 and 1 give four pictures and "共11件 >". The
        // count covers every type, not only the pictured ones.
        for (int i = 0; i < mMerchtypes.size() && i < MAX_IMAGES; i++) {
            SimpleDraweeView image = new SimpleDraweeView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = YHDXUtils.dip2px(8);
            mImages.addView(image, params);
            ImageLoader.loadSquare(image(mMerchtypes.get(i)), image);
        }
        mMore.setText("共" + pieces + "件 >");
    }

    private static String image(ShoppingCartOrderEntity.Merchtype merchtype) {
        // Falls back to imgUrl when image is null or empty.
        return TextUtils.isEmpty(merchtype.image) ? merchtype.imgUrl : merchtype.image;
    }

    public void setOnClickMore(OnClickListener listener) {
        mMore.setOnClickListener(listener);
    }

    /**
     * The pieces of this order that the server refused, each with its reason.
     */
    public List<OrderReminderEntity> reminders(List<RespPayOrderCarEntity.Merchs> merchs) {
        List<OrderReminderEntity> reminders = new ArrayList<>();
        // Each pair of a refused piece and a kept type with the same id yields one reminder, so an
        // id listed twice on either side yields more than one.
        for (RespPayOrderCarEntity.Merchs merch : merchs) {
            for (ShoppingCartOrderEntity.Merchtype merchtype : mMerchtypes) {
                if (TextUtils.equals(merch.merchtypeId, merchtype.merchtypeid)) {
                    OrderReminderEntity reminder = new OrderReminderEntity();
                    reminder.title = merchtype.title;
                    reminder.image = image(merchtype);
                    // The server's message for that piece becomes the reason shown.
                    reminder.details = merch.msg;
                    reminders.add(reminder);
                }
            }
        }
        return reminders;
    }
}
