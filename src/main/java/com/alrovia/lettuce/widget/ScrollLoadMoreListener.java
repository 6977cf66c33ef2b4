/*
 * Callback that RefreshforScrollView invokes to request more content after a pull up at the
 * bottom.
 */
package com.alrovia.lettuce.widget;

public interface ScrollLoadMoreListener {
    void onLoadMore();
}
