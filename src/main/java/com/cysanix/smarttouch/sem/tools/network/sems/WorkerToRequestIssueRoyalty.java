/*
 * Runs one membership issuance request through the OTA manager and reports the outcome to the
 * worker listener. The constructor stores the smartcard and the issue data. run registers the
 * listener with the shared OTAManager under this worker's API type, then calls
 * requestIsuueMembership with the hex form of the smart pay applet AID, then clears the
 * registration. Any failure becomes ERROR_COUPON_INTERACTION_FAIL. The finally block passes the
 * result code and the membership data's ptcode to onTerminateFromWorker.
 */
package com.cysanix.smarttouch.sem.tools.network.sems;

import android.content.Context;

import com.cysanix.smarttouch.sem.tools.AppletFeatures;
import com.cysanix.smarttouch.sem.tools.common.APIResultCode;
import com.cysanix.smarttouch.sem.tools.common.APITypeCode;
import com.cysanix.smarttouch.sem.tools.common.STOtaProcException;
import com.cysanix.smarttouch.sem.tools.dao.MembershipIssueData;
import com.cysanix.smarttouch.sem.tools.network.AbstractWorker;
import com.cysanix.smarttouch.sem.tools.network.ota.OTAManager;
import com.cysanix.smarttouch.sem.tools.smartcard.AbstractSmartcard;

import kr.co.skplanet.utils.BinaryUtil;
import kr.co.skplanet.utils.LOG;

public class WorkerToRequestIssueRoyalty extends AbstractWorker{
    /**
     * The constructor sets this to STD_RYT_REQUEST_ISSUE_ROYALTY. The same value keys the
     * OTAManager listener registration and tags the final callback.
     */
    private APITypeCode apiType = null;

    private AbstractSmartcard smartcard = null;
    private MembershipIssueData membershipData = null;


    public WorkerToRequestIssueRoyalty(Context oContext, AbstractSmartcard oSmartcard, String strAppKey, String strNopKey, String strICCID, String strPkgName, String strCompId, MembershipIssueData membershipData, OnWorkerListener onListener) {
        super(oContext, strAppKey, strNopKey, strICCID, strPkgName, strCompId, onListener);
        this.apiType = APITypeCode.STD_RYT_REQUEST_ISSUE_ROYALTY;

        this.smartcard = oSmartcard;
        this.membershipData = membershipData;
    }

    @Override
    public void run() {
        boolean result = false;
        APIResultCode resultCode = APIResultCode.SUCCESS;

        try {
            OTAManager otaManager = OTAManager.getInstance(m_oContext);
            // The listener is registered only for the length of the OTA call and is cleared right
            // after it, so OTAManager can reach this worker's listener while the request runs.
            otaManager.setOnWorkerListener(this.apiType, m_onListener);	//callback
            result = otaManager.requestIsuueMembership(	this.smartcard,
                    m_strICCID,
                    m_strNopKey,
                    m_strCompId,
                    BinaryUtil.toHexString(AppletFeatures.AID_MOBILETOUCH_SMARTPAY),
                    "",
                    this.membershipData);
            otaManager.setOnWorkerListener(null,  null);	//callback
            // A false return is turned into an exception so it lands in the generic catch. It then
            // gets the same coupon failure code as an unexpected error, but no message.
            if ( result == false )
            {
                throw new Exception( "***** coupon server interaction fail !!" );
            }
        }
        catch ( STOtaProcException ote )
        {
            // This catch comes before the generic Exception handler so that the OTA error code can
            // be attached as the result message.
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
            // Because this runs in finally, the listener hears once whether the call succeeded,
            // returned false or threw.
            if (null != m_onListener) {
                m_onListener.onTerminateFromWorker(this.apiType, resultCode, membershipData.getPtcode());
            }
        }
    }
}
