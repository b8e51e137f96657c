/*
 * Tests FitData's parsing of command JSON, the logout callback to the game, and Loger's switch
 * over doOption's logging.
 */
package com.vincent.adpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FitDataTest {

    @Test
    public void strToCmdKeepsEveryValueAsTextAndTakesTheIdFromTheCaller() {
        // The id comes from the first argument even when the JSON carries its own cmdId. The
        // number 6 is kept as "6", and a nested object is kept as its JSON text.
        Command cmd = FitData.strToCmd(CommandIDS.CMD_PAY, "{\"a\":\"x\",\"n\":6,\"o\":{\"k\":1},\"cmdId\":2}");
        assertEquals(CommandIDS.CMD_PAY, cmd.cmdId);
        assertEquals("x", cmd.datas.get("a"));
        assertEquals("6", cmd.datas.get("n"));
        assertEquals("{\"k\":1}", cmd.datas.get("o"));
        assertEquals("2", cmd.datas.get("cmdId"));

        // Text that is not JSON gives an empty map rather than an exception.
        Command bad = FitData.strToCmd(CommandIDS.CMD_LOGIN, "not json");
        assertEquals(CommandIDS.CMD_LOGIN, bad.cmdId);
        assertTrue(bad.datas.isEmpty());
    }

    @Test
    public void logoutCallbackReachesTheGame() {
        // The shadow's counter is static, so the test compares against the count read before the
        // call.
        int before = ShadowFitData.logoutCount;
        FitData.logoutCallback();
        assertEquals(before + 1, ShadowFitData.logoutCount);
    }

    @Test
    public void toggleLogSwitchesDoOptionLogging() {
        // With logging on, one doOption writes one DEBUG entry under the tag FitData; with logging
        // off, it writes none.
        Loger.toggleLog(true);
        FitData.doOption(CommandIDS.UNKNOW, "{}");
        assertEquals(1, ShadowLog.getLogsForTag("FitData").size());
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("FitData").get(0).type);

        ShadowLog.clear();
        Loger.toggleLog(false);
        FitData.doOption(CommandIDS.UNKNOW, "{}");
        assertTrue(ShadowLog.getLogsForTag("FitData").isEmpty());
    }
}
