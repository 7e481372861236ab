/*
 * Unlocks an applet in two stages. It reads the device MDN and asks SEMSManager to unlock appletId
 * for that number and these keys, keeping the transaction id from the response.
 * OTAManager.unLockApplet then receives that id, the smartcard, appletId and appletData, but only
 * when the first stage succeeded. Each stage's failures are turned into an APIResultCode, which
 * the listener receives together with the transaction id when run ends.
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
 * Constructor arguments are handed to AbstractWorker in the order appKey, nopKey, iccid,
 * packageName, compId, and read back through the m_str fields.
 */
public class WorkerToRequestUnLockApplet extends AbstractWorker {

	private final APITypeCode 				apiType = APITypeCode.MGR_APPLET_REQUEST_UNLOCK_APPLET;
	private AbstractSmartcard 				smartcard = null;
	private String 							appletId = null;
	private String							appletData = null;
	/**
	 * Stays null unless the SEMS unlock call returns a response.
	 */
	private String							transactionId = null;

	/**
	 * @param iccid
	 * @param nopKey
	 * @param compId
	 * @param onListener
	 */
	public WorkerToRequestUnLockApplet(final Context context
			, final AbstractSmartcard hCard
			, final String appKey
			, final String nopKey
			, final String iccid
			, final String packageName
			, final String compId
			, final String appletId
			, final String appletData
			, final OnWorkerListener onListener
	) {
		super(context, appKey, nopKey, iccid, packageName, compId, onListener);

		this.smartcard = hCard;
		this.appletId = appletId;
		this.appletData = appletData;
	}

	@Override
	public void run() {
		APIResultCode resultCode = APIResultCode.SUCCESS;

		try {
			// The MDN is fetched inside the try, so a failure here is reported as
			// ERROR_OP_INTERACTION_FAIL with no message.
			String mdn = Telephone.getMdn(m_oContext);

			// appletData is not part of the SEMS request; it is used only by the OTA unlock below.
			transactionId = SEMSManager.getInstance(m_oContext)
					.unlock(m_strAppKey, m_strNopKey, m_strICCID, m_strPkgName
							, m_strCompId, appletId, mdn).getBody().getTid();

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

		// The OTA unlock is attempted only after SEMS issued a transaction id, because
		// unLockApplet is given that id.
		if (APIResultCode.SUCCESS.equals(resultCode) == true) {
			try {
				OTAManager oManager = OTAManager.getInstance(m_oContext);

				// Lets OTAManager report progress for MGR_APPLET_REQUEST_UNLOCK_APPLET to this
				// listener, and the next call after the unlock clears it.
				oManager.setOnWorkerListener(apiType, m_onListener);

				boolean result = oManager.unLockApplet(smartcard, m_strICCID, m_strNopKey, m_strCompId
						, transactionId, appletId, appletData );

				oManager.setOnWorkerListener(null, null);

				// Rethrowing a false result sends it into the generic catch, where it becomes
				// ERROR_OTA_INTERACTION_FAIL without a message.
				if (result == false) {
					throw new Exception("**** ota interaction fail !!");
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

		// Every path through run ends here, so a non-null listener always hears the final code and
		// the transaction id, which may be null.
		if (m_onListener != null) {
			m_onListener.onTerminateFromWorker(apiType, resultCode, transactionId);
		}

	}

}
