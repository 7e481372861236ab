package com.selrilia.sswf.smail.fragment.sidemenu.SetNotiList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.base.BaseListAdapter;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.smail.Util.Listener.OnFragmentResultListener;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.openapi.InvestOpenAPI;

import java.util.ArrayList;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registers the investment accounts for notifications from the side menu (SetNotiTransFragment's "register"), as
 * RegNotiTransInvestActivity does on the join: the accounts that InvestOpenAPI lists are registered together
 * (SHI-ALAM-010) and handed back to SetNotiTransFragment, which shows them.
 */
public class SetNotiTransInvestFragment extends SmailBaseFragment implements CXTransaction.ResultOnUiThreadListener {

	private OnFragmentResultListener mResultListener;
	private InvestOpenAPI mInvestOpenAPI;
	private ArrayList<DataSet> mAccounts;
	private ListView mListView;
	private boolean mRegistering = false;

	public SetNotiTransInvestFragment() {
	}

	public SetNotiTransInvestFragment(OnFragmentResultListener resultListener) {
		mResultListener = resultListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.set_noti_invest, null);
		mListView = (ListView) view.findViewById(R.id.noti_invest_list);
		view.findViewById(R.id.noti_invest_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mAccounts == null || mAccounts.isEmpty()) return;
				JSONArray list = new JSONArray();
				for (DataSet account : mAccounts) {
					JSONObject json = new JSONObject();
					try {
						json.put("", account.getString(""));
					} catch (Exception e) {
					}
					list.put(json);
				}
				mRegistering = true;
				mInvestOpenAPI.requestALAM010(list);
			}
		});
		mInvestOpenAPI = new InvestOpenAPI("", this);
		mInvestOpenAPI.requestAccountList(new JSONObject());
		return view;
	}

	@Override
	public void onTransactionFinishedOnUiThread(CXTransaction transaction) {
		if (mRegistering) {
			if (mResultListener != null) mResultListener.onResult(mAccounts);
			if (getActivity() != null) getActivity().getSupportFragmentManager().popBackStack();
			return;
		}
		DataSet item = mInvestOpenAPI.getParsingData(transaction);
		DataSet list = item == null ? null : item.findData("");
		mAccounts = list == null ? new ArrayList<DataSet>() : list.getSubList();
		mListView.setAdapter(new BaseListAdapter(getContext(), mAccounts));
	}

	@Override
	public void onTransactionCanceledOnUiThread(CXTransaction transaction) {
		mRegistering = false;
	}

	@Override
	public void onTransactionFailedOnUiThread(CXTransaction transaction, CXTransactionException e) {
		mRegistering = false;
		mInvestOpenAPI.showErrorAlert(getActivity(), transaction, e);
	}
}
