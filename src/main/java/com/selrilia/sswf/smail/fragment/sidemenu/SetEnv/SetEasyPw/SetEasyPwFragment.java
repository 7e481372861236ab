package com.selrilia.sswf.smail.fragment.sidemenu.SetEnv.SetEasyPw;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.net.DataRequest;
import com.selrilia.sswf.smail.net.DataRequestListener;

import org.json.JSONObject;

/**
 * Easy password (the 6-digit PIN of LoginPinActivity) of the side menu's settings, written from its callers:
 * EnvListFragment opens it in a new window (true), the login and security settings when no easy password is set
 * (false). The PIN is entered twice and sent to the server; both ways return to the screen that opened it.
 */
public class SetEasyPwFragment extends SmailBaseFragment implements View.OnClickListener, DataRequestListener {

	/** LoginPinActivity accepts a PIN of this length */
	public static final int PIN_LENGTH = 6;

	protected View mView;
	private boolean mIsNewWindow;

	public SetEasyPwFragment() {
	}

	public SetEasyPwFragment(boolean isNewWindow) {
		mIsNewWindow = isNewWindow;
	}

	/** @return 0 when the PIN may be saved, else the message that says why not */
	public static int checkPin(String pin, String confirm) {
		if (pin.length() != PIN_LENGTH) return R.string.easy_pw_length;
		if (!pin.equals(confirm)) return R.string.easy_pw_mismatch;
		return 0;
	}

	/** Sends the PIN the way LoginPinActivity sends its login (header and data); the service's names are hidden. */
	public static void requestSavePin(String pin, DataRequestListener listener) {
		try {
			JSONObject data = new JSONObject();
			data.put("", pin);
			JSONObject send = new JSONObject();
			send.put("", new JSONObject());
			send.put("", data);
			DataRequest request = new DataRequest();
			request.setRequestListener(listener);
			request.requestJson(SmailConst.getNEXTURL(), send);
		} catch (Exception e) {
			listener.onFailDataService(new JSONObject());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.set_easy_pw, null);
		mView.findViewById(R.id.easy_pw_ok).setOnClickListener(this);
		return mView;
	}

	protected String text(int id) {
		return ((EditText) mView.findViewById(id)).getText().toString();
	}

	protected void showMessage(int resId) {
		((TextView) mView.findViewById(R.id.easy_pw_message)).setText(resId);
	}

	@Override
	public void onClick(View v) {
		int check = checkPin(text(R.id.easy_pw_input), text(R.id.easy_pw_confirm));
		if (check != 0) {
			showMessage(check);
			return;
		}
		requestSavePin(text(R.id.easy_pw_input), this);
	}

	@Override
	public void onSuccessDataService(JSONObject json) {
		showMessage(R.string.easy_pw_saved);
		if (getActivity() != null) getActivity().getSupportFragmentManager().popBackStack();
	}

	@Override
	public void onFailDataService(JSONObject json) {
		alert.showCustomAlert(getString(R.string.popup_title_info), json.optString(""));
	}
}
