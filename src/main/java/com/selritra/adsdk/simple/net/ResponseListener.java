package com.selritra.adsdk.simple.net;

/**
 * What a queued request tells: its progress, then its result (code 0 with the content, or the
 * HTTP code or -1 with a message) and the tag it was queued with.
 */
public abstract class ResponseListener {
    public abstract void onResult(Object content, int code, String message, int tag);

    public void onProgress(int progress, int done, int total) {
    }

    public void onUploadProgress(int progress, int done, long total) {
    }
}
