/*
 * Task that requests the spread ad's source URL through SpreadAdView.getResponse. The URL is read
 * through the listener's view when the task runs.
 */
package com.jalnotra.adbid;

final class SpreadClickReportRunnable implements Runnable {
   private SpreadClickListener listener;

   SpreadClickReportRunnable(SpreadClickListener listener) {
      this.listener = listener;
   }

   public final void run() {
      SpreadAdView.getResponse(this.listener.adView.adsBean.getAdSourceUrl(), "");
   }
}
