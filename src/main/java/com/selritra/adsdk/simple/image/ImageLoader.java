/*
 * Loads bitmaps into ImageViews through three tiers: a static Hashtable of soft references keyed
 * by an int hash, files under RT.imagesDir named by a digest of that key, and network downloads
 * queued on RequestQueue. displayRequest decodes resource images directly, or hands URL parameters
 * to display, which checks memory, then disk, and otherwise records an ImageRequest in the shared
 * pendingRequests list and enqueues the download with decodeCallback. DecodeCallback later
 * completes the matching requests and writes back to both caches. memoryCache and pendingRequests
 * stay null until the first getInstance call creates them.
 */
package com.selritra.adsdk.simple.image;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.ImageView;

import com.selritra.adsdk.simple.net.RequestQueue;
import com.selritra.adsdk.simple.net.StreamCallback;
import com.selritra.adsdk.simple.runtime.RT;
import com.selritra.adsdk.simple.util.Md5Util;
import com.selritra.adsdk.simple.widget.NetImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * 图片缓存器，采用SoftReference，在内存不足时，自动回收内存。
 */
public final class ImageLoader {
    /**
     * Created by getInstance; the cache, queue and list below are static and read directly by
     * DecodeCallback and the static helpers.
     */
    static ImageLoader instance = null;
    /**
     * Maps each image key to a soft reference; a cleared reference stays as an entry until
     * cleanupCache or a lookup in display or displayRequest removes it.
     */
    static Hashtable<Integer, SoftReference<Bitmap>> memoryCache = null;
    static ReferenceQueue referenceQueue = null;
    /**
     * Requests waiting for a download; display and DecodeCallback lock on this list before reading
     * or changing it, and DecodeCallback matches entries by key.
     */
    static ArrayList<ImageRequest> pendingRequests = null;

    StreamCallback diskSaveCallback = new DiskSaveCallback(this);
    StreamCallback decodeCallback = new DecodeCallback(this);

