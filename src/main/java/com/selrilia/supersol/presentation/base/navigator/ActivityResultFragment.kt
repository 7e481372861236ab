/*
 * Runs one activity-result contract for a caller that has only a FragmentActivity, by attaching a
 * fragment with no view that registers the contract, launches it and reports back. launch puts an
 * ActivityResultArgs (contract type plus input bundle) in the fragment's arguments, stores the
 * listener in the fragment-scoped view model once the fragment is created, and adds the fragment
 * once the activity is resumed. onCreate picks the go* method for the type; each one registers its
 * contract, launches it only on a fresh creation, and packs the output into a Bundle.
 * sendResultWithFinish passes that Bundle to the listener and removes the fragment, so each
 * instance serves one request.
 */
package com.selrilia.supersol.presentation.base.navigator

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import androidx.lifecycle.withResumed
import kotlinx.coroutines.launch
import timber.log.Timber
import com.selrilia.supersol.presentation.base.navigator.ActivityResultArgs
import unnamed.AlimiPinChangeContract
import com.selrilia.supersol.presentation.ui.facecall.FaceCallAuthContract
import com.selrilia.supersol.presentation.ui.pcpayment.PcPaymentContract
import unnamed.InboxContract
import unnamed.MobileOtpPinCert
import unnamed.MobileOtpPinCertResult
import unnamed.MobileOtpPinCertVerifyContract
import unnamed.OcrIdCardContract
import unnamed.OcrIdCardInput
import com.selrilia.supersol.presentation.contract.SAuthPinRegisterContract
import unnamed.OnResultListener
import unnamed.STLnwi
import com.selrilia.supersol.presentation.contract.ShinhanCertBioRecoverContract
import com.selrilia.supersol.presentation.contract.ShinhanCertBioRegisterContract
import com.selrilia.supersol.presentation.contract.ShinhanCertPatternRecoverContract
import com.selrilia.supersol.presentation.contract.ShinhanCertPatternRegisterContract

/**
 * Created only through launch, which supplies the arguments and listener that onCreate and
 * sendResultWithFinish depend on.
 */
internal class ActivityResultFragment : Fragment() {
    companion object {
        @JvmField
        val KEY_ARGS = STLnwi.STLnxc(byteArrayOf(), -858259515, 1603596338, -5264319, 237353669, false)

        /**
         * Used twice: as the requestKey given to the listener, and as the Bundle key under which
         * the handlers store the contract output.
         */
        @JvmField
        val KEY_RESULT = STLnwi.STLnwv(byteArrayOf(), -1493264618, -707317033, false)

        @JvmField
        val pinWithSuffixKey = STLnwi.STLnxe(-339055000, -2075129309, byteArrayOf(), 1865445217, -529088737, false)

        /**
         * Safe to call in any activity state, because the add transaction is put off until the
         * activity is RESUMED; the fragment is tagged with the contract type's name.
         */
        fun launch(
            activity: FragmentActivity,
            type: ActivityResultContractType,
            bundle: Bundle,
            listener: ActivityResultListener
        ) {
            // The arguments Bundle is kept across recreation, so a restored fragment reads the
            // same type and input through args in onCreate.
            val fragment = ActivityResultFragment().apply {
                arguments = bundleOf(
                    STLnwi.STLnwz(-2039292611, byteArrayOf(), -1876839278, 1247230947, false) to
                        ActivityResultArgs(type, bundle)
                )
            }
            // Called before the fragment is attached; its coroutine suspends in withCreated until
            // the fragment reaches CREATED, so the view model is first touched only once it can be
            // created.
            fragment.also { itfrg ->
                itfrg.setListener(listener)
            }
            // Attach the headless fragment once the activity is resumed
            activity.lifecycleScope.launch {
                // withResumed waits for RESUMED and is tied to the activity's lifecycleScope; if
                // the activity is destroyed first, the fragment is never added and the listener
                // receives nothing.
                activity.withResumed {
                    activity.supportFragmentManager.beginTransaction()
                        .add(fragment, type.name)
                        .commit()
                }
            }
        }
    }

