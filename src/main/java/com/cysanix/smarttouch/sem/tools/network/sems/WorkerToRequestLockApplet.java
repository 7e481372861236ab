/*
 * Locks an applet in two phases and reports one result to the worker listener. The SEMS manager's
 * lock call, given the device MDN and the applet AID, returns a tid. Only after that succeeds does
 * run call OTAManager.lockApplet with the tid, the AID and the version supplied to the
 * constructor. During that call the listener is registered under MGR_APPLET_REQUEST_LOCK_APPLET.
 * The final callback carries the API type, the result code and the tid, which is null if the SEMS
 * phase failed first.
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

public class WorkerToRequestLockApplet extends AbstractWorker {

    private final APITypeCode apiType = APITypeCode.MGR_APPLET_REQUEST_LOCK_APPLET;
    private AbstractSmartcard smartcard = null;
    private String appletAid = null;
    private String appletVersion = null;
    /**
     * Filled from the SEMS lock response. It links the server-side lock to the OTA request and is
     * returned to the listener.
     */
    private String tid = null;

    public WorkerToRequestLockApplet(Context oContext, AbstractSmartcard oSmartcard, String strAppKey, String strNopKey, String strICCID, String strPkgName, String strCompId, String appletAid, String appletVersion, OnWorkerListener onListener) {
        super(oContext, strAppKey, strNopKey, strICCID, strPkgName, strCompId, onListener);
        this.smartcard = oSmartcard;
        this.appletAid = appletAid;
        this.appletVersion = appletVersion;
    }

    @Override
    public void run() {
        APIResultCode resultCode = APIResultCode.SUCCESS;

        try {
            // The device MDN is included in the SEMS lock request.
            String mdn = Telephone.getMdn(m_oContext);
            this.tid = SEMSManager.getInstance(m_oContext).lock(m_strAppKey, m_strNopKey, m_strICCID, m_strPkgName, m_strCompId, this.appletAid, mdn).getBody().getTid();

        }
        catch(STSEMSProcException se) {
            // Failure mapping for the SEMS phase: SEMS errors give ERROR_SEMS_INTERACTION_FAIL, OP
            // errors give ERROR_OP_INTERACTION_FAIL, and other exceptions give the OP code without
            // a message.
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
            LOG.error( ex );
            resultCode = APIResultCode.ERROR_OP_INTERACTION_FAIL;
        }

        // A failed SEMS phase skips the OTA call entirely, so lockApplet is only reached with a
        // tid.
        if (resultCode.equals(APIResultCode.SUCCESS)) {
            try {
                OTAManager otaManager = OTAManager.getInstance(m_oContext);
                otaManager.setOnWorkerListener(this.apiType, m_onListener);	//callback
                // The applet version used here comes unchanged from the constructor; it is not
                // looked up from the server.
                boolean result = otaManager.lockApplet(
                        this.smartcard,
                        m_strICCID,
                        m_strNopKey,
                        m_strCompId,
                        this.tid,
                        this.appletAid,
                        this.appletVersion
                );
                otaManager.setOnWorkerListener(null, null);	//callback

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
            // Every Exception in both phases is caught above, so this callback reports the outcome
            // of either phase once.
            m_onListener.onTerminateFromWorker(this.apiType, resultCode, this.tid);
        }
    }


}
