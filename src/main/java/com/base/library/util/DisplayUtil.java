/*
 * Converts dp and sp to pixels using system display metrics.
 */
package com.base.library.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DisplayUtil {
    public DisplayUtil() {
    }

    public static DisplayMetrics getDisplayMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dpToPx(float value) {
        // Adding 0.5 before the int cast rounds to nearest for positive values: 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (value * getDisplayMetrics().density + 0.5F);
    }

    public static int spToPx(float value) {
        return (int) (value * getDisplayMetrics().scaledDensity + 0.5F);
    }

    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }
}
