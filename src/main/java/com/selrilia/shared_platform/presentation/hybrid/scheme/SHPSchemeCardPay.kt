/*
 * Bridges a hybrid WebView page to native card-payment features and runs the native card-payment
 * sign-in flow. Pages call check with a host such as "CardPay.deviceStatus", and check hands it to
 * one handler per host. Each handler answers through completeCallback, which runs a JavaScript
 * call into the page's _SHPCardPayCallbackStatus table and then deletes that entry. openProcess is
 * the native entry point: it picks a path from option ENV and the subChannel property, runs
 * agreement and token requests, and finally opens the card-payment web screen with a POST body
 * built from the stored joinConfirm JSON, the caller's parameters and the token. The shared
 * instance holds indicator, statusListener and the phone-state receiver across all of these calls.
 */
package com.selrilia.shared_platform.presentation.hybrid.scheme

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.Telephony
import android.text.TextUtils
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.broadcastreceiver.PhoneCallStateChangedCallback
import com.selrilia.shared_platform.broadcastreceiver.PhoneCallStateReceiver
import com.selrilia.shared_platform.components.SHSPIndicator
import com.selrilia.shared_platform.core.SHSPConstants
import com.selrilia.shared_platform.core.SHSPGlobalStorage
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.core.SHSPWebViewActivity
import com.selrilia.shared_platform.core.action.SHSPActionCommand
import com.selrilia.shared_platform.core.action.SHSPActionNavigator
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.network.SHSPAPICardPayContainer
import com.selrilia.shared_platform.core.network.SHSPAPITransaction
import com.selrilia.shared_platform.core.security.SHSPAES
import com.selrilia.shared_platform.core.security.SHSPBase64
import com.selrilia.shared_platform.presentation.payment.ActivityResultContractType
import com.selrilia.shared_platform.presentation.payment.PcPaymentContract
import com.selrilia.shared_platform.presentation.utils.launchForResult
import com.selrilia.shared_platform.presentation.utils.SHPCommonUtil
import com.selrilia.shared_platform.utils.SHSPDeviceUtil
import com.selrilia.shared_platform.utils.SHSPPreference

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.lanvador.network.CXTransaction
import net.lanvador.network.CXTransactionException

import org.json.JSONArray
import org.json.JSONObject

/**
 * instance() returns a lazily created shared object. Because statusListener and indicator are
 * fields of that object, each openProcess call replaces the listener and indicator that earlier
 * flows will use.
 */
class SHPSchemeCardPay {
    /**
     * Set on the first OFFHOOK after incallPhoneState starts, so success fires once per watch. On
     * IDLE it tells a watch that saw OFFHOOK from one that did not, and it is reset there.
     */
    private var isOffHooked = false
    /**
     * Non-null only while incallPhoneState has a receiver registered. It is cleared on IDLE or
     * when the owning lifecycle is destroyed, and while it is set a new incallPhoneState call
     * registers nothing.
     */
    private var phoneCallStateReceiver: PhoneCallStateReceiver? = null
    /**
     * Reused across transactions; openProcess replaces it when the context it was built with
     * differs from the caller's.
     */
    var indicator: SHSPIndicator? = null

    /**
     * Reports native navigation steps back to whoever started openProcess; openSSOAgree sends
     * "Navigator.open" with the screen id.
     */
    fun interface StatusListener {
        fun onStatusChange(command: String, resultData: JSONObject)
    }

    var statusListener: StatusListener? = null

    /**
     * Turns the stored joinConfirm JSON into key=value& pairs, each value URL-encoded as UTF-8,
     * and appends them as the query of the fixed test page address. If the preference is missing
     * or not valid JSON, the exception is swallowed and the query is empty. Example: {"a":"x y"}
     * gives the query a=x+y&, with the trailing ampersand kept.
     */
    fun targetURL(context: Context): String {
        val sp = SHSPPreference(context)
        val join = sp.getString("SHPCardPay", "joinConfirm")
        val sb = StringBuffer()
        try {
            val defines = JSONObject(join)
            defines.keys().forEach { key ->
                sb.append(key + "=" + URLEncoder.encode(defines.optString(key, ""), "utf-8") + "&")
            }
        } catch (_: Exception) {
        }
        return "https://tst.cardpay.example/test/TEST001N/PPCTEST.shc?${sb}"
    }

    /**
     * Builds the query the same way as targetURL; only the host in the returned address differs.
     */
    fun targetURLDev(context: Context): String {
        val sp = SHSPPreference(context)
        val join = sp.getString("SHPCardPay", "joinConfirm")
        val sb = StringBuffer()
        try {
            val defines = JSONObject(join)
            defines.keys().forEach { key ->
                sb.append(key + "=" + URLEncoder.encode(defines.optString(key, ""), "utf-8") + "&")
            }
        } catch (_: Exception) {
        }
        return "https://dev.cardpay.example/test/TEST001N/PPCTEST.shc?${sb}"
    }


    /**
     * Opens the SPMN_CARDPAY menu with the given parameters; option is not read.
     */
    fun open(context: Context, parameter: JSONObject, option: JSONObject) {
        SHSPNavigator.instance().open(context, "SPMN_CARDPAY", SHSPNavigator.Style.DEFAULT, parameter)
    }

