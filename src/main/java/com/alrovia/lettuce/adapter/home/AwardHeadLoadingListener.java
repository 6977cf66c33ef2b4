package com.alrovia.lettuce.adapter.home;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.alrovia.lettuce.R;

/**
 * Shows a ranked user's loaded head, or head_default on failure or cancel.
 */
class AwardHeadLoadingListener implements ImageLoadingListener {
    final AwardRankingAdapter adapter;

    AwardHeadLoadingListener(AwardRankingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        ((ImageView) view).setImageResource(R.mipmap.head_default);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        ((ImageView) view).setImageBitmap(loadedImage);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        ((ImageView) view).setImageResource(R.mipmap.head_default);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }
}
