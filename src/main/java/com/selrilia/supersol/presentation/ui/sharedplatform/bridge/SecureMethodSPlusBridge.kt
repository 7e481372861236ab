/*
 * Handles "SecureMethod" bridge commands: the action name picks a handler that reads its inputs
 * from the command params, then shows a security-media dialog (OTP, or a three- or four-digit
 * secure card with or without serial numbers) or opens the face-call screen. Every handler starts
 * its UI in the activity's lifecycleScope and returns null at once, so execute never carries the
 * answer itself. The answer is sent later through responseAction, keyed by the command's actionId,
 * as a map whose "result" entry is a JSONObject holding "success" plus either a "resultCode" or
 * the values the dialog collected. Some dialog outcomes send nothing, so the caller gets no reply
 * for those.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.selrilia.supersol.common.extension.toStringList
import com.selrilia.supersol.presentation.base.navigator.Navigator
import com.selrilia.supersol.presentation.model.FaceCallResult
import com.selrilia.supersol.presentation.model.SecurityMediaInputModel
import com.selrilia.supersol.presentation.ui.authentication.securitymedia.OtpDialogFragment
import com.selrilia.supersol.presentation.ui.authentication.securitymedia.SecureCardDialogFragment
import com.selrilia.supersol.presentation.ui.authentication.securitymedia.SecureCardWithSerialDialogFragment
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridgeCommand
import kotlinx.coroutines.launch
import org.json.JSONObject

class SecureMethodSPlusBridge : SPlusBridge() {

    companion object {
        const val SERVICE_NAME = "SecureMethod"
    }

    /**
     * Matches command.action exactly, with case mattering. Known and unknown actions both return
     * null, so the return value cannot tell a handled command from an ignored one; only a later
     * responseAction call shows that the action was handled.
     */
    override fun execute(command: SPlusBridgeCommand): HashMap<String, Any>? {
        return when (command.action) {
            "fourSecurityCard" -> verifyFourSecureCard(command.actionId, command.params)
            "threeSecurityCard" -> verifyThreeSecureCard(command.actionId, command.params)
            "fourSecurityCardWithSerial" -> verifyFourSecureCardWithSerial(command.actionId, command.params)
            "threeSecurityCardWithSerial" -> verifyThreeSecureCardWithSerial(command.actionId, command.params)
            "otp" -> verifyOtp(command.actionId, command.params)
            "faceAuth" -> goVideoCallPage(command.actionId, command.params)
            else -> {
                // An unrecognized action is dropped: nothing is shown and responseAction is never
                // called for its actionId.
                null
            }
        }
    }

    /**
     * Unlike the card handlers, this uses optString, so a missing nextServiceCode becomes an empty
     * string instead of throwing before the dialog opens.
     */
    private fun verifyOtp(actionId: String, params: Map<String, Any>): HashMap<String, Any>? {
        val activity = params.requireFragmentActivity()
        val parameter = params.getParameter()
        val nextServiceCode = parameter.optString("nextServiceCode")
        // The dialog is shown from a coroutine, so this method returns before the user acts; the
        // callback below runs later and replies using the captured actionId.
        activity.lifecycleScope.launch {
            with(OtpDialogFragment) {
                // The result handed to the callback carries an int under "otpResult"; each code
                // maps to one response shape.
                activity.supportFragmentManager.show(
                    model = SecurityMediaInputModel.SecurityMediaOtpModel("", nextServiceCode, false)
                ) {
                    // 0: success, 1: cancel, 2: exceeded error count
                    when (it.getInt("otpResult")) {
                        // Worked case: otpResult 0 sends {"result": {"success": true,
                        // "encPassword": <value from the result>}}. This is the only OTP outcome
                        // that returns data besides the status.
                        0 -> {
                            responseAction.invoke(
                                actionId, hashMapOf(
                                    "result" to JSONObject().apply {
                                        put("success", true)
                                        // encPassword is copied unchanged from the dialog result
                                        // into the response.
                                        put("encPassword", it.getString("encPassword")!!)
                                    }
                                )
                            )
                        }

                        // otpResult 1 sends success=false with resultCode "CANCEL".
                        1 -> {
                            responseAction.invoke(actionId, hashMapOf(
                                "result" to JSONObject().apply {
                                    put("success", false)
                                    put("resultCode", "CANCEL")
                                }
                            ))
                        }

                        // otpResult 2 sends success=false with resultCode "EXCEED_ERROR_COUNT".
                        // Any other code falls to the empty else branch and sends nothing.
                        2 -> {
                            responseAction.invoke(actionId, hashMapOf(
                                "result" to JSONObject().apply {
                                    put("success", false)
                                    put("resultCode", "EXCEED_ERROR_COUNT")
                                }
                            ))
                        }

                        else -> {}
                    }
                }
            }
        }
        return null
    }

    /**
     * getString throws JSONException when a key is missing, so an incomplete parameter object
     * fails here, on the caller's thread, before any dialog or coroutine starts. The method
     * matches verifyFourSecureCard except for cardType "3".
     */
    private fun verifyThreeSecureCard(actionId: String, params: Map<String, Any>): HashMap<String, Any>? {
        val activity = params.requireFragmentActivity()
        val parameter = params.getParameter()
        val firstNumber = parameter.getString("firstNumber")
        val secondNumber = parameter.getString("secondNumber")
        val nextServiceCode = parameter.getString("nextServiceCode")
        activity.lifecycleScope.launch {
            with(SecureCardDialogFragment) {
                activity.supportFragmentManager.show(
                    model = SecurityMediaInputModel.SecurityMediaSecureCardModel(
                        nextServiceCode = nextServiceCode,
                        cardNumber1 = firstNumber, cardNumber2 = secondNumber, cardType = "3"
                    )
                ) {
                    // The when covers every SecureMethodState case but only some of them reply.
                    // For this dialog, Cancel, ExceedErrorCount, Help and SecureCardDone each send
                    // one response. Error, OtpDone and SecureCardWithSerialDone send none.
                    when (it) {
                        SecureMethodState.Cancel -> {
                            responseAction.invoke(actionId, hashMapOf(
                                "result" to JSONObject().apply {
                                    put("success", false)
                                    put("resultCode", "CANCEL")
                                }
                            ))
                        }

                        // No response is sent for Error, so the caller keeps waiting on this
                        // actionId unless a later state replies.
                        SecureMethodState.Error -> {

                        }

                        SecureMethodState.ExceedErrorCount -> {
                            responseAction.invoke(actionId, hashMapOf(
                                "result" to JSONObject().apply {
                                    put("success", false)
                                    put("resultCode", "EXCEED_ERROR_COUNT")
                                }
                            ))
                        }

                        is SecureMethodState.Help -> {
                            responseAction.invoke(actionId, hashMapOf(
                                "result" to JSONObject().apply {
                                    put("success", false)
                                    put("resultCode", "EXCEED_ERROR_COUNT")
                                }
                            ))
                        }

                        is SecureMethodState.OtpDone -> {

                        }

                        // A completed card entry reports only success=true. The entered values are
                        // not passed back, unlike the serial variants, which return the passwords.
                        SecureMethodState.SecureCardDone -> {
                            responseAction.invoke(actionId, hashMapOf(
                                "result" to JSONObject().apply {
                                    put("success", true)
                                }
                            ))
                        }

                        is SecureMethodState.SecureCardWithSerialDone -> {

                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Identical in flow and responses to verifyThreeSecureCard. Only cardType "4" in the model
     * differs, and the dialog receives that value.
     */
    private fun verifyFourSecureCard(actionId: String, params: Map<String, Any>): HashMap<String, Any>? {
        val activity = params.requireFragmentActivity()
        val parameter = params.getParameter()
        val firstNumber = parameter.getString("firstNumber")
        val secondNumber = parameter.getString("secondNumber")
        val nextServiceCode = parameter.getString("nextServiceCode")
        activity.lifecycleScope.launch {
            with(SecureCardDialogFragment) {
                activity.supportFragmentManager.show(
                    model = SecurityMediaInputModel.SecurityMediaSecureCardModel(
                        nextServiceCode = nextServiceCode, cardType = "4",
                        cardNumber1 = firstNumber, cardNumber2 = secondNumber
                    )
                ) {
                    // Same state-to-response mapping as the three-digit handler: Cancel,
                    // ExceedErrorCount, Help and SecureCardDone reply; the other states stay
                    // silent.
                    when (it) {
                        SecureMethodState.Cancel -> {
                            responseAction.invoke(actionId, hashMapOf(
                                "result" to JSONObject().apply {
                                    put("success", false)
                                    put("resultCode", "CANCEL")
                                }
                            ))
                        }

                        SecureMethodState.Error -> {

                        }

                        SecureMethodState.ExceedErrorCount -> {
                            responseAction.invoke(actionId, hashMapOf(
                                "result" to JSONObject().apply {
                                    put("success", false)
                                    put("resultCode", "EXCEED_ERROR_COUNT")
                                }
                            ))
                        }

                        is SecureMethodState.Help -> {
                            responseAction.invoke(actionId, hashMapOf(
                                "result" to JSONObject().apply {
                                    put("success", false)
                                    put("resultCode", "EXCEED_ERROR_COUNT")
                                }
                            ))
                        }

                        is SecureMethodState.OtpDone -> {

                        }

                        SecureMethodState.SecureCardDone -> {
                            responseAction.invoke(actionId, hashMapOf(
                                "result" to JSONObject().apply {
                                    put("success", true)
                                }
                            ))
                        }

                        is SecureMethodState.SecureCardWithSerialDone -> {

                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Reads the same three strings as the plain card handlers, plus the required
     * "serialNumberArray"; any missing key throws here, before launch.
     */
    private fun verifyThreeSecureCardWithSerial(actionId: String, params: Map<String, Any>): HashMap<String, Any>? {
        val activity = params.requireFragmentActivity()
        val parameter = params.getParameter()
        val firstNumber = parameter.getString("firstNumber")
        val secondNumber = parameter.getString("secondNumber")
        val nextServiceCode = parameter.getString("nextServiceCode")
        // The array is only converted inside the coroutine below, so a bad element fails there
        // rather than in this method.
        val serialNumberArray = parameter.getJSONArray("serialNumberArray")
        // Example of the conversion below: a serialNumberArray of ["3", "17"] becomes
        // intArrayOf(3, 17). An element whose string form is not an Int makes toInt throw
        // NumberFormatException while the model is built, so the dialog is never shown and no
        // response is sent.
        activity.lifecycleScope.launch {
            with(SecureCardWithSerialDialogFragment) {
                activity.supportFragmentManager.show(
                    model = SecurityMediaInputModel.SecurityMediaSecureCardWithSerialModel(
                        nextServiceCode = nextServiceCode, cardType = "3",
                        cardNumber1 = firstNumber, cardNumber2 = secondNumber,
                        serialNumberArray = serialNumberArray.toStringList().map { number -> number.toInt() }
                            .toIntArray()
                    )
                ) {
                    // Only Cancel, ExceedErrorCount and SecureCardWithSerialDone produce a response
                    // here; every other state sends nothing.
                    when (it) {
                        // Cancel replies with success=false and resultCode "CANCEL", matching the
                        // other card handlers.
                        SecureMethodState.Cancel -> {
                            responseAction.invoke(actionId, hashMapOf(
                                "result" to JSONObject().apply {
                                    put("success", false)
                                    put("resultCode", "CANCEL")
                                }
                            ))
                        }

                        SecureMethodState.Error -> {

                        }

                        // ExceedErrorCount replies with success=false and resultCode
                        // "EXCEED_ERROR_COUNT".
                        SecureMethodState.ExceedErrorCount -> {
                            responseAction.invoke(actionId, hashMapOf(
                                "result" to JSONObject().apply {
                                    put("success", false)
                                    put("resultCode", "EXCEED_ERROR_COUNT")
                                }
                            ))
                        }

                        is SecureMethodState.Help -> {

                        }

                        is SecureMethodState.OtpDone -> {

                        }

                        // The plain-card completion state does not apply to this dialog's model
                        // and sends nothing here.
                        SecureMethodState.SecureCardDone -> {

                        }

                        is SecureMethodState.SecureCardWithSerialDone -> {
                            // The success payload is built from the state's own fields, not from
                            // the request parameters. It returns the card type, the requested and
                            // entered serial number arrays, and both passwords, all under "result"
                            // with success=true.
                            responseAction.invoke(actionId, hashMapOf(
                                "result" to JSONObject().apply {
                                    put("cardType", it.cardType)
                                    put("requestSerialNumberArray", it.requestSerialNumberArray)
                                    put("responseSerialNumberArray", it.responseSerialNumberArray)
                                    put("firstPassword", it.firstPassword)
                                    put("secondPassword", it.secondPassword)
                                    put("success", true)
                                }
                            ))
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Identical in flow to verifyThreeSecureCardWithSerial except for cardType "4". The same
     * missing-key and non-numeric-serial failures apply.
     */
    private fun verifyFourSecureCardWithSerial(actionId: String, params: Map<String, Any>): HashMap<String, Any>? {
        val activity = params.requireFragmentActivity()
        val parameter = params.getParameter()
        val firstNumber = parameter.getString("firstNumber")
        val secondNumber = parameter.getString("secondNumber")
        val nextServiceCode = parameter.getString("nextServiceCode")
        val serialNumberArray = parameter.getJSONArray("serialNumberArray")
        activity.lifecycleScope.launch {
            with(SecureCardWithSerialDialogFragment) {
                activity.supportFragmentManager.show(
                    model = SecurityMediaInputModel.SecurityMediaSecureCardWithSerialModel(
                        nextServiceCode = nextServiceCode, cardType = "4",
                        cardNumber1 = firstNumber, cardNumber2 = secondNumber,
                        serialNumberArray = serialNumberArray.toStringList().map { number -> number.toInt() }
                            .toIntArray()
                    )
                ) {
                    // Only Cancel, ExceedErrorCount and SecureCardWithSerialDone reply; Error,
                    // Help, OtpDone and SecureCardDone send nothing.
                    when (it) {
                        SecureMethodState.Cancel -> {
                            responseAction.invoke(actionId, hashMapOf(
                                "result" to JSONObject().apply {
                                    put("success", false)
                                    put("resultCode", "CANCEL")
                                }
                            ))
                        }

                        SecureMethodState.Error -> {

                        }

                        SecureMethodState.ExceedErrorCount -> {
                            responseAction.invoke(actionId, hashMapOf(
                                "result" to JSONObject().apply {
                                    put("success", false)
                                    put("resultCode", "EXCEED_ERROR_COUNT")
                                }
                            ))
                        }

                        is SecureMethodState.Help -> {

                        }

                        is SecureMethodState.OtpDone -> {

                        }

                        SecureMethodState.SecureCardDone -> {

                        }

                        is SecureMethodState.SecureCardWithSerialDone -> {
                            // Same payload shape as the three-digit serial success, with cardType
                            // taken from the state.
                            responseAction.invoke(actionId, hashMapOf(
                                "result" to JSONObject().apply {
                                    put("cardType", it.cardType)
                                    put("requestSerialNumberArray", it.requestSerialNumberArray)
                                    put("responseSerialNumberArray", it.responseSerialNumberArray)
                                    put("firstPassword", it.firstPassword)
                                    put("secondPassword", it.secondPassword)
                                    put("success", true)
                                }
                            ))
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Unlike the dialog handlers, this calls responseAction on every path that reaches the end of
     * the coroutine, so the caller always gets one reply once navigation returns. The reply can be
     * an empty map.
     */
    private fun goVideoCallPage(actionId: String, params: Map<String, Any>): HashMap<String, Any>? {
        val activity = params.requireFragmentActivity()
        val parameter = params.getParameter()
        // A new Navigator is created per call and bound to the same activity whose lifecycleScope
        // runs the navigation.
        val navigator = Navigator(activity)
        // The "req_key" lookup runs inside this coroutine, so a missing key throws inside the
        // coroutine, after this method has already returned null, and no reply is sent.
        activity.lifecycleScope.launch {
            // Suspends until the face-call screen returns. The returned pair gives the bundle plus
            // the key under which that bundle stores the result.
            val (key, bundle) = navigator.navigateToSuperSolForResultSync(
                "ID_FACE_CALL", bundleOf(
                    "reqKey" to parameter.getString("req_key")
                )
            )
            // The map starts empty and gains a "result" entry only for a FaceCallResult.Success. A
            // missing parcelable or any other FaceCallResult subtype still sends a response, but
            // one with no "result".
            responseAction(
                actionId, hashMapOf<String, Any>().apply {
                    (bundle.getParcelable<FaceCallResult>(key))?.let {
                        when (it) {
                            is FaceCallResult.Success -> put(
                                "result", JSONObject().apply {
                                    // Only resultCode is copied from the success value, e.g.
                                    // {"result": {"resultCode": <it.result>}}. No "success" flag
                                    // is set here, unlike the other handlers.
                                    put("resultCode", it.result)
                                }
                            )

                            else -> {}
                        }
                    }
                })
        }
        // Returned before navigation finishes. The real outcome arrives later through
        // responseAction above.
        return null
    }
}
