package com.base.library;

import com.alrovia.lettuce.R;

/**
 * Stand-in: the view ids the library code looks up, taken from the app's R.
 */
public final class IdRes {
    public static final int head_arrowImageView = R.id.head_arrowImageView;
    public static final int head_tipsTextView = R.id.head_tipsTextView;
    public static final int head_lastUpdatedTextView = R.id.head_lastUpdatedTextView;
    public static final int head_progressBar = R.id.head_progressBar;
    public static final int statusbar_added_framelayout = R.id.statusbar_added_framelayout;
}
