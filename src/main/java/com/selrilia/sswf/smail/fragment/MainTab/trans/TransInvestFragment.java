package com.selrilia.sswf.smail.fragment.MainTab.trans;

import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.smail.fragment.MainTab.trans.adapter.TransInvestListAdapter;
import com.selrilia.sswf.smail.openapi.InvestOpenAPI;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Investment statement tab of TabStmtBoxFragment: the list that InvestOpenAPI.requestTransList answers, with the calculator sum that
 * TransInvestListAdapter shows.
 */
public class TransInvestFragment extends TransStmtFragment<InvestOpenAPI, TransInvestListAdapter> {

	public TransInvestFragment() {}

	@Override
	protected InvestOpenAPI createOpenAPI() {
		return new InvestOpenAPI("", this);
	}

	@Override
	protected void requestList() {
		mOpenAPI.requestTransList(new JSONObject());
	}

	@Override
	protected TransInvestListAdapter createAdapter(ArrayList<DataSet> rows) {
		return new TransInvestListAdapter(getContext(), rows, this);
	}
}
