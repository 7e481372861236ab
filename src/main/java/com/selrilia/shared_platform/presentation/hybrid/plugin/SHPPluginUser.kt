/*
 * Exposes user and bank-customer operations to a hybrid web view as JavaScript bridge methods.
 * Synchronous queries return "Y"/"N" or text, and write to the SHSPUser singleton. Asynchronous
 * calls do not take JavaScript functions directly. They pass success/failed callback names to
 * registerCaller, keep the returned caller name in the transaction's user info, and look the names
 * up again with callerInfo when the result arrives. Bank user info needs two requests, C2840 and
 * E2114. A shared BankUserInfoUpdateProcesser merges their responses and stores them under
 * BANK_USER_INFO only after both have finished.
 */
package com.selrilia.shared_platform.presentation.hybrid.plugin

import android.app.Activity
import android.content.Context
import android.webkit.JavascriptInterface

import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPBaseActivity
import com.selrilia.shared_platform.core.SHSPGlobalStorage
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.SHSPSimpleSignManager
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.core.action.SHSPAction
import com.selrilia.shared_platform.core.action.SHSPActionAuth
import com.selrilia.shared_platform.core.action.SHSPActionNavigator
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import com.selrilia.shared_platform.core.network.SHSPAPITransaction
import com.selrilia.shared_platform.presentation.hybrid.SHPHybridBaseActivity
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.lanvador.network.CXTransaction
import net.lanvador.network.CXTransactionException

import org.json.JSONArray
import org.json.JSONObject

class SHPPluginUser(view: SHPHybridView) : SHPPlugin(view) {
    @JavascriptInterface
    @Throws(Exception::class)
    fun agree() {
        sendSplunkMintPlugin("User.agree 호출")
        // Only the BANK gateway's session is reset here. valueOf throws for an unknown enum name,
        // and that exception leaves agree as its @Throws annotation allows.
        val bankApiSession = SHSPAPISessionContainer
                .instance()
                .session(SHSharedPlatform.CATEGORY.valueOf("BANK").gateway)
        bankApiSession.reset()
        SHSPUser.instance().put("bankTransactionable", true)
        // agree and withdraw both write AGREE_MEMBER "03". They differ only in status ("01" versus
        // "04") and in the flag passed to updateAgreement.
        SHSPUser.instance().put("AGREE_MEMBER", "03")
        SHSPUser.instance().put("AGREE_MEMBER_STATUS", "01")
        val builder = SHSPActionNavigator()
        builder.updateAgreement(_ownerView.getContext(), true)
    }

    @JavascriptInterface
    fun withdraw() {
        sendSplunkMintPlugin("User.withdraw 호출")
        SHSPUser.instance().put("AGREE_MEMBER", "03")
        SHSPUser.instance().put("AGREE_MEMBER_STATUS", "04")
        val builder = SHSPActionNavigator()

        builder.updateAgreement(_ownerView.getContext(), false)
    }

    // 약관 동의 여부 확인
    @JavascriptInterface
    fun isAgree(): String {
        // The bridge answers with "Y"/"N" strings rather than a Boolean, and the other predicate
        // methods follow the same convention.
        return if (SHSPUser.instance().isAgree()) "Y" else "N"
    }

    // 팬클럽 약관 동의 여부 확인
    @JavascriptInterface
    fun isAgreeFanclub(): String {
        sendSplunkMintPlugin("User.isAgreeFanclub 호출 : " + SHSPUser.instance().isAgreeFanclub())
        return if (SHSPUser.instance().isAgreeFanclub()) "Y" else "N"
    }

    @JavascriptInterface
    fun logout() {
        val action = SHSPActionNavigator()
        // The listener ignores the result it is given, so platform logout and navigation to main
        // follow whatever doLogout reports.
        action.doLogout(_ownerView.getContext(), JSONObject(),
                SHSPAction.ResultListener {
                    SHSharedPlatform.instance().logout()
                    sendSplunkMintPlugin("User.logout 호출 , 메인이동")
                    SHSPNavigator.instance().toMain(_ownerView.getContext(), JSONObject())
                })
    }

