/*
 * Turns an integer code plus a receiver and an argument array into one concrete call. dispatch
 * picks the branch for the code, casts the receiver and each argument slot to the types that
 * branch expects, and returns the call's result, or null when the call has none. Codes it does not
 * match go on to dispatchNamed, which covers a small set of positive named constants and returns
 * null for the rest. Suspend calls start on a continuation taken from the argument array, so
 * callers receive either a value or the coroutine suspension marker. The handle, invoke and
 * shorter dispatch overloads only wrap their arguments and forward them.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewStubProxy
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.lorvadex.mobilersign.command.MobileRSign
import com.google.gson.Gson
import com.selrilia.domain.error.DomainError
import com.selrilia.domain.mapper.toLoginResultModel
import com.selrilia.domain.model.AfterDeepLinkTimeOutLogin
import com.selrilia.domain.model.CardInfoModel
import com.selrilia.domain.model.CardMarkAsReadModel
import com.selrilia.domain.model.CardTransactionModel
import com.selrilia.domain.model.InvestInBoxAccountListModel
import com.selrilia.domain.model.InvestInfoModel
import com.selrilia.domain.model.InvestTransactionModel
import com.selrilia.domain.model.LifeInfoModel
import com.selrilia.domain.model.LifeTransactionModel
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.PointInfoModel
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.ScrapExtraInfoResultModel
import com.selrilia.domain.model.ServiceEntranceTicket
import com.selrilia.domain.model.ShinhanCertStatus
import com.selrilia.domain.model.SignUpCompleteModel
import com.selrilia.domain.model.SimpleTokenTranslateType
import com.selrilia.domain.model.TestCiModel
import com.selrilia.domain.usecase.AuthForSAuthPinRegisterUseCase
import com.selrilia.domain.usecase.AuthSAuthPatternUseCase
import com.selrilia.domain.usecase.CheckSAuthStatusUseCase
import com.selrilia.domain.usecase.CompleteSignUpUseCase
import com.selrilia.domain.usecase.DoNotShowAlimiPinLoginGuideUntilUseCase
import com.selrilia.domain.usecase.FetchDeviceUserByNotSHCertUseCase
import com.selrilia.domain.usecase.GetAppInfoUseCase
import com.selrilia.domain.usecase.GetMobileOTPValidStatusUseCase
import com.selrilia.domain.usecase.HasBankUnreadUseCase
import com.selrilia.domain.usecase.HasCardUnreadUseCase
import com.selrilia.domain.usecase.HasInvestUnreadUseCase
import com.selrilia.domain.usecase.HasLifeUnreadUseCase
import com.selrilia.domain.usecase.HasSuperSolUnreadUseCase
import com.selrilia.domain.usecase.IsSystemErrorPopupUseCase
import com.selrilia.domain.usecase.LoginWithSAuthV2UseCase
import com.selrilia.domain.usecase.MobileOtpUseCase
import com.selrilia.domain.usecase.RequestSafeOnPushUseCase
import com.selrilia.domain.usecase.SignSAuthAndEncryptSe2eUseCase
import com.selrilia.domain.usecase.SignSAuthTypeUseCase
import com.selrilia.domain.usecase.TranslateToSimpleTokenUseCase
import com.selrilia.shared_platform.OpenAPIState
import com.selrilia.shared_platform.network.ajax.SHSPOneEventPopupData
import com.telrenor.android.nsa.NSAClient
import com.telrenor.android.nsa.listener.NSAResultListener
import com.telrenor.android.lantenia.util.LanteNiaClientUtil

import java.nio.charset.Charset
import java.security.Key
import java.security.MessageDigest
import java.security.spec.AlgorithmParameterSpec
import java.text.DecimalFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

import javax.crypto.Cipher

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.InlineMarker
import kotlin.jvm.internal.Intrinsics
import kotlin.ranges.IntRange

import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.transformWhile
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.json.JsonClassDiscriminator

import org.json.JSONArray
import org.json.JSONObject

import timber.log.Timber
import javax.inject.Provider
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Holds no mutable state: its only fields are the read-only lookupCodeN integers and compile-time
 * constants, so dispatching never changes anything stored in this object.
 */
