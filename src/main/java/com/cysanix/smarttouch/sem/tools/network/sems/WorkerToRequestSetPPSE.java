/*
 * Sets a PPSE entry on the smartcard in two stages. First, SEMSManager.setPpse is sent the app,
 * operator, ICCID, package and company keys plus ppseKey, and returns a transaction id. Then, only
 * after that succeeds, OTAManager.requestSetPpse performs the card-side work using the same id
 * together with ppseKey and ppseValue. Errors from SEMS, the operator or OTA become distinct
 * APIResultCode values, and one terminate callback reports the result.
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

public class WorkerToRequestSetPPSE extends AbstractWorker {

	/**
	 * Key under which the listener is registered with OTAManager and under which the result is
	 * reported.
	 */
	private final APITypeCode 	apiType = APITypeCode.STD_CRD_REQUEST_SET_PPSE;
	private AbstractSmartcard	smartcard = null;
	private String				ppseKey = null;
	private String				ppseValue = null;
	/**
	 * Transaction id from SEMS, shared between the two stages; it is null when the first stage
	 * fails.
	 */
	private String				transactionId = null;

	/**
	 * @param context
	 * @param smartcard
	 * @param appId
	 * @param opCode
	 * @param iccId
	 * @param packageName
	 * @param uiccCompanyId
	 * @param ppseKey
	 * @param ppseValue
	 * @param onListener
	 */
	public WorkerToRequestSetPPSE(final Context context
			, final AbstractSmartcard smartcard
			, final String appId
			, final String opCode
			, final String iccId
			, final String packageName
			, final String uiccCompanyId
			, final String ppseKey
			, final String ppseValue
			, final OnWorkerListener onListener
	) {
		super(context, appId, opCode, iccId, packageName, uiccCompanyId, onListener);

		this.smartcard = smartcard;
		this.ppseKey = ppseKey;
		this.ppseValue = ppseValue;
	}

	@Override
	public void run() {
		APIResultCode resultCode = APIResultCode.SUCCESS;

		try {
			// ppseValue is not sent here; SEMS receives only ppseKey, and the value travels with
			// the OTA request.
			transactionId = SEMSManager.getInstance(m_oContext).setPpse(
					m_strAppKey
					, m_strNopKey
					, m_strICCID
					,m_strPkgName
					, m_strCompId
					, ppseKey).getBody().getTid();

		} catch (STSEMSProcException e) {
			LOG.error(e);
			resultCode = APIResultCode.ERROR_SEMS_INTERACTION_FAIL;
			// SEMS errors keep their error code as the result message, so callers can tell them
			// apart from generic failures.
			resultCode.setMessage(e.getErrorCode());
		} catch (STOpProcException e) {
			LOG.error(e);
			resultCode = APIResultCode.ERROR_OP_INTERACTION_FAIL;
			resultCode.setMessage(e.getErrorCode());
		}  catch (Exception e) {
			LOG.error(e);
			resultCode = APIResultCode.ERROR_OP_INTERACTION_FAIL;
		}

		// Skipping OTA after any first-stage error avoids sending a request without a valid
		// transaction id.
		if (APIResultCode.SUCCESS.equals(resultCode) == true) {
			try {
				OTAManager oManager = OTAManager.getInstance(m_oContext);

				// The listener is attached only around requestSetPpse, and detached right after it
				// returns.
				oManager.setOnWorkerListener(apiType, m_onListener);

				boolean result = oManager.requestSetPpse(smartcard, m_strICCID, m_strNopKey, m_strCompId,
						transactionId, ppseKey, ppseValue );

				oManager.setOnWorkerListener(null, null);

				// Converts a plain false from OTA into the same ERROR_OTA_INTERACTION_FAIL path
				// used by thrown exceptions.
				if (result == false) {
					throw new Exception("***** ota interaction fail !!");
				}

			} catch (STOtaProcException e) {
				LOG.error(e);
				resultCode = APIResultCode.ERROR_OTA_INTERACTION_FAIL;
				resultCode.setMessage(e.getErrorCode());
			} catch (Exception e) {
				LOG.error(e);
				resultCode = APIResultCode.ERROR_OTA_INTERACTION_FAIL;
			}
		}

		// The final code is SUCCESS only if both stages completed without error and OTA returned
		// true.
		if (m_onListener != null) {
			m_onListener.onTerminateFromWorker(apiType, resultCode, transactionId);
		}

	}

}
