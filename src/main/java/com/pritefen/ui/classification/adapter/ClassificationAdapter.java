/*
 * Shows classification titles in a RecyclerView and highlights at most one of them as selected.
 * setData copies the titles into mDataList, and a parallel list, mClickList, holds one flag per
 * row that onBindViewHolder reads to pick the text color and background. A row click reads the
 * position stored in the row's tag and reports it to the registered listener. It then rebuilds the
 * flags so only that row is highlighted, and the list redraws. setData does not refresh the view
 * itself, so the caller follows it with initClickList.
 */
package com.pritefen.ui.classification.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.protocol.entity.resp.ResClassificationEntity;

import java.util.ArrayList;
import java.util.List;

public class ClassificationAdapter extends RecyclerView.Adapter<ClassificationAdapter.ViewHolder> implements View.OnClickListener{
    private Context mContext;
    private List<ResClassificationEntity.ClassificationBean> mDataList;
    private OnItemClickListener mOnItemClickListener = null;
    private int mCurrentPosition = 0;



    public ClassificationAdapter(Context context){
        mContext = context;
        mDataList = new ArrayList<>();
        mClickList = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the contents rather than appending, and a null list keeps the old rows. No redraw
     * happens here, so the view changes only after initClickList or a notify call.
     */
    public void setData(List<ResClassificationEntity.ClassificationBean> list){
        if (list == null){
            return;
        }
        mDataList.clear();
        mDataList.addAll(list);
    }

    private List<Boolean> mClickList;
    /**
     * Rebuilds the selection flags with true only at position: size 3 and position 1 give false,
     * true, false. The size has to be at least the data count, because onBindViewHolder indexes
     * this list by row position. A position outside 0..size-1 leaves every row unhighlighted. Ends
     * with a full redraw.
     */
    public void initClickList(int size, int position){
        if (mClickList != null){
            mClickList.clear();
        }
        for (int i = 0; i < size; i++){
            if (i == position){
                mClickList.add(true);
            }else {
                mClickList.add(false);
            }
        }
        notifyDataSetChanged();
    }


    public void clearData(){
        if (mDataList != null){
            mDataList.clear();
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null){
            // The tag is the position written in onBindViewHolder. The highlight moves only when a
            // listener is registered, because this whole block is skipped otherwise.
            int position = (int) v.getTag();
            mOnItemClickListener.onItemClickListener(v,position);
            if (mDataList != null){
                initClickList(mDataList.size(),position);
            }

        }
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.classification_item_view,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mDataList == null){
            return;
        }
        ResClassificationEntity.ClassificationBean bean = mDataList.get(position);
        if (bean == null){
            return;
        }
        holder.tvName.setText(bean.title);
        if (mClickList != null){
            if (mClickList.get(position)){
                holder.tvName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                holder.tvName.setBackgroundResource(R.drawable.shape_classification_item_bg);
            }else {
                holder.tvName.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                holder.tvName.setBackgroundResource(R.color.transparent);
            }
        }


        // Read back in onClick, and rewritten on every bind because recycled row views move
        // between positions.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvName;
        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.classification_item_tv_name);
        }
    }

    public interface OnItemClickListener{
        void onItemClickListener(View view,int position);
    }
}
