/*
 * Looks up an applet's installed version, sends a SEMS enable request, then enables the applet
 * over OTA. The outcome is reported under the STD_TRP_REQUEST_ENABLE_TRANSPORTATION type. The
 * three SEMS-side steps share one try block, so the first failure skips the rest and the whole OTA
 * stage. The OTA stage uses the transaction id from the enable response and the version from the
 * first query. The listener finally receives the type, result code and transaction id.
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

public class WorkerToRequestEnableTransportation extends AbstractWorker {
	
	/**
	 * This fixed API type is used both when registering with the OTA manager and when notifying
	 * the listener.
	 */
	private final APITypeCode apiType = APITypeCode.STD_TRP_REQUEST_ENABLE_TRANSPORTATION; 
	private AbstractSmartcard smartcard = null;
	private String appletAid = null;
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
	 * @param p_onListener
	 */
	public WorkerToRequestEnableTransportation(Context p_oContext, AbstractSmartcard smartcard, String p_strAppKey, String p_strNopKey, 
			           String p_strICCID, String p_strPkgName,
			           String p_strCompId, String appletAid, 
			           OnWorkerListener p_onListener){
		
		super(p_oContext, p_strAppKey, p_strNopKey, p_strICCID, p_strPkgName, p_strCompId, p_onListener);

		this.smartcard = smartcard;
		this.appletAid = appletAid;
	}
	
	@Override
	public void run() {
		APIResultCode resultCode = APIResultCode.SUCCESS;
		String mdn = null;

		// Passed to enableApplet as its last argument; it is null only if the version query threw,
		// and then enableApplet is never called.
		String appletVersion = null;
		
		try {
			
			// get applet version 
			appletVersion = SEMSManager.getInstance(m_oContext)
					.getAppletVersion(m_strAppKey, m_strNopKey, m_strICCID, m_strPkgName, m_strCompId, appletAid).getBody()
					.getInstalledAppletVersion();
			
			// get device mdn
			mdn = Telephone.getMdn(m_oContext);
			
			// send request
			transactionId = SEMSManager.getInstance(m_oContext)
					.enable(m_strAppKey, m_strNopKey, m_strICCID, m_strPkgName, m_strCompId, mdn, appletAid).getBody().getTid();
				
		}catch (STSEMSProcException exception) {
			LOG.error(exception);
			resultCode = APIResultCode.ERROR_SEMS_INTERACTION_FAIL;	
			// Only these typed exceptions carry an error code into the result; a plain Exception
			// leaves the OP failure code without a message.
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
	
		// Example: if the phone number lookup throws, resultCode becomes
		// ERROR_OP_INTERACTION_FAIL, this block is skipped and the listener gets a null
		// transaction id.
		if (APIResultCode.SUCCESS.equals(resultCode)) {
			try {
				OTAManager otaManager = OTAManager.getInstance(m_oContext);
				otaManager.setOnWorkerListener(this.apiType, this.m_onListener);
				boolean isSuccess = otaManager.enableApplet(smartcard, 
						m_strICCID, m_strNopKey, m_strCompId,
						transactionId, appletAid, appletVersion);  
				otaManager.setOnWorkerListener(null, null);
			
				// Turning false into an exception routes it to the generic catch, which gives
				// ERROR_OTA_INTERACTION_FAIL with no message.
				if(isSuccess == false) throw new Exception("***** ota interactioni fail !!"); 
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
