/*
 * Singleton helper that shows alert, progress, date-picker and list dialogs and routes their
 * button or item clicks back to listeners supplied by the caller. Each Create method first calls
 * Dismiss to clear the button listeners and close any progress dialog. It then stores one
 * listener, sets m_nAlertState to a POPUP_ID value, and passes this object as the click handler.
 * onClick then picks the listener from that state and the button code. Because every dialog shares
 * the one instance, opening a new dialog replaces the previous dialog's listener and state even
 * while that dialog is still on screen. Date pickers skip this state and call their own listener
 * directly.
 */
package com.selrilia.sswf.smail.Util;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.AlertUtil;
import com.selrilia.sswf.smail.openapi.SPAutoDrop;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

public class LibPopup implements DialogInterface.OnClickListener, AdapterView.OnItemClickListener {

	// 팝업창 버튼 영역의 긍정 문자열, 부정 문자열
	public static final String POPUP_STRING_YES = "";
	public static final String POPUP_STRING_NO = "";
	public static final String POPUP_STRING_CONFIRM = "";
	public static final String POPUP_STRING_CANCEL = "";
	
	// 팝업의 다양한 화면을 제어하기 위한 ID값
	public static final int POPUP_ID_NEUTRAL = -3;
	/**
	 * POPUP_ID_NO and POPUP_ID_YES match DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE, as
	 * POPUP_ID_NEUTRAL above matches BUTTON_NEUTRAL; onClick itself compares against the
	 * DialogInterface constants.
	 */
	public static final int POPUP_ID_NO = -2;
	public static final int POPUP_ID_YES = -1;
	/**
	 * These kinds are stored in m_nAlertState to tell onClick which listener to use. The -1 set by
	 * Dismiss matches none of them, so clicks in that state do nothing.
	 */
	public static final int POPUP_ID_ONE_BUTTON = 0;
	public static final int POPUP_ID_TWO_BUTTON = 1;
	public static final int POPUP_ID_THREE_BUTTON = 2;
	public static final int POPUP_ID_ONE_BUTTON_POS = 3;
	
	/**
	 * Holds the last dialog built through m_Alert; the methods that go through AlertUtil do not
	 * update it.
	 */
	public AlertDialog mAlertDialog;
	/**
	 * Created eagerly when the class loads, so getInstance never returns null and every caller
	 * shares the same state.
	 */
	private static LibPopup m_PopupInstance = new LibPopup();
	private ProgressDialog m_ProgressDialog = null;
	/**
	 * Builder of the current alert; Dismiss only drops this reference and does not close a dialog
	 * already shown from it.
	 */
	private AlertDialog.Builder m_Alert = null;
	/* 현재 사용중인 팝업의 ID */
	private int m_nAlertState = -1;
	/* 버튼이 1개 일때 */
	private IPopupOneButtonListener m_OneBtnListener = null;
	/* 버튼이 2개일때 */
	private IPopup2ButtonListener m_TwoBtnListener = null;
	/* 버튼이 3개일때*/
	private IPopup3ButtonListener m_ThreeBtnListener = null;
	/* 팝업 포지션*/
	private IPopupPositionListener m_PositionListener = null;
	/*********************/
	/* 인터페이스 */
	/*********************/
	/**
	 * 확인버튼을 가진 팝업 리스너
	 */
	public interface IPopupOneButtonListener {
		/**
		 * 확인 버튼 눌렀을때 처리
		 */
		void onClick();
	}

	/**
	 * 확인 / 취소 버튼을 가진 팝업 리스너
	 */
	public interface IPopup2ButtonListener {
		/**
		 * 확인 버튼 눌렀을때 처리
		 */
		void onClickPositive();

		/**
		 * 취소 버튼 눌렀을때 처리
		 */
		void onClickNegative();
	}

	/**
	 * 확인 / 보통 / 취소 버튼을 가진 팝업 리스너
	 */
	public interface IPopup3ButtonListener {
		/**
		 * 확인 버튼 눌렀을때 처리
		 */
		void onClickPositive();

