/*
 * Routes calls, each named by an integer code, to fixed platform, library and model-field calls:
 * the caller passes a receiver, a code and an argument array and gets the result back as Any?.
 * dispatch matches a run of negative ids and hands every other code to dispatchNamed.
 * dispatchNamed matches the small positive named codes and returns null for any code it does not
 * hold. invoke only forwards to dispatch. Suspending targets take the caller's Continuation from
 * the argument array and are started in place, so they return either a value or the
 * COROUTINE_SUSPENDED marker. Apart from the CONSTANT fields, which are set once when the object
 * is initialized, no state is kept between calls.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SheetState
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selrilia.domain.model.InquiryAllAccountModelResModel
import com.selrilia.domain.model.InquiryBankEtcCustInfoResModel
import com.selrilia.domain.model.InquiryCheckingAccountResModel
import com.selrilia.domain.model.InquiryFundAccountResModel
import com.selrilia.domain.model.InquirySavingsAccountResModel
import com.selrilia.domain.model.MobileOtp
import com.selrilia.domain.usecase.GetAutoLoginStatusUseCase
import com.selrilia.domain.usecase.GetDayTimeOPDateOfBankServerUseCase
import com.selrilia.domain.usecase.GetVersionMobileOTPUseCase
import com.selrilia.domain.usecase.MobileOtpUseCase
import com.telrenor.android.nsa.NSAClient
import com.telrenor.android.nsa.listener.NSAResultListener
import com.splunk.mint.Mint

import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import dagger.hilt.internal.UnsafeCasts

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer

import timber.log.Timber
import android.app.Activity
import android.util.TypedValue
import androidx.activity.ComponentActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * A singleton with no mutable state. In dispatch, each branch casts the receiver and its arguments
 * to the types its call needs, so a wrong type throws ClassCastException and a short array throws
 * ArrayIndexOutOfBoundsException before the call runs. Branches whose call has no result give
 * null, so every branch yields a value. dispatch covers ids from -1903622097 up to -1903621898 and
 * passes all other ids on to dispatchNamed.
 */
