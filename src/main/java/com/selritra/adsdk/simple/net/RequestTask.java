/*
 * A Runnable that, each time it runs, calls the static RequestQueue.processNext.
 */
package com.selritra.adsdk.simple.net;

final class RequestTask implements Runnable {
    final RequestQueue queue;

    RequestTask(RequestQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        RequestQueue.processNext();
    }
}
