package com.alrovia.lettuce.config;

/**
 * App settings.
 */
public class AppConfig {
    /**
     * Base address of the API, "http://host:port/", from the system property lettuce.server.url.
     */
    public static String serverUrl = System.getProperty("lettuce.server.url");
    public static int tabSelectedColor = ThemeColors.tabSelectedColor;
    public static int tabNormalColor = ThemeColors.tabNormalColor;
}
