/*
 * Drives a secure on-screen keypad for a script bridge: setConfigurationFromJsonArgs reads the
 * keypad type, title, length limit and button options from a JSON array, and showKeyPad makes sure
 * a public key exists before it inflates the keypad layout and opens the library keypad. Each
 * keypress returns through onNFilterClick, which stores the encrypted, dummy and AES forms of the
 * input plus a Base64 copy of the decrypted bytes, then refreshes the preview field.
 * sendRuleTypeJavascript turns done, previous and next presses into result maps for the
 * SPResponderCallback. The expected order is: construct with an Activity context, configure, set
 * the callback, then show the keypad.
 */
package com.selrilia.sswf.smail.openapi.nfilter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lordara.xsafe.util.NFilterXSafePublicKey;
import com.melvivio.nfilter.NFilter;
import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterTO;
import com.melvivio.nfilter.util.NFilterUtils;
import com.selrilia.sswf.common.SBConst;
import com.selrilia.sswf.common.component.cert.usim.USIMResult;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.common.view.SBSecureEditText;
import com.selrilia.sswf.core.base.BaseActivityInterface;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.data.parser.XMLDataParser;
import com.selrilia.sswf.core.net.ErrorManager;
import com.selrilia.sswf.core.net.RequestClient;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.net.RequestInfo;
import com.selrilia.sswf.core.net.RequestListener;
import com.selrilia.sswf.core.net.SBHttpClient;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.net.DataRequest;
import com.selrilia.sswf.smail.net.DataRequestListener;
import com.selrilia.sswf.smail.openapi.SPAutoDrop;
import com.selrilia.sswf.smail.openapi.SPResponderCallback;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the RequestListener for the XML key request sent by prepare and as the click listener
 * that the library keypad reports every key event to.
 */
