/*
 * Holds the app id, app key and default channel strings as public static fields for the
 * third-party plugin.
 */
package com.android.huyr.thirdplugin;

public class ThirdPartyData {
	 /*小米相关参数*/
	 //小米渠道 appid appkey
	public static String XIAOMI_APPID="YOUR_XIAOMI_APPID";  
	public static String XIAOMI_APPKEY="YOUR_XIAOMI_APPKEY"; 
	
	public static String DEFAUL_CHANNEL = "02_02";
	
	//小米支付渠道 appid appkey
	public static String XIAOMI_PAY_APPID="YOUR_XIAOMI_PAY_APPID";  
	public static String XIAOMI_PAY_APPKEY="YOUR_XIAOMI_PAY_APPKEY";  
}
