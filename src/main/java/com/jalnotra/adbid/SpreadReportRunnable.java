/*
 * Task that requests the spread ad's source URL through KyAdBaseView.getResponse with an empty
 * second argument. The URL is read from the view when the task runs.
 */
package com.jalnotra.adbid;

import com.jalnotra.KyAdBaseView;

final class SpreadReportRunnable implements Runnable {
   private SpreadAdView spreadView;

   SpreadReportRunnable(SpreadAdView view) {
      this.spreadView = view;
   }

   public final void run() {
      KyAdBaseView.getResponse(this.spreadView.adsBean.getAdSourceUrl(), "");
   }
}
