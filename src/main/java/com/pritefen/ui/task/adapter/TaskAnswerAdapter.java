/*
 * Adapts a question's options to plain TextViews for a ListView and declares the callback
 * interface for answer results. getView reuses a recycled TextView or builds a padded one, then
 * colours the text from the option's flags. A selected option with isTrue 1 is green, any other
 * selected option is red, and an unselected option is dark grey.
 */
package com.pritefen.ui.task.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritefen.ui.task.entity.TaskAnswerInfoBean;
import com.pritefen.utils.YHDXUtils;

import java.util.List;

/**
 * 一道题的选项. A chosen option shows green when right and red when wrong.
 */
public class TaskAnswerAdapter extends BaseAdapter {

    private Context mContext;
    private List<TaskAnswerInfoBean.AnswerInfoBean.OptionsBean> mOptions;

    public TaskAnswerAdapter(Context context, List<TaskAnswerInfoBean.AnswerInfoBean.OptionsBean> options) {
        mContext = context;
        mOptions = options;
    }

    @Override
    public int getCount() {
        // A null list shows as empty rather than failing.
        return mOptions == null ? 0 : mOptions.size();
    }

    @Override
    public TaskAnswerInfoBean.AnswerInfoBean.OptionsBean getItem(int position) {
        return mOptions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is always a TextView built below, because this adapter has only one view
        // type.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(mContext);
            int padding = YHDXUtils.dip2px(12);
            textView.setPadding(padding, padding, padding, padding);
        }
        TaskAnswerInfoBean.AnswerInfoBean.OptionsBean option = getItem(position);
        textView.setText(option.questionItem);
        if (option.isSelected) {
            // isTrue is an int flag, and only the value 1 counts as right.
            textView.setTextColor(option.isTrue == 1 ? Color.parseColor("#2DB84C") : Color.parseColor("#F17575"));
        } else {
            textView.setTextColor(Color.parseColor("#333333"));
        }
        return textView;
    }

    /**
     * 答题结果: a right or wrong answer to a question, and to the last question of the task.
     */
    public interface OnAnswerIncrorrectListener {
        void answerIncorrect();

        void answerRight();

        void completeTestRight();

        void completeTestWrong();
    }
}
