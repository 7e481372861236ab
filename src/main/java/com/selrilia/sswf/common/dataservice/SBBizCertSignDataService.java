/*
 * Builds an electronic signature in two requests. requestCertSign keeps the data set and key pair
 * paths, then asks the server for its time. onReceive catches that reply and signs the data set's
 * '전자서명문' text as EUC-KR bytes, using the stored password and the time. It then rewrites the same
 * event to carry the signed data set and TAG_REQ_CERT_SIGN, and other tags go to the base handler.
 */
package com.selrilia.sswf.common.dataservice;

import com.lordara.xsafe.cert.XSafeSign;
import com.selrilia.sswf.common.SBConst;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.dataservice.DataService;
import com.selrilia.sswf.core.dataservice.DataServiceListener;
import com.selrilia.sswf.core.net.RequestEvent;

public class SBBizCertSignDataService extends DataService {

	public static int TAG_REQ_TIME 		= 102923;
	public static int TAG_REQ_CERT_SIGN	= TAG_REQ_TIME+1;

	private DataSet certSignInfo = null;
	/**
	 * Entries 0 and 1 are the two key files passed to authSign, so at least two are required.
	 */
	private String[] keyPairPath = null;


	public SBBizCertSignDataService(DataServiceListener listener){
		super(listener);
	}

	/**
	 * 서버 시간 요청 후 서명'전자서명문' 값으로 전자서명 생성
	 * @param dataSet
	 * @param keyPairPath
	 */
	public void requestCertSign(DataSet dataSet, String[] keyPairPath){
		this.certSignInfo = dataSet;
		this.keyPairPath = keyPairPath;

		this.requestData(SBConst.getURL(SBConst.URL_BIZ_CERT_TIME), null, TAG_REQ_TIME, false);
	}

	/**
	 * 서명'전자서명문' 값으로 전자서명 생성후 서명값 셋팅
	 * @param time
	 * @param ev
	 */
	private void pkcs7Data(String time, RequestEvent ev) {
		try{
			byte[] pkcs7SignedData =  XSafeSign.authSign(keyPairPath[0], keyPairPath[1],
					certSignInfo.findString("인증서비밀번호"), certSignInfo.findString("전자서명문").getBytes("euc-kr"), time, true, 1);
			// Line breaks are removed from the signed output before it is stored.
			String PKCS7SignedData = new String(pkcs7SignedData).replace("\n", "");
			certSignInfo.setData("PKCS7SignedData", PKCS7SignedData);
			certSignInfo.removeData("인증서비밀번호");
			ev.setPaseData(certSignInfo);
			ev.setTag(TAG_REQ_CERT_SIGN);
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public boolean onReceive(RequestEvent ev) {
		boolean resultBoolean = false;
		if(ev.getTag() == TAG_REQ_TIME){
			String time = (String)ev.getReceiveData();
			time = time.trim();
			pkcs7Data(time, ev);
			resultBoolean = false;
		} else {
			resultBoolean = super.onReceive(ev);
		}
		return resultBoolean;
	}
}