    /**
     * Starts the card-payment flow. ENV "DEV" opens the test page directly in the web browser
     * menu. ENV "TEST", the default when ENV is absent, takes the bank SSO path when subChannel is
     * "02". Otherwise it queries agreement status with BANK.RSAON6143A01 and calls doit only when
     * both returned flags are "Y". Any other ENV value does nothing beyond storing the listener
     * and indicator.
     */
    fun openProcess(
        context: Context,
        parameter: JSONObject,
        option: JSONObject,
        listener: StatusListener? = null
    ) {
        // Stored on the shared instance so that openSSOAgree, reached later from request
        // callbacks, can report to this caller.
        this.statusListener = listener

        // apply returns its non-null receiver, so the run block below executes only when no
        // indicator exists yet. An existing indicator is replaced when it was built for a
        // different context.
        this.indicator?.apply {
            if (this.context != context) this@SHPSchemeCardPay.indicator = SHSPIndicator(context)
        } ?: run {
            this.indicator = SHSPIndicator(context)
        }

        // Only an explicit "DEV" selects the direct-open branch; a missing ENV behaves as "TEST".
        val env = option.optString("ENV", "TEST")
        if (env == "DEV") {
            // 개발
            parameter.putOpt("title", "카드 결제")
            // These puts write into the caller's JSONObject, so the keys remain in parameter after
            // the call returns.
            parameter.putOpt(
                "url",
                "https://tst.cardpay.example/test/TEST001N/PPCTEST.shc"
            )
            parameter.putOpt("titlebar", false)
            // The DEV branch opens the page without any server check and without the joinConfirm
            // query.
            SHSPNavigator.instance()
                .open(context, "SPNV_WEB_BROWSER", SHSPNavigator.Style.DEFAULT, parameter)
        } else if (env == "TEST") {
            val subChannel = SHSharedPlatform.instance().stringProperty("subChannel")
            // 은행권 채널(서브채널 02) 처리
            if ( "02" == subChannel) {

                SHSPLog.e("SHPSchemeCardPay", "SHPSchemeCardPay BANK IN")
                val sharedPreferences =
                    context.getSharedPreferences("${context.packageName}.shared_platform", Context.MODE_PRIVATE)
                // The stored SSO_UUID is encrypted. It is decrypted only when global storage holds
                // no non-empty SSO_UUID_TEMP.
                val encUuidSSO = sharedPreferences.getString("SSO_UUID", "").toString()
                // A temporary UUID in global storage takes precedence; joinConfirm later moves it
                // into preferences. The stored value must be a String, or the cast throws.
                var uuidSSO = (SHSPGlobalStorage.instance().get("SSO_UUID_TEMP") ?: "") as String
                if( uuidSSO.length == 0){
                    uuidSSO = SHSPAES.getDecryptedString(encUuidSSO)
                }
                // Continues asynchronously: the agreement check runs first, then either the token
                // request or the agreement screen.
                requestSSOAgreeByBank(context, uuidSSO, parameter)
            } else {
                try {
                    // UI steps inside these callbacks are posted to Dispatchers.Main rather than
                    // run directly.
                    val transaction = SHSPAPITransaction(object : CXTransaction.ResultListener {
                        override fun onTransactionFinished(transaction: CXTransaction) {
                            CoroutineScope(Dispatchers.Main).launch {
                                hideIndicatorAfterTransaction()
                            }

                            // Both flags default to "N", so a missing flag counts as not agreed
                            // and leads to openAcmcoAfterTransaction.
                            val data = (transaction as SHSPAPITransaction).response().optJSONObject("dataBody")
                            val sso = data.optString("newMbapSsoPsnYcbGthrStyn", "N")
                            val m3 = data.optString("newMbapSsoM3jgStyn", "N")
                            if( sso == "Y" && m3 == "Y"){
                                // doit is called straight from the callback; it posts its own
                                // indicator and navigation work to the main dispatcher.
                                doit(context, parameter, listener)
                            }else{
                                CoroutineScope(Dispatchers.Main).launch {
                                    openAcmcoAfterTransaction(context, parameter)
                                }
                            }
                        }

                        override fun onTransactionFailed(
                            transaction: CXTransaction,
                            exception: CXTransactionException
                        ) {
                            CoroutineScope(Dispatchers.Main).launch {
                                // A failed check only runs CheckerFailedIndicatorHider; nothing is
                                // reported to statusListener.
                                CheckerFailedIndicatorHider(this@SHPSchemeCardPay).run()
                            }
                        }

                        // Cancellation takes no action.
                        override fun onTransactionCanceled(transaction: CXTransaction) {

                        }
                    })

                    // The indicator is shown by this class and not by the transaction, which is
                    // why setIndicatorEnabled(false) follows.
                    CoroutineScope(Dispatchers.Main).launch {
                        indicator?.showIndicator()
                    }
                    transaction.setIndicatorEnabled(false)        // 인디케이터 사용 여부
                    transaction.setErrorPopupEnabled(true)            // 에러 팝업 사용 여부
                    transaction.put("inqrGCd", "2")

                    transaction.setCode("BANK.RSAON6143A01")
                    transaction.transmit()
                } catch (_: Exception) {
                }
            }
        }
    }


