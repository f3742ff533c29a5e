package com.selritra.adsdk.simple.runtime;

public final class AppConfig {
	public static String sdkVersion = "MFAD_1.0.0.00_A_CN";

	public static String channelCode = "10000";

	public static String region = "CN";

	public static String embedPlatform = "selritra";

	static {
		sdkVersion = "MFAD_1.0.0.00_A_CN";
		try{
			String[] v = sdkVersion.split("_");
			if(v!=null&&v.length>0){
				region = v[v.length-1];
			}
		}catch(Exception e){
			
		}
	}
}