    @JavascriptInterface
    fun logout(parameter: String?, success: String?) {
        val action = SHSPActionNavigator()
        // The success callback always fires with an empty object before navigation is decided. A
        // parameter such as {"confirm":true} keeps the current screen. Both {} and text that fails
        // to parse as JSON lead to the main screen.
        action.doLogout(
            _ownerView.getContext(), JSONObject(),
            SHSPAction.ResultListener {
                SHSharedPlatform.instance().logout()

                callback(success, JSONObject())

                val option: JSONObject
                try {
                    option = JSONObject(parameter)
                    sendSplunkMintPlugin("User.logout 호출 , param : $option")
                    val confirm = option.optBoolean("confirm", false)
                    if (!confirm) {
                        SHSPNavigator.instance().toMain(_ownerView.getContext(), JSONObject())
                    }
                } catch (e: Exception) {
                    SHSPNavigator.instance().toMain(_ownerView.getContext(), JSONObject())
                }
            })
    }

    @JavascriptInterface
    fun logout(parameter: String?, success: String?, falied: String?) {
        sendSplunkMintPlugin("User.logout 호출 : 삭제필요한지 확인")
        val action = SHSPActionNavigator()
        // Behaves like the two-argument overload, except that the parameter is not logged. The
        // third callback name is never invoked.
        action.doLogout(
            _ownerView.getContext(), JSONObject(),
            SHSPAction.ResultListener {
                SHSharedPlatform.instance().logout()

                callback(success, JSONObject())

                val option: JSONObject
                try {
                    option = JSONObject(parameter)
                    val confirm = option.optBoolean("confirm", false)
                    if (!confirm) {
                        SHSPNavigator.instance().toMain(_ownerView.getContext(), JSONObject())
                    }
                } catch (e: Exception) {
                    SHSPNavigator.instance().toMain(_ownerView.getContext(), JSONObject())
                }
            })
    }

    @JavascriptInterface
    fun logoutAndExit() {
        sendSplunkMintPlugin("User.logoutAndExit 호출")
        val action = SHSPActionNavigator()
        // exit runs as soon as doLogout returns, not from a result listener.
        action.doLogout(_ownerView.getContext())
        SHSPNavigator.instance().exit(_ownerView.getContext())
    }

    @JavascriptInterface
    fun isLogin(): String {
        return if (SHSPUser.instance().isLogin()) "Y" else "N"
    }

    @JavascriptInterface
    fun isCustomer(category: String?): String? {
        // Maps the names "INVEST" and "LIFE" to "INVESTMENT" and "INSURANCE". Any other value,
        // including null, is passed to SHSPUser unchanged.
        var translated = category
        if ("INVEST" == translated) {
            translated = "INVESTMENT"
        }
        if ("LIFE" == translated) {
            translated = "INSURANCE"
        }
        val result = if (SHSPUser.instance().isCustomer(translated)) "Y" else "N"
        sendSplunkMintPlugin("User.isCustomer 콜백, category : $category , isCustomer : $result")
        return result
    }

    @JavascriptInterface
    fun isCustomerAsync(category: String?, success: String?, failed: String?) {
        // When the user is not logged in, failed is called at once and SHSPUser is never asked.
        if (!SHSPUser.instance().isLogin()) {
            callback(failed)
            return
        }
        var translated = category
        if ("INVEST" == translated) {
            translated = "INVESTMENT"
        }
        if ("LIFE" == translated) {
            translated = "INSURANCE"
        }
        SHSPUser.instance().isCustomerAsync(translated, {
            callback(success)
        }, {
            callback(failed)
        })
    }

