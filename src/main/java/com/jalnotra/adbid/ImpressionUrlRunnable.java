/*
 * Task that sends the interstitial's extra impression requests. The video URL is requested when
 * the response's video-report flag is 0, and the source impression URL when the source-report flag
 * is 0, each only if present. Nothing is sent while retAdBean is null.
 */
package com.jalnotra.adbid;

final class ImpressionUrlRunnable
    implements Runnable
{

    ImpressionUrlRunnable(AdInstlBIDView adinstlbidview)
    {
        adView = adinstlbidview;
    }

    public final void run()
    {
        if(adView.retAdBean != null)
        {
            if(adView.retAdBean.getVideoReportFlag() == 0 && adView.adsBean.getAdVideoUrl() != null)
                AdInstlBIDView.getResponse(adView.adsBean.getAdVideoUrl(), "");
            if(adView.retAdBean.getSourceReportFlag() == 0 && adView.adsBean.getAdSourceImpressionUrl() != null)
                AdInstlBIDView.getResponse(adView.adsBean.getAdSourceImpressionUrl(), "");
        }
    }

    private AdInstlBIDView adView;
}
