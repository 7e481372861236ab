package com.selrilia.sswf.smail;

import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.dataservice.DataServiceListener;
import com.selrilia.sswf.smail.Util.BaseDataService;

/**
 * Requests that the identification screens send for the bank: the encryption of an investment account's
 * password (answered under tag SP2_ST_ENC) and the serial number for the certificate check (tag GET_SERIAL_NUM).
 * The code gives no service path for either, so both go to the server's base URL.
 */
public class BankDataService extends BaseDataService {

	public static final int SP2_ST_ENC = 20002;
	public static final int GET_SERIAL_NUM = 20008;

	public BankDataService(DataServiceListener listener) {
		super(listener);
	}

	public void requestSp2StEnc(DataSet reqInData) {
		requestData(SmailConst.getURL(""), null, reqInData, SP2_ST_ENC);
	}

	public void requestGetSerialNum(DataSet reqInData) {
		requestData(SmailConst.getURL(""), null, reqInData, GET_SERIAL_NUM);
	}
}
