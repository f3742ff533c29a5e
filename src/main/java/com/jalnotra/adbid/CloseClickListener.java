/*
 * Handles the interstitial's close button. It tells the static instlAdListener about the close,
 * clears the static onAdInstlListener, then dismisses the dialog if it is still showing. Each step
 * is guarded against null.
 */
package com.jalnotra.adbid;

import android.view.View;

final class CloseClickListener
    implements android.view.View.OnClickListener
{

    CloseClickListener(AdInstlBIDView adinstlbidview)
    {
        adView = adinstlbidview;
    }

    public final void onClick(View view)
    {
        if(AdInstlBIDView.instlAdListener != null)
            AdInstlBIDView.instlAdListener.onAdClose(adView);
        if(AdInstlBIDView.onAdInstlListener != null)
        {
            AdInstlBIDView.onAdInstlListener = null;
        }
        if(adView.instlDialog != null && adView.instlDialog.isShowing())
            adView.instlDialog.dismiss();
    }

    private AdInstlBIDView adView;
}
