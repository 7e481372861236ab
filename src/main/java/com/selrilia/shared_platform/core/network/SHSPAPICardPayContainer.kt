/*
 * Sends card-pay related requests, each built the same way: a method creates an
 * `SHSPAPITransaction` with a result listener, builds a JSON body from its arguments and from
 * platform and user properties, logs the request through `splunkMintIn`, sets the code and temp
 * code, turns off the error popup and indicator, then calls `put` and `transmit`. Results come
 * back only through the listener. It logs the outcome through `splunkMintOut` and chooses the
 * success or failure callback by whether `dataBody` is present. The last method instead goes
 * through `SHSharedPlatform.request` on a coroutine. The class keeps no per-request state, and
 * callers reach it through a lazily created shared instance.
 */
package com.selrilia.shared_platform.core.network

import android.content.Context
import android.os.Build
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.core.action.SHSPActionNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.lanvador.network.CXTransaction
import net.lanvador.network.CXTransactionException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * Open, with every request method open, so a subclass can replace single calls; the methods share
 * no fields, so separate requests never see each other's data.
 */
open class SHSPAPICardPayContainer {
  companion object {
    /**
     * Volatile makes an instance written under the lock visible to threads that read it on the
     * lock-free fast path in `instance()`.
     */
    @Volatile
    private var instances: SHSPAPICardPayContainer? = null

    @JvmStatic
    fun instance(): SHSPAPICardPayContainer {
      // Fast path: once the instance exists, no lock is taken.
      return instances ?: run {
        synchronized(this) {
          // Checked again inside the lock because two threads can both pass the first null check;
          // only the first one to enter creates and stores the instance.
          instances ?: SHSPAPICardPayContainer().also { instances = it }
        }
      }
    }
  }

