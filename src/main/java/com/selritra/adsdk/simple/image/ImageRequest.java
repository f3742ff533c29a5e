/*
 * Holds a pending network image's loader, its key, the target ImageView, subName, roundBound and
 * listener, so the answer for that key can be put into the right view. Width and height are the
 * only fields that can change. They start at 0 and are set after construction.
 */
package com.selritra.adsdk.simple.image;

import android.widget.ImageView;

/**
 * A network image waiting for its answer, matched by its key.
 */
final class ImageRequest {
    private final ImageLoader loader;
    /**
     * This is the key that an incoming answer is matched against.
     */
    private final int key;
    private final ImageView imageView;
    private final String subName;
    private final boolean roundBound;
    private final LoadListener listener;
    private int width;
    private int height;

    ImageRequest(ImageLoader loader, int key, ImageView imageView, String subName, boolean roundBound, LoadListener listener) {
        this.loader = loader;
        this.key = key;
        this.imageView = imageView;
        this.subName = subName;
        this.roundBound = roundBound;
        this.listener = listener;
    }

    int getKey() {
        return key;
    }

    ImageView getImageView() {
        return imageView;
    }

    String getSubName() {
        return subName;
    }

    boolean isRoundBound() {
        return roundBound;
    }

    LoadListener getListener() {
        return listener;
    }

    int getWidth() {
        return width;
    }

    void setWidth(int width) {
        this.width = width;
    }

    int getHeight() {
        return height;
    }

    void setHeight(int height) {
        this.height = height;
    }
}
