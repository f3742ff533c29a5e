/*
 * Serializable ad record of public fields with empty or zero defaults and adType -1; compareTo
 * sorts ascending by priority.
 */
package com.galribex.model;

import java.io.Serializable;

public final class AdInfo implements Serializable, Comparable {
	public String key = "";
	public double ratio = 0.0;
	public int type = 0;
	public String imageUrl = "";
	public int priority = 0;
	public String key2 = "";
	public String name = "";
	public String targetUrl = "";
	public String logo = "";
	public int adType = -1;

	public int order;

	/**
	 * Casts without a check, so comparing with a non-AdInfo object throws ClassCastException.
	 */
	@Override
	public final int compareTo(final Object o) {
        final int priority = ((AdInfo) o).priority;
		return (this.priority < priority) ?
                -1 : ((this.priority > priority) ? 1 : 0);
	}
}
