/*
 * Sends the result of a second personalisation step to the SEMS server and reports a success flag
 * to the listener. run() forwards the stored result string through
 * SEMSManager.postSecondPersoResult, and a non-null response counts as success. Any exception
 * clears the flag and picks an APIResultCode by exception type. The callback in finally fires
 * whether or not the post worked.
 */
package com.cysanix.smarttouch.sem.tools.network.sems;

import android.content.Context;

import com.cysanix.smarttouch.sem.tools.common.APIResultCode;
import com.cysanix.smarttouch.sem.tools.common.APITypeCode;
import com.cysanix.smarttouch.sem.tools.common.STOpProcException;
import com.cysanix.smarttouch.sem.tools.common.STSEMSProcException;
import com.cysanix.smarttouch.sem.tools.network.AbstractWorker;

import kr.co.skplanet.utils.LOG;

public class WorkerToPostSecondPersoResult extends AbstractWorker {

    private final APITypeCode apiType = APITypeCode.APPLET_PERSO_POST_SECOND_PERSO_RESULT;

    /**
     * Result text passed to the server as given; it is set once, in the constructor.
     */
    private String persoResult = null;

    public WorkerToPostSecondPersoResult(Context context, String appKey, String nopKey, String iccid, String packageName, String deviceId, String result, OnWorkerListener listener) {
        super(context, appKey, nopKey, iccid, packageName, deviceId, listener);
        persoResult = result;
    }

    @Override
    public void run() {
        boolean success = true;
        APIResultCode resultCode = APIResultCode.SUCCESS;

        try {
            SEMSManager semsApiInstance = SEMSManager.getInstance(m_oContext);
            // Success depends only on the response object being non-null; its contents are never
            // inspected.
            success = (semsApiInstance.postSecondPersoResult(m_strAppKey, m_strNopKey, m_strICCID, m_strPkgName, m_strCompId, persoResult) != null);
        } catch (STSEMSProcException e) {
            LOG.error(e);
            resultCode = APIResultCode.ERROR_SEMS_INTERACTION_FAIL;
            resultCode.setMessage(e.getErrorCode());
            success = false;
        } catch (STOpProcException e) {
            LOG.error(e);
            resultCode = APIResultCode.ERROR_OP_INTERACTION_FAIL;
            resultCode.setMessage(e.getErrorCode());
            success = false;
        } catch (Exception e) {
            LOG.error(e);
            resultCode = APIResultCode.ERROR_OP_INTERACTION_FAIL;
            success = false;
        } finally {
            if (m_onListener != null) {
                m_onListener.onTerminateFromWorker(apiType, resultCode, success);
            }
        }
    }

}
