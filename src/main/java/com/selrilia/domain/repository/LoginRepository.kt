/*
 * Declares the login contract. Several credential-specific login calls each yield a
 * LoginResultModel. Persisted login settings sit alongside them: fail counts, auto-login, master
 * and latest login methods, pattern hiding, and PIN, biometric and pattern registration flags. The
 * three deep-link after-login menu members are the only non-suspend ones; the rest must run in a
 * coroutine.
 */
package com.selrilia.domain.repository

import com.selrilia.domain.model.AfterDeepLinkTimeOutLogin
import com.selrilia.domain.model.LoginMethod
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.SAuthLoginWithSignedResultModel
import com.selrilia.domain.model.SE2EModel
import com.selrilia.domain.model.ShinhanCertLoginModel
import com.selrilia.domain.model.TestCiLoginModel

interface LoginRepository {

    suspend fun loginWithTestCi(loginModel: TestCiLoginModel): LoginResultModel

    suspend fun loginWithShinhanCert(credential: ShinhanCertLoginModel): LoginResultModel
    suspend fun loginWithSAuth(credential: SAuthLoginWithSignedResultModel): LoginResultModel

    // 알리미 로그인
    suspend fun loginWithAlimiPin(password: SE2EModel): LoginResultModel

    /**
     * Stores login info as a String; getLoginInfo returns String?, so readers must handle a
     * missing value.
     */
    suspend fun updateLoginInfo(loginInfo: String)
    /**
     * Non-suspend, like the deep-link setter and getter below, so it can be called outside a
     * coroutine.
     */
    fun clearAfterDeepLinkLoginGoMenu()

    // 로그인정보 조회
    suspend fun getLoginInfo(): String?

    // 로그아웃
    suspend fun logout()
    /**
     * Only an increment is exposed for this fail count, with no setter or reset, unlike the PIN
     * fail count, which has setSAuthPinFailCount.
     */
    suspend fun increaseLoginFailCount()
    suspend fun getLoginFailCount(): Int
    suspend fun getAutoLoginStatus(): Boolean
    suspend fun setAutoLoginStatus(autoLogin: Boolean)

    // 로그인정보 관리 할 만한 항목
    suspend fun getMasterLoginMethodOrNull(): LoginMethod?
    suspend fun getLatestLoginMethodOrNull(): LoginMethod?
    suspend fun setLatestLoginMethod(method: LoginMethod)
    /**
     * Removes the stored latest method; this interface has no matching setter or remover for the
     * master method.
     */
    suspend fun removeLatestLoginMethod()

    suspend fun getHidePattern(): Boolean
    suspend fun setHidePattern(isHide: Boolean)

    // s-auth 인증 정보
    suspend fun setSAuthPinFailCount(count: Int)
    /**
     * Paired with setSAuthPinFailCount, so callers read, change and write the count themselves.
     */
    suspend fun getSAuthPinFailCount(): Int

    suspend fun isRegisterSAuthPin(): Boolean
    suspend fun setRegisterSAuthPin( value: Boolean)

    suspend fun setSAuthPinUnique(value: String)
    /**
     * Nullable, so callers must handle a PIN unique value that has not been stored.
     */
    suspend fun getSAuthPinUnique(): String?
    suspend fun isRegisterSAuthBio():Boolean
    suspend fun setRegisterSAuthBio( value: Boolean)

    suspend fun isRegisterSAuthPattern():Boolean
    suspend fun setRegisterSAuthPattern( value: Boolean)

    suspend fun extendLoginSession()

    /**
     * Accepts a nullable menu, and getAfterDeepLinkLoginGoMenu may also return null.
     */
    fun setAfterDeepLinkLoginGoMenu(afterMenu: AfterDeepLinkTimeOutLogin?)
    fun getAfterDeepLinkLoginGoMenu(): AfterDeepLinkTimeOutLogin?

}