		/**
		 * 보통 버튼 눌렀을때 처리
		 */
		void onClickNetural();

		/**
		 * 취소 버튼 눌렀을때 처리
		 */
		void onClickNegative();
	}

	/**
	 * 목록 팝업에서 선택된 항목 위치를 전달하는 리스너
	 */
	public interface IPopupPositionListener {
		/**
		 * For setItems lists, position is the tapped item's index; from onItemClick,
		 * dialogInterface is null.
		 */
		void onClick(DialogInterface dialogInterface, int position);
	}

	/**
	 * 팝업 인스턴스 얻기
	 * @return
	 */
	public static LibPopup getInstance() {
		return m_PopupInstance;
	}

	/**
	 * 생성자
	 */
	private LibPopup() {
		
	}
	
	/**
	 * 진행률 퍼센티지 보여주기
	 * @param context
	 * @param sMsg
	 * @param Style
	 * @return
	 */
	public ProgressDialog setProgress(Context context, String sMsg, int Style) {
		// Dismiss has already closed and nulled any progress dialog, so the null check always
		// passes and each call builds a fresh dialog. The dialog is returned without being shown,
		// so the caller must call show(). Dismiss also clears the listeners of any alert still
		// open.
		Dismiss();
		if(null == m_ProgressDialog){
			m_ProgressDialog = new ProgressDialog(context);
			m_ProgressDialog.setProgressStyle(Style);
			m_ProgressDialog.setTitle(R.string.popup_title_info);
			m_ProgressDialog.setMessage(sMsg);
		}	
		return m_ProgressDialog;
	}
	
	/** ProgressDialog 돌리기 **/
	public void ProgressStart(Context context, String sTitle, String sMsg) {
		// ProgressDialog.show both creates and displays the dialog; the reference is kept so the
		// next Dismiss can close it.
		Dismiss();
		if(m_ProgressDialog == null)
			m_ProgressDialog = ProgressDialog.show(context, sTitle, sMsg);
	}

