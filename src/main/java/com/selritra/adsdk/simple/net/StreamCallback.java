package com.selritra.adsdk.simple.net;

/**
 * A listener that takes the answer as bytes: code 0 with the bytes on success.
 */
public abstract class StreamCallback extends ResponseListener {
    @Override
    public void onResult(Object content, int code, String message, int tag) {
        onData(content instanceof byte[] ? (byte[]) content : null, code, tag);
    }

    public abstract boolean onData(byte[] data, int code, int key);
}
