/*
 * Turns a permitted tap on a banner ad into network reports. onTouchClick acts only when
 * BannerAdView.checkClickPermission allows it for the view's context. It then hands up to three
 * kinds of work to the banner's scheduler: an optional request to the ad's source URL, a click
 * report built by BannerAdView.getContent and sent to AdUtils.CLICK_REPORT_URL, and one request
 * per non-empty click-tracker URL.
 */
package com.jalnotra.adbid;

import android.view.MotionEvent;

import com.jalnotra.KyAdBaseView;
import com.jalnotra.ads.AdData;
import com.jalnotra.utils.AdUtils;
import com.jalnotra.utils.view.AdTouchListener;

import java.util.HashMap;
import java.util.Set;

final class BannerClickListener extends AdTouchListener {
   /**
    * The ad whose source URL and click trackers are reported; it is fixed at construction.
    */
   private final AdData adBean;
   private BannerAdView bannerView;

   BannerClickListener(BannerAdView view, AdData bean) {
      this.bannerView = view;
      this.adBean = bean;
   }

   @Override
   public final void onTouchClick(MotionEvent event) {
      if(BannerAdView.checkClickPermission(this.bannerView.context)) {
         // Computed once, before any task is queued, so the click report below carries this value.
         int missTouch = this.bannerView.isMissTouch(event);
         // The source URL is requested directly only when the response's source-report flag is 0
         // and the URL exists.
         if(this.bannerView.retAdBean.getSourceReportFlag() == 0 && this.adBean.getAdSourceUrl() != null) {
            this.bannerView.scheduler.execute(new BannerClickReportRunnable(this, this.adBean));
         }

         // Passes true here, while the tracker tasks below pass false, an empty content string and
         // the tracker URL itself.
         this.bannerView.scheduler.execute(new KyAdBaseView.ReportTask(BannerAdView.getContent(this.adBean, this.bannerView.applyAdBean, this.bannerView.retAdBean, missTouch), AdUtils.CLICK_REPORT_URL, true));
         // Fire every tracking URL attached to the ad
         if(this.adBean != null && this.adBean.getAdClickTrackers() != null) {
            // Each tracker key maps to an array of URLs. The keys are copied to an array before
            // iterating.
            HashMap params = this.adBean.getAdClickTrackers();
            Set keySet = params.keySet();
            String[] keys = (String[])keySet.toArray(new String[keySet.size()]);

            for(int keyIndex = 0; keyIndex < keys.length; ++keyIndex) {
               String[] urls = (String[])params.get(keys[keyIndex]);

               for(int urlIndex = 0; urlIndex < urls.length; ++urlIndex) {
                  String trackUrl = urls[urlIndex];
                  // Null or empty entries are skipped, so no task is queued for them.
                  if(trackUrl != null && trackUrl.length() != 0) {
                     this.bannerView.scheduler.execute(new KyAdBaseView.ReportTask("", urls[urlIndex], false));
                  }
               }
            }
         }

      }
   }
}
