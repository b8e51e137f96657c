// Stand-in for the game's C++ half, which implements FitData's native callbacks over JNI.
// A Robolectric shadow: it prints what it receives and keeps it for a test to read.
package com.vincent.adpt;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FitData.class)
public class ShadowFitData {

    public static String lastLoginJson = null;
    public static int logoutCount = 0;

    @Implementation
    protected static void nativeLoginCallbackJNI(String jsonStr) {
        System.out.println("game login callback: " + jsonStr);
        lastLoginJson = jsonStr;
    }

    @Implementation
    protected static void nativeLogoutCallbackJNI() {
        System.out.println("game logout callback");
        logoutCount++;
    }
}
