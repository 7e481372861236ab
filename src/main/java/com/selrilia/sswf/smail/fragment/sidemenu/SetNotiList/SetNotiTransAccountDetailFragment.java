package com.selrilia.sswf.smail.fragment.sidemenu.SetNotiList;

import com.selrilia.sswf.smail.Util.Listener.OnFragmentResultListener;

import org.json.JSONArray;

/**
 * Notification setting of a deposit/withdrawal account, register or change (SetNotiTransFragment and
 * SetNotiTransAccountFragment open it as they open SetNotiSavingAccountDetailFragment for a saving account, with the
 * same arguments). That sibling's screen is the one that its own comment names for these accounts
 * ("입출금 통장 보내기 설정 > 등록/수정"), so this class is that screen.
 */
public class SetNotiTransAccountDetailFragment extends SetNotiSavingAccountDetailFragment {

	public SetNotiTransAccountDetailFragment() {
	}

	public SetNotiTransAccountDetailFragment(boolean isRegister, JSONArray item, OnFragmentResultListener resultListener) {
		super(isRegister, item, resultListener);
	}
}
