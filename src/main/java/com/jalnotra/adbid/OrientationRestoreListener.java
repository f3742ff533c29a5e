/*
 * When the interstitial dialog is dismissed, hands orientation back to the sensor with
 * FULL_SENSOR, releasing the lock that DialogShowListener set on show. The stored context must be
 * an Activity for the cast to succeed.
 */
package com.jalnotra.adbid;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;

final class OrientationRestoreListener
    implements android.content.DialogInterface.OnDismissListener
{

    OrientationRestoreListener(AdInstlBIDView adinstlbidview, Context context1)
    {
        context = context1;
    }

    public final void onDismiss(DialogInterface dialoginterface)
    {
        ((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    private final Context context;
}
