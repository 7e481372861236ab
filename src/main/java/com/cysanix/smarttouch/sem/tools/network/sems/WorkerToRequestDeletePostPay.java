/*
 * Handles the post-pay delete operation. It sends a SEMS blocking request for the aid and takes
 * the returned transaction id (tid). It then runs OTAManager.blockingApplet against the smartcard
 * with that tid. The card exchange runs only if the server request set no error code. Results are
 * reported under the STD_TRP_REQUEST_DELETE_POST_PAY type together with the tid, which stays null
 * if the server request failed.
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

public class WorkerToRequestDeletePostPay extends AbstractWorker {

    private final APITypeCode apiType = APITypeCode.STD_TRP_REQUEST_DELETE_POST_PAY;

    private AbstractSmartcard smartcard = null;

    private String aid = null;
    private String appletId = null;

    /**
     * Shared by both phases: written from the SEMS response, then read by the OTA call and the
     * final callback.
     */
    private String tid = null;

    public WorkerToRequestDeletePostPay(Context context, AbstractSmartcard smartcard, String appKey, String nopKey, String iccid, String packageName, String deviceId, String aid, String appletId, OnWorkerListener listener) {
        super(context, appKey, nopKey, iccid, packageName, deviceId, listener);
        this.smartcard = smartcard;
        this.aid = aid;
        this.appletId = appletId;
    }

    @Override
    public void run() {
        APIResultCode resultCode = APIResultCode.SUCCESS;

        try {
            String mdn = Telephone.getMdn(m_oContext);
            SEMSManager semsApiInstance = SEMSManager.getInstance(m_oContext);
            // getBody().getTid() is a chained call, so a null body throws NullPointerException;
            // the generic catch below turns that into ERROR_OP_INTERACTION_FAIL.
            tid = semsApiInstance.blocking(m_strAppKey, m_strNopKey, m_strICCID, m_strPkgName, m_strCompId, mdn, aid).getBody().getTid();
        } catch (STSEMSProcException e) {
            LOG.error(e);
            resultCode = APIResultCode.ERROR_SEMS_INTERACTION_FAIL;
            resultCode.setMessage(e.getErrorCode());
        } catch (STOpProcException e) {
            LOG.error(e);
            resultCode = APIResultCode.ERROR_OP_INTERACTION_FAIL;
            resultCode.setMessage(e.getErrorCode());
        } catch (Exception e) {
            LOG.error(e);
            resultCode = APIResultCode.ERROR_OP_INTERACTION_FAIL;
        }

        if (APIResultCode.SUCCESS.equals(resultCode)) {
            try {
                OTAManager otaApiInstance = OTAManager.getInstance(m_oContext);
                // The listener is handed to OTAManager under this worker's API type for the card
                // exchange and detached after blockingApplet returns.
                otaApiInstance.setOnWorkerListener(apiType, m_onListener);
                boolean success = otaApiInstance.blockingApplet(smartcard, m_strICCID, m_strNopKey, m_strCompId, tid, aid, appletId);
                otaApiInstance.setOnWorkerListener(null, null);
                // A false result is rethrown as a plain Exception, so the generic catch sets
                // ERROR_OTA_INTERACTION_FAIL without an error message.
                if (!success) {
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

        // There is no finally here. The callback comes after both phases, and each phase catches
        // Exception, so any Exception from either phase still reaches it.
        if (m_onListener != null) {
            m_onListener.onTerminateFromWorker(apiType, resultCode, tid);
        }
    }
}
