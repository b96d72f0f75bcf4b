package com.lcodecore.tkrefreshlayout;

/**
 * Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter (lcodecore, not served): the
 * listener of a TwinklingRefreshLayout, with empty defaults to override.
 */
public abstract class RefreshListenerAdapter {
    /** fraction: pulled distance over the distance that starts a refresh. */
    public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
    }

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }

    public void onFinishRefresh() {
    }
}
