package com.jalnotra.utils.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

// The ad's click listeners: a touch released where it was pressed is a click and calls onTouchClick.
public abstract class AdTouchListener implements View.OnTouchListener {
	private float downX;
	private float downY;

	public boolean onTouch(View view, MotionEvent event) {
		int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) < slop
				&& Math.abs(event.getY() - downY) < slop) {
			onTouchClick(event);
		}
		return false;
	}

	public abstract void onTouchClick(MotionEvent event);
}
