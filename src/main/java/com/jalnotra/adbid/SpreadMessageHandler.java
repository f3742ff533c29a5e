/*
 * Drives the spread ad's display cycle through messages on the view's handler. Message 1 (image)
 * or 4 (HTML) builds and fills the layout, then schedules message 3 after the ad's report delay.
 * Message 3 reports an impression if the image is shown, then schedules message 2 after the show
 * time. Message 2 cancels pending 3s and tells the listener the ad closed, and message 0 just
 * schedules 3 after three seconds. Delays are seconds from adsBean times 1000.
 */
package com.jalnotra.adbid;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

final class SpreadMessageHandler extends Handler {

   SpreadMessageHandler(SpreadAdView view) {
      this.spreadView = view;
   }

   public final void handleMessage(Message message) {
      // A fresh Message is built for each send, because the incoming one is owned by the looper
      // during dispatch.
      Message msg = new Message();
      String displayText = null;
      switch(message.what) {
         case 0:
            msg.what = 3;
            // Message 0 skips layout; the impression step follows 3000 ms later.
            this.spreadView.handler.sendMessageDelayed(msg, 3000L);
            break;
            
         case 1:
            // Image ad: show the cached bitmap
            Bitmap loadedImage = (Bitmap)this.spreadView.imageCache.get(this.spreadView.adsBean.getAdId());
            if(null != loadedImage) {
               String pureText;
               int lineCount;
               if(this.spreadView.adsBean.getAdTitle() != null) {
                  pureText = this.spreadView.adsBean.getAdTitle();
               } else {
                  pureText = null;
               }

               // Title and subtitle are joined by a newline only when both the trimmed title and
               // the subtitle are non-empty; e.g. "Sale" and "50% off" give "Sale\n50% off", while
               // an empty subtitle leaves just "Sale".
               if(null != pureText && pureText.trim().length() > 0 && this.spreadView.adsBean.getAdSubtitle() != null && this.spreadView.adsBean.getAdSubtitle().length() > 0) {
                  displayText = pureText + "\n" + this.spreadView.adsBean.getAdSubtitle();
               } else {
                  displayText = pureText;
               }

               // lineCount is 1 only for non-blank text on ads whose type is not 2. getAdGravity
               // receives it together with the bitmap height.
               lineCount = 0;
               if(displayText != null && displayText.trim().length() > 0) {
                  if(this.spreadView.adsBean.getAdType() == 2) {
                     lineCount = 0;
                  } else {
                     lineCount = 1;
                  }
               }

               // The layout uses the bitmap's own pixel size, and an ad show-bottom value of 1
               // sets the bottom flag.
               this.spreadView.buildAdLayout(this.spreadView.context, SpreadAdView.getAdGravity(this.spreadView, this.spreadView.adsBean.getAdStyle(), loadedImage.getHeight(), lineCount), loadedImage.getWidth(), loadedImage.getHeight(), this.spreadView.adsBean.getAdShowBottom() == 1, this.spreadView.adsBean.getAdType());
               // Type 2 ads put the bitmap on iconImage as a background; other types set it on
               // adImage. onReceivedAd fires only if the target view exists and is shown.
               if(this.spreadView.adsBean.getAdType() == 2) {
                  if(this.spreadView.iconImage != null && this.spreadView.iconImage.isShown()) {
                     this.spreadView.iconImage.setBackgroundDrawable(new BitmapDrawable(this.spreadView.getResources(), loadedImage));

                     if(SpreadAdView.spreadAdListener != null) {
                        SpreadAdView.spreadAdListener.onReceivedAd(this.spreadView);
                     }
                  }
               } else if(this.spreadView.adImage != null && this.spreadView.adImage.isShown()) {
                  this.spreadView.adImage.setImageBitmap(loadedImage);

                  if(SpreadAdView.spreadAdListener != null) {
                     SpreadAdView.spreadAdListener.onReceivedAd(this.spreadView);
                  }
               }
            }

            SpreadAdView.setAdText(this.spreadView, displayText);
            SpreadAdView.updateBackground(this.spreadView);
            // Pending 3 and 2 messages are removed before the new 3 is queued, so a reload
            // restarts the cycle instead of overlapping an old one. Example: a report delay of 2
            // queues message 3 at 2000 ms.
            this.spreadView.handler.removeMessages(3);
            this.spreadView.handler.removeMessages(2);
            msg.what = 3;
            this.spreadView.handler.sendMessageDelayed(msg, this.spreadView.adsBean.getAdReportDelay() * 1000L);
            break;
         default:
            break;
            
         case 2:
            // Dropping a pending message 3 keeps a closed ad from reporting an impression later.
            this.spreadView.handler.removeMessages(3);

            if(SpreadAdView.spreadAdListener != null) {
               SpreadAdView.spreadAdListener.onAdClose(this.spreadView);
            }
            break;
         
         case 3:
            // An impression is reported only if adImage is visible now; message 2 is queued either
            // way.
            if(this.spreadView.adImage.isShown()) {
               this.spreadView.reportImpression();
            }

            msg.what = 2;
            Handler handler = this.spreadView.handler;
            long duration;
            // Without adsBean the close follows after 1000 ms; otherwise a show time of 5 gives
            // 5000 ms.
            if(this.spreadView.adsBean == null) {
               duration = 1000L;
            } else {
               duration = this.spreadView.adsBean.getAdShowTime() * 1000L;
            }

            handler.sendMessageDelayed(msg, duration);
            break;
         
         case 4:
            // HTML ad: size the web view from the ad's dimensions and load its markup
            String pureText;
            if(this.spreadView.adsBean.getAdTitle() != null) {
               pureText = this.spreadView.adsBean.getAdTitle();
            } else {
               pureText = null;
            }

            if(null != pureText && pureText.trim().length() > 0 && this.spreadView.adsBean.getAdSubtitle() != null && this.spreadView.adsBean.getAdSubtitle().length() > 0) {
               pureText = pureText + "\n" + this.spreadView.adsBean.getAdSubtitle();
            }

            // showText matches lineCount in case 1: it is true only for non-blank text on ads
            // whose type is not 2.
            boolean showText = false;
            if(pureText == null || pureText.trim().length() <= 0) {
               showText = false;
            } else {
               if(this.spreadView.adsBean.getAdType() == 2) {
                  showText = false;
               } else {
                  showText = true;
               }
            }

            // Ad dimensions are scaled by density into pixels; e.g. 320 by 50 at density 2.0 gives
            // 640 by 100, and the cast drops any fraction.
            int adHeight = (int) (this.spreadView.adsBean.getAdHeight() * this.spreadView.density);
            int adWidth = (int) (this.spreadView.adsBean.getAdWidth() * this.spreadView.density);
            this.spreadView.buildAdLayout(this.spreadView.context, SpreadAdView.getAdGravity(this.spreadView, this.spreadView.adsBean.getAdStyle(), adHeight, showText ? 1 : 0), adWidth, adHeight, this.spreadView.adsBean.getAdShowBottom() == 1, this.spreadView.adsBean.getAdType());
            if(this.spreadView.adWebView != null && this.spreadView.adWebView.isShown()) {
               // The charset is given inside the MIME type, and the separate encoding argument is
               // null.
               this.spreadView.adWebView.loadData(this.spreadView.adsBean.getAdHtml(), "text/html; charset=UTF-8", null);

               if(SpreadAdView.spreadAdListener != null) {
                  SpreadAdView.spreadAdListener.onReceivedAd(this.spreadView);
               }
            }

            SpreadAdView.setAdText(this.spreadView, pureText);
            SpreadAdView.updateBackground(this.spreadView);
            // The text, background and timer steps match case 1, so an HTML reload restarts the
            // same report-then-close cycle.
            this.spreadView.handler.removeMessages(3);
            this.spreadView.handler.removeMessages(2);
            msg.what = 3;
            this.spreadView.handler.sendMessageDelayed(msg, this.spreadView.adsBean.getAdReportDelay() * 1000L);
            break;
      }

   }

   private SpreadAdView spreadView;
}
