/*
 * Wraps one certificate expiry Date, with a custom toString replacing the data-class default.
 */
package unnamed

import java.util.Date

data class CertExpiry(
    val certExpireDataTime : Date
){
    override fun toString(): String {
        return "SPlusShinhanCertData(certExpireDataTime=$certExpireDataTime)"
    }

}
