/*
 * Holds the per-target API sessions, their route tables and dummy data, and runs the token and
 * authorization requests that cover all of them. A lazily created shared instance keeps a map of
 * sessions under names such as BANK or CARD, and a route name chooses its session by its first
 * dot-separated segment. load fills one route table per session, from assets or by download, and
 * reports through a one-shot ResultListener once every session has a table and dummy data exist.
 * refreshSAML sends a blocking request through the _privateTarget session and keeps the returned
 * token. updateAuth sends one AUTH transaction per session and calls an AuthListener when none is
 * still pending.
 */
package com.selrilia.shared_platform.core.network;

import android.content.Context;
import android.text.TextUtils;

import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.SHSPActivator;
import com.selrilia.shared_platform.core.SHSPConstants;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.shared_platform.core.action.SHSPActionAuth;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.utils.SHSPCommonUtil;
import com.selrilia.shared_platform.utils.SHSPProfiler;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import net.lanvador.network.CXDownloader;
import net.lanvador.network.CXSession;
import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONObject;

/**
 * Implementing CXDownloader.ResultListener lets each route-table or dummy download report back
 * here, identified by its downloader tag.
 */
public class SHSPAPISessionContainer implements CXDownloader.ResultListener
{
	private static volatile SHSPAPISessionContainer __instance;

	public static final String KEY_INSURANCE = "INSURANCE";
	public static final String KEY_INVESTMENT = "INVESTMENT";
	public static final String KEY_BANK = "BANK";
	public static final String KEY_CARD = "CARD";
	public static final String KEY_FAN = "FAN";
	public static final String KEY_INVEST = "INVEST";
	public static final String KEY_LIFE = "LIFE";
	/**
	 * Elapsed time of the last refreshSAML, as text read from the profiler; it stays empty until a
	 * refresh reaches that point.
	 */
	public String intervalSAML = "";
	/**
	 * Static, so it keeps its value after resetAllClear drops the instance; it decides whether
	 * load reads bundled assets or downloads.
	 */
	private static boolean __fileFromAsset = false;

	public HashMap<String, String> intervalAccessToken = new HashMap<>();
	/**
	 * Holds one entry per session key: an AuthStatus while pending or once resolved, or the
	 * CXTransactionException that a failed AUTH returned.
	 */
	private HashMap<String, Object> _authResult = new HashMap<>();

	public void setFileFromAsset(boolean fileFromAsset) {
		__fileFromAsset = fileFromAsset;
	}

	public static SHSPAPISessionContainer instance()
	{
		if (__instance == null) {
			synchronized (SHSPAPISessionContainer.class) {
				if (__instance == null) {
					__instance = new SHSPAPISessionContainer();
				}
			}
		}
		return __instance;
	}

	private HashMap<String, SHSPAPISession> _sessions = new HashMap<String, SHSPAPISession>();

	public HashMap<String, SHSPAPISession> getSessions() {
		return _sessions;
	}

	public void putSession(String session_key, SHSPAPISession session) {
		_sessions.put(session_key, session);
	}

	public void removeAllSessions(){
		_sessions.clear();
	}

	/**
	 * Only the first segment chooses the session, and INVEST and LIFE are aliases; for example
	 * "LIFE.contract" resolves to the INSURANCE session. Returns null when no session is stored
	 * under the key.
	 */
	public SHSPAPISession session(String routeName) throws Exception
	{
		String session[] = routeName.split("\\.");
		if (SHSPAPISessionContainer.KEY_INVEST.equals(session[0])) {
			session[0] = SHSPAPISessionContainer.KEY_INVESTMENT;
		}
		if (KEY_LIFE.equals(session[0])) {
			session[0] = SHSPAPISessionContainer.KEY_INSURANCE;
		}
		
		return _sessions.get(session[0]);
	}

