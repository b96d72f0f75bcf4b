/*
 * Flattens three city lists into one row list with a group label per row, and reports where each
 * group begins. The constructor appends history, hot and all cities in that order, skipping null
 * entries. It then writes each group's first position into the caller's letterIndex map. getView
 * builds a two-text row once and shows the label only on a group's first row. Tapping a city name
 * publishes a LocationMsg and finishes the host when the context is an Activity.
 */
package com.pritefen.ui.location.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.common.event.msg.LocationMsg;
import com.pritefen.protocol.entity.CityEntity;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 城市列表: 先是定位/最近访问的城市, 再是热门城市, 然后全部城市按拼音分组. 每组第一行上方显示组名.
 * 点击城市即选定该城市 (发布 LocationMsg) 并关闭定位页.
 */
public class CityListAdapter extends BaseAdapter {

    private static final String HISTORY_GROUP = "定位/最近访问";
    private static final String HOT_GROUP = "热门城市";

    private final Context mContext;
    /**
     * mCities and mGroups grow together in add, so index i of each describes row i.
     */
    private final List<CityEntity> mCities = new ArrayList<>();
    private final List<String> mGroups = new ArrayList<>();

    /**
     * letterIndex 按组名填入该组第一行在列表里的位置. 列表顶部另有一个头部 (搜索栏), 故位置加 1.
     */
    public CityListAdapter(Context context, List<CityEntity> allCities, List<CityEntity> hotCities,
                           List<CityEntity> historyCities, Map<String, Integer> letterIndex) {
        mContext = context;
        add(historyCities, HISTORY_GROUP);
        add(hotCities, HOT_GROUP);
        add(allCities, null);
        // Walking backwards leaves the earliest start in the map when one label starts several
        // runs. Example: labels [history, hot, hot, A, A, B] give history 1, hot 2, A 4, B 6.
        for (int i = mGroups.size() - 1; i >= 0; i--) {
            if (isGroupStart(i)) {
                letterIndex.put(mGroups.get(i), i + 1);
            }
        }
    }

    /**
     * Each list must be non-null; only null entries inside a list are skipped.
     */
    private void add(List<CityEntity> cities, String group) {
        for (CityEntity city : cities) {
            // 没有定位结果时最近访问里是 null
            if (city != null) {
                // An all-cities label is the first pinyin letter upper-cased with the root locale,
                // so a pinyin of "beijing" gives "B". getPinyin must be non-empty.
                mCities.add(city);
                // 全部城市按拼音首字母分组
                mGroups.add(group != null ? group : city.getPinyin().substring(0, 1).toUpperCase(Locale.ROOT));
            }
        }
    }

    private boolean isGroupStart(int position) {
        // Row 0 always starts a group; any other row starts one when its label differs from the
        // row above.
        return position == 0 || !TextUtils.equals(mGroups.get(position), mGroups.get(position - 1));
    }

    @Override
    public int getCount() {
        return mCities.size();
    }

    @Override
    public CityEntity getItem(int position) {
        return mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are built in code once and then reused. The binding below finds the label at child
        // 0 and the name at child 1, so that order must hold.
        if (convertView == null) {
            LinearLayout row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.VERTICAL);
            TextView group = new TextView(mContext);
            group.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            group.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_666666));
            group.setBackgroundColor(ResourcesUtil.getResourcesColor(R.color.color_f2f2f2));
            group.setPadding(YHDXUtils.dip2px(15), YHDXUtils.dip2px(6), 0, YHDXUtils.dip2px(6));
            row.addView(group);
            TextView name = new TextView(mContext);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            name.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_333333));
            name.setPadding(YHDXUtils.dip2px(15), YHDXUtils.dip2px(12), 0, YHDXUtils.dip2px(12));
            row.addView(name);
            convertView = row;
        }
        final CityEntity city = getItem(position);
        TextView group = (TextView) ((ViewGroup) convertView).getChildAt(0);
        group.setText(mGroups.get(position));
        // GONE rather than INVISIBLE, so rows inside a group take no label height.
        group.setVisibility(isGroupStart(position) ? View.VISIBLE : View.GONE);
        TextView name = (TextView) ((ViewGroup) convertView).getChildAt(1);
        name.setText(city.getName());
        // The listener is replaced on each bind, so a recycled row selects the city it now shows.
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LocationMsg(city).publish();
                // With a non-Activity context, the event is still published but nothing is
                // finished.
                if (mContext instanceof Activity) {
                    ((Activity) mContext).finish();
                }
            }
        });
        return convertView;
    }
}
