package com.selrilia.sswf.core.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selrilia.sswf.common.AppCustomContext;
import com.selrilia.sswf.common.AppCustomContextHelper;
import com.selrilia.sswf.common.component.alert.SBCustomDialog;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.BaseActivityInterface;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.data.DataSet;

import java.util.HashMap;

/**
 * This covers Html.fromHtml(String), which the platform has deprecated.
 */
@SuppressWarnings("deprecation")
public class AlertUtil {
	//UTIL 개인뱅크용로그아웃 현재 남은 시간을 출력하는 Text의 Key
	public static String KEY_TEXT_COUNT = "TXT_CNT";
	//UTIL 개인뱅크용로그아웃 로그아웃될 분을 출력하는 Text의 Key
	public static String KEY_TEXT_MSG = "TXT_MSG";
	//UTIL log
	private Logger log = new Logger(this.getClass(), Constants.LOG_LEVEL);
	/**
	 * All listeners and the string lookups read this field when they run, not when they are
	 * created. Replacing it with setContext affects dialogs that are already showing.
	 */
	private Context context;
	private AlertDialog.Builder builder;
	private SBCustomDialog.Builder cBuilder;
	//UTIL Dialog alert = builder.create(); 의 형태에서 alert를 다룬다
	private Dialog alert;
	/**
	 * This is filled only by the layout branches of showCustomAlert(AlertInfo) and
	 * showSystemAlert(AlertInfo). The timeout methods read it immediately after those calls.
	 */
	private View systemView = null;
	//UTIL 확인 버튼이 눌렸을때 Activity를 종료한다.
	private OnClickListener finish = new OnClickListener(){
		@Override
		public void onClick(DialogInterface dialog, int which) {
			((Activity)context).finish();
		}
	};
	//UTIL Dialog가 취소되었을때 Activity를 종료한다.
	private OnCancelListener cancelListener = new OnCancelListener(){
		@Override
		public void onCancel(DialogInterface dialog) {
			((Activity)context).finish();
		}
	};
	/**
	 * 생성자에서 class 멤버변수 context 를 초기화 한다, alert.show() 등 다이얼로그를 보이게 하기 위해서는 context가 필요하기 때문이다.<br>
	 */
	public AlertUtil(Context context) {
		this.context = context;
	}
	//UTIL class 멤버변수 context 를 초기화 한다.  <br>
	public void setContext(Context context){
		this.context = context;
	}
	

	private void initAlert(){
		if(alert != null){
			alert.dismiss();
		}
		alert = null;
		builder = null;
		systemView = null;
		builder = new AlertDialog.Builder(context);
		// The dialog created here is never shown. getAlertBuilder callers who create and show
		// their own dialog from builder get a dialog that cancel() and later shows do not dismiss.
		alert = builder.create();
	}

	/**
//UTIL Alert를 띄운다. 확인만 있는 Alert이 띄워지며 확인을 누를시 Alert가 사라진다.
	 */
	public final void showAlertMsg(String message){
		showAlertMsg(message,true);
	}

	/**
//UTIL Alert를 띄운다. 확인만 있는 Alert이 띄워지며 확인을 누를시 Alert가 사라진다.
	 */
	public final void showAlertMsg(String title, String message){
		showAlertMsg(title,message,true);
	}
	
	/**
	 * Alert를 띄운다. 뒤로가기 동작을 제어할수 있다.
	 */
	public final void showAlertMsg(String message, String positive, OnClickListener positiveListener, String negative, OnClickListener negativeListener, boolean isBackCancle ){
		showAlertMsg(null, message, positive, positiveListener, negative, negativeListener, false, isBackCancle, true);
	}
	
	/**
	 * Alert를 띄운다. 뒤로가기 동작을 제어할수 있다.
	 */
	public final void showAlertMsg(String title, String message, String positive, OnClickListener positiveListener, String negative, OnClickListener negativeListener, boolean isBackCancle ){
		showAlertMsg(title, message, positive, positiveListener, negative, negativeListener, false, isBackCancle, true);
	}
	
	/**
	//UTIL Alert를 띄운다. 확인만 있는 Alert이 띄워지며 확인을 누를시 Alert가 사라진다. 뒤로가기 동작을 제어할수 있다.
	 */
	public final void showAlertMsg(String message, boolean isBackCancle){
		showAlertMsg(null,message,isBackCancle);
	}
	
	/**
	//UTIL Alert를 띄운다. 확인만 있는 Alert이 띄워지며 확인을 누를시 Alert가 사라진다. 뒤로가기 동작을 제어할수 있다.
	 */
	public final void showAlertMsg(String title, String message, boolean isBackCancle){
		
		AlertCustomText btnText = getGeneralOKCancelString();
		// isConfirm is false, so the negative text is fetched but no second button is added.
		showAlertMsg(title, message, btnText.mPosString,null, btnText.mNegString, null, false, isBackCancle, false);
	}

	
	/**
//UTIL Alert를 띄운다. 확인만 있는 Alert이 띄워지며 확인을 누를시 positiveListener가 호출된다.
	 */
	public final void showAlertMsg(String message, OnClickListener positiveListener ){
		
		AlertCustomText btnText = getGeneralOKCancelString();
		showAlertMsg(message, btnText.mPosString,positiveListener, btnText.mNegString, null, false, false, false);
	}
	
	/**
	//UTIL Alert를 띄운다. 확인만 있는 Alert이 띄워지며 확인을 누를시 positiveListener가 호출된다.
	 */
	public final void showAlertMsg(String title, String message, OnClickListener positiveListener ){
		
		AlertCustomText btnText = getGeneralOKCancelString();
		showAlertMsg(title, message, btnText.mPosString,positiveListener, btnText.mNegString, null, false, false, false);
	}

	/**
//UTIL Alert를 띄운다. 확인과 취소가 있는 Alert이 띄워지며 확인을 누를시 positiveListener가, 취소를 누를시 negativeListener가 호출된다.
	 */
	public final void showAlertMsg(String message, OnClickListener positiveListener, OnClickListener negativeListener ){
		
		AlertCustomText btnText = getGeneralOKCancelString();
		showAlertMsg(message, btnText.mPosString,positiveListener, btnText.mNegString, negativeListener, false, false, true);
	}
	
	/**
//UTIL Alert를 띄운다. 확인과 취소가 있는 Alert이 띄워지며 확인을 누를시 positiveListener가, 취소를 누를시 negativeListener가 호출된다.
	 */
	public final void showAlertMsg(String title, String message, OnClickListener positiveListener, OnClickListener negativeListener ){
		
		AlertCustomText btnText = getGeneralOKCancelString();   
		showAlertMsg(title, message, btnText.mPosString,positiveListener, btnText.mNegString, negativeListener, false, false, true);
	}

	/**
//UTIL Alert를 띄운다. 확인만 있는 Alert이 띄워지며 확인을 누를시 Alert가 사라진다.
	 */
	public final void showAlertMsg(int resourceID){
		showAlertMsg(resourceID, true);
	}

	
	/**
	//UTIL Alert를 띄운다. 확인만 있는 Alert이 띄워지며 확인을 누를시 Alert가 사라진다.
	 */
	public final void showAlertMsg(int titleResID, int msgResID ){
		showAlertMsg(titleResID, msgResID, true);
	}

	
	/**
//UTIL Alert를 띄운다. 확인만 있는 Alert이 띄워지며 확인을 누를시 Alert가 사라진다. 뒤로가기 동작을 제어할수 있다.
	 */
	public final void showAlertMsg(int msgResID, boolean isBackCancle ){
		showAlertMsg(-1, msgResID, isBackCancle);
	}
	/**
	//UTIL Alert를 띄운다. 확인만 있는 Alert이 띄워지며 확인을 누를시 Alert가 사라진다. 뒤로가기 동작을 제어할수 있다.
	 */
	public final void showAlertMsg(int titleResID, int msgResID, boolean isBackCancle ){
		AlertCustomText btnText = getGeneralOKCancelString();
		
		// Only -1 means "no title" here. Any other value, 0 included, is passed to getString,
		// which throws Resources.NotFoundException for an id that does not exist.
		if(titleResID != -1){
			
			showAlertMsg(context.getString(titleResID), context.getString(msgResID), btnText.mPosString,null, btnText.mNegString, null, false, isBackCancle, false);
		}else{
			showAlertMsg(context.getString(msgResID), btnText.mPosString,null, btnText.mNegString, null, false, isBackCancle, false);
		}
		
	}
	
