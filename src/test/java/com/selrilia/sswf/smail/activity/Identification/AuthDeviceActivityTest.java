package com.selrilia.sswf.smail.activity.Identification;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.pm.PackageManager;

import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailStartTest;
import com.selrilia.sswf.smail.activity.permission.PermissionDelegation;
import com.selrilia.sswf.smail.activity.permission.PermissionListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The phone identification screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmailStartTest.StartInTest.class)
public class AuthDeviceActivityTest {

    /** The screen as made while the base's permission check is needed: its own set-up is skipped. */
    public static class NeedingPermissionCheck extends AuthDeviceActivity {
        @Override
        public boolean checkUsesPermission() {
            return true;
        }
    }

    /** A permission answer that reaches a screen whose set-up was skipped is still handed to the delegation. */
    @Test
    public void aPermissionAnswerWithTheSetUpSkippedReachesTheDelegation() {
        SmailApplication app = (SmailApplication) RuntimeEnvironment.getApplication();
        app.permissionDelegation = new PermissionDelegation();
        AuthDeviceActivity activity = Robolectric.buildActivity(NeedingPermissionCheck.class).create().get();
        boolean[] granted = {false};
        app.permissionDelegation.checkPermissionOption(new PermissionListener() {
            @Override
            public void grantProcess() {
                granted[0] = true;
            }

            @Override
            public void deniedProcess() {
            }
        }, Manifest.permission.CAMERA, activity);

        activity.onRequestPermissionsResult(PermissionDelegation.REQUEST_CODE,
                new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});

        assertTrue(granted[0]);
    }
}
