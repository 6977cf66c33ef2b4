/*
 * Runs on the scheduler thread once per period and advances the banner index cyclically. For
 * example, index 2 of 3 ads wraps to 0.
 */
package com.alrovia.lettuce.fragment;

class AutoSlideTask implements Runnable {
    final EarnFragment owner;

    AutoSlideTask(EarnFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void run() {
        synchronized (this.owner.galleryPager) {
            this.owner.currentIndex = (this.owner.currentIndex + 1) % this.owner.adItems.size();
            // Only a message is sent here; SlideHandler moves the pager on the handler's thread.
            this.owner.handler.obtainMessage().sendToTarget();
        }
    }
}
