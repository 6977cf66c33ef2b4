/*
 * Serves a fixed list of ready-made image views to a ViewPager. instantiateItem attaches the view
 * at a position and returns that view as the page key. destroyItem detaches it again, and
 * isViewFromObject matches pages by identity.
 */
package com.alrovia.lettuce.money;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Pages of the ad banner (EarnFragment, OfferwallsActivity): one prebuilt image per ad, in order.
 */
public class BannerPagerAdapter extends PagerAdapter {
    private List<ImageView> views;

    /**
     * The context is not kept. The list reference is held, so changes to it appear only after the
     * pager is notified.
     */
    public BannerPagerAdapter(Context context, List<ImageView> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
