package com.selrilia.sswf.smail.fragment.MainTab;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailStartTest;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.openapi.CardOpenAPI;

import net.lanvador.network.CXTransaction;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The card message box's list, fed with list answers (the hidden keys and codes stand in as ""). */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmailStartTest.StartInTest.class)
public class MsgBoxCardFragmentTest {

    /** Answers each list request with the test's page and counts the requests. */
    private static class Api extends CardOpenAPI {
        DataSet page;
        int requests;

        Api(MsgBoxCardFragment card) { super(card); }

        @Override public void requestReceiveList(JSONObject data) { requests++; }
        @Override public String getCode(CXTransaction tx) { return ""; }
        @Override public boolean CardResultCode(CXTransaction tx) { return true; }
        @Override public DataSet getParsingData(CXTransaction tx) { return page; }
    }

    /** A list answer with one message for each time. */
    private static DataSet page(String... times) {
        DataSet list = new DataSet("");
        for (String time : times) {
            DataSet message = new DataSet("message");
            message.addData("", time);
            list.addData(message);
        }
        DataSet body = new DataSet("");
        body.addData(list);
        DataSet answer = new DataSet();
        answer.addData(body);
        return answer;
    }

    /** Lays the list out on a phone-sized screen, which tells its scroll listener what is in view. */
    private static void layout(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void anEmptyNextPageEndsThePaging() {
        ((SmailApplication) RuntimeEnvironment.getApplication()).setSpInfo(new JSONObject());
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        MsgBoxCardFragment card = new MsgBoxCardFragment();
        SmailBaseFragmentActivity host = Robolectric.buildActivity(SmailBaseFragmentActivity.class).create().start().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        Api api = new Api(card);
        ReflectionHelpers.setField(card, "mOpenApi", api);
        api.page = page("20240102103000", "20240101103000");
        card.onTransactionFinishedOnUiThread(null);
        ListView list = card.getView().findViewById(R.id.salimi_msgbox_card_list);
        ReflectionHelpers.<AbsListView.OnScrollListener>getField(list, "mOnScrollListener")
                .onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);

        layout(list); // the list's end is in view: the next page is asked for, and it has no messages
        api.page = page();
        card.onTransactionFinishedOnUiThread(null);
        layout(list);

        assertEquals(1, api.requests);
    }
}