	/**
//UTIL Alert를 띄운다. 확인만 있는 Alert이 띄워지며 확인을 누를시 positiveListener가 호출된다. 뒤로가기 동작을 제어할수 있다.
	 */
	public final void showAlertMsg(int resourceID, OnClickListener positiveListener, boolean isBackCancle ){
		showAlertMsg(context.getString(resourceID), positiveListener, isBackCancle);
	}
	
	/**
//UTIL Alert를 띄운다. 확인만 있는 Alert이 띄워지며 확인을 누를시 positiveListener가 호출된다. 뒤로가기 동작을 제어할수 있다.
	 */
	public final void showAlertMsg(int titleResID, int msgResID, OnClickListener positiveListener, boolean isBackCancle ){
		showAlertMsg(context.getString(titleResID), context.getString(msgResID), positiveListener, isBackCancle);
	}
	
	/**
//UTIL Alert를 띄운다. 확인과 취소가 있는 Alert이 띄워지며 확인을 누를시 positiveListener가, 취소를 누를시 negativeListener가 호출된다. 뒤로가기시 Activity를 종료한다.
	 */
	public final void showAlertMsg(int resourceID, OnClickListener positiveListener, OnClickListener negativeListener ){
		
		AlertCustomText btnText = getGeneralOKCancelString();
		// This is the only overload that passes isFinish true: backing out of this confirm also
		// finishes the activity.
		showAlertMsg(context.getString(resourceID), btnText.mPosString,positiveListener, btnText.mNegString, negativeListener, true, true, true);
	}
	
	/**
//UTIL Alert를 띄운다. 확인만 있는 Alert이 띄워지며 확인을 누를시 positiveListener가 호출된다. 뒤로가기 동작을 제어할수 있다.
	 */
	public final void showAlertMsg(String message, OnClickListener positiveListener, boolean isBackCancle){
		
		AlertCustomText btnText = getGeneralOKCancelString();
		showAlertMsg(message, btnText.mPosString,positiveListener, btnText.mNegString, null, false, isBackCancle, false);
	}
	
	
	/**
//UTIL Alert를 띄운다. 확인만 있는 Alert이 띄워지며 확인을 누를시 positiveListener가 호출된다. 뒤로가기 동작을 제어할수 있다.
	 */
	public final void showAlertMsg(String title, String message, OnClickListener positiveListener, boolean isBackCancle){
		
		AlertCustomText btnText = getGeneralOKCancelString();
		showAlertMsg(title, message, btnText.mPosString,positiveListener, btnText.mNegString, null, false, isBackCancle, false);
	}
	
	/**
//UTIL Alert를 띄운다. 확인만 있는 Alert이 띄워지며 확인을 누를시 Activity를 종료한다.
	 */
	public final void showFinishAlertMsg(String message ){
		
		AlertCustomText btnText = getGeneralOKCancelString();
		showAlertMsg(message, btnText.mPosString,finish, btnText.mNegString, null, false, false, false);
	}

	/**
//UTIL Alert를 띄운다. 확인만 있는 Alert이 띄워지며 확인을 누를시 Activity를 종료한다.
	 */
	public final void showFinishAlertMsg(String title, String message ){
		
		AlertCustomText btnText = getGeneralOKCancelString();
		showAlertMsg(title, message, btnText.mPosString, finish,  btnText.mNegString, null, false, false, false);
	}

	/**
//UTIL Alert를 띄운다. 확인만 있는 Alert이 띄워지며 확인을 누를시 Activity를 종료한다.
	 */
	public final void showFinishAlertMsg(int resourceID){
		
		AlertCustomText btnText = getGeneralOKCancelString();
		showAlertMsg(context.getString(resourceID), btnText.mPosString,finish, btnText.mNegString, null, false, false, false);
	}

	/**
//UTIL Alert를 띄운다. 확인만 있는 Alert이 띄워지며 확인을 누를시 Activity를 종료한다.
	 */
	public final void showFinishAlertMsg(int titleResID, int msgResID){
		
		AlertCustomText btnText = getGeneralOKCancelString();
		showAlertMsg(context.getString(titleResID), context.getString(msgResID), btnText.mPosString,finish, btnText.mNegString, null, false, false, false);
	}
	
	/**
//UTIL Alert를 띄운다. 확인과 취소가 있는 Alert이 띄워지며 확인을 누를시 listener가 호출된다.
	 */
	public final void showConfirmMsg(String message, OnClickListener listener){
		
		AlertCustomText btnText = getGeneralOKCancelString();
		showAlertMsg(message, btnText.mPosString,listener, btnText.mNegString, null, false, true, true);
	}
	/**
//UTIL Alert를 띄운다. 확인과 취소가 있는 Alert이 띄워지며 확인을 누를시 listener가 호출된다.
	 */
	public final void showConfirmMsg(String title, String message, OnClickListener listener){
		
		AlertCustomText btnText = getGeneralOKCancelString();
		showAlertMsg(title, message, btnText.mPosString,listener, btnText.mNegString, null, false, true, true);
	}
	
	/**
//UTIL Alert를 띄운다. 확인과 취소가 있는 Alert이 띄워지며 확인을 누를시 ok가, 취소를 누를시 cancle이 호출된다.
	 */
	public final void showConfirmMsg(String message, OnClickListener ok, OnClickListener cancle){
		
		AlertCustomText btnText = getGeneralOKCancelString();
		showAlertMsg(message, btnText.mPosString, ok, btnText.mNegString, cancle, false, true, true);
	}
	
	/**
//UTIL Alert를 띄운다. 확인과 취소가 있는 Alert이 띄워지며 확인을 누를시 ok가, 취소를 누를시 cancle이 호출된다.
	 */
	public final void showConfirmMsg(String title, String message, OnClickListener ok, OnClickListener cancle){
		
		AlertCustomText btnText = getGeneralOKCancelString();
		showAlertMsg(title, message, btnText.mPosString, ok, btnText.mNegString, cancle, false, true, true);
	}
	
	

	/**
//UTIL Alert를 띄운다. 확인과 취소가 있는 Alert이 띄워지며 확인을 누를시 listener가 호출된다.
	 */
	public final void showConfirmMsg(int resourceId, OnClickListener listener){
		
		AlertCustomText btnText = getGeneralOKCancelString();
		showAlertMsg(context.getString(resourceId), btnText.mPosString,listener, btnText.mNegString, null, false, true, true);
	}
	
	/**
//UTIL Alert를 띄운다. 확인과 취소가 있는 Alert이 띄워지며 확인을 누를시 listener가 호출된다.
	 */
	public final void showConfirmMsg(int titleResID, int msgResID, OnClickListener listener){
		
		AlertCustomText btnText = getGeneralOKCancelString();
		showAlertMsg(context.getString(titleResID), context.getString(msgResID), btnText.mPosString,listener, btnText.mNegString, null, false, true, true);
	}
	
	/**
//UTIL Alert를 띄운다. 예와 아니오가 있는 Alert이 띄워지며 예를 누를시 listener가 호출된다.
	 */
	public final void showConfirmMsgYesNo(String message, OnClickListener listener){
		
		AlertCustomText btnText = getGeneralYesNoString();
		showAlertMsg(message, btnText.mPosString,listener, btnText.mNegString, null, false, true, true);
	}
	