public class SHPNFilter implements
		RequestListener,
		NFilterOnClickListener {

	/**
	 * sendRuleTypeJavascript switches on these codes to choose which report, if any, goes to the
	 * callback.
	 */
	public final static int JS_RULE_TYPE_KEYPAD_DONE_BUTTON_CLICKED = 1001;
	public final static int JS_RULE_TYPE_KEYPAD_NORMAL_BUTTON_CICKED = 1002;
	public final static int JS_RULE_TYPE_KEYPAD_PREV_BUTTON_CICKED = 1003;
	public final static int JS_RULE_TYPE_KEYPAD_NEXT_BUTTON_CICKED = 1004;
	public final static int JS_RULE_TYPE_KEYPAD_LYAOUT_FOCUSED = 1005;
	public final static int JS_RULE_TYPE_PUBLIC_KEY_ERROR = 1006;
	public final static int JS_RULE_TYPE_BACK_BUTTON_CLICKED = 1007;
	private static final String TAG = "";
	/**
	 * Base64 of the decrypted keypad bytes, or empty when nothing is typed; the done, previous and
	 * next reports treat an empty value as no input.
	 */
	private String plainSecureData;
	private String lastText;
	private String encData;
	/**
	 * Dummy string from the library; setDumyData keeps it non-null, and its length sets how many
	 * mask characters the preview field gets.
	 */
	private String dumyData;
	private String aesEncData;
	public String callbackId;
	/**
	 * Must be set through setCallbackListener before any key event reaches sendRuleTypeJavascript.
	 */
	public SPResponderCallback callback;
	public RequestListener listener;

	/**
	 * Assigned in setKeyPad; isShowKeyPad and setVisibleKeyPad both read it, so it must exist
	 * before the keypad is shown or hidden.
	 */
	private FrameLayout keyPadViewContainer;
	private View keyPadView;

	private KeyPadType keyPadType;
	public Context context;
	private String viewId;
	private String tagName;
	private String topTitle;
	/**
	 * Stays -1 until configuration sets it; showKeyPad passes it to the library as the input
	 * limit.
	 */
	private int maxLength = -1;

	/**
	 * prepare fills this lazily with the SBHttpClient singleton and casts it back to SBHttpClient,
	 * so it has to stay that type.
	 */
	private RequestClient requestor;

	/** ----------------- KeyPad Options ----------------- */
	private boolean enable_exit = false;
	private boolean enable_pre = false;
	private boolean enable_next = false;
	/**
	 * enable_pre and enable_next come from configuration, while the other flags keep these
	 * defaults; setKeyPad turns each flag into VISIBLE or GONE on the matching button.
	 */
	private boolean enable_done = true;
	private boolean enable_paste = false;
	private boolean enable_temp_edit = true;
	private String inputShowSetting = "";
	/** ----------------- KeyPad Options ----------------- */

	/** 2차인증 */
	private boolean IS_2ND_ENC = false;

	/** boolean secureDisplayEnabled = true이면 ***으로 출력되는 텍스트입력창, false면 그냥 평문이 보이는 텍스트입력창. */
	private boolean secureDisplayEnabled = false;
	/**
	 * Built once by createNFilter and reused for later sessions, so the options set there apply to
	 * every opening.
	 */
	private NFilter mNFilter;

	/**
	 * shsp call type
	 */
	public boolean shspCallType = false;

	/**
	 * create NFilter
	 */
	private void createNFilter() {
		// Setup runs only on first creation, so the public key is read once here; a key stored
		// later through setPublicKey does not reach an existing instance.
		if (this.mNFilter == null) {
			this.mNFilter = new NFilter(this.context);
			this.mNFilter.setPublicKey(getPublicKey());
			// The same key goes both to this library instance and to the static holder in
			// NFilterXSafePublicKey.
			NFilterXSafePublicKey.setPublicKey(getPublicKey());
			this.mNFilter.setNoPadding(true);
			this.mNFilter.setPlainDataEnable(true);
			this.mNFilter.setParentViewClickable(true);
			this.mNFilter.setBackgroundClickClose(false);
			this.mNFilter.setCharKeyPadButtonHeight(55);
			this.mNFilter.setNumKeyPadButtonHeight(85);
			this.mNFilter.setPreButtonLayout(62, 54);
			this.mNFilter.setNextButtonLayout(62, 54);
			this.mNFilter.setDoneButtonLayout(62, 54);
			this.mNFilter.setEmptyButtonRes(DataSet.decodeXorString(""));
			this.mNFilter.setNumKeyPadBackGourndColor(USIMResult.decodeString(""));

			// A static flag on SBSecureEditText decides between reactionless keys and keys with
			// tooltips.
			if (SBSecureEditText.IS_SECURE_EDIT_WITH_NO_ACTION) {
				this.mNFilter.setReactionless(true);
			} else {
				this.mNFilter.setReactionless(false);
				mNFilter.setToolTipVisible(true);
			}
		}

	}

	/**
	 * default constructor
	 */
	public SHPNFilter() {
	}

	/**
	 * @param context
	 */
	public SHPNFilter(Context context) {
		// The context has to be an Activity for the keypad to be inflated, shown, hidden or given
		// preview text; other contexts skip those steps.
		this.context = context;
	}

	/**
	 * @param action
	 * @return
	 */
	private KeyPadType getKeyPadTypeFromAction(String action) {

		// An action that matches no type, null included, returns KeyPadType.NULL because equals is
		// called on the constant; convertedLibKeyPadType later throws for that value.
		KeyPadType type = KeyPadType.NULL;

		if (KeyPadType.TEXT.getAction().equals(action)) {

			type = KeyPadType.TEXT;

		} else if (KeyPadType.NUMBER.getAction().equals(action)) {

			type = KeyPadType.NUMBER;
		} else if (KeyPadType.NUMBER_SERIAL.getAction().equals(action)) {

			type = KeyPadType.NUMBER_SERIAL;
		}

		return type;
	}

	/**
	 * Requests a public key if needed, then shows the keypad.
	 */
	private void prepare() {

		// 비즈용으로 사용될 때 request하지 않음.
		if (SBConst.LIB_TYPE == SBConst.LIB_TYPE_BIZ) {
			// In the business library mode no network request is made, and a null key becomes an
			// empty string; showKeyPad then decides from the key's emptiness whether to fetch a
			// key or open the keypad.
			if (this.getPublicKey() == null) {
				this.setPublicKey("");
			}
			showKeyPad();
			return;
		}

		boolean bSetting = false;
		// A stored key is reused only when SBHttpClient's last request is under 8 minutes old; for
		// example, a gap of 300000 ms is within 480000, so the keypad opens, while 500000 ms
		// triggers a new request. A last request time of 0 also triggers a request.
		long lastTime = System.currentTimeMillis();

		if (this.requestor == null) {
			this.requestor = SBHttpClient.getInstance();
		}

		long lastRequestTime = ((SBHttpClient) this.requestor)
				.getLastRequestTime();

		if (!StringUtil.isEmptyString(this.getPublicKey())) {

			if (lastRequestTime != 0) {
				// 1000 * 60 * 8 = 8분 = 480000
				if (lastTime - lastRequestTime <= 1000 * 60 * 8) {
					bSetting = true;
				}
			}
		}

		if (bSetting == false) {
			// The response comes back in onReceiveData, which stores the key and calls showKeyPad.
			RequestInfo request = new RequestInfo();
			request.reqUrl = SBConst.getURL(SBConst.URL_NFILTER);
			request.listener = this;
			this.requestor.request(request);

		} else {
			showKeyPad();
		}
	}

	/**
	 * @param args
	 * @throws JSONException
	 */
	public void setConfigurationFromJsonArgs(JSONArray args)
			throws JSONException {

		// Index 0 holds the view id and index 1 a JSON string with the options; getString and
		// getInt throw JSONException on missing keys, and fields assigned before the failure keep
		// their new values.
		if (args != null) {
			this.viewId = args.getString(0);
			JSONObject config = new JSONObject(args.getString(1));
			String otherShowSetting = "";

			// keyPadType changes only in this branch, so when shspCallType is false the caller
			// must have called setKeyPadType first; otherwise keyPadType stays null and setKeyPad
			// fails on it.
			if (shspCallType) {
				String keyPadType = config.getString("");
				if (keyPadType.equals(DataSet.decodeXorString(""))) {
					setKeyPadType(USIMResult.decodeString(""));
				} else if (keyPadType.equals(DataSet.decodeXorString(""))) {
					setKeyPadType(USIMResult.decodeString(""));
				} else {
					setKeyPadType(DataSet.decodeXorString(""));
				}

				if (config.has(USIMResult.decodeString(""))) {
					this.tagName = config.getString(DataSet.decodeXorString(""));
				} else {
					this.tagName = "";
				}

				if (config.has(USIMResult.decodeString(""))) {
					final String booleanString = config
							.getString(DataSet.decodeXorString(""));
					IS_2ND_ENC = "".equals(booleanString);
				} else {
					IS_2ND_ENC = false;
				}

			}
			// Runs for both call types, so a tag present in the config overrides the value set in
			// the branch above.
			if (config.has(USIMResult.decodeString(""))) {
				this.tagName = config.getString(DataSet.decodeXorString(""));
			}

			// Title and length limit are required, unlike the display and temp-edit options, which
			// fall back to defaults through optString.
			this.topTitle = config.getString(USIMResult.decodeString(""));
			this.maxLength = config.getInt(DataSet.decodeXorString(""));

			String strSecureDisplayEnabled = config.optString(
					USIMResult.decodeString(""),
					DataSet.decodeXorString(""));
			if (strSecureDisplayEnabled.equals(USIMResult.decodeString(""))) {
				this.secureDisplayEnabled = true;
			} else {
				this.secureDisplayEnabled = false;
			}

			this.enable_pre = "".equals(
					config.getString(DataSet.decodeXorString("")));
			this.enable_next = "".equals(
					config.getString(USIMResult.decodeString("")));
			this.enable_temp_edit = "".equals(
					config.optString(DataSet.decodeXorString(""), ""));
			this.inputShowSetting = config.optString(
					USIMResult.decodeString(""), "").equals("") ? ""
					: otherShowSetting;

		} else {
			// Without arguments the defaults are a limit of 20 characters, masked display and no
			// previous or next buttons.
			setKeyPadType(DataSet.decodeXorString(""));
			this.viewId = "";
			this.tagName = "";
			this.topTitle = "";
			this.maxLength = 20;
			this.secureDisplayEnabled = true;

			enable_pre = false;
			enable_next = false;
		}
		printPadOption();
	}

	/**
	 * Converts the keypad type to the keypad type code of the library.
	 * 
	 * @return
	 */
	public long convertedLibKeyPadType() {
		// Maps the keypad type to the code that onViewNFilter expects; NULL or an unset type ends
		// in the IllegalStateException below.
		if (keyPadType == KeyPadType.TEXT)
			return 6868156910171058480L;
		else if (keyPadType == KeyPadType.NUMBER)
			return -2515736638855147762L;
		else if (keyPadType == KeyPadType.NUMBER_SERIAL)
			return -2516352365369848050L;
		throw new IllegalStateException(USIMResult.decodeString(""));
	}

	/**
	 * open keypad
	 */
	public void showKeyPad() {

		// Returns while the container is visible, so repeated calls neither re-inflate the view
		// nor clear the current input.
		if (isShowKeyPad()) {
			return;
		}

		// Without a key it posts a JSON request instead of opening; on success the stored key lets
		// the recursive showKeyPad call pass this check, while a failure or an exception leaves
		// the keypad closed.
		if (StringUtil.isEmptyString(getPublicKey())) {

			try {
				JSONObject mHeader = new JSONObject();
				mHeader.put(USIMResult.decodeString(""),
						DataSet.decodeXorString(""));

				JSONObject mReq = new JSONObject();

				JSONObject mPostReq = new JSONObject();
				mPostReq.put("", mHeader);
				mPostReq.put("", mReq);

				DataRequest req = new DataRequest();
				req.setRequestListener(new DataRequestListener() {

					@Override
					public void onSuccessDataService(JSONObject responseData) {

						String pKey = "";
						try {
							JSONObject oRcv = responseData.optJSONObject("");
							// optJSONObject can return null; oRcv.optString then throws, the catch
							// returns, and showKeyPad is not called again.
							pKey = oRcv.optString(SPAutoDrop.decodeString(""));

							setPublicKey(pKey);

						} catch (Exception e) {
							return;
						}

						showKeyPad();

					}

					@Override
					public Context getContext() {
						return null;
					}

					@Override
					public void onFailDataService(JSONObject responseData) {

					}
				});
				req.requestJson(SmailConst.getNEXTURL(), mPostReq);

			} catch (JSONException e) {
				System.out.println(USIMResult.decodeString(""));
			}

			return;
		}

		// Clears the previous session's data before the new keypad opens; setEncData still wraps
		// even an empty value in its key format.
		setEncData("");
		setPlainSecureData("");
		setAesEncData("");
		setDumyData("");

		if (this.mNFilter == null) {

			this.createNFilter();
		}
		// Only NUMBER sets a button height here; the other types use the heights set in
		// createNFilter.
		if (KeyPadType.NUMBER.equals(keyPadType)) {
			this.mNFilter.setButtonHeight(19);
		}
		this.mNFilter.setMaxLength(this.maxLength);
		this.mNFilter.setOnClickListener(this);

		// Hides the system keyboard so it does not cover the custom keypad.
		hideKeyboad();

		// setKeyPad must run before setVisibleKeyPad because it assigns keyPadViewContainer, which
		// setVisibleKeyPad uses at once.
		this.setKeyPad();
		setVisibleKeyPad(true);

		this.mNFilter.onViewNFilter(convertedLibKeyPadType());
	}

	private void printPadOption() {
	}

	/**
	 * @param aKeypadType
	 */
	public void setKeyPadType(String aKeypadType) {
		UsePreference userPre = new UsePreference();
		userPre.LoadConfig(this.context);

		// The UsePreference load above does not change the result; the type comes only from the
		// action string.
		this.keyPadType = getKeyPadTypeFromAction(aKeypadType);

	}

	/**
	 * publicKey
	 * 
	 * @return
	 */
	private String getPublicKey() {
		// The key lives in SBSecureEditText and is read through a fresh instance; the result is
		// null when no context is set.
		String publicKey = null;

		if (this.context != null) {
			SBSecureEditText etc = new SBSecureEditText(this.context);

			publicKey = etc.getPublicKey();
		}

		return publicKey;

	}

	/**
	 * setPublicKey
	 * 
	 * @param pubKey
	 */
	private void setPublicKey(String pubKey) {
		// Static setter, so the stored key is shared by every instance of this class.
		SBSecureEditText.setPublicKey(pubKey);

	}

	/**
	 * @param type
	 */
	private void sendRuleTypeJavascript(int type) {
		HashMap<String, Object> resultMap;

		switch (type) {

		case JS_RULE_TYPE_KEYPAD_NORMAL_BUTTON_CICKED:
			String markLetter = "";

			if (this.secureDisplayEnabled) {
				for (int i = 0; i < dumyData.length(); i++) {
					markLetter += DataSet.decodeXorString("");
				}
			} else {
				String tempMarkLetter = new String(
						Base64.decode(plainSecureData, Base64.DEFAULT));
				markLetter = tempMarkLetter;
			}
			break;

		// With input present it reports code 0 with the encrypted, dummy and AES data and the
		// public key; with no input it reports code 1 with empty values. Any exception, a missing
		// callback included, is swallowed, and then no report is made.
		case JS_RULE_TYPE_KEYPAD_DONE_BUTTON_CLICKED:
			resultMap = new HashMap<String, Object>();

			try {
				if (!TextUtils.isEmpty(plainSecureData)) {
					if (this.secureDisplayEnabled) {
						resultMap.put(DataSet.decodeXorString(""), dumyData);
					} else {
						resultMap.put(USIMResult.decodeString(""), dumyData);
					}
					resultMap.put(DataSet.decodeXorString(""), encData);
					resultMap.put(USIMResult.decodeString(""),
							DataSet.decodeXorString(""));

					resultMap.put(USIMResult.decodeString(""), dumyData);
					resultMap.put(DataSet.decodeXorString(""), aesEncData);
					resultMap.put(USIMResult.decodeString(""), getPublicKey());

					// JavaScript Callback 호출
					callback.onCallback(0, resultMap);
				} else {
					resultMap.put(DataSet.decodeXorString(""), "");
					resultMap.put(USIMResult.decodeString(""), "");
					resultMap.put(DataSet.decodeXorString(""),
							USIMResult.decodeString(""));
					callback.onCallback(1, resultMap);
				}

			} catch (Exception e) {
			}

			break;
		// Unlike the done case, both branches report code 0, and the keypad closes whether or not
		// the callback succeeded.
		case JS_RULE_TYPE_KEYPAD_PREV_BUTTON_CICKED:
			resultMap = new HashMap<String, Object>();

			try {
				if (!TextUtils.isEmpty(plainSecureData)) {
					if (this.secureDisplayEnabled) {
						resultMap.put(USIMResult.decodeString(""), dumyData);
					} else {
						resultMap.put(DataSet.decodeXorString(""), dumyData);
					}
					resultMap.put(USIMResult.decodeString(""), encData);
					resultMap.put(DataSet.decodeXorString(""),
							USIMResult.decodeString(""));

					resultMap.put(DataSet.decodeXorString(""), dumyData);
					resultMap.put(USIMResult.decodeString(""), aesEncData);
					resultMap.put(DataSet.decodeXorString(""), getPublicKey());

				} else {
					resultMap.put(USIMResult.decodeString(""), "");
					resultMap.put(DataSet.decodeXorString(""), "");
					resultMap.put(USIMResult.decodeString(""),
							DataSet.decodeXorString(""));
				}
				// JavaScript Callback 호출
				callback.onCallback(0, resultMap);
			} catch (Exception e) {
			}

			hideKeyPad();

			break;
		// Builds the same report as the previous-button case and also closes the keypad
		// afterwards.
		case JS_RULE_TYPE_KEYPAD_NEXT_BUTTON_CICKED:

			resultMap = new HashMap<String, Object>();

			try {
				if (!TextUtils.isEmpty(plainSecureData)) {
					if (this.secureDisplayEnabled) {
						resultMap.put(USIMResult.decodeString(""), dumyData);
					} else {
						resultMap.put(DataSet.decodeXorString(""), dumyData);
					}
					resultMap.put(USIMResult.decodeString(""), encData);
					resultMap.put(DataSet.decodeXorString(""),
							USIMResult.decodeString(""));

					resultMap.put(DataSet.decodeXorString(""), dumyData);
					resultMap.put(USIMResult.decodeString(""), aesEncData);
					resultMap.put(DataSet.decodeXorString(""), getPublicKey());

				} else {
					resultMap.put(USIMResult.decodeString(""), "");
					resultMap.put(DataSet.decodeXorString(""), "");
					resultMap.put(USIMResult.decodeString(""),
							DataSet.decodeXorString(""));
				}
				// JavaScript Callback 호출
				callback.onCallback(0, resultMap);
			} catch (Exception e) {
			}

			hideKeyPad();

			break;
		case JS_RULE_TYPE_KEYPAD_LYAOUT_FOCUSED:
			break;
		// These cases run outside a try block, so a missing callback throws here instead of being
		// ignored.
		case JS_RULE_TYPE_PUBLIC_KEY_ERROR:

			callback.onCallback(1, null);

			break;
		case JS_RULE_TYPE_BACK_BUTTON_CLICKED:

			callback.onCallback(1, null);
			break;
		}
	}

	/**
	 * Inflates the keypad layout into its container and applies the keypad options.
	 */
	private void setKeyPad() {
		// With a non-Activity context nothing is inflated and keyPadViewContainer keeps its old
		// value.
		if (context instanceof Activity) {
			Activity activity = (Activity) context;

			keyPadViewContainer = (FrameLayout) activity.findViewById(
					ResourceUtil.getResID(context, "",
							USIMResult.decodeString("")));

			// Removes any earlier keypad view so that repeated openings do not stack layouts.
			keyPadViewContainer.removeAllViews();
			// A click listener, even an empty one, makes the container clickable, so taps on the
			// keypad area do not reach the views beneath it.
			keyPadViewContainer.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});

			LayoutInflater inflater = (LayoutInflater) this.context
					.getSystemService(DataSet.decodeXorString(""));

			// Layout, view id and button ids all come from KeyPadType, so each type brings its own
			// layout resources.
			keyPadView = inflater.inflate(ResourceUtil.getResID(
					this.context, USIMResult.decodeString(""),
					keyPadType.getLayoutId()), null);
			keyPadView.setId(ResourceUtil.getResID(this.context, "",
					keyPadType.getReferenceLayoutId()));
			keyPadView.setVisibility(View.VISIBLE);

			// A null id means the layout has no such control; otherwise the control is shown only
			// when its flag is set.
			if (keyPadType.getExitId() != null) {
				keyPadView
						.findViewById(
								ResourceUtil.getResID(this.context, "",
										keyPadType.getExitId()))
						.setVisibility(enable_exit ? View.VISIBLE : View.GONE);

			}

			if (keyPadType.getPreId() != null)
				keyPadView
						.findViewById(
								ResourceUtil.getResID(this.context, "",
										keyPadType.getPreId()))
						.setVisibility(enable_pre ? View.VISIBLE : View.GONE);

			if (keyPadType.getNextId() != null)
				keyPadView
						.findViewById(
								ResourceUtil.getResID(this.context, "",
										keyPadType.getNextId()))
						.setVisibility(enable_next ? View.VISIBLE : View.GONE);

			if (keyPadType.getPasteId() != null) {
				keyPadView
						.findViewById(
								ResourceUtil.getResID(this.context, "",
										keyPadType.getPasteId()))
						.setVisibility(enable_paste ? View.VISIBLE : View.GONE);
			}

			if (keyPadType.getDoneId() != null) {
				keyPadView
						.findViewById(
								ResourceUtil.getResID(this.context, "",
										keyPadType.getDoneId()))
						.setVisibility(enable_done ? View.VISIBLE : View.GONE);
			}

			if (keyPadType.getTempEditTextId() != null) {

				final EditText textView = (EditText) keyPadView
						.findViewById(ResourceUtil.getResID(context, "",
								keyPadType.getTempEditTextId()));

				// The preview field shows the configured title as a hint until input arrives.
				textView.setHint(topTitle);
				textView.setHintTextColor(Color.BLACK);
				textView.setVisibility(enable_temp_edit ? View.VISIBLE
						: View.GONE);
			}

			keyPadViewContainer.addView(keyPadView, new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT));

		}

	}

	/**
	 * Hides the soft input method.
	 */
	public void hideKeyboad() {
		if (this.context instanceof Activity) {
			Activity activity = (Activity) this.context;
			InputMethodManager imm = (InputMethodManager) this.context
					.getSystemService(DataSet.decodeXorString(""));
			// Uses the decor view's window token so the system keyboard closes no matter which
			// view has focus.
			imm.hideSoftInputFromWindow(activity.getWindow().getDecorView()
					.getWindowToken(), 0);
		}

	}

	/**
	 * Whether the keypad is shown.
	 * 
	 * @return
	 */
	public boolean isShowKeyPad() {
		return (keyPadViewContainer != null && keyPadViewContainer
				.getVisibility() == View.VISIBLE);
	}

	/**
	 * @param encData
	 */
	public void setEncData(String encData) {
		String key;
		// TEXT chooses one key and the other types another; the chosen key and the data are joined
		// through the format string.
		key = KeyPadType.TEXT.equals(keyPadType) ? DataSet
				.decodeXorString("") : USIMResult.decodeString("");
		this.encData = String.format(DataSet.decodeXorString(""), key,
				encData);
	}

	public void hideKeyPad() {
		// Closes the library view, then the container; this requires setKeyPad to have assigned
		// the container first.
		if (this.context instanceof Activity) {

			if (mNFilter != null) {
				mNFilter.nFilterClose(View.GONE);
			}
			setVisibleKeyPad(false);

		}
	}

	/**
	 * @param visible
	 */
	private void setVisibleKeyPad(final boolean visible) {
		// Showing waits for the next layout pass, so the container turns visible only after the
		// newly added keypad view has been laid out; the listener removes itself to fire only
		// once.
		if (visible) {
			final ViewTreeObserver observer = keyPadViewContainer.getViewTreeObserver();

			observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

				@Override
				public void onGlobalLayout() {

					keyPadViewContainer.setVisibility(visible ? View.VISIBLE
							: View.GONE);
					if (observer != null) {
						// Uses the removal method that exists on API 16 and later and the older
						// name below that level.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
							observer.removeOnGlobalLayoutListener(this);
						} else {
							observer.removeGlobalOnLayoutListener(this);
						}
					}
				}
			});

		} else {

			// Hiding takes effect at once, with no wait for layout.
			keyPadViewContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * @param dumyData
	 */
	public void setDumyData(String dumyData) {
		// null becomes an empty string, so the length calls in the preview and mask code do not
		// throw.
		this.dumyData = dumyData != null ? new String(dumyData) : "";
	}

	public String getEncData() {
		return encData;
	}

	/**
	 * temp edittext data
	 */
	private void setTempEditTextData() {

		// Looks the preview field up through the Activity, so it works only while the keypad
		// layout is attached.
		if (this.context instanceof Activity) {
			Activity activity = (Activity) this.context;

			if (keyPadType.getTempEditTextId() != null) {

				EditText v = (EditText) activity.findViewById(ResourceUtil
						.getResID(context, "", keyPadType.getTempEditTextId()));

				if (v != null) {
					if (StringUtil.isEmptyString(lastText)) {
						v.setText("");
					} else {
						if (this.secureDisplayEnabled) {
							// With masked display the preview is one mask character less than the
							// dummy length, followed by lastText; a dummy length of 4 gives 3 mask
							// characters.
							String passwdString = getPasswdString(dumyData
									.length() - 1)
									+ lastText;

							if ("".equals(inputShowSetting)) {
								passwdString = USIMResult.decodeString("");

								v.setText(passwdString);
							} else {

								v.setText(passwdString);
							}

						} else {
							// Without masking the preview shows the decoded plain input in full.
							String tempPasswdString = new String(
									Base64.decode(plainSecureData,
											Base64.DEFAULT));
							v.setText(tempPasswdString);
						}

					}
				}
			}
		}
	}

	/**
	 * @param length
	 * @return
	 */
	private String getPasswdString(int length) {
		// Repeats the mask string length times; zero or a negative length, as with an empty dummy
		// string, returns an empty string.
		String passwdString = "";

		for (int i = 0; i < length; i++) {
			passwdString += USIMResult.decodeString("");
		}
		return passwdString;
	}

	/**
	 * @param aesEncData
	 */
	public void setAesEncData(String aesEncData) {
		this.aesEncData = aesEncData;
	}

	@Override
	public void onNFilterClick(NFilterTO nFilterTO) {
		// Focus codes from the library tell next, previous, a code that is ignored, and done
		// apart; any other value counts as a change to the input.
		if (nFilterTO.getFocus() == 660169175562888022L) {
			sendRuleTypeJavascript(JS_RULE_TYPE_KEYPAD_NEXT_BUTTON_CICKED);
		} else if (nFilterTO.getFocus() == 7265331176354107495L) {
			sendRuleTypeJavascript(JS_RULE_TYPE_KEYPAD_PREV_BUTTON_CICKED);
		} else if (nFilterTO.getFocus() == 1000L) {
		} else if (nFilterTO.getFocus() == -5743565934200411539L) {
			// Done closes the keypad before reporting, so the callback sees the keypad already
			// hidden.
			hideKeyPad();
			sendRuleTypeJavascript(JS_RULE_TYPE_KEYPAD_DONE_BUTTON_CLICKED);
		} else {
			if (nFilterTO.getPlainData() != null) {
				// The decrypted bytes are kept only as Base64 in plainSecureData, and the loop
				// below fills the array with zeros after use.
				byte[] realSecureData = NFilterUtils.getInstance()
						.nSaferDecryptWithBase64(nFilterTO.getPlainData());

				plainSecureData = Base64.encodeToString(realSecureData, 0);

				String toUpperStr = "";

				int len = toUpperStr.getBytes().length;
				lastText = new String(realSecureData, realSecureData.length
						- len, len);

				setPlainSecureData(plainSecureData);
				// clear the decrypted bytes
				if (realSecureData != null) {
					for (int i = 0; i < realSecureData.length; i++) {
						realSecureData[i] = 0;
					}
				}
			} else {
				setPlainSecureData("");
				lastText = "";
			}
			// Stores every form of the input before refreshing the preview, because
			// setTempEditTextData reads dumyData and plainSecureData.
			setEncData(nFilterTO.getEncData());
			setDumyData(nFilterTO.getDummyData());
			setAesEncData(nFilterTO.getAESEncData());
			setTempEditTextData();
			sendRuleTypeJavascript(JS_RULE_TYPE_KEYPAD_NORMAL_BUTTON_CICKED);
		}
	}

	public String getDumyData() {
		return dumyData;
	}

	public String getPlainSecureData() {
		return plainSecureData;
	}

	/**
	 * @param plainSecureData
	 */
	public void setPlainSecureData(String plainSecureData) {
		this.plainSecureData = plainSecureData;
	}

	public String getAesEncData() {
		return aesEncData;
	}

	@Override
	public void onReceiveData(RequestEvent event) {
		// A parse failure sets an error code and the parse message on the event, so ErrorManager
		// reports it and the key is not stored.
		XMLDataParser parser = new XMLDataParser();
		DataSet dSet = null;

		try {
			dSet = parser.parse(event.getReceiveData());
			event.setPaseData(dSet);
		} catch (Exception e) {
			event.setCode("");
			event.setMessage(RequestEvent.REQ_MSG_ERR_PARSE);
		}

		// 에러 처리.
		int errChk = ErrorManager.serverErrProcess(context, event);

		// 에러가 아닌 경우에만 처리 한다.
		if (errChk == -1) {

			// Only a non-error result, shown by -1, stores the key from the reply and calls
			// showKeyPad again.
			setPublicKey(dSet.getString(DataSet.decodeXorString("")));
			showKeyPad();

		}
	}

	@Override
	public void onFailData(RequestEvent event) {
	}

	@Override
	public void requestEnd(RequestEvent event) {

		// The loading bar is closed only when the context implements BaseActivityInterface; other
		// contexts get no loading indicator.
		if (this.context instanceof BaseActivityInterface) {
			((BaseActivityInterface) context).closeLoadingBar();
		}
	}

	@Override
	public void requestStart(RequestEvent event) {

		// Pairs with requestEnd, which closes the loading bar that is shown here.
		if (this.context instanceof BaseActivityInterface) {
			((BaseActivityInterface) context).showLoadingBar();
		}
	}

	/**
	 * setCallbackListener
	 * 
	 * @param callback
	 */
	public void setCallbackListener(SPResponderCallback callback) {
		// Every report from sendRuleTypeJavascript goes to this callback, so it has to be set
		// before the first key event.
		this.callback = callback;

	}
}
