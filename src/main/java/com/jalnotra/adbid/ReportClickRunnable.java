/*
 * Task that, when run, queues a further ReportTask on the view's scheduler. That task sends an
 * empty body to the ad's source URL with the flag set to false.
 */
package com.jalnotra.adbid;

import com.jalnotra.KyAdBaseView;

final class ReportClickRunnable
    implements Runnable
{

    ReportClickRunnable(AdInstlBIDView adinstlbidview)
    {
        adView = adinstlbidview;
    }

    public final void run()
    {
        adView.scheduler.execute(new KyAdBaseView.ReportTask("", adView.adsBean.getAdSourceUrl(), false));
    }

    private AdInstlBIDView adView;
}
