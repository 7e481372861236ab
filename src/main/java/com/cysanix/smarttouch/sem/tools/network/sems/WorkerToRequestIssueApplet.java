/*
 * Installs and issues an applet in two stages. run sends a SEMS install request with the applet
 * AID and the device's phone number, and keeps the returned transaction id. Only if that succeeds
 * does the OTA manager's requestIssueApplet get the smartcard, keys, transaction id, applet AID
 * and load file AID. The listener, if set, then gets the API type, final result code and
 * transaction id.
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

/**
* Applet Issue
* 
*/
public class WorkerToRequestIssueApplet extends AbstractWorker {
	
	private final APITypeCode apiType = APITypeCode.APPLET_PERSO_REQUEST_ISSUE_APPLET;
	private AbstractSmartcard smartcard = null;
	private String appletAid = null;
	private String loadFileAid = null;
	/**
	 * Comes from the install response body and is null if the SEMS stage threw.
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
	public WorkerToRequestIssueApplet(Context p_oContext, AbstractSmartcard smartcard,
			           String p_strAppKey, String p_strNopKey, 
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
		APIResultCode resultCode = APIResultCode.SUCCESS;
		String mdn = null;
		
		// get phone number
		try {
			// Unlike the enable request, install takes the applet AID before the phone number.
			mdn = Telephone.getMdn(m_oContext);

			transactionId = SEMSManager.getInstance(m_oContext)
					.install(m_strAppKey, m_strNopKey,  m_strICCID,  m_strPkgName,  m_strCompId,  appletAid, mdn).getBody().getTid();
		}catch (STSEMSProcException exception) {
			LOG.error(exception);
			resultCode = APIResultCode.ERROR_SEMS_INTERACTION_FAIL;	
			// Specific handlers come first so SEMS and OP failures keep their error codes;
			// anything else maps to the OP failure code with no message.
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
		
		// The OTA stage runs only after a successful install request, whose transaction id it
		// passes on.
		if (APIResultCode.SUCCESS.equals(resultCode)) {
			try {
				OTAManager otaManager = OTAManager.getInstance(m_oContext);
				// The listener is registered with the OTA manager only around requestIssueApplet
				// and removed afterwards.
				otaManager.setOnWorkerListener(this.apiType, this.m_onListener);
				boolean isSuccess = otaManager.requestIssueApplet(smartcard, 
						m_strICCID, m_strNopKey, m_strCompId,
						transactionId, appletAid, loadFileAid);  
				otaManager.setOnWorkerListener(null, null);
			
				// A false return becomes an exception that is caught below as
				// ERROR_OTA_INTERACTION_FAIL without a message.
				if(isSuccess == false) throw new Exception("***** ota interaction fail"); 
			}catch (STOtaProcException exception) {
				LOG.error(exception);
				resultCode = APIResultCode.ERROR_OTA_INTERACTION_FAIL;	
				resultCode.setMessage(exception.getErrorCode());
			}catch (Exception exception) {
				LOG.error(exception);
				resultCode = APIResultCode.ERROR_OTA_INTERACTION_FAIL;
			}
		}
		
		// Runs whatever the outcome; the transaction id is null when the install request failed.
		if (m_onListener != null) {
			m_onListener.onTerminateFromWorker(apiType, resultCode, transactionId);
		}
	}
}
