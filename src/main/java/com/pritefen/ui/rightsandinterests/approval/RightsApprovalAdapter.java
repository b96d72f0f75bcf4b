/*
 * Fills each approval row from its record: avatar, name, apply time and order count, then either
 * the approve and reject buttons for a pending application or a result text. Button taps go to
 * listeners set by the owning screen through the two setters, passing the record and its position;
 * with no listener set a tap does nothing. Rows are recycled through a ViewHolder stored in the
 * view's tag.
 */
package com.pritefen.ui.rightsandinterests.approval;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.RespInternshipApprovalListEntity;

import java.util.List;

/**
 * 实习甄选师审批列表：待审批(applyStatus 0)的行带通过/拒绝按钮，其余行显示审批结果
 */
public class RightsApprovalAdapter extends AbstractAdapter<RespInternshipApprovalListEntity.RecordList> {

    public interface OnApprovalClickListener {
        void onApprovalClickListner(RespInternshipApprovalListEntity.RecordList recordList, int position);
    }

    public interface OnRejectClickListener {
        void onRejectCLickListner(RespInternshipApprovalListEntity.RecordList recordList, int position);
    }

    /**
     * Either listener may stay null; the click handlers check before calling.
     */
    private OnApprovalClickListener mApprovalListener;
    private OnRejectClickListener mRejectListener;

    public RightsApprovalAdapter(Context context, List<RespInternshipApprovalListEntity.RecordList> dataSet) {
        super(context, dataSet);
    }

    public void setOnApprovalClickListener(OnApprovalClickListener listener) {
        mApprovalListener = listener;
    }

    public void setOnRejectClickListener(OnRejectClickListener listener) {
        mRejectListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is given; otherwise its stored holder
        // is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_rights_approval, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RespInternshipApprovalListEntity.RecordList item = getItem(position);
        ImageLoader.loadAvatar(item.avatar, holder.avatar);
        holder.name.setText(item.nickname);
        holder.time.setText(item.applyTime);
        holder.orders.setText(mContext.getString(R.string.rights_approval_orders, item.orderQuantity));
        // applyStatus 0 means pending; for any other value the result text shows, reading passed
        // for 1 and rejected for anything else, e.g. 2.
        boolean pending = item.applyStatus == 0;
        holder.approve.setVisibility(pending ? View.VISIBLE : View.GONE);
        holder.reject.setVisibility(pending ? View.VISIBLE : View.GONE);
        holder.status.setVisibility(pending ? View.GONE : View.VISIBLE);
        // The result text is set even for pending rows, where it stays hidden.
        holder.status.setText(item.applyStatus == 1 ? R.string.rights_approval_passed : R.string.rights_approval_rejected);
        // New listeners are set on every bind so a recycled row reports its current item and
        // position, not the ones it first showed.
        holder.approve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mApprovalListener != null) {
                    mApprovalListener.onApprovalClickListner(item, position);
                }
            }
        });
        holder.reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRejectListener != null) {
                    mRejectListener.onRejectCLickListner(item, position);
                }
            }
        });
        return convertView;
    }

    /**
     * Looks up the row's seven views once per inflated row, so getView does not search the layout
     * on each bind.
     */
    static class ViewHolder {
        SimpleDraweeView avatar;
        TextView name;
        TextView time;
        TextView orders;
        TextView status;
        TextView approve;
        TextView reject;

        ViewHolder(View view) {
            avatar = (SimpleDraweeView) view.findViewById(R.id.rights_approval_avatar);
            name = (TextView) view.findViewById(R.id.rights_approval_name);
            time = (TextView) view.findViewById(R.id.rights_approval_time);
            orders = (TextView) view.findViewById(R.id.rights_approval_orders);
            status = (TextView) view.findViewById(R.id.rights_approval_status);
            approve = (TextView) view.findViewById(R.id.rights_approval_pass);
            reject = (TextView) view.findViewById(R.id.rights_approval_reject);
        }
    }
}
