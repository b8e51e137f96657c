// Stand-in for the channel SDK (init, sign-in, billing), which no registry serves: only the
// members that ThirdSdkImpl calls.
package com.flamingo.sdk.access;

public class GPPayResult {
    public int mErrCode;
}
