package com.selrilia.sswf.smail.activity.stmtreport;

import static org.junit.Assert.assertEquals;

import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.smail.SmailStartTest;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The category lists are sorted by their amount, an empty or missing one counting as 0. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmailStartTest.StartInTest.class)
public class ReportBankActivityTest {

    @Test
    public void aCategoryWithoutTheSortedAmountSortsAsZero() {
        ReportBankActivity activity = Robolectric.buildActivity(ReportBankActivity.class).get();
        DataSet depositOnly = new DataSet("category");
        depositOnly.setData("deposit", "300");
        depositOnly.setData("withdraw", "");
        DataSet withdrawal = new DataSet("category");
        withdrawal.setData("withdraw", "5000");
        ArrayList<DataSet> categories = new ArrayList<>();
        categories.add(depositOnly);
        categories.add(withdrawal);

        activity.new CategoryListAdapter(activity, categories, 5000, "withdraw");

        assertEquals("5000", categories.get(0).findString("withdraw"));
    }
}
