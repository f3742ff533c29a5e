package com.jalnotra.adbid;

final class SpreadClickReportRunnable implements Runnable {
   private SpreadClickListener spreadView;

   SpreadClickReportRunnable(SpreadClickListener listener) {
      this.spreadView = listener;
   }

   public final void run() {
      SpreadAdView.getResponse(this.spreadView.adView.adsBean.getAdSourceUrl(), "");
   }
}
