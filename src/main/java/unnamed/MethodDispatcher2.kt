/*
 * Routes a call named by an integer code to one concrete Android, library or app-model operation,
 * so callers can reach methods, property reads, setters and suspend functions through one static
 * entry point that takes a receiver and an argument array. dispatch holds a run of negative codes
 * and passes every other code to dispatchNamed, which holds small positive codes named by the
 * constants declared in the object; a code that neither method matches yields null. Suspend
 * targets are started at once with the Continuation the caller places as the last array element.
 * Members whose JVM names cannot be written in Kotlin are reached through a reflective helper. The
 * object also computes two hundred Int fields with StringDecoder when it is first initialized.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Insets
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import com.lorvadex.mobilersign.command.MobileRSign
import com.solvovio.pelib.model.DetectionData
import com.solvovio.pelib.model.DetectionResult
import com.solvovio.pelib.model.ShinhanBankDetectionData
import com.selrilia.domain.model.AppInfoModel
import com.selrilia.domain.model.Device
import com.selrilia.domain.model.DeviceUserModel
import com.selrilia.domain.model.DeviceUserTypeModel
import com.selrilia.domain.model.InquiryAllAccountModelResModel
import com.selrilia.domain.model.InquirySavingsAccountModel
import com.selrilia.domain.model.JsonArrayString
import com.selrilia.domain.model.LoginUserModel
import com.selrilia.domain.model.SPlusIntroModel
import com.selrilia.domain.model.SPlusModel
import com.selrilia.domain.model.TestCiLoginModel
import com.selrilia.domain.usecase.DeIssueMobileOTPUseCase
import com.selrilia.domain.usecase.GetOtherAccountAllUseCase
import com.selrilia.domain.usecase.IssueMobileOTPUseCase
import com.selrilia.domain.usecase.MobileOtpUseCase
import com.selrilia.domain.usecase.SPlusUseCase
import com.selrilia.domain.usecase.SPlusVerifyKeyUseCase
import com.telrenor.android.lantenia.spattern.listener.DSPatternLockViewListener
import com.telrenor.android.lantenia.spattern.view.DSPatternLockView

import java.lang.reflect.InvocationTargetException
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap

import kotlin.Pair
import kotlin.Triple
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.ranges.IntRange

import kotlinx.coroutines.flow.FlowCollector
import android.graphics.Point
import android.view.Display
import android.view.View
import android.view.WindowManager
import android.view.WindowMetrics
import androidx.core.content.ContextCompat

object MethodDispatcher2 {
    // Integer constants decoded from strings when the object is initialized
    @JvmField val callCode1: Int = StringDecoder.decodeTwoIntsBytesTwoInts(532846906, 389188771, byteArrayOf(), 1533812917, 1770099505, false).toInt()
    /**
     * Kotlin runs these initializers top to bottom the first time the class is initialized, and
     * the first static dispatch call also triggers that, so all of them finish before any code is
     * dispatched; an exception from any one surfaces as ExceptionInInitializerError and leaves the
     * whole object unusable afterwards.
     */
    @JvmField val callCode2: Int = StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), -22270356, -1506315876, -1536316679, false).toInt()
    @JvmField val callCode3: Int = StringDecoder.decodeThreeIntsThenBytes(1811715890, -1728450779, 1114785222, byteArrayOf(), false).toInt()
    /**
     * Because the initializer is a call rather than a literal, the value is not a compile-time
     * constant and is read at run time, unlike the const val codes further down, which the
     * compiler copies into each use site.
     */
    @JvmField val callCode4: Int = StringDecoder.decodeThreeIntsThenBytes(108169214, -1114907302, 1426513061, byteArrayOf(), false).toInt()
    @JvmField val callCode5: Int = StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), -780441782, 442249672, 1590410603, false).toInt()
    /**
     * The decoder method's name spells out where the byte array sits among the Int arguments: here
     * two Ints, then the array, then two more Ints, with the Boolean last.
     */
    @JvmField val callCode6: Int = StringDecoder.decodeTwoIntsBytesTwoInts(1197045053, -1913304186, byteArrayOf(), -1065212695, 1769010691, false).toInt()
    @JvmField val callCode7: Int = StringDecoder.decodeTwoIntsBytesTwoInts(496059473, -583315818, byteArrayOf(), 1569993282, 1375156189, false).toInt()
    @JvmField val callCode8: Int = StringDecoder.decodeTwoIntsBytesTwoInts(-1211592394, -1115142146, byteArrayOf(), 1635108916, -617259877, false).toInt()
    /**
     * The Int arguments are positional, so swapping two of them, or moving the array to another
     * slot, passes different input to StringDecoder and so gives the field a different value.
     */
    @JvmField val callCode9: Int = StringDecoder.decodeTwoIntsBytesInt(1877814339, -1287223869, byteArrayOf(), 1980308161, false).toInt()
    @JvmField val callCode10: Int = StringDecoder.decodeTwoIntsBytesInt(-1151271510, -669857614, byteArrayOf(), 502947158, false).toInt()
    @JvmField val callCode11: Int = StringDecoder.decodeIntBytesInt(69209856, byteArrayOf(), -1759674660, false).toInt()
    @JvmField val callCode12: Int = StringDecoder.decodeTwoIntsBytesTwoInts(1080623251, -1991556471, byteArrayOf(), -1715822169, 2089241971, false).toInt()
    @JvmField val callCode13: Int = StringDecoder.decodeTwoIntsBytesInt(1611981023, -61095773, byteArrayOf(), 454636879, false).toInt()
    @JvmField val callCode14: Int = StringDecoder.decodeThreeIntsThenBytes(-1230732207, 568605991, -330470703, byteArrayOf(), false).toInt()
    @JvmField val callCode15: Int = StringDecoder.decodeIntBytesTwoInts(-1859696319, byteArrayOf(), -631190339, -1504518426, false).toInt()
    @JvmField val callCode16: Int = StringDecoder.decodeIntBytesTwoInts(585338310, byteArrayOf(), 842670694, -1983277405, false).toInt()
    @JvmField val callCode17: Int = StringDecoder.decodeTwoIntsThenBytes(1965902927, -372200879, byteArrayOf(), false).toInt()
    @JvmField val callCode18: Int = StringDecoder.decodeTwoIntsThenBytes(-1598276978, 1538651419, byteArrayOf(), false).toInt()
    @JvmField val callCode19: Int = StringDecoder.decodeThreeIntsBytesInt(-1955814189, 16944036, -608436018, byteArrayOf(), -1500643366, false).toInt()
    @JvmField val callCode20: Int = StringDecoder.decodeBytesThenFourInts(byteArrayOf(), -2085064969, 830930994, -420060376, 1639103072, false).toInt()
    @JvmField val callCode21: Int = StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), -2046383107, 875347378, -1896152106, false).toInt()
    @JvmField val callCode22: Int = StringDecoder.decodeThreeIntsBytesInt(-97193647, 1139803276, -1104514827, byteArrayOf(), -904895573, false).toInt()
    @JvmField val callCode23: Int = StringDecoder.decodeFourIntsThenBytes(1925231989, -466868516, -1890199410, -110623283, byteArrayOf(), false).toInt()
    @JvmField val callCode24: Int = StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), -1682892243, 925081464, -2010418548, false).toInt()
    @JvmField val callCode25: Int = StringDecoder.decodeThreeIntsThenBytes(2086954888, -364583594, 999537196, byteArrayOf(), false).toInt()
    @JvmField val callCode26: Int = StringDecoder.decodeTwoIntsBytesTwoInts(517363063, -1773969867, byteArrayOf(), 107487161, 546240238, false).toInt()
    @JvmField val callCode27: Int = StringDecoder.decodeThreeIntsThenBytes(-1244501953, -1403576823, 966848606, byteArrayOf(), false).toInt()
    @JvmField val callCode28: Int = StringDecoder.decodeBytesThenTwoInts(byteArrayOf(), 764216292, 1581748782, false).toInt()
    @JvmField val callCode29: Int = StringDecoder.decodeBytesThenFourInts(byteArrayOf(), 38385597, 1459134915, 1472767271, 927745275, false).toInt()
    @JvmField val callCode30: Int = StringDecoder.decodeIntBytesTwoInts(1587650778, byteArrayOf(), 1591913766, 1459049351, false).toInt()
    @JvmField val callCode31: Int = StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), 1742898167, 2055077795, -1099252678, false).toInt()
    @JvmField val callCode32: Int = StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), -1550861807, -1862138422, 528010886, false).toInt()
    @JvmField val callCode33: Int = StringDecoder.decodeIntBytesThreeInts(1756293148, byteArrayOf(), -722634214, -370395076, 739640052, false).toInt()
    @JvmField val callCode34: Int = StringDecoder.decodeThreeIntsThenBytes(-1090328103, 769018947, -276268282, byteArrayOf(), false).toInt()
    @JvmField val callCode35: Int = StringDecoder.decodeIntBytesInt(-1463738231, byteArrayOf(), 752516930, false).toInt()
    @JvmField val callCode36: Int = StringDecoder.decodeTwoIntsThenBytes(1289257712, 987560929, byteArrayOf(), false).toInt()
    @JvmField val callCode37: Int = StringDecoder.decodeBytesThenFourInts(byteArrayOf(), 580203607, -86373616, 772687343, -305484143, false).toInt()
    @JvmField val callCode38: Int = StringDecoder.decodeTwoIntsThenBytes(-546606076, 1171752870, byteArrayOf(), false).toInt()
    @JvmField val callCode39: Int = StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), 1939960869, 2000235149, 771116905, false).toInt()
    @JvmField val callCode40: Int = StringDecoder.decodeFourIntsThenBytes(269472246, 1171123363, 1069437667, -1785771626, byteArrayOf(), false).toInt()
    @JvmField val callCode41: Int = StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), 363105006, 1733928097, -820202868, false).toInt()
    @JvmField val callCode42: Int = StringDecoder.decodeIntBytesTwoInts(-1347737455, byteArrayOf(), -893072753, -1972091587, false).toInt()
    @JvmField val callCode43: Int = StringDecoder.decodeFourIntsThenBytes(1276936681, 1711080165, 749361098, 1779360234, byteArrayOf(), false).toInt()
    @JvmField val callCode44: Int = StringDecoder.decodeThreeIntsThenBytes(-2015023241, -851127576, -380063118, byteArrayOf(), false).toInt()
    @JvmField val callCode45: Int = StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), 1306357783, -516702821, -1536939637, false).toInt()
    @JvmField val callCode46: Int = StringDecoder.decodeTwoIntsBytesTwoInts(438314349, -1105427864, byteArrayOf(), -1568602548, -1899616425, false).toInt()
    @JvmField val callCode47: Int = StringDecoder.decodeBytesThenFourInts(byteArrayOf(), -1903152594, -1367648600, 1500688458, -679185369, false).toInt()
    @JvmField val callCode48: Int = StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), 429738159, -1836307274, -2061748390, false).toInt()
    @JvmField val callCode49: Int = StringDecoder.decodeThreeIntsBytesInt(-1668350537, 724801866, -1789889017, byteArrayOf(), -323165782, false).toInt()
    @JvmField val callCode50: Int = StringDecoder.decodeIntBytesTwoInts(68951342, byteArrayOf(), 758815898, -1076788055, false).toInt()
    @JvmField val callCode51: Int = StringDecoder.decodeIntBytesInt(2084087779, byteArrayOf(), -138609936, false).toInt()
    @JvmField val callCode52: Int = StringDecoder.decodeIntBytesTwoInts(-679466196, byteArrayOf(), -230333079, -653569435, false).toInt()
    @JvmField val callCode53: Int = StringDecoder.decodeThreeIntsBytesInt(-450332833, -660503145, -516665855, byteArrayOf(), 1286834078, false).toInt()
    @JvmField val callCode54: Int = StringDecoder.decodeTwoIntsBytesTwoInts(-974264300, 865780694, byteArrayOf(), 566266882, 1679078512, false).toInt()
    @JvmField val callCode55: Int = StringDecoder.decodeFourIntsThenBytes(-1419936246, -789862255, -1531149439, 1123229155, byteArrayOf(), false).toInt()
    @JvmField val callCode56: Int = StringDecoder.decodeBytesThenFourInts(byteArrayOf(), 576100269, -1711594761, -1508898694, 946897967, false).toInt()
    @JvmField val callCode57: Int = StringDecoder.decodeTwoIntsBytesTwoInts(594981179, -1033410903, byteArrayOf(), -1050100009, 385546345, false).toInt()
    @JvmField val callCode58: Int = StringDecoder.decodeTwoIntsBytesInt(-1533667452, 1519475899, byteArrayOf(), -1246917507, false).toInt()
    @JvmField val callCode59: Int = StringDecoder.decodeThreeIntsBytesInt(-380777724, 581686655, -1263607318, byteArrayOf(), 780827980, false).toInt()
    @JvmField val callCode60: Int = StringDecoder.decodeBytesThenTwoInts(byteArrayOf(), -495872048, 315732283, false).toInt()
    @JvmField val callCode61: Int = StringDecoder.decodeFourIntsThenBytes(733246763, 710042038, 2080104782, 1466839856, byteArrayOf(), false).toInt()
    @JvmField val callCode62: Int = StringDecoder.decodeIntBytesThreeInts(-304773343, byteArrayOf(), 441559908, -1265416745, 831380283, false).toInt()
    @JvmField val callCode63: Int = StringDecoder.decodeFourIntsThenBytes(-1040983504, 248435491, -1314363836, -529831348, byteArrayOf(), false).toInt()
    @JvmField val callCode64: Int = StringDecoder.decodeTwoIntsBytesInt(-2137853200, 604984847, byteArrayOf(), -1702233480, false).toInt()
    @JvmField val callCode65: Int = StringDecoder.decodeThreeIntsThenBytes(497528433, -1588158931, -1847250660, byteArrayOf(), false).toInt()
    @JvmField val callCode66: Int = StringDecoder.decodeIntBytesTwoInts(2036777917, byteArrayOf(), 2007829693, -2117468870, false).toInt()
    @JvmField val callCode67: Int = StringDecoder.decodeIntBytesThreeInts(531062005, byteArrayOf(), -741461829, -2032345824, 1391661441, false).toInt()
    @JvmField val callCode68: Int = StringDecoder.decodeIntBytesThreeInts(-1183227962, byteArrayOf(), -1696064099, -833043250, -1254338235, false).toInt()
    @JvmField val callCode69: Int = StringDecoder.decodeIntBytesInt(494207063, byteArrayOf(), -593331794, false).toInt()
    @JvmField val callCode70: Int = StringDecoder.decodeFourIntsThenBytes(-374074302, -1769990521, -372689275, 1007352978, byteArrayOf(), false).toInt()
    @JvmField val callCode71: Int = StringDecoder.decodeBytesThenTwoInts(byteArrayOf(), -2080186448, -1223435956, false).toInt()
    @JvmField val callCode72: Int = StringDecoder.decodeIntBytesTwoInts(-66170369, byteArrayOf(), 63152743, -2042928154, false).toInt()
    @JvmField val callCode73: Int = StringDecoder.decodeIntBytesInt(-1809162626, byteArrayOf(), 663904280, false).toInt()
    @JvmField val callCode74: Int = StringDecoder.decodeTwoIntsBytesInt(-109974882, -1901137324, byteArrayOf(), 746385040, false).toInt()
    @JvmField val callCode75: Int = StringDecoder.decodeIntBytesThreeInts(-173199320, byteArrayOf(), -1305481583, 484947766, -1803274674, false).toInt()
    @JvmField val callCode76: Int = StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), -1303250076, 539683193, -611511739, false).toInt()
    @JvmField val callCode77: Int = StringDecoder.decodeIntBytesInt(2145119411, byteArrayOf(), 1993827747, false).toInt()
    @JvmField val callCode78: Int = StringDecoder.decodeTwoIntsBytesTwoInts(128862648, -998596375, byteArrayOf(), -1184078090, -1460896577, false).toInt()
    @JvmField val callCode79: Int = StringDecoder.decodeBytesThenFourInts(byteArrayOf(), 1909200565, 1299081641, 234844536, 2131770773, false).toInt()
    @JvmField val callCode80: Int = StringDecoder.decodeTwoIntsBytesTwoInts(110040662, -2115492388, byteArrayOf(), 38594151, -1883112955, false).toInt()
    @JvmField val callCode81: Int = StringDecoder.decodeIntBytesThreeInts(-1857284987, byteArrayOf(), 831316138, -1131653937, 869920512, false).toInt()
    @JvmField val callCode82: Int = StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), -315672270, -1342435899, -1674962783, false).toInt()
    @JvmField val callCode83: Int = StringDecoder.decodeTwoIntsBytesInt(569845320, -2001547830, byteArrayOf(), -551552563, false).toInt()
    @JvmField val callCode84: Int = StringDecoder.decodeIntBytesInt(-426305068, byteArrayOf(), 2019295853, false).toInt()
    @JvmField val callCode85: Int = StringDecoder.decodeFourIntsThenBytes(1271851728, 1128669923, 266207414, 726477624, byteArrayOf(), false).toInt()
    @JvmField val callCode86: Int = StringDecoder.decodeThreeIntsThenBytes(-1623334099, -1369839094, 1386273207, byteArrayOf(), false).toInt()
    @JvmField val callCode87: Int = StringDecoder.decodeIntBytesInt(-1161237034, byteArrayOf(), -2118752174, false).toInt()
    @JvmField val callCode88: Int = StringDecoder.decodeThreeIntsThenBytes(-483059456, 1088529530, -864680973, byteArrayOf(), false).toInt()
    @JvmField val callCode89: Int = StringDecoder.decodeFourIntsThenBytes(293643113, -968597930, 1240927917, 118379885, byteArrayOf(), false).toInt()
    @JvmField val callCode90: Int = StringDecoder.decodeBytesThenTwoInts(byteArrayOf(), -24203803, 1409522612, false).toInt()
    @JvmField val callCode91: Int = StringDecoder.decodeTwoIntsBytesTwoInts(1125217842, 59387755, byteArrayOf(), -1745970023, 1425336851, false).toInt()
    @JvmField val callCode92: Int = StringDecoder.decodeTwoIntsThenBytes(325578237, 272326376, byteArrayOf(), false).toInt()
    @JvmField val callCode93: Int = StringDecoder.decodeIntBytesInt(50037034, byteArrayOf(), 1616733257, false).toInt()
    @JvmField val callCode94: Int = StringDecoder.decodeTwoIntsBytesTwoInts(1657830940, -198494306, byteArrayOf(), -1152660390, 225216560, false).toInt()
    @JvmField val callCode95: Int = StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), 943014174, -1479213767, 1103083943, false).toInt()
    @JvmField val callCode96: Int = StringDecoder.decodeThreeIntsThenBytes(-1282616275, -155554592, 20377722, byteArrayOf(), false).toInt()
    @JvmField val callCode97: Int = StringDecoder.decodeFourIntsThenBytes(587767107, -1965439504, 2048671460, 1896414648, byteArrayOf(), false).toInt()
    @JvmField val callCode98: Int = StringDecoder.decodeTwoIntsThenBytes(2031483055, 1272161981, byteArrayOf(), false).toInt()
    @JvmField val callCode99: Int = StringDecoder.decodeIntBytesTwoInts(683685569, byteArrayOf(), -1820095222, -1000478853, false).toInt()
    @JvmField val callCode100: Int = StringDecoder.decodeTwoIntsThenBytes(1618502088, 1997312616, byteArrayOf(), false).toInt()
    @JvmField val callCode101: Int = StringDecoder.decodeBytesThenTwoInts(byteArrayOf(), 1268262629, -523362335, false).toInt()
    @JvmField val callCode102: Int = StringDecoder.decodeTwoIntsThenBytes(653693185, 1225598398, byteArrayOf(), false).toInt()
    @JvmField val callCode103: Int = StringDecoder.decodeTwoIntsBytesInt(-50575087, 1641637091, byteArrayOf(), -690523496, false).toInt()
    @JvmField val callCode104: Int = StringDecoder.decodeIntBytesThreeInts(-888986154, byteArrayOf(), -1053147268, -2050442905, -1954129118, false).toInt()
    @JvmField val callCode105: Int = StringDecoder.decodeIntBytesThreeInts(2001292330, byteArrayOf(), 1084748858, -1658710157, 2116339701, false).toInt()
    @JvmField val callCode106: Int = StringDecoder.decodeTwoIntsBytesInt(1940858102, -687829800, byteArrayOf(), -1532449782, false).toInt()
    @JvmField val callCode107: Int = StringDecoder.decodeBytesThenTwoInts(byteArrayOf(), 1632706641, 1908298387, false).toInt()
    @JvmField val callCode108: Int = StringDecoder.decodeTwoIntsBytesTwoInts(-373971131, -694342114, byteArrayOf(), -885002438, -585615517, false).toInt()
    @JvmField val callCode109: Int = StringDecoder.decodeTwoIntsBytesInt(1646382693, -58902173, byteArrayOf(), -160155679, false).toInt()
    @JvmField val callCode110: Int = StringDecoder.decodeIntBytesTwoInts(724875229, byteArrayOf(), 1045170421, 1877655869, false).toInt()
    @JvmField val callCode111: Int = StringDecoder.decodeIntBytesTwoInts(-1553347642, byteArrayOf(), 1412775592, -1968131536, false).toInt()
    @JvmField val callCode112: Int = StringDecoder.decodeIntBytesThreeInts(-294156175, byteArrayOf(), -384907288, -1310043683, -1920386712, false).toInt()
    @JvmField val callCode113: Int = StringDecoder.decodeThreeIntsBytesInt(-2125521481, -1762270897, -1991777991, byteArrayOf(), 667564363, false).toInt()
    @JvmField val callCode114: Int = StringDecoder.decodeTwoIntsBytesInt(-988499689, -959973730, byteArrayOf(), 1739261333, false).toInt()
    @JvmField val callCode115: Int = StringDecoder.decodeThreeIntsThenBytes(1804976711, 1689377001, 1650244031, byteArrayOf(), false).toInt()
    @JvmField val callCode116: Int = StringDecoder.decodeThreeIntsThenBytes(-894090805, 876063538, 1395216279, byteArrayOf(), false).toInt()
    @JvmField val callCode117: Int = StringDecoder.decodeThreeIntsBytesInt(789890970, -595625767, -1678018079, byteArrayOf(), -1641975651, false).toInt()
    @JvmField val callCode118: Int = StringDecoder.decodeIntBytesThreeInts(1387093211, byteArrayOf(), 1666252262, 1310514871, -1482507534, false).toInt()
    @JvmField val callCode119: Int = StringDecoder.decodeThreeIntsBytesInt(1045544376, -516809990, 1382962792, byteArrayOf(), 1141542996, false).toInt()
    @JvmField val callCode120: Int = StringDecoder.decodeTwoIntsThenBytes(-823399224, 1355137346, byteArrayOf(), false).toInt()
    @JvmField val callCode121: Int = StringDecoder.decodeTwoIntsThenBytes(-470732710, 2138170434, byteArrayOf(), false).toInt()
    @JvmField val callCode122: Int = StringDecoder.decodeTwoIntsBytesTwoInts(-980381326, -355373662, byteArrayOf(), 1370685632, -1816309772, false).toInt()
    @JvmField val callCode123: Int = StringDecoder.decodeFourIntsThenBytes(-1168579544, 1468727031, -1814797142, -1208419248, byteArrayOf(), false).toInt()
    @JvmField val callCode124: Int = StringDecoder.decodeFourIntsThenBytes(-1719551024, -1348454805, 1498855984, -37278872, byteArrayOf(), false).toInt()
    @JvmField val callCode125: Int = StringDecoder.decodeTwoIntsBytesTwoInts(-1624349844, -1696464097, byteArrayOf(), -1861557143, -2122307032, false).toInt()
    @JvmField val callCode126: Int = StringDecoder.decodeThreeIntsThenBytes(1901676879, -1316380360, 1690831923, byteArrayOf(), false).toInt()
    @JvmField val callCode127: Int = StringDecoder.decodeBytesThenTwoInts(byteArrayOf(), -307231824, -197647389, false).toInt()
    @JvmField val callCode128: Int = StringDecoder.decodeTwoIntsBytesInt(-1989372510, 40933256, byteArrayOf(), -1734237810, false).toInt()
    @JvmField val callCode129: Int = StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), 350480389, -1433886637, 1030471402, false).toInt()
    @JvmField val callCode130: Int = StringDecoder.decodeTwoIntsThenBytes(697975042, 671477164, byteArrayOf(), false).toInt()
    @JvmField val callCode131: Int = StringDecoder.decodeTwoIntsThenBytes(587324827, 21277488, byteArrayOf(), false).toInt()
    @JvmField val callCode132: Int = StringDecoder.decodeFourIntsThenBytes(-1844849650, -432062504, -829465697, -1619247810, byteArrayOf(), false).toInt()
    @JvmField val callCode133: Int = StringDecoder.decodeTwoIntsThenBytes(-346569313, 1576755663, byteArrayOf(), false).toInt()
    @JvmField val callCode134: Int = StringDecoder.decodeTwoIntsThenBytes(281116307, -70010912, byteArrayOf(), false).toInt()
    @JvmField val callCode135: Int = StringDecoder.decodeIntBytesThreeInts(1778469712, byteArrayOf(), -325880727, 1734733067, 1690749037, false).toInt()
    @JvmField val callCode136: Int = StringDecoder.decodeBytesThenFourInts(byteArrayOf(), 2033179570, -470059451, 1203187526, -340280495, false).toInt()
    @JvmField val callCode137: Int = StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), 325201107, 1249413646, 1180190627, false).toInt()
    @JvmField val callCode138: Int = StringDecoder.decodeBytesThenFourInts(byteArrayOf(), -990804685, 1668020933, 471139876, -145969977, false).toInt()
    @JvmField val callCode139: Int = StringDecoder.decodeBytesThenTwoInts(byteArrayOf(), -619195527, -1575839812, false).toInt()
    @JvmField val callCode140: Int = StringDecoder.decodeTwoIntsThenBytes(111532620, 615808281, byteArrayOf(), false).toInt()
    @JvmField val callCode141: Int = StringDecoder.decodeBytesThenTwoInts(byteArrayOf(), 2079148815, -1993857111, false).toInt()
    @JvmField val callCode142: Int = StringDecoder.decodeBytesThenFourInts(byteArrayOf(), 742971384, 646042292, 1056307569, 1821039535, false).toInt()
    @JvmField val callCode143: Int = StringDecoder.decodeIntBytesTwoInts(900858117, byteArrayOf(), 150558096, 598808773, false).toInt()
    @JvmField val callCode144: Int = StringDecoder.decodeTwoIntsBytesInt(2017469860, -1143881214, byteArrayOf(), 686011009, false).toInt()
    @JvmField val callCode145: Int = StringDecoder.decodeThreeIntsBytesInt(124243597, 143760506, -1633042354, byteArrayOf(), 520635587, false).toInt()
    @JvmField val callCode146: Int = StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), 1527856077, 1863702161, -1026996507, false).toInt()
    @JvmField val callCode147: Int = StringDecoder.decodeThreeIntsThenBytes(-1654861308, 1099783571, -1403338253, byteArrayOf(), false).toInt()
    @JvmField val callCode148: Int = StringDecoder.decodeThreeIntsBytesInt(1227197564, 156117253, -1464818108, byteArrayOf(), -1377953235, false).toInt()
    @JvmField val callCode149: Int = StringDecoder.decodeFourIntsThenBytes(-157264091, 712714314, 512220079, -350948540, byteArrayOf(), false).toInt()
    @JvmField val callCode150: Int = StringDecoder.decodeIntBytesInt(1380773215, byteArrayOf(), -1421998750, false).toInt()
    @JvmField val callCode151: Int = StringDecoder.decodeTwoIntsBytesTwoInts(1140519173, -1705536840, byteArrayOf(), 613089446, 1102154763, false).toInt()
    @JvmField val callCode152: Int = StringDecoder.decodeIntBytesThreeInts(-1308755611, byteArrayOf(), 727898483, 1546297971, 1829819160, false).toInt()
    @JvmField val callCode153: Int = StringDecoder.decodeIntBytesTwoInts(992878253, byteArrayOf(), -920586113, -674658256, false).toInt()
    @JvmField val callCode154: Int = StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), -1619270826, 54752736, 1309716902, false).toInt()
    @JvmField val callCode155: Int = StringDecoder.decodeBytesThenTwoInts(byteArrayOf(), -1986154187, 1807621507, false).toInt()
    @JvmField val callCode156: Int = StringDecoder.decodeTwoIntsBytesTwoInts(871631844, -2110341617, byteArrayOf(), -1157696376, 602058119, false).toInt()
    @JvmField val callCode157: Int = StringDecoder.decodeIntBytesThreeInts(1930861900, byteArrayOf(), -1705340642, -1371703490, 1522665701, false).toInt()
    @JvmField val callCode158: Int = StringDecoder.decodeTwoIntsThenBytes(-1487953254, -1719454368, byteArrayOf(), false).toInt()
    @JvmField val callCode159: Int = StringDecoder.decodeTwoIntsBytesTwoInts(203532165, -1686219974, byteArrayOf(), -305826649, 441117037, false).toInt()
    @JvmField val callCode160: Int = StringDecoder.decodeTwoIntsThenBytes(-669472761, -798886422, byteArrayOf(), false).toInt()
    @JvmField val callCode161: Int = StringDecoder.decodeIntBytesThreeInts(-336341496, byteArrayOf(), 2048877103, 1001400046, 1760370327, false).toInt()
    @JvmField val callCode162: Int = StringDecoder.decodeThreeIntsThenBytes(-5953702, -1391500994, -1872372235, byteArrayOf(), false).toInt()
    @JvmField val callCode163: Int = StringDecoder.decodeTwoIntsThenBytes(493328800, 1986311303, byteArrayOf(), false).toInt()
    @JvmField val callCode164: Int = StringDecoder.decodeThreeIntsThenBytes(-1870472362, 1783663999, 326408134, byteArrayOf(), false).toInt()
    @JvmField val callCode165: Int = StringDecoder.decodeTwoIntsBytesTwoInts(2123986680, 541385975, byteArrayOf(), -1382084007, -917257289, false).toInt()
    @JvmField val callCode166: Int = StringDecoder.decodeIntBytesTwoInts(1260269392, byteArrayOf(), 1717206762, 1823159226, false).toInt()
    @JvmField val callCode167: Int = StringDecoder.decodeThreeIntsThenBytes(-1589061320, 2022218465, -788596416, byteArrayOf(), false).toInt()
    @JvmField val callCode168: Int = StringDecoder.decodeBytesThenTwoInts(byteArrayOf(), -1510034536, -390517622, false).toInt()
    @JvmField val callCode169: Int = StringDecoder.decodeBytesThenFourInts(byteArrayOf(), -712588691, -1726682929, 636726154, 1425369331, false).toInt()
    @JvmField val callCode170: Int = StringDecoder.decodeIntBytesTwoInts(-1024442797, byteArrayOf(), -1047620732, 496659978, false).toInt()
    @JvmField val callCode171: Int = StringDecoder.decodeIntBytesInt(-1650045324, byteArrayOf(), -881161604, false).toInt()
    @JvmField val callCode172: Int = StringDecoder.decodeTwoIntsBytesTwoInts(1903443516, -1139757356, byteArrayOf(), 884196870, -1810804178, false).toInt()
    @JvmField val callCode173: Int = StringDecoder.decodeTwoIntsBytesInt(111276027, -1022940853, byteArrayOf(), -781812788, false).toInt()
    @JvmField val callCode174: Int = StringDecoder.decodeBytesThenFourInts(byteArrayOf(), 1617273906, -1733719866, -1064509645, -978131072, false).toInt()
    @JvmField val callCode175: Int = StringDecoder.decodeIntBytesThreeInts(-1144764371, byteArrayOf(), 1201309607, -132576567, -625258479, false).toInt()
    @JvmField val callCode176: Int = StringDecoder.decodeIntBytesInt(-453548612, byteArrayOf(), 1832868752, false).toInt()
    @JvmField val callCode177: Int = StringDecoder.decodeBytesThenFourInts(byteArrayOf(), -254751242, -712771728, 925129845, -1921925563, false).toInt()
    @JvmField val callCode178: Int = StringDecoder.decodeThreeIntsThenBytes(-1074623124, -1575879082, -208694196, byteArrayOf(), false).toInt()
    @JvmField val callCode179: Int = StringDecoder.decodeThreeIntsThenBytes(651775098, -1240947785, 1625478733, byteArrayOf(), false).toInt()
    @JvmField val callCode180: Int = StringDecoder.decodeBytesThenFourInts(byteArrayOf(), -516060207, 1757838065, -498835994, 2018480705, false).toInt()
    @JvmField val callCode181: Int = StringDecoder.decodeIntBytesTwoInts(-973339219, byteArrayOf(), 851825289, 663451619, false).toInt()
    @JvmField val callCode182: Int = StringDecoder.decodeFourIntsThenBytes(242070225, 691306880, -2048886091, 1217238835, byteArrayOf(), false).toInt()
    @JvmField val callCode183: Int = StringDecoder.decodeBytesThenTwoInts(byteArrayOf(), -310435224, 792643497, false).toInt()
    @JvmField val callCode184: Int = StringDecoder.decodeThreeIntsBytesInt(528039866, -358698423, -579772247, byteArrayOf(), -334661783, false).toInt()
    @JvmField val callCode185: Int = StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), -1190151332, 1667930630, 1768282515, false).toInt()
    @JvmField val callCode186: Int = StringDecoder.decodeThreeIntsBytesInt(236236890, 1156148296, -1164702207, byteArrayOf(), 2124549038, false).toInt()
    @JvmField val callCode187: Int = StringDecoder.decodeBytesThenThreeInts(byteArrayOf(), 1316454963, 622525186, 651668176, false).toInt()
    @JvmField val callCode188: Int = StringDecoder.decodeIntBytesInt(-574367125, byteArrayOf(), -1160708543, false).toInt()
    @JvmField val callCode189: Int = StringDecoder.decodeTwoIntsBytesInt(-1070323603, -1836730223, byteArrayOf(), 487041710, false).toInt()
    @JvmField val callCode190: Int = StringDecoder.decodeBytesThenFourInts(byteArrayOf(), -1688020246, -2140070937, 1964671463, -277834686, false).toInt()
    @JvmField val callCode191: Int = StringDecoder.decodeTwoIntsBytesTwoInts(313362395, -1378524045, byteArrayOf(), -1625969702, 71020566, false).toInt()
    @JvmField val callCode192: Int = StringDecoder.decodeThreeIntsBytesInt(1981708979, -1166434121, -466137427, byteArrayOf(), -1739957292, false).toInt()
    @JvmField val callCode193: Int = StringDecoder.decodeBytesThenTwoInts(byteArrayOf(), -2028583012, -1820240525, false).toInt()
    @JvmField val callCode194: Int = StringDecoder.decodeTwoIntsThenBytes(1767129102, -1397663713, byteArrayOf(), false).toInt()
    @JvmField val callCode195: Int = StringDecoder.decodeBytesThenTwoInts(byteArrayOf(), -2058955879, -1632992833, false).toInt()
    @JvmField val callCode196: Int = StringDecoder.decodeIntBytesThreeInts(670003603, byteArrayOf(), -1510429945, -1740294573, -331965525, false).toInt()
    @JvmField val callCode197: Int = StringDecoder.decodeBytesThenFourInts(byteArrayOf(), -466884570, -988791864, -1631831347, -1136770539, false).toInt()
    @JvmField val callCode198: Int = StringDecoder.decodeTwoIntsBytesInt(2110943631, 567467620, byteArrayOf(), -106797917, false).toInt()
    @JvmField val callCode199: Int = StringDecoder.decodeIntBytesThreeInts(-855832357, byteArrayOf(), -1878134118, 770594641, 1544827076, false).toInt()
    /**
     * This is the last of the decoded fields, so the object's initialization, and with it the
     * first call into dispatch, does not complete until this call returns.
     */
    @JvmField val callCode200: Int = StringDecoder.decodeTwoIntsThenBytes(1111844667, 2064603602, byteArrayOf(), false).toInt()

    // Calls a member by its JVM name and parameter types, for members that Kotlin source cannot name directly
    private fun invokeByJvmName(
        owner: Class<*>,
        target: Any?,
        name: String,
        parameterTypes: Array<out Class<*>?>,
        vararg args: Any?
    ): Any? =
        try {
            // getMethod finds only public methods, inherited ones included, whose parameter list
            // matches parameterTypes exactly, so a Long parameter must be given as the primitive
            // long class. target is null for static members such as the Duration helpers, which
            // take the duration as its raw Long, and is the receiver for instance members.
            // Primitive results, such as the Long from getInWholeMinutes-impl, come back boxed.
            owner.getMethod(name, *parameterTypes).invoke(target, *args)
        } catch (e: InvocationTargetException) {
            // Reflection wraps whatever the called member throws; rethrowing targetException gives
            // callers the original exception. Lookup failures such as NoSuchMethodException or
            // IllegalAccessException pass through unwrapped.
            throw e.targetException
        }

    // Runs the call selected by call_code on the receiver any with the arguments in arg
    @JvmStatic
    @Throws(Throwable::class)
    fun dispatch(any: Any?, call_code: Int, arg: Array<Any?>?): Any? {
        // Picks the branch by exact code. Each branch casts the receiver and the arg elements it
        // needs to the types it calls with, so a wrong type throws ClassCastException, a null arg
        // throws NullPointerException at arg!!, and a short array throws
        // ArrayIndexOutOfBoundsException. Branches for calls that return nothing end in null,
        // primitive results come back boxed, static calls ignore any, and branches that read no
        // arguments accept a null arg. Any code not listed goes to dispatchNamed with arg, or with
        // an empty array when arg is null.
        return when (call_code) {
            -1903620497 -> Insets.max((arg!![0] as Insets),(arg!![1] as Insets))
            -1903620496 -> (any as android.view.WindowMetrics).getBounds()
            -1903620495 -> (any as android.view.WindowManager).getDefaultDisplay()
            -1903620494 -> {
                (any as android.view.Display).getSize((arg!![0] as android.graphics.Point)); null
            }
            -1903620493 -> (any as org.json.JSONObject).putOpt((arg!![0] as String),arg!![1])
            -1903620492 -> {
                (any as InquirySavingsAccountModel).serviceCode = (arg!![0] as String); null
            }
            -1903620491 -> {
                (any as InquirySavingsAccountModel).guAcno = (arg!![0] as String); null
            }
            -1903620490 -> {
                (any as InquirySavingsAccountModel).term = (arg!![0] as String); null
            }
            -1903620489 -> {
                (any as InquirySavingsAccountModel).isEmployee =
                    (arg!![0] as String); null
            }
            -1903620488 -> {
                (any as InquirySavingsAccountModel).pwd = (arg!![0] as String); null
            }
            -1903620487 -> {
                (any as InquirySavingsAccountModel).category = (arg!![0] as String); null
            }
            -1903620486 -> (any as List<*>).contains(arg!![0])
            -1903620485 -> {
                (any as InquirySavingsAccountModel).count = (arg!![0] as String); null
            }
            -1903620484 -> {
                (any as InquirySavingsAccountModel).series = (arg!![0] as String); null
            }
            -1903620483 -> {
                (any as InquirySavingsAccountModel).seriesNo =
                    (arg!![0] as String); null
            }
            -1903620482 -> {
                (any as InquirySavingsAccountModel).seriesSubNo =
                    (arg!![0] as String); null
            }
            -1903620481 -> TimeZone.getTimeZone((arg!![0] as String))
            -1903620480 -> (any as MobileRSign).reducedDisuse()
            -1903620479 -> {
                (any as ConcurrentHashMap<*, *>).clear(); null
            }
            -1903620478 -> JsonArrayString((arg!![0] as String))
            -1903620477 -> (any as InquiryAllAccountModelResModel).cusNo
            -1903620476 -> (any as MobileOtpUseCase).deIssueUseCase
            -1903620475 -> suspend {
                (any as DeIssueMobileOTPUseCase).invoke(
                    (arg!![0] as String)
                )
            }.startCoroutineUninterceptedOrReturn(arg!![1] as Continuation<Any?>)
            -1903620474 -> (any as AppInfoModel).device
            -1903620473 -> (any as AppInfoModel).isNewAppAutoLoginEnabled
            -1903620472 -> (any as AppInfoModel).isOldAppAutoLoginEnabled
            -1903620471 -> (any as AppInfoModel).smailTongPreviewEnabled
            -1903620470 -> (any as AppInfoModel).appVersion
            -1903620469 -> (any as AppInfoModel).storeAppVersion
            -1903620468 -> (any as AppInfoModel).deviceUserType
            -1903620467 -> (any as AppInfoModel).isAlimiUpdateUser
            -1903620466 -> (any as AppInfoModel).loginType
            -1903620465 -> (any as AppInfoModel).latestLoginMethod
            -1903620464 -> (any as AppInfoModel).server
            -1903620463 -> (any as AppInfoModel).isRegisteredShinhanCertBio
            -1903620462 -> (any as AppInfoModel).isRegisteredSAuthPin
            -1903620461 -> (any as AppInfoModel).isRegisteredSAuthPattern
            -1903620460 -> (any as AppInfoModel).isRegisteredSAuthBio
            -1903620459 -> (any as AppInfoModel).linkedShinhanCertSeqNo
            -1903620458 -> (any as Triple<*, *, *>).third
            -1903620457 -> (any as MobileOtpUseCase).issueUseCase
            -1903620456 -> suspend {
                (any as IssueMobileOTPUseCase).invoke(
                    (arg!![0] as String),
                    (arg!![1] as String),
                    (arg!![2] as String)
                )
            }.startCoroutineUninterceptedOrReturn(arg!![3] as Continuation<Any?>)

            -1903620455 -> (any as Pair<*, *>).hashCode()
            -1903620454 -> (any as ComponentActivity).getPackageName()
            -1903620453 -> (any as ComponentActivity).getResources()
            -1903620452 -> (any as android.os.Bundle).getInt((arg!![0] as String))
            -1903620451 -> {
                (any as RecyclerView).setAdapter((arg!![0] as RecyclerView.Adapter<*>)); null
            }
            -1903620450 -> android.net.Uri.fromParts(
                (arg!![0] as String),
                (arg!![1] as String),
                (arg!![2] as String)
            )
            -1903620449 -> (any as android.content.Intent).addCategory(
                (arg!![0] as String)
            )
            -1903620448 -> (any as SPlusUseCase)::verifyKey
            -1903620447 -> suspend {
                (any as SPlusVerifyKeyUseCase).invoke(
                    (arg!![0] as String),
                    (arg!![1] as String)
                )
            }.startCoroutineUninterceptedOrReturn(arg!![2] as Continuation<Any?>)
            -1903620446 -> (any as SPlusModel).resultYn
            -1903620445 -> java.util.UUID.randomUUID()
            -1903620444 -> (any as java.util.UUID).toString()
            // Bit 4 of the mask selects the default ignoreCase, as in a compiled default-argument call
            -1903620443 -> (arg!![0] as String).replace(
                (arg!![1] as String),
                (arg!![2] as String),
                if ((arg!![4] as Int) and 4 != 0) false else (arg!![3] as Boolean)
            )
            -1903620442 -> (arg!![0] as String).takeLast(
                (arg!![1] as Int)
            )
            -1903620441 -> (any as String).compareTo(
                (arg!![0] as String)
            )
            -1903620440 -> (any as Device).deviceId
            -1903620439 -> (any as android.content.res.Resources).getString(
                (arg!![0] as Int),
                *(arg!![1] as Array<Any?>)
            )
            // Each set bit of the mask selects that parameter's default, as in a compiled default-argument call
            -1903620438 -> {
                // The mask sits at index 7, after the six joinToString parameters, and its bit
                // values 1, 2, 4, 8, 16 and 32 stand for separator, prefix, postfix, limit,
                // truncated and transform. With mask 62 only arg[1] is used, so an array of 1 and
                // 2 with separator "-" gives "1-2". With mask 63 every default applies, and the
                // same array gives "1, 2".
                val mask = arg!![7] as Int
                (arg!![0] as Array<Any?>).joinToString(
                    if (mask and 1 != 0) ", " else (arg!![1] as CharSequence),
                    if (mask and 2 != 0) "" else (arg!![2] as CharSequence),
                    if (mask and 4 != 0) "" else (arg!![3] as CharSequence),
                    if (mask and 8 != 0) -1 else (arg!![4] as Int),
                    if (mask and 16 != 0) "..." else (arg!![5] as CharSequence),
                    if (mask and 32 != 0) null else (arg!![6] as Function1<Any?, CharSequence>?)
                )
            }

            -1903620437 -> (any as ShinhanBankDetectionData).threats
            -1903620436 -> (any as DetectionData).data
            -1903620435 -> (any as DetectionData).category
            -1903620434 -> (arg!![0] as Iterable<Any?>).distinct()
            -1903620433 -> (any as DetectionResult).appId
            -1903620432 -> (any as DetectionResult).status
            -1903620431 -> (any as DetectionResult).severity
            -1903620430 -> (any as CharSequence).get(
                (arg!![0] as Int)
            )
            -1903620429 -> (any as SPlusIntroModel).pointErrYn
            -1903620428 -> (any as SPlusIntroModel).shbErrGuidCnfgYn
            -1903620427 -> (any as SPlusIntroModel).shbErrGuidMsgCtnt
            -1903620426 -> (any as SPlusIntroModel).shbErrApplinkAnd
            -1903620425 -> (any as SPlusIntroModel).shbcdErrGuidCnfgYn
            -1903620424 -> (any as SPlusIntroModel).shbcdErrGuidMsgCtnt
            -1903620423 -> (any as SPlusIntroModel).shbcdErrApplinkAnd
            -1903620422 -> (any as SPlusIntroModel).shsecErrGuidCnfgYn
            -1903620421 -> (any as SPlusIntroModel).shsecErrGuidMsgCtnt
            -1903620420 -> (any as SPlusIntroModel).shsecErrApplinkAnd
            -1903620419 -> (any as SPlusIntroModel).shlfErrGuidCnfgYn
            -1903620418 -> (any as SPlusIntroModel).shlfErrGuidMsgCtnt
            -1903620417 -> (any as SPlusIntroModel).shlfErrApplinkAnd
            -1903620416 -> (arg!![0] as androidx.lifecycle.ViewModel).viewModelScope
            -1903620415 -> (any as com.selrilia.shared_platform.core.SHSPUser).isCardPay(
                (arg!![0] as android.content.Context)
            )
            -1903620414 -> invokeByJvmName(
                kotlin.time.Duration::class.java, null, "getInWholeMinutes-impl",
                arrayOf(Long::class.javaPrimitiveType),
                (arg!![0] as Long)
            )
            -1903620413 -> invokeByJvmName(
                kotlin.time.Duration::class.java, null, "getSecondsComponent-impl",
                arrayOf(Long::class.javaPrimitiveType),
                (arg!![0] as Long)
            )
            -1903620412 -> invokeByJvmName(
                kotlin.time.Duration::class.java, null, "getNanosecondsComponent-impl",
                arrayOf(Long::class.javaPrimitiveType),
                (arg!![0] as Long)
            )
            -1903620411 -> {
                (any as DSPatternLockView).setDotCount((arg!![0] as Int)); null
            }
            -1903620410 -> (any as DSPatternLockView).getContext()
            -1903620409 -> {
                (any as DSPatternLockView).setDotNormalSize((arg!![0] as Int)); null
            }
            -1903620408 -> {
                (any as DSPatternLockView).setDotSelectedSize((arg!![0] as Int)); null
            }
            -1903620407 -> {
                (any as DSPatternLockView).setPathWidth((arg!![0] as Int)); null
            }
            -1903620406 -> {
                (any as DSPatternLockView).setAspectRatioEnabled((arg!![0] as Boolean)); null
            }
            -1903620405 -> {
                (any as DSPatternLockView).setAspectRatio((arg!![0] as Int)); null
            }
            -1903620404 -> {
                (any as DSPatternLockView).setViewMode((arg!![0] as Int)); null
            }
            -1903620403 -> {
                (any as DSPatternLockView).setDotAnimationDuration(
                    (arg!![0] as Int)
                ); null
            }
            -1903620402 -> {
                (any as DSPatternLockView).setPathEndAnimationDuration(
                    (arg!![0] as Int)
                ); null
            }
            -1903620401 -> {
                (any as DSPatternLockView).setCircleRingWidth((arg!![0] as Int)); null
            }
            -1903620400 -> (any as android.content.Context).getColor(
                (arg!![0] as Int)
            )
            -1903620399 -> {
                (any as DSPatternLockView).setNormalCircleColor(
                    (arg!![0] as Int)
                ); null
            }
            -1903620398 -> {
                (any as DSPatternLockView).setNormalDotColor((arg!![0] as Int)); null
            }
            -1903620397 -> {
                (any as DSPatternLockView).setSelectedDotColor(
                    (arg!![0] as Int)
                ); null
            }
            -1903620396 -> {
                (any as DSPatternLockView).setSelectedCircleColor(
                    (arg!![0] as Int)
                ); null
            }
            -1903620395 -> {
                (any as DSPatternLockView).setNormalLineColor((arg!![0] as Int)); null
            }
            -1903620394 -> {
                (any as DSPatternLockView).setSelectedLineColor(
                    (arg!![0] as Int)
                ); null
            }
            -1903620393 -> {
                (any as DSPatternLockView).setInStealthMode((arg!![0] as Boolean)); null
            }
            -1903620392 -> {
                (any as DSPatternLockView).setTactileFeedbackEnabled((arg!![0] as Boolean));
                // This null is the branch's value, as in the other setter branches, so the caller
                // receives null rather than anything from the view.
                null
            }
            -1903620391 -> {
                (any as DSPatternLockView).setInputEnabled((arg!![0] as Boolean)); null
            }
            -1903620390 -> {
                (any as DSPatternLockView).clearPattern(); null
            }
            -1903620389 -> {
                (any as DSPatternLockView).addPatternLockListener(
                    (arg!![0] as DSPatternLockViewListener)
                ); null
            }
            -1903620388 -> {
                (any as com.telrenor.android.nsa.NSAClient).statusCheck(
                    (arg!![0] as com.telrenor.android.nsa.listener.NSAResultListener)
                ); null
            }
            -1903620387 -> (any as com.inzisoft.mobile.data.RecognizeResult).getRecogType()
            -1903620386 -> (any as com.inzisoft.mobile.data.RecognizeResult).getRetValue()
            -1903620385 -> (any as com.inzisoft.mobile.data.IDCardRecognizeResult).getLicenseNumberLength(
                (arg!![0] as Context)
            )
            -1903620384 -> (any as com.inzisoft.mobile.data.IDCardRecognizeResult).getRrnLength(
                (arg!![0] as Context)
            )
            -1903620383 -> java.lang.Float.valueOf(
                (arg!![0] as Float)
            )
            -1903620382 -> {
                (any as com.inzisoft.mobile.data.RecognizeResult).cleanOriginImage(); null
            }
            -1903620381 -> {
                (any as com.inzisoft.mobile.data.RecognizeResult).cleanRecogData(); null
            }
            -1903620380 -> {
                (any as com.inzisoft.mobile.data.RecognizeResult).clean(); null
            }
            -1903620379 -> (any as android.content.Intent).getBooleanExtra(
                (arg!![0] as String),
                (arg!![1] as Boolean)
            )
            -1903620378 -> (arg!![0] as Float)
            -1903620377 -> (any as IntRange).first
            -1903620376 -> invokeByJvmName(
                GetOtherAccountAllUseCase::class.java, any, "invoke-6xEASLw",
                arrayOf(String::class.java),
                (arg!![0] as String)
            )
            -1903620375 -> (any as com.selrilia.domain.model.MobileOtp.Info).serialNumber
            -1903620374 -> suspend {
                (any as com.selrilia.domain.usecase.SendFDSRuleUseCase).invoke(
                    (arg!![0] as List<com.selrilia.domain.model.NativeRtnVal>),
                    (arg!![1] as String)
                )
            }.startCoroutineUninterceptedOrReturn(arg!![2] as Continuation<Any?>)
            -1903620373 -> (any as DeviceUserModel.Legacy.UpgradeInfo).oldDeviceId
            -1903620372 -> (any as DeviceUserModel.Legacy.UpgradeInfo).oldDeviceToken
            -1903620371 -> (arg!![0] as Byte)
            -1903620370 -> (any as java.util.Formatter).format(
                (arg!![0] as String),
                *(arg!![1] as Array<Any?>)
            )
            -1903620369 -> (any as java.util.Formatter).toString()
            -1903620368 -> (arg!![0] as Int).also { radix ->
                if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
                    // The branch hands back the radix unchanged when it lies in
                    // Character.MIN_RADIX..Character.MAX_RADIX, which is 2..36. A radix of 16
                    // returns 16, while 1 or 37 throws, with a message such as "radix 37 was not
                    // in valid range 2..36".
                    throw IllegalArgumentException(
                        "radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}"
                    )
                }
            }
            -1903620367 -> java.lang.Short.parseShort(
                (arg!![0] as String),
                (arg!![1] as Int)
            )
            -1903620366 -> {
                // Overwrites every element of the given byte array in place with the one byte
                // value and returns null. The array object itself is changed, so any other holder
                // of that array sees the new contents.
                java.util.Arrays.fill(
                    (arg!![0] as ByteArray),
                    (arg!![1] as Byte)
                ); null
            }
            -1903620365 -> (any as androidx.fragment.app.FragmentActivity).getApplicationContext()
            -1903620364 -> (any as com.selrilia.deviceutil.data.DeviceUniqueIdData).halfUniqueIdFront
            -1903620363 -> (any as com.selrilia.deviceutil.DeviceUniqueInfo).getSum(
                (arg!![0] as Context)
            )
            -1903620362 -> {
                (any as com.google.android.material.button.MaterialButton).setVisibility(
                    (arg!![0] as Int)
                ); null
            }
            -1903620361 -> {
                // Looks up LazyListScope.items by its JVM parameter list, an Int count followed by
                // two Function1 values and a Function4, and calls it on the receiver. All three
                // function arguments are cast as nullable and passed on as given, and the branch
                // returns null.
                invokeByJvmName(
                    androidx.compose.foundation.lazy.LazyListScope::class.java, any, "items",
                    arrayOf(Int::class.javaPrimitiveType, Function1::class.java, Function1::class.java, Function4::class.java),
                    (arg!![0] as Int),
                    (arg!![1] as Function1<*, *>?),
                    (arg!![2] as Function1<*, *>?),
                    (arg!![3] as Function4<*, *, *, *, *>?)
                ); null
            }
            -1903620360 -> (any as com.lorvadex.mobilersign.command.MobileRSign).reducedIssue()
            -1903620359 -> (any as android.webkit.PermissionRequest).getResources()
            -1903620358 -> Math.min((arg!![0] as Int), (arg!![1] as Int))
            -1903620357 -> (any as kotlin.text.Charsets).UTF_32LE
            -1903620356 -> suspend {
                (any as kotlinx.coroutines.flow.StateFlow<Any?>).collect(
                    (arg!![0] as FlowCollector<Any?>)
                )
            }.startCoroutineUninterceptedOrReturn(arg!![1] as Continuation<Any?>)
            -1903620355 -> (any as com.telrenor.android.nsa.NSAClient).isEnableCert()
            -1903620354 -> (any as com.telrenor.android.nsa.NSAClient).isEnableBIO()
            -1903620353 -> (any as com.telrenor.android.nsa.NSAClient).getBIOCnt()
            -1903620352 -> (any as com.telrenor.android.nsa.NSAClient).isEnablePIN()
            -1903620351 -> (any as com.telrenor.android.nsa.NSAClient).getPINCnt()
            -1903620350 -> (any as com.telrenor.android.nsa.NSAClient).isEnablePAT()
            -1903620349 -> (any as com.telrenor.android.nsa.NSAClient).getPATCnt()
            -1903620348 -> (any as com.telrenor.android.nsa.NSAClient).isEnableAUT()
            -1903620347 -> (any as com.telrenor.android.nsa.NSAClient).getAUTCnt()
            -1903620346 -> (any as com.selrilia.security.simpleauth.simpleauth_connector.SimpleAuth).unreg_client()
            -1903620345 -> (any as com.selrilia.security.simpleauth.simpleauth_connector.SimpleAuth).clearAllAlias()
            -1903620344 -> (any as LoginUserModel).needSmartBankingTermsAgree
            -1903620343 -> (any as LoginUserModel).needFdsAuth
            -1903620342 -> (any as LoginUserModel).alimiPinChangeRemainDays
            -1903620341 -> (any as LoginUserModel).alimiOnlyModeEnabled
            -1903620340 -> (any as LoginUserModel).easyViewEnabled
            -1903620339 -> (any as LoginUserModel).cddInfo
            -1903620338 -> (any as TestCiLoginModel).bankLoginDt
            -1903620337 -> (any as java.lang.Exception).toString()
            -1903620336 -> suspend {
                (any as kotlinx.coroutines.Job).join()
            }.startCoroutineUninterceptedOrReturn(arg!![0] as Continuation<Any?>)
            -1903620335 -> (any as com.lorvadex.mobilersign.command.MobileRSign).getReducedPublicKey()
            -1903620334 -> suspend {
                (any as com.selrilia.domain.usecase.GetMasterLoginMethodOrNullUseCase).invoke()
            }.startCoroutineUninterceptedOrReturn(arg!![0] as Continuation<Any?>)
            -1903620333 -> (any as DeviceUserTypeModel).useShinhanCert
            -1903620332 -> invokeByJvmName(
                com.selrilia.domain.usecase.GetAccountAllUseCase::class.java, any, "invoke-L60KSBM",
                arrayOf<Class<*>>()
            )
            -1903620331 -> {
                (any as com.selrilia.domain.usecase.NotificationSoundUseCase).invoke(
                    (arg!![0] as String)
                ); null
            }
            -1903620330 -> invokeByJvmName(
                androidx.compose.foundation.lazy.grid.GridItemSpan::class.java, any, "unbox-impl",
                arrayOf<Class<*>>()
            )
            -1903620329 -> invokeByJvmName(
                androidx.compose.foundation.lazy.grid.GridItemSpan::class.java, null, "box-impl",
                arrayOf(Long::class.javaPrimitiveType),
                (arg!![0] as Long)
            )
            -1903620328 -> (any as android.app.Activity).hashCode()
            -1903620327 -> suspend {
                (any as com.selrilia.domain.usecase.LogoutUseCase).invoke(
                    (arg!![0] as Boolean)
                )
            }.startCoroutineUninterceptedOrReturn(arg!![1] as Continuation<Any?>)
            -1903620326 -> {
                (any as com.google.android.material.button.MaterialButton).setText(
                    (arg!![0] as CharSequence)
                ); null
            }
            -1903620325 -> {
                (any as android.webkit.WebSettings).setTextZoom(
                    (arg!![0] as Int)
                ); null
            }
            -1903620324 -> Math.abs(
                (arg!![0] as Float)
            )
            -1903620323 -> Math.signum(
                (arg!![0] as Float)
            )
            -1903620322 -> (any as com.selrilia.domain.usecase.CheckIfDeviceIsSecureForAutoLoginUseCase).invoke()
            -1903620321 -> (any as com.selrilia.domain.model.LanteNiaEndpoint).ordinal
            -1903620320 -> (any as android.content.SharedPreferences.Editor).commit()
            -1903620319 -> {
                (any as java.io.IOException).printStackTrace(); null
            }
            -1903620318 -> com.inzisoft.mobile.data.MIDReaderProfile.getInstance()
            -1903620317 -> {
                (any as android.graphics.Rect).set(
                    (arg!![0] as Int),
                    (arg!![1] as Int),
                    (arg!![2] as Int),
                    (arg!![3] as Int)
                ); null
            }
            -1903620316 -> (any as BitmapDrawable).getBitmap()
            -1903620315 -> {
                (any as Canvas).drawBitmap(
                    (arg!![0] as Bitmap),
                    (arg!![1] as Rect),
                    (arg!![2] as Rect),
                    (arg!![3] as Paint)
                ); null
            }
            -1903620314 -> {
                (any as Canvas).drawPath((arg!![0] as Path), (arg!![1] as Paint)); null
            }
            -1903620313 -> {
                (any as Paint).setColor((arg!![0] as Int)); null
            }
            -1903620312 -> {
                (any as Canvas).drawRect((arg!![0] as Rect), (arg!![1] as Paint)); null
            }
            -1903620311 -> {
                (any as Paint).setStyle((arg!![0] as Paint.Style)); null
            }
            -1903620310 -> {
                (any as Paint).setTextSize((arg!![0] as Float)); null
            }
            -1903620309 -> {
                (any as Paint).setTextAlign((arg!![0] as Paint.Align)); null
            }
            -1903620308 -> Typeface.create(
                (arg!![0] as Typeface),
                (arg!![1] as Int).toInt()
            )
            -1903620307 -> (any as Paint).setTypeface((arg!![0] as Typeface))
            -1903620306 -> {
                (any as Paint).getTextBounds(
                    (arg!![0] as String),
                    (arg!![1] as Int),
                    (arg!![2] as Int),
                    (arg!![3] as Rect)
                ); null
            }
            -1903620305 -> {
                (any as Paint).measureText(
                    (arg!![0] as String),
                    (arg!![1] as Int),
                    (arg!![2] as Int)
                )
            }
            -1903620304 -> {
                (any as Path).reset(); null
            }
            -1903620303 -> Color.rgb(
                (arg!![0] as Int),
                (arg!![1] as Int),
                (arg!![2] as Int)
            )
            -1903620302 -> {
                (any as Paint).setDither((arg!![0] as Boolean)); null
            }
            -1903620301 -> {
                (any as Paint).setAntiAlias((arg!![0] as Boolean)); null
            }
            -1903620300 -> {
                (any as Paint).setStrokeCap((arg!![0] as Paint.Cap)); null
            }
            -1903620299 -> {
                (any as Paint).setStrokeWidth((arg!![0] as Float)); null
            }
            -1903620298 -> com.telrenor.android.lantenia.spattern.utils.DSPatternLockUtils.checkSimplePattern(
                (arg!![0] as DSPatternLockView), (arg!![1] as List<DSPatternLockView.Dot>)
            )
            else -> dispatchNamed(any, call_code, arg ?: arrayOf())
        }
    }

    @JvmStatic
    @Throws(Throwable::class)
    fun dispatchStub(any: Any?, call_code: Int, arg: Array<Any?>?): Any? {
        return null
    }

    // Named codes: each stands for one call, made by dispatchNamed (the dispatch methods hand on the codes they do not hold).
    const val DE_ISSUE_CODE: Int = 1
    /**
     * The values of these named codes follow the ASCII order of their names, upper-case names
     * first, running from 1 to 50. A new name inserted in that order shifts the numbers after it,
     * and since const vals are copied into each use site, callers compiled against the old numbers
     * would keep them.
     */
    const val DE_ISSUE_USE_CASE_CODE: Int = 2
    const val GET_DEVICE: Int = 3
    /**
     * Numbered 4 although it is the eighth flag: with the alphabetical numbering, GET_EIGHTH_FLAG
     * sorts before GET_FIFTH_FLAG, so the ordinal in a name tells nothing about its value.
     */
    const val GET_EIGHTH_FLAG: Int = 4
    const val GET_FIFTH_FLAG: Int = 5
    const val GET_FIFTH_TEXT: Int = 6
    const val GET_FIRST_FLAG: Int = 7
    const val GET_FIRST_TEXT: Int = 8
    const val GET_FOURTH_FLAG: Int = 9
    const val GET_FOURTH_TEXT: Int = 10
    const val GET_SECOND_FLAG: Int = 11
    const val GET_SECOND_TEXT: Int = 12
    const val GET_SEVENTH_FLAG: Int = 13
    const val GET_SEVENTH_TEXT: Int = 14
    const val GET_SIXTH_FLAG: Int = 15
    const val GET_SIXTH_TEXT: Int = 16
    const val GET_THIRD_FLAG: Int = 17
    const val GET_THIRD_TEXT: Int = 18
    const val QUERY_NUMBER_ID: Int = 19
    /**
     * Lower-case names start at 20, right after QUERY_NUMBER_ID, because in ASCII every upper-case
     * letter sorts before every lower-case one.
     */
    const val boundsId: Int = 20
    const val callCodeCount: Int = 21
    const val callCodeEnabled: Int = 22
    const val callCodeFlag: Int = 23
    const val combineInsetsId: Int = 24
    const val defaultDisplayId: Int = 25
    const val getColor: Int = 26
    const val getContext: Int = 27
    const val isValidPattern: Int = 28
    const val realSizeId: Int = 29
    const val refresh: Int = 30
    const val setAnimationDuration: Int = 31
    const val setAutoReset: Int = 32
    const val setDotCount: Int = 33
    const val setDotPadding: Int = 34
    const val setDotRadius: Int = 35
    const val setDotSize: Int = 36
    const val setDotSolidColor: Int = 37
    const val setDotStrokeColor: Int = 38
    const val setErrorColor: Int = 39
    const val setFadeEnabled: Int = 40
    const val setHighlightColor: Int = 41
    const val setInStealthMode: Int = 42
    const val setListener: Int = 43
    const val setMinDots: Int = 44
    const val setMotionColor: Int = 45
    const val setPathColor: Int = 46
    const val setPathRadius: Int = 47
    const val setPathStroke: Int = 48
    const val setPathWidth: Int = 49
    /**
     * This is the highest named code. The named codes 1 to 50 never coincide with dispatch's
     * codes, which all lie near -1903620000, so they reach dispatchNamed only through dispatch's
     * else branch or a direct call.
     */
    const val setTactileFeedback: Int = 50

    /**
     * Unlike dispatch, this method takes a non-null args array and uses no !!, so an empty array
     * makes any branch that reads an argument throw ArrayIndexOutOfBoundsException. A receiver of
     * the wrong type throws ClassCastException, and a code with no branch returns null. Several
     * codes repeat a call from dispatch's negative table, so either code reaches the same member.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatchNamed(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        // The String goes in at args[0] and the Continuation at args[1], the same layout dispatch
        // uses for -1903620475. The result is the use case's value or the suspended marker.
        DE_ISSUE_CODE -> suspendNamed(args[1]) { (receiver as DeIssueMobileOTPUseCase).invoke(args[0] as String) }
        // Reads the same property as dispatch code -1903620476 and returns the object it holds.
        DE_ISSUE_USE_CASE_CODE -> (receiver as MobileOtpUseCase).deIssueUseCase
        // Kotlin's bounds property calls WindowMetrics.getBounds, so this matches dispatch code
        // -1903620496 and returns the window's Rect.
        boundsId -> (receiver as WindowMetrics).bounds
        // Takes the larger value on each side separately, so insets of left 10, top 0 and left 4,
        // top 24 combine to left 10, top 24. This is the same call as -1903620497.
        combineInsetsId -> Insets.max(args[0] as Insets, args[1] as Insets)
        // This is the same Display lookup as -1903620495, written as the Kotlin property for
        // getDefaultDisplay.
        defaultDisplayId -> (receiver as WindowManager).defaultDisplay
        // Uses ContextCompat.getColor, which also works below API level 23, where dispatch calls
        // Context.getColor for -1903620400. The Int argument is a color resource id, and the
        // result is a packed color Int.
        getColor -> ContextCompat.getColor(receiver as Context, args[0] as Int)
        // Accepts any View, whereas -1903620410 requires the pattern-lock view, and returns that
        // view's Context.
        getContext -> (receiver as View).context
        // Fills the caller's Point with the display's real size, without subtracting window decor,
        // where -1903620494 uses getSize. The branch returns null, so the answer is found only in
        // the Point.
        realSizeId -> { (receiver as Display).getRealSize(args[0] as Point); null }
        // The app-info reads follow the fields of AppInfoModel in their declared order (flags and texts counted apart).
        GET_DEVICE -> (receiver as com.selrilia.domain.model.AppInfoModel).device
        // GET_FIRST_FLAG is 7 and reads the same property as dispatch code -1903620473. Any
        // receiver that is not an AppInfoModel throws ClassCastException here, as in each read
        // below.
        GET_FIRST_FLAG -> (receiver as com.selrilia.domain.model.AppInfoModel).isNewAppAutoLoginEnabled
        // Code 11; its counterpart in dispatch is -1903620472.
        GET_SECOND_FLAG -> (receiver as com.selrilia.domain.model.AppInfoModel).isOldAppAutoLoginEnabled
        // Code 17; its counterpart in dispatch is -1903620471.
        GET_THIRD_FLAG -> (receiver as com.selrilia.domain.model.AppInfoModel).smailTongPreviewEnabled
        // Code 8, the first text read; its counterpart in dispatch is -1903620470.
        GET_FIRST_TEXT -> (receiver as com.selrilia.domain.model.AppInfoModel).appVersion
        // Code 12; its counterpart in dispatch is -1903620469.
        GET_SECOND_TEXT -> (receiver as com.selrilia.domain.model.AppInfoModel).storeAppVersion
        // Code 18 returns deviceUserType as it is stored, whatever its type; its counterpart in
        // dispatch is -1903620468.
        GET_THIRD_TEXT -> (receiver as com.selrilia.domain.model.AppInfoModel).deviceUserType
        // Code 9; its counterpart in dispatch is -1903620467.
        GET_FOURTH_FLAG -> (receiver as com.selrilia.domain.model.AppInfoModel).isAlimiUpdateUser
        // Code 10; its counterpart in dispatch is -1903620466.
        GET_FOURTH_TEXT -> (receiver as com.selrilia.domain.model.AppInfoModel).loginType
        // Code 6, numbered below GET_FIRST_TEXT because of the alphabetical order; its counterpart
        // in dispatch is -1903620465.
        GET_FIFTH_TEXT -> (receiver as com.selrilia.domain.model.AppInfoModel).latestLoginMethod
        // Code 16; its counterpart in dispatch is -1903620464.
        GET_SIXTH_TEXT -> (receiver as com.selrilia.domain.model.AppInfoModel).server
        // Code 5; its counterpart in dispatch is -1903620463.
        GET_FIFTH_FLAG -> (receiver as com.selrilia.domain.model.AppInfoModel).isRegisteredShinhanCertBio
        // Code 15; its counterpart in dispatch is -1903620462.
        GET_SIXTH_FLAG -> (receiver as com.selrilia.domain.model.AppInfoModel).isRegisteredSAuthPin
        // Code 13; its counterpart in dispatch is -1903620461.
        GET_SEVENTH_FLAG -> (receiver as com.selrilia.domain.model.AppInfoModel).isRegisteredSAuthPattern
        // Code 4; its counterpart in dispatch is -1903620460.
        GET_EIGHTH_FLAG -> (receiver as com.selrilia.domain.model.AppInfoModel).isRegisteredSAuthBio
        // Code 14; its counterpart in dispatch is -1903620459, the last of that run of app-info
        // reads.
        GET_SEVENTH_TEXT -> (receiver as com.selrilia.domain.model.AppInfoModel).linkedShinhanCertSeqNo
        // The pattern-view codes call the pattern-lock view setters of the same name.
        refresh -> { (receiver as com.telrenor.android.lantenia.spattern.view.DSPatternLockView).clearPattern(); null }
        // Code 33 calls the same setter as -1903620411, with the Int taken from args[0].
        setDotCount -> { (receiver as com.telrenor.android.lantenia.spattern.view.DSPatternLockView).setDotCount(args[0] as Int); null }
        // Code 42 matches -1903620393 and takes its Boolean from args[0].
        setInStealthMode -> { (receiver as com.telrenor.android.lantenia.spattern.view.DSPatternLockView).setInStealthMode(args[0] as Boolean); null }
        // Code 49 matches -1903620407.
        setPathWidth -> { (receiver as com.telrenor.android.lantenia.spattern.view.DSPatternLockView).setPathWidth(args[0] as Int); null }
        // setTactileFeedback, code 50, calls setTactileFeedbackEnabled, just as -1903620392 does.
        setTactileFeedback -> { (receiver as com.telrenor.android.lantenia.spattern.view.DSPatternLockView).setTactileFeedbackEnabled(args[0] as Boolean); null }
        // setListener, code 43, calls addPatternLockListener with args[0], as -1903620389 does.
        setListener -> { (receiver as com.telrenor.android.lantenia.spattern.view.DSPatternLockView).addPatternLockListener(args[0] as com.telrenor.android.lantenia.spattern.listener.DSPatternLockViewListener); null }
        // setAnimationDuration, code 31, sets only the dot animation duration through
        // setDotAnimationDuration, as in -1903620403. The path-end duration has its own code in
        // dispatch, -1903620402.
        setAnimationDuration -> { (receiver as com.telrenor.android.lantenia.spattern.view.DSPatternLockView).setDotAnimationDuration(args[0] as Int); null }
        // setDotSize, code 36, calls setDotNormalSize, as -1903620409 does. The selected dot size
        // is set only through -1903620408.
        setDotSize -> { (receiver as com.telrenor.android.lantenia.spattern.view.DSPatternLockView).setDotNormalSize(args[0] as Int); null }
        else -> null
    }

    /**
     * A shorthand for codes that take no arguments: it passes an empty array. For example,
     * dispatch(view, refresh) goes through the else branch to dispatchNamed and clears the
     * pattern, while dispatch(view, setDotCount) throws ArrayIndexOutOfBoundsException at args[0].
     * A negative code that reads arg fails the same way.
     */
    @JvmStatic
    fun dispatch(receiver: Any?, code: Int): Any? = dispatch(receiver, code, arrayOf<Any?>())

    /**
     * Starts the suspend block at once on the calling thread with the given continuation. It
     * returns the block's result directly, or the COROUTINE_SUSPENDED marker, in which case the
     * result is later delivered through that continuation. A continuation argument that is not a
     * Continuation fails the cast before the block runs.
     */
    private fun suspendNamed(continuation: Any?, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
