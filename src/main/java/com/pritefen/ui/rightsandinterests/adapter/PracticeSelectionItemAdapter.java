/*
 * Lists candidate entries in four review states, each with its own row layout. The constructor
 * maps the state constants 0 to 3 to layouts. convert reads the holder's view type and dispatches
 * to one fill method per state.
 */
package com.pritefen.ui.rightsandinterests.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritefen.R;
import com.pritefen.protocol.entity.resp.HomeBean;

import java.util.List;

/**
 * BaseMultiItemQuickAdapter picks each row's layout from the item type that the HomeBean reports.
 * That type must be one of the four registered constants.
 */
public class PracticeSelectionItemAdapter extends BaseMultiItemQuickAdapter<HomeBean, BaseViewHolder> {

    /**
     * 待审核
     */
    private static final int PENDING = 0;
    /**
     * 已通过
     */
    private static final int APPROVED = 1;
    /**
     * 驳回
     */
    private static final int REJECTED = 2;
    /**
     * 自动通过
     */
    private static final int SYSTEM_AUTO_PASS = 3;


    public PracticeSelectionItemAdapter(Context context, List<HomeBean> data) {
        super(data);
        // Assigns the context field inherited from the base adapter.
        mContext = context;
        // Each addItemType call pairs a state value with its layout. Pending is 0, approved is 1,
        // rejected is 2, and automatically passed is 3.
        addItemType(PENDING, R.layout.item_practice_selection_pending);
        addItemType(APPROVED, R.layout.item_practice_selection_approved);
        addItemType(REJECTED, R.layout.item_practice_selection_rejected);
        addItemType(SYSTEM_AUTO_PASS, R.layout.item_practice_selection_system_auto_pass);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item, int index) {
        // The switch uses the holder's view type, which is the item type registered above. A value
        // outside 0 to 3 matches no case, so nothing is filled.
        switch (helper.getItemViewType()) {
            case PENDING:
                fillPendingContent(helper, item, index);
                break;
            case APPROVED:
                fillApprovedContent(helper, item, index);
                break;
            case REJECTED:
                fillRejectedContent(helper, item, index);
                break;
            case SYSTEM_AUTO_PASS:
                fillSystemAutoPassContent(helper, item, index);
                break;
        }
    }

    /**
     * 待审核 候选人状态
     */
    private void fillPendingContent(BaseViewHolder helper, HomeBean item, int index) {

    }

    /**
     * 已通过 候选人的状态
     */
    private void fillApprovedContent(BaseViewHolder helper, HomeBean item, int index) {

    }

    /**
     * 已驳回 候选人的状态
     */
    private void fillRejectedContent(BaseViewHolder helper, HomeBean item, int index) {

    }

    /**
     * 自动通过 候选人的状态
     */
    private void fillSystemAutoPassContent(BaseViewHolder helper, HomeBean item, int index) {

    }

}
