/*
 * Fetches an applet's life cycle state from the SEMS manager and passes it to the listener. It
 * makes a single SEMS call. On failure the life cycle stays null and the result code shows which
 * kind of failure occurred.
 */
package com.cysanix.smarttouch.sem.tools.network.sems;

import android.content.Context;

import com.cysanix.smarttouch.sem.tools.common.APIResultCode;
import com.cysanix.smarttouch.sem.tools.common.APITypeCode;
import com.cysanix.smarttouch.sem.tools.common.STOpProcException;
import com.cysanix.smarttouch.sem.tools.common.STSEMSProcException;
import com.cysanix.smarttouch.sem.tools.network.AbstractWorker;

import kr.co.skplanet.utils.LOG;

public class WorkerToRequestIsTransIssued extends AbstractWorker {
	
	private final APITypeCode apiType = APITypeCode.STD_TRP_REQUEST_IS_TRANS_ISSUED;
	private String appletAid = null;
	
	
	/**
	 * 
	 * @param p_oContext
	 * @param p_strAppKey
	 * @param p_strNopKey
	 * @param p_strICCID
	 * @param p_strPkgName
	 * @param p_strCompId
	 * @param appletAid
	 * @param p_onListener
	 */
	public WorkerToRequestIsTransIssued(Context p_oContext, 
			String p_strAppKey, String p_strNopKey, 
			String p_strICCID, String p_strPkgName, String p_strCompId, 
			String appletAid, OnWorkerListener p_onListener) {
		super(p_oContext, p_strAppKey, p_strNopKey, p_strICCID, p_strPkgName, p_strCompId, p_onListener);
		this.appletAid = appletAid;
	}

	@Override
	public void run() {
		APIResultCode resultCode = APIResultCode.SUCCESS;
		// Reported to the listener as is, so it is null whenever the SEMS call throws.
		String appletLifeCycle = null;
		
		try {
			
			// get applet lifecycle 
			appletLifeCycle = SEMSManager.getInstance(m_oContext)
					.getAppletLifeCycle(m_strAppKey, m_strNopKey, m_strICCID, m_strPkgName, m_strCompId, appletAid)
					.getBody().getAppletLifeCycle();
			
		} catch (STSEMSProcException exception) {
			LOG.error(exception);
			resultCode = APIResultCode.ERROR_SEMS_INTERACTION_FAIL;	
			// Typed SEMS and OP exceptions copy their error code into the result message; any
			// other exception gives the OP failure code with none.
			resultCode.setMessage(exception.getErrorCode());
		}catch (STOpProcException exception) {
			LOG.error(exception);
			resultCode = APIResultCode.ERROR_OP_INTERACTION_FAIL;	
			resultCode.setMessage(exception.getErrorCode());
		}catch (Exception exception) {
			LOG.error(exception);
			resultCode = APIResultCode.ERROR_OP_INTERACTION_FAIL;
		}finally {
			// The finally block notifies the listener on success and on every caught failure
			// alike.
			if (m_onListener != null) {
				m_onListener.onTerminateFromWorker(apiType, resultCode, appletLifeCycle);
			}
		}
	}
}
