/*
 * Renders address category tags as a list. The tag whose id equals the one given at construction
 * is drawn in the pressed style, and every other tag is drawn plain. getName finds that same tag's
 * title by scanning the backing list.
 */
package com.pritefen.ui.address.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.protocol.entity.resp.RespAddressCategoryEntity;
import com.pritefen.utils.ResourcesUtil;

import java.util.List;

public class AddressTagAdapter extends AbstractAdapter<RespAddressCategoryEntity.Categpry> {

    /**
     * Set only by the constructor. Nothing in this class changes it, so the highlighted tag and
     * getName stay fixed for the adapter's lifetime.
     */
    private String mCategpryID;
    /**
     * A separate inflater created from mContext, the context kept by the base adapter.
     */
    private LayoutInflater inflater;

    public AddressTagAdapter(Context context, List<RespAddressCategoryEntity.Categpry> list, String categpryID) {
        super(context, list);
        mCategpryID = categpryID;
        inflater = LayoutInflater.from(mContext);
    }
    public String getCategpryID(){
        return mCategpryID;
    }
    /**
     * Returns "" when no category id matches, and the last matching title when several do.
     */
    public String getName(){
        String name = "";

        for (RespAddressCategoryEntity.Categpry categpry : dataSetReference) {
            if (TextUtils.equals(categpry.categoryId, mCategpryID)) {
                name = categpry.title;
            }
        }

        return name;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Recycles row views through the holder stored in each view's tag.
        if(null == convertView){
            convertView = inflater.inflate(R.layout.item_address_tag,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        final RespAddressCategoryEntity.Categpry item = getItem(position);
        //设置数据
        holder.mTagText.setText(item.title);

        // Both branches set the text color and the background, so a recycled tag never keeps the
        // previous item's highlight.
        if(TextUtils.equals(mCategpryID,item.categoryId)){
            holder.mTagText.setTextColor(ResourcesUtil.getResourcesColor(R.color.white));
            holder.mTagText.setBackgroundResource(R.drawable.common_tag_press_round_bg);
        } else  {
            holder.mTagText.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_4c4c4c));
            holder.mTagText.setBackgroundResource(R.drawable.common_tag_nor_round_bg);
        }

        return convertView;
    }

    static class ViewHolder {
        TextView mTagText;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
