/*
 * Renders a list that mixes section headers, built in code, with product rows from
 * item_selection_product, as two view types. Each product row shows price, buyer count, earnings
 * and tags and carries group, share and detail actions. Opening or closing a group is not done
 * here: the row posts a GoupMsg tagged with the host fragment's hashCode, and the host's result
 * returns as a GroupManagerMsg that refreshGroupon writes into the matching Product. Both event
 * subscriptions start when the adapter is constructed and last until unsubscribe; they and the
 * click actions respond only once setFragment has supplied the host.
 */
package com.pritefen.ui.select.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.BaseActivity;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.GoupMsg;
import com.pritefen.common.event.msg.GroupManagerMsg;
import com.pritefen.common.event.msg.MerchandiseStatusMsg;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.logger.Logger;
import com.pritefen.enviroment.ConstantsURL;
import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.ProductHead;
import com.pritefen.protocol.entity.ProductLine;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.ShareUtils;
import com.pritefen.utils.YHDXUtils;

import java.util.List;

/**
 * 精选商品列表: 分组标题行 (ProductHead) 和商品行 (Product, 布局 item_selection_product).
 * 开团/关团由 GoupMsg 交给宿主 fragment 的 presenter (标签为 fragment 的 hashCode), 结果经 GroupManagerMsg 回到本列表.
 */
public class SelectAdapter extends AbstractAdapter<ProductLine> {

    /**
     * Item view types must lie from 0 up to getViewTypeCount() minus 1 for list recycling, which
     * these two values do.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_PRODUCT = 1;

    /**
     * 开团、关团与分享在设置之前不响应.
     */
    private BaseFragment mBaseFragment;
    private String mFromTag;

    /**
     * 宿主开团/关团/改标语后, 更新对应商品的团购状态.
     */
    private EventHub.Subscriber<GroupManagerMsg> mGroupManagerMsg = new EventHub.Subscriber<GroupManagerMsg>() {
        @Override
        public void onPublish(GroupManagerMsg msg) {
            // The tag is the host's hashCode written as a decimal string, e.g. 12345 becomes
            // "12345"; messages for other hosts' lists and messages without a product are ignored.
            if (mBaseFragment != null && msg.product != null && TextUtils.equals(String.valueOf(mBaseFragment.hashCode()), msg.tag)) {
                refreshGroupon(msg.status, msg.product.groupon.grouponid, msg.product.merchandiseId, msg.product.groupon.slogon, msg.product.groupon.shareurl);
            }
        }
    }.subsribe();

    /**
     * MerchandiseStatusEngine 已把记录的团购状态写回列表里的商品, 这里只需刷新.
     */
    private EventHub.Subscriber<MerchandiseStatusMsg> mStatusMsg = new EventHub.Subscriber<MerchandiseStatusMsg>() {
        @Override
        public void onPublish(MerchandiseStatusMsg msg) {
            // This subscriber expects the Logger.makeTag form of the hashCode rather than the
            // plain decimal string used for GroupManagerMsg, so each must match what its sender
            // posts.
            if (mBaseFragment != null && TextUtils.equals(Logger.makeTag(mBaseFragment.hashCode()), msg.tag)) {
                notifyDataSetChanged();
            }
        }
    }.subsribe();

    public SelectAdapter(Context context, List<ProductLine> list) {
        super(context, list);
    }

    public void setFragment(BaseFragment baseFragment) {
        mBaseFragment = baseFragment;
    }

    /**
     * 来源标签, 用作分享框的标签.
     */
    public void setFromTag(String fromTag) {
        mFromTag = fromTag;
    }

    /**
     * 返回列表本身, 不是副本.
     */
    public List<ProductLine> getData() {
        return dataSetReference;
    }

