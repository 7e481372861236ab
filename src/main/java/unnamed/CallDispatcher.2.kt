@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package unnamed

import android.content.Context
import android.content.Intent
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
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleOwner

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

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.SafeContinuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineSuspended
import kotlin.jvm.internal.Intrinsics

import kotlinx.coroutines.CoroutineScope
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
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

import okhttp3.Cookie
import okhttp3.HttpUrl
import okhttp3.internal.delimiterOffset
import okhttp3.internal.trimSubstring

import org.json.JSONObject

import timber.log.Timber

/**
 * Table of outlined calls: [dispatch] forwards each opcode to one library or app call.
 * The fields hold integer constants decoded at class initialisation.
 */
object CallDispatcher {

    @JvmField
    val code1 = Integer.parseInt(StringDecoder.decodeBytesSecondThreeKeys(-893464194, byteArrayOf(), -1957047912, 534231070, false))
    @JvmField
    val code2 = Integer.parseInt(StringDecoder.decodeBytesFirstFourKeys(byteArrayOf(), 87456663, -1010214453, -546414974, 1036726622, false))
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
    @JvmField
    val code200 = Integer.parseInt(StringDecoder.decodeBytesSecondFourKeys(53185516, byteArrayOf(), -1951253044, 940242130, -729143264, false))

    /** Runs [block] on the caller's continuation; returns its result or COROUTINE_SUSPENDED. */
    private fun runSuspending(continuation: Any?, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    /** Enum lookup on a class known only at run time; the type argument is erased. */
    private fun <T : Enum<T>> enumConstant(type: Class<*>, name: String): Any? =
        java.lang.Enum.valueOf(type as Class<T>, name)

    @JvmStatic
    @Throws(Throwable::class)
    fun dispatch(receiver: Any?, opcode: Int, args: Array<Any?>): Any? {
        return when (opcode) {
            -1903622297 -> (receiver as Number).toInt()

            -1903622296 -> {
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
                Result<Any?>(args[0]).throwOnFailure()
                null
            }

            -1903622288 -> {
                val pass = args[0] as PointerEventPass
                // Restricted suspension: the call has to run with the scope as receiver
                val awaitEvent: suspend AwaitPointerEventScope.() -> PointerEvent = { awaitPointerEvent(pass) }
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
                null
            }

            -1903622269 -> (receiver as Encoder).beginStructure(args[0] as SerialDescriptor)

            -1903622268 -> {
                (receiver as CompositeEncoder).endStructure(args[0] as SerialDescriptor)
                null
            }

            -1903622267 -> (receiver as Provider<*>).get()

            -1903622266 -> args[0] as Int

            -1903622265 -> {
                Intrinsics.checkNotNullExpressionValue(args[0], args[1] as String?)
                null
            }

            -1903622264 -> (receiver as Lazy<*>).value

            -1903622263 -> (receiver as FragmentContainerView).id

            -1903622262 -> (receiver as FragmentManager).beginTransaction()

            -1903622261 -> (receiver as FragmentTransaction).remove(args[0] as Fragment)

            -1903622260 -> {
                (receiver as FragmentTransaction).commitNow()
                null
            }

            -1903622259 -> {
                (receiver as Timber.Forest).d(args[0] as String?, *(args[1] as Array<Any?>))
                null
            }

            -1903622258 -> args[0] to args[1]

            -1903622257 -> bundleOf(*(args[0] as Array<Pair<String, Any?>>))

            -1903622256 -> {
                (args[0] as Fragment).setFragmentResult(args[1] as String, args[2] as Bundle)
                null
            }

            -1903622255 -> {
                (receiver as Parcel).writeInt(args[0] as Int)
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
                val dispatcher = args[0] as OnBackPressedDispatcher
                val owner = args[1] as LifecycleOwner?
                val enabled = args[2] as Boolean
                val onBackPressed = args[3] as OnBackPressedCallback.() -> Unit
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
                Intrinsics.throwUninitializedPropertyAccessException(args[0] as String?)
                null
            }

            -1903622225 -> (receiver as (Any?) -> Any?).invoke(args[0])

            -1903622224 -> {
                (receiver as OnBackPressedDispatcher).onBackPressed()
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

            -1903622174 -> JsonArrayString(args[0] as String).value

            -1903622173 -> {
                (receiver as SetOtherAccountAllUseCase).invoke(args[0] as String, JsonArrayString(args[1] as String))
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
                null
            }

            -1903622146 -> runSuspending(args[1]) {
                (receiver as SetAutoLoginStatusUseCase).invoke(args[0] as Boolean)
            }

            -1903622145 -> runSuspending(args[1]) { (receiver as MutableStateFlow<Any?>).emit(args[0]) }

            -1903622144 -> (args[0] as Continuation<Any?>).intercepted()

            -1903622143 -> (receiver as SafeContinuation<*>).getOrThrow()

            -1903622142 -> {
                probeCoroutineSuspended(args[0] as Continuation<*>)
                null
            }

            -1903622141 -> runSuspending(args[1]) {
                (receiver as PointerInputScope).awaitPointerEventScope(args[0] as suspend AwaitPointerEventScope.() -> Any?)
            }

            -1903622140 -> (receiver as JSONObject).toString()

            -1903622139 -> {
                (receiver as Parcel).writeString(args[0] as String?)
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
                val ignoreCase = args[2] as Boolean
                // Mask bit 2 leaves ignoreCase to the library default
                if (((args[3] as Int) and 2) != 0) text.startsWith(prefix) else text.startsWith(prefix, ignoreCase)
            }

            -1903622108 -> {
                val text = args[0] as String
                val suffix = args[1] as String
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

            else -> null
        }
    }

    /** Always returns null. */
    @JvmStatic
    @Throws(Throwable::class)
    fun emptyDispatch(receiver: Any?, opcode: Int, args: Array<Any?>): Any? {
        return null
    }
}
