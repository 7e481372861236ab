/*
 * Boolean popup checks; the certificate check takes server time text and a Date.
 */
package com.selrilia.domain.repository

import java.util.Date

interface CheckMainPopupRepository {
    fun checkShinhanCertExpiredPopup(serverTime: String, certExpiredTime: Date): Boolean
    fun checkForeignIpPopup(): Boolean
}