    /**
     * Requests the SSO token with BANK.RSAON0001A01, sending the decrypted SSO_UUID (empty when
     * none is stored) and the current menu id. On success it builds a form-encoded POST body from
     * joinConfirm, then parameter, then shplustoken, plus bneCcd=002 for subChannel "02". It then
     * opens the card-payment URL for the current environment. On failure it maps the result code
     * to a message through the errorType arrays and shows it with TransactionFailedAlert. listener
     * is not read.
     */
    fun doit(context: Context, parameter: JSONObject, listener: StatusListener?) {
        val sp = SHSPPreference(context)
        // Read when doit is called, not when the response arrives, so a joinConfirm saved in
        // between is not used.
        val join = sp.getString("SHPCardPay", "joinConfirm")


        // Filled inside onTransactionFinished. Each pair ends with an ampersand, so the token
        // appended later needs no separator of its own.
        val sb = StringBuffer()


        val transaction = SHSPAPITransaction(object : CXTransaction.ResultListener{
            override fun onTransactionFinished(transaction: CXTransaction) {
                val apiTransaction = transaction as SHSPAPITransaction
                try{
                    CoroutineScope(Dispatchers.Main).launch {
                        TransactionFinishedIndicatorHider(this@SHPSchemeCardPay).run()
                    }
                    // Missing or invalid joinConfirm JSON only drops these pairs; the catch lets
                    // the rest of the body still be built.
                    val defines = JSONObject(join)
                    defines.keys().forEach { key ->
                        sb.append(
                            key + "=" + URLEncoder.encode(
                                defines.optString(
                                    key,
                                    ""
                                ), "utf-8"
                            ) + "&"
                        )
                    }
                }catch (e: Exception){}

                val dataBody = apiTransaction.response().optJSONObject("dataBody")
                try{
                    // Parameter pairs follow the joinConfirm pairs, so a key present in both
                    // appears twice. Example: joinConfirm {"a":"1"}, parameter {"b":"2"} and token
                    // T give a=1&b=2&shplustoken=T.
                    parameter.keys().forEach { key ->
                        sb.append(
                            key + "=" + URLEncoder.encode(
                                parameter.optString(
                                    key,
                                    ""
                                ), "utf-8"
                            ) + "&"
                        )
                    }
                }catch (e: Exception){}


                // The token is appended as returned, without URL encoding, and is empty when the
                // field is absent.
                sb.append("shplustoken=${dataBody.optString("ssoToken", "")}")
                // subchannel 확인
                val subChannel = SHSharedPlatform.instance().stringProperty("subChannel")
                if(subChannel == "02") sb.append("&bneCcd=002")
                // These keys are added after parameter was serialized into sb. They configure the
                // web screen and are not part of this POST body.
                parameter.putOpt("title", "카드 결제")
                // Only environment "PRODUCT" selects the production host; any other value,
                // including a missing one, uses the test host. getCardPayUrl derives the same
                // address.
                val cardPayUrl = if (SHSharedPlatform.instance().stringProperty("environment") == "PRODUCT") "https://cardpay.example/cmmn/PPCBM001N/PPCBM001C01.shc" else "https://tst.cardpay.example/cmmn/PPCBM001N/PPCBM001C01.shc"
                parameter.putOpt("url", cardPayUrl)
                parameter.putOpt("titlebar", false)
                parameter.putOpt("enabledIndicator", true)
                // The StringBuffer object itself is stored under post, not a String copy.
                parameter.putOpt("post", sb)


                SHSPNavigator.instance().enableRefreshPreviousHibrid()
                CoroutineScope(Dispatchers.Main).launch {
                    TransactionFinishedNavigator(context, parameter, this@SHPSchemeCardPay).run()
                }
            }

            override fun onTransactionFailed(
                transaction: CXTransaction,
                exception: CXTransactionException
            ) {
                CoroutineScope(Dispatchers.Main).launch {
                    TransactionFailedIndicatorHider(this@SHPSchemeCardPay).run()
                }
                /*
                    Error 코드에 따라 Case 별 다른 Msg 처리 필요
                 */
                val dataHeader = (transaction as SHSPAPITransaction).response().optJSONObject("dataHeader")
                // A missing dataHeader or resultCode gives an empty code. That matches no array
                // and falls to the last message, which then ends with "()".
                val code = dataHeader?.optString("resultCode", "") ?: ""


                var message = ""
                // Only errorType2 codes set bneCcd, which is passed to TransactionFailedAlert
                // together with parameter.
                var bneCcd = false

                // Arrays are tested in order 1 to 4, and the first match decides the message.
                // Example: AON55006 gives the errorType2 message with bneCcd true, while AON55099
                // falls to the last branch with "(AON55099)" appended.
                if( errorType1.contains(code)) message = "일시적인 오류가 발생했습니다. 잠시후에 다시 시도해 주세요. 거래가 계속 원활치 않을경우 고객센터로 문의바랍니다"
                else if( errorType2.contains(code)){
                    bneCcd = true
                    message = "가나다은행 계열사 서비스 연결을 위해 개인정보제공 동의가 필요합니다"
                }else if( errorType3.contains(code)) message = "고객정보 업데이트가 필요합니다. 앱을 삭제 후 재설치해 주세요"
                else if( errorType4.contains(code)) message = "요청하신 거래가 정상적으로 이루어지지 않았습니다. 고객센터로 문의바랍니다 "
                else message = "요청하신 거래가 정상적으로 이루어지지 않았습니다. 고객센터로 문의바랍니다 (${code})"

                CoroutineScope(Dispatchers.Main).launch {
                    TransactionFailedAlert(context, message, bneCcd, parameter, this@SHPSchemeCardPay).run()
                }
            }

            override fun onTransactionCanceled(transaction: CXTransaction) {

            }
        })

        val sharedPreferences =
            context.getSharedPreferences("${context.packageName}.shared_platform", Context.MODE_PRIVATE)

        val menuName = SHSPNavigator.instance().currentMenuId
        // Without a stored SSO_UUID the uuid is sent as an empty string. Unlike openProcess, this
        // path does not consult SSO_UUID_TEMP.
        val uuid = if( sharedPreferences.contains("SSO_UUID")){
            val encUUID = sharedPreferences.getString("SSO_UUID", "").toString()
            SHSPAES.getDecryptedString(encUUID)
        }else ""

        // The shared indicator is shown here and hidden by the helpers posted from both result
        // callbacks.
        CoroutineScope(Dispatchers.Main).launch {
            indicator?.showIndicator()
        }
        transaction.setIndicatorEnabled(false)        // 인디케이터 사용 여부
        // Error popups are off because onTransactionFailed shows its own alert with a mapped
        // message.
        transaction.setErrorPopupEnabled(false)            // 에러 팝업 사용 여부

        transaction.setCode("BANK.RSAON0001A01")
        transaction.put("syncHwaGrpcoC", "04")
        transaction.put("uuid", uuid)
        transaction.put("menuName", menuName) // 프로세스 호출 화면 ID
        transaction.transmit()
    }

