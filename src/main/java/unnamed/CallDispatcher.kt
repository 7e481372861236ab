@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import androidx.lifecycle.ViewTreeLifecycleOwner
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

/**
 * Indirect call table: each call id maps to one member call or property access,
 * with the receiver and the arguments passed untyped.
 */
class CallDispatcher {
    companion object {
        // Codes decoded from embedded data when the class is loaded.
        @JvmField val lookupCode001: Int = StringDecoder.decodeKeyDataTwoKeys(-743823484, byteArrayOf(), -440999687, 155827903, false).toInt()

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

        @JvmField val lookupCode200: Int = StringDecoder.decodeDataFourKeys(byteArrayOf(), -2009587061, 1067952634, -1490348596, 1126107048, false).toInt()

        // Runs a suspend call against the caller's continuation; returns the result or COROUTINE_SUSPENDED.
        private fun callSuspend(continuation: Any?, block: suspend () -> Any?): Any? =
            block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

        @JvmStatic
        @Throws(Throwable::class)
        fun dispatchCall(receiver: Any?, classId: Int, args: Array<Any?>): Any? = when (classId) {
            -1903620897 -> (args[0] as Int) until (args[1] as Int)
            -1903620896 -> (receiver as IntIterator).nextInt()
            -1903620895 -> {
                val useCase = receiver as RequestSendPushExceptUseCase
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
                null
            }

            -1903620885 -> {
                (receiver as View).getHitRect(args[0] as Rect)
                null
            }

            -1903620884 -> {
                (receiver as Rect).inset(args[0] as Int, args[1] as Int)
                null
            }

            -1903620883 -> {
                (receiver as View).touchDelegate = (args[0] as TouchDelegate?)
                null
            }

            -1903620882 -> (receiver as FragmentActivity).window
            -1903620881 -> ContextCompat.getColor(args[0] as Context, args[1] as Int)
            -1903620880 -> {
                (receiver as Window).statusBarColor = (args[0] as Int)
                null
            }

            -1903620879 -> (receiver as Window).decorView
            -1903620878 -> {
                (receiver as WindowInsetsControllerCompat).isAppearanceLightStatusBars = (args[0] as Boolean)
                null
            }

            -1903620877 -> {
                (receiver as DSBioAuthManager).authenticate()
                null
            }

            -1903620876 -> (receiver as GetAlimiPinChangeRemainDaysUseCase).invoke()
            -1903620875 -> {
                val useCase = receiver as CheckCurrentAlimiPinMatchUseCase
                val pin = args[0] as String
                callSuspend(args[1]) { useCase.invoke(pin) }
            }

            -1903620874 -> {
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
                callSuspend(args[3]) { useCase.invoke(first, second, third) }
            }

            -1903620872 -> (receiver as LifecycleSessionTimerUseCase).pauseSessionTimer
            -1903620871 -> (receiver as LifecycleSessionTimerUseCase).resumeSessionTimer
            -1903620870 -> {
                (receiver as DialogFragment).dismiss()
                null
            }

            -1903620869 -> (receiver as DetectionResult).appName
            -1903620868 -> {
                (receiver as Activity).finishAffinity()
                null
            }

            -1903620867 -> {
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
                val repository = receiver as SPlusRepository
                callSuspend(args[0]) { repository.getVPNConnection() }
            }

            -1903620855 -> {
                val repository = receiver as SPlusRepository
                val loginModel = args[0] as SPlusLoginModel
                callSuspend(args[1]) { repository.login(loginModel) }
            }

            -1903620854 -> {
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
            // Returns the wrapped value rather than the boxed value class.
            -1903620839 -> (receiver as SAuthLoginWithSignedResultModel).signedData?.value
            -1903620838 -> (receiver as SpDeviceUserModel).cusNo
            -1903620837 -> (args[0] as List<*>).getOrNull(args[1] as Int)
            -1903620836 -> (receiver as SPlusRepository).isShowCertPopupDate
            -1903620835 -> (receiver as SPlusRepository).loggedIn
            -1903620834 -> {
                (receiver as SPlusRepository).logout()
                null
            }

            -1903620833 -> (receiver as LoginResultModel.Success).loginUser
            -1903620832 -> (receiver as LoginUserModel).type
            -1903620831 -> (receiver as LoginUserType).canSPlusLogin
            // Returns the wrapped value rather than the boxed value class.
            -1903620830 -> (receiver as LoginResultModel.Success).loginUserRawJson.value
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
                null
            }

            -1903620812 -> {
                (receiver as NotificationChannel).enableVibration(args[0] as Boolean)
                null
            }

            -1903620811 -> (receiver as AudioAttributes.Builder).setUsage(args[0] as Int)
            -1903620810 -> (receiver as AudioAttributes.Builder).build()
            -1903620809 -> {
                (receiver as NotificationChannel).setSound(args[0] as Uri?, args[1] as AudioAttributes?)
                null
            }

            -1903620808 -> {
                (receiver as NotificationChannel).description = (args[0] as String?)
                null
            }

            -1903620807 -> (receiver as NotificationManagerCompat).getNotificationChannel(args[0] as String)
            -1903620806 -> (receiver as NotificationChannel).sound
            -1903620805 -> {
                (receiver as NotificationManagerCompat).deleteNotificationChannel(args[0] as String)
                null
            }

            -1903620804 -> (receiver as IntroServerType).hashCode()
            -1903620803 -> {
                NLogger.configure(args[0] as Context)
                null
            }

            -1903620802 -> {
                NLogger.event(args[0] as String, args[1] as Map<String, String>)
                null
            }

            -1903620801 -> {
                NLogger.updateAdInflow(args[0] as Map<String, String>)
                null
            }

            -1903620800 -> {
                (receiver as ImageButton).setOnClickListener(args[0] as View.OnClickListener?)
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
                val deferred = receiver as Deferred<*>
                callSuspend(args[0]) { deferred.await() }
            }

            // Returns the wrapped value rather than the boxed value class.
            -1903620797 -> (receiver as GetAppCardDataUseCase).invoke().value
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
                null
            }

            -1903620776 -> {
                (receiver as Dialog).setCanceledOnTouchOutside(args[0] as Boolean)
                null
            }

            -1903620775 -> {
                (receiver as EditText).hint = (args[0] as CharSequence?)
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
                val block = args[4] as () -> Any?
                callSuspend(args[5]) {
                    suspendWithStateAtLeastUnchecked(lifecycle, state, dispatchNeeded, dispatcher, block)
                }
            }

            -1903620768 -> {
                val text = args[0] as String
                val oldChar = args[1] as Char
                val newChar = args[2] as Char
                val ignoreCase = args[3] as Boolean
                val mask = args[4] as Int
                text.replace(oldChar, newChar, if ((mask and 4) != 0) false else ignoreCase)
            }

            -1903620767 -> {
                (receiver as MutableMap<*, *>).clear()
                null
            }

            -1903620766 -> {
                val block = args[0] as suspend CoroutineScope.() -> Any?
                callSuspend(args[1]) { coroutineScope(block) }
            }

            -1903620765 -> {
                val text = args[0] as CharSequence
                val delimiters = args[1] as Array<String>
                val ignoreCase = args[2] as Boolean
                val limit = args[3] as Int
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
                val useCase = receiver as GetBankAccountBalanceUseCase
                callSuspend(args[0]) { useCase.invoke() }
            }

            -1903620757 -> (receiver as BankAccountBalanceResModel).isViewBalance
            -1903620756 -> (receiver as BankAccountBalanceResModel).whvinBlnc
            -1903620755 -> {
                val useCase = receiver as GetCardTransactionUseCase
                val model = args[0] as CardTransactionModel
                callSuspend(args[1]) { useCase.invoke(model) }
            }

            -1903620754 -> (receiver as CardTransactionResModel).nxtQyKey
            -1903620753 -> (receiver as MutableMap<Any?, Any?>).remove(args[0])
            -1903620752 -> {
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
                callSuspend(args[2]) { useCase.invoke(key, model) }
            }

            // Unboxes the Result into its raw value or failure holder.
            -1903620740 -> (receiver as Result<*>).value
            -1903620739 -> {
                val useCase = receiver as SetSAuthBioRegisterUseCase
                val registered = args[0] as Boolean
                callSuspend(args[1]) { useCase.invoke(registered) }
            }

            -1903620738 -> {
                val useCase = receiver as RegisterSAuthBioV2UseCase
                val first = args[0] as String
                val second = args[1] as String
                callSuspend(args[2]) { useCase.invoke(first, second) }
            }

            -1903620737 -> {
                (receiver as View).removeOnAttachStateChangeListener(args[0] as View.OnAttachStateChangeListener)
                null
            }

            -1903620736 -> ViewTreeLifecycleOwner.get(
                args[0] as View
            )

            -1903620735 -> {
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
                null
            }

            -1903620731 -> (receiver as WeakReference<*>).get()
            -1903620730 -> {
                (receiver as Timber.Forest).e(args[0] as Throwable?)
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
                null
            }

            -1903620723 -> {
                (receiver as Cipher).init(args[0] as Int, args[1] as Key)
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
                callSuspend(args[3]) { useCase.invoke(first, second, flag) }
            }

            else -> null
        }

        @JvmStatic
        @Throws(Throwable::class)
        fun dispatchDefault(receiver: Any?, classId: Int, args: Array<Any?>): Any? = null
    }
}
