/*
 * Gives the bounds that BitmapDecoder shrinks decoded images to fit within.
 */
package com.selritra.adsdk.simple.image;

public final class ScreenSize {
    final int width;
    final int height;

    public ScreenSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
