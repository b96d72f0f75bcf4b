/*
 * Builds and fills one row for the member lists: of either reuses the holder stored in a recycled
 * row's tag or inflates item_rights_member, looks up its six child views and stores itself as the
 * tag, and bind then writes every field for the current item. Adapters call of first, then bind,
 * and return root as the row view.
 */
package com.pritefen.ui.rights.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;

/**
 * Row of item_rights_member shared by the team and VIP lists: letter header, avatar, name, intern
 * tag and two detail lines.
 */
public class MemberViewHolder {
    public View root;
    TextView initial;
    SimpleDraweeView avatar;
    TextView name;
    TextView intern;
    TextView first;
    TextView second;

    /**
     * A non-null convertView must have come from this method, since its tag is cast straight back
     * to a holder.
     */
    public static MemberViewHolder of(LayoutInflater inflater, View convertView, ViewGroup parent) {
        if (convertView != null) {
            return (MemberViewHolder) convertView.getTag();
        }
        MemberViewHolder holder = new MemberViewHolder();
        holder.root = inflater.inflate(R.layout.item_rights_member, parent, false);
        holder.initial = (TextView) holder.root.findViewById(R.id.rights_member_initial);
        holder.avatar = (SimpleDraweeView) holder.root.findViewById(R.id.rights_member_avatar);
        holder.name = (TextView) holder.root.findViewById(R.id.rights_member_name);
        holder.intern = (TextView) holder.root.findViewById(R.id.rights_member_intern);
        holder.first = (TextView) holder.root.findViewById(R.id.rights_member_first);
        holder.second = (TextView) holder.root.findViewById(R.id.rights_member_second);
        holder.root.setTag(holder);
        return holder;
    }

    public void bind(boolean showInitial, String letter, String avatarUrl, String nickname, boolean isIntern,
              String firstLine, String secondLine) {
        // The letter header shows only when the caller asks for it and the letter is non-empty;
        // every view is set on each bind, so a recycled row keeps nothing from its previous item.
        initial.setVisibility(showInitial && !TextUtils.isEmpty(letter) ? View.VISIBLE : View.GONE);
        initial.setText(letter);
        ImageLoader.loadAvatar(avatarUrl, avatar);
        name.setText(nickname);
        intern.setVisibility(isIntern ? View.VISIBLE : View.GONE);
        first.setText(firstLine);
        second.setText(secondLine);
    }
}
