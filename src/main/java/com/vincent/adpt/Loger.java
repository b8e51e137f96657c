/*
 * Wraps android.util.Log with one switch per level. All switches are off until toggleLog sets all
 * four to the same value, and d also skips null or empty messages.
 */
package com.vincent.adpt;

import android.text.TextUtils;
import android.util.Log;

/**
 * 这里的 log 开关要看 sdk
 * 至于渠道，多半不知道什么时候 才去掉日志
 * sdk 则需要 log ,这样才好反应情况
 *
 */
public class Loger {
	
	private static boolean iLog = false;
	private static boolean wLog = false;
	private static boolean dLog = false;
	private static boolean eLog = false;
	
	public static void toggleLog(boolean toggleState){
		iLog = toggleState;
		wLog = toggleState;
		dLog = toggleState;
		eLog = toggleState;
	}
	
	public static void i(String tag, String message){
		if(iLog){
			Log.i(tag, message);
		}
	}
	
	public static void w(String tag, String message){
		if(wLog){
			Log.w(tag,message);
		}
	}
	
	public static void d(String tag, String message){
		if(dLog){
			if (!TextUtils.isEmpty(message)) {
				Log.d(tag,message);
			}
		}
	}
	
	public static void e(String tag, String message){
		if(eLog){
			Log.e(tag,message);
		}
	}
	
}
