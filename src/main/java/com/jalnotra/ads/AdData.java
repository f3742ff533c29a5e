/*
 * Holds a set of ad fields as a mutable, serializable bean: text, links, sizes, flags and two
 * tracker maps. The constructor gives the fields defaults, the getters and setters read and write
 * single fields, and copy builds a new instance and carries the fields over from a source. The
 * fields are package-private, so other classes in com.jalnotra.ads can also read and assign them
 * directly. That includes the fields that have no accessor here.
 */
package com.jalnotra.ads;

import java.io.Serializable;
import java.util.HashMap;

public final class AdData implements Serializable{

	/**
	 * Fields are package-private rather than private, so code in the same package can use them
	 * without the accessors. adCategory, adSize and several fields declared further down have no
	 * getter or setter here, so they are reachable only that way or through copy.
	 */
	String adId;
	String adText;
	String adPictureUrl;
	String adLink;
	String adSubtitle;
	String adTitle;
	String adInfo;
	/**
	 * This is a boxed Integer rather than an int, so a setter can store null. A caller that
	 * unboxes the getter's result would then throw NullPointerException. The constructor starts it
	 * at 0.
	 */
	Integer adType;
	String adDesc;
	String adLandingUrl;
	String adBrand;
	String adCategory;
	String adPreviewUrl;
	String adIconUrl;
	String adSize;

	public final Integer getAdStyle() {
		return this.adStyle;
	}

	/**
	 * Returns the stored map itself, not a copy. Changes made through the result show up in this
	 * object and in any instance produced from it by copy.
	 */
	public final HashMap getAdImpressionTrackers() {
		return this.adImpressionTrackers;
	}

	public final void setAdStyle(Integer adStyle) {
		this.adStyle = adStyle;
	}

	public final void setAdTimestamp(Long adTimestamp) {
		this.adTimestamp = adTimestamp;
	}

	public final void setAdClickArea(String adClickArea) {
		this.adClickArea = adClickArea;
	}

	/**
	 * Stores the caller's map by reference without copying it. The raw HashMap type lets any key
	 * and value types in, so readers must cast what they take out.
	 */
	public final void setAdImpressionTrackers(HashMap adImpressionTrackers) {
		this.adImpressionTrackers = adImpressionTrackers;
	}

	public final Integer getAdReportDelay() {
		return this.adReportDelay;
	}

	public final String getAdClickArea() {
		return this.adClickArea;
	}

	public final HashMap getAdClickTrackers() {
		return this.adClickTrackers;
	}

	public final void setAdReportDelay(Integer adReportDelay) {
		this.adReportDelay = adReportDelay;
	}

	public final void setAdHtml(String adHtml) {
		this.adHtml = adHtml;
	}

	public final void setAdClickTrackers(HashMap adClickTrackers) {
		this.adClickTrackers = adClickTrackers;
	}

	public final Integer getAdShowTime() {
		return this.adShowTime;
	}

	public final String getAdHtml() {
		return this.adHtml;
	}

	public final void setAdShowTime(Integer adShowTime) {
		this.adShowTime = adShowTime;
	}

	public final void setAdSourceImpressionUrl(String adSourceImpressionUrl) {
		this.adSourceImpressionUrl = adSourceImpressionUrl;
	}

	public final Integer getAdShowBottom() {
		return this.adShowBottom;
	}

	public final String getAdSourceImpressionUrl() {
		return this.adSourceImpressionUrl;
	}

	public final void setAdShowBottom(Integer adShowBottom) {
		this.adShowBottom = adShowBottom;
	}

	public final void setAdSourceUrl(String adSourceUrl) {
		this.adSourceUrl = adSourceUrl;
	}

	public final Integer getAdHeight() {
		return this.adHeight;
	}

	public final String getAdSourceUrl() {
		return this.adSourceUrl;
	}

	public final void setAdHeight(Integer adHeight) {
		this.adHeight = adHeight;
	}

	public final void setAdDeepLink(String adDeepLink) {
		this.adDeepLink = adDeepLink;
	}

	public final Integer getAdWidth() {
		return this.adWidth;
	}

	public final String getAdVideoUrl() {
		return this.adVideoUrl;
	}

	public final void setAdWidth(Integer adWidth) {
		this.adWidth = adWidth;
	}

	public final void setAdVideoUrl(String adVideoUrl) {
		this.adVideoUrl = adVideoUrl;
	}

	public final Integer getAdAction() {
		return this.adAction;
	}

	public final String getAdAppName() {
		return this.adAppName;
	}

	public final void setAdAction(Integer adAction) {
		this.adAction = adAction;
	}

