/*
 * Answers whether the device has a connected network, and whether Wi-Fi is connected, by querying
 * ConnectivityManager.
 */
package com.base.library.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * Network connection check class.
 */
public class NetworkUtil {

    /**
     * Checks whether the current Wifi is connected.
     *
     * @param context
     * @return Wifi connection status
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean isWifiConnected(Context context) {
        // Stays false when no Wi-Fi network info is found.
        boolean connected = false;

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Before API 23 this asks for the Wi-Fi network by type, so it can report true even when
        // Wi-Fi is not the active network.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            NetworkInfo activeNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (activeNetInfo != null) {
                connected = activeNetInfo.isConnected();
            }
        } else {
            Network network = connectivityManager.getActiveNetwork();
            NetworkInfo activeNetwork = connectivityManager.getNetworkInfo(network);
            // From API 23 only the active network counts, and it must be both connected and of
            // Wi-Fi type.
            connected = activeNetwork != null
                    && activeNetwork.isConnected()
                    && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
        }

        return connected;
    }

    /**
     * Checks the status of the current network connection.
     *
     * @param context
     * @return Network connection status
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isNetwork = false;

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network yields false.
        if (info != null) {
            isNetwork = info.isConnected();
        }
        return isNetwork;
    }
}
