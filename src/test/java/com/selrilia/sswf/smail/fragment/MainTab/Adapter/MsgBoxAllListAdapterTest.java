package com.selrilia.sswf.smail.fragment.MainTab.Adapter;

import static org.junit.Assert.assertEquals;

import com.selrilia.sswf.smail.SmailStartTest;
import com.selrilia.sswf.smail.fragment.MainTab.MsgBoxAllFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmailStartTest.StartInTest.class)
public class MsgBoxAllListAdapterTest {

    /** The combined message box keeps the bank messages when the card messages are added after them. */
    @Test
    public void cardMessagesAreAddedToTheBankMessages() {
        MsgBoxAllListAdapter adapter = new MsgBoxAllListAdapter(RuntimeEnvironment.getApplication());

        adapter.addList(MsgBoxAllFragment.BANK, new JSONArray().put(new JSONObject()));
        adapter.addList(MsgBoxAllFragment.CARD, new JSONArray().put(new JSONObject()));

        assertEquals(2, adapter.getCount());
    }
}
