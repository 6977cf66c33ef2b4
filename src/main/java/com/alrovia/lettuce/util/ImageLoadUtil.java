/*
 * Thin wrappers that pass a URL and target ImageView to the Universal Image Loader singleton with
 * the shared ImageOptions.defaultOptions. One variant adds a listener that receives the loading
 * callbacks.
 */
package com.alrovia.lettuce.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageLoadUtil {


    public static void displayImage(ImageView view, String url) {
        ImageLoader.getInstance().displayImage(url, view, ImageOptions.defaultOptions);
    }

    public static void displayImageWithListener(ImageView view, String url, ImageLoadingListener listener) {
        ImageLoader.getInstance().displayImage(url, view, ImageOptions.defaultOptions, listener);
    }
}
