package com.selrilia.sswf.smail.openapi;

import com.package_.PushStore;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.common.login.LoginUtils;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers this device's push token with the shared platform for the logged-in user: at start (pushRegist) and
 * when the token changed (pushTokenChange).
 */
public class SPPushRegist {

	public interface OnPushRegistListener {
		public void onFinished();
	}

	public interface OnPushUpdateListener {
		public void onSuccess();

		public void onFail(RequestEvent event);
	}

	/** Service codes of the token registration and of its change. */
	public static final String CODE_PUSH_REGIST = "";
	public static final String CODE_PUSH_TOKEN_CHANGE = "";

	private final SmailApplication mApp;

	public SPPushRegist(SmailApplication app) {
		mApp = app;
	}

	/** Registers the token; the listener hears when the request ended, whatever its outcome. */
	public void pushRegist(final OnPushRegistListener listener) {
		send(CODE_PUSH_REGIST, new CXTransaction.ResultListener() {
			public void onTransactionFinished(CXTransaction transaction) {
				SmailApplication.mIsPushTokenChanged = false;
				listener.onFinished();
			}

			public void onTransactionFailed(CXTransaction transaction, CXTransactionException exception) {
				listener.onFinished();
			}

			public void onTransactionCanceled(CXTransaction transaction) {
				listener.onFinished();
			}
		});
	}

	/** Sends the new token after it changed. */
	public void pushTokenChange(final OnPushUpdateListener listener) {
		send(CODE_PUSH_TOKEN_CHANGE, new CXTransaction.ResultListener() {
			public void onTransactionFinished(CXTransaction transaction) {
				SmailApplication.mIsPushTokenChanged = false;
				listener.onSuccess();
			}

			public void onTransactionFailed(CXTransaction transaction, CXTransactionException exception) {
				RequestEvent event = new RequestEvent();
				event.setMessage(exception == null ? "" : exception.getMessage());
				listener.onFail(event);
			}

			public void onTransactionCanceled(CXTransaction transaction) {
				listener.onFail(new RequestEvent());
			}
		});
	}

	private void send(String code, CXTransaction.ResultListener listener) {
		SHSPAPITransaction tx = new SHSPAPITransaction(listener);
		tx.setCode(code);
		JSONObject body = new JSONObject();
		LoginUtils.addAndroidCommonParams(body, mApp);
		try {
			body.put("pushToken", PushStore.getInstance().getToken());
		} catch (JSONException e) {
			// a String value is always accepted
		}
		tx.put(body);
		tx.transmit();
	}
}