object CallDispatcher2 {
    /**
     * Each lookupCodeN is computed once, while the object initializes, by decoding a string and
     * parsing it with Integer.parseInt. If the decoded text is not a plain decimal int that fits
     * in 32 bits, parseInt throws NumberFormatException and initialization of the whole object
     * fails.
     */
    @JvmField val lookupCode1 = Integer.parseInt(StringDecoder.decode(45308123, -215661061, -792444432, byteArrayOf(), false))
    /**
     * The int and byte-array arguments differ in count and position from line to line, so each
     * call binds to the decode signature of exactly that shape. Reordering or dropping an argument
     * changes which signature is used or stops the line compiling.
     */
    @JvmField val lookupCode2 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), 1095348553, -1923158614, -1278836270, -1075669735, false))
    @JvmField val lookupCode3 = Integer.parseInt(StringDecoder.decode(1981411101, -2062340605, 773219603, byteArrayOf(), 1273742016, false))
    @JvmField val lookupCode4 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), 1911135809, 999368212, false))
    @JvmField val lookupCode5 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), -821695723, 489871318, false))
    @JvmField val lookupCode6 = Integer.parseInt(StringDecoder.decode(-272859268, -1288272402, -1789599939, byteArrayOf(), 432648381, false))
    @JvmField val lookupCode7 = Integer.parseInt(StringDecoder.decode(896619754, byteArrayOf(), -1149661153, -868435144, 830487216, false))
    @JvmField val lookupCode8 = Integer.parseInt(StringDecoder.decode(517787078, 90259672, byteArrayOf(), false))
    @JvmField val lookupCode9 = Integer.parseInt(StringDecoder.decode(848635496, 1966303802, -1257428023, byteArrayOf(), 1395057063, false))
    @JvmField val lookupCode10 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1490032343, 93514476, -675718871, false))
    @JvmField val lookupCode11 = Integer.parseInt(StringDecoder.decode(-1737496241, 225827570, byteArrayOf(), -119628154, false))
    @JvmField val lookupCode12 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), 91773633, -54553277, -1617638038, false))
    @JvmField val lookupCode13 = Integer.parseInt(StringDecoder.decode(1451369262, 1795544611, byteArrayOf(), false))
    @JvmField val lookupCode14 = Integer.parseInt(StringDecoder.decode(1938863373, -395744480, byteArrayOf(), 341677527, 1454767918, false))
    @JvmField val lookupCode15 = Integer.parseInt(StringDecoder.decode(1119243998, -1149379745, byteArrayOf(), 221457302, 1873681351, false))
    @JvmField val lookupCode16 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1178589014, -31858169, 1834712671, false))
    @JvmField val lookupCode17 = Integer.parseInt(StringDecoder.decode(1567246045, byteArrayOf(), 543285270, false))
    @JvmField val lookupCode18 = Integer.parseInt(StringDecoder.decode(-684728446, -1786172356, 1627584478, 204965298, byteArrayOf(), false))
    @JvmField val lookupCode19 = Integer.parseInt(StringDecoder.decode(-842020961, byteArrayOf(), 1923162363, 1189191533, -474506400, false))
    @JvmField val lookupCode20 = Integer.parseInt(StringDecoder.decode(1876129594, -1984720815, byteArrayOf(), false))
    @JvmField val lookupCode21 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), 676521549, -1870880152, false))
    @JvmField val lookupCode22 = Integer.parseInt(StringDecoder.decode(-600981915, 477519482, 938244399, -1271906890, byteArrayOf(), false))
    @JvmField val lookupCode23 = Integer.parseInt(StringDecoder.decode(1615334200, byteArrayOf(), 1818399698, -1959256307, -1422872601, false))
    @JvmField val lookupCode24 = Integer.parseInt(StringDecoder.decode(-788820006, byteArrayOf(), -1425923198, 1809662076, -1939657725, false))
    @JvmField val lookupCode25 = Integer.parseInt(StringDecoder.decode(429200586, 1231304536, byteArrayOf(), -80720355, 1205686064, false))
    @JvmField val lookupCode26 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), 339987203, -219390996, false))
    @JvmField val lookupCode27 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1072345920, 1778765749, 656067723, 196651424, false))
    @JvmField val lookupCode28 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1118715239, 1811505765, -910408416, false))
    @JvmField val lookupCode29 = Integer.parseInt(StringDecoder.decode(-142259487, -1388416414, byteArrayOf(), false))
    @JvmField val lookupCode30 = Integer.parseInt(StringDecoder.decode(-1147657753, byteArrayOf(), 1795606992, false))
    @JvmField val lookupCode31 = Integer.parseInt(StringDecoder.decode(669619413, 1075289778, byteArrayOf(), -2028779802, -1463918197, false))
    @JvmField val lookupCode32 = Integer.parseInt(StringDecoder.decode(-1167207526, 1417205823, byteArrayOf(), -2018403076, 1217409684, false))
    @JvmField val lookupCode33 = Integer.parseInt(StringDecoder.decode(-43497610, -549457944, 565644432, byteArrayOf(), 747782465, false))
    @JvmField val lookupCode34 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), 804505608, 45818465, -550899248, 1663273364, false))
    /**
     * All 200 fields are parsed eagerly, whether or not a given value is read later, so their cost
     * and any failure fall on the first access to the object.
     */
    @JvmField val lookupCode35 = Integer.parseInt(StringDecoder.decode(-606133281, 805540287, -528359736, 1887482406, byteArrayOf(), false))
    @JvmField val lookupCode36 = Integer.parseInt(StringDecoder.decode(1305801981, 140543342, -610607948, byteArrayOf(), 238751260, false))
    @JvmField val lookupCode37 = Integer.parseInt(StringDecoder.decode(-1419987695, byteArrayOf(), -855885711, -1868681737, -1048450519, false))
    @JvmField val lookupCode38 = Integer.parseInt(StringDecoder.decode(-1253118870, -1012405162, 1499636513, byteArrayOf(), false))
    @JvmField val lookupCode39 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), 725823514, -1111678702, -1426957317, false))
    @JvmField val lookupCode40 = Integer.parseInt(StringDecoder.decode(-1673100220, 1961653327, byteArrayOf(), -1833460048, -1008738624, false))
    @JvmField val lookupCode41 = Integer.parseInt(StringDecoder.decode(-824976915, -151573963, 1892235587, byteArrayOf(), false))
    @JvmField val lookupCode42 = Integer.parseInt(StringDecoder.decode(358345612, 1225394409, 2118246602, 2001467036, byteArrayOf(), false))
    @JvmField val lookupCode43 = Integer.parseInt(StringDecoder.decode(902156814, -1099900539, byteArrayOf(), 1587400707, false))
    @JvmField val lookupCode44 = Integer.parseInt(StringDecoder.decode(-714044072, 1911254823, byteArrayOf(), -82877525, 2078878240, false))
    @JvmField val lookupCode45 = Integer.parseInt(StringDecoder.decode(321994615, 1976127196, -1473795473, byteArrayOf(), 967376753, false))
    @JvmField val lookupCode46 = Integer.parseInt(StringDecoder.decode(-70883561, -91560329, 1081917457, 1588527560, byteArrayOf(), false))
    @JvmField val lookupCode47 = Integer.parseInt(StringDecoder.decode(-2081749407, -1399228824, byteArrayOf(), 1809325661, 1360107065, false))
    @JvmField val lookupCode48 = Integer.parseInt(StringDecoder.decode(522609721, byteArrayOf(), 1920931263, 663049745, -2012838892, false))
    @JvmField val lookupCode49 = Integer.parseInt(StringDecoder.decode(366474836, -347922262, byteArrayOf(), -940375514, 1554706677, false))
    @JvmField val lookupCode50 = Integer.parseInt(StringDecoder.decode(-624488875, 675667449, byteArrayOf(), false))
    @JvmField val lookupCode51 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), 1492360663, -1965873136, -1302740538, false))
    @JvmField val lookupCode52 = Integer.parseInt(StringDecoder.decode(1376306966, -35075851, byteArrayOf(), 588575846, false))
    @JvmField val lookupCode53 = Integer.parseInt(StringDecoder.decode(860683450, byteArrayOf(), -385862866, 2092037213, -200933372, false))
    @JvmField val lookupCode54 = Integer.parseInt(StringDecoder.decode(2046628432, 422749207, 1307631515, byteArrayOf(), 1355623140, false))
    @JvmField val lookupCode55 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), -926267273, -1820736435, 1449924343, -711842137, false))
    @JvmField val lookupCode56 = Integer.parseInt(StringDecoder.decode(-1100327665, -1232407452, -753040323, -1530817888, byteArrayOf(), false))
    @JvmField val lookupCode57 = Integer.parseInt(StringDecoder.decode(-1444390297, -2110356994, byteArrayOf(), false))
    @JvmField val lookupCode58 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), -511902842, 246212204, -1566856239, -159683022, false))
    @JvmField val lookupCode59 = Integer.parseInt(StringDecoder.decode(-1889703147, -2145747685, byteArrayOf(), -461332243, -224120097, false))
    @JvmField val lookupCode60 = Integer.parseInt(StringDecoder.decode(-1937972006, 1978913025, -1370971535, byteArrayOf(), false))
    @JvmField val lookupCode61 = Integer.parseInt(StringDecoder.decode(-1923561483, 774641646, -2031319223, byteArrayOf(), false))
    @JvmField val lookupCode62 = Integer.parseInt(StringDecoder.decode(924835961, -583930410, 777809864, byteArrayOf(), -1304535162, false))
    @JvmField val lookupCode63 = Integer.parseInt(StringDecoder.decode(830182141, -1058344681, 1270609250, 1390888777, byteArrayOf(), false))
    @JvmField val lookupCode64 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), 1430154072, 284726291, false))
    @JvmField val lookupCode65 = Integer.parseInt(StringDecoder.decode(-1821950682, byteArrayOf(), 1307331920, -1202261182, false))
    @JvmField val lookupCode66 = Integer.parseInt(StringDecoder.decode(85896201, 1256819710, byteArrayOf(), false))
    @JvmField val lookupCode67 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), -147957098, -894784252, -1688053618, false))
    @JvmField val lookupCode68 = Integer.parseInt(StringDecoder.decode(-1271679792, -496843742, byteArrayOf(), -208093506, false))
    @JvmField val lookupCode69 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1334136720, -1754042293, 670279044, false))
    @JvmField val lookupCode70 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), -454410756, -1674669947, false))
    @JvmField val lookupCode71 = Integer.parseInt(StringDecoder.decode(-1281535489, -352340756, -1555142073, byteArrayOf(), -1271293331, false))
    @JvmField val lookupCode72 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), 762061560, -241438037, false))
    @JvmField val lookupCode73 = Integer.parseInt(StringDecoder.decode(-1055020602, 1451020365, byteArrayOf(), -98927188, -283352432, false))
    @JvmField val lookupCode74 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), 763434941, 516370482, -960395050, 1551007321, false))
    @JvmField val lookupCode75 = Integer.parseInt(StringDecoder.decode(2133737467, -1022894550, byteArrayOf(), -1934814931, -1832671513, false))
    @JvmField val lookupCode76 = Integer.parseInt(StringDecoder.decode(1962323402, byteArrayOf(), -999489329, 872434842, -250730860, false))
    @JvmField val lookupCode77 = Integer.parseInt(StringDecoder.decode(-274062653, 926577174, byteArrayOf(), false))
    @JvmField val lookupCode78 = Integer.parseInt(StringDecoder.decode(-2091434985, 240528846, 2033325568, 1298024294, byteArrayOf(), false))
    @JvmField val lookupCode79 = Integer.parseInt(StringDecoder.decode(-732926939, -1793534749, byteArrayOf(), false))
    @JvmField val lookupCode80 = Integer.parseInt(StringDecoder.decode(-676685068, 1296124029, 1014994712, byteArrayOf(), false))
    @JvmField val lookupCode81 = Integer.parseInt(StringDecoder.decode(-1327692023, byteArrayOf(), -1948712947, false))
    @JvmField val lookupCode82 = Integer.parseInt(StringDecoder.decode(1532924842, -625310255, -450154174, 83787686, byteArrayOf(), false))
    @JvmField val lookupCode83 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), 2033658612, 884790355, false))
    @JvmField val lookupCode84 = Integer.parseInt(StringDecoder.decode(1015715869, byteArrayOf(), -287475536, false))
    @JvmField val lookupCode85 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), 897813121, 830954780, 1896556929, -2099570591, false))
    @JvmField val lookupCode86 = Integer.parseInt(StringDecoder.decode(-167078905, byteArrayOf(), 1835355139, false))
    @JvmField val lookupCode87 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1175835991, -1311470880, 386585099, false))
    @JvmField val lookupCode88 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1699040776, -2082495743, 1948241834, -124216285, false))
    @JvmField val lookupCode89 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), 1901473949, -2082510078, false))
    @JvmField val lookupCode90 = Integer.parseInt(StringDecoder.decode(30495239, byteArrayOf(), -1833700178, false))
    @JvmField val lookupCode91 = Integer.parseInt(StringDecoder.decode(385064192, byteArrayOf(), -566757482, 714788042, false))
    @JvmField val lookupCode92 = Integer.parseInt(StringDecoder.decode(1001168933, 525628677, byteArrayOf(), false))
    @JvmField val lookupCode93 = Integer.parseInt(StringDecoder.decode(-1478698554, byteArrayOf(), 1449593700, false))
    @JvmField val lookupCode94 = Integer.parseInt(StringDecoder.decode(1197564477, byteArrayOf(), 600952970, false))
    @JvmField val lookupCode95 = Integer.parseInt(StringDecoder.decode(-1161960089, 2011084932, -1905930491, byteArrayOf(), -1126752808, false))
    @JvmField val lookupCode96 = Integer.parseInt(StringDecoder.decode(-1122147491, 761863963, byteArrayOf(), 1096251814, 1327194977, false))
    @JvmField val lookupCode97 = Integer.parseInt(StringDecoder.decode(1532343011, 2093541337, -2038829276, byteArrayOf(), false))
    @JvmField val lookupCode98 = Integer.parseInt(StringDecoder.decode(1529154096, -96894995, byteArrayOf(), false))
    @JvmField val lookupCode99 = Integer.parseInt(StringDecoder.decode(649395211, -845393282, -376376838, -127388272, byteArrayOf(), false))
    @JvmField val lookupCode100 = Integer.parseInt(StringDecoder.decode(-1307167337, byteArrayOf(), 1403699330, 1861088436, 1556613675, false))
    @JvmField val lookupCode101 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), -669930021, 1994204156, -2104783558, -1473155733, false))
    @JvmField val lookupCode102 = Integer.parseInt(StringDecoder.decode(-37063724, -253993605, byteArrayOf(), 121817632, false))
    @JvmField val lookupCode103 = Integer.parseInt(StringDecoder.decode(1668455346, -1362161277, byteArrayOf(), false))
    @JvmField val lookupCode104 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), -143903880, -722169882, 524215947, 1585372923, false))
    @JvmField val lookupCode105 = Integer.parseInt(StringDecoder.decode(1189697049, 1536267894, -1033240788, byteArrayOf(), 1729444860, false))
    @JvmField val lookupCode106 = Integer.parseInt(StringDecoder.decode(854569157, byteArrayOf(), -1688621167, -88820775, false))
    @JvmField val lookupCode107 = Integer.parseInt(StringDecoder.decode(-655393844, byteArrayOf(), -528846809, false))
    @JvmField val lookupCode108 = Integer.parseInt(StringDecoder.decode(-2050986951, byteArrayOf(), 380252938, -1037021656, 506775727, false))
    @JvmField val lookupCode109 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), -900534255, -951362963, -1109968656, false))
    @JvmField val lookupCode110 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), -703038100, 1945676016, -141137155, false))
    @JvmField val lookupCode111 = Integer.parseInt(StringDecoder.decode(-81621403, 682594942, byteArrayOf(), 1221925447, 682237417, false))
    @JvmField val lookupCode112 = Integer.parseInt(StringDecoder.decode(466288394, 38370848, -1389993940, -102839306, byteArrayOf(), false))
    @JvmField val lookupCode113 = Integer.parseInt(StringDecoder.decode(-1599609360, byteArrayOf(), -1372476806, 523566022, -39816870, false))
    @JvmField val lookupCode114 = Integer.parseInt(StringDecoder.decode(-1097152165, -1018866832, byteArrayOf(), false))
    @JvmField val lookupCode115 = Integer.parseInt(StringDecoder.decode(-551542888, 707265380, byteArrayOf(), -1582613936, false))
    @JvmField val lookupCode116 = Integer.parseInt(StringDecoder.decode(69711997, 1431129551, byteArrayOf(), 1135157514, false))
    @JvmField val lookupCode117 = Integer.parseInt(StringDecoder.decode(-47333596, byteArrayOf(), -36018494, -409953664, false))
    @JvmField val lookupCode118 = Integer.parseInt(StringDecoder.decode(-1005414693, -1593776096, 1138948719, byteArrayOf(), 1834481351, false))
    /**
     * Integer.parseInt accepts an optional leading sign but no spaces, separators or decimal
     * point, so the decoded text has to be exactly a signed whole number.
     */
    @JvmField val lookupCode119 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), 809089102, -1411204971, -599958, -1396635741, false))
    @JvmField val lookupCode120 = Integer.parseInt(StringDecoder.decode(1529389900, -488460527, byteArrayOf(), -530631284, false))
    @JvmField val lookupCode121 = Integer.parseInt(StringDecoder.decode(1658937969, byteArrayOf(), 1752657422, -1381414132, false))
    @JvmField val lookupCode122 = Integer.parseInt(StringDecoder.decode(320601946, 657077484, 506083283, byteArrayOf(), -896962277, false))
    @JvmField val lookupCode123 = Integer.parseInt(StringDecoder.decode(1738871564, -1146451276, byteArrayOf(), -743146170, false))
    @JvmField val lookupCode124 = Integer.parseInt(StringDecoder.decode(1994123979, 1217016910, byteArrayOf(), false))
    @JvmField val lookupCode125 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1569169028, 1303006417, 883146859, 407795079, false))
    @JvmField val lookupCode126 = Integer.parseInt(StringDecoder.decode(-1846263042, -551603763, -1129395822, byteArrayOf(), false))
    @JvmField val lookupCode127 = Integer.parseInt(StringDecoder.decode(-1140558232, 899024950, 1783602510, byteArrayOf(), false))
    @JvmField val lookupCode128 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), 1969727303, 771421715, false))
    @JvmField val lookupCode129 = Integer.parseInt(StringDecoder.decode(1190522244, -2023078684, byteArrayOf(), 268114726, false))
    @JvmField val lookupCode130 = Integer.parseInt(StringDecoder.decode(1139838791, byteArrayOf(), -490221945, -2113742552, 84624254, false))
    @JvmField val lookupCode131 = Integer.parseInt(StringDecoder.decode(-1670847520, -315007984, byteArrayOf(), 637174473, false))
    @JvmField val lookupCode132 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), 24171932, 996316748, -1680700786, false))
    @JvmField val lookupCode133 = Integer.parseInt(StringDecoder.decode(983019756, 1808178831, -1350365340, byteArrayOf(), -399762246, false))
    @JvmField val lookupCode134 = Integer.parseInt(StringDecoder.decode(1302446616, 1401970168, -310020820, byteArrayOf(), 1740090952, false))
    @JvmField val lookupCode135 = Integer.parseInt(StringDecoder.decode(146968110, -83167519, byteArrayOf(), 1567087357, false))
    @JvmField val lookupCode136 = Integer.parseInt(StringDecoder.decode(-1360622742, -1813908383, byteArrayOf(), 467974048, false))
    @JvmField val lookupCode137 = Integer.parseInt(StringDecoder.decode(1083727188, byteArrayOf(), -1804390244, 879688708, false))
    @JvmField val lookupCode138 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), -757265959, 1169141516, -631518748, false))
    @JvmField val lookupCode139 = Integer.parseInt(StringDecoder.decode(870710699, byteArrayOf(), -18130044, false))
    @JvmField val lookupCode140 = Integer.parseInt(StringDecoder.decode(743040692, -220456095, 686106538, 327861849, byteArrayOf(), false))
    @JvmField val lookupCode141 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), 1893954376, -1097396303, 912784863, false))
    @JvmField val lookupCode142 = Integer.parseInt(StringDecoder.decode(-1948016737, -1422190874, byteArrayOf(), false))
    @JvmField val lookupCode143 = Integer.parseInt(StringDecoder.decode(1083493347, 1096111485, byteArrayOf(), 1040152248, false))
    @JvmField val lookupCode144 = Integer.parseInt(StringDecoder.decode(-1162595502, byteArrayOf(), -1475717448, false))
    @JvmField val lookupCode145 = Integer.parseInt(StringDecoder.decode(889732237, 1262229063, 354908510, 1026852503, byteArrayOf(), false))
    @JvmField val lookupCode146 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), 1956007396, 729287146, 1500234778, false))
    @JvmField val lookupCode147 = Integer.parseInt(StringDecoder.decode(2048807565, 300357934, byteArrayOf(), 1021478205, false))
    @JvmField val lookupCode148 = Integer.parseInt(StringDecoder.decode(-393104046, -126687735, -61225874, 2091456587, byteArrayOf(), false))
    @JvmField val lookupCode149 = Integer.parseInt(StringDecoder.decode(-225341281, -738183881, -67078443, byteArrayOf(), 636637092, false))
    @JvmField val lookupCode150 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), -992589055, 189931457, 1565005135, false))
    @JvmField val lookupCode151 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1589330723, 1020299150, 1937927147, false))
    @JvmField val lookupCode152 = Integer.parseInt(StringDecoder.decode(1199291548, 1284630997, byteArrayOf(), -425943197, -867775338, false))
    @JvmField val lookupCode153 = Integer.parseInt(StringDecoder.decode(-1466319213, 1766977039, byteArrayOf(), -1218120511, -1251375088, false))
    @JvmField val lookupCode154 = Integer.parseInt(StringDecoder.decode(-662631552, byteArrayOf(), 1479327768, 876136127, false))
    @JvmField val lookupCode155 = Integer.parseInt(StringDecoder.decode(-344798898, 522455969, byteArrayOf(), -2085184134, false))
    @JvmField val lookupCode156 = Integer.parseInt(StringDecoder.decode(-905952472, 364398704, byteArrayOf(), -2082150378, 66423993, false))
    @JvmField val lookupCode157 = Integer.parseInt(StringDecoder.decode(1118706832, byteArrayOf(), 812298146, 141811679, false))
    @JvmField val lookupCode158 = Integer.parseInt(StringDecoder.decode(-281711088, byteArrayOf(), -367323875, false))
    @JvmField val lookupCode159 = Integer.parseInt(StringDecoder.decode(-142253368, -713481534, -591277404, 1515154028, byteArrayOf(), false))
    @JvmField val lookupCode160 = Integer.parseInt(StringDecoder.decode(1095658951, 1386849679, -33675958, byteArrayOf(), -1622457031, false))
    @JvmField val lookupCode161 = Integer.parseInt(StringDecoder.decode(824100875, byteArrayOf(), 1191910320, false))
    @JvmField val lookupCode162 = Integer.parseInt(StringDecoder.decode(-1559831746, byteArrayOf(), -213752694, -1618654819, 1850799992, false))
    @JvmField val lookupCode163 = Integer.parseInt(StringDecoder.decode(-1573162920, byteArrayOf(), -570587962, false))
    @JvmField val lookupCode164 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1436492350, -1492058988, -1183450469, -912875667, false))
    @JvmField val lookupCode165 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1392264738, -509157039, -1702743248, false))
    @JvmField val lookupCode166 = Integer.parseInt(StringDecoder.decode(1821519600, byteArrayOf(), 593755498, false))
    @JvmField val lookupCode167 = Integer.parseInt(StringDecoder.decode(-2076888978, byteArrayOf(), 641056181, false))
    @JvmField val lookupCode168 = Integer.parseInt(StringDecoder.decode(642215494, -619944, 12860686, byteArrayOf(), false))
    @JvmField val lookupCode169 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), -993482495, -1930931244, -1937739366, 1067514756, false))
    @JvmField val lookupCode170 = Integer.parseInt(StringDecoder.decode(217959150, 1858711969, -1024867845, 895117960, byteArrayOf(), false))
    @JvmField val lookupCode171 = Integer.parseInt(StringDecoder.decode(-2136991044, byteArrayOf(), -1645592912, -2132071413, false))
    @JvmField val lookupCode172 = Integer.parseInt(StringDecoder.decode(618702066, byteArrayOf(), -911599763, false))
    @JvmField val lookupCode173 = Integer.parseInt(StringDecoder.decode(-957224453, byteArrayOf(), -724223857, -1263553623, false))
    @JvmField val lookupCode174 = Integer.parseInt(StringDecoder.decode(1061083410, -1023086837, byteArrayOf(), false))
    @JvmField val lookupCode175 = Integer.parseInt(StringDecoder.decode(-1059529729, byteArrayOf(), 1190464803, false))
    @JvmField val lookupCode176 = Integer.parseInt(StringDecoder.decode(-1855591889, 1455212416, 901632311, byteArrayOf(), false))
    @JvmField val lookupCode177 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), -962092432, -378118576, -975878102, false))
    @JvmField val lookupCode178 = Integer.parseInt(StringDecoder.decode(-1905276802, -1345749746, byteArrayOf(), 1147726173, false))
    @JvmField val lookupCode179 = Integer.parseInt(StringDecoder.decode(-903931652, -473572893, -1321016860, byteArrayOf(), false))
    @JvmField val lookupCode180 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), 861691818, -266234571, -694626932, false))
    @JvmField val lookupCode181 = Integer.parseInt(StringDecoder.decode(-1573854745, byteArrayOf(), -2075264913, 1163682747, false))
    @JvmField val lookupCode182 = Integer.parseInt(StringDecoder.decode(-778611681, 247028074, 2070355986, byteArrayOf(), 656234119, false))
    @JvmField val lookupCode183 = Integer.parseInt(StringDecoder.decode(-1518384591, -1606435674, 1046412092, -770548485, byteArrayOf(), false))
    @JvmField val lookupCode184 = Integer.parseInt(StringDecoder.decode(607997422, 1787578104, byteArrayOf(), false))
    @JvmField val lookupCode185 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1167969394, -917661114, -1442887037, false))
    @JvmField val lookupCode186 = Integer.parseInt(StringDecoder.decode(-1793582629, 663078036, byteArrayOf(), 983876583, false))
    @JvmField val lookupCode187 = Integer.parseInt(StringDecoder.decode(-1533864170, byteArrayOf(), -570037898, false))
    @JvmField val lookupCode188 = Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1062097664, -891020514, -1145864220, false))
    @JvmField val lookupCode189 = Integer.parseInt(StringDecoder.decode(62607142, -162273278, 2122014006, byteArrayOf(), 2121155687, false))
    @JvmField val lookupCode190 = Integer.parseInt(StringDecoder.decode(-570075735, -481141500, byteArrayOf(), -1712649080, false))
    @JvmField val lookupCode191 = Integer.parseInt(StringDecoder.decode(-176640734, byteArrayOf(), 1970317725, false))
    @JvmField val lookupCode192 = Integer.parseInt(StringDecoder.decode(-1227553046, 934135624, -1260320348, byteArrayOf(), false))
    @JvmField val lookupCode193 = Integer.parseInt(StringDecoder.decode(630250580, 1301040084, -218535820, 40586591, byteArrayOf(), false))
    @JvmField val lookupCode194 = Integer.parseInt(StringDecoder.decode(127616909, byteArrayOf(), -653453823, 2089834801, false))
    @JvmField val lookupCode195 = Integer.parseInt(StringDecoder.decode(1001106607, 484661395, -678421961, -661172484, byteArrayOf(), false))
    @JvmField val lookupCode196 = Integer.parseInt(StringDecoder.decode(-1339523393, 858038812, byteArrayOf(), false))
    @JvmField val lookupCode197 = Integer.parseInt(StringDecoder.decode(-1730103924, -2125194575, byteArrayOf(), 1497400168, false))
    @JvmField val lookupCode198 = Integer.parseInt(StringDecoder.decode(155588282, -418555703, 602927889, -337152931, byteArrayOf(), false))
    @JvmField val lookupCode199 = Integer.parseInt(StringDecoder.decode(1940017286, -1527886337, -1860090005, byteArrayOf(), false))
    /**
     * Fields initialize in declaration order as part of the object's one-time static
     * initialization. A failure on any earlier line leaves this field and every later one unset,
     * and the JVM then refuses further use of CallDispatcher2 with an initialization error.
     */
    @JvmField val lookupCode200 = Integer.parseInt(StringDecoder.decode(1108409631, -408637660, 210900029, byteArrayOf(), false))

    /**
     * Performs the call selected by [i] on receiver [o] with arguments [os].
     * Calls without a result yield null; unknown codes yield null.
     */
    @JvmStatic
    @Throws(Throwable::class)
    @Suppress("UNCHECKED_CAST")
    fun dispatch(o: Any?, i: Int, os: Array<Any?>): Any? {
        // Codes form one run of 200 consecutive values from -1903621297 to -1903621098, listed as
        // two ascending blocks. For suspend calls, the continuation sits in the slot right after
        // the call's own arguments, and a default mask, where present, follows it. A receiver or
        // argument of the wrong type throws rather than returning null: ClassCastException, or
        // NullPointerException for null cast to a non-null type. Too short an os throws
        // ArrayIndexOutOfBoundsException.
        return when (i) {
            -1903621204 -> {
                // needClassReification is a Kotlin runtime marker for reified type parameters that
                // throws when it actually executes, so this branch reports an unsupported call
                // instead of reaching the null below.
                Intrinsics.needClassReification()
                null
            }
            -1903621203 -> callSuspend(os[3]) { (o as SignSAuthTypeUseCase).invoke(os[0] as SAuthTypeModel, os[1] as String, os[2] as String) }
            -1903621202 -> callSuspend(os[1]) { (o as AuthSAuthPatternUseCase).invoke(os[0] as String) }
            -1903621201 -> (o as SignSAuthAndEncryptSe2eUseCase.Output.Success).value
            -1903621200 -> (os[0] as SignSAuthAndEncryptSe2eUseCase.Output.InvalidCredential).toLoginResultModel()
            -1903621199 -> (o as SignSAuthAndEncryptSe2eUseCase.Output.Exception).error
            -1903621198 -> callSuspend(os[1]) { (o as AuthForSAuthPinRegisterUseCase).invoke(os[0] as String) }
            -1903621197 -> callSuspend(os[2]) { (o as LoginWithSAuthV2UseCase).invoke(os[0] as SAuthTypeModel, os[1] as String) }
            -1903621196 -> callSuspend(os[2]) { (o as TranslateToSimpleTokenUseCase).invoke(os[0] as SimpleTokenTranslateType, os[1] as String) }
            -1903621195 -> (o as SignSAuthAndEncryptSe2eUseCase.Output.InvalidCredential).failCount
            -1903621194 -> {
                (o as NSAClient).regist(os[0] as String, os[1] as String, os[2] as String, os[3] as NSAResultListener)
                // regist hands its outcome to the NSAResultListener in os[3] rather than returning
                // it, so this branch has no value to pass back and yields null.
                null
            }
            -1903621193 -> (o as TextView).resources
            -1903621192 -> (o as MobileRSign).makeLoginContent(os[0] as String)
            -1903621191 -> (o as Bundle).getBoolean(os[0] as String)
            -1903621190 -> {
                (o as Bundle).putString(os[0] as String, os[1] as String?)
                // os[1] may be null, which stores a null value under the key. os[0] must be a
                // non-null String, or the cast throws before the bundle is touched.
                null
            }
            -1903621189 -> {
                (o as Bundle).putBoolean(os[0] as String, os[1] as Boolean)
                // The Boolean cast is to a non-null type, so a null os[1] throws
                // NullPointerException here rather than storing false.
                null
            }
            -1903621188 -> SHSPOneEventPopupData.instance()
            -1903621187 -> (o as SHSPOneEventPopupData).showEventPopup(os[0] as String, os[1] as AppCompatActivity)
            -1903621186 -> {
                // For this code the use case arrives in os[0] rather than as the receiver o, which
                // this branch ignores.
                val useCase = os[0] as DoNotShowAlimiPinLoginGuideUntilUseCase
                // The Long is cast before the mask is checked, so os[1] must be a non-null Long
                // even when the mask asks for the default.
                val until = os[1] as Long
                // bit 0 of the mask leaves the time argument at its default
                callSuspend(os[2]) {
                    // For example, mask 1 calls invoke() and lets the use case fall back to its
                    // own default time. Mask 0, or any even value since only bit 0 is tested,
                    // passes the Long from os[1]. The continuation in os[2] receives the result,
                    // unless the call returns the suspension marker.
                    if ((os[3] as Int) and 1 != 0) useCase.invoke() else useCase.invoke(until)
                }
            }
            -1903621185 -> (o as MutableSharedFlow<*>).subscriptionCount
            -1903621184 -> {
                (o as ConstraintLayout).visibility = os[0] as Int
                // The Int becomes the layout's visibility unchanged, so it has to be one of
                // View.VISIBLE, View.INVISIBLE or View.GONE.
                null
            }
            -1903621183 -> callSuspend(os[0]) { (o as GetAppInfoUseCase).invoke() }
            -1903621182 -> (o as Parcelable.Creator<*>).createFromParcel(os[0] as Parcel)
            -1903621181 -> (o as MobileOtpUseCase).getMobileOTPValidStatusUseCase
            -1903621180 -> (o as GetMobileOTPValidStatusUseCase).invoke()
            -1903621179 -> callSuspend(os[0]) { (o as HasCardUnreadUseCase).invoke() }
            -1903621178 -> callSuspend(os[0]) { (o as HasSuperSolUnreadUseCase).invoke() }
            -1903621177 -> callSuspend(os[0]) { (o as HasBankUnreadUseCase).invoke() }
            -1903621176 -> callSuspend(os[0]) { (o as HasLifeUnreadUseCase).invoke() }
            -1903621175 -> callSuspend(os[0]) { (o as HasInvestUnreadUseCase).invoke() }
            -1903621174 -> {
                (o as FragmentManager).popBackStack(os[0] as String?, os[1] as Int)
                // popBackStack only schedules the pop on the fragment manager and returns nothing.
                // A null name in os[0] targets the top entry, and os[1] carries the pop flags,
                // such as FragmentManager.POP_BACK_STACK_INCLUSIVE.
                null
            }
            -1903621173 -> callSuspend(os[1]) { (o as CompleteSignUpUseCase).invoke(os[0] as SignUpCompleteModel) }
            -1903621172 -> (o as Animatable<*, *>).value
            -1903621171 -> os[0] as Offset
            -1903621170 -> callSuspend(os[1]) { (o as Animatable<Any?, *>).snapTo(os[0]) }
            -1903621169 -> (o as Offset.Companion).Zero
            -1903621168 -> (os[0] as Offset.Companion).VisibilityThreshold
            -1903621167 -> {
                // dampingRatio and stiffness are cast before the mask is read, so both slots must
                // hold non-null Floats even when the mask tells spring to use its defaults for
                // them.
                val dampingRatio = os[0] as Float
                val stiffness = os[1] as Float
                // The threshold is passed as given without a cast; with the type parameter fixed
                // to Any?, a null threshold is accepted as well.
                val visibilityThreshold = os[2]
                // set bits of the mask leave the matching argument at its default
                when ((os[3] as Int) and 7) {
                    // Mask bit 0 maps to dampingRatio, bit 1 to stiffness and bit 2 to
                    // visibilityThreshold, so case 0 passes all three. Only the low three bits are
                    // read, so a mask of 8 behaves like 0.
                    0 -> spring<Any?>(dampingRatio, stiffness, visibilityThreshold)
                    // Mask 1: only dampingRatio falls back to spring's default.
                    1 -> spring<Any?>(stiffness = stiffness, visibilityThreshold = visibilityThreshold)
                    2 -> spring<Any?>(dampingRatio = dampingRatio, visibilityThreshold = visibilityThreshold)
                    // Mask 3, bits 0 and 1: both numeric values default and only the threshold is
                    // passed.
                    3 -> spring<Any?>(visibilityThreshold = visibilityThreshold)
                    4 -> spring<Any?>(dampingRatio, stiffness)
                    // Worked example: mask 5 is binary 101, so dampingRatio (bit 0) and
                    // visibilityThreshold (bit 2) default, and only the stiffness from os[1] is
                    // used.
                    5 -> spring<Any?>(stiffness = stiffness)
                    // Mask 6: stiffness and threshold default. The else branch covers mask 7,
                    // where all three default.
                    6 -> spring<Any?>(dampingRatio = dampingRatio)
                    else -> spring<Any?>()
                }
            }
            -1903621166 -> {
                // The animatable comes from os[0]; this branch does not use the receiver o.
                val animatable = os[0] as Animatable<Any?, AnimationVector>
                // targetValue is passed on every path, so bit 0 of the mask has no meaning here,
                // and the mask is ANDed with 14 to read bits 1 to 3 only.
                val targetValue = os[1]
                // initialVelocity is taken without a cast. The animation spec in os[2] is cast
                // only inside the branches that pass it, so os[2] may hold anything when bit 1 is
                // set.
                val initialVelocity = os[3]
                // The block cast runs on every path, so os[4] must be null or a function of this
                // shape even when bit 3 asks for the default.
                val block = os[4] as (Animatable<Any?, AnimationVector>.() -> Unit)?
                // set bits of the mask leave the matching argument at its default
                callSuspend(os[5]) {
                    // Bit 1 (value 2) defaults the spec, bit 2 (value 4) the initial velocity and
                    // bit 3 (value 8) the block. For example, a mask of 10 is 8 plus 2, so only
                    // initialVelocity is passed along with the target.
                    when ((os[6] as Int) and 14) {
                        // Mask 0: the spec, velocity and block are all passed through.
                        0 -> animatable.animateTo(targetValue, os[2] as AnimationSpec<Any?>, initialVelocity, block)
                        2 -> animatable.animateTo(targetValue, initialVelocity = initialVelocity, block = block)
                        4 -> animatable.animateTo(targetValue, os[2] as AnimationSpec<Any?>, block = block)
                        6 -> animatable.animateTo(targetValue, block = block)
                        // Mask 8: only the block defaults.
                        8 -> animatable.animateTo(targetValue, os[2] as AnimationSpec<Any?>, initialVelocity)
                        10 -> animatable.animateTo(targetValue, initialVelocity = initialVelocity)
                        // Mask 12, 4 plus 8: velocity and block default and only the spec is
                        // passed. The else branch handles 14, where all three default.
                        12 -> animatable.animateTo(targetValue, os[2] as AnimationSpec<Any?>)
                        else -> animatable.animateTo(targetValue)
                    }
                }
            }
            -1903621165 -> {
                // os[2] is the Parcelable write-flags value, handed straight to
                // TextUtils.writeToParcel. A null CharSequence passes the nullable cast unchanged.
                TextUtils.writeToParcel(os[0] as CharSequence?, os[1] as Parcel, os[2] as Int)
                null
            }
            -1903621164 -> listOfNotNull(*(os[0] as Array<Any?>))
            -1903621163 -> (o as JsonClassDiscriminator).discriminator
            -1903621162 -> (o as Continuation<*>).context
            -1903621161 -> {
                (os[0] as CoroutineContext).ensureActive()
                // ensureActive throws CancellationException when the context's Job is no longer
                // active, so this branch either returns null or aborts the caller's work.
                null
            }
            -1903621160 -> {
                // InlineMarker.mark is a Kotlin runtime marker method whose body is empty, so the
                // only effect here is the cast of os[0] to Int.
                InlineMarker.mark(os[0] as Int)
                null
            }
            -1903621159 -> (o as JSONObject).optBoolean(os[0] as String)
            -1903621158 -> (os[0] as Offset).x
            -1903621157 -> (os[0] as Offset).y
            -1903621156 -> snapshotFlow(os[0] as () -> Any?)
            -1903621155 -> (os[0] as Flow<*>).transformLatest(os[1] as (suspend (FlowCollector<Any?>, Any?) -> Unit))
            -1903621154 -> (os[0] as Flow<*>).filterNotNull()
            -1903621153 -> (os[0] as Flow<*>).distinctUntilChanged(os[1] as (Any?, Any?) -> Boolean)
            -1903621152 -> Offset(os[0] as Float, os[1] as Float)
            -1903621151 -> (o as Job).isActive
            -1903621150 -> {
                (o as MutableList<*>).clear()
                // Clears the receiver in place. A read-only list that still passes the MutableList
                // cast throws UnsupportedOperationException here.
                null
            }
            -1903621149 -> Math.abs(os[0] as Int)
            -1903621148 -> {
                (o as MutableList<Any?>).add(os[0] as Int, os[1])
                // os[0] is the insertion index and must lie between 0 and the list size inclusive.
                // Elements at and after it shift one place right; an index outside that range
                // throws IndexOutOfBoundsException.
                null
            }
            -1903621147 -> (os[0] as Float).coerceAtLeast(os[1] as Float)
            -1903621146 -> (os[0] as Float).coerceAtMost(os[1] as Float)
            -1903621145 -> {
                (o as Parcel).writeByteArray(os[0] as ByteArray?)
                // A null array is accepted and written as a length of -1, which the matching
                // parcel read turns back into null.
                null
            }
            -1903621144 -> {
                Intrinsics.reifiedOperationMarker(os[0] as Int, os[1] as String)
                // Like the needClassReification branch above, this is a Kotlin runtime marker for
                // reified type parameters; os[0] is its int id and os[1] the type parameter name.
                null
            }
            -1903621143 -> {
                (o as Context).startActivity(os[0] as Intent, os[1] as Bundle?)
                // os[1] is the optional activity options Bundle and may be null. An intent from
                // the launch-intent code above is null when the package has no launch activity,
                // and such a null fails the Intent cast here.
                null
            }
            -1903621142 -> (o as FragmentActivity).packageManager
            -1903621141 -> (o as PackageManager).getLaunchIntentForPackage(os[0] as String)
            -1903621140 -> (o as Intent).putExtra(os[0] as String, os[1] as Boolean)
            -1903621139 -> (o as CompositeDecoder).decodeLongElement(os[0] as SerialDescriptor, os[1] as Int)
            -1903621138 -> (o as AtomicInteger).andIncrement
            -1903621137 -> (o as ViewStubProxy).binding
            -1903621136 -> (o as IntRange).start
            -1903621135 -> (o as IntRange).endInclusive
            -1903621134 -> java.lang.Double.parseDouble(os[0] as String)
            -1903621133 -> (o as DecimalFormat).format(os[0] as Double)
            -1903621132 -> IntOffset(os[0] as Int, os[1] as Int)
            -1903621131 -> LanteNiaClientUtil.getRan(os[0] as Int)
            -1903621130 -> {
                (o as LinearLayout).addView(os[0] as View)
                // addView appends the child after the existing ones. A view that already has a
                // parent makes the layout throw IllegalStateException.
                null
            }
            -1903621129 -> {
                (o as LinearLayout).removeAllViews()
                // Detaches every child of the layout. Paired with the addView code, it lets a
                // caller rebuild the layout's contents from scratch.
                null
            }
            -1903621128 -> callSuspend(os[0]) { (o as FetchDeviceUserByNotSHCertUseCase).invoke() }
            -1903621127 -> callSuspend(os[1]) { (o as IsSystemErrorPopupUseCase).invoke(os[0] as DomainError) }
            -1903621126 -> (o as SignUpCompleteModel).rowId
            -1903621125 -> String.format(os[0] as String, *(os[1] as Array<Any?>))
            -1903621124 -> {
                (o as ImageView).visibility = os[0] as Int
                // Same visibility rule as the ConstraintLayout branch, applied to an ImageView.
                null
            }
            -1903621123 -> (o as Class<*>).canonicalName
            -1903621122 -> callSuspend(os[2]) { (os[0] as Flow<*>).collectLatest(os[1] as (suspend (Any?) -> Unit)) }
            -1903621121 -> os[0] as MutableCollection<*>
            -1903621120 -> (o as MutableCollection<Any?>).remove(os[0])
            -1903621119 -> (o as Preferences).get(os[0] as Preferences.Key<*>)
            -1903621118 -> intPreferencesKey(os[0] as String)
            -1903621117 -> longPreferencesKey(os[0] as String)
            -1903621116 -> booleanPreferencesKey(os[0] as String)
            -1903621115 -> stringPreferencesKey(os[0] as String)
            -1903621114 -> (os[0] as Result<*>).isFailure
            -1903621113 -> callSuspend(os[2]) { (os[0] as DataStore<Preferences>).edit(os[1] as (suspend (MutablePreferences) -> Unit)) }
            -1903621112 -> (o as DataStore<*>).data
            -1903621111 -> (os[0] as Flow<*>).catch(os[1] as (suspend (FlowCollector<Any?>, Throwable) -> Unit))
            -1903621110 -> (os[0] as Result<*>).isSuccess
            -1903621109 -> os[0] as Result<*>
            -1903621108 -> (o as TestCiModel).type
            -1903621107 -> (o as TestCiModel).name
            -1903621106 -> (o as TestCiModel).ci
            -1903621105 -> (o as TestCiModel).keyword
            -1903621104 -> (o as TestCiModel).agree
            -1903621103 -> (o as TestCiModel).gcn
            -1903621102 -> (o as TestCiModel).rsn
            -1903621101 -> (o as TestCiModel).cn
            -1903621100 -> (o as TestCiModel).deviceId
            -1903621099 -> (o as TestCiModel).hasAccount
            -1903621098 -> (o as TestCiModel).bankUser
            -1903621297 -> (o as ScrapExtraInfoResultModel.LoginId).password
            -1903621296 -> (o as ScrapExtraInfoResultModel.LoginId).end
            -1903621295 -> (o as ScrapExtraInfoResultModel.Password).password
            -1903621294 -> (o as ScrapExtraInfoResultModel.SimpleShinhan).ok
            -1903621293 -> (o as ScrapExtraInfoResultModel.Sms).authNumber
            -1903621292 -> (o as ScrapExtraInfoResultModel.FinanceCert).certSeqNum
            -1903621291 -> (o as JSONObject).put(os[0] as String, os[1] as Long)
            -1903621290 -> (o as ScrapExtraInfoResultModel.FinanceCert).signedVals
            -1903621289 -> (o as ScrapExtraInfoResultModel.FinanceCert).certificate
            -1903621288 -> (o as ScrapExtraInfoResultModel.FinanceCert).rValue
            -1903621287 -> callSuspend(os[1]) { (o as RequestSafeOnPushUseCase).invoke(os[0] as String) }
            -1903621286 -> (o as StringFormat).decodeFromString(os[0] as DeserializationStrategy<*>, os[1] as String)
            -1903621285 -> (o as LoginResultModel.InvalidCredential).type
            -1903621284 -> (o as LoginResultModel.InvalidCredential.Type).ordinal
            -1903621283 -> (o as LoginResultModel.InvalidCredential).failCount
            -1903621282 -> (os[0] as Flow<*>).transformWhile(os[1] as (suspend (FlowCollector<Any?>, Any?) -> Boolean))
            -1903621281 -> (o as ShinhanCertStatus).ordinal
            -1903621280 -> callSuspend(os[0]) { (o as CheckSAuthStatusUseCase).invoke() }
            -1903621279 -> (o as ServiceEntranceTicket).serviceId
            -1903621278 -> (o as ServiceEntranceTicket).actionId
            -1903621277 -> {
                (o as Parcel).writeStringList(os[0] as List<String>?)
                // A null list is accepted and written as a count of -1, which the parcel's
                // string-list read returns as null.
                null
            }
            -1903621276 -> callSuspend(os[1]) { (os[0] as Flow<*>).firstOrNull() }
            -1903621275 -> (o as TextView).currentTextColor
            -1903621274 -> (o as AfterDeepLinkTimeOutLogin).menuId
            -1903621273 -> (o as AfterDeepLinkTimeOutLogin).menuParam
            -1903621272 -> {
                (o as Timber.Forest).i(os[0] as String?, *(os[1] as Array<Any?>))
                // os[0] is the message template and os[1] the array spread into its format
                // arguments. Timber hands the message to each planted tree, and with no tree
                // planted the call does nothing.
                null
            }
            -1903621271 -> (o as Date).hashCode()
            -1903621270 -> (o as OpenAPIState<*>).data
            -1903621269 -> (o as JSONArray).getJSONObject(os[0] as Int)
            -1903621268 -> Charset.forName(os[0] as String)
            -1903621267 -> (o as String).toByteArray(os[0] as Charset)
            -1903621266 -> MessageDigest.getInstance(os[0] as String)
            -1903621265 -> {
                (o as MessageDigest).update(os[0] as ByteArray)
                // update adds bytes to the running hash. A caller gets the digest from the
                // getInstance code above, feeds it through this code any number of times, then
                // calls digest, which returns the hash and resets the object for reuse.
                null
            }
            -1903621264 -> (o as MessageDigest).digest()
            -1903621263 -> Cipher.getInstance(os[0] as String)
            -1903621262 -> (o as Cipher).blockSize
            -1903621261 -> {
                (o as Cipher).init(os[0] as Int, os[1] as Key, os[2] as AlgorithmParameterSpec)
                // The mode in os[0] is one of the Cipher mode constants. init must run after
                // getInstance and before any encryption or decryption; an unsuitable key or
                // parameter spec throws InvalidKeyException or InvalidAlgorithmParameterException.
                null
            }
            -1903621260 -> Base64.decode(os[0] as String, os[1] as Int)
            -1903621259 -> (os[0] as CharSequence).repeat(os[1] as Int)
            -1903621258 -> (o as TextView).context
            -1903621257 -> ContextCompat.getDrawable(os[0] as Context, os[1] as Int)
            -1903621256 -> {
                (o as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(os[0] as Drawable?, os[1] as Drawable?, os[2] as Drawable?, os[3] as Drawable?)
                // The four drawables go to start, top, end and bottom in that order, each sized to
                // its intrinsic bounds. A null slot leaves that side without a drawable.
                null
            }
            -1903621255 -> (o as SpannableStringBuilder).length
            -1903621254 -> (o as SpannableStringBuilder).append(os[0] as CharSequence)
            -1903621253 -> {
                (o as SpannableStringBuilder).setSpan(os[0], os[1] as Int, os[2] as Int, os[3] as Int)
                // os[1] and os[2] are start and end offsets that must satisfy 0 <= start <= end <=
                // length, where length is what the length code above returns. os[3] holds the span
                // flags, and an out-of-range offset throws IndexOutOfBoundsException.
                null
            }
            -1903621252 -> (o as Gson).toJson(os[0])
            -1903621251 -> (o as PointInfoModel).filler
            -1903621250 -> (o as PointInfoModel).inqrEndt
            -1903621249 -> (o as PointInfoModel).inqrSjdt
            -1903621248 -> (o as PointInfoModel).inqrSortGCd
            -1903621247 -> (o as PointInfoModel).nxtInqrKey
            -1903621246 -> (o as PointInfoModel).pntInqrGCd
            -1903621245 -> (o as InvestTransactionModel).acctNo
            -1903621244 -> (o as InvestTransactionModel).cnfmTpCode
            -1903621243 -> (o as InvestTransactionModel).custNo
            -1903621242 -> (o as InvestTransactionModel).dealTpCode
            -1903621241 -> (o as InvestTransactionModel).qryEndYmd
            -1903621240 -> (o as InvestTransactionModel).qryStrtYmd
            -1903621239 -> (o as InvestTransactionModel).repeatKey
            -1903621238 -> (o as InvestTransactionModel).shplCmbnInfTpCode
            -1903621237 -> (o as InvestTransactionModel).sortTp
            -1903621236 -> (o as InvestInfoModel).cnfmTpCode
            -1903621235 -> (o as InvestInfoModel).qryEndYmd
            -1903621234 -> (o as InvestInfoModel).qryStrtYmd
            -1903621233 -> (o as InvestInfoModel).repeatKey
            -1903621232 -> (o as InvestInfoModel).shplCmbnInfTpCode
            -1903621231 -> (o as InvestInfoModel).sortTp
            -1903621230 -> (o as LifeTransactionModel).inqrEndYmd
            -1903621229 -> (o as LifeTransactionModel).inqrStrtYmd
            -1903621228 -> (o as LifeTransactionModel).sortCode
            -1903621227 -> (o as LifeTransactionModel).traCd
            -1903621226 -> (o as Gson).fromJson(os[0] as String?, os[1] as Class<*>)
            -1903621225 -> (o as LifeInfoModel).inqrEndYmd
            -1903621224 -> (o as LifeInfoModel).inqrStrtYmd
            -1903621223 -> (o as LifeInfoModel).sortCode
            -1903621222 -> (o as LifeInfoModel).traCd
            -1903621221 -> (o as CardInfoModel).COUNT
            -1903621220 -> (o as CardInfoModel).KEY
            -1903621219 -> (o as CardInfoModel).SCHDT
            -1903621218 -> (o as CardInfoModel).SCHEDT
            -1903621217 -> (o as CardInfoModel).SORTTYPE
            -1903621216 -> (o as CardInfoModel).STATE
            -1903621215 -> (o as CardTransactionModel).crdN
            -1903621214 -> (o as CardTransactionModel).dafGbn
            -1903621213 -> (o as CardTransactionModel).nxtQyKey
            -1903621212 -> (o as CardTransactionModel).qyC
            -1903621211 -> (o as CardTransactionModel).qyEdd
            -1903621210 -> (o as CardTransactionModel).qyStd
            -1903621209 -> (o as CardTransactionModel).useGbn
            -1903621208 -> (o as CardTransactionModel.TrxType).value
            -1903621207 -> (o as InvestInBoxAccountListModel).asms_yn
            -1903621206 -> (o as InvestInBoxAccountListModel).shplCmbnInfTpCode
            -1903621205 -> (o as CardMarkAsReadModel).action
            else -> dispatchNamed(o, i, os)
        }
    }

    /**
     * Accepts the same receiver, code and argument shape as dispatch, but ignores all three and
     * returns null for every call.
     */
    @JvmStatic
    @Throws(Throwable::class)
    fun fallback(o: Any?, i: Int, os: Array<Any?>): Any? {
        return null
    }

    // Runs a suspend call on the continuation handed in by the caller; returns the result or the suspension marker.
    @Suppress("UNCHECKED_CAST")
    private fun callSuspend(continuation: Any?, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    // Named codes: each stands for one call, made by dispatchNamed (the dispatch methods hand on the codes they do not hold).
    const val CODE_GET_CI: Int = 7
    /**
     * All named codes are positive, between 7 and 27, so none matches a negative dispatch code,
     * and each one reaches dispatchNamed unchanged when passed to dispatch.
     */
    const val CODE_GET_CUSTOMER_ID: Int = 9
    const val CODE_GET_DI: Int = 11
    const val EQUALS_OP: Int = 13
    const val GET_INSTANCE: Int = 14
    const val HASH_OP: Int = 15
    /**
     * OP_READ_INT and READ_INT_OP run the same Parcel read, as do OP_READ_STRING and
     * READ_STRING_OP, so either code of a pair gives the same result.
     */
    const val OP_READ_INT: Int = 16
    const val OP_READ_STRING: Int = 17
    const val OP_WRITE_INT: Int = 18
    const val OP_WRITE_VALUE: Int = 19
    const val PROVIDER_GET: Int = 20
    const val READ_INT_OP: Int = 21
    const val READ_STRING_OP: Int = 22
    const val SHOW_POPUP: Int = 23
    const val TO_JSON: Int = 24
    const val WRITE_BOOLEAN_OP: Int = 25
    /**
     * A compile-time constant with the value 26, separate from the lookupCodeN fields above;
     * dispatchNamed uses it to run GetAppInfoUseCase.
     */
    const val lookupCode: Int = 26
    const val translateToSimpleToken: Int = 27

    /**
     * Checks the code against the named constants in turn, casting the receiver and args per
     * branch as dispatch does. A code with no branch returns null instead of throwing.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatchNamed(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        // With two or more args it compares args[0] and args[1]; otherwise it compares the
        // receiver with args[0]. For example, receiver "a" with args ["a"] gives true. Kotlin ==
        // treats two nulls as equal, and an empty args array throws
        // ArrayIndexOutOfBoundsException.
        EQUALS_OP -> if (args.size >= 2) args[0] == args[1] else receiver == args[0]
        // The hash uses args[0] only when the receiver is null and args is non-empty. A null
        // receiver with empty args hashes null, which Kotlin's nullable hashCode maps to 0.
        HASH_OP -> (if (receiver == null && args.isNotEmpty()) args[0] else receiver).hashCode()
        // Reads the int at the parcel's current position and advances past it, so reads must come
        // in the order the values were written.
        OP_READ_INT -> (receiver as Parcel).readInt()
        // readString returns null where a null string was written, for example by writeParcelValue
        // given a null value.
        OP_READ_STRING -> (receiver as Parcel).readString()
        // Unboxing args[0] as Int throws if it holds null or another type; the write advances the
        // parcel position past the int.
        OP_WRITE_INT -> { (receiver as Parcel).writeInt(args[0] as Int); null }
        // Delegates to writeParcelValue, which picks the write method from the value's runtime
        // type.
        OP_WRITE_VALUE -> { writeParcelValue(receiver as Parcel, args[0]); null }
        // Returns whatever instance the provider supplies; whether it is new or shared depends on
        // the provider, not on this code.
        PROVIDER_GET -> (receiver as Provider<*>).get()
        // Same call as OP_READ_INT; both codes read one int.
        READ_INT_OP -> (receiver as Parcel).readInt()
        // Same call as OP_READ_STRING; both codes read one string or null.
        READ_STRING_OP -> (receiver as Parcel).readString()
        // The value must already be an Int: args[0] is cast to Int and written unchanged with
        // writeInt, so a Boolean argument fails the cast.
        WRITE_BOOLEAN_OP -> { (receiver as Parcel).writeInt(args[0] as Int); null }
        // The continuation is the only argument, in args[0]. The result is the use case's value or
        // the suspension marker, as with callSuspend.
        lookupCode -> suspendNamed(args[0]) { (receiver as GetAppInfoUseCase).invoke() }
        // Same property read as the TestCiModel ci code in dispatch (-1903621106), reached here
        // through the named code 7.
        CODE_GET_CI -> (receiver as com.selrilia.domain.model.TestCiModel).ci
        else -> null
    }

    /**
     * Forwards unchanged to the three-argument dispatch. The unchecked cast to Array<Any?> only
     * matches that signature and does not copy args.
     */
    @JvmStatic
    fun handle(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args as Array<Any?>)

    /**
     * Forwards the same way as handle under another name, so both give identical results for any
     * code.
     */
    @JvmStatic
    fun invoke(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args as Array<Any?>)

    /**
     * Dispatches with an empty argument array, so only codes that use nothing but the receiver,
     * such as property reads, work. Any branch that reads os[0] throws
     * ArrayIndexOutOfBoundsException.
     */
    @JvmStatic
    fun dispatch(receiver: Any?, code: Int): Any? = dispatch(receiver, code, arrayOf<Any?>())

    // The NSA registration calls hand their four arguments one by one.
    @JvmStatic
    fun dispatch(receiver: Any?, code: Int, a0: Any?, a1: Any?, a2: Any?, a3: Any?): Any? = dispatch(receiver, code, arrayOf(a0, a1, a2, a3))

    /**
     * Works like callSuspend. A continuation of the wrong type fails the cast before the block
     * starts. Because the start is unintercepted, the block's first part runs on the caller's
     * thread without going through the continuation's dispatcher.
     */
    private fun suspendNamed(continuation: Any?, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    /**
     * The write method follows the value's runtime type, so the reader must use the matching read.
     * For example, "abc" is written with writeString and read back with the string read code, and
     * 5 is written with writeInt and read with the int read code. Other values go through
     * writeValue, which prefixes a type tag and needs readValue.
     */
    private fun writeParcelValue(parcel: android.os.Parcel, value: Any?) {
        when (value) {
            // null and String share one branch because writeString accepts null and records it, so
            // the matching readString returns null.
            null, is String -> parcel.writeString(value as String?)
            is Int -> parcel.writeInt(value)
            else -> parcel.writeValue(value)
        }
    }
}
