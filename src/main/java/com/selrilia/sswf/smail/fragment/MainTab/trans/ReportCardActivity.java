package com.selrilia.sswf.smail.fragment.MainTab.trans;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.smail.common.SmailBaseActivity;
import com.selrilia.sswf.smail.fragment.MainTab.trans.adapter.ReportCardListAdapter;
import com.selrilia.sswf.smail.openapi.CardOpenAPI;

import java.util.ArrayList;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONObject;

/**
 * Card payment report (written from ReportCardListAdapter, its rows): the pay list that CardOpenAPI.requestPayList
 * answers; each row opens its own detail through the adapter.
 */
public class ReportCardActivity extends SmailBaseActivity implements CXTransaction.ResultOnUiThreadListener {

    private CardOpenAPI mCardOpenAPI;
    private ListView mListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_list);
        mListView = (ListView) findViewById(R.id.list_report);
        mCardOpenAPI = new CardOpenAPI("", this);
        showLoadingBar();
        mCardOpenAPI.requestPayList(new JSONObject());
    }

    @Override
    public void onTransactionFinishedOnUiThread(CXTransaction cxTransaction) {
        closeLoadingBar();
        DataSet vo = mCardOpenAPI.getParsingData(cxTransaction);
        DataSet list = vo == null ? null : vo.findData("");
        ArrayList<DataSet> rows = list == null ? null : list.getSubList();
        boolean empty = rows == null || rows.isEmpty();
        findViewById(R.id.Linear_Nodata).setVisibility(empty ? View.VISIBLE : View.GONE);
        if (!empty) mListView.setAdapter(new ReportCardListAdapter(this, rows, this));
    }

    @Override
    public void onTransactionCanceledOnUiThread(CXTransaction cxTransaction) {
        closeLoadingBar();
    }

    @Override
    public void onTransactionFailedOnUiThread(CXTransaction cxTransaction, CXTransactionException e) {
        closeLoadingBar();
        findViewById(R.id.Linear_Nodata).setVisibility(View.VISIBLE);
    }
}
