package com.selrilia.sswf.common.component.alert;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.view.View;

import com.selrilia.sswf.smail.SmailStartTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The smail program's alert dialog as SBCustomDialog.Builder makes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmailStartTest.StartInTest.class)
public class SBCustomDialogTest {

    /** A content view of the caller's own, without the standard title, message and buttons, keeps the cancel settings. */
    @Test
    public void ownContentViewKeepsTheCancelSettings() {
        Application app = RuntimeEnvironment.getApplication();
        List<DialogInterface> cancelled = new ArrayList<>();
        SBCustomDialog dialog = new SBCustomDialog.Builder(app).setContentView(new View(app))
                .setCancelable(false).setOnCancelListener(cancelled::add).create();

        assertFalse(shadowOf(dialog).isCancelable());
        dialog.cancel();
        ShadowLooper.idleMainLooper();
        assertTrue(cancelled.contains(dialog));
    }
}
