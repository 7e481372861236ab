/*
 * Applies timeouts from a server result and then walks the user through up to three dialogs in
 * turn: a V3 update, an app update, then notices. checkUpdateNotice runs checkV3Update first and
 * calls checkUpdate only when no V3 dialog was shown. Later steps are reached from dialog button
 * listeners rather than by returning: declining V3 leads to checkUpdate, and declining an optional
 * app update leads to checkNotice. The object passed to the constructor is cast to both Context
 * and Activity, so it must be an Activity.
 */
package com.selrilia.sswf.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.selrilia.sswf.common.component.update.SBDefaultDownloadActivity;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.BaseActivityInterface;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.data.binder.DataBinder;
import com.selrilia.sswf.core.util.AlertUtil;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.core.util.SystemInfo;

/** 
 * 버전체크 및 동적 업데이트 진행 관리
 * 
 * */
public class SBBizUpdateManager extends SBAppUpdateInterface {

	public SBBizUpdateManager(final BaseActivityInterface bai) {
		super(bai);
	}

	@Override
	public void appInit(DataSet ds_result){
		String _자동종료시간 = ds_result.findString("APP_LIFE_TIME"); // 자동종료시간
		String _타임아웃 = ds_result.findString("LOADING_LIFE_TIME"); // 타임아웃

		// Without APP_LIFE_TIME the auto-exit time falls back to 300 seconds.
		_자동종료시간 = StringUtil.notNullString(_자동종료시간, "300");
		
		// Seconds become milliseconds: a missing LOADING_LIFE_TIME gives 90 * 1000 = 90000. A
		// non-numeric value makes parseInt throw. Both results go into static Constants fields, so
		// every later request and the logout timer see them.
		Constants.REQUEST_TIMEOUT = Integer.parseInt(
				StringUtil.notNullString(_타임아웃, "90")) * 1000;

		Constants.LOGOUT_TIME = Integer.parseInt(_자동종료시간) * 1000;
		
		log.debug("************************* [환경설정] *************************");
		log.debug(">>>> 네트웍 타임아웃 (밀리초) : " + Constants.REQUEST_TIMEOUT);
		log.debug(">>>> 로그인 타임아웃 (밀리초) : " + Constants.LOGOUT_TIME);
		log.debug("************************************************************");
	}

	/**
	 * Reads only the leading digits of a version part: "12b" gives 12, and "rc1" or "" gives 0. A
	 * digit run too large for an int is caught and also gives 0.
	 */
	private static int parseVerPart(String s) {
		int end = 0;
		while (end < s.length() && s.charAt(end) >= '0' && s.charAt(end) <= '9') end++;
		try {
			return end == 0 ? 0 : Integer.parseInt(s.substring(0, end));
		}
		catch (NumberFormatException e) {
			return 0;
		}
	}

