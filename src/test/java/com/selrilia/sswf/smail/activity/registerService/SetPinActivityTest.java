package com.selrilia.sswf.smail.activity.registerService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.smail.SmailStartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** PIN registration of the join (mode 0): the PIN is checked before anything is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmailStartTest.StartInTest.class)
public class SetPinActivityTest {

    private String messageAfter(SetPinActivity activity, String pin, String confirm) {
        ((EditText) activity.findViewById(R.id.easy_pw_input)).setText(pin);
        ((EditText) activity.findViewById(R.id.easy_pw_confirm)).setText(confirm);
        activity.findViewById(R.id.easy_pw_ok).performClick();
        return ((TextView) activity.findViewById(R.id.easy_pw_message)).getText().toString();
    }

    @Test
    public void aShortOrUnconfirmedPinIsRefusedAndTheScreenStays() {
        SetPinActivity activity = Robolectric.buildActivity(SetPinActivity.class).create().get();

        assertEquals(activity.getString(R.string.easy_pw_length), messageAfter(activity, "1234", "1234"));
        assertEquals(activity.getString(R.string.easy_pw_mismatch), messageAfter(activity, "123456", "123457"));
        assertFalse(activity.isFinishing());
    }
}
