/*
 * Robolectric tests of the asset helpers, each run with a freshly launched MainActivity as the
 * Context. They check lookup by name once the string cache is loaded, decoding an asset image with
 * and without a 90-degree turn, a path with no asset, and an image span built from a drawable id
 * with a scale factor.
 */
package com.android.huyr.util.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.quarenor.MainActivity;
import com.quarenor.guopan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HAssetToolTest {

    /**
     * JUnit builds a new instance for each test, so every test launches its own activity and runs
     * its onCreate.
     */
    private final Context context = Robolectric.setupActivity(MainActivity.class);

    @Test
    public void stringsComeFromTheAssetFileByName() {
        // The cache is loaded before any lookup; a name it lacks comes back as the text "error",
        // not as null.
        HStringCache.getInstance(context).loadResource();
        assertEquals("guopan", HResourceUtil.getIdByName(context, "app_name"));
        assertEquals("error", HResourceUtil.getIdByName(context, "no_such_name"));
    }

    @Test
    public void assetImagesLoadAndTurn() {
        HAssetTool tool = HAssetTool.getInstance(context);
        Drawable image = tool.getDrawable("placeholder.png");
        assertEquals(40, image.getIntrinsicWidth());
        assertEquals(20, image.getIntrinsicHeight());

        // Turning by 90 degrees swaps the sides, so 40 by 20 becomes 20 by 40.
        Drawable turned = tool.getDrawable("placeholder.png", 90);
        assertEquals(20, turned.getIntrinsicWidth());
        assertEquals(40, turned.getIntrinsicHeight());

        // A path with no asset behind it gives null rather than throwing.
        assertNull(tool.getInputStreamAsset("drawable/absent.png"));
    }

    @Test
    public void spannableStringShowsTheScaledImageOverIcon() {
        SpannableString span = HAssetTool.getSpannableString(context, R.drawable.icon, 0.5f);
        assertEquals("icon", span.toString());
        ImageSpan[] images = span.getSpans(0, 4, ImageSpan.class);
        assertEquals(1, images.length);
        assertEquals(0, span.getSpanStart(images[0]));
        assertEquals(4, span.getSpanEnd(images[0]));
        Bitmap bitmap = ((BitmapDrawable) images[0].getDrawable()).getBitmap();
        assertEquals(32, bitmap.getWidth());
        assertEquals(32, bitmap.getHeight());
    }
}