  /**
   * Throws before anything is sent if `appCdKey` is not a JSON object or encoding fails, because
   * the key parsing runs before `put` and `transmit`.
   */
  @Throws(UnsupportedEncodingException::class, JSONException::class)
  open fun requestCardMemberConfirm(uuid: String,
                                    appCdKey: String,
                                    reqTime: String,
                                    succListener: (resultData: JSONObject) -> Unit,
                                    failListener: (result: JSONObject) -> Unit) {
    val transaction = SHSPAPITransaction(object : CXTransaction.ResultListener {
      override fun onTransactionFinished(transaction: CXTransaction) {
        // The cast holds because this listener is only attached to the `SHSPAPITransaction`
        // created here.
        val response = (transaction as SHSPAPITransaction).response()
        val dataHeader = response.optJSONObject("dataHeader")
        val dataBody = response.optJSONObject("dataBody")
        // `optString` returns an empty string for a missing key, so the fallback only applies when
        // `dataHeader` itself is absent. For example, a header without `resultMessage` yields an
        // empty message, not the fixed fallback text.
        val resultCode = dataHeader?.optString("resultCode") ?: ""
        val resultMessage = dataHeader?.optString("resultMessage") ?: "오류가 발생하였습니다. 잠시 후 다시 시도해 주세요."

        // `transaction.code()` here is the code set before `transmit`, so the outcome log pairs
        // with the `splunkMintIn` entry.
        SHSPActionNavigator().splunkMintOut("SPMN_CARDPAY", transaction.code(), null, resultCode, resultMessage)
        // Success is chosen only by the presence of `dataBody`; `resultCode` is logged but not
        // checked, so a body with any result code goes to `succListener`.
        if (dataBody != null) succListener(dataBody)
        else {
          // Same two keys as the `onTransactionFailed` object, so the caller can read either
          // failure the same way; the empty `resultCode` marks the missing-body case.
          val result = JSONObject()
          result.put("resultCode", "")
          result.put("resultMessage", "데이터가 존재하지 않습니다.")
          failListener(result)
        }
      }

      // Still reads the header from the response, so a server-supplied `resultCode` and
      // `resultMessage` reach `failListener` when present.
      override fun onTransactionFailed(transaction: CXTransaction, exception: CXTransactionException) {
        val response = (transaction as SHSPAPITransaction).response()
        val dataHeader = response.optJSONObject("dataHeader")
        val resultCode = dataHeader?.optString("resultCode") ?: ""
        val resultMessage = dataHeader?.optString("resultMessage") ?: "오류가 발생하였습니다. 잠시 후 다시 시도해 주세요."

        SHSPActionNavigator().splunkMintOut("SPMN_CARDPAY", transaction.code(), null, resultCode, resultMessage)
        val result = JSONObject()
        result.put("resultCode", resultCode)
        result.put("resultMessage", resultMessage)
        failListener(result)
      }

      // Cancellation calls neither listener, so a caller waiting on a callback gets none.
      override fun onTransactionCanceled(transaction: CXTransaction) {}
    })

    val udidKey = SHSharedPlatform.instance().stringProperty("udid")

    // Join the appCdKey JSON entries as a URL-encoded query string
    val appCdKeyResult = StringBuilder()
    // Example: {"a":"1 2","b":"x&y"} becomes a=1+2&b=x%26y. `URLEncoder` turns a space into + and
    // escapes &, and `optString` turns a number value like 3 into "3". Pairs follow the key order
    // of `keys()`.
    val joinConfirm = JSONObject(appCdKey)
    val keys = joinConfirm.keys()
    while (keys.hasNext()) {
      val key = keys.next()
      appCdKeyResult.apply {
        append("$key=${URLEncoder.encode(joinConfirm.optString(key, ""), "utf-8")}")
        // The separator is added only while more keys remain, so there is no trailing &; an empty
        // object gives an empty string.
        if (keys.hasNext()) append("&")
      }
    }

    val requestData = JSONObject()
    requestData.put("grpcoC", SHSharedPlatform.instance().stringProperty("subChannel"))
    requestData.put("reqTime", reqTime)
    requestData.put("shplusIpnCntctNo", SHSPUser.instance().getString("CI"))
    requestData.put("uuidKey", uuid)
    requestData.put("udidKey", udidKey)
    // The builder itself is stored; org.json writes its text as a JSON string when the body is
    // serialized.
    requestData.put("appCdKey", appCdKeyResult)

    // The code logged here must stay the same as the one set on the transaction on the next lines,
    // or the in and out log entries will not match.
    SHSPActionNavigator().splunkMintIn("SPMN_CARDPAY", "BANK.RSAON6307A01")
    transaction.setCode("BANK.RSAON6307A01")
    transaction.setTempCode("BANK.RSAON6307A01")
    // With the popup and indicator off, the caller's listeners are the only place user feedback
    // can come from.
    transaction.setErrorPopupEnabled(false)
    transaction.setIndicatorEnabled(false)

    // The body is attached before `transmit`; the listener fires only after that.
    transaction.put(requestData)
    transaction.transmit()
  }

