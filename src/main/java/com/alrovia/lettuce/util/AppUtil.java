/*
 * Static helpers for JSON conversion, URL query parsing and rebuilding, string joining, package
 * listing, foreground-app checks, and small date and device-id records. parseJson hands text to
 * toList or toMap, which call each other so nested JSON becomes plain lists and maps. normalizeUrl
 * runs the query through decryptQuery (key from shiftChars, then DesCipher), splits the result
 * with getUrlBase and parseQueryParams, and rebuilds it from a few allowed keys. checkTopPackage
 * tries running tasks or processes first, then usage statistics when a usage-access settings
 * screen exists, and otherwise a process listing. Persistent state goes only through Prefs and
 * FileStore.
 */
package com.alrovia.lettuce.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.base.library.util.Logger;
import com.base.library.util.Md5;
import com.base.library.util.Prefs;
import com.alrovia.lettuce.config.ThemeColors;
import com.alrovia.lettuce.device.DeviceInfo;
import com.alrovia.lettuce.device.FileStore;

public class AppUtil {

    /**
     * Tests the string form, so a non-null object is empty only when toString returns zero
     * characters; a blank string such as " " is not empty.
     */
    public static boolean isEmpty(Object o) {
        return (o == null || o.toString().length() == 0);
    }

    /**
     * Picks the parser by the first non-blank character, so "[1,2]" becomes a List and anything
     * else is parsed as an object into a Map. Null or empty input and any parse failure return
     * null, the failure after logging, so callers must null-check before casting.
     */
    public static Object parseJson(Object json) {
        Object object = null;
        if (!isEmpty(json)) {
            try {
                if (json.toString().trim().startsWith("[")) {
                    object = toList(new JSONArray(json.toString()));
                } else {
                    object = toMap(new JSONObject(json.toString()));
                }
            } catch (JSONException e) {
                Log.e("DRUtil", "" + Log.getStackTraceString(e));
            }
        }

        return object;
    }

    /**
     * Each output char is the source code point plus Character.MAX_VALUE minus the key code point,
     * with the key reused cyclically. Example: source 'b' (98) with key 'a' (97) gives 98 + 65535
     * - 97 = 65536, which is over 65535, so 65536 % 65535 = 1. Equal chars give 65535, which
     * stays.
     */
    public static String shiftChars(String source) {

        String key = "";
        if (key.length() != 0) {
            if (!source.equals("")) {
                String code = "";
                for (int i = 0, n = 0; i < source.length(); i++, n++) {
                    // Wraps the key index, so a key of length 3 is read at positions 0, 1, 2, 0, 1
                    // and so on.
                    if (n > key.length() - 1) {
                        n = n % (key.length());
                    }
                    int tmp = source.codePointAt(i)
                            + Character.MAX_VALUE - key.codePointAt(n);
                    if (tmp > Character.MAX_VALUE) {
                        tmp = tmp % Character.MAX_VALUE;
                    }
                    code += (char) tmp;
                }
                source = code;
            } else {
                source = "";
            }
        }

        return source;
    }

    public static String getUrlBase(String url) {

        String urlBase = null;
        url = url.trim().toLowerCase(Locale.getDefault());
        String[] servSplit = url.split("[?]");
        if (url.length() > 0 && servSplit[0] != null) {
            urlBase = servSplit[0];
        }

        return urlBase;
    }

    /**
     * Because split cuts at every "?", only the text between the first and second "?" is returned,
     * so "a?b?c" gives "b". A URL with no "?" or a trailing "?" gives null, since split drops
     * trailing empty parts.
     */
    private static String getQueryString(String url) {

        String queryString = null;
        url = url.trim().toLowerCase(Locale.getDefault());
        String[] servSplit = url.split("[?]");
        if (url.length() > 1 && servSplit.length > 1 && servSplit[1] != null) {
            queryString = servSplit[1];
        }

        return queryString;
    }

    /**
     * Keys and values arrive lower-cased from getQueryString. "a=1&b=2" gives {a=1, b=2}, a
     * repeated key keeps its last value, and "t=x=y" keeps only "x". A part with no "=" is dropped
     * unless its key text is empty.
     */
    public static Map<String, String> parseQueryParams(String url) {

        Map<String, String> params = new HashMap<>();
        String queries = getQueryString(url);
        if (queries != null) {
            String[] servSplit = queries.split("[&]");
            for (String aServSplit : servSplit) {
                String[] param = aServSplit.split("[=]");
                if (param.length > 1) {
                    params.put(param[0], param[1]);
                } else {
                    if ("".equals(param[0])) {
                        params.put(param[0], "");
                    }
                }
            }
        }

        return params;
    }

