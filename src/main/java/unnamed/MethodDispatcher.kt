/*
 * Routes one call, named by an integer code, to one concrete operation on a receiver and an
 * argument array, so callers reach platform, library and app members through a single entry point.
 * dispatch holds the contiguous codes -1903621497 through -1903621298, casts target and args to
 * the types each branch needs, and hands every other code to dispatchNamed. dispatchNamed holds
 * small positive named constants and returns null for any code it has no branch for. invoke
 * reaches both tables, while call reaches only the named one. Suspend members start on a
 * Continuation taken from the args slot after their real arguments.
 */
package unnamed

import android.app.Dialog
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.os.Parcel
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.CheckBox
import android.widget.RemoteViews
import android.widget.TextView

import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner

import com.google.android.material.materialswitch.MaterialSwitch
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.selrilia.domain.error.StrictError
import com.selrilia.domain.model.AfterDeepLinkTimeOutLogin
import com.selrilia.domain.model.CardInfoResModel
import com.selrilia.domain.model.InvestInfoResModel
import com.selrilia.domain.model.InvestTransactionResModel
import com.selrilia.domain.model.LifeInfoResModel
import com.selrilia.domain.model.LifeTransactionResModel
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.PointInfoResModel
import com.selrilia.domain.model.SPlusAnalyticsModel
import com.selrilia.domain.model.SPlusLoginModel
import com.selrilia.domain.model.ScrapExtraInfoResultModel
import com.selrilia.domain.model.ShinhanCertLoginModel
import com.selrilia.domain.model.TokenPartnerIdModel
import com.selrilia.domain.repository.CommonRepository
import com.selrilia.domain.repository.DeviceRepository
import com.selrilia.domain.repository.LoginRepository
import com.selrilia.domain.usecase.CanAutoLoginUseCase
import com.selrilia.domain.usecase.CheckAndMakeReductionSignLoginContentUseCase
import com.selrilia.domain.usecase.GetAuthBioRegisteredUseCase
import com.selrilia.domain.usecase.GetEnableNotificationSoundUseCase
import com.selrilia.domain.usecase.GetFoodTokenUseCase
import com.selrilia.domain.usecase.HasInvestAccountUseCase
import com.selrilia.domain.usecase.InfoMobileOTPUseCase
import com.selrilia.domain.usecase.IsCardNoticeSettingUseCase
import com.selrilia.domain.usecase.LoginWithShinhanCertUseCase
import com.selrilia.domain.usecase.MobileOtpUseCase
import com.selrilia.domain.usecase.PauseSessionTimerUseCase
import com.selrilia.domain.usecase.ReadySessionTimerUseCase
import com.selrilia.domain.usecase.ResumeSessionTimerUseCase
import com.selrilia.domain.usecase.SetReductionSignLoginContentRegisteredUseCase
import com.selrilia.domain.usecase.StartSessionTimerUseCase
import com.selrilia.shared_platform.utils.SHSPPreference
import com.telrenor.android.network.SEMultiNetwork
import com.telrenor.android.nsa.NSAClient
import com.telrenor.android.nsa.listener.NSAResultListener
import com.telrenor.android.sauth.connector.SEResultListener
import com.telrenor.android.setoe.SE2EMulti

import java.io.Closeable
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.json.JSONObject

import timber.log.Timber
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import javax.inject.Provider

/**
 * Holds no mutable state: every branch works only on the target and args it is given, so
 * concurrent callers share nothing here beyond the read-only parsed codes.
 */
