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
 * One registered investment account of SetNotiTransFragment's list (its row's setting button): shows the account
 * and saves its notification setting again through SHI-ALAM-010, as RegNotiTransInvestActivity sends it; then
 * returns to the list. The value of the setting is a hidden string.
 */
public class SetNotiTransInvestDetailFragment extends SmailBaseFragment implements CXTransaction.ResultOnUiThreadListener {

	private boolean mIsRegisterMode;
	private ArrayList<DataSet> mAccounts;
	private OnFragmentResultListener mResultListener;
	private InvestOpenAPI mInvestOpenAPI;

	public SetNotiTransInvestDetailFragment() {
	}

	public SetNotiTransInvestDetailFragment(boolean isRegister, ArrayList<DataSet> accounts, OnFragmentResultListener resultListener) {
		mIsRegisterMode = isRegister;
		mAccounts = accounts;
		mResultListener = resultListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.set_noti_invest, null);
		if (mAccounts == null) mAccounts = new ArrayList<>();
		((ListView) view.findViewById(R.id.noti_invest_list)).setAdapter(new BaseListAdapter(getContext(), mAccounts));
		mInvestOpenAPI = new InvestOpenAPI("", this);
		view.findViewById(R.id.noti_invest_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				JSONArray list = new JSONArray();
				for (DataSet account : mAccounts) {
					JSONObject json = new JSONObject();
					try {
						json.put("", account.getString(""));
					} catch (Exception e) {
					}
					list.put(json);
				}
				mInvestOpenAPI.requestALAM010(list);
			}
		});
		return view;
	}

	@Override
	public void onTransactionFinishedOnUiThread(CXTransaction transaction) {
		if (mIsRegisterMode && mResultListener != null) mResultListener.onResult(mAccounts);
		if (getActivity() != null) getActivity().getSupportFragmentManager().popBackStack();
	}

	@Override
	public void onTransactionCanceledOnUiThread(CXTransaction transaction) {
	}

	@Override
	public void onTransactionFailedOnUiThread(CXTransaction transaction, CXTransactionException e) {
		mInvestOpenAPI.showErrorAlert(getActivity(), transaction, e);
	}
}