	public void setEventListener(CXSession.CXSessionEventListener listener)
	{
		for (String key : _sessions.keySet()) {
			SHSPAPISession value = _sessions.get(key);
			value.setEventListener(listener);
		}
	}
	/**
	 * Returns the listener of whichever session comes first in HashMap order, which is
	 * unspecified, or null when there are no sessions.
	 */
	public CXSession.CXSessionEventListener eventListener()
	{
		for (String key : _sessions.keySet()) {
			SHSPAPISession value = _sessions.get(key);
			return value.eventListener();
		}
		return null;
	}

	public void reset()
	{
		_SAMLToken = "";

		for (String key : _sessions.keySet()) {
			SHSPAPISession value = _sessions.get(key);
			value.reset();
		}
	}

	/**
	 * Session key used for the SAML and revoke requests; BANK unless setPrivateTarget changes it.
	 */
	private String _privateTarget = SHSPAPISessionContainer.KEY_BANK;
	public void setPrivateTarget(String str) {
		this._privateTarget = str;
	}

	public void resetAllClear()
	{
		_SAMLToken = "";

		for (String key : _sessions.keySet()) {
			SHSPAPISession value = _sessions.get(key);
			value.reset();
		}

		// The next instance() call then builds a new container with no sessions, route tables or
		// dummy data. Callers that still hold this object keep using the old one.
		__instance = null;
	}

	private String _SAMLToken = "";
	public String SAMLToken()
	{
		return _SAMLToken;
	}

	public void initSAMLToken(){
		_SAMLToken = "";
	}

