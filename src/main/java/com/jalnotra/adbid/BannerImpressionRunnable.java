/*
 * Task that requests the banner's ad source impression URL through KyAdBaseView.getResponse. The
 * URL is read from the view's adsBean when the task runs, not when it is built.
 */
package com.jalnotra.adbid;

import com.jalnotra.KyAdBaseView;

final class BannerImpressionRunnable implements Runnable {
   private BannerAdView bannerView;

   BannerImpressionRunnable(BannerAdView view) {
      this.bannerView = view;
   }

   public final void run() {
      KyAdBaseView.getResponse(this.bannerView.adsBean.getAdSourceImpressionUrl(), "");
   }
}
