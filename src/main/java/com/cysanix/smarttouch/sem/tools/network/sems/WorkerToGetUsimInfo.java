/*
 * Looks up USIM card information from the SEMS server and hands it to a listener. run() takes a
 * five-character prefix from the ICCID and asks the SEMSManager singleton for the info. Each
 * exception type maps to its own APIResultCode, and onTerminateFromWorker then receives the code
 * and the card info, which stays null on failure.
 */
package com.cysanix.smarttouch.sem.tools.network.sems;

import android.content.Context;

import com.cysanix.smarttouch.sem.tools.common.APIResultCode;
import com.cysanix.smarttouch.sem.tools.common.APITypeCode;
import com.cysanix.smarttouch.sem.tools.common.STOpProcException;
import com.cysanix.smarttouch.sem.tools.common.STSEMSProcException;
import com.cysanix.smarttouch.sem.tools.dao.STUsimCardInfo;
import com.cysanix.smarttouch.sem.tools.network.AbstractWorker;

import kr.co.skplanet.utils.LOG;

public class WorkerToGetUsimInfo extends AbstractWorker {

    /**
     * Tells the listener which operation finished.
     */
    private final APITypeCode apiType = APITypeCode.MGR_USIM_GET_USIM_INFO;

    public WorkerToGetUsimInfo(Context context, String appKey, String nopKey, String iccid, String packageName, String deviceId, OnWorkerListener listener) {
        super(context, appKey, nopKey, iccid, packageName, deviceId, listener);
    }

    @Override
    public void run() {
        STUsimCardInfo uiccinfo = null;
        APIResultCode resultCode = APIResultCode.SUCCESS;

        try {
            // Takes characters 6 to 10 of the ICCID, so "0123456789AB" gives "6789A". A null
            // ICCID, or one shorter than 11 characters, throws here and falls into the generic
            // catch, which sets ERROR_OP_INTERACTION_FAIL.
            String uiccprefix = m_strICCID.substring(6, 11);
            SEMSManager semsApiInstance = SEMSManager.getInstance(m_oContext);
            uiccinfo = semsApiInstance.getUsimInfo(m_strAppKey, m_strNopKey, m_strPkgName, m_strCompId, uiccprefix).getBody();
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
        } finally {
            if (m_onListener != null) {
                m_onListener.onTerminateFromWorker(apiType, resultCode, uiccinfo);
            }
        }
    }
}
