/*
 * Task queued by BannerClickListener that requests the clicked ad's source URL through
 * BannerAdView.getResponse with an empty second argument.
 */
package com.jalnotra.adbid;

import com.jalnotra.ads.AdData;

final class BannerClickReportRunnable implements Runnable {
   private final AdData adBean;

   BannerClickReportRunnable(BannerClickListener listener, AdData bean) {
      this.adBean = bean;
   }

   public final void run() {
      BannerAdView.getResponse(this.adBean.getAdSourceUrl(), "");
   }
}
