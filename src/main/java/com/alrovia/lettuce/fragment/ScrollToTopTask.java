/*
 * Scrolls EarnFragment's scroll view back to the top; showOfferWall posts it with a delay after
 * filling the grid.
 */
package com.alrovia.lettuce.fragment;

class ScrollToTopTask implements Runnable {
    final EarnFragment owner;

    ScrollToTopTask(EarnFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void run() {
        this.owner.scrollView.scrollTo(0, 0);
    }
}