	/**
	 * 팝업 상태와 버튼 리스너를 초기화하고 진행중인 ProgressDialog를 닫음
	 */
	public void Dismiss() {
		// 상태를 일단 없는 상태로 변경
		m_nAlertState = -1;
		// Clearing the one-, two- and three-button listeners stops a dialog left open from
		// reaching them. m_PositionListener is not cleared here, but the -1 state keeps onClick
		// from calling it.
		if(m_OneBtnListener != null)
			m_OneBtnListener = null;
		
		if(m_TwoBtnListener != null)
			m_TwoBtnListener = null;
		
		if(m_ThreeBtnListener != null)
			m_ThreeBtnListener = null;
		
		if(m_Alert != null)
			m_Alert = null;
		
		// Only the progress dialog is closed here; alert dialogs stay on screen.
		if(m_ProgressDialog != null){
			m_ProgressDialog.dismiss();
			m_ProgressDialog = null;
		}
	}
	/*********************/
	/* Util */
	/*********************/
	/*************************************************************************************/
	public void CreateDatePicker(Context context, DatePickerDialog.OnDateSetListener onDateSetListener) {
		Objects.requireNonNull(context);
		Objects.requireNonNull(onDateSetListener);

		// Opens on today's date; Calendar.MONTH is already zero-based, as DatePickerDialog
		// expects.
		Calendar date = Calendar.getInstance();
		DatePickerDialog datePickerDialog = new DatePickerDialog(context, onDateSetListener, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
		datePickerDialog.show();
	}

	public void CreateDatePicker(Context context, int setYear, int mSetMonth, int setDay, DatePickerDialog.OnDateSetListener onDateSetListener) {
		Objects.requireNonNull(context);
		Objects.requireNonNull(onDateSetListener);

		// mSetMonth is taken as 1 to 12 and shifted to the zero-based month DatePickerDialog uses,
		// so passing 3 opens March.
		DatePickerDialog datePickerDialog = new DatePickerDialog(context, onDateSetListener, setYear, (mSetMonth -1), setDay);
		datePickerDialog.show();
	}

	/*********************/
	/* 버튼이 다양한 팝업 */
	/*********************/
	/**
	 * 버튼이 1개인 팝업창 생성
	 */
	public void CreateOneButton(Context context, String sTitle, String sMsg, String sPos, IPopupOneButtonListener listener) {
		// The single button is added as the negative button, but in the one-button state onClick
		// ignores which, so any button calls m_OneBtnListener.onClick().
		Dismiss();
		m_OneBtnListener = listener;
		m_nAlertState = POPUP_ID_ONE_BUTTON;
		
		m_Alert = new AlertDialog.Builder(context);
		m_Alert.setTitle(sTitle);
		m_Alert.setMessage(sMsg);
		m_Alert.setNegativeButton(sPos, this);
		mAlertDialog = m_Alert.show();
	}

	public void CreateConfirm(Context context, String sTitle, String sMsg, IPopupOneButtonListener listener) {
		Dismiss();
		m_nAlertState = POPUP_ID_ONE_BUTTON;
		AlertUtil alertUtil = new AlertUtil(context);
		alertUtil.cancel();
		m_OneBtnListener = listener;
		// This object is passed as the click handler, so presses routed to it reach onClick and
		// then m_OneBtnListener.
		alertUtil.showCustomAlert(sTitle, sMsg, this, true);
	}

	/**
	 * In the two-button state onClick sends BUTTON_POSITIVE to onClickPositive and every other
	 * button code to onClickNegative.
	 */
	public void CreateOKCancle(Context context, String sTitle, String sMsg, IPopup2ButtonListener listener) {
		Dismiss();
		m_TwoBtnListener = listener;
		m_nAlertState = POPUP_ID_TWO_BUTTON;
		new AlertUtil(context).showCustomAlert(sTitle, sMsg,
				"", this, "", this, false, false, true);
	}

	public AlertDialog CreateCustomCancel(Context context, String sTitle, View view, IPopupOneButtonListener listener) {
		Dismiss();

		m_OneBtnListener = listener;
		m_nAlertState = POPUP_ID_ONE_BUTTON;

		m_Alert = new AlertDialog.Builder(context);
		m_Alert.setTitle(sTitle);
		m_Alert.setView(view);
		// This button has no click handler, so pressing it only closes the dialog and the stored
		// listener is not called from it; the dialog is returned so the caller can manage it.
		m_Alert.setNegativeButton(POPUP_STRING_CONFIRM, null);
		mAlertDialog = m_Alert.show();

		return mAlertDialog;
	}

	public void CreateCustomConfirm(Context context, String sTitle, View view, IPopupOneButtonListener listener) {
		Dismiss();

		m_OneBtnListener = listener;
		m_nAlertState = POPUP_ID_ONE_BUTTON;

		m_Alert = new AlertDialog.Builder(context);
		m_Alert.setTitle(sTitle);
		m_Alert.setView(view);
		// Unlike CreateCustomCancel, this button is routed through onClick, so the stored listener
		// runs when it is pressed.
		m_Alert.setNegativeButton(POPUP_STRING_CONFIRM, this);
		mAlertDialog = m_Alert.show();
	}

	/**
	 * 버튼이 2개인 팝업창 생성
	 */
	public void CreateTwoButton(Context context, String sTitle, String sMsg, String sPos, String sNeg, IPopup2ButtonListener listener) {
		Dismiss();
		m_TwoBtnListener = listener;
		m_nAlertState = POPUP_ID_TWO_BUTTON;
		new AlertUtil(context).showCustomAlert(sTitle, sMsg,
				sPos, this, sNeg, this, false, false, true);
	}

	public void CreateConfirmCancle(Context context, String sTitle, String sMsg, IPopup2ButtonListener listener) {
		Dismiss();
		m_TwoBtnListener = listener;
		m_nAlertState = POPUP_ID_TWO_BUTTON;
		new AlertUtil(context).showCustomAlert(sTitle, sMsg,
				"", this, "", this, false, false, true);
	}
	public void CreateCustomOKCancle(Context context, String sTitle, View view, IPopup2ButtonListener listener) {
		Dismiss();

		m_TwoBtnListener = listener;
		m_nAlertState = POPUP_ID_TWO_BUTTON;

		m_Alert = new AlertDialog.Builder(context);
		m_Alert.setTitle(sTitle);
		m_Alert.setView(view);
		// Both buttons go to onClick, which tells them apart by which: -1 (positive) calls
		// onClickPositive and -2 calls onClickNegative.
		m_Alert.setPositiveButton(POPUP_STRING_CONFIRM, this);
		m_Alert.setNegativeButton(POPUP_STRING_CANCEL, this);

		mAlertDialog = m_Alert.show();
	}

	public void CreateCustomTwoButton(Context context, String sTitle, String sPos, String sNeg, View view, IPopup2ButtonListener listener) {
		Dismiss();

		m_TwoBtnListener = listener;
		m_nAlertState = POPUP_ID_TWO_BUTTON;

		m_Alert = new AlertDialog.Builder(context);
		m_Alert.setTitle(sTitle);
		m_Alert.setView(view);
		m_Alert.setPositiveButton(sPos, this);
		m_Alert.setNegativeButton(sNeg, this);
		mAlertDialog = m_Alert.show();
	}

	/**
	 * 버튼이 3개인 팝업창 생성
	 */
	public void CreateThreeButton(Context context, String sTitle, String sMsg, String sPos, String sMiddle, String sNeg, IPopup3ButtonListener listener) {
		// In the three-button state onClick maps BUTTON_POSITIVE to onClickPositive,
		// BUTTON_NEUTRAL to onClickNetural and any other code to onClickNegative.
		Dismiss();
		m_ThreeBtnListener = listener;
		m_nAlertState = POPUP_ID_THREE_BUTTON;
		
		m_Alert = new AlertDialog.Builder(context);
		m_Alert.setTitle(sTitle);
		m_Alert.setMessage(sMsg);
		
		m_Alert.setPositiveButton(sPos, this);
		m_Alert.setNeutralButton(sMiddle, this);
		m_Alert.setNegativeButton(sNeg, this);
		mAlertDialog = m_Alert.show();
	}

	/*********************/
	/* 이벤트 처리 */
	/*********************/
	/**
	 * 확인, 취소, 보통 버튼 이벤트 처리 (버튼의 개수에 따라 다르게 처리)
	 * @param dialog
	 * @param which
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Picks the listener by m_nAlertState, which the most recent Create method set. For
		// example, in the two-button state which = -1 calls onClickPositive and which = -2 calls
		// onClickNegative. After Dismiss the state is -1 and no branch runs. Each branch checks
		// for a null listener, so a click with no listener registered is ignored.
		if(m_nAlertState == POPUP_ID_ONE_BUTTON) {
			if(m_OneBtnListener != null)
				m_OneBtnListener.onClick();
		} else if(m_nAlertState == POPUP_ID_TWO_BUTTON) {
			if(which == DialogInterface.BUTTON_POSITIVE){
				if(m_TwoBtnListener != null)
					m_TwoBtnListener.onClickPositive();
			} else {
				if(m_TwoBtnListener != null)
					m_TwoBtnListener.onClickNegative();
			}
		} else if(m_nAlertState == POPUP_ID_THREE_BUTTON) {
			if(which == DialogInterface.BUTTON_POSITIVE){
				if(m_ThreeBtnListener != null)
					m_ThreeBtnListener.onClickPositive();
			} else if(which == DialogInterface.BUTTON_NEUTRAL){
				if(m_ThreeBtnListener != null)
					m_ThreeBtnListener.onClickNetural();
			} else{
				if(m_ThreeBtnListener != null)
					m_ThreeBtnListener.onClickNegative();
			}
		} else if(m_nAlertState == POPUP_ID_ONE_BUTTON_POS) {
			if(m_PositionListener != null){
				// For item lists, which is the tapped item's index (0 for the first item) and is
				// passed straight through as the position.
				m_PositionListener.onClick(dialog, which);
			}
		}
	}

	/*************************************************************************************/
	public void createSpinnerSytle(Context context, String sTitle, ArrayList<String> itemList, IPopupPositionListener listener){
		Dismiss();
		// Copies the strings into a CharSequence array for setItems. Tapping an item sends its
		// index to onClick, which forwards it to m_PositionListener. A null sTitle leaves the list
		// without a title.
		CharSequence[] items = itemList.toArray(new CharSequence[itemList.size()]);

		m_PositionListener = listener;
		m_nAlertState = POPUP_ID_ONE_BUTTON_POS;

		m_Alert = new AlertDialog.Builder(context);
		if(sTitle != null){
			m_Alert.setTitle(sTitle);
		}
		m_Alert.setItems(items, this);
		mAlertDialog = m_Alert.show();
	}

	/**
	 * 스피너 관련
	 * @param context
	 * @param Spinner
	 * @param SpinnerStyle
	 * @param str
	 * @param arrayList
	 * @return
	 */
	public Spinner setSpinner(Context context, Spinner Spinner, int SpinnerStyle, String str, ArrayList<String> arrayList) {
		// Fills the given Spinner with an ArrayAdapter of the strings, using SpinnerStyle as the
		// item layout and the platform dropdown layout for the open list. Returns null when
		// context or Spinner is null, otherwise the same Spinner. A null prompt becomes an empty
		// string. The popup state and listeners are left untouched.
		if(context == null)
			return null;
		if(Spinner != null)
		{
			if(str == null){
				Spinner.setPrompt("");
			}else{
				Spinner.setPrompt(str);
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, SpinnerStyle);
			for(String item : arrayList)
				adapter.add(item);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spinner.setAdapter(adapter);

			return Spinner;
		} else {
			return null;
		}
	}

	public void createSpinnerSytle(Context context, ArrayList<String> itemList, IPopupPositionListener listener){
		Dismiss();
		m_PositionListener = listener;
		m_nAlertState = POPUP_ID_ONE_BUTTON_POS;
		// Each item is added to the DataSet under the key "title" in list order, and this object
		// is passed as the list handler.
		DataSet dataSet = new DataSet();
		for (String title : itemList) {
			dataSet.addData("title", title);
		}

		new AlertUtil(context).showCustListAlert(SPAutoDrop.decodeString(""), dataSet, this);
	}

	public void createSpinnerSytle2(Context context, String sTitle, String[] items, IPopupPositionListener listener){
		Dismiss();

		m_PositionListener = listener;
		m_nAlertState = POPUP_ID_ONE_BUTTON_POS;

		m_Alert = new AlertDialog.Builder(context);
		if(sTitle != null){
			m_Alert.setTitle(sTitle);
		}
		// Same as createSpinnerSytle but takes the items as an array and passes it to setItems
		// without a copy.
		m_Alert.setItems(items, this);
		mAlertDialog = m_Alert.show();
	}

	public void createSpinnerSytle3(Context context, String sTitle, ArrayList<String> itemList, IPopupPositionListener listener){
		Dismiss();
		// Same flow as createSpinnerSytle: the list is copied into an array, and the tapped index
		// reaches m_PositionListener through onClick.
		CharSequence[] items = itemList.toArray(new CharSequence[itemList.size()]);
		m_PositionListener = listener;
		m_nAlertState = POPUP_ID_ONE_BUTTON_POS;

		m_Alert = new AlertDialog.Builder(context);
		if(sTitle != null){
			m_Alert.setTitle(sTitle);
		}
		m_Alert.setItems(items, this);
		mAlertDialog = m_Alert.show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Item clicks from an AdapterView carry no DialogInterface, so null is passed as the
		// dialog and position is the tapped row's index.
		m_PositionListener.onClick(null, position);
	}

	/*************************************************************************************/

}
