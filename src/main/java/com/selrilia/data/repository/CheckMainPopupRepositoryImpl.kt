/*
 * Decides whether two main-screen popups show: one compares a certificate's expiry with server
 * time, the other reads a flag from the stored login-info JSON.
 */
package com.selrilia.data.repository

import com.selrilia.data.local.LoginUserLocalDataSource
import com.selrilia.domain.repository.CheckMainPopupRepository
import com.selrilia.supersol.common.extension.parseToDateOrNull
import com.selrilia.supersol.common.extension.toJsonObjectOrNull
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class CheckMainPopupRepositoryImpl @Inject constructor(
    private val loginUserLocalDataSource: LoginUserLocalDataSource,
): CheckMainPopupRepository {

    /**
     * True when the expiry is more than three months before server time. Server time is parsed as
     * yyyyMMddHHmmss and falls back to device time if it can't be parsed. E.g. with server time in
     * month 6, the cutoff is month 3, so an expiry in month 2 gives true.
     */
    override fun checkShinhanCertExpiredPopup(serverTime: String, certExpiredTime: Date): Boolean =
        Calendar.getInstance()
            .apply { time = serverTime.parseToDateOrNull("yyyyMMddHHmmss") ?: Date() }
            .also { currentTime ->
                currentTime.add(Calendar.MONTH, -3)
            }
            .let { currentTime ->
                Calendar.getInstance().apply { time = certExpiredTime }.before(currentTime)
            }

    /**
     * True only for the exact value "Y"; missing login info, invalid JSON or a missing key all
     * give false.
     */
    override fun checkForeignIpPopup(): Boolean =
        loginUserLocalDataSource
            .loginInfo
            ?.toJsonObjectOrNull()
            ?.optString("이전해외IP접속여부", "") == "Y"
}
