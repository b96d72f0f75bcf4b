/*
 * Backs a ListView of mixed rows (banner heads, category titles, and goods from three response
 * types or Product) by inflating one layout for every row and showing only the section that
 * matches the item's type. getView captures the ListView on its first call, recycles the row's
 * ProductViewHolder through the view tag and hands off to builder, which dispatches on the item's
 * class and sends goods rows to builderProduct. builderProduct fills prices, earnings and tags and
 * installs click handlers that open details, share, or ask the hosting MySelectManagerActivity to
 * create or close a group. refreshGroupon takes a group event code and a merchandise id, patches
 * the matching item in dataSetReference or removes it through closeHandler, then redraws.
 * setFragment must be called first, since group and share clicks and some share tracking depend on
 * mBaseFragment.
 */
package com.pritefen.ui.myselect.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.BaseActivity;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.event.msg.GroupManagerMsg;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.logger.Logger;
import com.pritefen.enviroment.ConstantsURL;
import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.ProductCategory;
import com.pritefen.protocol.entity.ProductHead;
import com.pritefen.protocol.entity.ProductLine;
import com.pritefen.protocol.entity.resp.RespLeaderSalesEntity;
import com.pritefen.protocol.entity.resp.RespLeadercategorylistEntity;
import com.pritefen.protocol.entity.resp.RespMySelectRecommentdEntity;
import com.pritefen.ui.myselect.MySelectManagerActivity;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.select.adapter.ProductTagAdapter;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.ShareUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.MyGridView;

import java.util.List;

/**
 * Reads rows through getItem and dataSetReference from the base class, and changes that list in
 * place when a group is closed.
 */
public class MySelectAdapter extends AbstractAdapter<ProductLine> {


    /**
     * Host fragment; its hashCode string tags create and close requests, and its subclassTag
     * labels tracking for sales and Product shares. While it is null, group and share clicks do
     * nothing.
     */
    private BaseFragment mBaseFragment;

    public void setFragment(BaseFragment baseFragment) {
        mBaseFragment = baseFragment;
    }

    /**
     * Initialised after the super constructor returns, so it is built from the mContext the base
     * constructor left.
     */
    private LayoutInflater inflater = LayoutInflater.from(mContext);

    /**
     * Taken from the parent on the first getView call, and notifyItemChanged does nothing until
     * then. The parent must be a ListView or the cast fails.
     */
    private ListView mListView;

