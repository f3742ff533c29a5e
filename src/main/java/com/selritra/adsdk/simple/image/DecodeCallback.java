/*
 * Completes the image downloads that ImageLoader.display enqueued with this callback. On success
 * it decodes the bytes once for each pending request with the same key, stores the result in the
 * disk and soft-reference caches, and shows it on the request's view; on failure it only notifies
 * listeners. Either way each matched request is removed from ImageLoader.pendingRequests under
 * that list's lock, which display also takes, so a display call reaching its pending-list step
 * waits while decoding runs.
 */
package com.selritra.adsdk.simple.image;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;

import com.selritra.adsdk.simple.net.StreamCallback;
import com.selritra.adsdk.simple.runtime.RT;

import java.io.IOException;
import java.lang.ref.SoftReference;

final class DecodeCallback extends StreamCallback {
    final ImageLoader finalLoader;

    DecodeCallback(final ImageLoader finalLoader) {
        this.finalLoader = finalLoader;
    }

    @TargetApi(10)
    @Override
    public final boolean onData(final byte[] data, final int code, final int key) {
        Bitmap bmp;
        // Success needs code 0 and non-null data; any other code, or null data, takes the failure
        // branch below.
        if (code == 0 && data != null) {
            synchronized (ImageLoader.pendingRequests) {
                int i = 0;
                // Every request with this key is served, since several views can wait on the same
                // url and size.
                while (i < ImageLoader.pendingRequests.size()) {
                    final ImageRequest request = ImageLoader.pendingRequests.get(i);
                    if (request.getKey() == key) {
                    	boolean bitmapFromFactory = true;
                        try {
                            float scaleFactor = 1;
                            // Same sampling as loadFromDisk: an 800x800 image for a 100x200
                            // request gives ratios 8 and 4, the smaller 4 becomes inSampleSize; a
                            // ratio below 1 casts to 0.
                            if (request.getWidth() > 0 && request.getHeight() > 0) {
                                try {
                                    BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(data, 0, data.length, false);
                                    int sourceWidth = decoder.getWidth();
                                    int sourceHeight = decoder.getHeight();
                                    decoder.recycle();
                                    float widthRatio = (float) sourceWidth / request.getWidth();
                                    float heightRatio = (float) sourceHeight / request.getHeight();
                                    // Use the smaller of the width and height ratios.
                                    scaleFactor = widthRatio > heightRatio ? heightRatio : widthRatio;
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    scaleFactor = 1;
                                }
                            }
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inSampleSize = (int)scaleFactor;
                            bmp = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                        } catch (Throwable e) {
                            // Any Throwable from decoding switches to BitmapDecoder at screen size
                            // and ARGB_8888 and records that the bytes were not decoded directly.
                            // A null result from BitmapFactory without a throw does not reach this
                            // fallback.
                            bmp = BitmapDecoder.decodeBytes(
				            		data,
				                    new ScreenSize(RT.application.getResources()
				                    							.getDisplayMetrics()
						    									.widthPixels, RT.application.getResources()
						    															.getDisplayMetrics()
						    															.heightPixels),
						    		Bitmap.Config.ARGB_8888);
                            bitmapFromFactory = false;
                        }
                        if (bmp != null) {
                        	if(!bitmapFromFactory) {
                        	    // Store the re-encoded bitmap, since the downloaded data could not be decoded directly.
                        	    ImageLoader.saveToDisk(key, ImageLoader.toPngBytes(bmp));
                        	} else {
                        	    // BitmapFactory could decode these bytes, so they are stored on
                        	    // disk unchanged.
                        	    ImageLoader.saveToDisk(key, data);
                        	}
                            // The cache holds the unrounded bitmap; rounding below only changes
                            // what the view shows.
                            ImageLoader.memoryCache.put(key, new SoftReference<Bitmap>(bmp));
                            ImageLoader.cleanupCache();
                            // Without a view the bitmap is only cached, and the listener is not
                            // called.
                            if (request.getImageView() != null) {
                                if (request.isRoundBound()) {
                                    bmp = ImageLoader.toRoundBitmap(bmp);
                                }
                                if (request.getListener() != null) {
                                    request.getListener().onLoadFinished();
                                }
                                request.getImageView().setImageBitmap(bmp);
                            }
                        } else if (request.getListener() != null) {
                        	// A failed decode still reports onLoadFinished, the same call as on
                        	// success.
                        	request.getListener().onLoadFinished();
                        }
                        // Stepping i back after removal makes the following i++ land on the
                        // element that shifted into slot i.
                        ImageLoader.pendingRequests.remove(i);
                        i--;
                    }
                    i++;
                }
            }
        } else {
            // Failure: each request for the key is removed and its listener gets onLoadFinished
            // with no bitmap; views keep whatever display set on them.
            synchronized (ImageLoader.pendingRequests) {
                int j = 0;
                while (j < ImageLoader.pendingRequests.size()) {
                    ImageRequest request = ImageLoader.pendingRequests.get(j);
                    if (request.getKey() == key) {
                        if (request.getListener() != null) {
                            request.getListener().onLoadFinished();
                        }
                        ImageLoader.pendingRequests.remove(j);
                        j--;
                    }
                    j++;
                }
            }
        }
        return false;
    }
}
