/*
 * Token implementation backed by GcmRegistrar: registration passes the context, force flag and
 * inherited listener to the registrar, the current id comes from the registrar singleton, and the
 * stored id is read from private SharedPreferences.
 */
package com.selrilia.sswf.smail.Gcm;

import android.content.Context;
import android.content.SharedPreferences;

import com.support.GcmRegistrar;
import com.selrilia.sswf.smail.Util.CheckLogic;
import com.selrilia.sswf.smail.Util.UtilDate;

public class TokenGCMOldVersion extends Token {


	
	public TokenGCMOldVersion(String senderId){
		super(senderId);
	}

	@Override
	public void register(boolean isForceChange) {
		GcmRegistrar.register(getContext(), isForceChange, mListener);
	}


	@Override
	public String getRegistrationIdFromPref(Context context) {
		final SharedPreferences prefs = context.getSharedPreferences(
				UtilDate.decodeDateText(""), Context.MODE_PRIVATE);
		// A missing key yields an empty string, which checkPushToken treats as no token.
		String registrationId = prefs.getString(CheckLogic.decodeCheckLogicText(""), "");
		return registrationId;
	}

	@Override
	public String getRegistrationId(Context context) {
		GcmRegistrar registrar = GcmRegistrar.getInstance();
		return registrar.getToken();
	}
}