    public MySelectAdapter(Context context, List<ProductLine> mList) {
        super(context, mList);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (mListView == null) {
            mListView = (ListView) parent;
        }

        ProductViewHolder holder;
        // Every row inflates the same layout holding head, category and product sections, so any
        // recycled row can show any item type; the holder rides on the view's tag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_myselect_recommend, parent, false);
            holder = new ProductViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ProductViewHolder) view.getTag();
        }
        builder(holder, position);
        return view;
    }

    /**
     * Picks the section to show from the item's runtime class and hides the other two. The goods
     * branches pass their fields to builderProduct in one order, which is why each reads the
     * image, brokerage and ids from a different place. An item of none of these types leaves the
     * recycled row's sections and texts as they were.
     */
    private void builder(ProductViewHolder holder, int position) {
        ProductLine productLine = getItem(position);

        if (productLine instanceof ProductHead) {
            holder.mHeadView.setVisibility(View.VISIBLE);
            holder.mProductLayout.setVisibility(View.GONE);
            holder.mCategoryLayout.setVisibility(View.GONE);

            ProductHead item = (ProductHead) productLine;
            holder.mHeadText.setText(item.title);
            ImageLoader.loadBannerItem(item.image, holder.mHeadImage);
        } else if (productLine instanceof ProductCategory) {
            holder.mHeadView.setVisibility(View.GONE);
            holder.mProductLayout.setVisibility(View.GONE);
            holder.mCategoryLayout.setVisibility(View.VISIBLE);

            ProductCategory item = (ProductCategory) productLine;
            holder.mNameText.setText(item.classname);
        } else if (productLine instanceof RespMySelectRecommentdEntity.Merchandise) {
            holder.mHeadView.setVisibility(View.GONE);
            holder.mProductLayout.setVisibility(View.VISIBLE);
            holder.mCategoryLayout.setVisibility(View.GONE);


            // Recommendation goods keep brokerage on the item and their picture in coverimage;
            // groupon must be non-null here, because its slogon and ids are read without a check.
            RespMySelectRecommentdEntity.Merchandise item = (RespMySelectRecommentdEntity.Merchandise) productLine;
            builderProduct(holder, item.coverimage, item.groupon.slogon, item.price,
                    item.brokerage, item.buyertotal, item.tags, item.groupon.grouponid,
                    item.groupon.grouponruleid, item.merchandiseid, item.salerstatus, item);
        } else if (productLine instanceof RespLeadercategorylistEntity.Merchandise) {
            holder.mHeadView.setVisibility(View.GONE);
            holder.mProductLayout.setVisibility(View.VISIBLE);
            holder.mCategoryLayout.setVisibility(View.GONE);

            // Category-list goods take brokerage from groupon and the picture from itemimage.
            RespLeadercategorylistEntity.Merchandise item = (RespLeadercategorylistEntity.Merchandise) productLine;
            builderProduct(holder, item.itemimage, item.groupon.slogon, item.price,
                    item.groupon.brokerage, item.buyertotal, item.tags,
                    item.groupon.grouponid, item.groupon.grouponruleid, item.merchandiseid,
                    item.salerstatus, item);
        } else if (productLine instanceof RespLeaderSalesEntity.Merchandise) {
            holder.mHeadView.setVisibility(View.GONE);
            holder.mProductLayout.setVisibility(View.VISIBLE);
            holder.mCategoryLayout.setVisibility(View.GONE);

            RespLeaderSalesEntity.Merchandise item = (RespLeaderSalesEntity.Merchandise) productLine;
            builderProduct(holder, item.itemimage, item.groupon.slogon, item.price,
                    item.groupon.brokerage, item.buyertotal, item.tags,
                    item.groupon.grouponid, item.groupon.grouponruleid, item.merchandiseid, item.salerstatus, item);
        } else if (productLine instanceof Product) {
            // The three lists' entities hold their goods as Product.
            holder.mHeadView.setVisibility(View.GONE);
            holder.mProductLayout.setVisibility(View.VISIBLE);
            holder.mCategoryLayout.setVisibility(View.GONE);
            Product item = (Product) productLine;
            // The groupon id is cast to int to fit builderProduct's parameter. Product is tested
            // after the three entity types, so any of them that is also a Product keeps its own
            // branch.
            builderProduct(holder, item.itemimage, item.groupon.slogon, item.price, item.groupon.brokerage, item.buyertotal, item.tags,
                    (int) item.groupon.grouponid, item.groupon.grouponruleid, item.merchandiseId, item.salerstatus, item);
        }

    }

    /**
     * Fills a goods row and rebinds its four click handlers every time. Each handler captures this
     * call's final arguments, so a recycled row always acts on the item it now shows. Visibility
     * of the earnings and group controls depends on the identity checks in BusinessUtils and on
     * salerstatus.
     */
    public void builderProduct(ProductViewHolder holder, String itemimage, final String slogon, String price, String brokerage, String buyertotal, List<String> taglist, final int grouponid, final String grouponruleid, final String merchandiseid, final String salerstatus, final ProductLine productLine) {
        // Reloads the picture only when the URL differs from the one stored in the view's tag. The
        // tag starts null and String.valueOf turns that into "null", so the first bind always
        // loads, and a recycled row already showing the same URL skips the reload.
        if (!TextUtils.equals(String.valueOf(holder.mImage.getTag()), itemimage)) {
            holder.mImage.setTag(itemimage);
            ImageLoader.loadNetItem(itemimage, holder.mImage);
        }

        holder.mTitleText.setText(slogon);

        String viipriceString = YHDXUtils.getFormatResString(R.string.select_vip_price, price);
        holder.mViipriceText.setText(viipriceString);

        // Seek identity hides earnings; INVISIBLE rather than GONE keeps the row's layout
        // unchanged.
        if (BusinessUtils.checkSeekIdentity()) {
            //求购
            holder.mEarningsText.setVisibility(View.INVISIBLE);
        } else if (BusinessUtils.checkSelectActivate(salerstatus)) {
            holder.mEarningsText.setVisibility(View.VISIBLE);
            //精选
            if (!TextUtils.isEmpty(brokerage)) {
                // With a brokerage, the raw resource text is prefixed to it; with null or empty,
                // the resource is formatted with "0" instead.
                String earningsString = YHDXUtils.getResString(R.string.select_earnings);
                holder.mEarningsText.setText(earningsString + brokerage);
            } else {
                String earningsString = YHDXUtils.getFormatResString(R.string.select_earnings, "0");
                holder.mEarningsText.setText(earningsString);
            }
            // Only this branch writes mPurchaseText; a null or empty total shows as "0".
            if (!TextUtils.isEmpty(buyertotal)) {
                String purchaseString = YHDXUtils.getFormatResString(R.string.select_purchase, buyertotal);
                holder.mPurchaseText.setText(purchaseString);
            } else {
                String purchaseString = YHDXUtils.getFormatResString(R.string.select_purchase, "0");
                holder.mPurchaseText.setText(purchaseString);
            }
        } else {
            //精选未激活
            holder.mEarningsText.setVisibility(View.INVISIBLE);
        }
        //tags
        holder.mProductTagsBar.setNumColumns(3);
        // A new tag adapter is built from taglist on every bind, three tags per grid row.
        holder.mProductTagsBar.setAdapter(new ProductTagAdapter(mContext, taglist));

        //按钮状态
        if (BusinessUtils.checkGroup(grouponid)) {
            // checkGroup on the id decides whether the button offers closing the existing group or
            // creating one; the click handler below makes the same test.
            holder.mGroupImage.setImageResource(R.drawable.zx_ic_close);
        } else {
            holder.mGroupImage.setImageResource(R.drawable.zx_ic_creat);
        }

        // Only select identity shows the group button; others get INVISIBLE, so its space is kept.
        if (BusinessUtils.checkSelectIdentity()) {
            holder.mGroupLayout.setVisibility(View.VISIBLE);
        } else {
            holder.mGroupLayout.setVisibility(View.INVISIBLE);
        }

        holder.mGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until setFragment has been called, or while mContext is null.
                if (mBaseFragment == null || mContext == null) {
                    return;
                }
                if (BusinessUtils.checkSelectActivate(salerstatus)) {
                    if (BusinessUtils.checkSelectIdentity()) {
                        // The adapter's context must be a MySelectManagerActivity here or the cast
                        // throws; the tag is the fragment's hashCode as a string, for example
                        // 12345 becomes "12345".
                        final MySelectManagerActivity fragment = (MySelectManagerActivity) mContext;
                        final String tag = String.valueOf(mBaseFragment.hashCode());
                        // A group id that passes checkGroup is closed by that id; otherwise a
                        // group is created from the rule id.
                        if (BusinessUtils.checkGroup(grouponid)) {
                            fragment.close(tag, String.valueOf(grouponid), merchandiseid, false);
                        } else {
                            fragment.create(tag, String.valueOf(grouponruleid), merchandiseid, false);
                        }
                    }
                } else {
                    // Users whose salerstatus is not activated get a toast and nothing else.
                    BusinessUtils.salerstatusToast();
                }
            }
        });

        //复制
        holder.mCopyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Product rows carry merchandiseId directly; the three entity types are first
                // converted with ProductLine.builder and the new line's merchandiseId is used. The
                // tests are separate ifs rather than else-if, and mContext must be an Activity.
                if (productLine instanceof Product) {
                    ProductDetailThirdActivity.gotoActivity((Activity) mContext, productLine.merchandiseId);
                }
                if (productLine instanceof RespLeadercategorylistEntity.Merchandise) {
                    RespLeadercategorylistEntity.Merchandise item = (RespLeadercategorylistEntity.Merchandise) productLine;
                    // This local shadows the captured productLine only inside this block, so the
                    // later type tests still see the original item.
                    ProductLine productLine = ProductLine.builder(item);
                    ProductDetailThirdActivity.gotoActivity((Activity) mContext, productLine.merchandiseId);

                }
                if (productLine instanceof RespMySelectRecommentdEntity.Merchandise) {
                    RespMySelectRecommentdEntity.Merchandise item = (RespMySelectRecommentdEntity.Merchandise) productLine;
                    ProductLine productLine = ProductLine.builder(item);
                    ProductDetailThirdActivity.gotoActivity((Activity) mContext, productLine.merchandiseId);
                }

                if (productLine instanceof RespLeaderSalesEntity.Merchandise) {
                    RespLeaderSalesEntity.Merchandise item = (RespLeaderSalesEntity.Merchandise) productLine;
                    ProductLine productLine = ProductLine.builder(item);
                    ProductDetailThirdActivity.gotoActivity((Activity) mContext, productLine.merchandiseId);
                }
            }
        });
        //分享
        holder.mShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs the fragment. Select users share only once a group exists; before
                // that, this click creates the group instead of sharing.
                if (mBaseFragment != null) {
                    if (BusinessUtils.checkSelectIdentity()) {
                        if (BusinessUtils.checkSelectActivate(salerstatus)) {
                            if (BusinessUtils.checkGroup(grouponid)) {
                                startShare(productLine);
                            } else {
                                // Same cast and tag as the group button, so the context must again
                                // be a MySelectManagerActivity.
                                MySelectManagerActivity fragment = (MySelectManagerActivity) mContext;
                                String tag = String.valueOf(mBaseFragment.hashCode());
                                fragment.create(tag, String.valueOf(grouponruleid), merchandiseid, false);
                            }
                        } else {
                            BusinessUtils.salerstatusToast();
                        }
                    } else if (BusinessUtils.checkSeekIdentity()) {
                        // Seek users get a tip instead of a share; users with neither identity see
                        // no response.
                        BusinessUtils.seekShareTips(mContext);
                    }
                }
            }
        });

        //详情
        holder.mProductLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row opens the same detail screen as the copy button and resolves the
                // id the same way.
                if (productLine instanceof Product) {
                    ProductDetailThirdActivity.gotoActivity((Activity) mContext, productLine.merchandiseId);
                }
                if (productLine instanceof RespLeadercategorylistEntity.Merchandise) {
                    RespLeadercategorylistEntity.Merchandise item = (RespLeadercategorylistEntity.Merchandise) productLine;
                    ProductLine productLine = ProductLine.builder(item);

                    ProductDetailThirdActivity.gotoActivity((Activity) mContext, productLine.merchandiseId);
                }
                if (productLine instanceof RespMySelectRecommentdEntity.Merchandise) {
                    RespMySelectRecommentdEntity.Merchandise item = (RespMySelectRecommentdEntity.Merchandise) productLine;
                    ProductLine productLine = ProductLine.builder(item);
                    ProductDetailThirdActivity.gotoActivity((Activity) mContext, productLine.merchandiseId);
                }

                if (productLine instanceof RespLeaderSalesEntity.Merchandise) {
                    RespLeaderSalesEntity.Merchandise item = (RespLeaderSalesEntity.Merchandise) productLine;
                    ProductLine productLine = ProductLine.builder(item);
                    ProductDetailThirdActivity.gotoActivity((Activity) mContext, productLine.merchandiseId);
                }
            }
        });
    }


    static class HeadViewHolder {
        @BindView(R.id.select_banner_tv)
        TextView mHeadText;
        @BindView(R.id.select_banner_image)
        SimpleDraweeView mHeadImage;

        HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class CategoryViewHolder {
        @BindView(R.id.selection_category_name_tv)
        TextView mNameText;
        @BindView(R.id.selection_category_layout)
        LinearLayout mCategoryLayout;

        CategoryViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ProductViewHolder2 {
        @BindView(R.id.product_top_line)
        View mTopLine;
        @BindView(R.id.product_image)
        SimpleDraweeView mImage;
        @BindView(R.id.product_title_tv)
        TextView mTitleText;
        @BindView(R.id.product_viiprice_tv)
        TextView mViipriceText;
        @BindView(R.id.product_earnings_tv)
        TextView mEarningsText;
        @BindView(R.id.product_purchase_tv)
        TextView mPurchaseText;
        @BindView(R.id.product_group_iv)
        ImageView mGroupImage;
        @BindView(R.id.product_group_layout)
        LinearLayout mGroupLayout;
        @BindView(R.id.product_copy_iv)
        ImageView mCopyImage;
        @BindView(R.id.product_copy_layout)
        LinearLayout mCopyLayout;
        @BindView(R.id.product_share_iv)
        ImageView mShareImage;
        @BindView(R.id.product_share_layout)
        LinearLayout mShareLayout;
        @BindView(R.id.product_tag)
        MyGridView mProductTagsBar;
        @BindView(R.id.product_layout)
        RelativeLayout mProductLayout;

        ProductViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The one holder getView uses: it binds the head, category and product sections of
     * item_myselect_recommend together. Though it extends RecyclerView.ViewHolder, it is kept in
     * the ListView row's tag. mProductLayout is a LinearLayout here, so the product_layout view in
     * that layout must be one.
     */
    static class ProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_banner_tv)
        TextView mHeadText;
        @BindView(R.id.selection_category_layout)
        LinearLayout mCategoryLayout;
        @BindView(R.id.product_layout)
        LinearLayout mProductLayout;
        @BindView(R.id.select_banner_image)
        SimpleDraweeView mHeadImage;
        @BindView(R.id.selection_head_layout)
        LinearLayout mHeadView;
        @BindView(R.id.select_top_line)
        View mSelectTopLine;

        @BindView(R.id.selection_category_name_tv)
        TextView mNameText;

        @BindView(R.id.product_top_line)
        View mTopLine;
        @BindView(R.id.product_image)
        SimpleDraweeView mImage;
        @BindView(R.id.product_title_tv)
        TextView mTitleText;
        @BindView(R.id.product_viiprice_tv)
        TextView mViipriceText;
        @BindView(R.id.product_earnings_tv)
        TextView mEarningsText;
        @BindView(R.id.product_purchase_tv)
        TextView mPurchaseText;
        @BindView(R.id.product_group_iv)
        ImageView mGroupImage;
        @BindView(R.id.product_group_layout)
        LinearLayout mGroupLayout;
        @BindView(R.id.product_copy_iv)
        ImageView mCopyImage;
        @BindView(R.id.product_copy_layout)
        LinearLayout mCopyLayout;
        @BindView(R.id.product_share_iv)
        ImageView mShareImage;
        @BindView(R.id.product_share_layout)
        LinearLayout mShareLayout;
        @BindView(R.id.product_tag)
        MyGridView mProductTagsBar;

        ProductViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Runs after bind, because the field is null before it; nothing in this adapter makes
            // the line visible again.
            mSelectTopLine.setVisibility(View.GONE);
        }
    }

    private void track(String abbreviation, String merchandiseid, String type) {
    }

    /**
     * TextUtils.equals treats two nulls as equal, so an item with no id matches a null
     * merchandiseid.
     */
    protected boolean checkmerchandiseid(String refermerchandiseid, String merchandiseid) {
        if (TextUtils.equals(refermerchandiseid, merchandiseid)) {
            return true;
        }
        return false;
    }

    /**
     * Applies a group event to the first goods item with the given merchandise id. CREATE_GROUP
     * stores the new group id (sales items also get shareurl), REFRESH_SLOGAN stores the slogan,
     * and any other code just stops the scan. CLOSE_GROUP then removes the item through
     * closeHandler; every other code redraws position k.
     */
    public void refreshGroupon(int forcastGropon, int grouponid, String merchandiseid, String slogon, String shareurl) {
        int k = 0;
        ProductLine p = null;
        // k ends as the match's index because each branch breaks before k++. Example: for [head,
        // M1 "a", M2 "b"] and id "b", the loop passes indexes 0 and 1 and breaks with k = 2.
        for (ProductLine productLine : dataSetReference) {
            // This test is false only for a null element, which is then just counted.
            if (productLine instanceof ProductLine) {
                if (productLine instanceof RespLeadercategorylistEntity.Merchandise) {
                    // p is overwritten for every goods item passed, matched or not, so p alone
                    // cannot tell a hit from a miss.
                    p = (RespLeadercategorylistEntity.Merchandise) productLine;
                    if (checkmerchandiseid(((RespLeadercategorylistEntity.Merchandise) productLine).merchandiseid, merchandiseid)) {
                        if (forcastGropon == GroupManagerMsg.CREATE_GROUP) {
                            ((RespLeadercategorylistEntity.Merchandise) productLine).groupon.grouponid = grouponid;
                            break;
                        } else if (forcastGropon == GroupManagerMsg.REFRESH_SLOGAN) {
                            ((RespLeadercategorylistEntity.Merchandise) productLine).groupon.slogon = slogon;
                            break;
                        } else {
                            //关闭社团
                            break;
                        }
                    }
                } else if (productLine instanceof RespMySelectRecommentdEntity.Merchandise) {
                    p = (RespMySelectRecommentdEntity.Merchandise) productLine;
                    if (checkmerchandiseid(((RespMySelectRecommentdEntity.Merchandise) productLine).merchandiseid, merchandiseid)) {
                        if (forcastGropon == GroupManagerMsg.CREATE_GROUP) {
                            ((RespMySelectRecommentdEntity.Merchandise) productLine).groupon.grouponid = grouponid;
                            break;
                        } else if (forcastGropon == GroupManagerMsg.REFRESH_SLOGAN) {
                            ((RespMySelectRecommentdEntity.Merchandise) productLine).groupon.slogon = slogon;
                            break;
                        } else {
                            //关闭社团
                            break;
                        }
                    }
                } else if (productLine instanceof RespLeaderSalesEntity.Merchandise) {
                    p = (RespLeaderSalesEntity.Merchandise) productLine;
                    if (checkmerchandiseid(((RespLeaderSalesEntity.Merchandise) productLine).merchandiseid, merchandiseid)) {
                        if (forcastGropon == GroupManagerMsg.CREATE_GROUP) {
                            ((RespLeaderSalesEntity.Merchandise) productLine).groupon.grouponid = grouponid;
                            ((RespLeaderSalesEntity.Merchandise) productLine).groupon.shareurl = shareurl;
                            break;
                        } else if (forcastGropon == GroupManagerMsg.REFRESH_SLOGAN) {
                            ((RespLeaderSalesEntity.Merchandise) productLine).groupon.slogon = slogon;
                            break;
                        } else {
                            //关闭社团
                            break;
                        }
                    }
                }
            }
            k++;
        }
        //未找到对应商品
        if (k == dataSetReference.size()) {
            // Without a match the loop runs out with k equal to the list size, so p is cleared; an
            // empty list also lands here, with k = 0.
            p = null;
        }
        // A cleared p makes closeHandler return at once.
        if (forcastGropon == GroupManagerMsg.CLOSE_GROUP) {
            //关闭社团
            closeHandler(p, k);
        } else {
            try {
                // Errors from redrawing the row are logged instead of reaching the caller.
                notifyItemChanged(k);
            } catch (Exception e) {
                Logger.exception(e);
            }
        }
    }

    private void closeJBHandler(ProductLine item, int k) {
        if (item == null) {
            return;
        }
        try {

            ProductLine p = dataSetReference.get(k);
            if (p instanceof RespLeadercategorylistEntity.Merchandise) {
                //通知该item位置改变
                ((RespLeadercategorylistEntity.Merchandise) item).groupon.grouponid = 0;
                notifyItemChanged(k);
            }
            if (p instanceof RespMySelectRecommentdEntity.Merchandise) {
                ((RespMySelectRecommentdEntity.Merchandise) item).groupon.grouponid = 0;
                notifyItemChanged(k);
            }
            if (p instanceof RespLeaderSalesEntity.Merchandise) {
                ((RespLeaderSalesEntity.Merchandise) item).groupon.grouponid = 0;
                notifyItemChanged(k);
            }
        } catch (Exception e) {
            Logger.exception(e);
        }

    }

    /**
     * Sets a closed goods row's groupon id to 0 and removes the row. For category and
     * recommendation goods it also removes the header just above (ProductCategory or ProductHead)
     * when the closed item was the only goods item under it; sales goods are removed alone. The
     * whole list is then redrawn, since positions shift.
     */
    private void closeHandler(ProductLine item, int k) {
        if (item == null) {
            return;
        }
        try {
            // p is the element at k; when called from refreshGroupon it is item itself. Any
            // exception, such as get(k - 1) at k = 0, is caught and logged before anything is
            // removed.
            ProductLine p = dataSetReference.get(k);
            if (p instanceof RespLeadercategorylistEntity.Merchandise) {
                /**
                 * 删除分类条
                 */
                ProductLine t = dataSetReference.get(k - 1);
                // Example: for [cat A, M1, cat B, M2], closing M1 at k = 1 finds cat A before it
                // and cat B after it, so both cat A and M1 go, leaving [cat B, M2].
                int size = dataSetReference.size();
                int m = k + 1;
                if (m < size) {
                    ProductLine next = dataSetReference.get(m);
                    if (t instanceof ProductCategory) {
                        // A following item of the same goods type means the header still has goods
                        // under it, so only item is removed.
                        if (next instanceof RespLeadercategorylistEntity.Merchandise) {
                            //通知该item位置改变
                            ((RespLeadercategorylistEntity.Merchandise) item).groupon.grouponid = 0;
                            dataSetReference.remove(item);
                            notifyDataSetChanged();
                        } else {
                            //没了
                            dataSetReference.remove(t);
                            //再移除
                            ((RespLeadercategorylistEntity.Merchandise) item).groupon.grouponid = 0;
                            // Removal is by object through List.remove, so taking t out first does
                            // not change which element is removed here.
                            dataSetReference.remove(item);
                            notifyDataSetChanged();
                        }
                    } else {
                        ((RespLeadercategorylistEntity.Merchandise) item).groupon.grouponid = 0;
                        dataSetReference.remove(item);
                        notifyDataSetChanged();
                    }
                } else {
                    //没了
                    if (t instanceof ProductCategory) {
                        // The item is the last element: its header goes too if the line above it
                        // is a header.
                        dataSetReference.remove(t);
                    }
                    //再移除
                    ((RespLeadercategorylistEntity.Merchandise) item).groupon.grouponid = 0;
                    dataSetReference.remove(item);
                    notifyDataSetChanged();
                }
            }
            if (p instanceof RespMySelectRecommentdEntity.Merchandise) {

                /**
                 * 删除分类条
                 */
                ProductLine t = dataSetReference.get(k - 1);
                // Same rule as above, with a ProductHead banner as the header of recommendation
                // goods.
                int size = dataSetReference.size();
                int m = k + 1;
                if (m < size) {
                    ProductLine next = dataSetReference.get(m);
                    if (t instanceof ProductHead) {
                        if (next instanceof RespMySelectRecommentdEntity.Merchandise) {
                            //通知该item位置改变
                            ((RespMySelectRecommentdEntity.Merchandise) item).groupon.grouponid = 0;
                            dataSetReference.remove(item);
                            notifyDataSetChanged();
                        } else {
                            //没了
                            dataSetReference.remove(t);
                            //再移除
                            ((RespMySelectRecommentdEntity.Merchandise) item).groupon.grouponid = 0;
                            dataSetReference.remove(item);
                            notifyDataSetChanged();
                        }
                    } else {
                        ((RespMySelectRecommentdEntity.Merchandise) item).groupon.grouponid = 0;
                        dataSetReference.remove(item);
                        notifyDataSetChanged();
                    }
                } else {
                    //没了
                    if (t instanceof ProductHead) {
                        dataSetReference.remove(t);
                    }
                    //再移除
                    ((RespMySelectRecommentdEntity.Merchandise) item).groupon.grouponid = 0;
                    dataSetReference.remove(item);
                    notifyDataSetChanged();
                }
            }
            // Sales goods get no header handling; only the item is removed.
            if (p instanceof RespLeaderSalesEntity.Merchandise) {
                //通知该item位置改变
                ((RespLeaderSalesEntity.Merchandise) item).groupon.grouponid = 0;
                dataSetReference.remove(item);
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            Logger.exception(e);
        }

    }

    /**
     * 刷新指定位置的item
     *
     * @param k
     */
    public void notifyItemChanged(int k) {
        // Named like the RecyclerView call but works on the captured ListView: it does nothing
        // before the first getView or for a negative k, and otherwise passes the position on to
        // updateItem.
        if (mListView == null) {
            return;
        }
        if (k < 0) {
            return;
        }

        updateItem(mListView, k);

    }

    /**
     * Shares the first recommendation, category or sales goods item whose merchandiseid equals the
     * argument; the break after a share means at most one dialog opens. Heads, categories and any
     * item outside those three types are skipped by the final branch.
     */
    public void startShare(final String merchandiseid) {
        for (ProductLine p : dataSetReference) {
            if (p instanceof RespMySelectRecommentdEntity.Merchandise) {
                if (!TextUtils.equals(((RespMySelectRecommentdEntity.Merchandise) p).merchandiseid, merchandiseid)) {
                    continue;
                }
                startShare(p);

            } else if (p instanceof RespLeadercategorylistEntity.Merchandise) {
                if (!TextUtils.equals(((RespLeadercategorylistEntity.Merchandise) p).merchandiseid, merchandiseid)) {
                    continue;
                }
                startShare(p);

            } else {
                if (!(p instanceof RespLeaderSalesEntity.Merchandise)
                        || !TextUtils.equals(((RespLeaderSalesEntity.Merchandise) p).merchandiseid, merchandiseid)) {
                    continue;
                }
                startShare(p);

            }
            break;

        }
    }

    /**
     * Opens the share dialog for a goods item and records a tracking call. The context must be a
     * BaseActivity, because it is cast after only an Activity check. Each branch builds the link
     * with ConstantsURL.checkbuilderShare from the group's share URL, group id and merchandise id,
     * and also passes the raw share URL.
     */
    public void startShare(ProductLine item) {
        if (mContext != null && mContext instanceof Activity) {
            if (item instanceof RespMySelectRecommentdEntity.Merchandise) {
                RespMySelectRecommentdEntity.Merchandise merchandise = (RespMySelectRecommentdEntity.Merchandise) item;
                String shareUrl = ConstantsURL.checkbuilderShare(merchandise.groupon.shareurl, merchandise.groupon.grouponid, merchandise.merchandiseid);
                // Recommendation goods share coverimage and manualsetbuyertotal, where the other
                // types use itemimage and buyertotal.
                ShareUtils.startShareDialog((BaseActivity) mContext, Logger.makeTag(((BaseActivity) mContext).getClass()), merchandise.abbreviation, merchandise.groupon.slogon, shareUrl, merchandise.coverimage, "", merchandise.price, merchandise.manualsetbuyertotal, merchandise.groupon.shareicon, merchandise.groupon.slogon, merchandise.groupon.shareurl, merchandise.merchandiseid);
                track(merchandise.abbreviation, merchandise.merchandiseid, YHDXUtils.getResString(R.string.myselect_item_recommend));
            }
            if (item instanceof RespLeadercategorylistEntity.Merchandise) {
                RespLeadercategorylistEntity.Merchandise merchandise = (RespLeadercategorylistEntity.Merchandise) item;
                String shareUrl = ConstantsURL.checkbuilderShare(merchandise.groupon.shareurl, merchandise.groupon.grouponid, merchandise.merchandiseid);
                ShareUtils.startShareDialog((BaseActivity) mContext, Logger.makeTag(((BaseActivity) mContext).getClass()), merchandise.abbreviation, merchandise.groupon.slogon, shareUrl, merchandise.itemimage, "", merchandise.price, merchandise.buyertotal, merchandise.groupon.shareicon, merchandise.groupon.slogon, merchandise.groupon.shareurl, merchandise.merchandiseid);
                track(merchandise.abbreviation, merchandise.merchandiseid, YHDXUtils.getResString(R.string.myselect_item_classify));
            }
            if (item instanceof RespLeaderSalesEntity.Merchandise) {
                RespLeaderSalesEntity.Merchandise merchandise = (RespLeaderSalesEntity.Merchandise) item;
                String shareUrl = ConstantsURL.checkbuilderShare(merchandise.groupon.shareurl, merchandise.groupon.grouponid, merchandise.merchandiseid);
                ShareUtils.startShareDialog((BaseActivity) mContext, Logger.makeTag(((BaseActivity) mContext).getClass()), merchandise.abbreviation, merchandise.groupon.slogon, shareUrl, merchandise.itemimage, "", merchandise.price, merchandise.buyertotal, merchandise.groupon.shareicon, merchandise.groupon.slogon, merchandise.groupon.shareurl, merchandise.merchandiseid);
                // Sales and Product shares label tracking with the fragment's subclassTag, so
                // setFragment must have been called first.
                track(merchandise.abbreviation, merchandise.merchandiseid, mBaseFragment.subclassTag());
            }
            if (item instanceof Product) {
                Product merchandise = (Product) item;
                String shareUrl = ConstantsURL.checkbuilderShare(merchandise.groupon.shareurl, merchandise.groupon.grouponid, merchandise.merchandiseId);
                ShareUtils.startShareDialog((BaseActivity) mContext, Logger.makeTag(((BaseActivity) mContext).getClass()), merchandise.abbreviation, merchandise.groupon.slogon, shareUrl, merchandise.itemimage, "", merchandise.price, merchandise.buyertotal, merchandise.groupon.shareicon, merchandise.groupon.slogon, merchandise.groupon.shareurl, merchandise.merchandiseId);
                track(merchandise.abbreviation, merchandise.merchandiseId, mBaseFragment.subclassTag());
            }
        }
    }

}
