package com.jalnotra.adbid;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

final class OrientationRestoreListener
    implements android.content.DialogInterface.OnDismissListener
{

    OrientationRestoreListener(AdInstlBIDView adinstlbidview, Context context1)
    {
        context = context1;
    }

    public final void onDismiss(DialogInterface dialoginterface)
    {
        ((Activity)context).setRequestedOrientation(10);
    }

    private final Context context;
}
