/*
 * Connects the game to the Flamingo GP SDK through the ThirdSDKInterface calls. initSDK starts SDK
 * initialization on the UI thread. The init observer either marks the SDK ready and starts login,
 * or retries on network and configuration errors. The login observer records login state and hands
 * the SDK uin and token to FitData.loginCallback on the Cocos2d-x GL thread. pay builds a
 * GPSDKGamePayment and calls buy, and the pay observer reports the outcome in a toast. Every step
 * uses the shared static mActivity, which getInstance takes from MainActivity when it first
 * creates the singleton.
 */
package com.vincent.adpt.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPPayObsv;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.flamingo.sdk.access.IGPUserObsv;
import com.quarenor.MainActivity;
import com.vincent.adpt.Command;
import com.vincent.adpt.DKey;
import com.vincent.adpt.FitData;
import com.vincent.adpt.ThirdSDKInterface;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class ThirdSdkImpl implements ThirdSDKInterface {

    protected static final String TAG = ThirdSdkImpl.class.getSimpleName();

    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_KEY   = "YOUR_APP_KEY";

    /**
     * Assigned from MainActivity.getInstance() inside getInstance on first creation; SDK calls,
     * toasts, dialogs and thread posting all go through it.
     */
    public static Activity mActivity = null;
    public static ThirdSdkImpl INSTANCE = null;
    /**
     * Counts init retries across every failure callback and is never reset, so the retry limit
     * applies to the whole process lifetime.
     */
    public int mInitCount = 0;

    /**
     * Set together with mIsInitSuc on init success and reported by hasInit; mHasLogin is set by
     * the login observer and cleared by logout.
     */
    public boolean mHasInit = false;
    public boolean mHasLogin = false;

    private ThirdSdkImpl() {
    }

    public static ThirdSdkImpl getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ThirdSdkImpl();
            mActivity = MainActivity.getInstance();
        }
        return INSTANCE;
    }

    private IGPUserObsv mUserObsv = new IGPUserObsv() {
        @Override
        public void onFinish(GPUserResult result) {
            // Error codes other than 0 and 1 change no state and send no callback to the game.
            switch(result.mErrCode) {
                case 0:
                    Log.d(TAG, "登录回调:登录成功");
                    mHasLogin = true;

                    // Read on the SDK callback thread and captured as finals so the Runnable
                    // posted below can use them.
                    final String sdk_uniid = GPApiFactory.getGPApi().getLoginUin();
                    final String sdk_token = GPApiFactory.getGPApi().getLoginToken();

                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            FitData.loginCallback(true,sdk_uniid,sdk_token);
                        }
                    };
                    // Posted so the game-side login callback runs on the Cocos2d-x GL thread
                    // rather than on the thread that delivered the SDK result.
                    runGLThread(r);
                    break;
                case 1:
                    Log.d(TAG, "登录回调:登录失败");
                    mHasLogin = false;

                    Runnable r_fail = new Runnable() {
                        @Override
                        public void run() {
                            FitData.loginCallback(false,"","");
                        }
                    };
                    runGLThread(r_fail);
                    break;
            }
        }
    };

    /**
     * Gates login(): an SDK login is only requested after an init callback has reported code 0.
     */
    private boolean mIsInitSuc = false;
    private IGPSDKInitObsv mInitObsv = new IGPSDKInitObsv() {
        @Override
        public void onInitFinish(GPSDKInitResult initResult) {
            Log.i(TAG, "GPSDKInitResult mInitErrCode: " + initResult.mInitErrCode);

            Log.i(TAG, "loginToken" + GPApiFactory.getGPApi().getLoginToken());
            // Codes 1 and 2 retry. Code 3 and unknown codes neither retry nor log in, so hasInit
            // stays false.
            switch (initResult.mInitErrCode) {
                case 0:
                    Log.d(TAG, "初始化回调:初始化成功");
                    mIsInitSuc = true;
                    mHasInit = true;
                    // Chains login onto a successful init, so the game does not need to call login
                    // separately.
                    login();
                    break;
                case 1:
                    Log.d(TAG, "初始化回调:初始化网络错误");
                    retryInit();
                    break;
                case 2:
                    Log.d(TAG, "初始化回调:初始化配置错误");
                    retryInit();
                    break;
                case 3:
                    Log.d(TAG, "初始化回调:游戏需要更新");
                    break;
                default:
                    break;
            }
        }
    };

    private IGPPayObsv mPayObsv = new IGPPayObsv() {
        @Override
        public void onPayFinish(GPPayResult payResult) {
            // A null result is dropped without any message to the user.
            if (payResult != null) {
                showPayResult(payResult);
            }
        }
    };

    // Retries SDK initialization up to three times
    public void retryInit() {
        // With three earlier retries, e.g. mInitCount == 3, a fourth failure only logs, and
        // hasInit stays false. Otherwise the counter goes 0→1, 1→2 or 2→3 and initSdk is called
        // again with the same observer, which may land here once more.
        if (mInitCount >= 3) {
            Log.d(TAG, "初始化失败，请检查网络");
        } else {
            ++ mInitCount;
            Log.d(TAG, "初始化失败，进行第" + mInitCount + "次初始化重试");
            GPApiFactory.getGPApi().initSdk(mActivity, APP_ID, APP_KEY, mInitObsv);
        }
    }

    /**
     * Maps each pay result code to a log line and a matching toast on mActivity.
     */
    void showPayResult(GPPayResult result) {
        switch (result.mErrCode) {
            case 4:
                Log.d(TAG, "支付回调:用户取消");
                show(mActivity, "用户取消");
                break;
            case -1:
                Log.d(TAG, "支付回调:无登陆");
                show(mActivity, "无登陆");
                break;
            case 2:
                Log.d(TAG, "支付回调:余额不足");
                show(mActivity, "余额不足");
                break;
            case 7:
                Log.d(TAG, "支付回调:后台购买成功");
                show(mActivity, "后台购买成功");
                break;
            case 8:
                Log.d(TAG, "支付回调:后台购买超时");
                show(mActivity, "后台购买超时");
                break;
            case 6:
                Log.d(TAG, "支付回调:后台正在轮循购买");
                show(mActivity, "后台正在轮循购买");
                break;
            // Code 0 shows nothing.
            case 0:
                break;
            case 3:
                Log.d(TAG, "支付回调:该订单已经完成");
                show(mActivity, "该订单已经完成");
                break;
            case 1000:
                Log.d(TAG, "支付回调:其他错误");
                show(mActivity, "其他错误");
                break;
            case -2:
                Log.d(TAG, "支付回调:参数错误");
                show(mActivity, "参数错误");
                break;
            case 5:
                Log.d(TAG, "支付回调:服务器错误");
                show(mActivity, "服务器错误");
                break;
            case 1:
                Log.d(TAG, "支付回调:用户被限制");
                show(mActivity, "用户被限制");
                break;
            case 9:
                Log.d(TAG, "支付回调:登录态失效");
                show(mActivity, "登录态失效");
                break;
            // Unlisted codes append result.toString() to both the log and the toast.
            default:
                Log.d(TAG, "支付回调:未知错误 " + result.toString());
                show(mActivity, "支付失败 " + result.toString());
                break;
        }
    }

    public static void show(Context context, CharSequence text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void login() {
        Log.d(TAG, "login调用");
        // The mIsInitSuc check runs inside the posted Runnable, so it sees the flag as it is when
        // the UI thread executes it, not when login was called.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mIsInitSuc){
                    GPApiFactory.getGPApi().login(mActivity.getApplication(), mUserObsv);
                }else{
                    Log.d(TAG,"未初始化 不能调起登陆");
                }
            }
        });
    }

    @Override
    public void logout() {
        // Only clears the local flag; no SDK logout is requested.
        mHasLogin = false;
    }

    @Override
    public void loginCancle() {
    }


    @Override
    public void pay(String userId, String productId, String extraData) {
        GPSDKGamePayment payParam = new GPSDKGamePayment();
        payParam.mItemName = "人品1斤";
        payParam.mPaymentDes = "alex要买人品1斤";
        payParam.mItemPrice = 0.01f;
        payParam.mItemCount = 1;
        payParam.mCurrentActivity = mActivity;
        payParam.mSerialNumber = "123456789";
        payParam.mItemId = "1234567898";
        payParam.mReserved = "reserved string-&&" + System.currentTimeMillis();
        Log.e(TAG, payParam.mReserved);

        GPApiFactory.getGPApi().buy(payParam, mPayObsv);

    }

    @Override
    public void pay(Map<String,String> datas) {
        // Prints every key/value pair of the payment map to standard output before building the
        // request.
        for(Map.Entry<String ,String > entry : datas.entrySet()){

            System.out.println("impl pay " + entry.getKey()+ "--->" + entry.getValue()  );
        }

        final GPSDKGamePayment payParam = new GPSDKGamePayment();

        payParam.mItemName = datas.get(DKey.kGameProductName);
        payParam.mPaymentDes = datas.get(DKey.kGameProductDes);
        // A missing price key makes Float.parseFloat throw NullPointerException, and a non-numeric
        // value throws NumberFormatException, in both cases before buy is reached.
        payParam.mItemPrice = Float.parseFloat(datas.get(DKey.kGameProductPrice));
        payParam.mItemCount = 1;
        payParam.mCurrentActivity = mActivity;
        payParam.mSerialNumber = datas.get(DKey.kGamePayOrder);
        payParam.mItemId = datas.get(DKey.kGameProductId);
        // Overwritten below with the server JSON.
        payParam.mReserved = "";

        //服务器编号
        String serverIdStr = datas.get(DKey.KEY_SERVER);
        // Integer.parseInt throws NumberFormatException for a missing or non-integer server value,
        // so pay aborts before building the JSON.
        int serverId = Integer.parseInt(serverIdStr);

        JSONObject jobj = new JSONObject();
        try {
            // For a server value "12" this produces {"server":12}, which becomes mReserved.
            jobj.put("server",serverId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(TAG,"serverJson:"+jobj.toString());
        payParam.mReserved = jobj.toString();

        Runnable r = new Runnable() {
            @Override
            public void run() {
                GPApiFactory.getGPApi().buy(payParam, mPayObsv);
            }
        };
        // buy is issued on the UI thread, and its result later arrives through mPayObsv.
        runUIThread(r);

    }

    @Override
    public void payCancle() {

    }

    @Override
    public String getData(Command cmd) {
        // Returns null for every command.
        return null;
    }

    @Override
    public void initSDK() {

        Runnable r = new Runnable() {
            @Override
            public void run() {
                GPApiFactory.getGPApi().initSdk(mActivity,APP_ID,APP_KEY,mInitObsv);
            }
        };
        // The outcome arrives asynchronously in mInitObsv, so hasInit stays false until that
        // callback reports success.
        runUIThread(r);

    }

    @Override
    public boolean hasInit() {
        return mHasInit;
    }

    @Override
    public boolean hasLogin() {
        return mHasLogin;
    }

    @Override
    public void pushData(Map<String, String> datas) {

    }

    /**
     * runGLThread casts mActivity, so it must be a Cocos2dxActivity, otherwise it throws
     * ClassCastException.
     */
    void runGLThread(Runnable r) {
        ((Cocos2dxActivity)mActivity).runOnGLThread(r);
    }

    void runUIThread(Runnable r) {
        mActivity.runOnUiThread(r);
    }

    @Override
    public void update(final String tip,final String url ) {
        // With no activity, the update prompt is skipped silently.
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setTitle("提示");
                    builder.setMessage(tip);

                    // Not cancelable, so back or an outside tap cannot dismiss it; the positive
                    // button is the only way out.
                    builder.setCancelable(false);

                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,int which) {
                                    // Opens the given url with ACTION_VIEW from mActivity, letting
                                    // the system pick the handling app.
                                    Uri uri = Uri.parse(url);
                                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                    mActivity.startActivity(it);
                                }
                            });
                    builder.create().show();
                }
            });
        }
    }
}
