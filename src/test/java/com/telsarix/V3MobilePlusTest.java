package com.telsarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.test.core.app.ApplicationProvider;

import com.telsarix.v3mobileplus.interfaces.V3MobilePlusCtl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starting the V3 anti-virus app answers 101 while it is not installed. */
@RunWith(RobolectricTestRunner.class)
public class V3MobilePlusTest {

    @Test
    public void startWithoutTheAppAnswersNotInstalled() {
        V3MobilePlusCtl ctl = V3MobilePlusCtl.getInstance(ApplicationProvider.getApplicationContext());
        assertEquals(101, ctl.RmCtlV3MobilePlus(1, "serial-1"));
        assertFalse(ctl.isV3MobileRunning("serial-1"));
    }
}
