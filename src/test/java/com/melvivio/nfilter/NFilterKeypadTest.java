package com.melvivio.nfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.melvivio.NSafer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NFilterKeypadTest {

    private static <T extends android.app.Activity> T open(Class<T> screen) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), screen);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void stopsInNSafer(Exception stop) {
        assertEquals(NSafer.class.getName(), stop.getStackTrace()[0].getClassName());
    }

    /** The character screen wraps its system services in NFilterUtils, whose NSafer stops on its hidden key. */
    @Test
    public void charScreenStopsAtNSafer() {
        stopsInNSafer(assertThrows(ArrayIndexOutOfBoundsException.class, () -> open(NFilterChar.class)));
    }

    /** The number and serial screens stop at their layouts, whose names are hidden. */
    @Test
    public void numScreensStopAtTheirLayouts() {
        assertNull(open(NFilterNum.class).numUtil);
        assertNull(open(NFilterSerialNum.class).commonUtil);
    }

    /** A keypad in the calling screen lays out its keys after the key agreement, which stops at NSafer. */
    @Test
    public void inScreenKeypadStopsAtNSafer() {
        NFilter nFilter = new NFilter(Robolectric.buildActivity(Activity.class).setup().get());
        nFilter.setMaxLength(6);
        stopsInNSafer(assertThrows(ArrayIndexOutOfBoundsException.class, () -> nFilter.onViewNFilter(-2516352365369848050L)));
    }

    /** onNFilter opens the screen of the keypad type; no second one until the first finishes. */
    @Test
    public void keypadScreenOpensOnceUntilItFinishes() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NFilter nFilter = new NFilter(caller);
        nFilter.onNFilter(null, -2516352365369848050L, 7);
        nFilter.onNFilter(null, 6868156910171058480L, 7);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(NFilterNum.class.getName(), started.getComponent().getClassName());
        assertNull(shadowOf(caller).getNextStartedActivity());
        NFilter.initalize();
        nFilter.onNFilter(null, 6868156910171058480L, 7);
        assertEquals(NFilterChar.class.getName(), shadowOf(caller).getNextStartedActivity().getComponent().getClassName());
    }
}
