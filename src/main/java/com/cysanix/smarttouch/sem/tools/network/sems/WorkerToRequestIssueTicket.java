/*
 * Issues a ticket through the OTA manager and reports the result once to the worker listener. run
 * registers the listener with the shared OTAManager under STD_TKT_REQUEST_ISSUE_TICKET for the
 * length of the call. It then calls requestIsuueTicket with the smartcard, ICCID, NOP key, company
 * id, the hex smart pay applet AID and the ticket data, and clears the registration afterwards.
 * Any failure maps to ERROR_COUPON_INTERACTION_FAIL, and the ticket data's ptcode identifies the
 * request in the final callback.
 */
package com.cysanix.smarttouch.sem.tools.network.sems;

import android.content.Context;

import com.cysanix.smarttouch.sem.tools.AppletFeatures;
import com.cysanix.smarttouch.sem.tools.common.APIResultCode;
import com.cysanix.smarttouch.sem.tools.common.APITypeCode;
import com.cysanix.smarttouch.sem.tools.common.STOtaProcException;
import com.cysanix.smarttouch.sem.tools.dao.TicketIssueData;
import com.cysanix.smarttouch.sem.tools.network.AbstractWorker;
import com.cysanix.smarttouch.sem.tools.network.ota.OTAManager;
import com.cysanix.smarttouch.sem.tools.smartcard.AbstractSmartcard;

import kr.co.skplanet.utils.BinaryUtil;
import kr.co.skplanet.utils.LOG;

public class WorkerToRequestIssueTicket extends AbstractWorker {
    private final APITypeCode apiType = APITypeCode.STD_TKT_REQUEST_ISSUE_TICKET;

    private AbstractSmartcard smartcard = null;
    private TicketIssueData ticketData = null;


    public WorkerToRequestIssueTicket(Context oContext, AbstractSmartcard oSmartcard, String strAppKey, String strNopKey, String strICCID, String strPkgName, String strCompId, TicketIssueData ticketData, OnWorkerListener onListener) {
        super(oContext, strAppKey, strNopKey, strICCID, strPkgName, strCompId, onListener);
        this.smartcard = oSmartcard;
        this.ticketData = ticketData;
    }

    @Override
    public void run() {
        boolean result = false;
        APIResultCode resultCode = APIResultCode.SUCCESS;

        try {
            OTAManager otaManager = OTAManager.getInstance(m_oContext);
            // Registration lasts only for the length of the requestIsuueTicket call and is removed
            // right after it.
            otaManager.setOnWorkerListener(this.apiType, m_onListener);	//callback
            result = otaManager.requestIsuueTicket(
                    this.smartcard,
                    m_strICCID,
                    m_strNopKey,
                    m_strCompId,
                    BinaryUtil.toHexString(AppletFeatures.AID_MOBILETOUCH_SMARTPAY),
                    "",
                    this.ticketData
            );
            otaManager.setOnWorkerListener(null,  null);	//callback

            // A false result is rethrown so it reaches the generic catch below. It is reported
            // like an unexpected error: coupon failure code, no message.
            if ( result == false )
            {
                throw new Exception( "***** coupon server interaction fail !!" );
            }
        }
        catch ( STOtaProcException ote )
        {
            // Caught ahead of the generic handler so that the OTA error code travels with the
            // result code as its message.
            LOG.error( ote );
            resultCode = APIResultCode.ERROR_COUPON_INTERACTION_FAIL;
            resultCode.setMessage(ote.getErrorCode());
        }
        catch ( Exception e )
        {
            LOG.error( e );
            resultCode = APIResultCode.ERROR_COUPON_INTERACTION_FAIL;
        }
        finally {
            // The finally block makes the listener hear once whether issuance succeeded, returned
            // false or threw.
            if (null != m_onListener) {
                m_onListener.onTerminateFromWorker(this.apiType, resultCode, this.ticketData.getPtcode());
            }
        }
    }
}