  /**
   * Unlike the confirm call, failures reach the caller as a plain message string, and the server
   * header is only logged.
   */
  open fun requestCardPushAgree(succListener: (resultData: JSONObject) -> Unit, failListener: (errorMessage: String) -> Unit) {
    val transaction = SHSPAPITransaction(object : CXTransaction.ResultListener {
      override fun onTransactionFinished(transaction: CXTransaction) {
        val response = (transaction as SHSPAPITransaction).response()
        val dataHeader = response.optJSONObject("dataHeader")
        val dataBody = response.optJSONObject("dataBody")
        val resultCode = dataHeader?.optString("resultCode") ?: ""
        val resultMessage = dataHeader?.optString("resultMessage") ?: "오류가 발생하였습니다. 잠시 후 다시 시도해 주세요."

        SHSPActionNavigator().splunkMintOut("SPMN_CARDPAY", transaction.code(), null, resultCode, resultMessage)
        if (dataBody != null) succListener(dataBody)
        else failListener("데이터가 존재하지 않습니다.")
      }

      override fun onTransactionFailed(transaction: CXTransaction, exception: CXTransactionException) {
        val response = (transaction as SHSPAPITransaction).response()
        val dataHeader = response.optJSONObject("dataHeader")
        val resultCode = dataHeader?.optString("resultCode") ?: ""
        val resultMessage = dataHeader?.optString("resultMessage") ?: "오류가 발생하였습니다. 잠시 후 다시 시도해 주세요."

        SHSPActionNavigator().splunkMintOut("SPMN_CARDPAY", transaction.code(), null, resultCode, resultMessage)
        // Uses the exception's message rather than the header's `resultMessage`, falling back to a
        // fixed text when it is null.
        failListener(exception.message ?: "오류가 발생하였습니다. 잠시 후 다시 시도해주세요.")
      }

      override fun onTransactionCanceled(transaction: CXTransaction) {}
    })

    // Sent with no fields; the request is identified by its code alone.
    val requestData = JSONObject()

    SHSPActionNavigator().splunkMintIn("SPMN_CARDPAY", "CARD.SHC_APP10036")
    transaction.setCode("CARD.SHC_APP10036")
    transaction.setTempCode("CARD.SHC_APP10036")
    transaction.setErrorPopupEnabled(false)
    transaction.setIndicatorEnabled(false)

    transaction.put(requestData)
    transaction.transmit()
  }

  /**
   * Sends `encPushToken` and `encCi` exactly as passed; this method does no encryption of its own.
   */
  open fun requestCardPushUpdate(encPushToken: String,
                                 encCi: String,
                                 succListener: (resultData: JSONObject) -> Unit,
                                 failListener: (errorMessage: String) -> Unit) {
    val transaction = SHSPAPITransaction(object : CXTransaction.ResultListener {
      override fun onTransactionFinished(transaction: CXTransaction) {
        val response = (transaction as SHSPAPITransaction).response()
        val dataHeader = response.optJSONObject("dataHeader")
        val dataBody = response.optJSONObject("dataBody")
        val resultCode = dataHeader?.optString("resultCode") ?: ""
        val resultMessage = dataHeader?.optString("resultMessage") ?: "오류가 발생하였습니다. 잠시 후 다시 시도해 주세요."

        SHSPActionNavigator().splunkMintOut("SPMN_CARDPAY", transaction.code(), null, resultCode, resultMessage)
        if (dataBody != null) succListener(dataBody)
        else failListener("데이터가 존재하지 않습니다.")
      }

      override fun onTransactionFailed(transaction: CXTransaction, exception: CXTransactionException) {
        val response = (transaction as SHSPAPITransaction).response()
        val dataHeader = response.optJSONObject("dataHeader")
        val resultCode = dataHeader?.optString("resultCode") ?: ""
        val resultMessage = dataHeader?.optString("resultMessage") ?: "오류가 발생하였습니다. 잠시 후 다시 시도해 주세요."

        SHSPActionNavigator().splunkMintOut("SPMN_CARDPAY", transaction.code(), null, resultCode, resultMessage)
        failListener(exception.message ?: "오류가 발생하였습니다. 잠시 후 다시 시도해주세요.")
      }

      override fun onTransactionCanceled(transaction: CXTransaction) {}
    })

    val udidKey = SHSharedPlatform.instance().stringProperty("udid")

    val requestData = JSONObject()
    // These literal values are sent unchanged on every call.
    requestData.put("ACTION", "1")
    requestData.put("APP_ID", "SB")
    requestData.put("STATE", "1")
    requestData.put("DEVICE_TYPE", "1")
    requestData.put("DEVICE_ID", udidKey)
    // Model and OS release are read from the running device at call time.
    requestData.put("DEVICE_MD", Build.MODEL)
    requestData.put("OS_VER", Build.VERSION.RELEASE)
    requestData.put("PSID", encPushToken)
    requestData.put("APP_VER", SHSharedPlatform.instance().stringProperty("appVersion"))
    requestData.put("CINOENC", encCi)

    SHSPActionNavigator().splunkMintIn("SPMN_CARDPAY", "CARD.SHC_APP10035")
    transaction.setCode("CARD.SHC_APP10035")
    transaction.setTempCode("CARD.SHC_APP10035")
    transaction.setErrorPopupEnabled(false)
    transaction.setIndicatorEnabled(false)

    transaction.put(requestData)
    transaction.transmit()
  }

