/*
 * Keeps banner state in step with the pager. On each page selection it stores the position as the
 * fragment's currentIndex, so auto sliding continues from there. It also moves the current-dot
 * image from the previous position to the new one.
 */
package com.alrovia.lettuce.fragment;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.alrovia.lettuce.R;

class GalleryPageListener implements OnPageChangeListener {
    final EarnFragment owner;
    /**
     * Previously selected page. It starts at 0 to match the first dot that showAds marks as
     * current.
     */
    int currentPosition;

    GalleryPageListener(EarnFragment fragment) {
        this.owner = fragment;
        this.currentPosition = 0;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        this.owner.currentIndex = position;
        this.owner.pointViews.get(this.currentPosition).setImageResource(R.mipmap.feature_point);
        this.owner.pointViews.get(position).setImageResource(R.mipmap.feature_point_cur);
        this.currentPosition = position;
    }
}
