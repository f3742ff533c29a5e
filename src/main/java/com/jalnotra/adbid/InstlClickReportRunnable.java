/*
 * Task queued by InstlClickListener that requests the clicked ad's source URL through
 * AdInstlBIDView.getResponse with an empty second argument.
 */
package com.jalnotra.adbid;

import com.jalnotra.ads.AdData;

final class InstlClickReportRunnable implements Runnable {
   private final AdData adBean;

   InstlClickReportRunnable(InstlClickListener listener, AdData bean) {
      this.adBean = bean;
   }

   public final void run() {
      AdInstlBIDView.getResponse(this.adBean.getAdSourceUrl(), "");
   }
}
