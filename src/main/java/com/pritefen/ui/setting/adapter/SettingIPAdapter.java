/*
 * Lists strings in an adapter and prefixes each row with a fixed environment or switch label
 * chosen by its position. getView inflates a fresh row and binds its label through ViewHolder. It
 * then writes that label followed by the item text taken from dataSetReference.
 */
package com.pritefen.ui.setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;

import java.util.List;

public class SettingIPAdapter extends AbstractAdapter<String> {
    public SettingIPAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated on every call, and the convertView passed in is not reused.
        convertView = inflater.inflate(R.layout.item_ip_layout, parent, false);
        holder = new ViewHolder(convertView);
        convertView.setTag(convertView);

        String text= "";
        // Positions 0 to 4 map to the five labels. For example, position 2 becomes case 3 and gets
        // the third label. Any later position keeps the empty prefix and shows only the item text.
        switch (position +1){
            case 1:
                text = "线上环境：";
                break;
            case 2:
                text = "测试环境：";
                break;
            case 3:
                text = "预发环境：";
                break;
            case 4:
                text = "自定义环境：";
                break;
            case 5:
                text = "日志开关： ";
                break;


        }
        holder.ipText.setText(text + dataSetReference.get(position));
        return convertView;
    }

    static class ViewHolder {
        TextView ipText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
