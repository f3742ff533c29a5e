/*
 * Public mutable fields for RGB color, RGB shadow, cycle time and title, with defaults.
 */
package com.galribex.model;

public final class AdStyleConfig {
    public int red = 255;
    public int green = 255;
    public int blue = 255;
    public int shadowRed = 0;
    public int shadowGreen = 0;
    public int shadowBlue = 0;
    public int cycleTime = 30;
    public String title = "";
}