	/**
	 * Sends one request through transmitSynchronous and stores dataBody.samlToken. If the token is
	 * empty, the failure is reported to the activator and a CXTransactionException is thrown.
	 */
	public void refreshSAML() throws Exception
	{
		SHSPLog.d("DKLog", "[] refreshSAML: ");

		SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").set("createSAMLToken");
		SHSPAPITransaction transaction = new SHSPAPITransaction();
		String env = SHSharedPlatform.instance().stringProperty("environment");

			// Only the BANK target varies the path by environment. TEST inserts "/ntst", PRODUCT
			// and DEVELOP use the plain path, and an empty environment counts as DEVELOP. Any
			// other environment value leaves the target unset.
			if(_privateTarget.equals(KEY_BANK)) {
				if (TextUtils.isEmpty(env)) {
					env = "DEVELOP";

				}

				switch (env) {
					case "PRODUCT":
						transaction.setTarget(session(_privateTarget).target() + "/oauth/createSAMLTokenMain");
						break;
					case "DEVELOP":
						transaction.setTarget(session(_privateTarget).target() + "/oauth/createSAMLTokenMain");
						break;
					case "TEST":
						transaction.setTarget(session(_privateTarget).target() + "/ntst/oauth/createSAMLTokenMain");
						break;
				}
			}else {
				transaction.setTarget(session(_privateTarget).target() + "/oauth/createSAMLTokenMain");
			}

		transaction.setTargetName(_privateTarget);

		transaction.setCode("SAML token request");
		transaction.putForHTTPHeader("Content-Type", "application/json;charset=" + session(_privateTarget).targetCharset());
		// The property is read as whole seconds and must hold an Integer for this cast; for
		// example 30 gives a timeout of 30000.
		transaction.setTimeout((int)SHSharedPlatform.instance().objectProperty("samlTokenTimeout") * 1000);

		// When the auth action returns data, its httpHeader, dataHeader and dataBody sections are
		// copied into the request. Otherwise a fixed body is built from fields stored for the
		// logged-in user.
		JSONObject authorizedData = new SHSPActionAuth().onAuthorized();
		if(authorizedData != null) {
			try {
				JSONObject httpHeader = authorizedData.optJSONObject("httpHeader");
				JSONObject dataHeader = authorizedData.optJSONObject("dataHeader");
				JSONObject dataBody = authorizedData.optJSONObject("dataBody");
				if (httpHeader != null) {
					Iterator<String> keys = httpHeader.keys();
					while (keys.hasNext()) {
						String key = keys.next();
						try {
							// A header that fails here is logged, and the remaining headers are
							// still copied.
							transaction.putForHTTPHeader(key, httpHeader.getString(key));
						} catch (Exception e) {
							SHSPLog.trace(e);
						}
					}
				}

				if (dataHeader != null) {
					transaction.putForHeader(dataHeader);
				}

				if (dataBody != null) {
					transaction.put(dataBody);
				}
			} catch (Exception e){
				SHSPLog.trace(e);
			}
		}else {
			transaction.put("serviceCode","E4499");
			transaction.put("조회구분","01");
			transaction.put("써니CID", SHSPUser.instance().getString("CI"));
			transaction.put("세션ID", SHSPUser.instance().getString("KEYOWRD"));
			transaction.put("생성일자", SHSPUser.instance().getString("로그인_일자"));
			transaction.put("거래번호", SHSPUser.instance().getString("로그인_저널번호"));
		}

		HashMap userInfo = new HashMap();
		userInfo.put("TARGET", _privateTarget);


		// This log object is reported as SAML_REQUEST before sending. It is then extended with
		// timing, transaction id and outcome, and reported again as SAML_RESPONSE.
		JSONObject samlLog = new JSONObject();
		samlLog.put("MENU", SHSPNavigator.instance().getCurrentMenuId());
		samlLog.put("CODE", "SAML");
		SHSPActivator.instance().request(SHSPActivator.Action.SAML_REQUEST, samlLog);

		session(_privateTarget).transmitSynchronous(transaction);
		// A response without dataBody makes this chained call throw before any SAML_RESPONSE is
		// reported. A missing samlToken gives "" and leads to the failure branch.
		_SAMLToken = transaction.response().optJSONObject("dataBody").optString("samlToken");

		SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").end("createSAMLToken");
		// Written through instance(), which is this object unless resetAllClear ran in the
		// meantime.
		instance().intervalSAML = String.valueOf(SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").getResultTiem("createSAMLToken"));
		samlLog.put("INTERVAL", instance().intervalSAML);
		samlLog.put("ID", transaction.identifier());

		if(_SAMLToken != null && _SAMLToken.length() > 0){
			samlLog.put("SUCCESS", true);
			SHSPActivator.instance().request(SHSPActivator.Action.SAML_RESPONSE, samlLog);
		}else {
			String resultMsg = transaction.response().optJSONObject("dataHeader").optString("resultMessage");
			String resultCode = transaction.response().optJSONObject("dataHeader").optString("resultCode");
			samlLog.put("SUCCESS", false);
			samlLog.put("MESSAGE", resultMsg+" ("+resultCode+")");
			SHSPActivator.instance().request(SHSPActivator.Action.SAML_RESPONSE, samlLog);
			throw new CXTransactionException("REQUEST_FAILED", resultMsg+" ("+resultCode+") (_SAMLToken is null)");
		}
	}

	/**
	 * Resets and refreshes only sessions that both allow auth updates and report a customer. An
	 * exception from one session ends the loop, so later sessions are not refreshed.
	 */
	public void autoRenewToken() throws Exception
	{
		for (String key : _sessions.keySet()) {
			SHSPAPISession value = _sessions.get(key);
			if (!value.getUpdateAuthEnabled()) {
				continue;
			}
			if (!value.isCustomer()) {
				continue;
			}
			value.reset();
			value.refreshAccessToken();
		}
	}

	public interface AuthListener
	{
		public void onSessionContainerAuthFinished(SHSPAPISessionContainer obj);
		public void onSessionContainerAuthFailed(SHSPAPISessionContainer obj, Exception e);
	}
	private enum AuthStatus 
	{
		REQUEST, CUSTOMER, NON_CUSTOMER
	}

	public void updateAuth(AuthListener listener)
	{
		updateAuth(listener, true);
	}

	/**
	 * Every key is marked REQUEST before any transaction starts, so an early call to resultAuth
	 * cannot see a partly filled map and finish too soon.
	 */
	public void updateAuth(final AuthListener listener, boolean indicatorEnabled)
	{
		_authResult = new HashMap<>();
		
		Set<String> keys = _sessions.keySet();
		
		for (String key : keys) {
			_authResult.put(key, AuthStatus.REQUEST);
		}
		
		for (String key : keys) {
			final SHSPAPISession _session = _sessions.get(key);
			// Sessions that do not take auth updates resolve at once as NON_CUSTOMER, without a
			// request.
			if (!_session.getUpdateAuthEnabled()) {
				_authResult.put(key, AuthStatus.NON_CUSTOMER);
				_session.setStatusUpdated(true);
				resultAuth(listener);
			} else {
				SHSPAPITransaction transaction = new SHSPAPITransaction(new CXTransaction.ResultListener() {
					@Override
					public void onTransactionFinished(CXTransaction obj) {
						String key = (String)((SHSPAPITransaction)obj).userInfo("KEY");
						_authResult.put(key, AuthStatus.CUSTOMER);
						resultAuth(listener);
					}
					@Override
					public void onTransactionFailed(CXTransaction obj, CXTransactionException e) {
						String key = (String)((SHSPAPITransaction)obj).userInfo("KEY");
						// Exception code "90" counts as a non-customer result. Any other failure
						// stores the exception itself for resultAuth to inspect.
						if (e.exception.equals("90")) {
							_authResult.put(key, AuthStatus.NON_CUSTOMER);
						} else {
							_authResult.put(key, e);
						}

						resultAuth(listener);
					}
					// A cancel leaves this key at REQUEST, so resultAuth never completes this
					// round.
					@Override
					public void onTransactionCanceled(CXTransaction obj) {
					}
				});
				transaction.setCode("AUTH");
				// The callbacks read the session key back from userInfo to know which entry to
				// update.
				transaction.putUserInfo("KEY", key);
				transaction.setErrorPopupEnabled(false);
				transaction.setIndicatorEnabled(indicatorEnabled);
				_session.transmit(transaction);
			}
		}
	}
	public void updateAuth(final AuthListener listener, final SHSPAPISession _session)
	{
		updateAuth(listener,_session, false, true);
	}

	/**
	 * Reports straight to the listener without using _authResult, and a cancel counts as finished.
	 */
	public void updateAuth(final AuthListener listener, final SHSPAPISession _session, boolean errorPopupEnabled, boolean indicatorEnabled)
	{
		SHSPAPITransaction transaction = new SHSPAPITransaction(new CXTransaction.ResultListener() {
			@Override
			public void onTransactionFinished(CXTransaction obj) {
				listener.onSessionContainerAuthFinished(SHSPAPISessionContainer.this);
			}
			@Override
			public void onTransactionFailed(CXTransaction obj, CXTransactionException e) {
				listener.onSessionContainerAuthFailed(SHSPAPISessionContainer.this, e);
			}
			@Override
			public void onTransactionCanceled(CXTransaction obj) {
				listener.onSessionContainerAuthFinished(SHSPAPISessionContainer.this);
			}
		});
		transaction.setCode("AUTH");
		transaction.setErrorPopupEnabled(errorPopupEnabled);
		transaction.setIndicatorEnabled(indicatorEnabled);
		_session.transmit(transaction);
	}

	public void revokeAccessToken(String resourceOwnerId) {
		SHSPLog.d("DKLog", "------------[ revokeAccessToken ]----------");
		// A null or empty owner id returns before any request is built.
		if(resourceOwnerId==null || resourceOwnerId.length()==0){
			SHSPLog.d("DKLog", "[SHSPAPISessionContainer] revokeAccessToken: NICE_CI == NULL ");
			SHSPLog.d("DKLog", "-------------------------------------------");
			return;
		}

		try {
			SHSPAccessTokenTransaction transaction = new SHSPAccessTokenTransaction();
			transaction.setTarget(session(_privateTarget).target() + "/oauth/token/revoke");

			transaction.setTargetName(_privateTarget);

			transaction.setMethod("POST");
			transaction.putForHTTPHeader("Content-Type", "application/x-www-form-urlencoded;charset=" + session(_privateTarget).targetCharset());
			transaction.put("client_key", SHSharedPlatform.instance().stringProperty("clientID"));
			transaction.put("resource_owner", resourceOwnerId);

			HashMap userInfo = new HashMap();
			userInfo.put("TARGET", _privateTarget);

			// Sent without a result listener. Errors raised while building or sending are only
			// logged, so the caller is not told of a failure.
			session(_privateTarget).transmit(transaction);

		}catch (Exception e){
			SHSPLog.trace(e);
			SHSPLog.d("DKLog", "error message : " + e.getMessage());
		}
		SHSPLog.d("DKLog", "-------------------------------------------");
	}

	/**
	 * Returns while any key is still REQUEST. It then fails only if a stored exception has code
	 * "UNAUTHORIZED"; every other stored exception, and NON_CUSTOMER, still counts as finished.
	 * For example BANK=CUSTOMER with CARD holding a "TIMEOUT" exception gives
	 * onSessionContainerAuthFinished.
	 */
	private void resultAuth(AuthListener listener) {
		Set<String> keys = _authResult.keySet();
		
		for (String key : keys) {
			Object value = _authResult.get(key);
			if (value instanceof AuthStatus) {
				if ((AuthStatus)value == AuthStatus.REQUEST) {
					return;
				}
			}
		}
		
		for (String key : keys) {
			Object value = _authResult.get(key);
			if (value instanceof CXTransactionException) {
				if (((CXTransactionException)value).exception.equals("UNAUTHORIZED")) {
					if (listener != null) {
						listener.onSessionContainerAuthFailed(this, (Exception)value);
					}
					return;
				}
			}
		}

		if (listener != null) {
			listener.onSessionContainerAuthFinished(this);
		}
	}

	/**
	 * Route tables keyed by session name; each maps the second segment of a route name to its
	 * definition.
	 */
	private JSONObject _api = new JSONObject();
	private JSONObject _dummy = new JSONObject();

	public JSONObject api(String routeName) throws Exception
	{
		String route[] = routeName.split("\\.");
		// For example "BANK.transfer" reads _api.BANK.transfer. A name without a dot throws
		// ArrayIndexOutOfBoundsException, and a session with no table throws NullPointerException.
		return _api.optJSONObject(route[0]).optJSONObject(route[1]);
	}
	public void setApi(String key, JSONObject value) throws Exception
	{
		SHSPLog.e("test", "setApi : " + key);
		_api.put(key, value);
	}
	/**
	 * Merges into an existing table, where entries from value overwrite entries with the same
	 * name. Otherwise value is stored as given.
	 */
	public void addApi(String key, JSONObject value) throws Exception
	{
		SHSPLog.e("test", "target : " + key);
		JSONObject obj = _api.optJSONObject(key);
		if (obj == null) {
			setApi(key, value);
		} else {
			Iterator<String> it = value.keys();
			while (it.hasNext()) {
				String k = it.next();
				obj.put(k, value.get(k));
			}
			_api.put(key, obj);
		}
	}

	public JSONObject dummy(String key) throws Exception
	{
		// Returns null when no dummy entry exists for the key.
		return _dummy.optJSONObject(key);
	}
	public void setDummy(JSONObject dummy) throws Exception
	{
		SHSPLog.e("test", "setDummy()");
		_dummy = dummy;
	}
	public void addDummy(String key, JSONObject value) throws Exception
	{
		SHSPLog.e("test", "addDummy()");
		_dummy.put(key, value);
	}

	private ResultListener _listener = null;

	public interface ResultListener
	{
		public void onSessionContainerLoadFinished(SHSPAPISessionContainer sessionContainer);
		public void onSessionContainerLoadFailed(SHSPAPISessionContainer sessionContainer, Exception e);
	}

	/**
	 * With useAsIsData off, nothing is loaded and the listener is told at once that loading
	 * finished. Otherwise load decides when the listener is called. Each path clears _listener
	 * after use, so it fires at most once.
	 */
	public void update(Context context, ResultListener listener)
	{
		_listener = listener;
		if (SHSharedPlatform.instance().useAsIsData) {
			try {
				load(context);
			} catch (Exception e) {
				if (_listener != null) {
					_listener.onSessionContainerLoadFailed(this, e);
					_listener = null;
				}
			}
		} else {
			try
			{
				if(_listener != null)
				{
					_listener.onSessionContainerLoadFinished(this);
					_listener = null;
				}
			}
			catch(Exception e)
			{
				if(_listener != null) {
					_listener.onSessionContainerLoadFailed(this, e);
					_listener = null;
				}
			}
		}
	}

	public void load(Context context) throws Exception
	{
		// Asset mode reads every session's table again from json/<lowercased key>_api.json, for
		// example json/bank_api.json for BANK. It reads synchronously and reports finished
		// directly.
		if (__fileFromAsset) {
			for (String key : _sessions.keySet()) {
				InputStream is = context.getAssets().open("json/" + key.toLowerCase() + "_api.json");
				InputStreamReader isr = new InputStreamReader(is, "UTF-8");
				BufferedReader reader = new BufferedReader(isr);
				StringBuilder builder = new StringBuilder();
				String line;
				// readLine drops line breaks, which JSON parsing does not need.
				while (( line = reader.readLine()) != null) {
					builder.append(line);
				}
				JSONObject json = new JSONObject(builder.toString());
				_api.put(key, json);
			}
			InputStream is = context.getAssets().open("json/dummy_api.json");
			InputStreamReader isr = new InputStreamReader(is, "UTF-8");
			BufferedReader reader = new BufferedReader(isr);
			StringBuilder builder = new StringBuilder();
			String line;
			while (( line = reader.readLine()) != null) {
				builder.append(line);
			}
			_dummy = new JSONObject(builder.toString());
			if (_listener != null) {
				_listener.onSessionContainerLoadFinished(this);
				_listener = null;
			}
		} else {
			// Download mode fetches only the tables still missing. The downloader tag is the
			// session key, which onDownloadFinished uses as the storage key.
			for (String key : _sessions.keySet()) {
				if (!_api.has(key)) {
					SHSPLog.d("hhhh", "session container load : "+key);
					CXDownloader downloader = new CXDownloader(key);
					downloader.download(SHSPConstants.domain() + "/json/" + key.toLowerCase() + "_api.json", this);
				}
			}

			// _dummy starts as an empty object, so it is downloaded only after setDummy(null).
			if (_dummy == null) {
				CXDownloader downloader = new CXDownloader("DUMMY");
				downloader.download(SHSPConstants.domain() + "/json/dummy_api.json", this);
			}

			// Completion needs a route table for every session plus dummy data. Checking here as well
			// reports at once when everything was already loaded.
			if (allApiLoaded()) {
				if (_dummy != null) {
					if(_listener != null)
					{
						_listener.onSessionContainerLoadFinished(this);
						_listener = null;
					}
				}
			}
		}
	}

	/**
	 * Returns true for an empty session map, so with no sessions load can report finished at once.
	 */
	private boolean allApiLoaded()
	{
		for (String key : _sessions.keySet()) {
			if (!_api.has(key)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void onDownloadFailed(CXDownloader obj, Exception e)
	{
		// The first failure reports and clears the listener, so later successful downloads report
		// nothing.
		if (_listener != null) {
			_listener.onSessionContainerLoadFailed(this, e);
			_listener = null;
		}
	}

	@Override
	public void onDownloadFinished(CXDownloader obj, byte[] data)
	{
		// Decoded with the platform default charset, which is UTF-8 on Android.
		String download = new String(data);
		try
		{
			JSONObject json = new JSONObject(download);
			// Serializes the store and the completeness check when several download callbacks
			// arrive at once.
			synchronized(_api)
			{
				// The DUMMY tag replaces the dummy data; every other tag stores a route table
				// under that session key.
				if (obj.tag().equals("DUMMY")) {
					_dummy = json;
				} else {
					_api.put(obj.tag(), json);
				}

				if (allApiLoaded()) {
					if (_dummy != null) {
						if (_listener != null) {
							_listener.onSessionContainerLoadFinished(this);
							_listener = null;
						}
					}
				}
			}
		}
		catch(Exception e)
		{
			if(_listener != null)
			{
				_listener.onSessionContainerLoadFailed(this, e);
				_listener = null;
			}
		}
	}

	/**
	 * In real builds the default message replaces the exception text first, so errors other than
	 * CXTransactionException show it. Outside real builds the localized message is kept as is, and
	 * it can be null.
	 */
	public static String errorMessage(Context context, Exception e)
	{
		String errorMessage = e.getLocalizedMessage();
		if (SHSPConstants.isReal()) {
			errorMessage = context.getString(SHSPCommonUtil.getStringID("shsp_api_error_default"));
		}
		if(e instanceof CXTransactionException) {
			String exception = ((CXTransactionException)e).exception;

			// With "logging" on, transaction errors always show the raw message, or "Not defined
			// error" when that is empty.
			if(SHSharedPlatform.instance().booleanProperty("logging")){
				errorMessage = e.getLocalizedMessage();
				if (errorMessage == null ||
						errorMessage.length() <= 0) errorMessage = "Not defined error";
			} else {
				if (SHSPConstants.isReal()) {
					// For example a real build with logging off and code "TIMEOUT" returns the
					// shsp_api_error_timeout string. CRITICALEXIT and SHARED_PLATFORM_API_ERROR
					// keep the server text, and unlisted codes fall back to the default string.
					switch(exception) {
						case "TIMEOUT":
							errorMessage = context.getString(SHSPCommonUtil.getStringID("shsp_api_error_timeout"));
							break;
						case "CONNECT_FAILED":
							errorMessage = context.getString(SHSPCommonUtil.getStringID("shsp_api_error_connect_failed"));
							break;
						case "TRANSACTIONABLE":
						case "NONCUSTOMERSHP":
							errorMessage = context.getString(SHSPCommonUtil.getStringID("shsp_api_error_transactionable"));
							break;
						case "SHARED_PLATFORM_GATEWAY_ERROR":
							errorMessage = context.getString(SHSPCommonUtil.getStringID("shsp_api_error_under_construction")) + "\n(ERROR_GATEWAY)";
							break;
						case "UNDERCONSTRUCTION":
							errorMessage = context.getString(SHSPCommonUtil.getStringID("shsp_api_error_under_construction")) + "\n(ERROR_UNDERCONSTRUCTION)";
							break;
						case "ACCESSTOKEN":
							errorMessage = context.getString(SHSPCommonUtil.getStringID("shsp_api_error_under_construction")) + "\n(ERROR_ACCESSTOKEN)";
							break;
						case "CRITICALEXIT":
							errorMessage = e.getLocalizedMessage();
							break;
						case "SHARED_PLATFORM_API_ERROR":
							errorMessage = e.getLocalizedMessage();
							break;
						case "UNAUTHORIZED":
							// UNAUTHORIZED shows the server text only when "useSAMLServerError" is
							// set; otherwise it shows the generic unauthorized string.
							if (SHSharedPlatform.instance().booleanProperty("useSAMLServerError")) {
								errorMessage = e.getLocalizedMessage();
							} else {
								errorMessage = context.getString(SHSPCommonUtil.getStringID("shsp_api_error_unauthorized"));
							}
							break;
						default:
							errorMessage = context.getString(SHSPCommonUtil.getStringID("shsp_api_error_default"));
							break;
					}
				}
			}
		}
		return errorMessage;
	}

}
