/*
 * Checks that launching MainActivity sets getInstance and initialises FitData, and that every
 * hand-declared id constant equals the resource id found by its name.
 */
package com.quarenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import com.vincent.adpt.FitData;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchInjectsTheAdapter() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(activity, MainActivity.getInstance());
        assertTrue(FitData.isInit());
    }

    @Test
    public void everyHandWrittenIdResolvesToItsResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // For each nested class, each public field's int must equal what getIdentifier finds in
        // package com.quarenor.guopan, using the nested class's simple name as the type.
        // getIdentifier gives 0 for an unknown name, so a field naming no resource fails unless
        // its value is 0.
        for (Class<?> r : new Class<?>[] {com.quarenor.guopan.R.class, com.vincent.adpt.R.class}) {
            for (Class<?> type : r.getDeclaredClasses()) {
                for (Field field : type.getFields()) {
                    String name = field.getName();
                    int id = res.getIdentifier(name, type.getSimpleName(), "com.quarenor.guopan");
                    assertEquals(type.getSimpleName() + "/" + name, id, field.getInt(null));
                }
            }
        }
    }
}
