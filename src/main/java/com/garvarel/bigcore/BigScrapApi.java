/*
 * Runs one scripted job per instance. Builder checks the caller's Activity, service URI, job id
 * and license key, converts the input, and then either hands the built instance to BigScrapPool
 * (request) or runs it on the calling thread (requestOne). createScrap loads three common scripts
 * plus the service script from the network or from app assets, evaluates them in a Rhino context
 * whose global scope is the bridge, and calls the JavaScript function named by the base64-decoded
 * "서비스명" input. Results, errors, progress and info requests posted to the main-looper handler go
 * to the listeners held in BigParam. onError and onResult share the isFinished flag, so whichever
 * runs first is the only one that reports to the listeners.
 */
package com.garvarel.bigcore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.garvarel.bigcore.common.BigScrapCommon;
import com.garvarel.bigcore.common.BigScrapConfig;
import com.garvarel.bigcore.data.BigMessageData;
import com.garvarel.bigcore.data.BigPositionData;
import com.garvarel.bigcore.data.BigRequestData;
import com.garvarel.bigcore.input.InputConverter;
import com.garvarel.bigcore.plugin.BIGScrapConsole;
import com.garvarel.bigcore.plugin.BIGWebView;
import com.garvarel.bigcore.security.BigSecurity;
import com.garvarel.bigcore.util.BigScrapHelper;
import com.garvarel.bigcore.util.Log;
import com.garvarel.bigcore.util.LogServer;

