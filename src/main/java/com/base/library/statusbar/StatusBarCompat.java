/*
 * Colors the status and navigation bars of an activity. On API 21 and above it sets the window's
 * bar colors directly. On API 19 and 20 it wraps the content view in a FrameLayout that fits
 * system windows, turns on the translucent bar flag and lets StatusBarTintManager draw a colored
 * view behind the bar. Below API 19 the calls do nothing, and any exception is printed and
 * swallowed.
 */
package com.base.library.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.base.library.R;

/**
 * A wrapper class for {@link StatusBarTintManager} and add some useful method
 */
public class StatusBarCompat {

    @TargetApi(19)
    public static void setStatusBarColor(Activity activity, int color) {
        // Takes a color resource id, not a color value, and resolves it before delegating.
        setStatusBarColorCompat(activity, activity.getResources().getColor(color));
    }

    /**
     * setStatusBarColor
     */
    @TargetApi(19)
    public static void setStatusBarColorCompat(Activity activity, int color) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    setStatusBarColorLollipop(activity, color);
                } else {
                    ViewGroup contentView = (ViewGroup)activity.findViewById(android.R.id.content);
                    View childView = contentView.getChildAt(0);
                    // The wrapper id marks content that is already wrapped, so repeated calls
                    // reuse it instead of nesting another FrameLayout.
                    if (childView.getId() != R.id.statusbar_added_framelayout) {
                        FrameLayout wrapper = new FrameLayout(activity);
                        wrapper.setId(R.id.statusbar_added_framelayout);
                        contentView.addView(wrapper);
                        // The child must leave contentView before it can be added to the wrapper,
                        // since a view may have only one parent.
                        contentView.removeView(childView);
                        wrapper.addView(childView);
                        // Fitting system windows pads the content so it is not drawn under the now
                        // translucent status bar.
                        wrapper.setFitsSystemWindows(true);
                    }

                    // The flag is added before the tint manager is built because its constructor
                    // reads the window flags to decide whether to add the tint view.
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    StatusBarTintManager tintManager = new StatusBarTintManager(activity);
                    tintManager.setStatusBarTintEnabled(true);
                    tintManager.setStatusBarTintColor(color);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @TargetApi(19)
    public static void setNavigationBarColor(Activity activity, int color) {
        setNavigationBarColorCompat(activity, activity.getResources().getColor(color));
    }

    /**
     * setNavigationBarColor
     */
    @TargetApi(19)
    public static void setNavigationBarColorCompat(Activity activity, int color) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    setNavigationBarColorLollipop(activity, color);
                } else {
                    ViewGroup contentView = (ViewGroup)activity.findViewById(android.R.id.content);
                    View childView = contentView.getChildAt(0);
                    // Same wrapping as for the status bar; whichever method runs first wraps, and
                    // the id check makes the other skip it.
                    if (childView.getId() != R.id.statusbar_added_framelayout) {
                        FrameLayout wrapper = new FrameLayout(activity);
                        wrapper.setId(R.id.statusbar_added_framelayout);
                        contentView.addView(wrapper);
                        contentView.removeView(childView);
                        wrapper.addView(childView);
                        wrapper.setFitsSystemWindows(true);
                    }

                    // Passing the flag as both value and mask sets just that bit.
                    activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    StatusBarTintManager tintManager = new StatusBarTintManager(activity);
                    if (tintManager.getConfig().hasNavBar()) {
                        tintManager.setNavBarTintEnabled(true);
                        tintManager.setNavBarTintColor(color);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @TargetApi(21)
    private static void setStatusBarColorLollipop(Activity activity, int color) {
        // The window only paints its bar colors while it draws the system bar backgrounds.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }

    @TargetApi(21)
    private static void setNavigationBarColorLollipop(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setNavigationBarColor(color);
    }

}
