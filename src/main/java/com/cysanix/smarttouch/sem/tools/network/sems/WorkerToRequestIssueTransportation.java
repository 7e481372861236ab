/*
 * Installs a transportation applet in two phases and reports one result. First the SEMS manager's
 * install call, given the device MDN and the applet AID, returns a tid. Only if that phase
 * succeeds does run pass the tid, AID and version to OTAManager.requestIssueApplet, with the
 * listener registered under STD_TRP_REQUEST_ISSUE_TRANSPORTATION. The listener then receives the
 * API type, the result code and the tid. The tid stays null when the SEMS phase fails before
 * assigning it.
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

public class WorkerToRequestIssueTransportation extends AbstractWorker {
    private final APITypeCode apiType = APITypeCode.STD_TRP_REQUEST_ISSUE_TRANSPORTATION;

    private AbstractSmartcard smartcard = null;
    private String appletAid = null;
    private String appletVersion = null;
    /**
     * Set only from the SEMS install response. Both the OTA phase and the final callback read it.
     */
    private String tid = null;


    public WorkerToRequestIssueTransportation(Context oContext, AbstractSmartcard oSmartcard, String strAppKey, String strNopKey, String strICCID, String strPkgName, String strCompId, String strAppletAid, String appletVersion, OnWorkerListener onListener) {
        super(oContext, strAppKey, strNopKey, strICCID, strPkgName, strCompId, onListener);
        this.smartcard = oSmartcard;

        this.appletAid = strAppletAid;
        this.appletVersion = appletVersion;
    }

    @Override
    public void run() {

        APIResultCode resultCode = APIResultCode.SUCCESS;

        // install tid 생성
        try {
            // The MDN read from the device is sent along with the install request.
            String mdn = Telephone.getMdn(m_oContext);
            this.tid = SEMSManager.getInstance(m_oContext).install(m_strAppKey, m_strNopKey, m_strICCID, m_strPkgName, m_strCompId, this.appletAid, mdn).getBody().getTid();
        }
        catch ( STSEMSProcException se )
        {
            // SEMS errors map to ERROR_SEMS_INTERACTION_FAIL with the server error code. OP errors
            // map to ERROR_OP_INTERACTION_FAIL with their code. Any other exception also gets
            // ERROR_OP_INTERACTION_FAIL, but no message.
            LOG.error( se );
            resultCode = APIResultCode.ERROR_SEMS_INTERACTION_FAIL;
            resultCode.setMessage(se.getErrorCode());
        }
        catch ( STOpProcException ope )
        {
            LOG.error( ope );
            resultCode = APIResultCode.ERROR_OP_INTERACTION_FAIL;
            resultCode.setMessage(ope.getErrorCode());
        }
        catch (Exception ex) {
            LOG.error(ex);
            resultCode = APIResultCode.ERROR_OP_INTERACTION_FAIL;
        }

        // The OTA phase runs only when the SEMS phase left the code at SUCCESS. No OTA request is
        // therefore made without a tid from a completed install call.
        if (APIResultCode.SUCCESS.equals(resultCode)) {
            try {
                OTAManager otaManager = OTAManager.getInstance(m_oContext);
                otaManager.setOnWorkerListener(this.apiType, m_onListener);	//callback
                boolean result = otaManager.requestIssueApplet(
                        this.smartcard,
                        m_strICCID,
                        m_strNopKey,
                        m_strCompId,
                        this.tid,
                        this.appletAid,
                        this.appletVersion
                );
                otaManager.setOnWorkerListener(null, null);	//callback

                // A false return is rethrown so it reaches the generic catch and is reported as
                // ERROR_OTA_INTERACTION_FAIL without a message.
                if ( result == false )
                {
                    throw new Exception( "***** ota interaction fail" );
                }
            }
            catch ( STOtaProcException ote )
            {
                LOG.error( ote );
                resultCode = APIResultCode.ERROR_OTA_INTERACTION_FAIL;
                resultCode.setMessage(ote.getErrorCode());
            }
            catch ( Exception e )
            {
                LOG.error( e );
                resultCode = APIResultCode.ERROR_OTA_INTERACTION_FAIL;
            }
        }

        //finally
        if (null != m_onListener) {
            // Both phases catch every Exception, so this single callback reports success or a
            // failure from either phase instead of letting it propagate.
            m_onListener.onTerminateFromWorker(this.apiType, resultCode, this.tid);
        }
    }
}
