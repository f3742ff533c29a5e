/*
 * A custom ImageView that stores a URL, an integer key and an ImageParams object next to its image
 * through plain getters and setters. No code here loads or draws anything from these values.
 */
package com.selritra.adsdk.simple.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.selritra.adsdk.simple.image.ImageParams;

public class NetImageView extends ImageView {
	/**
	 * url starts empty and key starts at 0, so getUrl returns null only after setUrl(null).
	 */
	String url = "";
	int key = 0;
	private ImageParams param;

	public NetImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NetImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public int getKey() {
		return key;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	public void setKey(int key) {
		this.key = key;
	}

	public ImageParams getParam() {
		return param;
	}

	public void setParam(ImageParams param) {
		this.param = param;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
