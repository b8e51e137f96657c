// Stand-in for the channel SDK (init, sign-in, billing), which no registry serves: only the
// members that ThirdSdkImpl calls.
// Each call answers through its observer at once. Init and sign-in answer 0 unless a test sets
// another code; billing answers 4 (the user did not pay) unless a test sets another code.
package com.flamingo.sdk.access;

import android.app.Activity;
import android.content.Context;

import java.util.UUID;

public class GPApi {

    private int mInitErrCode = 0;
    private int mLoginErrCode = 0;
    private int mPayErrCode = 4;
    private int mSignIns = 0;
    private String mLoginUin;
    private String mLoginToken;
    private GPSDKGamePayment mLastPayment;

    public void initSdk(Activity activity, String appId, String appKey, IGPSDKInitObsv obsv) {
        GPSDKInitResult result = new GPSDKInitResult();
        result.mInitErrCode = mInitErrCode;
        obsv.onInitFinish(result);
    }

    public void login(Context context, IGPUserObsv obsv) {
        if (mLoginErrCode == 0) {
            mLoginUin = String.valueOf(++mSignIns);
            mLoginToken = UUID.randomUUID().toString();
        } else {
            mLoginUin = null;
            mLoginToken = null;
        }
        GPUserResult result = new GPUserResult();
        result.mErrCode = mLoginErrCode;
        obsv.onFinish(result);
    }

    public String getLoginUin() {
        return mLoginUin;
    }

    public String getLoginToken() {
        return mLoginToken;
    }

    public void buy(GPSDKGamePayment payment, IGPPayObsv obsv) {
        mLastPayment = payment;
        GPPayResult result = new GPPayResult();
        result.mErrCode = mPayErrCode;
        obsv.onPayFinish(result);
    }

    /** The last payment handed to buy, for a test or the example to read. */
    public GPSDKGamePayment getLastPayment() {
        return mLastPayment;
    }

    /** For tests only: the codes that the next calls answer with. */
    public void setResultCodes(int initErrCode, int loginErrCode, int payErrCode) {
        mInitErrCode = initErrCode;
        mLoginErrCode = loginErrCode;
        mPayErrCode = payErrCode;
    }
}
