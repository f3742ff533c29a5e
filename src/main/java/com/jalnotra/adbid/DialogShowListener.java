/*
 * Runs when the interstitial dialog appears. It first reports the impression, then locks the host
 * activity to the orientation matching the display's current rotation, so the screen does not turn
 * while the ad is up. OrientationRestoreListener releases that lock on dismiss.
 */
package com.jalnotra.adbid;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.view.Surface;

final class DialogShowListener
    implements android.content.DialogInterface.OnShowListener
{

    DialogShowListener(AdInstlBIDView adinstlbidview, Context context1)
    {
        adView = adinstlbidview;
        context = context1;
    }

    public final void onShow(DialogInterface dialoginterface)
    {
        adView.reportImpression();
        // Lock the activity to the orientation that is current while the dialog is shown
        switch(((Activity)context).getWindowManager().getDefaultDisplay().getRotation())
        {
        // Any other rotation value leaves the requested orientation as it was.
        default:
            break;

        case Surface.ROTATION_0:
            ((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            break;

        case Surface.ROTATION_90:
            ((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            break;

        case Surface.ROTATION_180:
            ((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
            break;

        case Surface.ROTATION_270:
            ((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            break;
        }
    }

    private AdInstlBIDView adView;
    private final Context context;
}
