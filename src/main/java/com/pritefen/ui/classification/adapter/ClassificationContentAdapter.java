/*
 * Shows classification content items (image, title, cash-back amount, two prices, labels and
 * sold-out state) in a RecyclerView and reports row taps. setData appends to mDataList and
 * redraws, while clear empties it without redrawing, so a reload is clear followed by setData.
 * onBindViewHolder fills each row through the shared helpers ImageLoader, HomeUtils and
 * HomePriceUtils. It also stores the row position in the view's tag, which onClick hands to the
 * listener. Unlike ClassificationAdapter, no selection state is kept, so every tap only reports a
 * position.
 */
package com.pritefen.ui.classification.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.ResClassificationContentEntity;
import com.pritefen.ui.home.HomePriceUtils;
import com.pritefen.ui.home.HomeUtils;
import com.pritefen.ui.home.view.HomePriceView;
import com.pritefen.ui.home.view.HomeTagsView;
import com.pritefen.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassificationContentAdapter extends RecyclerView.Adapter<ClassificationContentAdapter.ViewHolder> implements View.OnClickListener{
    private static final String TAG = "ClassificationContentAd";
    private Context mContext;
    private List<ResClassificationContentEntity.DataBean.ClassificationContentBean> mDataList;
    private OnItemClickListener mOnItemClickListener = null;

    public ClassificationContentAdapter(Context context){
        mContext = context;
        mDataList = new ArrayList<>();
    }

    /**
     * Appends instead of replacing, so passing the same list twice shows each item twice. A null
     * list changes nothing and triggers no redraw.
     */
    public void setData(List<ResClassificationContentEntity.DataBean.ClassificationContentBean> list){
        if (list == null){
            return;
        }
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Does not notify the view. The redraw comes from the next setData, which calls
     * notifyDataSetChanged after adding the new items.
     */
    public void clear(){
        if (mDataList == null){
            return;
        }
        mDataList.clear();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.classification_content_item_view,parent,false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mDataList == null){
            return;
        }
        ResClassificationContentEntity.DataBean.ClassificationContentBean bean = mDataList.get(position);
        if (bean == null){
            return;
        }
        // Loads squareCoverImage as a rounded image whose corner radius is 2 dp converted to
        // pixels through YHDXUtils.dip2px, passing R.drawable.default_icon as the drawable for the
        // view.
        ImageLoader.loadRoundImageView(bean.squareCoverImage,holder.proImg, YHDXUtils.dip2px(2),"!/fw/180",R.drawable.default_icon,91,91);
        HomeUtils.getInstance().setRightsTitleContent(bean,holder.title);
        HomeUtils.getInstance().fillReturnView(holder.cashBackAmountView,bean.brokerageAmount);
        // Both price views take the same price and vipPrice pair. The two HomePriceUtils calls
        // decide what each view shows, one for the buy price and one for the comparison line
        // price.
        HomePriceUtils.setPriceByIdentity(holder.buyPrice,bean.price,bean.vipPrice);
        HomePriceUtils.setLinePriceByIdentity(holder.comparisonPrice,bean.price,bean.vipPrice);
        HomeUtils.getInstance().fillLabelView(holder.homeLabelView,bean.promote_info,bean.svipDiscount,bean.tagTitle,false);
        // The sold-out state depends on promote_info.status, so it is only applied when
        // promote_info is present; otherwise only the sold-out mark is applied.
        if (bean.promote_info != null)
        HomeUtils.getInstance().showNone(holder.soldOutTv,bean.promote_info.status,bean.soldout);
        else
        HomeUtils.getInstance().showSaleOut(holder.soldOutTv,bean.soldout);



        // Read back in onClick. It is rewritten on every bind because recycled row views move
        // between positions.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0: mDataList.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null){
            // The cast unboxes the Integer tag set in onBindViewHolder. When no listener is set, a
            // tap is ignored and nothing is reported.
            int position = (int) v.getTag();
            mOnItemClickListener.onItemClickListener(v,position);
        }
    }

    /**
     * Looks up each row widget once per inflated layout, so binding only has to set values on the
     * stored references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView proImg;
        TextView title;
        private final HomePriceView buyPrice;
        private final HomePriceView comparisonPrice;
        private final HomeTagsView homeLabelView;
        TextView cashBackAmountView;
        TextView soldOutTv;

        public ViewHolder(View itemView) {
            super(itemView);
            proImg = (SimpleDraweeView) itemView.findViewById(R.id.classification_content_proImg);
            title = (TextView) itemView.findViewById(R.id.classification_content_titleTv);
            buyPrice = (HomePriceView) itemView.findViewById(R.id.classification_content_buyPrice);
            comparisonPrice = (HomePriceView) itemView.findViewById(R.id.classification_content_comparisonPrice);
            homeLabelView = (HomeTagsView) itemView.findViewById(R.id.classification_content_homeLabelView);
            cashBackAmountView = (TextView) itemView.findViewById(R.id.classification_content_cashBackAmount);
            soldOutTv = (TextView) itemView.findViewById(R.id.classification_sold_outTv);
        }
    }

    public interface OnItemClickListener{
        void onItemClickListener(View view,int position);
    }
}
