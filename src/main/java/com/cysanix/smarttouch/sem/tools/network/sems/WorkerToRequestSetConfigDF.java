/*
 * Runs a two-step PPSE-independent config-DF update as a background worker. It first asks
 * SEMSManager to register the change for configKey and keeps the returned transaction id. Only if
 * that succeeds does it pass the smartcard, key, value and ConfigDFParamData, along with that id,
 * to OTAManager. A failure in either step is mapped to an APIResultCode, and the OnWorkerListener
 * hears the single outcome at the end of run.
 */
package com.cysanix.smarttouch.sem.tools.network.sems;

import android.content.Context;

import com.cysanix.smarttouch.sem.tools.common.APIResultCode;
import com.cysanix.smarttouch.sem.tools.common.APITypeCode;
import com.cysanix.smarttouch.sem.tools.common.STOpProcException;
import com.cysanix.smarttouch.sem.tools.common.STOtaProcException;
import com.cysanix.smarttouch.sem.tools.common.STSEMSProcException;
import com.cysanix.smarttouch.sem.tools.dao.ConfigDFParamData;
import com.cysanix.smarttouch.sem.tools.network.AbstractWorker;
import com.cysanix.smarttouch.sem.tools.network.ota.OTAManager;
import com.cysanix.smarttouch.sem.tools.smartcard.AbstractSmartcard;

import kr.co.skplanet.utils.LOG;

public class WorkerToRequestSetConfigDF extends AbstractWorker {

	/**
	 * Identifies this worker both when it registers with OTAManager and in the final callback.
	 */
	private final APITypeCode 	apiType = APITypeCode.STD_TRP_REQUEST_SET_CONFIGDF;
	private AbstractSmartcard	smartcard = null;
	private String				configKey = null;
	private String				configValue = null;
	/**
	 * Set by the SEMS step. It stays null if that step fails, and the listener still receives it
	 * as null.
	 */
	private String				transactionId = null;
	private ConfigDFParamData	configParam = null;

	/**
	 * @param context
	 */
	public WorkerToRequestSetConfigDF(final Context context
			, final AbstractSmartcard smartcard
			, final String appId
			, final String opCode
			, final String iccId
			, final String packageName
			, final String uiccCompanyId
			, final String configKey
			, final String configValue
			, final ConfigDFParamData configParam
			, final OnWorkerListener onListener
	) {
		super(context, appId, opCode, iccId, packageName, uiccCompanyId, onListener);

		this.smartcard = smartcard;
		this.configKey =configKey;
		this.configValue =configValue;
		this.configParam = configParam;
	}

	@Override
	public void run() {
		APIResultCode resultCode = APIResultCode.SUCCESS;

		try {

			// Only configKey goes to SEMS; configValue and configParam are used only in the OTA
			// step.
			transactionId = SEMSManager.getInstance(m_oContext).setConfigDF(
					m_strAppKey, m_strNopKey, m_strICCID
					,m_strPkgName, m_strCompId, configKey).getBody().getTid();

		} catch (STSEMSProcException e) {
			LOG.error(e);
			resultCode = APIResultCode.ERROR_SEMS_INTERACTION_FAIL;
			resultCode.setMessage(e.getErrorCode());
		} catch (STOpProcException e) {
			LOG.error(e);
			resultCode = APIResultCode.ERROR_OP_INTERACTION_FAIL;
			resultCode.setMessage(e.getErrorCode());
		}  catch (Exception e) {
			LOG.error(e);
			resultCode = APIResultCode.ERROR_OP_INTERACTION_FAIL;
		}

		// The OTA step needs the transaction id, so it runs only when the SEMS step left
		// resultCode at SUCCESS.
		if (APIResultCode.SUCCESS.equals(resultCode) == true) {
			try {
				OTAManager oManager = OTAManager.getInstance(m_oContext);

				// Routes OTAManager's callbacks for apiType to this worker's listener while the
				// OTA request runs; the registration is cleared once requestSetConfigDF returns.
				oManager.setOnWorkerListener(apiType, m_onListener);

				boolean result = oManager.requestSetConfigDF(smartcard, m_strICCID, m_strNopKey, m_strCompId
						, transactionId, configKey, configValue, configParam);

				oManager.setOnWorkerListener(null, null);

				// A false return is turned into an exception, so the generic catch below reports
				// it as ERROR_OTA_INTERACTION_FAIL.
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

		// Reached on both success and failure paths; if no listener was supplied, the outcome is
		// only logged.
		if (m_onListener != null) {
			m_onListener.onTerminateFromWorker(apiType, resultCode, transactionId);
		}

	}

}
