/*
 * Receives image-loading callbacks from Universal Image Loader for ranking avatars. Only a
 * completed load acts, placing the bitmap into the target view. Start, failure and cancel leave
 * the view unchanged.
 */
package com.alrovia.lettuce.personal;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.alrovia.lettuce.widget.CircleImageView;

class AvatarLoadingListener implements ImageLoadingListener {

    final TopRankAdapter adapter;

    AvatarLoadingListener(TopRankAdapter topRankAdapter) {
        this.adapter = topRankAdapter;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    /**
     * Casts the target view, so this listener may only be used with CircleImageView targets; any
     * other view type throws ClassCastException.
     */
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        ((CircleImageView) view).setImageBitmap(bitmap);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

}
