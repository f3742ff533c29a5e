/*
 * Decodes image bytes or a file in two passes. The first pass reads only the image's size. fit
 * then picks a power-of-two sample size that brings both sides within the ScreenSize. The second
 * pass decodes with that sample and the given bitmap config.
 */
package com.selritra.adsdk.simple.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes an image no larger than the screen, for when a plain decode fails.
 */
final class BitmapDecoder {
    static Bitmap decodeBytes(byte[] data, ScreenSize screen, Bitmap.Config config) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight and returns no
        // bitmap.
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        fit(options, screen, config);
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    static Bitmap decodeFile(String path, ScreenSize screen, Bitmap.Config config) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        fit(options, screen, config);
        return BitmapFactory.decodeFile(path, options);
    }

    /** Sets the sample size that brings the measured image within the screen. */
    private static void fit(BitmapFactory.Options options, ScreenSize screen, Bitmap.Config config) {
        int sample = 1;
        // For example, a 1000x3000 image on a 480x800 screen tries 2 (500x1500) and then 4
        // (250x750), and stops at 4.
        while (options.outWidth / sample > screen.width || options.outHeight / sample > screen.height) {
            sample *= 2;
        }
        // This must be cleared, or the second decode would again return bounds only.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        options.inPreferredConfig = config;
    }
}
