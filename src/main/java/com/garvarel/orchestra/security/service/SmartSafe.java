/*
 * Builds "key=value&key=value" request payloads for a server-side integrity check of the app, then
 * parses the server's replies and acts on them: it can download a replacement native engine, or
 * show a dialog that closes the activity or the whole process. init must run first, because it
 * stores the Context, clears state and loads the engine. The random-key exchange
 * (requestRandomKey, then executeCheckRandomKey) stores the smartsafe id and random key.
 * requestAuthentication then uses that key to HMAC three files and sends the id back. All parsing
 * shares m_nStatus and m_nResult, and dialogs are posted through m_hanAction.
 */
package com.garvarel.orchestra.security.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.garvarel.orchestra.security.util.AppInfoUtil;
import com.garvarel.orchestra.security.util.SmartSafeHmac;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;

public class SmartSafe {
	private static final String TAG = "SmartSafe";

	/**
	 * Used to decode server replies and URL-encoded exit messages; outgoing payloads use
	 * String.getBytes() with the platform default charset instead.
	 */
	protected static String ENC_TYPE = "euc-kr"; 

	/**
	 * Return codes of executeCheckEngineVerion.
	 */
	public static int ENGINE_CHECK_FAIL = -1;
	public static int ENGINE_CHECK_OK = 1;
	public static int ENGINE_CHECK_UPGRADE = 2;
	
	// 규격데이터 변수(Key)
	protected String KEY_APP_ID = "app_id";
	protected String KEY_APP_DIV = "app_div";
	protected String KEY_APP_VERSION = "app_ver";	
	protected String KEY_DEVICE_ID = "device_id";
	
	protected String KEY_ACTION_URL = "action_url";
	protected String KEY_P_VER = "p_ver";
	/**
	 * Status and result are read by checkDefaultReceivingData through prefix matching
	 * (startsWith), not exact key comparison.
	 */
	protected String KEY_STATUS = "x_smartsafe_status";
	protected String KEY_RESULT = "x_smartsafe_result";
	protected String KEY_ACTION = "x_smartsafe_action";
	protected String KEY_MESSAGE = "x_smartsafe_message";	
	protected String KEY_ENGINE_VERSION = "engine_ver";
	protected String KEY_DEV_MODEL = "dev_model";
	protected String KEY_USER_ID = "user_id";
	protected String KEY_TEL_NUM = "tel_number";
	protected String KEY_MODULE = "module";

	protected String KEY_SMARTSAFE_ID = "smartsafe_id";
	protected String KEY_RANDOM_KEY = "random_key";
	
	protected String KEY_HMAC_CODE = "hmaccode";
	protected String KEY_HMAC_ENGINE = "hmac_engine";
	protected String KEY_HMAC_V3 = "hmac_v3";

	protected String KEY_ENGINE_DOWNLOAD_URL = "engine_down_url";

	// URL
	protected String URL_RANDOMKEY = "requestRandomKey.jsp";
	protected String URL_CERTIFICATION = "requestCheck.jsp";
	
	// Handler명령어
	protected String HANDLER_ACTION = "action";
	protected String HANDLER_MESSAGE = "msg";	

	// Data 변수
	protected int KEY_VALUE_DIVISION = '=';
	/**
	 * Also passed to String.split as a regex; "&" has no special regex meaning, so the split is
	 * literal.
	 */
	protected String DIVISION = "&";
	protected String VALUE_P_VERSION = "2.0";

	// Message 처리
	protected final int HANDLER_EXIT = 1;
	protected final int HANDLER_ENGINE_UPDATE = 2;

	// result값 종류
	protected int RESULT_OK = 200;
	protected int RESULT_RANDOMKEY = 300;
	protected int RESULT_ENGINE_DOWNURL = 400;
	protected int RESULT_FAIL_CHECK = 900;

	/**
	 * -1 means nothing received; a reply lacking these keys leaves whatever value an earlier reply
	 * set.
	 */
	protected int m_nStatus = -1;
	protected int m_nResult = -1;

	protected Context m_ctx = null;

