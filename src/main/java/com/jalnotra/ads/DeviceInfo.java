/*
 * Collects device, app and request details as a mutable, serializable bean that is filled through
 * setters and read back through getters. The constructor gives the numeric fields defaults and
 * leaves most strings null. setAppId is the only setter that builds a new String from its argument
 * instead of storing it as given.
 */
package com.jalnotra.ads;

import java.io.Serializable;

public final class DeviceInfo implements Serializable{
    
	/**
	 * All fields here are private, unlike those in the other classes of this package, so the
	 * accessors are the only way in. The boxed types let each field hold null.
	 */
	private String appId;
    private Integer testMode;
    private Integer screenHeight;
    private Integer orientation;
    private String adSize;
    private String appName;
    private Integer sdkVersion;
    private Integer carrierType;
    private String packageName;
    private String uuid;
    private String imei;
    private String requestTime;
    private String token;
    private Integer accessRoute;
    private String resolution;
    private Integer requestCount;
    private String deviceModel;
    private String manufacturer;
    private String netType;
    private String osVersion;
    private String brand;
    private Integer adType;
    private String language;
    private String userAgent;
    private String ipAddress;
    private Integer pageIndex;
    /**
     * This is the only Double field. The constructor starts it at 1.5, and its getter and setter
     * pass the boxed value through unchanged.
     */
    private Double screenDensity;
    private Integer osType;	
    // Sent with the request; nothing in this code fills them
    private String accessType;
    private String latitude;
    private String longitude;
    private String source;
    private String duration;
    private String geoData;
    private String androidId;
    private String html5;
    private String deny;
		
	/**
	 * Assigns exactly the first 28 fields, appId through osType. accessType through deny are not
	 * touched, so they keep Java's null default. Numeric fields start at 0, except accessRoute at
	 * -1, adType and osType at 1, and screenDensity at 1.5.
	 */
	public DeviceInfo(){
		appId=null;
		testMode=0;
		screenHeight=0;
		orientation=0;
		adSize=null;
		appName=null;
		sdkVersion=0;
		carrierType=0;
		packageName=null;
		uuid=null;
		imei=null;
		requestTime=null;
		token=null;
		// Starts at -1 rather than 0, so an untouched instance differs from one whose route was
		// set to 0.
		accessRoute=-1;
		resolution=null;
		requestCount=0;
		deviceModel=null;
		manufacturer=null;
		netType=null;
		osVersion=null;
		brand=null;
		adType=1;
		language=null;
		userAgent=null;
		ipAddress=null;
		pageIndex=0;
		screenDensity=1.5;
		osType=1;
	}

	public final Double getScreenDensity() {
		return this.screenDensity;
	}

	public final void setScreenDensity(Double screenDensity) {
		this.screenDensity = screenDensity;
	}

	public final String getAdSize() {
		return this.adSize;
	}

	public final String getAppId() {
		return this.appId;
	}

	public final String getAppName() {
		return this.appName;
	}

	public final String getNetType() {
		return this.netType;
	}

	public final String getRequestTime() {
		return this.requestTime;
	}

	public final String getUuid() {
		return this.uuid;
	}

	public final Integer getAdType() {
		return this.adType;
	}

	public final void setAdType(Integer adType) {
		this.adType = adType;
	}

	public final Integer getPageIndex() {
		return this.pageIndex;
	}

	public final Integer getRequestCount() {
		return this.requestCount;
	}

	/**
	 * The value is stored as given, and nothing in this class increments it. A caller that counts
	 * requests must read the value, add to it and set it back.
	 */
	public final void setRequestCount(Integer requestCount) {
		this.requestCount = requestCount;
	}

	public final Integer getAccessRoute() {
		return this.accessRoute;
	}

	public final void setAccessRoute(Integer accessRoute) {
		this.accessRoute = accessRoute;
	}

	public final Integer getSdkVersion() {
		return this.sdkVersion;
	}

	public final void setSdkVersion(Integer sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public final Integer getCarrierType() {
		return this.carrierType;
	}

	public final void setCarrierType(Integer carrierType) {
		this.carrierType = carrierType;
	}

	public final Integer getScreenHeight() {
		return this.screenHeight;
	}

	public final void setScreenHeight(Integer screenHeight) {
		this.screenHeight = screenHeight;
	}

	public final Integer getOrientation() {
		return this.orientation;
	}

	public final void setOrientation(Integer orientation) {
		this.orientation = orientation;
	}

	public final Integer getTestMode() {
		return this.testMode;
	}

	public final void setTestMode(Integer testMode) {
		this.testMode = testMode;
	}

	public final Integer getOsType() {
		return this.osType;
	}

	public final void setOsType(Integer osType) {
		this.osType = osType;
	}

	public final void setAdSize(String adSize) {
		this.adSize = adSize;
	}

	public final void setAppId(String appId) {
// new String(appId) makes a separate String object equal to the argument. It throws
// NullPointerException when appId is null, so unlike the other setters this one rejects null and
// cannot be used to clear the value.
this.appId =new String(appId);
	}

	public final void setAppName(String appName) {
		this.appName = appName;
	}

	public final String getIpAddress() {
		return this.ipAddress;
	}
	

	public final void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public final String getLanguage() {
		return this.language;
	}


	public final void setLanguage(String language) {
		this.language = language;
	}

	public final String getUserAgent() {
		return this.userAgent;
	}

	public final void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	public final String getDeviceModel() {
		return this.deviceModel;
	}

	public final void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}

	public final String getManufacturer() {
		return this.manufacturer;
	}

	public final void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public final String getOsVersion() {
		return this.osVersion;
	}

	public final void setNetType(String netType) {
		this.netType = netType;
	}
	
	public final String getBrand() {
		return this.brand;
	}

	public final void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}
	
	public final String getResolution() {
		return this.resolution;
	}

	public final void setBrand(String brand) {
		this.brand = brand;
	}
	
	public final String getToken() {
		return this.token;
	}

	public final void setResolution(String resolution) {
		this.resolution = resolution;
	}
	
	public final String getImei() {
		return this.imei;
	}

	public final void setRequestTime(String requestTime) {
		this.requestTime = requestTime;
	}

	public final String getPackageName() {
		return this.packageName;
	}

	public final void setToken(String token) {
		this.token = token;
	}


	public final void setImei(String imei) {
		this.imei = imei;
	}

	public final void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public final void setUuid(String uuid) {
		this.uuid = uuid;
	}
		
	/**
	 * Each getter from here down returns null on any instance built by this class's constructor,
	 * since no member of the class assigns the field it reads.
	 */
	public final String getAccessType() {
		return this.accessType;
	}

	public final String getLatitude() {
		return this.latitude;
	}

	public final String getLongitude() {
		return this.longitude;
	}

	public final String getSource() {
		return this.source;
	}

	public final String getDuration() {
		return this.duration;
	}

	public final String getGeoData() {
		return this.geoData;
	}

	public final String getAndroidId() {
		return this.androidId;
	}

	public final String getHtml5() {
		return this.html5;
	}

	public final String getDeny() {
		return this.deny;
	}
}
