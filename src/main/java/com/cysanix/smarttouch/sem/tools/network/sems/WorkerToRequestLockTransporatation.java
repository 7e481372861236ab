/*
 * Locks a transportation applet through the lockTrans paths of both managers and reports one
 * result. run asks the SEMS manager for the installed applet version, then calls
 * SEMSManager.lockTrans for a tid. It then calls OTAManager.lockTrans with the tid, the applet AID
 * and the version, with the listener registered under STD_TRP_REQUEST_LOCK_TRANSPORTATION. The OTA
 * step runs only when both SEMS calls succeeded. The listener receives the API type, the result
 * code and the tid, or null if the SEMS steps failed first.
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

public class WorkerToRequestLockTransporatation extends AbstractWorker {
    private final APITypeCode apiType = APITypeCode.STD_TRP_REQUEST_LOCK_TRANSPORTATION;

    private AbstractSmartcard smartcard = null;
    private String appletAid = null;
    /**
     * Assigned from the SEMS lockTrans response. The OTA lockTrans call and the final callback
     * both read it.
     */
    private String tid = null;


    public WorkerToRequestLockTransporatation(Context oContext, AbstractSmartcard oSmartcard, String strAppKey, String strNopKey, String strICCID, String strPkgName, String strCompId, String appletAid, OnWorkerListener onListener) {
        super(oContext, strAppKey, strNopKey, strICCID, strPkgName, strCompId, onListener);
        this.smartcard = oSmartcard;
        this.appletAid = appletAid;
    }

    @Override
    public void run() {
        APIResultCode resultCode = APIResultCode.SUCCESS;
        // Obtained from the server during run, so the caller does not supply a version.
        String appletVersion = null;

        try {
            String mdn = Telephone.getMdn(m_oContext);
            // The version is fetched before the lock. If this throws, lockTrans is not requested
            // and tid stays null.
            appletVersion = SEMSManager.getInstance(m_oContext).getAppletVersion(m_strAppKey, m_strNopKey, m_strICCID, m_strPkgName, m_strCompId, appletAid).getBody().getInstalledAppletVersion();

            this.tid = SEMSManager.getInstance(m_oContext).lockTrans(m_strAppKey, m_strNopKey, m_strICCID, m_strPkgName, m_strCompId, appletAid, mdn).getBody().getTid();
        }
        catch(STSEMSProcException se) {
            // SEMS errors give ERROR_SEMS_INTERACTION_FAIL with their code. OP errors give
            // ERROR_OP_INTERACTION_FAIL with theirs. Any other exception gives
            // ERROR_OP_INTERACTION_FAIL with no message.
            LOG.error( se );
            resultCode = APIResultCode.ERROR_SEMS_INTERACTION_FAIL;
            resultCode.setMessage(se.getErrorCode());
        }
        catch(STOpProcException ope) {
            LOG.error( ope );
            resultCode = APIResultCode.ERROR_OP_INTERACTION_FAIL;
            resultCode.setMessage(ope.getErrorCode());
        }
        catch (Exception ex) {
            LOG.error(ex);
            resultCode = APIResultCode.ERROR_OP_INTERACTION_FAIL;
        }


        // Gate between the phases: only a SUCCESS code from both SEMS calls lets the OTA lock run.
        if (APIResultCode.SUCCESS.equals(resultCode)) {
            try {
                OTAManager otaManager = OTAManager.getInstance(m_oContext);
                otaManager.setOnWorkerListener(this.apiType, m_onListener);	//callback
                boolean result = otaManager.lockTrans(
                        this.smartcard,
                        m_strICCID,
                        m_strNopKey,
                        m_strCompId,
                        this.tid,
                        this.appletAid,
                        appletVersion
                );
                otaManager.setOnWorkerListener(null,  null);	//callback

                // A false return is rethrown so it reaches the generic catch and is reported as
                // ERROR_OTA_INTERACTION_FAIL without a message.
                if ( result == false )
                {
                    throw new Exception( "***** ota interaction fail !!" );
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
            // Both phases catch every Exception, so this one callback reports success or the first
            // failing phase's code.
            m_onListener.onTerminateFromWorker(this.apiType, resultCode, this.tid);
        }
    }
}
