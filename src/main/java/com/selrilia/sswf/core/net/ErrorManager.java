/*
 * Turns a server error answer into an outcome code for the caller. The JSONObject overload picks
 * the error set out of the answer and passes a RequestEvent to the event overload. That overload
 * reads the set's key and errorCode, writes a result code and message back onto the same event,
 * and for some codes calls showMessage to raise an alert through the activity context. showMessage
 * reports whether an alert went up, which chooses between ERR_SYSTEM and ERR_SYSTEM_SEND_LISTENER.
 * Cases that show nothing return ERR_MSG_SHOW, and an event with no parse data or an unhandled key
 * returns ERR_NONE.
 */
package com.selrilia.sswf.core.net;

import android.content.Context;
import android.content.DialogInterface;

import com.selrilia.sswf.core.base.BaseActivityInterface;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.AlertUtil;
import com.selrilia.sswf.core.util.StringUtil;

public class ErrorManager {
	

	/** 에러 리턴 */
	public static final int ERR_NONE = -1;
	
	/**
	 * Returned when no dialog is shown here and the event's code and message are left for the
	 * caller to display.
	 */
	public static final int ERR_MSG_SHOW = 1;
	/**
	 * Returned when showMessage has put up a dialog whose button will log out or exit.
	 */
	public static final int ERR_SYSTEM = 2;

	/**
	 * Returned when a dialog was wanted but the context could not show one, so the caller must
	 * react instead.
	 */
	public static final int ERR_SYSTEM_SEND_LISTENER = 3;

	public ErrorManager() {

	}

	/**
	 * The same for an answer of the smail JSON gateway: its only object member (e.g. WARNING) is the error set, or
	 * the whole answer when it has none.
	 */
	public static int serverErrProcess(final Context context, final org.json.JSONObject answer) {
		RequestEvent ev = new RequestEvent();
		DataSet data = new DataSet(answer);
		java.util.ArrayList<DataSet> members = data.getSubList();
		// A single member with its own non-empty sub-list becomes the error set, so that member's
		// key is what the event overload switches on; any other shape uses the whole answer.
		ev.setPaseData(members != null && members.size() == 1 && !members.get(0).isEmptySubList() ? members.get(0) : data);
		return serverErrProcess(context, ev);
	}