    /**
     * Asks SHSPAPICardPayContainer for the agreement flags of uuidSSO. When ssoPsnYcbGthrStyn and
     * ssoM3jgStyn are both "Y", it goes on to the token request; otherwise it opens the agreement
     * screen. optString without a default returns "" for a missing key, so a missing flag counts
     * as not agreed.
     */
    private fun requestSSOAgreeByBank(context: Context, uuidSSO: String, parameter: JSONObject){
        SHSPLog.e("SHPSchemeCardPay", "req SSO Agree IN")
        SHSPAPICardPayContainer.instance().requestSSOAgree(uuidSSO,
            { data ->
                val ssoPsnStyn = data.optString("ssoPsnYcbGthrStyn")
                val ssoM3jgStyn = data.optString("ssoM3jgStyn")

                if( ssoPsnStyn == "Y" && ssoM3jgStyn == "Y"){
                    requestSSOTokenByBank(context, uuidSSO, parameter)
                }else{
                    openSSOAgree(context, parameter)
                }
            }, SSOAgreeResultHandler(context, this, parameter))
    }

    /**
     * Falls back to an empty menu name when currentMenuId is null. The same context and parameter
     * are handed to both SSOTokenResultHandler and SSOTokenFailureHandler.
     */
    private fun requestSSOTokenByBank(context: Context, uuidSSO: String, parameter: JSONObject){
        SHSPLog.e("SHPSchemeCardPay", "req SSO Token IN")
        val menuName = SHSPNavigator.instance().currentMenuId ?: ""
        SHSPAPICardPayContainer.instance().requestSSOToken(menuName, uuidSSO, SSOTokenResultHandler(context, this, parameter), SSOTokenFailureHandler(context, this, parameter))
    }


    /**
     * Result codes grouped by the message doit shows; which array is tested first, not the order
     * within an array, decides precedence.
     */
    val errorType1 = arrayOf("AON55009", "AON55007", "AON55008", "AON55013", "AON55007", "AON55021", "AON55022", "AON55023", "AON55024", "AON55002")
    val errorType2 = arrayOf("AON55006")
    val errorType3 = arrayOf("AON55015", "AON55040", "AON55041", "AON55042", "AON55043")
    val errorType4 = arrayOf("AON55000", "AON55030", "AON55031", "AON55032", "AON55033")

    /**
     * Uses the same key=value& encoding as targetURL and doit, in the JSONObject's key iteration
     * order and with a trailing ampersand. An empty object gives an empty string.
     */
    internal fun paramEncoding(parameter: JSONObject): String {
        val sb = StringBuilder()
        parameter.keys().forEach { key ->
            sb.append("$key=${URLEncoder.encode(parameter.optString(key, ""), "utf-8")}&")
        }
        return sb.toString()
    }

    /**
     * Builds the same address that doit composes inline, choosing the production host only for
     * environment "PRODUCT".
     */
    internal fun getCardPayUrl(): String {
        val url = if (SHSharedPlatform.instance()
                .stringProperty("environment") == "PRODUCT"
        ) "https://cardpay.example" else "https://tst.cardpay.example"
        return "${url}/cmmn/PPCBM001N/PPCBM001C01.shc"
    }

    /**
     * Opens screen ACMCO25020010 and, if openProcess stored a listener, reports it as
     * "Navigator.open" with the screen id. Because statusListener is shared, the most recent
     * openProcess caller is the one notified.
     */
    internal fun openSSOAgree(context: Context, parameter: JSONObject){
        SHSPNavigator.instance().open(context, "ACMCO25020010", SHSPNavigator.Style.DEFAULT, parameter)
        statusListener?.apply {
            onStatusChange("Navigator.open", JSONObject().putOpt("screen", "ACMCO25020010") as JSONObject)
        }
    }

    /**
     * Routes a WebView request by host to its handler, and unknown hosts are ignored. It returns
     * false for every host, including handled ones, so the result does not tell whether a host
     * matched.
     */
    fun check(
        view: WebView,
        host: String,
        parameter: JSONObject
    ): Boolean {
        when (host) {
            "CardPay.deviceStatus" -> {
                deviceStatus(view, parameter)
            }

            "CardPay.incallPhoneState" -> {
                incallPhoneState(view, parameter)
            }

            "CardPay.Browser" -> {
                browser(view, parameter)
            }

            "CardPay.joinConfirm" -> {
                joinConfirm(view, parameter)
            }

            "CardPay.clearStatus" -> {
                clearStatus(view, parameter)
            }

            "CardPay.phoneNumber" -> {
                phoneNumber(view, parameter)
            }

            "CardPay.moAuth" -> {
                moAuth(view, parameter)
            }

            "CardPay.getPayCode" -> {
                getPayCode(view, parameter)
            }

            "CardPay.killApp" -> {
                SHSPActionNavigator().killApp(view.context)
            }

            "CardPay.close" -> {
                close(view, parameter)
            }

            "CardPay.openTouchPay" -> {
                // The touch-pay hosts pass host on as the command name for SHSPActionCommand, so
                // each action is chosen by the host string itself.
                openTouchPay(view, host, parameter)
            }

            "CardPay.refreshTouchPayToken" -> {
                refreshTouchPayToken(view, host, parameter)
            }

            "CardPay.isEthernetConnected" -> {
                isEthernetConnected(view, parameter)
            }

            "CardPay.appVersion" -> {
                appVersion(view, parameter)
            }

            "CardPay.closeTouchPay" -> {
                closeTouchPay(view, host)
            }

            "CardPay.openCancelTouchPay" -> {
                openCancelTouchPay(view, host, parameter)
            }

            "CardPay.phoneCall" -> {
                phoneCall(view, parameter)
            }

            "CardPay.getTouchEncKey" -> {
                getTouchEncKey(view, host,  parameter)
            }

            "CardPay.openPCPayCode" -> {
                openPCPayCode(view, host, parameter)
            }

            "CardPay.udid" -> {
                udid(view, parameter)
            }
        }
        return false
    }


