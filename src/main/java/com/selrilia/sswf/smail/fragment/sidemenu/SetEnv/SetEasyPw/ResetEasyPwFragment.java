package com.selrilia.sswf.smail.fragment.sidemenu.SetEnv.SetEasyPw;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrilia.smartcaremgr.R;

/**
 * Changes an easy password that is already set (EnvListFragment and SetSecurityFragment open it when a PIN exists):
 * the current PIN is asked first (its check and the request's names are the server's, hidden here).
 */
public class ResetEasyPwFragment extends SetEasyPwFragment {

	public ResetEasyPwFragment() {
		super(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		view.findViewById(R.id.easy_pw_current).setVisibility(View.VISIBLE);
		return view;
	}

	@Override
	public void onClick(View v) {
		if (text(R.id.easy_pw_current).length() != PIN_LENGTH) {
			showMessage(R.string.easy_pw_length);
			return;
		}
		super.onClick(v);
	}
}
