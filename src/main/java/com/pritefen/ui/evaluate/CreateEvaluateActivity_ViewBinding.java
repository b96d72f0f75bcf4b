/*
 * Looks up the ten views of the create-evaluate screen by id in the activity's decor view and
 * stores them in its package-visible fields; unbind nulls them all.
 */
package com.pritefen.ui.evaluate;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.MyGridView;

public class CreateEvaluateActivity_ViewBinding implements Unbinder {
    private CreateEvaluateActivity target;

    public CreateEvaluateActivity_ViewBinding(CreateEvaluateActivity target) {
        // Used by ButterKnife.bind(activity); searching the decor view needs setContentView to
        // have run first, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    public CreateEvaluateActivity_ViewBinding(CreateEvaluateActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
        target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
        target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvEvaluateTip = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_tip, "field 'tvEvaluateTip'", TextView.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second unbind fail with
        // IllegalStateException instead of nulling the views twice.
        CreateEvaluateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the activity's references are dropped; the views themselves are left as they are.
        target.imageView = null;
        target.tvTitle = null;
        target.ratingBar = null;
        target.tvRank = null;
        target.etDesc = null;
        target.gridView = null;
        target.commonHeadView = null;
        target.tvTips = null;
        target.tvEvaluateTip = null;
        target.tvCommit = null;
    }
}
