/*
 * Runs the SDK's HTTP requests from a FIFO of NetRequest objects. enqueue appends the request's
 * parameters to the URL, computes a cache key with FileCache.hashKey, adds a NetRequest to the
 * shared pending list and submits a RequestTask to a bounded thread pool. processNext takes the
 * head request and dispatches it by method to doGet or performRequest. Both paths stream data
 * while calling the listener's progress callbacks and finish with onResult carrying bytes, a File,
 * or an error code with a message. pending is static but created in the private constructor, so
 * getInstance must have run before processNext is called.
 */
package com.selritra.adsdk.simple.net;

import com.selritra.adsdk.simple.R;
import com.selritra.adsdk.simple.runtime.RT;
import com.selritra.adsdk.simple.util.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

public final class RequestQueue {
    static RequestQueue instance = null;
    static boolean enabled = true;
    /**
     * Shared FIFO of NetRequest objects; enqueue and processNext only touch it while synchronized
     * on the list itself.
     */
    static LinkedList pending = null;
    ThreadPoolExecutor executor;

    private RequestQueue() {
        // Four core threads, growing to eight once the five-slot queue is full, with extra threads
        // idling out after 10 seconds; when all eight are busy and the queue is full,
        // CallerRunsPolicy runs the task on the thread that called enqueue.
        executor = new ThreadPoolExecutor(4, 8, 10, TimeUnit.SECONDS,
                new ArrayBlockingQueue(5), new ThreadPoolExecutor.CallerRunsPolicy());
        pending = new LinkedList();
    }

    public static RequestQueue getInstance() {
        if (instance == null)
            instance = new RequestQueue();

        return instance;
    }

