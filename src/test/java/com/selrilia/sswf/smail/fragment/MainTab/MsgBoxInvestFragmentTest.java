package com.selrilia.sswf.smail.fragment.MainTab;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailStartTest;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.openapi.InvestOpenAPI;

import net.lanvador.network.CXTransaction;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The investment message box's lists, fed with list answers (the hidden keys and codes stand in as ""). */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmailStartTest.StartInTest.class)
public class MsgBoxInvestFragmentTest {

    /** Sends nothing and answers each list request with the test's page. */
    private static class Api extends InvestOpenAPI {
        DataSet page;

        Api(MsgBoxInvestFragment invest) { super(invest); }

        @Override public void requestALAM006(JSONObject data) { }
        @Override public void requestALAM007(JSONObject data) { }
        @Override public String getCode(CXTransaction tx) { return ""; }
        @Override public DataSet getParsingData(CXTransaction tx) { return page; }
    }

    /** A list answer with one message for each title and no next page. */
    private static DataSet page(String... titles) {
        DataSet list = new DataSet("");
        for (String title : titles) {
            DataSet message = new DataSet("message");
            message.addData("", title);
            list.addData(message);
        }
        DataSet body = new DataSet("", "");
        body.addData(list);
        DataSet answer = new DataSet();
        answer.addData(body);
        return answer;
    }

    @Test
    public void aListAskedForAgainAfterAnEmptyOneIsShown() {
        ((SmailApplication) RuntimeEnvironment.getApplication()).setSpInfo(new JSONObject());
        MsgBoxInvestFragment invest = MsgBoxInvestFragment.newInstance(null);
        SmailBaseFragmentActivity host = Robolectric.buildActivity(SmailBaseFragmentActivity.class).create().start().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, invest).commitNow();
        Api api = new Api(invest);
        ReflectionHelpers.setField(invest, "mOpenAPI", api);

        invest.onPageSelected();
        api.page = page();
        invest.onTransactionFinishedOnUiThread(null);
        invest.onPageSelected(); // the list is empty: it is asked for again, and now has messages
        api.page = page("first", "second");
        invest.onTransactionFinishedOnUiThread(null);

        assertEquals(View.VISIBLE, invest.getView().findViewById(R.id.salimi_msgbox_pro_fina_list).getVisibility());
    }
}
