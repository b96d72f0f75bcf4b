/*
 * Page for one question inside NativeTaskDetailFragment. newInstance stores the question as Gson
 * JSON plus its index and the total count. initView reads them back and passes them to the
 * TaskAnswerViewCopy widget. The widget's answer callbacks drive the parent and the activity. A
 * wrong answer shows the parent's bottom button. A right answer posts a delayed move to the next
 * page, and finishing the set reports completion when the task status is 0. A handler that holds
 * the fragment weakly carries the delayed page change and the completed dialog, and onDestroy
 * clears its pending messages.
 */
package com.pritefen.ui.task.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.ui.task.activity.NativeTaskDetailActivity;
import com.pritefen.ui.task.adapter.TaskAnswerAdapter;
import com.pritefen.ui.task.entity.TaskAnswerInfoBean;
import com.pritefen.ui.task.widget.TaskAnswerViewCopy;
import com.pritefen.utils.GsonUtils;

import java.lang.ref.WeakReference;

public class TaskQuestionFragment extends AbstractTaskFragment {
    private TaskAnswerViewCopy tav;
    /**
     * A 500 ms pause after a right answer before the pager moves to the next question.
     */
    private final int NEXT_TEST_DELAY_MILES = 500;
    private TaskAnswerInfoBean.AnswerInfoBean questionBean;
    private int totalTestNum;//总共需要满足的测试数量
    private int currentTestIndex;//当前测试的是第多少个测试

    private static final int EVENT_NEXT_TASK = 0x101;
    private static final int EVENT_COMPLETE_TASK = 0x102;
    private EventHandler mHandler;

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String stringQuestion = bundle.getString("testBean");
            // An empty or missing "testBean" leaves questionBean null, and initData then skips
            // filling the widget.
            if (!TextUtils.isEmpty(stringQuestion)) {
                questionBean = GsonUtils.fromJson(TaskAnswerInfoBean.AnswerInfoBean.class, stringQuestion);
            }

            totalTestNum = bundle.getInt("totalTestNum");
            currentTestIndex = bundle.getInt("currentTestIndex");
        }

        tav = (TaskAnswerViewCopy) view.findViewById(R.id.tav_answer_task);

        tav.setOnAnswerIncrorrectListener(new TaskAnswerAdapter.OnAnswerIncrorrectListener() {
            @Override
            public void answerIncorrect() {
                // Showing the parent's button lets the user move on by hand after a wrong answer,
                // since no automatic advance is posted.
                if (getParentFragment() != null)
                    ((NativeTaskDetailFragment) getParentFragment()).setBottomButtonVisible(true);
            }

            @Override
            public void answerRight() {
                // The mHandler check drops callbacks that arrive before initData creates the
                // handler or after onDestroy clears it.
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(EVENT_NEXT_TASK, NEXT_TEST_DELAY_MILES);
                }
            }

            @Override
            public void completeTestRight() {
                if (mHandler != null) {
                    // Completion is reported to the activity only while taskListBean.status is 0.
                    // The completed dialog is posted in any case, but only while the handler
                    // exists.
                    if (((NativeTaskDetailActivity) getActivity()).taskListBean.status == 0) {
                        ((NativeTaskDetailActivity) getActivity()).completeTask();
                    }
                    mHandler.sendEmptyMessage(EVENT_COMPLETE_TASK);
                }
            }

            @Override
            public void completeTestWrong() {
                ((NativeTaskDetailActivity) getActivity()).isLastAnsweredWrong = true;
                if (((NativeTaskDetailActivity) getActivity()).taskListBean.status == 0) {
                    ((NativeTaskDetailActivity) getActivity()).completeTask();
                }
            }
        }).setOnTestChangedListener(new TaskAnswerViewCopy.OnTestChangedListener() {
            @Override
            public void testChanged() {
                // Hiding the button on each change stops a stale "next" press while a new choice
                // is pending.
                if (getParentFragment() != null)
                    ((NativeTaskDetailFragment) getParentFragment()).setBottomButtonVisible(false);
            }

            @Override
            public void atLastTest() {
                if (getParentFragment() != null)
                    ((NativeTaskDetailFragment) getParentFragment()).setBottomButtonTxt(AppContext.getApp().getString(R.string.shoppingcar_mode_complete));
            }
        });
    }

    @Override
    public void initListener() {
    }

    public static TaskQuestionFragment newInstance(TaskAnswerInfoBean.AnswerInfoBean bean, int totalTest, int currenTest) {
        Bundle args = new Bundle();
        TaskQuestionFragment fragment = new TaskQuestionFragment();
        // The keys "testBean", "totalTestNum" and "currentTestIndex" must match those read in
        // initView.
        args.putString("testBean", GsonUtils.toJson(bean));
        args.putInt("totalTestNum", totalTest);
        args.putInt("currentTestIndex", currenTest);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void initData() {
        // The handler is created after initView has registered the listeners, so answer events
        // before this point are ignored.
        mHandler = new EventHandler(this);
        if (questionBean != null)
            tav.initData(questionBean, totalTestNum, currentTestIndex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removing pending messages stops a delayed EVENT_NEXT_TASK from moving the parent's
            // pager after this page is destroyed.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_task_question;
    }

    /**
     * A static class holding the fragment through a WeakReference, so queued messages do not keep
     * a destroyed fragment alive.
     */
    static class EventHandler extends Handler {
        private WeakReference<TaskQuestionFragment> mRefrence;

        EventHandler(TaskQuestionFragment fragment) {
            mRefrence = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            TaskQuestionFragment taskQuestionFragment = mRefrence.get();
            switch (msg.what) {
                case EVENT_COMPLETE_TASK:
                    ((NativeTaskDetailActivity) taskQuestionFragment.getContext()).showCompletedDialog();
                    break;
                case EVENT_NEXT_TASK:
                    if (taskQuestionFragment.getParentFragment() != null)
                        ((NativeTaskDetailFragment) taskQuestionFragment.getParentFragment()).nextTest();
                    break;
            }
        }
    }
}
