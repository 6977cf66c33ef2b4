package com.base.library;

/**
 * Stand-in: the PtrClassicHeader styleable of ultra-ptr.
 */
public final class StyleableRes {
    public static final int[] PtrClassicHeader = in.srain.cube.views.ptr.R.styleable.PtrClassicHeader;
    public static final int PtrClassicHeader_ptr_rotate_ani_time = in.srain.cube.views.ptr.R.styleable.PtrClassicHeader_ptr_rotate_ani_time;
}
