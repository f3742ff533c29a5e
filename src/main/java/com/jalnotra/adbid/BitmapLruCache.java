/*
 * LRU cache of bitmaps in which each entry's size is its row bytes times its height, so maxSize
 * acts as a byte budget rather than an entry count.
 */
package com.jalnotra.adbid;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

final class BitmapLruCache extends LruCache {
   BitmapLruCache(SpreadAdView view, int maxSize) {
      super(maxSize);
   }

   protected final int sizeOf(Object key, Object value) {
      return ((Bitmap)value).getRowBytes() * ((Bitmap)value).getHeight();
   }
}
