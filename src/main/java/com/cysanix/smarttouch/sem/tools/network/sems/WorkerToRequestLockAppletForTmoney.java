/*
 * Locks a Tmoney applet in three steps and reports one result to the worker listener. The SEMS
 * manager first returns the installed applet version, then a lock call returns a tid. Only if both
 * succeed is OTAManager.lockApplet called with the tid, the applet AID and that version. During
 * that call the listener is registered under STD_TRP_REQUEST_LOCK_TMONEY. The final callback
 * carries the API type, the result code and the tid, which is null whenever the SEMS steps failed
 * before it was assigned.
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

public class WorkerToRequestLockAppletForTmoney extends AbstractWorker {
    private final APITypeCode apiType = APITypeCode.STD_TRP_REQUEST_LOCK_TMONEY;

    private AbstractSmartcard smartcard = null;
    private String appletAid = null;
    /**
     * Set only from the SEMS lock response. The OTA lock and the listener callback both use it.
     */
    private String tid = null;


    public WorkerToRequestLockAppletForTmoney(Context oContext, AbstractSmartcard oSmartcard, String strAppKey, String strNopKey, String strICCID, String strPkgName, String strCompId, String appletAid, OnWorkerListener onListener) {
        super(oContext, strAppKey, strNopKey, strICCID, strPkgName, strCompId, onListener);
        this.smartcard = oSmartcard;

        this.appletAid = appletAid;
    }


    @Override
    public void run() {

        APIResultCode resultCode = APIResultCode.SUCCESS;
        // Filled from the server before locking rather than passed in by the caller.
        String appletVersion = null;

        try {
            // The MDN is read first but is only sent with the lock request. The version query runs
            // before the lock, so a version failure prevents any lock request.
            String mdn = Telephone.getMdn(m_oContext);
            //applet lock
            appletVersion = SEMSManager.getInstance(m_oContext).getAppletVersion(m_strAppKey, m_strNopKey, m_strICCID, m_strPkgName, m_strCompId, appletAid).getBody().getInstalledAppletVersion();

            this.tid = SEMSManager.getInstance(m_oContext).lock(m_strAppKey, m_strNopKey, m_strICCID, m_strPkgName, m_strCompId, appletAid, mdn).getBody().getTid();
        }
        catch(STSEMSProcException se) {
            // SEMS errors map to ERROR_SEMS_INTERACTION_FAIL and OP errors to
            // ERROR_OP_INTERACTION_FAIL, each with its error code. Other exceptions get the OP
            // code with no message.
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


        // The OTA phase is skipped unless both SEMS calls returned, so it never runs without a tid
        // and a version.
        if (resultCode.equals(APIResultCode.SUCCESS)) {

            try {
                OTAManager otaManager = OTAManager.getInstance(m_oContext);
                otaManager.setOnWorkerListener(this.apiType, m_onListener);	//callback
                boolean result = otaManager.lockApplet(
                        this.smartcard,
                        m_strICCID,
                        m_strNopKey,
                        m_strCompId,
                        this.tid,
                        this.appletAid,
                        appletVersion
                );
                otaManager.setOnWorkerListener(null,  null);	//callback
                // A false return is converted into an exception so it is reported as
                // ERROR_OTA_INTERACTION_FAIL, the same as an unexpected OTA error.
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
            // Every Exception from both phases is caught above, so the listener is told the result
            // once and nothing propagates.
            m_onListener.onTerminateFromWorker(this.apiType, resultCode, this.tid);
        }
    }


}
