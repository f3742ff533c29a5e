package com.jalnotra.ads;

import java.io.Serializable;
import java.util.HashMap;

public final class AdData implements Serializable{

	String adImageUrl;
	String adText;
	String adIconUrl;
	String adPackage;
	String adClickUrl;
	String adTitle;
	String adInfo;
	Integer adPosition;
	String adDesc;
	String adLandingUrl;
	String adBrand;
	String adCategory;
	String adPreviewUrl;
	String adVersion;
	String adSize;

	public final Integer getAdStyle() {
		return this.adStyle;
	}

	public final HashMap getAdHeaders() {
		return this.adHeaders;
	}

	public final void setAdStyle(Integer adStyle) {
		this.adStyle = adStyle;
	}

	public final void setAdTimestamp(Long adTimestamp) {
		this.adTimestamp = adTimestamp;
	}

	public final void setAdPayload(String adPayload) {
		this.adPayload = adPayload;
	}

	public final void setAdHeaders(HashMap adHeaders) {
		this.adHeaders = adHeaders;
	}

	public final Integer getAdRetryCount() {
		return this.adRetryCount;
	}

	public final String getAdPayload() {
		return this.adPayload;
	}

	public final HashMap getAdParams() {
		return this.adParams;
	}

	public final void setAdRetryCount(Integer adRetryCount) {
		this.adRetryCount = adRetryCount;
	}

	public final void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public final void setAdParams(HashMap adParams) {
		this.adParams = adParams;
	}

	public final Integer getAdCacheTime() {
		return this.adCacheTime;
	}

	public final String getAdUnitId() {
		return this.adUnitId;
	}

	public final void setAdCacheTime(Integer adCacheTime) {
		this.adCacheTime = adCacheTime;
	}

	public final void setAdSourceName(String adSourceName) {
		this.adSourceName = adSourceName;
	}

	public final Integer getAdCountdown() {
		return this.adCountdown;
	}

	public final String getAdSourceName() {
		return this.adSourceName;
	}

	public final void setAdCountdown(Integer adCountdown) {
		this.adCountdown = adCountdown;
	}

	public final void setAdSourceUrl(String adSourceUrl) {
		this.adSourceUrl = adSourceUrl;
	}

	public final Integer getAdMinWidth() {
		return this.adMinWidth;
	}

	public final String getAdSourceUrl() {
		return this.adSourceUrl;
	}

	public final void setAdMinWidth(Integer adMinWidth) {
		this.adMinWidth = adMinWidth;
	}

	public final void setAdDeepLink(String adDeepLink) {
		this.adDeepLink = adDeepLink;
	}

	public final Integer getAdMaxWidth() {
		return this.adMaxWidth;
	}

	public final String getAdVideoUrl() {
		return this.adVideoUrl;
	}

	public final void setAdMaxWidth(Integer adMaxWidth) {
		this.adMaxWidth = adMaxWidth;
	}

	public final void setAdVideoUrl(String adVideoUrl) {
		this.adVideoUrl = adVideoUrl;
	}

	public final Integer getAdWidth() {
		return this.adWidth;
	}

	public final String getAdCoverUrl() {
		return this.adCoverUrl;
	}

	public final void setAdWidth(Integer adWidth) {
		this.adWidth = adWidth;
	}

	public final void setAdCoverUrl(String adCoverUrl) {
		this.adCoverUrl = adCoverUrl;
	}

	public final Integer getAdHeight() {
		return this.adHeight;
	}

	public final String getAdPlatform() {
		return this.adPlatform;
	}

	public final void setAdHeight(Integer adHeight) {
		this.adHeight = adHeight;
	}

	public final void setAdPlatform(String adPlatform) {
		this.adPlatform = adPlatform;
	}

	public final Integer getAdPosition() {
		return this.adPosition;
	}

	public final void setAdDuration(Integer adDuration) {
		this.adDuration = adDuration;
	}

	public final void setAdTag(String adTag) {
		this.adTag = adTag;
	}

	public final String getAdTag() {
		return this.adTag;
	}

	public final String getAdFormat() {
		return this.adFormat;
	}

	public final void setAdPosition(Integer adPosition) {
		this.adPosition = adPosition;
	}

	public final void setAdFormat(String adFormat) {
		this.adFormat = adFormat;
	}

	public final String getAdImageUrl() {
		return this.adImageUrl;
	}

	public final void setAdImageUrl(String adImageUrl) {
		this.adImageUrl = adImageUrl;
	}

	public final String getAdIconUrl() {
		return this.adIconUrl;
	}

	public final void setAdIconUrl(String adIconUrl) {
		this.adIconUrl = adIconUrl;
	}

	public final String getAdPackage() {
		return this.adPackage;
	}

	public final void setAdPackage(String adPackage) {
		this.adPackage = adPackage;
	}

