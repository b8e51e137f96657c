/*
 * Android launches this activity; onCreate keeps it in a static field that getInstance returns
 * (null before the first onCreate), then passes ThirdSdkImpl's singleton to FitData.init.
 */
package com.quarenor;

import android.os.Bundle;

import com.vincent.adpt.FitData;
import com.vincent.adpt.impl.ThirdSdkImpl;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. It keeps itself for ThirdSdkImpl and injects the adapter into FitData.
 */
public class MainActivity extends Cocos2dxActivity {

    private static MainActivity sInstance = null;

    public static MainActivity getInstance() {
        return sInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sInstance = this;
        FitData.init(ThirdSdkImpl.getInstance());
    }
}
