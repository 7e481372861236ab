/*
 * Builds a settings screen with one row per entry of a JSON array passed in by the caller. Each
 * row has an on/off checkbox, a four-way condition picker and a numeric amount field with minus
 * and plus buttons. onCreateView inflates the layout, and onActivityCreated then builds an
 * ExchangeRateManager. The manager fills each row from its JSON object, or leaves it blank when
 * the clean flag is set. On confirm, result() writes each row's checkbox, condition and amount
 * back into the objects held by that same array and validates them. Only when validation passes
 * does the fragment report to the result listener and go back.
 */
package com.selrilia.sswf.smail.fragment.sidemenu.SetMsgBox;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.Util.AntiVirusManager;
import com.selrilia.sswf.smail.Util.Banner.Bannerbar;
import com.selrilia.sswf.smail.Util.CheckLogic;
import com.selrilia.sswf.smail.Util.CustomCheckBoxManager;
import com.selrilia.sswf.smail.Util.LibPopup;
import com.selrilia.sswf.smail.Util.Listener.OnFragmentResultListener;
import com.selrilia.sswf.smail.Util.SoundManager;
import com.selrilia.sswf.smail.Util.StateManager;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.Util.UtilSystem;
import com.selrilia.sswf.smail.Util.Utils;
import com.selrilia.sswf.smail.Util.ValidataionManager;
import com.selrilia.sswf.smail.activity.Popup.CustomPopup;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.openapi.SPAutoDrop;
import com.selrilia.sswf.smail.supersol.JobRequest;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SetExRateFragment extends SmailBaseFragment implements View.OnClickListener {
	/**
	 * Set in onAttach and used by the top bar's left button to go back, so onAttach must have run
	 * before that button is tapped.
	 */
	private FragmentActivity mParent_Activity = null;
	private View mView = null;
	
	/**
	 * Created in onActivityCreated; the confirm branch of onClick calls result() on it.
	 */
	private ExchangeRateManager mExchageRateManager = null;
	/**
	 * Row i is built from entry i of this array, and result() writes its results into those same
	 * JSONObjects, so the caller holding the array sees the changes.
	 */
	private JSONArray mExchangeInfo = null;

	/**
	 * Called with result()'s second flag only when validation passes, just before the screen goes
	 * back.
	 */
	private OnFragmentResultListener mResultListener = null;
	/**
	 * When true, every row starts with its checkbox off, condition index 0 and an empty amount,
	 * ignoring what the array stores.
	 */
	private boolean mIsClean = false;

	//msgbox
	private LinearLayout mTodayExchangeOnOffBtn = null;
	private LinearLayout mChangeExchangeOnOffBtn = null;
	private FrameLayout mTodayExchangeLayout = null;
	private LinearLayout mChangeExchangeLayout = null;

	private ImageView mTodayOnOff = null;
	private ImageView mChangeOnOff = null;


	/**
	 * The four picker labels, indexed by RatesInfo.getSelection(): 0 means no condition and
	 * disables the amount field, and 1 to 3 select one or both conditions.
	 */
	private String[] mCategory = {
			JobRequest.xorDecode(""),
			ValidataionManager.decodeText(""),
			JobRequest.xorDecode(""),
			ValidataionManager.decodeText("")};
	/**
	 * List form of mCategory handed to CustomPopup; onCreateView clears it before refilling, so it
	 * always holds exactly four labels.
	 */
	private ArrayList<String> mCategory_arr = new ArrayList<String>();

	@Override
	public void onDetach() {
		log.debug(ValidataionManager.decodeText(""));
		super.onDetach();
	}

	/**
	 * Leaves the array, clean flag and listener unset, yet onActivityCreated reads
	 * mExchangeInfo.length(); only the three-argument constructor sets what the screen needs.
	 */
	public SetExRateFragment() {
		super();

	}

	public SetExRateFragment(JSONArray _price, boolean _isClean, OnFragmentResultListener _result) {
		super();
		mExchangeInfo = _price;
		mResultListener = _result;
		mIsClean = _isClean;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

	    // The cast requires the host to be a SmailBaseFragmentActivity; when it reports a pending
	    // permission check, no view is created.
	    if(((SmailBaseFragmentActivity)getActivity()).getIsNeedRequestPermissionCheck())
	        return null;

		mView = inflater.inflate(R.layout.smail_msg_setting_exchange_rate_setting_fragment, null);
		// An empty click handler on the root consumes taps on blank areas so they do not reach
		// views behind this fragment.
		mView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				return;
			}
		});

		//msgbox
		mTodayExchangeOnOffBtn = (LinearLayout)mView.findViewById(R.id.msg_setting_today_exchange_open_close_btn);
		mChangeExchangeOnOffBtn = (LinearLayout)mView.findViewById(R.id.msg_set_change_exchange_close_btn);
		mTodayExchangeOnOffBtn.setOnClickListener(this);
		mChangeExchangeOnOffBtn.setOnClickListener(this);

		mTodayExchangeLayout = (FrameLayout)mView.findViewById(R.id.salimi_today_body);
		mChangeExchangeLayout = (LinearLayout)mView.findViewById(R.id.msg_set_change_exchange_close_layout);

		// Clearing first keeps the list at four entries when the view is created again, instead of
		// appending a second copy.
		mCategory_arr.clear();
		for( int index = 0 ; index < mCategory.length ; ++index ) {
			mCategory_arr.add(mCategory[index]);
		}

		return mView;
	}

	@Override
	public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
		log.debug(ValidataionManager.decodeText(""));
		super.onInflate(activity, attrs, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		log.debug(ValidataionManager.decodeText(""));
		super.onActivityCreated(savedInstanceState);

		final String priceInfoTitle = JobRequest.xorDecode("");
		Topbar topTileBar = new Topbar(mView);

		topTileBar.setLeftAction(true);
		topTileBar.setRightAction(false);

		// Only the left action is enabled; it goes back through the activity saved in onAttach.
		topTileBar.setInitOneShotLeft(getActivity(), priceInfoTitle, new Topbar.OnTopClickListener() {
			@Override
			public void onLeftClick() {
				mParent_Activity.onBackPressed();
			}

			@Override
			public void onRightClick() {

			}
		});

		mView.findViewById(R.id.Lienar_Confirm_Button).setOnClickListener(this);

		// Exchange Rate Manager
		mExchageRateManager = new ExchangeRateManager(SetExRateFragment.this.getContext(), mView, mExchangeInfo, mIsClean, new SetExRateFragment.VaildationStateListener() {
			@Override
			public void failNotCheckExchangeInfo() {
				LibPopup.getInstance().CreateConfirm(SetExRateFragment.this.getContext(),getString(R.string.popup_title_info), getString(R.string.exange_rate_setting_popup_content_not_check_condition), null);
			}

			@Override
			public void failCheckPriceMoreZero(int type) {
				LibPopup.getInstance().CreateConfirm(SetExRateFragment.this.getContext(),getString(R.string.popup_title_info), getString(R.string.exange_rate_setting_popup_content_not_input_amount), null);
			}

			@Override
			public void failNotCheckPriceInfo(int type) {
				LibPopup.getInstance().CreateConfirm(SetExRateFragment.this.getContext(),getString(R.string.popup_title_info), getString(R.string.exange_rate_setting_popup_content_not_value), null);
			}

		});
	}

	@Override
	public void onStart() {
		log.debug(ValidataionManager.decodeText(""));
		super.onStart();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		log.debug(JobRequest.xorDecode(""));
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onResume() {
		log.debug(ValidataionManager.decodeText(""));
		super.onResume();

		// Gives the root view focus on every resume, which also takes focus away from a row's
		// amount field.
		if(mView != null) {
			mView.setFocusable(true);
			mView.setFocusableInTouchMode(true);
			mView.requestFocus();

		}
	}

	@Override
	public void onStop() {
		log.debug(JobRequest.xorDecode(""));
		super.onStop();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		log.debug(ValidataionManager.decodeText(""));
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onAttach(Activity activity) {
		log.debug(JobRequest.xorDecode(""));
		super.onAttach(activity);
		// The cast requires the host to be a FragmentActivity.
		mParent_Activity = (FragmentActivity) activity;
	}

	@Override
	public void onPause() {
		log.debug(JobRequest.xorDecode(""));
		super.onPause();

	}

	@Override
	public void onDestroy() {
		log.debug(JobRequest.xorDecode(""));
		super.onDestroy();

	}

	@Override
	public void onDestroyView() {
		log.debug(JobRequest.xorDecode(""));
		super.onDestroyView();

	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		log.debug(ValidataionManager.decodeText(""));
		super.onSaveInstanceState(outState);

	}


	/**
	 * Generic change callback; ExchangeRateManager implements it so that a row can ask for the
	 * focus chain to be rebuilt.
	 */
	public interface StateChangeListener {
		public void change(Object ... obj);
	}

	/**
	 * Failure callbacks that result() calls on the first row that fails validation.
	 */
	public interface VaildationStateListener {
		void failNotCheckExchangeInfo();
		void failCheckPriceMoreZero(int type);
		void failNotCheckPriceInfo(int type);
	}

	/**
	 * Owns the rows and the checkbox group. Index i ties together JSON entry i, checkbox i, the
	 * row view and the title resource.
	 */
	public class ExchangeRateManager implements StateChangeListener {
		private Context mContext = null;
		private ArrayList<RatesInfo> mArrRatesInfo = null;
		private CustomCheckBoxManager mChkMgrRates = null;
		private VaildationStateListener mListener = null;

		public ExchangeRateManager(Context context, View _view, JSONArray _exchangeInfo, boolean isClean, VaildationStateListener _listener) {
			mContext = context;
			mListener = _listener;

			//Init CheckBox hasSetting or not
			mChkMgrRates = new CustomCheckBoxManager(new View[] {
					(LinearLayout) mView.findViewById(R.id.ChkBox_USD),
					(LinearLayout) mView.findViewById(R.id.ChkBox_EUR),
					(LinearLayout) mView.findViewById(R.id.ChkBox_JPY),
					(LinearLayout) mView.findViewById(R.id.ChkBox_CNY),
					(LinearLayout) mView.findViewById(R.id.ChkBox_XAU)});
			mChkMgrRates.setCheckBoxResource(R.drawable.btn_toggle_on_normal,R.drawable.btn_toggle_off_normal);

			//init exchange rate array
			mArrRatesInfo = new ArrayList<RatesInfo>();
			// Row view ids and title string ids are computed as base + i, so those generated
			// resource ids must be consecutive and in the same order as the array.
			final int _LENGTH = _exchangeInfo.length();
			final boolean _isClean = isClean;

			for(int i = 0 ; i < _LENGTH  ; ++i ) {
				try {
					JSONObject _json = _exchangeInfo.getJSONObject(i);
					View _itemView = _view.findViewById(R.id.Exchange_All_Layout_USD + i);

					String title = mContext.getString(R.string.exchange_name_usd + i);

					RatesInfo info = new RatesInfo(_itemView, title, this);


					// A clean start passes null everywhere: checkbox off, both condition flags
					// RATES_UP (index 0), and only the hint in the amount field.
					if(_isClean) {
						setIsCheckAlram(i, null);
						info.setSelction(null, null);
						info.setRatesValue(null);

					}else {
						// Otherwise the checkbox state, both condition flags and the amount are
						// each read from a stored string; a missing key gives optString's empty
						// default.
						setIsCheckAlram(i, _json.optString(Utils.xorChars("")));
						info.setSelction(
								_json.optString(SPAutoDrop.decodeLabel("")),
								_json.optString(Utils.xorChars("")));
						info.setRatesValue(
								_json.optString(SPAutoDrop.decodeLabel("")));

					}

					// Applies the enabled or disabled look that matches the selection just set.
					info.setActiveExchangeRate();
					mArrRatesInfo.add(info);

				} catch (JSONException e) {
					// skip an entry that cannot be read
				}
			}

			// clean 초기화 일때는 disable 상태로 되어 있어서 포커스 잡을게 없다.
			if(!isClean)
				setFocusEditText();

		}

		/**
		 * Returns {valid, anyChosen}. For each row it writes the checkbox state, hides the
		 * keyboard, writes the condition flags and, if any condition is set, checks the amount.
		 * Example: row 0 has its checkbox off, condition 1 and an amount parsing to 1200, and the
		 * other rows are unchecked with condition 0. The amount is stored, and the result is
		 * {true, true}.
		 */
		public Boolean[] result() {
			Boolean[] bRet = new Boolean[2];

			boolean vResult_Check = false;	// 하나라도 체크된게 있는지
			boolean bResult = true;

			final int _LENGTH = mArrRatesInfo.size();

			for(int i = 0 ; i < _LENGTH ; ++i) {
				try {
					JSONObject _json = mExchangeInfo.getJSONObject(i);

					View _chkView = mChkMgrRates.getView(i);
					if(UtilMethod.isNotNull(_chkView)) {
						// A tag value of 1 means checked. A checked box alone makes the second
						// result true, even when that row has no condition.
						if(((Integer)_chkView.getTag(R.string.tag_key_is_check)).intValue() == 1) {
							_json.put(SPAutoDrop.decodeLabel(""), "");
							vResult_Check = true;

						}else {
							_json.put(Utils.xorChars(""), "");

						}
					}else {
						_json.put(SPAutoDrop.decodeLabel(""), "");

					}

					RatesInfo info = mArrRatesInfo.get(i);

					if(UtilMethod.isNotNull(info)) {

						//키보드
						info.hideSoftKeyboard();

						// Element 0 is the first condition flag and element 1 the second; the
						// amount is checked only when at least one is set.
						Boolean[] checkValue = info.checkCheckdPriceItemInfo(_json);

						if(checkValue[0] || checkValue[1]) {
							int iResult = info.checkPrice(_json, mListener);

							if(iResult < 0){
								bResult = false;
								mListener.failNotCheckPriceInfo(i);
								// Stops at the first failing row; rows before it have already been
								// written into the array.
								break;

							}else if (iResult == 0) {
								bResult = false;
								mListener.failCheckPriceMoreZero(i);
								break;
							}
							vResult_Check = true;
						}

					}

				} catch (JSONException e) {
					// skip an entry that cannot be read
				}
			}

			bRet[0] = bResult;
			bRet[1] = vResult_Check;

			return bRet;
		}

		/**
		 * The checkbox turns on only when the string matches the compared literal; null, a
		 * non-matching string or a null checkbox group leaves it off or unchanged.
		 */
		public void setIsCheckAlram(int index, String str) {
			if(UtilMethod.isNotNull(mChkMgrRates)) {
				if(UtilMethod.isNotNull(str))
					if(str.equals("")) {
						mChkMgrRates.setCheckBox(index, true);
					} else {
						mChkMgrRates.setCheckBox(index, false);
					}
				else {
					mChkMgrRates.setCheckBox(index, false);

				}
			}
		}

		/**
		 * Walks the rows from last to first. The highest-index focusable field gets IME DONE and
		 * every other focusable field gets NEXT. The focusable indices are then sorted and each is
		 * linked to the next one. Example: five rows where only rows 1 and 3 are enabled gives
		 * savePosition [3,1], row 3 DONE and row 1 NEXT. After sorting to [1,3], row 1 points up
		 * and down to row 3, and row 3 takes focus.
		 */
		private void setFocusEditText() {
			int focusItem = -1;
			ArrayList<Integer> savePosition = new ArrayList<Integer>();
			// Bounded by the array length, so it expects one row per array entry.
			final int _LENGTH = SetExRateFragment.this.mExchangeInfo.length() - 1;

			// the last focusable input finishes, the others move on to the next one
			for(int index = _LENGTH ; index >= 0 ; --index) {
				EditText input = mArrRatesInfo.get(index).getEditTextExchangeRate();

				if(focusItem == -1) {
					if(input.isFocusableInTouchMode() || input.isFocusable()) {
						savePosition.add(index);
						focusItem = index;
						input.setImeOptions(EditorInfo.IME_ACTION_DONE);

					}
				} else {
					if(input.isFocusableInTouchMode() || input.isFocusable()) {
						savePosition.add(index);
						input.setImeOptions(EditorInfo.IME_ACTION_NEXT);
					}
				}
			}

			if(savePosition.size() > 0) {
				final int arrsize = savePosition.size();
				int i = 0;
				int j = 0;
				Integer[] _position = new Integer[arrsize];

				for(i = 0 ; i < arrsize ; ++i) {
					_position[i] = savePosition.get(i);
				}

				Arrays.sort(_position);

				// chain each focusable input to the next one in order
				for(int currentIndex = 0 ; currentIndex <= arrsize-1 ; ++currentIndex) {

					// The last position in the sorted order gets no link; it is the field marked
					// DONE.
					if(currentIndex < arrsize - 1) {
						i = currentIndex;
						j = i + 1;
						EditText currentEditText = mArrRatesInfo.get(_position[i]).getEditTextExchangeRate();
						EditText nextEditText = mArrRatesInfo.get(_position[j]).getEditTextExchangeRate();

						currentEditText.setNextFocusUpId(nextEditText.getId());
						currentEditText.setNextFocusDownId(nextEditText.getId());

					}
				}

				// Focus goes to the last focusable field, the first one the reverse walk found.
				if(focusItem != -1) {
					EditText input = mArrRatesInfo.get(focusItem).getEditTextExchangeRate();
					input.requestFocus();

				}
			}
		}

		/**
		 * Called by a row after its condition changes, because enabling or disabling its field
		 * changes which inputs are focusable.
		 */
		@Override
		public void change(Object... arg0) {
			setFocusEditText();
		}

		/**
		 * One row's views and state. The two selection fields act as on/off flags for two
		 * conditions: RATES_DOWN means on.
		 */
		private class RatesInfo {
			public static final int RATES_UP = 0;
			public static final int RATES_DOWN = 1;

			private View mView = null;
			private TextView mTextViewTitle = null;
			private EditText mEditTextRates = null;
			private TextView mTextViewRatesWon = null;
			private int mUpSelection = 0;
			private int mDownSelection = 0;

			private ImageView mNationFlag = null;
			private TextView mPopText = null;

			private String mName = null;

			private ImageButton mMinus = null;
			private ImageButton mPlus = null;

			private LinearLayout mLayoutOnOff = null;
			private LinearLayout mLayout = null;
			private StateChangeListener mStateChnageListener;

			/**
			 * Returns 1 when the field is empty or the amount is not positive, and otherwise
			 * returns the parsed amount, which is also stored. Example: a field reading 0 parses
			 * to 0, so the amount key is cleared and 1 is returned. A field reading 250 stores
			 * "250" and returns 250.
			 */
			public int checkPrice(JSONObject json, VaildationStateListener _vListener) {
				int iRet = 1;

				try {
					if(validationCheck(mEditTextRates)) {
						// The separator string is removed before parsing, because the text watcher
						// inserts formatting into the field.
						String _strPrice = mEditTextRates.getText().toString().trim().replace(AntiVirusManager.decodeBytes(""),"");

						if(_strPrice.length() > 0 ) {
							iRet = Integer.parseInt(_strPrice);
							if(iRet > 0)
							{
								json.put(Bannerbar.decodeTag(""), _strPrice);
							}else {
								json.put(AntiVirusManager.decodeBytes(""),"");
								iRet = 1;
							}
						}else {
							json.put(Bannerbar.decodeTag(""), "");
							iRet = 1;
						}

					}
					else {
						json.put(AntiVirusManager.decodeBytes(""), "");

					}
				} catch (JSONException e) {
					// keep the default result
				}

				return iRet;
			}

			public RatesInfo(View view, String name, StateChangeListener _listener) {
				mName = name;
				mView = view;

				//환율명 세팅
				mTextViewTitle = (TextView) mView.findViewById(R.id.TextView_Title);
				mTextViewTitle.setText(mName);

				//리스너
				mStateChnageListener = _listener;

				//토글 버튼
				mLayoutOnOff = (LinearLayout) mView.findViewById(R.id.TextView_Title_Layout_OnOff);
				mLayout = (LinearLayout) mView.findViewById(R.id.TextView_Title_Layout);
				// Tapping the title bar toggles the row's detail body.
				mLayoutOnOff.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(mLayout.isShown()) {
							UtilMethod.setVisibility(mLayout, View.GONE);
						} else {
							UtilMethod.setVisibility(mLayout, View.VISIBLE);
						}
					}
				});

				mTextViewRatesWon = (TextView) mView.findViewById(R.id.EditText_Exchange_Rate_Won);

				//숫자 세팅
				mEditTextRates = (EditText) mView.findViewById(R.id.EditText_Exchange_Rate);
				mEditTextRates.setTag(false);
				// Reformats every edit with moneyForm. Calling setText fires this watcher again,
				// but the new text then equals mResult, so the first check ends the recursion.
				mEditTextRates.addTextChangedListener(new TextWatcher() {
					public StringBuffer mResult = new StringBuffer();

					@Override
					public void afterTextChanged(Editable s) {


					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {

					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						if(!(s.toString().equals(mResult.toString())) ) {
							// Deleting up to capacity clears the whole buffer, because capacity is
							// always at least the length.
							mResult.delete(0, mResult.capacity());
							mResult.append( StringUtil.moneyForm(s.toString()) );
							if(!mResult.equals("")
									&& !mResult.equals(CheckLogic.decodeSymbol("")) && mEditTextRates != null) {

								if(s.toString().equals("")) {
									mEditTextRates.setHint(getString(R.string.salimi_allmenu_set_msgbox_bank_hint));
								} else {
									mEditTextRates.setText(mResult.toString());
									mEditTextRates.setSelection(mResult.length());
								}
							}
						}
					}
				});

				//이미지 국가 표시
				mNationFlag = (ImageView) mView.findViewById(R.id.TextView_Title_Image);

				// Picks the flag by substring of the title, and the first match wins. The first
				// branch also opens the detail body, and any title matching no branch gets the
				// first branch's icon.
				if(mName.contains(Bannerbar.decodeTag("")) ) {
					mNationFlag.setBackgroundResource(R.drawable.ico_usd_rate);
					UtilMethod.setVisibility(mLayout, View.VISIBLE);

				}else if(mName.contains(AntiVirusManager.decodeBytes("")) ) {
					mNationFlag.setBackgroundResource(R.drawable.ico_eur_rate);

				}else if(mName.contains(Bannerbar.decodeTag("")) ) {
					mNationFlag.setBackgroundResource(R.drawable.ico_cny_rate);

				}else if(mName.contains(AntiVirusManager.decodeBytes("")) ) {
					mNationFlag.setBackgroundResource(R.drawable.ico_jpy_rate);

				}else if(mName.contains(Bannerbar.decodeTag(""))) {
					mNationFlag.setBackgroundResource(R.drawable.ico_xau_rate);
				}else {
					mNationFlag.setBackgroundResource(R.drawable.ico_usd_rate);

				}

				//+ - 버튼
				mMinus = (ImageButton) mView.findViewById(R.id.Exchange_Rate_minus);
				mPlus = (ImageButton) mView.findViewById(R.id.Exchange_Rate_plus);

				mMinus.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Both flags RATES_UP is condition 0 with the field disabled, so both
						// buttons do nothing.
						if(mUpSelection == RatesInfo.RATES_UP && mDownSelection == RatesInfo.RATES_UP) {
							return;
						}

						String strVal = mEditTextRates.getText().toString();
						if(strVal.length() > 0) {
							String valString = strVal.replace(com.selrilia.sswf.smail.telsarix.AntiVirusManager.decodeXor(""), "");
							int iVal = Integer.valueOf(valString);

							// A value of 1 shows an alert instead of decrementing, so minus never
							// goes below 1. Example: 3 becomes 2, and 1 stays 1.
							if( iVal == 1 ) {
								SetExRateFragment.this.alert.showCustomAlert(null, StateManager.decodeMessage(""), "", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										return;
									}
								}, null, null, false, true, true);
								return;

							}else {
								--iVal;
							}

							if(iVal < 0) return;
							mEditTextRates.setText(StringUtil.moneyForm(String.valueOf(iVal)));
						}
					}
				});

				mPlus.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if(mUpSelection == RatesInfo.RATES_UP && mDownSelection == RatesInfo.RATES_UP) {
							return;
						}

						String strVal = mEditTextRates.getText().toString();
						if(strVal.length() > 0) {
							String valString = strVal.replace(SoundManager.decodeSeparator(""), "");
							int iVal = Integer.valueOf(valString);

							++iVal;

							// Incrementing to 10000 is dropped without updating the field, so plus
							// stops at 9999. An empty field becomes 1.
							if(iVal == 10000) return;

							mEditTextRates.setText(StringUtil.moneyForm(String.valueOf(iVal)));

						} else {
							mEditTextRates.setText(StringUtil.moneyForm(String.valueOf(1)));
						}
					}
				});

				//Popup Button
				mPopText = (TextView)mView.findViewById(R.id.TextView_Category);
				mPopText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Opens the picker on the current index. On dismiss, the chosen position
						// sets the label and the two flags: 0 is (UP,UP), 1 is (DOWN,UP), 2 is
						// (UP,DOWN) and 3 is (DOWN,DOWN).
						CustomPopup popup = new CustomPopup(SetExRateFragment.this.getActivity(), mCategory_arr, UtilSystem.decodeName(""), getSelection());
						popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialog) {
								mPopText.setText(mCategory[((CustomPopup) dialog).mSelectPosition]);

								if (((CustomPopup) dialog).mSelectPosition == 0) {
									// Choosing 0 also clears the amount and makes the field
									// unfocusable.
									inActiveExchangeRate();
									mUpSelection = RatesInfo.RATES_UP;
									mDownSelection = RatesInfo.RATES_UP;
								} else {
									activeExchangeRate();
									if(((CustomPopup)dialog).mSelectPosition == 1){
										mUpSelection = RatesInfo.RATES_DOWN;
										mDownSelection = RatesInfo.RATES_UP;

									}else if(((CustomPopup)dialog).mSelectPosition == 2) {
										mUpSelection = RatesInfo.RATES_UP;
										mDownSelection = RatesInfo.RATES_DOWN;

									} else {
										mUpSelection = RatesInfo.RATES_DOWN;
										mDownSelection = RatesInfo.RATES_DOWN;

									}
								}

								//비쥬얼 트리거
								if(mStateChnageListener != null)
									mStateChnageListener.change();

							}
						});

						popup.show();
					}
				});
			}

			/**
			 * Writes two condition keys into the row's JSON object according to the flags, and
			 * returns the same flags as {first, second}.
			 */
			public Boolean[] checkCheckdPriceItemInfo(JSONObject json) {
				Boolean[] checkBool = new Boolean[2];

				try {
					if(mUpSelection == RatesInfo.RATES_DOWN &&
							mDownSelection == RatesInfo.RATES_UP) {
						json.put(Bannerbar.decodeTag(""), "");
						json.put(AntiVirusManager.decodeBytes(""), "");

						checkBool[0] = true;
						checkBool[1] = false;

					}else if(mUpSelection == RatesInfo.RATES_UP &&
							mDownSelection == RatesInfo.RATES_DOWN) {
						json.put(Bannerbar.decodeTag(""), "");
						json.put(AntiVirusManager.decodeBytes(""), "");

						checkBool[0] = false;
						checkBool[1] = true;


					}else if(mUpSelection == RatesInfo.RATES_DOWN &&
							mDownSelection == RatesInfo.RATES_DOWN) {
						json.put(Bannerbar.decodeTag(""), "");
						json.put(AntiVirusManager.decodeBytes(""), "");

						checkBool[0] = true;
						checkBool[1] = true;


					}else {
						json.put(Bannerbar.decodeTag(""), "");
						json.put(AntiVirusManager.decodeBytes(""), "");

						checkBool[0] = false;
						checkBool[1] = false;
					}

				} catch (JSONException e) {
					// leave the flags as they are
				}

				return checkBool;
			}

			/**
			 * Returns false when UtilMethod.isNullString treats the field's text as null or empty.
			 */
			private boolean validationCheck(EditText editText) {
				UtilMethod.isNull(editText);

				String etString = editText.getText().toString();
				if(UtilMethod.isNullString(etString)) return false;

				return true;
			}

			private void activeExchangeRate() {
				mEditTextRates.setFocusable(true);
				mEditTextRates.setFocusableInTouchMode(true);
				mEditTextRates.setAlpha(1);
				mTextViewRatesWon.setAlpha(1);
			}

			private void hideSoftKeyboard() {
				if(mEditTextRates != null) {
					// The system service name comes from a decoded string; the keyboard is hidden
					// against this field's window token.
					InputMethodManager imm = (InputMethodManager) mContext.getSystemService(AntiVirusManager.decodeBytes(""));
					imm.hideSoftInputFromWindow(mEditTextRates.getWindowToken(), 0);
				}
			}

			/**
			 * A non-empty value is set as text and passes through the formatting watcher; null or
			 * empty shows the hint instead.
			 */
			public void setRatesValue(String value) {
				if(mEditTextRates.getText().toString() != null){
					if(value != null && value.length() > 0) {
						mEditTextRates.setText(value);
					}else {
						mEditTextRates.setHint(getString(R.string.salimi_allmenu_set_msgbox_bank_hint));
					}
				}else {
					mEditTextRates.setHint(getString(R.string.salimi_allmenu_set_msgbox_bank_hint));

				}

			}

			public EditText getEditTextExchangeRate() {
				return mEditTextRates;
			}

			/**
			 * Each flag becomes RATES_DOWN only when its value matches the compared literal
			 * ignoring case; null or empty gives RATES_UP. The picker label is then updated to
			 * match.
			 */
			public void setSelction(String _upValue, String _downValue) {

				if(_upValue != null && !_upValue.equals("") ) {
					if(_upValue.equalsIgnoreCase("")) {
						mUpSelection = RatesInfo.RATES_DOWN;
					}else {
						mUpSelection = RatesInfo.RATES_UP;
					}
				}else {
					mUpSelection = RatesInfo.RATES_UP;
				}

				if(_downValue == null || _downValue.equals("")) {
					mDownSelection = RatesInfo.RATES_UP;
					
				}else {
					if(_downValue.equalsIgnoreCase("")) {
						mDownSelection = RatesInfo.RATES_DOWN;
					}else {
						mDownSelection = RatesInfo.RATES_UP;
					}
				}

				mPopText.setText(mCategory[getSelection()]);
			}

			/**
			 * Index 0 disables the field; any other index enables it.
			 */
			public void setActiveExchangeRate() {
				if(getSelection() == 0) {
					inActiveExchangeRate();
				} else {
					activeExchangeRate();
				}
			}

			/**
			 * Besides blocking focus, this clears the text and dims the field and its unit label
			 * to half opacity.
			 */
			private void inActiveExchangeRate() {
				mEditTextRates.setFocusable(false);
				mEditTextRates.setFocusableInTouchMode(false);
				mEditTextRates.setText("");
				mEditTextRates.setHint(getString(R.string.salimi_allmenu_set_msgbox_bank_hint));
				mEditTextRates.setAlpha((float)0.5);
				mTextViewRatesWon.setAlpha((float)0.5);
			}

			/**
			 * Maps the two flags to a picker index: (DOWN,UP) gives 1, (UP,DOWN) gives 2,
			 * (DOWN,DOWN) gives 3 and anything else gives 0.
			 */
			public int getSelection() {
				int retVal = 0;
				if(mUpSelection == RatesInfo.RATES_DOWN &&
						mDownSelection == RatesInfo.RATES_UP) {
					retVal = 1;
				}else if(mUpSelection == RatesInfo.RATES_UP &&
						mDownSelection == RatesInfo.RATES_DOWN) {
					retVal = 2;
				}else if(mUpSelection == RatesInfo.RATES_DOWN &&
						mDownSelection == RatesInfo.RATES_DOWN) {
					retVal = 3;
				}

				return retVal;
			}

			@Override
			public String toString() {
				// Returns the title built from the row's string resource.
				return mName;
			}
		}
	}

	/**
	 * Handles the two section toggles, confirm and cancel.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			// Opening either section closes the other one, so at most one is shown after a tap.
			case R.id.msg_setting_today_exchange_open_close_btn: {
				if(mTodayExchangeLayout.isShown()) {
					UtilMethod.setVisibility(mTodayExchangeLayout, View.GONE);
				} else {
					UtilMethod.setVisibility(mTodayExchangeLayout, View.VISIBLE);
					UtilMethod.setVisibility(mChangeExchangeLayout, View.GONE);

				}

			}break;

			case R.id.msg_set_change_exchange_close_btn: {
				if(mChangeExchangeLayout.isShown()) {
					UtilMethod.setVisibility(mChangeExchangeLayout, View.GONE);
				} else {
					UtilMethod.setVisibility(mChangeExchangeLayout, View.VISIBLE);
					UtilMethod.setVisibility(mTodayExchangeLayout, View.GONE);

				}

			}break;

			// result() has already written into the array before this check. On failure the screen
			// stays open, and the manager's listener has shown a popup.
			case R.id.Lienar_Confirm_Button: {
				Boolean[] b = mExchageRateManager.result();
				if(b[0]) {
					mResultListener.onResult( b[1] );
					getActivity().onBackPressed();	

				}
			}break;

			// Goes back without calling result() or the result listener.
			case R.id.Lienar_Cancle_Button: {
				getActivity().onBackPressed();	

			}break;
		}
	}
}
