/*
 * Links the recommendation fragment's view fields to views in the inflated layout, then clears
 * them again. The constructor looks up each view by id and casts it to the field's type. It fails
 * with an error naming the field when a view is missing or has another type. unbind nulls the same
 * fifteen fields and may run only once per binding; the fragment calls it from onDestroyView so
 * that no stale view references remain.
 */
package com.pritefen.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.common.view.CommonButton;
import com.pritefen.view.InputToolBar;
import com.pritefen.view.SelectToolBar;

public class RecommendPostFragment_ViewBinding implements Unbinder {
    private RecommendPostFragment target;

    /**
     * source is the fragment's inflated root. The fields are package-visible, so this class in the
     * same package can assign them directly.
     */
    public RecommendPostFragment_ViewBinding(RecommendPostFragment target, View source) {
        this.target = target;

        target.mNameInput = Utils.findRequiredViewAsType(source, R.id.recommendpost_name_input, "field 'mNameInput'", InputToolBar.class);
        target.mOccupationInput = Utils.findRequiredViewAsType(source, R.id.recommendpost_occupation_input, "field 'mOccupationInput'", InputToolBar.class);
        target.mSexSelect = Utils.findRequiredViewAsType(source, R.id.recommendpost_sex_select, "field 'mSexSelect'", SelectToolBar.class);
        target.mWechatEdit = Utils.findRequiredViewAsType(source, R.id.wechat_edit, "field 'mWechatEdit'", EditText.class);
        target.mWechatTipsLayout = Utils.findRequiredViewAsType(source, R.id.wechat_tips_layout, "field 'mWechatTipsLayout'", LinearLayout.class);
        target.mCityInput = Utils.findRequiredViewAsType(source, R.id.recommendpost_city_input, "field 'mCityInput'", InputToolBar.class);
        // mAreaSelect is bound as an InputToolBar, matching its declared type in the fragment.
        target.mAreaSelect = Utils.findRequiredViewAsType(source, R.id.recommendpost_area_select, "field 'mAreaSelect'", InputToolBar.class);
        target.mCommunityInput = Utils.findRequiredViewAsType(source, R.id.recommendpost_community_input, "field 'mCommunityInput'", InputToolBar.class);
        target.mWechatgoupSelect = Utils.findRequiredViewAsType(source, R.id.recommendpost_wechatgoup_select, "field 'mWechatgoupSelect'", SelectToolBar.class);
        target.mMarketSelect = Utils.findRequiredViewAsType(source, R.id.recommendpost_market_select, "field 'mMarketSelect'", SelectToolBar.class);
        target.mChannelSelect = Utils.findRequiredViewAsType(source, R.id.recommendpost_channel_select, "field 'mChannelSelect'", SelectToolBar.class);
        target.mSelectEdit = Utils.findRequiredViewAsType(source, R.id.select_edit, "field 'mSelectEdit'", EditText.class);
        target.mResidueText = Utils.findRequiredViewAsType(source, R.id.residue_tv, "field 'mResidueText'", TextView.class);
        target.mInfoHintText = Utils.findRequiredViewAsType(source, R.id.select_hint_tv, "field 'mInfoHintText'", TextView.class);
        target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.recommendpost_submit_btn, "field 'mSubmitBtn'", CommonButton.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local and the field cleared before the views, so a second call
        // sees null and throws instead of running twice.
        RecommendPostFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field assigned in the constructor is nulled here; a field added there must be added
        // here too.
        target.mNameInput = null;
        target.mOccupationInput = null;
        target.mSexSelect = null;
        target.mWechatEdit = null;
        target.mWechatTipsLayout = null;
        target.mCityInput = null;
        target.mAreaSelect = null;
        target.mCommunityInput = null;
        target.mWechatgoupSelect = null;
        target.mMarketSelect = null;
        target.mChannelSelect = null;
        target.mSelectEdit = null;
        target.mResidueText = null;
        target.mInfoHintText = null;
        target.mSubmitBtn = null;
    }
}
