/*
 * Callback that RefreshLayout invokes when an upward pull at the last row asks for more data.
 */
package com.alrovia.lettuce.widget;

public interface LoadMoreListener {
    void onLoadMore();
}
