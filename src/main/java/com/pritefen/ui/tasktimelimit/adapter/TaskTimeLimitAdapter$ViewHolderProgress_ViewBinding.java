/*
 * Extends the base task row binding with the progress bar view and its horizontal scroll container
 * for a ViewHolderProgress. The base constructor runs first to fill the shared fields. Unbind
 * clears the two extra fields before delegating to the base unbind.
 */
package com.pritefen.ui.tasktimelimit.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;

import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.UserScoreProgressBarView;

public class TaskTimeLimitAdapter$ViewHolderProgress_ViewBinding extends TaskTimeLimitAdapter$TaskBaseViewHolder_ViewBinding {
    /**
     * Kept apart from the base class's private target so this class can check and clear its own
     * fields.
     */
    private TaskTimeLimitAdapter.ViewHolderProgress target;

    public TaskTimeLimitAdapter$ViewHolderProgress_ViewBinding(TaskTimeLimitAdapter.ViewHolderProgress target, View source) {
        super(target, source);
        this.target = target;

        target.myUserCenter = Utils.findRequiredViewAsType(source, R.id.my_user_center, "field 'myUserCenter'", UserScoreProgressBarView.class);
        target.myHorizontal = Utils.findRequiredViewAsType(source, R.id.my_horizontal, "field 'myHorizontal'", HorizontalScrollView.class);
    }

    @Override
    public void unbind() {
        TaskTimeLimitAdapter.ViewHolderProgress target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myUserCenter = null;
        target.myHorizontal = null;

        super.unbind();
    }
}