object MethodDispatcher {
    // Each code is parsed from a string decoded when the class is initialized.
    @JvmField val dispatchCode001 = StringDecoder.decodeIBI(744186497, byteArrayOf(), 2143546833, false).toInt()
    @JvmField val dispatchCode002 = StringDecoder.decodeIBIII(1186386536, byteArrayOf(), -767734816, 346060797, 4342726, false).toInt()
    /**
     * toInt() accepts only an optional sign followed by decimal digits that fit in 32 bits; any
     * other decoded text throws NumberFormatException, which aborts initialization of the whole
     * object rather than just this field.
     */
    @JvmField val dispatchCode003 = StringDecoder.decodeBIII(byteArrayOf(), 1603661542, 396231417, 1732516373, false).toInt()
    @JvmField val dispatchCode004 = StringDecoder.decodeIIIBI(675004765, 1533087045, 998456094, byteArrayOf(), -80499916, false).toInt()
    @JvmField val dispatchCode005 = StringDecoder.decodeBIIII(byteArrayOf(), 43194570, -1628931993, 1180094243, -1854781403, false).toInt()
    @JvmField val dispatchCode006 = StringDecoder.decodeBIIII(byteArrayOf(), -1256071915, 1626137550, -793843046, -140383798, false).toInt()
    @JvmField val dispatchCode007 = StringDecoder.decodeIIIBI(516763886, -1316707056, 1953094952, byteArrayOf(), -1161390625, false).toInt()
    @JvmField val dispatchCode008 = StringDecoder.decodeIIIB(1919166500, -595994452, -1943471369, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode009 = StringDecoder.decodeIIBII(-430721719, 919441422, byteArrayOf(), 568115181, -458053185, false).toInt()
    @JvmField val dispatchCode010 = StringDecoder.decodeIBII(1537856488, byteArrayOf(), 1070071168, 1362421540, false).toInt()
    @JvmField val dispatchCode011 = StringDecoder.decodeIIBI(882860396, -1229684631, byteArrayOf(), -1362018147, false).toInt()
    @JvmField val dispatchCode012 = StringDecoder.decodeIIIB(1870065023, 551017189, 1256178568, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode013 = StringDecoder.decodeIIBI(-310584922, -729629021, byteArrayOf(), 1669346344, false).toInt()
    @JvmField val dispatchCode014 = StringDecoder.decodeIIIB(396142036, 679029880, -545390278, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode015 = StringDecoder.decodeIIIBI(1280455165, -2081960910, -1612230076, byteArrayOf(), 1404461736, false).toInt()
    @JvmField val dispatchCode016 = StringDecoder.decodeIBIII(595841226, byteArrayOf(), -46371199, -1681934292, -2059107580, false).toInt()
    @JvmField val dispatchCode017 = StringDecoder.decodeBIII(byteArrayOf(), -1702621013, -1326071059, -2020367170, false).toInt()
    @JvmField val dispatchCode018 = StringDecoder.decodeBIII(byteArrayOf(), -1330146989, -517521860, -1058116096, false).toInt()
    @JvmField val dispatchCode019 = StringDecoder.decodeIIIBI(1863026273, -1127434162, -426768026, byteArrayOf(), -1926782481, false).toInt()
    @JvmField val dispatchCode020 = StringDecoder.decodeIIBI(507713980, 401139351, byteArrayOf(), 1315380251, false).toInt()
    @JvmField val dispatchCode021 = StringDecoder.decodeBII(byteArrayOf(), 943075336, 990731713, false).toInt()
    @JvmField val dispatchCode022 = StringDecoder.decodeBIIII(byteArrayOf(), 81440408, 401847298, -599920981, -1669991931, false).toInt()
    @JvmField val dispatchCode023 = StringDecoder.decodeIIBII(1948767150, -235272935, byteArrayOf(), 296551261, -1782147685, false).toInt()
    @JvmField val dispatchCode024 = StringDecoder.decodeBIIII(byteArrayOf(), 2099654486, -474298488, 1882687582, -1207025774, false).toInt()
    @JvmField val dispatchCode025 = StringDecoder.decodeIBI(1499859648, byteArrayOf(), 223612864, false).toInt()
    @JvmField val dispatchCode026 = StringDecoder.decodeBIIII(byteArrayOf(), 1706134933, -485444292, 1279102319, 232670040, false).toInt()
    @JvmField val dispatchCode027 = StringDecoder.decodeIIIB(-1734539227, 1322451513, -1396061810, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode028 = StringDecoder.decodeIBI(690761105, byteArrayOf(), 931652493, false).toInt()
    @JvmField val dispatchCode029 = StringDecoder.decodeIIBI(-1516874678, -914049591, byteArrayOf(), -828296426, false).toInt()
    @JvmField val dispatchCode030 = StringDecoder.decodeIBI(311719778, byteArrayOf(), -1672709832, false).toInt()
    @JvmField val dispatchCode031 = StringDecoder.decodeIIB(-245497581, -1450480503, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode032 = StringDecoder.decodeIBI(38523362, byteArrayOf(), -1564776487, false).toInt()
    @JvmField val dispatchCode033 = StringDecoder.decodeIIIB(-787538083, -2025277697, -1999367175, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode034 = StringDecoder.decodeIBIII(181829829, byteArrayOf(), -1499326504, -1723867649, -282249899, false).toInt()
    @JvmField val dispatchCode035 = StringDecoder.decodeIIIB(-1881508768, 1247273456, 873251244, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode036 = StringDecoder.decodeIIIIB(121530512, 1723649134, -2143379270, -1813524598, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode037 = StringDecoder.decodeIIBI(-1255318431, -1174460419, byteArrayOf(), 1191065789, false).toInt()
    @JvmField val dispatchCode038 = StringDecoder.decodeIIIB(1773257243, 1066182241, -881656526, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode039 = StringDecoder.decodeBIII(byteArrayOf(), -1390130491, -827883224, 1152532864, false).toInt()
    @JvmField val dispatchCode040 = StringDecoder.decodeIIBI(514426497, 1228414780, byteArrayOf(), 712968945, false).toInt()
    @JvmField val dispatchCode041 = StringDecoder.decodeIIB(795118937, -829858118, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode042 = StringDecoder.decodeIIIIB(24766783, 1258325937, 375580713, 1851936663, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode043 = StringDecoder.decodeIBIII(222587209, byteArrayOf(), 783887068, -352616227, -1390415057, false).toInt()
    @JvmField val dispatchCode044 = StringDecoder.decodeIIBI(1625524446, 1100634426, byteArrayOf(), -21802490, false).toInt()
    @JvmField val dispatchCode045 = StringDecoder.decodeBIIII(byteArrayOf(), -684527260, -2110863761, 654836792, -885030828, false).toInt()
    @JvmField val dispatchCode046 = StringDecoder.decodeIIBI(-773397706, 1291915214, byteArrayOf(), 1706919995, false).toInt()
    @JvmField val dispatchCode047 = StringDecoder.decodeBII(byteArrayOf(), 537844110, 2007436875, false).toInt()
    @JvmField val dispatchCode048 = StringDecoder.decodeIIB(968753773, -1048775089, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode049 = StringDecoder.decodeBIII(byteArrayOf(), -1874650047, -1395797951, 2006154533, false).toInt()
    /**
     * Each field is decoded independently of the others, so one code's value does not depend on
     * any other field being initialized first.
     */
    @JvmField val dispatchCode050 = StringDecoder.decodeIIIB(765285855, -864966092, 1796352456, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode051 = StringDecoder.decodeIIIBI(858466383, -1129878290, -2136436453, byteArrayOf(), 1365766667, false).toInt()
    @JvmField val dispatchCode052 = StringDecoder.decodeIBII(-839584730, byteArrayOf(), -636237306, 1429956315, false).toInt()
    @JvmField val dispatchCode053 = StringDecoder.decodeBII(byteArrayOf(), -1106711993, 1673986483, false).toInt()
    @JvmField val dispatchCode054 = StringDecoder.decodeIIIBI(1851705366, 91137849, 2130930926, byteArrayOf(), 1207110270, false).toInt()
    @JvmField val dispatchCode055 = StringDecoder.decodeIIIB(-1934038841, 467073254, -1558989109, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode056 = StringDecoder.decodeBIII(byteArrayOf(), -359916831, -1581576651, -1640237140, false).toInt()
    @JvmField val dispatchCode057 = StringDecoder.decodeBIIII(byteArrayOf(), -1901796116, -575491794, 825218953, 370703997, false).toInt()
    @JvmField val dispatchCode058 = StringDecoder.decodeIBI(-897611459, byteArrayOf(), -746889319, false).toInt()
    @JvmField val dispatchCode059 = StringDecoder.decodeIIIBI(1334916586, 190781810, -1370059119, byteArrayOf(), -43886156, false).toInt()
    @JvmField val dispatchCode060 = StringDecoder.decodeIBI(1792603727, byteArrayOf(), 509948778, false).toInt()
    @JvmField val dispatchCode061 = StringDecoder.decodeIBII(470080260, byteArrayOf(), -272076922, -248134222, false).toInt()
    @JvmField val dispatchCode062 = StringDecoder.decodeIIBII(-511697981, 128811316, byteArrayOf(), 1541791886, 303321729, false).toInt()
    @JvmField val dispatchCode063 = StringDecoder.decodeBII(byteArrayOf(), 110023690, 785392783, false).toInt()
    @JvmField val dispatchCode064 = StringDecoder.decodeIIIBI(1591896581, 312232571, 493589587, byteArrayOf(), 153274473, false).toInt()
    @JvmField val dispatchCode065 = StringDecoder.decodeIBII(-956455475, byteArrayOf(), 2101834973, 699682812, false).toInt()
    @JvmField val dispatchCode066 = StringDecoder.decodeIIB(-23721560, -1833895449, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode067 = StringDecoder.decodeIIIBI(2034914523, -1279656566, 1944042430, byteArrayOf(), 1375822656, false).toInt()
    @JvmField val dispatchCode068 = StringDecoder.decodeIIIBI(-1909638678, -740374323, 1796043441, byteArrayOf(), -91655714, false).toInt()
    @JvmField val dispatchCode069 = StringDecoder.decodeIIBI(1569536103, 506484814, byteArrayOf(), 2047839060, false).toInt()
    @JvmField val dispatchCode070 = StringDecoder.decodeIIIIB(1029721918, -712423160, 691905545, -1350145150, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode071 = StringDecoder.decodeIIBII(934941050, -1690705092, byteArrayOf(), 1855234464, 698890773, false).toInt()
    @JvmField val dispatchCode072 = StringDecoder.decodeIIBI(-392266172, 711416979, byteArrayOf(), -1435074734, false).toInt()
    @JvmField val dispatchCode073 = StringDecoder.decodeIIIB(-406483218, 838990910, 197072953, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode074 = StringDecoder.decodeIBIII(1615175278, byteArrayOf(), 1774340465, 329041005, -1405351338, false).toInt()
    @JvmField val dispatchCode075 = StringDecoder.decodeIIBI(-1707716238, -551960413, byteArrayOf(), -440810021, false).toInt()
    @JvmField val dispatchCode076 = StringDecoder.decodeIIIBI(-52398407, 325397875, 1620750535, byteArrayOf(), 80580465, false).toInt()
    @JvmField val dispatchCode077 = StringDecoder.decodeIIBI(-1656023076, 936827887, byteArrayOf(), 1747037014, false).toInt()
    @JvmField val dispatchCode078 = StringDecoder.decodeIIBI(-1538240407, 1678240431, byteArrayOf(), -473211379, false).toInt()
    @JvmField val dispatchCode079 = StringDecoder.decodeIIB(897037245, -1311391434, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode080 = StringDecoder.decodeIBIII(-1648792054, byteArrayOf(), -1715274330, -1170458310, -1313933243, false).toInt()
    @JvmField val dispatchCode081 = StringDecoder.decodeIIIBI(-502915947, 875331470, -731951120, byteArrayOf(), 397539175, false).toInt()
    @JvmField val dispatchCode082 = StringDecoder.decodeBIII(byteArrayOf(), -127151143, 2028739699, -1305462819, false).toInt()
    @JvmField val dispatchCode083 = StringDecoder.decodeIBIII(602771767, byteArrayOf(), 579248142, -1981379230, 458488162, false).toInt()
    @JvmField val dispatchCode084 = StringDecoder.decodeIIIIB(1179444782, 231495946, -545123004, 1335916942, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode085 = StringDecoder.decodeIIIIB(1159083482, 642957121, 1965674109, 1411960204, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode086 = StringDecoder.decodeBII(byteArrayOf(), 263808310, 161095431, false).toInt()
    @JvmField val dispatchCode087 = StringDecoder.decodeIIIBI(-428628502, 938885390, -1990179431, byteArrayOf(), -94486005, false).toInt()
    @JvmField val dispatchCode088 = StringDecoder.decodeBIIII(byteArrayOf(), 1922096174, 248956800, 954997152, 2117014890, false).toInt()
    @JvmField val dispatchCode089 = StringDecoder.decodeIIBI(-1420843953, 42607586, byteArrayOf(), 1553091167, false).toInt()
    @JvmField val dispatchCode090 = StringDecoder.decodeIBIII(1192601210, byteArrayOf(), 220281787, 736619475, -1955051949, false).toInt()
    @JvmField val dispatchCode091 = StringDecoder.decodeIIB(-602335581, -1192902401, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode092 = StringDecoder.decodeBIII(byteArrayOf(), -272445157, -846559769, 428812669, false).toInt()
    @JvmField val dispatchCode093 = StringDecoder.decodeBIIII(byteArrayOf(), 321020997, -1842646667, -1051834611, 1965007617, false).toInt()
    @JvmField val dispatchCode094 = StringDecoder.decodeIBIII(391701267, byteArrayOf(), 1700493111, -1017938723, -1660868253, false).toInt()
    @JvmField val dispatchCode095 = StringDecoder.decodeIBI(2067181393, byteArrayOf(), -786613707, false).toInt()
    @JvmField val dispatchCode096 = StringDecoder.decodeIIIB(1805170791, 1099743026, 632208069, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode097 = StringDecoder.decodeBIII(byteArrayOf(), -577582768, -1085430858, 488573215, false).toInt()
    @JvmField val dispatchCode098 = StringDecoder.decodeIIBII(1557462138, -709058966, byteArrayOf(), -1054050449, -1468204836, false).toInt()
    @JvmField val dispatchCode099 = StringDecoder.decodeIBIII(-435071411, byteArrayOf(), 453595283, 1169236845, 315119025, false).toInt()
    @JvmField val dispatchCode100 = StringDecoder.decodeIBI(403014953, byteArrayOf(), -1433577357, false).toInt()
    @JvmField val dispatchCode101 = StringDecoder.decodeIBII(1994172411, byteArrayOf(), -172999097, 38126657, false).toInt()
    @JvmField val dispatchCode102 = StringDecoder.decodeBIII(byteArrayOf(), 1684210669, 1843779053, 1880494002, false).toInt()
    @JvmField val dispatchCode103 = StringDecoder.decodeIIIB(-669799557, 1037991794, 2139494247, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode104 = StringDecoder.decodeIBII(1949864829, byteArrayOf(), -1701362699, -1761466986, false).toInt()
    @JvmField val dispatchCode105 = StringDecoder.decodeIIBII(-169359851, -1234650596, byteArrayOf(), 946263797, -830168443, false).toInt()
    @JvmField val dispatchCode106 = StringDecoder.decodeBII(byteArrayOf(), 896538131, -1694606627, false).toInt()
    @JvmField val dispatchCode107 = StringDecoder.decodeIBI(1796486348, byteArrayOf(), 1396829157, false).toInt()
    @JvmField val dispatchCode108 = StringDecoder.decodeIIIIB(1984518383, -1360888919, -889067805, -1006082965, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode109 = StringDecoder.decodeIIIB(1769067703, -1604202906, -1373486030, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode110 = StringDecoder.decodeIIIB(370034644, 141860243, 41190786, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode111 = StringDecoder.decodeIIIBI(-1811273307, 1782436119, -263310298, byteArrayOf(), -182522373, false).toInt()
    @JvmField val dispatchCode112 = StringDecoder.decodeIIIB(679365984, -1116589944, 495192969, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode113 = StringDecoder.decodeIIBII(-173549873, -2062567145, byteArrayOf(), 523354211, -257476892, false).toInt()
    @JvmField val dispatchCode114 = StringDecoder.decodeIIBI(-1772890440, 251879396, byteArrayOf(), 1250563670, false).toInt()
    @JvmField val dispatchCode115 = StringDecoder.decodeIBI(448092886, byteArrayOf(), 2132101369, false).toInt()
    @JvmField val dispatchCode116 = StringDecoder.decodeIIBII(-1136814145, 1830993950, byteArrayOf(), 76289421, -1642808624, false).toInt()
    @JvmField val dispatchCode117 = StringDecoder.decodeIBIII(848313857, byteArrayOf(), 1830980935, 525836154, 754147832, false).toInt()
    @JvmField val dispatchCode118 = StringDecoder.decodeIBIII(-768176441, byteArrayOf(), 817196997, 1361767786, 857034722, false).toInt()
    @JvmField val dispatchCode119 = StringDecoder.decodeBIIII(byteArrayOf(), 1526173333, -764800122, -415253510, -800444316, false).toInt()
    @JvmField val dispatchCode120 = StringDecoder.decodeBIIII(byteArrayOf(), -1469654934, -448296071, -795399539, -2088634253, false).toInt()
    @JvmField val dispatchCode121 = StringDecoder.decodeBII(byteArrayOf(), 985549489, -78829702, false).toInt()
    @JvmField val dispatchCode122 = StringDecoder.decodeIIBII(-1397474304, 1937946664, byteArrayOf(), -1779842120, -161334880, false).toInt()
    @JvmField val dispatchCode123 = StringDecoder.decodeIBIII(-1455760805, byteArrayOf(), 304466273, 1258070854, -1015499206, false).toInt()
    @JvmField val dispatchCode124 = StringDecoder.decodeIIIIB(-1672847958, 1898601230, -1084818954, -2024073883, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode125 = StringDecoder.decodeBIII(byteArrayOf(), -1142244029, 1463928999, -45733588, false).toInt()
    @JvmField val dispatchCode126 = StringDecoder.decodeBIII(byteArrayOf(), -744392273, -344869343, 1452722366, false).toInt()
    @JvmField val dispatchCode127 = StringDecoder.decodeIIIBI(-1928115501, 1026118225, -1364680965, byteArrayOf(), -4613097, false).toInt()
    @JvmField val dispatchCode128 = StringDecoder.decodeIBI(-1743259721, byteArrayOf(), 79301052, false).toInt()
    @JvmField val dispatchCode129 = StringDecoder.decodeIIBII(2080755448, -610831073, byteArrayOf(), 459659716, 897061913, false).toInt()
    @JvmField val dispatchCode130 = StringDecoder.decodeBIII(byteArrayOf(), 2144610216, 1332886062, -964207531, false).toInt()
    @JvmField val dispatchCode131 = StringDecoder.decodeIIB(-2086387474, -581772064, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode132 = StringDecoder.decodeIBIII(-2055066198, byteArrayOf(), 1437862920, -588002156, -1452686710, false).toInt()
    @JvmField val dispatchCode133 = StringDecoder.decodeIBII(-1913513545, byteArrayOf(), -962430653, 152357155, false).toInt()
    @JvmField val dispatchCode134 = StringDecoder.decodeIBII(861199006, byteArrayOf(), 1401463868, 236850902, false).toInt()
    @JvmField val dispatchCode135 = StringDecoder.decodeBIII(byteArrayOf(), 1206802622, -1438689946, 847651284, false).toInt()
    @JvmField val dispatchCode136 = StringDecoder.decodeBIIII(byteArrayOf(), -2132814440, 1094052767, -1427392187, 1605089967, false).toInt()
    @JvmField val dispatchCode137 = StringDecoder.decodeIIBI(-2069483468, 1493485022, byteArrayOf(), 1665752038, false).toInt()
    @JvmField val dispatchCode138 = StringDecoder.decodeIBI(1939651163, byteArrayOf(), 21079201, false).toInt()
    @JvmField val dispatchCode139 = StringDecoder.decodeBII(byteArrayOf(), 202722833, 1776001763, false).toInt()
    @JvmField val dispatchCode140 = StringDecoder.decodeBIIII(byteArrayOf(), -341963115, -1370712493, -877486487, -630062599, false).toInt()
    @JvmField val dispatchCode141 = StringDecoder.decodeIIIB(1288123745, -1559288961, -1741033582, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode142 = StringDecoder.decodeIIIIB(1225288730, 1678327714, -810755997, 272338673, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode143 = StringDecoder.decodeBII(byteArrayOf(), -921605423, -1840966266, false).toInt()
    @JvmField val dispatchCode144 = StringDecoder.decodeIIIB(-1367824914, -254139812, 230073693, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode145 = StringDecoder.decodeIIBI(2122094451, -1392854331, byteArrayOf(), -712824007, false).toInt()
    @JvmField val dispatchCode146 = StringDecoder.decodeIIBII(-2053974159, -1535419273, byteArrayOf(), -1614545717, -1849171008, false).toInt()
    @JvmField val dispatchCode147 = StringDecoder.decodeBIII(byteArrayOf(), -1226574021, -1836782303, -191745381, false).toInt()
    @JvmField val dispatchCode148 = StringDecoder.decodeIIIIB(-1331909043, 970417424, -1170320817, -427346748, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode149 = StringDecoder.decodeIBI(-688387789, byteArrayOf(), 942151814, false).toInt()
    @JvmField val dispatchCode150 = StringDecoder.decodeIBIII(-1678451239, byteArrayOf(), 486957365, 1901767708, 2061918046, false).toInt()
    @JvmField val dispatchCode151 = StringDecoder.decodeIBIII(-2072810188, byteArrayOf(), 775021471, 546636689, -482833756, false).toInt()
    @JvmField val dispatchCode152 = StringDecoder.decodeIIIIB(-1935207858, 621090932, 183583033, 1860723080, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode153 = StringDecoder.decodeIIIB(1600955157, 580406756, -815078071, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode154 = StringDecoder.decodeIIBII(-399571639, 176735661, byteArrayOf(), -1834469821, 1371112126, false).toInt()
    @JvmField val dispatchCode155 = StringDecoder.decodeIIBII(-771855446, 775169228, byteArrayOf(), 649421552, 1542235025, false).toInt()
    @JvmField val dispatchCode156 = StringDecoder.decodeIIBII(-662272413, 2112269497, byteArrayOf(), -1956882845, -1008780355, false).toInt()
    @JvmField val dispatchCode157 = StringDecoder.decodeIIB(1507936692, 442497280, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode158 = StringDecoder.decodeIIB(1580274274, -446097969, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode159 = StringDecoder.decodeIBI(1637322423, byteArrayOf(), -1187751931, false).toInt()
    @JvmField val dispatchCode160 = StringDecoder.decodeIBII(-1308567289, byteArrayOf(), 1152270251, 1599743113, false).toInt()
    @JvmField val dispatchCode161 = StringDecoder.decodeIIIIB(1742768934, -1377126581, 97363748, -141281325, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode162 = StringDecoder.decodeIIIBI(-1481123785, 1163637531, -1773135906, byteArrayOf(), 1797022913, false).toInt()
    @JvmField val dispatchCode163 = StringDecoder.decodeBIIII(byteArrayOf(), 567376587, 384598529, -186917326, 1535426193, false).toInt()
    @JvmField val dispatchCode164 = StringDecoder.decodeIIB(-479895531, 2122593972, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode165 = StringDecoder.decodeIIBII(1019810130, 1621555008, byteArrayOf(), 1084171252, -1914721328, false).toInt()
    @JvmField val dispatchCode166 = StringDecoder.decodeIBII(670311687, byteArrayOf(), 2066269758, -1412181518, false).toInt()
    @JvmField val dispatchCode167 = StringDecoder.decodeIIIIB(307192375, -743031006, -1906480769, -1663649997, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode168 = StringDecoder.decodeIIBI(-124561869, -1366221885, byteArrayOf(), -447129032, false).toInt()
    @JvmField val dispatchCode169 = StringDecoder.decodeIBII(2133950283, byteArrayOf(), -944140851, -1974397780, false).toInt()
    @JvmField val dispatchCode170 = StringDecoder.decodeIIBI(-1002244278, 240809764, byteArrayOf(), 1081258428, false).toInt()
    @JvmField val dispatchCode171 = StringDecoder.decodeBIIII(byteArrayOf(), 1073466911, 314394819, -601688793, -927580244, false).toInt()
    @JvmField val dispatchCode172 = StringDecoder.decodeIIBII(-2038816299, -1234028919, byteArrayOf(), 507001146, -1531904656, false).toInt()
    @JvmField val dispatchCode173 = StringDecoder.decodeIIIIB(1817352818, -685268405, -792477894, 2064550031, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode174 = StringDecoder.decodeIIBII(-1297680267, -890934895, byteArrayOf(), 1362598004, 1050790874, false).toInt()
    @JvmField val dispatchCode175 = StringDecoder.decodeIIIB(-556936987, 1625015033, 1279622990, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode176 = StringDecoder.decodeIIB(-836877025, 1049668679, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode177 = StringDecoder.decodeBIIII(byteArrayOf(), -293489871, -264378279, -1308544312, -1506951704, false).toInt()
    @JvmField val dispatchCode178 = StringDecoder.decodeBII(byteArrayOf(), -2102051496, 1080223489, false).toInt()
    @JvmField val dispatchCode179 = StringDecoder.decodeBIIII(byteArrayOf(), -1664892295, -1898382361, -94434313, 1186194587, false).toInt()
    @JvmField val dispatchCode180 = StringDecoder.decodeIBII(1660079956, byteArrayOf(), 1128226276, 1653373131, false).toInt()
    @JvmField val dispatchCode181 = StringDecoder.decodeIBII(702465974, byteArrayOf(), 321258110, -649510580, false).toInt()
    @JvmField val dispatchCode182 = StringDecoder.decodeBII(byteArrayOf(), 1469732273, 1983393216, false).toInt()
    @JvmField val dispatchCode183 = StringDecoder.decodeIBII(1176549375, byteArrayOf(), -462451219, -1373682475, false).toInt()
    @JvmField val dispatchCode184 = StringDecoder.decodeIIIBI(-1839423430, -1752505745, -1108987026, byteArrayOf(), -1022991981, false).toInt()
    @JvmField val dispatchCode185 = StringDecoder.decodeIIBII(-808219883, 2142481504, byteArrayOf(), 366887626, -55140556, false).toInt()
    @JvmField val dispatchCode186 = StringDecoder.decodeBII(byteArrayOf(), -48910031, -573092844, false).toInt()
    @JvmField val dispatchCode187 = StringDecoder.decodeIIBI(-1537263963, 268367688, byteArrayOf(), -531803603, false).toInt()
    @JvmField val dispatchCode188 = StringDecoder.decodeBII(byteArrayOf(), 313258072, -901570694, false).toInt()
    @JvmField val dispatchCode189 = StringDecoder.decodeIIB(264093977, 1079495377, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode190 = StringDecoder.decodeIIIBI(-2141725128, -2059953734, -1618423771, byteArrayOf(), -1978425454, false).toInt()
    @JvmField val dispatchCode191 = StringDecoder.decodeIIIB(83565067, 1401954543, 1893665693, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode192 = StringDecoder.decodeIIIBI(1139094763, -911244939, -355154054, byteArrayOf(), 2062658822, false).toInt()
    @JvmField val dispatchCode193 = StringDecoder.decodeBIII(byteArrayOf(), -1072516882, -48113999, 727019224, false).toInt()
    @JvmField val dispatchCode194 = StringDecoder.decodeIBIII(-1059855704, byteArrayOf(), -1713954388, 899898901, -1797406707, false).toInt()
    @JvmField val dispatchCode195 = StringDecoder.decodeBIIII(byteArrayOf(), -76763847, 1764361401, 1102059735, -394047283, false).toInt()
    @JvmField val dispatchCode196 = StringDecoder.decodeIBI(-980052209, byteArrayOf(), 1445321629, false).toInt()
    @JvmField val dispatchCode197 = StringDecoder.decodeIIIB(1188589240, -918359720, 1596548954, byteArrayOf(), false).toInt()
    @JvmField val dispatchCode198 = StringDecoder.decodeIIBI(-52923678, 1657495413, byteArrayOf(), -363650592, false).toInt()
    @JvmField val dispatchCode199 = StringDecoder.decodeIIBII(507771331, 842709821, byteArrayOf(), 593444513, 1776028758, false).toInt()
    @JvmField val dispatchCode200 = StringDecoder.decodeIIIB(-463123061, 121749648, -326003398, byteArrayOf(), false).toInt()

    // Suspend calls run directly on the continuation passed in args and return
    // either their result or the suspension marker.
    @JvmStatic
    @Throws(Throwable::class)
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun dispatch(
        target: Any?,
        code: Int,
        args: Array<Any?>,
    ): Any? = when (code) {
        -1903621497 -> (target as CardInfoResModel).grp001
        -1903621496 -> (target as CardInfoResModel.Grp001).recvSenqo
        -1903621495 -> (target as CardInfoResModel.Grp001).pmsgTilNm
        -1903621494 -> (target as CardInfoResModel.Grp001).rgDd
        -1903621493 -> (target as CardInfoResModel.Grp001).readYn
        -1903621492 -> (target as CardInfoResModel.Grp001).pmsgTilExp
        -1903621491 -> (target as CardInfoResModel.Grp001).detailPageYn
        -1903621490 -> (target as InvestTransactionResModel).list
        -1903621489 -> (target as InvestTransactionResModel.Transaction).shplCmbnInfTpCode
        -1903621488 -> (target as InvestTransactionResModel.Transaction).stbdCode
        -1903621487 -> (target as InvestTransactionResModel.Transaction).dealYmd
        -1903621486 -> (target as InvestTransactionResModel.Transaction).dealTime
        -1903621485 -> (target as InvestTransactionResModel.Transaction).currCode
        -1903621484 -> (target as InvestTransactionResModel.Transaction).rmrkNm
        -1903621483 -> (target as InvestTransactionResModel.Transaction).stbdNm
        -1903621482 -> (target as InvestTransactionResModel.Transaction).shplAccmCntrQty
        -1903621481 -> (target as InvestInfoResModel).list
        -1903621480 -> (target as InvestInfoResModel.InvestInfo).shplCmbnInfTpCode
        -1903621479 -> (target as InvestInfoResModel.InvestInfo).dpatDt
        -1903621478 -> (target as InvestInfoResModel.InvestInfo).infCnfmYn
        -1903621477 -> (target as InvestInfoResModel.InvestInfo).titleNm
        -1903621476 -> (target as InvestInfoResModel.InvestInfo).cntt
        -1903621475 -> (target as InvestInfoResModel.InvestInfo).shplCmbnInfSeq
        -1903621474 -> (target as PointInfoResModel).grid01
        -1903621473 -> (target as PointInfoResModel.PointInfo).shplusPntOccrDt
        -1903621472 -> (target as PointInfoResModel.PointInfo).shplusPntOccrTimes
        -1903621471 -> (target as PointInfoResModel.PointInfo).pntJkripUseNm
        -1903621470 -> (target as PointInfoResModel.PointInfo).pntJkripUseV
        -1903621469 -> (target as PointInfoResModel.PointInfo).shplusRemdrPnt
        -1903621468 -> (target as PointInfoResModel.PointInfo).pntCanYn
        -1903621467 -> (target as PointInfoResModel.PointInfo).pntJkripUseGCd
        -1903621466 -> (target as LifeTransactionResModel).list
        -1903621465 -> (target as LifeTransactionResModel.TradePatiInqrToAlimiDto).msgId
        -1903621464 -> (target as LifeTransactionResModel.TradePatiInqrToAlimiDto).traCdNm
        -1903621463 -> (target as LifeTransactionResModel.TradePatiInqrToAlimiDto).pmlYmd
        -1903621462 -> (target as LifeTransactionResModel.TradePatiInqrToAlimiDto).pmlTime
        -1903621461 -> (target as LifeTransactionResModel.TradePatiInqrToAlimiDto).mainAlimiTitlCt
        -1903621460 -> (target as LifeTransactionResModel.TradePatiInqrToAlimiDto).traAm
        -1903621459 -> (target as LifeTransactionResModel.TradePatiInqrToAlimiDto).currCode
        -1903621458 -> (target as LifeTransactionResModel.TradePatiInqrToAlimiDto).subAlimiTitlCt
        -1903621457 -> (target as LifeTransactionResModel.TradePatiInqrToAlimiDto).traScNm
        -1903621456 -> (target as LifeTransactionResModel.TradePatiInqrToAlimiDto).traMtptNm
        -1903621455 -> (target as LifeTransactionResModel.TradePatiInqrToAlimiDto).linkScrnId
        -1903621454 -> (target as LifeTransactionResModel.TradePatiInqrToAlimiDto).linkScrnDtlParam
        -1903621453 -> (target as LifeInfoResModel).list
        -1903621452 -> (target as LifeInfoResModel.TradePatiInqrToAlimiDto).msgId
        -1903621451 -> (target as LifeInfoResModel.TradePatiInqrToAlimiDto).traCdNm
        -1903621450 -> (target as LifeInfoResModel.TradePatiInqrToAlimiDto).pmlYmd
        -1903621449 -> (target as LifeInfoResModel.TradePatiInqrToAlimiDto).pmlTime
        -1903621448 -> (target as LifeInfoResModel.TradePatiInqrToAlimiDto).cstCfmYn
        -1903621447 -> (target as LifeInfoResModel.TradePatiInqrToAlimiDto).alimiExexMsgCt
        -1903621446 -> (target as LifeInfoResModel.TradePatiInqrToAlimiDto).linkScrnId
        -1903621445 -> (target as LifeInfoResModel.TradePatiInqrToAlimiDto).linkScrnDtlParam
        -1903621444 -> {
            // Wrapping the call in a no-argument suspend lambda lets
            // startCoroutineUninterceptedOrReturn run it on the caller's thread, without a
            // dispatcher hop, under the continuation the caller supplies.
            val call: suspend () -> Any? = { (target as GetEnableNotificationSoundUseCase).invoke() }
            // Returns the use case's result when it finishes without suspending; otherwise it
            // returns COROUTINE_SUSPENDED and the result later reaches args[0] through resumeWith.
            // An exception thrown before the first suspension reaches the caller of dispatch
            // directly, which is one reason dispatch declares Throwable.
            call.startCoroutineUninterceptedOrReturn(args[0] as Continuation<Any?>)
        }
        -1903621443 -> (target as JSONObject).put(
            args[0] as String,
            args[1] as Boolean,
        )
        -1903621442 -> {
            // The lambda captures args, so args[0] is cast only when the lambda runs, which
            // happens at once; a wrong argument type therefore surfaces as a ClassCastException
            // from this dispatch call.
            val call: suspend () -> Any? = {
                (target as GetFoodTokenUseCase).invoke(args[0] as TokenPartnerIdModel)
            }
            // In every suspend branch the continuation sits in the slot just after the last real
            // argument: args[0] with no arguments, args[1] with one, args[2] with two.
            call.startCoroutineUninterceptedOrReturn(args[1] as Continuation<Any?>)
        }
        -1903621441 -> (target as Pair<*, *>).component1()
        -1903621440 -> (target as Pair<*, *>).component2()
        -1903621439 -> (target as Context).applicationContext
        -1903621438 -> (target as Context).packageName
        -1903621437 -> {
            (target as Context).startActivity(args[0] as Intent)
            // startActivity returns nothing, so the branch yields null. From a Context that is not
            // an Activity, the Intent needs FLAG_ACTIVITY_NEW_TASK, or the platform throws
            // AndroidRuntimeException.
            null
        }
        -1903621436 -> {
            // The target is ignored here. The Job comes from args[0], the optional cause from
            // args[1], and a bit mask from args[2].
            val job = args[0] as Job
            // Bit 0 of the mask selects the default cause.
            if ((args[2] as Int) and 1 != 0) {
                // Example: mask 1 takes this path, and args[1] is never read or cast, so it may
                // hold anything. Mask 3 also lands here, because only bit 0 is tested.
                job.cancel()
            } else {
                // Mask 0 passes args[1] through. A null cause cancels just as the default does,
                // while a value that is not a CancellationException throws ClassCastException
                // before anything is cancelled.
                job.cancel(args[1] as CancellationException?)
            }
            // Cancelling is only a request: the Job moves to cancelling and its children are
            // cancelled, but this branch returns at once without waiting for the Job to complete.
            null
        }
        -1903621435 -> (args[0] as Flow<*>).onEach(args[1] as suspend (Any?) -> Unit)
        -1903621434 -> (args[0] as Flow<*>).launchIn(args[1] as CoroutineScope)
        -1903621433 -> {
            // The use case's output type includes NotRegistered, whose loginContent code
            // -1903621432 reads; that branch throws ClassCastException for any other output.
            val call: suspend () -> Any? = { (target as CheckAndMakeReductionSignLoginContentUseCase).invoke() }
            // As with the other argument-free use cases, the continuation is args[0], and the
            // return value is either the output or the suspension marker.
            call.startCoroutineUninterceptedOrReturn(args[0] as Continuation<Any?>)
        }
        -1903621432 -> (target as CheckAndMakeReductionSignLoginContentUseCase.Output.NotRegistered).loginContent
        -1903621431 -> {
            // first() is an extension, so the Flow comes from args[0] and target is ignored. It
            // suspends until the Flow emits, stops collecting after that one value, and throws
            // NoSuchElementException if the Flow completes without emitting.
            val call: suspend () -> Any? = { (args[0] as Flow<*>).first() }
            // The continuation is args[1]. A Flow that never emits leaves this coroutine suspended
            // until its job is cancelled.
            call.startCoroutineUninterceptedOrReturn(args[1] as Continuation<Any?>)
        }
        -1903621430 -> {
            (target as SetReductionSignLoginContentRegisteredUseCase).invoke(args[0] as Boolean)
            // invoke is called without a continuation, so it runs as a plain call and finishes
            // before the branch returns null.
            null
        }
        -1903621429 -> Bitmap.createBitmap(
            args[0] as Int,
            args[1] as Int,
            args[2] as Bitmap.Config,
        )
        -1903621428 -> {
            (target as Canvas).drawColor(args[0] as Int)
            // drawColor fills the whole clip with the ARGB int in args[0] using SRC_OVER, so a
            // translucent color blends with the existing pixels instead of replacing them.
            null
        }
        -1903621427 -> (args[0] as Float).roundToInt()
        -1903621426 -> (target as Rect).height()
        -1903621425 -> (target as Bitmap).width
        -1903621424 -> {
            (target as TextPaint).textSize = args[0] as Float
            // textSize is in pixels, not scaled units, so any conversion from sp must be done
            // before the float is passed in.
            null
        }
        -1903621423 -> {
            (target as TextPaint).color = args[0] as Int
            // The int is packed ARGB. An alpha byte of 0 makes later drawText calls with this
            // paint draw nothing visible.
            null
        }
        -1903621422 -> {
            (target as TextPaint).getTextBounds(
                args[0] as String,
                args[1] as Int,
                args[2] as Int,
                args[3] as Rect,
            )
            // end in args[2] is exclusive, so measuring a whole string uses 0 and its length. The
            // Rect in args[3] is filled in place, relative to the baseline, so its top is usually
            // negative; that is why height() of the same Rect, through -1903621426, gives the
            // glyph height.
            null
        }
        -1903621421 -> (target as Canvas).width
        -1903621420 -> (target as Rect).width()
        -1903621419 -> (target as Canvas).height
        -1903621418 -> {
            (target as Canvas).drawText(
                args[0] as String,
                args[1] as Float,
                args[2] as Float,
                args[3] as Paint,
            )
            // The y in args[2] is the text baseline, not its top. To center text vertically, a
            // caller adds roughly half the measured bounds height to the center: a canvas height
            // of 100 and a bounds height of 20 give a baseline near 60.
            null
        }
        -1903621417 -> (target as MultiFormatWriter).encode(
            args[0] as String,
            args[1] as BarcodeFormat,
            args[2] as Int,
            args[3] as Int,
            args[4] as Map<EncodeHintType, *>,
        )
        -1903621416 -> (target as BitMatrix).width
        -1903621415 -> (target as BitMatrix).height
        -1903621414 -> {
            (target as Bitmap).setPixels(
                args[0] as IntArray,
                args[1] as Int,
                args[2] as Int,
                args[3] as Int,
                args[4] as Int,
                args[5] as Int,
                args[6] as Int,
            )
            // setPixels copies width times height ints from args[0], starting at offset args[1]
            // and advancing stride args[2] per row, into the rectangle at x args[3] and y args[4].
            // For a 200 by 200 matrix copied whole, that is offset 0, stride 200, x and y 0, and
            // an IntArray of 40,000 entries. The Bitmap must be mutable, or the platform throws
            // IllegalStateException.
            null
        }
        -1903621413 -> (target as BitMatrix)[args[0] as Int, args[1] as Int]
        -1903621412 -> {
            // The target is ignored. The resource is args[0] and the failure already in flight, if
            // any, is args[1]; a null resource makes the branch do nothing at all.
            val closeable = args[0] as Closeable?
            val cause = args[1] as Throwable?
            // Close, keeping an earlier failure as the primary exception.
            if (closeable != null) {
                // With no earlier failure, an exception from close() propagates unchanged to the
                // caller of dispatch.
                if (cause == null) {
                    closeable.close()
                } else {
                    // The cause itself is never thrown here; the caller must rethrow it after this
                    // branch returns.
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        // Example: a read fails with an IOException, then close() fails too. The
                        // close failure is attached to the read's exception through addSuppressed,
                        // so only the read's exception surfaces, carrying both.
                        cause.addSuppressed(closeException)
                    }
                }
            }
            // Returns null on every path, so a clean close and a suppressed close failure look the
            // same to the caller.
            null
        }
        -1903621411 -> {
            (target as NSAClient).revokeAll(args[0] as NSAResultListener)
            // null is returned whatever revokeAll does, so a caller that needs its outcome depends
            // on the listener in args[0].
            null
        }
        -1903621410 -> (target as SHSPPreference).getBoolean(
            args[0] as String,
            args[1] as String,
        )
        -1903621409 -> (target as PagerState).currentPage
        -1903621408 -> (target as PagerState).currentPageOffsetFraction
        -1903621407 -> (args[0] as Modifier).graphicsLayer(
            args[1] as GraphicsLayerScope.() -> Unit,
        )
        -1903621406 -> (target as IntState).intValue
        -1903621405 -> {
            (target as MutableIntState).intValue = args[0] as Int
            // Writing intValue through MutableIntState records a snapshot write, so composables
            // that read the value, for example through -1903621406, are scheduled to recompose.
            null
        }
        -1903621404 -> (target as JSONObject).hashCode()
        -1903621403 -> (target as Intent).extras
        -1903621402 -> {
            (target as Timber.Forest).e(
                args[0] as String,
                *(args[1] as Array<out Any>),
            )
            // args[1] is spread as varargs. When it is non-empty, Timber formats the message with
            // String.format, so the format specifiers in args[0] must match the array's length and
            // types; a null array fails the cast before anything is logged.
            null
        }
        -1903621401 -> (target as NotificationCompat.Builder).build()
        -1903621400 -> {
            (target as NotificationManagerCompat).notify(
                args[0] as Int,
                args[1] as Notification,
            )
            // Posting again with the same id in args[0] replaces the earlier notification instead
            // of adding a second one.
            null
        }
        -1903621399 -> (args[0] as CharSequence).isBlank()
        -1903621398 -> {
            (target as RemoteViews).setViewVisibility(
                args[0] as Int,
                args[1] as Int,
            )
            // args[1] is a View visibility constant such as View.VISIBLE or View.GONE. RemoteViews
            // only records the change; it takes effect when the RemoteViews is applied to real
            // views, for example when the notification is posted.
            null
        }
        -1903621397 -> {
            (target as RemoteViews).setTextViewText(
                args[0] as Int,
                args[1] as CharSequence,
            )
            null
        }
        -1903621396 -> {
            (target as RemoteViews).setImageViewBitmap(
                args[0] as Int,
                args[1] as Bitmap,
            )
            // Like the other RemoteViews setters, this only records an action. The Bitmap is
            // parcelled together with the RemoteViews, so a large bitmap enlarges the
            // notification's payload.
            null
        }
        -1903621395 -> (target as NotificationCompat.Builder).setLargeIcon(args[0] as Bitmap)
        -1903621394 -> (target as NotificationCompat.Builder).setCustomBigContentView(args[0] as RemoteViews)
        -1903621393 -> (target as NotificationCompat.BigPictureStyle).bigPicture(args[0] as Bitmap)
        -1903621392 -> (target as NotificationCompat.BigPictureStyle).bigLargeIcon(args[0] as Bitmap?)
        -1903621391 -> (target as NotificationCompat.BigPictureStyle).setSummaryText(args[0] as CharSequence)
        -1903621390 -> (target as NotificationCompat.Builder).setStyle(
            args[0] as NotificationCompat.Style,
        )
        -1903621389 -> (target as WeakHashMap<Any?, Any?>).remove(args[0])
        -1903621388 -> (target as Function0<*>).invoke()
        -1903621387 -> Calendar.getInstance(
            args[0] as TimeZone,
            args[1] as Locale,
        )
        -1903621386 -> (target as Calendar).time
        -1903621385 -> Calendar.getInstance()
        -1903621384 -> {
            (target as Calendar).time = args[0] as Date
            // Setting time keeps the Calendar's zone and locale, so fields read afterwards through
            // get are expressed in that zone, not UTC.
            null
        }
        -1903621383 -> {
            (target as Calendar).add(
                args[0] as Int,
                args[1] as Int,
            )
            // args[0] is a Calendar field constant and args[1] a signed amount. add carries into
            // larger fields, so adding 1 to DAY_OF_MONTH on a month's last day moves to the first
            // day of the next month.
            null
        }
        -1903621382 -> (target as SimpleDateFormat).format(args[0] as Date)
        -1903621381 -> {
            (target as SimpleDateFormat).setTimeZone(args[0] as TimeZone)
            // The zone is stored inside the SimpleDateFormat, so a shared instance formats in this
            // zone for every later caller. SimpleDateFormat is also not thread-safe, so one
            // instance should not be used from several threads at once.
            null
        }
        -1903621380 -> (target as Calendar).get(args[0] as Int)
        -1903621379 -> (target as Date).time
        -1903621378 -> {
            (target as Calendar).set(
                args[0] as Int,
                args[1] as Int,
            )
            // set changes one field and defers recomputation until the next read. With the default
            // lenient Calendar, setting HOUR_OF_DAY to 24 rolls over into the next day when a
            // field is next read.
            null
        }
        -1903621377 -> (target as TimeUnit).toDays(args[0] as Long)
        -1903621376 -> mutableStateListOf<Any?>()
        -1903621375 -> (target as SnapshotStateList<Any?>).addAll(args[0] as Collection<Any?>)
        -1903621374 -> {
            (target as ViewDataBinding).setLifecycleOwner(args[0] as LifecycleOwner)
            // A binding without a lifecycle owner does not observe the LiveData it references.
            // Passing an owner here ties those observers to the owner's lifecycle.
            null
        }
        -1903621373 -> (target as ViewDataBinding).root
        -1903621372 -> (target as Dialog).window
        -1903621371 -> (target as FragmentTransaction).add(
            args[0] as Fragment,
            args[1] as String,
        )
        -1903621370 -> (target as FragmentTransaction).commitAllowingStateLoss()
        -1903621369 -> {
            // awaitClose is an extension on the ProducerScope taken from args[0]. It suspends
            // until the channel closes or the scope is cancelled, then runs the block from
            // args[1], which is why it is the last step of a callbackFlow or channelFlow body.
            val call: suspend () -> Any? = { (args[0] as ProducerScope<*>).awaitClose(args[1] as () -> Unit) }
            // The continuation is args[2], after the scope and the block.
            call.startCoroutineUninterceptedOrReturn(args[2] as Continuation<Any?>)
        }
        -1903621368 -> (target as View).layoutParams
        -1903621367 -> (target as View).context
        -1903621366 -> {
            (target as View).layoutParams = args[0] as ViewGroup.LayoutParams
            // Assigning layoutParams requests a new layout, so new sizes or margins apply on the
            // next layout pass. The getter at -1903621368 returns null for a View whose params
            // were never set.
            null
        }
        -1903621365 -> (args[0] as Array<Int>).toIntArray()
        -1903621364 -> {
            (target as NSAClient).shortSign(
                args[0] as String,
                args[1] as String,
                args[2] as String,
                args[3] as NSAResultListener,
            )
            // null is returned whatever shortSign does, so a caller that needs the signing outcome
            // depends on the listener in args[3].
            null
        }
        -1903621363 -> (target as MutableStateFlow<Any?>).compareAndSet(args[0], args[1])
        -1903621362 -> {
            val call: suspend () -> Any? = {
                (target as LoginWithShinhanCertUseCase).invoke(args[0] as ShinhanCertLoginModel)
            }
            // args[0] must be a ShinhanCertLoginModel. The result comes back either as the return
            // value or later through the continuation in args[1]; codes -1903621361 and
            // -1903621360 read fields from two LoginResultModel subtypes.
            call.startCoroutineUninterceptedOrReturn(args[1] as Continuation<Any?>)
        }
        -1903621361 -> (target as LoginResultModel.InvalidCredential).displayMessage
        -1903621360 -> (target as LoginResultModel.Exception).error
        -1903621359 -> (target as CommonRepository).getAppName()
        -1903621358 -> (target as DeviceRepository).getSum()
        -1903621357 -> (target as SPlusLoginModel).loginResultGlobalId
        -1903621356 -> (target as SPlusLoginModel).testCi
        -1903621355 -> (target as SPlusLoginModel).comEfDate
        -1903621354 -> (target as SPlusLoginModel).comEfSerialno
        -1903621353 -> (target as SPlusAnalyticsModel).menu
        -1903621352 -> (target as SPlusAnalyticsModel).scenarioCode
        -1903621351 -> (target as SPlusAnalyticsModel).stepCode
        -1903621350 -> (target as SPlusAnalyticsModel).itemCode
        -1903621349 -> (target as SPlusAnalyticsModel).itemName
        -1903621348 -> Arrays.toString(args[0] as IntArray)
        -1903621347 -> Arrays.hashCode(args[0] as IntArray)
        -1903621346 -> {
            (target as Parcel).writeIntArray(args[0] as IntArray?)
            // A null array is accepted and written as a length of -1, so whatever reads the Parcel
            // must handle a null IntArray coming back.
            null
        }
        -1903621345 -> (target as SharedPreferences).getInt(
            args[0] as String,
            args[1] as Int,
        )
        -1903621344 -> (target as SharedPreferences).edit()
        -1903621343 -> (target as SharedPreferences.Editor).remove(args[0] as String)
        -1903621342 -> {
            (target as SharedPreferences.Editor).apply()
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, reporting no failure. Edits made through an Editor stay invisible to
            // readers until this or commit runs.
            null
        }
        -1903621341 -> (target as SharedPreferences).getBoolean(
            args[0] as String,
            args[1] as Boolean,
        )
        -1903621340 -> (target as SharedPreferences).getString(
            args[0] as String?,
            args[1] as String?,
        )
        -1903621339 -> (target as SharedPreferences.Editor).putBoolean(
            args[0] as String,
            args[1] as Boolean,
        )
        -1903621338 -> {
            (target as Timber.Forest).d(
                args[0] as Throwable?,
                args[1] as String,
                *(args[2] as Array<out Any>),
            )
            // This follows the same formatting rule as the error-level branch. args[0] is an
            // optional Throwable whose stack trace Timber appends; a null Throwable just logs the
            // message.
            null
        }
        -1903621337 -> (target as SharedPreferences.Editor).putInt(
            args[0] as String,
            args[1] as Int,
        )
        -1903621336 -> (target as SharedPreferences.Editor).putString(
            args[0] as String,
            args[1] as String,
        )
        -1903621335 -> (target as SharedPreferences.Editor).clear()
        -1903621334 -> (target as SharedPreferences).contains(args[0] as String)
        -1903621333 -> (target as Long).toLong()
        -1903621332 -> (args[0] as Long).toLong()
        -1903621331 -> (target as MobileOtpUseCase).getInfoUseCase
        -1903621330 -> {
            // This is the same call that the named INFO_REQUEST and dispatchCodeInfo branches
            // make: the boolean is in args[0] and the continuation in args[1].
            val call: suspend () -> Any? = { (target as InfoMobileOTPUseCase).invoke(args[0] as Boolean) }
            // Returns the use case's value, or COROUTINE_SUSPENDED if it suspended, in which case
            // the continuation in args[1] receives the value later.
            call.startCoroutineUninterceptedOrReturn(args[1] as Continuation<Any?>)
        }
        -1903621329 -> {
            (target as StartSessionTimerUseCase).invoke()
            // Each session-timer use case is invoked as a plain call and its result is discarded.
            // This branch and the next three differ only in which use case type the target must
            // be, so a target of the wrong type throws ClassCastException.
            null
        }
        -1903621328 -> {
            (target as PauseSessionTimerUseCase).invoke()
            // Like the start branch, returns null once the pause call returns.
            null
        }
        -1903621327 -> {
            (target as ResumeSessionTimerUseCase).invoke()
            null
        }
        -1903621326 -> {
            (target as ReadySessionTimerUseCase).invoke()
            // The ready call completes before null is returned, so a caller can rely on it having
            // run before starting the timer.
            null
        }
        -1903621325 -> {
            // The answer comes either as the return value or through the continuation in args[0]
            // if the use case suspends.
            val call: suspend () -> Any? = { (target as CanAutoLoginUseCase).invoke() }
            call.startCoroutineUninterceptedOrReturn(args[0] as Continuation<Any?>)
        }
        -1903621324 -> (target as LoginRepository).getAfterDeepLinkLoginGoMenu()
        -1903621323 -> {
            // The target is ignored. args[0] is the instance to copy, args[1] and args[2] are the
            // replacement values, and args[3] is a mask saying which components to keep.
            val login = args[0] as AfterDeepLinkTimeOutLogin
            // Example: mask 2 replaces the first component with args[1] and keeps the second. Mask
            // 3 yields an equal copy and never casts args[1] or args[2], so they may be null; mask
            // 0 needs both to be non-null Strings.
            val mask = args[3] as Int
            // A set mask bit keeps the current value of that component.
            login.copy(
                if (mask and 1 != 0) login.component1() else args[1] as String,
                if (mask and 2 != 0) login.component2() else args[2] as String,
            )
        }
        -1903621322 -> {
            (target as LoginRepository).clearAfterDeepLinkLoginGoMenu()
            // Returns null; the clear call has finished by the time dispatch returns.
            null
        }
        -1903621321 -> {
            // forEachGesture is an extension on the PointerInputScope from args[0]. It runs the
            // block from args[1] once per gesture, waits for all pointers to lift between runs,
            // and repeats until the scope is cancelled.
            val call: suspend () -> Any? = {
                (args[0] as PointerInputScope).forEachGesture(
                    args[1] as suspend PointerInputScope.() -> Unit,
                )
            }
            // The continuation is args[2]. Because the loop ends only on cancellation, this
            // normally returns COROUTINE_SUSPENDED.
            call.startCoroutineUninterceptedOrReturn(args[2] as Continuation<Any?>)
        }
        -1903621320 -> {
            val call: suspend () -> Any? = { (target as IsCardNoticeSettingUseCase).invoke() }
            // The continuation is args[0]; the branch returns the use case's output or the
            // suspension marker.
            call.startCoroutineUninterceptedOrReturn(args[0] as Continuation<Any?>)
        }
        -1903621319 -> SE2EMulti.getInstance()
        -1903621318 -> {
            (target as SE2EMulti).healthCheck(
                args[0] as Context,
                args[1] as SEMultiNetwork,
                args[2] as SEResultListener,
            )
            // null is returned whatever healthCheck does, so any outcome reaches the caller only
            // through the SEResultListener in args[2]. The Context in args[0] and the network
            // object in args[1] are passed through unchanged.
            null
        }
        -1903621317 -> {
            val call: suspend () -> Any? = { (target as HasInvestAccountUseCase).invoke() }
            // The continuation is args[0], with the same return rule as the other suspend
            // branches.
            call.startCoroutineUninterceptedOrReturn(args[0] as Continuation<Any?>)
        }
        -1903621316 -> (target as CheckBox).isChecked
        -1903621315 -> (target as WebResourceRequest).url
        -1903621314 -> (target as Bitmap).height
        -1903621313 -> Bitmap.createScaledBitmap(
            args[0] as Bitmap,
            args[1] as Int,
            args[2] as Int,
            args[3] as Boolean,
        )
        -1903621312 -> Math.min(
            args[0] as Float,
            args[1] as Float,
        )
        -1903621311 -> (target as Matrix).postRotate(args[0] as Float)
        -1903621310 -> Bitmap.createBitmap(
            args[0] as Bitmap,
            args[1] as Int,
            args[2] as Int,
            args[3] as Int,
            args[4] as Int,
            args[5] as Matrix?,
            args[6] as Boolean,
        )
        -1903621309 -> {
            // This is a static binding adapter, so target is ignored and the TextView comes from
            // args[0]. It calls setText only when the new text differs from what the view already
            // holds, which avoids needless relayout.
            TextViewBindingAdapter.setText(
                args[0] as TextView,
                args[1] as CharSequence,
            )
            null
        }
        -1903621308 -> {
            (target as TextView).setVisibility(args[0] as Int)
            // args[0] is a View visibility constant. GONE also removes the view from layout, while
            // INVISIBLE keeps its space.
            null
        }
        -1903621307 -> (target as StrictError).hashCode()
        -1903621306 -> (target as MaterialSwitch).isChecked
        -1903621305 -> {
            val call: suspend () -> Any? = { (target as GetAuthBioRegisteredUseCase).invoke() }
            // The continuation is args[0]; the branch returns the use case's output or the
            // suspension marker.
            call.startCoroutineUninterceptedOrReturn(args[0] as Continuation<Any?>)
        }
        -1903621304 -> (target as AtomicBoolean).getAndSet(args[0] as Boolean)
        -1903621303 -> (target as JSONObject).optJSONArray(args[0] as String?)
        -1903621302 -> (target as JSONObject).optJSONObject(args[0] as String?)
        -1903621301 -> (target as JSONObject).optBoolean(
            args[0] as String?,
            args[1] as Boolean,
        )
        -1903621300 -> (target as ScrapExtraInfoResultModel.Captcha).captcha
        -1903621299 -> (target as ScrapExtraInfoResultModel.ChoiceList).position
        -1903621298 -> (target as ScrapExtraInfoResultModel.LoginId).change
        else -> dispatchNamed(target, code, args)
    }

    /**
     * Ignores all three arguments and returns null for every code, including codes dispatch would
     * handle; args may even be empty.
     */
    @JvmStatic
    @Throws(Throwable::class)
    @Suppress("UNUSED_PARAMETER")
    fun emptyDispatch(
        target: Any?,
        code: Int,
        args: Array<Any?>,
    ): Any? = null

    // Named codes: each stands for one call, made by dispatchNamed (the dispatch methods hand on the codes they do not hold).
    const val BITMAP_HEIGHT: Int = 1
    /**
     * Values 1 through 49 are positive, so they never collide with the negative codes held by
     * dispatch, and dispatch can pass them through to dispatchNamed unchanged.
     */
    const val BITMAP_WIDTH: Int = 2
    const val BUNDLE_GET_PARCELABLE: Int = 3
    const val CHAR_SEQUENCE_LENGTH: Int = 4
    /**
     * No branch of dispatchNamed matches 5, 6 or 7, so these codes yield null there.
     */
    const val CLEAR_ALL_FIRST_STEP: Int = 5
    const val CLEAR_ALL_SECOND_STEP: Int = 6
    const val CLEAR_ALL_THIRD_STEP: Int = 7
    /**
     * Code 8 runs FragmentTransaction.commit in dispatchNamed. Unlike commitAllowingStateLoss at
     * -1903621370, commit throws IllegalStateException once the host has saved its state.
     */
    const val CommitTag: Int = 8
    const val DEFAULT_BINDING_COMPONENT: Int = 9
    const val EDIT: Int = 10
    const val EQUALITY_CHECK: Int = 11
    /**
     * Code 12 has no branch in dispatchNamed and yields null, and so do 15, 19, 26, 30, 42, 43,
     * 44, 47, 48 and 49.
     */
    const val ERROR_CODE: Int = 12
    /**
     * Code 13 allows a null key and uses args[1] as the default when the key is missing. A stored
     * value that is not a boolean makes SharedPreferences throw ClassCastException.
     */
    const val GET_BOOLEAN: Int = 13
    /**
     * Code 14 reads an optional JSONArray, the same call as 45, and returns null when the key is
     * absent or maps to something other than an array.
     */
    const val GET_ID: Int = 14
    const val ID_CARD_TYPE: Int = 15
    /**
     * Codes 16 and 38 run the same suspend call, with args[1] as the continuation; codes 17 and 39
     * read the same getter.
     */
    const val INFO_REQUEST: Int = 16
    const val INFO_USE_CASE_GETTER: Int = 17
    /**
     * Code 18 returns Lazy.value, which runs the initializer on first access and returns the
     * stored value on every later access.
     */
    const val LAZY_VALUE: Int = 18
    const val LICENSE_NUMBER_LENGTH: Int = 19
    /**
     * Codes 20 and 21 read Pair.first and Pair.second, the same values that component1 and
     * component2 return at -1903621441 and -1903621440.
     */
    const val PAIR_FIRST_ID: Int = 20
    const val PAIR_SECOND_ID: Int = 21
    /**
     * Codes 22 and 46 both call Provider.get on the receiver.
     */
    const val PROVIDER_GET: Int = 22
    const val PUT_BOOLEAN: Int = 23
    const val RECT_HEIGHT: Int = 24
    /**
     * Codes 24 and 25 return Rect.height() and width(), which are bottom minus top and right minus
     * left. For example, top -15 and bottom 5 give a height of 20. Codes 32 and 33 read the raw
     * bottom and right edges instead.
     */
    const val RECT_WIDTH: Int = 25
    const val RRN_LENGTH: Int = 26
    /**
     * Code 27 calls Editor.apply and returns null, just like -1903621342.
     */
    const val SAVE_EDITS: Int = 27
    /**
     * Code 28 shows a short Toast and returns Unit rather than null.
     */
    const val SPEAK_MESSAGE: Int = 28
    /**
     * Code 29 logs at debug level with no Throwable, and args[1] must be a non-null array.
     */
    const val TIMBER_LOG: Int = 29
    const val TRANSFORM_TEXT: Int = 30
    /**
     * Code 31 returns the receiver unchanged as a Boolean; a null or non-Boolean receiver throws.
     */
    const val UNBOX_BOOLEAN: Int = 31
    const val boundsBottomId: Int = 32
    const val boundsRightId: Int = 33
    /**
     * Code 34 reads Context.packageName, the same value as -1903621438.
     */
    const val callGetPackageName: Int = 34
    /**
     * Codes 35 and 41 compare args[0] with args[1] using ==, which calls equals, treats two nulls
     * as equal and ignores the receiver. Code 11 does the same only when at least two args are
     * given.
     */
    const val compareStringsId: Int = 35
    /**
     * Codes 36 and 9 both return DataBindingUtil.getDefaultComponent(), which is null unless a
     * default component has been set.
     */
    const val defaultComponentCall: Int = 36
    /**
     * Code 37 returns Calendar.time, which is a fresh Date, so later changes to the Calendar do
     * not alter it.
     */
    const val dispatchCodeCalendarTime: Int = 37
    const val dispatchCodeInfo: Int = 38
    const val dispatchCodeInfoUseCase: Int = 39
    /**
     * Code 40 truncates toward zero when converting to days.
     */
    const val dispatchCodeToDays: Int = 40
    const val equalityId: Int = 41
    const val exceptionErrorId: Int = 42
    const val invalidCredentialTextId: Int = 43
    const val loginWithShinhanCertId: Int = 44
    const val optJsonArrayCode: Int = 45
    const val providerGetCall: Int = 46
    const val revoke2DispatchCode: Int = 47
    const val se2eHealthCheckCall: Int = 48
    const val se2eInstanceCall: Int = 49

    /**
     * Reached two ways: from dispatch for any code outside its range, and directly from call. Its
     * else branch returns null, so an unmatched code, positive or negative, never throws here,
     * though the casts inside a matched branch still can.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatchNamed(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        // Codes 1 and 2 read the same Bitmap dimensions as -1903621314 and -1903621425 in
        // dispatch.
        BITMAP_HEIGHT -> (receiver as Bitmap).height
        BITMAP_WIDTH -> (receiver as Bitmap).width
        // Bundle returns null when the key is missing or its value is not a Parcelable, and the
        // caller must still cast the result to the concrete type.
        BUNDLE_GET_PARCELABLE -> (receiver as Bundle).getParcelable<Parcelable>(args[0] as String?)
        // length counts UTF-16 chars, so a single emoji outside the basic plane counts as 2.
        CHAR_SEQUENCE_LENGTH -> (receiver as CharSequence).length
        // commit schedules the transaction on the main thread and returns its back-stack id, or a
        // negative number when the transaction was not added to the back stack.
        CommitTag -> (receiver as FragmentTransaction).commit()
        DEFAULT_BINDING_COMPONENT -> DataBindingUtil.getDefaultComponent()
        // Each edit() returns a new Editor, and its changes have no effect until code 27 or
        // -1903621342 applies them.
        EDIT -> (receiver as SharedPreferences).edit()
        // Example: args [a, b] compares a with b and ignores the receiver, while args [a] compares
        // the receiver with a. Empty args throw ArrayIndexOutOfBoundsException.
        EQUALITY_CHECK -> if (args.size >= 2) args[0] == args[1] else receiver == args[0]
        GET_BOOLEAN -> (receiver as SharedPreferences).getBoolean(args[0] as String?, args[1] as Boolean)
        GET_ID -> (receiver as JSONObject).optJSONArray(args[0] as String)
        // suspendNamed starts the block on the continuation in args[1]. The boolean in args[0] is
        // cast inside the block, so a wrong type throws as soon as the block runs, which is
        // immediately.
        INFO_REQUEST -> suspendNamed(args[1]) { (receiver as InfoMobileOTPUseCase).invoke(args[0] as Boolean) }
        INFO_USE_CASE_GETTER -> (receiver as MobileOtpUseCase).getInfoUseCase
        // The first read may run the initializer on this thread; later reads return the stored
        // value.
        LAZY_VALUE -> (receiver as Lazy<*>).value
        PAIR_FIRST_ID -> (receiver as Pair<*, *>).first
        PAIR_SECOND_ID -> (receiver as Pair<*, *>).second
        PROVIDER_GET -> (receiver as Provider<*>).get()
        // putBoolean returns the same Editor for chaining, and nothing is stored until apply or
        // commit runs.
        PUT_BOOLEAN -> (receiver as SharedPreferences.Editor).putBoolean(args[0] as String?, args[1] as Boolean)
        RECT_HEIGHT -> (receiver as Rect).height()
        RECT_WIDTH -> (receiver as Rect).width()
        // apply returns Unit, so the block yields null explicitly, matching the setter branches in
        // dispatch.
        SAVE_EDITS -> { (receiver as SharedPreferences.Editor).apply(); null }
        // The receiver is ignored and args[0] supplies the Context. Toast needs a thread with a
        // Looper, usually the main thread, or makeText throws.
        SPEAK_MESSAGE -> Toast.makeText(args[0] as Context, args[1] as CharSequence?, Toast.LENGTH_SHORT).show()
        // The message in args[0] may be null. Timber formats it with args[1] only when that array
        // is non-empty.
        TIMBER_LOG -> { (receiver as Timber.Forest).d(args[0] as String?, *(args[1] as Array<out Any?>)); null }
        // Returns the same boxed value. The cast checks only the type, so a Boolean of either
        // value passes through.
        UNBOX_BOOLEAN -> receiver as Boolean
        boundsBottomId -> (receiver as Rect).bottom
        boundsRightId -> (receiver as Rect).right
        callGetPackageName -> (receiver as Context).packageName
        // The receiver is never read, so it may be null.
        compareStringsId -> args[0] == args[1]
        defaultComponentCall -> DataBindingUtil.getDefaultComponent()
        // A fresh Date is built from the Calendar's current millisecond time.
        dispatchCodeCalendarTime -> (receiver as Calendar).time
        // This is the same call as INFO_REQUEST, with the boolean in args[0] and the continuation
        // in args[1].
        dispatchCodeInfo -> suspendNamed(args[1]) { (receiver as InfoMobileOTPUseCase).invoke(args[0] as Boolean) }
        dispatchCodeInfoUseCase -> (receiver as MobileOtpUseCase).getInfoUseCase
        // toDays truncates toward zero: TimeUnit.MILLISECONDS.toDays(172_799_999) is 1, one
        // millisecond short of 2 days, and -1 ms gives 0.
        dispatchCodeToDays -> (receiver as TimeUnit).toDays(args[0] as Long)
        equalityId -> args[0] == args[1]
        // Returns null when the key is absent or maps to a value that is not an array; a null key
        // fails the String cast first.
        optJsonArrayCode -> (receiver as JSONObject).optJSONArray(args[0] as String)
        providerGetCall -> (receiver as Provider<*>).get()
        else -> null
    }

    /**
     * Reaches both tables, because dispatch forwards every code outside its range to
     * dispatchNamed. The args cast changes only the static type, so any object array passes it,
     * and an unmatched code ends as null.
     */
    @JvmStatic
    fun invoke(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args as Array<Any?>)

    /** The named dispatch in the form the intro screen's outlined pieces call it. */
    @JvmStatic
    fun call(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatchNamed(receiver, code, args)

    /**
     * The continuation cast runs before the block starts, so a null or non-Continuation value
     * throws first. Otherwise this returns the block's result or COROUTINE_SUSPENDED, like the
     * suspend branches in dispatch.
     */
    private fun suspendNamed(continuation: Any?, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
