/*
 * Reports whether the device's active network is connected, using the application context held in
 * RT.
 */
package com.selritra.adsdk.simple.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.selritra.adsdk.simple.runtime.RT;

public final class NetworkUtil {
    public static NetworkState getState() {
        ConnectivityManager cm = (ConnectivityManager) RT.application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A missing active network and one that is not yet connected both count as unavailable.
        return info != null && info.isConnected() ? NetworkState.AVALIABLE_NETWORK : NetworkState.NO_AVALIABLE_NETWORK;
    }
}
