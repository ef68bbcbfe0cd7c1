// Stand-in for SmartRefreshLayout's RefreshState (com.scwang.smartrefresh, not served): the states a refresh
// layout reports to its listeners.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, Refreshing, RefreshFinish, PullUpToLoad, Loading, LoadFinish
}
