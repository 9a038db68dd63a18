/*
 * Maps the active network to one of four fixed strings. A missing or unconnected network gives the
 * offline text, then Wi-Fi and mobile are checked by type, and any other connected type gives the
 * generic connected text.
 */
package com.example.myfingerprintanimation.AdsHelper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Describes the active network. AppASController matches the exact "Not connected to Internet" text.
 */
public class NetworkASUtil {

    public static String getConnectivityStatusStringAS(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so both cases share
        // the offline text.
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            return "Not connected to Internet";
        }
        if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
            return "Wifi enabled";
        }
        if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "Mobile data enabled";
        }
        return "Connected to Internet";
    }
}
