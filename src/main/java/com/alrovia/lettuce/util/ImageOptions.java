package com.alrovia.lettuce.util;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.alrovia.lettuce.R;

/**
 * Display options for ImageLoadUtil: default_loading while loading and on failure, cached in memory
 * and on disk.
 */
public class ImageOptions {
    public static DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.default_loading).showImageOnFail(R.mipmap.default_loading)
            .cacheInMemory(true).cacheOnDisk(true).build();
}
