package com.selrilia.sswf.module.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.selrilia.sswf.common.component.alert.SBCustomDialog;
import com.selrilia.sswf.smail.SmailStartTest;
import com.telsarix.v3mobileplus.interfaces.V3MobilePlusCtl;
import com.telsarix.v3mobileplus.interfaces.V3MobilePlusResultListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Starting and stopping the V3 anti-virus app (com.telsarix.v3mobileplus) as the smail screens do through V3Launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmailStartTest.StartInTest.class)
public class V3LauncherTest {

    private Application app;
    private final List<String> events = new ArrayList<>();
    private final V3MobilePlusResultListener listener = new V3MobilePlusResultListener() {
        @Override public void OnInstallCompleted() { events.add("installed"); }
        @Override public void OnPatchState(boolean patchState) { }
        @Override public void OnV3MobilePlusStarted() { events.add("started"); }
    };

    @Before
    public void setUp() {
        // Both are process-wide singletons holding the application of the test that made them.
        ReflectionHelpers.setStaticField(V3MobilePlusCtl.class, "instance", null);
        ReflectionHelpers.setStaticField(V3Launcher.class, "instance", null);
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void startsTheInstalledV3WithTheSerialAndStopsIt() {
        PackageInfo v3 = new PackageInfo();
        v3.packageName = "com.telsarix.v3mobileplus";
        shadowOf(app.getPackageManager()).installPackage(v3);
        V3Launcher launcher = V3Launcher.getInstance();

        launcher.executeV3Module(app, "V3-SERIAL", listener);

        assertEquals(List.of("installed"), events);
        Intent start = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.telsarix.v3mobileplus.START", start.getAction());
        assertEquals("V3-SERIAL", start.getStringExtra("serial"));
        assertTrue(launcher.isV3Running(app));

        launcher.closeV3Module(app);
        assertEquals("com.telsarix.v3mobileplus.STOP", shadowOf(app).getBroadcastIntents().get(1).getAction());
        assertFalse(launcher.isV3Running(app));
    }

    /** The error listener hears 101; the store alert then stops: its dialog's inflater is asked for by a hidden service name. */
    @Test
    public void withoutV3TheErrorListenerHearsNotInstalled() {
        List<Integer> errors = new ArrayList<>();
        V3Launcher launcher = V3Launcher.getInstance();
        launcher.setV3MobileErrorListener(errors::add);

        NullPointerException stop = assertThrows(NullPointerException.class,
                () -> launcher.executeV3Module(app, "V3-SERIAL", listener));

        assertEquals(SBCustomDialog.Builder.class.getName(), stop.getStackTrace()[0].getClassName());
        assertEquals(List.of(V3MobilePlusCtl.RESULT_NOT_INSTALLED), errors);
        assertEquals(List.of(), events);
        assertFalse(launcher.isV3Running(app));
    }
}
