/*
 * Reads the app's own PackageInfo and returns its version name or code as text, or an empty string
 * when the lookup fails.
 */
package com.base.library.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's version from its package info; "" when it cannot be read.
 */
public class VersionUtil {

    /**
     * Flags 0 ask only for the basic package info, which holds both version fields.
     */
    private static PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    public static String getVersionName(Context context) {
        try {
            return getPackageInfo(context).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The version code, as text.
     */
    public static String getVersion(Context context) {
        try {
            // e.g. version code 12 gives the text 12.
            return String.valueOf(getPackageInfo(context).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
