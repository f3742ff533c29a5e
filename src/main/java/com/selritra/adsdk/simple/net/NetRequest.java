/*
 * The state of one queued request. url, key, tag and listener are fixed, and the rest can change.
 * method starts at 1 and gzipEnabled starts true. There is also a cancel flag, and a body or file
 * with its content type and head and tail strings.
 */
package com.selritra.adsdk.simple.net;

import java.io.File;

/**
 * One queued request: GET into memory (method 1) for what RequestQueue.enqueue makes.
 */
final class NetRequest {
    final RequestQueue queue;
    final String url;
    final String key;
    final int tag;
    final ResponseListener listener;
    int method = 1;
    boolean gzipEnabled = true;
    boolean canceled;
    byte[] body;
    File file;
    String contentType;
    String bodyHead;
    String bodyTail;

    NetRequest(RequestQueue queue, String url, String key, int tag, ResponseListener listener) {
        this.queue = queue;
        this.url = url;
        this.key = key;
        this.tag = tag;
        this.listener = listener;
    }

    boolean isCanceled() {
        return canceled;
    }
}