object CallDispatcher4 {
    /**
     * Each CONSTANT field is set once, in declaration order, when the object is first initialized:
     * toInt parses the text returned by StringDecoder.decode. Text that is not a decimal Int
     * throws NumberFormatException, which makes initialization of the whole object fail, so no
     * member here can be used after that.
     */
    @JvmField val CONSTANT_1: Int = StringDecoder.decode(-1935015588, byteArrayOf(), -1182663368, 1303490986, false).toInt()
    @JvmField val CONSTANT_2: Int = StringDecoder.decode(1749849865, -1820204536, byteArrayOf(), -118311904, false).toInt()
    @JvmField val CONSTANT_3: Int = StringDecoder.decode(419421628, 21532004, 121380519, byteArrayOf(), 1115595098, false).toInt()
    @JvmField val CONSTANT_4: Int = StringDecoder.decode(1825553471, 161829885, -470442450, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_5: Int = StringDecoder.decode(-270864508, -351950241, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_6: Int = StringDecoder.decode(-688490954, -1699222113, 2010781200, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_7: Int = StringDecoder.decode(965664140, byteArrayOf(), 1138789683, -1395850519, false).toInt()
    @JvmField val CONSTANT_8: Int = StringDecoder.decode(-743209694, -1362274370, byteArrayOf(), 1408154968, false).toInt()
    @JvmField val CONSTANT_9: Int = StringDecoder.decode(1573340154, -1816988528, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_10: Int = StringDecoder.decode(635909247, byteArrayOf(), 1490795445, -322860829, -765661203, false).toInt()
    @JvmField val CONSTANT_11: Int = StringDecoder.decode(-2118487223, 1660451334, 1483042574, byteArrayOf(), 122709072, false).toInt()
    @JvmField val CONSTANT_12: Int = StringDecoder.decode(byteArrayOf(), -1623720477, 235449329, false).toInt()
    @JvmField val CONSTANT_13: Int = StringDecoder.decode(byteArrayOf(), 1724872144, 233509585, false).toInt()
    @JvmField val CONSTANT_14: Int = StringDecoder.decode(byteArrayOf(), -1727669854, -1639095131, -794025246, false).toInt()
    @JvmField val CONSTANT_15: Int = StringDecoder.decode(byteArrayOf(), -322403605, 82774488, false).toInt()
    @JvmField val CONSTANT_16: Int = StringDecoder.decode(byteArrayOf(), 866578926, 1812824678, -1267921931, false).toInt()
    @JvmField val CONSTANT_17: Int = StringDecoder.decode(2116304584, byteArrayOf(), 1769827124, false).toInt()
    @JvmField val CONSTANT_18: Int = StringDecoder.decode(1439406239, 105003754, -2021966694, byteArrayOf(), -1118053401, false).toInt()
    @JvmField val CONSTANT_19: Int = StringDecoder.decode(byteArrayOf(), 1918877523, -804472320, -849107731, false).toInt()
    @JvmField val CONSTANT_20: Int = StringDecoder.decode(-1874059684, -1889629915, -461184411, -1370432069, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_21: Int = StringDecoder.decode(67761078, -838438264, 780768728, byteArrayOf(), 828347320, false).toInt()
    @JvmField val CONSTANT_22: Int = StringDecoder.decode(byteArrayOf(), -941074567, 1523304348, 1364417374, false).toInt()
    @JvmField val CONSTANT_23: Int = StringDecoder.decode(-718957674, -1536292100, 149789891, -735064732, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_24: Int = StringDecoder.decode(-76181932, byteArrayOf(), -1716137529, 1118914960, 1475937346, false).toInt()
    @JvmField val CONSTANT_25: Int = StringDecoder.decode(byteArrayOf(), 1503189676, 89673007, 168565141, false).toInt()
    @JvmField val CONSTANT_26: Int = StringDecoder.decode(byteArrayOf(), -400469178, 282216940, false).toInt()
    @JvmField val CONSTANT_27: Int = StringDecoder.decode(byteArrayOf(), -245608892, -1104685944, -30297957, -238704287, false).toInt()
    @JvmField val CONSTANT_28: Int = StringDecoder.decode(byteArrayOf(), -246612843, -525920575, false).toInt()
    @JvmField val CONSTANT_29: Int = StringDecoder.decode(750174347, -639402564, -659250242, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_30: Int = StringDecoder.decode(-1730810323, 1903591330, byteArrayOf(), -170219111, 1908569924, false).toInt()
    @JvmField val CONSTANT_31: Int = StringDecoder.decode(byteArrayOf(), 45814281, 809311419, false).toInt()
    @JvmField val CONSTANT_32: Int = StringDecoder.decode(-1058020864, -1626017586, byteArrayOf(), 1609438338, false).toInt()
    @JvmField val CONSTANT_33: Int = StringDecoder.decode(2099296866, -58135755, byteArrayOf(), -1411499794, 349505571, false).toInt()
    @JvmField val CONSTANT_34: Int = StringDecoder.decode(-812762917, 490060899, -612312813, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_35: Int = StringDecoder.decode(-475762678, -822007294, byteArrayOf(), -16001239, -1303707969, false).toInt()
    @JvmField val CONSTANT_36: Int = StringDecoder.decode(167167532, -2027222489, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_37: Int = StringDecoder.decode(byteArrayOf(), 1923916126, 1097194797, false).toInt()
    @JvmField val CONSTANT_38: Int = StringDecoder.decode(byteArrayOf(), -1451678434, -1483175736, 2124849197, -910267311, false).toInt()
    @JvmField val CONSTANT_39: Int = StringDecoder.decode(byteArrayOf(), -1536006730, -587206993, -1771979466, 1953011529, false).toInt()
    @JvmField val CONSTANT_40: Int = StringDecoder.decode(-1566496030, 631787951, 1565370218, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_41: Int = StringDecoder.decode(-910140422, byteArrayOf(), -1843473504, -2130700519, 342375796, false).toInt()
    @JvmField val CONSTANT_42: Int = StringDecoder.decode(-1769805762, byteArrayOf(), -1794687528, -771795183, false).toInt()
    @JvmField val CONSTANT_43: Int = StringDecoder.decode(byteArrayOf(), 271587517, -1466840906, false).toInt()
    @JvmField val CONSTANT_44: Int = StringDecoder.decode(1110615838, -1691302774, -784077528, -1722907033, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_45: Int = StringDecoder.decode(695265466, 1889087181, -58855811, -814161448, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_46: Int = StringDecoder.decode(478034070, byteArrayOf(), 1699210431, 1798415640, false).toInt()
    @JvmField val CONSTANT_47: Int = StringDecoder.decode(953576338, -1416299011, byteArrayOf(), 822739026, -1438326634, false).toInt()
    @JvmField val CONSTANT_48: Int = StringDecoder.decode(1789871144, byteArrayOf(), -516763549, -1508573417, false).toInt()
    @JvmField val CONSTANT_49: Int = StringDecoder.decode(1759798789, byteArrayOf(), -978636743, false).toInt()
    @JvmField val CONSTANT_50: Int = StringDecoder.decode(830720697, byteArrayOf(), 1920120774, -547643088, 21278189, false).toInt()
    @JvmField val CONSTANT_51: Int = StringDecoder.decode(1051643534, byteArrayOf(), 333486887, -1213866164, 576182182, false).toInt()
    @JvmField val CONSTANT_52: Int = StringDecoder.decode(2081135890, byteArrayOf(), 645335423, -975606124, 1362266971, false).toInt()
    @JvmField val CONSTANT_53: Int = StringDecoder.decode(117705632, 1172407092, -320401217, byteArrayOf(), 2001459415, false).toInt()
    @JvmField val CONSTANT_54: Int = StringDecoder.decode(173405538, byteArrayOf(), -1498126925, 171978184, 188199386, false).toInt()
    @JvmField val CONSTANT_55: Int = StringDecoder.decode(985139432, 2076939387, byteArrayOf(), 1281456151, false).toInt()
    @JvmField val CONSTANT_56: Int = StringDecoder.decode(994184756, 127720344, -2079771526, 1223362409, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_57: Int = StringDecoder.decode(byteArrayOf(), 1520537962, -1090101389, 234079332, 2076976307, false).toInt()
    @JvmField val CONSTANT_58: Int = StringDecoder.decode(-1788853775, -1215344897, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_59: Int = StringDecoder.decode(-1750497645, byteArrayOf(), -1130001137, -1346510290, 235402612, false).toInt()
    @JvmField val CONSTANT_60: Int = StringDecoder.decode(byteArrayOf(), 1729290035, -40511152, false).toInt()
    @JvmField val CONSTANT_61: Int = StringDecoder.decode(1480477243, byteArrayOf(), 1594907947, -248274483, false).toInt()
    @JvmField val CONSTANT_62: Int = StringDecoder.decode(-98668480, 640780280, -1415511423, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_63: Int = StringDecoder.decode(-883192690, byteArrayOf(), -806641487, -1011229132, false).toInt()
    @JvmField val CONSTANT_64: Int = StringDecoder.decode(byteArrayOf(), 963163598, 1853891811, -1503233638, -1468076378, false).toInt()
    @JvmField val CONSTANT_65: Int = StringDecoder.decode(956399164, byteArrayOf(), -973381913, 488324621, false).toInt()
    @JvmField val CONSTANT_66: Int = StringDecoder.decode(2080323051, byteArrayOf(), -536331383, false).toInt()
    @JvmField val CONSTANT_67: Int = StringDecoder.decode(1063219708, 550081770, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_68: Int = StringDecoder.decode(byteArrayOf(), 740363014, -1984505112, false).toInt()
    @JvmField val CONSTANT_69: Int = StringDecoder.decode(byteArrayOf(), -1217299916, -1403499883, 1210912636, -810329941, false).toInt()
    @JvmField val CONSTANT_70: Int = StringDecoder.decode(1512981114, byteArrayOf(), -321621972, 1446288482, -1807780078, false).toInt()
    @JvmField val CONSTANT_71: Int = StringDecoder.decode(2119492396, 2006498011, byteArrayOf(), 1244096005, false).toInt()
    @JvmField val CONSTANT_72: Int = StringDecoder.decode(1932934195, -701247345, byteArrayOf(), -489081471, false).toInt()
    @JvmField val CONSTANT_73: Int = StringDecoder.decode(1971605002, -792284148, 547326752, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_74: Int = StringDecoder.decode(1527728029, -1528169074, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_75: Int = StringDecoder.decode(913295192, byteArrayOf(), 224498740, 2000083409, false).toInt()
    @JvmField val CONSTANT_76: Int = StringDecoder.decode(220493488, byteArrayOf(), 683635670, -699015766, false).toInt()
    @JvmField val CONSTANT_77: Int = StringDecoder.decode(byteArrayOf(), 1095690031, 328650048, -1786365585, -848470658, false).toInt()
    @JvmField val CONSTANT_78: Int = StringDecoder.decode(byteArrayOf(), 765505238, 386637643, false).toInt()
    @JvmField val CONSTANT_79: Int = StringDecoder.decode(-1430160706, 1709066342, -1793831959, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_80: Int = StringDecoder.decode(byteArrayOf(), -1479684604, -1712489845, false).toInt()
    @JvmField val CONSTANT_81: Int = StringDecoder.decode(byteArrayOf(), 1926851930, -1379917220, false).toInt()
    @JvmField val CONSTANT_82: Int = StringDecoder.decode(1196900203, byteArrayOf(), -554367083, 298555067, false).toInt()
    @JvmField val CONSTANT_83: Int = StringDecoder.decode(247038411, byteArrayOf(), -800280399, -1199697787, -913699310, false).toInt()
    @JvmField val CONSTANT_84: Int = StringDecoder.decode(421056328, 1623146058, -1832049040, byteArrayOf(), 1879319620, false).toInt()
    @JvmField val CONSTANT_85: Int = StringDecoder.decode(325329204, 982941863, -1269266988, byteArrayOf(), 173063393, false).toInt()
    @JvmField val CONSTANT_86: Int = StringDecoder.decode(byteArrayOf(), 74492137, 1048901837, 40049463, false).toInt()
    @JvmField val CONSTANT_87: Int = StringDecoder.decode(1214700908, 2146691631, 2018604977, -263780912, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_88: Int = StringDecoder.decode(-1011275064, byteArrayOf(), -307102475, 520890775, 1841845428, false).toInt()
    @JvmField val CONSTANT_89: Int = StringDecoder.decode(1788857592, byteArrayOf(), 903064129, false).toInt()
    @JvmField val CONSTANT_90: Int = StringDecoder.decode(-1402193516, byteArrayOf(), 93707714, false).toInt()
    @JvmField val CONSTANT_91: Int = StringDecoder.decode(1916906517, 2016956454, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_92: Int = StringDecoder.decode(-1822534300, -1875923728, byteArrayOf(), -1427004071, -1647468334, false).toInt()
    @JvmField val CONSTANT_93: Int = StringDecoder.decode(295744193, 581905211, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_94: Int = StringDecoder.decode(1475789852, byteArrayOf(), -1513915946, false).toInt()
    @JvmField val CONSTANT_95: Int = StringDecoder.decode(-391175151, byteArrayOf(), 1853031309, false).toInt()
    @JvmField val CONSTANT_96: Int = StringDecoder.decode(1099618819, 475249933, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_97: Int = StringDecoder.decode(-1453967213, 638134298, -1068607083, byteArrayOf(), 2092678113, false).toInt()
    @JvmField val CONSTANT_98: Int = StringDecoder.decode(363855859, 1986435269, byteArrayOf(), 1747462021, false).toInt()
    @JvmField val CONSTANT_99: Int = StringDecoder.decode(byteArrayOf(), -1939855683, -826251237, 1167964547, false).toInt()
    @JvmField val CONSTANT_100: Int = StringDecoder.decode(-1128756120, 1125399898, -1440296410, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_101: Int = StringDecoder.decode(-2017244125, -1933533919, 614002559, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_102: Int = StringDecoder.decode(byteArrayOf(), 1138684402, -562266175, -405999639, -252348954, false).toInt()
    @JvmField val CONSTANT_103: Int = StringDecoder.decode(1356597150, -51581974, byteArrayOf(), 344217796, false).toInt()
    @JvmField val CONSTANT_104: Int = StringDecoder.decode(byteArrayOf(), -1241397559, 1306087210, 1089831295, -1712138151, false).toInt()
    @JvmField val CONSTANT_105: Int = StringDecoder.decode(759331288, 1618836048, 777183081, byteArrayOf(), 901046348, false).toInt()
    @JvmField val CONSTANT_106: Int = StringDecoder.decode(1363319833, 132302672, byteArrayOf(), 2087737390, -979497714, false).toInt()
    @JvmField val CONSTANT_107: Int = StringDecoder.decode(-170727125, 501578955, -1882055081, 405662501, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_108: Int = StringDecoder.decode(-975515539, byteArrayOf(), 506847985, -1958118349, 917615867, false).toInt()
    @JvmField val CONSTANT_109: Int = StringDecoder.decode(byteArrayOf(), -667478586, 715241207, 1483645107, 378142847, false).toInt()
    @JvmField val CONSTANT_110: Int = StringDecoder.decode(320499434, byteArrayOf(), 2143064672, 1239367922, false).toInt()
    @JvmField val CONSTANT_111: Int = StringDecoder.decode(936151593, 991277052, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_112: Int = StringDecoder.decode(1528552388, byteArrayOf(), 1653131321, false).toInt()
    @JvmField val CONSTANT_113: Int = StringDecoder.decode(5022208, -489692012, byteArrayOf(), -539477964, false).toInt()
    @JvmField val CONSTANT_114: Int = StringDecoder.decode(-1492327320, byteArrayOf(), 1381127299, 2038480335, -778336659, false).toInt()
    @JvmField val CONSTANT_115: Int = StringDecoder.decode(1294870198, -392302627, byteArrayOf(), -1075291758, false).toInt()
    @JvmField val CONSTANT_116: Int = StringDecoder.decode(byteArrayOf(), -567517136, 1965866498, false).toInt()
    @JvmField val CONSTANT_117: Int = StringDecoder.decode(-340177258, 1091661908, byteArrayOf(), -2062030681, -1610284978, false).toInt()
    @JvmField val CONSTANT_118: Int = StringDecoder.decode(1606188295, 272514862, 1540910746, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_119: Int = StringDecoder.decode(780667275, byteArrayOf(), 418039181, -1097640115, 29078003, false).toInt()
    @JvmField val CONSTANT_120: Int = StringDecoder.decode(-1778187632, 483817066, byteArrayOf(), 1573176517, false).toInt()
    @JvmField val CONSTANT_121: Int = StringDecoder.decode(1673582761, 858209698, -1339505329, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_122: Int = StringDecoder.decode(byteArrayOf(), -1050385462, 171319112, -730337631, false).toInt()
    @JvmField val CONSTANT_123: Int = StringDecoder.decode(-1140243543, -198747674, byteArrayOf(), -1161306356, -1945114870, false).toInt()
    @JvmField val CONSTANT_124: Int = StringDecoder.decode(774481104, -978454319, byteArrayOf(), 92900207, 1431382277, false).toInt()
    @JvmField val CONSTANT_125: Int = StringDecoder.decode(1977508771, byteArrayOf(), -1477734388, false).toInt()
    @JvmField val CONSTANT_126: Int = StringDecoder.decode(1644691278, 1901748121, -1060280969, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_127: Int = StringDecoder.decode(-1011772573, -1161769267, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_128: Int = StringDecoder.decode(byteArrayOf(), 76958627, 260013162, 142792677, false).toInt()
    @JvmField val CONSTANT_129: Int = StringDecoder.decode(-43944422, byteArrayOf(), 1196641524, false).toInt()
    @JvmField val CONSTANT_130: Int = StringDecoder.decode(byteArrayOf(), -1270846544, 797864221, -648412709, -1335423323, false).toInt()
    @JvmField val CONSTANT_131: Int = StringDecoder.decode(byteArrayOf(), -853126337, -641649816, -1606712405, 707247531, false).toInt()
    @JvmField val CONSTANT_132: Int = StringDecoder.decode(2045650460, 2125841814, 579848228, byteArrayOf(), 993130437, false).toInt()
    @JvmField val CONSTANT_133: Int = StringDecoder.decode(byteArrayOf(), 606847040, -709868736, -1061340225, false).toInt()
    @JvmField val CONSTANT_134: Int = StringDecoder.decode(2099843405, byteArrayOf(), 1060981641, -1741577945, false).toInt()
    @JvmField val CONSTANT_135: Int = StringDecoder.decode(-1828015744, -616221029, 1315141155, 591921052, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_136: Int = StringDecoder.decode(1636872935, 148556570, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_137: Int = StringDecoder.decode(byteArrayOf(), 1051056298, -309283850, -100395171, false).toInt()
    @JvmField val CONSTANT_138: Int = StringDecoder.decode(byteArrayOf(), -721259982, 837621077, false).toInt()
    @JvmField val CONSTANT_139: Int = StringDecoder.decode(-363051300, 1626371558, 466286698, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_140: Int = StringDecoder.decode(105414707, -855591027, -1671835867, byteArrayOf(), 1278148423, false).toInt()
    @JvmField val CONSTANT_141: Int = StringDecoder.decode(1597265926, byteArrayOf(), 1711053963, -1909707747, false).toInt()
    @JvmField val CONSTANT_142: Int = StringDecoder.decode(-1356019220, byteArrayOf(), 154788924, 48384464, false).toInt()
    @JvmField val CONSTANT_143: Int = StringDecoder.decode(byteArrayOf(), 675035085, 1984117870, false).toInt()
    @JvmField val CONSTANT_144: Int = StringDecoder.decode(-827910881, byteArrayOf(), -1458049757, -1519290157, -2127747579, false).toInt()
    @JvmField val CONSTANT_145: Int = StringDecoder.decode(157610497, -1540194746, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_146: Int = StringDecoder.decode(977378415, byteArrayOf(), -1042287866, false).toInt()
    @JvmField val CONSTANT_147: Int = StringDecoder.decode(byteArrayOf(), -1034463968, -1873643223, false).toInt()
    @JvmField val CONSTANT_148: Int = StringDecoder.decode(141359286, -1661301607, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_149: Int = StringDecoder.decode(-196211890, byteArrayOf(), -941294294, false).toInt()
    @JvmField val CONSTANT_150: Int = StringDecoder.decode(32150171, -1282809249, -1638028101, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_151: Int = StringDecoder.decode(447965951, 1209055051, 331640554, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_152: Int = StringDecoder.decode(-375538672, byteArrayOf(), -479845340, false).toInt()
    @JvmField val CONSTANT_153: Int = StringDecoder.decode(-281569697, 2076892753, byteArrayOf(), 1403572396, false).toInt()
    @JvmField val CONSTANT_154: Int = StringDecoder.decode(1281717725, 860515630, -2047564641, byteArrayOf(), -1782827627, false).toInt()
    @JvmField val CONSTANT_155: Int = StringDecoder.decode(byteArrayOf(), -716509196, 598418719, 2034434232, 608506313, false).toInt()
    @JvmField val CONSTANT_156: Int = StringDecoder.decode(-1180916975, 1034790541, 907442874, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_157: Int = StringDecoder.decode(1506421351, 1360405148, byteArrayOf(), -724512398, 402125547, false).toInt()
    @JvmField val CONSTANT_158: Int = StringDecoder.decode(byteArrayOf(), 658567149, 130635876, 1044372617, false).toInt()
    @JvmField val CONSTANT_159: Int = StringDecoder.decode(1403985730, byteArrayOf(), -604187285, false).toInt()
    @JvmField val CONSTANT_160: Int = StringDecoder.decode(-1359494410, -1428768453, -138251076, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_161: Int = StringDecoder.decode(-1011767473, 1907587648, 648714896, byteArrayOf(), -595679869, false).toInt()
    @JvmField val CONSTANT_162: Int = StringDecoder.decode(-1443756569, byteArrayOf(), -1843583775, -339495103, 19234978, false).toInt()
    @JvmField val CONSTANT_163: Int = StringDecoder.decode(-914445953, byteArrayOf(), -1442108972, -1024431596, false).toInt()
    @JvmField val CONSTANT_164: Int = StringDecoder.decode(byteArrayOf(), -1010756144, 1573032360, false).toInt()
    @JvmField val CONSTANT_165: Int = StringDecoder.decode(-1933283375, -458770721, byteArrayOf(), -1514803568, false).toInt()
    @JvmField val CONSTANT_166: Int = StringDecoder.decode(byteArrayOf(), -1693570154, 350782320, -702534164, 663143788, false).toInt()
    @JvmField val CONSTANT_167: Int = StringDecoder.decode(byteArrayOf(), 603006255, -486874967, 1270743414, 580139496, false).toInt()
    @JvmField val CONSTANT_168: Int = StringDecoder.decode(1815834404, byteArrayOf(), 71658743, 2058809245, false).toInt()
    @JvmField val CONSTANT_169: Int = StringDecoder.decode(byteArrayOf(), 1251038482, -1125128343, -1399716901, -1190890584, false).toInt()
    @JvmField val CONSTANT_170: Int = StringDecoder.decode(-1461876097, -1950669859, byteArrayOf(), -99011660, false).toInt()
    @JvmField val CONSTANT_171: Int = StringDecoder.decode(byteArrayOf(), 1262594032, 2067383163, 1580931618, false).toInt()
    @JvmField val CONSTANT_172: Int = StringDecoder.decode(-1879904816, 768064460, 1957305152, byteArrayOf(), 1091701889, false).toInt()
    @JvmField val CONSTANT_173: Int = StringDecoder.decode(byteArrayOf(), -2070233907, -1941951580, 1966353500, false).toInt()
    @JvmField val CONSTANT_174: Int = StringDecoder.decode(-522387952, -1220720492, -425207338, 654430108, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_175: Int = StringDecoder.decode(-2032265906, byteArrayOf(), 1046178149, false).toInt()
    @JvmField val CONSTANT_176: Int = StringDecoder.decode(264125463, -849772778, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_177: Int = StringDecoder.decode(byteArrayOf(), 1896415600, -217446704, -580054200, -2039331312, false).toInt()
    @JvmField val CONSTANT_178: Int = StringDecoder.decode(1881230554, -1701588856, 497424429, byteArrayOf(), 901600551, false).toInt()
    @JvmField val CONSTANT_179: Int = StringDecoder.decode(-1055734330, 2075426375, byteArrayOf(), 837528932, false).toInt()
    @JvmField val CONSTANT_180: Int = StringDecoder.decode(-611312989, byteArrayOf(), 1938868541, 2145317210, false).toInt()
    @JvmField val CONSTANT_181: Int = StringDecoder.decode(74182289, -706200630, byteArrayOf(), 1688773466, -2073918971, false).toInt()
    @JvmField val CONSTANT_182: Int = StringDecoder.decode(byteArrayOf(), 1991855911, 634414711, false).toInt()
    @JvmField val CONSTANT_183: Int = StringDecoder.decode(-1468235521, 1465422768, byteArrayOf(), -1122101211, -385667973, false).toInt()
    @JvmField val CONSTANT_184: Int = StringDecoder.decode(-556175630, -1152843431, 2096710948, 2137213113, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_185: Int = StringDecoder.decode(byteArrayOf(), 243873469, -1871380969, -1988011219, 1270807560, false).toInt()
    @JvmField val CONSTANT_186: Int = StringDecoder.decode(byteArrayOf(), -1230343769, 2004537234, -289452678, -221364634, false).toInt()
    @JvmField val CONSTANT_187: Int = StringDecoder.decode(-670116668, -2017473381, -268182799, 373078914, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_188: Int = StringDecoder.decode(-1181798040, -2121330802, 986565415, byteArrayOf(), -1660243344, false).toInt()
    @JvmField val CONSTANT_189: Int = StringDecoder.decode(-1389379461, -1511647889, 1177994015, byteArrayOf(), -2029463001, false).toInt()
    @JvmField val CONSTANT_190: Int = StringDecoder.decode(byteArrayOf(), -1499430112, -945333659, 1196097398, false).toInt()
    @JvmField val CONSTANT_191: Int = StringDecoder.decode(1996585471, -221396110, -426863631, 299451060, byteArrayOf(), false).toInt()
    @JvmField val CONSTANT_192: Int = StringDecoder.decode(byteArrayOf(), -1706652312, 1587632122, 866798389, false).toInt()
    @JvmField val CONSTANT_193: Int = StringDecoder.decode(byteArrayOf(), 1600128221, 204531209, 681973674, false).toInt()
    @JvmField val CONSTANT_194: Int = StringDecoder.decode(-451889044, byteArrayOf(), -699228217, -747458622, -2131418565, false).toInt()
    @JvmField val CONSTANT_195: Int = StringDecoder.decode(byteArrayOf(), -1609922819, 1667943467, 1799972262, 1872157031, false).toInt()
    @JvmField val CONSTANT_196: Int = StringDecoder.decode(-411408966, byteArrayOf(), -1777110160, -1881462456, false).toInt()
    @JvmField val CONSTANT_197: Int = StringDecoder.decode(570276260, byteArrayOf(), 1604344083, 1566085192, false).toInt()
    @JvmField val CONSTANT_198: Int = StringDecoder.decode(1119234138, 1629085764, 465763440, byteArrayOf(), -1149314358, false).toInt()
    @JvmField val CONSTANT_199: Int = StringDecoder.decode(byteArrayOf(), -75515881, -1065799042, -328075314, false).toInt()
    @JvmField val CONSTANT_200: Int = StringDecoder.decode(909279086, byteArrayOf(), -1417021426, false).toInt()

    // Suspending calls take the caller's continuation as their last argument and may return COROUTINE_SUSPENDED.
    @JvmStatic
    @Throws(Throwable::class)
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    fun dispatch(
        receiver: Any?,
        methodId: Int,
        args: Array<Any?>
    ): Any? = when (methodId) {
        -1903622097 -> suspend { (receiver as GetAutoLoginStatusUseCase).invoke() }.startCoroutineUninterceptedOrReturn(args[0] as Continuation<Any?>)
        -1903622096 -> Toast.makeText(args[0] as Context, args[1] as CharSequence?, args[2] as Int)
        -1903622095 -> { (receiver as Toast).show(); null }
        -1903622094 -> ActivityCompat.checkSelfPermission(args[0] as Context, args[1] as String)
        -1903622093 -> (receiver as NotificationCompat.Builder).setSmallIcon(args[0] as Int)
        -1903622092 -> (receiver as NotificationCompat.Builder).setContentTitle(args[0] as CharSequence?)
        -1903622091 -> NotificationManagerCompat.from(args[0] as Context)
        -1903622090 -> { (receiver as NotificationManagerCompat).cancel(args[0] as Int); null }
        -1903622089 -> args[0] as Boolean
        -1903622088 -> (receiver as MaterialAlertDialogBuilder).setTitle(args[0] as CharSequence?)
        -1903622087 -> suspend { (receiver as GetDayTimeOPDateOfBankServerUseCase).invoke() }.startCoroutineUninterceptedOrReturn(args[0] as Continuation<Any?>)
        -1903622086 -> (receiver as InquiryBankEtcCustInfoResModel).currentDateFmt
        -1903622085 -> (receiver as InquiryBankEtcCustInfoResModel.CurrentDateFmt).valueS20
        -1903622084 -> (receiver as InquiryBankEtcCustInfoResModel).isOpDate
        -1903622083 -> (receiver as InquiryBankEtcCustInfoResModel.IsOpDate).valueS20
        -1903622082 -> (receiver as CreationExtras).get(args[0] as CreationExtras.Key<Any?>)
        -1903622081 -> receiver!!.toString()
        -1903622080 -> (receiver as Application).applicationContext
        -1903622079 -> EntryPointAccessors.fromApplication(args[0] as Context, args[1] as Class<Any>)
        -1903622078 -> (receiver as Class<*>).isAssignableFrom(args[0] as Class<*>)
        -1903622077 -> (receiver as Class<*>).name
        -1903622076 -> { (receiver as FragmentActivity).finishAffinity(); null }
        -1903622075 -> { (receiver as NSAClient).addAuthType(args[0] as String, args[1] as String, args[2] as String, args[3] as String, args[4] as NSAResultListener); null }
        -1903622074 -> suspend { delay(args[0] as Long) }.startCoroutineUninterceptedOrReturn(args[1] as Continuation<Any?>)
        -1903622073 -> (receiver as FragmentActivity).getSupportFragmentManager()
        -1903622072 -> { Mint.setAutoFlushMinimumInterval(args[0] as Int); null }
        -1903622071 -> { Mint.initAndStartSessionHEC(args[0] as Application, args[1] as String, args[2] as String); null }
        -1903622070 -> { Mint.setApplicationEnvironment(args[0] as String?); null }
        -1903622069 -> { Mint.addExtraData(args[0] as String, args[1] as String); null }
        -1903622068 -> args[0] as Int
        -1903622067 -> (args[0] as Int).toString()
        -1903622066 -> (receiver as Number).toFloat()
        -1903622065 -> (args[0] as Float).toString()
        -1903622064 -> (receiver as Number).toLong()
        -1903622063 -> (args[0] as Long).toString()
        -1903622062 -> (receiver as Exception).message
        -1903622061 -> { Mint.flush(); null }
        -1903622060 -> (receiver as FragmentTransaction).setCustomAnimations(args[0] as Int, args[1] as Int)
        -1903622059 -> {
            // Argument layout for this call: PagerState at 0, target page at 1, offset fraction at
            // 2, continuation at 3 and default mask at 4. The receiver is ignored.
            val state = args[0] as PagerState
            val page = args[1] as Int
            val pageOffsetFraction = args[2] as Float
            // The mask is cast to a non-null Int, so a null or non-Int entry throws before any
            // scroll starts.
            val defaultMask = args[4] as Int
            // Bit 2 of the mask leaves pageOffsetFraction at its default.
            suspend {
                // Example: mask 2 gives 2 and 2 = 2, so scrollToPage(page) runs and args[2] is
                // cast but not used. Mask 0 passes the offset too. No other bit is tested, so mask
                // 3 acts like mask 2.
                if (defaultMask and 2 != 0) state.scrollToPage(page) else state.scrollToPage(page, pageOffsetFraction)
            }.startCoroutineUninterceptedOrReturn(args[3] as Continuation<Any?>)
        }
        -1903622058 -> {
            // Argument layout: PagerState at 0, page at 1, offset fraction at 2, animation spec at
            // 3, continuation at 4 and default mask at 5. The receiver is ignored.
            val state = args[0] as PagerState
            val page = args[1] as Int
            val pageOffsetFraction = args[2] as Float
            // The nullable cast accepts a null spec here, but the !! below throws
            // NullPointerException whenever bit 4 of the mask is clear and the spec is null,
            // because both of those branches pass the spec on.
            val animationSpec = args[3] as AnimationSpec<Float>?
            val defaultMask = args[5] as Int
            // Bits 2 and 4 of the mask leave pageOffsetFraction and animationSpec at their defaults.
            suspend {
                // Order matters: mask 6 also passes the bit 2 and bit 4 tests, so the both-default
                // case is tried first. Example: mask 6 calls animateScrollToPage(page). Mask 2
                // gives 2 and 6 = 2, which is not 6, so the spec is passed with the default
                // offset. Mask 4 passes the offset with the default spec. Mask 0 passes both.
                when {
                    defaultMask and 6 == 6 -> state.animateScrollToPage(page)
                    defaultMask and 2 != 0 -> state.animateScrollToPage(page, animationSpec = animationSpec!!)
                    defaultMask and 4 != 0 -> state.animateScrollToPage(page, pageOffsetFraction)
                    else -> state.animateScrollToPage(page, pageOffsetFraction, animationSpec!!)
                }
            }.startCoroutineUninterceptedOrReturn(args[4] as Continuation<Any?>)
        }
        -1903622057 -> suspend { (receiver as SheetState).hide() }.startCoroutineUninterceptedOrReturn(args[0] as Continuation<Any?>)
        -1903622056 -> Dispatchers.Main
        -1903622055 -> CoroutineScope(args[0] as CoroutineContext)
        -1903622054 -> (args[0] as LifecycleOwner).lifecycleScope
        -1903622053 -> { (receiver as Window).addFlags(args[0] as Int); null }
        -1903622052 -> { (receiver as Window).clearFlags(args[0] as Int); null }
        -1903622051 -> { (receiver as AudioManager).setMode(args[0] as Int); null }
        -1903622050 -> { (receiver as AudioManager).setSpeakerphoneOn(args[0] as Boolean); null }
        -1903622049 -> { (receiver as AudioManager).setMicrophoneMute(args[0] as Boolean); null }
        -1903622048 -> { (receiver as WebView).setWebChromeClient(args[0] as WebChromeClient?); null }
        -1903622047 -> { (receiver as WebView).setWebViewClient(args[0] as WebViewClient); null }
        -1903622046 -> { (receiver as WebView).addJavascriptInterface(args[0] as Any, args[1] as String); null }
        -1903622045 -> { (receiver as WebView).setScrollBarStyle(args[0] as Int); null }
        -1903622044 -> (receiver as WebView).getSettings()
        -1903622043 -> { (receiver as WebSettings).setAllowFileAccess(args[0] as Boolean); null }
        -1903622042 -> { (receiver as WebSettings).setAllowFileAccessFromFileURLs(args[0] as Boolean); null }
        -1903622041 -> { (receiver as WebSettings).setAllowUniversalAccessFromFileURLs(args[0] as Boolean); null }
        -1903622040 -> { (receiver as WebSettings).setJavaScriptEnabled(args[0] as Boolean); null }
        -1903622039 -> { (receiver as WebSettings).setMixedContentMode(args[0] as Int); null }
        -1903622038 -> { WebView.setWebContentsDebuggingEnabled(args[0] as Boolean); null }
        -1903622037 -> { (receiver as WebSettings).setDomStorageEnabled(args[0] as Boolean); null }
        -1903622036 -> { (receiver as WebSettings).setPluginState(args[0] as WebSettings.PluginState?); null }
        -1903622035 -> { (receiver as WebSettings).setCacheMode(args[0] as Int); null }
        -1903622034 -> { (receiver as WebSettings).getUserAgentString() }
        -1903622033 -> { (receiver as Timber.Forest).e(args[0] as Throwable?, args[1] as String?, *(args[2] as Array<out Any?>)); null }
        -1903622032 -> {
            // Argument layout: source Json at 0, builder action at 1 and mask at 2. Example: mask
            // 1 builds from the library's default Json and never reads args[0]. Mask 0 casts
            // args[0] to a non-null Json, so it must be set. No bit other than bit 1 is tested.
            val builderAction = args[1] as (JsonBuilder.() -> Unit)
            // Bit 1 of the mask leaves the source Json at its default.
            if ((args[2] as Int) and 1 != 0) Json(builderAction = builderAction) else Json(args[0] as Json, builderAction)
        }
        -1903622031 -> (receiver as StringFormat).serializersModule
        -1903622030 -> Reflection.typeOf(args[0] as Class<*>)
        -1903622029 -> (args[0] as SerializersModule).serializer(args[1] as KType)
        -1903622028 -> (receiver as StringFormat).encodeToString(args[0] as SerializationStrategy<Any?>, args[1])
        -1903622027 -> VibrationEffect.createWaveform(args[0] as LongArray, args[1] as Int)
        -1903622026 ->  { (receiver as Vibrator).vibrate(args[0] as VibrationEffect); null}
        -1903622025 ->  { (receiver as Vibrator).vibrate(args[0] as LongArray, args[1] as Int); null}
        -1903622024 ->  { (receiver as Vibrator).cancel(); null}
        -1903622023 -> (receiver as Intent).putExtra(args[0] as String?, args[1] as String?)
        -1903622022 -> FragmentComponentManager.findActivity(args[0] as Context)
        -1903622021 -> { Preconditions.checkState(args[0] as Boolean, args[1] as String, *(args[2] as Array<out Any?>)); null }
        -1903622020 -> FragmentComponentManager.createContextWrapper(args[0] as Context, args[1] as Fragment?)
        -1903622019 -> FragmentGetContextFix.isFragmentGetContextFixDisabled(args[0] as Context)
        -1903622018 -> FragmentComponentManager.createContextWrapper(args[0] as LayoutInflater, args[1] as Fragment?)
        -1903622017 -> (receiver as LayoutInflater).cloneInContext(args[0] as Context)
        -1903622016 -> (receiver as FragmentComponentManager).generatedComponent()
        -1903622015 -> UnsafeCasts.unsafeCast<Any?>(args[0])
        -1903622014 -> DefaultViewModelFactories.getFragmentFactory(args[0] as Fragment, args[1] as ViewModelProvider.Factory)
        -1903622013 -> (receiver as MobileOtpUseCase).getVersionUseCase
        -1903622012 -> suspend { (receiver as GetVersionMobileOTPUseCase).invoke() }.startCoroutineUninterceptedOrReturn(args[0] as Continuation<Any?>)
        -1903622011 -> (receiver as MobileOtp.Version).version
        -1903622010 -> (receiver as InquiryAllAccountModelResModel).items
        -1903622009 -> (receiver as InquiryAllAccountModelResModel.Account).acType
        -1903622008 -> (receiver as InquiryAllAccountModelResModel.Account).acNo
        -1903622007 -> {
            val iterable = args[0] as Iterable<*>
            val defaultSize = args[1] as Int
            // The fallback is used without iterating. Example: a three-element list with fallback
            // 10 gives 3, while an Iterable that is not a Collection gives 10.
            if (iterable is Collection<*>) iterable.size else defaultSize
        }
        -1903622006 -> (receiver as InquiryAllAccountModelResModel).retirementItems
        -1903622005 -> (args[0] as Collection<*>).plus(args[1] as Iterable<*>)
        -1903622004 -> (receiver as InquiryAllAccountModelResModel).otherItems
        -1903622003 -> (receiver as InquiryAllAccountModelResModel.Account).acNoMask
        -1903622002 -> (receiver as InquiryAllAccountModelResModel.Account).loanName
        -1903622001 -> (receiver as InquiryAllAccountModelResModel.Account).subjectName
        -1903622000 -> (receiver as InquiryAllAccountModelResModel.Account).repAcSortSeq
        -1903621999 -> (receiver as InquiryAllAccountModelResModel.Account).mkdt
        -1903621998 -> (receiver as InquiryAllAccountModelResModel.Account).mkdtMask
        -1903621997 -> (receiver as InquiryAllAccountModelResModel.Account).expireDt
        -1903621996 -> (receiver as InquiryAllAccountModelResModel.Account).expireDtMask
        -1903621995 -> (receiver as InquiryAllAccountModelResModel.Account).sign
        -1903621994 -> (receiver as InquiryAllAccountModelResModel.Account).balance
        -1903621993 -> (receiver as InquiryAllAccountModelResModel.Account).balanceMask
        -1903621992 -> (receiver as InquiryAllAccountModelResModel.Account).limitAmt
        -1903621991 -> (receiver as InquiryAllAccountModelResModel.Account).limitAmtMask
        -1903621990 -> (receiver as InquiryAllAccountModelResModel.Account).valueAmt
        -1903621989 -> (receiver as InquiryAllAccountModelResModel.Account).valueAmtMask
        -1903621988 -> (receiver as InquiryAllAccountModelResModel.Account).valueAmtInqrYn
        -1903621987 -> (receiver as InquiryAllAccountModelResModel.Account).bankG
        -1903621986 -> (receiver as InquiryAllAccountModelResModel.Account).guAcno
        -1903621985 -> (receiver as InquiryAllAccountModelResModel.Account).guAcNoMask
        -1903621984 -> (receiver as InquiryAllAccountModelResModel.Account).fundType
        -1903621983 -> (receiver as InquiryAllAccountModelResModel.Account).realName
        -1903621982 -> (receiver as InquiryAllAccountModelResModel.Account).bankingAcYn
        -1903621981 -> (receiver as InquiryAllAccountModelResModel.Account).isNewAccountConvert
        -1903621980 -> (receiver as InquiryAllAccountModelResModel.Account).currency
        -1903621979 -> (receiver as InquiryAllAccountModelResModel.Account).productCode
        -1903621978 -> (receiver as InquiryAllAccountModelResModel.Account).productRegistrationName
        -1903621977 -> (receiver as InquiryAllAccountModelResModel.Account).offsetYn
        -1903621976 -> (receiver as InquiryAllAccountModelResModel.Account).availOutPrice
        -1903621975 -> (receiver as InquiryAllAccountModelResModel.Account).blockAccYn
        -1903621974 -> (receiver as InquiryAllAccountModelResModel.Account).availInputYn
        -1903621973 -> (receiver as InquiryAllAccountModelResModel.Account).exChangeRate
        -1903621972 -> (receiver as InquiryAllAccountModelResModel.Account).foreignCurBalance
        -1903621971 -> (receiver as InquiryAllAccountModelResModel.Account).foreignCurBalanceMask
        -1903621970 -> (receiver as InquiryAllAccountModelResModel.Account).displayAmt
        -1903621969 -> (receiver as InquiryAllAccountModelResModel.Account).displayAmtMask
        -1903621968 -> (receiver as InquiryAllAccountModelResModel.Account).displayAmtType
        -1903621967 -> (receiver as InquiryAllAccountModelResModel.Account).accuRevenueRate
        -1903621966 -> (receiver as InquiryAllAccountModelResModel.Account).trn
        -1903621965 -> (receiver as InquiryAllAccountModelResModel.Account).reservationStatus
        -1903621964 -> (receiver as InquiryAllAccountModelResModel.Account).rawJson
        -1903621963 -> (receiver as InquiryAllAccountModelResModel.OtherAccount).bankCode
        -1903621962 -> (receiver as InquiryAllAccountModelResModel.OtherAccount).bankName
        -1903621961 -> (args[0] as String).removeSuffix(args[1] as CharSequence)
        -1903621960 -> (receiver as InquiryAllAccountModelResModel.OtherAccount).acType
        -1903621959 -> (receiver as InquiryAllAccountModelResModel.OtherAccount).acNo
        -1903621958 -> (receiver as InquiryAllAccountModelResModel.OtherAccount).subjectName
        -1903621957 -> (receiver as InquiryAllAccountModelResModel.OtherAccount).repAcSortSeq
        -1903621956 -> (receiver as InquiryAllAccountModelResModel.OtherAccount).mkdt
        -1903621955 -> (receiver as InquiryAllAccountModelResModel.OtherAccount).bnkG
        -1903621954 -> (receiver as InquiryAllAccountModelResModel.OtherAccount).productRegistrationName
        -1903621953 -> (receiver as InquiryAllAccountModelResModel.OtherAccount).inquiryAgreeYn
        -1903621952 -> (receiver as InquiryAllAccountModelResModel.OtherAccount).withdrawAgreeYn
        -1903621951 -> (receiver as InquiryAllAccountModelResModel.OtherAccount).reAgreeYn
        -1903621950 -> (receiver as InquiryAllAccountModelResModel.OtherAccount).reAgreeDt
        -1903621949 -> (receiver as InquiryAllAccountModelResModel.OtherAccount).rawJson
        -1903621948 -> (receiver as InquiryAllAccountModelResModel.RetirementAccount).subscriberAccNo
        -1903621947 -> (receiver as InquiryAllAccountModelResModel.RetirementAccount).subscriberAccNoMask
        -1903621946 -> (receiver as InquiryAllAccountModelResModel.RetirementAccount).custName
        -1903621945 -> (receiver as InquiryAllAccountModelResModel.RetirementAccount).valueAmt
        -1903621944 -> (receiver as InquiryAllAccountModelResModel.RetirementAccount).valueAmtMask
        -1903621943 -> (receiver as InquiryAllAccountModelResModel.RetirementAccount).balance
        -1903621942 -> (receiver as InquiryAllAccountModelResModel.RetirementAccount).balanceMask
        -1903621941 -> (receiver as InquiryAllAccountModelResModel.RetirementAccount).rawJson
        -1903621940 -> (receiver as InquiryCheckingAccountResModel).bankG
        -1903621939 -> (receiver as InquiryCheckingAccountResModel).guAccountNo
        -1903621938 -> (receiver as InquiryCheckingAccountResModel).balanceMask
        -1903621937 -> (receiver as InquiryCheckingAccountResModel).withdrawAvailAmt
        -1903621936 -> (receiver as InquiryCheckingAccountResModel).dueDate
        -1903621935 -> (receiver as InquiryCheckingAccountResModel).balance
        -1903621934 -> (receiver as InquiryCheckingAccountResModel).acNoMask
        -1903621933 -> (receiver as InquiryCheckingAccountResModel).grd12
        -1903621932 -> (receiver as InquiryCheckingAccountResModel.History).typeNum
        -1903621931 -> (receiver as InquiryCheckingAccountResModel.History).depositAmount
        -1903621930 -> (receiver as InquiryCheckingAccountResModel.History).withdrawAmount
        -1903621929 -> (receiver as InquiryCheckingAccountResModel.History).trxNo
        -1903621928 -> (receiver as InquiryCheckingAccountResModel.History).date
        -1903621927 -> (receiver as InquiryCheckingAccountResModel.History).time
        -1903621926 -> (receiver as InquiryCheckingAccountResModel.History).content
        -1903621925 -> (receiver as InquiryCheckingAccountResModel.History).balance
        -1903621924 -> (receiver as InquiryCheckingAccountResModel.History).balanceMask
        -1903621923 -> (receiver as InquiryCheckingAccountResModel.History).branchName
        -1903621922 -> (receiver as InquiryCheckingAccountResModel.History).typeName
        -1903621921 -> (receiver as InquirySavingsAccountResModel).items
        -1903621920 -> (receiver as InquirySavingsAccountResModel).balance
        -1903621919 -> (receiver as InquirySavingsAccountResModel).expireDtMask
        -1903621918 -> (receiver as InquirySavingsAccountResModel).rawJson
        -1903621917 -> (receiver as InquirySavingsAccountResModel).branchName
        -1903621916 -> (receiver as InquirySavingsAccountResModel.History).trxNo
        -1903621915 -> (receiver as InquirySavingsAccountResModel.History).date
        -1903621914 -> (receiver as InquirySavingsAccountResModel.History).time
        -1903621913 -> (receiver as InquirySavingsAccountResModel.History).depositAmount
        -1903621912 -> (receiver as InquirySavingsAccountResModel.History).withdrawAmount
        -1903621911 -> (receiver as InquirySavingsAccountResModel.History).desc
        -1903621910 -> (receiver as InquirySavingsAccountResModel.History).balance
        -1903621909 -> (receiver as InquirySavingsAccountResModel.History).typeNum
        -1903621908 -> (receiver as InquirySavingsAccountResModel.History).typeName
        -1903621907 -> (receiver as InquirySavingsAccountResModel.History).additionalInterestRate
        -1903621906 -> (receiver as InquiryFundAccountResModel).acNoMask
        -1903621905 -> (receiver as String).substring(args[0] as Int)
        -1903621904 -> (receiver as InquiryFundAccountResModel).acNo
        -1903621903 -> (receiver as InquiryFundAccountResModel).guAcno
        -1903621902 -> (receiver as InquiryFundAccountResModel).valueAmt
        -1903621901 -> (receiver as InquiryFundAccountResModel).principalAmt
        -1903621900 -> (receiver as InquiryFundAccountResModel).rawJson
        -1903621899 -> (receiver as InquiryFundAccountResModel).currency
        -1903621898 -> (receiver as InquiryFundAccountResModel).items
        else -> dispatchNamed(receiver, methodId, args)
    }

    /**
     * Returns null for every input without reading receiver, methodId or args, so bad arguments
     * never make it throw.
     */
    @JvmStatic
    @Throws(Throwable::class)
    fun dispatchEmpty(
        receiver: Any?,
        methodId: Int,
        args: Array<Any?>
    ): Any? = null

    // Named codes: each stands for one call, made by dispatchNamed (the dispatch methods hand on the codes they do not hold).
    const val ACCOUNT_BALANCE: Int = 1
    /**
     * Code 2: returns subjectName of an InquiryAllAccountModelResModel.OtherAccount receiver.
     */
    const val ACCOUNT_NAME: Int = 2
    /**
     * Code 3: returns accName of an InquiryAllAccountModelResModel.RetirementAccount receiver.
     */
    const val ACCOUNT_NUMBER_MAPPER: Int = 3
    /**
     * Code 4: returns the json field inside rawJson of a RetirementAccount receiver.
     */
    const val ACCOUNT_TYPE: Int = 4
    /**
     * Code 5: returns productRegistrationName of an OtherAccount receiver.
     */
    const val API_RETURN: Int = 5
    /**
     * Code 6: returns applicationContext of any Context receiver.
     */
    const val APPLICATION_CONTEXT: Int = 6
    /**
     * Code 7: passes args[0] through UnsafeCasts.unsafeCast, returning it as the caller's type.
     */
    const val AS_INQUIRY_ACCOUNT_ACTIVITY: Int = 7
    /**
     * Code 8: returns acNo of an OtherAccount receiver.
     */
    const val AVAILABLE_AMOUNT: Int = 8
    /**
     * Code 9: returns the json field inside rawJson of an OtherAccount receiver.
     */
    const val BALANCE_AMOUNT: Int = 9
    /**
     * Code 10: returns args[0] as a nullable Boolean, so null passes through.
     */
    const val BOOLEAN_CODE: Int = 10
    /**
     * Code 11: same nullable Boolean pass-through as code 10.
     */
    const val BOX_BOOLEAN: Int = 11
    /**
     * Code 12: returns args[0] as a non-null Int and throws on null.
     */
    const val BOX_INT_CODE: Int = 12
    /**
     * Code 13: sets cacheMode on a WebSettings receiver to the Int in args[0] and returns null.
     */
    const val CACHE_MODE_OP: Int = 13
    /**
     * Code 14: returns the receiver's toString, giving the text null for a null receiver.
     */
    const val CALL_CODE: Int = 14
    /**
     * Code 15: unsafeCast of args[0].
     */
    const val CAST_FRAGMENT: Int = 15
    /**
     * Code 16: returns the entry point for the Class in args[1] from the Context in args[0] via
     * EntryPointAccessors.fromApplication.
     */
    const val CAST_ID: Int = 16
    /**
     * Code 17: unsafeCast of args[0].
     */
    const val CAST_SELF: Int = 17
    /**
     * Code 18: throws NullPointerException when args[0] is null, naming it with args[1] if
     * present, and otherwise returns null.
     */
    const val CHECK_ID: Int = 18
    /**
     * Code 19: Preconditions.checkState with condition, message template and template arguments at
     * 0, 1 and 2. Returns null.
     */
    const val CHECK_STATE: Int = 19
    /**
     * Code 20: returns simpleName of a Class receiver.
     */
    const val CLASS_NAME: Int = 20
    /**
     * Code 21: returns acType of an OtherAccount receiver.
     */
    const val CLIENT_MAPPER: Int = 21
    /**
     * Code 22: clones a LayoutInflater receiver into the Context in args[0].
     */
    const val CLONE_IN_CONTEXT: Int = 22
    /**
     * Code 23: unsafeCast of args[0].
     */
    const val CODE_RESOLVE_ACTIVITY: Int = 23
    /**
     * Code 24: returns FragmentGetContextFix.isFragmentGetContextFixDisabled for the Context in
     * args[0].
     */
    const val CONTEXT_READY_CHECK: Int = 24
    /**
     * Code 25: returns FragmentComponentManager.findActivity for the Context in args[0].
     */
    const val CONTEXT_UNWRAP: Int = 25
    /**
     * Code 26: createContextWrapper from the Context at 0 and the non-null Fragment at 1.
     */
    const val CONTEXT_WRAPPER_CREATE: Int = 26
    /**
     * Code 27: same call as code 26.
     */
    const val CREATE_CONTEXT_WRAPPER: Int = 27
    /**
     * Code 28: createContextWrapper from the LayoutInflater at 0 and the non-null Fragment at 1.
     */
    const val CREATE_INFLATER_CONTEXT: Int = 28
    /**
     * Code 29: looks up the key in args[0] in a CreationExtras receiver. It can return null.
     */
    const val CREATION_EXTRAS_GET: Int = 29
    /**
     * Code 30: builds the fragment or activity default ViewModel factory, depending on the type of
     * args[0], wrapping the delegate factory in args[1].
     */
    const val DEFAULT_VIEW_MODEL_FACTORY: Int = 30
    /**
     * Code 31: suspends for the milliseconds in args[0], using the continuation in args[1].
     */
    const val DispatchCode4: Int = 31
    /**
     * Code 32: same checkState call as code 19.
     */
    const val DispatchCodeCheckState: Int = 32
    /**
     * Code 33: same cloneInContext call as code 22.
     */
    const val DispatchCodeCloneInContext: Int = 33
    /**
     * Code 34: same createContextWrapper call as code 26.
     */
    const val DispatchCodeCreateContextWrapper: Int = 34
    /**
     * Code 35: same inflater createContextWrapper call as code 28.
     */
    const val DispatchCodeCreateInflaterContextWrapper: Int = 35
    /**
     * Code 36: same findActivity call as code 25.
     */
    const val DispatchCodeFindActivity: Int = 36
    /**
     * Code 37: returns generatedComponent of a GeneratedComponentManager receiver.
     */
    const val DispatchCodeGeneratedComponent: Int = 37
    /**
     * Code 38: same isFragmentGetContextFixDisabled call as code 24.
     */
    const val DispatchCodeGetContextFlag: Int = 38
    /**
     * Code 39: DefaultViewModelFactories.getFragmentFactory for the Fragment at 0 and the delegate
     * factory at 1.
     */
    const val DispatchCodeGetFragmentFactory: Int = 39
    /**
     * Code 40: unsafeCast of args[0].
     */
    const val DispatchCodeHiltUnsafe: Int = 40
    /**
     * Code 41: unsafeCast of args[0].
     */
    const val DispatchCodeInject: Int = 41
    /**
     * Code 42: unsafeCast of args[0].
     */
    const val DispatchCodeUnsafeCast: Int = 42
    /**
     * Code 43: same EntryPointAccessors call as code 16.
     */
    const val ENTRY_POINT: Int = 43
    /**
     * Code 44: returns reAgreeDt of an OtherAccount receiver.
     */
    const val EVALUATION_AMOUNT: Int = 44
    /**
     * Code 45: same findActivity call as code 25.
     */
    const val FIND_ACTIVITY: Int = 45
    const val FORMAT_ID: Int = 46
    /**
     * Code 47: returns supportFragmentManager of a FragmentActivity receiver.
     */
    const val FRAGMENT_MANAGER_ID: Int = 47
    /**
     * Code 48: same generatedComponent call as code 37.
     */
    const val GENERATED_COMPONENT: Int = 48
    /**
     * Code 49: same isFragmentGetContextFixDisabled call as code 24.
     */
    const val GET_CONTEXT_FIX_DISABLED: Int = 49
    /**
     * Code 50: same getFragmentFactory call as code 39.
     */
    const val GET_FRAGMENT_FACTORY: Int = 50
    /**
     * Code 51: returns bankCode of an OtherAccount receiver.
     */
    const val ID: Int = 51
    /**
     * Code 52: returns inquiryAgreeYn of an OtherAccount receiver.
     */
    const val IMAGE_URL: Int = 52
    /**
     * Code 53: same cloneInContext call as code 22.
     */
    const val INFLATER_CLONE: Int = 53
    /**
     * Code 54: same inflater createContextWrapper call as code 28.
     */
    const val INFLATER_CONTEXT_WRAPPER: Int = 54
    /**
     * Code 55: same inflater createContextWrapper call as code 28.
     */
    const val INFLATER_WRAP: Int = 55
    /**
     * Code 56: unsafeCast of args[0].
     */
    const val INJECTOR_CREATE: Int = 56
    /**
     * Code 57: returns bnkG of an OtherAccount receiver.
     */
    const val INTEREST_RATE_LAST_MAPPER: Int = 57
    /**
     * Code 58: returns toString of args[0], whatever its type. Null gives the text null.
     */
    const val INT_TO_STRING: Int = 58
    /**
     * Code 59: tests whether the Class receiver is assignable from the Class in args[0].
     */
    const val IS_ASSIGNABLE_FROM: Int = 59
    /**
     * Code 60: same isFragmentGetContextFixDisabled call as code 24.
     */
    const val IS_GET_CONTEXT_FIX_DISABLED: Int = 60
    /**
     * Code 61: returns bankName of an OtherAccount receiver.
     */
    const val LAST_STATE: Int = 61
    /**
     * Code 62: launches the block in args[3] on the CoroutineScope in args[0] and returns the new
     * Job.
     */
    const val LAUNCH_ID: Int = 62
    /**
     * Code 63: same checkState call as code 19. It does not log.
     */
    const val LOG_CALL: Int = 63
    /**
     * Code 64: logs through Timber at error level, with the throwable, message and format
     * arguments at 0, 1 and 2. Returns null.
     */
    const val LOG_ERROR: Int = 64
    /**
     * Code 65: returns Dispatchers.Main and ignores the arguments.
     */
    const val MAIN_DISPATCHER: Int = 65
    /**
     * Code 66: formats the receiver pattern with the array in args[0].
     */
    const val MESSAGE_FORMAT: Int = 66
    /**
     * Code 67: returns valueAmtMask of a RetirementAccount receiver.
     */
    const val NAME_ABOUT: Int = 67
    /**
     * Code 68: same toString of args[0] as code 58.
     */
    const val NUMBER_TO_STRING_ID: Int = 68
    /**
     * Code 69: same CreationExtras lookup as code 29.
     */
    const val OP_GET: Int = 69
    /**
     * Code 70: same applicationContext read as code 6.
     */
    const val OP_GET_APPLICATION_CONTEXT: Int = 70
    /**
     * Code 71: same EntryPointAccessors call as code 16.
     */
    const val OP_GET_ENTRY_POINT: Int = 71
    /**
     * Code 72: same simpleName read as code 20.
     */
    const val OP_GET_SIMPLE_NAME: Int = 72
    /**
     * Code 73: same isAssignableFrom test as code 59.
     */
    const val OP_IS_ASSIGNABLE_FROM: Int = 73
    /**
     * Code 74: same receiver toString as code 14.
     */
    const val OP_TO_STRING: Int = 74
    /**
     * Code 75: returns withdrawAgreeYn of an OtherAccount receiver.
     */
    const val OTP_SYSTEM_CODE: Int = 75
    /**
     * Code 76: returns args[0] as a non-null Boolean, so null throws.
     */
    const val PARSE_RESULT_ID: Int = 76
    /**
     * Code 77: returns balanceMask of a RetirementAccount receiver.
     */
    const val PENSION_ACCOUNT_NUMBER: Int = 77
    /**
     * Code 78: returns planAccNoMask of a RetirementAccount receiver.
     */
    const val PENSION_AVAILABLE_AMOUNT: Int = 78
    /**
     * Code 79: returns planAccNo of a RetirementAccount receiver.
     */
    const val PENSION_SUMMARY: Int = 79
    /**
     * Code 80: returns mkdt of an OtherAccount receiver.
     */
    const val PRODUCT_CODE: Int = 80
    /**
     * Code 81: returns reAgreeYn of an OtherAccount receiver.
     */
    const val PROFIT_SYSTEM_YN: Int = 81
    /**
     * Code 82: suspends on show of a SheetState receiver, with the continuation in args[0].
     */
    const val RESUME_ID: Int = 82
    /**
     * Code 83: builds a CoroutineScope from the CoroutineContext in args[0].
     */
    const val SCOPE_ID: Int = 83
    /**
     * Code 84: returns the settings object of a WebView receiver.
     */
    const val SETTINGS_OP: Int = 84
    /**
     * Code 85: puts a String extra into an Intent receiver and returns that Intent.
     */
    const val SET_EXTRA_CODE: Int = 85
    /**
     * Code 86: same SheetState show call as code 82.
     */
    const val SHEET_STATE_CALL: Int = 86
    /**
     * Code 87: returns balance of a RetirementAccount receiver.
     */
    const val SOL_ACCOUNT_NO: Int = 87
    /**
     * Code 88: calls finishAffinity on the Activity in args[0] and returns null.
     */
    const val STATIC_ACTIVITY_CALL: Int = 88
    /**
     * Code 89: returns repAcSortSeq of an OtherAccount receiver.
     */
    const val SUMMARY: Int = 89
    /**
     * Code 90: sets a tag on a Timber.Forest receiver and returns the resulting tree.
     */
    const val TAG_ID: Int = 90
    const val TEXT_TRANSFORM: Int = 91
    /**
     * Code 92: same nullable Boolean pass-through as code 10.
     */
    const val TO_BOOLEAN_ID: Int = 92
    /**
     * Code 93: same receiver toString as code 14.
     */
    const val TO_STRING: Int = 93
    /**
     * Code 94: unsafeCast of args[0].
     */
    const val UNSAFE_CAST: Int = 94
    /**
     * Code 95: same fragment-or-activity factory choice as code 30.
     */
    const val VIEW_MODEL_FACTORY: Int = 95
    /**
     * Code 96: same receiver toString as code 14.
     */
    const val callToString: Int = 96
    /**
     * Code 97: same checkState call as code 19.
     */
    const val checkStateId: Int = 97
    /**
     * Code 98: same cloneInContext call as code 22.
     */
    const val cloneInContextId: Int = 98
    /**
     * Code 99: same findActivity call as code 25.
     */
    const val contextMatchOp: Int = 99
    /**
     * Code 100: same isFragmentGetContextFixDisabled call as code 24.
     */
    const val contextReadyOp: Int = 100
    /**
     * Code 101: same createContextWrapper call as code 26.
     */
    const val contextWrapperOp: Int = 101
    /**
     * Code 102: same createContextWrapper call as code 26.
     */
    const val createContextWrapperId: Int = 102
    /**
     * Code 103: same inflater createContextWrapper call as code 28.
     */
    const val createInflaterContextWrapperId: Int = 103
    /**
     * Code 104: fragment factory only. Unlike code 30, an activity argument throws.
     */
    const val defaultFactoryOp: Int = 104
    /**
     * Code 105: returns TypedValue.COMPLEX_UNIT_DIP and ignores the receiver and args.
     */
    const val dpUnit: Int = 105
    /**
     * Code 106: same findActivity call as code 25.
     */
    const val findActivityId: Int = 106
    /**
     * Code 107: same generatedComponent call as code 37.
     */
    const val generatedComponentId: Int = 107
    /**
     * Code 108: same generatedComponent call as code 37.
     */
    const val generatedComponentOp: Int = 108
    /**
     * Code 109: same getFragmentFactory call as code 39.
     */
    const val getFragmentFactoryId: Int = 109
    /**
     * Code 110: same inflater createContextWrapper call as code 28.
     */
    const val inflaterOp: Int = 110
    /**
     * Code 111: unsafeCast of args[0].
     */
    const val injectOp: Int = 111
    /**
     * Code 112: returns the isFragmentGetContextFixDisabled result, the same call as code 24.
     */
    const val isGetContextFixEnabledId: Int = 112
    /**
     * Code 113: same checkState call as code 19.
     */
    const val logOp: Int = 113
    /**
     * Code 114: unsafeCast of args[0].
     */
    const val unsafeCastId: Int = 114
    /**
     * Code 115: clones a LayoutInflater receiver, the same call as code 22, not a context wrapper.
     */
    const val wrapInflaterOp: Int = 115

    /**
     * Reached from dispatch for every id outside its own range. Each named code is a distinct
     * constant, so at most one branch matches, and any unmatched code, negative ones included,
     * returns null. Several codes lead to the same call. Unlike dispatch, the argument array is
     * taken as Array<out Any?> and is only read.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    fun dispatchNamed(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        // Accepts any Context, whereas the matching dispatch case needs an Application receiver.
        APPLICATION_CONTEXT -> (receiver as Context).applicationContext
        AS_INQUIRY_ACCOUNT_ACTIVITY -> UnsafeCasts.unsafeCast<Any?>(args[0])
        // The nullable cast lets null through unchanged, but a value of another type throws
        // ClassCastException.
        BOOLEAN_CODE -> args[0] as Boolean?
        BOX_BOOLEAN -> args[0] as Boolean?
        BOX_INT_CODE -> args[0] as Int
        CACHE_MODE_OP -> { (receiver as WebSettings).cacheMode = args[0] as Int; null }
        // The receiver is not cast or null-checked. Kotlin's toString on a nullable value gives
        // the text null for a null receiver, unlike the receiver!!.toString() case in dispatch,
        // which throws.
        CALL_CODE -> receiver.toString()
        CAST_FRAGMENT -> UnsafeCasts.unsafeCast<Any?>(args[0])
        // The Class in args[1] picks the entry point interface that fromApplication returns.
        CAST_ID -> EntryPointAccessors.fromApplication(args[0] as Context, args[1] as Class<Any>)
        CAST_SELF -> UnsafeCasts.unsafeCast<Any?>(args[0])
        // getOrNull keeps a one-element array from failing with an index error. The exception then
        // has no message.
        CHECK_ID -> checkParameter(args[0], args.getOrNull(1))
        // checkState throws when the condition is false. Otherwise it returns, and null is the
        // result.
        CHECK_STATE -> { Preconditions.checkState(args[0] as Boolean, args[1] as String, *(args[2] as Array<out Any?>)); null }
        // simpleName leaves out the package: java.lang.String gives String, while the dispatch
        // case reads the full name.
        CLASS_NAME -> (receiver as Class<*>).simpleName
        CLONE_IN_CONTEXT -> (receiver as LayoutInflater).cloneInContext(args[0] as Context)
        CODE_RESOLVE_ACTIVITY -> UnsafeCasts.unsafeCast<Any?>(args[0])
        CONTEXT_READY_CHECK -> FragmentGetContextFix.isFragmentGetContextFixDisabled(args[0] as Context)
        CONTEXT_UNWRAP -> FragmentComponentManager.findActivity(args[0] as Context)
        // The Fragment cast here is non-null, so a null fragment throws, while dispatch's own
        // createContextWrapper cases accept a null Fragment.
        CONTEXT_WRAPPER_CREATE -> FragmentComponentManager.createContextWrapper(args[0] as Context, args[1] as Fragment)
        CREATE_CONTEXT_WRAPPER -> FragmentComponentManager.createContextWrapper(args[0] as Context, args[1] as Fragment)
        CREATE_INFLATER_CONTEXT -> FragmentComponentManager.createContextWrapper(args[0] as LayoutInflater, args[1] as Fragment)
        CREATION_EXTRAS_GET -> (receiver as CreationExtras).get(args[0] as CreationExtras.Key<Any?>)
        // Anything that is not a Fragment is cast to ComponentActivity, so an object of neither
        // type throws ClassCastException before any factory is built.
        DEFAULT_VIEW_MODEL_FACTORY -> if (args[0] is Fragment) DefaultViewModelFactories.getFragmentFactory(args[0] as Fragment, args[1] as ViewModelProvider.Factory) else DefaultViewModelFactories.getActivityFactory(args[0] as ComponentActivity, args[1] as ViewModelProvider.Factory)
        // Argument order differs from the sheet cases: the duration is at 0 and the continuation
        // at 1. A duration of zero or less makes delay return without suspending.
        DispatchCode4 -> suspendNamed(args[1]) { kotlinx.coroutines.delay(args[0] as Long) }
        DispatchCodeCheckState -> { Preconditions.checkState(args[0] as Boolean, args[1] as String, *(args[2] as Array<out Any?>)); null }
        DispatchCodeCloneInContext -> (receiver as LayoutInflater).cloneInContext(args[0] as Context)
        DispatchCodeCreateContextWrapper -> FragmentComponentManager.createContextWrapper(args[0] as Context, args[1] as Fragment)
        DispatchCodeCreateInflaterContextWrapper -> FragmentComponentManager.createContextWrapper(args[0] as LayoutInflater, args[1] as Fragment)
        DispatchCodeFindActivity -> FragmentComponentManager.findActivity(args[0] as Context)
        DispatchCodeGeneratedComponent -> (receiver as GeneratedComponentManager<*>).generatedComponent()
        DispatchCodeGetContextFlag -> FragmentGetContextFix.isFragmentGetContextFixDisabled(args[0] as Context)
        DispatchCodeGetFragmentFactory -> DefaultViewModelFactories.getFragmentFactory(args[0] as Fragment, args[1] as ViewModelProvider.Factory)
        DispatchCodeHiltUnsafe -> UnsafeCasts.unsafeCast<Any?>(args[0])
        DispatchCodeInject -> UnsafeCasts.unsafeCast<Any?>(args[0])
        DispatchCodeUnsafeCast -> UnsafeCasts.unsafeCast<Any?>(args[0])
        ENTRY_POINT -> EntryPointAccessors.fromApplication(args[0] as Context, args[1] as Class<Any>)
        FIND_ACTIVITY -> FragmentComponentManager.findActivity(args[0] as Context)
        // Property syntax for the same getSupportFragmentManager call that dispatch makes.
        FRAGMENT_MANAGER_ID -> (receiver as FragmentActivity).supportFragmentManager
        GENERATED_COMPONENT -> (receiver as GeneratedComponentManager<*>).generatedComponent()
        GET_CONTEXT_FIX_DISABLED -> FragmentGetContextFix.isFragmentGetContextFixDisabled(args[0] as Context)
        GET_FRAGMENT_FACTORY -> DefaultViewModelFactories.getFragmentFactory(args[0] as Fragment, args[1] as ViewModelProvider.Factory)
        INFLATER_CLONE -> (receiver as LayoutInflater).cloneInContext(args[0] as Context)
        INFLATER_CONTEXT_WRAPPER -> FragmentComponentManager.createContextWrapper(args[0] as LayoutInflater, args[1] as Fragment)
        INFLATER_WRAP -> FragmentComponentManager.createContextWrapper(args[0] as LayoutInflater, args[1] as Fragment)
        INJECTOR_CREATE -> UnsafeCasts.unsafeCast<Any?>(args[0])
        // args[0] is not cast, so any value works.
        INT_TO_STRING -> args[0].toString()
        IS_ASSIGNABLE_FROM -> (receiver as Class<*>).isAssignableFrom(args[0] as Class<*>)
        IS_GET_CONTEXT_FIX_DISABLED -> FragmentGetContextFix.isFragmentGetContextFixDisabled(args[0] as Context)
        // A null context or start falls back to EmptyCoroutineContext or CoroutineStart.DEFAULT,
        // the same defaults launch itself uses. The block at 3 must be non-null.
        LAUNCH_ID -> (args[0] as CoroutineScope).launch((args[1] as CoroutineContext?) ?: EmptyCoroutineContext, (args[2] as CoroutineStart?) ?: CoroutineStart.DEFAULT, args[3] as suspend CoroutineScope.() -> Unit)
        LOG_CALL -> { Preconditions.checkState(args[0] as Boolean, args[1] as String, *(args[2] as Array<out Any?>)); null }
        LOG_ERROR -> { (receiver as Timber.Forest).e(args[0] as Throwable?, args[1] as String?, *(args[2] as Array<out Any?>)); null }
        MAIN_DISPATCHER -> Dispatchers.Main
        // args[0] holds the whole argument array and is spread into the call. Example: pattern
        // "%s-%d" with arrayOf("A", 7) gives "A-7", using the default locale.
        MESSAGE_FORMAT -> String.format(receiver as String, *(args[0] as Array<out Any?>))
        NUMBER_TO_STRING_ID -> args[0].toString()
        OP_GET -> (receiver as CreationExtras).get(args[0] as CreationExtras.Key<Any?>)
        OP_GET_APPLICATION_CONTEXT -> (receiver as Context).applicationContext
        OP_GET_ENTRY_POINT -> EntryPointAccessors.fromApplication(args[0] as Context, args[1] as Class<Any>)
        OP_GET_SIMPLE_NAME -> (receiver as Class<*>).simpleName
        OP_IS_ASSIGNABLE_FROM -> (receiver as Class<*>).isAssignableFrom(args[0] as Class<*>)
        OP_TO_STRING -> receiver.toString()
        // Unlike BOOLEAN_CODE, the non-null cast rejects null.
        PARSE_RESULT_ID -> args[0] as Boolean
        // The continuation is at args[0]. The result is the value of show(), or
        // COROUTINE_SUSPENDED while the sheet animates.
        RESUME_ID -> suspendNamed(args[0]) { (receiver as SheetState).show() }
        SCOPE_ID -> CoroutineScope(args[0] as CoroutineContext)
        SETTINGS_OP -> (receiver as WebView).settings
        SET_EXTRA_CODE -> (receiver as Intent).putExtra(args[0] as String?, args[1] as String?)
        SHEET_STATE_CALL -> suspendNamed(args[0]) { (receiver as SheetState).show() }
        // The activity comes from args[0], not the receiver, and any Activity is accepted, whereas
        // the dispatch case needs a FragmentActivity receiver.
        STATIC_ACTIVITY_CALL -> { (args[0] as Activity).finishAffinity(); null }
        // Timber applies the tag to the next log call made through the returned tree.
        TAG_ID -> (receiver as Timber.Forest).tag(args[0] as String)
        TO_BOOLEAN_ID -> args[0] as Boolean?
        TO_STRING -> receiver.toString()
        UNSAFE_CAST -> UnsafeCasts.unsafeCast<Any?>(args[0])
        VIEW_MODEL_FACTORY -> if (args[0] is Fragment) DefaultViewModelFactories.getFragmentFactory(args[0] as Fragment, args[1] as ViewModelProvider.Factory) else DefaultViewModelFactories.getActivityFactory(args[0] as ComponentActivity, args[1] as ViewModelProvider.Factory)
        callToString -> receiver.toString()
        checkStateId -> { Preconditions.checkState(args[0] as Boolean, args[1] as String, *(args[2] as Array<out Any?>)); null }
        cloneInContextId -> (receiver as LayoutInflater).cloneInContext(args[0] as Context)
        contextMatchOp -> FragmentComponentManager.findActivity(args[0] as Context)
        contextReadyOp -> FragmentGetContextFix.isFragmentGetContextFixDisabled(args[0] as Context)
        contextWrapperOp -> FragmentComponentManager.createContextWrapper(args[0] as Context, args[1] as Fragment)
        createContextWrapperId -> FragmentComponentManager.createContextWrapper(args[0] as Context, args[1] as Fragment)
        createInflaterContextWrapperId -> FragmentComponentManager.createContextWrapper(args[0] as LayoutInflater, args[1] as Fragment)
        defaultFactoryOp -> DefaultViewModelFactories.getFragmentFactory(args[0] as Fragment, args[1] as ViewModelProvider.Factory)
        // Ignores the receiver and args.
        dpUnit -> TypedValue.COMPLEX_UNIT_DIP
        findActivityId -> FragmentComponentManager.findActivity(args[0] as Context)
        generatedComponentId -> (receiver as GeneratedComponentManager<*>).generatedComponent()
        generatedComponentOp -> (receiver as GeneratedComponentManager<*>).generatedComponent()
        getFragmentFactoryId -> DefaultViewModelFactories.getFragmentFactory(args[0] as Fragment, args[1] as ViewModelProvider.Factory)
        inflaterOp -> FragmentComponentManager.createContextWrapper(args[0] as LayoutInflater, args[1] as Fragment)
        injectOp -> UnsafeCasts.unsafeCast<Any?>(args[0])
        isGetContextFixEnabledId -> FragmentGetContextFix.isFragmentGetContextFixDisabled(args[0] as Context)
        logOp -> { Preconditions.checkState(args[0] as Boolean, args[1] as String, *(args[2] as Array<out Any?>)); null }
        unsafeCastId -> UnsafeCasts.unsafeCast<Any?>(args[0])
        wrapInflaterOp -> (receiver as LayoutInflater).cloneInContext(args[0] as Context)
        // From here on, each code reads the account-model field shown in its branch, whatever the
        // constant's name suggests.
        ID -> (receiver as InquiryAllAccountModelResModel.OtherAccount).bankCode
        LAST_STATE -> (receiver as InquiryAllAccountModelResModel.OtherAccount).bankName
        CLIENT_MAPPER -> (receiver as InquiryAllAccountModelResModel.OtherAccount).acType
        AVAILABLE_AMOUNT -> (receiver as InquiryAllAccountModelResModel.OtherAccount).acNo
        ACCOUNT_NAME -> (receiver as InquiryAllAccountModelResModel.OtherAccount).subjectName
        SUMMARY -> (receiver as InquiryAllAccountModelResModel.OtherAccount).repAcSortSeq
        PRODUCT_CODE -> (receiver as InquiryAllAccountModelResModel.OtherAccount).mkdt
        INTEREST_RATE_LAST_MAPPER -> (receiver as InquiryAllAccountModelResModel.OtherAccount).bnkG
        API_RETURN -> (receiver as InquiryAllAccountModelResModel.OtherAccount).productRegistrationName
        IMAGE_URL -> (receiver as InquiryAllAccountModelResModel.OtherAccount).inquiryAgreeYn
        OTP_SYSTEM_CODE -> (receiver as InquiryAllAccountModelResModel.OtherAccount).withdrawAgreeYn
        PROFIT_SYSTEM_YN -> (receiver as InquiryAllAccountModelResModel.OtherAccount).reAgreeYn
        EVALUATION_AMOUNT -> (receiver as InquiryAllAccountModelResModel.OtherAccount).reAgreeDt
        // Returns the json inside rawJson, while the dispatch id for OtherAccount.rawJson returns
        // the rawJson object itself.
        BALANCE_AMOUNT -> (receiver as InquiryAllAccountModelResModel.OtherAccount).rawJson.json
        PENSION_SUMMARY -> (receiver as InquiryAllAccountModelResModel.RetirementAccount).planAccNo
        PENSION_AVAILABLE_AMOUNT -> (receiver as InquiryAllAccountModelResModel.RetirementAccount).planAccNoMask
        ACCOUNT_NUMBER_MAPPER -> (receiver as InquiryAllAccountModelResModel.RetirementAccount).accName
        SOL_ACCOUNT_NO -> (receiver as InquiryAllAccountModelResModel.RetirementAccount).balance
        PENSION_ACCOUNT_NUMBER -> (receiver as InquiryAllAccountModelResModel.RetirementAccount).balanceMask
        ACCOUNT_BALANCE -> (receiver as InquiryAllAccountModelResModel.RetirementAccount).valueAmt
        NAME_ABOUT -> (receiver as InquiryAllAccountModelResModel.RetirementAccount).valueAmtMask
        // Like BALANCE_AMOUNT, unwraps rawJson to its json field, here for a RetirementAccount.
        ACCOUNT_TYPE -> (receiver as InquiryAllAccountModelResModel.RetirementAccount).rawJson.json
        else -> null
    }

    /**
     * Accepts a covariant array. On the JVM the cast to Array<Any?> passes for any reference
     * array, and dispatch only reads args, so an array such as Array<String> works as long as the
     * casts in the chosen branch hold.
     */
    @JvmStatic
    fun invoke(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args as Array<Any?>)

    /**
     * Starts block on the caller's thread with the given continuation as its completion. It
     * returns the block's value if the block finishes without suspending; otherwise it returns
     * COROUTINE_SUSPENDED and the continuation is resumed later. A non-Continuation argument
     * throws ClassCastException before block runs.
     */
    private fun suspendNamed(continuation: Any?, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    /**
     * name is cast to String? only on the throwing path, so a null value paired with a non-String
     * name throws ClassCastException instead of NullPointerException. A non-null value returns
     * null whatever name holds.
     */
    private fun checkParameter(value: Any?, name: Any?): Any? {
        if (value == null) throw NullPointerException(name as String?)
        return null
    }
}
