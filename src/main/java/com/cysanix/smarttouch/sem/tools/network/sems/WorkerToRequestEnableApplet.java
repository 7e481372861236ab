/*
 * Enables an applet in two stages and reports one result. run asks the SEMS manager to enable the
 * applet for this device's phone number and keeps the transaction id it returns. Only if that
 * succeeds does it pass that id, the smartcard and both AIDs to the OTA manager. The listener, if
 * set, then receives the API type, the final result code and the transaction id.
 */
package com.cysanix.smarttouch.sem.tools.network.sems;

import android.content.Context;

import com.cysanix.smarttouch.sem.tools.common.APIResultCode;
import com.cysanix.smarttouch.sem.tools.common.APITypeCode;
import com.cysanix.smarttouch.sem.tools.common.STOpProcException;
import com.cysanix.smarttouch.sem.tools.common.STOtaProcException;
import com.cysanix.smarttouch.sem.tools.common.STSEMSProcException;
import com.cysanix.smarttouch.sem.tools.network.AbstractWorker;
import com.cysanix.smarttouch.sem.tools.network.ota.OTAManager;
import com.cysanix.smarttouch.sem.tools.smartcard.AbstractSmartcard;

import kr.co.skplanet.utils.LOG;
import kr.co.skplanet.utils.Telephone;

public class WorkerToRequestEnableApplet extends AbstractWorker {
	
	private final APITypeCode apiType = APITypeCode.MGR_APPLET_REQUEST_ENABLE_APPLET;
	private AbstractSmartcard smartcard = null;
	private String appletAid = null;
	private String loadFileAid = null;
	/**
	 * Filled from the SEMS enable response body; it stays null when that stage throws and is then
	 * reported as null.
	 */
	private String transactionId = null;
	
	/**
	 * Constructor
	 * @param p_oContext
	 * @param p_strAppKey
	 * @param p_strNopKey
	 * @param p_strICCID
	 * @param p_strPkgName
	 * @param p_strCompId
	 * @param appletAid
	 * @param loadFileAid
	 * @param p_onListener
	 */
	public WorkerToRequestEnableApplet(Context p_oContext, AbstractSmartcard smartcard, String p_strAppKey, String p_strNopKey, 
			           String p_strICCID, String p_strPkgName,
			           String p_strCompId, String appletAid, String loadFileAid, 
			           OnWorkerListener p_onListener) {
		super(p_oContext, p_strAppKey, p_strNopKey, p_strICCID, p_strPkgName, p_strCompId, p_onListener);

		this.smartcard = smartcard;
		this.appletAid = appletAid;
		this.loadFileAid = loadFileAid;
	}
	
	@Override
	public void run() {
		// Each catch replaces this value, and the OTA stage below runs only while it still equals
		// SUCCESS.
		APIResultCode resultCode = APIResultCode.SUCCESS;
		String mdn = null;
		
		// get phone number
		try {
			// The phone number is read first because the enable request sends it along; if this
			// throws, the request is never sent.
			mdn = Telephone.getMdn(m_oContext);

			// send request
			transactionId = SEMSManager.getInstance(m_oContext)
					.enable(m_strAppKey, m_strNopKey, m_strICCID, m_strPkgName, m_strCompId, mdn, appletAid).getBody().getTid();
		}catch (STSEMSProcException exception) {
			LOG.error(exception);
			resultCode = APIResultCode.ERROR_SEMS_INTERACTION_FAIL;	
			// Only the two typed handlers copy the exception's error code into the result message;
			// any other exception gives the OP failure code with no message.
			resultCode.setMessage(exception.getErrorCode());
		}catch (STOpProcException exception) {
			LOG.error(exception);
			resultCode = APIResultCode.ERROR_OP_INTERACTION_FAIL;	
			resultCode.setMessage(exception.getErrorCode());
		}
		catch (Exception exception) {
			LOG.error(exception);
			resultCode = APIResultCode.ERROR_OP_INTERACTION_FAIL;
		}
		
		if (APIResultCode.SUCCESS.equals(resultCode)) {
			try {
				OTAManager otaManager = OTAManager.getInstance(m_oContext);
				// This worker's API type and listener are registered with the OTA manager for the
				// enableApplet call, so its callbacks are tagged for this request; both are
				// cleared right after.
				otaManager.setOnWorkerListener(this.apiType, this.m_onListener);
				boolean isSuccess = otaManager.enableApplet(smartcard, 
						            m_strICCID, m_strNopKey, m_strCompId,
						            transactionId, appletAid, loadFileAid);  
				otaManager.setOnWorkerListener(null, null);
			
				// A false return is turned into an exception so the generic catch maps it to
				// ERROR_OTA_INTERACTION_FAIL with no message.
				if(isSuccess == false) throw new Exception("***** ota interaction fail !!"); 
			}catch (STOtaProcException exception) {
				LOG.error(exception);
				resultCode = APIResultCode.ERROR_OTA_INTERACTION_FAIL;	
				resultCode.setMessage(exception.getErrorCode());
			}catch (Exception exception) {
				LOG.error(exception);
				resultCode = APIResultCode.ERROR_OTA_INTERACTION_FAIL;
			}
		}
		
		if (m_onListener != null) { 
			m_onListener.onTerminateFromWorker(apiType, resultCode, transactionId);
		}
	}
}
