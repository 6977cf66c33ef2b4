/*
 * Draws colored views behind translucent system bars on an activity. The constructor works out
 * whether the status and navigation bars are translucent, asks SystemBarConfig for bar sizes and
 * placement, and adds a hidden view for each translucent bar to the decor view; the setters then
 * change those views' color and visibility. A bar that is not translucent gets no view, and its
 * setters do nothing.
 */
package com.base.library.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class StatusBarTintManager {

    private final SystemBarConfig config;
    private boolean statusBarEnabled;
    private boolean navBarEnabled;
    private boolean translucentStatus;
    private boolean translucentNavigation;
    private View statusBarView;
    private View navBarView;
    /**
     * Stays null below API 19 or when the reflective lookup fails.
     */
    static String romVersion;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Calls the non-public SystemProperties.get(String) through reflection; any
                // Throwable leaves romVersion null.
                Class systemProperties = Class.forName("android.os.SystemProperties");
                Method getMethod = systemProperties.getDeclaredMethod("get", String.class);
                getMethod.setAccessible(true);
                romVersion = (String)getMethod.invoke((Object) null, "");
            } catch (Throwable e) {
                romVersion = null;
            }
        }
    }

    @TargetApi(19)
    public StatusBarTintManager(Activity activity) {
        TypedArray array;
        Window window = activity.getWindow();
        ViewGroup decorView = (ViewGroup)window.getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Theme attributes give the starting values; indexes 0 and 1 follow the order of this
            // array.
            array = activity.obtainStyledAttributes(new int[]{android.R.attr.windowTranslucentStatus, android.R.attr.windowTranslucentNavigation});

            try {
                translucentStatus = array.getBoolean(0, false);
                translucentNavigation = array.getBoolean(1, false);
            } finally {
                // Recycled in finally so the TypedArray is returned even if a read throws.
                array.recycle();
            }

            WindowManager.LayoutParams attributes = window.getAttributes();
            // A flag set on the window, as StatusBarCompat does before building this manager,
            // overrides a theme value of false.
            if ((WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS & attributes.flags) != 0) {
                translucentStatus = true;
            }

            if ((attributes.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) {
                translucentNavigation = true;
            }
        }

        config = new SystemBarConfig(activity, translucentStatus, translucentNavigation);
        // Without a navigation bar there is nothing to tint, so no view is added for it.
        if (!config.hasNavBar()) {
            translucentNavigation = false;
        }

        // Both flags are final by this point, which matters because addStatusBarView reads
        // translucentNavigation for its margin.
        if (translucentStatus) {
            addStatusBarView(activity, decorView);
        }

        if (translucentNavigation) {
            addNavBarView(activity, decorView);
        }

    }

    private void addStatusBarView(Context activity, ViewGroup parent) {

        statusBarView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, config.getStatusBarHeight());
        params.gravity = Gravity.TOP;
        // A side navigation bar would overlap the right end of the status view, so the view is
        // inset by the bar's width.
        if (translucentNavigation && !config.isNavBarAtBottom()) {
            params.rightMargin = config.getNavBarWidth();
        }

        statusBarView.setLayoutParams(params);
        // Starts hidden with a default color; setStatusBarTintEnabled(true) shows it.
        statusBarView.setBackgroundColor(-1728053248);
        statusBarView.setVisibility(View.GONE);
        parent.addView(statusBarView);

    }

    private void addNavBarView(Context activity, ViewGroup parent) {
        navBarView = new View(activity);
        FrameLayout.LayoutParams params;
        // A bottom bar gets a full-width strip of the bar's height, a side bar a full-height strip
        // of its width on the right.
        if (config.isNavBarAtBottom()) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, config.getNavBarHeight());
            params.gravity = Gravity.BOTTOM;
        } else {
            params = new FrameLayout.LayoutParams(config.getNavBarWidth(), FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }

        navBarView.setLayoutParams(params);
        navBarView.setBackgroundColor(-1728053248);
        navBarView.setVisibility(View.GONE);
        parent.addView(navBarView);
    }

    public SystemBarConfig getConfig() {
        return config;
    }

    public void setStatusBarTintColor(int color) {
        // The guard matters because statusBarView is only created when the status bar is
        // translucent.
        if (translucentStatus) {
            statusBarView.setBackgroundColor(color);
        }

    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarEnabled = enabled;
        if (translucentStatus) {
            statusBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);

        }

    }

    public void setNavBarTintColor(int color) {
        // navBarView exists only when translucentNavigation is true.
        if (translucentNavigation) {
            navBarView.setBackgroundColor(color);
        }

    }

    public void setNavBarTintEnabled(boolean enabled) {
        navBarEnabled = enabled;
        if (translucentNavigation) {
            navBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);

        }

    }

}
