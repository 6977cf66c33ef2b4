package com.base.library;

/**
 * Stand-in: the layout of the pull-to-refresh header (the app's res/layout overrides ultra-ptr's).
 */
public final class LayoutRes {
    public static final int cube_ptr_classic_default_header = in.srain.cube.views.ptr.R.layout.cube_ptr_classic_default_header;
}
