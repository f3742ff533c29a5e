/*
 * StreamCallback that writes any non-null downloaded bytes to the key's disk cache file, ignoring
 * the length argument and returning false.
 */
package com.selritra.adsdk.simple.image;

import com.selritra.adsdk.simple.net.StreamCallback;

final class DiskSaveCallback extends StreamCallback {
    final ImageLoader finalLoader;

    DiskSaveCallback(final ImageLoader finalLoader) {
        this.finalLoader = finalLoader;
    }

    @Override
    public final boolean onData(final byte[] data, final int length, final int key) {
        if (data != null) {
            ImageLoader.saveToDisk(key, data);
        }
        return false;
    }
}
