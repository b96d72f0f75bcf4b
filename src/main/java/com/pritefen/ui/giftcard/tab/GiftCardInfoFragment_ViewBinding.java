/*
 * Connects GiftCardInfoFragment to its inflated layout. The constructor looks up the paging list,
 * the loading view and two LinearLayouts by id and assigns them to the fragment's fields, and
 * unbind sets those fields back to null.
 */
package com.pritefen.ui.giftcard.tab;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class GiftCardInfoFragment_ViewBinding implements Unbinder {
    private GiftCardInfoFragment target;

    public GiftCardInfoFragment_ViewBinding(GiftCardInfoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if a required id is absent from the layout.
        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.gift_layout_pulltorefreshpaginglistview, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
        target.llGiftcardHelp = Utils.findRequiredViewAsType(source, R.id.ll_giftcard_help, "field 'llGiftcardHelp'", LinearLayout.class);
        target.llGiftCardConfirmed = Utils.findRequiredViewAsType(source, R.id.ll_giftcard_confirmed, "field 'llGiftCardConfirmed'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GiftCardInfoFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPullToRefresh = null;
        target.mLoadingView = null;
        target.llGiftcardHelp = null;
        target.llGiftCardConfirmed = null;
    }
}
