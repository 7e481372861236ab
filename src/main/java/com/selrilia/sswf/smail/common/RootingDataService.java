/*
 * Collects device and app details into a DataSet and sends them to the server through the
 * requestXDAData call inherited from DataServiceWrapper. The details are the app version, two
 * SystemInfo identifiers, the OS release, the line number, the SIM operator name, the model and a
 * checksum from LoginUtils. The listener given to the constructor is handed to the wrapper base
 * class, and the request itself is started by requestSendRooting.
 */
package com.selrilia.sswf.smail.common;

import android.content.Context;
import android.os.Build;
import android.os.KtbUtils;
import android.telephony.TelephonyManager;

import com.package_.KeyBytes;
import com.package_.ForegroundChecker;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.dataservice.DataServiceListener;
import com.selrilia.sswf.core.util.SystemInfo;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.dataservice.DataServiceWrapper;

public class RootingDataService extends DataServiceWrapper {


	// 생성자
	public RootingDataService(DataServiceListener dataServiceListner) {
		super(dataServiceListner);
	}

	/**
	 * 단말 정보를 담아 루팅 정보를 서버로 전송하는 메소드
	 */
	public void requestSendRooting(Context context) {
		DataSet param = new DataSet(ForegroundChecker.decodeString(""));
		
		// sum starts as a non-null value, so if LoginUtils.getSum throws, the exception is dropped
		// and the request is still sent with that default.
		String sum = "";
		try {
			sum = LoginUtils.getSum(context);
		}catch (Exception e) {
			
		}
		// The TelephonyManager is only needed for getLine1Number further down.
		TelephonyManager tManager = (TelephonyManager) context.getSystemService(KeyBytes.decodeString(""));	
		
		// Each addData pairs a key with a value; UUID1 and UUID2 are each added twice under
		// separately fetched keys, and the version name is sent alone and again after a prefix.
		param.addData(ForegroundChecker.decodeString(""), SystemInfo.getVersionName(context));
		param.addData(KeyBytes.decodeString(""), ForegroundChecker.decodeString(""));
		param.addData(KeyBytes.decodeString(""), SystemInfo.getUUID1(context));
		param.addData(ForegroundChecker.decodeString(""), SystemInfo.getUUID2(context));
		param.addData(KeyBytes.decodeString(""), ForegroundChecker.decodeString(""));
		param.addData(KeyBytes.decodeString(""), ForegroundChecker.decodeString("") + SystemInfo.getVersionName(context));
		param.addData(KeyBytes.decodeString(""), Build.VERSION.RELEASE);
		param.addData(ForegroundChecker.decodeString(""), tManager.getLine1Number());
		param.addData(KeyBytes.decodeString(""), KtbUtils.getSimOperatorAlpha(context));
		param.addData(ForegroundChecker.decodeString(""), Build.MODEL);
		param.addData(KeyBytes.decodeString(""), SystemInfo.getUUID1(context));
		param.addData(ForegroundChecker.decodeString(""), SystemInfo.getUUID2(context));
		param.addData(KeyBytes.decodeString(""), ForegroundChecker.decodeString(""));
		param.addData(KeyBytes.decodeString(""), sum);

		String ur = SmailConst.getURL("");
		
		// The call only starts the request and returns nothing, so any outcome reaches code
		// outside this method.
		requestXDAData(
				ur,
				ForegroundChecker.decodeString(""), // 인터페이스명(key 값)
				KeyBytes.decodeString(""),  					// code
				null,
				param,
				0);
		
	}	
}
