package com.selrilia.sswf.smail.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.base.BaseListAdapter;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.smail.common.SmailBaseActivity;

/**
 * Life insurance report (written from TransLifeFragment, which opens it with the report answer of
 * LifeOpenAPI.requestReportList as its DataSet extra): the answer's rows, each bound by the framework's DataBinder.
 */
public class ReportLifeActivity extends SmailBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_list);
        DataSet vo = (DataSet) getIntent().getSerializableExtra("");
        boolean empty = vo == null || vo.isEmptySubList();
        findViewById(R.id.Linear_Nodata).setVisibility(empty ? View.VISIBLE : View.GONE);
        if (!empty) ((ListView) findViewById(R.id.list_report)).setAdapter(new BaseListAdapter(this, vo.getSubList()));
    }
}
