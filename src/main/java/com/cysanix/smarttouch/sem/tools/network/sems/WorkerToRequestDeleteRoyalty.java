/*
 * Removes a membership entry from the smartcard with one OTA request,
 * OTAManager.requestDeleteMembership. The request goes to the
 * AppletFeatures.AID_MOBILETOUCH_SMARTPAY applet, given in hex, with an empty external key. The
 * listener is registered with OTAManager during the call, and every failure maps to
 * ERROR_COUPON_INTERACTION_FAIL. The finally block hands the listener the result code and
 * royaltyIndex.
 */
package com.cysanix.smarttouch.sem.tools.network.sems;

import android.content.Context;

import com.cysanix.smarttouch.sem.tools.AppletFeatures;
import com.cysanix.smarttouch.sem.tools.common.APIResultCode;
import com.cysanix.smarttouch.sem.tools.common.APITypeCode;
import com.cysanix.smarttouch.sem.tools.common.STOtaProcException;
import com.cysanix.smarttouch.sem.tools.network.AbstractWorker;
import com.cysanix.smarttouch.sem.tools.network.ota.OTAManager;
import com.cysanix.smarttouch.sem.tools.smartcard.AbstractSmartcard;

import kr.co.skplanet.utils.BinaryUtil;
import kr.co.skplanet.utils.LOG;

public class WorkerToRequestDeleteRoyalty extends AbstractWorker {

    private final APITypeCode apiType = APITypeCode.STD_RYT_REQUEST_DELETE_ROYALTY;

    private AbstractSmartcard smartcard = null;

    /**
     * Entry slot; the constructor overwrites the initial -1.
     */
    private int royaltyIndex = -1;

    public WorkerToRequestDeleteRoyalty(Context context, AbstractSmartcard smartcard, String appKey, String nopKey, String iccid, String packageName, String deviceId, int royaltyIndex, OnWorkerListener listener) {
        super(context, appKey, nopKey, iccid, packageName, deviceId, listener);

        this.smartcard = smartcard;
        this.royaltyIndex = royaltyIndex;
    }

    @Override
    public void run() {
        APIResultCode resultCode = APIResultCode.SUCCESS;
        boolean success = true;

        try {
            OTAManager otaApiInstance = OTAManager.getInstance(m_oContext);
            otaApiInstance.setOnWorkerListener(apiType, m_onListener);

            String toAppletId = BinaryUtil.toHexString(AppletFeatures.AID_MOBILETOUCH_SMARTPAY);
            String externalKey = "";

            // The (byte) cast keeps only the low 8 bits, so an index of 256 reaches the card as 0
            // and 255 as -1.
            success = otaApiInstance.requestDeleteMembership(smartcard, m_strICCID, m_strNopKey, m_strCompId, toAppletId, externalKey, (byte) royaltyIndex);
            otaApiInstance.setOnWorkerListener(null, null);
            if (!success) {
                throw new Exception("***** coupon server interaction fail !!");
            }
        } catch (STOtaProcException e) {
            LOG.error(e);
            // Failures here report ERROR_COUPON_INTERACTION_FAIL, the same code the coupon and
            // ticket deletes use.
            resultCode = APIResultCode.ERROR_COUPON_INTERACTION_FAIL;
            resultCode.setMessage(e.getErrorCode());
        } catch (Exception e) {
            LOG.error(e);
            resultCode = APIResultCode.ERROR_COUPON_INTERACTION_FAIL;
        } finally {
            if (m_onListener != null) {
                // The listener gets the original int index, not the narrowed byte, so an
                // out-of-range index is reported as the caller gave it.
                m_onListener.onTerminateFromWorker(apiType, resultCode, royaltyIndex);
            }
        }
    }
}
