/*
 * Derives cache keys and writes cache files that carry their own expiry time. hashKey MD5-hashes
 * the URL with the request's query parameters appended, or the URL alone when the request is null.
 * saveWithExpiry replaces any file of that name under RT.cacheDir with an 8-byte expiry timestamp
 * followed by the payload.
 */
package com.selritra.adsdk.simple.net;

import com.selritra.adsdk.simple.runtime.RT;
import com.selritra.adsdk.simple.util.Md5Util;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileCache {
    static FileCache instance = null;

    public static String hashKey(String url, AdRequest request) {
        String key = url;
        if (request != null) {
            key += request.toParams();
            return Md5Util.digest(key.getBytes());
        }
        return Md5Util.digest(key.getBytes());
    }

    public static void saveWithExpiry(String name, byte[] data, int ttl) {
        // Plain concatenation, so RT.cacheDir must already end with a path separator.
        String file = RT.cacheDir + name;
        File f = new File(file);
        if (f.exists()) {
            f.delete();
        }

        try {
            f.createNewFile();

            // ttl is in seconds and 1000L keeps the product in long; e.g. ttl 3600 adds 3,600,000
            // ms.
            long expiryTime = System.currentTimeMillis() + ttl * 1000L;

            try (FileOutputStream fs = new FileOutputStream(f);
                    DataOutputStream dos = new DataOutputStream(fs)) {
                dos.writeLong(expiryTime);
                dos.write(data);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static FileCache getInstance() {
        if (instance == null)
            instance = new FileCache();
        return instance;
    }
}
