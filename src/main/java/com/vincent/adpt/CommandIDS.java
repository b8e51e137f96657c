/*
 * Integer command ids that native code passes to FitData.doOption. handleCommand switches on them,
 * and does nothing for 0 or for any id not listed here.
 */
package com.vincent.adpt;

public interface CommandIDS {
	public static final int UNKNOW = 0;// 非法
	public static final int CMD_LOGIN = 1;
	public static final int CMD_LOGOUT = 2;
	public static final int CMD_LOGIN_CANCLE = 3;// 取消登陆
	public static final int CMD_PAY = 4;
	public static final int CMD_PAY_CANCLE = 5;
	public static final int CMD_GET_DATA = 6;
	public static final int CMD_INIT= 7;// 初始化
	public static final int CMD_PAY_EX = 8;// 有额外 自定义数据的 支付
	public static final int CMD_UPDATE = 9;// sdk 自更新
	public static final int CMD_PUSH_DATA = 10;// sdk 发送数据
}
