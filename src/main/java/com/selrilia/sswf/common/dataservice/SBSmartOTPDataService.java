package com.selrilia.sswf.common.dataservice;

import com.selrilia.sswf.common.SBConst;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.dataservice.DataService;
import com.selrilia.sswf.core.dataservice.DataServiceListener;

/**
 * Smart OTP requests of the common service: switch between automatic and manual OTP, fetch the OPIN shown for a
 * manual entry, and hand the current transaction to be signed. The SBSmartOTP layouts take the answers by tag.
 */
public class SBSmartOTPDataService extends DataService {

	public static final int TAG_CHANGE_AUTO_OTP = 201511;
	public static final int TAG_OPIN = 201512;
	public static final int TAG_CURRENT_TRANSACTION = 201513;

	public SBSmartOTPDataService(DataServiceListener listener) {
		super(listener);
	}

	public void requestChangeAutoOTP(boolean isAuto) {
		DataSet params = new DataSet();
		params.setData("isAutoOTP", String.valueOf(isAuto));
		requestData(SBConst.getURL(SBConst.URL_COMMON_SERVICE), params, TAG_CHANGE_AUTO_OTP, true);
	}

	public void requestOPIN() {
		requestData(SBConst.getURL(SBConst.URL_COMMON_SERVICE), new DataSet(), TAG_OPIN, true);
	}

	public void requestCurrentTransactionData(String signServiceCode, String signTitle, String signData) {
		DataSet params = new DataSet();
		params.setData("", signServiceCode);
		params.setData("", signTitle);
		params.setData("", signData);
		requestData(SBConst.getURL(SBConst.URL_COMMON_SERVICE), params, TAG_CURRENT_TRANSACTION, true);
	}
}
