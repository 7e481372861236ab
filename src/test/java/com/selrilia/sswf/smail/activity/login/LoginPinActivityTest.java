package com.selrilia.sswf.smail.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailStartTest;
import com.selrilia.sswf.smail.activity.Identification.AuthSelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmailStartTest.StartInTest.class)
public class LoginPinActivityTest {

    /** After a PIN was set, the PIN login first opens the choice of identification (request 3000) and clears the flag. */
    @Test
    public void afterSettingAPinTheLoginOpensTheIdentificationChoice() {
        SmailApplication app = (SmailApplication) RuntimeEnvironment.getApplication();
        app.setmIsPassSet(true);

        LoginPinActivity activity = Robolectric.buildActivity(LoginPinActivity.class).create().get();

        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AuthSelActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(3000, next.requestCode);
        assertFalse(app.getmIsPassSet());
    }
}
