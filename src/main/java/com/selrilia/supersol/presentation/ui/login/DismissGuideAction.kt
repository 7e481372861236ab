/*
 * Records a click event and then hands CANCEL to the guide listener; the class serves as a
 * no-argument callback.
 */
package com.selrilia.supersol.presentation.ui.login

import unnamed.Analytics as ClickLogger
import unnamed.NLoggerClickData
import unnamed.STLnwi

// 클릭 로그를 남긴 후 안내 결과를 CANCEL 로 전달함.
private class DismissGuideAction(private val listener: LoginUiEvent.ShowShinhanCertRegisterDeviceGuide) : () -> Unit {
    override operator fun invoke() {
        ClickLogger.trackRequest(
            NLoggerClickData(
                STLnwi.STLnxa(398563226, -1026895970, byteArrayOf(), -108631298, false),
                STLnwi.STLnwz(1627994805, byteArrayOf(), -623362455, 334017173, false),
                STLnwi.STLnxe(1086089106, 2076017604, byteArrayOf(), 2002129996, 223260478, false),
            )
        )
        // Runs after trackRequest returns, so the click is logged before the listener's result
        // handler runs.
        listener.onResult.invoke(ShinhanCertRevokedGuideResult.CANCEL)
    }
}
