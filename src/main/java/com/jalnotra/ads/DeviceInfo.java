package com.jalnotra.ads;

import java.io.Serializable;

public final class DeviceInfo implements Serializable{
    
	private String appId;
    private Integer screenWidth;
    private Integer screenHeight;
    private Integer orientation;
    private String adSize;
    private String appName;
    private Integer connectType;
    private Integer carrierType;
    private String imsi;
    private String uuid;
    private String imei;
    private String requestTime;
    private String mac;
    private Integer timeoutMillis;
    private String resolution;
    private Integer requestCount;
    private String deviceModel;
    private String manufacturer;
    private String netType;
    private String osVersion;
    private String brand;
    private Integer adType;
    private String language;
    private String carrier;
    private String ipAddress;
    private Integer pageIndex;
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
		
	public DeviceInfo(){
		appId=null;
		screenWidth=0;
		screenHeight=0;
		orientation=0;
		adSize=null;
		appName=null;
		connectType=0;
		carrierType=0;
		imsi=null;
		uuid=null;
		imei=null;
		requestTime=null;
		mac=null;
		timeoutMillis=-1;
		resolution=null;
		requestCount=0;
		deviceModel=null;
		manufacturer=null;
		netType=null;
		osVersion=null;
		brand=null;
		adType=1;
		language=null;
		carrier=null;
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

	public final String getTime() {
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

	public final void setRequestCount(Integer requestCount) {
		this.requestCount = requestCount;
	}

	public final Integer getTimeoutMillis() {
		return this.timeoutMillis;
	}

	public final void setTimeoutMillis(Integer timeoutMillis) {
		this.timeoutMillis = timeoutMillis;
	}

	public final Integer getConnectType() {
		return this.connectType;
	}

	public final void setConnectType(Integer connectType) {
		this.connectType = connectType;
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

	public final Integer getScreenWidth() {
		return this.screenWidth;
	}

	public final void setScreenWidth(Integer screenWidth) {
		this.screenWidth = screenWidth;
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
		return this.carrier;
	}

	public final void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public final String getDeviceType() {
		return this.deviceModel;
	}

	public final void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}

	public final String getDeviceBrand() {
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
	
	public final String getScreenSize() {
		return this.resolution;
	}

	public final void setBrand(String brand) {
		this.brand = brand;
	}
	
	public final String getToken() {
		return this.mac;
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

	public final String getImsi() {
		return this.imsi;
	}

	public final void setMac(String mac) {
		this.mac = mac;
	}


	public final void setImei(String imei) {
		this.imei = imei;
	}

	public final void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public final void setUuid(String uuid) {
		this.uuid = uuid;
	}
		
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