    /**
     * Opens the SMS composer with message as the body and, when given, phoneNumber as the address,
     * and targets the default SMS app when one is reported. success is called right after
     * startActivity returns, so it means the composer was launched, not that a message was sent.
     * Any exception calls fail with its localized message.
     */
    fun moAuth(view: WebView, parameter: JSONObject) {
        try {
            var context = view.context
            if (context is ContextWrapper) {
                context = context.getBaseContext()
            }
            val phoneNumber = parameter.optString("phoneNumber")
            val message = parameter.optString("message")

            val smsIntent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:"))
            smsIntent.addCategory(Intent.CATEGORY_DEFAULT)
            smsIntent.putExtra("sms_body", message)

            if (phoneNumber.isNotEmpty()) {
                // Dashes and spaces are removed first; on Samsung devices semicolons between
                // numbers then become commas. Example: "123-45 67;890" becomes "1234567,890".
                val cleanedNumber = phoneNumber.replace("-", "").replace(" ", "")
                // Samsung workaround for multiple recipients
                val finalNumber = if (Build.MANUFACTURER.equals("Samsung", ignoreCase = true)) {
                    cleanedNumber.replace(";", ",")
                } else {
                    cleanedNumber
                }
                smsIntent.putExtra("address", finalNumber)
            }

            try {
                // A failing lookup of the default SMS package is ignored, and the intent is left
                // without a package.
                val defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(view.context)
                if (defaultSmsPackageName != null) {
                    smsIntent.setPackage(defaultSmsPackageName)
                }
            } catch (ignored: Exception) {
            }

            view.context.startActivity(smsIntent)
            if (parameter.has("success")) {
                completeCallback(view, parameter.optString("success"), "")
            }
        } catch (exception: Exception) {
            if (parameter.has("fail")) {
                completeCallback(view, parameter.optString("fail"), exception.localizedMessage)
            }
        }
    }

    /**
     * Passes the appVersion property to success; without success nothing happens.
     */
    fun appVersion(view: WebView, parameter: JSONObject) {
        if (parameter.has("success")) {
            val appVersion = SHSharedPlatform.instance().stringProperty("appVersion")
            completeCallback(view, parameter.optString("success"), appVersion)
        }
    }

    /**
     * Reads the device number even when no success callback is given. The value reaches the page
     * as a quoted string, or "null" when it is null.
     */
    fun phoneNumber(view: WebView, parameter: JSONObject) {
        val phoneNumber = SHSPDeviceUtil.getPhoneNumber(view.context)

        if (parameter.has("success")) {
            completeCallback(view, parameter.optString("success"), phoneNumber)
        }
    }


