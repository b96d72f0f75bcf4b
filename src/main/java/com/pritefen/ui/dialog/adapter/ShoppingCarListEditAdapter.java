/*
 * Edits the counts of the selected specifications. Each row finds its specification by scanning
 * the shared map for its PressEntity, caps the counter at that specification's quantity and writes
 * count changes straight into the PressEntity. A count of zero removes the row from the list and
 * its key from the map, which is the same HashMap object the caller passed in. Every change is
 * then reported through ShoppingCarRefreshStatus.renewal.
 */
package com.pritefen.ui.dialog.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.protocol.entity.PressEntity;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.ui.dialog.ShoppingCarRefreshStatus;
import com.pritefen.utils.StringUtils;
import com.pritefen.view.SelectCountView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已选规格的编辑列表。每行可改数量，减到 0 时从列表和规格表中移除；加数量时有一个小点飞向购物车图标。
 */
public class ShoppingCarListEditAdapter extends AbstractAdapter<PressEntity> {

    /**
     * 发生变化的那一行：规格及其已选信息。
     */
    public static class Entity {
        /**
         * bean is null when the row's PressEntity was not found in the map.
         */
        public RespProductSpecifyType.IntgMerchTypeListBean bean;
        public PressEntity press;

        public Entity(RespProductSpecifyType.IntgMerchTypeListBean bean, PressEntity press) {
            this.bean = bean;
            this.press = press;
        }
    }

    /**
     * Maps each specification to its selection; it is held by reference, so removals here change
     * the caller's map.
     */
    private HashMap<RespProductSpecifyType.IntgMerchTypeListBean, PressEntity> mIntgMerchTypeList;
    private ShoppingCarRefreshStatus mRefreshStatus;
    private ImageView mIvCar;
    private ViewGroup mDecorView;

    public ShoppingCarListEditAdapter(Context context, List<PressEntity> selectItems,
                                      HashMap<RespProductSpecifyType.IntgMerchTypeListBean, PressEntity> intgMerchTypeList,
                                      ShoppingCarRefreshStatus refreshStatus, ImageView ivCar, ViewGroup decorView) {
        super(context, selectItems);
        this.mIntgMerchTypeList = intgMerchTypeList;
        this.mRefreshStatus = refreshStatus;
        this.mIvCar = ivCar;
        this.mDecorView = decorView;
    }

    /**
     * A reverse lookup by identity, not equals, that scans every entry, so each row costs one pass
     * over the map; it returns null when the PressEntity is not a value in the map.
     */
    private RespProductSpecifyType.IntgMerchTypeListBean beanOf(PressEntity press) {
        for (Map.Entry<RespProductSpecifyType.IntgMerchTypeListBean, PressEntity> entry : mIntgMerchTypeList.entrySet()) {
            if (entry.getValue() == press) {
                return entry.getKey();
            }
        }
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_shoppingcar_list_edit_layout, parent, false);
        }
        final PressEntity press = getItem(position);
        final RespProductSpecifyType.IntgMerchTypeListBean bean = beanOf(press);
        ((TextView) convertView.findViewById(R.id.tvTitle)).setText(bean == null ? "" : StringUtils.getString(bean.content));
        final SelectCountView countView = (SelectCountView) convertView.findViewById(R.id.selectCountView);
        // Without a bean, the title stays empty and no maximum is set here.
        if (bean != null) {
            countView.setMaxNum(bean.quantity);
        }
        countView.setGoodCount(press.num);
        countView.setOnGoodCountUpadateListener(new SelectCountView.OnGoodCountUpdateListener() {
            @Override
            public void onGoodCountUpdate(boolean isIncrease, int goodCount) {
                press.num = goodCount;
                // A count of zero or below clears the row; a decrease that stays above zero only
                // updates the count and reports it, with no animation.
                boolean isClear = goodCount <= 0;
                if (isClear) {
                    // The row leaves both the list and the map before notifyDataSetChanged, which
                    // keeps them in step, so a redraw never shows a row whose specification is
                    // gone.
                    dataSetReference.remove(press);
                    mIntgMerchTypeList.remove(bean);
                    notifyDataSetChanged();
                } else if (isIncrease) {
                    flyToCar(countView);
                }
                if (mRefreshStatus != null) {
                    mRefreshStatus.renewal(isClear, new Entity(bean, press));
                }
            }
        });
        return convertView;
    }

    /**
     * 从加号处飞一个小点到购物车图标，动画结束后移除。
     */
    private void flyToCar(View from) {
        if (mIvCar == null || mDecorView == null) {
            return;
        }
        int[] start = new int[2];
        int[] end = new int[2];
        from.getLocationInWindow(start);
        mIvCar.getLocationInWindow(end);
        final ImageView dot = new ImageView(mContext);
        dot.setImageResource(R.drawable.add_cart_bg);
        // FrameLayout.LayoutParams takes pixels, so the dot is 24 by 24 pixels, placed by its
        // margins at the count view's top-left window position.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(24, 24);
        lp.leftMargin = start[0];
        lp.topMargin = start[1];
        mDecorView.addView(dot, lp);
        // The animation moves by the difference between the two window positions: from (100, 800)
        // to a car icon at (40, 1200), it travels -60 across and 400 down over 500 ms.
        TranslateAnimation animation = new TranslateAnimation(0, end[0] - start[0], 0, end[1] - start[1]);
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The removal is posted instead of done inside the animation callback, so the dot
                // leaves the decor view after the current drawing pass.
                dot.post(new Runnable() {
                    @Override
                    public void run() {
                        mDecorView.removeView(dot);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        dot.startAnimation(animation);
    }

    /**
     * 清空后让列表按当前（空的）数据重绘。
     */
    public void reset() {
        notifyDataSetInvalidated();
    }
}
