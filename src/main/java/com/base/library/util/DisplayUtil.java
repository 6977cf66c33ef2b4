package com.base.library.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DisplayUtil {
    public DisplayUtil() {
    }

    public static DisplayMetrics getDisplayMetrics2() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dpToPx(float value) {
        return (int) (value * getDisplayMetrics2().density + 0.5F);
    }

    public static int spToPx(float value) {
        return (int) (value * getDisplayMetrics2().scaledDensity + 0.5F);
    }

    public static int getScreenWidth() {
        return getDisplayMetrics2().widthPixels;
    }
}
