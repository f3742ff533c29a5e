/*
 * Mutable static SDK settings: an offer-wall key, two zero-initialized state ints and a base info
 * URL.
 */
package com.selritra.adsdk.simple.config;

public final class AdConfig {
    public static String offerWallKey = "selritra_offer_wall";
    public static int initState = 0;
    public static int loadState = 0;
    public static String adInfoUrl = "https://sdk.adnetwork.example/api/ad/info?";

}
