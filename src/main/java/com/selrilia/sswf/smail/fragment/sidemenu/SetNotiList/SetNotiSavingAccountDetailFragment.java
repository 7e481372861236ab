/*
 * Provides the screen for registering or editing alert settings for the accounts handed in by the
 * caller: a minimum amount kept in step between a seek bar and a formatted text field, an alert
 * kind, a night-alert mode with optional start and end hours, and a flag tied to an account alias.
 * onCreateView builds the widgets and the hour option list. onActivityCreated then fills them from
 * the first entry of the account array and attaches two list adapters. Confirm builds a request
 * object, validates it and sends it through callSetTermAccountService. A row's remove button
 * instead goes through requestDeleteAccount. Both paths end in callGetTermAccountService, which
 * stores the refreshed account list on the application, reports to the result listener and
 * navigates away. The fields mListData, m_bDeleteAction, the selection indices and mJsonObjSCM0037
 * are shared across these steps and the activity-result handler.
 */
package com.selrilia.sswf.smail.fragment.sidemenu.SetNotiList;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.client.android.integration.IntentResult;
import com.package_.JsonKeys;
import com.package_.SpInfoKeys;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.AppCustomContextHelper;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.base.BaseListJsonAdapter;
import com.selrilia.sswf.core.net.RequestInfo;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.core.util.ViewFinder;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.CheckLogic;
import com.selrilia.sswf.smail.Util.LibPopup;
import com.selrilia.sswf.smail.Util.Listener.OnFragmentResultListener;
import com.selrilia.sswf.smail.Util.ModelDate;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.activity.Popup.CustomPopup;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.common.ViewHolder;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;
import com.selrilia.sswf.smail.net.DataRequest;
import com.selrilia.sswf.smail.net.DataRequestListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 입출금 통장 보내기 설정 > 등록/수정
 */
public class SetNotiSavingAccountDetailFragment extends SmailBaseFragment implements OnClickListener{

	/**
	 * Host activity captured in onAttach; later used for back navigation, the application object
	 * and fragment replacement, so it is set before any of those run.
	 */
	private FragmentActivity mParent_Activity = null;
	private Context mContext;
	private View mView 					   = null;	   		
	private EditText mEditTextMinNotiAccount = null;
	private TextView mTextViewStartTime    = null;
	private TextView mTextViewEndTime      = null;
	
	/**
	 * Hour options for both time pickers, built by createNightTimeDialogData: three fixed entries
	 * followed by eight formatted ones, eleven in all, so valid indices are 0 to 10.
	 */
	private ArrayList<String> mDataSetTime_arr = null;
	/**
	 * True when registering, false when editing. False makes InitMakeData restore the selections
	 * from stored data. The value is also passed to AcntListAdapter as isOne, and after a refresh
	 * it decides whether removeLastFragment runs before going back.
	 */
	private boolean mIsRegisterMode = false;
	private LinearLayout mLayerAccountNumber = null;
	private CheckBox mChkBoxIsUseAlias = null;
	/**
	 * Request body assembled on Confirm. It is kept as a field so defaultProcess can add two
	 * values to it after an activity result and send the same object again.
	 */
	private JSONObject mJsonObjSCM0037 = null;
	/**
	 * Value read from the first account entry when a removal is confirmed; onActivityResult uses
	 * it to resend the deletion.
	 */
	private String mAccountNumE5004 = null;
	/**
	 * Account array from the constructor. Most readers use only index 0 via optJSONObject(0),
	 * while Confirm checks its length to choose between sending one rebuilt entry and sending the
	 * whole array.
	 */
	private JSONArray mListData = null;
	private OnFragmentResultListener mResultListener = null;
	/**
	 * Set to true only when the user confirms a removal. It selects the delete branch in
	 * onActivityResult, and after the refresh it selects replacement by the account list screen
	 * instead of going back.
	 */
	private boolean m_bDeleteAction = false;
	private ListView mAcntList = null;
	private ListView mAcntNickList = null;
	private SeekBar mMoneySeek = null;
	/**
	 * Last progress reported by the seek bar; it becomes an amount only when the touch ends.
	 */
	private int mSeekBarPosition = 0;
	private TextView mSelectAlimItem = null;
	/**
	 * Index into mAlimList for the alert kind. Confirm maps index 1, index 2 and any other value
	 * to three different request keys.
	 */
	private int mAlimSelection = 0;
	private TextView mSelectNightAlim = null;
	/**
	 * Index into mNightAlimList. The value 2 is the range mode: it shows the start and end
	 * pickers, sends the chosen hours and turns on the time-order check.
	 */
	private int mNightAlimSelection = 0;
	private ArrayList<String> mAlimList = null;
	private ArrayList<String> mNightAlimList = null;
	/**
	 * Picker indices into mDataSetTime_arr, restored by setActiveNightTime and updated when a time
	 * popup closes.
	 */
	private int mNightStartSelection = 0;
	private int mNightEndSelection = 0;
	private TextView mMinMoneyTextView = null;
	private TextView mSubTitleText = null;
	
	/**
	 * Results of vaildCheckTime: the end comes after the start, the two are the same, or the end
	 * comes first.
	 */
	private static final int VALID   = 1;
	private static final int EQUAL   = 0;
	private static final int INVALID = -1;

	/**
	 * No-argument constructor; every field keeps its default, including a null account array and
	 * listener.
	 */
	public SetNotiSavingAccountDetailFragment() {
	}
	/**
	 * Constructor that supplies the mode, the account array and the listener that
	 * callGetTermAccountService notifies after a successful refresh.
	 */
	public SetNotiSavingAccountDetailFragment(boolean isReigster,JSONArray item, OnFragmentResultListener resultListener) {
		mIsRegisterMode = isReigster;
		mListData = item;
		mResultListener = resultListener;
	}

