/*
 * List adapter for invite rows, each showing an inviter's avatar, nickname, invite date and
 * amount. getView inflates item_invite_layout only when no recycled view is supplied and keeps a
 * ViewHolder in the view's tag, so later calls skip the view lookups. It then writes the item at
 * that position into the held views.
 */
package com.pritefen.ui.invite.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.RespInviteListEntity;
import com.pritefen.utils.YHDXUtils;

import java.util.List;

public class InviteAdapter extends AbstractAdapter<RespInviteListEntity.Inviter> {

    public InviteAdapter(Context context, List<RespInviteListEntity.Inviter> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            // Passing parent with false applies the parent's layout params without attaching the
            // row; the adapter view adds it itself.
            convertView = inflater.inflate(R.layout.item_invite_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is rewritten on each call, since a recycled row still shows the previous
        // item's values.
        RespInviteListEntity.Inviter info = getItem(position);
        holder.tvName.setText(info.nickName);
        holder.tvInviteDates.setText(YHDXUtils.getFormatResString(R.string.invite_dates,info.inviteDate));
        ImageLoader.loadAvatar(info.avatar,holder.ivPortrait);
        holder.tvInviteMoney.setText(YHDXUtils.getFormatResString(R.string.invite_money,info.amount));

        return convertView;
    }

   // Views are bound by InviteAdapter$ViewHolder_ViewBinding
   static class ViewHolder {
        SimpleDraweeView ivPortrait;
        TextView tvName;
        TextView tvInviteDates;
        TextView tvInviteMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