    /**
     * Watches phone call state for the page. It registers one PhoneCallStateReceiver for
     * PHONE_STATE. On the first OFFHOOK it calls success with the current Seoul time as
     * yyyyMMddHHmmss; on IDLE it unregisters the receiver and calls fail only when no OFFHOOK was
     * seen. Without success nothing is registered. If a receiver is already registered, only
     * isOffHooked is reset, and the callbacks of this call's parameter are not attached.
     */
    fun incallPhoneState(view: WebView, parameter: JSONObject) {
        SHPCommonUtil.setSplunkMintInCallPhoneState("incallPhoneState start , parameter : " + parameter)
        if (parameter.has("success")) {
            isOffHooked = false;

            try {
                val context: Context = view.context
                if (phoneCallStateReceiver == null) {
                    phoneCallStateReceiver = PhoneCallStateReceiver()
                    phoneCallStateReceiver!!.setContext(context)
                    phoneCallStateReceiver!!.setCallback(object : PhoneCallStateChangedCallback {
                        override fun onChangedCallStateRinging() {
                            SHSPLog.d(
                                "incallPhoneState",
                                "Changed CallState : RINGING"
                            )
                            SHPCommonUtil.setSplunkMintInCallPhoneState("incallPhoneState CallState : RINGING")
                        }

                        override fun onChangedCallStateOffHook() {
                            SHSPLog.d(
                                "incallPhoneState",
                                "Changed CallState : OFFHOOK"
                            )
                            SHPCommonUtil.setSplunkMintInCallPhoneState("incallPhoneState CallState : OFFHOOK, isOffHooked : " + isOffHooked)
                            // The flag makes success fire once even if OFFHOOK arrives several
                            // times. Example: OFFHOOK at 14:03:05 Seoul time yields a 14-digit
                            // string ending in 140305.
                            if (!isOffHooked) {
                                isOffHooked = true
                                val sdf =
                                    SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.US)
                                // The zone is fixed, so the string does not depend on the device's
                                // time zone.
                                sdf.timeZone = TimeZone.getTimeZone("Asia/Seoul")
                                val callTime = sdf.format(Date())
                                if (parameter.has("success")) {
                                    SHPCommonUtil.setSplunkMintInCallPhoneState("incallPhoneState completeCallback($callTime)")
                                    completeCallback(
                                        view,
                                        parameter.optString("success"),
                                        callTime.toString()
                                    )
                                }
                            }
                        }

                        override fun onChangedCallStateIdle() {
                            SHSPLog.d("incallPhoneState", "Changed CallState : IDLE")
                            SHPCommonUtil.setSplunkMintInCallPhoneState("incallPhoneState CallState : IDLE, isOffHooked : " + isOffHooked)
                            try {
                                // The receiver is unregistered before deciding on fail, so one
                                // IDLE ends the watch; watching another call needs a new
                                // incallPhoneState.
                                if (phoneCallStateReceiver != null) {
                                    phoneCallStateReceiver!!.removeCallback()
                                    context.unregisterReceiver(phoneCallStateReceiver)
                                    phoneCallStateReceiver = null
                                    SHSPLog.d(
                                        "incallPhoneState",
                                        "Unregistered PhoneStateReceiver"
                                    )
                                }
                                // After an OFFHOOK, success has already run and only the flag is
                                // reset; without one, fail is called.
                                if (isOffHooked) {
                                    isOffHooked = false;
                                } else {
                                    if (parameter.has("fail")) {
                                        completeCallback(view, parameter.optString("fail"))
                                    }
                                }
                            } catch (e2: Exception) {
                                SHSPLog.trace(e2)
                                SHPCommonUtil.setSplunkMintInCallPhoneState(
                                    "onChangedCallStateIdle exception",
                                    e2
                                )
                                if (parameter.has("fail")) {
                                    completeCallback(view, parameter.optString("fail"))
                                }
                            }
                        }
                    })
                    val intentFilter = IntentFilter()
                    intentFilter.addAction("android.intent.action.PHONE_STATE")
                    // From TIRAMISU the registration passes an explicit export flag, here
                    // RECEIVER_EXPORTED; older releases use the two-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        context.registerReceiver(
                            phoneCallStateReceiver,
                            intentFilter,
                            Context.RECEIVER_EXPORTED
                        )
                    } else {
                        context.registerReceiver(phoneCallStateReceiver, intentFilter)
                    }
                    SHSPLog.d(
                        "incallPhoneState",
                        "Registered PhoneStateReceiver"
                    )
                    // Captured so the observer only unregisters the receiver it was added for. If
                    // IDLE already cleared the field, or a newer receiver replaced it, the
                    // identity check skips the work.
                    val registeredReceiver = phoneCallStateReceiver
                    (context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        // Added only when the WebView's context is a LifecycleOwner; otherwise the
                        // receiver stays registered until IDLE.
                        override fun onDestroy(owner: LifecycleOwner) {
                            if (phoneCallStateReceiver === registeredReceiver) {
                                try {
                                    registeredReceiver?.removeCallback()
                                    context.unregisterReceiver(registeredReceiver)
                                } catch (_: Exception) {
                                }
                                phoneCallStateReceiver = null
                            }
                        }
                    })
                }
            } catch (e3: Exception) {
                // Any setup failure is logged, sent to setSplunkMintInCallPhoneState and reported
                // through fail.
                SHSPLog.trace(e3)
                SHPCommonUtil.setSplunkMintInCallPhoneState("exception", e3)
                if (parameter.has("fail")) {
                    completeCallback(view, parameter.optString("fail"))
                }
            }
        }
    }

    /**
     * Reports true only when the active network's type name from
     * SHSharedPlatform.getNetworkTypeName is "WIFI"; no active or unconnected network gives "NONE"
     * and false. The Boolean reaches the page as the quoted string "true" or "false". A missing
     * success gives an empty name, which completeCallback ignores.
     */
    fun isEthernetConnected(view: WebView, parameter: JSONObject) {
        val connectivityManager =
            view.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        val activeNetwork =
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) "NONE" else SHSharedPlatform
                .getNetworkTypeName(activeNetworkInfo.type)
        val connected = activeNetwork == "WIFI"
        completeCallback(view, parameter.optString("success"), connected)
    }

    /**
     * Calls clear on the SHPCardPay preference group, where joinConfirm is kept; the page receives
     * no callback.
     */
    fun clearStatus(view: WebView, parameter: JSONObject) {
        val sp = SHSPPreference(view.context)
        sp.clear("SHPCardPay")
    }

    /**
     * Passes the udid property to success, or does nothing without success.
     */
    fun udid(view: WebView, parameter: JSONObject) {
        val udid = SHSharedPlatform.instance().stringProperty("udid")
        if (parameter.has("success")) {
            completeCallback(view, parameter.optString("success"), udid)
        }
    }

    /**
     * Saves parameter result as the joinConfirm value later read by targetURL, targetURLDev and
     * doit. Outside subChannel "02" it then just calls success. For "02" it stores joinExtra,
     * moves any SSO_UUID_TEMP into encrypted SSO_UUID preferences, deletes regPushToken and sends
     * the registration request with the decrypted UUID. Exceptions are only printed, so the page
     * gets no callback in that case.
     */
    fun joinConfirm(view: WebView, parameter: JSONObject) {
        val sp = SHSPPreference(view.context)
        if (parameter.has("result")) {
            try {
                val result = parameter.optString("result")

                // Stored as given. Readers parse it with JSONObject and drop all pairs when
                // parsing fails, so it must be JSON object text.
                sp.put("SHPCardPay", "joinConfirm", result)

                val subChannel = SHSharedPlatform.instance().stringProperty("subChannel")
                if ("02" == subChannel) {
                    val sharedPreferences =
                        view.context.getSharedPreferences("${view.context.packageName}.shared_platform", Context.MODE_PRIVATE)
                    var userPhone = SHSPUser.instance().getString("고객번호")
                    if( userPhone.length > 0){
                        // substring(1) drops the first character. Example: "X12345" contributes
                        // "12345" to the hashed text, followed by result.
                        userPhone = userPhone.substring( 1)
                    }
                    val planText = userPhone + result
                    val encKey = SHSPBase64.getHashKey(planText, SHSPBase64.getAppCardHashKey())
                    sp.put("SHPCardPay", "joinExtra", encKey)

                    val tempUuidSSO = (SHSPGlobalStorage.instance().get("SSO_UUID_TEMP") ?: "") as String
                    // Once moved, openProcess and doit find the UUID under SSO_UUID instead of in
                    // global storage.
                    if( tempUuidSSO.length > 0) {
                        sharedPreferences.edit().putString("SSO_UUID", SHSPAES.getEncryptedString(tempUuidSSO)).apply()
                        SHSPGlobalStorage.instance().remove("SSO_UUID_TEMP")
                    }

                    SHSPPreference(view.context).delete("SHPCardPay", "regPushToken")

                    var uuidSSO = ""
                    if( sharedPreferences.contains("SSO_UUID")){
                        val encUuidSSO = sharedPreferences.getString("SSO_UUID", "").toString()
                        uuidSSO = SHSPAES.getDecryptedString(encUuidSSO)
                    }

                    // Read back right after being written, so the request carries the same result
                    // string.
                    val requestDataJSONStr = sp.getString("SHPCardPay", "joinConfirm")

                    // 카드페이 등록 하기
                    SHSPAPICardPayContainer.instance().requestCardPayRegister(uuidSSO, requestDataJSONStr, JoinConfirmCallback(parameter, this, view), JoinConfirmResponseHandler(view))
                }else{
                    if (parameter.has("success")) {
                        completeCallback(view, parameter.optString("success"), "")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Opens the dialer with phoneNumber filled in; ACTION_DIAL does not place the call, and no
     * callback is sent.
     */
    fun phoneCall(view: WebView, parameter: JSONObject) {
        SHSPDeviceUtil.getPhoneNumber(view.context)

        val newPhoneNumber = parameter.optString("phoneNumber", "")

        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:"+newPhoneNumber)

        view.context.startActivity(intent)
    }

    /**
     * Hands the page the srCode left in global storage and removes it, so a second call returns an
     * empty value. The value is removed even when no success callback is given.
     */
    fun getPayCode(view: WebView, parameter: JSONObject) {
        var context = view.context
        if (context is ContextWrapper) {
            context = context.getBaseContext()
        }

        var srCode = SHSPGlobalStorage.instance().get("SHPCardPay.srCode") ?: ""
        SHSPGlobalStorage.instance().remove("SHPCardPay.srCode")
        if (parameter.has("success")) {
            completeCallback(view, parameter.optString("success"), srCode)
        }
    }

    /**
     * An SHSPWebViewActivity context is kept as it is; any other ContextWrapper is unwrapped once
     * before SHSPNavigator.close.
     */
    fun close(view: WebView, parameter: JSONObject) {
        var context = view.context
        if (context !is SHSPWebViewActivity && context is ContextWrapper) {
            context = context.getBaseContext()
        }
        val navigator = SHSPNavigator.instance()
        navigator.close(context, null)
    }

    /**
     * Collects device and app identifiers into one JSONObject and passes it unquoted, as a
     * JavaScript object literal, to success. JSONObject.put with a null value removes that key, so
     * identifiers that come back null are simply absent. Values are gathered even when success is
     * missing.
     */
    fun deviceStatus(view: WebView, parameter: JSONObject) {
        var context = view.context
        if (context is ContextWrapper) {
            context = context.getBaseContext()
        }
        val defines = JSONObject()
        defines.put("deviceModel", SHSharedPlatform.instance().stringProperty("deviceModel"))
        defines.put("phoneNumber", SHSPDeviceUtil.getPhoneNumber(context))
        defines.put("pushToken", SHSPConstants.pushToken)
        defines.put("os", "Android")
        defines.put("osVersion", Build.VERSION.RELEASE)
        defines.put("udid", SHSharedPlatform.instance().stringProperty("udid"))
        defines.put("widevineId", SHSPDeviceUtil.getWidevineID())
        defines.put("countryIso", SHSPDeviceUtil.getCountryIso(context))
        defines.put("countryCode", SHSPDeviceUtil.getCountryCode(context))

        if (parameter.has("success")) {
            completeCallback(view, parameter.optString("success"), defines)
        }
    }

    /**
     * Opens url in an external app with FLAG_ACTIVITY_NEW_TASK, which lets the unwrapped base
     * context start it. Parse or start failures are ignored, and no callback is made.
     */
    fun browser(view: WebView, parameter: JSONObject) {
        var context = view.context
        if (context is ContextWrapper) {
            context = context.getBaseContext()
        }
        if (parameter.has("url")) {
            try {
                var url = Uri.parse(parameter.optString("url"))

                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(url)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                context.startActivity(intent)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Builds a script that calls _SHPCardPayCallbackStatus[name](args) inside try/catch, deletes
     * that entry, and runs it on the main dispatcher. JSONObject and JSONArray arguments go in as
     * literals; anything else becomes a quoted string, with null as "null". Example: name "cb1"
     * with "abc" and 5 gives try {_SHPCardPayCallbackStatus["cb1"]("abc","5"); delete
     * _SHPCardPayCallbackStatus["cb1"];} catch(e) { console.log(e); }. If the page function
     * throws, the delete is skipped. An empty or null name sends nothing.
     */
    internal fun completeCallback(
        view: WebView,
        callback: String?,
        vararg arguments: Any?
    ) {
        if (TextUtils.isEmpty(callback)) {
            return
        }
        // Quoting the name keeps quotes or backslashes in it from breaking the script.
        val callbackName = JSONObject.quote(callback)
        val script = StringBuffer("try {")
        script.append("_SHPCardPayCallbackStatus[").append(callbackName).append("](")
        for (i in arguments.indices) {
            val arg = arguments[i]
            if (arg is JSONObject) {
                script.append(arg.toString())
            } else if (arg is JSONArray) {
                script.append(arg.toString())
            } else {
                script.append(JSONObject.quote(arg.toString()))
            }
            if (i < arguments.size - 1) {
                script.append(",")
            }
        }
        script.append("); ").append("delete _SHPCardPayCallbackStatus[").append(callbackName).append("];")
        script.append("} catch(e) { console.log(e); }")
        val finalScript = script.toString()
        // The script is built on the calling thread; only evaluateJavascript is posted to the main
        // dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            view.evaluateJavascript(finalScript, null)
        }
        // only the callback name is logged; the arguments may carry keys or personal data
        SHSPLog.e("script", "_SHPCardPayCallbackStatus.$callback")
    }


    /**
     * Runs the getTouchEncKey action without parameters. resultCode SUCCESS goes to success with
     * encKey, FAIL goes to fail with failCode, and any other code sends nothing. The result map
     * must hold a JSONObject under "result", or the cast throws.
     */
    fun getTouchEncKey(view: WebView, command: String, parameter: JSONObject){

        val success = parameter.optString("success")
        val fail = parameter.optString("fail")
        val actionCommand = SHSPActionCommand()
        actionCommand.execute(view.context, command, null) { resultMap ->

            val data = resultMap["result"] as JSONObject
            val description = data.optString("resultCode")
            val resultMsg = data.optString("resultMessage")
            SHSPLog.d(Companion.javaClass.simpleName, "resultMsg >> $resultMsg")

            when (description) {
                "SUCCESS" -> {
                    completeCallback(view, success, data.optString("encKey"))
                }

                "FAIL" -> {
                    completeCallback(view, fail, data.optString("failCode"))
                }
            }
        }
    }
    /**
     * Runs the openTouchPay action with the page's parameters and forwards each resultCode to the
     * callback of the same role. RESULT gets resultData, REFRESH gets encKey, TIMED_OUT and
     * SUCCESS get an empty string, and any other code, including a missing one, goes to fail with
     * failCode.
     */
    fun openTouchPay(view: WebView, command: String, parameter: JSONObject){
        val success = parameter.optString("success")
        val timedOut = parameter.optString("timedOut")
        val refresh = parameter.optString("refresh")
        val result = parameter.optString("result")
        val fail = parameter.optString("fail")
        val actionCommand = SHSPActionCommand()
        actionCommand.execute(view.context, command, parameter) { resultMap ->

            val data = resultMap["result"] as JSONObject
            val description = data.optString("resultMessage")
            SHSPLog.d(Companion.javaClass.simpleName, "resultMsg >> $description")

            val resultCode = data.optString("resultCode")
            when (resultCode) {
                "RESULT" -> {
                    completeCallback(view, result, data.optString("resultData"))
                }
                "TIMED_OUT" -> {
                    completeCallback(view, timedOut, "")
                }
                "SUCCESS" -> {
                    completeCallback(view, success, "")
                }
                "REFRESH" -> {
                    completeCallback(view, refresh, data.optString("encKey"))
                }
                else -> {
                    completeCallback(view, fail, data.optString("failCode"))
                }
            }
        }
    }
    /**
     * Applies the same resultCode mapping as openTouchPay; only the command name handed to
     * SHSPActionCommand differs, because check passes the host through.
     */
    fun refreshTouchPayToken(view: WebView, command: String, parameter: JSONObject){
        val success = parameter.optString("success")
        val timedOut = parameter.optString("timedOut")
        val refresh = parameter.optString("refresh")
        val result = parameter.optString("result")
        val fail = parameter.optString("fail")
        val actionCommand = SHSPActionCommand()
        actionCommand.execute(view.context, command, parameter) { resultMap ->

            val data = resultMap["result"] as JSONObject
            val description = data.optString("resultMessage")
            SHSPLog.d(Companion.javaClass.simpleName, "resultMsg >> $description")
            val resultCode = data.optString("resultCode")
            when (resultCode) {
                "RESULT" -> {
                    completeCallback(view, result, data.optString("resultData"))
                }
                "TIMED_OUT" -> {
                    completeCallback(view, timedOut, "")
                }
                "SUCCESS" -> {
                    completeCallback(view, success, "")
                }
                "REFRESH" -> {
                    completeCallback(view, refresh, data.optString("encKey"))
                }
                else -> {
                    completeCallback(view, fail, data.optString("failCode"))
                }
            }
        }
    }


    /**
     * Runs the close action and only logs its message; the page gets no callback.
     */
    fun closeTouchPay(view: WebView, command: String){
        val actionCommand = SHSPActionCommand()
        actionCommand.execute(view.context, command, null) { resultMap ->
            val data = resultMap["result"] as JSONObject
            val description = data.optString("resultMessage")
            SHSPLog.d(Companion.javaClass.simpleName, "resultMsg >> $description")
        }
    }
    /**
     * Uses the openTouchPay mapping without a TIMED_OUT branch, so a TIMED_OUT code goes to fail
     * with failCode.
     */
    fun openCancelTouchPay(view: WebView, command: String, parameter: JSONObject){
        val success = parameter.optString("success")
        val refresh = parameter.optString("refresh")
        val result = parameter.optString("result")
        val fail = parameter.optString("fail")
        val actionCommand = SHSPActionCommand()
        actionCommand.execute(view.context, command, parameter) { resultMap ->

            val data = resultMap["result"] as JSONObject
            val description = data.optString("resultMessage")
            SHSPLog.d(Companion.javaClass.simpleName, "resultMsg >> $description")
            val resultCode = data.optString("resultCode")
            when (resultCode) {
                "RESULT" -> {
                    completeCallback(view, result, data.optString("resultData"))
                }

                "SUCCESS" -> {
                    completeCallback(view, success, "")
                }

                "REFRESH" -> {
                    completeCallback(view, refresh, data.optString("encKey"))
                }

                else -> {
                    completeCallback(view, fail, data.optString("failCode"))
                }
            }
        }
    }


    // PC지급결제
    fun openPCPayCode(view: WebView, command: String, parameter: JSONObject){
        SHSPLog.d("SHPSchemeCardPay", "openPCPayCode IN\nparameter=${parameter}")

        val success = parameter.optString("success")
        val result = parameter.optString("result")

        // The WebView's context must itself be a FragmentActivity; any other context makes this
        // cast throw.
        val activity = view.context as FragmentActivity

        activity.launchForResult(
            ActivityResultContractType.PC_PAYMENT,
            PcPaymentContract.createNavParams()
        ) { resultKey, changeResult ->
            val message = changeResult.getString(resultKey)
            SHSPLog.d("SHPSchemeCardPay", "openPCPayCode resultKey=$resultKey, result=$result")

            // A non-empty message from the payment screen goes to success. An empty or missing one
            // is reported to result as "closed".
            if (!message.isNullOrEmpty()) {
                completeCallback(view, success, message)
            } else {
                completeCallback(view, result, "closed")
            }
        }
    }



    companion object {
        @Volatile
        private var instance: SHPSchemeCardPay? = null

        @JvmStatic
        fun instance(): SHPSchemeCardPay {
            return instance ?: synchronized(this) {
                instance ?: SHPSchemeCardPay().also { instance = it }
            }
        }
    }
}
