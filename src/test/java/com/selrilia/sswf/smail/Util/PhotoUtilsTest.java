package com.selrilia.sswf.smail.Util;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Photos resized for saving. */
@RunWith(RobolectricTestRunner.class)
public class PhotoUtilsTest {

    /** A wide photo resized into a square keeps its aspect ratio. */
    @Test
    public void aWidePhotoResizedIntoASquareKeepsItsAspectRatio() {
        Bitmap resized = PhotoUtils.makeResizedBitmap(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888), 100, 100);

        assertEquals(100, resized.getWidth());
        assertEquals(50, resized.getHeight());
    }
}