  /**
   * Declares only `JSONException`: no encoding step runs here. Failure objects have the same shape
   * as in `requestCardMemberConfirm`.
   */
  @Throws(JSONException::class)
  open fun requestSSOAgree(
    uuid: String,
    succListener: (resultData: JSONObject) -> Unit,
    failListener: (result: JSONObject) -> Unit,
  ) {
    val transaction = SHSPAPITransaction(object : CXTransaction.ResultListener {
        override fun onTransactionFinished(transaction: CXTransaction) {
            val response = (transaction as SHSPAPITransaction).response()
            val dataHeader = response.optJSONObject("dataHeader")
            val dataBody = response.optJSONObject("dataBody")
            val resultCode = dataHeader?.optString("resultCode") ?: ""
            val resultMessage = dataHeader?.optString("resultMessage")
                ?: "오류가 발생하였습니다. 잠시 후 다시 시도해 주세요."

                SHSPActionNavigator().splunkMintOut(
                    "SPMN_CARDPAY", transaction.code(), null, resultCode, resultMessage
                )
                if (dataBody != null) succListener(dataBody)
                else {
                    val result = JSONObject()
                    result.put("resultCode", "")
                    result.put("resultMessage", "데이터가 존재하지 않습니다.")
                    failListener(result)
                }
            }

            override fun onTransactionFailed(
                transaction: CXTransaction, exception: CXTransactionException
            ) {
                val response = (transaction as SHSPAPITransaction).response()
                val dataHeader = response.optJSONObject("dataHeader")
                val resultCode = dataHeader?.optString("resultCode") ?: ""
                val resultMessage = dataHeader?.optString("resultMessage")
                    ?: "오류가 발생하였습니다. 잠시 후 다시 시도해 주세요."

            SHSPActionNavigator().splunkMintOut(
                "SPMN_CARDPAY", transaction.code(), null, resultCode, resultMessage
            )
            val result = JSONObject()
            result.put("resultCode", resultCode)
            result.put("resultMessage", resultMessage)
            failListener(result)
        }

        override fun onTransactionCanceled(transaction: CXTransaction) {}
    })

    // The body has only three fields: sub channel, user CI and the given uuid.
    val requestData = JSONObject().apply {
        put("grpcoC", SHSharedPlatform.instance().stringProperty("subChannel"))
        put("shplusIpnCntctNo", SHSPUser.instance().getString("CI"))
        put("uuidKey", uuid)
    }

    SHSPActionNavigator().splunkMintIn("SPMN_CARDPAY", "BANK.RSAON6143A02")
    transaction.setCode("BANK.RSAON6143A02")
    transaction.setTempCode("BANK.RSAON6143A02")
    transaction.setErrorPopupEnabled(false)
    transaction.setIndicatorEnabled(false)

    transaction.put(requestData)
    transaction.transmit()
  }

