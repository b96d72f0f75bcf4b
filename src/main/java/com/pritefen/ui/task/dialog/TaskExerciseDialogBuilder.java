/*
 * Builds the confirm dialog shown while a task's questions are being answered. The notice text
 * comes from the builder's data when that data is a String, or from setNotice. The left button
 * reports an "exit_answer" click to the listener, and the right button only closes the dialog.
 */
package com.pritefen.ui.task.dialog;

import android.view.View;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.ui.dialog.builder.DialogBuilder;

public class TaskExerciseDialogBuilder extends DialogBuilder implements View.OnClickListener {
    private TextView tvNotice;
    private TextView tvLeft;
    private TextView tvRight;

    @Override
    public void buildContentView() {
        dialog.setMyContentView(R.layout.dialog_task_exercise);
    }

    @Override
    public void initView() {
        tvNotice = (TextView) dialog.findViewById(R.id.tv_notice_content);
        tvLeft = (TextView) dialog.findViewById(R.id.tv_dialog_left_task);
        tvRight = (TextView) dialog.findViewById(R.id.tv_dialog_right_task);
    }

    @Override
    public void initData() {
        // The instanceof check already excludes null, so any non-String data leaves the layout's
        // default notice text.
        if (data != null && data instanceof String)
            tvNotice.setText(data.toString());
    }

    @Override
    public void initListener() {
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    /**
     * This works only after initView has run, because tvNotice is null until then.
     */
    public DialogBuilder setNotice(String notice) {
        tvNotice.setText(notice);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The left button does not dismiss the dialog itself; closing or leaving is up to
            // whoever handles "exit_answer".
            case R.id.tv_dialog_left_task:
                if(mListener != null){
                    mListener.onItemClick("exit_answer", null, 0);
                }
                break;
            case R.id.tv_dialog_right_task:
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
                break;
        }
    }
}
