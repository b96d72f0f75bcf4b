/*
 * Builds one question in code: the question text, an option list that fills the remaining height,
 * and a hidden analysis text. initData binds a question and records whether it is the last one. A
 * tap on an option calls answer, which accepts only the first tap, marks the options as answered,
 * selects the tapped one and refreshes the list so the adapter colours it. It then notifies the
 * change listener and, if one is set, the answer listener with right or wrong and the
 * last-question outcome.
 */
package com.pritefen.ui.task.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pritefen.ui.task.adapter.TaskAnswerAdapter;
import com.pritefen.ui.task.entity.TaskAnswerInfoBean;
import com.pritefen.utils.YHDXUtils;

/**
 * 一道题: the question, its options and, after a wrong answer, the analysis. The first option
 * chosen is the answer; the listeners hear whether it was right and whether this was the last
 * question.
 */
public class TaskAnswerViewCopy extends LinearLayout {

    private TextView mQuestionText;
    private ListView mOptionList;
    private TextView mAnalyseText;
    private TaskAnswerInfoBean.AnswerInfoBean mQuestion;
    private boolean mLastTest;
    /**
     * Locks the question after the first answer; initData does not reset it.
     */
    private boolean mAnswered;
    private TaskAnswerAdapter mAdapter;
    private TaskAnswerAdapter.OnAnswerIncrorrectListener mAnswerListener;
    private OnTestChangedListener mTestChangedListener;

    public TaskAnswerViewCopy(Context context) {
        this(context, null);
    }

    public TaskAnswerViewCopy(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = YHDXUtils.dip2px(16);
        setPadding(padding, padding, padding, padding);
        mQuestionText = new TextView(context);
        mOptionList = new ListView(context);
        mAnalyseText = new TextView(context);
        mAnalyseText.setVisibility(GONE);
        addView(mQuestionText);
        // A height of 0 with weight 1 gives the list whatever space is left between the two texts.
        addView(mOptionList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mAnalyseText);
        mOptionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                answer(mAdapter.getItem(position));
            }
        });
    }

    /**
     * @param total 题目总数
     * @param index 这一题是第几题 (从 0 开始)
     */
    public void initData(TaskAnswerInfoBean.AnswerInfoBean question, int total, int index) {
        mQuestion = question;
        // With 5 questions, index 4 is the last one.
        mLastTest = index == total - 1;
        // Shows a 1-based position: index 2 of 5 gives "3/5" before the question.
        mQuestionText.setText((index + 1) + "/" + total + "  " + question.question);
        mAnalyseText.setText(question.analyse);
        // A new adapter on each call, so rebinding drops the previous question's rows.
        mAdapter = new TaskAnswerAdapter(getContext(), question.option);
        mOptionList.setAdapter(mAdapter);
    }

    private void answer(TaskAnswerInfoBean.AnswerInfoBean.OptionsBean option) {
        if (mAnswered) {
            return;
        }
        mAnswered = true;
        for (TaskAnswerInfoBean.AnswerInfoBean.OptionsBean item : mQuestion.option) {
            // hasAnswered is set on every option, not only the chosen one.
            item.hasAnswered = true;
        }
        option.isSelected = true;
        mAdapter.notifyDataSetChanged();
        if (mTestChangedListener != null) {
            // Fires before the answer-listener check, so it is heard even when no answer listener
            // is set.
            mTestChangedListener.testChanged();
        }
        // With no answer listener, the analysis stays hidden even for a wrong answer, because the
        // branch below is skipped.
        if (mAnswerListener == null) {
            return;
        }
        if (option.isTrue == 1) {
            // A right answer on the last question reports only completeTestRight, not answerRight
            // as well.
            if (mLastTest) {
                mAnswerListener.completeTestRight();
            } else {
                mAnswerListener.answerRight();
            }
        } else {
            // A wrong answer reveals the analysis and reports answerIncorrect. On the last
            // question, atLastTest and then completeTestWrong follow.
            mAnalyseText.setVisibility(VISIBLE);
            mAnswerListener.answerIncorrect();
            if (mLastTest) {
                if (mTestChangedListener != null) {
                    mTestChangedListener.atLastTest();
                }
                mAnswerListener.completeTestWrong();
            }
        }
    }

    public TaskAnswerViewCopy setOnAnswerIncrorrectListener(TaskAnswerAdapter.OnAnswerIncrorrectListener listener) {
        mAnswerListener = listener;
        // Returns this, so calls can be chained.
        return this;
    }

    public void setOnTestChangedListener(OnTestChangedListener listener) {
        mTestChangedListener = listener;
    }

    /**
     * testChanged: 这一题已作答; atLastTest: 最后一题答完.
     */
    public interface OnTestChangedListener {
        void testChanged();

        void atLastTest();
    }
}
