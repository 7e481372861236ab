/*
 * Turns an integer code, a receiver and an argument array into one concrete call on Android,
 * Compose, coroutine, key store, WebView or app domain types, and hands the result back as Any?.
 * invokeByCode is the entry point: it matches negative codes between -1903621097 and -1903620898,
 * and any code it does not match goes on to dispatchNamed, which covers small positive named codes
 * and yields null for anything else. dispatch and invoke are thin aliases of invokeByCode. Suspend
 * calls do not get their own coroutine: the caller puts its Continuation in the argument array,
 * and suspendWith or suspendNamed starts the call on it, so a result may be the suspension marker.
 * The object keeps no mutable state beyond the call codes set once at initialization.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.KtbUtils
import android.os.Parcel
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.telephony.TelephonyManager
import android.text.Editable
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.collection.SparseArrayCompat
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.pm.PackageInfoCompat
import androidx.datastore.preferences.core.MutablePreferences
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.lorvadex.mobileauth.command.MobileAuth
import com.lorvadex.mobileotp.command.MobileOTP
import com.lorvadex.secure.callbacks.MobileSafeBoxCallback
import com.lorvadex.secure.data.JsonObjectData
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.google.accompanist.web.WebViewNavigator
import com.google.accompanist.web.WebViewState
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textview.MaterialTextView
import com.inzisoft.mobile.recogdemolib.CameraPreviewInterface
import com.inzisoft.mobile.util.BeepSoundPool
import com.inzisoft.mobile.view.overlay.CameraOverlayView
import com.selrilia.domain.error.ServerError
import com.selrilia.domain.error.StrictError
import com.selrilia.domain.model.InquiryPensionAccountResModel
import com.selrilia.domain.model.JsonObjectString
import com.selrilia.domain.model.ReductionSignDataModel
import com.selrilia.domain.model.SAuthCertType
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.ScrapExtraInfoRequestModel
import com.selrilia.domain.model.ServiceEntranceTicket
import com.selrilia.domain.model.SimpleTokenTranslateType
import com.selrilia.domain.model.TestCiLoginModel
import com.selrilia.domain.model.TestCiModel
import com.selrilia.domain.model.TestLegacyUserRegModel
import com.selrilia.domain.model.VerifyOtpModel
import com.selrilia.domain.repository.DataStoreRepository
import com.selrilia.domain.usecase.GetHidePatternUseCase
import com.selrilia.domain.usecase.GetLoginInfoJsonStringUseCase
import com.selrilia.domain.usecase.InitSPlusUseCase
import com.selrilia.domain.usecase.IsDeviceUserRegisteredUseCase
import com.selrilia.domain.usecase.MakeReductionSignedDataWithPublicIfRegisteredKeyUseCase
import com.selrilia.domain.usecase.SetHidePatternUseCase
import com.selrilia.domain.usecase.SharedPlatformEncryptionUseCase
import com.selrilia.domain.usecase.StartMultiScrapUseCase
import com.selrilia.domain.usecase.TryEnterToServiceUseCase
import com.selrilia.domain.usecase.VerifyMobileOtpPinUseCase
import com.selrilia.domain.usecase.VerifyMobileOtpUseCase
import com.telrenor.android.nsa.NSAClient
import com.telrenor.android.nsa.listener.NSAResultListener

import dagger.hilt.android.internal.managers.ServiceComponentManager

import java.security.KeyStore
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionAdapter

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.json.JsonPrimitive

import org.json.JSONArray

import retrofit2.HttpException

import timber.log.Timber
import androidx.core.content.ContextCompat
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion

@Suppress("UNCHECKED_CAST")
object ReflectiveInvoker {
    // Values are decoded from encoded strings when the class is loaded.
    @JvmField val callCode001 = StringDecoder.decode(-339863784, -599354861, byteArrayOf(), 354644859, -1449788845, false).toInt()
    @JvmField val callCode002 = StringDecoder.decode(-1269367564, 1866177483, byteArrayOf(), -1087931004, -1438627164, false).toInt()
    @JvmField val callCode003 = StringDecoder.decode(1002148907, -1466852981, byteArrayOf(), false).toInt()
    @JvmField val callCode004 = StringDecoder.decode(1105290379, byteArrayOf(), 1374567362, false).toInt()
    @JvmField val callCode005 = StringDecoder.decode(byteArrayOf(), 2141762487, -1806749744, 1288702800, false).toInt()
    @JvmField val callCode006 = StringDecoder.decode(1925884107, byteArrayOf(), 145016069, false).toInt()
    @JvmField val callCode007 = StringDecoder.decode(-643066270, byteArrayOf(), -489390724, false).toInt()
    @JvmField val callCode008 = StringDecoder.decode(-1409820086, 565598641, 1792498083, byteArrayOf(), 580574188, false).toInt()
    @JvmField val callCode009 = StringDecoder.decode(-50468530, 1071421542, -1376880676, byteArrayOf(), false).toInt()
    @JvmField val callCode010 = StringDecoder.decode(-221506004, byteArrayOf(), 957577052, -132952865, 139691456, false).toInt()
    @JvmField val callCode011 = StringDecoder.decode(1783110525, 142491741, byteArrayOf(), false).toInt()
    @JvmField val callCode012 = StringDecoder.decode(2123896628, byteArrayOf(), 1769324866, 1409905133, false).toInt()
    @JvmField val callCode013 = StringDecoder.decode(2101849484, byteArrayOf(), -1413032889, false).toInt()
    @JvmField val callCode014 = StringDecoder.decode(byteArrayOf(), 701768345, 813895057, 958256968, -997326152, false).toInt()
    @JvmField val callCode015 = StringDecoder.decode(-1289399876, -1866378697, byteArrayOf(), 929151740, -1628331027, false).toInt()
    @JvmField val callCode016 = StringDecoder.decode(byteArrayOf(), 1371759749, 240911717, 1759760391, false).toInt()
    @JvmField val callCode017 = StringDecoder.decode(1670936279, byteArrayOf(), -391324935, false).toInt()
    @JvmField val callCode018 = StringDecoder.decode(-975847943, -333598714, -840232478, byteArrayOf(), 1286752129, false).toInt()
    @JvmField val callCode019 = StringDecoder.decode(byteArrayOf(), 913288084, 734331541, false).toInt()
    @JvmField val callCode020 = StringDecoder.decode(-436967671, 1652254974, 2000321253, -1769586017, byteArrayOf(), false).toInt()
    @JvmField val callCode021 = StringDecoder.decode(-755744153, byteArrayOf(), 664165138, -2100011640, -481188572, false).toInt()
    @JvmField val callCode022 = StringDecoder.decode(628080575, 881182376, 1287268266, byteArrayOf(), -2045514140, false).toInt()
    @JvmField val callCode023 = StringDecoder.decode(775298821, -1621983491, byteArrayOf(), -1880539261, false).toInt()
    @JvmField val callCode024 = StringDecoder.decode(byteArrayOf(), -1547450705, -599526204, 391926386, -1579599692, false).toInt()
    @JvmField val callCode025 = StringDecoder.decode(-634905758, -1082350151, 1906536891, byteArrayOf(), -1829572811, false).toInt()
    @JvmField val callCode026 = StringDecoder.decode(-1590856168, 1207406665, 1292078526, 688043858, byteArrayOf(), false).toInt()
    @JvmField val callCode027 = StringDecoder.decode(1868582706, byteArrayOf(), -302448428, 485766967, false).toInt()
    @JvmField val callCode028 = StringDecoder.decode(9409554, -831004571, 200041662, byteArrayOf(), 200053951, false).toInt()
    @JvmField val callCode029 = StringDecoder.decode(1618754149, 916583683, byteArrayOf(), 725205391, false).toInt()
    @JvmField val callCode030 = StringDecoder.decode(501330444, 51324474, byteArrayOf(), false).toInt()
    @JvmField val callCode031 = StringDecoder.decode(byteArrayOf(), -1919599117, -820353799, 1411731549, false).toInt()
    @JvmField val callCode032 = StringDecoder.decode(-1146722396, 1602864050, -2099566744, byteArrayOf(), 217405293, false).toInt()
    @JvmField val callCode033 = StringDecoder.decode(305227157, 1220580942, -1151689455, byteArrayOf(), -1858586400, false).toInt()
    @JvmField val callCode034 = StringDecoder.decode(1754242039, 280547891, byteArrayOf(), 602124338, false).toInt()
    @JvmField val callCode035 = StringDecoder.decode(-97289303, -1289475257, byteArrayOf(), -1385804704, false).toInt()
    @JvmField val callCode036 = StringDecoder.decode(-2137684412, 1401683027, -1082308488, -1964830184, byteArrayOf(), false).toInt()
    @JvmField val callCode037 = StringDecoder.decode(-245198554, -1427002663, 1161557433, -1557756764, byteArrayOf(), false).toInt()
    @JvmField val callCode038 = StringDecoder.decode(462270157, byteArrayOf(), -815913878, false).toInt()
    @JvmField val callCode039 = StringDecoder.decode(-1355534145, byteArrayOf(), -246580311, 1418251489, false).toInt()
    @JvmField val callCode040 = StringDecoder.decode(-409326750, 1015710954, 1964208282, 345371348, byteArrayOf(), false).toInt()
    @JvmField val callCode041 = StringDecoder.decode(855561156, byteArrayOf(), 169552561, false).toInt()
    @JvmField val callCode042 = StringDecoder.decode(2062670632, 988137178, byteArrayOf(), 1039254871, 1535724621, false).toInt()
    @JvmField val callCode043 = StringDecoder.decode(-766710695, byteArrayOf(), 1780965354, -923726114, false).toInt()
    @JvmField val callCode044 = StringDecoder.decode(122993718, byteArrayOf(), -302123524, 1851315777, -1863094106, false).toInt()
    @JvmField val callCode045 = StringDecoder.decode(371088290, byteArrayOf(), 1708808744, 768134692, 993760855, false).toInt()
    @JvmField val callCode046 = StringDecoder.decode(1344816292, byteArrayOf(), -1301734, false).toInt()
    @JvmField val callCode047 = StringDecoder.decode(1323076601, byteArrayOf(), 1442453123, -1260809622, 1211808980, false).toInt()
    @JvmField val callCode048 = StringDecoder.decode(byteArrayOf(), 741246431, -1981831375, false).toInt()
    @JvmField val callCode049 = StringDecoder.decode(byteArrayOf(), 420156501, 295816100, 983219535, false).toInt()
    @JvmField val callCode050 = StringDecoder.decode(-523142684, byteArrayOf(), -342440443, false).toInt()
    @JvmField val callCode051 = StringDecoder.decode(-2042677248, 2096551259, -1937694988, byteArrayOf(), false).toInt()
    @JvmField val callCode052 = StringDecoder.decode(byteArrayOf(), 679592658, -1639371958, -1950648833, -1992582313, false).toInt()
    @JvmField val callCode053 = StringDecoder.decode(-1775743266, byteArrayOf(), -687483476, false).toInt()
    @JvmField val callCode054 = StringDecoder.decode(byteArrayOf(), 316971376, 806429953, -963902946, false).toInt()
    @JvmField val callCode055 = StringDecoder.decode(-1565134434, 2020404476, byteArrayOf(), false).toInt()
    @JvmField val callCode056 = StringDecoder.decode(-723225132, -397912444, -1972834111, byteArrayOf(), 1005509097, false).toInt()
    @JvmField val callCode057 = StringDecoder.decode(-167315283, byteArrayOf(), -1953751378, -1995178219, false).toInt()
    @JvmField val callCode058 = StringDecoder.decode(2067805674, byteArrayOf(), -2089647532, false).toInt()
    @JvmField val callCode059 = StringDecoder.decode(-73071619, -589737851, 508239015, byteArrayOf(), false).toInt()
    @JvmField val callCode060 = StringDecoder.decode(-1130417767, byteArrayOf(), -1398829578, 44795773, -562281254, false).toInt()
    @JvmField val callCode061 = StringDecoder.decode(byteArrayOf(), 1099640108, -2081064494, 2130067022, false).toInt()
    @JvmField val callCode062 = StringDecoder.decode(1473531984, -134006795, byteArrayOf(), false).toInt()
    @JvmField val callCode063 = StringDecoder.decode(byteArrayOf(), 1571945066, -1347905258, -1862204605, -658335445, false).toInt()
    @JvmField val callCode064 = StringDecoder.decode(-1367888636, 437269515, byteArrayOf(), false).toInt()
    @JvmField val callCode065 = StringDecoder.decode(byteArrayOf(), -860267816, -1012751987, 63954697, false).toInt()
    @JvmField val callCode066 = StringDecoder.decode(-77408734, byteArrayOf(), -788466933, false).toInt()
    @JvmField val callCode067 = StringDecoder.decode(-2062607320, byteArrayOf(), 720343936, 1084007571, false).toInt()
    @JvmField val callCode068 = StringDecoder.decode(1091884080, -594968036, 631622367, byteArrayOf(), false).toInt()
    @JvmField val callCode069 = StringDecoder.decode(byteArrayOf(), 911849406, -897187739, -1400924152, -750887872, false).toInt()
    @JvmField val callCode070 = StringDecoder.decode(-1582590194, byteArrayOf(), -1216597697, -23653604, false).toInt()
    @JvmField val callCode071 = StringDecoder.decode(-78286464, -626056909, byteArrayOf(), -815710360, 1429915486, false).toInt()
    @JvmField val callCode072 = StringDecoder.decode(-809852669, 636085497, byteArrayOf(), -1267936271, -1557692690, false).toInt()
    @JvmField val callCode073 = StringDecoder.decode(byteArrayOf(), -1028729705, -1960707899, false).toInt()
    @JvmField val callCode074 = StringDecoder.decode(-287510217, 1339414980, 1703505647, byteArrayOf(), false).toInt()
    @JvmField val callCode075 = StringDecoder.decode(-1549737312, byteArrayOf(), 816916423, -879386442, 2011025014, false).toInt()
    @JvmField val callCode076 = StringDecoder.decode(-1863582190, 209089176, -1061372819, byteArrayOf(), false).toInt()
    @JvmField val callCode077 = StringDecoder.decode(-1233335078, 1230400996, -162928533, byteArrayOf(), false).toInt()
    @JvmField val callCode078 = StringDecoder.decode(1030070225, -1183384678, -172543309, byteArrayOf(), false).toInt()
    @JvmField val callCode079 = StringDecoder.decode(-525889918, -1740937579, byteArrayOf(), 509510256, -513958930, false).toInt()
    @JvmField val callCode080 = StringDecoder.decode(-1149459602, -828982013, 1946283915, -2091412438, byteArrayOf(), false).toInt()
    @JvmField val callCode081 = StringDecoder.decode(byteArrayOf(), -612901165, 448946197, false).toInt()
    @JvmField val callCode082 = StringDecoder.decode(byteArrayOf(), 773305020, -1993570298, 456450324, 2030489389, false).toInt()
    @JvmField val callCode083 = StringDecoder.decode(-939780130, byteArrayOf(), 364048286, -2104575072, false).toInt()
    @JvmField val callCode084 = StringDecoder.decode(1495795709, byteArrayOf(), -1648129841, -571461891, -1054187002, false).toInt()
    @JvmField val callCode085 = StringDecoder.decode(-73187146, byteArrayOf(), -1648057715, false).toInt()
    @JvmField val callCode086 = StringDecoder.decode(1781227538, byteArrayOf(), 597540671, -2137598034, -1506118340, false).toInt()
    @JvmField val callCode087 = StringDecoder.decode(-141336999, byteArrayOf(), 1590342545, -2139520784, 986887135, false).toInt()
    @JvmField val callCode088 = StringDecoder.decode(-1086665754, byteArrayOf(), 984369414, 1510632255, -1797969461, false).toInt()
    @JvmField val callCode089 = StringDecoder.decode(byteArrayOf(), -341320384, 459571406, false).toInt()
    @JvmField val callCode090 = StringDecoder.decode(byteArrayOf(), -1986666359, 614622803, 553714882, -1615608363, false).toInt()
    @JvmField val callCode091 = StringDecoder.decode(747633326, -969967204, byteArrayOf(), -1333017669, false).toInt()
    @JvmField val callCode092 = StringDecoder.decode(byteArrayOf(), -1770825270, 1736142602, false).toInt()
    @JvmField val callCode093 = StringDecoder.decode(629120254, -708387240, -1255893901, byteArrayOf(), -605699440, false).toInt()
    @JvmField val callCode094 = StringDecoder.decode(-830474254, 333108254, -266200247, byteArrayOf(), -517607106, false).toInt()
    @JvmField val callCode095 = StringDecoder.decode(-1812748343, byteArrayOf(), 1098794277, false).toInt()
    @JvmField val callCode096 = StringDecoder.decode(2028570043, 1900015681, byteArrayOf(), 126848308, 2072790199, false).toInt()
    @JvmField val callCode097 = StringDecoder.decode(-10562941, byteArrayOf(), -130791945, 2028320588, -119279111, false).toInt()
    @JvmField val callCode098 = StringDecoder.decode(-297414346, -1489964672, 1998222945, byteArrayOf(), false).toInt()
    @JvmField val callCode099 = StringDecoder.decode(-931413859, byteArrayOf(), 2095974934, false).toInt()
    @JvmField val callCode100 = StringDecoder.decode(167550393, byteArrayOf(), -209942839, -1768733333, false).toInt()
    @JvmField val callCode101 = StringDecoder.decode(-1915105076, byteArrayOf(), 928648065, 996629133, -1480804901, false).toInt()
    @JvmField val callCode102 = StringDecoder.decode(byteArrayOf(), 1908522919, 1204706396, 1948655937, 1233610838, false).toInt()
    @JvmField val callCode103 = StringDecoder.decode(45186263, 2140343143, byteArrayOf(), -116606593, false).toInt()
    @JvmField val callCode104 = StringDecoder.decode(-1502454795, 1975528562, byteArrayOf(), -1253036328, false).toInt()
    @JvmField val callCode105 = StringDecoder.decode(1677800511, 974891442, byteArrayOf(), 818757523, 67388186, false).toInt()
    @JvmField val callCode106 = StringDecoder.decode(641861112, byteArrayOf(), -142385457, -1850052978, 465465281, false).toInt()
    @JvmField val callCode107 = StringDecoder.decode(byteArrayOf(), -1750361176, -1446765892, 1697330717, false).toInt()
    @JvmField val callCode108 = StringDecoder.decode(1762282899, byteArrayOf(), 1705235554, -595732750, 318773887, false).toInt()
    @JvmField val callCode109 = StringDecoder.decode(byteArrayOf(), -561015695, 1721823060, 1809546655, false).toInt()
    @JvmField val callCode110 = StringDecoder.decode(-1518277593, -526816473, -885320506, byteArrayOf(), -208089438, false).toInt()
    @JvmField val callCode111 = StringDecoder.decode(byteArrayOf(), -1882964292, 1513462766, -2146406620, 126121207, false).toInt()
    @JvmField val callCode112 = StringDecoder.decode(1499769669, 1064907066, -2142435122, 797160648, byteArrayOf(), false).toInt()
    @JvmField val callCode113 = StringDecoder.decode(-619143080, byteArrayOf(), -874703126, 624316017, -2039641254, false).toInt()
    @JvmField val callCode114 = StringDecoder.decode(-1858442795, byteArrayOf(), 1845251762, false).toInt()
    @JvmField val callCode115 = StringDecoder.decode(byteArrayOf(), 1155116229, 1345679098, false).toInt()
    @JvmField val callCode116 = StringDecoder.decode(683390226, 1982592279, -53974419, byteArrayOf(), false).toInt()
    @JvmField val callCode117 = StringDecoder.decode(byteArrayOf(), -1110330706, -1809606117, false).toInt()
    @JvmField val callCode118 = StringDecoder.decode(byteArrayOf(), 1266955100, 766854094, -113119327, false).toInt()
    @JvmField val callCode119 = StringDecoder.decode(byteArrayOf(), -1015581030, -1541073184, 1534539665, false).toInt()
    @JvmField val callCode120 = StringDecoder.decode(-1754116357, -1768544186, byteArrayOf(), false).toInt()
    @JvmField val callCode121 = StringDecoder.decode(762123744, byteArrayOf(), -129623957, false).toInt()
    @JvmField val callCode122 = StringDecoder.decode(-1148509077, 253788818, 1105058473, byteArrayOf(), false).toInt()
    @JvmField val callCode123 = StringDecoder.decode(byteArrayOf(), -2088115517, 1407517589, false).toInt()
    @JvmField val callCode124 = StringDecoder.decode(-1753331042, 558848518, -666723050, byteArrayOf(), false).toInt()
    @JvmField val callCode125 = StringDecoder.decode(1821656006, byteArrayOf(), -2047070523, 1149820464, false).toInt()
    @JvmField val callCode126 = StringDecoder.decode(1669936802, byteArrayOf(), 2038425265, false).toInt()
    @JvmField val callCode127 = StringDecoder.decode(byteArrayOf(), 222768814, 367896886, 1625352, false).toInt()
    @JvmField val callCode128 = StringDecoder.decode(byteArrayOf(), -980487403, 49738931, 248130048, 987380253, false).toInt()
    @JvmField val callCode129 = StringDecoder.decode(-2014959384, 1653362679, 886562564, byteArrayOf(), false).toInt()
    @JvmField val callCode130 = StringDecoder.decode(706209329, -676632775, byteArrayOf(), false).toInt()
    @JvmField val callCode131 = StringDecoder.decode(-519592675, byteArrayOf(), -886799499, false).toInt()
    @JvmField val callCode132 = StringDecoder.decode(byteArrayOf(), 1176346828, -90330360, false).toInt()
    @JvmField val callCode133 = StringDecoder.decode(1245320117, byteArrayOf(), -270537305, 677507862, -1172519335, false).toInt()
    @JvmField val callCode134 = StringDecoder.decode(-929011828, 416123609, -1208028461, byteArrayOf(), false).toInt()
    @JvmField val callCode135 = StringDecoder.decode(-1869552843, 197153778, 1925358314, byteArrayOf(), false).toInt()
    @JvmField val callCode136 = StringDecoder.decode(902275802, byteArrayOf(), -1881267180, 2147142781, false).toInt()
    @JvmField val callCode137 = StringDecoder.decode(408032884, -1881675333, byteArrayOf(), -1824340713, 1911750677, false).toInt()
    @JvmField val callCode138 = StringDecoder.decode(-22674761, 1645673388, 984433527, 2146788576, byteArrayOf(), false).toInt()
    @JvmField val callCode139 = StringDecoder.decode(-1161635707, byteArrayOf(), 697995160, -1295408142, 1895721113, false).toInt()
    @JvmField val callCode140 = StringDecoder.decode(5908947, -538876882, -881607484, byteArrayOf(), -908664147, false).toInt()
    @JvmField val callCode141 = StringDecoder.decode(-1666042705, 711532370, byteArrayOf(), false).toInt()
    @JvmField val callCode142 = StringDecoder.decode(-1567986268, byteArrayOf(), 1088442199, -1020017786, 1528311301, false).toInt()
    @JvmField val callCode143 = StringDecoder.decode(-1814597689, byteArrayOf(), -1326415634, -922886020, false).toInt()
    @JvmField val callCode144 = StringDecoder.decode(1964025848, 714116811, 1862920471, byteArrayOf(), false).toInt()
    @JvmField val callCode145 = StringDecoder.decode(-132961072, byteArrayOf(), 1408594303, -1203646923, -1121868245, false).toInt()
    @JvmField val callCode146 = StringDecoder.decode(795773761, -1292562959, byteArrayOf(), -349094402, false).toInt()
    @JvmField val callCode147 = StringDecoder.decode(byteArrayOf(), 1445643000, 90537565, false).toInt()
    @JvmField val callCode148 = StringDecoder.decode(-653462684, byteArrayOf(), -2065874165, -1465806271, false).toInt()
    @JvmField val callCode149 = StringDecoder.decode(1074207649, byteArrayOf(), -1044792742, false).toInt()
    @JvmField val callCode150 = StringDecoder.decode(1600499249, 1083363253, byteArrayOf(), -1221376796, false).toInt()
    @JvmField val callCode151 = StringDecoder.decode(-1315212513, 897171490, 1062826602, byteArrayOf(), 1398648706, false).toInt()
    @JvmField val callCode152 = StringDecoder.decode(-1620203185, byteArrayOf(), -1865203020, false).toInt()
    @JvmField val callCode153 = StringDecoder.decode(byteArrayOf(), 1824263522, 1437889825, 116798295, false).toInt()
    @JvmField val callCode154 = StringDecoder.decode(-1671039122, 1699199996, 1422872407, byteArrayOf(), false).toInt()
    @JvmField val callCode155 = StringDecoder.decode(byteArrayOf(), -1182616629, -1824935430, 1856649458, false).toInt()
    @JvmField val callCode156 = StringDecoder.decode(-1708001474, -1857682378, byteArrayOf(), 350106147, -1805829579, false).toInt()
    @JvmField val callCode157 = StringDecoder.decode(968963371, byteArrayOf(), 138906152, 1324828931, false).toInt()
    @JvmField val callCode158 = StringDecoder.decode(byteArrayOf(), 1042318197, -551376111, false).toInt()
    @JvmField val callCode159 = StringDecoder.decode(byteArrayOf(), -74218694, 328938792, -1562649505, -460429959, false).toInt()
    @JvmField val callCode160 = StringDecoder.decode(-1024352098, byteArrayOf(), 515274115, false).toInt()
    @JvmField val callCode161 = StringDecoder.decode(706573384, -1590206752, -195743292, -1531674578, byteArrayOf(), false).toInt()
    @JvmField val callCode162 = StringDecoder.decode(867343164, -36152940, -2042315195, byteArrayOf(), -235949432, false).toInt()
    @JvmField val callCode163 = StringDecoder.decode(984426201, -1175454269, 1267695176, byteArrayOf(), false).toInt()
    @JvmField val callCode164 = StringDecoder.decode(byteArrayOf(), -1214773741, -293965766, 2089797030, false).toInt()
    @JvmField val callCode165 = StringDecoder.decode(776601491, 1043127434, byteArrayOf(), -1159844165, false).toInt()
    @JvmField val callCode166 = StringDecoder.decode(1204456564, -199829340, byteArrayOf(), -1108094465, -1620965858, false).toInt()
    @JvmField val callCode167 = StringDecoder.decode(byteArrayOf(), 67681820, -1759262805, -451712401, false).toInt()
    @JvmField val callCode168 = StringDecoder.decode(23066343, 1136385088, byteArrayOf(), false).toInt()
    @JvmField val callCode169 = StringDecoder.decode(756847466, 1569604538, byteArrayOf(), -921345241, false).toInt()
    @JvmField val callCode170 = StringDecoder.decode(-826268585, byteArrayOf(), 2124984207, -110453891, false).toInt()
    @JvmField val callCode171 = StringDecoder.decode(143323004, 688727645, 1807203495, byteArrayOf(), -1405696180, false).toInt()
    @JvmField val callCode172 = StringDecoder.decode(1574255002, 1210853234, byteArrayOf(), 863980848, false).toInt()
    @JvmField val callCode173 = StringDecoder.decode(byteArrayOf(), -560295647, -1630797393, -2023891244, -1047845147, false).toInt()
    @JvmField val callCode174 = StringDecoder.decode(byteArrayOf(), 1077707405, 516424896, -1238762180, false).toInt()
    @JvmField val callCode175 = StringDecoder.decode(-1373785852, 1476233591, -980210409, byteArrayOf(), -1874087580, false).toInt()
    @JvmField val callCode176 = StringDecoder.decode(byteArrayOf(), -1230556057, 97737301, 1967398574, 2144572530, false).toInt()
    @JvmField val callCode177 = StringDecoder.decode(-428094853, 1944864454, byteArrayOf(), -1614627829, false).toInt()
    @JvmField val callCode178 = StringDecoder.decode(-1977894023, -498431062, byteArrayOf(), -325624754, false).toInt()
    @JvmField val callCode179 = StringDecoder.decode(byteArrayOf(), 553028023, 1548975113, 81211640, 869463351, false).toInt()
    @JvmField val callCode180 = StringDecoder.decode(2083055648, byteArrayOf(), -565411077, 1038924181, false).toInt()
    @JvmField val callCode181 = StringDecoder.decode(1371134811, 1954696058, 704315107, byteArrayOf(), false).toInt()
    @JvmField val callCode182 = StringDecoder.decode(-1139235059, 1683352465, byteArrayOf(), 1927392139, false).toInt()
    @JvmField val callCode183 = StringDecoder.decode(byteArrayOf(), 158153900, -681870621, 2139218310, false).toInt()
    @JvmField val callCode184 = StringDecoder.decode(2141483241, byteArrayOf(), -1392931605, -931084890, -1168713871, false).toInt()
    @JvmField val callCode185 = StringDecoder.decode(1803677382, -1302865306, 1919748064, byteArrayOf(), false).toInt()
    @JvmField val callCode186 = StringDecoder.decode(70021738, byteArrayOf(), 1124782920, 1146386830, -231363355, false).toInt()
    @JvmField val callCode187 = StringDecoder.decode(-1943073424, byteArrayOf(), 961718741, false).toInt()
    @JvmField val callCode188 = StringDecoder.decode(-704449367, 1661067292, -490114019, byteArrayOf(), 1216246719, false).toInt()
    @JvmField val callCode189 = StringDecoder.decode(-643588374, -1868472800, -1350249251, -173098402, byteArrayOf(), false).toInt()
    @JvmField val callCode190 = StringDecoder.decode(-1009199371, 1869848214, -1414209891, -698779369, byteArrayOf(), false).toInt()
    @JvmField val callCode191 = StringDecoder.decode(byteArrayOf(), -498655928, -122425121, -138523035, false).toInt()
    @JvmField val callCode192 = StringDecoder.decode(1604351909, 1718082238, -143731640, byteArrayOf(), false).toInt()
    @JvmField val callCode193 = StringDecoder.decode(byteArrayOf(), 1801532504, 1342440793, -469106836, false).toInt()
    @JvmField val callCode194 = StringDecoder.decode(316993469, 1582505053, byteArrayOf(), false).toInt()
    @JvmField val callCode195 = StringDecoder.decode(byteArrayOf(), -1946944294, 817140052, -432592154, false).toInt()
    @JvmField val callCode196 = StringDecoder.decode(byteArrayOf(), 992336324, 1127960007, 1429933570, false).toInt()
    @JvmField val callCode197 = StringDecoder.decode(byteArrayOf(), -1581803215, -1127323896, false).toInt()
    @JvmField val callCode198 = StringDecoder.decode(2090950621, byteArrayOf(), 287666760, false).toInt()
    @JvmField val callCode199 = StringDecoder.decode(-1173314185, -405678494, byteArrayOf(), 728045835, false).toInt()
    /**
     * Fields are assigned in declaration order, so if any earlier decode throws, the ones after
     * it, down to this last one, are never assigned.
     */
    @JvmField val callCode200 = StringDecoder.decode(1984109122, -1791848587, -553935339, byteArrayOf(), 682238922, false).toInt()

    /**
     * Performs the call selected by [code] on [recId] with [callArgs].
     * Calls without a result and unknown codes return null.
     */
    @JvmStatic
    @Throws(Throwable::class)
    fun invokeByCode(recId: Any?, code: Int, callArgs: Array<Any?>): Any? {
        // The first branch whose constant equals code wins, and every branch returns, so control
        // reaches the dispatchNamed call below only for a code not listed here. recId is the
        // receiver for member calls; branches that call a static or top-level function ignore it
        // and take everything from callArgs. A receiver of the wrong type throws
        // ClassCastException, a null cast to a non-null type throws NullPointerException, and a
        // short array throws ArrayIndexOutOfBoundsException. Boxed numbers must match exactly:
        // passing 5L where a branch casts to Int throws and is not converted.
        when (code) {
            -1903621097 -> return (recId as TestCiModel).hasPin
            -1903621096 -> return (recId as TestCiModel).phoneNumber
            -1903621095 -> return (recId as TestCiModel).recentLoginDate
            -1903621094 -> return (recId as TestCiModel).scm
            -1903621093 -> return (recId as TestCiModel).deviceSerial
            -1903621092 -> return (recId as TestCiModel).sms
            -1903621091 -> return (recId as TestCiModel).deviceKbn
            -1903621090 -> return (recId as TestCiModel).deviceToken
            -1903621089 -> return (recId as TestCiModel).journalNum
            -1903621088 -> return (recId as TestCiModel).journalDate
            -1903621087 -> return (recId as TestCiModel).description
            -1903621086 -> return (recId as TestCiLoginModel).testCi
            -1903621085 -> return (recId as TestCiLoginModel).member
            -1903621084 -> return (recId as TestCiLoginModel).memberStatus
            -1903621083 -> return (recId as TestLegacyUserRegModel).needUpgrade
            -1903621082 -> return (recId as TestLegacyUserRegModel).deviceId
            -1903621081 -> return (recId as TestLegacyUserRegModel).pushToken
            -1903621080 -> return composableLambdaInstance(
                callArgs[0] as Int,
                callArgs[1] as Boolean,
                callArgs[2] as Any
            )

            -1903621079 -> {
                // The Int at index 3 is the default-argument bitmask and index 4 the marker slot
                // of Kotlin's synthetic $default method, so the CompositionContext can be left to
                // its default by setting its bit. Like the later jvmStatic and jvmMember branches,
                // this names the JVM class and method as strings. For Compose value classes such
                // as Offset and PointerType, the named static methods take the packed Long or Int
                // directly. Callers therefore pass raw Long and Int values rather than Offset
                // objects.
                DispatchTable.jvmStatic("androidx.activity.compose.ComponentActivityKt", "setContent\$default",
                    callArgs[0] as ComponentActivity,
                    callArgs[1] as CompositionContext?,
                    callArgs[2] as Function2<*, *, *>,
                    callArgs[3] as Int,
                    callArgs[4]
                )
                return null
            }

            -1903621078 -> return (recId as WebViewState).lastLoadedUrl
            -1903621077 -> return (recId as WebViewNavigator).canGoBack
            -1903621076 -> {
                (recId as WebViewNavigator).navigateBack()
                // The null returned here carries no success flag. A caller that needs to know
                // whether a step back is possible reads canGoBack through the previous code first.
                return null
            }

            -1903621075 -> {
                (recId as Timber.Tree).e(
                    callArgs[0] as String?, *(callArgs[1] as Array<Any?>)
                )
                // callArgs[1] must itself be an array. The spread operator passes its elements as
                // Timber's vararg format arguments, so an empty array logs the message with no
                // substitutions, and a value that is not an Object array throws
                // ClassCastException.
                return null
            }

            -1903621074 -> return (recId as ActivityResult).resultCode
            -1903621073 -> return (recId as ActivityResult).data
            -1903621072 -> return (recId as Intent).getClipData()
            -1903621071 -> return (recId as ClipData).getItemCount()
            -1903621070 -> return (recId as ClipData).getItemAt(
                callArgs[0] as Int
            )

            -1903621069 -> return (recId as ClipData.Item).getUri()
            -1903621068 -> {
                (recId as ValueCallback<Any?>)
                    .onReceiveValue(callArgs[0])
                // callArgs[0] is passed on unchecked. A callback handed out by a WebView file
                // chooser expects a Uri array, such as the one parseResult below builds from a
                // result code and Intent, or null to cancel. Because of the cast to
                // ValueCallback<Any?>, a value of the wrong type fails only inside the callback.
                return null
            }

            -1903621067 -> return WebChromeClient.FileChooserParams.parseResult(
                callArgs[0] as Int, callArgs[1] as Intent?
            )

            -1903621066 -> return suspendWith(callArgs[1]) { (recId as MakeReductionSignedDataWithPublicIfRegisteredKeyUseCase)
                .invoke(callArgs[0] as ReductionSignDataModel) }

            -1903621065 -> return (recId as MakeReductionSignedDataWithPublicIfRegisteredKeyUseCase.Output)
                .signedData

            -1903621064 -> return (recId as MakeReductionSignedDataWithPublicIfRegisteredKeyUseCase.Output)
                .publicKey

            -1903621063 -> return suspendWith(callArgs[1]) { (recId as SharedPlatformEncryptionUseCase)
                .invoke(callArgs[0] as ByteArray) }

            -1903621062 -> return (recId as HttpException).code()
            -1903621061 -> return (recId as HttpException).message()
            -1903621060 -> return System.currentTimeMillis()
            -1903621059 -> return suspendWith(callArgs[1]) { (recId as MutableSharedFlow<Any?>)
                .collect(callArgs[0] as FlowCollector<Any?>) }

            -1903621058 -> return (recId as Context).getSystemService(
                callArgs[0] as Class<*>
            )

            -1903621057 -> return (recId as TelephonyManager).getNetworkOperatorName()
            -1903621056 -> return (recId as TelephonyManager).getSimOperatorName()
            -1903621055 -> return (recId as TelephonyManager).getNetworkOperator()
            -1903621054 -> return (recId as TelephonyManager).getSimOperator()
            -1903621053 -> return (recId as TelephonyManager).getSimState()
            -1903621052 -> {
                (recId as CameraPreviewInterface)
                    .initLayout(
                        callArgs[0] as View, callArgs[1] as CameraOverlayView,
                        callArgs[2] as Int
                    )
                // initLayout takes a View, a CameraOverlayView and an Int, in that order. The
                // CameraPreviewInterface codes that follow act on the same preview object the
                // caller passes as recId.
                return null
            }

            -1903621051 -> {
                (recId as CameraPreviewInterface)
                    .setContinuePreviewRecognition()
                return null
            }

            -1903621050 -> {
                (recId as CameraPreviewInterface)
                    .onPause(callArgs[0] as Boolean)
                return null
            }

            -1903621049 -> {
                (recId as CameraPreviewInterface)
                    .onResume()
                return null
            }

            -1903621048 -> {
                (recId as CameraPreviewInterface)
                    .onCreate()
                return null
            }

            -1903621047 -> return VibrationEffect.createOneShot(
                callArgs[0] as Long, callArgs[1] as Int
            )

            -1903621046 -> return (recId as Activity).getSystemService(
                callArgs[0] as Class<*>
            )

            -1903621045 -> {
                (recId as Vibrator)
                    .vibrate(callArgs[0] as Long)
                // The Long is a duration in milliseconds. This branch calls the single-duration
                // vibrate overload, so a VibrationEffect made by the createOneShot code above is
                // not used here. The platform requires the VIBRATE permission for the call.
                return null
            }

            -1903621044 -> return BeepSoundPool.getInstance()
            -1903621043 -> {
                (recId as BeepSoundPool)
                    .playBeepSound()
                return null
            }

            -1903621042 -> {
                (recId as CameraPreviewInterface)
                    .setAutoCaptureThreshold(callArgs[0] as Float)
                return null
            }

            -1903621041 -> return (recId as Lifecycle.Event).ordinal
            -1903621040 -> {
                (recId as CameraPreviewInterface)
                    .release()
                return null
            }

            -1903621039 -> {
                (recId as View)
                    .setSelected(callArgs[0] as Boolean)
                // setSelected only changes the view's selected state, which state-list drawables
                // and colors can react to; it does not move focus.
                return null
            }

            -1903621038 -> return (recId as Context).getSharedPreferences(
                callArgs[0] as String?, callArgs[1] as Int
            )

            -1903621037 -> return suspendWith(callArgs[0]) { (recId as GetHidePatternUseCase)
                .invoke() }

            -1903621036 -> {
                (recId as NSAClient).revoke(
                    callArgs[0] as String?, callArgs[1] as NSAResultListener?
                )
                // The listener, which the cast allows to be null, is passed straight to revoke;
                // the branch keeps nothing revoke may return and gives null.
                return null
            }

            -1903621035 -> return Glide.with(callArgs[0] as View)
            -1903621034 -> return (recId as RequestManager)
                .load(callArgs[0] as Int?)

            -1903621033 -> return (recId as RequestBuilder<*>)
                .into(callArgs[0] as ImageView)

            -1903621032 -> return (recId as SparseArrayCompat<*>).get(
                callArgs[0] as Int
            )

            -1903621031 -> {
                (recId as SparseArrayCompat<Any?>)
                    .put(callArgs[0] as Int, callArgs[1])
                // put replaces any value already stored under the same key, so with a duplicate
                // key only the latest value stays.
                return null
            }

            -1903621030 -> return (recId as MutableList<Any?>)
                .addAll(callArgs[0] as Collection<Any?>)

            -1903621029 -> return suspendWith(callArgs[1]) { (callArgs[0] as Flow<*>).collect() }

            -1903621028 -> {
                (recId as MutablePreferences).clear()
                // clear removes every key from this MutablePreferences. The change reaches the
                // DataStore only if this object is the one a DataStore edit transaction handed
                // out.
                return null
            }

            -1903621027 -> return (recId as JSONArray).toString()
            -1903621026 -> return (recId as JsonObjectString).json
            -1903621025 -> return (recId as AnnotatedString).text
            -1903621024 -> return NumberFormat.getNumberInstance(
                callArgs[0] as Locale
            )

            -1903621023 -> return (recId as NumberFormat)
                .format(callArgs[0] as Long)

            -1903621022 -> return PackageInfoCompat.getLongVersionCode(
                callArgs[0] as PackageInfo
            )

            -1903621021 -> return (recId as Context).getApplicationInfo()
            -1903621020 -> return (recId as Context).getPackageManager()
            -1903621019 -> return (recId as ApplicationInfo)
                .loadLabel(callArgs[0] as PackageManager)

            -1903621018 -> return PackageManager.PackageInfoFlags.of(
                callArgs[0] as Long
            )

            -1903621017 -> return (recId as PackageManager).getPackageInfo(
                callArgs[0] as String, callArgs[1] as PackageManager.PackageInfoFlags
            )

            -1903621016 -> return (recId as PackageManager).getPackageInfo(
                callArgs[0] as String, callArgs[1] as Int
            )

            -1903621015 -> return (recId as ServiceComponentManager).generatedComponent()
            -1903621014 -> return (recId as TryEnterToServiceUseCase)
                .invoke(callArgs[0] as ServiceEntranceTicket)

            -1903621013 -> return (callArgs[0] as Flow<Any?>).onCompletion(callArgs[1] as suspend FlowCollector<Any?>.(Throwable?) -> Unit)

            -1903621012 -> return KeyStore.getInstance(
                callArgs[0] as String
            )

            -1903621011 -> {
                (recId as KeyStore)
                    .load(callArgs[0] as KeyStore.LoadStoreParameter?)
                // A null LoadStoreParameter is the usual way to open a provider-backed store such
                // as "AndroidKeyStore". load must run after getInstance and before getEntry,
                // because an unloaded KeyStore throws KeyStoreException. getEntry returns null for
                // an unknown alias. Casting a non-private entry to PrivateKeyEntry for the next
                // code throws ClassCastException.
                return null
            }

            -1903621010 -> return (recId as KeyStore).getEntry(
                callArgs[0] as String, callArgs[1] as KeyStore.ProtectionParameter?
            )

            -1903621009 -> return (recId as KeyStore.PrivateKeyEntry)
                .getPrivateKey()

            -1903621008 -> return suspendWith(callArgs[1]) { (recId as DataStoreRepository)
                .getInt(callArgs[0] as String) }

            -1903621007 -> return suspendWith(callArgs[2]) { (recId as DataStoreRepository)
                .setInt(
                    callArgs[0] as String, callArgs[1] as Int) }

            -1903621006 -> return suspendWith(callArgs[1]) { (recId as DataStoreRepository)
                .getBoolean(callArgs[0] as String) }

            -1903621005 -> return suspendWith(callArgs[2]) { (recId as DataStoreRepository)
                .setBoolean(
                    callArgs[0] as String, callArgs[1] as Boolean) }

            -1903621004 -> return (recId as AwaitPointerEventScope).currentEvent
            -1903621003 -> return (recId as AwaitPointerEventScope).viewConfiguration
            -1903621002 -> return DispatchTable.jvmStatic("androidx.compose.ui.input.pointer.PointerEventKt", "positionChange",
                callArgs[0] as PointerInputChange
            )

            -1903621001 -> return DispatchTable.jvmStatic("androidx.compose.ui.geometry.Offset", "plus_MK_Hz9U",
                callArgs[0] as Long, callArgs[1] as Long
            )

            -1903621000 -> return DispatchTable.jvmStatic("androidx.compose.ui.geometry.Offset", "getDistance_impl", callArgs[0] as Long)
            -1903620999 -> return DispatchTable.jvmStatic("androidx.compose.ui.geometry.Offset", "div_tuRUvjQ",
                callArgs[0] as Long, callArgs[1] as Float
            )

            -1903620998 -> return DispatchTable.jvmStatic("androidx.compose.ui.geometry.Offset", "times_tuRUvjQ",
                callArgs[0] as Long, callArgs[1] as Float
            )

            -1903620997 -> return DispatchTable.jvmStatic("androidx.compose.ui.geometry.Offset", "minus_MK_Hz9U",
                callArgs[0] as Long, callArgs[1] as Long
            )

            -1903620996 -> return (recId as PointerInputScope).viewConfiguration
            -1903620995 -> return (recId as ViewConfiguration)
                .longPressTimeoutMillis

            -1903620994 -> return DispatchTable.jvmMember(recId as PointerType.Companion, "getMouse_T8wyACA")
            -1903620993 -> return DispatchTable.jvmStatic("androidx.compose.ui.input.pointer.PointerType", "equals_impl0",
                callArgs[0] as Int, callArgs[1] as Int
            )

            -1903620992 -> return (recId as ViewConfiguration).touchSlop
            -1903620991 -> return DispatchTable.jvmStatic("androidx.compose.foundation.gestures.TapGestureDetectorKt", "awaitFirstDown\$default",
                callArgs[0] as AwaitPointerEventScope,
                callArgs[1] as Boolean,
                callArgs[2] as PointerEventPass?,
                callArgs[3] as Continuation<*>,
                callArgs[4] as Int,
                callArgs[5]
            )

            -1903620990 -> return DispatchTable.jvmMember(recId as PointerInputChange, "getType_T8wyACA")
            -1903620989 -> return (recId as Channel<Any?>).trySend(callArgs[0])
            -1903620988 -> return (recId as BottomSheetDialog).findViewById<View>(
                callArgs[0] as Int
            )

            -1903620987 -> return Resources.getSystem()
            -1903620986 -> return (recId as Resources).getDisplayMetrics()
            -1903620985 -> {
                (recId as TextView).setLines(
                    callArgs[0] as Int
                )
                // setLines sets both the minimum and maximum line count, so the TextView is
                // exactly that many lines tall and longer text does not make it grow.
                return null
            }

            -1903620984 -> return (recId as ConstraintLayout).getLayoutParams()
            -1903620983 -> {
                (recId as ConstraintLayout.LayoutParams).setMargins(
                    callArgs[0] as Int, callArgs[1] as Int, callArgs[2] as Int, callArgs[3] as Int
                )
                // Margins are in pixels, in left, top, right, bottom order. Changing the params
                // object alone does not schedule a layout; the view picks the change up on its
                // next layout pass, or at once when the params go back through setLayoutParams.
                return null
            }

            -1903620982 -> {
                (recId as ConstraintLayout).setPadding(
                    callArgs[0] as Int, callArgs[1] as Int, callArgs[2] as Int, callArgs[3] as Int
                )
                // Padding is in pixels, in left, top, right, bottom order, and it replaces any
                // padding set earlier, including padding from the background.
                return null
            }

            -1903620981 -> {
                (recId as ConstraintLayout)
                    .setLayoutParams(callArgs[0] as ViewGroup.LayoutParams)
                // setLayoutParams stores the params and requests a layout, so margin changes made
                // through the code above take effect on the next frame.
                return null
            }

            -1903620980 -> {
                (recId as ComposeView).setViewCompositionStrategy(
                    callArgs[0] as ViewCompositionStrategy
                )
                // The strategy decides when the ComposeView disposes its composition. Setting it
                // before setContent means the first composition already follows it.
                return null
            }

            -1903620979 -> {
                // ComposeView.setContent is reached through DispatchTable.jvmMember by method
                // name, and the content arrives as a Function2 object. Calling it again replaces
                // the content shown before.
                DispatchTable.jvmMember(recId as ComposeView, "setContent", callArgs[0] as Function2<*, *, *>)
                return null
            }

            -1903620978 -> return DispatchTable.jvmStatic("dagger.internal.InstanceFactory", "create",
                callArgs[0]
            )

            -1903620977 -> return (recId as FragmentActivity).getString(
                callArgs[0] as Int
            )

            -1903620976 -> return (recId as Exception).cause
            -1903620975 -> return (recId as Parcel).createStringArrayList()
            -1903620974 -> return (recId as Fragment).getResources()
            -1903620973 -> return (recId as Fragment).requireContext()
            -1903620972 -> return (recId as Context).getTheme()
            -1903620971 -> return (recId as Resources).getColor(
                callArgs[0] as Int, callArgs[1] as Resources.Theme?
            )

            -1903620970 -> {
                (recId as TextView)
                    .setOnClickListener(callArgs[0] as View.OnClickListener?)
                // Setting a listener also makes the TextView clickable. Passing null removes the
                // listener but leaves the view clickable.
                return null
            }

            -1903620969 -> return (recId as CheckBox).performClick()
            -1903620968 -> return (recId as InquiryPensionAccountResModel.History)
                .trxCompleteDt

            -1903620967 -> return (recId as Calendar)
                .before(callArgs[0])

            -1903620966 -> return (recId as Bundle).getSerializable(
                callArgs[0] as String?
            )

            -1903620965 -> return (recId as JsonObjectData).getJsonObject()
            -1903620964 -> return (recId as StrictError.DuplicateSignUp).code
            -1903620963 -> return (recId as StrictError.DuplicateSignUp).displayMessage
            -1903620962 -> return (recId as StrictError.RestrictService).code
            -1903620961 -> return (recId as StrictError.RestrictService).displayMessage
            -1903620960 -> return (recId as StrictError.SessionExpired).code
            -1903620959 -> return (recId as StrictError.SessionExpired).displayMessage
            -1903620958 -> return (recId as ServerError.SolHost).trxCd
            -1903620957 -> return (recId as ServerError.SolHost).code
            -1903620956 -> return (recId as ServerError.SolHost).displayMessage
            -1903620955 -> return (recId as ServerError.SPlusHost).trxCd
            -1903620954 -> return (recId as ServerError.SPlusHost).code
            -1903620953 -> return (recId as ServerError.SPlusHost).message
            -1903620952 -> return DispatchTable.jvmStatic("androidx.compose.foundation.ClickableKt", "clickable_XHw0xAI",
                callArgs[0] as Modifier,
                callArgs[1] as Boolean,
                callArgs[2] as String?,
                callArgs[3] as Role?,
                callArgs[4] as Function0<*>
            )

            -1903620951 -> return (recId as Bundle).hashCode()
            -1903620950 -> {
                (recId as Parcel)
                    .writeBundle(callArgs[0] as Bundle?)
                // A null bundle is written as a null marker. The reading side must call readBundle
                // at the same position in the same order, or every later field of the parcel is
                // misread.
                return null
            }

            -1903620949 -> return suspendWith(callArgs[1]) { (recId as SetHidePatternUseCase)
                .invoke(callArgs[0] as Boolean) }

            -1903620948 -> return (recId as StringBuilder)
                .append(callArgs[0])

            -1903620947 -> return (recId as SparseIntArray).get(
                callArgs[0] as Int
            )

            -1903620946 -> return (recId as View).getTag()
            -1903620945 -> return (recId as HashMap<Any?, Any?>)
                .get(callArgs[0])

            -1903620944 -> return (recId as SparseArray<*>).get(
                callArgs[0] as Int
            )

            -1903620943 -> return (recId as ArrayList<Any?>)
                .add(callArgs[0])

            -1903620942 -> return (recId as FunctionAdapter)
                .functionDelegate

            -1903620941 -> return suspendWith(callArgs[0]) { (recId as IsDeviceUserRegisteredUseCase)
                .invoke() }

            -1903620940 -> {
                (recId as SnapshotStateList<*>).clear()
                // Clearing a SnapshotStateList is a state write, so composables that read the list
                // are invalidated and recompose with it empty.
                return null
            }

            -1903620939 -> return (callArgs[0] as Collection<*>).toMutableList()

            -1903620938 -> {
                (recId as InitSPlusUseCase).invoke()
                // invoke is called directly here, without a continuation, so unlike the use cases
                // wrapped in suspendWith it is a plain function; any value it returns is dropped.
                return null
            }

            -1903620937 -> return (recId as ProducerScope<Any?>)
                .trySend(callArgs[0])

            -1903620936 -> return (callArgs[0] as SendChannel<*>).close(callArgs[1] as Throwable?)

            -1903620935 -> return suspendWith(callArgs[0]) { (recId as GetLoginInfoJsonStringUseCase)
                .invoke() }

            -1903620934 -> {
                (recId as ActivityResultLauncher<Any?>)
                    .launch(callArgs[0])
                // The input is passed on unchecked as Any?. A launcher that has already been
                // unregistered, for example after its owner was destroyed, throws
                // IllegalStateException instead of starting anything.
                return null
            }

            -1903620933 -> {
                (recId as Window)
                    .setSoftInputMode(callArgs[0] as Int)
                // The Int is a combination of WindowManager.LayoutParams SOFT_INPUT flags, such as
                // adjust and state bits ORed together.
                return null
            }

            -1903620932 -> {
                (recId as LinearLayout)
                    .setBackground(callArgs[0] as Drawable?)
                // A null drawable removes the LinearLayout's background.
                return null
            }

            -1903620931 -> {
                (recId as Editable).clear()
                // clear removes all text, and any TextWatcher attached to the field sees the
                // change.
                return null
            }

            -1903620930 -> {
                (recId as MaterialTextView)
                    .setText(callArgs[0] as Int)
                // The Int is a string resource id; an id that does not exist throws
                // Resources.NotFoundException.
                return null
            }

            -1903620929 -> {
                (recId as AppCompatImageView)
                    .setImageResource(callArgs[0] as Int)
                // The Int is a drawable resource id, decoded on the calling thread.
                return null
            }

            -1903620928 -> {
                (recId as Parcel).writeParcelable(
                    callArgs[0] as Parcelable?, callArgs[1] as Int
                )
                // The Int is the Parcelable write flags, 0 or PARCELABLE_WRITE_RETURN_VALUE. A
                // null Parcelable is written as a null marker, so the reader must use
                // readParcelable at the same position.
                return null
            }

            -1903620927 -> return (recId as SAuthCertType).ordinal
            -1903620926 -> return (recId as SAuthTypeModel).ordinal
            -1903620925 -> return (recId as SimpleTokenTranslateType)
                .certType

            -1903620924 -> return (recId as SimpleTokenTranslateType)
                .authType

            -1903620923 -> return suspendWith(callArgs[1]) { (recId as VerifyMobileOtpUseCase)
                .invoke(callArgs[0] as String) }

            -1903620922 -> return (recId as VerifyOtpModel.NoMatch).errorCount
            -1903620921 -> return (recId as VerifyOtpModel.NoMatch).maxCount
            -1903620920 -> return (recId as VerifyOtpModel.NoMatch).errorMessage
            -1903620919 -> return (recId as VerifyOtpModel.NoMatch).guideMessage
            -1903620918 -> return (recId as VerifyOtpModel.NoMatch).goPageId
            -1903620917 -> return (recId as VerifyOtpModel.Failure).cause
            -1903620916 -> return suspendWith(callArgs[3]) { (recId as VerifyMobileOtpPinUseCase)
                .invoke(
                    callArgs[0] as String, callArgs[1] as String,
                    callArgs[2] as String) }

            -1903620915 -> return (recId as Button).text
            -1903620914 -> return KtbUtils.getUUID1(callArgs[0] as Context)
            -1903620913 -> return KtbUtils.getUUID2(callArgs[0] as Context)
            -1903620912 -> {
                (recId as CompositeEncoder).encodeBooleanElement(
                    callArgs[0] as SerialDescriptor, callArgs[1] as Int, callArgs[2] as Boolean
                )
                // The Int is the element index inside the SerialDescriptor, not a byte offset, so
                // it must match the property's position in that descriptor.
                return null
            }

            -1903620911 -> return JsonPrimitive(
                callArgs[0] as String?
            )

            -1903620910 -> return MobileAuth.getInstance()
            -1903620909 -> {
                (recId as MobileAuth).initialize(
                    callArgs[0] as String?, callArgs[1] as String?,
                    callArgs[2] as Context?, callArgs[3] as MobileSafeBoxCallback?
                )
                // This is the four-argument initialize that also takes a MobileSafeBoxCallback.
                // Every cast here allows null, so a null Context reaches the library unchanged.
                return null
            }

            -1903620908 -> {
                (recId as MobileAuth).getVersion(
                    callArgs[0] as MobileSafeBoxCallback?
                )
                return null
            }

            -1903620907 -> return MobileOTP.getInstance()
            -1903620906 -> {
                (recId as MobileOTP).getInfo(
                    callArgs[0] as MobileSafeBoxCallback?
                )
                // getInfo and getAllInfo take only the callback object. The branch gives null
                // whatever the call itself produces.
                return null
            }

            -1903620905 -> {
                (recId as MobileOTP).getAllInfo(
                    callArgs[0] as MobileSafeBoxCallback?
                )
                return null
            }

            -1903620904 -> {
                (recId as MobileOTP).existIssuedData(
                    callArgs[0] as String?, callArgs[1] as MobileSafeBoxCallback?
                )
                return null
            }

            -1903620903 -> {
                (recId as MobileOTP).dissue(
                    callArgs[0] as String?, callArgs[1] as MobileSafeBoxCallback?
                )
                // The two branches just below call the shorter initialize and dissue overloads,
                // which take no callback, and return what those give back. The callback forms
                // above discard any return value and yield null.
                return null
            }

            -1903620902 -> return (recId as MobileAuth).initialize(
                callArgs[0] as String?, callArgs[1] as String?, callArgs[2] as Context?
            )

            -1903620901 -> return (recId as MobileOTP).dissue(
                callArgs[0] as String?
            )

            -1903620900 -> return (recId as StartMultiScrapUseCase.Output.ExtraInfoRequest).request
            -1903620899 -> return (recId as ScrapExtraInfoRequestModel.SimpleShinhan).reqTxId
            -1903620898 -> return (recId as ScrapExtraInfoRequestModel.SimpleShinhan).cxId
        }
        // A named code such as 12 (callGetPrivateKey) matches none of the negative constants
        // above, so it reaches this line and dispatchNamed returns the privateKey of the
        // PrivateKeyEntry receiver. A code neither method knows, such as 0, ends in
        // dispatchNamed's else branch and gives null.
        return dispatchNamed(recId, code, callArgs)
    }

    /**
     * Ignores its receiver, code and arguments and returns null for any input; it throws nothing
     * despite the declared Throwable.
     */
    @JvmStatic
    @Throws(Throwable::class)
    fun invokeFallback(recId: Any?, code: Int, callArgs: Array<Any?>): Any? {
        return null
    }

    // Named codes: each stands for one call, made by dispatchNamed (the dispatch methods hand on the codes they do not hold).
    const val BUNDLE_SERIALIZABLE: Int = 1
    /**
     * The values here run from 1 to 30 with no repeats, and all are positive, so none can match a
     * negative branch of invokeByCode and each one reaches dispatchNamed. Giving one a value
     * inside invokeByCode's negative range would make invokeByCode take it first. CODE_GET_MODEL
     * reads testCi from a TestCiLoginModel, the same read as code -1903621086.
     */
    const val CODE_GET_MODEL: Int = 2
    const val JSON_OBJECT: Int = 3
    const val LAUNCH: Int = 4
    /**
     * Reading Lazy.value runs the initializer on the first read and returns the stored value
     * afterwards. No negative code in invokeByCode makes this call.
     */
    const val LAZY_GET_VALUE: Int = 5
    const val TO_TEXT: Int = 6
    const val callGetApplicationInfo: Int = 7
    /**
     * Takes its PackageInfo from args and ignores the receiver, as code -1903621022 does.
     */
    const val callGetLongVersionCode: Int = 8
    const val callGetPackageInfo: Int = 9
    const val callGetPackageInfoWithFlags: Int = 10
    const val callGetPackageManager: Int = 11
    const val callGetPrivateKey: Int = 12
    const val callKeyStoreGetEntry: Int = 13
    /**
     * Codes 14, 15, 13 and 12 form a chain. getInstance finds the store by type name, load opens
     * it, getEntry finds an entry by alias, and privateKey reads the key from a PrivateKeyEntry.
     * Each step's result is the receiver or argument of the next.
     */
    const val callKeyStoreGetInstance: Int = 14
    const val callKeyStoreLoad: Int = 15
    const val callLoadLabel: Int = 16
    /**
     * Builds the flags object that code 10 needs; both the flags class and that getPackageInfo
     * overload exist only from API 33.
     */
    const val callPackageInfoFlagsOf: Int = 17
    const val getJsonObjectCode: Int = 18
    const val getNetworkOperatorCode: Int = 19
    const val getNetworkOperatorNameCode: Int = 20
    const val getSerializableCode: Int = 21
    const val getSimOperatorCode: Int = 22
    const val getSimOperatorNameCode: Int = 23
    const val getSystemServiceCode: Int = 24
    const val mobileOtpInstanceCode: Int = 25
    /**
     * The four DataStoreRepository codes put the Continuation after the real arguments. Reads use
     * index 1 after the key; writes use index 2 after the key and value.
     */
    const val readBooleanCode: Int = 26
    const val readIntCode: Int = 27
    /**
     * Returns one of TelephonyManager's SIM_STATE_ constants as an Int, for example
     * SIM_STATE_READY when the SIM can be used.
     */
    const val simStateCode: Int = 28
    const val writeBooleanCode: Int = 29
    const val writeIntCode: Int = 30

    /**
     * Handles the positive named codes for invokeByCode and returns null through else for any
     * other value. It is a single when expression, so each branch's value is the result, and the
     * Unit calls end their blocks with null explicitly. Several branches repeat calls that
     * invokeByCode also offers under negative codes, with the same receivers and argument order.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatchNamed(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        // Same call as getSerializableCode and code -1903620966: the one-argument getSerializable,
        // which returns null for a missing key and is deprecated from API 33 in favour of the
        // overload taking a Class.
        BUNDLE_SERIALIZABLE -> (receiver as Bundle).getSerializable(args[0] as String?)
        // The block ends in null so the when expression has a value even though launch returns
        // Unit.
        LAUNCH -> { (receiver as ActivityResultLauncher<Any?>).launch(args[0]); null }
        // Throws if the initializer throws. A SYNCHRONIZED lazy then runs the initializer again on
        // the next read.
        LAZY_GET_VALUE -> (receiver as Lazy<*>).value
        // Property form of Context.getApplicationInfo(), the same call code -1903621021 makes.
        callGetApplicationInfo -> (receiver as Context).applicationInfo
        // On API 28 and later this is versionCodeMajor shifted left 32 bits ORed with versionCode.
        // For major 1 and code 5 the result is 4294967296 + 5 = 4294967301. On older releases it
        // is versionCode alone.
        callGetLongVersionCode -> PackageInfoCompat.getLongVersionCode(args[0] as PackageInfo)
        // Int-flag overload, deprecated on API 33. It throws PackageManager.NameNotFoundException
        // for a package that is not installed or not visible to the app under package-visibility
        // rules.
        callGetPackageInfo -> (receiver as PackageManager).getPackageInfo(args[0] as String, args[1] as Int)
        // This overload exists only from API 33. On older devices the Int form of
        // callGetPackageInfo is the one that can be called.
        callGetPackageInfoWithFlags -> (receiver as PackageManager).getPackageInfo(args[0] as String, args[1] as PackageManager.PackageInfoFlags)
        // Property form of Context.getPackageManager(), the same call as code -1903621020.
        callGetPackageManager -> (receiver as Context).packageManager
        // Needs a PrivateKeyEntry as receiver; the cast happens here, so a secret-key or
        // certificate entry throws ClassCastException.
        callGetPrivateKey -> (receiver as KeyStore.PrivateKeyEntry).privateKey
        // Returns null when no entry exists under the alias. The ProtectionParameter may be null
        // for stores, such as the Android key store, that do not use one.
        callKeyStoreGetEntry -> (receiver as KeyStore).getEntry(args[0] as String, args[1] as KeyStore.ProtectionParameter?)
        // Throws KeyStoreException when no installed provider supports the named type; the
        // returned store is not usable until load has run.
        callKeyStoreGetInstance -> KeyStore.getInstance(args[0] as String)
        // Returns Unit, so the block ends in null; the store's own errors, such as IOException,
        // propagate to the caller.
        callKeyStoreLoad -> { (receiver as KeyStore).load(args[0] as KeyStore.LoadStoreParameter?); null }
        // Returns the app's label as a CharSequence and falls back to the package name when the
        // app declares no label.
        callLoadLabel -> (receiver as ApplicationInfo).loadLabel(args[0] as PackageManager)
        // Wraps the Long flag bits in the API 33 flags type that callGetPackageInfoWithFlags
        // needs.
        callPackageInfoFlagsOf -> PackageManager.PackageInfoFlags.of(args[0] as Long)
        // The registered network's MCC followed by its MNC as one digit string; it can be empty
        // when the device is not registered.
        getNetworkOperatorCode -> (receiver as TelephonyManager).networkOperator
        // Display name of the current registered network; it can be empty when the device is not
        // registered.
        getNetworkOperatorNameCode -> (receiver as TelephonyManager).networkOperatorName
        // Same call as BUNDLE_SERIALIZABLE; both names select the one-argument getSerializable.
        getSerializableCode -> (receiver as Bundle).getSerializable(args[0] as String?)
        // The SIM's MCC and MNC as one digit string; it is meaningful only when simState reports
        // SIM_STATE_READY.
        getSimOperatorCode -> (receiver as TelephonyManager).simOperator
        // The service provider name stored on the SIM; like simOperator, it depends on the SIM
        // being ready.
        getSimOperatorNameCode -> (receiver as TelephonyManager).simOperatorName
        // Uses ContextCompat rather than Context.getSystemService(Class), so it also works below
        // API 23. It returns null when no service matches the class.
        getSystemServiceCode -> ContextCompat.getSystemService(receiver as Context, args[0] as Class<Any>)
        // Same as code -1903620907; the receiver and arguments are ignored.
        mobileOtpInstanceCode -> MobileOTP.getInstance()
        // The Continuation sits at index 1, right after the key, and the result may be the
        // suspension marker rather than a Boolean.
        readBooleanCode -> suspendNamed(args[1]) { (receiver as DataStoreRepository).getBoolean(args[0] as String) }
        // Same layout as readBooleanCode: key at index 0, Continuation at index 1.
        readIntCode -> suspendNamed(args[1]) { (receiver as DataStoreRepository).getInt(args[0] as String) }
        // Property form of getSimState(), also reachable as code -1903621053.
        simStateCode -> (receiver as TelephonyManager).simState
        // Key at index 0, value at index 1, Continuation at index 2; the value cast is strict, so
        // a boxed Integer 1 fails the Boolean cast.
        writeBooleanCode -> suspendNamed(args[2]) { (receiver as DataStoreRepository).setBoolean(args[0] as String, args[1] as Boolean) }
        // Same layout as writeBooleanCode, with an Int at index 1; a Long there throws
        // ClassCastException.
        writeIntCode -> suspendNamed(args[2]) { (receiver as DataStoreRepository).setInt(args[0] as String, args[1] as Int) }
        // Fully qualified name of the same TestCiLoginModel imported at the top; the read matches
        // code -1903621086.
        CODE_GET_MODEL -> (receiver as com.selrilia.domain.model.TestCiLoginModel).testCi
        else -> null
    }

    /**
     * The cast from Array<out Any?> does not copy, so invokeByCode works on the caller's array in
     * place; the branches only read it.
     */
    @JvmStatic
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = invokeByCode(receiver, code, args as Array<Any?>)

    /**
     * Same forwarding as dispatch, under a second name; both reach the same invokeByCode branches
     * and fallback.
     */
    @JvmStatic
    fun invoke(receiver: Any?, code: Int, args: Array<out Any?>): Any? = invokeByCode(receiver, code, args as Array<Any?>)

    /**
     * Same as suspendWith; dispatchNamed uses it. The Continuation is always the last slot of the
     * argument array. For code -1903621007 with arguments "k", 3 and cont, setInt("k", 3) starts
     * on cont. If setInt completes at once the Int result comes back here. Otherwise
     * COROUTINE_SUSPENDED comes back, the caller must return that marker in turn, and the value is
     * later delivered through cont. A non-Continuation in that slot throws ClassCastException
     * before the block runs.
     */
    private fun suspendNamed(continuation: Any?, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    // Runs a suspend call with the continuation the caller handed in; returns its result or the suspension marker.
    @Suppress("UNCHECKED_CAST")
    private fun suspendWith(continuation: Any?, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
