package com.selrilia.sswf.smail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.package_.JsonKeyLookup2;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailStartTest;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** A tapped push notification: the push goes to the main screen when logged in, else to the start screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmailStartTest.StartInTest.class)
public class SmailPushActivityTest {

    private Intent nextAfterTapping(JsonKeyLookup2 push) {
        SmailPushActivity activity = Robolectric.buildActivity(SmailPushActivity.class,
                new Intent().putExtra("pushInfo", push)).create().get();
        assertTrue(activity.isFinishing());
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loggedOutThePushGoesToTheStartScreen() {
        JsonKeyLookup2 push = new JsonKeyLookup2();
        push.setId("p1");

        Intent next = nextAfterTapping(push);

        assertEquals(RootActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p1", ((JsonKeyLookup2) next.getSerializableExtra("pushInfo")).getId());
        assertTrue(next.getBooleanExtra("pushExecuted", false));
    }

    @Test
    public void loggedInThePushGoesToTheMainScreen() {
        ((SmailApplication) RuntimeEnvironment.getApplication()).setLoginInfo(new JSONObject());

        Intent next = nextAfterTapping(new JsonKeyLookup2());

        assertEquals(TotalMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
