package com.alrovia.lettuce.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager of the ad banners (EarnFragment, OfferwallsActivity); callers use only
 * the ViewPager API.
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