	@Override
	public void onAttach(Activity activity) {
		log.debug(AppCustomContextHelper.decodeText(""));
		super.onAttach(activity);
		// The cast requires the host to be a FragmentActivity; any other host throws
		// ClassCastException here.
		mParent_Activity = (FragmentActivity) activity;
	}
	
	@Override
	public void onCreate(Bundle bundle) {
		log.debug(AppCustomContextHelper.decodeText(""));
		super.onCreate(bundle);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		mContext = getContext();

		// When the base activity still needs a permission check, no view is returned and none of
		// the view fields below are assigned.
		if(((SmailBaseFragmentActivity)getActivity()).getIsNeedRequestPermissionCheck()) {
			return null;
		}

		mView = inflater.inflate(R.layout.smail_noti_detail_setting_fragment, null);
		// An empty listener makes the root clickable, so touches on blank areas are consumed here
		// and do not reach views behind this fragment.
		mView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
			}
		});
		
		Topbar topBar = new Topbar(mView);
		topBar.setInitOneShotBoth(mParent_Activity, getString(R.string.salimi_allmenu_set_inout_detail));
		
		mMoneySeek = (SeekBar) mView.findViewById(R.id.money_seekbar);
		mMoneySeek.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Converts position to an amount at 100000 per step, for example progress 7 gives
				// "700000". Setting the text then runs the TextWatcher, which reformats it.
				String money_String = String.valueOf(mSeekBarPosition * 100000);
				mEditTextMinNotiAccount.setText(money_String);
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Only records the position; the text field is written in onStopTrackingTouch, so
				// dragging does not rewrite the field on every step.
				mSeekBarPosition = progress;
			}
		});
		
		mAcntList = (ListView) mView.findViewById(R.id.noti_detail_acnt_list);
		mAcntNickList = (ListView) mView.findViewById(R.id.noti_detail_acnt_nick_list);
		
		mEditTextMinNotiAccount = (EditText)mView.findViewById(R.id.EditText_Min_Noti_Account);
		mEditTextMinNotiAccount.addTextChangedListener(new TextWatcher() {
			// Holds the last formatted text. Because setText below calls onTextChanged again,
			// comparing against this value stops the second call from formatting once more.
			public StringBuffer mResult = new StringBuffer();
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (!s.toString().equals(mResult.toString())) {
					mResult.delete(0, mResult.capacity());
					
					// Replaces the content with StringUtil.moneyForm output and moves the caret to
					// the end, since the formatted length can differ from what was typed.
					mResult.append(StringUtil.moneyForm(s.toString()));
					if (mEditTextMinNotiAccount != null) {
						mEditTextMinNotiAccount.setText(mResult.toString());
						mEditTextMinNotiAccount.setSelection(mResult.length());
					}
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		mEditTextMinNotiAccount.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// On done, enter or back, strips a separator string and divides by 100000 with
				// integer division to move the seek bar, for example 250000 gives progress 2.
				if (actionId == EditorInfo.IME_ACTION_DONE || event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
					String money = mEditTextMinNotiAccount.getText().toString().replace(ModelDate.decodeString(""), "");
					
					int temp = Integer.valueOf(money) / 100000;
					mMoneySeek.setProgress(temp);
				}
				return false;
			}
		});
		
		mTextViewStartTime = (TextView)mView.findViewById(R.id.TextView_StartTime);
		mTextViewEndTime = (TextView)mView.findViewById(R.id.TextView_EndTime);
		mTextViewStartTime.setOnClickListener(this);
		mTextViewEndTime.setOnClickListener(this);
		
		mChkBoxIsUseAlias = (CheckBox)mView.findViewById(R.id.ChkBox_IsUseAlias);
		mView.findViewById(R.id.Lienar_Confirm_Button).setOnClickListener(this);
		mView.findViewById(R.id.Lienar_Cancle_Button).setOnClickListener(this);
		
		mSelectAlimItem = (TextView) mView.findViewById(R.id.noti_trans_alim_item);
		mSelectAlimItem.setOnClickListener(this);
		mSelectNightAlim = (TextView) mView.findViewById(R.id.noti_trans_night_alim);
		mSelectNightAlim.setOnClickListener(this);

		// Built here, before any picker can open, because both time popups and setActiveNightTime
		// index into this list.
		createNightTimeDialogData();
		mView.findViewById(R.id.night_textview_title_desc).setOnClickListener(this);
		
		mMinMoneyTextView = (TextView) mView.findViewById(R.id.min_money_txt);
		mMinMoneyTextView.setText(AppCustomContextHelper.decodeText(""));
		mSubTitleText = (TextView) mView.findViewById(R.id.subTitle_text);
		mSubTitleText.setText(ModelDate.decodeString(""));
		
		return mView;
	}
	
	/**
	 * Builds the three-entry alert and night option lists. In edit mode it also turns the stored
	 * codes of the first account entry into list indices and shows the matching labels. It writes
	 * to views created in onCreateView, so it must run after that.
	 */
	private void InitMakeData() {
		
		mAlimList = new ArrayList<String>();
		mAlimList.add(ModelDate.decodeString(""));
		mAlimList.add(AppCustomContextHelper.decodeText(""));
		mAlimList.add(ModelDate.decodeString(""));
		
		mNightAlimList = new ArrayList<String>();
		mNightAlimList.add(AppCustomContextHelper.decodeText(""));
		mNightAlimList.add(ModelDate.decodeString(""));
		mNightAlimList.add(AppCustomContextHelper.decodeText(""));
		
		if(!mIsRegisterMode) {
			// ui 갱신
			mAlimSelection = Integer.valueOf(mListData.optJSONObject(0).optString(ModelDate.decodeString(""))) -1;
			switch (mAlimSelection) {
			case 0:
				mSelectAlimItem.setText(mAlimList.get(1));
				mAlimSelection = 1;
				break;
				
			case 1:
				mSelectAlimItem.setText(mAlimList.get(2));
				mAlimSelection = 2;
				break;
				
			case 2:
				mSelectAlimItem.setText(mAlimList.get(0));
				mAlimSelection = 0;
				break;

			default:
				break;
			}
			
			// The night code maps 0 to index 0 and swaps the other two: stored 1 gives index 2
			// (range mode), and stored 2 gives index 1.
			mNightAlimSelection = Integer.valueOf(mListData.optJSONObject(0).optString(AppCustomContextHelper.decodeText("")));
			switch (mNightAlimSelection) {
			case 0:
				mSelectNightAlim.setText(mNightAlimList.get(0));
				mNightAlimSelection = 0;
				break;
				
			case 1:
				mSelectNightAlim.setText(mNightAlimList.get(2));
				mNightAlimSelection = 2;
				break;
				
			case 2:
				mSelectNightAlim.setText(mNightAlimList.get(1));
				mNightAlimSelection = 1;
				break;

			default:
				break;
			}
			
			// Positions the seek bar from the stored amount, for example 1500000 / 100000 = 15.
			// setProgress fires onProgressChanged, which also updates mSeekBarPosition.
			int tempSeek = Integer.valueOf(mListData.optJSONObject(0).optString(ModelDate.decodeString(""))) / 100000;
			mMoneySeek.setProgress(tempSeek);
		}
	}
	
	/**
	 * Fills the hour option list that both pickers and setActiveNightTime index.
	 */
	private void createNightTimeDialogData() {
		mDataSetTime_arr = new ArrayList<>();
		mDataSetTime_arr.clear();
		mDataSetTime_arr.add(AppCustomContextHelper.decodeText(""));
		mDataSetTime_arr.add(ModelDate.decodeString(""));
		mDataSetTime_arr.add(AppCustomContextHelper.decodeText(""));
		
		StringBuilder stringBui = new StringBuilder();
		// Adds one entry for each i from 1 to 8 by formatting i with a pattern and appending a
		// suffix, giving list indices 3 to 10.
		for (int i = 1; i < 9; i++) {
			// Clears the builder before each entry; delete clamps its end to the current length,
			// so passing the capacity removes everything.
			stringBui.delete(0, stringBui.capacity());
			stringBui.append(String.format(ModelDate.decodeString(""), i));
			stringBui.append(AppCustomContextHelper.decodeText(""));
			mDataSetTime_arr.add(stringBui.toString());
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		log.debug(AppCustomContextHelper.decodeText(""));
		super.onActivityCreated(savedInstanceState);
		// The text is set first, and InitMakeData then moves the seek bar. The night visibility
		// below reads mNightAlimSelection, so it must come after InitMakeData has restored that
		// value.
		mEditTextMinNotiAccount.setText(StringUtil.moneyForm(mListData.optJSONObject(0).optString(ModelDate.decodeString(""))));
	    InitMakeData();

	    if (mNightAlimSelection == 2) {
	    	setActiveNightTime(true);
		} else {
	    	setActiveNightTime(false);
		}

		// The checkbox is checked only when the stored alias field of the first entry is empty.
		String alias = mListData.optJSONObject(0).optString(AppCustomContextHelper.decodeText(""));
		if(mChkBoxIsUseAlias != null) {
			if(alias != null) {
				if(alias.equals("")) {
					mChkBoxIsUseAlias.setChecked(true);
				} else {
					mChkBoxIsUseAlias.setChecked(false);
				}
			} else {
				mChkBoxIsUseAlias.setChecked(false);
			}
		}
		
		if(mLayerAccountNumber != null && mLayerAccountNumber.getChildCount() > 0) {
			mLayerAccountNumber.removeAllViews();
		}
		
		if(mListData != null){
			// The register flag is passed as isOne: in register mode the row remove buttons are
			// hidden, and in edit mode each row shows one.
			AcntListAdapter mAcnListAdapter = new AcntListAdapter(getActivity(), mListData, mIsRegisterMode);
			mAcntList.setAdapter(mAcnListAdapter);
			
			mAcnListAdapter.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					int index = (Integer) v.getTag();
					// Asks for confirmation. The positive action marks a deletion, saves a value
					// for a possible resend through onActivityResult and sends the delete request.
					// Both values are read from the first entry.
					LibPopup.getInstance().CreateTwoButton(getContext(),
							getString(R.string.popup_title_info),
							getString(R.string.noti_detail_setting_popup_content_del_account), 
							getString(R.string.button_lable_confirm), 
							getString(R.string.button_lable_cancle),
							new LibPopup.IPopup2ButtonListener() {
								
								@Override
								public void onClickPositive() {
									// 알림 서비스 해지
									m_bDeleteAction = true;
									mAccountNumE5004 = mListData.optJSONObject(0).optString(SpInfoKeys.decodeKey(""));
									requestDeleteAccount(mListData.optJSONObject(0).optString(ResourceUtil.decodeText("")));
								}
								
								@Override
								public void onClickNegative() {
									
								}
							});
				}
			});
			
			// The list height is set after setAdapter so the helper receives the list with its
			// adapter attached.
			UtilMethod.setListViewHeightBasedOnChildren(mAcntList);
			
			//닉네임 대체
			AcntNickListAdapter mAcntNickListAdapter = new AcntNickListAdapter(getActivity(),mListData);
			// Second list shows each account with its nickname, or a placeholder when none is
			// stored.
			mAcntNickList.setAdapter(mAcntNickListAdapter);
			UtilMethod.setListViewHeightBasedOnChildren(mAcntNickList);
		}
	}

	@Override
	public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
		log.debug(ModelDate.decodeString(""));
		super.onInflate(activity, attrs, savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		log.debug(ModelDate.decodeString(""));
		super.onViewCreated(view, savedInstanceState);
	}
	
	/**
	 * Shows or hides the hour row. When showing, it reads the stored start and end hours of the
	 * first entry, displays each with a suffix and looks for the matching option index. The loop
	 * has no break, so the last match wins. A missing start gives index 0 and a missing end gives
	 * index 10, the last option.
	 */
	private void setActiveNightTime(boolean active){
		if(active) {
			UtilMethod.setVisibility(mView.findViewById(R.id.night_textview_time), View.VISIBLE);
			
			String tempStart = mListData.optJSONObject(0).optString(ModelDate.decodeString(""));
			if(tempStart!=null && tempStart.length()>0){
				UtilMethod.setText(mTextViewStartTime, tempStart + AppCustomContextHelper.decodeText(""));
				int size = mDataSetTime_arr.size();
				for (int i = 0; i <size; i++) {
					if (mDataSetTime_arr.get(i).equals(tempStart + ModelDate.decodeString(""))) {
						mNightStartSelection = i;
					}
				}
			} else {
				UtilMethod.setText(mTextViewStartTime, AppCustomContextHelper.decodeText(""));
				mNightStartSelection = 0;
			}
			
			String tempEnd = mListData.optJSONObject(0).optString(ModelDate.decodeString(""));
			if(tempEnd!=null && tempEnd.length()>0){
				UtilMethod.setText(mTextViewEndTime, tempEnd + AppCustomContextHelper.decodeText(""));
				int size = mDataSetTime_arr.size();
				for (int i = 0; i < size; i++) {
					if (mDataSetTime_arr.get(i).equals(tempEnd + ModelDate.decodeString(""))) {
						mNightEndSelection = i;
					}	
				}
			} else {
				UtilMethod.setText(mTextViewEndTime, AppCustomContextHelper.decodeText(""));
				mNightEndSelection = 10;
			}
		}
		else{
			UtilMethod.setVisibility(mView.findViewById(R.id.night_textview_time), View.GONE);
		}
	}

	/**
	 * Returns true to signal an error to vaildCheck. Blank input (after removing one separator)
	 * clears the field and returns false. Otherwise a second pattern is removed, the rest is
	 * parsed, and only a negative value returns true.
	 */
	private boolean checkMinAccountInput(EditText editText){
		UtilMethod.isNull(editText);
		String _strText = editText.getText().toString().replace(AppCustomContextHelper.decodeText(""), "");
		if(_strText.length() <= 0){
			editText.setText("");
			return false;
		}
		else{
			int min = Integer.valueOf(_strText.replaceAll(ModelDate.decodeString(""), ""));
			if(min < 0 )
				return true;
			else
				return false;
		}
	}
	
	@Override
	public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Lienar_Confirm_Button:
                // Confirm is disabled to block repeat submissions. It becomes clickable again only
                // in the refresh success handler or in a failure alert's button handler.
                mView.findViewById(R.id.Lienar_Confirm_Button).setClickable(false);
                mJsonObjSCM0037 = new JSONObject();
                JSONArray listAccount = new JSONArray();
                try {
                    // With zero or one entry, a single object is rebuilt from selected fields of
                    // entry 0, and the optional field is added only when non-empty. With more
                    // entries, the caller's array is sent as it is.
                    if (mListData.length() <= 1) {
                        //기존에 있던 계좌 또는 새로운 계좌.
                        JSONObject jsonAccount = new JSONObject();
                        jsonAccount.put(ModelDate.decodeString(""), mListData.optJSONObject(0).optString(AppCustomContextHelper.decodeText("")));
                        String data = mListData.optJSONObject(0).optString(ModelDate.decodeString(""));
                        if (data != null && data.length() > 0) {
                            jsonAccount.put(AppCustomContextHelper.decodeText(""), data);
                        }
                        jsonAccount.put(ModelDate.decodeString(""), mListData.optJSONObject(0).optString(AppCustomContextHelper.decodeText("")));
                        jsonAccount.put(ModelDate.decodeString(""), mListData.optJSONObject(0).optString(AppCustomContextHelper.decodeText("")));

                        listAccount.put(jsonAccount);
                    } else {
                        listAccount = mListData;
                    }

                    mJsonObjSCM0037.put(ModelDate.decodeString(""), listAccount);

                    // When validation fails, vaildCheck has already shown a popup and nothing is
                    // sent.
                    if (vaildCheck(mEditTextMinNotiAccount)) {
                        mJsonObjSCM0037.put(AppCustomContextHelper.decodeText(""),
                                mEditTextMinNotiAccount.getText().toString());
                        // Each alert choice adds a different key with an empty value: index 1,
                        // index 2 and every other index each select their own key.
                        switch (mAlimSelection) {
                            case 1:
                                mJsonObjSCM0037.put(ModelDate.decodeString(""), "");
                                break;

                            case 2:
                                mJsonObjSCM0037.put(AppCustomContextHelper.decodeText(""), "");
                                break;

                            default:
                                mJsonObjSCM0037.put(ModelDate.decodeString(""), "");
                                break;
                        }

                        // The night choices likewise select one of three keys: 1, 2, or anything
                        // else.
                        switch (mNightAlimSelection) {
                            case 1:
                                mJsonObjSCM0037.put(AppCustomContextHelper.decodeText(""), "");
                                break;

                            case 2:
                                mJsonObjSCM0037.put(ModelDate.decodeString(""), "");
                                break;

                            default:
                                mJsonObjSCM0037.put(AppCustomContextHelper.decodeText(""), "");
                                break;
                        }

                        // Range mode sends the chosen hours formatted by setTime; other modes pass
                        // empty strings to setTime for the same two keys.
                        if (mNightAlimSelection == 2) {
                            setTime(mJsonObjSCM0037, ModelDate.decodeString(""), mTextViewStartTime.getText().toString());
                            setTime(mJsonObjSCM0037, AppCustomContextHelper.decodeText(""), mTextViewEndTime.getText().toString());
                        } else {
                            setTime(mJsonObjSCM0037, ModelDate.decodeString(""), "");
                            setTime(mJsonObjSCM0037, AppCustomContextHelper.decodeText(""), "");
                        }

                        // The alias checkbox selects which of two keys is added.
                        if (mChkBoxIsUseAlias.isChecked()) {
                            mJsonObjSCM0037.put(ModelDate.decodeString(""), "");
                        } else {
                            mJsonObjSCM0037.put(AppCustomContextHelper.decodeText(""), "");
                        }

                        mJsonObjSCM0037.put(ModelDate.decodeString(""), "");
                        mJsonObjSCM0037.put(AppCustomContextHelper.decodeText(""), "");

                        // Login JSON is taken from the application object. The id falls back to a
                        // second key when the first is empty, the same rule used in both service
                        // calls.
                        BaseApplication baseApp = (BaseApplication) getActivity().getApplication();
                        JSONObject jsonLogin = baseApp.getLoginInfo();


                        String id = jsonLogin.optString(ModelDate.decodeString(""));
                        if (id == null || id.length() <= 0)
                            id = jsonLogin.optString(AppCustomContextHelper.decodeText(""));

                        mJsonObjSCM0037.put(ModelDate.decodeString(""), id);
                        mJsonObjSCM0037.put(AppCustomContextHelper.decodeText(""),
                                jsonLogin.optString(ModelDate.decodeString("")));
                        // Only edit mode adds this extra key.
                        if (!mIsRegisterMode) {
                            mJsonObjSCM0037.put(AppCustomContextHelper.decodeText(""),
                                    "");
                        }
                        // The base class supplies the login info; callSetTermAccountService
                        // returns without sending when it is null.
                        callSetTermAccountService(mJsonObjSCM0037, getLoginInfo());
                    }

                } catch (JSONException e) {
                }
                break;

            case R.id.Lienar_Cancle_Button:
                mParent_Activity.onBackPressed();
                break;

            case R.id.TextView_EndTime:
                // Opens the hour picker at the current index. On dismiss the returned position is
                // always stored, but the label changes only when the popup was confirmed.
                CustomPopup customPopup = new CustomPopup(getActivity(), mDataSetTime_arr, AppCustomContextHelper.decodeText(""), mNightEndSelection);
                customPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        CustomPopup popup = (CustomPopup) dialog;
                        mNightEndSelection = popup.mSelectPosition;
                        if (mDataSetTime_arr != null && mTextViewEndTime != null && popup.mIsConfirm) {
                            mTextViewEndTime.setText(mDataSetTime_arr.get(mNightEndSelection));
                        }
                    }
                });
                customPopup.show();
                break;
            case R.id.TextView_StartTime:
                CustomPopup customStartPopup = new CustomPopup(getActivity(), mDataSetTime_arr, ModelDate.decodeString(""), mNightStartSelection);
                customStartPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        CustomPopup popup = (CustomPopup) dialog;
                        mNightStartSelection = popup.mSelectPosition;
                        if (mDataSetTime_arr != null && mTextViewStartTime != null && popup.mIsConfirm) {
                            mTextViewStartTime.setText(mDataSetTime_arr.get(mNightStartSelection));
                        }
                    }
                });
                customStartPopup.show();
                break;
            case R.id.noti_trans_alim_item:
                // Alert picker: on dismiss both the index and the label follow the popup position,
                // whether or not it was confirmed.
                CustomPopup customAlimPopup = new CustomPopup(getContext(), mAlimList, ModelDate.decodeString(""), mAlimSelection);
                customAlimPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        CustomPopup popup = (CustomPopup) dialog;
                        mAlimSelection = popup.mSelectPosition;
                        mSelectAlimItem.setText(mAlimList.get(mAlimSelection));
                    }
                });
                customAlimPopup.show();
                break;

            case R.id.noti_trans_night_alim:
                CustomPopup customNightPopup = new CustomPopup(getContext(), mNightAlimList, AppCustomContextHelper.decodeText(""), mNightAlimSelection);
                customNightPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        CustomPopup popup = (CustomPopup) dialog;
                        // Choosing range mode calls setActiveNightTime(true), which re-reads the
                        // stored hours and resets both picker indices to them.
                        mNightAlimSelection = popup.mSelectPosition;
                        mSelectNightAlim.setText(mNightAlimList.get(mNightAlimSelection));

                        if (mNightAlimSelection == 2) { //시간지정 시 시작 종료 시간 지정해주어야함
                            setActiveNightTime(true);
                        } else {
                            setActiveNightTime(false);
                        }
                    }
                });
                customNightPopup.show();
                break;

            case R.id.night_textview_title_desc:
                // Shows the information dialog defined below.
                SetNotiInfoPopupDialog popup = new SetNotiInfoPopupDialog(getActivity());
                popup.show();
                break;
        }
	}
	
	/**
	 * Returns true when the form may be sent. The amount check runs first, and the time order is
	 * checked only in range mode. Each failure shows its own popup and returns false.
	 */
	private boolean vaildCheck(EditText editTextMinNotiAccount){
		
		if(checkMinAccountInput(editTextMinNotiAccount)){
			LibPopup.getInstance().CreateConfirm(getContext(), getString(R.string.popup_title_info),
					getString(R.string.noti_detail_setting_popup_content_set_noti_account), null);
			return false;
		}else{
			if (mNightAlimSelection == 2) {
				int result = vaildCheckTime(mTextViewStartTime, mTextViewEndTime);
				if (result == INVALID) {
					LibPopup.getInstance().CreateConfirm(getContext(), getString(R.string.popup_title_info),
							getString(R.string.noti_detail_setting_popup_content_less_time), null);
					return false;
				}else if(result == EQUAL){
					LibPopup.getInstance().CreateConfirm(getContext(), getString(R.string.popup_title_info),
							getString(R.string.noti_detail_setting_popup_content_equal_time), null);
					return false;
				}
			}
			return true;
		}
	}
	
	/**
	 * Strips the suffix from both labels and parses the hours. Hours below 10 get 24 added so a
	 * window that crosses midnight compares correctly. For example, start 22 and end 6 give 30 -
	 * 22 = 8, which is VALID. Start 6 and end 22 give 22 - 30 = -8, which is INVALID. Equal hours
	 * give EQUAL.
	 */
	private int vaildCheckTime(TextView fromTime, TextView toTime){
		
		UtilMethod.isNull(fromTime);
		UtilMethod.isNull(toTime);
		
		String from = fromTime.getText().toString();
		String to = toTime.getText().toString();

		UtilMethod.isNull(from);
		UtilMethod.isNull(to);
		
		String timeStr = from.replace(AppCustomContextHelper.decodeText(""), "");
		String timeEnd = to.replace(ModelDate.decodeString(""), "");
		
		int startTimeData= Integer.parseInt(timeStr);
		int startTimeEnd= Integer.parseInt(timeEnd);
		
		if (startTimeEnd < 10) { // 10시 이전은 24를 더해서 계산함
			startTimeEnd = startTimeEnd + 24;
		}
		
		if (startTimeData < 10) { // 10시 이전은 24를 더해서 계산함
			startTimeData = startTimeData + 24;
		}
		
		int result = startTimeEnd - startTimeData;

		if (result > 0) {
			return VALID;
		}
		else if(result < 0){
			return INVALID;
		}else{
			return EQUAL;
		}
	}
	
	/**
	 * 알림 계좌 목록 어댑터
	 */
	private class AcntListAdapter extends BaseListJsonAdapter{
		private LayoutInflater mInflater = null;
		private JSONArray mAcntList = null;
		/**
		 * False shows a remove button on each row, tagged with the row position and wired to the
		 * fragment's listener. True hides it and makes the account label invisible on every row
		 * after the first.
		 */
		private boolean mIsOne = true;
		public AcntListAdapter(Context context,JSONArray items,boolean isOne) {
			super(context, items);
			mIsOne = isOne;
			mInflater = LayoutInflater.from(context);
			mAcntList = items;
		}
		
		@Override
		public int getCount() {
			// A null array yields zero rows.
			return mAcntList != null ? mAcntList.length() : 0;
		}
		
		private View.OnClickListener mOnClickListener = null;
		/**
		 * Must be set before the list draws rows, because getView attaches whatever listener is
		 * held at that moment.
		 */
		public void setOnClickListener(View.OnClickListener _view) { mOnClickListener = _view; }
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if(convertView == null)
				convertView = mInflater.inflate(R.layout.cell_list_detail_account, parent,false);
			
			JSONObject item = mAcntList.optJSONObject(position);
			
			if (!mIsOne) {
				UtilMethod.setVisibility(ViewHolder.get(convertView, R.id.account_noti_disarm), View.VISIBLE);
				ViewHolder.get(convertView, R.id.account_noti_disarm).setTag(position);
				ViewHolder.get(convertView, R.id.account_noti_disarm).setOnClickListener(mOnClickListener);
			} else {
				UtilMethod.setVisibility(ViewHolder.get(convertView, R.id.account_noti_disarm), View.GONE);
				if (position != 0) {
					UtilMethod.setVisibility(ViewHolder.get(convertView, R.id.TextView_Account), View.INVISIBLE);
				}
			}
			// Each row shows the account text derived from its JSON entry by the helper.
			UtilMethod.setText(ViewHolder.get(convertView, R.id.account_noti_number),UtilMethod.getNotiAccountNoFromGubun(item));
			
			return convertView;
		}
	}
	
	@Override
	public void onResume() {
		log.debug(AppCustomContextHelper.decodeText(""));
		super.onResume();
		// Lets the root view take focus so it receives key events when the fragment resumes.
		if(mView != null) {
			mView.setFocusable(true);
			mView.setFocusableInTouchMode(true);
			mView.requestFocus();
		}
	}
	
	/**
	 * Strips the suffix, trims, parses the hour as an int and stores it formatted with a pattern
	 * under the key. Nothing is written when isNotNull rejects the time.
	 */
	private void setTime(JSONObject jsonObject, String key, String time) throws JSONException{
		if (UtilMethod.isNotNull(time)) {
			String timeStr = time.replace(AppCustomContextHelper.decodeText(""), "").trim();
			jsonObject.put(key, String.format(ModelDate.decodeString(""), Integer.parseInt(timeStr)));
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		log.debug(ModelDate.decodeString(""));
		super.onSaveInstanceState(outState);
	}
	
	/**
	 * Reads a JSON string from the result intent, copies two values (the second with a fallback
	 * key) into the stored request body and sends it again. It relies on mJsonObjSCM0037 having
	 * been built by an earlier Confirm.
	 */
	private void defaultProcess(Intent data) {
		JSONObject json_data = null;
		try {
			json_data = new JSONObject(data.getStringExtra(""));
		} catch (JSONException e) {
		}
		String isoCodecData = json_data.optString(AppCustomContextHelper.decodeText(""));
		String isoCodecDataE5002 = json_data.optString(ModelDate.decodeString(""));
		if (isoCodecDataE5002 == null)
			isoCodecDataE5002 = json_data.optString(AppCustomContextHelper.decodeText(""));

		try {
			mJsonObjSCM0037.put(ModelDate.decodeString(""), isoCodecData);
			mJsonObjSCM0037.put(AppCustomContextHelper.decodeText(""), isoCodecDataE5002);
		} catch (JSONException e) {
		}
		callSetTermAccountService(mJsonObjSCM0037, getLoginInfo());
	}

	@Override
	public void onDetach() {
		log.debug(ModelDate.decodeString(""));
		super.onDetach();
	}
	
	@Override
	public void onPause() {
		log.debug(ModelDate.decodeString(""));
		super.onPause();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 3000 serves both flows, and m_bDeleteAction picks between them. A
		// resultCode of 0 is Activity.RESULT_CANCELED, so any other code goes ahead.
		if (requestCode == 3000 && m_bDeleteAction) {
			if (resultCode != 0) {//OK
				requestDeleteAccount(mAccountNumE5004);
			}
		} else if (requestCode == 3000 && !m_bDeleteAction) {
			if (resultCode != 0) {//OK
				defaultProcess(data);
			}
		}
	}

	@Override
	public void onStop() {
		log.debug(AppCustomContextHelper.decodeText(""));
		super.onStop();
	}
	
	@Override
	public void onDestroyView() {
		log.debug(ModelDate.decodeString(""));
		super.onDestroyView();
	}

	@Override
	public void onStart() {
		log.debug(ModelDate.decodeString(""));
		super.onStart();
	}
	
	@Override
	public void onDestroy() {
		log.debug(AppCustomContextHelper.decodeText(""));
		super.onDestroy();
	}
	
	/**
	 * Fetches the account list after a change. It returns early when there is no login info, and
	 * otherwise builds a head and a body with common, login and id parameters. The success handler
	 * drives the final navigation of both the save and the delete flow.
	 */
	private void callGetTermAccountService(){
		try {	
			JSONObject reqHead = new JSONObject();
			reqHead.put(ModelDate.decodeString(""), AppCustomContextHelper.decodeText(""));
			
			JSONObject reqBody = new JSONObject();
			JSONObject jsonLogin = getLoginInfo();
			if(jsonLogin == null) return;
			LoginUtils.addAndroidCommonParams(reqBody, getContext());
			LoginUtils.addLoginAfterParams(reqBody, jsonLogin);
			String id = jsonLogin.optString(ModelDate.decodeString(""));
			if(id == null || id.length() <= 0)
				id = jsonLogin.optString(AppCustomContextHelper.decodeText(""));

			reqBody.put(ModelDate.decodeString(""),id);
			
			JSONObject reqData = new JSONObject();
			reqData.put("", reqHead);
			reqData.put("", reqBody);

			// request 준비(in, output) --> net 호출
	        DataRequest dataRequest = new DataRequest();
	        dataRequest.setRequestListener(new DataRequestListener() {
				@Override
				public void onSuccessDataService(final JSONObject jsonObjResponse) {
					JSONObject resBody = jsonObjResponse.optJSONObject("");
					JSONArray accountList = resBody.optJSONArray(ViewHolder.unscramble(""));
					
					// Confirm is re-enabled before the null check, so it is clickable again even
					// when no list comes back.
					mView.findViewById(R.id.Lienar_Confirm_Button).setClickable(true);
					if(!UtilMethod.isNotNull(accountList))
						return;

					((SmailApplication)mParent_Activity.getApplication()).setAccountList(accountList);
					// The whole response body goes to the listener. After that, delete mode
					// replaces this screen with SetNotiTransAccountFragment, and save mode goes
					// back, first removing the last fragment when registering.
					mResultListener.onResult(resBody);
					if(m_bDeleteAction){
						// 복귀
						UtilMethod.moveFragmentLastPop(mParent_Activity, R.id.smail_body, new SetNotiTransAccountFragment(mResultListener));
					}else{
						// 복귀
						if(mIsRegisterMode)
							((TotalMainActivity)mParent_Activity).removeLastFragment();
						mParent_Activity.onBackPressed();
					}
				}

				@Override
				public Context getContext() {
					return mContext;
				}

				@Override
				public void onFailDataService(JSONObject failJson) {
					  try {
                          // Shows the failure code and message formatted into one string. Its
                          // button re-enables Confirm, and any exception from the alert is
                          // ignored.
                          alert.showCustomAlert(AppCustomContextHelper.decodeText(""), String.format(ViewHolder.unscramble(""),
                                  failJson.optString(AppCustomContextHelper.decodeText("")), failJson.optString(ViewHolder.unscramble(""))), "",
							      new DialogInterface.OnClickListener() {
								  @Override
								  public void onClick(DialogInterface dialog, int which) {
									  mView.findViewById(R.id.Lienar_Confirm_Button).setClickable(true);
									}
							}, "", null, false,false, false);
					  } catch (Exception e) { }
				}
			});

	        dataRequest.requestJson(SmailConst.getNEXTURL(), reqData);
		} catch (JSONException e) {
	    	System.out.println(AppCustomContextHelper.decodeText(""));
	    }
	}

	/**
	 * Adds common, login and id parameters to reqBody in place. With mJsonObjSCM0037, a later
	 * resend from defaultProcess sends the same object again, and put replaces the earlier values.
	 * On success, a popup's button starts callGetTermAccountService.
	 */
	private void callSetTermAccountService(JSONObject reqBody, JSONObject jsonLogin){
		// Without login info nothing is sent and Confirm stays disabled.
		if(jsonLogin == null) return;
		
		try {	
			JSONObject reqHead = new JSONObject();
			reqHead.put(ModelDate.decodeString(""), AppCustomContextHelper.decodeText(""));
			
			LoginUtils.addAndroidCommonParams(reqBody, getContext());
			LoginUtils.addLoginAfterParams(reqBody, jsonLogin);
			String id = jsonLogin.optString(ModelDate.decodeString(""));
			if(id == null || id.length() <= 0)
				id = jsonLogin.optString(AppCustomContextHelper.decodeText(""));

			reqBody.put(ModelDate.decodeString(""),id);
			
			JSONObject reqData = new JSONObject();
			reqData.put("", reqHead);
			reqData.put("", reqBody);

			// request 준비(in, output) --> net 호출
	        DataRequest dataRequest = new DataRequest();
	        dataRequest.setRequestListener(new DataRequestListener() {
				@Override
				public void onSuccessDataService(final JSONObject jsonObjResponse) {
					LibPopup.getInstance().CreateConfirm(getContext(),
							getString(R.string.popup_title_info),
							getString(R.string.noti_detail_setting_popup_content_success_in_out_setting),
							new LibPopup.IPopupOneButtonListener() {
								@Override
								public void onClick() {
									callGetTermAccountService();
								}
							});
				}

				@Override
				public Context getContext() {
					return mContext;
				}

				@Override
				public void onFailDataService(JSONObject failJson) {
					  try {
                          alert.showCustomAlert(CheckLogic.decodeText(""), String.format(CheckLogic.decodeText(""),
                                  failJson.optString(CheckLogic.decodeText("")), failJson.optString(CheckLogic.decodeText(""))), "",
							      new DialogInterface.OnClickListener() {
								  @Override
								  public void onClick(DialogInterface dialog, int which) {
									  mView.findViewById(R.id.Lienar_Confirm_Button).setClickable(true);
									}
							}, "", null, false,false, false);
					  } catch (Exception e) { }
				}
			});

	        dataRequest.requestJson(SmailConst.getNEXTURL(), reqData);
		} catch (JSONException e) {
	    	System.out.println(AppCustomContextHelper.decodeText(""));
	    }
	}
	
	/**
	 * 입출금 통장 보내기 해지
	 */
	private void requestDeleteAccount(String accountNum){
		// Sends the removal for one account value. On success a popup's button calls
		// callGetTermAccountService, which, with m_bDeleteAction set, ends on the account list
		// screen. Failure shows an alert whose button re-enables Confirm.
		try {	
			JSONObject reqHead = new JSONObject();
			reqHead.put(AppCustomContextHelper.decodeText(""), ModelDate.decodeString(""));
			
			JSONObject reqBody = new JSONObject();
			reqBody.put(AppCustomContextHelper.decodeText(""), accountNum);
			LoginUtils.addAndroidCommonParams(reqBody, getContext());
			LoginUtils.addLoginAfterParams(reqBody, getLoginInfo());
			
			JSONObject reqData = new JSONObject();
			reqData.put("", reqHead);
			reqData.put("", reqBody);

			// request 준비(in, output) --> net 호출
	        DataRequest dataRequest = new DataRequest();
	        dataRequest.setRequestListener(new DataRequestListener() {
				@Override
				public void onSuccessDataService(final JSONObject jsonObjResponse) {
					LibPopup.getInstance().CreateConfirm(getContext(),
							getString(R.string.popup_title_info),
							getString(R.string.noti_detail_setting_popup_content_del_noti_account),
							new LibPopup.IPopupOneButtonListener() {
								@Override
								public void onClick() {
									callGetTermAccountService();
								}
							});
				}

				@Override
				public Context getContext() {
					return mContext;
				}

				@Override
				public void onFailDataService(JSONObject failJson) {
					 try {
						 alert.showCustomAlert(ViewFinder.decodeText(""), String.format(IntentResult.a(""),
								 failJson.optString(ViewFinder.decodeText("")), failJson.optString(IntentResult.a(""))), "",
							      new DialogInterface.OnClickListener() {
								  @Override
								  public void onClick(DialogInterface dialog, int which) {
									  mView.findViewById(R.id.Lienar_Confirm_Button).setClickable(true);
								  }
							}, "", null, false,false, false);
					 } catch (Exception e) { }
				}
			});

	        dataRequest.requestJson(SmailConst.getNEXTURL(), reqData);
		} catch (JSONException e) {
	    	System.out.println(ModelDate.decodeString(""));
	    }
	}
	
	/**
	 *  팝업 - 입출금통장 보내기 정보 알림
	 */
	public class SetNotiInfoPopupDialog extends Dialog {
		
		/**
		 * Information dialog opened from the night-alert description; the confirm button and the
		 * close button both dismiss it.
		 */
		public SetNotiInfoPopupDialog(Context context) {
			super(context);
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			// requestWindowFeature must come before setContentView, or Android throws.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.dialog_setnoti_acount_detail);

			// A ColorDrawable of 0 is fully transparent, so only the layout's own background shows
			// around the content.
			getWindow().setBackgroundDrawable(new ColorDrawable(0));
			findViewById(R.id.btn_popup_confirm).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					dismiss();
				}
			});
			
			findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					dismiss();
				}
			});
		}
	}
	
	/**
	 * 알림 계좌 닉네임 목록 어댑터
	 */
	private class AcntNickListAdapter extends BaseListJsonAdapter{
		private LayoutInflater mInflater = null;
		private JSONArray mAcntList = null;
		
		/**
		 * Adapter for the second list; each row is one array entry with its account text and
		 * nickname.
		 */
		public AcntNickListAdapter(Context context,JSONArray items) {
			super(context, items);
			mInflater = LayoutInflater.from(context);
			mAcntList = items;
		}
		
		@Override
		public int getCount() {
			// A null array yields zero rows.
			return mAcntList != null ? mAcntList.length() : 0;
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if(convertView == null)
				convertView = mInflater.inflate(R.layout.cell_list_detail_account_nick, parent,false);
			
			// optJSONObject returns null for a position that does not hold an object.
			JSONObject item = mAcntList.optJSONObject(position);
			
			UtilMethod.setText(ViewHolder.get(convertView, R.id.accout_nick_noti_number),UtilMethod.getNotiAccountNoFromGubun(item));
			
			// When the nickname field is empty, the row shows a placeholder joined from two
			// resource strings; otherwise it shows the stored value.
			if (UtilMethod.isNullString(item.optString(RequestInfo.xorDecode("")))) {
				UtilMethod.setText(ViewHolder.get(convertView, R.id.accout_nick_noti_number_nick),
						getResources().getString(R.string.salimi_allmenu_set_inout_acnt_nick) +
						JsonKeys.decodeKey("")+
						getResources().getString(R.string.salimi_allmenu_set_inout_acnt_nick_no));
			} else {
				UtilMethod.setText(ViewHolder.get(convertView, R.id.accout_nick_noti_number_nick),item.optString(RequestInfo.xorDecode("")));
			}
			
			return convertView;
		}
	}
}
