package com.selritra.adsdk.simple.image;

/**
 * Told when an image request is done, loaded or not.
 */
public interface LoadListener {
    void onLoadFinished();
}
