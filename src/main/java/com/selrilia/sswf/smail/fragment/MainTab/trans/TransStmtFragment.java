package com.selrilia.sswf.smail.fragment.MainTab.trans;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.core.base.BaseListAdapter;
import com.selrilia.sswf.smail.openapi.OpenAPIBase;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.util.ArrayList;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

/**
 * The card, investment and point statement tabs of TabStmtBoxFragment (written from their callers, like
 * TransLifeFragment): the list that the tab's open API answers, with the calculator sum that its adapter shows.
 */
public abstract class TransStmtFragment<O extends OpenAPIBase, A extends BaseListAdapter & TransStmtFragment.StmtAdapter>
		extends SmailBaseFragment implements CXTransaction.ResultOnUiThreadListener {

	/** What the tab's list adapter does for the tab. */
	public interface StmtAdapter {
		void clear();
		void addList(ArrayList<DataSet> rows);
		void setCalculatorShow(boolean show);
	}

	public View mView;
	private PinnedSectionListView mListView;
	private SwipeRefreshLayout mSwipeLayout;
	private A mAdapter;
	protected O mOpenAPI;
	private boolean mInitialized = false;

	protected abstract O createOpenAPI();

	protected abstract void requestList();

	protected abstract A createAdapter(ArrayList<DataSet> rows);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (((SmailBaseFragmentActivity) getActivity()).getIsNeedRequestPermissionCheck()) return null;

		mView = inflater.inflate(R.layout.fragment_trans_list, null, false);
		mListView = mView.findViewById(R.id.list_trans);
		mListView.setShadowVisible(false);
		mSwipeLayout = mView.findViewById(R.id.layout_swipe);
		mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				closeCalculator();
				if (mAdapter != null) mAdapter.clear();
				requestStmtList();
				mSwipeLayout.setRefreshing(false);
			}
		});
		mView.findViewById(R.id.btn_cal_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeCalculator();
			}
		});
		mOpenAPI = createOpenAPI();
		return mView;
	}

	@Override
	public void onPageSelected() {
		super.onPageSelected();
		if (!mInitialized) {
			mInitialized = true;
			requestStmtList();
		}
	}

	public void requestStmtList() {
		if (getActivity() != null) ((SmailBaseFragmentActivity) getActivity()).showLoadingBar();
		requestList();
	}

	public void closeCalculator() {
		if (mView == null) return;
		mView.findViewById(R.id.layout_cal).setVisibility(View.GONE);
		if (mAdapter != null) mAdapter.setCalculatorShow(false);
	}

	public void showCalSum(long sum) {
		((TextView) mView.findViewById(R.id.text_cal_sum)).setText(StringUtil.moneyForm(sum));
	}

	@Override
	public void onTransactionFinishedOnUiThread(CXTransaction cxTransaction) {
		if (getActivity() != null) ((SmailBaseFragmentActivity) getActivity()).closeLoadingBar();
		DataSet vo = mOpenAPI.getParsingData(cxTransaction);
		DataSet list = vo == null ? null : vo.findData("");
		ArrayList<DataSet> rows = list == null ? null : list.getSubList();
		if (rows == null || rows.isEmpty()) {
			UtilMethod.setVisibility(mView.findViewById(R.id.no_trans_data), View.VISIBLE);
			UtilMethod.setVisibility(mListView, View.GONE);
			return;
		}
		UtilMethod.setVisibility(mView.findViewById(R.id.no_trans_data), View.GONE);
		UtilMethod.setVisibility(mListView, View.VISIBLE);
		if (mAdapter == null) {
			mAdapter = createAdapter(rows);
			mListView.setAdapter(mAdapter);
		} else {
			mAdapter.addList(rows);
		}
	}

	@Override
	public void onTransactionCanceledOnUiThread(CXTransaction cxTransaction) {
		if (getActivity() != null) ((SmailBaseFragmentActivity) getActivity()).closeLoadingBar();
	}

	@Override
	public void onTransactionFailedOnUiThread(CXTransaction cxTransaction, CXTransactionException e) {
		if (getActivity() != null) ((SmailBaseFragmentActivity) getActivity()).closeLoadingBar();
	}
}
