/*
 * Callback a scroll view uses to report whether it reached its bottom.
 */
package com.alrovia.lettuce.widget;

public interface ScrollViewListener {
    void onScrollBottom(boolean isBottom);
}