    @JavascriptInterface
    fun refreshCustomerStatus(category: String?, success: String?, failed: String?) {
        sendSplunkMintPlugin("User.refreshCustomerStatus 호출")
        if (!SHSPUser.instance().isLogin()) {
            callback(failed)
            return
        }
        // Unlike isCustomer and isCustomerAsync, the category is passed on without the INVEST/LIFE
        // mapping.
        SHSPUser.instance().refreshCustomerStatus(category, {
            callback(success)
        }, {
            callback(failed)
        })
    }

    @JavascriptInterface
    fun isUnderconstruction(target: String?): String? {
        // isUnderconstruction is evaluated twice, once for the log text and once for the returned
        // value.
        sendSplunkMintPlugin("User.isUnderconstruction 호출 , target : $target , result : " + SHSPUser.instance().isUnderconstruction(target))
        return if (SHSPUser.instance().isUnderconstruction(target)) "Y" else "N"
    }

    @JavascriptInterface
    fun getStatus(): String? {
        sendSplunkMintPlugin("User.getStatus 호출, result : " + SHSPUser.instance().status() + " ")
        // Returns the status object's toString() text.
        return SHSPUser.instance().status().toString()
    }

    @JavascriptInterface
    fun put(key: String?, value: String?) {
        val json: JSONObject
        // Tries three parses in turn: JSON object, then JSON array, then plain string. For
        // example, "{\"a\":1}" is stored as a JSONObject, "[1,2]" as a JSONArray, and "123" or
        // "abc" as a String.
        try {
            json = JSONObject(value)
            SHSPUser.instance().put(key, json)
        } catch (e: Exception) {
            val array: JSONArray
            try {
                array = JSONArray(value)
                SHSPUser.instance().put(key, array)
            } catch (e: Exception) {
                SHSPUser.instance().put(key, value)
            }
        }
    }

    @JavascriptInterface
    fun get(key: String?): String? {
        // A missing key gives null and a String comes back unchanged. A Boolean becomes "1" or
        // "0". Anything else uses toString(), so a stored JSONArray such as [1,2] returns the text
        // "[1,2]".
        val value = SHSPUser.instance().get(key)
        if (value == null) {
            return null
        }
        if (value is String) {
            return value
        }
        if (value is Boolean) {
            return if (value as Boolean) "1" else "0"
        }
        return value.toString()
    }

    @JavascriptInterface
    fun getBankWithdrawalAccountList(success: String?, failed: String?): String? {
        sendSplunkMintPlugin("User.getBankWithdrawalAccountList 호출")
        val oAccountList = SHSPUser.instance().get("BANK_WITHDRAWAL_ACCOUNT_LIST")
        // A JSONObject stored under the key is returned synchronously as text. Otherwise a request
        // is started, null is returned, and the result reaches the page only through the
        // callbacks.
        if (!(oAccountList is JSONObject)) {
            try {
                val option = JSONObject()
                option.putOpt("success", success)
                option.putOpt("failed", failed)
                // The returned caller name travels with the transaction so that the listener can
                // later recover this call's success and failed names.
                val caller = registerCaller(option)

                val transaction = SHSPAPITransaction(object : CXTransaction.ResultListener {
                    override fun onTransactionFailed(tran: CXTransaction, exception: CXTransactionException) {
                        val transaction = tran as SHSPAPITransaction
                        val callerName = transaction.userInfo("caller") as String
                        val callbackInfo = callerInfo(callerName)
                        // The failed callback receives the raw response of the failing
                        // transaction.
                        callback(callbackInfo?.optString("failed"), transaction.response())
                    }

                    override fun onTransactionFinished(tran: CXTransaction) {
                        val transaction = tran as SHSPAPITransaction
                        val callerName = transaction.userInfo("caller") as String
                        val callbackInfo = callerInfo(callerName)
                        val response = transaction.response()
                        val dataBody = response.optJSONObject("dataBody")
                        // A missing dataBody or a missing 예금계좌 array is not an error. The page
                        // then gets success with an empty array.
                        val withdrawalAccountList = dataBody?.optJSONArray("예금계좌")
                        if (withdrawalAccountList != null) {
                            try {
                                // The fetched array is stored under the same key that is checked
                                // before sending. A failure to store is only logged, and the
                                // callback still fires.
                                SHSPUser.instance().put("BANK_WITHDRAWAL_ACCOUNT_LIST", withdrawalAccountList)
                            } catch (e: Exception) {
                                SHSPLog.trace(e)
                            }
                            callback(
                                callbackInfo?.optString("success"),
                                withdrawalAccountList
                            )
                        } else {
                            callback(
                                callbackInfo?.optString("success"),
                                JSONArray()
                            )
                        }
                    }

                    // A canceled transaction calls neither JavaScript callback.
                    override fun onTransactionCanceled(tran: CXTransaction) {
                    }
                })
                // The request fields below are fixed values, and only the caller name varies per
                // call.
                transaction.putUserInfo("caller", caller)
                transaction.setCode("BANK.BankAcctListDeposit")
                transaction.put("serviceCode", "D0011")
                transaction.put("공통부", "")
                transaction.put("고객구분", "1")
                transaction.put("관게구분", "11")
                transaction.put("FILLER", "")
                transaction.put("보험사코드", "")
                transaction.put("증권번호", "")
                transaction.put("초과여부", "")
                transaction.put("필러", "")
                transaction.put("버젼", "")
                transaction.transmit()
            } catch (e: Exception) {
                // If setting up or transmitting throws, the error is only logged. The method then
                // returns null and no callback ever fires.
                SHSPLog.trace(e)
            }
        } else {
            return (oAccountList as JSONObject?).toString()
        }

        return null
    }

