/*
 * Image-loader listener for avatar views. A loaded bitmap is set on the view, a cancelled or
 * failed load shows the default head image, and the start callback does nothing. Each handler
 * casts the view, so it must be a CircleImageView.
 */
package com.alrovia.lettuce.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.widget.CircleImageView;

public class HeadImageListener implements ImageLoadingListener {
    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        ((CircleImageView) view).setImageResource(R.mipmap.head_default);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        ((CircleImageView) view).setImageBitmap(loadedImage);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        ((CircleImageView) view).setImageResource(R.mipmap.head_default);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }
}
