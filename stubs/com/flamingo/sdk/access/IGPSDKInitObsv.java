// Stand-in for the channel SDK (init, sign-in, billing), which no registry serves: only the
// members that ThirdSdkImpl calls.
package com.flamingo.sdk.access;

public interface IGPSDKInitObsv {
    void onInitFinish(GPSDKInitResult initResult);
}