    /**
     * Loads a cached bitmap from disk and puts it into the memory cache.
     */
    @TargetApi(10)
    private static Bitmap loadFromDisk(int key, int reqWidth, int reqHeight) {
        // The file name is Md5Util.digest of the decimal key text, the same path saveToDisk
        // writes, so both must keep this formula in step.
        String path = RT.imagesDir.concat("/").concat(Md5Util.digest(Integer.toString(key).getBytes()));
        File file = new File(path);
        Bitmap bmp = null;
        if (file.exists()) {
            try {
                float sampleSize = 1.0F;
                // Sampling only happens when both sizes are positive: a 1000x600 file requested at
                // 200x200 gives ratios 5 and 3, the smaller 3 is kept, and the cast makes
                // inSampleSize 3.
                if (reqWidth > 0 && reqHeight > 0) {
                    try {
                        // Get the image size without decoding the pixels.
                        BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(path, false);
                        int sourceWidth = decoder.getWidth();
                        int sourceHeight = decoder.getHeight();
                        decoder.recycle();
                        float widthRatio = (float) sourceWidth / reqWidth;
                        float heightRatio = (float) sourceHeight / reqHeight;
                        // Use the smaller of the width and height ratios.
                        sampleSize = widthRatio > heightRatio ? heightRatio : widthRatio;
                    } catch (Throwable e) {
                        // If the bounds cannot be read, decoding proceeds at full size.
                        e.printStackTrace();
                        sampleSize = 1.0F;
                    }
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = (int) sampleSize;
                bmp = BitmapFactory.decodeFile(path, options);
            } catch (Throwable e) {
                // Throwable is caught, so errors such as OutOfMemoryError also land here and fall
                // back to BitmapDecoder with the screen size and ARGB_8888.
                bmp = BitmapDecoder.decodeFile(
                        path,
                        new ScreenSize(
                                RT.application.getResources().getDisplayMetrics().widthPixels,
                                RT.application.getResources().getDisplayMetrics().heightPixels),
                        Bitmap.Config.ARGB_8888);
            }
            // A file that yields no bitmap is deleted, so display will download again; a good one
            // gets its modification time set to now and enters the memory cache.
            if(bmp == null) {
            	file.delete();
            } else {
                file.setLastModified(System.currentTimeMillis());
                memoryCache.put(key, new SoftReference<Bitmap>(bmp));
            }
        }
        return bmp;
    }

    /**
     * Crops a square of the shorter side and masks it to a circle: for 300x200, roundPx is 100,
     * clip 50, src is (50,0,250,200) and the output is 200x200.
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float roundPx;
        float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;
        // Portrait or square input keeps the top width-by-width square, not a centered one.
        if (width <= height) {
            roundPx = width / 2;
            top = 0;
            bottom = width;
            left = 0;
            right = width;
            height = width;
            dst_left = 0;
            dst_top = 0;
            dst_right = width;
            dst_bottom = width;
        } else {
            roundPx = height / 2;
            float clip = (width - height) / 2;
            left = clip;
            right = width - clip;
            top = 0;
            bottom = height;
            width = height;
            dst_left = 0;
            dst_top = 0;
            dst_right = height;
            dst_bottom = height;
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = 0xff000000;
        final Paint paint = new Paint();
        final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
        final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
        final RectF rectF = new RectF(dst);
        paint.setAntiAlias(true);
        // Clearing to transparent first means everything outside the circle drawn next ends with
        // zero alpha.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // SRC_IN keeps bitmap pixels only where the destination, the opaque black circle of radius
        // half the side, was drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }

    /**
     * When a cache already exists it is emptied; otherwise the static cache, reference queue and
     * request list are created here.
     */
    private ImageLoader() {
        if (memoryCache != null) {
            Enumeration<?> em = memoryCache.elements();
            while (em.hasMoreElements()) {
                if (((SoftReference<Bitmap>) em.nextElement()).get() != null) {
                    ((SoftReference<Bitmap>) em.nextElement()).get().recycle();
                    ((SoftReference<Bitmap>) em.nextElement()).clear();
                }
            }
            memoryCache.clear();
        } else {
            memoryCache = new Hashtable<Integer, SoftReference<Bitmap>>();
        }
        if (referenceQueue == null) {
            referenceQueue = new ReferenceQueue();
        }
        if (pendingRequests == null) {
            pendingRequests = new ArrayList<ImageRequest>();
        }
    }

    /**
     * Drops entries whose soft reference has been cleared, so dead keys do not pile up; the load
     * paths call it after a bitmap is obtained.
     */
    static void cleanupCache() {
        Enumeration<?> keySet = memoryCache.keys();
        while (keySet.hasMoreElements()) {
            Object o = keySet.nextElement();
            if ((memoryCache.get(o)).get() == null) {
                memoryCache.remove(o);
            }
        }
    }

    /**
     * Writes the image data to the disk cache file of the given key, replacing an existing file.
     */
    static void saveToDisk(final int key, final byte[] data) {
        String path = RT.imagesDir.concat("/").concat(Md5Util.digest(Integer.toString(key).getBytes()));
        final File file = new File(path);
        if(file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
            try (FileOutputStream outputstream = new FileOutputStream(file)) {
                outputstream.write(data);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On a failed create or write the partial file is removed, so a half-written file is
            // not left for loadFromDisk.
            file.delete();
        }
    }

    /**
     * Resolves an image from memory, then disk, then network; with no usable url only the default
     * resource (id above 0) is shown, and a null imageView does nothing.
     */
    private void display(String url, int reqWidth, int reqHeight, ImageView imageView, int defImageResId, String subName, boolean roundBound, int stretchMode, LoadListener listener) {
        if (url != null && url.length() != 0 && imageView != null) {
            // The cache key is the String hash of url, width and height concatenated, e.g. "u"
            // with 200 and 100 hashes "u200100"; the same url at another size is a separate entry.
            int key = ((new StringBuilder(url)).append(reqWidth).append(reqHeight)).toString().hashCode();
            // 首先从内存缓存中取
            Bitmap bmp = null;
            if(memoryCache.get(key) != null) {
                bmp = (Bitmap) memoryCache.get(key).get();
            }
            // A missing, cleared or recycled bitmap removes the entry and falls through to disk
            // and network.
            if (bmp == null || bmp.isRecycled()) {
                memoryCache.remove(key);
                synchronized (pendingRequests) {
                    // Requests still pending for this same view are dropped so the view does not
                    // later receive an older image.
                    for (int i = 0; i < pendingRequests.size(); i++) {
                        if ((pendingRequests.get(i)).getImageView() == imageView) {
                            pendingRequests.remove(i);
                        }
                    }
                    // 从磁盘中取
                    bmp = ImageLoader.loadFromDisk(key, reqWidth, reqHeight);
                    // The new request is registered under the pendingRequests lock before the
                    // download is enqueued, so DecodeCallback can find it by key when data
                    // arrives.
                    if (bmp == null || bmp.isRecycled()) {
                        final ImageRequest imageRequest = new ImageRequest(this, key, imageView, subName, roundBound, listener);
                        imageRequest.setWidth(reqWidth);
                        imageRequest.setHeight(reqHeight);
                        pendingRequests.add(imageRequest);
                        if (defImageResId > 0) {
                            imageView.setImageResource(defImageResId);
                        }
                        if (imageView instanceof NetImageView) {
                            ((NetImageView) imageView).setKey(key);
                        }
                        // 在网络上下载图片
                        StringBuilder builder = new StringBuilder().append(url);
                        RequestQueue requestQueue = RequestQueue.getInstance();
                        // With both sizes positive the size goes into the query: mode 0 appends
                        // ?imageView2/1/w/200/h/100 for 200x100, any other mode
                        // ?imageView2/0/w/200 with no height; otherwise the plain url is fetched.
                        if (reqWidth > 0 && reqHeight > 0) {
                            if (stretchMode == 0) {
                                builder.append("?imageView2/1").append("/w/" + reqWidth).append("/h/" + reqHeight);
                            } else {
                                builder.append("?imageView2/0").append("/w/" + reqWidth);
                            }
                            requestQueue.enqueue(builder.toString(), null, key, decodeCallback);
                        } else {
                            requestQueue.enqueue(url, null, key, decodeCallback);
                        }
                    } else {
                        // Disk hit: rounding applies to the displayed copy only, while the cached
                        // bitmap stays unrounded.
                        cleanupCache();
                        if (roundBound) {
                            bmp = ImageLoader.toRoundBitmap(bmp);
                        }
                        // The listener fires before the bitmap is set on the view.
                        if (listener != null) {
                            listener.onLoadFinished();
                        }
                        imageView.setImageBitmap(bmp);
                    }
                }
            } else {
                // Memory hit: the same finishing steps as a disk hit, with no disk or network
                // access.
                cleanupCache();
                if (roundBound) {
                    bmp = ImageLoader.toRoundBitmap(bmp);
                }
                if (listener != null) {
                    listener.onLoadFinished();
                }
                imageView.setImageBitmap(bmp);
            }
        } else if (defImageResId > 0 && imageView != null) {
            imageView.setImageResource(defImageResId);
        }
    }
    
    /**
     * Get ImageLoader instance.
     * 
     * @return ImageLoader instance.
     */
    public static ImageLoader getInstance() {
        // Created on first call; later calls return the same object.
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * Re-encodes as PNG at quality 100; DecodeCallback uses it when it had to fall back to
     * BitmapDecoder.
     */
    public static byte[] toPngBytes(final Bitmap bitmap) {
        ByteArrayOutputStream baops = new ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, baops);
        return baops.toByteArray();
    }

    /**
     * 加载图片：资源图片直接解码，网络图片按参数中的宽高加载
     */
    public final void displayRequest(final ImageParams imageParams, ImageView imageView) {
    	// Resource images skip disk and network: keyed by the hash of "res:" plus the id, e.g.
    	// "res:42", and decoded with BitmapFactory.decodeResource on a cache miss.
    	if(imageParams.isResource()) {
            int defImageResId = imageParams.getResId();
            Context context = imageParams.getContext();
            if(imageView == null || context == null) {
                return;
            }
            int key = ("res:" + defImageResId).hashCode();
            // 首先从内存缓存中取
            SoftReference<Bitmap> cached = memoryCache.get(key);
            Bitmap bmp = cached != null ? cached.get() : null;
            if (bmp == null) {
            	memoryCache.remove(key);
            	bmp = BitmapFactory.decodeResource(context.getResources(), defImageResId);
                // A failed decode leaves the view unchanged and caches nothing.
                if(bmp != null) {
                    ImageLoader.cleanupCache();
                    imageView.setImageBitmap(bmp);
                    memoryCache.put(key, new SoftReference<Bitmap>(bmp));
                }
            } else {
                ImageLoader.cleanupCache();
                imageView.setImageBitmap(bmp);
            }
        } else {
        	// A NetImageView receives the whole parameter object before the URL load starts.
        	if(imageView instanceof NetImageView) {
            	((NetImageView)imageView).setParam(imageParams);
            }
            display(
            		imageParams.getUrl(),
            		imageParams.getWidth(),
            		imageParams.getHeight(),
            		imageView,
            		imageParams.getDefaultResId(),
            		imageParams.getSubName(),
            		imageParams.isRoundBound(),
            		imageParams.getMode(),
            		imageParams.getListener());
        }
    }
}