import java.net.SocketTimeoutException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.MissingResourceException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public final class BigScrapApi {

	/**
	 * Per-job settings shared by the Builder and the built instance. The constructor leaves mInput
	 * null; convertInput fills it from originInput during build().
	 */
	public static class BigParam {
		public Activity mActivity;
		public String mServiceUri;
		public JSONObject mInput;
		public String mLicenseKey;
		public Object mJob_id;
		public int mGroupId;
		public JSONObject originInput;
		/**
		 * Timeout in milliseconds, passed to every remote BigScrapLoader.loadService call in
		 * loadScrap.
		 */
		public int mMilliSecond;
		public OnProgressListener mOnProgressListener;
		public OnResultListener mOnResultListener;
		public OnTaskComplete mOnTaskComplete;
		public OnRequestInfoListener mOnRequestInfoListener;

		public BigParam(Activity activity, String service_uri, JSONObject input, Object job_id, int groupId) {
			mActivity = activity;
			mServiceUri = service_uri;
			mJob_id = job_id;
			mGroupId = groupId;
			// An input of {"타임아웃":30000} gives 30000. A missing or non-numeric value gives the
			// default of 60000.
			mMilliSecond = input.optInt("타임아웃",60000);
			this.originInput = input;
		}
	}

	/**
	 * Arguments arrive as (current, max, jobId). endProcess always sends (100, 100, jobId) before
	 * the final result or error.
	 */
	public interface OnProgressListener {
		public abstract void onProgress(int currentPercent, int MaxPercent, Object job_id);
	}

	public interface OnResultListener {
		public abstract void onResult(JSONObject resultObject);
	}

	public interface OnTaskComplete {
		public abstract void onComplete();
	}

	public interface OnRequestInfoListener {
		/**
		 * Called from the HANDLER_REQUEST branch with this instance, so the listener can answer
		 * the script through setInfo.
		 */
		public abstract void onRequestInfo(BigScrapApi scrap, String callbackName, JSONObject resultObject, Object jobId);
	}

	/**
	 * Instances come only from the static initialize methods. mBigScrap holds the most recently
	 * built instance, and setInfo and cancel act on that instance.
	 */
	public static class Builder {
		public BigParam mBigParam;
		protected BigScrapApi mBigScrap = null;

		private Builder() {
		}

		private Builder(Activity activity, JSONObject input, String service_uri, Object job_id)
				throws BigScrapException {
			mBigParam = new BigParam(activity, service_uri, input, job_id, -1);
		}

		private Builder(Activity activity, JSONObject input, String service_uri, Object job_id, int groupId)
				throws BigScrapException {
			mBigParam = new BigParam(activity, service_uri, input, job_id, groupId);
		}

		/**
		 * Delegates with an empty-string job id, which routes through the four-argument
		 * constructor and gives group -1.
		 */
		private Builder(Activity activity, JSONObject input, String service_uri) throws Exception {
			this(activity, input, service_uri, "");
		}

		public Builder setLicenseKey(String key) {
			mBigParam.mLicenseKey = key;
			return this;
		}

		public Builder addProgressListener(OnProgressListener listener) {
			mBigParam.mOnProgressListener = listener;
			return this;
		}

		public Builder addResultListener(OnResultListener listener) {
			mBigParam.mOnResultListener = listener;
			return this;
		}

		public Builder addTaskComplete(OnTaskComplete listener) {
			mBigParam.mOnTaskComplete = listener;
			return this;
		}

		public Builder addRequestInfoListener(OnRequestInfoListener listener) {
			mBigParam.mOnRequestInfoListener = listener;
			return this;
		}

		/**
		 * The license key must be non-empty and must pass checkLicense, or a BigScrapException is
		 * thrown before anything runs. The listener is stored before build(), so conversion errors
		 * reported through onError below still reach it.
		 */
		public Builder request(final OnResultListener onResultListener) throws BigScrapException {
			if (BigScrapHelper.isNullorEmptyString(mBigParam.mLicenseKey))
				throw new BigScrapException(BigScrapCommon.Code.Status.A109800);
			if (!BigScrapConfig.checkLicense(mBigParam.mLicenseKey))
				throw new BigScrapException(BigScrapCommon.Code.Status.A109801);
			mBigParam.mOnResultListener = onResultListener;
			BigScrapHelper.setProgressLogEnabled(false);
			BigScrapHelper.ProfilerBegin();
			BigScrapHelper.ProfilerSet("BigScrapApi.TOTAL");
			try {
				// build() assigns mBigScrap before convertInput can throw, so the catch blocks
				// below always have an instance to call onError on.
				BigScrapPool.getInstance().run(build());
			} catch (InvalidKeySpecException e) {
				mBigScrap.onError(BigScrapCommon.Code.Status.A100008.first, BigScrapCommon.Code.Status.A100008.second + " : " + e.getMessage());
			} catch (NoSuchAlgorithmException e) {
				mBigScrap.onError(BigScrapCommon.Code.Status.A100009.first, BigScrapCommon.Code.Status.A100009.second + " : " + e.getMessage());
			} catch (JSONException e) {
				mBigScrap.onError(BigScrapCommon.Code.Status.A100000.first, BigScrapCommon.Code.Status.A100000.second + " : " + e.getMessage());
			}
			return this;
		}

		public Builder requestOne() throws BigScrapException{
			return requestOne(false);
		}
		/**
		 * Does the same checks as request, but calls createScrap directly on the calling thread
		 * instead of going through the pool. isFirst=true makes createScrap clear the bridge
		 * cookies first.
		 */
		public Builder requestOne(boolean isFirst) throws BigScrapException {
			if (BigScrapHelper.isNullorEmptyString(mBigParam.mLicenseKey))
				throw new BigScrapException(BigScrapCommon.Code.Status.A109800);
			if (!BigScrapConfig.checkLicense(mBigParam.mLicenseKey))
				throw new BigScrapException(BigScrapCommon.Code.Status.A109801);
			BigScrapHelper.setProgressLogEnabled(false);
			BigScrapHelper.ProfilerBegin();
			BigScrapHelper.ProfilerSet("BigScrapApi.TOTAL");
			try {
				build().createScrap(isFirst);
			} catch (InvalidKeySpecException e) {
				mBigScrap.onError(BigScrapCommon.Code.Status.A100008.first, (String) BigScrapCommon.Code.Status.A100008.second + " : " + e.getMessage());
			} catch (NoSuchAlgorithmException e) {
				mBigScrap.onError(BigScrapCommon.Code.Status.A100009.first, (String) BigScrapCommon.Code.Status.A100009.second + " : " + e.getMessage());
			} catch (JSONException e) {
				mBigScrap.onError(BigScrapCommon.Code.Status.A100000.first, (String) BigScrapCommon.Code.Status.A100000.second + " : " + e.getMessage());
			} catch (Exception e) {
				// mBigScrap is null only when the failure came before build() assigned an
				// instance, so the error is thrown to the caller instead.
				if (mBigScrap == null)
					throw new BigScrapException(BigScrapCommon.Code.Status.A999999, e);
				mBigScrap.onError(BigScrapCommon.Code.Status.A999999.first, e.getClass().getSimpleName() + " : " + e.getMessage());
			}
			
			return this;
		}

		/**
		 * Answers a script callback on the UI thread. The string is placed under "result" in
		 * SEND_JS_TEMPLATE, and a call of the form callbackId({...}); is sent through the bridge.
		 * For example, "cb1" with "ok" runs cb1 with an object whose result is "ok".
		 */
		public void setInfo(final String callbackId, final String result) {
			if (mBigParam.mActivity == null) {
				Log.d("MultiThread", "setInfo mActivity is null");
				return;
			}
			if (callbackId == null) {
				Log.d("MultiThread", "setInfo callbackId is null");
				return;
			}
			if (result == null) {
				Log.d("MultiThread", "setInfo result is null");
				return;
			}
			mBigParam.mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					JSONObject jobj;
					try {
						jobj = new JSONObject(SEND_JS_TEMPLATE);
						jobj.put("result", result);
						// Before any build() there is no bridge to send to, so nothing is sent.
						if(mBigScrap != null){
							mBigScrap.mBridge.sendJavascript(String.format("%s(%s);", callbackId, jobj.toString()));
						}
					} catch (JSONException e) {
						new BigScrapException(BigScrapCommon.Code.Status.A100010, e).printStackTrace();
					}
				}
			});
		}

		/**
		 * Does nothing until build() has created an instance.
		 */
		public void cancel(){
			if(mBigScrap == null) return;
			mBigScrap.onCancel();
		}

		private BigScrapApi build() throws InvalidKeySpecException, NoSuchAlgorithmException, JSONException {
			mBigScrap = new BigScrapApi(this);
			mBigScrap.convertInput();
			return mBigScrap;
		}

		/**
		 * A null activity, an empty URI, or a job id that is neither String nor Integer is
		 * rejected with A999999. A null input becomes an empty JSONObject.
		 */
		public static Builder initialize(Activity activity, JSONObject input, String service_uri, Object job_id,
				int groupId) throws BigScrapException {
			if (activity == null || TextUtils.isEmpty(service_uri))
				throw new BigScrapException(BigScrapCommon.Code.Status.A999999);
			if (input == null)
				input = new JSONObject();
			if (!(job_id instanceof String || job_id instanceof Integer))
				throw new BigScrapException(BigScrapCommon.Code.Status.A999999);
			return new Builder(activity, input, service_uri, job_id, groupId);
		}

		public static Builder initialize(Activity activity, JSONObject input, String service_uri, Object job_id)
				throws BigScrapException {
			if (activity == null || TextUtils.isEmpty(service_uri))
				throw new BigScrapException(BigScrapCommon.Code.Status.A999999);
			if (input == null)
				input = new JSONObject();
			if (!(job_id instanceof String || job_id instanceof Integer))
				throw new BigScrapException(BigScrapCommon.Code.Status.A999999);
			return new Builder(activity, input, service_uri, job_id);
		}

		public static Builder initialize(Activity activity, JSONObject input, String service_uri)
				throws BigScrapException {
			// The literal 0 is autoboxed to Integer, so it passes the job id check. The group id
			// becomes -1.
			return Builder.initialize(activity, input, service_uri, 0);
		}
	}

	/**
	 * Set in compileScrap. mScope is the bridge itself once the standard objects are installed on
	 * it.
	 */
	public Context mCx;
	public Scriptable mScope;

	/**
	 * Name of the BigScrapBridge method exposed to scripts as a global function.
	 */
	private static final String SCRAPTABLE_NAME = "Native_callback";

	public final static String RESULT_TEMPLATE_PLUGIN = "{" + "  \"resultCode\": \"\"," + "  \"result\": \"\","
			+ "  \"errorMessage\": \"\"" + "}";

	/**
	 * Shape of every object given to mOnResultListener. onError leaves "조회결과" as the empty array.
	 */
	public final static String RESULT_TEMPLATE = "{" + "  \"결과코드\": \"\"," + "  \"메시지\": \"\","
			+ "  \"메시지상세\": \"\"," + "  \"요청코드\": \"\"," + "  \"조회결과\": []" + "}";

	public final static String SEND_JS_TEMPLATE = "{" + "  \"resultCode\": \"\"," + "  \"result\": \"\"" + "}";

	private BigScrapBridge mBridge;
	private BIGScrapConsole mBigScrapConsole;

	/**
	 * Static, so every createScrap call overwrites it with the current Activity's external cache
	 * directory for all instances.
	 */
	public static String FILE_PATH;

	/**
	 * Message codes handled by mHandler. msg.obj must be the data type that each branch casts it
	 * to.
	 */
	public final int HANDLER_ERROR = 1000;
	public final int HANDLER_PROGRESS = 1001;
	public final int HANDLER_RESULT = 1002;
	public final int HANDLER_REQUEST = 1003;

	/**
	 * Once either onError or onResult sets this, later calls to both return at once.
	 */
	public boolean isFinished = false;

	/**
	 * Bound to the main looper, so listener callbacks triggered through this handler run on the UI
	 * thread whatever thread posted the message.
	 */
	public final Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLER_ERROR: {
				BigMessageData data = (BigMessageData) msg.obj;
				onError(data.code, data.message);
			}
				break;

			case HANDLER_PROGRESS: {
				BigPositionData data = (BigPositionData) msg.obj;
				// Reorders the data fields into onProgress's (jobId, max, current) parameter
				// order.
				onProgress(data.jobId, data.maxPercent, data.currentPercent);
			}
				break;

			case HANDLER_RESULT:
				onResult(msg.obj);
				break;

			case HANDLER_REQUEST:{
				BigRequestData data = (BigRequestData) msg.obj;
				// mapResult must be a Rhino NativeObject. As a Map, it is copied into a JSONObject
				// for the listener.
				NativeObject map = (NativeObject)data.mapResult;
				if(getParam().mOnRequestInfoListener != null)
					getParam().mOnRequestInfoListener.onRequestInfo(BigScrapApi.this, data.callback, new JSONObject(map), data.jobId);
			}
				break;
			}

		}
	};

	/**
	 * Set by the pool through setExecuter. onError and onResult cancel its timer so that it does
	 * not fire after completion.
	 */
	BigScrapPool.TimeoutThread mTimeoutThread = null;

	public void setExecuter(BigScrapPool.TimeoutThread thread) {
		mTimeoutThread = thread;
	}

	private BigParam mParam;
	private LogServer mLogServer = null;

	public BigParam getParam() {
		return mParam;
	}

	private BigScrapApi(BigScrapApi.Builder builder) {
		mParam = builder.mBigParam;
		// The log server is keyed by license key. createScrap inserts a history entry, and onError
		// or onResult updates it.
		mLogServer = new LogServer(getParam().mLicenseKey);
	}

	private BigScrapApi() {
	}

	private void convertInput() throws InvalidKeySpecException, NoSuchAlgorithmException, JSONException {
		InputConverter converter = InputConverter.getInstance(getParam().mLicenseKey);
		// Replaces mInput with the converted copy of originInput. originInput stays unchanged.
		mParam.mInput = BigScrapHelper.encodeIterator(converter, mParam.originInput, mParam);
	}

	/**
	 * Same as Builder.setInfo, except that the result is nested as a JSON object rather than a
	 * string.
	 */
	public void setInfo(final String callbackId, final JSONObject result) {
		if (mParam.mActivity == null) {
			Log.d("MultiThread", "setInfo mActivity is null");
			return;
		}
		if (callbackId == null) {
			Log.d("MultiThread", "setInfo callbackId is null");
			return;
		}
		if (result == null) {
			Log.d("MultiThread", "setInfo result is null");
			return;
		}
		mParam.mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				JSONObject jobj;
				try {
					jobj = new JSONObject(SEND_JS_TEMPLATE);
					jobj.put("result", result);
					mBridge.sendJavascript(String.format("%s(%s);", callbackId, jobj.toString()));
				} catch (JSONException e) {
					new BigScrapException(BigScrapCommon.Code.Status.A100010, e).printStackTrace();
				}
			}
		});
	}

	public void createScrap() {
		createScrap(false);
	}
	/**
	 * Steps run in this order: decode the service name, insert history, check the Activity, set
	 * FILE_PATH, create the bridge and console once per instance, optionally clear cookies, then
	 * load, compile and run the script.
	 */
	public void createScrap(boolean isFirst) {

		BigScrapHelper.ProfilerSet("BigScrapApi.createScrap");

		// The decoded name is the global JavaScript function that runScrap calls. A missing key
		// passes "" to the decoder.
		final String service_name = BigScrapHelper
				.base64_DecodeStringtoString(getClientParam("서비스명"));

		mLogServer.InsertHistory(service_name, null);

		// The history entry has already been inserted when this check fails.
		if (getParam().mActivity == null) {
			onError(BigScrapCommon.Code.Status.A999999.first, BigScrapCommon.Code.Status.A999999.second);
			return;
		}
		
		FILE_PATH = getParam().mActivity.getApplicationContext().getExternalCacheDir().getAbsolutePath();
		
		// The bridge is reused when createScrap runs again on the same instance. Cookies therefore
		// carry over unless isFirst is true.
		if (mBridge == null)
			mBridge = new BigScrapBridge(BigScrapApi.this);
		
		//스크래핑 최초 호출 시 쿠키 초기화
		if(isFirst){
			try {
				mBridge.clearCookies(null);
			} catch (BigScrapException e) {
				// onError sets isFinished here, so the run still loads and executes the script,
				// but its later result is ignored.
				onError(e.getErrorCode(), e.getMessage());
			}
		}
		
		if (mBigScrapConsole == null) {
			mBigScrapConsole = new BIGScrapConsole(BigScrapApi.this);
		}

		try {
			final String scrap = loadScrap();

			// loadScrap returns "" on any failure other than a timeout, so those failures are
			// reported here as A101003.
			if (BigScrapHelper.isNullorEmptyString(scrap)) {
				onError(BigScrapCommon.Code.Status.A101003.first, BigScrapCommon.Code.Status.A101003.second);
				return;
			}

			compileScrap(service_name, scrap);

		} catch (SocketTimeoutException e) {
			onError(BigScrapCommon.Code.Status.A109998.first, BigScrapCommon.Code.Status.A109998.second);
		}
	}

	/**
	 * Concatenates bigcommon, bigcore and bigpki ahead of the service script into one source, so
	 * the service script can use their globals. A socket timeout is rethrown so that createScrap
	 * reports A109998. Any other failure is logged and gives "", skipping the profiler end.
	 */
	private String loadScrap() throws SocketTimeoutException {

		BigScrapHelper.ProfilerSet("BigScrapApi.loadScrap");

		final StringBuffer sb = new StringBuffer();

		try {

			// URI에 "http"가 포함되면 원격에서, 아니면 assets에서 스크립트 로드
			if (getParam().mServiceUri.toLowerCase().contains("http")) {
				sb.append(BigScrapLoader.loadService("https://scripts.example/down/mws/big/common/bigcommon", getParam().mMilliSecond));
				sb.append(BigScrapLoader.loadService("https://scripts.example/down/mws/big/common/bigcore", getParam().mMilliSecond));
				sb.append(BigScrapLoader.loadService("https://scripts.example/down/mws/big/common/bigpki", getParam().mMilliSecond));
				sb.append(BigScrapLoader.loadService(getParam().mServiceUri, getParam().mMilliSecond,false));
			}else{
				sb.append(BigScrapLoader.loadLocalService(mParam.mActivity.getAssets(),"common/bigcommon.js"));
				sb.append(BigScrapLoader.loadLocalService(mParam.mActivity.getAssets(),"common/bigcore.js"));
				sb.append(BigScrapLoader.loadLocalService(mParam.mActivity.getAssets(),"common/bigpki.js"));

				// "svc/login" becomes the asset "svc/login.js". A name already containing ".js"
				// anywhere is used unchanged.
				if(getParam().mServiceUri.contains(".js")){
					sb.append(BigScrapLoader.loadLocalService(getParam().mActivity.getAssets(),getParam().mServiceUri));
				}else{
					sb.append(BigScrapLoader.loadLocalService(getParam().mActivity.getAssets(),getParam().mServiceUri + ".js"));
				}
			}

		} catch (SocketTimeoutException e) {
			throw e;
		} catch (Exception e) {
			Log.e(e.toString());
			return "";
		}
		BigScrapHelper.ProfilerEnd("BigScrapApi.loadScrap");
		return sb.toString();
	}

	/**
	 * Context.enter binds a Rhino context to the current thread, and the finally block exits it.
	 * runScrap is called inside the try block so that the function call happens while the context
	 * is still entered.
	 */
	private void compileScrap(final String service_name, final String scrap) {
		BigScrapHelper.ProfilerEnd("BigScrapApi.createScrap");
		BigScrapHelper.ProfilerSet("BigScrapApi.compileScrap");
		try {
			mCx = Context.enter();
			// Level -1 runs scripts in interpreted mode.
			mCx.setOptimizationLevel(-1);
			// Installs the standard JavaScript objects onto the bridge, which makes the bridge the
			// global scope seen by the scripts.
			mScope = mCx.initSafeStandardObjects(mBridge);
			// With primitive wrapping off, Java strings and numbers returned to scripts appear as
			// JavaScript primitives rather than wrapped Java objects.
			mCx.getWrapFactory().setJavaPrimitiveWrap(false);

			prepareScrapInterface();

			BigScrapHelper.ProfilerSet("BigScrapApi.evaluateString");
			mCx.evaluateString(mScope, scrap, "BigService", 1, null);
			BigScrapHelper.ProfilerEnd("BigScrapApi.evaluateString");

			runScrap(service_name);
		} catch (MissingResourceException e) {
			e.printStackTrace();
			onError(BigScrapCommon.Code.Status.A999999.first,
					String.format("%s(%s)", BigScrapCommon.Code.Status.A999999.second, "MissingResourceException"));
		} catch (Exception e) {
			e.printStackTrace();
			onError(BigScrapCommon.Code.Status.A999999.first,
					e.getClass().getSimpleName() + " : " + e.getMessage());
		} finally {
			Context.exit();
		}
	}

	/**
	 * Must run before evaluateString so that top-level script code can already call
	 * Native_callback and console.
	 */
	private void prepareScrapInterface() {
		String[] names = { SCRAPTABLE_NAME };
		mBridge.defineFunctionProperties(names, BigScrapBridge.class, 0);
		ScriptableObject.putProperty(mScope, "console", mBigScrapConsole);
	}

	/**
	 * Fixed keys are added to the converted input first. A global that is missing or not a
	 * function is reported as A999999. The converted input JSONObject is passed as the single
	 * argument.
	 */
	private void runScrap(final String service_name) {
		BigScrapHelper.ProfilerEnd("BigScrapApi.compileScrap");
		BigScrapHelper.ProfilerSet("BigScrapApi.runScrap");
		addFixValue();
		try {
			final String functionName = service_name;
			Object fObj = mScope.get(functionName, mScope);
			if (!(fObj instanceof Function)) {
				Log.d(functionName + "은 함수객체가 아닙니다.");
				onError(BigScrapCommon.Code.Status.A999999.first,
						functionName + "은 함수객체가 아닙니다.");
			} else {
				Object[] functionArgs = { getParam().mInput };
				Function f = (Function) fObj;
				f.call(mCx, mScope, mScope, functionArgs);
			}
		} catch (MissingResourceException e) {
			e.printStackTrace();
			onError(BigScrapCommon.Code.Status.A999999.first,
					String.format("%s(%s)", BigScrapCommon.Code.Status.A999999.second, "MissingResourceException"));
		} catch (Exception e) {
			onError(BigScrapCommon.Code.Status.A999999.first,
					e.getClass().getSimpleName() + " : " + e.getMessage());
		}
		BigScrapHelper.ProfilerEnd("BigScrapApi.runScrap");
	}

	/**
	 * These keys are added after convertInput, so they reach the script without going through the
	 * converter.
	 */
	private void addFixValue() {
		try {
			getParam().mInput.put("devicesType", "android");
			getParam().mInput.put("LICENSE", getParam().mLicenseKey);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns "" when there is no param, no input, or no value for the key.
	 */
	private String getClientParam(String key) {
		if (getParam() == null)
			return "";
		if (getParam().mInput == null)
			return "";
		return getParam().mInput.optString(key, "");
	}

	/**
	 * Cancels the timeout timer, pushes progress to 100, updates history, gives the listener
	 * RESULT_TEMPLATE with the code, the message and the job id, then calls onComplete. For
	 * example, code A101003 yields {"결과코드":A101003's code, "조회결과":[], ...}.
	 */
	public void onError(String code, String message) {

		if (isFinished)
			return;

		isFinished = true;

		if (mTimeoutThread != null)
			mTimeoutThread.cleanupTimer();

		endProcess();

		mLogServer.UpdateHistory(code, message);

		if (getParam().mOnResultListener != null) {
			try {
				JSONObject jobjs = new JSONObject(RESULT_TEMPLATE);
				jobjs.put("결과코드", code);
				jobjs.put("메시지", message);
				jobjs.put("요청코드", getParam().mJob_id);
				getParam().mOnResultListener.onResult(jobjs);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		if (getParam().mOnTaskComplete != null) {
			getParam().mOnTaskComplete.onComplete();
		}
	}

	public void onProgress(Object jobId, int maxPercent, int currentPercent) {
		if (getParam().mOnProgressListener != null)
			getParam().mOnProgressListener.onProgress(currentPercent, maxPercent, jobId);
	}

	/**
	 * Acts only after compileScrap has created the context. It sends an A500009 result to the
	 * script's onWebViewClose, if that is defined, and leaves isFinished unchanged so the script
	 * decides how to finish.
	 */
	public void onCancel(){
		if(mBridge == null) return;
		if(mCx == null) return;
		String ret = BIGWebView.getInstance().result(BigScrapCommon.Code.Status.A500009.first, "", BigScrapCommon.Code.Status.A500009.second);
		if (mBridge.hasProperty("onWebViewClose"))
			mBridge.sendJavascript("onWebViewClose", ret);
		else			
			Log.d("onWebViewClose 함수가 정의 되어있지 않습니다.");
	}
	
	/**
	 * scr must be a NativeArray. The outer "결과코드" is always the A000000 code, and history records
	 * the first element's own "결과코드" and "메시지". A non-array or an empty array throws, so the
	 * listener receives an empty JSONObject instead.
	 */
	public void onResult(Object scr) {

		if (isFinished)
			return;

		isFinished = true;

		if (mTimeoutThread != null)
			mTimeoutThread.cleanupTimer();

		BigScrapHelper.ProfilerEnd("BigScrapApi.TOTAL");

		endProcess();

		if (getParam().mOnResultListener != null) {

			try {
				NativeArray nativeScr = (NativeArray) scr;
				JSONArray jsonScr = new JSONArray(nativeScr);
				BigJSONObject jsonObj = new BigJSONObject(RESULT_TEMPLATE);
				jsonObj.put("결과코드", BigScrapCommon.Code.Status.A000000.first);
				jsonObj.put("조회결과", new JSONArray((NativeArray) scr));
				jsonObj.put("요청코드", getParam().mJob_id);

				mLogServer.UpdateHistory(jsonScr.getJSONObject(0).getString("결과코드"),
						jsonScr.getJSONObject(0).getString("메시지"));

				getParam().mOnResultListener.onResult(jsonObj);
			} catch (Exception e) {
				e.printStackTrace();
				getParam().mOnResultListener.onResult(new JSONObject());
			}

		}
		if (getParam().mOnTaskComplete != null) {
			getParam().mOnTaskComplete.onComplete();
		}
	}

	/**
	 * Converts the string with the platform default charset before encrypting through the
	 * BigSecurity singleton.
	 */
	public static String encrypt(String str) {
		return encrypt(str.getBytes());
	}

	public static String encrypt(byte[] bytes2) {
		return BigSecurity.getInstance().encrypt(bytes2);
	}

	/**
	 * Reports 100 of 100 for the job, so progress listeners see completion before the final result
	 * or error callback.
	 */
	private void endProcess() {
		if (getParam().mOnProgressListener != null)
			getParam().mOnProgressListener.onProgress(100, 100, getParam().mJob_id);
	}
	
}
