package com.selrilia.sswf.smail.activity.Popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.smail.SmailStartTest;
import com.selrilia.sswf.smail.activity.preview.adapter.PreviewCardListAdapter;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A list row's share button opens the share popup, a screen of the program's manifest. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmailStartTest.StartInTest.class)
public class SharePopupActivityTest {

    @Test
    public void cardRowsShareButtonOpensTheSharePopup() {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<DataSet> rows = new ArrayList<DataSet>(Collections.singletonList(new DataSet()));
        new PreviewCardListAdapter(list, rows, null).getView(0, null, null)
                .findViewById(R.id.btn_quick_share).performClick();

        Intent share = shadowOf(list).getNextStartedActivity();
        assertNotNull(list.getPackageManager().resolveActivity(share, 0));
        SharePopupActivity popup = Robolectric.buildActivity(SharePopupActivity.class, share).setup().get();

        popup.findViewById(R.id.share_popup_send).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(popup).getNextStartedActivity().getAction());
    }
}
