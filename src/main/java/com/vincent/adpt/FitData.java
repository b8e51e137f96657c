/*
 * Bridges native code and an injected ThirdSDKInterface. Native code calls doOption with a command
 * id and JSON text; strToCmd turns that JSON into a Command, and handleCommand calls the matching
 * interface method, returning text only for data requests. Results go back through loginCallback
 * and logoutCallback, which call the native methods. init must run first, because handleCommand
 * uses the static adapter for every id except 0 and unlisted ones.
 */
package com.vincent.adpt;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FitData {
	private static final String TAG = FitData.class.getSimpleName();
	private static ThirdSDKInterface mTdk = null;

	private static final String JKEY_CMDID = "cmdId";

	// 处理方法1
	public static void doOption(int cmdId, String str) {
		Loger.d(TAG, "doOption:" + cmdId + "__str:" + str);
		Command cmd = strToCmd(cmdId, str);
		handleCommand(cmd);
	}

	/**
	 * json字符串 转换成 Command 对象
	 * 
	 * @param str
	 * @return
	 */
	public static Command strToCmd(int cmdId, String str) {
		// 1. 解析json 字符串 还原回 bundle data
		// 2. 再丢进去一个 cmdId 打包成 一个Command
		Map<String, String> datas = new HashMap<String, String>();

		try {
			JSONObject jobj = new JSONObject(str);

			Iterator<String> iter = jobj.keys();

			while (iter.hasNext()) {
				String key = iter.next();
				// getString turns any JSON value into text, so a number 6 is stored as "6". If str
				// is not valid JSON, the error is only logged and the map stays empty.
				String value = jobj.getString(key);

				datas.put(key, value);// 暂不处理 cmdId
			}

		} catch (JSONException e) {

			e.printStackTrace();
		}

		Command cmd = new Command();
		cmd.cmdId = cmdId;
		cmd.datas = datas;

		return cmd;
	}

	/**
	 * 注入适配器 在 sdkproxy 初始化中调用， 如果SdkMediator 不能够先 初始化好，那么其中也可以初始化它吧
	 * 
	 * 暂不提供 反注入方法
	 * 
	 * @param tdki
	 */
	public static void init(ThirdSDKInterface tdki) {
		mTdk = tdki;
	}

	// 已经初始化 注入适配器
	public static boolean isInit() {
		return mTdk != null;
	}

	// 处理 Command 命令字
	// 前置条件：在执行注入操作是，需要保证 SdkLogic.fitData 已经生成，在其生成过程中注入
	public static String handleCommand(Command cmd) {
		String result = "";

		switch (cmd.cmdId) {
		case CommandIDS.CMD_INIT:
			mTdk.initSDK();
			break;

		case CommandIDS.CMD_LOGIN:
			mTdk.login();
			break;

		case CommandIDS.CMD_LOGIN_CANCLE:
			mTdk.loginCancle();
			break;

		case CommandIDS.CMD_LOGOUT:
			mTdk.logout();
			break;

		case CommandIDS.CMD_PAY:
			// A key that is missing reaches pay as a null argument, because Map.get returns null
			// for it.
			String userId = cmd.datas.get(DKey.KEY_GAME_USERID);// 用户id
			String productId = cmd.datas.get(DKey.KEY_PAY_PRODUCTID);// 计费点id
			String extraData = cmd.datas.get(DKey.KEY_PAY_EXTRA);// 扩展数据
			mTdk.pay(userId, productId, extraData);
			break;
			
		case CommandIDS.CMD_PAY_EX:
			mTdk.pay(cmd.datas);
			break;

		case CommandIDS.CMD_PAY_CANCLE:
			mTdk.payCancle();
			break;

		case CommandIDS.CMD_GET_DATA:
			// Only this case sets a result; every other command returns the empty string.
			result = mTdk.getData(cmd);
			break;

		case CommandIDS.CMD_UPDATE:
			String content = cmd.datas.get(DKey.KEY_UPDATE_TIP);
			String link = cmd.datas.get(DKey.KEY_UPDATE_URL);
			mTdk.update(content, link);
			break;
			
		case CommandIDS.CMD_PUSH_DATA:
			mTdk.pushData(cmd.datas);
			break;
		case CommandIDS.UNKNOW:
		default:
			break;
		}

		return result;
	}

	// 异步！第三方sdk 回调，登陆成功，需要附带 第三方这边的 用户id 一并往外发
	// 用于登陆回调
	public static void loginCallback(boolean status, String sdk_uinid, String sdk_token) {
		// 打包成josn串才发
		JSONObject jobj = new JSONObject();
		try {
			jobj.put(DKey.KEY_SDK_UNIID, sdk_uinid);
			jobj.put(DKey.KEY_SDK_TOKEN, sdk_token);
			// For example, native code receives {"sdk_uniId":"u1","sdk_token":"t1","status":true},
			// though the key order may differ.
			jobj.put(DKey.KEY_STATUS, status);
		} catch (JSONException e) {
			
			e.printStackTrace();
		}

		nativeLoginCallbackJNI(jobj.toString());
	}

	// 异步！第三方sdk 回调，退出成功，需要继续往外发 退出成功的消息
	public static void logoutCallback() {
		Log.d("sdk", "logoutCallback()");
		// 不用什么回调数据，只是来一下告诉你，已经退出成功了
		nativeLogoutCallbackJNI();
	}

	public static native void nativePayCallbackJNI(String jsonStr);

	public static native String getDataJNI(String key);

	public static native void nativeLoginCallbackJNI(String jsonStr);

	public static native void nativeLogoutCallbackJNI();

}