	public final void setAdAppName(String adAppName) {
		this.adAppName = adAppName;
	}

	public final Integer getAdSource() {
		return this.adSource;
	}

	public final String getAdAppIcon() {
		return this.adAppIcon;
	}

	public final void setAdSource(Integer adSource) {
		this.adSource = adSource;
	}

	public final void setAdAppIcon(String adAppIcon) {
		this.adAppIcon = adAppIcon;
	}

	public final Integer getAdType() {
		return this.adType;
	}

	public final void setAdDuration(Integer adDuration) {
		this.adDuration = adDuration;
	}

	public final void setAdPackage(String adPackage) {
		this.adPackage = adPackage;
	}

	public final String getAdPackage() {
		return this.adPackage;
	}

	public final String getAdFormat() {
		return this.adFormat;
	}

	public final void setAdType(Integer adType) {
		this.adType = adType;
	}

	public final void setAdFormat(String adFormat) {
		this.adFormat = adFormat;
	}

	public final String getAdId() {
		return this.adId;
	}

	public final void setAdId(String adId) {
		this.adId = adId;
	}

	public final String getAdPictureUrl() {
		return this.adPictureUrl;
	}

	public final void setAdPictureUrl(String adPictureUrl) {
		this.adPictureUrl = adPictureUrl;
	}

	public final String getAdLink() {
		return this.adLink;
	}

	public final void setAdLink(String adLink) {
		this.adLink = adLink;
	}

	public final String getAdSubtitle() {
		return this.adSubtitle;
	}

	public final void setAdSubtitle(String adSubtitle) {
		this.adSubtitle = adSubtitle;
	}

	public final String getAdInfo() {
		return this.adInfo;
	}

	public final String getAdText() {
		return this.adText;
	}

	public final String getAdTitle() {
		return this.adTitle;
	}

	public final void setAdInfo(String adInfo) {
		this.adInfo = adInfo;
	}

	public final String getAdDesc() {
		return this.adDesc;
	}

	public final void setAdDesc(String adDesc) {
		this.adDesc = adDesc;
	}

	public final String getAdLandingUrl() {
		return this.adLandingUrl;
	}

	public final void setAdLandingUrl(String adLandingUrl) {
		this.adLandingUrl = adLandingUrl;
	}

	public final String getAdBrand() {
		return this.adBrand;
	}

	public final void setAdStatus(String adStatus) {
		this.adStatus = adStatus;
	}

	public final String getAdPreviewUrl() {
		return this.adPreviewUrl;
	}

	public final void setAdPreviewUrl(String adPreviewUrl) {
		this.adPreviewUrl = adPreviewUrl;
	}

	public final String getAdIconUrl() {
		return this.adIconUrl;
	}

	public final void setAdIconUrl(String adIconUrl) {
		this.adIconUrl = adIconUrl;
	}

	public final String getAdTrackUrl() {
		return this.adTrackUrl;
	}

	public final void setAdTrackUrl(String adTrackUrl) {
		this.adTrackUrl = adTrackUrl;
	}

	public final void setAdText(String adText) {
		this.adText = adText;
	}

	public final void setAdTitle(String adTitle) {
		this.adTitle = adTitle;
	}

	public final Integer getAdShowType() {
		return this.adShowType;
	}

	public final String getAdTextColor() {
		return this.adTextColor;
	}

	public final void setAdTextColor(String adTextColor) {
		this.adTextColor = adTextColor;
	}

	public final String getAdBgColor() {
		return this.adBgColor;
	}

	public final void setAdBgColor(String adBgColor) {
		this.adBgColor = adBgColor;
	}