	private boolean checkV3Update(final DataSet ds_result){
		String V3강제여부 	= ds_result.findString("V3강제여부");
		String V3다운로드URL = ds_result.findString("V3다운로드URL");
		String V3업데이트메시지  = ds_result.findString("V3업데이트메세지");
		String V3버전 		= ds_result.findString("V3버전"); 
		final Context context     = (Context)bai;
		// Stays "0.0.0" when the V3 package is not installed, so any server version with a nonzero
		// part triggers an update.
		String V3현재설치버전 = "0.0.0";

		try {
			V3현재설치버전 = context.getPackageManager().getPackageInfo("com.telsarix.v3mobileplus", PackageManager.GET_META_DATA).versionName; 
		}
		catch (PackageManager.NameNotFoundException e) {}
		
		// 서버에서 V3버전을 내려준 경우에만 체크 함
		if(!StringUtil.isEmptyString(V3버전)){
			log.debug("========================== [V3 업데이트] ==========================");
			log.debug("      V3강제여부 : " + V3강제여부);
			log.debug("   V3다운로드URL : " + V3다운로드URL);
			log.debug(" V3업데이트메시지 : " + V3업데이트메시지);
			log.debug("        V3버전 : " + V3버전);
			log.debug("   V3현재설치버전 : " + V3현재설치버전);
			log.debug("=================================================================");
			boolean isV3Update = false;

			String arrV3버전       []= V3버전.split("\\.");
			String arrV3현재설치버전[]= V3현재설치버전.split("\\.");
			// The loop runs to the longer array and treats missing parts as 0, so "1.2" and
			// "1.2.0" compare equal and no update is offered.
			int verMax = 0;
			if (arrV3버전.length < arrV3현재설치버전.length)
				verMax = arrV3현재설치버전.length;
			else 
				verMax = arrV3버전.length;
			
			// 버전비교 시작
			for(int i = 0; i < verMax; i++){
				int v3Ver    = 0, v3CurVer = 0;
				if (arrV3버전.length > i) v3Ver = parseVerPart(arrV3버전[i]);
				if (arrV3현재설치버전.length > i) v3CurVer = parseVerPart(arrV3현재설치버전[i]);
				
				// Parts are compared from the left and the first difference decides. Server
				// "3.1.0" against installed "3.0.9" is equal at part 0, then 1 > 0 at part 1, so
				// an update is shown.
				if(v3Ver > v3CurVer) {    // V3버전이 현재설치버전보다 높으면 업데이트 시도함
					isV3Update = true;     
					break;
				}
				else if(v3Ver < v3CurVer) { // v3버전이 현재설치버전보다 낮으면 업데이트 무시.
					break;
				}
			}

			// Equal versions finish the loop with the flag still false.
			if(!isV3Update) return false;

			//업데이트 필요한 경우				
			String message = V3업데이트메시지;

			if(StringUtil.isEmptyString(message)){
				message = "V3가 Update 되었습니다.\n 업데이트 페이지로 이동합니다.";
			}

			DialogInterface.OnClickListener ok = new DialogInterface.OnClickListener() {				
				@Override
				public void onClick(DialogInterface dialog, int which) {					
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setData(Uri.parse("market://details?id=com.telsarix.v3mobileplus"));
					// Opens the V3 store page and then exits the app, so the update flow ends
					// here.
					context.startActivity(intent);
					BaseActivityInterface bai = (BaseActivityInterface) context;
					bai.exitApp();
				}
			};
			
			DialogInterface.OnClickListener cancel = new DialogInterface.OnClickListener() {				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Declining V3 continues to the app's own update check.
					checkUpdate(ds_result);
				}
			};
			
			// When V3 is forced, only the OK button is offered, so the user must go to the store.
			if ("Y".equals(V3강제여부)) {
				alert.showSystemAlert(message, ok, false);
			}
			else {
				AlertUtil.AlertInfo alertInfo = new AlertUtil.AlertInfo();
				alertInfo.setMessage(message);
				alertInfo.setBtnNameOK("예");
				alertInfo.setBtnNameCancel("아니오");
				alertInfo.setOkListener(ok);
				alertInfo.setCancelListener(cancel);
				alertInfo.setCancleable(false);
							
				alert.showSystemAlert(alertInfo);
			}
			// Returning true makes checkUpdateNotice skip checkUpdate; it is reached afterwards
			// only through the cancel button.
			return true;
		}
		