	protected boolean m_bInfoExtension = false;
	protected String m_strUserID = "";
	protected String m_strSmartSafeID = "";
	protected String m_strRandomKey = "";
	protected boolean m_bControl = true;

	protected boolean m_bEngineDownloading = false;

	/**
	 * Created with the no-argument Handler constructor, so it binds to the Looper of the thread
	 * that constructs SmartSafe; the dialogs therefore appear on that thread.
	 */
	protected final Handler m_hanAction = new Handler() {
		@Override
		public final void handleMessage(Message msg) {
			Bundle bundle = msg.getData();
			int action = bundle.getInt(HANDLER_ACTION);
			switch (action) {
			// After an engine download the user must confirm, then the activity is finished and
			// the process exits. A native library already loaded cannot be replaced in a running
			// process, so loadEngine only picks up the new file on the next start.
			case HANDLER_ENGINE_UPDATE: {
				AlertDialog.Builder ad = new AlertDialog.Builder(m_ctx);
				ad.setTitle("");
				ad.setMessage(msg.getData().getString(HANDLER_MESSAGE));
				ad.setCancelable(false);
				ad.setPositiveButton("확인", new DialogInterface.OnClickListener() {
					public final void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Casting m_ctx to Activity requires that the Context given to init is an
						// Activity.
						if (m_ctx != null) {
							String str = "Activity class="
									+ String.valueOf(m_ctx.getClass());
							((Activity) m_ctx).finish();
						}
						requestKillProcess(m_ctx);
					}
				});
				AlertDialog ada = ad.create();
				ada.show();
				break;
			}
			// The message is expected to be URL-encoded in ENC_TYPE; if decoding throws
			// UnsupportedEncodingException, the built-in default text is kept.
			case HANDLER_EXIT: {
				String strMessage = "어플에 문제가 발생되어 종료합니다. 정상 어플 여부/통신환경 등 확인 바랍니다.";
				try {
					strMessage = URLDecoder.decode(msg.getData().getString(HANDLER_MESSAGE), ENC_TYPE);
				} catch (UnsupportedEncodingException e) {
				}
				AlertDialog.Builder ad = new AlertDialog.Builder(m_ctx);
				ad.setTitle("");
				ad.setMessage(strMessage);
				ad.setCancelable(false);
				ad.setPositiveButton("확인", new DialogInterface.OnClickListener() {
					public final void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						((Activity) m_ctx).finish();
					}
				});
				AlertDialog ada = ad.create();
				ada.show();
				break;
			}
			}
		}
	};

	/*! 내부서버 통신 결과를 초기화 하는 함수 */
	protected void resetReceived() {
		m_nStatus = -1;
		m_nResult = -1;
	}

	/*! 암호화 모듈 엔진을 로드하는 함수 */
	protected void loadEngine() {
		// Looks first for a downloaded engine, the file EngineDownloadTask writes into the app's
		// private files directory, and otherwise uses the library bundled with the app.
		File engineFile = m_ctx.getFileStreamPath("libsmartsafe.so");
		try {
			engineFile.getAbsolutePath();
			engineFile.exists();

			if (engineFile.exists())
				System.load(engineFile.getAbsolutePath()); // 최신엔진을 로드시도
			else
				System.loadLibrary("smartsafe"); // 기준엔진을 로드시도
		} catch (Throwable e1) {// 신규다운로드 엔진으로 로드 실패시 기준엔진
			try {
				System.loadLibrary("smartsafe");
			} catch (Exception e2) {
				;
			}
		}
		// Calls into the engine once right after loading.
		SmartSafeHmac.getVersion();
	}

	/*! 암호화 모듈의 해쉬값을 생성하는 함수 */
	protected String getHmac() {
		// The literal text "null" is sent when no hash can be made, so the key still appears in
		// the payload with a value.
		String strHmac = "null";
		// Hashes the installed APK at sourceDir, keyed by m_strRandomKey. That key is empty until
		// executeCheckRandomKey has accepted a 300 reply, so the key exchange must come first.
		String strPath = m_ctx.getApplicationInfo().sourceDir; // 설치폴더/data/app
		try {
			strHmac = SmartSafeHmac.Concat_HMAC(strPath, m_strRandomKey);
		} catch (Exception e) {
			strHmac = "null";
		}

		if (strHmac == null)
			return "null";

		return strHmac;
	}

	/*! V3 모듈의 해쉬값을 생성하는 함수 */
	protected String getHmacV3() {
		String strHmac = "null";
		// Path of a native library in the app's lib directory, a sibling of the files directory.
		String strPath = m_ctx.getFilesDir().getParent() + File.separator + "lib" + File.separator + "liba3030.so";

		try {
			strHmac = SmartSafeHmac.Concat_HMAC(strPath, m_strRandomKey);
		} catch (Exception e) {
			strHmac = "null";
		}

		if (strHmac == null)
			return "null";

		return strHmac;
	}

	/*! 암호화 모듈 엔진의 해쉬값을 생성하는 함수*/
	protected String getHmacEngine() {
		String strHmac = "null";

		String strPath = "";
		// Uses the same precedence as loadEngine, downloaded file first and bundled lib second, so
		// the hash covers the engine file that was chosen for loading.
		File engineFile = m_ctx.getFileStreamPath("libsmartsafe.so");
		if (engineFile.exists())
			strPath = engineFile.getAbsolutePath();
		else
			strPath = m_ctx.getFilesDir().getParent() + File.separator + "lib"
					+ File.separator + "libsmartsafe.so";

		try {
			strHmac = SmartSafeHmac.Concat_HMAC(strPath, m_strRandomKey);
		} catch (Exception e) {
			strHmac = "null";
		}

		if (strHmac == null)
			return "null";

		return strHmac;
	}

	/*! 초기화하는 함수*/
	public void init(Context context) {
		// Every field is reset, so calling init again discards a previously received smartsafe id
		// and random key.
		m_ctx = context;
		m_strSmartSafeID = "";
		m_strRandomKey = "";
		m_strUserID = "";
		m_bControl = true;
		m_bInfoExtension = false;
		m_bEngineDownloading = false;
		resetReceived();
		loadEngine();
	}
	
	/*! 서버의 정책에 따른 특정하기 위한 정보를 추가시키기 위한 함수*/
	public void setUseExtensionInfo(boolean bUse) {
		// When true, setRequestInfo also adds the device model, user id and phone number.
		m_bInfoExtension = bUse;
	}

	/*! 사용자 아이디를 설정하는 함수*/
	public void setUserID(String strUserID) {
		m_strUserID = strUserID;
	}

	/*! key=value 형식의 문자열을 만드는 함수 */
	protected String setData(String strKey, String strValue) {
		// Values are inserted without escaping; the reply side splits on '&' and takes the text
		// after the first '='.
		return String.format("%s=%s", strKey, strValue);
	}

	/*! SmartSafe 모듈의 기본 정보를 전송하기 위한 함수 */
	protected void setDefaultInfo(StringBuffer sb) {
		if (sb == null)
			return;

		AppInfoUtil appInfo = new AppInfoUtil(m_ctx);
		sb.append(setData(KEY_APP_ID, appInfo.getAppId()));
		sb.append(DIVISION);
		sb.append(setData(KEY_DEVICE_ID, appInfo.getDeviceId()));
		sb.append(DIVISION);
		sb.append(setData(KEY_APP_VERSION, appInfo.getAppVersion()));
		sb.append(DIVISION);
		sb.append(setData(KEY_APP_DIV, "A"));//Android
		sb.append(DIVISION);
		sb.append(setData(KEY_ENGINE_VERSION, SmartSafeHmac.getVersion()));
	}

	/*! 기본 정보를 전송하기 위한 함수 */
	protected void setRequestInfo(StringBuffer sb) {
		if (sb == null)
			return;

		// Requests always report status 2; only requestEngineVersion sends status 0, and it does
		// not call this method.
		sb.append(setData(KEY_STATUS, "2"));
		sb.append(DIVISION);

		sb.append(setData(KEY_P_VER, VALUE_P_VERSION));
		sb.append(DIVISION);

		sb.append(setData(KEY_MODULE, "hmac_module_V3_liba3030.so_1.0.1"));
		
		if (m_bInfoExtension) {
			sb.append(DIVISION);

			sb.append(setData(KEY_DEV_MODEL, android.os.Build.MODEL));
			sb.append(DIVISION);

			sb.append(setData(KEY_USER_ID, m_strUserID));
			sb.append(DIVISION);

			String strTelNum = "";
			TelephonyManager tm = (TelephonyManager) m_ctx
					.getSystemService(Context.TELEPHONY_SERVICE);
			// getLine1Number may return null when the number is unknown; null is replaced so the
			// field is sent empty.
			strTelNum = tm.getLine1Number();
			if (strTelNum == null)
				strTelNum = "";

			sb.append(setData(KEY_TEL_NUM, strTelNum));
		}
	}

	/*! 서버에서 최신 엔진의 버전을 요청하기 위한 함수 */
	public byte[] requestEngineVersion(String strActionURL) {
		StringBuffer sb = new StringBuffer();

		sb.append(setData(KEY_ACTION_URL,
				String.format("%s%s", strActionURL, URL_CERTIFICATION)));
		sb.append(DIVISION);
		
		setDefaultInfo(sb);
		sb.append(DIVISION);

		sb.append(setData(KEY_STATUS, "0"));

		return sb.toString().getBytes();
	}

	/*! 서버에서 정책을 요청하기 위한 함수 */
	public byte[] requestRandomKey(String strActionURL) {
		StringBuffer sb = new StringBuffer();

		sb.append(setData(KEY_ACTION_URL,
				String.format("%s%s", strActionURL, URL_RANDOMKEY)));
		sb.append(DIVISION);
		
		setDefaultInfo(sb);
		sb.append(DIVISION);
		setRequestInfo(sb);

		return sb.toString().getBytes();
	}

	/*! 서버에 무결성 확인을 요청하기 위한 함수 */
	public byte[] requestAuthentication(String strActionURL) {
		StringBuffer sb = new StringBuffer();

		sb.append(setData(KEY_ACTION_URL,
				String.format("%s%s", strActionURL, URL_CERTIFICATION)));
		sb.append(DIVISION);

		setDefaultInfo(sb);
		sb.append(DIVISION);
		
		setRequestInfo(sb);
		sb.append(DIVISION);

		sb.append(setData(KEY_HMAC_CODE, getHmac()));
		sb.append(DIVISION);
		sb.append(setData(KEY_HMAC_ENGINE, getHmacEngine()));
		sb.append(DIVISION);
		sb.append(setData(KEY_HMAC_V3, getHmacV3()));

		sb.append(DIVISION);
		sb.append(setData(KEY_SMARTSAFE_ID, m_strSmartSafeID));

		return sb.toString().getBytes();
	}

	/**
	 * Scans every field, and the last occurrence wins. Integer.parseInt throws
	 * NumberFormatException on a non-numeric value, and that exception is not caught here.
	 */
	protected boolean checkDefaultReceivingData(String[] recvdata) {
		if (recvdata == null)
			return false;

		for (int i = 0; i < recvdata.length; i++) {
			if (recvdata[i].startsWith(KEY_STATUS)) {
				int nIndex = recvdata[i].indexOf(KEY_VALUE_DIVISION);
				m_nStatus = Integer.parseInt(recvdata[i].substring(nIndex + 1));
			} else if (recvdata[i].startsWith(KEY_RESULT)) {
				int nIndex = recvdata[i].indexOf(KEY_VALUE_DIVISION);
				m_nResult = Integer.parseInt(recvdata[i].substring(nIndex + 1));
			}
		}

		return true;
	}

	/**
	 * For example, "x_smartsafe_status=2&x_smartsafe_result=300&random_key=K" decodes into three
	 * entries, which are then read as status 2 and result 300.
	 */
	protected String[] parseData(byte[] datas) {
		String str = "parseData: byte data  = " + datas;
		String strRecvData = "";
		String[] recvdata = null;
		try {
			strRecvData = new String(datas, ENC_TYPE);
		} catch (UnsupportedEncodingException e) {
		}
		// strRecvData starts as "" so the split still gets a string when decoding fails; the
		// method never returns null.
		recvdata = strRecvData.trim().split(DIVISION);
		return recvdata;
	}

	/*! 새로 로드된 엔진의 버전을 확인하기 위한 함수 */
	@SuppressWarnings("incomplete-switch")
	public int executeCheckEngineVerion(byte[] data) {
		if (data == null)
			return ENGINE_CHECK_FAIL;

		String[] recvdata = parseData(data);

		if (!checkDefaultReceivingData(recvdata)) {
			resetReceived();
			return ENGINE_CHECK_FAIL;
		}

		int nReturnValue = ENGINE_CHECK_OK;
		switch (m_nStatus) {
		case 0:
			switch (m_nResult) {
			case 400: {
				String strURL = null;
				
				for(int i = 0 ; i < recvdata.length; ++i) {
					if( recvdata[i].startsWith(KEY_ENGINE_DOWNLOAD_URL) ) {
						int nIndex = recvdata[i].indexOf(KEY_VALUE_DIVISION);
						strURL = recvdata[i].substring(nIndex + 1);
						break;
					}
				}
				
				if (strURL == null)
					return ENGINE_CHECK_FAIL;

				downloadEngine(strURL);

				nReturnValue = ENGINE_CHECK_UPGRADE;
				} break;
			case 200:
				break;
			default:
				nReturnValue = ENGINE_CHECK_FAIL;
			}
			break;
		case 1:
		case 2:
		default:
			nReturnValue = ENGINE_CHECK_FAIL;
			break;
		}

		return nReturnValue;
	}

	/*! 서버로부터 받은 정책 데이터를 확인하기 위한 함수 */
	@SuppressWarnings("incomplete-switch")
	public boolean executeCheckRandomKey(byte[] data) {
		boolean bRtn = false;

		if (data == null)
			return bRtn;

		String[] recvdata = parseData(data);
		if (!checkDefaultReceivingData(recvdata)) {
			resetReceived();
			return bRtn;
		}

		switch (m_nStatus) {

		case 1:
			switch (m_nResult) {
			case 200:
				bRtn = true;
				m_bControl = false;
				break;
			}
			break;
		case 2:
			switch (m_nResult) {
			case 300:
				bRtn = true;
				for(int i = 0 ; i < recvdata.length; ++i) {
					if( recvdata[i].startsWith(KEY_SMARTSAFE_ID) ) {
						int nIndex = recvdata[i].indexOf(KEY_VALUE_DIVISION);
						m_strSmartSafeID = recvdata[i].substring(nIndex + 1);
					}
					else if( recvdata[i].startsWith(KEY_RANDOM_KEY) ) {
						int nIndex = recvdata[i].indexOf(KEY_VALUE_DIVISION);
						m_strRandomKey = recvdata[i].substring(nIndex + 1);						
					}
				}
				break;
			}
			break;
		}

		return bRtn;
	}

	/*! 서버로부터 받은 정상적인 데이터인지 확인하는 함수 */
	@SuppressWarnings("incomplete-switch")
	public boolean executeCheckAuthentication(byte[] data) {
		boolean bRtn = false;
		if (data == null)
			return bRtn;

		String[] recvdata = parseData(data);
		if (!checkDefaultReceivingData(recvdata)) {
			resetReceived();
			return bRtn;
		}

		switch (m_nStatus) {
		case 2:
			switch (m_nResult) {
			case 200:
				bRtn = true;
				break;
			case 900:
				String strAction = null;
				String strMessage = null;
				for(int i = 0 ; i < recvdata.length; ++i) {
					if( recvdata[i].startsWith(KEY_ACTION) ) {
						int nIndex = recvdata[i].indexOf(KEY_VALUE_DIVISION);
						strAction = recvdata[i].substring(nIndex + 1);
					}
					else if( recvdata[i].startsWith(KEY_MESSAGE) ) {
						int nIndex = recvdata[i].indexOf(KEY_VALUE_DIVISION);
						strMessage = recvdata[i].substring(nIndex+1);						
					}
				}

				if (strAction != null && strMessage != null) {
					onAction(strAction, strMessage);
				}
				break;
			}
			break;
		}

		return bRtn;
	}

	/*! 사용자가 서버로부터 지시를 받았을 경우 사용자에게 지시를 하기 위한 함수 */
	protected void onAction(String strAction, String strMessage) {
		// Only action "1" is acted on; Integer.parseInt("1") equals HANDLER_EXIT, so the handler
		// shows the exit dialog.
		if (!strAction.equals("1"))
			return;

		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putInt(HANDLER_ACTION, Integer.parseInt(strAction));
		bundle.putString(HANDLER_MESSAGE, strMessage);
		msg.setData(bundle);
		m_hanAction.sendMessage(msg);
	}

	/*! 서버로부터 있는 최신 엔진을 다운로드하기 위한 함수 */
	protected void downloadEngine(String strURL) {
		EngineDownloadTask engineDownloadTask = new EngineDownloadTask();
		// The flag is set before execute so the wait loop cannot see a stale false and exit early.
		m_bEngineDownloading = true;
		engineDownloadTask.execute(new String[] { strURL });

		// Polls every 100 ms until the task clears the flag; the task clears it on both success
		// and IOException. The update dialog below is posted either way.
		while (true) {
			if (!m_bEngineDownloading)
				break;
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
			}
		}

		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putInt(HANDLER_ACTION, SmartSafe.this.HANDLER_ENGINE_UPDATE);
		bundle.putString(HANDLER_MESSAGE,
				"프로그램이 업데이트 됐습니다. 종료 후 다시 시작하시기 바랍니다.");
		msg.setData(bundle);
		m_hanAction.sendMessage(msg);
	}

	/**
	 * Raw AsyncTask: execute receives the String[] itself as the varargs array, so the cast to
	 * String[] in doInBackground holds at runtime.
	 */
	private final class EngineDownloadTask extends AsyncTask {
		protected final Object doInBackground(Object... arg0) {
			return downloadFile((String[]) arg0);
		}

		private String downloadFile(String... sUrls) {
			String path = sUrls[0];
			try {
				URL url = new URL(sUrls[0]);
				URLConnection connection = url.openConnection();
				// The read timeout is 10000 ms, which is 10 seconds.
				connection.setReadTimeout(10000);
				connection.connect();

				connection.getContentLength();

				InputStream input = new BufferedInputStream(url.openStream());

				OutputStream output = new BufferedOutputStream(m_ctx
						.openFileOutput("libsmartsafe.so", Context.MODE_PRIVATE));

				byte data[] = new byte[1024];

				int count;
				while ((count = input.read(data)) != -1) {
					output.write(data, 0, count);
				}

				output.flush();
				output.close();
				input.close();

				// Clearing the flag releases the wait loop in downloadEngine.
				m_bEngineDownloading = false;
			} catch (IOException e) {
				m_bEngineDownloading = false;
				return null;
			}

			return null;
		}
	}

	/**
	 * Shows a non-cancelable dialog with the stored message and finishes the Activity when the
	 * user confirms; setAction must supply the text before run.
	 */
	protected class AlertRunnable implements Runnable {
		protected String m_strAction;
		protected String m_strMessage;

		public void setAction(String strAction, String strMessage) {
			m_strAction = strAction;
			m_strMessage = strMessage;
		}

		public void run() {
			AlertDialog.Builder ad = new AlertDialog.Builder(m_ctx);
			ad.setTitle("");
			ad.setMessage(m_strMessage);
			ad.setCancelable(false);
			ad.setPositiveButton("확인", new DialogInterface.OnClickListener() {
				public final void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					((Activity) m_ctx).finish();
				}
			});
			AlertDialog ada = ad.create();
			ada.show();
		}
	}

	/**
	 * Posts the same engine-update dialog as downloadEngine, but with a caller-supplied message.
	 */
	private void sendActionMessage(String strMsg) {
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putInt(HANDLER_ACTION, SmartSafe.this.HANDLER_ENGINE_UPDATE);
		bundle.putString(HANDLER_MESSAGE, strMsg);
		msg.setData(bundle);
		m_hanAction.sendMessage(msg);
	}

	/*! 애플리케이션을 종료시키기 위한 함수  */
	public void requestKillProcess(Context context) {
		Runtime.getRuntime().runFinalization();
		System.exit(0);
	}
}
