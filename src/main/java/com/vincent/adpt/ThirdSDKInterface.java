package com.vincent.adpt;

import java.util.Map;

/**
 * 适用于 各直接接口的第三方sdk 
 *
 */
public interface ThirdSDKInterface {
	
	public void initSDK();
	
	// 何为登陆有效：也要有一个 回调函数，登陆成功 or 失败，加入 SdkLogic 的 回调函数中
	// 未登陆前，无法进行其他操作
	public void login();
	
	public void loginCancle();// 取消打开 登陆界面
	// 何为注销有效：不需要回调，只是把 bool 的 false 改下
	// 需要有 对应 bool 值
	public void logout();
	
	// 何为支付有效：有一个 onResume 回调，响应 支付成功 or 失败
	public void pay( String userId, String productId, String extraData);
	
	/**
	 * Receives the whole command map, including any SdkProxy:: keys.
	 */
	public void pay( Map<String,String> datas);// 附加信息
	
	public void payCancle();// 取消打开 支付界面
	// 是否登陆
	public boolean hasLogin();// 其实就是个bool值
	// 是否初始化
	public boolean hasInit();
	
	/**
	 * handleCommand returns this value unchanged for CMD_GET_DATA.
	 */
	public String getData(Command cmd);
	
	public void update(String descript, String link);
	
	public void pushData(Map<String,String> datas);
	
}
