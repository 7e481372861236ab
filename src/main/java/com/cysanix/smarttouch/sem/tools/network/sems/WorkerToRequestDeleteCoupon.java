/*
 * Deletes a stored coupon through a single OTA exchange with the smartcard; there is no SEMS call.
 * run() registers the listener with OTAManager and sends the request to the applet whose AID is
 * AppletFeatures.AID_MOBILETOUCH_SMARTPAY, in hex form. It passes the coupon slot as a byte and
 * reports the couponId with the result code.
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

public class WorkerToRequestDeleteCoupon extends AbstractWorker {

    private final APITypeCode apiType = APITypeCode.STD_CPN_REQUEST_DELETE_COUPON;

    private AbstractSmartcard smartcard = null;

    private String couponId = null;
    /**
     * Slot number on the card; -1 marks it as unset until the constructor assigns it.
     */
    private int couponIndex = -1;

    public WorkerToRequestDeleteCoupon(Context context, AbstractSmartcard smartcard, String appKey, String nopKey, String iccid, String packageName, String deviceId, String couponId, int couponIndex, OnWorkerListener listener) {
        super(context, appKey, nopKey, iccid, packageName, deviceId, listener);

        this.smartcard = smartcard;
        this.couponId = couponId;
        this.couponIndex = couponIndex;
    }

    @Override
    public void run() {
        APIResultCode resultCode = APIResultCode.SUCCESS;
        boolean success = true;

        try {
            OTAManager otaApiInstance = OTAManager.getInstance(m_oContext);
            otaApiInstance.setOnWorkerListener(apiType, m_onListener);

            String toAppletId = BinaryUtil.toHexString(AppletFeatures.AID_MOBILETOUCH_SMARTPAY);
            // Every coupon delete from this worker sends an empty external key.
            String externalKey = "";

            // The int index is narrowed to a byte, which keeps only its low 8 bits: 5 stays 5, 300
            // becomes 44, and the unset -1 becomes 0xFF.
            success = otaApiInstance.requestDeleteCoupon(smartcard, m_strICCID, m_strNopKey, m_strCompId, toAppletId, externalKey, (byte) couponIndex);
            otaApiInstance.setOnWorkerListener(null, null);
            if (!success) {
                throw new Exception("***** coupon server interaction fail !!");
            }
        } catch (STOtaProcException e) {
            LOG.error(e);
            resultCode = APIResultCode.ERROR_COUPON_INTERACTION_FAIL;
            resultCode.setMessage(e.getErrorCode());
        } catch (Exception e) {
            LOG.error(e);
            resultCode = APIResultCode.ERROR_COUPON_INTERACTION_FAIL;
        } finally {
            if (m_onListener != null) {
                // The listener receives couponId rather than the slot index, on success and on
                // failure alike.
                m_onListener.onTerminateFromWorker(apiType, resultCode, couponId);
            }
        }
    }
}