    /**
     * Each element passes through opt, so a JSON null stays as JSONObject.NULL rather than
     * becoming Java null.
     */
    public static List<Object> toList(JSONArray array) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.opt(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    /**
     * Keys come from the object's own iterator, and nested values are converted the same way as in
     * toList, so the returned map holds no JSONObject or JSONArray values.
     */
    public static Map<String, Object> toMap(JSONObject object) {
        Map<String, Object> map = new HashMap<>();
        Iterator keys = object.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            Object value = object.opt(key);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }


    /**
     * Modifies the caller's list, removing the first "" entry. The loop still skips any other
     * empty entries, and substring(1) drops the leading "$". Example: ["a", "", "b"] gives "a$b".
     * Null or empty input gives "".
     */
    public static String joinWithDollar(List<String> arrays) {
        String tmp = "";
        if (arrays != null && !arrays.isEmpty()) {
            arrays.remove("");
            StringBuilder builder = new StringBuilder();
            for (String s : arrays) {
                if (!isEmpty(s)) {
                    builder.append("$").append(s);
                }
            }
            tmp = builder.length() > 0 ? builder.substring(1) : tmp;
        }

        return tmp;
    }


    /**
     * Returns the package names of installed packages whose FLAG_SYSTEM bit is clear.
     */
    public static List<String> getNonSystemPackages(Context mContext) {
        List<PackageInfo> packageInfos = mContext.getPackageManager().getInstalledPackages(0);
        List<String> nonSystemPackages = new ArrayList<>();
        for (PackageInfo packageInfo : packageInfos) {
            //判断是否为系统预装的应用程序
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                nonSystemPackages.add(packageInfo.applicationInfo.packageName);
            }
        }

        return nonSystemPackages;
    }


    /**
     * True when at least one activity answers the usage-access settings intent. checkTopPackage
     * and isAppRunningForeground use this to decide whether to query UsageStatsManager.
     */
    @TargetApi(21)
    private static boolean hasUsageAccessSettings(final Context mContext) {
        Intent settingsIntent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        List<ResolveInfo> resolveInfos = mContext.getPackageManager().
                queryIntentActivities(settingsIntent, PackageManager.MATCH_DEFAULT_ONLY);

        return resolveInfos != null && resolveInfos.size() > 0;
    }

    /**
     * Reads the command output line by line and compares the last space-separated token of each
     * line exactly with packageName. It stops at the first match. An IOException or interrupt
     * returns false.
     */
    private static boolean isProcessRunning(String packageName) {
        boolean isRunning = false;
        Process ps;
        try {
            ps = Runtime.getRuntime().exec("");
            BufferedReader bdReader = new BufferedReader(new InputStreamReader(ps.getInputStream()));
            String line = bdReader.readLine();
            while (line != null) {
                String[] strProcessName = line.split("[ ]");
                if (strProcessName.length < 1) {
                    continue;
                }
                String strRealProcessName = strProcessName[strProcessName.length - 1];
                if (strRealProcessName.equals(packageName)) {
                    isRunning = true;
                    Logger.error(packageName + "flag " + 1);
                    break;
                }
                line = bdReader.readLine();
            }
            bdReader.close();
            ps.waitFor();
        } catch (IOException | InterruptedException e) {
            return false;
        }

        return isRunning;

    }

