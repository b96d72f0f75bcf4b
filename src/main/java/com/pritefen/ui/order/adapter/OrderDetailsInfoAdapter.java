/*
 * Lists the type entries of one merchandise item inside an order, and is used as the nested list
 * of OrderDetailsAdapter. For each entry it shows the picture, the text, the quantity and a price
 * of (price − promotionFee) × quantity. It also shows one status label, which later checks in
 * getView can replace. A label tap opens the after-sale apply or after-sale screen, chosen by the
 * entry's service flags. The parent sets the order id, pay type and image through the setters
 * before each update, and the click handlers read the current field values when tapped.
 */
package com.pritefen.ui.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.RespPayOrderDetailEntity;
import com.pritefen.ui.aftersale.AfterSaleActivity;
import com.pritefen.ui.aftersale.AfterSaleApplyActivity;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.YHDXUtils;

import java.util.List;

/**
 * 订单里面的商品列表信息的信息
 */
public class OrderDetailsInfoAdapter extends
		AbstractAdapter<RespPayOrderDetailEntity.Entity.MerchTypeListBean> {

	/**
	 * These are set by the parent row on every bind. They are public, so any other caller can
	 * change them too.
	 */
	public int payType;
	public String image;
	public String orderId;

	public OrderDetailsInfoAdapter(Context context,
			List<RespPayOrderDetailEntity.Entity.MerchTypeListBean> mList) {
		super(context, mList);
	}

	public void setPayType(int payType){
		this.payType = payType;
	}
	public void setImage(String image){
		this.image = image;
	}
	public void setOrderId(String orderId){
		this.orderId = orderId;
	}
	/**
	 * Rows are recycled through the view tag. Every text and visibility is therefore set on each
	 * call, and no value is left over from a previous entry.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_order_details_info_layout, parent, false);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		final RespPayOrderDetailEntity.Entity.MerchTypeListBean entity = getItem(position);

		ImageLoader.loadNetItem(entity.merchTypePic,mViewHolder.ivImg);
		mViewHolder.tvMerchandise.setText(entity.content);
		// For example, a quantity of 2 shows "x2".
		String quantity = "x" + entity.quantity;
		mViewHolder.tvNum.setText(quantity);
		// For example, a price of 10.00, a promotionFee of 2.50 and a quantity of 3 give (10.00 −
		// 2.50) × 3 = 22.50. YHDXUtils.getTwoDecimal formats this, and "¥" is put in front.
		mViewHolder.tvPrice.setText("¥"+ YHDXUtils.getTwoDecimal(BigDecimalUtils.mul(BigDecimalUtils.sub(entity.price,entity.promotionFee),String.valueOf(entity.quantity))));

		//售后
		if (entity.deliveryStatus != 1
				&& TextUtils.equals(entity.inService, "1")){
			// The status label is chosen in three steps, and each later step overwrites the
			// earlier one. First come the after-sale texts, or an invisible label. Next, an
			// orderStatus of 3 or 4 gives the revoked text. Last, a deliveryStatus of 1 gives the
			// order_aftersale_fh text.
			mViewHolder.btnStatus.setText(YHDXUtils.getResString(R.string.order_aftersale));
			mViewHolder.btnStatus.setVisibility(View.VISIBLE);
			mViewHolder.btnStatus.setBackgroundResource(R.drawable.details_info_status_bg);
			mViewHolder.btnStatus.setTextColor(mContext.getResources().getColor(R.color.color_4c4c4c));
		}else if (TextUtils.equals(entity.inServicIng,"1")){
			mViewHolder.btnStatus.setVisibility(View.VISIBLE);
			mViewHolder.btnStatus.setText(YHDXUtils.getResString(R.string.order_aftersale_ing));
			mViewHolder.btnStatus.setBackgroundResource(R.drawable.details_info_status_bg);
			mViewHolder.btnStatus.setTextColor(mContext.getResources().getColor(R.color.color_4c4c4c));
		} else{
			mViewHolder.btnStatus.setVisibility(View.INVISIBLE);
		}

		//售后撤销
		if (entity.orderStatus == 3
				|| entity.orderStatus == 4){
			mViewHolder.btnStatus.setVisibility(View.VISIBLE);
			mViewHolder.btnStatus.setText(YHDXUtils.getResString(R.string.order_aftersale_revoked));
			mViewHolder.btnStatus.setTextColor(mContext.getResources().getColor(R.color.color_ed5252));
			// A background of 0 removes the status drawable, so these red texts show without the
			// box.
			mViewHolder.btnStatus.setBackgroundResource(0);
		}

		//未发货
		if (entity.deliveryStatus == 1
				&& entity.orderStatus != 3
				&& entity.orderStatus != 4){
			// deliveryStatus 1 with orderStatus not 3 or 4 shows the not-shipped label. Because of the
			// orderStatus test, it never overlaps the revoked label.
			mViewHolder.btnStatus.setVisibility(View.VISIBLE);
			mViewHolder.btnStatus.setText(YHDXUtils.getResString(R.string.order_aftersale_fh));
			mViewHolder.btnStatus.setTextColor(mContext.getResources().getColor(R.color.color_ed5252));
			mViewHolder.btnStatus.setBackgroundResource(0);
		}

		image = entity.merchTypePic;

		// The target depends only on inService and inServicIng, not on which label is showing. An
		// inService of "1" opens the apply screen first, and if neither flag is "1" the tap does
		// nothing.
		mViewHolder.btnStatus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.equals(entity.inService, "1")){
					AfterSaleApplyActivity.gotoActivity((Activity)mContext,orderId,
							entity.subOrderId,entity.content,entity.quantity,entity.merchTypePic,entity.price);
				}else if (TextUtils.equals(entity.inServicIng, "1")){
					AfterSaleActivity.gotoActivity((Activity)mContext,orderId,
							entity.subOrderId,entity.content,entity.quantity,entity.merchTypePic,entity.price);
				}
			}
		});

		mViewHolder.rlLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				// Reads payType at tap time. For a pay type accepted by
				// checkisVipUserMerchandiseJob, the tap does not open the product screen.
				if (BusinessUtils.checkisVipUserMerchandiseJob(payType)){
					return;
				}

				ProductDetailThirdActivity.gotoActivity(mContext,entity.merchandiseId);
			}
		});


		// This runs after every label step, so for such pay types the label stays hidden whatever
		// state was chosen.
		if (BusinessUtils.checkisVipUserMerchandiseJob(payType)){
			mViewHolder.btnStatus.setVisibility(View.INVISIBLE);
		}
		// The gift block shows only when giftMerch exists and has a non-empty merchTypeId.
		// Otherwise the whole gift area is GONE.
		if (entity.giftMerch != null && !TextUtils.isEmpty(entity.giftMerch.merchTypeId)){
			mViewHolder.llGift.setVisibility(View.VISIBLE);
			ImageLoader.loadNetItem(entity.giftMerch.merchTypePic, mViewHolder.sdvGift);
			if (!TextUtils.isEmpty(entity.giftMerch.abbreviation)) {
				mViewHolder.tvGiftTitle.setText(entity.giftMerch.abbreviation);
				mViewHolder.tvGiftTitle.setVisibility(View.VISIBLE);
			} else {
				// Empty gift fields use INVISIBLE, so the gift layout keeps its spacing.
				mViewHolder.tvGiftTitle.setVisibility(View.INVISIBLE);
			}
			if (!TextUtils.isEmpty(entity.giftMerch.content)) {
				mViewHolder.tvGiftContent.setText(entity.giftMerch.content);
				mViewHolder.tvGiftContent.setVisibility(View.VISIBLE);
			} else {
				mViewHolder.tvGiftContent.setVisibility(View.INVISIBLE);
			}

			if (!TextUtils.isEmpty(entity.giftMerch.quantity)) {
				// quantity is passed into the team_item_count_value format string.
				mViewHolder.tvGiftNum.setText(YHDXUtils.getFormatResString(R.string.team_item_count_value,entity.giftMerch.quantity));
				mViewHolder.tvGiftNum.setVisibility(View.VISIBLE);
			} else {
				mViewHolder.tvGiftNum.setVisibility(View.INVISIBLE);
			}
		}else{
			mViewHolder.llGift.setVisibility(View.GONE);
		}
		return convertView;
	}

	static class ViewHolder {
		TextView tvMerchandise;
		TextView tvPrice;
		TextView btnStatus;
		TextView tvNum;
		SimpleDraweeView ivImg;
		RelativeLayout rlLayout;

		TextView tvLij;
		LinearLayout llGift;
		SimpleDraweeView sdvGift;
		TextView tvGiftTitle;
		TextView tvGiftContent;
		TextView tvGiftNum;


		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
