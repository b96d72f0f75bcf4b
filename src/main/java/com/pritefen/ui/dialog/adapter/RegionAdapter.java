/*
 * Lists provinces and cities in one list view, showing each entry's title. Items are plain
 * Objects, so getView checks each one's runtime type. Rows are reused through a tagged ViewHolder
 * whose single field ButterKnife binds.
 */
package com.pritefen.ui.dialog.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.protocol.entity.resp.RespPCDEntity;
import com.pritefen.utils.StringUtils;

import java.util.List;

public class RegionAdapter   extends AbstractAdapter<Object> {

    public RegionAdapter(Context context, List<Object> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RegionAdapter.ViewHolder holder;
        // A fresh row is inflated and tagged with its holder only once. Reused rows fetch their
        // holder back from the tag.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_region, parent, false);
            holder = new RegionAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RegionAdapter.ViewHolder)convertView.getTag();
        }

        Object target = getItem(position);
        // Only Province and City items are filled. Any other object leaves a recycled row showing
        // its previous title.
        if(target instanceof RespPCDEntity.Province) {
            this.fillItem(((RespPCDEntity.Province)target).title, holder);
        } else if (target instanceof RespPCDEntity.City){
            this.fillItem(((RespPCDEntity.City)target).title, holder);
        }

        return convertView;
    }

    private void fillItem(String title, RegionAdapter.ViewHolder holder) {
        holder.tv_title.setText(StringUtils.getString(title));
    }

    class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;

        ViewHolder(View view) {
            // ButterKnife.bind fills tv_title from the row view using
            // RegionAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