    /**
     * Returns false only when nothing is queued; a canceled request or one with an unknown method
     * is still removed and counts as processed, returning true.
     */
    public static boolean processNext() {
        NetRequest t = null;

        // The lock covers only taking the head, so the network work below runs unlocked and other
        // threads can enqueue meanwhile.
        synchronized (pending) {
            if (pending.isEmpty())
                return false;
            t = (NetRequest) pending.getFirst();
            pending.removeFirst();
        }

        if (t.isCanceled())
            return true;

        // 1: GET 读入内存, 4: GET 写入文件, 2/3: POST (3 为 multipart)
        switch (t.method) {
            case 1:
            case 4:
                doGet(t);
                break;
            case 2:
            case 3:
                performRequest(t);
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * POSTs t.body, or the contents of t.file when body is null, and buffers the whole response in
     * memory before calling onResult.
     */
    private static void performRequest(NetRequest t) {
        NetworkState s = NetworkUtil.getState();
        // Offline requests fail at once with code -1 and the localized no-network text, without
        // opening a connection.
        if (s == NetworkState.NO_AVALIABLE_NETWORK) {
            t.listener.onResult(null, -1, RT.getString(R.string.mf_httpconnection_text_not_network), t.tag);
            return;
        }
        HttpURLConnection conn = null;
        InputStream r = null;
        try {
            InputStream reqStream = null;
            boolean bodyWritten = false;
            OutputStream w = null;
            URL url = new URL(t.url);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(30 * 1000);
            conn.setInstanceFollowRedirects(true);

            // Multipart requests (method 3) get only their own Content-Type; the gzip headers are
            // added only for plain POSTs with gzipEnabled.
            if (t.method == 3) {
                conn.addRequestProperty("Content-Type", t.contentType);
            } else if (t.gzipEnabled) {
                conn.addRequestProperty("Content-Encoding", "gzip");
                conn.addRequestProperty("Accept-Encoding", "gzip");
            }

            conn.connect();

            long contentSize = 0;

            // body takes precedence over file; a missing file leaves reqStream null, so the POST
            // goes out with no body and is treated as written.
            if (t.body != null) {
                contentSize = t.body.length;
                reqStream = new ByteArrayInputStream(t.body);
            } else if (t.file != null) {
                if (t.file.exists()) {
                    contentSize = t.file.length();
                    reqStream = new FileInputStream(t.file);
                }
            }
            if (reqStream != null) {
                try {
                    w = conn.getOutputStream();
                    int bufferSize = 20140;
                    byte[] buffer = new byte[bufferSize];
                    int len = 0, readed = 0;

                    // For multipart, bodyHead and bodyTail are written around the payload, which
                    // is copied unchanged.
                    if (t.method == 3) {
                        if (!StringUtil.isEmpty(t.bodyHead))
                            w.write(t.bodyHead.getBytes());
                    }

                    while ((len = reqStream.read(buffer)) != -1) {
                        readed += len;
                        w.write(buffer, 0, len);

                        // Without a known size every chunk reports 100; otherwise e.g. 5,000 of
                        // 20,000 bytes gives 25, with 100L keeping the product in long arithmetic.
                        if (contentSize <= 0) {
                            t.listener.onUploadProgress(100, readed,
                                    contentSize);
                        } else {
                            int progress = (int) (readed * 100L / contentSize);
                            t.listener.onUploadProgress(progress, readed,
                                    contentSize);
                        }
                    }
                    if (t.method == 3) {
                        if (!StringUtil.isEmpty(t.bodyTail))
                            w.write(t.bodyTail.getBytes());
                    }
                    // Stays false if copying failed; the catch below has then already reported -1,
                    // so the response is not read.
                    bodyWritten = true;
                } catch (Exception e) {
                    t.listener.onResult(null, -1, RT.getString(R.string.mf_httpconnection_text_not_network), t.tag);
                    e.printStackTrace();
                } finally {
                    if (reqStream != null)
                        reqStream.close();
                    if (w != null) {
                        w.close();
                        w = null;
                    }
                }
            } else {
                bodyWritten = true;
            }

            if (bodyWritten) {

                int code = conn.getResponseCode();
                // Decompression depends on the response's Content-Encoding, not on gzipEnabled.
                boolean enableGzip = "gzip"
                        .equals(conn.getContentEncoding());
                // Any non-2xx status, e.g. 404 or 500, goes to the listener with the server's
                // reason phrase and no body; the finally block still disconnects.
                if (code / 100 != 2) {
                    t.listener.onResult(null, code, conn.getResponseMessage(), t.tag);
                    return;
                }

                r = conn.getInputStream();

                int length = conn.getContentLength();
                // Without Content-Length, available() is only an estimate and may be 0, which
                // switches progress to the fixed-100 form below.
                if (length <= 0) {
                    length = r.available();
                }

                t.listener.onProgress(0, 0, length);

                ByteArrayOutputStream buffer = new ByteArrayOutputStream();

                if (enableGzip) {
                    r = new GZIPInputStream(r);
                }

                int bufferSize = 20140;
                byte[] rawTemp = new byte[bufferSize];

                int len = 0;

                while ((len = r.read(rawTemp)) != -1) {
                    buffer.write(rawTemp, 0, len);

                    if (length <= 0) {
                        t.listener
                                .onProgress(100, buffer.size(), length);
                    } else {
                        int progress = (int) (buffer.size() * 100L / length);
                        t.listener.onProgress(progress,
                                buffer.size(), length);
                    }
                }

                byte[] content = buffer.toByteArray();
                // Success is reported as code 0 with an empty message, not the HTTP status.
                t.listener.onResult(content, 0, "", t.tag);
            }
        } catch (Exception e) {
            // Any exception in the try, including one thrown from a listener callback, is reported
            // as code -1 with the no-network text.
            t.listener.onResult(null, -1, RT.getString(R.string.mf_httpconnection_text_not_network), t.tag);
            e.printStackTrace();
        } finally {
            if (r != null)
                try {
                    r.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            if (conn != null)
                conn.disconnect();
        }
    }

    /**
     * Method 1 collects the response into memory and method 4 streams it into t.file; processNext
     * sends only these two methods here.
     */
    private static void doGet(NetRequest t) {
        NetworkState s = NetworkUtil.getState();
        if (s == NetworkState.NO_AVALIABLE_NETWORK) {
            t.listener.onResult(null, -1, RT.getString(R.string.mf_httpconnection_text_not_network), t.tag);
            return;
        }

        HttpURLConnection c = null;
        InputStream input = null;
        OutputStream output = null;

        try {
            c = (HttpURLConnection) new URL(t.url).openConnection();

            c.setRequestMethod("GET");
            c.setDoInput(true);
            c.setDoOutput(false);
            // Unlike performRequest, GET allows the HTTP cache.
            c.setUseCaches(true);
            c.setConnectTimeout(30 * 1000);
            c.setReadTimeout(30 * 1000);
            c.setInstanceFollowRedirects(true);

            if (t.gzipEnabled) {
                c.addRequestProperty("Content-Encoding", "gzip");
                c.addRequestProperty("Accept-Encoding", "gzip");
            }

            c.connect();

            int code = c.getResponseCode();

            if (code / 100 != 2) {
                t.listener
                        .onResult(null, code, c.getResponseMessage(), t.tag);
                c.disconnect();
                // The reported string is "404:" followed by the full URL, query parameters
                // included.
                if (code == 404) {
                    // 404 上报
                    String err = "404:";
                    err += t.url;
                    MobclickAgent.reportError(RT.application, err);
                }
                return;
            }

            boolean enableGzip = "gzip".equals(c.getContentEncoding());
            input = c.getInputStream();
            if (enableGzip)
                input = new GZIPInputStream(input);

            int total = c.getContentLength();
            if (total <= 0)
                total = input.available();
            t.listener.onProgress(0, 0, total);

            switch (t.method) {
                case 1:
                    output = new ByteArrayOutputStream();
                    break;
                case 4:
                    // A null target file is reported as -1 with "file is null" before any of the
                    // body is read; otherwise the file is recreated so the download starts empty.
                    if (t.file == null) {
                        t.listener.onResult(null, -1, "file is null",
                                t.tag);
                        return;
                    }
                    if (t.file.exists())
                        t.file.delete();
                    t.file.createNewFile();
                    output = new FileOutputStream(t.file);
                    break;
                default:
                    break;

            }

            int bufferSize = 20140;
            byte[] temp = new byte[bufferSize];

            int len = 0, readed = 0;

            while ((len = input.read(temp)) != -1) {
                output.write(temp, 0, len);
                readed += len;

                if (total <= 0) {
                    t.listener.onProgress(100, readed, total);
                } else {
                    int progress = (int) (readed * 100L / total);
                    t.listener.onProgress(progress, readed, total);
                }
            }

            // Method 1 passes the collected bytes; method 4 passes the File itself, whose contents
            // are already written.
            switch (t.method) {
                case 1:
                    byte[] content = ((ByteArrayOutputStream) output)
                            .toByteArray();
                    t.listener.onResult(content, 0, "", t.tag);
                    break;
                case 4:
                    t.listener.onResult(t.file, 0, "", t.tag);
                    break;
                default:
                    break;
            }

            output.close();

        } catch (Exception e) {
            t.listener.onResult(null, -1, RT.getString(R.string.mf_httpconnection_text_not_network), t.tag);
            e.printStackTrace();
        } finally {
            if (input != null)
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (output != null)
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            if (c != null)
                c.disconnect();
        }
    }

    public final void enqueue(final String url, final AdRequest request,
                                    int expiry, final ResponseListener listener) {
        // The cache key is hashed from url and request before the query is appended, and travels
        // with expiry and listener on the NetRequest.
        String key = FileCache.hashKey(url, request);
        String reqUrl = url;
        if (request != null) {
            // A "?" anywhere after index 0 means a query already exists, so parameters follow "&";
            // e.g. a base URL ending in "?" like AdConfig.adInfoUrl becomes "...info?&" plus the
            // parameters.
            if (url.indexOf("?") > 0) {
                reqUrl += "&" + request.toParams();
            } else {
                reqUrl += "?" + request.toParams();
            }
        }
        NetRequest t = new NetRequest(this, reqUrl, key, expiry, listener);
        // The request is queued under the list's lock before a RequestTask is submitted; under
        // CallerRunsPolicy that task may run on this calling thread.
        synchronized (pending) {
            pending.add(t);
        }
        executor.execute(new RequestTask(this));
    }
}
