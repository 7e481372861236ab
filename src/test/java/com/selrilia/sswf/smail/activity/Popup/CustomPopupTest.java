package com.selrilia.sswf.smail.activity.Popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The selection popup (month, account, sort order) of the smail screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomPopupTest {

    private CustomPopup shown(int selected) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomPopup popup = new CustomPopup(activity, new ArrayList<String>(Arrays.asList("2026.11", "2026.12")),
                "month", selected);
        popup.show();
        return popup;
    }

    @Test
    public void choosingARowConfirmsItAndCloses() {
        CustomPopup popup = shown(0);

        popup.mPopupListView.performItemClick(null, 1, 1);

        assertTrue(popup.mIsConfirm);
        assertEquals(1, popup.mSelectPosition);
        assertFalse(popup.isShowing());
    }

    @Test
    public void closingKeepsTheFormerChoice() {
        CustomPopup popup = shown(1);

        popup.mPopupCancelBtn.performClick();

        assertFalse(popup.mIsConfirm);
        assertEquals(1, popup.mSelectPosition);
        assertFalse(popup.isShowing());
    }
}