	/**
//UTIL Alert를 띄운다. 예와 아니오가 있는 Alert이 띄워지며 예를 누를시 listener가 호출된다.
	 */
	public final void showConfirmMsgYesNo(String title, String message, OnClickListener listener){
		
		AlertCustomText btnText = getGeneralYesNoString();
		showAlertMsg(title, message, btnText.mPosString,listener, btnText.mNegString, null, false, true, true);
	}	


	/**
//UTIL Alert를 띄운다. 예와 아니오가 있는 Alert이 띄워지며 예를 누를시 listener가 호출된다.
	 */
	public final void showConfirmMsgYesNo(int resourceId, OnClickListener listener){
		AlertCustomText btnText = getGeneralYesNoString();
		showAlertMsg(context.getString(resourceId), btnText.mPosString,listener, btnText.mNegString, null, false, true, true);
	}
	
	/**
//UTIL Alert를 띄운다. 예와 아니오가 있는 Alert이 띄워지며 예를 누를시 listener가 호출된다.
	 */
	public final void showConfirmMsgYesNo(int titleResID, int msgResID, OnClickListener listener){
		AlertCustomText btnText = getGeneralYesNoString();
		showAlertMsg(context.getString(titleResID), context.getString(msgResID),  btnText.mPosString,listener, btnText.mNegString, null, false, true, true);
	}	
	
	/**
//UTIL Alert를 띄운다. 예와 아니오가 있는 Alert이 띄워지며 예를 누를시 yes가, 아니오를 누를시 no가 호출된다.
	 */
	public final void showConfirmMsgYesNo(int resourceId, OnClickListener yes, OnClickListener no){
		
		AlertCustomText btnText = getGeneralYesNoString();
		showAlertMsg(context.getString(resourceId), btnText.mPosString,yes, btnText.mNegString, no, false, true, true);
	}
	
	/**
//UTIL Alert를 띄운다. 예와 아니오가 있는 Alert이 띄워지며 예를 누를시 yes가, 아니오를 누를시 no가 호출된다.
	 */
	public final void showConfirmMsgYesNo(int titleResID, int msgResID, OnClickListener yes, OnClickListener no){
		
		AlertCustomText btnText = getGeneralYesNoString();
		showAlertMsg(context.getString(titleResID), context.getString(msgResID), btnText.mPosString,yes, btnText.mNegString, no, false, true, true);
	}

	
	/**
//UTIL Alert를 띄운다. 예와 아니오가 있는 Alert이 띄워지며 예를 누를시 yes가, 아니오를 누를시 no가 호출된다.
	 */
	public final void showConfirmMsgYesNo(int resourceId, OnClickListener yes, OnClickListener no, boolean isCancleable){
		
		AlertCustomText btnText = getGeneralYesNoString();
		showAlertMsg(context.getString(resourceId), btnText.mPosString,yes, btnText.mNegString, no, false, isCancleable, true);
	}
	
	/**
//UTIL Alert를 띄운다. 예와 아니오가 있는 Alert이 띄워지며 예를 누를시 yes가, 아니오를 누를시 no가 호출된다.
	 */
	public final void showConfirmMsgYesNo(int titleResID, int msgResID, OnClickListener yes, OnClickListener no, boolean isCancleable){
		
		AlertCustomText btnText = getGeneralYesNoString();
		showAlertMsg(context.getString(titleResID), context.getString(msgResID), btnText.mPosString,yes, btnText.mNegString, no, false, isCancleable, true);
	}	
	
	/**
//UTIL Alert를 띄운다. 예와 아니오가 있는 Alert이 띄워지며 예를 누를시 yes가, 아니오를 누를시 no가 호출된다.
	 */
	public final void showConfirmMsgYesNo(String title, String msg, OnClickListener yes, OnClickListener no, boolean isCancleable){
		AlertCustomText btnText = getGeneralYesNoString();
		showAlertMsg(title, msg, btnText.mPosString,yes, btnText.mNegString, no, false, isCancleable, true);
	}	
	
	/**
	//UTIL show Alert Popup for Killing the APP in the positive Button<br>
	 */
	public void showAlertKillApp(String message){
		showAlertKillApp(null,message);
	}
	
