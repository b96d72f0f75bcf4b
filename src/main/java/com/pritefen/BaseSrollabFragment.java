package com.pritefen;

import android.view.View;

/**
 * A fragment that is one page of a ScrollableLayout: the layout scrolls its head until the page's
 * scrollable view takes over, and pulls to refresh through pullToRefresh.
 */
public abstract class BaseSrollabFragment extends BaseFragment {

    protected String mLocationCityID;

    /**
     * The view the ScrollableLayout hands scrolling to; by default the page's whole view.
     */
    public View getScrollableView() {
        return getView();
    }

    public abstract void pullToRefresh();

    public abstract void refreshComplete();

    public abstract void completeCreategroupon(String grouponId, int promotionsNumber, String promotionMerchandiseId,
                                               boolean isSuccess, String message);

    public abstract void completeClosegroupon(String grouponId, String message);

    public void setLocationCityID(String locationCityID) {
        mLocationCityID = locationCityID;
    }
}
