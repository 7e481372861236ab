package com.selrilia.sswf.smail.fragment.MainTab;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.smail.Util.Listener.OnFragmentResultListener;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;
import com.selrilia.sswf.smail.openapi.CardOpenAPI;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONObject;

/**
 * Card message of the message box (written from MsgBoxCardFragment and MsgBoxAllFragment, like
 * MsgBoxLifeDetailFragment): asks CardOpenAPI for the message's detail, shows its page and hands the message id back
 * to the list, which marks it read.
 */
public class MsgBoxCardDetailFragment extends SmailBaseFragment implements Topbar.OnTopClickListener, CXTransaction.ResultOnUiThreadListener {

	private View mView;
	private WebView mWebView;
	private CardOpenAPI mOpenApi;
	private FragmentActivity mParent_Activity;
	private String mMessageId = "";
	private OnFragmentResultListener mListener;
	private OnFragmentResultListener mResultListener;

	public MsgBoxCardDetailFragment() {}

	public MsgBoxCardDetailFragment(String messageId, OnFragmentResultListener listener, OnFragmentResultListener resultListener) {
		mMessageId = messageId;
		mListener = listener;
		mResultListener = resultListener;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mParent_Activity = (FragmentActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (((SmailBaseFragmentActivity) getActivity()).getIsNeedRequestPermissionCheck()) return null;

		mView = inflater.inflate(R.layout.smail_msg_detail_fragment, null);
		Topbar titleBar = new Topbar(mView);
		titleBar.setTitle(R.string.tong_label_message);
		titleBar.setInitOneShotBoth(mParent_Activity, getString(R.string.tong_label_message));
		((TotalMainActivity) mParent_Activity).setBackPressListener(new TotalMainActivity.onBackPressListener() {
			@Override
			public void onBackPress() {
				if (mListener != null) mListener.onResult(false);
			}
		});
		mWebView = (WebView) mView.findViewById(R.id.WebView);

		mOpenApi = new CardOpenAPI("", this);
		JSONObject body = new JSONObject();
		try {
			body.put("", mMessageId);
		} catch (Exception e) {
		}
		mOpenApi.requestReceiveListDetail(body);
		return mView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		((TotalMainActivity) mParent_Activity).clearBackPressListener();
		mListener = null;
	}

	@Override
	public void onTransactionFinishedOnUiThread(CXTransaction transaction) {
		DataSet vo = mOpenApi.getParsingData(transaction);
		String html = vo == null ? null : vo.findString("");
		if (html != null) mWebView.loadDataWithBaseURL(null, html.trim(), "text/html", "UTF-8", null);
		if (mResultListener != null) mResultListener.onResult(mMessageId);
	}

	@Override
	public void onTransactionCanceledOnUiThread(CXTransaction transaction) {
	}

	@Override
	public void onTransactionFailedOnUiThread(CXTransaction transaction, CXTransactionException e) {
		mOpenApi.showErrorAlert(getActivity(), transaction, e);
	}

	@Override
	public void onLeftClick() {
		if (mListener != null) mListener.onResult(true);
	}

	@Override
	public void onRightClick() {
	}
}