	public final String getAdClickUrl() {
		return this.adClickUrl;
	}

	public final void setAdClickUrl(String adClickUrl) {
		this.adClickUrl = adClickUrl;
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

	public final String getAdVersion() {
		return this.adVersion;
	}

	public final void setAdVersion(String adVersion) {
		this.adVersion = adVersion;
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

	public final Integer getDisplayType() {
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

	String adStatus;
	String adTrackUrl;
	String adFormat;
	Integer adWidth;
	String adDeepLink;
	String adVideoUrl;
	Integer adHeight;
	String adCoverUrl;
	String adPlatform;
	String adTag;
	Integer adDuration;
	String adSourceName;
	String adSourceUrl;
	String adUnitId;
	Integer adMinWidth;
	Integer adMaxWidth;
	Integer adRefreshInterval;
	Integer adCloseTime;
	String adExtra;
	Integer adClickAction;
	String adReserved;
	Integer adShowType;
	String adDescExtra;
	String adExtraInfo;
	HashMap adHeaders;
	HashMap adParams;
	Integer adRetryCount;
	Integer adCacheTime;
	String adPayload;
	Long adTimestamp;
	Integer adCountdown;
	Integer adStyle;
	String adTextColor;
	String adBgColor;

public AdData(){
super();
adImageUrl = null;
adText = null;
adIconUrl = null;
adPackage = null;
adClickUrl = null;
adTitle = null;
adInfo = null;
adPosition = 0;
adDesc = null;
adLandingUrl = null;
adBrand = null;
adCategory = null;
adPreviewUrl = null;
adVersion = null;
adSize = null;
adStatus = null;
adTrackUrl = null;
adFormat = null;
adWidth = 0;
adDeepLink = null;
adVideoUrl = null;
adHeight = 0;
adCoverUrl = null;
adPlatform = null;
adTag = null;
adDuration = 0;
adSourceName = null;
adSourceUrl = null;
adUnitId = null;
adMinWidth = 50;
adMaxWidth = 320;
adRefreshInterval = -1;
adCloseTime = -1;
adExtra = null;
adClickAction = 0;
adReserved = null;
adShowType = 1;
adDescExtra = null;
adExtraInfo = null;
adHeaders = null;
adParams = null;
adRetryCount = 0;
adCacheTime = 0;
adPayload = null;
adTimestamp = 0L;
adCountdown = 2;
adStyle = 0;
}

// Shallow copy: the header and parameter maps are shared with the source.
public final static AdData copy(AdData source){
    AdData result = new AdData();
    result.adWidth = source.adWidth;
    result.adBrand = source.adBrand;
    result.adStatus = source.adStatus;
    result.adLandingUrl = source.adLandingUrl;
    result.adMinWidth = source.adMinWidth;
    result.adDesc = source.adDesc;
    result.adCategory = source.adCategory;
    result.adInfo = source.adInfo;
    result.adSize = source.adSize;
    result.adPackage = source.adPackage;
    result.adVideoUrl = source.adVideoUrl;
    result.adDeepLink = source.adDeepLink;
    result.adIconUrl = source.adIconUrl;
    result.adHeight = source.adHeight;
    result.adClickUrl = source.adClickUrl;
    result.adVersion = source.adVersion;
    result.adText = source.adText;
    result.adPreviewUrl = source.adPreviewUrl;
    result.adPosition = source.adPosition;
    result.adMaxWidth = source.adMaxWidth;
    result.adRefreshInterval = source.adRefreshInterval;
    result.adCloseTime = source.adCloseTime;
    result.adClickAction = source.adClickAction;
    result.adTimestamp = source.adTimestamp;
    result.adExtraInfo = source.adExtraInfo;
    result.adPlatform = source.adPlatform;
    result.adCoverUrl = source.adCoverUrl;
    result.adDuration = source.adDuration;
    result.adCacheTime = source.adCacheTime;
    result.adTag = source.adTag;
    result.adDescExtra = source.adDescExtra;
    result.adParams = source.adParams;
    result.adHeaders = source.adHeaders;
    result.adTrackUrl = source.adTrackUrl;
    result.adImageUrl = source.adImageUrl;
    result.adSourceUrl = source.adSourceUrl;
    result.adSourceName = source.adSourceName;
    result.adReserved = source.adReserved;
    result.adPayload = source.adPayload;
    result.adShowType = source.adShowType;
    result.adRetryCount = source.adRetryCount;
    result.adFormat = source.adFormat;
    result.adCountdown = source.adCountdown;
    result.adTextColor = source.adTextColor;
    result.adBgColor = source.adBgColor;
    result.adTitle = source.adTitle;
    result.adExtra = source.adExtra;
    result.adStyle = source.adStyle;
    result.adUnitId = source.adUnitId;
    return result;
}
}
