/*
 * Native answer screen. It parses the task's questions from the "questionBean" argument and puts
 * one TaskQuestionFragment per question into a pager that the user cannot swipe. The bottom
 * button's text acts as state: "next test" moves one page forward, and the complete label asks the
 * host NativeTaskDetailActivity to show the completed dialog. Child question fragments reach this
 * fragment through getParentFragment. They show or hide the button after wrong or changed answers,
 * relabel it on the last question, and call nextTest after a right answer. currentPage is restored
 * from the activity's saved state under "currentTest".
 */
package com.pritefen.ui.task.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.ui.task.activity.NativeTaskDetailActivity;
import com.pritefen.ui.task.adapter.TaskQuestionFragmentAdapter;
import com.pritefen.ui.task.entity.TaskAnswerInfoBean;
import com.pritefen.ui.task.widget.ViewPagerScroller;
import com.pritefen.utils.GsonUtils;
import com.pritefen.view.NoScrollViewPager;

/**
 * 原生的答题fragment 跟activity交互完成答题操作
 */

public class NativeTaskDetailFragment extends AbstractTaskFragment {
    /**
     * Null when there are no arguments; initPagerAdatper reads questionBean.content, so the
     * arguments must be present.
     */
    private TaskAnswerInfoBean questionBean;
    private NoScrollViewPager nsvQustion;
    private TaskQuestionFragmentAdapter pagerAdapter;
    private TextView tvNext;
    private int currentPage = 0;//当前的题目
    private NativeTaskDetailActivity mActivity;

    @Override
    protected int getContentView() {
        return R.layout.fragment_native_task_detail;
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            questionBean = GsonUtils.fromJson(TaskAnswerInfoBean.class, bundle.getString("questionBean"));
        }

        // The host must be a NativeTaskDetailActivity; the cast fails for any other activity.
        mActivity = (NativeTaskDetailActivity) mContext;
        nsvQustion = (NoScrollViewPager) view.findViewById(R.id.nsv_question_task);
        tvNext = (TextView) view.findViewById(R.id.tv_answer_next_task);
    }

    @Override
    public void initListener() {
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is compared with the task_next_test string. Any other text, such as
                // the complete label set on the last page, opens the completed dialog instead.
                if (AppContext.getApp().getString(R.string.task_next_test).equals(tvNext.getText().toString())) {
                    nextTest();
                } else {
                    mActivity.showCompletedDialog();
                }
            }
        });
    }

    @Override
    public void initData() {
        initViewPager();
    }


    private void initViewPager() {
        ViewPagerScroller pagerScroller = new ViewPagerScroller(mContext);
        pagerScroller.initViewPagerScroll(nsvQustion);
        // The child fragment manager makes each question page a child of this fragment, which
        // getParentFragment in TaskQuestionFragment relies on.
        pagerAdapter = new TaskQuestionFragmentAdapter(getChildFragmentManager());
        initPagerAdatper();
    }

    private void initPagerAdatper() {
        pagerAdapter.fragmentList.clear();

        // Keeps every other page alive so answers are not lost when moving between pages, for
        // example a limit of 4 for 5 questions. ViewPager raises values below 1 to 1.
        nsvQustion.setOffscreenPageLimit(questionBean.content.size() - 1);
        int totalTestNum = questionBean.content.size();
        for (int i = 0; i < (totalTestNum); i++) {
            pagerAdapter.fragmentList.add(TaskQuestionFragment.newInstance(questionBean.content.get(i), totalTestNum, i));
        }
        nsvQustion.setAdapter(pagerAdapter);
        // The saved index is used only when it is within the page count, so a stale index from a
        // shorter task is ignored.
        if (mActivity.mSavedInstanceState != null) {
            currentPage = mActivity.mSavedInstanceState.getInt("currentTest");
            if (currentPage < pagerAdapter.getCount()) {
                nsvQustion.setCurrentItem(currentPage);
            }
        }

        // With a single question, currentPage 0 equals the count minus 1, so the button starts as
        // the complete label.
        if (currentPage == pagerAdapter.getCount() - 1) {
            setBottomButtonTxt(AppContext.getApp().getString(R.string.shoppingcar_mode_complete));
        }
    }

    /**
     * Cached so the height animator can change the button's layout params on every frame.
     */
    private LinearLayout.LayoutParams lp;

    public void setBottomButtonVisible(boolean visible) {
        if (visible) {
            lp = (LinearLayout.LayoutParams) tvNext.getLayoutParams();
            // The height grows from 0 to 48dp over 200 ms, with a new layout request each frame.
            // Hiding is immediate and not animated.
            ValueAnimator animator = ValueAnimator.ofInt(0, DensityUtil.dp2px(mContext, 48));
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    lp.height = (int) animation.getAnimatedValue();
                    tvNext.requestLayout();
                }
            });
            animator.setDuration(200);
            animator.start();
            tvNext.setVisibility(View.VISIBLE);
        } else {
            tvNext.setVisibility(View.GONE);
        }
    }

    public void setBottomButtonTxt(String txt) {
        tvNext.setText(txt);
    }

    public void nextTest() {
        // The bound is the number of page views the pager holds, not the adapter count. With the
        // offscreen limit above, all pages are kept, so with 3 questions it advances 0 to 1 to 2
        // and then stops.
        if (currentPage < (nsvQustion.getChildCount() - 1)) {
            currentPage++;
            nsvQustion.setCurrentItem(currentPage, true);
            // The button is hidden after each move; a question page shows it again through
            // setBottomButtonVisible after a wrong answer.
            tvNext.setVisibility(View.GONE);
            if (nsvQustion.getCurrentItem() == questionBean.content.size() - 1) {
                setBottomButtonTxt(AppContext.getApp().getString(R.string.shoppingcar_mode_complete));
            } else {
                setBottomButtonTxt(AppContext.getApp().getString(R.string.task_next_test));
            }
        }
    }

    public int getCurrentTask() {
        // Returns 0 before initView has found the pager.
        return nsvQustion == null ? 0 : nsvQustion.getCurrentItem();
    }
}