    /**
     * Read lazily on first use in onCreate; a missing ActivityResultArgs fails at once with
     * IllegalStateException instead of launching a contract with no input.
     */
    private val args: ActivityResultArgs by lazy {
        arguments?.getParcelable<ActivityResultArgs>(
            STLnwi.STLnxc(byteArrayOf(), 539111327, -162723977, 1435353093, -1794335723, false)
        ) ?: throw IllegalStateException(
            STLnwi.STLnxd(-990138684, byteArrayOf(), 763508085, 1405115902, 1753439888, false).toString()
        )
    }

    /**
     * Scoped to this fragment, so it keeps the listener across configuration changes; after
     * process recreation it starts empty because launch, and so setListener, is not called again.
     */
    internal val viewModel: ActivityResultViewModel by viewModels()

    /**
     * True only when onCreate had no saved state; through runIfNeed, a recreated fragment
     * registers its callback again but does not launch the contract a second time.
     */
    private var firstCreate = true

    private fun setListener(listener: ActivityResultListener) {
        lifecycleScope.launch {
            this@ActivityResultFragment.withCreated {
                // Wraps the caller's listener in an OnResultListener, which holds on to it for as
                // long as the view model lives.
                viewModel.listener = object : OnResultListener {
                    override fun onResult(requestKey: String, result: Bundle) = listener.onResult(requestKey, result)
                }
            }
        }
    }

    // Runs the block only on a fresh creation, not after a state restore
    private inline fun <T : Any> T.runIfNeed(crossinline block: T.() -> Unit) {
        // The receiver T plays no part in the check; only the fragment's firstCreate decides.
        // Example: after a rotation savedInstanceState is non-null, firstCreate is false, so
        // launch is skipped while the registered callback can still receive the pending result.
        if (this@ActivityResultFragment.firstCreate) {
            block()
        }
    }

    private fun goSAuthPinRegister() {
        // Registration happens during onCreate on every creation, not only the first, so the
        // restored result registry can deliver a result that arrived while the fragment was
        // recreated.
        registerForActivityResult(SAuthPinRegisterContract()) { result ->
            Bundle().apply {
                putParcelable(KEY_RESULT, result)
            }.also { itbnd ->
                sendResultWithFinish(itbnd)
            }
        }.also { itcll ->
            this.runIfNeed {
                // The whole input bundle given to launch is passed to the contract unchanged.
                itcll.launch(args.bundle)
            }
        }
    }

    private fun goInBox() {
        registerForActivityResult(InboxContract()) { result ->
            Bundle().apply {
                putBoolean(KEY_RESULT, result)
            }.also { itbnd ->
                sendResultWithFinish(itbnd)
            }
        }.also { itcll ->
            this.runIfNeed {
                itcll.launch(args.bundle)
            }
        }
    }

    private fun goShinhanCertPatternRegister() {
        registerForActivityResult(ShinhanCertPatternRegisterContract()) { result ->
            Bundle().apply {
                putParcelable(KEY_RESULT, result)
            }.also { itbnd ->
                sendResultWithFinish(itbnd)
            }
        }.also { itcll ->
            this.runIfNeed {
                itcll.launch(args.bundle)
            }
        }
    }

    private fun goShinhanCertPatternRecover() {
        registerForActivityResult(ShinhanCertPatternRecoverContract()) { result ->
            Bundle().apply {
                putParcelable(KEY_RESULT, result)
            }.also { itbnd ->
                sendResultWithFinish(itbnd)
            }
        }.also { itcll ->
            this.runIfNeed {
                itcll.launch(args.bundle)
            }
        }
    }

    private fun goShinhanCertBioRegister() {
        registerForActivityResult(ShinhanCertBioRegisterContract()) { result ->
            Bundle().apply {
                putParcelable(KEY_RESULT, result)
            }.also { itbnd ->
                sendResultWithFinish(itbnd)
            }
        }.also { itcll ->
            this.runIfNeed {
                itcll.launch(args.bundle)
            }
        }
    }

    private fun goShinhanCertBioRecover() {
        registerForActivityResult(ShinhanCertBioRecoverContract()) { result ->
            Bundle().apply {
                putParcelable(KEY_RESULT, result)
            }.also { itbnd ->
                sendResultWithFinish(itbnd)
            }
        }.also { itcll ->
            this.runIfNeed {
                itcll.launch(args.bundle)
            }
        }
    }