	/**
	//UTIL show Alert Popup for Killing the APP in the positive Button<br>
	 */
	public void showAlertKillApp(String title, String message){
		
		initAlert();
		OnClickListener listener = new OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// When context does not implement BaseActivityInterface, OK only dismisses the
				// dialog and the app keeps running.
				if(context instanceof BaseActivityInterface){
					((BaseActivityInterface)context).exitApp();
				}
			}
		};
		
		showAlertMsg(title, message, listener);
	}

	/**
	//UTIL show Alert Popup for Killing the APP in the positive Button<br>
	 */
	public void showAlertKillApp(int messageID){
		showAlertKillApp(context.getString(messageID));
	}
	
	/**
	//UTIL show Alert Popup for Killing the APP in the positive Button<br>
	 */
	public void showAlertKillApp(int titleResID, int msgResID){
		showAlertKillApp(context.getString(titleResID), context.getString(msgResID));
	}
	
	/*
	//UTIL title 없이 Alert를 띄운다.
	 */
	public void showAlertMsg(String message, String positive, OnClickListener positiveListener, String negative,
			OnClickListener negativeListener, boolean isFinish, boolean isBackKey, boolean isConfirm) {
		
		showAlertMsg(null, message, positive, positiveListener, negative,
				negativeListener, isFinish, isBackKey, isConfirm);
	}
	
	public void showAlertMsg(String title, String message, String positive, OnClickListener positiveListener, String negative,
			OnClickListener negativeListener, boolean isFinish, boolean isBackKey, boolean isConfirm) {
		
		AppCustomContextHelper helper = getAppCustomContextHelper();
		// When the custom alert is the default, every showAlertMsg overload ends up in
		// SBCustomDialog, and the plain builder below is never used.
		if(helper != null && helper.isDefaultCustomAlert()){
			
			// Only a null title is replaced by the custom title. An empty string is passed through
			// as it is.
			if(title == null){
				title = helper.getCustomAlertInfo() == null?null:helper.getCustomAlertInfo().mTitle;
			}
			
			showCustomAlert(title, message, positive, positiveListener, negative, negativeListener, isFinish, isBackKey, isConfirm);
			
		}else{
		
			initAlert();
			
			builder.setMessage(message);
			if(title != null){
				builder.setTitle(title);			
			}
			
			builder.setPositiveButton(positive, positiveListener);
			builder.setCancelable(isBackKey);
			if (isConfirm) {
				builder.setNegativeButton(negative, negativeListener);
			}
			
			if (isFinish) {
				// This finishes the activity only when the dialog is cancelled, by back key or
				// otherwise. Button clicks do not trigger it, and with isBackKey false it cannot
				// fire from the back key.
				builder.setOnCancelListener(cancelListener);
			}
			
			alert = builder.create();
			alert.show();
		}
	}
	
	
	
	/**
	//UTIL alert.show를 하지 않은 AlertDialog.Builder 객체를 주는 함수 <br>
	 */
	public AlertDialog.Builder getAlertBuilder(){
		// The returned builder is fresh. Any previously tracked dialog has already been dismissed
		// by initAlert.
		initAlert();
		return builder;
	}
	
	
	//////////////////////////// AlertCustom Dialog
	
	/**
	//UTIL Custom Alert 박스 호출 (알림)
	 */
	public void showCustomAlert(String title, String message) {
		showCustomAlert(title , message, null, true);
	}
	
	/**
	//UTIL Custom Alert 박스 호출 (확인) 리스너 등록
	 */
	public void showCustomAlert(String title, String message, OnClickListener posiListenr, boolean isCancel) {
		
		AlertCustomText btnText = getGeneralOKCancelString();
		showCustomAlert(StringUtil.isEmptyString(title)?btnText.mTitle:title , message, btnText.mPosString, posiListenr, null, null, false, isCancel, false);
	}
	
	/**
	//UTIL Custom Alert 박스 호출 (알림)
	 */
	public void showCustomAlert(int titleResID, int msgResID) {
		showCustomAlert(titleResID, msgResID , null, true);
	}
	
	/**
	//UTIL Custom Alert 박스 호출 (확인) 리스너 등록
	 */
	public void showCustomAlert(int titleResID, int msgResID, OnClickListener posiListenr, boolean isCancel) {
		
		AlertCustomText btnText = getGeneralOKCancelString();
		String title = "";
		// Here, any titleResID of 0 or below means no title, and the custom title text is used
		// instead.
		if(titleResID > 0)
			title = context.getString(titleResID);
		
		if (StringUtil.isEmptyString(title)) {
			title = btnText.mTitle;
		}
		String message = context.getString(msgResID);
		showCustomAlert(title , message, btnText.mPosString, posiListenr, null, null, false, isCancel, false);
		//알림만 있는 Custom Alert를 사용할때 showCustomAlert(String title, String message, OnClickListener posiListenr, boolean isCancel);를 사용
		//확인 취소가 있는 Custom Confirm Alert를 사용할때 showCustomConfirmMsg(String title, String message, OnClickListener posiListenr, OnClickListener negaListener);를 사용할것
	}
	
	/**
	//UTIL Custom Confirm Alert 박스 호출 (확인, 취소)
	 */
	public final void showCustomConfirmMsg(String title, String message, OnClickListener posiListener, OnClickListener negaListener){
		
		AlertCustomText btnText = getGeneralOKCancelString();
		showCustomAlert(StringUtil.isEmptyString(title)?btnText.mTitle:title, message, btnText.mPosString, posiListener,btnText.mNegString, negaListener, false, true, true);
	}
	
	/**
	//UTIL Custom Confirm Alert 박스 호출 (예, 아니요)
	 */
	public final void showCustomConfirmMsgYesNo(String title, String message, OnClickListener posiListener, OnClickListener negaListener){
		
		AlertCustomText btnText = getGeneralYesNoString();
		showCustomAlert(StringUtil.isEmptyString(title)?btnText.mTitle:title, message, btnText.mPosString, posiListener,btnText.mNegString, negaListener, false, true, true);
	}
	
	/**
	//UTIL Custom Alert 박스 호출
	 */
	public void showCustomAlert(String title, String message, String positive, OnClickListener positiveListener,String negative, OnClickListener negativeListener, boolean isFinish, boolean isBackKey, boolean isConfirm) {
		// Unlike initAlert, this dismisses only a dialog that is showing. Either way the reference
		// is dropped and replaced.
		if (alert != null && alert.isShowing()) {
			alert.dismiss();
		}
		alert = null;
		builder = null;
		cBuilder = null;
		cBuilder = new SBCustomDialog.Builder(context);
		
		cBuilder.setTitle(title);
		cBuilder.setMessage(message);
		cBuilder.setPositiveButton(positive, positiveListener);
		cBuilder.setCancelable(isBackKey);
		if (isConfirm) {
			cBuilder.setNegativeButton(negative, negativeListener); 
		}
		
		if(isFinish){
			cBuilder.setOnCancelListener(cancelListener); 
		}
		
		alert = cBuilder.create();
		alert.show();
	}
			
	/**
	//UTIL 데이터리스트를 가진 Custom Alert 박스 호출
	 */
	public ListView showCustListAlert(String title, DataSet dataSet, OnItemClickListener onItemListener) {
		if (alert != null && alert.isShowing())
			alert.dismiss();
		alert = null;
		builder = null;
		cBuilder = null;
		cBuilder = new SBCustomDialog.Builder(context);
		// The ListView is returned before the dialog is shown, so callers can keep changing its
		// items or selection afterwards.
		ListView listView = cBuilder.setListView(title, dataSet, onItemListener);
		alert = cBuilder.create();
		alert.show();
		return listView;
	}
	
	/**
	//UTIL 데이터 리스트를 가진 Custom Alert 박스 호출 <br>
	 */
	public ListView showCustListAlert(String title, DataSet dataSet, OnItemClickListener listItemClickListener, int rowResID) {
		if (alert != null && alert.isShowing())
			alert.dismiss();
		alert = null;
		builder = null;
		cBuilder = null;
		cBuilder = new SBCustomDialog.Builder(context);
		ListView listView = cBuilder.setListView(title, dataSet, listItemClickListener, rowResID);
		alert = cBuilder.create();
		alert.show();
		return listView;
	}
	
	/**
	//UTIL 데이터 리스트를 가진 Custom Alert 박스 호출 <br>
	 */
	public ListView showCustListAlert(String title, ListAdapter adapter, OnItemClickListener listItemClickListener) {
		if (alert != null && alert.isShowing())
			alert.dismiss();
		alert = null;
		builder = null;
		cBuilder = null;
		cBuilder = new SBCustomDialog.Builder(context);
		ListView listView = cBuilder.setListView(title, adapter, listItemClickListener);
		alert = cBuilder.create();
		alert.show();
		return listView;
	}
	
	/**
	//UTIL 자신이 원하는 custom Alert를 만든다.
	 * @param customView Custom View
	 */
	public void showCustAlert(View customView){
		showCustAlert(customView, true);
	}
	
	/**
	//UTIL 자신이 원하는 custom Alert를 만든다.
	 * @param customView Custom View
	 */
	public void showCustAlert(View customView, boolean isCancelable){
		
		if (alert != null && alert.isShowing())
			alert.dismiss();

		alert = null;
		builder = null;
		cBuilder = null;
		cBuilder = new SBCustomDialog.Builder(context);
		cBuilder.setContentView(customView);
		alert = cBuilder.create();
		alert.setCancelable(isCancelable);
		alert.show();
	}
	
	/**
	 * 자신이 원하는 custom Alert를 만든다.
	 * @param resID
	 * @return Dailog에 Add된 View. alert를 변경 하기 위한 View를 가져올수 있다.
	 */
	public View showCustAlert(int resID){
		return showCustAlert(resID, true);
	}
	
	/**
	//UTIL 자신이 원하는 custom Alert를 만든다.
	 * @param resID
	 * @return Dailog의 최상위 View. alert를 변경 하기 위한 View를 가져올수 있다.
	 */
	public View showCustAlert(int resID, boolean isCancelable){
		
		if (alert != null && alert.isShowing())
			alert.dismiss();

		alert = null;
		builder = null;
		systemView = null;
		cBuilder = null;
		cBuilder = new SBCustomDialog.Builder(context);
		cBuilder.setContentView(resID);
		alert = cBuilder.create();
		alert.setCancelable(isCancelable);
		alert.show();
		
		return cBuilder.getContentView();
	}
	
	/**
	 * @return Dialog 최상위 View 반환
	 */
	public View getContentView(){
		
		// This returns null after cancel() or after any AlertDialog-based show, because both clear
		// cBuilder.
		return cBuilder == null ? null:cBuilder.getContentView();
	}
	
	/**
	 * builder를 사용하지 않던 Dialog를 호출
	 * @param dialog Dialog
	 */
	public void showDialog(Dialog dialog){
		// The previously tracked dialog is dismissed first. dialog must not be null, because
		// show() is called on it directly.
		cancel();
		alert = dialog;
		alert.show();
	}
	
	
	/**
	//UTIL alert.show()로 만든 dialog를 취소한다.
	 */
	public void cancel(){
		if(alert != null){
			alert.dismiss();
		}
		
		// alert keeps its reference after dismissal, so OnClickAdapter can still hand it to the
		// listener. Only the builders are dropped, which makes getContentView() return null
		// afterwards.
		cBuilder = null;
		builder = null;
	}
	
	
	/**
	//UTIL kill app 메시지 custom Alert. 확인시 어플 종료<br>
	 */
	public void showCustomKillAlert(int resID){
		showCustomKillAlert(context.getString(resID));
	}
	
	/**
	//UTIL kill app 메시지 custom Alert. 확인시 어플 종료<br>
	 */
	public void showCustomKillAlert(String msg){
		
		AlertCustomText btnText = getGeneralOKCancelString();
		
		AlertInfo info = new AlertInfo();
		if(!StringUtil.isEmptyString(btnText.mTitle))
			info.setTitle(btnText.mTitle);
		info.setMessage(msg);
		info.setBtnNameOK(btnText.mPosString);
		
		info.setCancleable(false);
		
		info.setOkListener(new OnClickListener() {
			@Override
			public void onClick(DialogInterface paramDialogInterface, int paramInt) {
				// This cast is not checked, so context must implement BaseActivityInterface when
				// OK is pressed, or a ClassCastException is thrown.
				BaseActivityInterface bai = (BaseActivityInterface)context;
				bai.exitApp();
			}
		});
		
		showCustomAlert(info);
	}
	
	/**
	//UTIL custom Alert 호출 (알림)
	 * */
	public void showCustomAlert(int resID){
		showCustomAlert(context.getString(resID));
	}

	/**
	//UTIL custom Alert 호출 (알림)
	 * */
	public void showCustomAlert(String msg){
		
		AlertCustomText btnText = getGeneralOKCancelString();
		
		AlertInfo info = new AlertInfo();
		if(!StringUtil.isEmptyString(btnText.mTitle))
			info.setTitle(btnText.mTitle);
		info.setMessage(msg);
		info.setBtnNameOK(btnText.mPosString);
		
		showCustomAlert(info);
	}
	
	
	/**
	//UTIL custom Alert 호출 (확인) 리스너 등록
	 * */
	public void showCustomAlert(int resID, OnClickListener onclick, boolean isCancleable){
		showCustomAlert(context.getString(resID), onclick, isCancleable);
	}
	
	/**
	//UTIL custom Alert 호출 (확인) 리스너 등록
	 * */
	public void showCustomAlert(String msg, OnClickListener onclick, boolean isCancleable){
			AlertCustomText btnText = getGeneralOKCancelString();
		AlertInfo info = new AlertInfo();
		if(!StringUtil.isEmptyString(btnText.mTitle))
			info.setTitle(btnText.mTitle);
		info.setMessage(msg);
		info.setBtnNameOK(btnText.mPosString);
		info.setOkListener(onclick);
		info.setCancleable(isCancleable);
		
		showCustomAlert(info);
	}
	
	/**
	//UTIL custom Alert 호출 (확인) 확인시 현재 액티비티 종료
	 * */
	public void showCustomFinishAlert(String msg){
		AlertCustomText btnText = getGeneralOKCancelString();
		
		AlertInfo info = new AlertInfo();
		if(!StringUtil.isEmptyString(btnText.mTitle))
			info.setTitle(btnText.mTitle);
		info.setMessage(msg);
		info.setBtnNameOK(btnText.mPosString);
		info.setOKFinish(true);
		info.setCancleable(false);
		
		showCustomAlert(info);
	}
	
	/**
	//UTIL custom Alert 기본
	 */
	public void showCustomAlert(AlertInfo info){
		
		AppCustomContext.CustomAlertInfo customInfo = getAppCustomAlertInfo();
		int resID = -1;
		if(customInfo == null){
			resID = ResourceUtil.getResID(context,"layout", "sswf_alert");
		}else{
			resID = customInfo.mLayoutId;
		}
		
		
		if(resID == -1){
			// An explicit okListener takes precedence over isOKFinish. With a listener set, OK
			// runs it and the activity is not finished.
			if(info.isOKFinish && info.okListener == null){
				showAlertMsg(info.title, info.message, info.btnNameOK, finish, info.btnNameCancel, info.cancelListener, info.isOKFinish, info.isCancleable, true);
			}else{
				showAlertMsg(info.title, info.message, info.btnNameOK, info.okListener, info.btnNameCancel, info.cancelListener, info.isOKFinish, info.isCancleable, true);
			}
		}else{

			// This writes finish into the caller's AlertInfo. Reusing the same info object later
			// keeps finish as its OK listener even if isOKFinish is cleared.
			if(info.isOKFinish && info.okListener == null){
				info.okListener = finish;
			}
			
			systemView = showCustAlert(resID, info.isCancleable);
			TextView sswf팝업타이틀T  = ((TextView)systemView.findViewById(ResourceUtil.getResID(context,"id", "sswf팝업타이틀T")));
			TextView sswf팝업메시지T  = ((TextView)systemView.findViewById(ResourceUtil.getResID(context,"id", "sswf팝업메시지T")));
			final Button sswf팝업확인B    = ((Button)systemView.findViewById(ResourceUtil.getResID(context,"id", "sswf팝업확인B")));
			final Button sswf팝업취소B    = ((Button)systemView.findViewById(ResourceUtil.getResID(context,"id", "sswf팝업취소B")));
			View sswf팝업하단L  = systemView.findViewById(ResourceUtil.getResID(context,"id", "sswf팝업하단L"));
			
			// An empty title leaves the title view at the visibility set in the layout. The system
			// variant hides it explicitly instead.
			if(!StringUtil.isEmptyObject(info.title)){
				sswf팝업타이틀T.setVisibility(View.VISIBLE);
				
				sswf팝업타이틀T.setText(info.title);
			}
			
			if(StringUtil.isEmptyObject(info.btnNameOK)){
				sswf팝업확인B.setVisibility(View.GONE);
			}else{
				sswf팝업확인B.setVisibility(View.VISIBLE);
				
				sswf팝업확인B.setText(info.btnNameOK);
				
				if(info.isOKFinish && info.okListener == null){
					sswf팝업확인B.setOnClickListener(new OnClickAdapter(finish));
				}else{
				
					sswf팝업확인B.setOnClickListener(new OnClickAdapter(info.okListener));
				}
			}
				
			if(StringUtil.isEmptyObject(info.btnNameCancel)){
				sswf팝업취소B.setVisibility(View.GONE);
			}else{
				sswf팝업취소B.setVisibility(View.VISIBLE);
				
				sswf팝업취소B.setText(info.btnNameCancel);
				sswf팝업취소B.setOnClickListener(new OnClickAdapter(info.cancelListener));
			}
			
			sswf팝업하단L.setVisibility(View.VISIBLE);
			
			// The message is parsed as HTML. Literal '<' and '&' must be escaped, and plain
			// newlines collapse to spaces, so line breaks need <br>.
			sswf팝업메시지T.setText(Html.fromHtml(info.message));
		}
	}
	
	
	
	/**
	//UTIL custom Alert의 버튼 클릭을 DialogInterface.OnClickListener로 전달하는 adapter. <br>
	Dialog를 닫은 뒤 등록된 리스너를 호출한다. <br>
	 */
	public class OnClickAdapter implements View.OnClickListener{
		private OnClickListener listener;

		public OnClickAdapter(OnClickListener l){
			listener = l;
		}

		@Override
		public void onClick(View v) {
			// The dialog is dismissed before the listener runs. A listener that opens another
			// alert through this AlertUtil therefore replaces it cleanly and is not dismissed by
			// this call.
			cancel();
			if(listener != null){
				// Both the OK and the cancel buttons pass DialogInterface.BUTTON_POSITIVE. A
				// listener shared by the two buttons therefore cannot tell them apart by which. The
				// dialog passed is the one alert held at click time, and it has already been
				// dismissed.
				listener.onClick(alert, DialogInterface.BUTTON_POSITIVE);
			}
		}

	}
	
	
	/**
	//UTIL 개인뱅크용로그아웃 시간 만료 안내 custom Alert를 호출한다.
	  * 반환되는 key<br>
		+ KEY_TEXT_COUNT 현재 남은 시간을 출력하는 Text의 Key<br>
		+ KEY_TEXT_MSG 로그아웃될 분을 출력하는 Text의 Key<br>
	 */
	public HashMap<String, View> showCustomTimeout(int currTime , final OnClickListener ok, final OnClickListener cancle){
		HashMap<String, View> ret = new HashMap<String, View>();
		// The timeout alerts require an Activity context for the cast and for getLayoutInflater().
		final Activity act = (Activity)context;
		// LOGOUT_TIME is in milliseconds, and this turns it into whole minutes, dropping any
		// fraction. For example, 600000 gives 600000 / 1000 / 60 = 10, and 630000 gives 10.5,
		// which the cast turns into 10. This value goes into the message, not into the countdown.
		int sec = (int) (Constants.LOGOUT_TIME / 1000.0 / 60.0);
		
		
		AppCustomContext.CustomAlertInfo customInfo = getAppCustomAlertInfo();
		int resID = -1;
		if(customInfo == null){
			resID = ResourceUtil.getResID(act, "layout", "sswf_alert");
		}else{
			resID = customInfo.mLayoutId;
		}
		
		if(resID == -1){
			initAlert(); 
			int dialog =  ResourceUtil.getResID(act, "layout", "sswf_loginout_dialog");
			int textCount = ResourceUtil.getResID(act, "id", "textCount");
			int textViewId = ResourceUtil.getResID(act, "id", "textMessage");
			int stringId = ResourceUtil.getResID(act, "string", "login_time_out");
			int stringBtnExp = ResourceUtil.getResID(act, "string", "login_btn_expention");
			int stringBtnExit = ResourceUtil.getResID(act, "string", "login_btn_exit");
			
			View view = act.getLayoutInflater().inflate(dialog, null);
			TextView mMsgText = (TextView) view.findViewById(textViewId);
			TextView mTextCount = (TextView) view.findViewById(textCount);
			int stringSecId = ResourceUtil.getResID(act, "string", "login_time_sec");
			// The login_time_sec string receives the remaining time currTime. The login_time_out
			// string receives the minute value sec.
			mTextCount.setText(String.format(act.getString(stringSecId),
					currTime));
			mMsgText.setText(String.format(act.getString(stringId), sec));
			
			builder.setView(view);
			builder.setCancelable(false);				
			builder.setPositiveButton(stringBtnExp, ok);
			builder.setNegativeButton(stringBtnExit, cancle);
			builder.setCancelable(false);
			alert = builder.create();
			alert.show();
			
			ret.put(KEY_TEXT_COUNT, mTextCount);
			ret.put(KEY_TEXT_MSG, mMsgText);
		}else{
			AppCustomContextHelper customHelper = getAppCustomContextHelper();
			AppCustomContext.CustomLogoutTxtInfo txtInfo = null; 
			if(customHelper != null){
				txtInfo = customHelper.getLogoutTxtInfo();
			}
			
			AlertInfo info = new AlertInfo();
			String showMessage = txtInfo == null ?act.getString(ResourceUtil.getResID(act,"string", "sswf_개인뱅크용로그아웃")):txtInfo.sswf_개인뱅크용로그아웃;
			// The format string, whether it comes from the resource or from txtInfo, receives
			// currTime first and sec second. Its specifiers must take them in that order or name
			// them by position. A specifier with no matching argument throws
			// MissingFormatArgumentException.
			showMessage = String.format(showMessage, currTime, sec);
			info.setMessage(showMessage);
			info.setBtnNameOK(txtInfo == null ?act.getString(ResourceUtil.getResID(act,"string", "login_btn_expention")):txtInfo.login_btn_expention);
			info.setBtnNameCancel(txtInfo == null ?act.getString(ResourceUtil.getResID(act,"string", "login_btn_exit")):txtInfo.login_btn_exit);
			
			info.setCancleable(false);
			info.setOkListener(ok);
			info.setCancelListener(cancle);
			
			showCustomAlert(info);
			
			// systemView is filled here because showCustomAlert(info) looks up the same custom
			// alert info and takes the same non-(-1) layout branch. Only KEY_TEXT_MSG is put in
			// this branch, so callers must expect get(KEY_TEXT_COUNT) to return null.
			ret.put(KEY_TEXT_MSG,  systemView.findViewById(ResourceUtil.getResID(act,"id", "sswf팝업메시지T")));
		}
		
		
		return ret;
	}
	
	
	
	/**
	//UTIL kill app 메시지 system Alert. 확인시 어플 종료<br>
	 */
	public void showSystemKillAlert(int resID){
		showSystemKillAlert(context.getString(resID));
	}
	
	/**
	//UTIL kill app 메시지 system Alert. 확인시 어플 종료<br>
	 */
	public void showSystemKillAlert(String msg){
		
		AlertCustomText btnText = getSystemOKCancelString();
		
		AlertInfo info = new AlertInfo();
		if(!StringUtil.isEmptyString(btnText.mTitle))
			info.setTitle(btnText.mTitle);
		info.setMessage(msg);
		info.setBtnNameOK(btnText.mPosString);
		
		info.setCancleable(false);
		
		info.setOkListener(new OnClickListener() {
			@Override
			public void onClick(DialogInterface paramDialogInterface, int paramInt) {
				// As in showCustomKillAlert, context must implement BaseActivityInterface when OK
				// is pressed.
				BaseActivityInterface bai = (BaseActivityInterface)context;
				bai.exitApp();
			}
		});
		
		showSystemAlert(info);
	}
	
	/**
	//UTIL system Alert 호출 (알림)
	 * */
	public void showSystemAlert(int resID){
		showSystemAlert(context.getString(resID));
	}

	/**
	//UTIL system Alert 호출 (알림)
	 * */
	public void showSystemAlert(String msg){
		
		AlertCustomText btnText = getSystemOKCancelString();
		
		AlertInfo info = new AlertInfo();
		if(!StringUtil.isEmptyString(btnText.mTitle))
			info.setTitle(btnText.mTitle);
		info.setMessage(msg);
		info.setBtnNameOK(btnText.mPosString);
		
		showSystemAlert(info);
	}
	
	/**
	//UTIL system Alert 호출 (확인) 리스너 등록
	 * */
	public void showSystemAlert(int resID, OnClickListener onclick, boolean isCancleable){
		showSystemAlert(context.getString(resID), onclick, isCancleable);
	}
	
	/**
	//UTIL system Alert 호출 (확인) 리스너 등록
	 * */
	public void showSystemAlert(String msg, OnClickListener onclick, boolean isCancleable){
			AlertCustomText btnText = getSystemOKCancelString();
		AlertInfo info = new AlertInfo();
		if(!StringUtil.isEmptyString(btnText.mTitle))
			info.setTitle(btnText.mTitle);
		info.setMessage(msg);
		info.setBtnNameOK(btnText.mPosString);
		info.setOkListener(onclick);
		info.setCancleable(isCancleable);
		
		showSystemAlert(info);
	}
	
	/**
	//UTIL system Alert 호출 (확인) 확인시 현재 액티비티 종료
	 * */
	public void showSystemFinishAlert(String msg){
		AlertCustomText btnText = getSystemOKCancelString();
		
		AlertInfo info = new AlertInfo();
		if(!StringUtil.isEmptyString(btnText.mTitle))
			info.setTitle(btnText.mTitle);
		info.setMessage(msg);
		info.setBtnNameOK(btnText.mPosString);
		info.setOKFinish(true);
		info.setCancleable(false);
		
		showSystemAlert(info);
	}
	
	/**
	//UTIL system Alert 기본
	 */
	public void showSystemAlert(AlertInfo info){
		
		AppCustomContext.CustomAlertInfo systemCustomInfo = getAppCustomSystemAlertInfo();
		
		int resID = -1;
		if(systemCustomInfo == null){
			//기본 System Alert layout
			resID = ResourceUtil.getResID(context, "layout", "sswf_alert_system");
		}else{
			resID = systemCustomInfo.mLayoutId;
		}
		
		
		AlertCustomText btnText = getSystemOKCancelString();
		
		// A title set on info wins. The system title fills in only when info has none.
		if(StringUtil.isEmptyString(info.title) && !StringUtil.isEmptyString(btnText.mTitle)){
			info.setTitle(btnText.mTitle);
		}
		
		// A resID of -1 sends the alert through showAlertMsg instead of a layout. That method may
		// still build an SBCustomDialog when the custom alert is the default.
		if(resID == -1){
			//info 의 리스너 정보가 우선적으로 사용되어야 하므로 showAlertMsg에 넘겨주기 전에 조건을 한번 걸러낸다. 
			if(info.isOKFinish && info.okListener == null){
				showAlertMsg(info.title, info.message, info.btnNameOK, finish, info.btnNameCancel, info.cancelListener, info.isOKFinish, info.isCancleable, true);
			}else{
				showAlertMsg(info.title, info.message, info.btnNameOK, info.okListener, info.btnNameCancel, info.cancelListener, info.isOKFinish, info.isCancleable, true);
			}
		}else{
			systemView = showCustAlert(resID, info.isCancleable);
			TextView sswf팝업타이틀T  = ((TextView)systemView.findViewById(ResourceUtil.getResID(context,"id", "sswf팝업타이틀T")));
			TextView sswf팝업메시지T  = ((TextView)systemView.findViewById(ResourceUtil.getResID(context,"id", "sswf팝업메시지T")));
			final Button sswf팝업확인B    = ((Button)systemView.findViewById(ResourceUtil.getResID(context,"id", "sswf팝업확인B")));
			final Button sswf팝업취소B    = ((Button)systemView.findViewById(ResourceUtil.getResID(context,"id", "sswf팝업취소B")));
			// The title view is hidden when there is no title, so the system layout may show it by
			// default.
			if(StringUtil.isEmptyObject(info.title)){
				sswf팝업타이틀T.setVisibility(View.GONE);
			}else{
				sswf팝업타이틀T.setVisibility(View.VISIBLE);
				
				sswf팝업타이틀T.setText(info.title);
			}
			
			if(StringUtil.isEmptyObject(info.btnNameOK)){
				sswf팝업확인B.setVisibility(View.GONE);
			}else{
				sswf팝업확인B.setVisibility(View.VISIBLE);
				
				sswf팝업확인B.setText(info.btnNameOK);
				
				if(info.isOKFinish && info.okListener == null){
					sswf팝업확인B.setOnClickListener(new OnClickAdapter(finish));
				}else{
					sswf팝업확인B.setOnClickListener(new OnClickAdapter(info.okListener));
				}
				
			}
				
			if(StringUtil.isEmptyObject(info.btnNameCancel)){
				sswf팝업취소B.setVisibility(View.GONE);
			}else{
				sswf팝업취소B.setVisibility(View.VISIBLE);
				
				sswf팝업취소B.setText(info.btnNameCancel);
				sswf팝업취소B.setOnClickListener(new OnClickAdapter(info.cancelListener));
			}
			
			sswf팝업메시지T.setText(Html.fromHtml(info.message));
		}
	}
	
	
	
	/**
	//UTIL 개인뱅크용로그아웃시 사용되는 system Alert를 호출한다.
	  * 반환되는 key<br>
		+ KEY_TEXT_COUNT 현재 남은 시간을 출력하는 Text의 Key<br>
		+ KEY_TEXT_MSG 로그아웃될 분을 출력하는 Text의 Key<br>
	 */
	public HashMap<String, View> showSystemTimeout(int currTime , final OnClickListener ok, final OnClickListener cancle){
		HashMap<String, View> ret = new HashMap<String, View>();
		final Activity act = (Activity)context;
		// This uses the same millisecond-to-whole-minute conversion as showCustomTimeout. For
		// example, 600000 becomes 10.
		int sec = (int) (Constants.LOGOUT_TIME / 1000.0 / 60.0);
		
		AppCustomContext.CustomAlertInfo systemCustomInfo = getAppCustomSystemAlertInfo();
		
		int resID = -1;
		if(systemCustomInfo == null){
			//기본 System Alert layout
			resID = ResourceUtil.getResID(act, "layout", "sswf_alert_system");
		}else{
			resID = systemCustomInfo.mLayoutId;
		}
		
		if(resID == -1){
			initAlert(); 
			int dialog =  ResourceUtil.getResID(act, "layout", "sswf_loginout_dialog");
			int textCount = ResourceUtil.getResID(act, "id", "textCount");
			int textViewId = ResourceUtil.getResID(act, "id", "textMessage");
			int stringId = ResourceUtil.getResID(act, "string", "login_time_out");
			int stringBtnExp = ResourceUtil.getResID(act, "string", "login_btn_expention");
			int stringBtnExit = ResourceUtil.getResID(act, "string", "login_btn_exit");
			
			View view = act.getLayoutInflater().inflate(dialog, null);
			TextView mMsgText = (TextView) view.findViewById(textViewId);
			TextView mTextCount = (TextView) view.findViewById(textCount);
			int stringSecId = ResourceUtil.getResID(act, "string", "login_time_sec");
			mTextCount.setText(String.format(act.getString(stringSecId),
					currTime));
			mMsgText.setText(String.format(act.getString(stringId), sec));
			
			builder.setView(view);
			builder.setCancelable(false);				
			builder.setPositiveButton(stringBtnExp, ok);
			builder.setNegativeButton(stringBtnExit, cancle);
			builder.setCancelable(false);
			alert = builder.create();
			alert.show();
			
			ret.put(KEY_TEXT_COUNT, mTextCount);
			ret.put(KEY_TEXT_MSG, mMsgText);
		}else{
			AppCustomContextHelper customHelper = getAppCustomContextHelper();
			AppCustomContext.CustomLogoutTxtInfo txtInfo = null; 
			if(customHelper != null){
				txtInfo = customHelper.getLogoutTxtInfo();
			}
			AlertInfo info = new AlertInfo();
			String showMessage = txtInfo == null ?act.getString(ResourceUtil.getResID(act,"string", "sswf_개인뱅크용로그아웃")):txtInfo.sswf_개인뱅크용로그아웃;
			showMessage = String.format(showMessage, currTime, sec);
			info.setMessage(showMessage);
			info.setBtnNameOK(txtInfo == null ?act.getString(ResourceUtil.getResID(act,"string", "login_btn_expention")):txtInfo.login_btn_expention);
			info.setBtnNameCancel(txtInfo == null ?act.getString(ResourceUtil.getResID(act,"string", "login_btn_exit")):txtInfo.login_btn_exit);
			info.setCancleable(false);
			info.setOkListener(ok);
			info.setCancelListener(cancle);
			
			
			showSystemAlert(info);
			// showSystemAlert(info) looks up the same system alert info, so it takes the layout
			// branch and fills systemView before it is read here. As in the custom variant, only
			// KEY_TEXT_MSG is returned.
			ret.put(KEY_TEXT_MSG,  systemView.findViewById(ResourceUtil.getResID(act,"id", "sswf팝업메시지T")));
		}
		
		
		return ret;
	}
	
	/**
	//UTIL 개인뱅크용로그아웃시 사용되는 버튼 없는 system Alert를 호출한다.
	  * 반환되는 key<br>
		+ KEY_TEXT_COUNT 현재 남은 시간을 출력하는 Text의 Key<br>
		+ KEY_TEXT_MSG 로그아웃될 분을 출력하는 Text의 Key<br>
	 */
	public HashMap<String, View> showSystemTimeout(int currTime){
		HashMap<String, View> ret = new HashMap<String, View>();
		final Activity act = (Activity)context;
		// Same conversion. A LOGOUT_TIME under 60000 gives 0.
		int sec = (int) (Constants.LOGOUT_TIME / 1000.0 / 60.0);
		
		AppCustomContext.CustomAlertInfo systemCustomInfo = getAppCustomSystemAlertInfo();
		
		int resID = -1;
		if(systemCustomInfo == null){
			//기본 System Alert layout
			resID = ResourceUtil.getResID(act, "layout", "sswf_alert_system");
		}else{
			resID = systemCustomInfo.mLayoutId;
		}
		
		if(resID == -1){
			initAlert();  
			int dialog =  ResourceUtil.getResID(act, "layout", "sswf_loginout_dialog");
			int textCount = ResourceUtil.getResID(act, "id", "textCount");
			int textViewId = ResourceUtil.getResID(act, "id", "textMessage");
			int stringId = ResourceUtil.getResID(act, "string", "login_time_out");
			
			View view = act.getLayoutInflater().inflate(dialog, null);
			TextView mMsgText = (TextView) view.findViewById(textViewId);
			TextView mTextCount = (TextView) view.findViewById(textCount);
			int stringSecId = ResourceUtil.getResID(act, "string", "login_time_sec");
			mTextCount.setText(String.format(act.getString(stringSecId),
					currTime));
			mMsgText.setText(String.format(act.getString(stringId), sec));
			
			builder.setView(view);
			builder.setCancelable(false);				
			builder.setCancelable(false);
			alert = builder.create();
			alert.show();
			
			ret.put(KEY_TEXT_COUNT, mTextCount);
			ret.put(KEY_TEXT_MSG, mMsgText);
		}else{
			AppCustomContextHelper customHelper = getAppCustomContextHelper();
			AppCustomContext.CustomLogoutTxtInfo txtInfo = null; 
			if(customHelper != null){
				txtInfo = customHelper.getLogoutTxtInfo();
			}
			AlertInfo info = new AlertInfo();
			String showMessage = txtInfo == null ?act.getString(ResourceUtil.getResID(act,"string", "sswf_개인뱅크용로그아웃")):txtInfo.sswf_개인뱅크용로그아웃;
			showMessage = String.format(showMessage, currTime, sec);
			info.setMessage(showMessage);
			
			// Neither button name is set, so both buttons are hidden. Since the dialog is also not
			// cancelable, it can only be closed from code, for example with cancel().
			info.setCancleable(false);
			
			showSystemAlert(info);
			// Only KEY_TEXT_MSG is returned on this path. The count text is part of the single
			// formatted message, so callers update that one view.
			ret.put(KEY_TEXT_MSG,  systemView.findViewById(ResourceUtil.getResID(act,"id", "sswf팝업메시지T")));
		}
		
		
		return ret;
	}
	

	
	//---------------- CustomAlertCheck
	
	private AlertCustomText getGeneralOKCancelString(){
		
		AppCustomContext.CustomAlertInfo info = getAppCustomAlertInfo();
		return getOKCancelString(info);
		
	}
	
	private AlertCustomText getGeneralYesNoString(){
		
		AppCustomContext.CustomAlertInfo info = getAppCustomAlertInfo();
		return getYesNoString(info);
	}
	
	
	private AlertCustomText getSystemOKCancelString(){
		
		AppCustomContext.CustomAlertInfo info = getAppCustomSystemAlertInfo();
		return getOKCancelString(info);
		
	}
	
	private AlertCustomText getSystemYesNoString(){
		
		AppCustomContext.CustomAlertInfo info = getAppCustomSystemAlertInfo();
		return getYesNoString(info);
	}
	
	
	private AlertCustomText getOKCancelString(AppCustomContext.CustomAlertInfo info){
		AlertCustomText btnText = new AlertCustomText();
		if(info == null){
			int sswf_확인 = ResourceUtil.getResID(context, "string", "sswf_확인");
			int sswf_취소 = ResourceUtil.getResID(context, "string", "sswf_취소");
			btnText.mPosString = context.getString(sswf_확인);
			btnText.mNegString = context.getString(sswf_취소);
			// The title is never left null. An empty string means "no custom title", and callers
			// test for it with isEmptyString.
			btnText.mTitle = "";
		}else{
			btnText.mPosString = info.mOK;
			btnText.mNegString = info.mCancel;
			if(StringUtil.isEmptyString(info.mTitle)){
				btnText.mTitle = "";
			}else{
				btnText.mTitle = info.mTitle;
			}
		}
		
		return btnText;
	}
	
	private AlertCustomText getYesNoString(AppCustomContext.CustomAlertInfo info){
		AlertCustomText btnText = new AlertCustomText();
		if(info == null){
			int sswf_확인 = ResourceUtil.getResID(context, "string", "sswf_예");
			int sswf_취소 = ResourceUtil.getResID(context, "string", "sswf_아니오");
			btnText.mPosString = context.getString(sswf_확인);
			btnText.mNegString = context.getString(sswf_취소);
			btnText.mTitle = "";
		}else{
			btnText.mPosString = info.mYES;
			btnText.mNegString = info.mNO;
			if(StringUtil.isEmptyString(info.mTitle)){
				btnText.mTitle = "";
			}else{
				btnText.mTitle = info.mTitle;
			}
			
		}
		
		return btnText;
	}
	
	
	/**
	 * These are the button texts and title that one alert call uses. They are resolved either from
	 * custom info or from the sswf_ string resources.
	 */
	private class AlertCustomText{
		String mPosString = null; 
		String mNegString = null;
		String mTitle = null;
	}
	
	private AppCustomContext.CustomAlertInfo getAppCustomSystemAlertInfo(){
		AppCustomContextHelper helper = getAppCustomContextHelper();
		return helper == null ? null : helper.getCustomSystemAlertInfo();
	}
	
	private AppCustomContext.CustomAlertInfo getAppCustomAlertInfo(){
		
		AppCustomContextHelper helper = getAppCustomContextHelper();
		return helper == null ? null : helper.getCustomAlertInfo();
	}
	
	private AppCustomContextHelper getAppCustomContextHelper(){
		
		AppCustomContextHelper helper = null;
		// With a null context there is no helper, and every lookup below falls back to the
		// built-in defaults.
		if(context == null){
			
		}else{
			// The application object must be a BaseApplication, or this cast throws
			// ClassCastException.
			BaseApplication app = (BaseApplication)context.getApplicationContext();
			helper = app.getAppCustomContextHelper();
		}
		
		return helper;
	}
	
	
	/**
	//UTIL custom Alert에 표시할 정보를 담는 클래스이다.< br >
	 * <br>
		1, String title<br>
		2, String message<br>
		3, String btnNameOK<br>
		4, String btnNameCancel<br>
		5, OnClickListener okListener<br>
		6, OnClickListener cancelListener<br>
		7, boolean isCancleable<br>
		8, boolean isOKFinish<br>
	 */
	public static class AlertInfo{
		
		/**
		 * On the layout path, a null or empty button name hides that button.
		 */
		private String title = null;
		private String message = null;
		private String btnNameOK = null;
		private String btnNameCancel = null;
		private OnClickListener okListener = null;
		private OnClickListener cancelListener = null;
		/**
		 * Alerts built from AlertInfo can be cancelled by default unless setCancleable(false) is
		 * called. The finish and timeout builders turn this off.
		 */
		private boolean isCancleable = true;
		private boolean isOKFinish = false;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public String getBtnNameOK() {
			return btnNameOK;
		}

		public void setBtnNameOK(String btnNameOK) {
			this.btnNameOK = btnNameOK;
		}

		public String getBtnNameCancel() {
			return btnNameCancel;
		}

		public void setBtnNameCancel(String btnNameCancel) {
			this.btnNameCancel = btnNameCancel;
		}

		public OnClickListener getOkListener() {
			return okListener;
		}

		public void setOkListener(OnClickListener okListener) {
			this.okListener = okListener;
		}

		public OnClickListener getCancelListener() {
			return cancelListener;
		}

		public void setCancelListener(OnClickListener cancelListener) {
			this.cancelListener = cancelListener;
		}

		public boolean isCancleable() {
			return isCancleable;
		}

		public void setCancleable(boolean isCancle) {
			this.isCancleable = isCancle;
		}

		public boolean isOKFinish() {
			return isOKFinish;
		}

		public void setOKFinish(boolean isOKFinish) {
			this.isOKFinish = isOKFinish;
		}
		
		

	}
}
