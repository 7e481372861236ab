/*
 * Routes integer call ids to single member calls, property reads and top-level library calls, so
 * that each target can be reached through one static entry point with a receiver and an untyped
 * argument array. dispatchCall and dispatch each cover their own block of negative ids. Both hand
 * any id they do not match to dispatchNamed, which covers the named codes 1 to 121 and returns
 * null for anything else. A call that returns nothing yields null, and a suspend target takes the
 * caller's continuation as the last array element and returns either its value or
 * COROUTINE_SUSPENDED. Where an int mask is passed, its bits choose the library default for each
 * omitted argument, and all decoded fields are computed once when the class initialises.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION")

package unnamed

import android.app.Activity
import android.app.Dialog
import android.app.NotificationChannel
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.security.keystore.KeyGenParameterSpec
import android.util.Base64
import android.view.TouchDelegate
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageButton

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.suspendWithStateAtLeastUnchecked

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solvovio.pelib.model.DetectionResult
import com.zenrerix.nlogger.NLogger
import com.selrilia.domain.model.BankAccountBalanceResModel
import com.selrilia.domain.model.BankEtcMsgDetailModel
import com.selrilia.domain.model.CardInfoModel
import com.selrilia.domain.model.CardInfoResModel
import com.selrilia.domain.model.CardTransactionModel
import com.selrilia.domain.model.CardTransactionResModel
import com.selrilia.domain.model.DeviceUserModel
import com.selrilia.domain.model.InvestInfoModel
import com.selrilia.domain.model.InvestInfoResModel
import com.selrilia.domain.model.InvestTransactionModel
import com.selrilia.domain.model.LifeInfoModel
import com.selrilia.domain.model.LifeTransactionModel
import com.selrilia.domain.model.LoginMethod
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.LoginUserModel
import com.selrilia.domain.model.LoginUserType
import com.selrilia.domain.model.MemoRegistrationModel
import com.selrilia.domain.model.MemoRegistrationResModel
import com.selrilia.domain.model.MsgBoxSubTab
import com.selrilia.domain.model.MsgBoxTab
import com.selrilia.domain.model.PointInfoModel
import com.selrilia.domain.model.PointInfoResModel
import com.selrilia.domain.model.SAuthLoginWithSignedResultModel
import com.selrilia.domain.model.SAuthSignedDataInSe2eEncryptedModel
import com.selrilia.domain.model.SPlusJoinInfoModel
import com.selrilia.domain.model.SPlusLoginModel
import com.selrilia.domain.model.SPlusModel
import com.selrilia.domain.model.ShinhanCertJoinInfo
import com.selrilia.domain.model.ShinhanCertLoginModel
import com.selrilia.domain.model.ShinhanCertMethodModel
import com.selrilia.domain.model.SpDeviceUserModel
import com.selrilia.domain.repository.AlimiCompatRepository
import com.selrilia.domain.repository.DeviceUserRepository
import com.selrilia.domain.repository.SPlusRepository
import com.selrilia.domain.usecase.ChangeAlimiPinUseCase
import com.selrilia.domain.usecase.CheckAlimiPinStrengthUseCase
import com.selrilia.domain.usecase.CheckCurrentAlimiPinMatchUseCase
import com.selrilia.domain.usecase.DecryptWithUrlDecodeForClientSPlusUseCase
import com.selrilia.domain.usecase.GetAlimiPinChangeRemainDaysUseCase
import com.selrilia.domain.usecase.GetAppCardDataUseCase
import com.selrilia.domain.usecase.GetBankAccountBalanceUseCase
import com.selrilia.domain.usecase.GetBankEtcMsgDetailUseCase
import com.selrilia.domain.usecase.GetCardInfoUseCase
import com.selrilia.domain.usecase.GetCardTransactionUseCase
import com.selrilia.domain.usecase.GetInvestInfoUseCase
import com.selrilia.domain.usecase.GetInvestTransactionUseCase
import com.selrilia.domain.usecase.GetLifeInfoUseCase
import com.selrilia.domain.usecase.GetLifeTransactionUseCase
import com.selrilia.domain.usecase.GetMemoRegistrationUseCase
import com.selrilia.domain.usecase.GetPointInfoUseCase
import com.selrilia.domain.usecase.GetShinhanCertJoinInfoOrNullUseCase
import com.selrilia.domain.usecase.HasBankAccountUseCase
import com.selrilia.domain.usecase.IntroServerType
import com.selrilia.domain.usecase.IsIntroProcessDoneUseCase
import com.selrilia.domain.usecase.LifecycleSessionTimerUseCase
import com.selrilia.domain.usecase.LoginWithAutoUseCase
import com.selrilia.domain.usecase.LogoutUseCase
import com.selrilia.domain.usecase.RegisterSAuthBioV2UseCase
import com.selrilia.domain.usecase.RegisterSAuthPatternV2UseCase
import com.selrilia.domain.usecase.RequestSendPushExceptUseCase
import com.selrilia.domain.usecase.SPlusGetSecondEncUseCase
import com.selrilia.domain.usecase.SPlusUseCase
import com.selrilia.domain.usecase.ScrapUseCase
import com.selrilia.domain.usecase.SetSAuthBioRegisterUseCase
import com.selrilia.domain.usecase.SetSAuthPatternRegisterUseCase
import com.selrilia.domain.usecase.StartDetectKillAppService
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.core.action.SHSPActionResponder
import com.telrenor.android.network.SEMultiNetwork
import com.telrenor.android.network.SEMultiNetworkResponseListener
import com.telrenor.android.nsa.NSAClient
import com.telrenor.android.nsa.listener.NSAResultListener
import com.telrenor.android.sauth.connector.SEResultListener
import com.telrenor.android.setoe.SE2EMulti
import com.telrenor.android.lantenia.sbio.DSBioAuthManager

import java.lang.ref.WeakReference
import java.security.Key
import java.security.spec.AlgorithmParameterSpec
import java.util.regex.Matcher
import java.util.regex.Pattern

import javax.crypto.Cipher
import javax.crypto.KeyGenerator

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

import org.json.JSONArray
import org.json.JSONObject

import timber.log.Timber
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.webkit.CookieManager
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.isOutOfBounds
import androidx.compose.ui.unit.IntSize
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.google.gson.Gson
import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.DomainError
import com.selrilia.domain.model.InquiryAllAccountModel
import com.selrilia.domain.model.InquiryCheckingAccountModel
import com.selrilia.domain.model.InquiryDollarAndGoldAccountModel
import com.selrilia.domain.model.InquiryForeignAccountInfoModel
import com.selrilia.domain.model.InquiryForeignAccountInfoResModel
import com.selrilia.domain.model.InquiryForeignAccountModel
import com.selrilia.domain.model.InquiryFundAccountModel
import com.selrilia.domain.model.InquiryGoldAccountModel
import com.selrilia.domain.model.InquiryIsaAccountModel
import com.selrilia.domain.model.InquiryLoanAccountModel
import com.selrilia.domain.model.InquiryOpenBankAccountBalanceModel
import com.selrilia.domain.model.InquiryOpenBankAccountBalanceResModel
import com.selrilia.domain.model.InquiryOpenBankAccountModel
import com.selrilia.domain.model.InquiryOpenBankRegDateResModel
import com.selrilia.domain.model.InquiryPensionAccountListResModel
import com.selrilia.domain.model.InquiryPensionAccountModel
import com.selrilia.domain.model.InquirySavingsAccountModel
import com.selrilia.domain.model.InquiryTrustAccountModel
import com.selrilia.domain.model.JsonArrayString
import com.selrilia.domain.model.JsonObjectString
import com.selrilia.domain.model.MobileOtp
import com.selrilia.domain.model.PensionAccount
import com.selrilia.domain.model.PinAuthOutput
import com.selrilia.domain.model.PushTokenModel
import com.selrilia.domain.model.PushTokenRequestType
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.repository.CommonRepository
import com.selrilia.domain.repository.DeviceRepository
import com.selrilia.domain.usecase.GenerateMobileOTPUseCase
import com.selrilia.domain.usecase.GetCheckingAccountUseCase
import com.selrilia.domain.usecase.GetDollarAndGoldAccountUseCase
import com.selrilia.domain.usecase.GetForeignAccountInfoUseCase
import com.selrilia.domain.usecase.GetForeignAccountUseCase
import com.selrilia.domain.usecase.GetFundAccountUseCase
import com.selrilia.domain.usecase.GetGoldAccountUseCase
import com.selrilia.domain.usecase.GetIsaAccountUseCase
import com.selrilia.domain.usecase.GetIsaDetailAccountInfoUseCase
import com.selrilia.domain.usecase.GetLatestLoginMethodOrNullUseCase
import com.selrilia.domain.usecase.GetLoanAccountUseCase
import com.selrilia.domain.usecase.GetOpenBankingAccountUseCase
import com.selrilia.domain.usecase.GetOpenBankingBalanceAccountUseCase
import com.selrilia.domain.usecase.GetOpenBankingRegDateUseCase
import com.selrilia.domain.usecase.GetPensionAccountUseCase
import com.selrilia.domain.usecase.GetSavingAccountUseCase
import com.selrilia.domain.usecase.GetTrustAccountUseCase
import com.selrilia.domain.usecase.InquiryAccountAllUseCase
import com.selrilia.domain.usecase.InquiryPensionAccountListUseCase
import com.selrilia.domain.usecase.MobileOtpUseCase
import com.selrilia.domain.usecase.RegisterSAuthBioUseCase
import com.selrilia.domain.usecase.RegisterSAuthPatternAndAutoUseCase
import com.selrilia.domain.usecase.RegisterShinhanCertSimpleTokenUseCase
import com.selrilia.domain.usecase.RequestAuthPinUseCase
import com.selrilia.domain.usecase.SetAuthBioRegisteredUseCase
import com.selrilia.domain.usecase.SetAutoLoginStatusUseCase
import com.selrilia.domain.usecase.SetOtherAccountAllUseCase
import com.selrilia.domain.usecase.SetShinhanCertPatternEnabledUseCase
import com.selrilia.domain.usecase.SetShinhanCertPatternFailCountUseCase
import com.selrilia.domain.usecase.UnregisterSimpleTokenUseCase
import com.telrenor.android.lantenia.util.LanteNiaAccessibilityUtil
import java.lang.reflect.Type
import javax.inject.Provider
import kotlin.coroutines.SafeContinuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.probeCoroutineSuspended
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import okhttp3.Cookie
import okhttp3.HttpUrl
import okhttp3.internal.delimiterOffset
import okhttp3.internal.trimSubstring
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.lorvadex.mobileotp.command.MobileOTP
import com.lorvadex.secure.callbacks.MobileSafeBoxCallback
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import dagger.hilt.internal.UnsafeCasts
import java.lang.ref.Reference

/**
 * Indirect call table: each call id maps to one member call or property access,
 * with the receiver and the arguments passed untyped.
 */
