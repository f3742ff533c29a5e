/*
 * Task that sends the spread ad's extra impression requests. The video URL is requested when the
 * video-report flag is 0, and the source impression URL when the source-report flag is 0, each
 * only if present. Nothing is sent while retAdBean is null.
 */
package com.jalnotra.adbid;

final class SpreadImpressionRunnable implements Runnable {
   private SpreadAdView spreadView;

   SpreadImpressionRunnable(SpreadAdView view) {
      this.spreadView = view;
   }

   public final void run() {
      if(this.spreadView.retAdBean != null) {
         if(this.spreadView.retAdBean.getVideoReportFlag() == 0 && this.spreadView.adsBean.getAdVideoUrl() != null) {
            SpreadAdView.getResponse(this.spreadView.adsBean.getAdVideoUrl(), "");
         }

         if(this.spreadView.retAdBean.getSourceReportFlag() == 0 && this.spreadView.adsBean.getAdSourceImpressionUrl() != null) {
            SpreadAdView.getResponse(this.spreadView.adsBean.getAdSourceImpressionUrl(), "");
         }
      }

   }
}
