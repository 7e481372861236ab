/*
 * Holds one user's login identifiers, name, keyword, agreement and membership status, optional
 * bank-user and certificate-expiry records, push token and simple-sign flag, with a custom string
 * form.
 */
package unnamed

import com.selrilia.data.sharedplatform.model.SPlusBankUserData

/**
 * Only loginResultGlobalId, bankUser and issuerCert may be null; string templates render a null
 * one as the text "null" in toString.
 */
data class UserData(
    val loginResultGlobalId: String?,
    val userId: String,
    val userCode: String,
    val name: String,
    val keyword: String,
    val agree: Boolean,
    val agreeSet: String,
    val agreeTimestamp: String,
    val member: String,
    val memberStatus: String,
    val bankUser: SPlusBankUserData?,
    val issuerCert: CertExpiry?,
    val pushToken: String,
    val simpleSignYn: Boolean,
) {
    // Some fields are printed without a label.
    override fun toString(): String =
        "SPlusUserData(loginResultGlobalId=$loginResultGlobalId$userId$userCode, name=$name, keyword=$keyword" +
            ", agree=$agree$agreeSet$agreeTimestamp, member=$member, memberStatus=$memberStatus" +
            ", bankUser=$bankUser, issuerCert=$issuerCert, pushToken=$pushToken, simpleSignYn=$simpleSignYn)"
}