    @JavascriptInterface
    fun getBankUserInfo(success: String?, failed: String?): String? {
        sendSplunkMintPlugin("User.getBankUserInfo 호출")
        val oUserInfo = SHSPUser.instance().get("BANK_USER_INFO")
        // Uses the same cache-or-fetch pattern as the account list, but the fetch goes through
        // updateBankUserInfo.
        if (!(oUserInfo is JSONObject)) {
            try {
                val option = JSONObject()
                option.putOpt("success", success)
                option.putOpt("failed", failed)
                val caller = registerCaller(option)

                updateBankUserInfo(caller, object : UserInfoUpdateListener {
                    override fun updateSuccess(processer: UserInfoUpdateProcesser?, tran: SHSPAPITransaction?) {
                        val callerName = tran?.userInfo("caller") as String
                        val callbackInfo = callerInfo(callerName)
                        // Success sends the merged object that the processor has just stored, not
                        // the response of the last transaction.
                        callback(
                            callbackInfo?.optString("success"),
                            SHSPUser.instance().get("BANK_USER_INFO")
                        )
                    }

                    override fun updateFailed(processer: UserInfoUpdateProcesser?, tran: SHSPAPITransaction?) {
                        // This runs once for each failing request of the pair, so the failed
                        // callback can fire twice. When one request fails, success never fires,
                        // because the processor needs both requests to finish.
                        val callerName = tran!!.userInfo("caller") as String
                        val callbackInfo = callerInfo(callerName)
                        callback(callbackInfo?.optString("failed"), tran.response())
                    }
                })
            } catch (e: Exception) {
                SHSPLog.trace(e)
            }
        } else {
            return (oUserInfo as JSONObject?).toString()
        }

        return null
    }

    @JavascriptInterface
    fun calculateBankAge(success: String?, failed: String?) {
        SHSPLog.e("SHSPUser", "calculateBankAge")

        try {
            sendSplunkMintPlugin("User.calculateBankAge 호출")
            val option = JSONObject()
            option.putOpt("success", success)
            option.putOpt("failed", failed)
            // The overload below does the work. This entry point only turns the two callback names
            // into a registered caller.
            calculateBankAge(registerCaller(option))
        } catch (e: Exception) {
            sendSplunkMintPlugin("User.calculateBankAge 호출, exception 발생", e)
            SHSPLog.trace(e)
        }
    }

