package com.base.library;

import com.alrovia.lettuce.R;

/**
 * Stand-in: the strings of the pull-to-refresh header, from the app's R and ultra-ptr's R.
 */
public final class StringRes {
    public static final int last_update = R.string.last_update;
    public static final int cube_ptr_release_to_refresh = in.srain.cube.views.ptr.R.string.cube_ptr_release_to_refresh;
    public static final int cube_ptr_pull_down_to_refresh = in.srain.cube.views.ptr.R.string.cube_ptr_pull_down_to_refresh;
}
