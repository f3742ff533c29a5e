package com.jalnotra.adbid;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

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
        default:
            break;

        case 0:
            ((Activity)context).setRequestedOrientation(1);
            break;

        case 1:
            ((Activity)context).setRequestedOrientation(0);
            break;

        case 2:
            ((Activity)context).setRequestedOrientation(9);
            break;

        case 3:
            ((Activity)context).setRequestedOrientation(8);
            break;
        }
    }

    private AdInstlBIDView adView;
    private final Context context;
}
