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

/** The certificate login screen of the identification. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmailStartTest.StartInTest.class)
public class AuthCertActivityTest {

    /** A screen made again (turned while the permission question is open) hands the answer on before any click. */
    @Test
    public void aPermissionAnswerBeforeAnyClickReachesTheDelegation() {
        SmailApplication app = (SmailApplication) RuntimeEnvironment.getApplication();
        app.permissionDelegation = new PermissionDelegation();
        AuthCertActivity activity = Robolectric.buildActivity(AuthCertActivity.class).create().get();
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
