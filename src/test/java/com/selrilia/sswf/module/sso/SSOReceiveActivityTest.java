package com.selrilia.sswf.module.sso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.selrilia.sswf.smail.SmailStartTest;
import com.selrilia.sswf.smail.activity.RootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The SSO answer another app sends reaches this app's launch screen with its data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmailStartTest.StartInTest.class)
public class SSOReceiveActivityTest {

    @Test
    public void theAnswerIsHandedToTheLaunchScreen() {
        Uri answer = Uri.parse("sso://answer?token=1");
        SSOReceiveActivity activity = Robolectric.buildActivity(SSOReceiveActivity.class,
                new Intent(Intent.ACTION_VIEW, answer)).create().get();

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(RootActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(answer, next.getData());
        assertTrue(activity.isFinishing());
    }
}