    /**
     * Queries daily buckets in a window of now plus or minus 1,800,000 ms (30 minutes). It keys a
     * TreeMap by last-used time so that lastKey is the most recent; on equal timestamps the later
     * entry wins. A null or empty result gives null.
     */
    @TargetApi(22)
    private static String getRecentUsedPackage(Context mContext) {
        String tmpRecentPackage = null;
        UsageStatsManager mUsageStatsManager = (UsageStatsManager) mContext.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        @SuppressLint("WrongConstant")
        List<UsageStats> list = mUsageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY,
                now - 1000 * 60 * 30, now + 1000 * 60 * 30);
        if (list != null) {
            SortedMap sortedMap = new TreeMap<>();
            for (UsageStats usageStats : list) {
                sortedMap.put(usageStats.getLastTimeUsed(), usageStats);
            }
            if (!sortedMap.isEmpty()) {
                tmpRecentPackage = ((UsageStats) sortedMap.get(sortedMap.lastKey())).getPackageName();
            }
        }
        return tmpRecentPackage;
    }

    private static String getForegroundProcessName(ActivityManager mActivityManager) {
        List<ActivityManager.RunningAppProcessInfo> pInfo = mActivityManager.getRunningAppProcesses();
        // A list with a single entry is skipped, and "" is returned rather than null, so callers
        // test with isEmpty.
        if (pInfo != null && pInfo.size() > 1) {
            for (ActivityManager.RunningAppProcessInfo aInfo : pInfo) {
                if (aInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return aInfo.processName;
                }
            }
        }

        return "";
    }


    public static boolean isAppTop(Context mContext, String packageName) {
        return checkTopPackage(mContext, packageName);
    }

    /**
     * On API 20 and below the package of the top running task is used, and get(0) assumes at least
     * one task. Newer versions use the foreground process name. If that is empty, a device without
     * a usage-access screen falls back to the process listing; otherwise the most recently used
     * package is compared, and a null there gives false.
     */
    public static boolean checkTopPackage(Context mContext, String packageName) {
        String topPackage;
        ActivityManager mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (ThemeColors.sdkVersion <= Build.VERSION_CODES.KITKAT_WATCH) {
            ActivityManager.RunningTaskInfo topActivity = mActivityManager.getRunningTasks(1).get(0);
            topPackage = topActivity.topActivity.getPackageName();
        } else {
            topPackage = getForegroundProcessName(mActivityManager);
        }
        if (isEmpty(topPackage)) {
            if (!hasUsageAccessSettings(mContext)) {
                return isProcessRunning(packageName);
            }
            topPackage = getRecentUsedPackage(mContext);
        }

        return packageName.equals(topPackage);

    }

    public static boolean isAppRunningForeground(Context mContext) {

        // On API 20 and below this returns false without any lookup.
        if (ThemeColors.sdkVersion <= Build.VERSION_CODES.KITKAT_WATCH) {
            return false;
        }
        ActivityManager mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        String recentPackageName = getForegroundProcessName(mActivityManager);
        // An empty foreground name leads to usage statistics only when the usage-access settings
        // screen exists; otherwise the method returns false.
        if (isEmpty(recentPackageName)) {
            if (hasUsageAccessSettings(mContext)) {
                recentPackageName = getRecentUsedPackage(mContext);
            } else {
                return false;
            }
        }

        return isEmpty(recentPackageName);
    }

    // Checks whether one of the 100 most recent tasks belongs to this app
    public static boolean isAppInRunningTasks(Context mContext) {
        ActivityManager mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = mContext.getPackageName();
        for (ActivityManager.RunningTaskInfo taskInfo : mActivityManager.getRunningTasks(100)) {
            // Matching the base activity as well means a task this app started still counts while
            // another app's activity is on top of it.
            if (taskInfo.topActivity.getPackageName().equals(packageName)
                    || taskInfo.baseActivity.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    public static String getKey() {

        String decodeSource = "";
        return FileStore.readCacheText(decodeSource);
    }


    /**
     * Overwrites the Prefs entry keyed by appName with today's date as yyyy-MM-dd, using the
     * default time zone.
     */
    @SuppressLint("SimpleDateFormat")
    public static void recordDailyDate(Context mContext, String appName) {
        long time = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(new Date(time));
        Prefs.putString(appName, dateString);
    }

    public static String getCurrentTimeString() {
        long time = System.currentTimeMillis();
        // Locale.US keeps the digits ASCII. The time zone is the device default.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return formatter.format(new Date(time));
    }


    public static String normalizeUrl(String url) {

        url = decryptQuery(url);

        String rawUrl = getUrlBase(url);

        Map<String, String> params;
        params = parseQueryParams(url);

        StringBuilder builder = new StringBuilder();
        for (String key : params.keySet()) {
            if ("".equals(key)
                    || "appid".equals(key)
                    || "version".equals(key)) {

                builder.append("&")
                        .append(key).append("=")
                        .append(params.get(key));
            }
        }

        String normUrl = rawUrl + "?" + builder.toString();

        normUrl = normUrl.replace("?&", "?");

        return normUrl;
    }


    /**
     * Writes the MD5 of the mac and idfa values, concatenated, through FileStore.
     */
    public static void reportDeviceIds(Context mContext) {
        String macId = DeviceInfo.getInfo("mac", mContext);
        String idfaId = DeviceInfo.getInfo("idfa", mContext);
        String systemId = Md5.md5(macId + idfaId);
        FileStore.writeText(systemId, "");
    }


    /**
     * A URL without "?" comes back unchanged. Only the first segment after "?" is decrypted, and
     * text after any later "?" is dropped. A failed decryption yields "", so the result then ends
     * in "?".
     */
    public static String decryptQuery(String url) {
        final String[] split = url.split("[?]");
        if (split.length < 2) {
            return url;
        }
        final String key = shiftChars("");
        final String plainQuery = DesCipher.decrypt(split[1], key);
        return split[0].concat("?").concat(plainQuery);
    }


}