    /**
     * Until this runs, the event hub keeps delivering both message types to this adapter.
     */
    public void unsubscribe() {
        mGroupManagerMsg.unsubscribe();
        mStatusMsg.unsubscribe();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Anything other than a ProductHead counts as a product row.
        return getItem(position) instanceof ProductHead ? TYPE_HEAD : TYPE_PRODUCT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductLine line = getItem(position);
        if (line instanceof ProductHead) {
            // Headers get their own view; since their view type differs, a product row is never
            // passed in as their convertView.
            return headView((ProductHead) line, convertView);
        }
        SelectCategoryAdapter.ProductViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_selection_product, parent, false);
            holder = new SelectCategoryAdapter.ProductViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view here always comes from the product type, so its tag is the holder
            // set at inflation.
            holder = (SelectCategoryAdapter.ProductViewHolder) convertView.getTag();
        }
        if (line instanceof Product) {
            builderProduct(holder, convertView, (Product) line);
        }
        return convertView;
    }

    private View headView(ProductHead head, View convertView) {
        // The header layout is built once with the image as child 0 and the title as child 1; the
        // lookups below rely on that order.
        LinearLayout layout = (LinearLayout) convertView;
        if (layout == null) {
            layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            SimpleDraweeView image = new SimpleDraweeView(mContext);
            // Width over height: at a full width of 1080 px the image is about 519 px tall.
            image.setAspectRatio(2.08f);
            layout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(mContext);
            title.setPadding(YHDXUtils.dip2px(12), YHDXUtils.dip2px(10), YHDXUtils.dip2px(12), YHDXUtils.dip2px(10));
            layout.addView(title);
        }
        SimpleDraweeView image = (SimpleDraweeView) layout.getChildAt(0);
        // Headers without an image address hide the image view.
        image.setVisibility(TextUtils.isEmpty(head.image) ? View.GONE : View.VISIBLE);
        ImageLoader.loadBannerItem(head.image, image);
        ((TextView) layout.getChildAt(1)).setText(head.title);
        return layout;
    }

    /**
     * 每次绑定都重写所有字段与点击, 复用的行不会留下上一个商品的内容.
     */
    private void builderProduct(SelectCategoryAdapter.ProductViewHolder holder, View row, final Product product) {
        ImageLoader.loadNetItem(product.itemimage, holder.mImage);
        holder.mTitleText.setText(product.title);
        holder.mViipriceText.setText(YHDXUtils.getFormatResString(R.string.select_vip_price, product.price));
        // Null when the product has no groupon, which the earnings text below shows as "0".
        String brokerage = product.groupon == null ? null : product.groupon.brokerage;
        // Earnings appear only for users without the seek identity whose seller status is active;
        // otherwise the text is INVISIBLE and keeps its space.
        if (!BusinessUtils.checkSeekIdentity() && BusinessUtils.checkSelectActivate(product.salerstatus)) {
            holder.mEarningsText.setVisibility(View.VISIBLE);
            holder.mEarningsText.setText(YHDXUtils.getResString(R.string.select_earnings) + (TextUtils.isEmpty(brokerage) ? "0" : brokerage));
        } else {
            holder.mEarningsText.setVisibility(View.INVISIBLE);
        }
        // An empty buyer total shows as "0".
        holder.mPurchaseText.setText(YHDXUtils.getFormatResString(R.string.select_purchase,
                TextUtils.isEmpty(product.manualsetbuyertotal) ? "0" : product.manualsetbuyertotal));
        holder.mProductTagsBar.setNumColumns(3);
        // A new tag adapter is set on each bind, three tags per row.
        holder.mProductTagsBar.setAdapter(new ProductTagAdapter(mContext, product.tags));

        // The icon offers closing when checkGroup reports an open group and creating otherwise;
        // the click below makes the same choice.
        holder.mGroupImage.setImageResource(BusinessUtils.checkGroup(product) ? R.drawable.zx_ic_close : R.drawable.zx_ic_creat);
        // Only users passing checkSelectIdentity see the group button; for others it stays in the
        // layout but hidden.
        holder.mGroupLayout.setVisibility(BusinessUtils.checkSelectIdentity() ? View.VISIBLE : View.INVISIBLE);
        holder.mGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before setFragment are ignored, because the message tag needs the host's
                // hashCode.
                if (mBaseFragment == null) {
                    return;
                }
                if (!BusinessUtils.checkSelectActivate(product.salerstatus)) {
                    BusinessUtils.salerstatusToast();
                } else if (BusinessUtils.checkSelectIdentity()) {
                    // 已开团则关团, 否则按团购规则开团
                    if (BusinessUtils.checkGroup(product)) {
                        // The last argument is false here; the share button passes true when it
                        // must open a group before sharing.
                        GoupMsg.closeGoup(mBaseFragment.hashCode(), String.valueOf(product.groupon.grouponid), product.merchandiseId, false);
                    } else {
                        // Without a groupon an empty rule id is sent.
                        GoupMsg.startGoup(mBaseFragment.hashCode(), product.groupon == null ? "" : product.groupon.grouponruleid, product.merchandiseId, false);
                    }
                }
            }
        });
        holder.mShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBaseFragment == null) {
                    return;
                }
                // Checks run in order: seek identity first, then seller status, then whether a
                // group is already open.
                if (BusinessUtils.checkSeekIdentity()) {
                    BusinessUtils.seekShareTips(mContext);
                } else if (!BusinessUtils.checkSelectActivate(product.salerstatus)) {
                    BusinessUtils.salerstatusToast();
                } else if (BusinessUtils.checkGroup(product)) {
                    startShare(product);
                } else {
                    // 先开团, 成功后由宿主调用 startShare
                    GoupMsg.startGoup(mBaseFragment.hashCode(), product.groupon == null ? "" : product.groupon.grouponruleid, product.merchandiseId, true);
                }
            }
        });
        View.OnClickListener detail = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity, so the adapter must be built with an Activity
                // for detail clicks to work.
                ProductDetailThirdActivity.gotoActivity((Activity) mContext, product.merchandiseId);
            }
        };
        // Both the copy area and the whole row open the product detail.
        holder.mCopyLayout.setOnClickListener(detail);
        row.setOnClickListener(detail);
    }

    /**
     * Linear scan returning the first Product whose merchandise id equals the argument; header
     * rows are skipped, and null means no match.
     */
    private Product find(String merchandiseid) {
        for (ProductLine line : dataSetReference) {
            if (line instanceof Product && TextUtils.equals(line.merchandiseId, merchandiseid)) {
                return (Product) line;
            }
        }
        return null;
    }

    /**
     * forcastGropon 1 开团 (记下团号和分享地址), 2 关团, 3 修改标语. 找不到该商品时不变.
     */
    public void refreshGroupon(int forcastGropon, long grouponid, String merchandiseid, String slogon, String shareurl) {
        Product product = find(merchandiseid);
        if (product == null) {
            return;
        }
        // A missing groupon is created first so each branch below has an object to write to, even
        // for close or slogan changes.
        if (product.groupon == null) {
            product.groupon = product.new Groupon();
        }
        if (forcastGropon == GroupManagerMsg.CREATE_GROUP) {
            product.groupon.grouponid = grouponid;
            // An empty share address leaves any earlier one in place.
            if (!TextUtils.isEmpty(shareurl)) {
                product.groupon.shareurl = shareurl;
            }
        } else if (forcastGropon == GroupManagerMsg.CLOSE_GROUP) {
            // Closing resets the group id to 0 and leaves the share address and slogan as they
            // were.
            product.groupon.grouponid = 0;
        } else if (forcastGropon == GroupManagerMsg.REFRESH_SLOGAN) {
            product.groupon.slogon = slogon;
        }
        // Redraws for any status value, including one that matches none of the three branches.
        notifyDataSetChanged();
    }

    /**
     * 分享该商品 (须已开团); 列表里没有时不做任何事.
     */
    public void startShare(String merchandiseid) {
        Product product = find(merchandiseid);
        if (product != null && product.groupon != null) {
            startShare(product);
        }
    }

    private void startShare(Product product) {
        // Nothing happens unless the context is a BaseActivity, the type the share dialog takes.
        if (mContext instanceof BaseActivity) {
            String shareUrl = ConstantsURL.checkbuilderShare(product.groupon.shareurl, product.groupon.grouponid, product.merchandiseId);
            // An unset or empty source tag falls back to a tag made from the context's class.
            String tag = TextUtils.isEmpty(mFromTag) ? Logger.makeTag(mContext.getClass()) : mFromTag;
            ShareUtils.startShareDialog((BaseActivity) mContext, tag, product.abbreviation, product.groupon.slogon, shareUrl,
                    product.itemimage, "", product.price, product.buyertotal, product.groupon.shareicon, product.groupon.slogon,
                    product.groupon.shareurl, product.merchandiseId);
        }
    }
}
