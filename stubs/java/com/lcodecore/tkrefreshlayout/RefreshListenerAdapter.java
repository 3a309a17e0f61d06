// Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter: the listener a
// TwinklingRefreshLayout calls when a refresh or a load-more starts. Both do nothing unless
// overridden, so a screen overrides only what it needs.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
