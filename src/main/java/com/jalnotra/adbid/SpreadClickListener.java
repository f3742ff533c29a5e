/*
 * Turns a permitted tap on the spread ad into reports, reading the ad and response data from the
 * shared SpreadAdView. It queues on the view's scheduler an optional source-URL request and a
 * click report built by SpreadAdView.getContent and sent to AdUtils.CLICK_REPORT_URL. It also
 * queues one request per non-empty click-tracker URL.
 */
package com.jalnotra.adbid;

import android.content.Context;
import android.view.MotionEvent;

import com.jalnotra.KyAdBaseView;
import com.jalnotra.utils.AdUtils;
import com.jalnotra.utils.view.AdTouchListener;

import java.util.HashMap;
import java.util.Set;

final class SpreadClickListener extends AdTouchListener {
   /**
    * Package-visible because SpreadClickReportRunnable reads the ad through it.
    */
   final SpreadAdView adView;
   private final Context context;

   SpreadClickListener(SpreadAdView view, Context context) {
      this.adView = view;
      this.context = context;
   }

   @Override
   public final void onTouchClick(MotionEvent event) {
      if(SpreadAdView.checkClickPermission(this.context)) {
         // The source URL is requested only when the source-report flag is 0 and the URL exists.
         if(this.adView.retAdBean.getSourceReportFlag() == 0 && this.adView.adsBean.getAdSourceUrl() != null) {
            this.adView.scheduler.execute(new SpreadClickReportRunnable(this));
         }

         // The isMissTouch result for this event becomes part of the report content.
         this.adView.scheduler.execute(new KyAdBaseView.ReportTask(SpreadAdView.getContent(this.adView.adsBean, this.adView.applyAdBean, this.adView.retAdBean, this.adView.isMissTouch(event)), AdUtils.CLICK_REPORT_URL, true));
         // Fire every tracking URL attached to the ad
         if(this.adView.adsBean != null && this.adView.adsBean.getAdClickTrackers() != null) {
            // Trackers map keys to URL arrays, and each array is walked in full.
            HashMap params = this.adView.adsBean.getAdClickTrackers();
            Set keySet = params.keySet();
            String[] keys = (String[])keySet.toArray(new String[keySet.size()]);

            for(int keyIndex = 0; keyIndex < keys.length; ++keyIndex) {
               String[] urls = (String[])params.get(keys[keyIndex]);

               for(int urlIndex = 0; urlIndex < urls.length; ++urlIndex) {
                  String trackUrl = urls[urlIndex];
                  // Null or empty entries queue nothing; the others each get a task with an empty
                  // body and the flag set to false.
                  if(trackUrl != null && trackUrl.length() != 0) {
                     this.adView.scheduler.execute(new KyAdBaseView.ReportTask("", urls[urlIndex], false));
                  }
               }
            }
         }

      }
   }
}