    private fun goFaceCallAuth() {
        registerForActivityResult(FaceCallAuthContract()) { result ->
            Timber.d(STLnwi.STLnwz(1840945995, byteArrayOf(), 946056357, -1157810329, false))
            Bundle().apply {
                putParcelable(KEY_RESULT, result)
            }.also { itbnd ->
                sendResultWithFinish(itbnd)
            }
        }.also { itcll ->
            this.runIfNeed {
                // Only one string is taken from the input bundle; if its key is absent, getString
                // returns null and the contract is launched with null.
                itcll.launch(
                    args.bundle.getString(
                        STLnwi.STLnxa(-130216732, -1934347813, byteArrayOf(), -1589287610, false)
                    )
                )
            }
        }
    }

    /**
     * Both URLs are read with the same fallback value, which getString returns when a key is
     * absent or does not map to a String.
     */
    private fun goMobileOtpPinCertVerify() {
        val mobileOtpReturnUrl = args.bundle.getString(
            STLnwi.STLnxc(byteArrayOf(), -1395122134, -1933437138, 1229562880, 1826654839, false),
            STLnwi.STLnxd(615049194, byteArrayOf(), -726844952, -2066733277, -168876869, false)
        )
        val certReturnUrl = args.bundle.getString(
            STLnwi.STLnxf(-744148777, -138735044, -683888596, byteArrayOf(), 2022141447, false),
            STLnwi.STLnxd(615049194, byteArrayOf(), -726844952, -2066733277, -168876869, false)
        )
        registerForActivityResult(MobileOtpPinCertVerifyContract()) { result ->
            Bundle().apply {
                // Every outcome writes a status string under one shared key so the listener can
                // branch on it; only Success also stores its data under KEY_RESULT, so Canceled,
                // Failed and any other result carry no KEY_RESULT entry.
                when (result) {
                    is MobileOtpPinCertResult.Success -> {
                        putString(
                            STLnwi.STLnwx(-2088789957, 1079021599, byteArrayOf(), false),
                            STLnwi.STLnwv(byteArrayOf(), 1657285285, 1951664280, false)
                        )
                        putString(KEY_RESULT, result.data)
                    }
                    is MobileOtpPinCertResult.Canceled -> {
                        putString(
                            STLnwi.STLnwx(-2088789957, 1079021599, byteArrayOf(), false),
                            STLnwi.STLnwv(byteArrayOf(), -1176689053, -816683937, false)
                        )
                    }
                    is MobileOtpPinCertResult.Failed -> {
                        putString(
                            STLnwi.STLnwx(-2088789957, 1079021599, byteArrayOf(), false),
                            STLnwi.STLnxd(-2092307620, byteArrayOf(), -1626013534, -107054818, -1208826193, false)
                        )
                    }
                    else -> {
                        putString(
                            STLnwi.STLnwx(-2088789957, 1079021599, byteArrayOf(), false),
                            STLnwi.STLnxe(-783889125, -7256063, byteArrayOf(), 264760945, -44751189, false)
                        )
                    }
                }
            }.also { itbnd ->
                sendResultWithFinish(itbnd)
            }
        }.also { itcll ->
            this.runIfNeed {
                // Built inside runIfNeed, so the !! checks run only on a fresh creation.
                itcll.launch(
                    MobileOtpPinCert.Input(mobileOtpReturnUrl!!, certReturnUrl!!)
                )
            }
        }
    }