    /**
     * Requests the customer's birth data with BANK.BankEtc / T2001 and computes the full age in
     * years from it. The age is delivered as an Int to the success callback.
     */
    fun calculateBankAge(caller: String?) {
        try {
            val transaction = SHSPAPITransaction(object : CXTransaction.ResultListener {
                override fun onTransactionFailed(tran: CXTransaction, exception: CXTransactionException) {
                    val transaction = tran as SHSPAPITransaction
                    val callerName = transaction.userInfo("caller") as String
                    val callbackInfo = callerInfo(callerName)
                    callback(callbackInfo?.optString("failed"), transaction.response())
                }

                override fun onTransactionFinished(tran: CXTransaction) {
                    val transaction = tran as SHSPAPITransaction
                    val callerName = transaction.userInfo("caller") as String
                    val callbackInfo = callerInfo(callerName)
                    val response = transaction.response()
                    val dataBody = response.optJSONObject("dataBody")

                    // 성별 코드로 출생 연도의 세기를 정해 만 나이를 계산
                    val birthday = dataBody?.optString("생년월일")
                    var gender: Int? = null
                    gender = dataBody?.optString("성별")?.toInt()
                    var dob: String? = birthday
                    if (gender == 9 || gender == 0) {
                        // Gender 9 or 0 prefixes "18" to the six-digit birthday, 1, 2, 5 or 6
                        // prefix "19", and 3, 4, 7 or 8 prefix "20". Any other code leaves the
                        // birthday unprefixed.
                        dob = "18$birthday"
                    } else if (gender == 1 || gender == 2 || gender == 5 || gender == 6) {
                        dob = "19$birthday"
                    } else if (gender == 3 || gender == 4 || gender == 7 || gender == 8) {
                        dob = "20$birthday"
                    }
                    // Hyphens are stripped so that a dashed current date yields the same eight
                    // digits as an undashed one.
                    var today = dataBody?.optString("현재일자")?.replace("-", "")
                    var age = 0
                    // The age is the year difference, reduced by one when today's MMDD tail is
                    // smaller than the birth tail. For example, a year gap of 34 with tails 0314
                    // against 0315 gives 33.
                    age = (today?.substring(0, 4)?.toInt() ?: 0) - (dob?.substring(0, 4)?.toInt() ?: 0)
                    val todayFormatNumber = today?.substring(4)?.toInt() ?: 0
                    val dobFormatNumber = dob?.substring(4)?.toInt() ?: 0
                    if (todayFormatNumber < dobFormatNumber) {
                        age -= 1
                    }

                    callback(callbackInfo?.optString("success"), age)
                }

                override fun onTransactionCanceled(tran: CXTransaction) {
                }
            })
            transaction.putUserInfo("caller", caller)
            transaction.setCode("BANK.BankEtc")
            transaction.put("serviceCode", "T2001")
            transaction.put("버젼", "")

            val opt = JSONObject()
            // These options go with the request through setOption. Unlike the account-list
            // request, this one carries them.
            opt.put("controlErrorLevel", true)
            opt.put("errorPopup", false)
            transaction.setOption(opt)
            transaction.transmit()
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
    }

    /**
     * Sends C2840 and E2114 with the same caller and one shared processor. Both can be in flight
     * together, and the order in which they finish does not matter because the processor tracks
     * each with its own flag.
     */
    fun updateBankUserInfo(caller: String?, listener: UserInfoUpdateListener?) {
        try {
            val processer = BankUserInfoUpdateProcesser()
            processer._resultListener = listener

            var transaction = SHSPAPITransaction(processer)
            transaction.putUserInfo("caller", caller)
            transaction.setCode("BANK.BankEtcConfirm")
            transaction.put("serviceCode", "C2840")
            transaction.put("버젼", "")
            transaction.transmit()

            transaction = SHSPAPITransaction(processer)
            transaction.putUserInfo("caller", caller)
            transaction.setCode("BANK.BankEtcConfirm")
            transaction.put("serviceCode", "E2114")
            transaction.put("버젼", "")
            transaction.transmit()
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
    }

    @JavascriptInterface
    fun verifyTransaction(option: String?, success: String?, failed: String?) {
        try {
            // An option that is not valid JSON throws here. It is only logged, and neither
            // callback fires.
            val param = JSONObject(option)
            val result = JSONObject()
            result.putOpt("success", success)
            result.putOpt("failed", failed)
            val caller = registerCaller(result)
            val resultListener = SHSPAction.ResultListener { result ->
                val callbackInfo = callerInfo(caller)
                val responseData = JSONObject()
                try {
                    // Success needs a Boolean true under "success". A missing or non-Boolean value
                    // throws, and the catch turns that into the failed callback with an empty
                    // object.
                    if (result != null && result["success"] as Boolean) {
                        responseData.put("serialNum", result["serialNum"])
                        sendSplunkMintPlugin("User.verifyTransaction success 콜백 : $responseData")
                        callback(callbackInfo?.optString("success"), responseData)
                    } else {
                        sendSplunkMintPlugin("User.verifyTransaction fail 콜백 : $responseData")
                        callback(callbackInfo?.optString("failed"), responseData)
                    }
                } catch (e: Exception) {
                    SHSPLog.trace(e)
                    sendSplunkMintPlugin("User.verifyTransaction fail 콜백 : $responseData", e)
                    callback(callbackInfo?.optString("failed"), responseData)
                }
            }

            // The context must be an SHPHybridBaseActivity. Any other context makes the cast
            // throw, which is caught below with no callback.
            SHSPUser.instance().verifyTransaction(_ownerView.getContext() as SHPHybridBaseActivity<*>, param, resultListener)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
    }

    @JavascriptInterface
    fun simpleVerifyTransaction(serial: String, success: String?, failed: String?) {
        try {
            val result = JSONObject()
            result.putOpt("success", success)
            result.putOpt("failed", failed)
            val caller = registerCaller(result)
            val resultListener = SHSPAction.ResultListener { result ->
                CoroutineScope(Dispatchers.Main).launch {
                    val context: Context = _ownerView.getContext()
                    if (context is SHPHybridBaseActivity<*>) {
                        context.hideLoading()
                    } else if (context is SHSPBaseActivity) {
                        context.hideLoading()
                    }
                }

                val callbackInfo = callerInfo(caller)
                JSONObject()
                // A true RESULT passes the SERIAL string to success. Any other outcome passes an
                // empty string to failed.
                if (result != null && result["RESULT"] as Boolean) {
                    try {
                        val serialNumber = result["SERIAL"] as String?
                        sendSplunkMintPlugin("User.simpleVerifyTransaction success 콜백 : $serialNumber")
                        callback(callbackInfo!!.optString("success"), serialNumber)
                    } catch (e: Exception) {
                        SHSPLog.trace(e)
                        sendSplunkMintPlugin("User.simpleVerifyTransaction fail 콜백", e)
                        callback(callbackInfo!!.optString("failed"))
                    }
                } else {
                    sendSplunkMintPlugin("User.simpleVerifyTransaction fail 콜백")
                    callback(callbackInfo!!.optString("failed"), "")
                }
            }

            // The loading indicator is shown and verification is started on the main thread. Only
            // the two known base activity types show a loading indicator, but the context must
            // still be an Activity for the call at 516.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    if (_ownerView.getContext() is SHPHybridBaseActivity<*>) {
                        (_ownerView.getContext() as SHPHybridBaseActivity<*>).showLoading(false)
                    } else if (_ownerView.getContext() is SHSPBaseActivity) {
                        (_ownerView.getContext() as SHSPBaseActivity).showLoading(false)
                    }
                    SHSPActionAuth().simpleVerifyTransaction(_ownerView.getContext() as Activity, serial, resultListener)
                } catch (e: Exception) {
                    SHSPLog.trace(e)
                }
            }
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
    }

    @JavascriptInterface
    fun isCardPay(success: String?, failed: String?) {
        // The check is synchronous, yet the answer goes out through callbacks rather than a return
        // value.
        if (SHSPUser.instance().isCardPay(_ownerView.getContext())) {
            sendSplunkMintPlugin("User.isCardPay success 콜백")
            callback(success)
        } else {
            sendSplunkMintPlugin("User.isCardPay fail 콜백")
            callback(failed)
        }
    }

    @JavascriptInterface
    fun resetStatus() {
        sendSplunkMintPlugin("User.resetStatus 호출")
        // Clears global storage and resets the whole session container, unlike agree, which resets
        // only the BANK session.
        SHSPGlobalStorage.instance().clear()
        SHSPAPISessionContainer.instance().reset()
    }

    @JavascriptInterface
    fun isSimpleSign(): String {
        sendSplunkMintPlugin("User.isSimpleSign 콜백 : ${SHSPSimpleSignManager.isSimpleSign()}")
        return if (SHSPSimpleSignManager.isSimpleSign()) "Y" else "N"
    }

    /**
     * Empty open base type, used only as the processer argument handed to UserInfoUpdateListener.
     */
    open inner class UserInfoUpdateProcesser {
    }

    /**
     * Callbacks used by updateBankUserInfo. Success is reported once for the completed pair, and
     * failure once for each failed request.
     */
    interface UserInfoUpdateListener {
        fun updateSuccess(processer: UserInfoUpdateProcesser?, tran: SHSPAPITransaction?)
        fun updateFailed(processer: UserInfoUpdateProcesser?, tran: SHSPAPITransaction?)
    }

    /**
     * Acts as the result listener for both requests sent by updateBankUserInfo. It collects their
     * dataBody fields into _result before it reports success.
     */
    inner class BankUserInfoUpdateProcesser : UserInfoUpdateProcesser(), CXTransaction.ResultListener {
        /**
         * Each flag is set when the response for the matching service code arrives, and none of
         * the code here clears them.
         */
        var _updateC2840: Boolean = false
        var _updateE2114: Boolean = false

        /**
         * Keys from both responses are merged here. When both use the same key, the response that
         * finishes later overwrites the earlier value.
         */
        var _result: JSONObject = JSONObject()

        var _resultListener: UserInfoUpdateListener? = null

        /**
         * Failures do not change the flags. The listener is told about each failed transaction
         * separately.
         */
        override fun onTransactionFailed(tran: CXTransaction, exception: CXTransactionException) {
            val transaction = tran as SHSPAPITransaction
            if (_resultListener != null) {
                _resultListener!!.updateFailed(this, transaction)
            }
        }

        override fun onTransactionFinished(tran: CXTransaction) {
            val transaction = tran as SHSPAPITransaction
            // The finished request is identified by the serviceCode in its request dataBody, not
            // by the order of arrival.
            if ("C2840" == transaction.request().optJSONObject("dataBody")?.optString("serviceCode")) {
                _updateC2840 = true
            }
            if ("E2114" == transaction.request().optJSONObject("dataBody")?.optString("serviceCode")) {
                _updateE2114 = true
            }

            val data: JSONObject = transaction.response().optJSONObject("dataBody")
            val iterator = data.keys()
            while (iterator.hasNext()) {
                val key = iterator.next() as String
                try {
                    val element = data.opt(key)
                    _result.putOpt(key, element)
                } catch (e: Exception) {
                    SHSPLog.trace(e)
                }
            }

            // Storing and notifying happen only after both codes have finished. The transaction
            // passed along is whichever of the pair finished last.
            if (_updateC2840 && _updateE2114) {
                SHSPUser.instance().put("BANK_USER_INFO", _result)
                if (_resultListener != null) {
                    _resultListener!!.updateSuccess(this, transaction)
                }
            }
        }

        /**
         * Cancellation notifies no one, so a canceled request leaves the pair incomplete and
         * success is never reported.
         */
        override fun onTransactionCanceled(tran: CXTransaction) {
        }
    }
}
