/*
 * The two results of NetworkUtil.getState: connected or not.
 */
package com.selritra.adsdk.simple.net;

public enum NetworkState {
    AVALIABLE_NETWORK,
    NO_AVALIABLE_NETWORK,
}
