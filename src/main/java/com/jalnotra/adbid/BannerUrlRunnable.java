/*
 * Task that requests the banner's ad video URL through KyAdBaseView.getResponse, reading adsBean
 * when run rather than at construction.
 */
package com.jalnotra.adbid;

import com.jalnotra.KyAdBaseView;

final class BannerUrlRunnable implements Runnable {
   private BannerAdView bannerView;

   BannerUrlRunnable(BannerAdView view) {
      this.bannerView = view;
   }

   public final void run() {
      KyAdBaseView.getResponse(this.bannerView.adsBean.getAdVideoUrl(), "");
   }
}
