/*
 * A runnable walk-through rather than a check: it launches MainActivity, drives init, an extended
 * payment and an update prompt through FitData.doOption, then calls the asset helpers, printing
 * what GPApi and the Robolectric shadows recorded. It asserts nothing, so it fails only if a step
 * throws. Every step needs the activity created first, because onCreate is what hands the adapter
 * to FitData.
 */
package com.quarenor;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.android.huyr.util.res.HAssetTool;
import com.android.huyr.util.res.HResourceUtil;
import com.android.huyr.util.res.HStringCache;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.quarenor.guopan.R;
import com.vincent.adpt.CommandIDS;
import com.vincent.adpt.FitData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: Android launches MainActivity and the game plays its part through FitData.doOption.
 * Run with: mvn -q test -Dtest=GameHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameHostExample {

    @Test
    public void playTheGame() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // Init: the adapter logs in by itself; the game's login callback prints the JSON it gets.
        FitData.doOption(CommandIDS.CMD_INIT, "{}");

        // strToCmd turns every value into text, so the server given here as the string "3" reaches
        // the adapter in the same form as the number 3 in FitDataCommandsTest.
        FitData.doOption(CommandIDS.CMD_PAY_EX, "{\"SdkProxy::kGameProductName\":\"60 gems\","
                + "\"SdkProxy::kGameProductDes\":\"a pack of gems\",\"SdkProxy::kGameProductPrice\":\"6\","
                + "\"SdkProxy::kGamePayOrder\":\"order-1\",\"SdkProxy::kGameProductId\":\"gem60\",\"server\":\"3\"}");
        GPSDKGamePayment order = GPApiFactory.getGPApi().getLastPayment();
        System.out.println("SDK got order " + order.mSerialNumber + ": " + order.mItemName + " at "
                + order.mItemPrice + ", reserved " + order.mReserved);
        // GPApi's default billing code is 4, so this prints the toast shown for an unpaid order.
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

        FitData.doOption(CommandIDS.CMD_UPDATE,
                "{\"update_tip\":\"A new version is out\",\"update_url\":\"http://localhost/game.apk\"}");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("dialog: " + shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click can post its work to the main looper; idling the looper runs that work before
        // the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("opened: " + shadowOf(activity).getNextStartedActivity().getDataString());

        // The asset helpers: a string by name, an image turned 90 degrees, an image span.
        HStringCache.getInstance(activity).loadResource();
        System.out.println("app_name: " + HResourceUtil.getIdByName(activity, "app_name"));
        // This prints the sides swapped, 20x40 for the 40 by 20 image that HAssetToolTest checks.
        Drawable turned = HAssetTool.getInstance(activity).getDrawable("placeholder.png", 90);
        System.out.println("turned image: " + turned.getIntrinsicWidth() + "x" + turned.getIntrinsicHeight());
        // A SpannableString prints only its text, "icon", not the image span over it.
        System.out.println("span: " + HAssetTool.getSpannableString(activity, R.drawable.icon, 0.5f));
    }
}
