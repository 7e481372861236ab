/*
 * Turns an integer selector plus an untyped receiver and argument array into one concrete call on
 * Android, Jetpack Compose, Retrofit, Glide, ML Kit, coroutine or app-layer types, and returns its
 * result as Any?. invokeDispatch holds the main selectors and passes any selector it does not know
 * to dispatchNamed, which holds a second, small set of named codes; dispatch is the same entry
 * point with a wider array type. Suspend calls receive the caller's Continuation as one of the
 * arguments and run through suspendWith. Compose members that Kotlin source cannot name go through
 * the reflective helpers jvmStatic, jvmMember and jvmMethod. The dispatchKey fields are computed
 * once, when the object is first initialised, and nothing in the object changes after that.
 */
package unnamed

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.withFrameMillis
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.core.app.ActivityCompat
import androidx.datastore.preferences.core.emptyPreferences
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView

import com.lorvadex.mobilersign.command.MobileRSign
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.inzisoft.mobile.data.RecognizeResult
import com.selrilia.domain.model.AfterDeepLinkTimeOutLogin
import com.selrilia.domain.model.InquiryAllAccountModel
import com.selrilia.domain.model.InvestMarkAsReadModel
import com.selrilia.domain.model.LifeMarkAsReadModel
import com.selrilia.domain.model.MsgBoxSubTab
import com.selrilia.domain.model.MsgBoxTab
import com.selrilia.domain.model.PushSoundModel
import com.selrilia.domain.model.getSoundString
import com.selrilia.domain.model.SAuthLoginModel
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.TokenPartnerIdModel
import com.selrilia.domain.repository.AccountRepository
import com.selrilia.domain.repository.AlimiCompatRepository
import com.selrilia.domain.repository.AppCardRepository
import com.selrilia.domain.repository.DataStoreRepository
import com.selrilia.domain.repository.DeviceUserRepository
import com.selrilia.domain.repository.DeviceUserTypeRepository
import com.selrilia.domain.repository.LoginRepository
import com.selrilia.domain.repository.SAuthRepository
import com.selrilia.domain.repository.SPlusRepository
import com.selrilia.domain.repository.SpPreferenceRepository
import com.selrilia.domain.usecase.ApplyPushTokenSPlusUseCase
import com.selrilia.domain.usecase.CardMarkAsReadUseCase
import com.selrilia.domain.usecase.ClearSessionValueUseCase
import com.selrilia.domain.usecase.CompleteSignOutUseCase
import com.selrilia.domain.usecase.ExtendLocalSessionTimerUseCase
import com.selrilia.domain.usecase.FetchIntroUseCase
import com.selrilia.domain.usecase.GetDeviceIdUseCase
import com.selrilia.domain.usecase.GetSAuthRefCodeUseCase
import com.selrilia.domain.usecase.GetShSignPreLoadingUrlUseCase
import com.selrilia.domain.usecase.IntroServerType
import com.selrilia.domain.usecase.InvestMarkAsReadUseCase
import com.selrilia.domain.usecase.IsAlimiPinFailCountExceedUseCase
import com.selrilia.domain.usecase.IsCheckedNotificationPermissionUseCase
import com.selrilia.domain.usecase.IsPreviewUserUseCase
import com.selrilia.domain.usecase.LifeMarkAsReadUseCase
import com.selrilia.domain.usecase.LoginWithSAuthUseCase
import com.selrilia.domain.usecase.MarkPermissionGuideAgreeVersionUseCase
import com.selrilia.domain.usecase.MoveLegacyPreferenceToSpUseCase
import com.selrilia.domain.usecase.NeedAlimiPinLoginGuideShowUseCase
import com.selrilia.domain.usecase.NeedPermissionGuideShowUseCase
import com.selrilia.domain.usecase.RegisterSAuthPatternV2UseCase
import com.selrilia.domain.usecase.SetNotificationPermissionCheckUseCase
import com.selrilia.domain.usecase.SetSharedPlatformVersionUseCase
import com.selrilia.domain.usecase.SetShinhanCertPatternEnabledBooleanUseCase
import com.selrilia.domain.usecase.UpdateLoginInfoUseCase
import com.telrenor.lib.core.tags.DSErrsEnum
import com.telrenor.lib.core.util.DSUtil

import dagger.hilt.android.internal.managers.ApplicationComponentManager

import kotlin.coroutines.Continuation
import kotlin.time.Duration
import kotlin.time.DurationUnit

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback

import timber.log.Timber
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.toDuration
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.traceEventEnd
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no mutable state: every field is a val set during object initialisation, so concurrent
 * callers share only the fixed key values and the reflective lookups, which keep no cache. The
 * fields are initialised in declaration order before any method of the object can run. An
 * exception thrown by any key computation therefore fails the initialisation of the whole object
 * and makes every dispatch method unusable, not only the member that uses that key.
 */
object DispatchTable {

    /**
     * Compose entry points that the compiled-Compose files reach through this table and Kotlin source cannot name
     * (file classes, mangled value-class names, internal members): called by their JVM name (a '-' of the JVM name
     * is written '_', an overload's trailing "_N" dropped) and their number of arguments.
     */
    internal fun jvmStatic(className: String, name: String, vararg args: Any?): Any? =
        jvmMethod(Class.forName(className), name, args.size).invoke(null, *args)

    /**
     * Resolves the method on the receiver's runtime class rather than on a declared type, so the
     * same name reaches a member of whatever subclass is passed. A null receiver throws
     * NullPointerException at the !! before any lookup. Only public methods, including inherited
     * ones, are visible, because jvmMethod searches Class.methods. The number of vararg arguments
     * is the arity, so a getter such as getConstructor is looked up with zero parameters.
     */
    internal fun jvmMember(receiver: Any?, name: String, vararg args: Any?): Any? =
        jvmMethod(receiver!!.javaClass, name, args.size).invoke(receiver, *args)

