package com.alrovia.lettuce.config;

import android.os.Build;

import com.alrovia.lettuce.model.money.HotTaskBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared state: the user id, the SDK level, the tab and text colours, and the tasks waiting for
 * their package to be installed.
 */
public class ThemeColors {
    public static String userId = "";
    public static int sdkVersion = Build.VERSION.SDK_INT;
    /**
     * colorPrimary and gray_text.
     */
    public static int primaryColor = 0xFF3F9A2E;
    public static int secondaryColor = 0xFF999999;
    public static int selectedTextColor = primaryColor;
    public static int normalTextColor = secondaryColor;
    public static int tabSelectedColor = primaryColor;
    public static int tabNormalColor = secondaryColor;
    public static int hintText = 0xFFBBBBBB;
    /**
     * Package name to the task started once that package is installed.
     */
    public static Map<String, HotTaskBean.TaskBean> packageTasks = new HashMap<>();
}
