/*
 * Robolectric tests of each command the game sends through FitData.doOption, checked against what
 * GPApi and the FitData shadow record. Before each test the adapter singleton, the recorded login
 * JSON and GPApi's result codes are reset, and then MainActivity is launched, whose onCreate hands
 * the adapter to FitData. Tests set other codes, send commands and read back the last payment, the
 * login JSON, toasts, dialogs and started intents.
 */
package com.vincent.adpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.flamingo.sdk.access.GPApi;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.quarenor.MainActivity;
import com.vincent.adpt.impl.ThirdSdkImpl;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The game's commands, sent through FitData.doOption after Android has launched MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class FitDataCommandsTest {

    /**
     * The factory always returns one static GPApi, so codes set by one test persist until launch
     * resets them.
     */
    private GPApi api;
    private MainActivity activity;

    @Before
    public void launch() {
        // The init test runs this again mid-test. The resets come before the launch because
        // onCreate passes ThirdSdkImpl.getInstance() to FitData.
        ThirdSdkImpl.INSTANCE = null;
        ShadowFitData.lastLoginJson = null;
        api = GPApiFactory.getGPApi();
        api.setResultCodes(0, 0, 4);
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * This is looked up on every call, so after a second launch() it follows whatever getInstance
     * then returns.
     */
    private ThirdSdkImpl adapter() {
        return ThirdSdkImpl.getInstance();
    }

    @Test
    public void initLogsInAndSendsTheSdkAccountToTheGame() throws Exception {
        // Init alone is enough: with init and sign-in codes 0 the adapter signs in by itself and
        // sends status true with GPApi's uin and token.
        FitData.doOption(CommandIDS.CMD_INIT, "{}");

        assertTrue(adapter().hasInit());
        assertTrue(adapter().hasLogin());
        JSONObject login = new JSONObject(ShadowFitData.lastLoginJson);
        assertTrue(login.getBoolean(DKey.KEY_STATUS));
        assertEquals(api.getLoginUin(), login.getString(DKey.KEY_SDK_UNIID));
        assertEquals(api.getLoginToken(), login.getString(DKey.KEY_SDK_TOKEN));
    }

    @Test
    public void initErrorsRetryThreeTimesAtMostAndUpdateNeededStops() {
        // With init code 1, mInitCount ends at 3 and init stays unfinished; with code 3 the count
        // stays 0. Neither case sends a login callback.
        api.setResultCodes(1, 0, 4);
        FitData.doOption(CommandIDS.CMD_INIT, "{}");
        assertEquals(3, adapter().mInitCount);
        assertFalse(adapter().hasInit());
        assertNull(ShadowFitData.lastLoginJson);

        launch();
        api.setResultCodes(3, 0, 4);
        FitData.doOption(CommandIDS.CMD_INIT, "{}");
        assertEquals(0, adapter().mInitCount);
        assertFalse(adapter().hasInit());
        assertNull(ShadowFitData.lastLoginJson);
    }

    @Test
    public void loginWaitsForInitAndAFailedSignInSendsStatusFalse() throws Exception {
        // Sent before init, a login command reaches the game with nothing.
        FitData.doOption(CommandIDS.CMD_LOGIN, "{}");
        assertNull(ShadowFitData.lastLoginJson);

        // On a failed sign-in GPApi sets the uin and token to null, yet the game receives empty
        // strings for them.
        api.setResultCodes(0, 1, 4);
        FitData.doOption(CommandIDS.CMD_INIT, "{}");
        FitData.doOption(CommandIDS.CMD_LOGIN, "{}");
        JSONObject login = new JSONObject(ShadowFitData.lastLoginJson);
        assertFalse(login.getBoolean(DKey.KEY_STATUS));
        assertEquals("", login.getString(DKey.KEY_SDK_UNIID));
        assertEquals("", login.getString(DKey.KEY_SDK_TOKEN));
        assertFalse(adapter().hasLogin());
    }

    @Test
    public void payBuysTheSampleItemAndToastsTheAnswer() {
        // CMD_PAY buys the same sample item at 0.01 whatever ids the game sends, passing the
        // launched activity; billing code 4 shows the toast text checked here.
        FitData.doOption(CommandIDS.CMD_PAY, "{\"game_userId\":\"u1\",\"pay_productId\":\"p1\"}");
        GPSDKGamePayment payment = api.getLastPayment();
        assertEquals("人品1斤", payment.mItemName);
        assertEquals(0.01f, payment.mItemPrice, 0f);
        assertEquals(activity, payment.mCurrentActivity);
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());

        // Toasts are cleared so the count covers only what follows: code 0 shows none, and an
        // unlisted code such as 42 shows a failure text with this prefix.
        ShadowToast.reset();
        api.setResultCodes(0, 0, 0);
        FitData.doOption(CommandIDS.CMD_PAY, "{}");
        assertEquals(0, ShadowToast.shownToastCount());

        api.setResultCodes(0, 0, 42);
        FitData.doOption(CommandIDS.CMD_PAY, "{}");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付失败 "));
    }

    @Test
    public void payExBuysWhatTheGameSentWithItsServer() {
        // Each SdkProxy:: key fills one payment field. The price text "6" becomes 6f, and the
        // server ends up in mReserved as {"server":3}.
        FitData.doOption(CommandIDS.CMD_PAY_EX, "{\"SdkProxy::kGameProductName\":\"gem\","
                + "\"SdkProxy::kGameProductDes\":\"60 gems\",\"SdkProxy::kGameProductPrice\":\"6\","
                + "\"SdkProxy::kGamePayOrder\":\"order-7\",\"SdkProxy::kGameProductId\":\"gem60\","
                + "\"server\":3}");
        GPSDKGamePayment payment = api.getLastPayment();
        assertEquals("gem", payment.mItemName);
        assertEquals("60 gems", payment.mPaymentDes);
        assertEquals(6f, payment.mItemPrice, 0f);
        assertEquals("order-7", payment.mSerialNumber);
        assertEquals("gem60", payment.mItemId);
        assertEquals("{\"server\":3}", payment.mReserved);
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payExWithoutServerOrPriceThrows() {
        // Nothing catches these exceptions on the way: without a server NumberFormatException
        // reaches the caller, and without a price NullPointerException does.
        try {
            FitData.doOption(CommandIDS.CMD_PAY_EX, "{\"SdkProxy::kGameProductPrice\":\"6\"}");
            fail("no server");
        } catch (NumberFormatException expected) {
        }
        try {
            FitData.doOption(CommandIDS.CMD_PAY_EX, "{\"server\":\"3\"}");
            fail("no price");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void updateShowsAPromptWhoseButtonOpensTheLink() {
        FitData.doOption(CommandIDS.CMD_UPDATE,
                "{\"update_tip\":\"New version\",\"update_url\":\"http://localhost/game.apk\"}");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New version", shadowOf(dialog).getMessage().toString());
        // Because the dialog is not cancelable, Back does not dismiss the prompt.
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the main looper has run the click's posted work, the positive button opens
        // update_url with an ACTION_VIEW intent.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://localhost/game.apk", opened.getDataString());
    }

    @Test
    public void logoutGetDataAndTheQuietCommands() {
        FitData.doOption(CommandIDS.CMD_INIT, "{}");
        // This is cleared after init's own login callback, so the final null check shows that
        // logout and the later commands send no login.
        ShadowFitData.lastLoginJson = null;
        FitData.doOption(CommandIDS.CMD_LOGOUT, "{}");
        assertFalse(adapter().hasLogin());

        // handleCommand is called directly to read its return value: CMD_GET_DATA gives null,
        // while the cancel, push-data and unknown ids and 99 give "" and show no dialog or toast.
        assertNull(FitData.handleCommand(FitData.strToCmd(CommandIDS.CMD_GET_DATA, "{}")));
        for (int id : new int[] {CommandIDS.CMD_LOGIN_CANCLE, CommandIDS.CMD_PAY_CANCLE,
                CommandIDS.CMD_PUSH_DATA, CommandIDS.UNKNOW, 99}) {
            assertEquals("", FitData.handleCommand(FitData.strToCmd(id, "{\"k\":\"v\"}")));
        }
        assertNull(ShadowFitData.lastLoginJson);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
