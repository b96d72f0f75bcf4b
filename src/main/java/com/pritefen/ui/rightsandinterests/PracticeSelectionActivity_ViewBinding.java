/*
 * Binds PracticeSelectionActivity's header, tab layout and pager fields. The constructor looks
 * each view up by id under a root view, and unbind later sets those fields back to null. Each
 * lookup is required: a missing view or a wrong type stops the binding with an error naming the
 * field. One binder serves one activity, and unbind may run only once.
 */
package com.pritefen.ui.rightsandinterests;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.ui.rightsandinterests.view.CommonTabLayout;
import com.pritefen.view.CommonHeadView;

public class PracticeSelectionActivity_ViewBinding implements Unbinder {
    private PracticeSelectionActivity target;

    public PracticeSelectionActivity_ViewBinding(PracticeSelectionActivity target) {
        // Uses the window's decor view as the search root, so it only finds the views once the
        // activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public PracticeSelectionActivity_ViewBinding(PracticeSelectionActivity target, View source) {
        this.target = target;

        // The quoted field name only appears in the error raised when the id is missing or the
        // view is not a CommonHeadView; the same holds for the next two lookups.
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.practiceSelection_HeadView, "field 'mHeaderView'", CommonHeadView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.practiceSelection_CommonTabLayout, "field 'mTabLayout'", CommonTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.practiceSelection_viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PracticeSelectionActivity target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderView = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