class CallDispatcher {
    companion object {
        // Codes decoded from embedded data when the class is loaded.
        @JvmField val lookupCode001: Int = StringDecoder.decodeKeyDataTwoKeys(-743823484, byteArrayOf(), -440999687, 155827903, false).toInt()

        /**
         * Like every lookupCode field, this value is fixed during class initialisation and never
         * reassigned. If a decode call or its toInt conversion throws, initialisation fails with
         * ExceptionInInitializerError, and every later use of the class, the dispatch methods
         * included, fails with NoClassDefFoundError.
         */
        @JvmField val lookupCode002: Int = StringDecoder.decodeKeyDataKey(-1906292380, byteArrayOf(), 523390064, false).toInt()

        @JvmField val lookupCode003: Int = StringDecoder.decodeThreeKeysDataKey(791735464, -1117742636, -176188849, byteArrayOf(), 2116371587, false).toInt()

        @JvmField val lookupCode004: Int = StringDecoder.decodeTwoKeysDataTwoKeys(1512706138, 1159353228, byteArrayOf(), 1195345446, -2056346056, false).toInt()

        @JvmField val lookupCode005: Int = StringDecoder.decodeTwoKeysDataTwoKeys(474415084, -1219691356, byteArrayOf(), 1366541499, -1889848907, false).toInt()

        @JvmField val lookupCode006: Int = StringDecoder.decodeKeyDataThreeKeys(857033892, byteArrayOf(), 1630699367, 1523352017, -924651106, false).toInt()

        @JvmField val lookupCode007: Int = StringDecoder.decodeFourKeysData(-415838515, -1075272232, 1580552100, 1884442194, byteArrayOf(), false).toInt()

        @JvmField val lookupCode008: Int = StringDecoder.decodeTwoKeysData(-2146714582, 1835965055, byteArrayOf(), false).toInt()

        @JvmField val lookupCode009: Int = StringDecoder.decodeKeyDataTwoKeys(1598590141, byteArrayOf(), 1312495979, 891689495, false).toInt()

        @JvmField val lookupCode010: Int = StringDecoder.decodeFourKeysData(-812465465, 1699865304, -1411457, 2041279260, byteArrayOf(), false).toInt()

        @JvmField val lookupCode011: Int = StringDecoder.decodeKeyDataThreeKeys(-2052261945, byteArrayOf(), -329264657, -1629134358, 1451619521, false).toInt()

        @JvmField val lookupCode012: Int = StringDecoder.decodeKeyDataTwoKeys(1415171511, byteArrayOf(), -1070463433, 288303040, false).toInt()

        @JvmField val lookupCode013: Int = StringDecoder.decodeKeyDataThreeKeys(442782738, byteArrayOf(), 1822849730, 1049254501, -366869756, false).toInt()

        @JvmField val lookupCode014: Int = StringDecoder.decodeDataTwoKeys(byteArrayOf(), -789297225, 1569932557, false).toInt()

        @JvmField val lookupCode015: Int = StringDecoder.decodeTwoKeysDataKey(-689151406, -1942935037, byteArrayOf(), 323951988, false).toInt()

        @JvmField val lookupCode016: Int = StringDecoder.decodeFourKeysData(-1740656034, -405086444, -616706814, -1513823204, byteArrayOf(), false).toInt()

        @JvmField val lookupCode017: Int = StringDecoder.decodeFourKeysData(-468176949, 617844698, 1973261666, 315437469, byteArrayOf(), false).toInt()

        @JvmField val lookupCode018: Int = StringDecoder.decodeThreeKeysData(-44255284, 941360247, 1528410588, byteArrayOf(), false).toInt()

        @JvmField val lookupCode019: Int = StringDecoder.decodeTwoKeysDataKey(-1838769881, -955881152, byteArrayOf(), 99949311, false).toInt()

        @JvmField val lookupCode020: Int = StringDecoder.decodeKeyDataKey(-1885756953, byteArrayOf(), -1846082563, false).toInt()

        @JvmField val lookupCode021: Int = StringDecoder.decodeFourKeysData(497717848, 1744366802, 657803739, 1254820414, byteArrayOf(), false).toInt()

        @JvmField val lookupCode022: Int = StringDecoder.decodeKeyDataTwoKeys(-619774838, byteArrayOf(), 974064230, 156399308, false).toInt()

        @JvmField val lookupCode023: Int = StringDecoder.decodeKeyDataThreeKeys(1127204451, byteArrayOf(), -921856248, 1966524307, -1983215667, false).toInt()

        @JvmField val lookupCode024: Int = StringDecoder.decodeThreeKeysData(-1300744071, -846558313, 960313247, byteArrayOf(), false).toInt()

        @JvmField val lookupCode025: Int = StringDecoder.decodeDataThreeKeys(byteArrayOf(), -413267297, 1998655461, -1842534090, false).toInt()

        @JvmField val lookupCode026: Int = StringDecoder.decodeFourKeysData(-151158534, 1885593968, -1478421628, -2118999374, byteArrayOf(), false).toInt()

        @JvmField val lookupCode027: Int = StringDecoder.decodeTwoKeysData(991056637, 261899812, byteArrayOf(), false).toInt()

        @JvmField val lookupCode028: Int = StringDecoder.decodeDataThreeKeys(byteArrayOf(), -817508927, -216436204, 576264625, false).toInt()

        @JvmField val lookupCode029: Int = StringDecoder.decodeThreeKeysDataKey(921783306, -1641862972, -1806866693, byteArrayOf(), -1956663679, false).toInt()

        @JvmField val lookupCode030: Int = StringDecoder.decodeDataThreeKeys(byteArrayOf(), 768557319, 1185335566, 645722321, false).toInt()

        @JvmField val lookupCode031: Int = StringDecoder.decodeKeyDataKey(-509900722, byteArrayOf(), -936667356, false).toInt()

        @JvmField val lookupCode032: Int = StringDecoder.decodeThreeKeysDataKey(2132611286, 1468778698, -1204346744, byteArrayOf(), -468206200, false).toInt()

        @JvmField val lookupCode033: Int = StringDecoder.decodeTwoKeysDataTwoKeys(404230345, 776313205, byteArrayOf(), 2117100169, 1404573279, false).toInt()

        @JvmField val lookupCode034: Int = StringDecoder.decodeKeyDataThreeKeys(-1843629330, byteArrayOf(), 1997529277, 414733489, 893277630, false).toInt()

        @JvmField val lookupCode035: Int = StringDecoder.decodeTwoKeysDataTwoKeys(235357575, 1820905322, byteArrayOf(), 406919118, 1451467264, false).toInt()

        @JvmField val lookupCode036: Int = StringDecoder.decodeDataTwoKeys(byteArrayOf(), -1431057128, -1894600203, false).toInt()

        @JvmField val lookupCode037: Int = StringDecoder.decodeKeyDataThreeKeys(-2094939116, byteArrayOf(), -1074107388, -751617044, 792304616, false).toInt()

        @JvmField val lookupCode038: Int = StringDecoder.decodeThreeKeysData(-796856611, 1257056937, -1412304458, byteArrayOf(), false).toInt()

        @JvmField val lookupCode039: Int = StringDecoder.decodeThreeKeysData(342666538, -1251533966, -317698961, byteArrayOf(), false).toInt()

        @JvmField val lookupCode040: Int = StringDecoder.decodeTwoKeysData(1018485359, -2102424747, byteArrayOf(), false).toInt()

        @JvmField val lookupCode041: Int = StringDecoder.decodeThreeKeysDataKey(295712226, -1280712874, 1461519382, byteArrayOf(), 904120721, false).toInt()

        @JvmField val lookupCode042: Int = StringDecoder.decodeDataThreeKeys(byteArrayOf(), -94436319, 903014332, -492091813, false).toInt()

        @JvmField val lookupCode043: Int = StringDecoder.decodeFourKeysData(2112745425, 135128615, 1338013077, 1664966293, byteArrayOf(), false).toInt()

        @JvmField val lookupCode044: Int = StringDecoder.decodeKeyDataThreeKeys(1073856019, byteArrayOf(), -898195745, 1272479601, -1796432407, false).toInt()

        @JvmField val lookupCode045: Int = StringDecoder.decodeDataFourKeys(byteArrayOf(), 1360468943, -185512759, -604731750, -1590631877, false).toInt()

        @JvmField val lookupCode046: Int = StringDecoder.decodeKeyDataThreeKeys(2073330737, byteArrayOf(), 1803522827, -2126847828, -515087860, false).toInt()

        @JvmField val lookupCode047: Int = StringDecoder.decodeKeyDataTwoKeys(-507277359, byteArrayOf(), 690550606, 1353936326, false).toInt()

        @JvmField val lookupCode048: Int = StringDecoder.decodeTwoKeysDataKey(-1260960399, -2105918752, byteArrayOf(), 1749722607, false).toInt()

        @JvmField val lookupCode049: Int = StringDecoder.decodeKeyDataKey(540602568, byteArrayOf(), 308438617, false).toInt()

        /**
         * From Java the field is reached as CallDispatcher.lookupCode050 with no companion
         * accessor. From Kotlin the class name and the companion name reach the same static field.
         */
        @JvmField val lookupCode050: Int = StringDecoder.decodeKeyDataThreeKeys(-1596983238, byteArrayOf(), 2004213067, 111649887, -1020673426, false).toInt()

        @JvmField val lookupCode051: Int = StringDecoder.decodeThreeKeysDataKey(1473507687, -2124138976, -1929922907, byteArrayOf(), 1023370639, false).toInt()

        @JvmField val lookupCode052: Int = StringDecoder.decodeKeyDataTwoKeys(78739683, byteArrayOf(), -2028252903, 448631302, false).toInt()

        @JvmField val lookupCode053: Int = StringDecoder.decodeKeyDataTwoKeys(1962093539, byteArrayOf(), -1805353403, 1909635279, false).toInt()

        @JvmField val lookupCode054: Int = StringDecoder.decodeKeyDataKey(899137653, byteArrayOf(), 1959387660, false).toInt()

        @JvmField val lookupCode055: Int = StringDecoder.decodeThreeKeysDataKey(-1878460738, 823706463, 2081295412, byteArrayOf(), 1376387994, false).toInt()

        @JvmField val lookupCode056: Int = StringDecoder.decodeDataThreeKeys(byteArrayOf(), 2063477740, -1013605371, 1762358048, false).toInt()

        @JvmField val lookupCode057: Int = StringDecoder.decodeThreeKeysData(-1496829255, 129604194, -398238135, byteArrayOf(), false).toInt()

        @JvmField val lookupCode058: Int = StringDecoder.decodeKeyDataKey(113350742, byteArrayOf(), 686408518, false).toInt()

        @JvmField val lookupCode059: Int = StringDecoder.decodeFourKeysData(-1168403465, -2103414317, -1561069436, -995570844, byteArrayOf(), false).toInt()

        @JvmField val lookupCode060: Int = StringDecoder.decodeDataFourKeys(byteArrayOf(), 1276683306, 352963276, -133197240, -557583290, false).toInt()

        @JvmField val lookupCode061: Int = StringDecoder.decodeTwoKeysData(1038264704, 272679757, byteArrayOf(), false).toInt()

        @JvmField val lookupCode062: Int = StringDecoder.decodeTwoKeysDataTwoKeys(-1558176856, -139966846, byteArrayOf(), -1674860400, -989747410, false).toInt()

        @JvmField val lookupCode063: Int = StringDecoder.decodeDataThreeKeys(byteArrayOf(), -1356669272, 472085695, -941452033, false).toInt()

        @JvmField val lookupCode064: Int = StringDecoder.decodeTwoKeysDataTwoKeys(-279935881, 1566894293, byteArrayOf(), 2128688194, -264788683, false).toInt()

        @JvmField val lookupCode065: Int = StringDecoder.decodeThreeKeysData(-638179268, 706136668, 783192326, byteArrayOf(), false).toInt()

        @JvmField val lookupCode066: Int = StringDecoder.decodeFourKeysData(1787414948, 1582123198, -743842209, -268137442, byteArrayOf(), false).toInt()

        @JvmField val lookupCode067: Int = StringDecoder.decodeThreeKeysData(1860795232, 1240943696, -282005952, byteArrayOf(), false).toInt()

        @JvmField val lookupCode068: Int = StringDecoder.decodeFourKeysData(1342572635, 169796954, -1473330375, 681474089, byteArrayOf(), false).toInt()

        @JvmField val lookupCode069: Int = StringDecoder.decodeFourKeysData(-1091553081, 457963942, -634628327, -1344092889, byteArrayOf(), false).toInt()

        @JvmField val lookupCode070: Int = StringDecoder.decodeDataTwoKeys(byteArrayOf(), 1309269757, 1232283079, false).toInt()

        @JvmField val lookupCode071: Int = StringDecoder.decodeKeyDataKey(-133554022, byteArrayOf(), 1775090851, false).toInt()

        @JvmField val lookupCode072: Int = StringDecoder.decodeDataTwoKeys(byteArrayOf(), 722877322, -1015818494, false).toInt()

        @JvmField val lookupCode073: Int = StringDecoder.decodeDataThreeKeys(byteArrayOf(), 1478250727, 2073746239, -695124786, false).toInt()

        @JvmField val lookupCode074: Int = StringDecoder.decodeTwoKeysDataKey(-1343582069, 24918873, byteArrayOf(), 537728378, false).toInt()

        @JvmField val lookupCode075: Int = StringDecoder.decodeTwoKeysData(-1670707365, -1151484143, byteArrayOf(), false).toInt()

        @JvmField val lookupCode076: Int = StringDecoder.decodeKeyDataKey(-1128340132, byteArrayOf(), -1644677641, false).toInt()

        @JvmField val lookupCode077: Int = StringDecoder.decodeTwoKeysData(-1371462527, -906600173, byteArrayOf(), false).toInt()

        @JvmField val lookupCode078: Int = StringDecoder.decodeKeyDataThreeKeys(-868155335, byteArrayOf(), 279100073, 280453809, -770672152, false).toInt()

        @JvmField val lookupCode079: Int = StringDecoder.decodeDataTwoKeys(byteArrayOf(), 853813969, 2030145346, false).toInt()

        @JvmField val lookupCode080: Int = StringDecoder.decodeKeyDataThreeKeys(1205954975, byteArrayOf(), 93331915, 1064884565, -44624460, false).toInt()

        @JvmField val lookupCode081: Int = StringDecoder.decodeThreeKeysData(-265979512, 1781974654, -527441990, byteArrayOf(), false).toInt()

        @JvmField val lookupCode082: Int = StringDecoder.decodeDataTwoKeys(byteArrayOf(), 1545230042, -795687427, false).toInt()

        @JvmField val lookupCode083: Int = StringDecoder.decodeFourKeysData(1177697418, 1537412606, -1252279005, 1932014376, byteArrayOf(), false).toInt()

        @JvmField val lookupCode084: Int = StringDecoder.decodeFourKeysData(-825847302, -1918290957, 331628455, -1735214941, byteArrayOf(), false).toInt()

        @JvmField val lookupCode085: Int = StringDecoder.decodeFourKeysData(317057667, -142848513, -1243835474, 418763996, byteArrayOf(), false).toInt()

        @JvmField val lookupCode086: Int = StringDecoder.decodeThreeKeysData(106237045, 1492193691, 219441201, byteArrayOf(), false).toInt()

        @JvmField val lookupCode087: Int = StringDecoder.decodeFourKeysData(-137818016, -1670059618, 341141622, 1306969615, byteArrayOf(), false).toInt()

        @JvmField val lookupCode088: Int = StringDecoder.decodeThreeKeysDataKey(1172270765, -1307264708, -806596289, byteArrayOf(), 2122707061, false).toInt()

        @JvmField val lookupCode089: Int = StringDecoder.decodeDataFourKeys(byteArrayOf(), -958739804, -411067928, 91872528, 961762360, false).toInt()

        @JvmField val lookupCode090: Int = StringDecoder.decodeTwoKeysData(1474360301, -762639177, byteArrayOf(), false).toInt()

        @JvmField val lookupCode091: Int = StringDecoder.decodeThreeKeysData(981855754, -2066388472, 1364304988, byteArrayOf(), false).toInt()

        @JvmField val lookupCode092: Int = StringDecoder.decodeTwoKeysData(805133954, 508273963, byteArrayOf(), false).toInt()

        @JvmField val lookupCode093: Int = StringDecoder.decodeDataThreeKeys(byteArrayOf(), -1156022469, 461310805, 128980350, false).toInt()

        @JvmField val lookupCode094: Int = StringDecoder.decodeDataTwoKeys(byteArrayOf(), 2119948742, 396449536, false).toInt()

        @JvmField val lookupCode095: Int = StringDecoder.decodeTwoKeysDataKey(1961450804, 1956963796, byteArrayOf(), -1992563757, false).toInt()

        @JvmField val lookupCode096: Int = StringDecoder.decodeKeyDataKey(-797581462, byteArrayOf(), -359731957, false).toInt()

        @JvmField val lookupCode097: Int = StringDecoder.decodeDataTwoKeys(byteArrayOf(), 112207797, -463576880, false).toInt()

        @JvmField val lookupCode098: Int = StringDecoder.decodeDataTwoKeys(byteArrayOf(), -243340215, -1691808689, false).toInt()

        @JvmField val lookupCode099: Int = StringDecoder.decodeKeyDataTwoKeys(1088179182, byteArrayOf(), 2069532052, -59000153, false).toInt()

        /**
         * A val initialised from a function call cannot be made const, because const needs a value
         * known at compile time. Turning any of these into constants would therefore mean
         * computing the number some other way.
         */
        @JvmField val lookupCode100: Int = StringDecoder.decodeKeyDataThreeKeys(1075261592, byteArrayOf(), 980998832, -1215875906, 646102177, false).toInt()

        @JvmField val lookupCode101: Int = StringDecoder.decodeFourKeysData(1919711420, 626133403, 1357921675, -688548903, byteArrayOf(), false).toInt()

        @JvmField val lookupCode102: Int = StringDecoder.decodeDataThreeKeys(byteArrayOf(), 1396094166, 716097585, -750788243, false).toInt()

        @JvmField val lookupCode103: Int = StringDecoder.decodeDataFourKeys(byteArrayOf(), -1241421871, 667018023, -115986509, 1573565031, false).toInt()

        @JvmField val lookupCode104: Int = StringDecoder.decodeFourKeysData(126780244, -476139223, 1337562022, 1575837170, byteArrayOf(), false).toInt()

        @JvmField val lookupCode105: Int = StringDecoder.decodeKeyDataThreeKeys(755329468, byteArrayOf(), -1148282597, -1128381702, 774729237, false).toInt()

        @JvmField val lookupCode106: Int = StringDecoder.decodeKeyDataKey(-1724496199, byteArrayOf(), -1594679330, false).toInt()

        @JvmField val lookupCode107: Int = StringDecoder.decodeDataTwoKeys(byteArrayOf(), 700301187, 781689391, false).toInt()

        @JvmField val lookupCode108: Int = StringDecoder.decodeFourKeysData(1420100112, 1567146472, -208908053, -1923924842, byteArrayOf(), false).toInt()

        @JvmField val lookupCode109: Int = StringDecoder.decodeTwoKeysDataKey(-1724318970, 1423648472, byteArrayOf(), 267719696, false).toInt()

        @JvmField val lookupCode110: Int = StringDecoder.decodeDataFourKeys(byteArrayOf(), -656116697, -66573466, -890485337, 1689924086, false).toInt()

        @JvmField val lookupCode111: Int = StringDecoder.decodeTwoKeysData(1487299689, 96076075, byteArrayOf(), false).toInt()

        @JvmField val lookupCode112: Int = StringDecoder.decodeFourKeysData(20875083, -1225721120, -1447955459, 1307734275, byteArrayOf(), false).toInt()

        @JvmField val lookupCode113: Int = StringDecoder.decodeTwoKeysDataTwoKeys(1414597534, -600606631, byteArrayOf(), -1313485792, -1364553487, false).toInt()

        @JvmField val lookupCode114: Int = StringDecoder.decodeKeyDataTwoKeys(-1753267913, byteArrayOf(), -691276233, 1657474098, false).toInt()

        @JvmField val lookupCode115: Int = StringDecoder.decodeKeyDataTwoKeys(-1231311735, byteArrayOf(), -1685948676, 472500539, false).toInt()

        @JvmField val lookupCode116: Int = StringDecoder.decodeTwoKeysDataKey(1300658131, 1090512354, byteArrayOf(), 1737904168, false).toInt()

        @JvmField val lookupCode117: Int = StringDecoder.decodeDataTwoKeys(byteArrayOf(), -180856472, -683221347, false).toInt()

        @JvmField val lookupCode118: Int = StringDecoder.decodeDataTwoKeys(byteArrayOf(), 1258966559, 797007526, false).toInt()

        @JvmField val lookupCode119: Int = StringDecoder.decodeDataFourKeys(byteArrayOf(), -871269125, -2081577856, 61859068, -1927940341, false).toInt()

        @JvmField val lookupCode120: Int = StringDecoder.decodeThreeKeysDataKey(-605995342, -688080693, 1971893642, byteArrayOf(), 1543417095, false).toInt()

        @JvmField val lookupCode121: Int = StringDecoder.decodeKeyDataTwoKeys(1648386626, byteArrayOf(), 950555831, 1697595887, false).toInt()

        @JvmField val lookupCode122: Int = StringDecoder.decodeTwoKeysDataKey(1648382222, 1471744492, byteArrayOf(), -310034576, false).toInt()

        @JvmField val lookupCode123: Int = StringDecoder.decodeKeyDataTwoKeys(-2046973814, byteArrayOf(), -1621268287, -1381878196, false).toInt()

        @JvmField val lookupCode124: Int = StringDecoder.decodeThreeKeysData(1724655709, -1838532972, 927522795, byteArrayOf(), false).toInt()

        @JvmField val lookupCode125: Int = StringDecoder.decodeKeyDataThreeKeys(792509604, byteArrayOf(), 1444817268, 1911350756, -1795329334, false).toInt()

        @JvmField val lookupCode126: Int = StringDecoder.decodeTwoKeysDataKey(-1964141829, -1557660596, byteArrayOf(), -2138897233, false).toInt()

        @JvmField val lookupCode127: Int = StringDecoder.decodeThreeKeysData(682053757, 461060731, -456147699, byteArrayOf(), false).toInt()

        @JvmField val lookupCode128: Int = StringDecoder.decodeDataFourKeys(byteArrayOf(), -1471711, 652028323, -1905436800, 642696204, false).toInt()

        @JvmField val lookupCode129: Int = StringDecoder.decodeTwoKeysData(1482189212, -440402740, byteArrayOf(), false).toInt()

        @JvmField val lookupCode130: Int = StringDecoder.decodeDataThreeKeys(byteArrayOf(), -1021963443, 955317519, -1644689951, false).toInt()

        @JvmField val lookupCode131: Int = StringDecoder.decodeThreeKeysDataKey(-189694606, -1293243765, 1863510727, byteArrayOf(), 1395310301, false).toInt()

        @JvmField val lookupCode132: Int = StringDecoder.decodeTwoKeysDataTwoKeys(1239980949, 1598517798, byteArrayOf(), 1115038102, 743874054, false).toInt()

        @JvmField val lookupCode133: Int = StringDecoder.decodeDataTwoKeys(byteArrayOf(), 457365788, 1988765401, false).toInt()

        @JvmField val lookupCode134: Int = StringDecoder.decodeFourKeysData(1916298610, 1942233690, 1958301407, -232169758, byteArrayOf(), false).toInt()

        @JvmField val lookupCode135: Int = StringDecoder.decodeFourKeysData(1785670937, -541579127, -1218768738, 93705881, byteArrayOf(), false).toInt()

        @JvmField val lookupCode136: Int = StringDecoder.decodeThreeKeysDataKey(1971591649, -14215149, 1467771543, byteArrayOf(), -552793011, false).toInt()

        @JvmField val lookupCode137: Int = StringDecoder.decodeKeyDataTwoKeys(-1237765942, byteArrayOf(), -85138287, 1238684302, false).toInt()

        @JvmField val lookupCode138: Int = StringDecoder.decodeTwoKeysDataTwoKeys(-1415903020, 1660439630, byteArrayOf(), 500321560, -639808950, false).toInt()

        @JvmField val lookupCode139: Int = StringDecoder.decodeTwoKeysDataTwoKeys(2122581108, -1788056760, byteArrayOf(), -921694848, -686734043, false).toInt()

        @JvmField val lookupCode140: Int = StringDecoder.decodeTwoKeysDataTwoKeys(800897061, 1763555624, byteArrayOf(), -1092724847, -466130819, false).toInt()

        @JvmField val lookupCode141: Int = StringDecoder.decodeDataFourKeys(byteArrayOf(), -211174511, -1432917357, -443573981, 17331021, false).toInt()

        @JvmField val lookupCode142: Int = StringDecoder.decodeTwoKeysData(22799829, -609400392, byteArrayOf(), false).toInt()

        @JvmField val lookupCode143: Int = StringDecoder.decodeTwoKeysDataTwoKeys(1649911986, 1695261937, byteArrayOf(), 1914976266, -226361845, false).toInt()

        @JvmField val lookupCode144: Int = StringDecoder.decodeTwoKeysDataKey(-677613247, 1980439275, byteArrayOf(), 1617149037, false).toInt()

        @JvmField val lookupCode145: Int = StringDecoder.decodeKeyDataKey(245292372, byteArrayOf(), 993132541, false).toInt()

        @JvmField val lookupCode146: Int = StringDecoder.decodeTwoKeysDataKey(1756921364, 1218576511, byteArrayOf(), 1863087657, false).toInt()

        @JvmField val lookupCode147: Int = StringDecoder.decodeKeyDataTwoKeys(1663213683, byteArrayOf(), 1573998200, 991346888, false).toInt()

        @JvmField val lookupCode148: Int = StringDecoder.decodeTwoKeysData(1138909580, -564876258, byteArrayOf(), false).toInt()

        @JvmField val lookupCode149: Int = StringDecoder.decodeFourKeysData(-229307593, -1001218280, 1732689509, -468528325, byteArrayOf(), false).toInt()

        @JvmField val lookupCode150: Int = StringDecoder.decodeKeyDataTwoKeys(-896230388, byteArrayOf(), -984518895, -124873394, false).toInt()

        @JvmField val lookupCode151: Int = StringDecoder.decodeTwoKeysData(1734343454, 1635151091, byteArrayOf(), false).toInt()

        @JvmField val lookupCode152: Int = StringDecoder.decodeDataThreeKeys(byteArrayOf(), 1417638900, 533024766, 1382688581, false).toInt()

        @JvmField val lookupCode153: Int = StringDecoder.decodeDataFourKeys(byteArrayOf(), -1658987179, -120719119, 1047780629, -2081373590, false).toInt()

        @JvmField val lookupCode154: Int = StringDecoder.decodeDataFourKeys(byteArrayOf(), -1075633115, 424647977, 451444219, -626078327, false).toInt()

        @JvmField val lookupCode155: Int = StringDecoder.decodeThreeKeysData(-790187278, -1411659514, -906343526, byteArrayOf(), false).toInt()

        @JvmField val lookupCode156: Int = StringDecoder.decodeKeyDataKey(1571420178, byteArrayOf(), 1045493076, false).toInt()

        @JvmField val lookupCode157: Int = StringDecoder.decodeKeyDataTwoKeys(-1830719478, byteArrayOf(), -1714036152, 2116771641, false).toInt()

        @JvmField val lookupCode158: Int = StringDecoder.decodeDataFourKeys(byteArrayOf(), 1628581431, -1487118827, 1312080909, 1598574333, false).toInt()

        @JvmField val lookupCode159: Int = StringDecoder.decodeTwoKeysData(-765306163, -923232308, byteArrayOf(), false).toInt()

        @JvmField val lookupCode160: Int = StringDecoder.decodeThreeKeysData(163054987, 952569243, 1754952319, byteArrayOf(), false).toInt()

        @JvmField val lookupCode161: Int = StringDecoder.decodeThreeKeysData(1879884529, 1012691484, 1732127073, byteArrayOf(), false).toInt()

        @JvmField val lookupCode162: Int = StringDecoder.decodeDataThreeKeys(byteArrayOf(), 1368844989, -499091883, 1764961037, false).toInt()

        @JvmField val lookupCode163: Int = StringDecoder.decodeKeyDataKey(-107056686, byteArrayOf(), -1464389820, false).toInt()

        @JvmField val lookupCode164: Int = StringDecoder.decodeTwoKeysDataKey(-1753613576, 1442406374, byteArrayOf(), -7576013, false).toInt()

        @JvmField val lookupCode165: Int = StringDecoder.decodeKeyDataThreeKeys(-1090098971, byteArrayOf(), 1105392043, -845478559, -1574051889, false).toInt()

        @JvmField val lookupCode166: Int = StringDecoder.decodeTwoKeysDataKey(-1278333366, 722622500, byteArrayOf(), 1637712988, false).toInt()

        @JvmField val lookupCode167: Int = StringDecoder.decodeThreeKeysDataKey(1243565206, 394258812, -1564764661, byteArrayOf(), -1055450973, false).toInt()

        @JvmField val lookupCode168: Int = StringDecoder.decodeThreeKeysData(-1893850702, 1598301311, -1701051941, byteArrayOf(), false).toInt()

        @JvmField val lookupCode169: Int = StringDecoder.decodeThreeKeysData(-189591996, -1038665727, 514641014, byteArrayOf(), false).toInt()

        @JvmField val lookupCode170: Int = StringDecoder.decodeDataFourKeys(byteArrayOf(), 1445343599, 1623147689, -1300126936, -1617843450, false).toInt()

        @JvmField val lookupCode171: Int = StringDecoder.decodeTwoKeysDataTwoKeys(-1911595790, 682194256, byteArrayOf(), 271926724, 252952218, false).toInt()

        @JvmField val lookupCode172: Int = StringDecoder.decodeKeyDataKey(-1409764235, byteArrayOf(), -1201822470, false).toInt()

        @JvmField val lookupCode173: Int = StringDecoder.decodeKeyDataThreeKeys(1502486221, byteArrayOf(), -843403390, -1895447434, 1824979360, false).toInt()

        @JvmField val lookupCode174: Int = StringDecoder.decodeTwoKeysData(-1556966757, 478512538, byteArrayOf(), false).toInt()

        @JvmField val lookupCode175: Int = StringDecoder.decodeTwoKeysDataKey(565154713, 66136515, byteArrayOf(), -1130515167, false).toInt()

        @JvmField val lookupCode176: Int = StringDecoder.decodeKeyDataTwoKeys(958547312, byteArrayOf(), 221306689, -1789302867, false).toInt()

        @JvmField val lookupCode177: Int = StringDecoder.decodeDataThreeKeys(byteArrayOf(), 238210271, -1973963115, 128784989, false).toInt()

        @JvmField val lookupCode178: Int = StringDecoder.decodeTwoKeysDataTwoKeys(-178895519, -2061999527, byteArrayOf(), -2119173140, -1448347967, false).toInt()

        @JvmField val lookupCode179: Int = StringDecoder.decodeThreeKeysData(1222797751, -1702638285, -389336869, byteArrayOf(), false).toInt()

        @JvmField val lookupCode180: Int = StringDecoder.decodeTwoKeysDataKey(968778990, 1097581582, byteArrayOf(), 1052254812, false).toInt()

        @JvmField val lookupCode181: Int = StringDecoder.decodeTwoKeysDataKey(787672960, -458006905, byteArrayOf(), 1016190728, false).toInt()

        @JvmField val lookupCode182: Int = StringDecoder.decodeTwoKeysDataKey(-1404957922, -273152995, byteArrayOf(), 1747341717, false).toInt()

        @JvmField val lookupCode183: Int = StringDecoder.decodeTwoKeysDataKey(859033604, 974488673, byteArrayOf(), -1799593069, false).toInt()

        @JvmField val lookupCode184: Int = StringDecoder.decodeThreeKeysData(674847898, 647775332, -968618910, byteArrayOf(), false).toInt()

        @JvmField val lookupCode185: Int = StringDecoder.decodeDataFourKeys(byteArrayOf(), 315689442, 516178764, 617524573, 868032630, false).toInt()

        @JvmField val lookupCode186: Int = StringDecoder.decodeFourKeysData(-1230107983, 970156981, 910365354, -327137127, byteArrayOf(), false).toInt()

        @JvmField val lookupCode187: Int = StringDecoder.decodeThreeKeysData(-1532102741, -2019774683, 677499842, byteArrayOf(), false).toInt()

        @JvmField val lookupCode188: Int = StringDecoder.decodeFourKeysData(1785213827, 565446087, -330762730, 1358404284, byteArrayOf(), false).toInt()

        @JvmField val lookupCode189: Int = StringDecoder.decodeDataTwoKeys(byteArrayOf(), -754202611, 318986072, false).toInt()

        @JvmField val lookupCode190: Int = StringDecoder.decodeDataThreeKeys(byteArrayOf(), -919789762, -1006466388, -1484405278, false).toInt()

        @JvmField val lookupCode191: Int = StringDecoder.decodeKeyDataTwoKeys(-776705331, byteArrayOf(), 2005412883, -613183778, false).toInt()

        @JvmField val lookupCode192: Int = StringDecoder.decodeDataThreeKeys(byteArrayOf(), 1066918433, -837574055, 181864531, false).toInt()

        @JvmField val lookupCode193: Int = StringDecoder.decodeDataTwoKeys(byteArrayOf(), 1715533025, 1412734416, false).toInt()

        @JvmField val lookupCode194: Int = StringDecoder.decodeThreeKeysDataKey(-664683905, -1021371214, -199669529, byteArrayOf(), -1126744377, false).toInt()

        @JvmField val lookupCode195: Int = StringDecoder.decodeFourKeysData(-1582758099, -1839495008, -1654088511, 18329993, byteArrayOf(), false).toInt()

        @JvmField val lookupCode196: Int = StringDecoder.decodeDataThreeKeys(byteArrayOf(), 1248650383, -267753237, 305425792, false).toInt()

        @JvmField val lookupCode197: Int = StringDecoder.decodeTwoKeysDataTwoKeys(-625972712, -1124113377, byteArrayOf(), -1801753159, -106133593, false).toInt()

        @JvmField val lookupCode198: Int = StringDecoder.decodeTwoKeysDataKey(959869488, -483698205, byteArrayOf(), 38438396, false).toInt()

        @JvmField val lookupCode199: Int = StringDecoder.decodeTwoKeysData(1959497757, 760315963, byteArrayOf(), false).toInt()

        /**
         * This is the last lookupCode initialised. The code fields further down initialise after
         * it, because the companion's initialisers run in the textual order of the file.
         */
        @JvmField val lookupCode200: Int = StringDecoder.decodeDataFourKeys(byteArrayOf(), -2009587061, 1067952634, -1490348596, 1126107048, false).toInt()

        // Runs a suspend call against the caller's continuation; returns the result or COROUTINE_SUSPENDED.
        private fun callSuspend(continuation: Any?, block: suspend () -> Any?): Any? =
            block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

        /**
         * Chooses the branch by classId alone, and casts the receiver and args only inside the
         * chosen branch. A wrong type therefore shows up as ClassCastException, a null where a
         * non-null type is expected as NullPointerException, and a short array as
         * ArrayIndexOutOfBoundsException, all thrown from that branch. Ids not listed here go on,
         * with the same receiver and args, to dispatchNamed.
         */
        @JvmStatic
        @Throws(Throwable::class)
        fun dispatchCall(receiver: Any?, classId: Int, args: Array<Any?>): Any? = when (classId) {
            -1903620897 -> (args[0] as Int) until (args[1] as Int)
            -1903620896 -> (receiver as IntIterator).nextInt()
            -1903620895 -> {
                // Only the use case is cast here. The continuation in args[0] is cast inside
                // callSuspend, which runs invoke with that continuation as its completion. The
                // caller therefore either gets the value straight back or gets COROUTINE_SUSPENDED
                // and is resumed later.
                val useCase = receiver as RequestSendPushExceptUseCase
                // args[0] must be the caller's own continuation. When invoke suspends, the final
                // result arrives by resuming that continuation, not through this method's return
                // value.
                callSuspend(args[0]) { useCase.invoke() }
            }

            -1903620894 -> (receiver as ScrapUseCase).decryptForEccClientSPlusUseCase
            -1903620893 -> (receiver as DecryptWithUrlDecodeForClientSPlusUseCase).invoke(args[0] as String)
            -1903620892 -> (receiver as ScrapUseCase).encryptBigScrapUseCase
            -1903620891 -> (args[0] as Sequence<Any?>).flatMap(args[1] as (Any?) -> Sequence<Any?>)
            -1903620890 -> (receiver as Sequence<*>).iterator()
            -1903620889 -> (receiver as CompositeDecoder).decodeBooleanElement(
                args[0] as SerialDescriptor,
                args[1] as Int
            )

            -1903620888 -> {
                // This use case takes no arguments, so the continuation is again the only element
                // and sits at args[0].
                val useCase = receiver as HasBankAccountUseCase
                callSuspend(args[0]) { useCase.invoke() }
            }

            -1903620887 -> (args[0] as Long).hashCode()
            -1903620886 -> {
                (receiver as CompositeEncoder).encodeLongElement(
                    args[0] as SerialDescriptor,
                    args[1] as Int,
                    args[2] as Long
                )
                // encodeLongElement returns Unit, so the branch yields null; the null carries no
                // meaning for the caller.
                null
            }

            -1903620885 -> {
                (receiver as View).getHitRect(args[0] as Rect)
                // getHitRect writes the view's bounds, in its parent's coordinates, into the Rect
                // passed in args[0]. The result travels through that Rect, and the branch itself
                // returns null.
                null
            }

            -1903620884 -> {
                (receiver as Rect).inset(args[0] as Int, args[1] as Int)
                // inset moves each edge inward by the given amounts, so negative values enlarge
                // the rect: inset(-10, -10) on (0, 0, 20, 20) gives (-10, -10, 30, 30).
                null
            }

            -1903620883 -> {
                (receiver as View).touchDelegate = (args[0] as TouchDelegate?)
                // A delegate set on a view passes touches that land inside the delegate's rect on
                // to the delegate's target view. Passing null clears any delegate already set.
                null
            }

            -1903620882 -> (receiver as FragmentActivity).window
            -1903620881 -> ContextCompat.getColor(args[0] as Context, args[1] as Int)
            -1903620880 -> {
                (receiver as Window).statusBarColor = (args[0] as Int)
                // statusBarColor takes a packed ARGB int, such as the value that
                // ContextCompat.getColor returns for a colour resource id.
                null
            }

            -1903620879 -> (receiver as Window).decorView
            -1903620878 -> {
                (receiver as WindowInsetsControllerCompat).isAppearanceLightStatusBars = (args[0] as Boolean)
                // With true the status bar icons are drawn dark, which suits a light bar
                // background; false draws them light.
                null
            }

            -1903620877 -> {
                (receiver as DSBioAuthManager).authenticate()
                null
            }

            -1903620876 -> (receiver as GetAlimiPinChangeRemainDaysUseCase).invoke()
            -1903620875 -> {
                // The pin string is cast before the coroutine starts. A non-String argument throws
                // ClassCastException, and a null throws NullPointerException, without the use case
                // being called.
                val useCase = receiver as CheckCurrentAlimiPinMatchUseCase
                val pin = args[0] as String
                // There is one call argument, so the continuation follows it at args[1].
                callSuspend(args[1]) { useCase.invoke(pin) }
            }

            -1903620874 -> {
                // The two strings are passed through in the order they arrive, and the
                // continuation follows at args[2].
                val useCase = receiver as CheckAlimiPinStrengthUseCase
                val first = args[0] as String
                val second = args[1] as String
                callSuspend(args[2]) { useCase.invoke(first, second) }
            }

            -1903620873 -> {
                val useCase = receiver as ChangeAlimiPinUseCase
                val first = args[0] as String
                val second = args[1] as String
                val third = args[2] as String
                // There are three strings in order with the continuation last at args[3]. The
                // branch adds no checks of its own, so a null or mismatched value fails only at
                // these casts.
                callSuspend(args[3]) { useCase.invoke(first, second, third) }
            }

            -1903620872 -> (receiver as LifecycleSessionTimerUseCase).pauseSessionTimer
            -1903620871 -> (receiver as LifecycleSessionTimerUseCase).resumeSessionTimer
            -1903620870 -> {
                (receiver as DialogFragment).dismiss()
                // dismiss goes through a normal fragment transaction, so calling it after the host
                // has saved its instance state throws IllegalStateException. The variant that
                // tolerates that case is dismissAllowingStateLoss.
                null
            }

            -1903620869 -> (receiver as DetectionResult).appName
            -1903620868 -> {
                (receiver as Activity).finishAffinity()
                // finishAffinity finishes this activity and every activity below it in the current
                // task that shares its affinity.
                null
            }

            -1903620867 -> {
                // System.exit stops the whole process with the status in args[0] and does not
                // return normally, so the null after it is reached only if exit itself throws.
                System.exit(args[0] as Int)
                null
            }

            -1903620866 -> (receiver as IsIntroProcessDoneUseCase).invoke()
            -1903620865 -> {
                (receiver as StartDetectKillAppService).invoke()
                null
            }

            -1903620864 -> (receiver as JSONObject).getJSONArray(args[0] as String)
            -1903620863 -> (receiver as ActivityResultCaller).registerForActivityResult(
                args[0] as ActivityResultContract<Any?, Any?>,
                args[1] as ActivityResultCallback<Any?>
            )

            -1903620862 -> (receiver as MsgBoxTab).hashCode()
            -1903620861 -> (receiver as MsgBoxSubTab).hashCode()
            -1903620860 -> (receiver as MsgBoxTab).name
            -1903620859 -> (receiver as MsgBoxSubTab).name
            -1903620858 -> (receiver as AlimiCompatRepository).getLoginType()
            -1903620857 -> {
                val repository = receiver as DeviceUserRepository
                val first = args[0] as String
                val second = args[1] as String
                callSuspend(args[2]) { repository.getSPlusJoinInfo(first, second) }
            }

            -1903620856 -> {
                // No call arguments here either, so args[0] is the continuation.
                val repository = receiver as SPlusRepository
                callSuspend(args[0]) { repository.getVPNConnection() }
            }

            -1903620855 -> {
                val repository = receiver as SPlusRepository
                val loginModel = args[0] as SPlusLoginModel
                // The login model is cast before the coroutine starts and is passed to the
                // repository unchanged.
                callSuspend(args[1]) { repository.login(loginModel) }
            }

            -1903620854 -> {
                // The call goes through callSuspend even when getDeviceUser finishes without
                // suspending. In that case the caller receives the value directly from this
                // method.
                val repository = receiver as DeviceUserRepository
                callSuspend(args[0]) { repository.getDeviceUser() }
            }

            -1903620853 -> (receiver as DeviceUserModel.Legacy).upgradedDevTestUser
            -1903620852 -> (receiver as DeviceUserModel.Legacy.UpgradedDevTestUser).deviceId
            -1903620851 -> (receiver as DeviceUserModel.Legacy.UpgradedDevTestUser).pushToken
            -1903620850 -> (receiver as DeviceUserModel.Legacy).upgradeInfo
            -1903620849 -> {
                (receiver as DeviceUserRepository).setLegacyUserUpgraded()
                null
            }

            -1903620848 -> (receiver as ShinhanCertJoinInfo).status
            -1903620847 -> (receiver as ShinhanCertLoginModel).signTxId
            -1903620846 -> (receiver as ShinhanCertLoginModel).certTxId
            -1903620845 -> (receiver as ShinhanCertLoginModel).autoLogin
            -1903620844 -> (receiver as ShinhanCertLoginModel).method
            -1903620843 -> (receiver as ShinhanCertMethodModel).ordinal
            -1903620842 -> (receiver as DeviceUserModel.SharedPlatform).type
            -1903620841 -> (receiver as DeviceUserModel.SharedPlatform.Type).useShinhanCert
            -1903620840 -> (receiver as SAuthLoginWithSignedResultModel).authType
            // The signed data (the model's one signed field).
            -1903620839 -> (receiver as SAuthLoginWithSignedResultModel).signedURLEncodedBase64String
            -1903620838 -> (receiver as SpDeviceUserModel).cusNo
            -1903620837 -> (args[0] as List<*>).getOrNull(args[1] as Int)
            -1903620836 -> (receiver as SPlusRepository).isShowCertPopupDate()
            -1903620835 -> (receiver as SPlusRepository).getLoggedIn()
            -1903620834 -> {
                (receiver as SPlusRepository).logout()
                // logout is called directly rather than through callSuspend, so it must be an
                // ordinary function. Whatever it returns is dropped and the branch yields null.
                null
            }

            -1903620833 -> (receiver as LoginResultModel.Success).loginUser
            -1903620832 -> (receiver as LoginUserModel).type
            -1903620831 -> (receiver as LoginUserType).canSPlusLogin
            // Returns the wrapped value rather than the boxed value class.
            -1903620830 -> (receiver as LoginResultModel.Success).loginUserRawJson.json
            -1903620829 -> (receiver as LoginMethod).master
            -1903620828 -> (receiver as LoginUserModel).cusNo
            -1903620827 -> (receiver as LoginResultModel.Success).loginMethod
            -1903620826 -> (receiver as LoginMethod).name
            -1903620825 -> (receiver as LoginResultModel.Success).spDeviceUser
            -1903620824 -> (receiver as SpDeviceUserModel).sPlusJoinInfo
            -1903620823 -> (receiver as SPlusJoinInfoModel).gcn
            -1903620822 -> (receiver as GetShinhanCertJoinInfoOrNullUseCase).invoke()
            -1903620821 -> (receiver as ShinhanCertJoinInfo).hasShinhanCertIssueHistory
            -1903620820 -> (receiver as ShinhanCertJoinInfo).hasAliveShinhanCert
            -1903620819 -> (receiver as ShinhanCertJoinInfo.Cert).existCloudCert
            -1903620818 -> (receiver as ShinhanCertJoinInfo.Cert).existNativeCert
            -1903620817 -> (receiver as ShinhanCertJoinInfo.Cert).certExpireDateTime
            -1903620816 -> (receiver as NotificationManagerCompat).notificationChannels
            -1903620815 -> (receiver as NotificationChannel).id
            -1903620814 -> (receiver as NotificationChannel).description
            -1903620813 -> {
                (receiver as NotificationChannel).setShowBadge(args[0] as Boolean)
                // setShowBadge, like the other NotificationChannel setters here, only affects a
                // channel object that has not yet been registered. Once a channel exists, the
                // system keeps its user-visible settings.
                null
            }

            -1903620812 -> {
                (receiver as NotificationChannel).enableVibration(args[0] as Boolean)
                // enableVibration(false) turns off vibration for notifications posted to this
                // channel, subject to the rule above about registered channels.
                null
            }

            -1903620811 -> (receiver as AudioAttributes.Builder).setUsage(args[0] as Int)
            -1903620810 -> (receiver as AudioAttributes.Builder).build()
            -1903620809 -> {
                (receiver as NotificationChannel).setSound(args[0] as Uri?, args[1] as AudioAttributes?)
                // A null Uri gives a channel with no sound. The AudioAttributes, built by the two
                // ids just above, describe how the sound is played; for example setUsage(5) is
                // AudioAttributes.USAGE_NOTIFICATION.
                null
            }

            -1903620808 -> {
                (receiver as NotificationChannel).description = (args[0] as String?)
                // The description is one of the few settings an app may still change after the
                // channel has been registered.
                null
            }

            -1903620807 -> (receiver as NotificationManagerCompat).getNotificationChannel(args[0] as String)
            -1903620806 -> (receiver as NotificationChannel).sound
            -1903620805 -> {
                (receiver as NotificationManagerCompat).deleteNotificationChannel(args[0] as String)
                // Deleting a channel removes it from the app's settings. Recreating a channel with
                // the same id brings back the deleted channel's earlier settings, so settings that
                // must change need a new channel id.
                null
            }

            -1903620804 -> (receiver as IntroServerType).hashCode()
            -1903620803 -> {
                NLogger.configure(args[0] as Context)
                null
            }

            -1903620802 -> {
                // The Map cast checks only that args[1] is a Map. Its key and value types are
                // erased and are not checked here.
                NLogger.event(args[0] as String, args[1] as Map<String, String>)
                null
            }

            -1903620801 -> {
                NLogger.updateAdInflow(args[0] as Map<String, String>)
                null
            }

            -1903620800 -> {
                (receiver as ImageButton).setOnClickListener(args[0] as View.OnClickListener?)
                // A null listener removes the click handler. A non-null one also makes the button
                // clickable if it was not already.
                null
            }

            -1903620799 -> {
                (receiver as SE2EMulti).enc(
                    args[0] as Context,
                    args[1] as SEMultiNetwork,
                    args[2] as String,
                    args[3] as SEResultListener
                )
                null
            }

            -1903620798 -> {
                // await suspends until the Deferred completes. If it completed with an exception,
                // that exception is thrown from here or delivered to the continuation in args[0].
                val deferred = receiver as Deferred<*>
                callSuspend(args[0]) { deferred.await() }
            }

            // Returns the wrapped value rather than the boxed value class.
            -1903620797 -> (receiver as GetAppCardDataUseCase).invoke()
            -1903620796 -> (receiver as JSONArray).optString(args[0] as Int, args[1] as String?)
            -1903620795 -> (receiver as JSONObject).opt(args[0] as String)
            -1903620794 -> (receiver as JSONObject).keys()
            -1903620793 -> (args[0] as Iterable<Any?>).asSequence()
            -1903620792 -> (args[0] as Sequence<Any?>).mapNotNull(args[1] as (Any?) -> Any?)
            -1903620791 -> (receiver as JSONObject).has(args[0] as String)
            -1903620790 -> (receiver as JSONObject).remove(args[0] as String)
            -1903620789 -> listOf(args[0])
            -1903620788 -> SAuthSignedDataInSe2eEncryptedModel(args[0] as String).toString()
            -1903620787 -> SAuthSignedDataInSe2eEncryptedModel(args[0] as String).hashCode()
            -1903620786 -> SAuthSignedDataInSe2eEncryptedModel(args[0] as String) ==
                SAuthSignedDataInSe2eEncryptedModel(args[1] as String)

            -1903620785 -> {
                val useCase = receiver as SPlusGetSecondEncUseCase
                val data = args[0] as String
                // The string is cast before starting, and the continuation follows at args[1].
                callSuspend(args[1]) { useCase.invoke(data) }
            }

            -1903620784 -> (receiver as SPlusUseCase.Output.Item).model
            -1903620783 -> (receiver as SPlusModel).encData
            -1903620782 -> (receiver as SPlusUseCase.Output.FetchError).cause
            -1903620781 -> (receiver as SPlusUseCase.Output.ResponseError).code
            -1903620780 -> (receiver as SPlusUseCase.Output.ResponseError).message
            -1903620779 -> {
                val array = args[0] as ByteArray
                val element = args[1] as Byte
                val fromIndex = args[2] as Int
                val toIndex = args[3] as Int
                // Bit 2 replaces fromIndex with 0 and bit 4 replaces toIndex with the array size;
                // the element is always taken from args[1]. For an 8-byte array with mask 4 and
                // fromIndex 2, bytes 2 through 7 are set; with mask 6 every byte is set.
                val mask = args[4] as Int
                // Mask bits select the default for each omitted argument.
                array.fill(
                    element,
                    if ((mask and 2) != 0) 0 else fromIndex,
                    if ((mask and 4) != 0) array.size else toIndex
                )
                null
            }

            -1903620778 -> {
                (receiver as SEMultiNetworkResponseListener).onFail(args[0] as String)
                null
            }

            -1903620777 -> {
                (receiver as BottomSheetBehavior<*>).setDraggable(args[0] as Boolean)
                // setDraggable(false) stops the user from dragging the sheet, while state changes
                // made in code still take effect.
                null
            }

            -1903620776 -> {
                (receiver as Dialog).setCanceledOnTouchOutside(args[0] as Boolean)
                // Passing true also makes the dialog cancelable, and a touch outside its window
                // then cancels it, which calls any cancel listener.
                null
            }

            -1903620775 -> {
                (receiver as EditText).hint = (args[0] as CharSequence?)
                // The hint shows only while the field is empty; null removes it.
                null
            }

            -1903620774 -> (receiver as LifecycleOwner).lifecycle
            -1903620773 -> (receiver as MainCoroutineDispatcher).immediate
            -1903620772 -> (receiver as MainCoroutineDispatcher).isDispatchNeeded(args[0] as CoroutineContext)
            -1903620771 -> (receiver as Lifecycle).currentState
            -1903620770 -> (receiver as Lifecycle.State).compareTo(args[0] as Lifecycle.State)
            -1903620769 -> {
                val lifecycle = args[0] as Lifecycle
                val state = args[1] as Lifecycle.State
                val dispatchNeeded = args[2] as Boolean
                val dispatcher = args[3] as CoroutineDispatcher
                // block is an ordinary function rather than a suspend lambda, so once it starts it
                // runs to completion on whatever thread the helper calls it from.
                val block = args[4] as () -> Any?
                callSuspend(args[5]) {
                    // The helper's value, or COROUTINE_SUSPENDED while it waits for the lifecycle
                    // to reach the state, comes back through callSuspend. The continuation
                    // therefore sits at args[5], after the five call arguments.
                    lifecycle.suspendWithStateAtLeastUnchecked(state, dispatchNeeded, dispatcher, block)
                }
            }

            -1903620768 -> {
                val text = args[0] as String
                val oldChar = args[1] as Char
                val newChar = args[2] as Char
                val ignoreCase = args[3] as Boolean
                // Only bit 4 is tested. When it is set, ignoreCase falls back to its default of
                // false, whatever args[3] holds. Example: "a-b-c" with '-' and '_' gives "a_b_c".
                val mask = args[4] as Int
                text.replace(oldChar, newChar, if ((mask and 4) != 0) false else ignoreCase)
            }

            -1903620767 -> {
                (receiver as MutableMap<*, *>).clear()
                // clear empties the map in place, so every holder of the same map object sees it
                // empty afterwards.
                null
            }

            -1903620766 -> {
                // coroutineScope returns only after the block and every coroutine it launched have
                // finished. A failure in any child cancels the others and is rethrown from here.
                val block = args[0] as suspend CoroutineScope.() -> Any?
                callSuspend(args[1]) { coroutineScope(block) }
            }

            -1903620765 -> {
                val text = args[0] as CharSequence
                val delimiters = args[1] as Array<String>
                val ignoreCase = args[2] as Boolean
                val limit = args[3] as Int
                // Bit 2 forces ignoreCase to false and bit 4 forces limit to 0, which means no
                // limit. Example: "a,b,,c" split on "," gives four parts, one of them empty; with
                // limit 2 it gives "a" and "b,,c".
                val mask = args[4] as Int
                text.split(
                    *delimiters,
                    ignoreCase = if ((mask and 2) != 0) false else ignoreCase,
                    limit = if ((mask and 4) != 0) 0 else limit
                )
            }

            -1903620764 -> (receiver as SHSPUser).isCustomer(args[0] as String)
            -1903620763 -> (receiver as Map<*, *>).isEmpty()
            -1903620762 -> (receiver as Map<*, *>).entries
            -1903620761 -> (receiver as Map.Entry<*, *>).value
            -1903620760 -> (receiver as Comparable<Any?>).compareTo(args[0])
            -1903620759 -> maxOf(args[0] as Comparable<Any?>, args[1] as Comparable<Any?>)
            -1903620758 -> {
                // No call arguments, so the continuation is the only element, args[0].
                val useCase = receiver as GetBankAccountBalanceUseCase
                callSuspend(args[0]) { useCase.invoke() }
            }

            -1903620757 -> (receiver as BankAccountBalanceResModel).isViewBalance
            -1903620756 -> (receiver as BankAccountBalanceResModel).whvinBlnc
            -1903620755 -> {
                val useCase = receiver as GetCardTransactionUseCase
                // From here on, each model-taking use case follows one shape: cast the request
                // model from args[0], then start invoke with the continuation from args[1].
                val model = args[0] as CardTransactionModel
                callSuspend(args[1]) { useCase.invoke(model) }
            }

            -1903620754 -> (receiver as CardTransactionResModel).nxtQyKey
            -1903620753 -> (receiver as MutableMap<Any?, Any?>).remove(args[0])
            -1903620752 -> {
                // The use case is called exactly once per dispatch. This branch adds no retry and
                // no catch, so an exception from invoke reaches the caller or the continuation
                // unchanged.
                val useCase = receiver as GetInvestTransactionUseCase
                val model = args[0] as InvestTransactionModel
                callSuspend(args[1]) { useCase.invoke(model) }
            }

            -1903620751 -> {
                val useCase = receiver as GetCardInfoUseCase
                val model = args[0] as CardInfoModel
                callSuspend(args[1]) { useCase.invoke(model) }
            }

            -1903620750 -> (receiver as CardInfoResModel).count
            -1903620749 -> {
                val useCase = receiver as GetInvestInfoUseCase
                val model = args[0] as InvestInfoModel
                callSuspend(args[1]) { useCase.invoke(model) }
            }

            -1903620748 -> (receiver as InvestInfoResModel).repeatKey
            -1903620747 -> {
                val useCase = receiver as GetPointInfoUseCase
                val model = args[0] as PointInfoModel
                callSuspend(args[1]) { useCase.invoke(model) }
            }

            -1903620746 -> (receiver as PointInfoResModel).nxtInqrKey
            -1903620745 -> {
                val useCase = receiver as GetLifeTransactionUseCase
                val model = args[0] as LifeTransactionModel
                callSuspend(args[1]) { useCase.invoke(model) }
            }

            -1903620744 -> {
                val useCase = receiver as GetLifeInfoUseCase
                val model = args[0] as LifeInfoModel
                callSuspend(args[1]) { useCase.invoke(model) }
            }

            -1903620743 -> {
                val useCase = receiver as GetMemoRegistrationUseCase
                val model = args[0] as MemoRegistrationModel
                callSuspend(args[1]) { useCase.invoke(model) }
            }

            -1903620742 -> (receiver as MemoRegistrationResModel).result
            -1903620741 -> {
                val useCase = receiver as GetBankEtcMsgDetailUseCase
                val key = args[0] as String
                val model = args[1] as BankEtcMsgDetailModel
                // This call takes two arguments, a string key and a detail model, so the
                // continuation moves to args[2].
                callSuspend(args[2]) { useCase.invoke(key, model) }
            }

            // Unboxes the Result into its raw value or failure holder.
            -1903620740 -> (receiver as Result<*>).value
            -1903620739 -> {
                // The cast unboxes the flag, so a null args[0] throws NullPointerException rather
                // than being treated as false.
                val useCase = receiver as SetSAuthBioRegisterUseCase
                val registered = args[0] as Boolean
                callSuspend(args[1]) { useCase.invoke(registered) }
            }

            -1903620738 -> {
                val useCase = receiver as RegisterSAuthBioV2UseCase
                val first = args[0] as String
                val second = args[1] as String
                // The two strings are passed in the order received, and the continuation follows
                // at args[2].
                callSuspend(args[2]) { useCase.invoke(first, second) }
            }

            -1903620737 -> {
                (receiver as View).removeOnAttachStateChangeListener(args[0] as View.OnAttachStateChangeListener)
                // Removing a listener that was never added has no effect.
                null
            }

            -1903620736 -> (args[0] as View).findViewTreeLifecycleOwner()

            -1903620735 -> {
                // No arguments; the use case's result, or COROUTINE_SUSPENDED, comes back through
                // callSuspend.
                val useCase = receiver as LoginWithAutoUseCase
                callSuspend(args[0]) { useCase.invoke() }
            }

            -1903620734 -> (receiver as Context).getString(
                args[0] as Int,
                *(args[1] as Array<Any?>)
            )

            -1903620733 -> MediaPlayer.create(
                args[0] as Context,
                args[1] as Int
            )

            -1903620732 -> {
                (receiver as MediaPlayer).release()
                // After release the player holds no native resources and must not be used again.
                null
            }

            -1903620731 -> (receiver as WeakReference<*>).get()
            -1903620730 -> {
                (receiver as Timber.Forest).e(args[0] as Throwable?)
                // e(Throwable) logs the throwable at error level through every planted tree. With
                // no tree planted, nothing is logged.
                null
            }

            -1903620729 -> (receiver as (Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?).invoke(
                args[0],
                args[1],
                args[2],
                args[3],
                args[4],
                args[5],
                args[6]
            )

            -1903620728 -> (receiver as Intent).getStringExtra(args[0] as String)
            -1903620727 -> {
                val logoutUseCase = args[0] as LogoutUseCase
                val flag = args[1] as Boolean
                // The use case arrives in args[0] rather than as the receiver, the continuation at
                // args[2] and the mask at args[3]. When bit 1 is set, the flag was left out, so
                // invoke() runs with its own default and args[1] is ignored; with mask 0 the flag
                // is passed.
                val mask = args[3] as Int
                // Mask bit 1 selects the parameter's default value.
                callSuspend(args[2]) {
                    if ((mask and 1) != 0) logoutUseCase.invoke() else logoutUseCase.invoke(flag)
                }
            }

            -1903620726 -> {
                (receiver as SHSharedPlatform).openMainActivity(
                    args[0] as Context,
                    args[1] as SHSPActionResponder,
                    args[2] as JSONObject,
                    args[3] as SHSharedPlatform.OpenSharedPlatformResult
                )
                null
            }

            -1903620725 -> {
                (receiver as SHSharedPlatform).openContents(
                    args[0] as Context,
                    args[1] as SHSPActionResponder,
                    args[2] as String,
                    args[3] as JSONObject,
                    args[4] as SHSharedPlatform.OpenSharedPlatformResult
                )
                null
            }

            -1903620724 -> {
                (receiver as CancellableContinuationImpl<*>).initCancellability()
                // initCancellability links the continuation to its parent job, so cancelling the
                // parent also cancels this wait.
                null
            }

            -1903620723 -> {
                (receiver as Cipher).init(args[0] as Int, args[1] as Key)
                // The mode is a Cipher constant such as Cipher.ENCRYPT_MODE (1) or
                // Cipher.DECRYPT_MODE (2). init resets the cipher, so any unfinished earlier
                // operation on it is lost.
                null
            }

            -1903620722 -> (receiver as Cipher).iv
            -1903620721 -> (receiver as Cipher).doFinal(args[0] as ByteArray)
            -1903620720 -> (args[0] as ByteArray) + (args[1] as ByteArray)
            -1903620719 -> (args[0] as ByteArray).copyOfRange(args[1] as Int, args[2] as Int)
            -1903620718 -> KeyGenerator.getInstance(args[0] as String, args[1] as String)
            -1903620717 -> (receiver as KeyGenParameterSpec.Builder).setBlockModes(*(args[0] as Array<String>))
            -1903620716 -> (receiver as KeyGenParameterSpec.Builder).setEncryptionPaddings(*(args[0] as Array<String>))
            -1903620715 -> (receiver as KeyGenParameterSpec.Builder).setKeySize(args[0] as Int)
            -1903620714 -> (receiver as KeyGenParameterSpec.Builder).build()
            -1903620713 -> {
                (receiver as KeyGenerator).init(args[0] as AlgorithmParameterSpec)
                // The generator must be initialised with a spec, such as the one built by the ids
                // above, before generateKey is called.
                null
            }

            -1903620712 -> (receiver as KeyGenerator).generateKey()
            -1903620711 -> Base64.encodeToString(
                args[0] as ByteArray,
                args[1] as Int
            )

            -1903620710 -> SmsRetriever.getClient(args[0] as Context)
            -1903620709 -> (receiver as SmsRetrieverClient).startSmsRetriever()
            -1903620708 -> (receiver as Task<Any?>).addOnSuccessListener(args[0] as OnSuccessListener<Any?>)
            -1903620707 -> (receiver as Task<*>).addOnFailureListener(args[0] as OnFailureListener)
            -1903620706 -> (receiver as Context).registerReceiver(
                args[0] as BroadcastReceiver?,
                args[1] as IntentFilter,
                args[2] as String?,
                args[3] as Handler?,
                args[4] as Int
            )

            -1903620705 -> (receiver as Context).registerReceiver(
                args[0] as BroadcastReceiver?,
                args[1] as IntentFilter,
                args[2] as String?,
                args[3] as Handler?
            )

            -1903620704 -> Pattern.compile(args[0] as String)
            -1903620703 -> (receiver as Pattern).matcher(args[0] as CharSequence)
            -1903620702 -> (receiver as Matcher).find()
            -1903620701 -> (receiver as Matcher).group()
            -1903620700 -> {
                (receiver as NSAClient).sign(
                    args[0] as String,
                    args[1] as String,
                    args[2] as String,
                    args[3] as NSAResultListener
                )
                null
            }

            -1903620699 -> {
                val useCase = receiver as SetSAuthPatternRegisterUseCase
                val registered = args[0] as Boolean
                callSuspend(args[1]) { useCase.invoke(registered) }
            }

            -1903620698 -> {
                val useCase = receiver as RegisterSAuthPatternV2UseCase
                val first = args[0] as String
                val second = args[1] as String
                val flag = args[2] as Boolean
                // The boolean is the third call argument, and the continuation follows at args[3].
                callSuspend(args[3]) { useCase.invoke(first, second, flag) }
            }

            else -> dispatchNamed(receiver, classId, args)
        }

        /**
         * Returns null for every input without reading it. This is the same value the dispatch
         * methods give for calls that return nothing.
         */
        @JvmStatic
        @Throws(Throwable::class)
        fun dispatchDefault(receiver: Any?, classId: Int, args: Array<Any?>): Any? = null

    /**
     * Table of outlined calls: [dispatch] forwards each opcode to one library or app call.
     * The fields hold integer constants decoded at class initialisation.
     */

        @JvmField
        val code1 = Integer.parseInt(StringDecoder.decodeBytesSecondThreeKeys(-893464194, byteArrayOf(), -1957047912, 534231070, false))
        /**
         * Integer.parseInt accepts only an optional sign followed by decimal digits and throws
         * NumberFormatException for anything else, which would stop class initialisation. A number
         * outside the Int range, such as 2147483648, fails the same way.
         */
        @JvmField
        val code2 = Integer.parseInt(StringDecoder.decodeBytesFirstFourKeys(byteArrayOf(), 87456663, -1010214453, -546414974, 1036726622, false))
        /**
         * parseInt does not trim its input, so " 12" throws instead of giving 12, while "+12" and
         * "-12" both parse.
         */
        @JvmField
        val code3 = Integer.parseInt(StringDecoder.decodeBytesThirdThreeKeys(-1448515803, -1841324615, byteArrayOf(), 1447039489, false))
        @JvmField
        val code4 = Integer.parseInt(StringDecoder.decodeBytesFirstFourKeys(byteArrayOf(), -345841131, 1742726915, 907952852, 761097492, false))
        @JvmField
        val code5 = Integer.parseInt(StringDecoder.decodeBytesLastThreeKeys(-1030870069, -382182941, 1940460777, byteArrayOf(), false))
        @JvmField
        val code6 = Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(932309401, -98066401, byteArrayOf(), -709040729, -1404362140, false))
        @JvmField
        val code7 = Integer.parseInt(StringDecoder.decodeBytesFirstFourKeys(byteArrayOf(), -866264005, -320624091, -1363886869, -1021899028, false))
        @JvmField
        val code8 = Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(1171659019, byteArrayOf(), 417400868, false))
        @JvmField
        val code9 = Integer.parseInt(StringDecoder.decodeBytesLastFourKeys(-1754609794, -747927012, -2106908008, 1898273309, byteArrayOf(), false))
        @JvmField
        val code10 = Integer.parseInt(StringDecoder.decodeBytesLastTwoKeys(324477607, -712481045, byteArrayOf(), false))
        @JvmField
        val code11 = Integer.parseInt(StringDecoder.decodeBytesLastTwoKeys(1523241166, 250839687, byteArrayOf(), false))
        @JvmField
        val code12 = Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(444152864, 579938433, byteArrayOf(), -360269338, -1823099340, false))
        @JvmField
        val code13 = Integer.parseInt(StringDecoder.decodeBytesSecondThreeKeys(1336496491, byteArrayOf(), 1153543820, 881614832, false))
        @JvmField
        val code14 = Integer.parseInt(StringDecoder.decodeBytesLastThreeKeys(1340499584, 4441016, -1281504079, byteArrayOf(), false))
        @JvmField
        val code15 = Integer.parseInt(StringDecoder.decodeBytesThirdThreeKeys(-795012812, -73578156, byteArrayOf(), -1577105327, false))
        @JvmField
        val code16 = Integer.parseInt(StringDecoder.decodeBytesFirstTwoKeys(byteArrayOf(), -1652247131, 210381789, false))
        @JvmField
        val code17 = Integer.parseInt(StringDecoder.decodeBytesLastThreeKeys(123803821, -457192105, 2109861249, byteArrayOf(), false))
        @JvmField
        val code18 = Integer.parseInt(StringDecoder.decodeBytesFirstTwoKeys(byteArrayOf(), 721093376, -1396286414, false))
        @JvmField
        val code19 = Integer.parseInt(StringDecoder.decodeBytesThirdThreeKeys(-349091356, 515233416, byteArrayOf(), -1413114955, false))
        @JvmField
        val code20 = Integer.parseInt(StringDecoder.decodeBytesFirstThreeKeys(byteArrayOf(), -1493443673, -435638958, 234926263, false))
        @JvmField
        val code21 = Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(964676163, 1576288142, byteArrayOf(), 1696066403, 351381185, false))
        @JvmField
        val code22 = Integer.parseInt(StringDecoder.decodeBytesThirdThreeKeys(-2046085640, -1458625840, byteArrayOf(), -533744151, false))
        @JvmField
        val code23 = Integer.parseInt(StringDecoder.decodeBytesFirstFourKeys(byteArrayOf(), -434740399, 1844079906, 1372292125, -892035313, false))
        @JvmField
        val code24 = Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(169002331, byteArrayOf(), -1039958417, false))
        @JvmField
        val code25 = Integer.parseInt(StringDecoder.decodeBytesThirdThreeKeys(1895218389, 2016362255, byteArrayOf(), -731650512, false))
        @JvmField
        val code26 = Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(2016693956, -1335345833, byteArrayOf(), -46533910, 1578213470, false))
        @JvmField
        val code27 = Integer.parseInt(StringDecoder.decodeBytesFirstThreeKeys(byteArrayOf(), 1720968934, 1125836664, 1608759062, false))
        @JvmField
        val code28 = Integer.parseInt(StringDecoder.decodeBytesFirstFourKeys(byteArrayOf(), -117959032, 1575399143, -328048102, -179119969, false))
        @JvmField
        val code29 = Integer.parseInt(StringDecoder.decodeBytesThirdThreeKeys(827168831, -369051380, byteArrayOf(), -1061098966, false))
        @JvmField
        val code30 = Integer.parseInt(StringDecoder.decodeBytesSecondThreeKeys(-115163977, byteArrayOf(), -740469757, -795959659, false))
        @JvmField
        val code31 = Integer.parseInt(StringDecoder.decodeBytesThirdThreeKeys(-1376487532, 1577642647, byteArrayOf(), 1530021005, false))
        @JvmField
        val code32 = Integer.parseInt(StringDecoder.decodeBytesLastThreeKeys(1067728713, -1699250028, 2083553276, byteArrayOf(), false))
        @JvmField
        val code33 = Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(-742098692, byteArrayOf(), 398376008, false))
        @JvmField
        val code34 = Integer.parseInt(StringDecoder.decodeBytesLastThreeKeys(765825387, -106217143, 1814852461, byteArrayOf(), false))
        @JvmField
        val code35 = Integer.parseInt(StringDecoder.decodeBytesThirdThreeKeys(953433799, -15978361, byteArrayOf(), 929560563, false))
        @JvmField
        val code36 = Integer.parseInt(StringDecoder.decodeBytesThirdThreeKeys(110483244, 313747127, byteArrayOf(), 669004070, false))
        @JvmField
        val code37 = Integer.parseInt(StringDecoder.decodeBytesFourthFourKeys(-1813867967, 932984086, 1321041271, byteArrayOf(), 817961696, false))
        @JvmField
        val code38 = Integer.parseInt(StringDecoder.decodeBytesFirstThreeKeys(byteArrayOf(), -1442607262, -235552817, -957978295, false))
        @JvmField
        val code39 = Integer.parseInt(StringDecoder.decodeBytesThirdThreeKeys(-1268980932, 2037187867, byteArrayOf(), 534671309, false))
        @JvmField
        val code40 = Integer.parseInt(StringDecoder.decodeBytesLastTwoKeys(1997361185, -337219006, byteArrayOf(), false))
        @JvmField
        val code41 = Integer.parseInt(StringDecoder.decodeBytesSecondThreeKeys(-1421678180, byteArrayOf(), -859649986, -576580263, false))
        @JvmField
        val code42 = Integer.parseInt(StringDecoder.decodeBytesFourthFourKeys(-1210194274, -1757745854, 316155564, byteArrayOf(), -1857606687, false))
        @JvmField
        val code43 = Integer.parseInt(StringDecoder.decodeBytesThirdThreeKeys(-234468395, -1895833484, byteArrayOf(), 826691334, false))
        @JvmField
        val code44 = Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(-74090969, byteArrayOf(), 458261204, false))
        @JvmField
        val code45 = Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(-392431772, byteArrayOf(), -1505943484, false))
        @JvmField
        val code46 = Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(746537241, byteArrayOf(), 1652385383, false))
        @JvmField
        val code47 = Integer.parseInt(StringDecoder.decodeBytesLastFourKeys(-333835494, 1376620642, 1133715977, 364555544, byteArrayOf(), false))
        @JvmField
        val code48 = Integer.parseInt(StringDecoder.decodeBytesLastTwoKeys(1340473556, 776230214, byteArrayOf(), false))
        @JvmField
        val code49 = Integer.parseInt(StringDecoder.decodeBytesSecondFourKeys(1857132015, byteArrayOf(), -1133398117, -1435617640, -1110445775, false))
        @JvmField
        val code50 = Integer.parseInt(StringDecoder.decodeBytesSecondFourKeys(1962624994, byteArrayOf(), 1766145850, 1834366878, -290801050, false))
        /**
         * Integer.parseInt returns a primitive int, so each code field is a plain int with no
         * boxing and no null state.
         */
        @JvmField
        val code51 = Integer.parseInt(StringDecoder.decodeBytesLastTwoKeys(-2130810577, 1789636625, byteArrayOf(), false))
        @JvmField
        val code52 = Integer.parseInt(StringDecoder.decodeBytesSecondThreeKeys(1443981609, byteArrayOf(), -1275545024, -805410658, false))
        @JvmField
        val code53 = Integer.parseInt(StringDecoder.decodeBytesFirstThreeKeys(byteArrayOf(), -232861912, -1557720423, -678286535, false))
        @JvmField
        val code54 = Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(566225781, -1854953518, byteArrayOf(), 449059067, 1317026602, false))
        @JvmField
        val code55 = Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(29349548, byteArrayOf(), -427088835, false))
        @JvmField
        val code56 = Integer.parseInt(StringDecoder.decodeBytesThirdThreeKeys(629245082, -1766918911, byteArrayOf(), 1420000555, false))
        @JvmField
        val code57 = Integer.parseInt(StringDecoder.decodeBytesFourthFourKeys(-660338452, -804462956, 47895482, byteArrayOf(), 1696956606, false))
        @JvmField
        val code58 = Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(-343177583, -6759710, byteArrayOf(), 682860713, -1330436613, false))
        @JvmField
        val code59 = Integer.parseInt(StringDecoder.decodeBytesLastTwoKeys(-783284848, 141568313, byteArrayOf(), false))
        @JvmField
        val code60 = Integer.parseInt(StringDecoder.decodeBytesSecondFourKeys(-1607401019, byteArrayOf(), -1564502368, 1277431918, 2006429571, false))
        @JvmField
        val code61 = Integer.parseInt(StringDecoder.decodeBytesSecondThreeKeys(1201576706, byteArrayOf(), 590603069, 206733307, false))
        @JvmField
        val code62 = Integer.parseInt(StringDecoder.decodeBytesFourthFourKeys(-498702919, 1636198185, 1762107006, byteArrayOf(), -1086929129, false))
        @JvmField
        val code63 = Integer.parseInt(StringDecoder.decodeBytesFirstTwoKeys(byteArrayOf(), -2113147293, -2105106156, false))
        @JvmField
        val code64 = Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(-1758967153, -846036179, byteArrayOf(), 1346293302, 1390809627, false))
        @JvmField
        val code65 = Integer.parseInt(StringDecoder.decodeBytesThirdThreeKeys(-1334117807, 727858611, byteArrayOf(), -807157300, false))
        @JvmField
        val code66 = Integer.parseInt(StringDecoder.decodeBytesLastFourKeys(-867451556, -2116161282, -547604119, -1858653222, byteArrayOf(), false))
        @JvmField
        val code67 = Integer.parseInt(StringDecoder.decodeBytesLastFourKeys(-737613490, -1129663654, -1618966091, 776630507, byteArrayOf(), false))
        @JvmField
        val code68 = Integer.parseInt(StringDecoder.decodeBytesLastTwoKeys(-2059695852, 520719738, byteArrayOf(), false))
        @JvmField
        val code69 = Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(1222412157, byteArrayOf(), 1281061990, false))
        @JvmField
        val code70 = Integer.parseInt(StringDecoder.decodeBytesLastFourKeys(-206179456, -1044140884, 1179902866, -95928885, byteArrayOf(), false))
        @JvmField
        val code71 = Integer.parseInt(StringDecoder.decodeBytesLastThreeKeys(503165473, -45636997, 694558821, byteArrayOf(), false))
        @JvmField
        val code72 = Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(-228202255, 2051201429, byteArrayOf(), -1740525326, -1557549602, false))
        @JvmField
        val code73 = Integer.parseInt(StringDecoder.decodeBytesLastFourKeys(10825249, -214879133, 209873167, 147074040, byteArrayOf(), false))
        @JvmField
        val code74 = Integer.parseInt(StringDecoder.decodeBytesFirstThreeKeys(byteArrayOf(), -966866080, -1492965638, 1680070608, false))
        @JvmField
        val code75 = Integer.parseInt(StringDecoder.decodeBytesFourthFourKeys(418824117, 665625637, -1326689005, byteArrayOf(), -1169567577, false))
        @JvmField
        val code76 = Integer.parseInt(StringDecoder.decodeBytesLastTwoKeys(-1551427121, -1149806771, byteArrayOf(), false))
        @JvmField
        val code77 = Integer.parseInt(StringDecoder.decodeBytesFirstThreeKeys(byteArrayOf(), 1994372055, 1345492213, -303468483, false))
        @JvmField
        val code78 = Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(-1200521297, byteArrayOf(), 126300465, false))
        @JvmField
        val code79 = Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(1504580809, 154971237, byteArrayOf(), 2106803555, 733701241, false))
        @JvmField
        val code80 = Integer.parseInt(StringDecoder.decodeBytesSecondThreeKeys(-1145930205, byteArrayOf(), 990475636, -1327623581, false))
        @JvmField
        val code81 = Integer.parseInt(StringDecoder.decodeBytesFourthFourKeys(-2061272710, -55193167, -790687212, byteArrayOf(), -935800972, false))
        @JvmField
        val code82 = Integer.parseInt(StringDecoder.decodeBytesLastThreeKeys(-2008944058, 608838995, -347582713, byteArrayOf(), false))
        @JvmField
        val code83 = Integer.parseInt(StringDecoder.decodeBytesFirstTwoKeys(byteArrayOf(), -1773725719, -283749242, false))
        @JvmField
        val code84 = Integer.parseInt(StringDecoder.decodeBytesFourthFourKeys(-1807516685, -21151307, 264906087, byteArrayOf(), -1054100227, false))
        @JvmField
        val code85 = Integer.parseInt(StringDecoder.decodeBytesFirstFourKeys(byteArrayOf(), 1721784328, -1491751334, -735340817, -424164461, false))
        @JvmField
        val code86 = Integer.parseInt(StringDecoder.decodeBytesFourthFourKeys(1363962344, -836177766, 396189633, byteArrayOf(), 1924667561, false))
        @JvmField
        val code87 = Integer.parseInt(StringDecoder.decodeBytesSecondFourKeys(147672820, byteArrayOf(), 651293292, -2050829565, -1073077310, false))
        @JvmField
        val code88 = Integer.parseInt(StringDecoder.decodeBytesFirstTwoKeys(byteArrayOf(), -816032123, -516391524, false))
        @JvmField
        val code89 = Integer.parseInt(StringDecoder.decodeBytesFourthFourKeys(-1822592964, 607737200, -1777009525, byteArrayOf(), -496855126, false))
        @JvmField
        val code90 = Integer.parseInt(StringDecoder.decodeBytesSecondThreeKeys(872577371, byteArrayOf(), 1118844479, -515716798, false))
        @JvmField
        val code91 = Integer.parseInt(StringDecoder.decodeBytesLastThreeKeys(98764431, 1987789059, 1546775100, byteArrayOf(), false))
        @JvmField
        val code92 = Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(894385469, byteArrayOf(), 78499578, false))
        @JvmField
        val code93 = Integer.parseInt(StringDecoder.decodeBytesThirdThreeKeys(-1377361530, -1086610372, byteArrayOf(), -1091232571, false))
        @JvmField
        val code94 = Integer.parseInt(StringDecoder.decodeBytesFirstFourKeys(byteArrayOf(), 206052139, -1791008643, -1845093252, 2064284332, false))
        @JvmField
        val code95 = Integer.parseInt(StringDecoder.decodeBytesLastTwoKeys(940408561, 507766959, byteArrayOf(), false))
        @JvmField
        val code96 = Integer.parseInt(StringDecoder.decodeBytesLastFourKeys(554077495, -900866226, 334126398, -1600887230, byteArrayOf(), false))
        @JvmField
        val code97 = Integer.parseInt(StringDecoder.decodeBytesLastTwoKeys(205188684, -677511358, byteArrayOf(), false))
        @JvmField
        val code98 = Integer.parseInt(StringDecoder.decodeBytesThirdThreeKeys(-1603920682, -1452345857, byteArrayOf(), 1414956722, false))
        @JvmField
        val code99 = Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(-878385451, -2093198536, byteArrayOf(), -599286622, -719722576, false))
        @JvmField
        val code100 = Integer.parseInt(StringDecoder.decodeBytesFourthFourKeys(-2108164088, -221231749, -1908618868, byteArrayOf(), 642232382, false))
        /**
         * parseInt reads base 10 only, so text such as "0x1F" or "1_000" throws rather than being
         * read in another form.
         */
        @JvmField
        val code101 = Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(-975507017, byteArrayOf(), -1848479387, false))
        @JvmField
        val code102 = Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(-2058003268, byteArrayOf(), -1840941630, false))
        @JvmField
        val code103 = Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(-1650776930, byteArrayOf(), 1894965993, false))
        @JvmField
        val code104 = Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(77776540, byteArrayOf(), -541880289, false))
        @JvmField
        val code105 = Integer.parseInt(StringDecoder.decodeBytesFourthFourKeys(-471893718, 1268878629, -1478872291, byteArrayOf(), -1247289848, false))
        @JvmField
        val code106 = Integer.parseInt(StringDecoder.decodeBytesLastFourKeys(-2073231644, 1584676860, 682551990, -343076141, byteArrayOf(), false))
        @JvmField
        val code107 = Integer.parseInt(StringDecoder.decodeBytesFirstFourKeys(byteArrayOf(), -1426799360, 388143390, 1316708200, 1827566659, false))
        @JvmField
        val code108 = Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(1908972538, -2100542754, byteArrayOf(), 1658225687, 515191056, false))
        @JvmField
        val code109 = Integer.parseInt(StringDecoder.decodeBytesLastFourKeys(-521999068, 1210805450, 1147278262, 1379870555, byteArrayOf(), false))
        @JvmField
        val code110 = Integer.parseInt(StringDecoder.decodeBytesSecondFourKeys(879699715, byteArrayOf(), 1108827143, 1745505209, 1536296466, false))
        @JvmField
        val code111 = Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(-896521264, byteArrayOf(), 1906484479, false))
        @JvmField
        val code112 = Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(-380920799, byteArrayOf(), -371678277, false))
        @JvmField
        val code113 = Integer.parseInt(StringDecoder.decodeBytesFirstTwoKeys(byteArrayOf(), -78462608, -1422718017, false))
        @JvmField
        val code114 = Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(-1098340608, byteArrayOf(), -220956175, false))
        @JvmField
        val code115 = Integer.parseInt(StringDecoder.decodeBytesFirstFourKeys(byteArrayOf(), 227010440, 407692237, -270022204, -711535481, false))
        @JvmField
        val code116 = Integer.parseInt(StringDecoder.decodeBytesLastThreeKeys(2030745333, 1825234038, 1704879400, byteArrayOf(), false))
        @JvmField
        val code117 = Integer.parseInt(StringDecoder.decodeBytesFirstThreeKeys(byteArrayOf(), -721520816, 839281025, -1192657099, false))
        @JvmField
        val code118 = Integer.parseInt(StringDecoder.decodeBytesFourthFourKeys(419816743, 714813861, 1107999898, byteArrayOf(), 1003075418, false))
        @JvmField
        val code119 = Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(37062604, byteArrayOf(), 1090282688, false))
        @JvmField
        val code120 = Integer.parseInt(StringDecoder.decodeBytesFourthFourKeys(-425599216, 33161225, 1956030381, byteArrayOf(), 1841807920, false))
        @JvmField
        val code121 = Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(-1559294236, byteArrayOf(), 1465212037, false))
        @JvmField
        val code122 = Integer.parseInt(StringDecoder.decodeBytesLastThreeKeys(-1872069814, 1125233602, 317176471, byteArrayOf(), false))
        @JvmField
        val code123 = Integer.parseInt(StringDecoder.decodeBytesLastTwoKeys(-561407906, -1805551889, byteArrayOf(), false))
        @JvmField
        val code124 = Integer.parseInt(StringDecoder.decodeBytesLastFourKeys(-1746856777, 1013356098, -2087902145, 1542843949, byteArrayOf(), false))
        @JvmField
        val code125 = Integer.parseInt(StringDecoder.decodeBytesLastTwoKeys(-1306365458, -1291056372, byteArrayOf(), false))
        @JvmField
        val code126 = Integer.parseInt(StringDecoder.decodeBytesFirstTwoKeys(byteArrayOf(), 1357008157, 859864468, false))
        @JvmField
        val code127 = Integer.parseInt(StringDecoder.decodeBytesSecondFourKeys(-283707798, byteArrayOf(), -516479444, -411160565, 1646757185, false))
        @JvmField
        val code128 = Integer.parseInt(StringDecoder.decodeBytesFirstTwoKeys(byteArrayOf(), 953473258, -1168175808, false))
        @JvmField
        val code129 = Integer.parseInt(StringDecoder.decodeBytesFirstThreeKeys(byteArrayOf(), -954072007, 1401418699, 119049470, false))
        @JvmField
        val code130 = Integer.parseInt(StringDecoder.decodeBytesSecondFourKeys(-2130995262, byteArrayOf(), 694836388, 1357626907, 1787715751, false))
        @JvmField
        val code131 = Integer.parseInt(StringDecoder.decodeBytesLastFourKeys(1393690509, -721637400, -1641740766, 1370382212, byteArrayOf(), false))
        @JvmField
        val code132 = Integer.parseInt(StringDecoder.decodeBytesSecondThreeKeys(1458959133, byteArrayOf(), -1411725038, 180029963, false))
        @JvmField
        val code133 = Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(-57372998, byteArrayOf(), 694199641, false))
        @JvmField
        val code134 = Integer.parseInt(StringDecoder.decodeBytesFirstThreeKeys(byteArrayOf(), -196903358, 1663068963, 1448808917, false))
        @JvmField
        val code135 = Integer.parseInt(StringDecoder.decodeBytesLastThreeKeys(-1984176358, 1417639767, -2141691588, byteArrayOf(), false))
        @JvmField
        val code136 = Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(-43635273, byteArrayOf(), 1617318349, false))
        @JvmField
        val code137 = Integer.parseInt(StringDecoder.decodeBytesSecondFourKeys(-43936093, byteArrayOf(), -545701611, 1738255402, 890155922, false))
        @JvmField
        val code138 = Integer.parseInt(StringDecoder.decodeBytesFirstTwoKeys(byteArrayOf(), -2062876974, 178194475, false))
        @JvmField
        val code139 = Integer.parseInt(StringDecoder.decodeBytesThirdThreeKeys(109386387, 1980593134, byteArrayOf(), 1199908739, false))
        @JvmField
        val code140 = Integer.parseInt(StringDecoder.decodeBytesFirstThreeKeys(byteArrayOf(), -1864403387, 1795818014, 196249082, false))
        @JvmField
        val code141 = Integer.parseInt(StringDecoder.decodeBytesFourthFourKeys(1682645501, -710368685, -714978430, byteArrayOf(), 1759448350, false))
        @JvmField
        val code142 = Integer.parseInt(StringDecoder.decodeBytesFourthFourKeys(181307509, 911577021, -795799002, byteArrayOf(), -481611831, false))
        @JvmField
        val code143 = Integer.parseInt(StringDecoder.decodeBytesFourthFourKeys(-446658109, 1545776696, 219592167, byteArrayOf(), -812498723, false))
        @JvmField
        val code144 = Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(-1079215045, 1376456196, byteArrayOf(), -1361772354, -569343866, false))
        @JvmField
        val code145 = Integer.parseInt(StringDecoder.decodeBytesFirstThreeKeys(byteArrayOf(), 519603159, 736872089, -1117578505, false))
        @JvmField
        val code146 = Integer.parseInt(StringDecoder.decodeBytesFourthFourKeys(-1666854840, -141010052, 1447833449, byteArrayOf(), 895021012, false))
        @JvmField
        val code147 = Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(-1715519053, 992648222, byteArrayOf(), 704482469, 1614864457, false))
        @JvmField
        val code148 = Integer.parseInt(StringDecoder.decodeBytesFourthFourKeys(-1347458617, -282200288, 2047320528, byteArrayOf(), -662906318, false))
        @JvmField
        val code149 = Integer.parseInt(StringDecoder.decodeBytesSecondFourKeys(1624861686, byteArrayOf(), -339030551, -1494858754, 682874482, false))
        @JvmField
        val code150 = Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(1270068314, 553016421, byteArrayOf(), -1329810310, 1555048877, false))
        /**
         * Each field is written once during class initialisation and is final. The JVM's class
         * initialisation rules therefore let every thread that uses the class afterwards see it
         * fully set.
         */
        @JvmField
        val code151 = Integer.parseInt(StringDecoder.decodeBytesFirstFourKeys(byteArrayOf(), 459719285, -1531076401, -2016833567, -429239502, false))
        @JvmField
        val code152 = Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(2131740878, -922024558, byteArrayOf(), -1307495126, -2106584467, false))
        @JvmField
        val code153 = Integer.parseInt(StringDecoder.decodeBytesLastThreeKeys(230169698, -57503741, 967159630, byteArrayOf(), false))
        @JvmField
        val code154 = Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(876325166, -306603691, byteArrayOf(), -2031840301, 341053323, false))
        @JvmField
        val code155 = Integer.parseInt(StringDecoder.decodeBytesThirdThreeKeys(135287295, 887899689, byteArrayOf(), 1155200710, false))
        @JvmField
        val code156 = Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(-789383404, byteArrayOf(), 2083995504, false))
        @JvmField
        val code157 = Integer.parseInt(StringDecoder.decodeBytesSecondThreeKeys(53822794, byteArrayOf(), 458172563, -295080391, false))
        @JvmField
        val code158 = Integer.parseInt(StringDecoder.decodeBytesSecondThreeKeys(-1500911219, byteArrayOf(), 1358886589, 1829890374, false))
        @JvmField
        val code159 = Integer.parseInt(StringDecoder.decodeBytesFourthFourKeys(1430984010, -54671886, 1376119842, byteArrayOf(), 1376944293, false))
        @JvmField
        val code160 = Integer.parseInt(StringDecoder.decodeBytesLastThreeKeys(-1592061038, -919131403, 1872983734, byteArrayOf(), false))
        @JvmField
        val code161 = Integer.parseInt(StringDecoder.decodeBytesFirstFourKeys(byteArrayOf(), 696099420, -998106440, -1504435265, 1733948558, false))
        @JvmField
        val code162 = Integer.parseInt(StringDecoder.decodeBytesFirstThreeKeys(byteArrayOf(), -1206148220, -1191776384, -1878141514, false))
        @JvmField
        val code163 = Integer.parseInt(StringDecoder.decodeBytesFourthFourKeys(-1558078780, -1934804500, 439697478, byteArrayOf(), -1625145531, false))
        @JvmField
        val code164 = Integer.parseInt(StringDecoder.decodeBytesFourthFourKeys(-1257888885, 276446050, -352886290, byteArrayOf(), 2141691841, false))
        @JvmField
        val code165 = Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(1945660800, byteArrayOf(), 275902690, false))
        @JvmField
        val code166 = Integer.parseInt(StringDecoder.decodeBytesSecondFourKeys(-1518240883, byteArrayOf(), -426348171, -1779446841, 2088058257, false))
        @JvmField
        val code167 = Integer.parseInt(StringDecoder.decodeBytesLastFourKeys(-156635857, 1408300214, 298972471, -1244902604, byteArrayOf(), false))
        @JvmField
        val code168 = Integer.parseInt(StringDecoder.decodeBytesLastFourKeys(-697823190, -995643941, -1938434119, 437287613, byteArrayOf(), false))
        @JvmField
        val code169 = Integer.parseInt(StringDecoder.decodeBytesFourthFourKeys(595294411, 422278548, -513666722, byteArrayOf(), -311555705, false))
        @JvmField
        val code170 = Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(-327465141, -994305551, byteArrayOf(), 1878066144, 1255498345, false))
        @JvmField
        val code171 = Integer.parseInt(StringDecoder.decodeBytesFirstFourKeys(byteArrayOf(), -1195507477, 555920021, 520115856, -1028429792, false))
        @JvmField
        val code172 = Integer.parseInt(StringDecoder.decodeBytesLastThreeKeys(-1545199605, -562248412, -1960204613, byteArrayOf(), false))
        @JvmField
        val code173 = Integer.parseInt(StringDecoder.decodeBytesThirdThreeKeys(-887106, -1069052186, byteArrayOf(), 447352807, false))
        @JvmField
        val code174 = Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(1233826008, 965130276, byteArrayOf(), 1003583720, -867444977, false))
        @JvmField
        val code175 = Integer.parseInt(StringDecoder.decodeBytesLastTwoKeys(1373708803, 1672514984, byteArrayOf(), false))
        @JvmField
        val code176 = Integer.parseInt(StringDecoder.decodeBytesLastThreeKeys(549451521, -644258657, -360942294, byteArrayOf(), false))
        @JvmField
        val code177 = Integer.parseInt(StringDecoder.decodeBytesFirstThreeKeys(byteArrayOf(), 491654431, -982829810, -69077479, false))
        @JvmField
        val code178 = Integer.parseInt(StringDecoder.decodeBytesSecondFourKeys(938212328, byteArrayOf(), -173429639, -485911544, -541973264, false))
        @JvmField
        val code179 = Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(-2015108251, -1737268596, byteArrayOf(), 1142766139, -1117017665, false))
        @JvmField
        val code180 = Integer.parseInt(StringDecoder.decodeBytesFourthFourKeys(-1010131882, -1790154513, 547334222, byteArrayOf(), 618752998, false))
        @JvmField
        val code181 = Integer.parseInt(StringDecoder.decodeBytesLastTwoKeys(-1591077325, -1095769993, byteArrayOf(), false))
        @JvmField
        val code182 = Integer.parseInt(StringDecoder.decodeBytesThirdFourKeys(-1887432988, -610407958, byteArrayOf(), -508933165, 1540239272, false))
        @JvmField
        val code183 = Integer.parseInt(StringDecoder.decodeBytesFourthFourKeys(567348385, 1029196504, -675599575, byteArrayOf(), -42856678, false))
        @JvmField
        val code184 = Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(336652907, byteArrayOf(), 1866732601, false))
        @JvmField
        val code185 = Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(-970864712, byteArrayOf(), 1470181167, false))
        @JvmField
        val code186 = Integer.parseInt(StringDecoder.decodeBytesLastFourKeys(-538614686, 1106471920, -570282915, 672200121, byteArrayOf(), false))
        @JvmField
        val code187 = Integer.parseInt(StringDecoder.decodeBytesSecondFourKeys(1305448282, byteArrayOf(), -35709044, 1548388470, 1008014281, false))
        @JvmField
        val code188 = Integer.parseInt(StringDecoder.decodeBytesThirdThreeKeys(1174621682, -197249994, byteArrayOf(), 356581894, false))
        @JvmField
        val code189 = Integer.parseInt(StringDecoder.decodeBytesSecondTwoKeys(-36143101, byteArrayOf(), -1572384611, false))
        @JvmField
        val code190 = Integer.parseInt(StringDecoder.decodeBytesLastTwoKeys(-929575976, -755441016, byteArrayOf(), false))
        @JvmField
        val code191 = Integer.parseInt(StringDecoder.decodeBytesSecondThreeKeys(1172711819, byteArrayOf(), -841696404, -1980805049, false))
        @JvmField
        val code192 = Integer.parseInt(StringDecoder.decodeBytesLastTwoKeys(-745753150, 1992376951, byteArrayOf(), false))
        @JvmField
        val code193 = Integer.parseInt(StringDecoder.decodeBytesThirdThreeKeys(1258939, -395402455, byteArrayOf(), -1514066462, false))
        @JvmField
        val code194 = Integer.parseInt(StringDecoder.decodeBytesFirstFourKeys(byteArrayOf(), 1737638672, 227515543, 2060413916, 558832378, false))
        @JvmField
        val code195 = Integer.parseInt(StringDecoder.decodeBytesLastFourKeys(2092291945, -328130841, 1984243222, -455400221, byteArrayOf(), false))
        @JvmField
        val code196 = Integer.parseInt(StringDecoder.decodeBytesSecondThreeKeys(1556404955, byteArrayOf(), -1405008732, -1202321631, false))
        @JvmField
        val code197 = Integer.parseInt(StringDecoder.decodeBytesLastFourKeys(116794685, -907400037, 345884741, -139642444, byteArrayOf(), false))
        @JvmField
        val code198 = Integer.parseInt(StringDecoder.decodeBytesThirdThreeKeys(-737065519, 630906018, byteArrayOf(), -473775799, false))
        @JvmField
        val code199 = Integer.parseInt(StringDecoder.decodeBytesFirstTwoKeys(byteArrayOf(), 2128890888, 1094994761, false))
        /**
         * code200 is the last value initialised here. The const codes further down need no
         * initialisation, because the compiler stores them as constants and copies their values
         * into the places that use them.
         */
        @JvmField
        val code200 = Integer.parseInt(StringDecoder.decodeBytesSecondFourKeys(53185516, byteArrayOf(), -1951253044, 940242130, -729143264, false))

        /** Runs [block] on the caller's continuation; returns its result or COROUTINE_SUSPENDED. */
        private fun runSuspending(continuation: Any?, block: suspend () -> Any?): Any? =
            block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

        /** Enum lookup on a class known only at run time; the type argument is erased. */
        private fun <T : Enum<T>> enumConstant(type: Class<*>, name: String): Any? =
            java.lang.Enum.valueOf(type as Class<T>, name)

        /**
         * Second entry point. It matches the opcode against its own block of ids and forwards any
         * other opcode to dispatchNamed, as dispatchCall does. Its suspend targets use
         * runSuspending with the cast and the call inside the lambda, so a bad cast throws once
         * the block starts, which is still on the calling thread before any suspension.
         */
        @JvmStatic
        @Throws(Throwable::class)
        fun dispatch(receiver: Any?, opcode: Int, args: Array<Any?>): Any? {
            // The whole when is the method's result. Each branch value is boxed to Any?, so an Int
            // or Boolean reaches the caller as java.lang.Integer or java.lang.Boolean.
            return when (opcode) {
                -1903622297 -> (receiver as Number).toInt()

                -1903622296 -> {
                    // checkNotNullParameter throws NullPointerException, with a message naming the
                    // parameter given in args[1], when args[0] is null; otherwise it does nothing.
                    Intrinsics.checkNotNullParameter(args[0], args[1] as String?)
                    null
                }

                -1903622295 -> (receiver as String).hashCode()

                -1903622294 -> args[0] == args[1]

                -1903622293 -> {
                    (receiver as CompositeEncoder).encodeStringElement(args[0] as SerialDescriptor, args[1] as Int, args[2] as String)
                    null
                }

                -1903622292 -> ViewDataBindingKtx.updateStateFlowRegistration(
                    args[0] as ViewDataBinding,
                    args[1] as Int,
                    args[2] as Flow<Any?>?
                )

                -1903622291 -> (receiver as StateFlow<*>).value

                -1903622290 -> COROUTINE_SUSPENDED

                -1903622289 -> {
                    // Wraps args[0] in Result and throws the held exception if args[0] is a
                    // failure holder. Any other value, null included, passes and the branch yields
                    // null.
                    Result<Any?>(args[0]).throwOnFailure()
                    null
                }

                -1903622288 -> {
                    val pass = args[0] as PointerEventPass
                    // Restricted suspension: the call has to run with the scope as receiver
                    val awaitEvent: suspend AwaitPointerEventScope.() -> PointerEvent = { awaitPointerEvent(pass) }
                    // Returns the next PointerEvent, or COROUTINE_SUSPENDED when none is ready
                    // yet. In that case the continuation in args[1] is later resumed with the
                    // event.
                    awaitEvent.startCoroutineUninterceptedOrReturn(
                        receiver as AwaitPointerEventScope,
                        args[1] as Continuation<PointerEvent>
                    )
                }

                -1903622287 -> (receiver as PointerEvent).changes

                -1903622286 -> (receiver as List<*>).size

                -1903622285 -> (receiver as List<*>)[args[0] as Int]

                -1903622284 -> (args[0] as PointerInputChange).changedToUpIgnoreConsumed()

                -1903622283 -> (receiver as PointerInputChange).isConsumed

                -1903622282 -> (receiver as AwaitPointerEventScope).size.packedValue

                -1903622281 -> (receiver as AwaitPointerEventScope).extendedTouchPadding.packedValue

                -1903622280 -> (args[0] as PointerInputChange).isOutOfBounds(IntSize(args[1] as Long), Size(args[2] as Long))

                -1903622279 -> (receiver as PointerInputChange).id.value

                -1903622278 -> PointerId(args[0] as Long) == PointerId(args[1] as Long)

                -1903622277 -> (receiver as PointerInputChange).pressed

                -1903622276 -> (args[0] as GeneratedSerializer<*>).typeParametersSerializers()

                -1903622275 -> (receiver as Decoder).beginStructure(args[0] as SerialDescriptor)

                -1903622274 -> (receiver as CompositeDecoder).decodeSequentially()

                -1903622273 -> (receiver as CompositeDecoder).decodeSerializableElement(
                    args[0] as SerialDescriptor,
                    args[1] as Int,
                    args[2] as DeserializationStrategy<Any?>,
                    args[3]
                )

                -1903622272 -> (receiver as CompositeDecoder).decodeStringElement(args[0] as SerialDescriptor, args[1] as Int)

                -1903622271 -> (receiver as CompositeDecoder).decodeElementIndex(args[0] as SerialDescriptor)

                -1903622270 -> {
                    (receiver as CompositeDecoder).endStructure(args[0] as SerialDescriptor)
                    // endStructure must close the structure opened by the matching beginStructure
                    // call on the same descriptor; a decoder can only finish the composite once
                    // both calls have been made.
                    null
                }

                -1903622269 -> (receiver as Encoder).beginStructure(args[0] as SerialDescriptor)

                -1903622268 -> {
                    (receiver as CompositeEncoder).endStructure(args[0] as SerialDescriptor)
                    // On the encoding side as well, endStructure pairs with the earlier
                    // beginStructure for the same descriptor and closes the composite it opened.
                    null
                }

                -1903622267 -> (receiver as Provider<*>).get()

                -1903622266 -> args[0] as Int

                -1903622265 -> {
                    // checkNotNullExpressionValue throws NullPointerException, with a message
                    // naming the expression text given in args[1], when args[0] is null.
                    Intrinsics.checkNotNullExpressionValue(args[0], args[1] as String?)
                    null
                }

                -1903622264 -> (receiver as Lazy<*>).value

                -1903622263 -> (receiver as FragmentContainerView).id

                -1903622262 -> (receiver as FragmentManager).beginTransaction()

                -1903622261 -> (receiver as FragmentTransaction).remove(args[0] as Fragment)

                -1903622260 -> {
                    (receiver as FragmentTransaction).commitNow()
                    // commitNow runs the transaction synchronously before returning. It cannot be
                    // combined with addToBackStack; a transaction that has both throws
                    // IllegalStateException.
                    null
                }

                -1903622259 -> {
                    (receiver as Timber.Forest).d(args[0] as String?, *(args[1] as Array<Any?>))
                    // d(message, args) formats the message with the args, as String.format does,
                    // before handing it to every planted tree.
                    null
                }

                -1903622258 -> args[0] to args[1]

                -1903622257 -> bundleOf(*(args[0] as Array<Pair<String, Any?>>))

                -1903622256 -> {
                    (args[0] as Fragment).setFragmentResult(args[1] as String, args[2] as Bundle)
                    // The result goes to the listener set for the same key on the same fragment
                    // manager. If no listener is set yet, the latest result for that key is kept
                    // until one is set.
                    null
                }

                -1903622255 -> {
                    (receiver as Parcel).writeInt(args[0] as Int)
                    // Values written to a Parcel must be read back in the same order and with the
                    // matching read call, which is readInt for this one.
                    null
                }

                -1903622254 -> (receiver as Bundle).getParcelable<Parcelable>(args[0] as String?)

                -1903622253 -> (receiver as Button).resources

                -1903622252 -> (receiver as Resources).getString(args[0] as Int)

                -1903622251 -> (receiver as CompositeDecoder).decodeIntElement(args[0] as SerialDescriptor, args[1] as Int)

                -1903622250 -> runSuspending(args[0]) { (receiver as DeviceRepository).getDeviceId() }

                -1903622249 -> (receiver as CommonRepository).getAppVersion()

                -1903622248 -> (receiver as DeviceRepository).getPhoneNo()

                -1903622247 -> (receiver as DeviceRepository).getUUID1()

                -1903622246 -> (receiver as DeviceRepository).getUUID2()

                -1903622245 -> {
                    // This checkNotNull throws NullPointerException carrying the message in
                    // args[1] when args[0] is null.
                    Intrinsics.checkNotNull(args[0], args[1] as String?)
                    null
                }

                -1903622244 -> (receiver as DomainError).hashCode()

                -1903622243 -> DataBindingUtil.getDefaultComponent()

                -1903622242 -> JsonObjectString(args[0] as String).toString()

                -1903622241 -> (receiver as Any).hashCode()

                -1903622240 -> JsonObjectString(args[0] as String).hashCode()

                -1903622239 -> JsonObjectString(args[0] as String) == JsonObjectString(args[1] as String)

                -1903622238 -> (receiver as MobileOtpUseCase).generateUseCase

                -1903622237 -> runSuspending(args[4]) {
                    (receiver as GenerateMobileOTPUseCase).invoke(
                        args[0] as String,
                        args[1] as String,
                        args[2] as Boolean,
                        args[3] as String
                    )
                }

                -1903622236 -> (receiver as MobileOtp).isSuccess

                -1903622235 -> args[0] as Boolean

                -1903622234 -> (receiver as HashMap<Any?, Any?>).put(args[0], args[1])

                -1903622233 -> (receiver as MobileOtp).resultCode

                -1903622232 -> (receiver as MobileOtp).resultMsg

                -1903622231 -> (receiver as MobileOtp.Generate).otpNumber

                -1903622230 -> (receiver as MutableMap<Any?, Any?>).put(args[0], args[1])

                -1903622229 -> (receiver as (Any?, Any?) -> Any?).invoke(args[0], args[1])

                -1903622228 -> (receiver as FragmentActivity).onBackPressedDispatcher

                -1903622227 -> {
                    // The dispatcher arrives in args[0] rather than as the receiver, because
                    // addCallback is an extension function. The branch returns the callback that
                    // was created, so the caller can later disable or remove it.
                    val dispatcher = args[0] as OnBackPressedDispatcher
                    // With an owner, the callback is active only while that owner is at least
                    // STARTED, and it is removed when the owner is destroyed.
                    val owner = args[1] as LifecycleOwner?
                    val enabled = args[2] as Boolean
                    val onBackPressed = args[3] as OnBackPressedCallback.() -> Unit
                    // Bit 1 drops owner and bit 2 drops enabled, leaving the library defaults of
                    // no owner and enabled true. Mask 3 passes only the block, mask 1 passes
                    // enabled, mask 2 passes owner, and mask 0 passes all three.
                    val mask = args[4] as Int
                    // Set mask bits leave the matching argument to the library default
                    when {
                        (mask and 3) == 3 -> dispatcher.addCallback(onBackPressed = onBackPressed)
                        (mask and 1) != 0 -> dispatcher.addCallback(enabled = enabled, onBackPressed = onBackPressed)
                        (mask and 2) != 0 -> dispatcher.addCallback(owner, onBackPressed = onBackPressed)
                        else -> dispatcher.addCallback(owner, enabled, onBackPressed)
                    }
                }

                -1903622226 -> {
                    // throwUninitializedPropertyAccessException always throws, naming the lateinit
                    // property given in args[0], so the null below is never returned.
                    Intrinsics.throwUninitializedPropertyAccessException(args[0] as String?)
                    null
                }

                -1903622225 -> (receiver as (Any?) -> Any?).invoke(args[0])

                -1903622224 -> {
                    (receiver as OnBackPressedDispatcher).onBackPressed()
                    // onBackPressed runs the most recently added callback that is enabled. If none
                    // is enabled, the dispatcher's fallback runs instead.
                    null
                }

                -1903622223 -> (receiver as Class<*>).classLoader

                -1903622222 -> (receiver as Parcel).readParcelable<Parcelable>(args[0] as ClassLoader?)

                -1903622221 -> (receiver as Parcel).readString()

                -1903622220 -> Dispatchers.IO

                -1903622219 -> {
                    val scope = args[0] as CoroutineScope
                    val context = args[1] as CoroutineContext?
                    val start = args[2] as CoroutineStart?
                    val block = args[3] as suspend CoroutineScope.() -> Unit
                    // Bit 1 drops context and bit 2 drops start, which then default to no extra
                    // context and CoroutineStart.DEFAULT. Whenever a bit is clear, the matching
                    // argument is used with !!, so a null there throws NullPointerException. The
                    // Job that launch returns is the branch's value.
                    val mask = args[4] as Int
                    // Set mask bits leave the matching argument to the library default
                    when {
                        (mask and 3) == 3 -> scope.launch(block = block)
                        (mask and 1) != 0 -> scope.launch(start = start!!, block = block)
                        (mask and 2) != 0 -> scope.launch(context!!, block = block)
                        else -> scope.launch(context!!, start!!, block)
                    }
                }

                -1903622218 -> (receiver as Timber.Forest).tag(args[0] as String)

                -1903622217 -> {
                    (receiver as Timber.Tree).d(args[0] as String?, *(args[1] as Array<Any?>))
                    // A tag set with tag() through the branch above applies only to the next log
                    // call made on the same thread.
                    null
                }

                -1903622216 -> runSuspending(args[2]) {
                    (receiver as InquiryAccountAllUseCase).invoke(args[0] as InquiryAllAccountModel, args[1] as Boolean)
                }

                -1903622215 -> (receiver as DomainResult.Success<*>).data

                -1903622214 -> (receiver as CharSequence).length

                -1903622213 -> emptyList<Any?>()

                -1903622212 -> {
                    (receiver as MutableStateFlow<Any?>).value = args[0]
                    // Setting a value equal to the current one does not notify collectors, because
                    // StateFlow compares values with equals and conflates.
                    null
                }

                -1903622211 -> (receiver as DomainResult.Failure).error

                -1903622210 -> (receiver as MutableStateFlow<*>).value

                -1903622209 -> (receiver as Iterable<*>).iterator()

                -1903622208 -> (receiver as Iterator<*>).hasNext()

                -1903622207 -> (receiver as Iterator<*>).next()

                -1903622206 -> (receiver as String).equals(args[0])

                -1903622205 -> (receiver as State<*>).value

                -1903622204 -> runSuspending(args[1]) {
                    (receiver as GetCheckingAccountUseCase).invoke(args[0] as InquiryCheckingAccountModel)
                }

                -1903622203 -> runSuspending(args[1]) {
                    (receiver as GetSavingAccountUseCase).invoke(args[0] as InquirySavingsAccountModel)
                }

                -1903622202 -> runSuspending(args[1]) {
                    (receiver as GetFundAccountUseCase).invoke(args[0] as InquiryFundAccountModel)
                }

                -1903622201 -> runSuspending(args[1]) {
                    (receiver as GetPensionAccountUseCase).invoke(args[0] as InquiryPensionAccountModel)
                }

                -1903622200 -> (receiver as DomainError).message

                -1903622199 -> runSuspending(args[1]) {
                    (receiver as GetTrustAccountUseCase).invoke(args[0] as InquiryTrustAccountModel)
                }

                -1903622198 -> runSuspending(args[1]) {
                    (receiver as GetLoanAccountUseCase).invoke(args[0] as InquiryLoanAccountModel)
                }

                -1903622197 -> (receiver as Collection<*>).isEmpty()

                -1903622196 -> (args[0] as String).substring(args[1] as IntRange)

                -1903622195 -> runSuspending(args[1]) {
                    (receiver as GetDollarAndGoldAccountUseCase).invoke(args[0] as InquiryDollarAndGoldAccountModel)
                }

                -1903622194 -> runSuspending(args[1]) {
                    (receiver as GetGoldAccountUseCase).invoke(args[0] as InquiryGoldAccountModel)
                }

                -1903622193 -> runSuspending(args[2]) {
                    (receiver as GetIsaDetailAccountInfoUseCase).invoke(args[0] as String, args[1] as String)
                }

                -1903622192 -> (receiver as String).substring(args[0] as Int, args[1] as Int)

                -1903622191 -> runSuspending(args[1]) {
                    (receiver as GetIsaAccountUseCase).invoke(args[0] as InquiryIsaAccountModel)
                }

                -1903622190 -> (receiver as List<*>).isEmpty()

                -1903622189 -> runSuspending(args[0]) { (receiver as InquiryPensionAccountListUseCase).invoke() }

                -1903622188 -> (receiver as InquiryPensionAccountListResModel).items

                -1903622187 -> (receiver as PensionAccount).subscriberNo

                -1903622186 -> (receiver as PensionAccount).policyTypeNm

                -1903622185 -> (receiver as PensionAccount).planNm

                -1903622184 -> runSuspending(args[1]) {
                    (receiver as GetForeignAccountInfoUseCase).invoke(args[0] as InquiryForeignAccountInfoModel)
                }

                -1903622183 -> runSuspending(args[1]) {
                    (receiver as GetForeignAccountUseCase).invoke(args[0] as InquiryForeignAccountModel)
                }

                -1903622182 -> (receiver as InquiryForeignAccountInfoResModel).currency

                -1903622181 -> (receiver as InquiryForeignAccountInfoResModel).balance

                -1903622180 -> (receiver as InquiryForeignAccountInfoResModel).commExpireDt

                -1903622179 -> (receiver as MutableCollection<Any?>).add(args[0])

                -1903622178 -> runSuspending(args[1]) {
                    (receiver as GetOpenBankingBalanceAccountUseCase).invoke(args[0] as InquiryOpenBankAccountBalanceModel)
                }

                -1903622177 -> (receiver as InquiryOpenBankAccountBalanceResModel).withdrawAvailAmt

                -1903622176 -> (receiver as MutableList<Any?>).add(args[0])

                -1903622175 -> (receiver as Gson).toJson(args[0], args[1] as Type)

                -1903622174 -> JsonArrayString(args[0] as String).json

                -1903622173 -> {
                    (receiver as SetOtherAccountAllUseCase).invoke(args[0] as String, args[1] as String)
                    // This use case is called without a continuation, so its invoke is an ordinary
                    // function; the branch yields null.
                    null
                }

                -1903622172 -> (receiver as InquiryOpenBankAccountBalanceResModel).isError

                -1903622171 -> (receiver as InquiryOpenBankAccountBalanceResModel).errorCode

                -1903622170 -> runSuspending(args[1]) {
                    (receiver as GetOpenBankingAccountUseCase).invoke(args[0] as InquiryOpenBankAccountModel)
                }

                -1903622169 -> (receiver as InquiryOpenBankAccountBalanceResModel).balance

                -1903622168 -> {
                    val text = args[0] as CharSequence
                    val other = args[1] as CharSequence
                    // With bit 2 set, the default ignoreCase of false applies: "Hello" contains
                    // "ell" is true but "ELL" is false. With bit 2 clear and args[2] true, "ELL"
                    // matches as well.
                    val ignoreCase = args[2] as Boolean
                    // Mask bit 2 leaves ignoreCase to the library default
                    if (((args[3] as Int) and 2) != 0) text.contains(other) else text.contains(other, ignoreCase)
                }

                -1903622167 -> (args[0] as String).take(args[1] as Int)

                -1903622166 -> (args[0] as String).toIntOrNull()

                -1903622165 -> receiver as Int

                -1903622164 -> runSuspending(args[0]) { (receiver as GetOpenBankingRegDateUseCase).invoke() }

                -1903622163 -> (receiver as InquiryOpenBankRegDateResModel).regDate

                -1903622162 -> PointerId(args[0] as Long).toString()

                -1903622161 -> PointerId(args[0] as Long).hashCode()

                -1903622160 -> (receiver as Offset).packedValue

                -1903622159 -> Offset(args[0] as Long).hashCode()

                -1903622158 -> receiver as Boolean

                -1903622157 -> (receiver as FragmentTransaction).replace(args[0] as Int, args[1] as Fragment, args[2] as String?)

                -1903622156 -> {
                    (args[0] as Fragment).setFragmentResultListener(args[1] as String, args[2] as (String, Bundle) -> Unit)
                    // The listener receives the request key and the result bundle whenever a
                    // result is set for that key while the fragment is at least STARTED. It
                    // replaces any earlier listener registered for the same key.
                    null
                }

                -1903622155 -> (receiver as FragmentManager).findFragmentByTag(args[0] as String?)

                -1903622154 -> (receiver as Parcel).readInt()

                -1903622153 -> {
                    LanteNiaAccessibilityUtil.speak(args[0] as Context, args[1] as String)
                    null
                }

                -1903622152 -> enumConstant<CoroutineStart>(args[0] as Class<*>, args[1] as String)

                -1903622151 -> (receiver as Intent).putExtras(args[0] as Bundle)

                -1903622150 -> (receiver as Intent).getParcelableExtra<Parcelable>(args[0] as String?)

                -1903622149 -> {
                    (receiver as CompositeEncoder).encodeSerializableElement(
                        args[0] as SerialDescriptor,
                        args[1] as Int,
                        args[2] as SerializationStrategy<Any?>,
                        args[3]
                    )
                    // The serializer in args[2] writes args[3] as the element at index args[1]. A
                    // null value needs the nullable variant in the branch below.
                    null
                }

                -1903622148 -> (receiver as CompositeEncoder).shouldEncodeElementDefault(args[0] as SerialDescriptor, args[1] as Int)

                -1903622147 -> {
                    (receiver as CompositeEncoder).encodeNullableSerializableElement(
                        args[0] as SerialDescriptor,
                        args[1] as Int,
                        args[2] as SerializationStrategy<Any>,
                        args[3]
                    )
                    // Accepts null in args[3] and encodes it as null; a non-null value is written
                    // through the serializer.
                    null
                }

                -1903622146 -> runSuspending(args[1]) {
                    (receiver as SetAutoLoginStatusUseCase).invoke(args[0] as Boolean)
                }

                -1903622145 -> runSuspending(args[1]) { (receiver as MutableStateFlow<Any?>).emit(args[0]) }

                -1903622144 -> (args[0] as Continuation<Any?>).intercepted()

                -1903622143 -> (receiver as SafeContinuation<*>).getOrThrow()

                -1903622142 -> {
                    // probeCoroutineSuspended only notifies debug probes when they are installed.
                    // With none installed it has no effect, and the branch yields null either way.
                    probeCoroutineSuspended(args[0] as Continuation<*>)
                    null
                }

                -1903622141 -> runSuspending(args[1]) {
                    (receiver as PointerInputScope).awaitPointerEventScope(args[0] as suspend AwaitPointerEventScope.() -> Any?)
                }

                -1903622140 -> (receiver as JSONObject).toString()

                -1903622139 -> {
                    (receiver as Parcel).writeString(args[0] as String?)
                    // writeString accepts null, and readString later returns that null unchanged.
                    null
                }

                -1903622138 -> runSuspending(args[4]) {
                    (receiver as RequestAuthPinUseCase).invoke(
                        args[0] as String,
                        args[1] as String,
                        args[2] as String,
                        args[3] as String
                    )
                }

                -1903622137 -> runSuspending(args[5]) {
                    (receiver as RegisterShinhanCertSimpleTokenUseCase).invoke(
                        args[0] as String,
                        args[1] as String,
                        args[2] as String,
                        args[3] as SAuthTypeModel,
                        args[4] as String
                    )
                }

                -1903622136 -> runSuspending(args[2]) {
                    (receiver as SetShinhanCertPatternEnabledUseCase).invoke(args[0] as Boolean, args[1] as String)
                }

                -1903622135 -> runSuspending(args[2]) {
                    (receiver as RegisterSAuthPatternAndAutoUseCase).invoke(args[0] as String, args[1] as String)
                }

                -1903622134 -> runSuspending(args[1]) {
                    (receiver as SetShinhanCertPatternFailCountUseCase).invoke(args[0] as Int)
                }

                -1903622133 -> runSuspending(args[1]) {
                    (receiver as SetAuthBioRegisteredUseCase).invoke(args[0] as Boolean)
                }

                -1903622132 -> (receiver as RegisterSAuthPatternAndAutoUseCase.Output).patternSimpleToken

                -1903622131 -> runSuspending(args[2]) {
                    (receiver as RegisterSAuthBioUseCase).invoke(args[0] as String, args[1] as String)
                }

                -1903622130 -> {
                    // The one-argument checkNotNull throws a NullPointerException with no message
                    // when args[0] is null.
                    Intrinsics.checkNotNull(args[0])
                    null
                }

                -1903622129 -> runSuspending(args[4]) {
                    (receiver as UnregisterSimpleTokenUseCase).invoke(
                        args[0] as String,
                        args[1] as String,
                        args[2] as String,
                        args[3] as String
                    )
                }

                -1903622128 -> (receiver as PinAuthOutput.Success).simpleToken

                -1903622127 -> (receiver as PinAuthOutput.WrongPinNumber).count

                -1903622126 -> args[0].toString()

                -1903622125 -> (receiver as PinAuthOutput.WrongPinNumber).maxCount

                -1903622124 -> (receiver as PinAuthOutput.Failure).code

                -1903622123 -> (receiver as PinAuthOutput.Failure).message

                -1903622122 -> hashMapOf(*(args[0] as Array<Pair<Any?, Any?>>))

                -1903622121 -> runSuspending(args[0]) { (receiver as GetLatestLoginMethodOrNullUseCase).invoke() }

                -1903622120 -> (receiver as JSONObject).getString(args[0] as String?)

                -1903622119 -> runSuspending(args[2]) {
                    // withContext runs the block in the given context and returns its value once
                    // the block finishes. If the context switches dispatcher, the call suspends
                    // and the value arrives later through the continuation in args[2].
                    withContext(args[0] as CoroutineContext, args[1] as suspend CoroutineScope.() -> Any?)
                }

                -1903622118 -> CookieManager.getInstance()

                -1903622117 -> (receiver as HttpUrl).toString()

                -1903622116 -> (receiver as Cookie).toString()

                -1903622115 -> {
                    (receiver as CookieManager).setCookie(args[0] as String?, args[1] as String?)
                    null
                }

                -1903622114 -> (receiver as CookieManager).getCookie(args[0] as String?)

                -1903622113 -> (receiver as String).length

                -1903622112 -> (args[0] as String).delimiterOffset(args[1] as String, args[2] as Int, args[3] as Int)

                -1903622111 -> (args[0] as String).delimiterOffset(args[1] as Char, args[2] as Int, args[3] as Int)

                -1903622110 -> (args[0] as String).trimSubstring(args[1] as Int, args[2] as Int)

                -1903622109 -> {
                    val text = args[0] as String
                    val prefix = args[1] as String
                    // With bit 2 set, the default ignoreCase of false applies, so "Token abc" does
                    // not start with "token". With bit 2 clear and args[2] true, it does.
                    val ignoreCase = args[2] as Boolean
                    // Mask bit 2 leaves ignoreCase to the library default
                    if (((args[3] as Int) and 2) != 0) text.startsWith(prefix) else text.startsWith(prefix, ignoreCase)
                }

                -1903622108 -> {
                    val text = args[0] as String
                    val suffix = args[1] as String
                    // The mask works the same way here: "report.PDF" ends with ".pdf" only when
                    // bit 2 is clear and args[2] is true.
                    val ignoreCase = args[2] as Boolean
                    // Mask bit 2 leaves ignoreCase to the library default
                    if (((args[3] as Int) and 2) != 0) text.endsWith(suffix) else text.endsWith(suffix, ignoreCase)
                }

                -1903622107 -> (receiver as Cookie.Builder).name(args[0] as String)

                -1903622106 -> (receiver as Cookie.Builder).value(args[0] as String)

                -1903622105 -> (receiver as HttpUrl).host

                -1903622104 -> (receiver as Cookie.Builder).domain(args[0] as String)

                -1903622103 -> (receiver as Cookie.Builder).build()

                -1903622102 -> (receiver as PushTokenModel).action

                -1903622101 -> (receiver as PushTokenRequestType).value

                -1903622100 -> (receiver as PushTokenModel).ci

                -1903622099 -> (receiver as PushTokenModel).encCi

                -1903622098 -> (args[0] as String?).equals(args[1] as String?, args[2] as Boolean)

                else -> dispatchNamed(receiver, opcode, args)
            }
        }

        /** Always returns null. */
        @JvmStatic
        @Throws(Throwable::class)
        fun emptyDispatch(receiver: Any?, opcode: Int, args: Array<Any?>): Any? {
            return null
        }
    

        // Named codes: each stands for one call, made by dispatchNamed (the dispatch methods hand on the codes they do not hold).
        const val ACTION_INIT: Int = 1
        /**
         * Every named code is a compile-time constant from 1 to 121, each value used once, so
         * dispatchNamed can match them in a single when. They lie far from the negative id blocks
         * of dispatch and dispatchCall, so no id belongs to more than one method.
         */
        const val ACTION_SET_PARAMS: Int = 2
        const val ACTION_TRACK: Int = 3
        /**
         * ARE_EQUAL, CODE_EQUALS, EQUALS and STRING_EQUALS share one rule in dispatchNamed: with
         * two or more args they compare args[0] with args[1], otherwise the receiver with args[0].
         */
        const val ARE_EQUAL: Int = 4
        const val ARGS_ID: Int = 5
        /**
         * dispatchNamed treats this code as a null check: when args[0] is null it throws
         * NullPointerException with args[1] as the message.
         */
        const val BIO_CLICK_HOOK: Int = 6
        const val BOOLEAN_VALUE: Int = 7
        const val BOX_BOOLEAN_OP: Int = 8
        const val BUNDLE_FACTORY_TAG: Int = 9
        const val BUNDLE_PARCELABLE: Int = 10
        const val CALLBACK_CODE: Int = 11
        const val CHECK_ACTIVE_ID: Int = 12
        const val CHECK_CODE: Int = 13
        const val CHECK_CONTEXT: Int = 14
        const val CHECK_NOT_NULL: Int = 15
        const val CHECK_PROVIDED_VALUE: Int = 16
        const val CHECK_STATE: Int = 17
        const val CLEAR_ROW: Int = 18
        const val CLONE_IN_CONTEXT: Int = 19
        const val CODE_EQUALS: Int = 20
        const val CONTAINS_DEFAULT: Int = 21
        const val CONVERT_RAW_JSON: Int = 22
        const val COPY_RANGE_ID: Int = 23
        const val CREATE_COMPONENT_CONTEXT: Int = 24
        const val CREATE_CONTEXT_WRAPPER: Int = 25
        const val CREATE_INFLATER_CONTEXT_WRAPPER: Int = 26
        const val CREATE_INFLATER_WRAPPER: Int = 27
        const val CREATE_PLAYER_CODE: Int = 28
        const val CREATE_VM_FACTORY: Int = 29
        const val DATA_BINDING_COMPONENT: Int = 30
        const val DEFAULT_COMPONENT: Int = 31
        const val DIFF_TEXT: Int = 32
        /**
         * For this code dispatchNamed returns the COROUTINE_SUSPENDED marker itself and makes no
         * call.
         */
        const val ENTER_ID: Int = 33
        const val EQUALS: Int = 34
        const val EVENT_TRACE_TAG: Int = 35
        const val EXIT: Int = 36
        /**
         * Unlike EXIT, which ends the process, this code rethrows the exception held by a Result
         * failure in args[0] and otherwise returns null.
         */
        const val EXIT_ID: Int = 37
        const val FIND_ACTIVITY: Int = 38
        const val FORMATTED_STRING_CODE: Int = 39
        const val FORMAT_ACCOUNT_NUMBER: Int = 40
        const val FRAGMENT_MANAGER_CHECK: Int = 41
        const val GENERATED_COMPONENT: Int = 42
        const val GET_BINDING_COMPONENT: Int = 43
        const val GET_DEFAULT_COMPONENT: Int = 44
        const val GET_FRAGMENT_FACTORY: Int = 45
        const val GET_FRAGMENT_MANAGER_ID: Int = 46
        const val GET_HIT_RECT_CODE: Int = 47
        const val HASH_CODE: Int = 48
        const val HASH_LONG: Int = 49
        const val ID_CARD_RESULT: Int = 50
        /**
         * Makes the same call as UNSAFE_CAST: args[0] is returned as it is, and only its static
         * type changes for the caller.
         */
        const val INJECT: Int = 51
        const val INSET_CODE: Int = 52
        const val INTENT_EXTRA_TAG: Int = 53
        const val INTENT_TAG: Int = 54
        const val INT_VALUE: Int = 55
        const val INVOKE_LOGOUT: Int = 56
        const val ISSUE_CODE: Int = 57
        const val ISSUE_DATE: Int = 58
        /**
         * dispatchNamed maps this code to FragmentComponentManager.findActivity, so the result is
         * the activity found from the context in args[0], not a boolean.
         */
        const val IS_CONTEXT_SAME: Int = 59
        const val IS_GET_CONTEXT_FIX_DISABLED: Int = 60
        const val ITEM_AT_CODE: Int = 61
        const val KEY_CHECK_CODE: Int = 62
        const val KEY_ORDER: Int = 63
        const val LIFECYCLE_SCOPE_OP: Int = 64
        /**
         * dispatchNamed maps this code to Preconditions.checkState, the same call as CHECK_STATE,
         * which throws IllegalStateException when args[0] is false.
         */
        const val LOG_ATTACH: Int = 65
        const val LOG_ID_ERROR: Int = 66
        const val LengthCode: Int = 67
        const val LogTag: Int = 68
        const val MAPPED_STATE_HOOK: Int = 69
        const val MAP_PUT: Int = 70
        const val MENU_ID: Int = 71
        const val OBJECT_HASH_CODE: Int = 72
        const val ON_FAIL: Int = 73
        /**
         * The OP_ codes read from and write to a Parcel passed as the receiver, so reads have to
         * mirror the order and form of the earlier writes.
         */
        const val OP_READ_INT: Int = 74
        const val OP_READ_STRING: Int = 75
        const val OP_WRITE_INT: Int = 76
        const val OP_WRITE_VALUE: Int = 77
        const val PAIR_FACTORY_TAG: Int = 78
        const val PROVIDER_GET: Int = 79
        const val RAW_JSON_CONVERTER_ID: Int = 80
        const val REFERENCE_GET: Int = 81
        const val RELEASE_CODE: Int = 82
        const val RETURN_ID: Int = 83
        const val SERIAL_NUMBER: Int = 84
        const val SET_BIO_REGISTER: Int = 85
        const val SET_PATTERN_REGISTER: Int = 86
        const val SET_TOUCH_DELEGATE_CODE: Int = 87
        const val SIZE_CODE: Int = 88
        /**
         * dispatchNamed compares args[0] with args[1] by equals for this code, as it does for
         * matchCallId and matchesState; no state object is read.
         */
        const val STATE_CHECK: Int = 89
        const val STRING_EQUALS: Int = 90
        const val STRING_HASH_CODE: Int = 91
        const val STRING_MATCH_CALL: Int = 92
        const val SUSPEND_CALL_ID: Int = 93
        const val TAKE: Int = 94
        const val TIMBER_LOG: Int = 95
        const val TO_INT_OR_NULL: Int = 96
        const val UNSAFE_CAST: Int = 97
        /**
         * Reads a Compose State's value. Inside a composition, this read subscribes the reader to
         * later changes of that state.
         */
        const val VALUE_ID: Int = 98
        const val WRAP_INFLATER_CONTEXT: Int = 99
        /**
         * This is one of six named codes that all return DataBindingUtil.getDefaultComponent(),
         * which is null until a default component has been set.
         */
        const val bindingComponentIndex: Int = 100
        const val bundleOf: Int = 101
        const val defaultComponentId: Int = 102
        const val findFragmentByTag: Int = 103
        const val getError: Int = 104
        const val getErrorMessage: Int = 105
        const val getValue: Int = 106
        const val intValueCallId: Int = 107
        /**
         * The first read of a Lazy computes its value, and later reads return the stored result.
         */
        const val lazyValue: Int = 108
        const val lengthCallId: Int = 109
        const val matchCallId: Int = 110
        const val matchCode: Int = 111
        const val matchesState: Int = 112
        const val pairOf: Int = 113
        const val parseIntCallId: Int = 114
        const val prefixCallId: Int = 115
        const val prepareCode: Int = 116
        const val providerGetId: Int = 117
        const val providerIndex: Int = 118
        const val provisionOp: Int = 119
        const val se2eEncryptCall: Int = 120
        const val textMatchCallId: Int = 121

        /**
         * Last stop for ids the other dispatch methods do not match. It takes args as Array<out
         * Any?>, so callers may pass arrays with a narrower element type. Several codes share one
         * target, and any code without a branch, including every negative id that reaches here,
         * yields null rather than an error.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun dispatchNamed(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
            // An empty args array throws ArrayIndexOutOfBoundsException on this path, because even
            // the one-argument case reads args[0].
            ARE_EQUAL -> if (args.size >= 2) args[0] == args[1] else receiver == args[0]
            // Throws NullPointerException when args[0] is null, using args[1] as the message.
            // getOrNull lets the name be left out, which gives an exception with no message.
            ARGS_ID -> checkParameter(args[0], args.getOrNull(1))
            // When args[0] is present the result is null, not args[0], so callers use this code
            // only for its throw.
            BIO_CLICK_HOOK -> checkParameter(args[0], args.getOrNull(1))
            // The Boolean cast on the receiver throws NullPointerException for null and
            // ClassCastException for any other type.
            BOOLEAN_VALUE -> receiver as Boolean
            // The nullable cast lets a null args[0] pass through as null.
            BOX_BOOLEAN_OP -> args[0] as Boolean?
            // a bridge's callback (BridgeProvider.getDispatchTarget) called with the callback id and the answer
            @Suppress("UNCHECKED_CAST")
            CALLBACK_CODE -> (receiver as Function2<Any?, Any?, Any?>).invoke(args[0], args[1])
            // bundleOf stores each pair under its key, and a repeated key keeps the last value. A
            // value of a type Bundle cannot hold throws IllegalArgumentException.
            BUNDLE_FACTORY_TAG -> bundleOf(*(args[0] as Array<out Pair<String, Any?>>))
            // Returns null when the key is absent or maps to a value of another type.
            BUNDLE_PARCELABLE -> (receiver as Bundle).getParcelable<Parcelable>(args[0] as String?)
            CHECK_CONTEXT -> FragmentGetContextFix.isFragmentGetContextFixDisabled(args[0] as Context)
            CHECK_NOT_NULL -> checkParameter(args[0], args.getOrNull(1))
            // checkProvided returns args[0] when it is non-null and otherwise throws the provider
            // NullPointerException.
            CHECK_PROVIDED_VALUE -> checkProvided(args[0])
            // The message is built from args[1] and args[2] only when args[0] is false, just
            // before IllegalStateException is thrown.
            CHECK_STATE -> { Preconditions.checkState(args[0] as Boolean, args[1] as String, *(args[2] as Array<out Any?>)); null }
            // removeAllViews detaches every child view, while the group itself stays in its
            // parent.
            CLEAR_ROW -> { (receiver as ViewGroup).removeAllViews(); null }
            // cloneInContext gives a new inflater bound to args[0] that keeps the factories of the
            // original.
            CLONE_IN_CONTEXT -> (receiver as LayoutInflater).cloneInContext(args[0] as Context)
            CODE_EQUALS -> if (args.size >= 2) args[0] == args[1] else receiver == args[0]
            // The end index is exclusive and must not exceed the array size; a 10-byte array with
            // 2 and 6 gives 4 bytes.
            COPY_RANGE_ID -> (args[0] as ByteArray).copyOfRange(args[1] as Int, args[2] as Int)
            // CREATE_COMPONENT_CONTEXT and CREATE_CONTEXT_WRAPPER make the same call with a
            // Context. The two inflater codes below use the LayoutInflater overload instead.
            CREATE_COMPONENT_CONTEXT -> FragmentComponentManager.createContextWrapper(args[0] as Context, args[1] as Fragment)
            CREATE_CONTEXT_WRAPPER -> FragmentComponentManager.createContextWrapper(args[0] as Context, args[1] as Fragment)
            CREATE_INFLATER_CONTEXT_WRAPPER -> FragmentComponentManager.createContextWrapper(args[0] as LayoutInflater, args[1] as Fragment)
            CREATE_INFLATER_WRAPPER -> FragmentComponentManager.createContextWrapper(args[0] as LayoutInflater, args[1] as Fragment)
            CREATE_PLAYER_CODE -> MediaPlayer.create(args[0] as Context, args[1] as Int)
            // Returns the factory used for the fragment's view models, wrapping the factory passed
            // in args[1].
            CREATE_VM_FACTORY -> DefaultViewModelFactories.getFragmentFactory(args[0] as Fragment, args[1] as ViewModelProvider.Factory)
            DATA_BINDING_COMPONENT -> DataBindingUtil.getDefaultComponent()
            DEFAULT_COMPONENT -> DataBindingUtil.getDefaultComponent()
            // Returns the suspension marker as a plain value. A suspend function that returns it
            // signals that it has suspended.
            ENTER_ID -> COROUTINE_SUSPENDED
            EQUALS -> if (args.size >= 2) args[0] == args[1] else receiver == args[0]
            EVENT_TRACE_TAG -> checkParameter(args[0], args.getOrNull(1))
            EXIT -> { System.exit(args[0] as Int); null }
            // throwOnFailure recognises the failure holder by its runtime class name, so it works
            // on a raw Result value without using Result's own members.
            EXIT_ID -> { throwOnFailure(args[0]); null }
            // findActivity unwraps the context in args[0] to reach the Activity behind it.
            FIND_ACTIVITY -> FragmentComponentManager.findActivity(args[0] as Context)
            // The format arguments fill the resource string's placeholders in order, as
            // String.format does.
            FORMATTED_STRING_CODE -> (receiver as Context).getString(args[0] as Int, *(args[1] as Array<out Any?>))
            FRAGMENT_MANAGER_CHECK -> checkParameter(args[0], args.getOrNull(1))
            GENERATED_COMPONENT -> (receiver as GeneratedComponentManager<*>).generatedComponent()
            GET_BINDING_COMPONENT -> DataBindingUtil.getDefaultComponent()
            GET_DEFAULT_COMPONENT -> DataBindingUtil.getDefaultComponent()
            GET_FRAGMENT_FACTORY -> DefaultViewModelFactories.getFragmentFactory(args[0] as Fragment, args[1] as ViewModelProvider.Factory)
            // supportFragmentManager is the activity's own manager, separate from any fragment's
            // childFragmentManager.
            GET_FRAGMENT_MANAGER_ID -> (receiver as FragmentActivity).supportFragmentManager
            GET_HIT_RECT_CODE -> { (receiver as View).getHitRect(args[0] as Rect); null }
            // With a null receiver and a non-empty args array, args[0] is hashed instead. When the
            // value hashed is null, Kotlin's null-safe hashCode gives 0.
            HASH_CODE -> (if (receiver == null && args.isNotEmpty()) args[0] else receiver).hashCode()
            // A Long hash is the XOR of its low and high 32 bits: 1L shl 32 hashes to 1, and -1L
            // hashes to 0.
            HASH_LONG -> (args[0] as Long).hashCode()
            // unsafeCast changes only the static type; args[0] is returned as it is.
            INJECT -> UnsafeCasts.unsafeCast<Any?>(args[0])
            INSET_CODE -> { (receiver as Rect).inset(args[0] as Int, args[1] as Int); null }
            INTENT_EXTRA_TAG -> checkParameter(args[0], args.getOrNull(1))
            // putExtras copies every entry of the bundle into the intent's extras and returns the
            // same intent, so calls can be chained.
            INTENT_TAG -> (receiver as Intent).putExtras(args[0] as Bundle)
            // Any Number is narrowed with toInt: a Long 4294967297 becomes 1, and a Double 2.9
            // becomes 2.
            INT_VALUE -> (receiver as Number).toInt()
            ISSUE_CODE -> { (receiver as MobileOTP).issue(args[0] as String, args[1] as ByteArray, args[2] as ByteArray, args[3] as MobileSafeBoxCallback); null }
            IS_CONTEXT_SAME -> FragmentComponentManager.findActivity(args[0] as Context)
            IS_GET_CONTEXT_FIX_DISABLED -> FragmentGetContextFix.isFragmentGetContextFixDisabled(args[0] as Context)
            // getString throws JSONException when the index is out of range.
            ITEM_AT_CODE -> (receiver as JSONArray).getString(args[0] as Int)
            // has is true even when the key maps to JSONObject.NULL.
            KEY_CHECK_CODE -> (receiver as JSONObject).has(args[0] as String)
            // lifecycleScope lives until the owner is destroyed, and destruction cancels every
            // coroutine in the scope.
            LIFECYCLE_SCOPE_OP -> (args[0] as LifecycleOwner).lifecycleScope
            LOG_ATTACH -> { Preconditions.checkState(args[0] as Boolean, args[1] as String, *(args[2] as Array<out Any?>)); null }
            LengthCode -> (receiver as CharSequence).length
            LogTag -> checkParameter(args[0], args.getOrNull(1))
            MAPPED_STATE_HOOK -> checkParameter(args[0], args.getOrNull(1))
            // put returns the value the key held before, or null when the key was absent.
            MAP_PUT -> (receiver as MutableMap<Any?, Any?>).put(args[0], args[1])
            // Hashes the receiver only, giving 0 for null; args are never read.
            OBJECT_HASH_CODE -> receiver.hashCode()
            OP_READ_INT -> (receiver as Parcel).readInt()
            OP_READ_STRING -> (receiver as Parcel).readString()
            OP_WRITE_INT -> { (receiver as Parcel).writeInt(args[0] as Int); null }
            // writeParcelValue chooses the Parcel call from the value's type, so whoever reads the
            // parcel must use the matching read call.
            OP_WRITE_VALUE -> { writeParcelValue(receiver as Parcel, args[0]); null }
            // PAIR_FACTORY_TAG and pairOf both build a Pair with args[0] first and args[1] second.
            PAIR_FACTORY_TAG -> Pair(args[0], args[1])
            PROVIDER_GET -> (receiver as Provider<*>).get()
            // Returns null once the referent has been cleared or collected.
            REFERENCE_GET -> (receiver as Reference<*>).get()
            RELEASE_CODE -> { (receiver as MediaPlayer).release(); null }
            SET_TOUCH_DELEGATE_CODE -> { (receiver as View).touchDelegate = args[0] as TouchDelegate?; null }
            // Reads Map.size only; a null receiver throws NullPointerException.
            SIZE_CODE -> (receiver as Map<*, *>).size
            STATE_CHECK -> args[0] == args[1]
            STRING_EQUALS -> if (args.size >= 2) args[0] == args[1] else receiver == args[0]
            STRING_HASH_CODE -> receiver.hashCode()
            // A null string gives null. A count above the length returns the whole string, and a
            // negative count throws IllegalArgumentException; "12345" with 3 gives "123".
            TAKE -> (args[0] as String?)?.take(args[1] as Int)
            TIMBER_LOG -> { (receiver as Timber.Forest).d(args[0] as String?, *(args[1] as Array<out Any?>)); null }
            // "42" gives 42, while "4x" or "2147483648" give null instead of throwing.
            TO_INT_OR_NULL -> (args[0] as String).toIntOrNull()
            UNSAFE_CAST -> UnsafeCasts.unsafeCast<Any?>(args[0])
            VALUE_ID -> (receiver as State<*>).value
            WRAP_INFLATER_CONTEXT -> (receiver as LayoutInflater).cloneInContext(args[0] as Context)
            bindingComponentIndex -> DataBindingUtil.getDefaultComponent()
            bundleOf -> bundleOf(*(args[0] as Array<out Pair<String, Any?>>))
            defaultComponentId -> DataBindingUtil.getDefaultComponent()
            findFragmentByTag -> (receiver as FragmentManager).findFragmentByTag(args[0] as String?)
            // Casting to the wrong DomainResult subclass throws ClassCastException, so the caller
            // must already know which case it holds.
            getError -> (receiver as DomainResult.Failure).error
            getValue -> (receiver as DomainResult.Success<*>).data
            intValueCallId -> (receiver as Number).toInt()
            lazyValue -> (receiver as Lazy<*>).value
            lengthCallId -> (receiver as CharSequence).length
            matchCallId -> args[0] == args[1]
            // A null string gives false; otherwise startsWith uses args[2] as ignoreCase, so "Abc"
            // with "ab" and true gives true.
            matchCode -> (args[0] as String?)?.startsWith(args[1] as String, args[2] as Boolean) ?: false
            matchesState -> args[0] == args[1]
            pairOf -> Pair(args[0], args[1])
            parseIntCallId -> (args[0] as String).toIntOrNull()
            prefixCallId -> (args[0] as String?)?.take(args[1] as Int)
            providerGetId -> (receiver as Provider<*>).get()
            providerIndex -> (receiver as Provider<*>).get()
            // Performs the same non-null check as CHECK_PROVIDED_VALUE and returns args[0].
            provisionOp -> checkProvided(args[0])
            textMatchCallId -> (args[0] as String?)?.startsWith(args[1] as String, args[2] as Boolean) ?: false
            else -> null
        }

        /**
         * Third entry point, taking args as Array<out Any?>. The cast only relaxes variance, so
         * the same array goes to dispatchCall and, for ids it does not match, on to dispatchNamed.
         */
        @JvmStatic
        fun invoke(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatchCall(receiver, code, args as Array<Any?>)
    
        /**
         * Recognises a Result failure by its class name and reads the exception field by
         * reflection, then throws that exception. Any other value, null included, returns without
         * effect.
         */
        private fun throwOnFailure(value: Any?) {
            if (value != null && value.javaClass.name == "kotlin.Result\$Failure") throw value.javaClass.getField("exception").get(value) as Throwable
        }
    
        /**
         * A null check with an optional message. It returns null when the value is present, so
         * callers use it only for its throw.
         */
        private fun checkParameter(value: Any?, name: Any?): Any? {
            // name is cast only on the null path, so a non-String name fails with
            // ClassCastException, and only when value is null.
            if (value == null) throw NullPointerException(name as String?)
            return null
        }
    
        /**
         * Returns the value itself, so the call can stand in for a provider's result.
         */
        private fun checkProvided(value: Any?): Any =
            value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    
        /**
         * Writes a value in the form that matches its type. A String written here must be read
         * with readString, an Int with readInt, and anything else with readValue, because only
         * writeValue stores a type tag.
         */
        private fun writeParcelValue(parcel: android.os.Parcel, value: Any?) {
            when (value) {
                // null also goes through writeString, which records a null string, so readString
                // returns null for it.
                null, is String -> parcel.writeString(value as String?)
                is Int -> parcel.writeInt(value)
                else -> parcel.writeValue(value)
            }
        }
}
}
