/*
 * Turns a permitted tap on the interstitial into callbacks and reports. It first tells the static
 * instlAdListener about the click. It then queues on the view's scheduler an optional source-URL
 * request, a click report to AdUtils.CLICK_REPORT_URL, and one request per non-empty click-tracker
 * URL.
 */
package com.jalnotra.adbid;

import android.view.MotionEvent;

import com.jalnotra.KyAdBaseView;
import com.jalnotra.ads.AdData;
import com.jalnotra.utils.AdUtils;
import com.jalnotra.utils.view.AdTouchListener;

import java.util.HashMap;
import java.util.Set;

final class InstlClickListener extends AdTouchListener {
   private final AdData adBean;
   private AdInstlBIDView adView;

   InstlClickListener(AdInstlBIDView view, AdData bean) {
      this.adView = view;
      this.adBean = bean;
   }

   @Override
   public final void onTouchClick(MotionEvent event) {
      if(AdInstlBIDView.checkClickPermission(this.adView.context)) {
         if(AdInstlBIDView.instlAdListener != null) {
            AdInstlBIDView.instlAdListener.onAdClicked(this.adView);
         }

         // The source URL is requested only when the source-report flag is 0 and the URL exists.
         if(this.adView.retAdBean.getSourceReportFlag() == 0 && this.adBean.getAdSourceUrl() != null) {
            this.adView.scheduler.execute(new InstlClickReportRunnable(this, this.adBean));
         }

         // The report body is the view's prepared content with "&ca=" and the isMissTouch result
         // appended; e.g. content "a=1" and a result of 0 give "a=1&ca=0".
         this.adView.scheduler.execute(new KyAdBaseView.ReportTask(this.adView.content + "&ca=" + this.adView.isMissTouch(event), AdUtils.CLICK_REPORT_URL, true));
         // Fire every tracking URL attached to the ad
         if(this.adBean != null && this.adBean.getAdClickTrackers() != null) {
            // Trackers map keys to URL arrays, and every non-empty URL in every array gets its own
            // task with an empty body.
            HashMap params = this.adBean.getAdClickTrackers();
            Set keySet = params.keySet();
            String[] keys = (String[])keySet.toArray(new String[keySet.size()]);

            for(int keyIndex = 0; keyIndex < keys.length; ++keyIndex) {
               String[] urls = (String[])params.get(keys[keyIndex]);

               for(int urlIndex = 0; urlIndex < urls.length; ++urlIndex) {
                  String trackUrl = urls[urlIndex];
                  if(trackUrl != null && trackUrl.length() != 0) {
                     this.adView.scheduler.execute(new KyAdBaseView.ReportTask("", urls[urlIndex], false));
                  }
               }
            }
         }

      }
   }
}
