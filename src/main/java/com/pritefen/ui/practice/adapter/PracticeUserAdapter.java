/*
 * Shows each user's portrait and nickname in a list row. Row views are recycled: the ViewHolder is
 * created once per inflated view, stored in the view's tag and read back on reuse. Users whose id
 * is "0" carry a drawable resource id in their avatar field instead of an image address.
 */
package com.pritefen.ui.practice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.ResePracticeTaskEntity;

import java.util.List;

public class PracticeUserAdapter extends AbstractAdapter<ResePracticeTaskEntity.User> {

    public PracticeUserAdapter(Context context, List<ResePracticeTaskEntity.User> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates only when there is no recycled view. The ButterKnife binding then runs once per
        // row view, not once per item.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_practice_user, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ResePracticeTaskEntity.User user = getItem(position);
        // For user id "0" the avatar string is parsed as a resource id with Integer.valueOf. A
        // non-numeric value there throws NumberFormatException. Every other user's avatar goes
        // through loadAvatar.
        if (!TextUtils.equals(user.userId,"0")) {
            ImageLoader.loadAvatar(user.avatar, holder.ivPortrait);
        } else {
            ImageLoader.loadImageRes(mContext, Integer.valueOf(user.avatar), holder.ivPortrait);
        }
        holder.tvName.setText(user.nickname);
        return convertView;
    }

    static class ViewHolder {
        SimpleDraweeView ivPortrait;
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