  /**
   * Both failure paths pass the whole raw response to `failListener` rather than building a new
   * object, so the caller receives `dataHeader` as returned.
   */
  open fun requestSSOToken(scrNo: String,
                           uuid: String,
                           succListener: (resultData: JSONObject) -> Unit,
                           failListener: (result: JSONObject) -> Unit) {
    val transaction = SHSPAPITransaction(object : CXTransaction.ResultListener {
      override fun onTransactionFinished(transaction: CXTransaction) {
        val response = (transaction as SHSPAPITransaction).response()
        val dataHeader = response.optJSONObject("dataHeader")
        val dataBody = response.optJSONObject("dataBody")
        val resultCode = dataHeader?.optString("resultCode") ?: ""
        val resultMessage = dataHeader?.optString("resultMessage") ?: "오류가 발생하였습니다. 잠시 후 다시 시도해 주세요."

        SHSPActionNavigator().splunkMintOut("SPMN_CARDPAY", transaction.code(), null, resultCode, resultMessage)
        if (dataBody != null) succListener(dataBody)
        else failListener(response)
      }

      override fun onTransactionFailed(transaction: CXTransaction, exception: CXTransactionException) {
        // The stack trace is printed only on this failure path.
        exception.printStackTrace()
        val response = (transaction as SHSPAPITransaction).response()
        val dataHeader = response.optJSONObject("dataHeader")
        val resultCode = dataHeader?.optString("resultCode") ?: ""
        val resultMessage = dataHeader?.optString("resultMessage") ?: "오류가 발생하였습니다. 잠시 후 다시 시도해 주세요."

        SHSPActionNavigator().splunkMintOut("SPMN_CARDPAY", transaction.code(), null, resultCode, resultMessage)
        failListener(response)
      }

      override fun onTransactionCanceled(transaction: CXTransaction) {}
    })

    val requestData = JSONObject()
    requestData.put("grpcoC", SHSharedPlatform.instance().stringProperty("subChannel"))
    // A fixed value is sent with each token request.
    requestData.put("syncHwaGrpcoC", "04")
    requestData.put("menuName", scrNo)
    requestData.put("shplusIpnCntctNo", SHSPUser.instance().getString("CI"))
    requestData.put("uuidKey", uuid)

    SHSPActionNavigator().splunkMintIn("SPMN_CARDPAY", "BANK.RSAON0001A02")
    transaction.setCode("BANK.RSAON0001A02")
    transaction.setTempCode("BANK.RSAON0001A02")
    transaction.setErrorPopupEnabled(false)
    transaction.setIndicatorEnabled(false)

    transaction.put(requestData)
    transaction.transmit()
  }

  /**
   * Encodes `appCdKey` the same way as `requestCardMemberConfirm` but sends no `reqTime`; it adds
   * `loginType` from the user store.
   */
  @Throws(UnsupportedEncodingException::class, JSONException::class)
  open fun requestCardPayRegister(uuid: String,
                                  appCdKey: String,
                                  succListener: (resultData: JSONObject) -> Unit,
                                  failListener: (result: JSONObject) -> Unit) {
    val transaction = SHSPAPITransaction(object : CXTransaction.ResultListener {
      override fun onTransactionFinished(transaction: CXTransaction) {
        val response = (transaction as SHSPAPITransaction).response()
        val dataHeader = response.optJSONObject("dataHeader")
        val dataBody = response.optJSONObject("dataBody")
        val resultCode = dataHeader?.optString("resultCode") ?: ""
        val resultMessage = dataHeader?.optString("resultMessage") ?: "오류가 발생하였습니다. 잠시 후 다시 시도해 주세요."

        SHSPActionNavigator().splunkMintOut("SPMN_CARDPAY", transaction.code(), null, resultCode, resultMessage)
        // The raw response goes to `failListener` here too, matching `onTransactionFailed`.
        if (dataBody != null) succListener(dataBody)
        else failListener(response)
      }

      override fun onTransactionFailed(transaction: CXTransaction, exception: CXTransactionException) {
        val response = (transaction as SHSPAPITransaction).response()
        val dataHeader = response.optJSONObject("dataHeader")
        val resultCode = dataHeader?.optString("resultCode") ?: ""
        val resultMessage = dataHeader?.optString("resultMessage") ?: "오류가 발생하였습니다. 잠시 후 다시 시도해 주세요."

        SHSPActionNavigator().splunkMintOut("SPMN_CARDPAY", transaction.code(), null, resultCode, resultMessage)
        failListener(response)
      }

      override fun onTransactionCanceled(transaction: CXTransaction) {}
    })

    // Join the appCdKey JSON entries as a URL-encoded query string
    val appCdKeyResult = StringBuilder()
    val joinConfirm = JSONObject(appCdKey)
    val keys = joinConfirm.keys()
    while (keys.hasNext()) {
      val key = keys.next()
      appCdKeyResult.apply {
        append("$key=${URLEncoder.encode(joinConfirm.optString(key, ""), "utf-8")}")
        if (keys.hasNext()) append("&")
      }
    }

    val requestData = JSONObject()
    requestData.put("grpcoC", SHSharedPlatform.instance().stringProperty("subChannel"))
    requestData.put("shplusIpnCntctNo", SHSPUser.instance().getString("CI"))
    requestData.put("uuidKey", uuid)
    requestData.put("udidKey", SHSharedPlatform.instance().stringProperty("udid"))
    requestData.put("appCdKey", appCdKeyResult)
    requestData.put("loginType", SHSPUser.instance().getString("LOGIN_TYPE"))

    SHSPActionNavigator().splunkMintIn("SPMN_CARDPAY", "BANK.RSAON6307A02")
    transaction.setCode("BANK.RSAON6307A02")
    transaction.setTempCode("BANK.RSAON6307A02")
    transaction.setErrorPopupEnabled(false)
    transaction.setIndicatorEnabled(false)

    transaction.put(requestData)
    transaction.transmit()
  }

