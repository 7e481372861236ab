package com.selrilia.sswf.smail.fragment.MainTab.trans;

import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.smail.fragment.MainTab.trans.adapter.TransPointListAdapter;
import com.selrilia.sswf.smail.openapi.CardOpenAPI;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Point statement tab of TabStmtBoxFragment: the list that CardOpenAPI.requestPointList answers, with the calculator sum that
 * TransPointListAdapter shows.
 */
public class TransPointFragment extends TransStmtFragment<CardOpenAPI, TransPointListAdapter> {

	public TransPointFragment() {}

	@Override
	protected CardOpenAPI createOpenAPI() {
		return new CardOpenAPI("", this);
	}

	@Override
	protected void requestList() {
		mOpenAPI.requestPointList(new JSONObject());
	}

	@Override
	protected TransPointListAdapter createAdapter(ArrayList<DataSet> rows) {
		return new TransPointListAdapter(getContext(), rows, this);
	}
}
