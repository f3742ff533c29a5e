/*
 * Holds either a url for a network image or a context and resId for a resource image. isResource
 * tells the two apart. Size, roundBound and listener are optional setters. getDefaultResId,
 * getSubName and getMode always return 0, null and 0.
 */
package com.selritra.adsdk.simple.image;

import android.content.Context;

/**
 * What to load into an ImageView: a network image (url, size, round option) or a resource image.
 */
public final class ImageParams {
    private String url;
    private Context context;
    private int resId;
    private int width;
    private int height;
    private boolean roundBound;
    private LoadListener listener;

    public ImageParams(String url) {
        this.url = url;
    }

    public ImageParams(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    /**
     * Unless this is called, width and height stay 0.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setRoundBound(boolean roundBound) {
        this.roundBound = roundBound;
    }

    public void setListener(LoadListener listener) {
        this.listener = listener;
    }

    /**
     * Only a context marks a resource. The url constructor leaves context null, so params built
     * from a url are never a resource.
     */
    public boolean isResource() {
        return context != null;
    }

    public int getResId() {
        return resId;
    }

    public Context getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getDefaultResId() {
        return 0;
    }

    public String getSubName() {
        return null;
    }

    public boolean isRoundBound() {
        return roundBound;
    }

    public int getMode() {
        return 0;
    }

    public LoadListener getListener() {
        return listener;
    }
}