  /**
   * Does not use `SHSPAPITransaction`; it returns right after launching a coroutine on
   * `Dispatchers.IO`, so each callback runs on an IO worker thread and UI work in a listener must
   * switch threads.
   */
  open fun requestTokenEncryption(context: Context, succListener: (resultData: JSONObject) -> Unit, failListener: (errorMessage: String) -> Unit) {
    val pushToken = SHSPUser.instance().getString("PUSH_TOKEN")
    // Two entries are built, one for the user's CI and one for the stored push token, each tagged
    // with its own key name.
    val encryptInfo = JSONArray().apply {
      put(JSONObject().apply {
        put("일차암호화KEY", "ENC_KEY.CI")
        put("일차암호화문", SHSPUser.instance().getString("CI"))
      })
      put(JSONObject().apply {
        put("일차암호화KEY", "ENC_KEY.PUSH_TOKEN")
        put("일차암호화문", pushToken)
      })
    }

    val parameter = JSONObject()
    // The count is taken from the array, so it stays right (2 now) if entries are added or
    // removed.
    parameter.put("암호화목록건수", encryptInfo.length())
    parameter.put("암호화목록", encryptInfo)

    SHSPActionNavigator().splunkMintIn("SPMN_CARDPAY", "ESMSP5801A11")
    CoroutineScope(Dispatchers.IO).launch {
      // The request flow is collected inside the coroutine; every value it emits runs the block
      // below once.
      SHSharedPlatform.instance().request(context, SHSharedPlatform.RequestTarget.SNT, "ESMSP5801A11",
        JSONObject().apply {
          put("trxCd", "ESMSP5801A11")
          put("language", "1")
          put("subChannel", "39")
          put("uuid", SHSharedPlatform.instance().stringProperty("udid"))
        }, parameter, false, false).collect {
        // Reads the header from `it.data` cast to `JSONObject`; this path uses the `result` and
        // `resultMsg` keys, not `resultMessage`.
        val dataHeader = (it.data as JSONObject).optJSONObject("dataHeader")
        val result = dataHeader?.optString("result") ?: ""
        val trxCd = dataHeader?.optString("trxCd") ?: ""
        val resultCode = dataHeader?.optString("resultCode") ?: ""
        val resultMsg = dataHeader?.optString("resultMsg") ?: ""

        // Logs the `trxCd` returned in the response header, not the request code, so the out entry
        // depends on the server echoing it.
        SHSPActionNavigator().splunkMintOut("SPMN_CARDPAY", trxCd, null, resultCode, resultMsg)
        // Succeeds only when `result` equals "SUCCESS" exactly, with an empty string when missing.
        // The whole response goes to `succListener`, not just a body section.
        if (result == "SUCCESS") succListener(it.data)
        else failListener(resultMsg)
      }
    }
  }
}