    private fun goOcrIdCard() {
        // Declared non-null, so both values depend on getString returning its fallback when a key
        // is missing.
        val mobileOtpReturnUrl: String = args.bundle.getString(
            STLnwi.STLnxc(byteArrayOf(), -1147403363, -1651567055, 1224137644, -1998046560, false),
            STLnwi.STLnxd(615049194, byteArrayOf(), -726844952, -2066733277, -168876869, false)
        )
        val certReturnUrl: String = args.bundle.getString(
            STLnwi.STLnxg(935950748, -1160143904, -2088324756, -1025210871, byteArrayOf(), false),
            STLnwi.STLnxd(615049194, byteArrayOf(), -726844952, -2066733277, -168876869, false)
        )
        // getBoolean gives false for a missing key, so this flag is off unless the caller sets it.
        val isCameraOnly = args.bundle.getBoolean(
            STLnwi.STLnwz(-629445912, byteArrayOf(), -420539271, -948625510, false)
        )
        // The input is rebuilt from the arguments on every onCreate, even when a recreated
        // fragment does not launch it.
        OcrIdCardInput(mobileOtpReturnUrl, certReturnUrl, isCameraOnly).also { input ->
            registerForActivityResult(OcrIdCardContract()) { result ->
                Timber.d(STLnwi.STLnxg(1564435011, -1010895975, -1587461525, -1281436951, byteArrayOf(), false))
                Bundle().apply {
                    // Unlike the other handlers, this one adds a fixed true flag next to the
                    // result, under its own key.
                    putBoolean(STLnwi.STLnwv(byteArrayOf(), 1489352668, -1290409466, false), true)
                    putParcelable(KEY_RESULT, result)
                }.also { itbnd ->
                    sendResultWithFinish(itbnd)
                }
            }.also { itcll ->
                this.runIfNeed {
                    itcll.launch(input)
                }
            }
        }
    }

    private fun goAlimiPinChange() {
        // The contract takes Unit as input, and its Boolean output is stored unchanged.
        registerForActivityResult(AlimiPinChangeContract()) { result: Boolean ->
            Bundle().apply {
                putBoolean(KEY_RESULT, result)
            }.also { itbnd ->
                sendResultWithFinish(itbnd)
            }
        }.also { itcll ->
            this.runIfNeed {
                itcll.launch(Unit)
            }
        }
    }

    // The card-pay bridge's PC payment code: the screen's code, "" when it is closed.
    private fun goPcPayment() {
        // The String output goes under KEY_RESULT through bundleOf, which matches calling
        // putString with that key.
        registerForActivityResult(PcPaymentContract()) { result: String ->
            sendResultWithFinish(bundleOf(KEY_RESULT to result))
        }.also { itcll ->
            this.runIfNeed {
                itcll.launch(Unit)
            }
        }
    }

    // Hands the result to the listener and removes this headless fragment
    private fun sendResultWithFinish(result: Bundle) {
        // listener is null if the result arrives before setListener's coroutine has run, or after
        // process recreation; the result is then dropped, but the fragment is still removed.
        viewModel.listener?.onResult(KEY_RESULT, result)
        // The fragment was added without a container, so removing it tears down only its
        // registrations and, with them, its view model.
        parentFragmentManager.also { itfgm ->
            itfgm.beginTransaction().also { ittrn ->
                ittrn.remove(this)
                ittrn.commit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to be set before the dispatch below, since each go* method reads it through
        // runIfNeed during this same call.
        firstCreate = savedInstanceState == null
        // One contract is registered per fragment, chosen by the type in the arguments; any type
        // not listed registers nothing, launches nothing and never reaches sendResultWithFinish.
        args.type.also { itact ->
            when (itact) {
                ActivityResultContractType.MOBILE_OPT_PIN_CERT_VERIFY -> goMobileOtpPinCertVerify()
                ActivityResultContractType.OCR_ID_CARD -> goOcrIdCard()
                ActivityResultContractType.FACE_CALL_AUTH -> goFaceCallAuth()
                ActivityResultContractType.ID_SUPERSOL_INBOX -> goInBox()
                ActivityResultContractType.ALIMI_PIN_CHANGE -> goAlimiPinChange()
                ActivityResultContractType.PC_PAYMENT -> goPcPayment()
                ActivityResultContractType.SAUTH_REGIST_PIN -> goSAuthPinRegister()
                ActivityResultContractType.SHINHAN_CERT_REGIST_PATTERN -> goShinhanCertPatternRegister()
                ActivityResultContractType.SHINHAN_CERT_RECOVER_PATTERN -> goShinhanCertPatternRecover()
                ActivityResultContractType.SHINHAN_CERT_REGIST_BIO -> goShinhanCertBioRegister()
                ActivityResultContractType.SHINHAN_CERT_RECOVER_BIO -> goShinhanCertBioRecover()
                else -> {}
            }
        }
    }
}