    /**
     * Picks a public method of type whose parameter count equals arity and whose JVM name matches,
     * first exactly and then with a trailing overload suffix removed from the requested name.
     * Nothing is cached, so every dispatch through jvmStatic or jvmMember repeats this scan of the
     * class's methods. If several public methods share the same cleaned name and arity, the one
     * chosen follows the order that Class.getMethods returns, and the JVM does not define that
     * order.
     */
    private fun jvmMethod(type: Class<*>, name: String, arity: Int): java.lang.reflect.Method {
        // Filtering on parameter count first means a name alone never selects a method. Overloads
        // that share a name but differ in parameter count are told apart only by how many
        // arguments the caller passes, so adding or dropping an argument at a call site can
        // silently switch the target or make the lookup fail.
        val candidates = type.methods.filter { it.parameterCount == arity }
        // For example, the requested name Text__4IGK_g matches the JVM method Text--4IGK_g once
        // each '-' is replaced, so the first search finds it. Unless a method is literally named
        // set_impl_2, the second search drops the trailing _2 and compares against set_impl, which
        // set-impl matches. When neither search matches, first throws NoSuchElementException.
        // Errors raised inside the invoked method arrive wrapped in the InvocationTargetException
        // thrown by Method.invoke.
        return candidates.firstOrNull { it.name.replace('-', '_') == name }
            ?: candidates.first { it.name.replace('-', '_') == name.replace(Regex("_\\d+$"), "") }
    }
    // Numeric values decoded when the class is initialised.
    @JvmField val dispatchKey1: Int = StringDecoder.decodeIntBytesInt(1922167586,
            byteArrayOf(), -4593701, false).toInt()
    @JvmField val dispatchKey2: Int = StringDecoder.decodeIntIntIntBytes(29296055, 528699627, -1465906083,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey3: Int = StringDecoder.decodeIntBytesIntIntInt(-147400950,
            byteArrayOf(), -1010308677, 2093033714, 1513374947, false).toInt()
    @JvmField val dispatchKey4: Int = StringDecoder.decodeIntIntBytesIntInt(-67298575, -688804413,
            byteArrayOf(), -1084096253, -196118819, false).toInt()
    @JvmField val dispatchKey5: Int = StringDecoder.decodeIntBytesIntIntInt(-922149118,
            byteArrayOf(), 987430309, 1338580737, -839773859, false).toInt()
    @JvmField val dispatchKey6: Int = StringDecoder.decodeIntBytesInt(-297987887,
            byteArrayOf(), -2103931024, false).toInt()
    @JvmField val dispatchKey7: Int = StringDecoder.decodeIntBytesIntInt(-2101271069,
            byteArrayOf(), 915556799, 1275261399, false).toInt()
    @JvmField val dispatchKey8: Int = StringDecoder.decodeIntIntBytes(764412638, -1365228270,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey9: Int = StringDecoder.decodeIntIntIntBytes(-1423060358, -1830944276, -1997163465,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey10: Int = StringDecoder.decodeIntIntBytes(-1810236229, 1249044418,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey11: Int = StringDecoder.decodeIntIntBytes(-958658835, -142809308,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey12: Int = StringDecoder.decodeIntIntIntIntBytes(-1147828457, -703098907, 1187522942, -209771990,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey13: Int = StringDecoder.decodeIntIntIntBytes(-102471750, 1500816509, -1294734439,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey14: Int = StringDecoder.decodeIntBytesIntIntInt(-1846759604,
            byteArrayOf(), -1991985319, 903469131, -1315357104, false).toInt()
    @JvmField val dispatchKey15: Int = StringDecoder.decodeIntIntIntBytes(1033376801, -1016858819, -1489005310,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey16: Int = StringDecoder.decodeIntIntBytes(1236115692, -1700450031,
            byteArrayOf(), false).toInt()
    /**
     * Here the byte array comes first. The decode variants differ only in where the array sits and
     * in how many Int arguments surround it, from two to four, and each variant is a separately
     * named method.
     */
    @JvmField val dispatchKey17: Int = StringDecoder.decodeBytesIntInt(byteArrayOf(), 1396053117, -680741841, false).toInt()
    @JvmField val dispatchKey18: Int = StringDecoder.decodeIntIntIntBytes(-2030663685, -685872296, 1874916525,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey19: Int = StringDecoder.decodeBytesIntIntInt(byteArrayOf(), -850523568, 180430922, -1947528006, false).toInt()
    @JvmField val dispatchKey20: Int = StringDecoder.decodeBytesIntIntInt(byteArrayOf(), 1079986157, -1766196869, 963354555, false).toInt()
    @JvmField val dispatchKey21: Int = StringDecoder.decodeBytesIntIntIntInt(byteArrayOf(), -428578050, 2140410053, -1276794100, -42273043, false).toInt()
    @JvmField val dispatchKey22: Int = StringDecoder.decodeIntIntBytesIntInt(-1924737338, -1052821965,
            byteArrayOf(), 1616242801, -512275791, false).toInt()
    @JvmField val dispatchKey23: Int = StringDecoder.decodeIntIntIntIntBytes(-25180349, -537624240, 1287925952, -270922617,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey24: Int = StringDecoder.decodeBytesIntInt(byteArrayOf(), 236966920, -654376010, false).toInt()
    @JvmField val dispatchKey25: Int = StringDecoder.decodeBytesIntIntInt(byteArrayOf(), -244510659, 567388810, -466070491, false).toInt()
    @JvmField val dispatchKey26: Int = StringDecoder.decodeBytesIntInt(byteArrayOf(), -2127673563, -1871563379, false).toInt()
    @JvmField val dispatchKey27: Int = StringDecoder.decodeIntBytesIntIntInt(638984567,
            byteArrayOf(), 188812592, -958437484, 889401197, false).toInt()
    @JvmField val dispatchKey28: Int = StringDecoder.decodeIntIntIntBytesInt(-84798110, 321413988, -1678552928,
            byteArrayOf(), 245955564, false).toInt()
    @JvmField val dispatchKey29: Int = StringDecoder.decodeIntIntIntIntBytes(1571808621, -1805922975, 1364086617, 1055392640,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey30: Int = StringDecoder.decodeIntIntIntIntBytes(515716024, 2056322472, -236539923, 1929706776,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey31: Int = StringDecoder.decodeBytesIntInt(byteArrayOf(), 1551745358, 2126231878, false).toInt()
    @JvmField val dispatchKey32: Int = StringDecoder.decodeIntIntIntBytes(1339335336, -2143591198, -2137220504,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey33: Int = StringDecoder.decodeBytesIntInt(byteArrayOf(), -1504561059, 18790881, false).toInt()
    @JvmField val dispatchKey34: Int = StringDecoder.decodeIntIntIntBytesInt(1107998513, -468600922, -1780307925,
            byteArrayOf(), -1435877318, false).toInt()
    @JvmField val dispatchKey35: Int = StringDecoder.decodeIntBytesInt(1747299943,
            byteArrayOf(), 222510356, false).toInt()
    @JvmField val dispatchKey36: Int = StringDecoder.decodeIntBytesIntInt(1784085172,
            byteArrayOf(), -1274169668, 330691527, false).toInt()
    @JvmField val dispatchKey37: Int = StringDecoder.decodeBytesIntIntInt(byteArrayOf(), -976075530, -999550708, -77066855, false).toInt()
    @JvmField val dispatchKey38: Int = StringDecoder.decodeIntBytesInt(1796152697,
            byteArrayOf(), -414127980, false).toInt()
    @JvmField val dispatchKey39: Int = StringDecoder.decodeIntIntIntBytes(-1556556039, 2142308733, 1084715742,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey40: Int = StringDecoder.decodeIntIntBytes(-153300615, -932962222,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey41: Int = StringDecoder.decodeBytesIntIntIntInt(byteArrayOf(), -1148204463, -1412670766, 1169953662, -2011561990, false).toInt()
    @JvmField val dispatchKey42: Int = StringDecoder.decodeBytesIntIntIntInt(byteArrayOf(), 1638797324, -461932280, 53502213, -746128226, false).toInt()
    @JvmField val dispatchKey43: Int = StringDecoder.decodeIntIntBytes(-642757556, -1161953264,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey44: Int = StringDecoder.decodeIntBytesIntInt(803643180,
            byteArrayOf(), 471750393, -1093763150, false).toInt()
    @JvmField val dispatchKey45: Int = StringDecoder.decodeBytesIntIntIntInt(byteArrayOf(), 823198731, -1008894105, -579446366, -275112139, false).toInt()
    @JvmField val dispatchKey46: Int = StringDecoder.decodeBytesIntIntIntInt(byteArrayOf(), -1401955680, 1517371775, 377829153, -1743888949, false).toInt()
    @JvmField val dispatchKey47: Int = StringDecoder.decodeBytesIntInt(byteArrayOf(), 1489310185, 602862307, false).toInt()
    @JvmField val dispatchKey48: Int = StringDecoder.decodeBytesIntIntInt(byteArrayOf(), 1935889330, 786448344, 1144895523, false).toInt()
    @JvmField val dispatchKey49: Int = StringDecoder.decodeIntIntIntIntBytes(36131341, 1688823851, 106257989, -1065777613,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey50: Int = StringDecoder.decodeIntBytesInt(-676193353,
            byteArrayOf(), 294233161, false).toInt()
    @JvmField val dispatchKey51: Int = StringDecoder.decodeIntBytesInt(-295605034,
            byteArrayOf(), -1223867059, false).toInt()
    @JvmField val dispatchKey52: Int = StringDecoder.decodeIntBytesIntIntInt(337369769,
            byteArrayOf(), 1569804014, -1366938608, 1653325160, false).toInt()
    @JvmField val dispatchKey53: Int = StringDecoder.decodeIntIntBytes(1272617250, -110908432,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey54: Int = StringDecoder.decodeBytesIntInt(byteArrayOf(), -1120846468, -527048429, false).toInt()
    @JvmField val dispatchKey55: Int = StringDecoder.decodeIntBytesIntIntInt(-1573644165,
            byteArrayOf(), -1438673203, -1295382681, 409988662, false).toInt()
    @JvmField val dispatchKey56: Int = StringDecoder.decodeIntBytesIntInt(1488913239,
            byteArrayOf(), 959946012, -789324036, false).toInt()
    @JvmField val dispatchKey57: Int = StringDecoder.decodeIntIntIntIntBytes(-661921510, -303180171, -515992186, -337568255,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey58: Int = StringDecoder.decodeBytesIntInt(byteArrayOf(), -2086441180, -1463672547, false).toInt()
    @JvmField val dispatchKey59: Int = StringDecoder.decodeIntIntIntBytesInt(-1832174070, -923828119, -1947086797,
            byteArrayOf(), 1279009994, false).toInt()
    @JvmField val dispatchKey60: Int = StringDecoder.decodeIntIntIntIntBytes(2111051481, -1461462659, -730039239, 1214732514,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey61: Int = StringDecoder.decodeIntIntIntIntBytes(7006846, 304889109, 1463469838, 2062262517,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey62: Int = StringDecoder.decodeIntIntIntBytesInt(-2028418183, -907107064, -710856790,
            byteArrayOf(), -313763754, false).toInt()
    @JvmField val dispatchKey63: Int = StringDecoder.decodeIntIntBytes(777306173, 896702611,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey64: Int = StringDecoder.decodeIntIntBytes(-2140450146, 1584808287,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey65: Int = StringDecoder.decodeIntIntBytesInt(1720108176, -1854984317,
            byteArrayOf(), 1691277209, false).toInt()
    @JvmField val dispatchKey66: Int = StringDecoder.decodeIntIntIntIntBytes(966033433, 2034434680, -2135442115, 1410998995,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey67: Int = StringDecoder.decodeBytesIntInt(byteArrayOf(), -350498477, -1010682718, false).toInt()
    @JvmField val dispatchKey68: Int = StringDecoder.decodeBytesIntInt(byteArrayOf(), 346053547, 1461018949, false).toInt()
    @JvmField val dispatchKey69: Int = StringDecoder.decodeIntIntBytes(1366760856, 1642936515,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey70: Int = StringDecoder.decodeIntIntBytesIntInt(907285752, 406687731,
            byteArrayOf(), -585073749, -1788080187, false).toInt()
    @JvmField val dispatchKey71: Int = StringDecoder.decodeIntIntIntBytesInt(2008199413, 2044012621, -1684581484,
            byteArrayOf(), 1026372464, false).toInt()
    @JvmField val dispatchKey72: Int = StringDecoder.decodeIntBytesIntIntInt(557325669,
            byteArrayOf(), -2108301458, 1560124293, 615875837, false).toInt()
    @JvmField val dispatchKey73: Int = StringDecoder.decodeIntIntBytes(759100819, 687787006,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey74: Int = StringDecoder.decodeIntIntIntIntBytes(1324984409, -1837717288, -214041271, 708578444,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey75: Int = StringDecoder.decodeIntIntBytesInt(1461867801, -541135497,
            byteArrayOf(), 727508113, false).toInt()
    @JvmField val dispatchKey76: Int = StringDecoder.decodeIntIntBytesInt(6012918, 1365121622,
            byteArrayOf(), -1128295090, false).toInt()
    @JvmField val dispatchKey77: Int = StringDecoder.decodeBytesIntInt(byteArrayOf(), 832554778, -1446495446, false).toInt()
    @JvmField val dispatchKey78: Int = StringDecoder.decodeIntIntIntIntBytes(1559334749, -1482669945, -271430349, -238168345,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey79: Int = StringDecoder.decodeIntIntBytesIntInt(-576962668, 1522386006,
            byteArrayOf(), 815902490, -1863047615, false).toInt()
    @JvmField val dispatchKey80: Int = StringDecoder.decodeIntBytesIntIntInt(-578026716,
            byteArrayOf(), 1768512413, 1758287521, 1974488041, false).toInt()
    @JvmField val dispatchKey81: Int = StringDecoder.decodeBytesIntIntInt(byteArrayOf(), -1736358663, 1736342921, -92418515, false).toInt()
    @JvmField val dispatchKey82: Int = StringDecoder.decodeBytesIntIntIntInt(byteArrayOf(), 62423132, -789512335, -555894127, -1607004087, false).toInt()
    @JvmField val dispatchKey83: Int = StringDecoder.decodeBytesIntIntIntInt(byteArrayOf(), -365304112, 1467606195, -625881477, 898748289, false).toInt()
    @JvmField val dispatchKey84: Int = StringDecoder.decodeIntIntIntIntBytes(1232883514, -459658782, 285832461, -1373752674,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey85: Int = StringDecoder.decodeIntIntBytesInt(1420809734, -616662489,
            byteArrayOf(), -263878128, false).toInt()
    @JvmField val dispatchKey86: Int = StringDecoder.decodeBytesIntIntInt(byteArrayOf(), -1082972936, 12331263, 1373912571, false).toInt()
    @JvmField val dispatchKey87: Int = StringDecoder.decodeIntIntBytesInt(1600158702, -400034513,
            byteArrayOf(), -908655738, false).toInt()
    @JvmField val dispatchKey88: Int = StringDecoder.decodeBytesIntIntInt(byteArrayOf(), 615238401, 129249011, 2014496503, false).toInt()
    @JvmField val dispatchKey89: Int = StringDecoder.decodeIntBytesIntInt(891403133,
            byteArrayOf(), 699003714, -1610320504, false).toInt()
    @JvmField val dispatchKey90: Int = StringDecoder.decodeBytesIntIntIntInt(byteArrayOf(), -1571855540, 1495687456, 325487200, -160168200, false).toInt()
    @JvmField val dispatchKey91: Int = StringDecoder.decodeBytesIntInt(byteArrayOf(), 1420136338, -1496500823, false).toInt()
    @JvmField val dispatchKey92: Int = StringDecoder.decodeIntIntBytes(-1385105252, -1858023530,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey93: Int = StringDecoder.decodeIntIntIntBytes(-858183387, -329346826, 1328986324,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey94: Int = StringDecoder.decodeIntBytesIntInt(1542378287,
            byteArrayOf(), -2139870064, 1951644536, false).toInt()
    @JvmField val dispatchKey95: Int = StringDecoder.decodeBytesIntInt(byteArrayOf(), -432974403, -1638245295, false).toInt()
    @JvmField val dispatchKey96: Int = StringDecoder.decodeBytesIntInt(byteArrayOf(), 1816500173, -633905134, false).toInt()
    @JvmField val dispatchKey97: Int = StringDecoder.decodeIntBytesIntInt(-1418290262,
            byteArrayOf(), -2146349525, 202050903, false).toInt()
    @JvmField val dispatchKey98: Int = StringDecoder.decodeIntIntIntBytesInt(828449347, 1892474977, 1252037643,
            byteArrayOf(), -1607663460, false).toInt()
    @JvmField val dispatchKey99: Int = StringDecoder.decodeBytesIntInt(byteArrayOf(), -1119960104, 1135000416, false).toInt()
    @JvmField val dispatchKey100: Int = StringDecoder.decodeBytesIntIntIntInt(byteArrayOf(), 210841772, 1954091336, -622628187, 1508780249, false).toInt()
    @JvmField val dispatchKey101: Int = StringDecoder.decodeBytesIntInt(byteArrayOf(), -1883430293, -586795811, false).toInt()
    @JvmField val dispatchKey102: Int = StringDecoder.decodeBytesIntInt(byteArrayOf(), 1126641041, 536823216, false).toInt()
    @JvmField val dispatchKey103: Int = StringDecoder.decodeIntIntIntBytes(-1138223866, 159516351, 1212050896,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey104: Int = StringDecoder.decodeIntBytesInt(2124177317,
            byteArrayOf(), 2146399751, false).toInt()
    @JvmField val dispatchKey105: Int = StringDecoder.decodeIntIntBytesIntInt(-1129487295, -1791989199,
            byteArrayOf(), -1076014942, -653806974, false).toInt()
    @JvmField val dispatchKey106: Int = StringDecoder.decodeBytesIntIntIntInt(byteArrayOf(), 1065528738, -992625165, 776887214, 595967642, false).toInt()
    @JvmField val dispatchKey107: Int = StringDecoder.decodeBytesIntInt(byteArrayOf(), 2112531578, -2016512138, false).toInt()
    @JvmField val dispatchKey108: Int = StringDecoder.decodeBytesIntIntInt(byteArrayOf(), 2097965089, -1468125000, 1744401377, false).toInt()
    @JvmField val dispatchKey109: Int = StringDecoder.decodeBytesIntIntIntInt(byteArrayOf(), 1162245115, -320217954, -2051537019, 475502152, false).toInt()
    @JvmField val dispatchKey110: Int = StringDecoder.decodeBytesIntIntIntInt(byteArrayOf(), -1463740236, -412615073, -1852121333, 1895712, false).toInt()
    @JvmField val dispatchKey111: Int = StringDecoder.decodeIntIntBytes(4541206, -556712927,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey112: Int = StringDecoder.decodeIntIntIntBytes(1409212993, 1212127927, 1171688508,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey113: Int = StringDecoder.decodeIntIntBytesIntInt(96679796, 231270928,
            byteArrayOf(), -1302499718, -1587611048, false).toInt()
    @JvmField val dispatchKey114: Int = StringDecoder.decodeIntIntBytesInt(1633111753, -73796557,
            byteArrayOf(), -269256978, false).toInt()
    @JvmField val dispatchKey115: Int = StringDecoder.decodeIntIntIntBytesInt(-1445088867, -1427263352, 404163715,
            byteArrayOf(), 1063028388, false).toInt()
    @JvmField val dispatchKey116: Int = StringDecoder.decodeIntIntBytes(-731864479, 183989483,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey117: Int = StringDecoder.decodeIntBytesInt(2022423196,
            byteArrayOf(), -480761187, false).toInt()
    @JvmField val dispatchKey118: Int = StringDecoder.decodeBytesIntIntIntInt(byteArrayOf(), 2057922611, -1863249807, 1992501235, -1501384499, false).toInt()
    @JvmField val dispatchKey119: Int = StringDecoder.decodeBytesIntIntIntInt(byteArrayOf(), -402464890, -2034736461, -268232032, 987547369, false).toInt()
    @JvmField val dispatchKey120: Int = StringDecoder.decodeIntIntBytes(1772126802, -1785489502,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey121: Int = StringDecoder.decodeBytesIntIntInt(byteArrayOf(), -1918830641, 1125159523, 252432910, false).toInt()
    @JvmField val dispatchKey122: Int = StringDecoder.decodeIntBytesInt(-2050029139,
            byteArrayOf(), 1764802738, false).toInt()
    @JvmField val dispatchKey123: Int = StringDecoder.decodeBytesIntInt(byteArrayOf(), 795287575, -382215396, false).toInt()
    @JvmField val dispatchKey124: Int = StringDecoder.decodeIntBytesIntIntInt(-331027049,
            byteArrayOf(), -1192736464, 1717699553, -59637395, false).toInt()
    @JvmField val dispatchKey125: Int = StringDecoder.decodeIntIntBytesInt(1026004839, 1476609556,
            byteArrayOf(), 367890262, false).toInt()
    @JvmField val dispatchKey126: Int = StringDecoder.decodeIntIntIntIntBytes(779205446, -1124402248, -645485567, 404461071,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey127: Int = StringDecoder.decodeIntIntIntBytesInt(846031834, -457307643, 1305394104,
            byteArrayOf(), -460386922, false).toInt()
    @JvmField val dispatchKey128: Int = StringDecoder.decodeIntIntIntBytes(1728449521, 835175065, 1593317181,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey129: Int = StringDecoder.decodeIntBytesInt(-614840286,
            byteArrayOf(), 271751403, false).toInt()
    @JvmField val dispatchKey130: Int = StringDecoder.decodeIntBytesIntInt(2094980525,
            byteArrayOf(), 470914982, 169304312, false).toInt()
    @JvmField val dispatchKey131: Int = StringDecoder.decodeIntIntIntBytes(1478359049, -1465140934, 1474548492,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey132: Int = StringDecoder.decodeIntBytesIntInt(600795628,
            byteArrayOf(), -1267801528, -1091682765, false).toInt()
    @JvmField val dispatchKey133: Int = StringDecoder.decodeBytesIntIntIntInt(byteArrayOf(), 1344476733, -1053014458, 1379680115, 709843513, false).toInt()
    @JvmField val dispatchKey134: Int = StringDecoder.decodeIntIntBytes(1677694181, -2138483765,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey135: Int = StringDecoder.decodeBytesIntInt(byteArrayOf(), 2089564280, -164500384, false).toInt()
    @JvmField val dispatchKey136: Int = StringDecoder.decodeIntBytesInt(-1949721763,
            byteArrayOf(), 292042642, false).toInt()
    @JvmField val dispatchKey137: Int = StringDecoder.decodeIntBytesIntInt(560090663,
            byteArrayOf(), -101090542, 2051574729, false).toInt()
    @JvmField val dispatchKey138: Int = StringDecoder.decodeIntBytesIntInt(-1798184583,
            byteArrayOf(), -445222895, 1086510310, false).toInt()
    @JvmField val dispatchKey139: Int = StringDecoder.decodeIntBytesInt(-1048333296,
            byteArrayOf(), 756234990, false).toInt()
    @JvmField val dispatchKey140: Int = StringDecoder.decodeIntBytesIntIntInt(-375302017,
            byteArrayOf(), -1195687450, 680069588, 67461591, false).toInt()
    @JvmField val dispatchKey141: Int = StringDecoder.decodeIntIntIntIntBytes(-132547624, -1660905914, 1652848334, -78996146,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey142: Int = StringDecoder.decodeIntBytesInt(1007208560,
            byteArrayOf(), 1473978033, false).toInt()
    /**
     * The same kind of call as the others, only wrapped over three lines; the trailing false still
     * closes the argument list.
     */
    @JvmField val dispatchKey143: Int = StringDecoder.decodeIntBytesIntIntInt(1929293560,
            byteArrayOf(), 1543684991, -1404070988, -616457209,
            false).toInt()
    @JvmField val dispatchKey144: Int = StringDecoder.decodeIntIntBytesInt(202288003, 22989201,
            byteArrayOf(), -12501756, false).toInt()
    @JvmField val dispatchKey145: Int = StringDecoder.decodeIntIntBytes(431899932, 1561852128,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey146: Int = StringDecoder.decodeIntBytesInt(1649425896,
            byteArrayOf(), -1572557166, false).toInt()
    @JvmField val dispatchKey147: Int = StringDecoder.decodeIntIntBytes(1023272623, 2015520635,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey148: Int = StringDecoder.decodeIntIntBytesIntInt(1009361495, 1049137221,
            byteArrayOf(), 718215871, 1800766040, false).toInt()
    @JvmField val dispatchKey149: Int = StringDecoder.decodeIntIntBytes(1089431309, 444735006,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey150: Int = StringDecoder.decodeIntIntBytes(2061674927, -2098647694,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey151: Int = StringDecoder.decodeIntIntBytes(697138241, -884862783,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey152: Int = StringDecoder.decodeIntIntBytesIntInt(-273788593, -1860143317,
            byteArrayOf(), -291573701, 1036884900, false).toInt()
    @JvmField val dispatchKey153: Int = StringDecoder.decodeBytesIntIntInt(byteArrayOf(), -1966314147, -173138782, 1077439113, false).toInt()
    @JvmField val dispatchKey154: Int = StringDecoder.decodeBytesIntIntIntInt(byteArrayOf(), 14567839, 1313488052, 937185869, 975552053, false).toInt()
    @JvmField val dispatchKey155: Int = StringDecoder.decodeIntIntIntBytes(-680296985, 801546373, 1281654280,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey156: Int = StringDecoder.decodeBytesIntIntIntInt(byteArrayOf(), 769375622, -781334315, 1652154378, -1979463904, false).toInt()
    @JvmField val dispatchKey157: Int = StringDecoder.decodeBytesIntIntIntInt(byteArrayOf(), -57190668, -1886722899, -231039710, 1970562674, false).toInt()
    @JvmField val dispatchKey158: Int = StringDecoder.decodeBytesIntIntIntInt(byteArrayOf(), 1923061949, -1395285481, 1254670790, -1948690073, false).toInt()
    @JvmField val dispatchKey159: Int = StringDecoder.decodeIntIntBytes(-847679587, 511598858,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey160: Int = StringDecoder.decodeIntIntBytesInt(-989304505, 1802871417,
            byteArrayOf(), -426979978, false).toInt()
    @JvmField val dispatchKey161: Int = StringDecoder.decodeBytesIntInt(byteArrayOf(), 2046277607, 593465475, false).toInt()
    @JvmField val dispatchKey162: Int = StringDecoder.decodeBytesIntInt(byteArrayOf(), -1390379387, 593754882, false).toInt()
    @JvmField val dispatchKey163: Int = StringDecoder.decodeIntBytesIntInt(1044169103,
            byteArrayOf(), -1716502416, 628326790, false).toInt()
    @JvmField val dispatchKey164: Int = StringDecoder.decodeIntIntIntBytes(138663163, 896844241, -2072857015,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey165: Int = StringDecoder.decodeBytesIntIntIntInt(byteArrayOf(), 2142113183, 1481423237, -564056787, 236498498, false).toInt()
    @JvmField val dispatchKey166: Int = StringDecoder.decodeIntIntIntBytes(1510505240, -1028890714, -1244909040,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey167: Int = StringDecoder.decodeBytesIntInt(byteArrayOf(), -1542298574, 154400753, false).toInt()
    @JvmField val dispatchKey168: Int = StringDecoder.decodeIntIntBytes(656623074, 616143115,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey169: Int = StringDecoder.decodeIntBytesIntIntInt(1242244361,
            byteArrayOf(), -870398088, 1617676344, -1057047764, false).toInt()
    @JvmField val dispatchKey170: Int = StringDecoder.decodeIntBytesInt(-115401987,
            byteArrayOf(), 1794480190, false).toInt()
    @JvmField val dispatchKey171: Int = StringDecoder.decodeBytesIntIntIntInt(byteArrayOf(), -2110482785, -1318480685, -530566113, -1600111743, false).toInt()
    @JvmField val dispatchKey172: Int = StringDecoder.decodeIntIntIntIntBytes(-1998288510, -1945257424, 1804788779, 940981771,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey173: Int = StringDecoder.decodeIntIntBytesIntInt(457003487, -211140684,
            byteArrayOf(), 306698797, 1851524326, false).toInt()
    @JvmField val dispatchKey174: Int = StringDecoder.decodeIntIntBytesInt(-471996745, 729348622,
            byteArrayOf(), -1440391183, false).toInt()
    @JvmField val dispatchKey175: Int = StringDecoder.decodeBytesIntIntIntInt(byteArrayOf(), 1055416399, 372794286, -1882963233, 2143844115, false).toInt()
    @JvmField val dispatchKey176: Int = StringDecoder.decodeIntBytesIntInt(-1818491670,
            byteArrayOf(), -627993043, -861044999, false).toInt()
    @JvmField val dispatchKey177: Int = StringDecoder.decodeIntIntBytes(-2143498384, -1928101946,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey178: Int = StringDecoder.decodeBytesIntIntIntInt(byteArrayOf(), 391397191, 1175122826, -245216117, -1884156999, false).toInt()
    @JvmField val dispatchKey179: Int = StringDecoder.decodeBytesIntInt(byteArrayOf(), -1738223458, 511323898, false).toInt()
    @JvmField val dispatchKey180: Int = StringDecoder.decodeIntIntBytesIntInt(1770607670, 294173274,
            byteArrayOf(), -1880338690, -1559993876, false).toInt()
    @JvmField val dispatchKey181: Int = StringDecoder.decodeIntBytesIntInt(1883197783,
            byteArrayOf(), 521905591, -1895929407, false).toInt()
    @JvmField val dispatchKey182: Int = StringDecoder.decodeIntIntIntBytesInt(2029983311, -727059906, 1743929583,
            byteArrayOf(), -651792382, false).toInt()
    @JvmField val dispatchKey183: Int = StringDecoder.decodeIntIntBytesInt(606799369, -1850329358,
            byteArrayOf(), 233227199, false).toInt()
    @JvmField val dispatchKey184: Int = StringDecoder.decodeIntBytesInt(-816571203,
            byteArrayOf(), -704875554, false).toInt()
    @JvmField val dispatchKey185: Int = StringDecoder.decodeIntBytesIntInt(-127623078,
            byteArrayOf(), 2100959676, -174019678, false).toInt()
    @JvmField val dispatchKey186: Int = StringDecoder.decodeIntIntIntBytes(862926179, -423042690, -1773799234,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey187: Int = StringDecoder.decodeBytesIntInt(byteArrayOf(), -129670086, -210718135, false).toInt()
    @JvmField val dispatchKey188: Int = StringDecoder.decodeIntIntBytesInt(2014106990, -2138703720,
            byteArrayOf(), 1423219110, false).toInt()
    @JvmField val dispatchKey189: Int = StringDecoder.decodeIntIntIntIntBytes(1460135628, -420966202, 1772564129, 968741934,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey190: Int = StringDecoder.decodeIntIntBytesIntInt(1154597086, -1518667641,
            byteArrayOf(), 1729004558, -1972927926, false).toInt()
    @JvmField val dispatchKey191: Int = StringDecoder.decodeIntIntBytesIntInt(-1647643323, 1425866256,
            byteArrayOf(), -1368891418, 1446850932, false).toInt()
    @JvmField val dispatchKey192: Int = StringDecoder.decodeIntBytesInt(1136802565,
            byteArrayOf(), 2040525707, false).toInt()
    @JvmField val dispatchKey193: Int = StringDecoder.decodeIntBytesIntInt(782494192,
            byteArrayOf(), -1172895763, 1080229980, false).toInt()
    @JvmField val dispatchKey194: Int = StringDecoder.decodeIntBytesInt(-48447297,
            byteArrayOf(), 229761973, false).toInt()
    @JvmField val dispatchKey195: Int = StringDecoder.decodeIntIntBytes(-2072153321, -1640110932,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey196: Int = StringDecoder.decodeBytesIntIntIntInt(byteArrayOf(), -24832009, -1020792622, 2002875050, 400364246, false).toInt()
    @JvmField val dispatchKey197: Int = StringDecoder.decodeIntIntIntIntBytes(1728571855, 1178320962, 135290436, 1437918507,
            byteArrayOf(), false).toInt()
    @JvmField val dispatchKey198: Int = StringDecoder.decodeBytesIntIntIntInt(byteArrayOf(), 772081617, 146217401, -480192419, 1580808139, false).toInt()
    @JvmField val dispatchKey199: Int = StringDecoder.decodeIntBytesInt(1540531657,
            byteArrayOf(), -603749056, false).toInt()
    /**
     * The last key: initialisation of the object completes only after this field is computed, so
     * none of the dispatch methods below can run before all of the key values exist.
     */
    @JvmField val dispatchKey200: Int = StringDecoder.decodeIntBytesInt(1566065131,
            byteArrayOf(), 1693332820, false).toInt()

    // Runs the call selected by i on receiver o with arguments os; calls without a result
    // and unknown selectors return null.
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Throws(Throwable::class)
    fun invokeDispatch(o: Any?, i: Int, os: Array<Any?>): Any? {
        // The selectors are consecutive integers counting up from -1903620097, and each is bound
        // to exactly one call. Arguments are read by position from os and cast to the exact
        // parameter types. A wrong type throws ClassCastException, and a null where Int or Boolean
        // is expected throws NullPointerException; generic casts such as Channel<Any?> check only
        // the raw class. For suspend calls the Continuation sits in the slot after the real
        // arguments, for example os[1] for the channel send and os[0] for use cases that take no
        // argument.
        return when (i) {
            -1903620097 -> (os[0] as String?).equals(os[1] as String?, os[2] as Boolean)
            -1903620096 -> (os[0] as Iterable<Any?>).contains(os[1])
            -1903620095 -> PendingIntent.getActivity(os[0] as Context?, os[1] as Int, os[2] as Intent?,
                    os[3] as Int)
            -1903620094 -> (o as FragmentTransaction).setReorderingAllowed(os[0] as Boolean)
            -1903620093 -> suspendWith(os[1]) { (o as Channel<Any?>).send(os[0]) }
            -1903620092 -> (o as Job).invokeOnCompletion(os[0] as Function1<Throwable?, Unit>)
            -1903620091 -> suspendWith(os[0]) { (o as GetDeviceIdUseCase).invoke() }
            -1903620090 -> {
                (o as ClearSessionValueUseCase).invoke()
                // This use case is invoked as a plain call rather than through suspendWith, so no
                // Continuation slot is read and os may even be empty. The same holds for the
                // ExtendLocalSessionTimerUseCase and MoveLegacyPreferenceToSpUseCase cases, which
                // also return null after the call.
                null
            }
            -1903620089 -> suspendWith(os[0]) { (o as SetSharedPlatformVersionUseCase).invoke() }
            -1903620088 -> suspendWith(os[0]) { (o as FetchIntroUseCase).invoke() }
            -1903620087 -> (o as FetchIntroUseCase.Output.Item).model
            -1903620086 -> suspendWith(os[0]) { (o as NeedPermissionGuideShowUseCase).invoke() }
            -1903620085 -> suspendWith(os[0]) { (o as MarkPermissionGuideAgreeVersionUseCase).invoke() }
            -1903620084 -> suspendWith(os[0]) { (o as IsCheckedNotificationPermissionUseCase).invoke() }
            -1903620083 -> suspendWith(os[0]) { (o as SetNotificationPermissionCheckUseCase).invoke() }
            -1903620082 -> {
                (o as Timber.Forest).w(os[0] as String?, *(os[1] as Array<Any?>))
                // Timber's w takes a format message and a vararg of arguments, so os[1] must be an
                // Array, and its elements are spread as the format arguments. Passing a single
                // value instead of an array fails the cast before anything is logged.
                null
            }
            -1903620081 -> {
                (o as SPlusRepository).setResponder(os[0] as Any)
                // The toDuration case just below returns a Duration, which becomes a boxed object
                // when it is returned as Any?. The Duration toInt case further down takes the raw
                // Long form of a Duration. A caller holding the boxed result must therefore first
                // pass it through the unbox_impl case; casting a boxed Duration to Long there
                // would throw ClassCastException.
                null
            }
            -1903620080 -> (os[0] as Int).toDuration(os[1] as DurationUnit)
            -1903620079 -> (o as IntroServerType).ordinal
            -1903620078 -> {
                (o as MoveLegacyPreferenceToSpUseCase).invoke()
                // The startRestartGroup case that follows returns the Composer to keep using and
                // opens a group keyed by the caller's Int. That group must later be closed by the
                // endRestartGroup case in this table. Between the two, replaceable groups, nodes
                // and source markers must nest and close in the reverse order of opening;
                // otherwise the composition fails inside the runtime.
                null
            }
            -1903620077 -> (o as Composer).startRestartGroup(os[0] as Int)
            -1903620076 -> {
                // Records the source-information string for the current group on the given
                // Composer. It only changes what tooling can show about the group and has no
                // effect on what is composed.
                sourceInformation(os[0] as Composer, os[1] as String)
                null
            }
            -1903620075 -> isTraceInProgress()
            -1903620074 -> {
                // The arguments are the key, two dirty-flag Ints and the info string, in that
                // order. Compose only calls this after the isTraceInProgress case has returned
                // true, and each start is paired with the traceEventEnd case before the group
                // closes.
                traceEventStart(os[0] as Int, os[1] as Int, os[2] as Int, os[3] as String)
                null
            }
            -1903620073 -> {
                (o as Composer).startReplaceableGroup(os[0] as Int)
                // The replaceable group opened here is closed only through the endReplaceableGroup
                // case. Just after it, TopStart and the other Alignment cases read members of
                // Alignment.Companion, so the receiver o must be that companion object, not an
                // Alignment value. rememberBoxMeasurePolicy then takes the alignment, a
                // propagateMinConstraints flag, the Composer and the changed mask, four arguments
                // in all.
                null
            }
            -1903620072 -> (o as Alignment.Companion).TopStart
            -1903620071 -> jvmStatic("androidx.compose.foundation.layout.BoxKt", "rememberBoxMeasurePolicy", os[0] as Alignment, os[1] as Boolean, os[2] as Composer,
                    os[3] as Int)
            -1903620070 -> jvmMember(os[0], "getCompoundKeyHash")
            -1903620069 -> (o as Composer).currentCompositionLocalMap
            -1903620068 -> jvmMember(o, "getConstructor")
            -1903620067 -> jvmStatic("androidx.compose.ui.layout.LayoutKt", "modifierMaterializerOf", os[0] as Modifier)
            -1903620066 -> (o as Composer).applier
            -1903620065 -> {
                // invalidApplier throws IllegalStateException whenever it is called, so the null
                // after it is never reached. It is the branch a layout takes when the Composer's
                // applier, read by the case just above, is not of the type the layout needs.
                jvmStatic("androidx.compose.runtime.ComposablesKt", "invalidApplier")
                null
            }
            -1903620064 -> {
                (o as Composer).startReusableNode()
                // Node emission follows a fixed order: startReusableNode, then createNode with the
                // factory when the inserting case returns true or useNode otherwise, then the
                // Updater calls, then endNode. createNode is only legal while the Composer is
                // inserting, so taking the wrong branch throws inside the Composer.
                null
            }
            -1903620063 -> (o as Composer).inserting
            -1903620062 -> {
                (o as Composer).createNode(os[0] as Function0<Any?>)
                null
            }
            -1903620061 -> {
                (o as Composer).useNode()
                // After useNode or createNode, the Updater constructor case wraps the same
                // Composer, and the value it returns is what set_impl receives.
                // getSetMeasurePolicy, getSetResolvedCompositionLocals and getSetCompositeKeyHash
                // are read from the receiver o through jvmMember. Each yields a two-argument
                // setter that serves as the block passed to set_impl.
                null
            }
            -1903620060 -> jvmStatic("androidx.compose.runtime.Updater", "constructor_impl", os[0] as Composer)
            -1903620059 -> jvmMember(o, "getSetMeasurePolicy")
            -1903620058 -> {
                // set_impl_2 takes the Composer, a value and a two-argument block. The lookup
                // tries the literal name first and then strips the _2, which matches the JVM
                // method set-impl. The block is applied to the node when the Composer is inserting
                // or when the value differs from the remembered one, so an unchanged value skips
                // the setter.
                jvmStatic("androidx.compose.runtime.Updater", "set_impl_2", os[0] as Composer, os[1], os[2] as Function2<Any?, Any?, Unit>)
                null
            }
            -1903620057 -> jvmMember(o, "getSetResolvedCompositionLocals")
            -1903620056 -> jvmMember(o, "getSetCompositeKeyHash")
            -1903620055 -> (o as Composer).rememberedValue()
            -1903620054 -> {
                (o as Composer).updateRememberedValue(os[0])
                // Remembering takes three cases. rememberedValue returns the stored object, or
                // Composer.Empty when the slot is new; the caller compares the result against the
                // Empty case, and only on a match computes a value and stores it with
                // updateRememberedValue. Storing without that check would replace the remembered
                // object on every recomposition.
                null
            }
            -1903620053 -> {
                (o as Composer).apply(os[0], os[1] as Function2<Any?, Any?, Unit>)
                // apply records the block together with the value for the node currently being
                // updated. The block runs when the Composer applies its recorded changes, not at
                // the moment of this call.
                null
            }
            -1903620052 -> jvmStatic("androidx.compose.runtime.SkippableUpdater", "constructor_impl", os[0] as Composer)
            -1903620051 -> jvmStatic("androidx.compose.runtime.SkippableUpdater", "box_impl", os[0] as Composer)
            -1903620050 -> {
                // Opens a source marker with an Int key and an info string; the marker must be
                // closed by the sourceInformationMarkerEnd case. The two SkippableUpdater cases
                // before it first make the raw Composer form and then box it. The lambda returned
                // by modifierMaterializerOf takes the boxed SkippableUpdater as its first
                // argument, so it needs the boxed form.
                sourceInformationMarkerStart(os[0] as Composer, os[1] as Int, os[2] as String)
                null
            }
            -1903620049 -> jvmStatic("androidx.compose.foundation.layout.SizeKt", "fillMaxSize\$default", os[0] as Modifier?, os[1] as Float, os[2] as Int, os[3])
            -1903620048 -> jvmStatic("androidx.compose.foundation.layout.PaddingKt", "padding_3ABfNKs", os[0] as Modifier, os[1] as Float)
            -1903620047 -> (o as Alignment.Companion).CenterHorizontally
            -1903620046 -> (o as Arrangement).Center
            -1903620045 -> jvmStatic("androidx.compose.foundation.layout.ColumnKt", "columnMeasurePolicy", os[0] as Arrangement.Vertical, os[1] as Alignment.Horizontal,
                    os[2] as Composer, os[3] as Int)
            -1903620044 -> jvmStatic("androidx.compose.ui.res.PainterResources_androidKt", "painterResource", os[0] as Int, os[1] as Composer, os[2] as Int)
            -1903620043 -> (o as ContentScale.Companion).Fit
            -1903620042 -> jvmStatic("androidx.compose.foundation.layout.SizeKt", "width_3ABfNKs", os[0] as Modifier, os[1] as Float)
            -1903620041 -> {
                // Image has ten JVM parameters: painter, content description, modifier, alignment,
                // content scale, alpha, colour filter, Composer, changed mask and default mask. A
                // bit set in the default mask makes Image use its own default for that parameter,
                // so the matching slot may hold null.
                jvmStatic("androidx.compose.foundation.ImageKt", "Image", os[0] as Painter, os[1] as String?, os[2] as Modifier?, os[3] as Alignment?,
                        os[4] as ContentScale?, os[5] as Float, os[6] as ColorFilter?, os[7] as Composer,
                        os[8] as Int, os[9] as Int)
                null
            }
            -1903620040 -> {
                // Spacer takes only a modifier, the Composer and the changed mask, so its size
                // comes entirely from the modifier, for example one built by the width or size
                // cases. The stringResource case after it resolves a resource id to a String
                // through the Composer's current resources.
                jvmStatic("androidx.compose.foundation.layout.SpacerKt", "Spacer", os[0] as Modifier, os[1] as Composer, os[2] as Int)
                null
            }
            -1903620039 -> jvmStatic("androidx.compose.ui.res.StringResources_androidKt", "stringResource", os[0] as Int, os[1] as Composer, os[2] as Int)
            -1903620038 -> {
                // This name reaches Text--4IGK_g through the '-' to '_' rule. Colour, font size,
                // letter spacing and line height arrive as raw Long values, because those value
                // classes are unboxed in the JVM signature. TextAlign is nullable there, so it
                // must be the boxed object from the TextAlign box_impl case. The last three Ints
                // are two changed masks and the default mask, giving twenty-one arguments.
                jvmStatic("androidx.compose.material3.TextKt", "Text__4IGK_g", os[0] as String, os[1] as Modifier?, os[2] as Long, os[3] as Long,
                        os[4] as FontStyle?, os[5] as FontWeight?, os[6] as FontFamily?, os[7] as Long,
                        os[8] as TextDecoration?, os[9] as TextAlign?, os[10] as Long, os[11] as Int,
                        os[12] as Boolean, os[13] as Int, os[14] as Int, os[15] as Function1<Any?, Unit>?,
                        os[16] as TextStyle?, os[17] as Composer, os[18] as Int, os[19] as Int, os[20] as Int)
                // BorderStroke_cXLIe8U takes the width as a raw Float Dp and the colour as a raw
                // Long. The Black and White getters read through jvmMember return such Long
                // colours. buttonColors_ro_MJ88 takes four of these colours (container, content,
                // disabled container and disabled content), then the Composer and two masks.
                null
            }
            -1903620037 -> jvmStatic("androidx.compose.foundation.BorderStrokeKt", "BorderStroke_cXLIe8U", os[0] as Float, os[1] as Long)
            -1903620036 -> jvmMember(o, "getBlack_0d7_KjU")
            -1903620035 -> jvmMember(o, "getWhite_0d7_KjU")
            -1903620034 -> jvmMember(o, "buttonColors_ro_MJ88",
                    os[0] as Long, os[1] as Long, os[2] as Long, os[3] as Long,
                    os[4] as Composer, os[5] as Int, os[6] as Int)
            -1903620033 -> (o as Composer).changed(os[0])
            -1903620032 -> (o as Composer.Companion).Empty
            -1903620031 -> {
                (o as Composer).endReplaceableGroup()
                // Closes the group opened by the startReplaceableGroup case. The composableLambda
                // case that follows takes the Composer, a key, a tracked flag and the lambda
                // object. It returns the composable lambda that Button receives as its content.
                null
            }
            -1903620030 -> jvmStatic("androidx.compose.runtime.internal.ComposableLambdaKt", "composableLambda", os[0] as Composer, os[1] as Int, os[2] as Boolean,
                    os[3])
            -1903620029 -> {
                // Button takes thirteen JVM arguments: onClick, modifier, enabled, shape, colours,
                // elevation, border, content padding, interaction source, the content lambda, the
                // Composer, the changed mask and the default mask. The content is typed as a
                // three-argument function because the row scope, the Composer and the changed Int
                // are its parameters.
                jvmStatic("androidx.compose.material3.ButtonKt", "Button", os[0] as Function0<Unit>, os[1] as Modifier?, os[2] as Boolean, os[3] as Shape?,
                        os[4] as ButtonColors?, os[5] as ButtonElevation?, os[6] as BorderStroke?,
                        os[7] as PaddingValues?, os[8] as MutableInteractionSource?,
                        os[9] as Function3<Any?, Any?, Any?, Unit>, os[10] as Composer, os[11] as Int, os[12] as Int)
                // The skipping case reports whether the current restart group can reuse its
                // earlier result. When it is true, Compose calls skipToGroupEnd instead of
                // emitting the body, and the group must still be closed with endRestartGroup.
                null
            }
            -1903620028 -> (o as Composer).skipping
            -1903620027 -> jvmStatic("androidx.compose.foundation.layout.SizeKt", "size_3ABfNKs", os[0] as Modifier, os[1] as Float)
            -1903620026 -> jvmMember(o, "getRound_KaPHkGw")
            -1903620025 -> {
                // CircularProgressIndicator_LxG7B9w takes the modifier, a raw Long colour, a raw
                // Float stroke width, a raw Long track colour and the stroke cap as a raw Int. It
                // then takes the Composer and two masks, eight arguments in all. The Int for the
                // stroke cap is what the getRound_KaPHkGw case returns.
                jvmStatic("androidx.compose.material3.ProgressIndicatorKt", "CircularProgressIndicator_LxG7B9w", os[0] as Modifier?, os[1] as Long,
                        os[2] as Float, os[3] as Long, os[4] as Int, os[5] as Composer, os[6] as Int, os[7] as Int)
                // Both $default helpers that follow take their normal arguments plus an Int
                // default mask and a trailing marker object. wrapContentSize takes the modifier,
                // alignment, unbounded flag, mask and marker. background_bw27NRU takes the
                // modifier, a raw Long colour, the shape, mask and marker. That makes five
                // arguments each, and jvmMethod needs that count to find them.
                null
            }
            -1903620024 -> jvmStatic("androidx.compose.foundation.layout.SizeKt", "wrapContentSize\$default", os[0] as Modifier?, os[1] as Alignment?,
                    os[2] as Boolean, os[3] as Int, os[4])
            -1903620023 -> jvmStatic("androidx.compose.ui.draw.ClipKt", "clip", os[0] as Modifier, os[1] as Shape)
            -1903620022 -> jvmStatic("androidx.compose.foundation.BackgroundKt", "background_bw27NRU\$default", os[0] as Modifier?, os[1] as Long,
                    os[2] as Shape?, os[3] as Int, os[4])
            -1903620021 -> jvmStatic("androidx.compose.foundation.layout.PaddingKt", "padding_VpY3zN4", os[0] as Modifier, os[1] as Float, os[2] as Float)
            -1903620020 -> jvmMember(o, "getCenter_e0LSkKk")
            -1903620019 -> (o as Alignment.Companion).Center
            -1903620018 -> with(o as BoxScope) { (os[0] as Modifier).align(os[1] as Alignment) }
            -1903620017 -> jvmStatic("androidx.compose.ui.text.style.TextAlign", "box_impl", os[0] as Int)
            -1903620016 -> {
                // Closes the marker opened by the sourceInformationMarkerStart case. Each start
                // needs exactly one end on the same Composer.
                sourceInformationMarkerEnd(os[0] as Composer)
                null
            }
            -1903620015 -> {
                (o as Composer).endNode()
                // endNode closes the node begun with startReusableNode, after its Updater calls
                // and its content have run.
                null
            }
            -1903620014 -> {
                // Ends the trace section begun by the traceEventStart case. It takes no arguments
                // and belongs only where the matching start ran.
                traceEventEnd()
                null
            }
            -1903620013 -> {
                (o as Composer).skipToGroupEnd()
                // skipToGroupEnd moves the Composer past the contents of the current group and
                // keeps what was composed there before. The endRestartGroup case that follows
                // closes the restart group and returns a ScopeUpdateScope or null. Only a non-null
                // scope can take the recompose lambda through the updateScope case.
                null
            }
            -1903620012 -> (o as Composer).endRestartGroup()
            -1903620011 -> {
                (o as ScopeUpdateScope).updateScope(os[0] as Function2<Composer, Int, Unit>)
                // The lambda given to updateScope takes the Composer and an Int and is kept for
                // recomposing this group later. rememberPullToRefreshState__orJrPs reaches the JVM
                // name rememberPullToRefreshState--orJrPs. It takes the threshold as a raw Float,
                // an optional enabled function, the Composer and two masks.
                null
            }
            -1903620010 -> jvmStatic("androidx.compose.material3.pulltorefresh.PullToRefreshKt", "rememberPullToRefreshState__orJrPs", os[0] as Float,
                    os[1] as Function0<Boolean>?, os[2] as Composer, os[3] as Int, os[4] as Int)
            -1903620009 -> (o as IsPreviewUserUseCase).invoke()
            -1903620008 -> {
                (o as LoginRepository).setAfterDeepLinkLoginGoMenu(os[0] as AfterDeepLinkTimeOutLogin)
                null
            }
            -1903620007 -> (o as BottomSheetDialog).behavior
            -1903620006 -> (o as AlimiCompatRepository).existShowPopup()
            -1903620005 -> (o as AlimiCompatRepository).getShowPopup()
            -1903620004 -> {
                (o as SpPreferenceRepository).showPopup = os[0] as Boolean
                // For showPopup and previewSmail, the exist, get and remove cases cast o to
                // AlimiCompatRepository, while the setter cases cast it to SpPreferenceRepository.
                // The receiver type therefore differs within each group, and passing the other
                // repository throws ClassCastException.
                null
            }
            -1903620003 -> {
                (o as AlimiCompatRepository).removeShowPopup()
                null
            }
            -1903620002 -> (o as AlimiCompatRepository).existPreviewSmail()
            -1903620001 -> (o as AlimiCompatRepository).getPreviewSmail()
            -1903620000 -> {
                (o as SpPreferenceRepository).previewSmail = os[0] as Boolean
                null
            }
            -1903619999 -> {
                (o as AlimiCompatRepository).removePreviewSmail()
                null
            }
            -1903619998 -> {
                (o as ImageButton).setVisibility(os[0] as Int)
                null
            }
            -1903619997 -> {
                (o as CheckBox).setChecked(os[0] as Boolean)
                // setChecked fires the CheckBox's change listener when the checked state actually
                // changes. Code listening on the box therefore reacts to this call just as it
                // would to a tap.
                null
            }
            -1903619996 -> {
                (o as Call<Any?>).enqueue(os[0] as Callback<Any?>)
                // enqueue returns at once and reports through the Callback on a later thread hop.
                // A Retrofit Call can be run only once: isExecuted tells whether this one already
                // ran, and the clone case yields a fresh Call to send the same request again.
                null
            }
            -1903619995 -> (o as Call<Any?>).clone()
            -1903619994 -> (o as Call<Any?>).isExecuted()
            -1903619993 -> {
                (o as Call<Any?>).cancel()
                // After cancel, isCanceled returns true, and a call still in flight reports to its
                // callback through onFailure. request and timeout read the underlying request and
                // its timeout without running the call.
                null
            }
            -1903619992 -> (o as Call<Any?>).isCanceled()
            -1903619991 -> (o as Call<Any?>).request()
            -1903619990 -> (o as Call<Any?>).timeout()
            -1903619989 -> (o as Resources).getResourcePackageName(os[0] as Int)
            -1903619988 -> (o as Resources).getResourceTypeName(os[0] as Int)
            -1903619987 -> (o as Uri.Builder).appendPath(os[0] as String?)
            -1903619986 -> (o as Resources).getResourceEntryName(os[0] as Int)
            -1903619985 -> (o as Uri).toString()
            -1903619984 -> (o as PagerState).targetPage
            -1903619983 -> RecognizeResult.getInstance()
            -1903619982 -> {
                (o as GeolocationPermissions.Callback).invoke(os[0] as String?, os[1] as Boolean, os[2] as Boolean)
                // The GeolocationPermissions callback takes the origin, whether to allow access,
                // and whether WebView should retain the decision. The acceptTypes case reads a
                // file chooser's MIME types as an Array. The asList case wraps such an array as a
                // list view backed by it, without copying.
                null
            }
            -1903619981 -> (o as WebChromeClient.FileChooserParams).acceptTypes
            -1903619980 -> (os[0] as Array<Any?>).asList()
            -1903619979 -> {
                (o as PermissionRequest).grant(os[0] as Array<String>?)
                // grant allows the given resource names on the WebView permission request.
                // Intent.setType, in the next case, clears any data URI already set on the Intent
                // and returns that same Intent.
                null
            }
            -1903619978 -> (o as Intent).setType(os[0] as String?)
            -1903619977 -> suspendWith(os[0]) { (o as DeviceUserTypeRepository).getDeviceUserType() }
            -1903619976 -> (os[0] as PushSoundModel).getSoundString()
            -1903619975 -> (os[0] as OnBackPressedDispatcher).addCallback(os[1] as LifecycleOwner?, os[2] as Boolean, os[3] as OnBackPressedCallback.() -> Unit)
            -1903619974 -> suspendWith(os[0]) { (o as IsAlimiPinFailCountExceedUseCase).invoke() }
            -1903619973 -> suspendWith(os[0]) { (o as NeedAlimiPinLoginGuideShowUseCase).invoke() }
            -1903619972 -> (o as IntRange).contains(os[0] as Int)
            -1903619971 -> (os[0] as String).substringBefore(os[1] as String, os[2] as String)
            -1903619970 -> {
                (o as RecyclerView.Adapter<*>).registerAdapterDataObserver(os[0] as RecyclerView.AdapterDataObserver)
                // Registering the same observer twice on one adapter throws IllegalStateException.
                // The generatedComponent case that follows returns the Hilt component held by the
                // ApplicationComponentManager. unbox_impl returns the raw value inside whatever
                // value-class instance is passed as o.
                null
            }
            -1903619969 -> (o as ApplicationComponentManager).generatedComponent()
            -1903619968 -> jvmMember(o, "unbox_impl")
            -1903619967 -> (o as Parcel).createStringArray()
            -1903619966 -> {
                (o as ExtendLocalSessionTimerUseCase).invoke()
                // addAll returns true only when the collection changed, so adding an empty
                // Iterable yields false. readBundle reads a Bundle from the Parcel and loads its
                // contents with the given class loader.
                null
            }
            -1903619965 -> (os[0] as MutableCollection<Any?>).addAll(os[1] as Iterable<Any?>)
            -1903619964 -> (o as Parcel).readBundle(os[0] as ClassLoader?)
            -1903619963 -> (o as ImageView).performClick()
            -1903619962 -> suspendWith(os[0]) { (o as CompleteSignOutUseCase).invoke() }
            -1903619961 -> (o as InquiryAllAccountModel).trxType
            -1903619960 -> (o as InquiryAllAccountModel).termTrxType
            -1903619959 -> (o as InquiryAllAccountModel).secuAccType
            -1903619958 -> (o as InquiryAllAccountModel).hideAccYn
            -1903619957 -> (o as InquiryAllAccountModel).ver
            -1903619956 -> (o as JSONObject).getJSONObject(os[0] as String?)
            -1903619955 -> suspendWith(os[1]) { (o as UpdateLoginInfoUseCase).invoke(os[0] as String) }
            -1903619954 -> suspendWith(os[1]) { (o as LifeMarkAsReadUseCase).invoke(os[0] as LifeMarkAsReadModel) }
            -1903619953 -> suspendWith(os[1]) { (o as InvestMarkAsReadUseCase).invoke(os[0] as InvestMarkAsReadModel) }
            -1903619952 -> suspendWith(os[0]) { (o as CardMarkAsReadUseCase).invoke() }
            -1903619951 -> suspendWith(os[2]) { (o as DataStoreRepository).setEncString(os[0] as String, os[1] as String) }
            -1903619950 -> suspendWith(os[1]) { (o as DataStoreRepository).removeString(os[0] as String) }
            -1903619949 -> suspendWith(os[1]) { (o as DataStoreRepository).getEncString(os[0] as String) }
            -1903619948 -> MsgBoxTab.valueOf(os[0] as String)
            -1903619947 -> MsgBoxSubTab.valueOf(os[0] as String)
            -1903619946 -> (o as GetShSignPreLoadingUrlUseCase).invoke()
            -1903619945 -> (o as RecognizeResult).photoFaceByte
            -1903619944 -> BitmapFactory.decodeByteArray(os[0] as ByteArray?, os[1] as Int, os[2] as Int)
            -1903619943 -> (o as FaceDetectorOptions.Builder).setLandmarkMode(os[0] as Int)
            -1903619942 -> (o as FaceDetectorOptions.Builder).build()
            -1903619941 -> FaceDetection.getClient(os[0] as FaceDetectorOptions)
            -1903619940 -> (o as Face).boundingBox
            -1903619939 -> {
                (o as DeviceUserRepository).clearCache()
                // The three clearCache cases each cast o to their own repository type and return
                // null; none of them suspends or reads os.
                null
            }
            -1903619938 -> {
                (o as AccountRepository).clearCache()
                null
            }
            -1903619937 -> {
                (o as AppCardRepository).clearCache()
                // receive suspends until the channel holds a value and then returns it. It throws
                // ClosedReceiveChannelException when the channel is closed and empty. The send
                // case near the top suspends while the channel cannot take the value.
                null
            }
            -1903619936 -> suspendWith(os[0]) { (o as Channel<Any?>).receive() }
            -1903619935 -> suspendWith(os[2]) { (os[0] as ScrollableState).scrollBy(os[1] as Float) }
            -1903619934 -> suspendWith(os[4]) {
                // Bit 4 of the mask leaves isTranslate at its default.
                val useCase = os[0] as RegisterSAuthPatternV2UseCase
                // Worked values: a mask of 4 or 6 gives 4 and 4 = 4, so os[3] is never read and
                // may be null. A mask of 0 or 2 gives 0, so os[3] is cast to Boolean, and a null
                // there throws NullPointerException. No other bit of the mask is read.
                if ((os[5] as Int) and 4 != 0) useCase(os[1] as String, os[2] as String) else useCase(os[1] as String, os[2] as String, os[3] as Boolean)
            }
            -1903619933 -> (o as FragmentActivity).application
            -1903619932 -> suspendWith(os[1]) { withFrameMillis(os[0] as (Long) -> Any?) }
            -1903619931 -> (o as AppCompatActivity).applicationContext
            -1903619930 -> ActivityCompat.shouldShowRequestPermissionRationale(os[0] as Activity, os[1] as String)
            -1903619929 -> (o as PagerState).settledPage
            -1903619928 -> (o as PagerState).pageCount
            -1903619927 -> (o as TokenPartnerIdModel).menuName
            -1903619926 -> (o as TokenPartnerIdModel).grpcoC
            -1903619925 -> jvmMember(o, "getPosition_F1C5BW0")
            -1903619924 -> {
                (o as ImageView).setEnabled(os[0] as Boolean)
                // set replaces the element at the index and returns the previous one, throwing
                // IndexOutOfBoundsException for an index outside 0 until size. The isEmpty case
                // needs a non-null String as o.
                null
            }
            -1903619923 -> (o as View).performClick()
            -1903619922 -> (o as MutableList<Any?>).set(os[0] as Int, os[1])
            -1903619921 -> (o as String).isEmpty()
            -1903619920 -> suspendWith(os[0]) { (o as GetSAuthRefCodeUseCase).invoke() }
            -1903619919 -> suspendWith(os[2]) { (o as SAuthRepository).registerPin(os[0] as String, os[1] as String) }
            -1903619918 -> suspendWith(os[5]) {
                // Bit 8 of the mask leaves baseAuthType at its default.
                val repository = os[0] as SAuthRepository
                // Worked values: a mask of 8 or 12 gives 8, so the three-argument call runs and
                // os[4] is never read. A mask of 0 or 4 gives 0, so os[4] is passed on as the
                // nullable SAuthTypeModel. Only the 8 bit of the mask is tested.
                if ((os[6] as Int) and 8 != 0) repository.addAuthType(os[1] as String, os[2] as SAuthTypeModel, os[3] as String?)
                else repository.addAuthType(os[1] as String, os[2] as SAuthTypeModel, os[3] as String?, os[4] as SAuthTypeModel?)
            }
            -1903619917 -> emptyPreferences()
            -1903619916 -> (o as RequestOptions).fitCenter()
            -1903619915 -> (o as RequestOptions).error(os[0] as Int)
            -1903619914 -> (o as ImageView).context
            -1903619913 -> Glide.with(os[0] as Context)
            -1903619912 -> (o as RequestManager).load(os[0] as String?)
            -1903619911 -> (o as RequestBuilder<Any?>).apply(os[0] as BaseRequestOptions<*>)
            -1903619910 -> {
                (o as ImageView).setImageResource(os[0] as Int)
                // The Glide cases form one chain. Glide.with a Context gives a RequestManager, and
                // load with a URL String gives a RequestBuilder. apply then merges RequestOptions
                // built with fitCenter and an error drawable id. setImageResource, in the case
                // just above, sets a drawable on the ImageView directly, without going through
                // Glide.
                null
            }
            -1903619909 -> suspendWith(os[0]) { (o as ApplyPushTokenSPlusUseCase).invoke() }
            -1903619908 -> jvmStatic("kotlin.time.Duration", "toInt_impl", os[0] as Long, os[1] as DurationUnit)
            -1903619907 -> {
                (o as Button).setVisibility(os[0] as Int)
                null
            }
            -1903619906 -> DSUtil.tagToHex(os[0] as DSErrsEnum)
            -1903619905 -> suspendWith(os[1]) { (o as SetShinhanCertPatternEnabledBooleanUseCase).invoke(os[0] as Boolean) }
            -1903619904 -> jvmStatic("androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt", "pointerInput", os[0] as Modifier, os[1],
                    os[2] as Function2<Any?, Any?, Any?>)
            -1903619903 -> suspendWith(os[3]) { (os[0] as Lifecycle).repeatOnLifecycle(os[1] as Lifecycle.State, os[2] as suspend CoroutineScope.() -> Unit) }
            -1903619902 -> (o as MobileRSign).reducedSign(os[0] as ByteArray?)
            -1903619901 -> suspendWith(os[1]) { (o as LoginWithSAuthUseCase).invoke(os[0] as SAuthLoginModel) }
            -1903619900 -> {
                (o as TextView).setTextAppearance(os[0] as Int)
                // setTextAppearance here is the single-argument form that takes only a style
                // resource id. LayoutInflater.from needs a Context, such as the one returned by
                // the ViewGroup context case above it.
                null
            }
            -1903619899 -> (o as ViewGroup).context
            -1903619898 -> LayoutInflater.from(os[0] as Context?)
            else -> dispatchNamed(o, i, os)
        }
    }

    // Companion entry point that has no calls; always returns null.
    @JvmStatic
    @Throws(Throwable::class)
    fun noOpDispatch(o: Any?, i: Int, os: Array<Any?>): Any? = null

    // Named codes: each stands for one call, made by dispatchNamed (the dispatch methods hand on the codes they do not hold).
    const val ACCEPT_TYPES: Int = 1
    /**
     * The named codes 1 to 15 lie far from the negative selectors of invokeDispatch. A code from
     * this list therefore always misses every selector case there and falls through to
     * dispatchNamed.
     */
    const val ARRAY_TO_LIST: Int = 2
    const val BUILDER_BUILD: Int = 3
    const val BUILDER_SET_MODE: Int = 4
    const val DECODE_BYTES: Int = 5
    const val DETECTOR_CLIENT: Int = 6
    const val ExtendLocalSessionUseCase_invoke: Int = 7
    const val FACE_BOUNDING_BOX: Int = 8
    const val FRAGMENT_MANAGER: Int = 9
    const val GEOLOCATION_INVOKE: Int = 10
    const val INTENT_SET_ACCEPT: Int = 11
    const val MUT_CODE: Int = 12
    const val PERMISSION_GRANT: Int = 13
    const val RESULT_IMAGE_BYTES: Int = 14
    /**
     * generatedComponentKey casts to any GeneratedComponentManager, a wider type than the
     * ApplicationComponentManager cast in the matching invokeDispatch case.
     */
    const val generatedComponentKey: Int = 15

    /**
     * Handles the named codes with a when. Any code without a branch, including every value
     * outside 1 to 15, returns null without throwing, so the result alone does not show whether a
     * call was made. args is read only at the indices each branch uses.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatchNamed(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        ACCEPT_TYPES -> (receiver as WebChromeClient.FileChooserParams).acceptTypes
        // toList copies the array into a new List, unlike the asList case in invokeDispatch, which
        // returns a view that follows later changes to the array.
        ARRAY_TO_LIST -> (args[0] as Array<out Any?>).toList()
        // The bytes are cast to a non-null ByteArray, so a null array throws NullPointerException
        // here, while the matching invokeDispatch case accepts a nullable array. BitmapFactory
        // returns null when the bytes cannot be decoded.
        DECODE_BYTES -> BitmapFactory.decodeByteArray(args[0] as ByteArray, args[1] as Int, args[2] as Int)
        // The use case runs as a plain call, as it does in invokeDispatch, and the block ends in
        // null so that the branch's value is null rather than Unit.
        ExtendLocalSessionUseCase_invoke -> { (receiver as ExtendLocalSessionTimerUseCase).invoke(); null }
        // Returns the FragmentActivity's FragmentManager, from which a FragmentTransaction, the
        // type the reordering case of invokeDispatch expects, can be begun.
        FRAGMENT_MANAGER -> (receiver as FragmentActivity).supportFragmentManager
        GEOLOCATION_INVOKE -> { (receiver as GeolocationPermissions.Callback).invoke(args[0] as String?, args[1] as Boolean, args[2] as Boolean); null }
        INTENT_SET_ACCEPT -> (receiver as Intent).setType(args[0] as String?)
        // Unlike the matching invokeDispatch case, the array cast here is non-null, so a null
        // resources array throws NullPointerException before grant is reached.
        PERMISSION_GRANT -> { (receiver as PermissionRequest).grant(args[0] as Array<String>); null }
        generatedComponentKey -> (receiver as GeneratedComponentManager<*>).generatedComponent()
        else -> null
    }

    /**
     * Accepts Array<out Any?> so callers holding a typed array can pass it, then treats it as
     * Array<Any?>. invokeDispatch only reads from os, so the cast never leads to an array store
     * error. Codes from either table work through this entry point, because selectors that
     * invokeDispatch does not hold fall through to dispatchNamed.
     */
    @JvmStatic
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = invokeDispatch(receiver, code, args as Array<Any?>)

    // Runs a suspend call with the continuation the caller handed in; returns its result or the suspension marker.
    @Suppress("UNCHECKED_CAST")
    private fun suspendWith(continuation: Any?, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
