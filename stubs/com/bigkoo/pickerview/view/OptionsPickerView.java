/*
 * Draws the picker as a bottom Dialog with three ListView columns that are picked by tapping a
 * row, where the library uses scrolling wheels. Tapping a row sets that column's index, resets
 * each later column to 0 and refreshes all columns. "确定" sends the three indexes to the listener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView (Bigkoo, not served): a bottom dialog with
 * up to three linked columns (the second lists the entries of the first column's choice, the
 * third those of the second's). "确定" reports the chosen indexes to the listener.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private final int[] selected = new int[3];
    private final BaseAdapter[] columns = new BaseAdapter[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        selected[0] = selected[1] = selected[2] = 0;
    }

    public void show() {
        Context context = builder.context;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        float dp = context.getResources().getDisplayMetrics().density;

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(context, "取消", (int) (12 * dp));
        TextView title = text(context, builder.title, (int) (12 * dp));
        final TextView submit = text(context, "确定", (int) (12 * dp));
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (builder.listener != null) {
                    builder.listener.onOptionsSelect(selected[0], selected[1], selected[2], submit);
                }
            }
        });

        LinearLayout wheels = new LinearLayout(context);
        // All three columns are added even when options2 or options3 is null, while the library
        // hides those wheels. In this stub such a column is just empty and reports index 0.
        for (int level = 0; level < 3; level++) {
            Column column = new Column(level);
            columns[level] = column;
            ListView list = new ListView(context);
            list.setDivider(new ColorDrawable(builder.dividerColor));
            list.setDividerHeight(1);
            list.setAdapter(column);
            list.setOnItemClickListener(column);
            wheels.addView(list, new LinearLayout.LayoutParams(0, (int) (220 * dp), 1));
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(wheels);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private static TextView text(Context context, CharSequence text, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /** Entries of a column for the current choices of the columns before it. */
    private List<?> items(int level) {
        List<?> items = level == 0 ? options1
                : level == 1 ? pick(options2, selected[0])
                : pick(pick(options3, selected[0]), selected[1]);
        return items == null ? Collections.emptyList() : items;
    }

    private static <E> E pick(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private class Column extends BaseAdapter implements AdapterView.OnItemClickListener {
        private final int level;

        Column(int level) {
            this.level = level;
        }

        @Override
        public int getCount() {
            return items(level).size();
        }

        @Override
        public Object getItem(int position) {
            return items(level).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            float dp = parent.getResources().getDisplayMetrics().density;
            TextView view = convertView != null ? (TextView) convertView : text(parent.getContext(), "", (int) (8 * dp));
            view.setText(String.valueOf(getItem(position)));
            view.setTextSize(builder.contentTextSize);
            view.setTextColor(position == selected[level] ? builder.textColorCenter : 0xFFA8A8A8);
            return view;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selected[level] = position;
            for (int next = level + 1; next < 3; next++) {
                selected[next] = 0;
            }
            for (BaseAdapter column : columns) {
                column.notifyDataSetChanged();
            }
        }
    }
}
