package com.galribex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.galribex.interfaces.AdViewInterface;

/**
 * The layout that holds an AdView banner (the banner issue fills it in).
 */
public class AdViewLayout extends RelativeLayout {
	AdViewInterface adViewInterface;

	public AdViewLayout(Context context) {
		super(context);
	}

	public AdViewLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdViewInterface(AdViewInterface adViewInterface) {
		this.adViewInterface = adViewInterface;
	}
}
