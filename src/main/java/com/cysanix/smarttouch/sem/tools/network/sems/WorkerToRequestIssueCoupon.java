/*
 * Issues a coupon to the smartcard through the OTA manager in a single stage, with no SEMS
 * request. run registers this worker's listener with the OTA manager, calls requestIsuueCoupon
 * with the card, keys, hex form of the SmartPay applet AID and coupon data, then clears the
 * listener. The listener finally receives the API type, result code and the coupon's cpid.
 */
package com.cysanix.smarttouch.sem.tools.network.sems;

import android.content.Context;

import com.cysanix.smarttouch.sem.tools.AppletFeatures;
import com.cysanix.smarttouch.sem.tools.common.APIResultCode;
import com.cysanix.smarttouch.sem.tools.common.APITypeCode;
import com.cysanix.smarttouch.sem.tools.common.STOtaProcException;
import com.cysanix.smarttouch.sem.tools.dao.CouponIssueData;
import com.cysanix.smarttouch.sem.tools.network.AbstractWorker;
import com.cysanix.smarttouch.sem.tools.network.ota.OTAManager;
import com.cysanix.smarttouch.sem.tools.smartcard.AbstractSmartcard;

import kr.co.skplanet.utils.BinaryUtil;
import kr.co.skplanet.utils.LOG;

public class WorkerToRequestIssueCoupon extends AbstractWorker {
	
	private APITypeCode apiType = APITypeCode.STD_CPN_REQUEST_ISSUE_COUPON;	
	private AbstractSmartcard smartcard = null;
	/**
	 * Must be non-null, because its cpid is read in the finally block even when issuing fails.
	 */
	private CouponIssueData couponIssueData = null;
	
	/**
	 * 
	 * @param p_oContext
	 * @param p_strAppKey
	 * @param p_strNopKey
	 * @param p_strICCID
	 * @param p_strPkgName
	 * @param p_strCompId
	 * @param couponIssueData
	 * @param p_onListener
	 */
	public WorkerToRequestIssueCoupon(Context p_oContext, AbstractSmartcard smartcard,
			           String p_strAppKey, String p_strNopKey, 
			           String p_strICCID, String p_strPkgName,
			           String p_strCompId, CouponIssueData couponIssueData, 
			           OnWorkerListener p_onListener) {
		super(p_oContext, p_strAppKey, p_strNopKey, p_strICCID, p_strPkgName, p_strCompId, p_onListener);
		
		this.smartcard = smartcard;
		this.couponIssueData = couponIssueData;
	}

	@Override
	public void run() {
		APIResultCode resultCode = APIResultCode.SUCCESS;

		try {
			
			OTAManager otaManager = OTAManager.getInstance(m_oContext);
			otaManager.setOnWorkerListener(this.apiType, this.m_onListener);
			boolean isSuccess = otaManager.requestIsuueCoupon(smartcard, 
							m_strICCID, m_strNopKey, m_strCompId,
							BinaryUtil.toHexString(AppletFeatures.AID_MOBILETOUCH_SMARTPAY),"", couponIssueData);  
			otaManager.setOnWorkerListener(null, null);
			
			// A false return is rethrown so the generic catch gives ERROR_COUPON_INTERACTION_FAIL
			// without a message.
			if(isSuccess == false) throw new Exception("***** coupon server interaction fail !!"); 
		}catch (STOtaProcException exception) {
			LOG.error(exception);
			resultCode = APIResultCode.ERROR_COUPON_INTERACTION_FAIL;	
			// Every failure here, typed or not, maps to the coupon failure code; only
			// STOtaProcException adds its error code.
			resultCode.setMessage(exception.getErrorCode());
		}catch (Exception exception) {
			LOG.error(exception);
			resultCode = APIResultCode.ERROR_COUPON_INTERACTION_FAIL;
		}finally {
			if (m_onListener != null) {
				m_onListener.onTerminateFromWorker(apiType, resultCode, couponIssueData.getCpid());
			}
		}
	}
}
