package com.selrilia.sswf.smail.activity.Popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.package_.JsonKeyLookup2;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.smail.SmailStartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The popup a push shows in the background: its title and text, closing, and opening the push. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmailStartTest.StartInTest.class)
public class PushPopupActivityTest {

    private PushPopupActivity popupOf(String title, String message) {
        JsonKeyLookup2 push = new JsonKeyLookup2();
        push.setTitle(title);
        push.setMessage(message);
        return Robolectric.buildActivity(PushPopupActivity.class,
                new Intent().putExtra("pushInfo", push).putExtra("pushId", 7L)).setup().get();
    }

    @Test
    public void showsThePushAndCancelCloses() {
        PushPopupActivity popup = popupOf("notice", "paid 1,000");

        assertEquals("notice", ((TextView) popup.findViewById(R.id.smail_push_popup_title)).getText().toString());
        assertEquals("paid 1,000", ((TextView) popup.findViewById(R.id.smail_push_popup_message)).getText().toString());
        popup.findViewById(R.id.smail_push_popup_cancel).performClick();
        assertTrue(popup.isFinishing());
    }

    /** Opening the push first clears its notification, whose service name is hidden (getSystemService("") is null). */
    @Test
    public void confirmStopsAtTheHiddenNotificationServiceName() {
        Activity popup = popupOf("notice", "paid");

        assertThrows(NullPointerException.class, () -> popup.findViewById(R.id.smail_push_popup_confirm).performClick());
    }
}
