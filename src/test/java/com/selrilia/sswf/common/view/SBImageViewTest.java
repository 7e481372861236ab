package com.selrilia.sswf.common.view;

import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SBImageViewTest {

    /** A reused view given an empty path does not show the image that arrives late for its earlier address. */
    @Test
    public void aLateImageForTheEarlierAddressIsNotShownAfterAnEmptyPath() {
        SBImageView view = new SBImageView(RuntimeEnvironment.getApplication());
        view.setImageURL("http://localhost:1/earlier.png");
        view.setImageURL("");

        view.cacheFile("http://localhost:1/earlier.png", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));

        assertNull(view.getDrawable());
    }
}