		return false;
	}
	
	
	/**
	 * 2. 버전체크 및 팝업정보(공지사항 팝업)
	 * 버전비교 및 업데이트 진행
	 * */
	@Override
	public void checkUpdateNotice(final DataSet ds_result) {

		if (!checkV3Update(ds_result)) { // V3 업데이트 먼저 체크
			checkUpdate(ds_result);
		}		
	}

	/**
	 * 버전 비교
	 * @param ds_result
	 */
	private void checkUpdate(final DataSet ds_result) {

		// APP_INFO is used without a null check, so the result must contain it.
		final DataSet ds_APP_INFO = ds_result.findData("APP_INFO");
		// "0" means an optional update, "1" a forced one, and any other value, including null,
		// goes straight to the notices.
		String _강제업데이트여부 = ds_APP_INFO.findString("강제업데이트여부");
		String _업데이트메시지 = ds_APP_INFO.findString("업데이트메시지");
		final String _다운로드URL = ds_APP_INFO.findString("다운로드URL");

		// Used when the server sends no message, and built from the app name.
		_업데이트메시지 = StringUtil.notNullString(_업데이트메시지, SystemInfo.getAppName((Context)bai) + " 최신 버전이 배포되었습니다. 업데이트 버튼을 누르시면 자동으로 다운로드 됩니다.");

		// 선택 업데이트 => 취소 시 공지사항 확인
		if("0".equals(_강제업데이트여부)){

			AlertUtil.AlertInfo alertInfo = new AlertUtil.AlertInfo();
			alertInfo.setMessage(_업데이트메시지);
			alertInfo.setBtnNameOK("업데이트");
			alertInfo.setBtnNameCancel("취소");
			alertInfo.setOkListener(new DialogInterface.OnClickListener() { // 확인 버튼 리스너

				@Override
				public void onClick(DialogInterface dialog, int which) {
					updateApp(_다운로드URL, false);
				}
			});
			alertInfo.setCancelListener(new DialogInterface.OnClickListener() { // 취소 버튼 리스너
				@Override
				public void onClick(DialogInterface dialog, int which) {
					checkNotice(ds_result);
				}
			});
			alertInfo.setCancleable(false);

			alert.showSystemAlert(alertInfo);

		}
		else if("1".equals(_강제업데이트여부)) {  // 강제 업데이트

			// 강제업데이트 설정시 취소하면 앱 종료
			AlertUtil.AlertInfo alertInfo = new AlertUtil.AlertInfo();
			alertInfo.setMessage(_업데이트메시지);
			alertInfo.setBtnNameOK("업데이트");
			alertInfo.setBtnNameCancel("취소");
			alertInfo.setOkListener(new DialogInterface.OnClickListener() { // 확인 버튼 리스너

				@Override
				public void onClick(DialogInterface dialog, int which) {
					updateApp(_다운로드URL, true);
				}
			});
			alertInfo.setCancelListener(new DialogInterface.OnClickListener() { // 취소 버튼 리스너
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Cancelling a forced update closes the app instead of showing the notices.
					bai.exitApp();
				}
			});
			alertInfo.setCancleable(false);

			alert.showSystemAlert(alertInfo);
		}
		else
			checkNotice(ds_result);

	}

	/**
	 * Any URL starting with "http", which also covers https, goes to the in-app download screen
	 * with the forced flag as "Y" or "N". Anything else, including null, opens this app's store
	 * page and exits.
	 */
	private void updateApp(String url, boolean isMust) {
		Activity act = (Activity) bai;

		if (url != null && url.startsWith("http")) {
			Intent intent = null;
			intent = new Intent(act, SBDefaultDownloadActivity.class);
			intent.putExtra("다운로드URL", url);
			intent.putExtra("강제여부", isMust ? "Y" : "N");
			intent.putExtra("처음설치여부", false);
			intent.putExtra("다운로드명", SystemInfo.getAppName(act));
			act.startActivity(intent);
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + com.selrilia.sswf.core.util.SystemInfo.getPackageName((Context)bai)));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			act.startActivity(intent);
			bai.exitApp();
		}

	}

	private void checkNotice(DataSet ds_result) {
		//공지사항 
		DataSet vecter = null;
		DataSet cur 	= null;

		// Only the first sub-list whose hashkey is NOTI_INFO is used.
		for(DataSet a_sub:ds_result.getSubList()){
			String hashkey = a_sub.getAttribute("hashkey");
			if("NOTI_INFO".equals(hashkey)){
				vecter = a_sub.findData("vector");
				break;
			}
		}

		// When there are no notices nothing is shown and the flow ends.
		if(vecter == null) return;
		vecter.printAllData();

		boolean isClose 	= false;		
		View alertView 			= null;		
		int size 				= 0;

		if(vecter!=null) size = vecter.getChildCount();

		for(DataSet ds_subData:vecter.getSubList()){
			String _앱종료여부 	= ds_subData.findString("앱종료여부");

			// If any single notice asks for app exit, confirming the whole popup exits the app.
			if("Y".equals(_앱종료여부)) isClose 	= true;

			if(!StringUtil.isEmptyString(ds_subData.findString("URL"))){
				cur = ds_subData.findData("공지내용");
				// Appends the link to the notice text inside the DataSet, so the binder below
				// shows it along with the text.
				cur.setString(cur.getString()+"\n"+ds_subData.findString("URL"));
			}
		}//end of for

		final boolean isExit = isClose;

		vecter.printAllData();

		// One notice uses the single layout and two or more use the multi layout; zero children
		// shows no popup.
		if(size == 1 ){
			alertView = alert.showCustAlert(ResourceUtil.getResID((Activity)bai,"layout","sswf_notice_single"), !isExit);
			vecter.printAllData();
		}
		else if(size > 1) //공지사항이 2개이상
			alertView = alert.showCustAlert(ResourceUtil.getResID((Activity)bai,"layout","sswf_notice_multi"), !isExit);

		if(alertView != null){
			//공지사항 타이틀 변경
			TextView textView = (TextView)alertView.findViewById(ResourceUtil.getResID((Activity)bai,"id","sswf팝업타이틀T"));
			if (textView != null) {
				textView.setText("공지");
			}
			
			DataBinder binder = new DataBinder();

			// Fills the popup's views from the notice data.
			binder.bind(vecter, alertView);
			
			//확인버튼 리스너 등록
			alertView.findViewById(ResourceUtil.getResID((Activity)bai,"id","sswf팝업확인B")).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Closes the popup and exits only when a notice was flagged for exit.
					alert.cancel();	

					if(isExit) bai.exitApp();				
				}
			});
		}//end fo if
	}

}
