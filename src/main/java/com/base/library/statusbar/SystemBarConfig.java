/*
 * Reads the bar sizes once, in pixels, at construction and afterwards only returns them. A size
 * whose dimen the platform lacks reads as 0, and the navigation bar sizes are 0 whenever no
 * navigation bar is configured.
 */
package com.base.library.statusbar;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * The sizes of the system status and navigation bars, read from the "android" dimens of the
 * activity's resources.
 */
public class SystemBarConfig {
    private final int statusBarHeight;
    private final int navBarHeight;
    private final int navBarWidth;
    private final boolean hasNavBar;
    private final boolean navBarAtBottom;

    public SystemBarConfig(Activity activity, boolean translucentStatus, boolean translucentNavigation) {
        Resources res = activity.getResources();
        Configuration config = res.getConfiguration();
        boolean portrait = config.orientation == Configuration.ORIENTATION_PORTRAIT;
        int showId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // getIdentifier returns 0 when the platform has no such bool, and that counts as no
        // navigation bar.
        hasNavBar = showId != 0 && res.getBoolean(showId);
        statusBarHeight = getDimen(res, "status_bar_height");
        // The orientation at construction picks the height dimen, so after a rotation a new
        // instance is needed.
        navBarHeight = hasNavBar ? getDimen(res, portrait ? "navigation_bar_height" : "navigation_bar_height_landscape") : 0;
        navBarWidth = hasNavBar ? getDimen(res, "navigation_bar_width") : 0;
        // e.g. a landscape phone with a smallest width of 360dp gives false, a bar at the side;
        // any portrait screen, or any screen of 600dp or more, gives true.
        navBarAtBottom = config.smallestScreenWidthDp >= 600 || portrait;
    }

    private static int getDimen(Resources res, String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        return id != 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public boolean hasNavBar() {
        return hasNavBar;
    }

    public boolean isNavBarAtBottom() {
        return navBarAtBottom;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public int getNavBarWidth() {
        return navBarWidth;
    }

    public int getNavBarHeight() {
        return navBarHeight;
    }
}
