/*
 * Renders up to three promotion tag labels, a discount percentage badge and a title label from
 * several kinds of promotion data. Each public entry point first fills the tag TextViews from the
 * tag list and shows or hides them. It then decides whether the discount badge and the title still
 * fit in the row. The discount appears only when the credit string is non-empty, is not "0" after
 * trimming, and the user is a super VIP. Three or more tags use the whole row, so the discount and
 * title are hidden and the method returns early.
 */
package com.pritefen.ui.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.PromoteEntity;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.utils.BusinessUtils;

import java.util.List;

/**
 * The five TextViews are assigned by the ButterKnife binding in the constructor, and every setter
 * below relies on that having happened.
 */
public class HomeTagsView extends LinearLayout{
    @BindView(R.id.tv_special_one_sale)
    TextView tvSpecialOneSale;
    @BindView(R.id.tv_special_two_sale)
    TextView tvSpecialTwoSale;
    @BindView(R.id.tv_special_three_sale)
    TextView tvSpecialThreesale;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_label)
    TextView tvLabel;

    public HomeTagsView(Context context) {
        this(context, null);
    }

    public HomeTagsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's children directly under this
        // LinearLayout and returns this, so the bind call below finds all five ids inside it.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.tags_view_home, this);
        ButterKnife.bind(this,view);
    }

    /**
     * 按三行或两行排版显示tag
     */
    public void setData(PromoteEntity promoteEntity, String promotionCredit, String TagTitle,boolean isThreeLine){
       // isThreeLine picks whether the third tag slot is used; in two-line mode the third TextView
       // keeps whatever state it had before.
       if (!isThreeLine){
           this.showTwoTags(promoteEntity,promotionCredit,TagTitle);
       }else {
           this.showThreeTags(promoteEntity,promotionCredit,TagTitle);
       }

    }

    /**
     * Fills the tag slots in order and hides unused ones. Zero to two tags fall through to the
     * discount and title decision at the end. Three or more tags end inside the branch.
     */
    private void showThreeTags(PromoteEntity promoteEntity, String promotionCredit, String TagTitle){
        if (promoteEntity == null) {
            tvSpecialOneSale.setVisibility(View.GONE);
            tvSpecialTwoSale.setVisibility(View.GONE);
            tvSpecialThreesale.setVisibility(View.GONE);
        }else {
            List<PromoteEntity.Tags> promoteTags = promoteEntity.tags;
            // promoteEntity is already known to be non-null here, so this branch only handles a
            // null or empty tag list by hiding all three slots.
            if (promoteEntity == null || promoteEntity.tags == null || promoteEntity.tags.isEmpty()){
                tvSpecialOneSale.setVisibility(View.GONE);
                tvSpecialTwoSale.setVisibility(View.GONE);
                tvSpecialThreesale.setVisibility(View.GONE);
            }else if (promoteTags.size() == 1 ){
                tvSpecialOneSale.setVisibility(View.VISIBLE);
                tvSpecialOneSale.setText(promoteTags.get(0).text);
                tvSpecialTwoSale.setVisibility(View.GONE);
                tvSpecialThreesale.setVisibility(View.GONE);
            }else if (promoteTags.size() == 2){
                tvSpecialOneSale.setVisibility(View.VISIBLE);
                tvSpecialOneSale.setText(promoteTags.get(0).text);
                tvSpecialTwoSale.setText(promoteTags.get(1).text);
                tvSpecialTwoSale.setVisibility(View.VISIBLE);
                tvSpecialThreesale.setVisibility(View.GONE);
            }else{
                // Three or more tags: indexes 0 to 2 are shown and any further tags are dropped.
                // The early return skips the discount logic, so tvDiscount stays hidden even for a
                // super VIP.
                tvSpecialOneSale.setText(promoteTags.get(0).text);
                tvSpecialTwoSale.setText(promoteTags.get(1).text);
                tvSpecialThreesale.setText(promoteTags.get(2).text);
                tvSpecialOneSale.setVisibility(View.VISIBLE);
                tvSpecialTwoSale.setVisibility(View.VISIBLE);
                tvSpecialThreesale.setVisibility(View.VISIBLE);
                tvDiscount.setVisibility(View.GONE);
                showTagTitle("");
                return;
            }
        }

        // The isEmpty check runs first, so trim is never reached for a null credit. Example:
        // credit " 15 " for a super VIP gives true, and the badge later reads " 15 %"; credit "0"
        // or " 0 " gives false.
        boolean flag = !TextUtils.isEmpty(promotionCredit) && !"0".equals(promotionCredit.trim()) && BusinessUtils.isSuperVip();

        // Both the null-entity path and the short-list path reach this point, so the count is
        // taken again; a null entity or a null list counts as 0.
        int tagsCount = 0;
        if (promoteEntity != null && promoteEntity.tags != null) {
            tagsCount = promoteEntity.tags.size();
        }
        // Zero or one tag leaves room for both discount and title. Two tags leave room for the
        // discount only, so the title is cleared. Without a discount, the title is shown whenever
        // it is non-empty.
        if (flag){
            if (tagsCount<=1){
                showDiscount(promotionCredit);
                showTagTitle(TagTitle);
            }else if (tagsCount==2){
                showDiscount(promotionCredit);
                showTagTitle("");
            }
        }else {
            tvDiscount.setVisibility(View.GONE);
            showTagTitle(TagTitle);
        }
    }



    /**
     * Two-line variant: at most two slots are used, so a list of three or more shows only the
     * first two. The later layout decision reads the slots' visibility back through
     * isEmptyPromotion and tvSpecialTwoSale instead of counting tags, so it must run after the
     * slots are set.
     */
    private void showTwoTags(PromoteEntity promoteEntity, String promotionCredit, String TagTitle){
        if (promoteEntity == null || promoteEntity.tags == null || promoteEntity.tags.isEmpty()) {
            tvSpecialOneSale.setVisibility(View.GONE);
            tvSpecialTwoSale.setVisibility(View.GONE);
        }else {
            List<PromoteEntity.Tags> promoteTags = promoteEntity.tags;
            int size = promoteTags.size();
            if (promoteTags.size() == 1) {
                tvSpecialOneSale.setVisibility(View.VISIBLE);
                tvSpecialOneSale.setText(promoteTags.get(0).text);
                tvSpecialTwoSale.setVisibility(View.GONE);
            } else {
                tvSpecialOneSale.setVisibility(View.VISIBLE);
                tvSpecialOneSale.setText(promoteTags.get(0).text);
                tvSpecialTwoSale.setText(promoteTags.get(1).text);
                tvSpecialTwoSale.setVisibility(View.VISIBLE);
            }
        }
        boolean flag = !TextUtils.isEmpty(promotionCredit) && !"0".equals(promotionCredit.trim()) && BusinessUtils.isSuperVip();

        // Super VIP with credit: no visible tags shows both discount and title. One tag shows the
        // discount and clears the title. Two tags hide both. Example: tags [A] with credit "8"
        // shows A and "8%", with no title.
        if (flag){
            if (isEmptyPromotion()) {
                showDiscount(promotionCredit);
                showTagTitle(TagTitle);
            } else {
                if (tvSpecialTwoSale.getVisibility() == View.GONE) {
                    showDiscount(promotionCredit);
                    showTagTitle("");
                } else {
                    tvDiscount.setVisibility(View.GONE);
                    showTagTitle("");
                }
            }
        }else {
            // Without a discount, the title shows when at most one slot is visible and is cleared
            // when both slots are filled.
            tvDiscount.setVisibility(View.GONE);
            if (isEmptyPromotion()) {
                showTagTitle(TagTitle);
            } else {
                if (tvSpecialTwoSale.getVisibility() == GONE) {
                    showTagTitle(TagTitle);
                } else {
                    showTagTitle("");
                }
            }
        }
    }


    /**
     * Applies the same tag, discount and title rules as three-line mode to the promotion bean from
     * the product spec response. A null bean only hides the three slots and returns, leaving
     * tvDiscount and tvLabel as an earlier call set them.
     */
    public void setSpecifyData(RespProductSpecifyType.PromoteInfoBean promoteInfoBean, String promotionCredit,String TagTitle){
        if (promoteInfoBean == null) {
            tvSpecialOneSale.setVisibility(View.GONE);
            tvSpecialTwoSale.setVisibility(View.GONE);
            tvSpecialThreesale.setVisibility(View.GONE);
            return;
        }else {
            List<RespProductSpecifyType.PromoteInfoBean.TagsBean> tags = promoteInfoBean.tags;
            if (promoteInfoBean.tags != null && !promoteInfoBean.tags.isEmpty()){
                int size = tags.size();
                if (tags.size() == 1) {
                    tvSpecialOneSale.setVisibility(View.VISIBLE);
                    tvSpecialOneSale.setText(tags.get(0).text);
                    tvSpecialTwoSale.setVisibility(View.GONE);
                    tvSpecialThreesale.setVisibility(View.GONE);
                }else if (tags.size() == 2){
                    tvSpecialOneSale.setVisibility(View.VISIBLE);
                    tvSpecialOneSale.setText(tags.get(0).text);
                    tvSpecialTwoSale.setText(tags.get(1).text);
                    tvSpecialTwoSale.setVisibility(View.VISIBLE);
                    tvSpecialThreesale.setVisibility(View.GONE);
                }else{
                    // Three or more tags: same early return as three-line mode, so the discount
                    // badge stays hidden.
                    tvSpecialOneSale.setText(tags.get(0).text);
                    tvSpecialTwoSale.setText(tags.get(1).text);
                    tvSpecialThreesale.setText(tags.get(2).text);
                    tvSpecialOneSale.setVisibility(View.VISIBLE);
                    tvSpecialTwoSale.setVisibility(View.VISIBLE);
                    tvSpecialThreesale.setVisibility(View.VISIBLE);
                    tvDiscount.setVisibility(View.GONE);
                    showTagTitle("");
                    return;
                }
            }else {
                tvSpecialOneSale.setVisibility(View.GONE);
                tvSpecialTwoSale.setVisibility(View.GONE);
                tvSpecialThreesale.setVisibility(GONE);
            }
        }

        boolean flag = !TextUtils.isEmpty(promotionCredit) && !"0".equals(promotionCredit.trim()) && BusinessUtils.isSuperVip();
        int tagsCount = 0;
        if (promoteInfoBean != null && promoteInfoBean.tags != null) {
            tagsCount = promoteInfoBean.tags.size();
        }
        if (flag){
            if (tagsCount<=1){
                showDiscount(promotionCredit);
                showTagTitle(TagTitle);
            }else if (tagsCount==2){
                showDiscount(promotionCredit);
                showTagTitle("");
            }
        }else {
            tvDiscount.setVisibility(View.GONE);
            showTagTitle(TagTitle);
        }
    }

    /**
     * 订单列表 商家tags显示
     * @param promotionInfo
     */
    public void setOrderMerchanData(Product.PromotionInfo promotionInfo,String promotionCredit,String TagTitle){
        // Same rules as setSpecifyData, applied to an order product's promotion info, whose tags
        // use the spec bean's tag type. A null argument hides the three slots and returns without
        // touching the discount or the title.
        if (promotionInfo == null) {
            tvSpecialOneSale.setVisibility(View.GONE);
            tvSpecialTwoSale.setVisibility(View.GONE);
            tvSpecialThreesale.setVisibility(View.GONE);
            return;
        }else {
            List<RespProductSpecifyType.PromoteInfoBean.TagsBean> tags = promotionInfo.tags;
            if (promotionInfo.tags != null && !promotionInfo.tags.isEmpty()){
                int size = tags.size();
                if (tags.size() == 1) {
                    tvSpecialOneSale.setVisibility(View.VISIBLE);
                    tvSpecialOneSale.setText(tags.get(0).text);
                    tvSpecialTwoSale.setVisibility(View.GONE);
                    tvSpecialThreesale.setVisibility(View.GONE);
                }else if (tags.size() == 2){
                    tvSpecialOneSale.setVisibility(View.VISIBLE);
                    tvSpecialOneSale.setText(tags.get(0).text);
                    tvSpecialTwoSale.setText(tags.get(1).text);
                    tvSpecialTwoSale.setVisibility(View.VISIBLE);
                    tvSpecialThreesale.setVisibility(View.GONE);
                }else{
                    tvSpecialOneSale.setText(tags.get(0).text);
                    tvSpecialTwoSale.setText(tags.get(1).text);
                    tvSpecialThreesale.setText(tags.get(2).text);
                    tvSpecialOneSale.setVisibility(View.VISIBLE);
                    tvSpecialTwoSale.setVisibility(View.VISIBLE);
                    tvSpecialThreesale.setVisibility(View.VISIBLE);
                    tvDiscount.setVisibility(View.GONE);
                    showTagTitle("");
                    return;
                }
            }else {
                tvSpecialOneSale.setVisibility(View.GONE);
                tvSpecialTwoSale.setVisibility(View.GONE);
                tvSpecialThreesale.setVisibility(GONE);
            }
        }

        boolean flag = !TextUtils.isEmpty(promotionCredit) && !"0".equals(promotionCredit.trim()) && BusinessUtils.isSuperVip();
        int tagsCount = 0;
        if (promotionInfo != null && promotionInfo.tags != null) {
            tagsCount = promotionInfo.tags.size();
        }
        if (flag){
            if (tagsCount<=1){
                showDiscount(promotionCredit);
                showTagTitle(TagTitle);
            }else if (tagsCount==2){
                showDiscount(promotionCredit);
                showTagTitle("");
            }
        }else {
            tvDiscount.setVisibility(View.GONE);
            showTagTitle(TagTitle);
        }
    }

    /**
     * Reads the current visibility of the first two slots only. The answer therefore reflects the
     * last data set and ignores the third slot. It returns true when neither slot is visible.
     */
    public boolean isEmptyPromotion() {
        if (tvSpecialOneSale.getVisibility() == View.VISIBLE || tvSpecialTwoSale.getVisibility() == View.VISIBLE) {
            return false;
        }
        return true;
    }

    /**
     * A null or empty title hides the label; callers pass "" to force it hidden when the tags
     * leave no room.
     */
    public void showTagTitle(String TagTitle) {
        if (!TextUtils.isEmpty(TagTitle)) {
            tvLabel.setText(TagTitle);
            tvLabel.setVisibility(View.VISIBLE);
        } else {
            tvLabel.setVisibility(View.GONE);
        }
    }
    /**
     * Appends a percent sign to the raw credit text without parsing it, so "12" shows as "12%".
     * Callers reach this only after rejecting empty and "0" credits.
     */
    public void showDiscount(String promotionCredit) {
        tvDiscount.setText(String.valueOf(promotionCredit + "%"));
        tvDiscount.setVisibility(View.VISIBLE);
    }

}