	/**
	 * Several of these fields are only partly exposed. adStatus, adDuration, adTimestamp and
	 * adDeepLink have setters but no getters, and adShowType has only a getter. The rest without
	 * accessors keep whatever the constructor or a direct assignment gives them.
	 */
	String adStatus;
	String adTrackUrl;
	String adFormat;
	Integer adAction;
	String adDeepLink;
	String adVideoUrl;
	Integer adSource;
	String adAppName;
	String adAppIcon;
	String adPackage;
	Integer adDuration;
	String adSourceImpressionUrl;
	String adSourceUrl;
	String adHtml;
	Integer adHeight;
	Integer adWidth;
	Integer adRefreshInterval;
	Integer adCloseTime;
	String adExtra;
	Integer adClickAction;
	String adReserved;
	Integer adShowType;
	String adDescExtra;
	String adExtraInfo;
	/**
	 * Both tracker maps start null, so getAdImpressionTrackers and getAdClickTrackers return null
	 * until a setter or a direct assignment fills them.
	 */
	HashMap adImpressionTrackers;
	HashMap adClickTrackers;
	Integer adReportDelay;
	Integer adShowTime;
	String adClickArea;
	Long adTimestamp;
	Integer adShowBottom;
	Integer adStyle;
	String adTextColor;
	String adBgColor;

/**
 * Assigns 47 of the 49 fields explicitly; adTextColor and adBgColor are left to Java's null
 * default. Strings and maps become null and most numbers become 0. A few get nonzero starts:
 * height 50, width 320, refresh interval and close time -1, show type 1, show bottom 2. Integer
 * literals are autoboxed into the Integer fields.
 */
public AdData(){
super();
adId = null;
adText = null;
adPictureUrl = null;
adLink = null;
adSubtitle = null;
adTitle = null;
adInfo = null;
adType = 0;
adDesc = null;
adLandingUrl = null;
adBrand = null;
adCategory = null;
adPreviewUrl = null;
adIconUrl = null;
adSize = null;
adStatus = null;
adTrackUrl = null;
adFormat = null;
adAction = 0;
adDeepLink = null;
adVideoUrl = null;
adSource = 0;
adAppName = null;
adAppIcon = null;
adPackage = null;
adDuration = 0;
adSourceImpressionUrl = null;
adSourceUrl = null;
adHtml = null;
adHeight = 50;
adWidth = 320;
adRefreshInterval = -1;
adCloseTime = -1;
adExtra = null;
adClickAction = 0;
adReserved = null;
adShowType = 1;
adDescExtra = null;
adExtraInfo = null;
adImpressionTrackers = null;
adClickTrackers = null;
adReportDelay = 0;
adShowTime = 0;
adClickArea = null;
// The literal is 0L, not 0, because a plain int literal cannot be boxed into a Long field, so the
// suffix is needed for this line to compile.
adTimestamp = 0L;
adShowBottom = 2;
adStyle = 0;
}

// Shallow copy: the impression and click tracker maps are shared with the source.
public final static AdData copy(AdData source){
    // The fresh instance runs the constructor defaults first, and then all 49 fields are
    // overwritten below in no particular order, so none of those defaults survive. A null source
    // throws NullPointerException at the first field read, after this allocation has already
    // happened.
    AdData result = new AdData();
    result.adAction = source.adAction;
    result.adBrand = source.adBrand;
    result.adStatus = source.adStatus;
    result.adLandingUrl = source.adLandingUrl;
    result.adHeight = source.adHeight;
    result.adDesc = source.adDesc;
    result.adCategory = source.adCategory;
    result.adInfo = source.adInfo;
    result.adSize = source.adSize;
    result.adLink = source.adLink;
    result.adVideoUrl = source.adVideoUrl;
    result.adDeepLink = source.adDeepLink;
    result.adPictureUrl = source.adPictureUrl;
    result.adSource = source.adSource;
    result.adSubtitle = source.adSubtitle;
    result.adIconUrl = source.adIconUrl;
    result.adText = source.adText;
    result.adPreviewUrl = source.adPreviewUrl;
    result.adType = source.adType;
    result.adWidth = source.adWidth;
    result.adRefreshInterval = source.adRefreshInterval;
    result.adCloseTime = source.adCloseTime;
    result.adClickAction = source.adClickAction;
    result.adTimestamp = source.adTimestamp;
    result.adExtraInfo = source.adExtraInfo;
    result.adAppIcon = source.adAppIcon;
    result.adAppName = source.adAppName;
    result.adDuration = source.adDuration;
    result.adShowTime = source.adShowTime;
    result.adPackage = source.adPackage;
    result.adDescExtra = source.adDescExtra;
    // Strings and boxed numbers cannot change in place, so sharing them has no visible effect.
    // These two maps can change, so an entry added through one object's getter is seen through the
    // other's.
    result.adClickTrackers = source.adClickTrackers;
    result.adImpressionTrackers = source.adImpressionTrackers;
    result.adTrackUrl = source.adTrackUrl;
    result.adId = source.adId;
    result.adSourceUrl = source.adSourceUrl;
    result.adSourceImpressionUrl = source.adSourceImpressionUrl;
    result.adReserved = source.adReserved;
    result.adClickArea = source.adClickArea;
    result.adShowType = source.adShowType;
    result.adReportDelay = source.adReportDelay;
    result.adFormat = source.adFormat;
    result.adShowBottom = source.adShowBottom;
    result.adTextColor = source.adTextColor;
    result.adBgColor = source.adBgColor;
    result.adTitle = source.adTitle;
    result.adExtra = source.adExtra;
    result.adStyle = source.adStyle;
    result.adHtml = source.adHtml;
    return result;
}
}
