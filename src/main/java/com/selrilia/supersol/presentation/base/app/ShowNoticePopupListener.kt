/*
 * Listens to the buttons of an SHSPOneNoticeFragment. Both callbacks fetch the shared
 * SHSPOneNoticeData through CallDispatcher5 and pass it a Boolean with SET_STATE. The flag is the
 * same decoded comparison in both, so the only difference is that onFinish also finishes the
 * activity, while onContinue leaves it open.
 */
package com.selrilia.supersol.presentation.base.app

import com.selrilia.shared_platform.network.ajax.SHSPOneNoticeData
import com.selrilia.shared_platform.view.allplus.SHSPOneNoticeFragment
import unnamed.CallDispatcher5
import unnamed.StringDecoder

class ShowNoticePopupListener(
    private val activity: BaseActivity<*>
) : SHSPOneNoticeFragment.Listener {
    override fun onContinue() {
        // The GET_INSTANCE array has one slot when the decoded integer exceeds 1, otherwise none,
        // and the result is cast to SHSPOneNoticeData.
        val popupData = CallDispatcher5.handle(null, CallDispatcher5.GET_INSTANCE, arrayOfNulls<Any?>(
            if (Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(1391703276, -801125700, byteArrayOf(0),
                    -2064032932, -606471905, false)) > 1) 1 else 0)) as SHSPOneNoticeData
        // The flag value comes from an encoded constant
        val flag = Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(1391703276, -801125700, byteArrayOf(0),
            -2064032932, -606471905, false)) > 1
        CallDispatcher5.handle(popupData, CallDispatcher5.SET_STATE, arrayOfNulls<Any?>(
            if (Integer.parseInt(StringDecoder.decodeBytesFourth(219978236, -876325622, -2078753297, byteArrayOf(127),
                    486192710, false)) > 0) 1 else 0).apply {
            // The flag goes to slot 0 when the decoded integer is at most 1 and to slot 1
            // otherwise, while the array size comes from a different decoded value.
            this[if (Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(1391703276, -801125700, byteArrayOf(0),
                    -2064032932, -606471905, false)) <= 1) 0 else 1] = flag
        })
    }

    override fun onFinish() {
        val popupData = CallDispatcher5.handle(null, CallDispatcher5.GET_INSTANCE, arrayOfNulls<Any?>(
            if (Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(1391703276, -801125700, byteArrayOf(0),
                    -2064032932, -606471905, false)) > 1) 1 else 0)) as SHSPOneNoticeData
        val flag = Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(1391703276, -801125700, byteArrayOf(0),
            -2064032932, -606471905, false)) > 1
        CallDispatcher5.handle(popupData, CallDispatcher5.SET_STATE, arrayOfNulls<Any?>(
            if (Integer.parseInt(StringDecoder.decodeBytesFourth(219978236, -876325622, -2078753297, byteArrayOf(127),
                    486192710, false)) > 0) 1 else 0).apply {
            this[if (Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(1391703276, -801125700, byteArrayOf(0),
                    -2064032932, -606471905, false)) <= 1) 0 else 1] = flag
        })
        // Finishing comes after the state update, so the notice data is updated before the
        // activity closes.
        activity.finish()
    }
}
