/*
 * Names the string keys for command data in Command.datas and in the JSON exchanged with native
 * code. FitData reads KEY_GAME_USERID, KEY_PAY_PRODUCTID, KEY_PAY_EXTRA, KEY_UPDATE_TIP and
 * KEY_UPDATE_URL from incoming commands. It writes KEY_SDK_UNIID, KEY_SDK_TOKEN and KEY_STATUS
 * into the login callback JSON.
 */
package com.vincent.adpt;

// 数据存在于一个 Map 中

public interface DKey {
	// 用于 支付
	public static final String KEY_PAY_MONEY = "pay_money";// 单位是元，显示前小数点后保留两位
	public static final String KEY_PAY_PRODUCTID = "pay_productId";// 每个计费点具有唯一性
	public static final String KEY_PAY_EXTRA = "pay_extra";// 可空，游戏可传充值角色名/id，其它自行扩展

	// 用于 登陆，退出（登陆操作会传递 用户id，防止多窗口同时登陆）
	public static final String KEY_GAME_USERID = "game_userId";
	public static final String KEY_GAME_PRODUCTID="game_productId";
	// 用于 登陆回调
	public static final String KEY_SDK_UNIID = "sdk_uniId";
	public static final String KEY_SDK_TOKEN = "sdk_token";
	/**
	 * FitData.loginCallback stores this value as a JSON boolean, not as text.
	 */
	public static final String KEY_STATUS = "status";// 成功还是失败

	// 用于sdk 自更新
	public static final String KEY_UPDATE_TIP = "update_tip";// 提示语内容
	public static final String KEY_UPDATE_URL = "update_url";// 新的包的下载地址

	// 音乐播放开关
	public static final String KEY_MUSIC_OFF = "music_off";// sdk 初始化 的时候 设置
	// 低内存处理
	public static final String KEY_LOW_MEMORY = "low_memory";// 主动调用
	
	// 服务器
	public static final String KEY_SERVER = "server";// 多服务器多窗口登陆用
	
	/**
	 * The shared "SdkProxy::" prefix keeps these keys distinct from the plain lowercase keys above
	 * when both sit in one map.
	 */
	public static final String kSdkResultCode = "SdkProxy::kSdkResultCode";//支付回调返回码 0:成功,其它:失败
	public static final String kSdkProductId = "SdkProxy::kSdkProductId";
	public static final String kSdkPayOrder = "SdkProxy::kSdkPayOrder"; //订单号,注意订单号是android线程里生成的,最好不要放在jni中传递
	public static final String kSdkResultMessage = "SdkProxy::kSdkResultMessage";
	
	//游戏支付流程数据
	public static final String kGameProductPrice    = "SdkProxy::kGameProductPrice";    //总单价(分)
	public static final String kGameProductNum      = "SdkProxy::kGameProductNum";      //总个数
	public static final String kGameProductId       = "SdkProxy::kGameProductId";       //给支付中心的ID
	public static final String kGameProductName     = "SdkProxy::kGameProductName";     //给支付中心的名字,默认不用传
	public static final String kGameProductDes      = "SdkProxy::kGameProductDes";      //这里用json传递上可以传道具当前个数,和单价以及不能用于解析的拼接字符串--要能传递分割好的字符串

	//游戏支付自定义数据
	public static final String kGameCustomData      = "SdkProxy::kGameCustomData";      //给SDK的自定义数据(可选)
	public static final String kGamePayOrder        = "SdkProxy::kGamePayOrder";        //游戏端订单号,在断线重连时用于获取SDK端订单号
}
