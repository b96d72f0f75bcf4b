/*
 * Renders a vertical timeline of express tracking entries in a list adapter built on
 * AbstractAdapter. getView reuses a recycled row through its view tag and fills in the description
 * and time. It then styles the dot, the text color and the lines above and below the dot by the
 * row's position, so the first entry is highlighted and the lines join into one track.
 */
package com.pritefen.ui.logistics.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.logger.Logger;
import com.pritefen.protocol.entity.resp.LogisticsInfoEntity;
import com.pritefen.utils.StringUtils;

import java.util.List;

public class LogisticsAdapter extends AbstractAdapter<LogisticsInfoEntity.ExpressListBean> {
    /**
     * Both colors are resolved from resources once in the constructor instead of on every getView
     * call.
     */
    private final int color_4c4c4c;
    private final int color_999999;

    public LogisticsAdapter(Context context, List<LogisticsInfoEntity.ExpressListBean> list) {
        super(context, list);
        color_4c4c4c = context.getResources().getColor(R.color.color_4c4c4c);
        color_999999 = context.getResources().getColor(R.color.color_999999);
    }

    public void update(List<LogisticsInfoEntity.ExpressListBean> list, boolean filter) {
        super.update(list);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A new row gets a ViewHolder stored as its tag, and a recycled row reads it back, so
            // every row passed in must have been created here.
            convertView = inflater.inflate(R.layout.item_logistics, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        LogisticsInfoEntity.ExpressListBean expressListBean = getItem(position);
        String time = expressListBean.time;
        String content = expressListBean.content;
        holder.tvDesc.setText(StringUtils.getString(content));
        holder.tvTime.setText(StringUtils.getString(time));

        Logger.e("HHH", "height" + holder.tvDesc.getHeight());

        int size = getCount();

        // Every branch sets the dot, the text colors and both line visibilities because a recycled
        // row keeps its previous state. A single-row list takes only this branch, so it hides its
        // end line here.
        if (position == 0) {
            holder.ivDot.setImageResource(R.drawable.shape_logistic_first);
            holder.tvDesc.setTextColor(color_4c4c4c);
            holder.tvDesc.setLinkTextColor(color_4c4c4c);

            holder.tvTopLine.setVisibility(View.INVISIBLE);
            holder.tvEndLine.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        } else {
            holder.tvDesc.setTextColor(color_999999);
            holder.tvDesc.setLinkTextColor(color_999999);
            holder.ivDot.setImageResource(R.drawable.shape_logistic_other);
            // With three entries, row 1 shows both lines and row 2, the last, keeps only its top
            // line. Row 0 hides its top line with INVISIBLE, which still takes up space.
            if (position < size - 1) {
                holder.tvTopLine.setVisibility(View.VISIBLE);
                holder.tvEndLine.setVisibility(View.VISIBLE);
            } else {
                holder.tvTopLine.setVisibility(View.VISIBLE);
                holder.tvEndLine.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    class ViewHolder {
        ImageView ivDot;
        TextView tvDesc;
        TextView tvTime;
        TextView tvTopLine;
        TextView tvEndLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
