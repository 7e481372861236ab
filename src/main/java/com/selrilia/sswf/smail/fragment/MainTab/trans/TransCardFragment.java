package com.selrilia.sswf.smail.fragment.MainTab.trans;

import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.smail.fragment.MainTab.trans.adapter.TransCardListAdapter;
import com.selrilia.sswf.smail.openapi.CardOpenAPI;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Card statement tab of TabStmtBoxFragment: the list that CardOpenAPI.requestTransList answers, with the calculator sum that
 * TransCardListAdapter shows.
 */
public class TransCardFragment extends TransStmtFragment<CardOpenAPI, TransCardListAdapter> {

	public TransCardFragment() {}

	@Override
	protected CardOpenAPI createOpenAPI() {
		return new CardOpenAPI("", this);
	}

	@Override
	protected void requestList() {
		mOpenAPI.requestTransList(new JSONObject());
	}

	@Override
	protected TransCardListAdapter createAdapter(ArrayList<DataSet> rows) {
		return new TransCardListAdapter(getContext(), rows, this);
	}
}
