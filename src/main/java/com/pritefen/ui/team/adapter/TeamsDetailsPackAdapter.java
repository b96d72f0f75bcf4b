/*
 * Lists the packs of one specification in the team order details, with one plain TextView per
 * MerchtypeEntity showing its content and formatted quantity.
 */
package com.pritefen.ui.team.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.protocol.entity.resp.RespTeamDetailsEntity;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.YHDXUtils;

import java.util.List;

/**
 * 团队明细中一个规格下的各包装：每行为 merchtypecontent 加数量（如 "1L×12盒 x7"）
 */
public class TeamsDetailsPackAdapter extends AbstractAdapter<RespTeamDetailsEntity.MerchtypeEntity> {

    public TeamsDetailsPackAdapter(Context context, List<RespTeamDetailsEntity.MerchtypeEntity> dataSet) {
        super(context, dataSet);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are bare TextViews, so a recycled convertView can be cast directly. The style is
        // set only when a view is created, since it never changes.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(mContext);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_666666));
        }
        RespTeamDetailsEntity.MerchtypeEntity item = getItem(position);
        // Null content drops both the text and its trailing space, and null quantity drops the
        // count. A pack with neither shows an empty row.
        textView.setText((item.merchtypecontent == null ? "" : item.merchtypecontent + " ")
                + (item.quantity == null ? "" : YHDXUtils.getFormatResString(R.string.team_item_count_value, item.quantity)));
        return textView;
    }
}
