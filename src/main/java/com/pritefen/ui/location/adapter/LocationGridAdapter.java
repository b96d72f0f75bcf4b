/*
 * Adapts a list of city responses for a grid view and keeps the holder pattern so grid items are
 * recycled. The first time a position needs a view, it inflates the item layout and binds a
 * holder. Later calls with a recycled view reuse the holder stored in the view's tag.
 */
package com.pritefen.ui.location.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.protocol.entity.resp.RespCityEntity;

import java.util.List;

/**
 * 定位GridView适配器
 */

public class LocationGridAdapter extends AbstractAdapter<RespCityEntity> {
    /**
     * Set once from the constructor argument and readable by callers, since the field is public.
     */
    public String mPresentLocaton;

    public LocationGridAdapter(Context context, List<RespCityEntity> list, String presentLocaton) {
        super(context, list);
        mPresentLocaton = presentLocaton;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means nothing is available to recycle. The new holder is stored as the
        // view's tag so the else branch can get it back without another lookup.
        if (view == null) {
            view = inflater.inflate(R.layout.item_locationgrid_layout, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.location_tv)
        TextView locationTv;
        @BindView(R.id.layout)
        LinearLayout layout;

        ViewHolder(View view) {
            // ButterKnife.bind fills the two annotated fields from the item view.
            ButterKnife.bind(this, view);
        }
    }
}
