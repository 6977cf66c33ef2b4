/*
 * Applies auto sliding on the handler's thread. Each message, whose content is not read, moves
 * EarnFragment's pager to the index AutoSlideTask has just set.
 */
package com.alrovia.lettuce.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

class SlideHandler extends Handler {
    final EarnFragment owner;

    SlideHandler(EarnFragment fragment) {
        this.owner = fragment;
    }

    @Override
    @SuppressLint("HandlerLeak")
    public void handleMessage(Message msg) {
        this.owner.galleryPager.setCurrentItem(this.owner.currentIndex);
    }
}
