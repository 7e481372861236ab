/*
 * Supplies the certificate-issue server address and port, preferring values from a server response
 * DataSet and falling back to Base64-encoded built-in defaults chosen by Constants.isDevelop. It
 * also checks whether a submitted certificate's issuer DN matches the current build mode. When
 * they disagree, checkTransServer changes the application's server setting through
 * BaseApplication.setDev and shows a dialog whose button exits the app. The trailing decode-style
 * methods return their argument unchanged.
 */
package com.selrilia.sswf.common.component.cert;

import android.content.DialogInterface;
import android.util.Base64;

import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.BaseActivityInterface;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.StringUtil;

import java.io.UnsupportedEncodingException;

public class SBCertUtil {

	/**
	 * 인증서 발급 URL 구하기
	 */
	public static String getIssueCertServerIP(DataSet param) {
		String _decIp = "";
		if (param != null) {
			_decIp = param.getString("YESSIGNCA_IP");  // 서버 응답값
			// A non-empty response value wins, and an empty or missing one falls through to the
			// built-in default.
			if (!StringUtil.isEmptyString(_decIp)) 	return _decIp; //없으면 디폴트 사용
		}
		_decIp = StringUtil.notNullString(base64Decoding(Constants.isDevelop ? "MjAzLjIzMy45MS4yMzE=" : "MjAzLjIzMy45MS43MQ==")).trim();
		return _decIp;
	}
	
	/**
	 * 인증서 발급 PORT 구하기
	 */
	public static int getIssueCertServerPORT(DataSet param) {
		// -1 is returned when the port text is not a valid integer. A non-numeric response value
		// such as "45a" is not replaced by the default: Integer.valueOf throws, the exception is
		// ignored, and -1 comes back.
		int result = -1;
		String _port = "";
		if (param != null) {
			_port = param.getString("YESSIGNCMP_PORT"); // 서버 응답값
		}
		_port = StringUtil.notNullString(_port).trim();
		if (StringUtil.isEmptyString(_port)) _port = StringUtil.notNullString(base64Decoding(Constants.isDevelop ? "NDUxMg==" : "NDUxMg==")).trim();
		if(!StringUtil.isEmptyString(_port)){
			try{
				result = Integer.valueOf(_port.trim());
			} catch(Exception e) {}
		}
		return result;
	}
	
	private static String base64Encoding(String src){
		String charset = "utf-8";
		String dest = "";
		try {
			byte output[] = Base64.encode(src.getBytes(charset), Base64.NO_WRAP);
			dest =  new String(output,charset);
			
		} catch (UnsupportedEncodingException e) {
		}
		return dest.trim();
	}
	
	/**
	 * The text is read as UTF-8 without line wrapping, and an UnsupportedEncodingException leaves
	 * the empty string as the result.
	 */
	private static String base64Decoding(String src) {
		String charset = "utf-8";
		String dest = "";
		try {
			byte output[] = Base64.decode(src.getBytes(charset), Base64.NO_WRAP);
			dest = new String(output,charset);
			
		} catch (UnsupportedEncodingException e) {
		}
		return dest.trim();
	}
	
	/**
	 * 거래서버 전환 여부 확인
	 * @param activity
	 * @return 전환 안내를 표시했으면 true
	 */
	public static boolean checkTransServer(final BaseActivityInterface activity, DataSet mdeSluteCertDetail) {
		boolean isChanged = false;
		if(activity.getApplication() instanceof BaseApplication) {
			final BaseApplication bApp = (BaseApplication)activity.getApplication();
			
			boolean isTestCert = false;
			String msg = "";
			String issuerDn = mdeSluteCertDetail.findString("issuerDn");
			// Any issuer DN containing "test" in any letter case, e.g. "CN=TestCA", marks a test
			// certificate. A missing issuerDn counts as an operating one.
			if (issuerDn != null && issuerDn.toLowerCase().contains("test")) isTestCert = true;
			
			// Only the two mismatched combinations act: a test certificate in an operating build,
			// or an operating certificate in a development build. Matching combinations return
			// false and show nothing.
			if(!Constants.isDevelop && isTestCert) {
				// operation -> development
				msg = "테스트 공인인증서를 제출하셨습니다.\n전환할 서버를 선택하세요.";
				String okText = "개발 서버";
				String noText = "테스트 서버";
				// Both buttons call setDev and then exit the app. Going by the button labels, the
				// second flag picks the development server (false) or the test server (true).
				activity.getAlert().showAlertMsg(msg, okText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// 개발 서버 접속
						bApp.setDev(true, false);
						activity.exitApp();
					}
				}, noText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// 테스트 서버 접속
						bApp.setDev(true, true);
						activity.exitApp();
					}
				}, false);
				isChanged = true;
			} else if(Constants.isDevelop && !isTestCert) {
				// development -> operation
				bApp.setDev(false);

				msg = "운영 공인인증서를 제출하셨습니다. 앱이 종료 됩니다. "
						+ "재실행시 운영서버로 접속됩니다.";
				
				activity.getAlert().showSystemAlert(msg, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.exitApp();
					}
				}, false);
				isChanged = true;
			}
		}
		return isChanged;
	}
	

	/**
	 * Each of the five methods from here down returns its argument unchanged.
	 */
	public static String a(String s) {
		return s;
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

	public static String decodeXorString(String s) {
		return s;
	}
}
