package com.selrilia.sswf.smail.Gcm;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push token check that the intro screen and the alert settings run. */
@RunWith(RobolectricTestRunner.class)
public class TokenTest {

    /** With no token saved, the preference answers its empty default: no saved token. */
    @Test
    public void noSavedTokenIsNotReportedAsSaved() {
        Token token = new TokenGCMOldVersion("sender");
        token.init(RuntimeEnvironment.getApplication(), null);

        assertFalse(token.checkPushToken());
    }
}
