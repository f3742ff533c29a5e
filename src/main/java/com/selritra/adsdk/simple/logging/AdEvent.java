/*
 * Names the banner click and show, screen click and SDK start events.
 */
package com.selritra.adsdk.simple.logging;

public enum AdEvent {
    ClickBannerAD,
    ShowBannerAD,
    ClickSelritraScreenAD,
    SDKStart,
}