	/**
	 * Mutates ev: the WARNING, JSTAR_ERROR and Error branches overwrite its code and message, so
	 * callers should read them after this returns.
	 */
	public static int serverErrProcess(final Context context, final RequestEvent ev) {
		int errDealCd = ERR_NONE;

		DataSet errSet = ev.getPaseData();

		if (errSet != null) {
			// The event code is checked before the set's key, so an event coded C4000 yields
			// ERR_MSG_SHOW whatever its data holds.
			if("C4000".equals(ev.getCode())){
				errDealCd = ERR_MSG_SHOW;
			}else if ("WARNING".equals(errSet.getKey())) {
				String wMsg = errSet.getString("msg");
				String wDetailMsg = errSet.getString("detail");
				// Detail is appended after a space only when non-empty, e.g. msg "Failed" and
				// detail "retry" give "Failed retry".
				if (!StringUtil.isEmptyString(wDetailMsg)) {
					wMsg = wMsg + " " + wDetailMsg;
				}

				ev.setMessage(wMsg);
				// Each errorCode picks an event code and a dialog style: 0881 and 0882 lead to
				// server-switch dialogs, 0016, 0008, 0014 and 9999 to an alert that logs out, and
				// 1999 to an alert that exits.
				if ("0881".equals(errSet.getString("errorCode"))) {
					// 테스트 선택
					ev.setCode("C6001");
					final boolean sysAlertShow = showMessage(context, ev, false);
					// True means a dialog is up, giving ERR_SYSTEM; false means the context lacks
					// the alert helper, giving ERR_SYSTEM_SEND_LISTENER.
					errDealCd = (sysAlertShow) ? ERR_SYSTEM : ERR_SYSTEM_SEND_LISTENER;
				} else if ("0882".equals(errSet.getString("errorCode"))) {
					// 운영 선택
					ev.setCode("C6002");
					final boolean sysAlertShow = showMessage(context, ev, false);
					errDealCd = (sysAlertShow) ? ERR_SYSTEM : ERR_SYSTEM_SEND_LISTENER;
				} else if ("0016".equals(errSet.getString("errorCode")) ||
						"0008".equals(errSet.getString("errorCode")) ||
						"0014".equals(errSet.getString("errorCode"))
						) {
					ev.setCode("C5000");
					final boolean sysAlertShow = showMessage(context, ev, true);
					errDealCd = (sysAlertShow) ? ERR_SYSTEM : ERR_SYSTEM_SEND_LISTENER;
					
				} else if ("1999".equals(errSet.getString("errorCode"))) {
					ev.setCode("1999");
					final boolean sysAlertShow = showMessage(context, ev, false);
					errDealCd = (sysAlertShow) ? ERR_SYSTEM : ERR_SYSTEM_SEND_LISTENER;
				} else if ("9999".equals(errSet.getString("errorCode")) || "9999".equals(errSet.getAttribute("errorCode"))) {

					// 9999 is matched either as the set's string value or as its attribute.
					ev.setCode("9999");
					final boolean sysAlertShow = showMessage(context, ev, true);
					errDealCd = (sysAlertShow) ? ERR_SYSTEM : ERR_SYSTEM_SEND_LISTENER;
				} else {
					// Unlisted error codes get no dialog here; the caller shows the message.
					ev.setCode("C7000");
					errDealCd = ERR_MSG_SHOW;
				}

			} else if ("JSTAR_ERROR".equals(errSet.getKey())) {
				String wMsg = null;

				String msg1 = errSet.getString("ERR_DEFAULT_MSG1");
				String msg2 = errSet.getString("ERR_USER_MSG1");
				String msg3 = errSet.getString("ERR_USER_MSG2");
				// ERR_DEFAULT_MSG1 always starts the text, empty if absent; each later part is
				// added on a new line only when non-empty.
				wMsg = StringUtil.notNullString(msg1);

				// Example: MSG1 "A", MSG3 "B" and ERR_USER_MSG1 "C" give "A\nB\nC".
				for (int i = 2; i <= 6; i++) {
					String tmpMsg = errSet.getString("ERR_DEFAULT_MSG" + i);
					if (!StringUtil.isEmptyString(tmpMsg)) {
						wMsg = wMsg + "\n" + tmpMsg;
					}
				}

				if (!StringUtil.isEmptyString(msg2)) {
					wMsg = wMsg + "\n" + msg2;
				}

				if (!StringUtil.isEmptyString(msg3)) {
					wMsg = wMsg + "\n" + msg3;
				}

				ev.setCode("C7000");
				ev.setMessage(wMsg);
				errDealCd = ERR_MSG_SHOW;

			} else if ("Error".equals(errSet.getKey())) {
				String wMsg = null;

				wMsg = errSet.getString("ErrorMsg");
				ev.setCode("C7000");

				ev.setMessage(wMsg);
				errDealCd = ERR_MSG_SHOW;

			}

		}

		// Stays ERR_NONE when ev has no parse data or the set's key is none of the three handled
		// ones.
		return errDealCd;
	}
	
	
	/**
	 * 오류메시지 표시
	 */
	private static boolean showMessage(final Context context, final RequestEvent ev, final boolean isHome){
		
		boolean isShow = false;
		// Dialogs need the activity's alert helper, so any other Context makes this return false
		// without showing anything.
		final BaseActivityInterface bai = (context instanceof BaseActivityInterface) ? (BaseActivityInterface)context : null;
		
		if(bai != null){
			
			final AlertUtil alert = bai.getAlert();
			
			if (alert != null) {
				if(isHome){
					// Logout happens only when the user taps the alert.
					alert.showSystemAlert(ev.getMessage(), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							bai.logout(true);
						}
					}, false);
				} else { 
					final BaseApplication app = (BaseApplication)bai.getApplication();
					/** 테스트 서버 선택 */
					if(ev.getCode() == "C6001"){
						final String message = "\ud14c\uc2a4\ud2b8 \uacf5\uc778\uc778\uc99d\uc11c\ub97c \uc81c\ucd9c\ud558\uc168\uc2b5\ub2c8\ub2e4.\n\uc804\ud658\ud560 \uc11c\ubc84\ub97c \uc120\ud0dd\ud558\uc138\uc694.";
						final String testCon = "\uac1c\ubc1c \uc11c\ubc84";
						final String devCon = "\ud14c\uc2a4\ud2b8 \uc11c\ubc84";
						
						// Both buttons switch to development mode and then exit the app; they
						// differ only in the second setDev flag, false for the first button and
						// true for the second.
						alert.showAlertMsg(message, testCon, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								app.setDev(true, false);
								bai.exitApp();
							}
						}, devCon, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								app.setDev(true, true);
								bai.exitApp();
							}
						}, false);
					} else if(ev.getCode() == "C6002"){
						// Unlike C6001, the server switch happens here before the alert appears,
						// not on the button tap.
						app.setDev(false);
						alert.showSystemAlert(ev.getMessage(), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								bai.exitApp();
							}
						}, false);
					} else {
						alert.showSystemAlert(ev.getMessage(), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								bai.exitApp();
							}
						}, false);
					}
				}
					
				// Set for every dialog style, including the logout alert.
				isShow = true;
			}
		}
		
		return isShow;
	}
	

	public static String decode(String s) {
		return s;
	}

	public static String decodeString(String s) {
		return s;
	}

	public static String decodeText(String s) {
		return s;
	}
}
