/*
 * Routes a call, picked by an integer key, to one fixed library or app member. The key selects a
 * branch in dispatch, which casts the receiver and each argument out of an untyped array, makes
 * the call and returns the result boxed as Any?, or null for members that return Unit. Suspending
 * members get a Continuation as their last argument and are started through callSuspend or
 * suspendNamed, so the caller receives either the finished value or the coroutine suspension
 * marker. Members with default parameters take a trailing Int mask that picks which arguments to
 * pass. Keys that dispatch does not list go on to dispatchNamed, which returns null for any code
 * it does not know. The file-level suppression lets the code name members the compiler would
 * otherwise treat as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.CombinedVibration
import android.os.Message
import android.os.Parcel
import android.os.VibrationEffect
import android.os.VibratorManager
import android.text.Spannable
import android.text.SpannableString
import android.util.DisplayMetrics
import android.view.DisplayCutout
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.WindowMetrics
import android.widget.ImageView
import android.widget.SearchView

import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToUp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.garvarel.bigcore.BigMultiScrapApi
import com.garvarel.bigcore.BigScrapException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.inzisoft.mobile.recogdemolib.RecognizeInterface
import com.selrilia.domain.model.AppVersionModel
import com.selrilia.domain.model.CreateBarcodeModel
import com.selrilia.domain.model.DeepLinkModel
import com.selrilia.domain.model.LoginMethod
import com.selrilia.domain.model.LoginMode
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.LoginUserModel
import com.selrilia.domain.model.MsgBoxParam
import com.selrilia.domain.model.MsgBoxSubTab
import com.selrilia.domain.model.MsgBoxTab
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.SPlusIntroModel
import com.selrilia.domain.model.SPlusLoginModel
import com.selrilia.domain.model.SpDeviceUserModel
import com.selrilia.domain.model.SuperSolMarkAsReadModel
import com.selrilia.domain.repository.CheckMainPopupExpiredUseCase
import com.selrilia.domain.usecase.AuthSAuthPinUseCase
import com.selrilia.domain.usecase.AuthSAuthPinV2UseCase
import com.selrilia.domain.usecase.CardMarkAsReadByIdUseCase
import com.selrilia.domain.usecase.CheckCertExpiredPopupUseCase
import com.selrilia.domain.usecase.CheckOtpReIssuePopupUseCase
import com.selrilia.domain.usecase.CheckOverseasLoginPopupUseCase
import com.selrilia.domain.usecase.CheckShinhanCertStatusUseCase
import com.selrilia.domain.usecase.EntryToNavigationUseCase
import com.selrilia.domain.usecase.FetchSPlusIntroUseCase
import com.selrilia.domain.usecase.GetDeviceUserTypeUseCase
import com.selrilia.domain.usecase.GetHasOverseasLoginUseCase
import com.selrilia.domain.usecase.GetLoginModeUseCase
import com.selrilia.domain.usecase.GetNotificationSettingUseCase
import com.selrilia.domain.usecase.GetPushCountUseCase
import com.selrilia.domain.usecase.GetReIssueMobileOtpUseCase
import com.selrilia.domain.usecase.GetReIssueShinhanCertUseCase
import com.selrilia.domain.usecase.GetSAuthPinFailCountUseCase
import com.selrilia.domain.usecase.GetServerBizDateUseCase
import com.selrilia.domain.usecase.GetShinhanCertPatternEnabledUseCase
import com.selrilia.domain.usecase.GetSuperSolNotificationSettingUseCase
import com.selrilia.domain.usecase.GetTestCIsUseCase
import com.selrilia.domain.usecase.IsOnNotificationSettingUseCase
import com.selrilia.domain.usecase.RegisterSAuthPinByConvertUseCase
import com.selrilia.domain.usecase.RegisterSAuthPinUseCase
import com.selrilia.domain.usecase.RevokeSAuthUseCase
import com.selrilia.domain.usecase.SetLatestLoginMethodUseCase
import com.selrilia.domain.usecase.SetSAuthPinFailCountUseCase
import com.selrilia.domain.usecase.SetSAuthPinRegisterUseCase
import com.selrilia.domain.usecase.SuperSolMarkAsReadUseCase
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPSimpleSignManager
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.core.action.SHSPActionResponder
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.MagicApiIntrinsics
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.sequences.Sequence
import kotlin.text.indexOf
import kotlin.text.contains
import kotlin.text.substringAfter
import kotlin.text.substringBefore
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Response
import android.app.Application
import android.graphics.Insets
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/**
 * Forwards a call, chosen by its numeric key, to the matching library or app member.
 */
class CallDispatcher3 {
    companion object {
        // --- decoded integer constants ---
        @JvmField val CODE_1 = StringDecoder.decode3_0(byteArrayOf(), -611682420, 1793599841, 1102194979, false).toInt()
        /**
         * This and every other CODE_ field is evaluated during class initialisation. The decoder's
         * text result goes through String.toInt, so text that is not a base-10 Int throws
         * NumberFormatException there. The JVM then marks the class as failed, and later uses of
         * any companion member throw NoClassDefFoundError.
         */
        @JvmField val CODE_2 = StringDecoder.decode2_1(-1557610804, byteArrayOf(), 542532199, false).toInt()
        @JvmField val CODE_3 = StringDecoder.decode4_1(-781611022, byteArrayOf(), 1122702221, -656012514, 1141619097, false).toInt()
        @JvmField val CODE_4 = StringDecoder.decode4_1(1927180402, byteArrayOf(), -964428371, 1415163754, -1720329892, false).toInt()
        @JvmField val CODE_5 = StringDecoder.decode3_0(byteArrayOf(), 1380159102, 1240524472, -244526003, false).toInt()
        @JvmField val CODE_6 = StringDecoder.decode2_0(byteArrayOf(), -720953944, -1244863388, false).toInt()
        @JvmField val CODE_7 = StringDecoder.decode4_2(1633345241, -1285833154, byteArrayOf(), 1752620668, -1522113623, false).toInt()
        @JvmField val CODE_8 = StringDecoder.decode4_2(-345180151, 1804334076, byteArrayOf(), -26106633, 1743391897, false).toInt()
        @JvmField val CODE_9 = StringDecoder.decode4_3(-1273742197, 305276858, -621733162, byteArrayOf(), 2078131671, false).toInt()
        @JvmField val CODE_10 = StringDecoder.decode2_1(2127832232, byteArrayOf(), 1549382550, false).toInt()
        @JvmField val CODE_11 = StringDecoder.decode2_0(byteArrayOf(), 1589158462, -1008287926, false).toInt()
        @JvmField val CODE_12 = StringDecoder.decode2_0(byteArrayOf(), -1889212363, -2089292320, false).toInt()
        @JvmField val CODE_13 = StringDecoder.decode3_3(1989997650, 944943512, -1227523809, byteArrayOf(), false).toInt()
        @JvmField val CODE_14 = StringDecoder.decode2_2(583438049, -984140946, byteArrayOf(), false).toInt()
        @JvmField val CODE_15 = StringDecoder.decode4_3(-1245414369, -208999317, 386552222, byteArrayOf(), -1439562533, false).toInt()
        @JvmField val CODE_16 = StringDecoder.decode2_1(855482877, byteArrayOf(), 209931529, false).toInt()
        @JvmField val CODE_17 = StringDecoder.decode2_2(570796134, -1271418616, byteArrayOf(), false).toInt()
        @JvmField val CODE_18 = StringDecoder.decode4_4(2039967045, 1818368175, 878281931, -1383509803, byteArrayOf(), false).toInt()
        @JvmField val CODE_19 = StringDecoder.decode2_1(1440429903, byteArrayOf(), 1853871342, false).toInt()
        @JvmField val CODE_20 = StringDecoder.decode3_0(byteArrayOf(), -389633649, -209513082, 1675769098, false).toInt()
        @JvmField val CODE_21 = StringDecoder.decode2_0(byteArrayOf(), -645691240, 1802346298, false).toInt()
        @JvmField val CODE_22 = StringDecoder.decode3_0(byteArrayOf(), -2078123115, -293443254, -1387232991, false).toInt()
        @JvmField val CODE_23 = StringDecoder.decode3_3(-1707465450, 1053535841, -1702681644, byteArrayOf(), false).toInt()
        @JvmField val CODE_24 = StringDecoder.decode3_3(-889372968, -1450167915, -1983785065, byteArrayOf(), false).toInt()
        @JvmField val CODE_25 = StringDecoder.decode2_0(byteArrayOf(), -1396872842, -1009944332, false).toInt()
        @JvmField val CODE_26 = StringDecoder.decode3_2(-1869206819, 1570966603, byteArrayOf(), 619458643, false).toInt()
        @JvmField val CODE_27 = StringDecoder.decode3_1(-1246396682, byteArrayOf(), -1223710481, 1666021854, false).toInt()
        @JvmField val CODE_28 = StringDecoder.decode4_3(-111096495, -1167757173, -2027410815, byteArrayOf(), 316272171, false).toInt()
        @JvmField val CODE_29 = StringDecoder.decode3_0(byteArrayOf(), -1307663663, -2094736238, 1605420172, false).toInt()
        @JvmField val CODE_30 = StringDecoder.decode2_2(803115513, -734604191, byteArrayOf(), false).toInt()
        @JvmField val CODE_31 = StringDecoder.decode3_0(byteArrayOf(), -1526248272, -1569616588, 34186227, false).toInt()
        @JvmField val CODE_32 = StringDecoder.decode3_1(-455649289, byteArrayOf(), -39036297, -1404209379, false).toInt()
        @JvmField val CODE_33 = StringDecoder.decode4_4(-471735033, 1684005865, 952636534, 1420752523, byteArrayOf(), false).toInt()
        @JvmField val CODE_34 = StringDecoder.decode2_0(byteArrayOf(), -2121049527, -1744411853, false).toInt()
        @JvmField val CODE_35 = StringDecoder.decode2_1(-812323965, byteArrayOf(), 220947424, false).toInt()
        @JvmField val CODE_36 = StringDecoder.decode4_3(-360356571, 871113321, 199854165, byteArrayOf(), -1579731313, false).toInt()
        @JvmField val CODE_37 = StringDecoder.decode3_2(1645055510, -1747983695, byteArrayOf(), -1852160062, false).toInt()
        @JvmField val CODE_38 = StringDecoder.decode4_4(145166060, 189771447, 1331044560, 1431776239, byteArrayOf(), false).toInt()
        @JvmField val CODE_39 = StringDecoder.decode2_0(byteArrayOf(), -1081968959, 2047498490, false).toInt()
        @JvmField val CODE_40 = StringDecoder.decode4_0(byteArrayOf(), -494950834, 1496898719, 374510468, -1509380906, false).toInt()
        @JvmField val CODE_41 = StringDecoder.decode4_4(-1264188614, 187275370, -1894466316, 400890748, byteArrayOf(), false).toInt()
        @JvmField val CODE_42 = StringDecoder.decode2_2(-118770239, -930358929, byteArrayOf(), false).toInt()
        @JvmField val CODE_43 = StringDecoder.decode4_1(-125576988, byteArrayOf(), 289297736, 922993358, -1193814791, false).toInt()
        @JvmField val CODE_44 = StringDecoder.decode3_0(byteArrayOf(), -352193895, 842200395, -1885832656, false).toInt()
        @JvmField val CODE_45 = StringDecoder.decode2_1(2029406885, byteArrayOf(), 2105333150, false).toInt()
        @JvmField val CODE_46 = StringDecoder.decode4_4(-1090225423, 1407849532, 155907036, 381468645, byteArrayOf(), false).toInt()
        @JvmField val CODE_47 = StringDecoder.decode2_0(byteArrayOf(), 222228159, 168708972, false).toInt()
        @JvmField val CODE_48 = StringDecoder.decode4_0(byteArrayOf(), -1434460771, -2027248477, 1485840611, -726530762, false).toInt()
        @JvmField val CODE_49 = StringDecoder.decode2_2(-263735718, 263876719, byteArrayOf(), false).toInt()
        @JvmField val CODE_50 = StringDecoder.decode2_2(352097960, -286181188, byteArrayOf(), false).toInt()
        @JvmField val CODE_51 = StringDecoder.decode4_1(-800761796, byteArrayOf(), 1824539798, -1493194424, 734943418, false).toInt()
        @JvmField val CODE_52 = StringDecoder.decode2_2(1215073027, -1201059990, byteArrayOf(), false).toInt()
        @JvmField val CODE_53 = StringDecoder.decode4_2(-1219616591, 409995522, byteArrayOf(), -1441341069, -1184239433, false).toInt()
        @JvmField val CODE_54 = StringDecoder.decode4_0(byteArrayOf(), -249574950, -880406972, 1553107391, -1200296167, false).toInt()
        @JvmField val CODE_55 = StringDecoder.decode3_3(-1807601740, 444421382, 446799240, byteArrayOf(), false).toInt()
        @JvmField val CODE_56 = StringDecoder.decode3_2(-1501048391, 119440125, byteArrayOf(), 1185610268, false).toInt()
        @JvmField val CODE_57 = StringDecoder.decode4_3(-69422516, 1992012159, -322197745, byteArrayOf(), -2086490574, false).toInt()
        @JvmField val CODE_58 = StringDecoder.decode4_3(-290279235, -242724759, 1338423491, byteArrayOf(), -301260930, false).toInt()
        @JvmField val CODE_59 = StringDecoder.decode3_0(byteArrayOf(), -277027081, -354172556, -1526280815, false).toInt()
        @JvmField val CODE_60 = StringDecoder.decode3_0(byteArrayOf(), 73576986, -1427234818, 1289763766, false).toInt()
        @JvmField val CODE_61 = StringDecoder.decode2_0(byteArrayOf(), 566415331, 1960484709, false).toInt()
        @JvmField val CODE_62 = StringDecoder.decode4_3(896463855, -506514851, 455064872, byteArrayOf(), 316781500, false).toInt()
        @JvmField val CODE_63 = StringDecoder.decode3_0(byteArrayOf(), -1207979615, -397307801, 1206121226, false).toInt()
        @JvmField val CODE_64 = StringDecoder.decode3_2(-2115479019, 934696788, byteArrayOf(), -1285738751, false).toInt()
        @JvmField val CODE_65 = StringDecoder.decode4_4(1414981747, 70797491, -1349581906, -608790880, byteArrayOf(), false).toInt()
        @JvmField val CODE_66 = StringDecoder.decode3_1(2018374582, byteArrayOf(), -1815893991, -1323280813, false).toInt()
        @JvmField val CODE_67 = StringDecoder.decode2_1(2642277, byteArrayOf(), -1893486642, false).toInt()
        @JvmField val CODE_68 = StringDecoder.decode3_2(-1088123203, -1248743950, byteArrayOf(), 1845764397, false).toInt()
        @JvmField val CODE_69 = StringDecoder.decode3_2(-1420554973, 1902274492, byteArrayOf(), 1520773523, false).toInt()
        @JvmField val CODE_70 = StringDecoder.decode3_1(-1644525193, byteArrayOf(), 1919017834, 160229237, false).toInt()
        @JvmField val CODE_71 = StringDecoder.decode4_4(-1806531931, 2103641292, -1866095914, 1202060568, byteArrayOf(), false).toInt()
        @JvmField val CODE_72 = StringDecoder.decode2_0(byteArrayOf(), -138048529, 794452504, false).toInt()
        @JvmField val CODE_73 = StringDecoder.decode4_2(-272314772, -1663246796, byteArrayOf(), 1076323420, -1845511199, false).toInt()
        @JvmField val CODE_74 = StringDecoder.decode4_1(1080095988, byteArrayOf(), -920810837, 2040037251, -1769542913, false).toInt()
        @JvmField val CODE_75 = StringDecoder.decode3_3(-1681112395, -1702399238, -1461255773, byteArrayOf(), false).toInt()
        @JvmField val CODE_76 = StringDecoder.decode4_2(1388683292, -1881099667, byteArrayOf(), 1198666234, 1840222405, false).toInt()
        @JvmField val CODE_77 = StringDecoder.decode2_1(360755033, byteArrayOf(), 1894133723, false).toInt()
        @JvmField val CODE_78 = StringDecoder.decode2_0(byteArrayOf(), -304992747, 623922425, false).toInt()
        @JvmField val CODE_79 = StringDecoder.decode3_0(byteArrayOf(), -926359710, 482223347, -279519286, false).toInt()
        @JvmField val CODE_80 = StringDecoder.decode3_1(2072197118, byteArrayOf(), 568954777, 999962424, false).toInt()
        @JvmField val CODE_81 = StringDecoder.decode3_2(1189638689, -1181158615, byteArrayOf(), 1232728011, false).toInt()
        @JvmField val CODE_82 = StringDecoder.decode2_2(1093222355, 2053759589, byteArrayOf(), false).toInt()
        @JvmField val CODE_83 = StringDecoder.decode4_3(478018163, 176202505, 723701587, byteArrayOf(), 527200230, false).toInt()
        @JvmField val CODE_84 = StringDecoder.decode4_2(-1658878455, 1131319002, byteArrayOf(), 872275464, -581173264, false).toInt()
        @JvmField val CODE_85 = StringDecoder.decode2_1(712624116, byteArrayOf(), -1943237727, false).toInt()
        @JvmField val CODE_86 = StringDecoder.decode4_2(929508801, 1702006248, byteArrayOf(), 1954144589, 641660979, false).toInt()
        @JvmField val CODE_87 = StringDecoder.decode2_1(-342846716, byteArrayOf(), 918861680, false).toInt()
        @JvmField val CODE_88 = StringDecoder.decode3_1(-84355593, byteArrayOf(), -1563499285, -996518485, false).toInt()
        @JvmField val CODE_89 = StringDecoder.decode2_1(1502427624, byteArrayOf(), -2050120330, false).toInt()
        @JvmField val CODE_90 = StringDecoder.decode3_0(byteArrayOf(), -933845535, 641971324, 1260894924, false).toInt()
        @JvmField val CODE_91 = StringDecoder.decode2_0(byteArrayOf(), -199856785, -635848755, false).toInt()
        @JvmField val CODE_92 = StringDecoder.decode2_1(-1636015019, byteArrayOf(), 529630254, false).toInt()
        @JvmField val CODE_93 = StringDecoder.decode3_0(byteArrayOf(), -1458961279, 730952955, 1776275551, false).toInt()
        @JvmField val CODE_94 = StringDecoder.decode3_1(-1638279613, byteArrayOf(), -138506660, 2115726951, false).toInt()
        @JvmField val CODE_95 = StringDecoder.decode2_2(-731832790, -1781228214, byteArrayOf(), false).toInt()
        @JvmField val CODE_96 = StringDecoder.decode3_3(1440818501, 1504368025, -2023483616, byteArrayOf(), false).toInt()
        @JvmField val CODE_97 = StringDecoder.decode4_2(-343071409, 1809058766, byteArrayOf(), 907100093, -1436917654, false).toInt()
        @JvmField val CODE_98 = StringDecoder.decode3_3(1350615232, 2120337823, -1676650294, byteArrayOf(), false).toInt()
        @JvmField val CODE_99 = StringDecoder.decode2_0(byteArrayOf(), 793689870, -528473468, false).toInt()
        @JvmField val CODE_100 = StringDecoder.decode4_3(855395230, -606357022, -315315535, byteArrayOf(), 674519483, false).toInt()
        @JvmField val CODE_101 = StringDecoder.decode4_2(-894007535, 79995372, byteArrayOf(), 583918229, 751957409, false).toInt()
        @JvmField val CODE_102 = StringDecoder.decode3_2(-1031372366, 226240121, byteArrayOf(), -762540596, false).toInt()
        @JvmField val CODE_103 = StringDecoder.decode3_0(byteArrayOf(), 1836001905, -606987664, 1318792723, false).toInt()
        @JvmField val CODE_104 = StringDecoder.decode4_1(-2134669337, byteArrayOf(), 1028857453, 108413130, -1106648612, false).toInt()
        @JvmField val CODE_105 = StringDecoder.decode3_1(-677058010, byteArrayOf(), -330890918, 1901275133, false).toInt()
        @JvmField val CODE_106 = StringDecoder.decode3_1(-2112234859, byteArrayOf(), -201786209, -1767739169, false).toInt()
        @JvmField val CODE_107 = StringDecoder.decode3_1(441559971, byteArrayOf(), -1918188368, -570310950, false).toInt()
        @JvmField val CODE_108 = StringDecoder.decode4_2(-380544543, -825028696, byteArrayOf(), 1247690925, 1373388118, false).toInt()
        @JvmField val CODE_109 = StringDecoder.decode3_0(byteArrayOf(), -1659497220, -810951498, 357249083, false).toInt()
        @JvmField val CODE_110 = StringDecoder.decode4_0(byteArrayOf(), 921123461, -1927540517, 890858403, -1236898910, false).toInt()
        @JvmField val CODE_111 = StringDecoder.decode4_1(269777579, byteArrayOf(), -130670444, 1564465281, -2119410095, false).toInt()
        @JvmField val CODE_112 = StringDecoder.decode4_0(byteArrayOf(), 2112846934, -1612244348, 1628814658, 2002174962, false).toInt()
        @JvmField val CODE_113 = StringDecoder.decode2_2(-1969842534, 1605118912, byteArrayOf(), false).toInt()
        @JvmField val CODE_114 = StringDecoder.decode4_2(297456413, -1163115835, byteArrayOf(), 446691377, -1130388884, false).toInt()
        @JvmField val CODE_115 = StringDecoder.decode2_1(2054771558, byteArrayOf(), 929136408, false).toInt()
        @JvmField val CODE_116 = StringDecoder.decode4_3(-1999633168, 2030003523, -502501891, byteArrayOf(), 703717653, false).toInt()
        @JvmField val CODE_117 = StringDecoder.decode4_2(1938496954, -928600146, byteArrayOf(), -666861657, 19779936, false).toInt()
        @JvmField val CODE_118 = StringDecoder.decode3_2(-1771315988, -1525137520, byteArrayOf(), -336630598, false).toInt()
        @JvmField val CODE_119 = StringDecoder.decode3_0(byteArrayOf(), 2034619056, 219906977, 568558621, false).toInt()
        @JvmField val CODE_120 = StringDecoder.decode3_2(-1554230313, 1286377904, byteArrayOf(), -1980152887, false).toInt()
        @JvmField val CODE_121 = StringDecoder.decode2_2(-1487268767, -211070168, byteArrayOf(), false).toInt()
        @JvmField val CODE_122 = StringDecoder.decode4_1(1172602894, byteArrayOf(), -1964044169, -798110605, -923602211, false).toInt()
        @JvmField val CODE_123 = StringDecoder.decode3_2(-123993494, -1567871648, byteArrayOf(), 1479534670, false).toInt()
        @JvmField val CODE_124 = StringDecoder.decode3_2(-465811075, -1196765951, byteArrayOf(), 1637771170, false).toInt()
        @JvmField val CODE_125 = StringDecoder.decode3_2(-1494634519, 347569859, byteArrayOf(), 2022922171, false).toInt()
        @JvmField val CODE_126 = StringDecoder.decode4_2(678812349, -1644656939, byteArrayOf(), -1368352291, -506590047, false).toInt()
        @JvmField val CODE_127 = StringDecoder.decode2_1(403018283, byteArrayOf(), 289475298, false).toInt()
        @JvmField val CODE_128 = StringDecoder.decode2_2(1269211278, 1260712096, byteArrayOf(), false).toInt()
        @JvmField val CODE_129 = StringDecoder.decode4_4(-1413716329, -2053741620, 1005772351, 1062496296, byteArrayOf(), false).toInt()
        @JvmField val CODE_130 = StringDecoder.decode3_2(1778603739, 1543554827, byteArrayOf(), 1596243506, false).toInt()
        @JvmField val CODE_131 = StringDecoder.decode4_1(1374690042, byteArrayOf(), 29412376, 2052241602, -1116797858, false).toInt()
        @JvmField val CODE_132 = StringDecoder.decode2_0(byteArrayOf(), -620828611, -61348543, false).toInt()
        @JvmField val CODE_133 = StringDecoder.decode3_3(-1254021474, 1450554297, 1271869907, byteArrayOf(), false).toInt()
        @JvmField val CODE_134 = StringDecoder.decode4_2(476778572, -1566559755, byteArrayOf(), 253086350, 760367189, false).toInt()
        @JvmField val CODE_135 = StringDecoder.decode3_1(-2087891571, byteArrayOf(), 1516409499, -1115543845, false).toInt()
        @JvmField val CODE_136 = StringDecoder.decode3_0(byteArrayOf(), 1445121760, -1533988602, 397153094, false).toInt()
        @JvmField val CODE_137 = StringDecoder.decode2_2(72280197, 1956284933, byteArrayOf(), false).toInt()
        @JvmField val CODE_138 = StringDecoder.decode4_4(-2115778435, 318678586, -204747216, -217786247, byteArrayOf(), false).toInt()
        @JvmField val CODE_139 = StringDecoder.decode4_4(957304388, 112778382, -356265896, 1710311496, byteArrayOf(), false).toInt()
        @JvmField val CODE_140 = StringDecoder.decode3_2(1985212393, 1899394775, byteArrayOf(), 1071968670, false).toInt()
        @JvmField val CODE_141 = StringDecoder.decode2_2(-504684890, 1313924370, byteArrayOf(), false).toInt()
        @JvmField val CODE_142 = StringDecoder.decode4_3(1676173655, 1664392951, -147128830, byteArrayOf(), 120365820, false).toInt()
        @JvmField val CODE_143 = StringDecoder.decode3_1(-1129900314, byteArrayOf(), -1956384224, 2058545207, false).toInt()
        @JvmField val CODE_144 = StringDecoder.decode4_4(1292644323, -1729477655, -431682886, 1183399035, byteArrayOf(), false).toInt()
        @JvmField val CODE_145 = StringDecoder.decode4_0(byteArrayOf(), -1967476765, 19624253, -901890111, -581753391, false).toInt()
        @JvmField val CODE_146 = StringDecoder.decode3_3(1667835232, 1937482185, 1601804757, byteArrayOf(), false).toInt()
        @JvmField val CODE_147 = StringDecoder.decode4_3(625964475, 1228277846, -286225492, byteArrayOf(), -1166595722, false).toInt()
        @JvmField val CODE_148 = StringDecoder.decode3_2(-867991526, 222057086, byteArrayOf(), -1121042772, false).toInt()
        @JvmField val CODE_149 = StringDecoder.decode4_3(878806343, -739637673, -1114845515, byteArrayOf(), 1934911614, false).toInt()
        @JvmField val CODE_150 = StringDecoder.decode3_0(byteArrayOf(), 96922436, 1439330242, -1597756615, false).toInt()
        @JvmField val CODE_151 = StringDecoder.decode3_0(byteArrayOf(), -3364243, -1880121266, 558800933, false).toInt()
        @JvmField val CODE_152 = StringDecoder.decode3_2(872119425, -1727609661, byteArrayOf(), -1971034582, false).toInt()
        @JvmField val CODE_153 = StringDecoder.decode3_0(byteArrayOf(), -1732783828, 1982657570, -2016511601, false).toInt()
        @JvmField val CODE_154 = StringDecoder.decode4_4(1271545480, -948846625, -411774376, 1749247338, byteArrayOf(), false).toInt()
        @JvmField val CODE_155 = StringDecoder.decode4_4(1396234777, 1078644312, -1527131153, -1254973402, byteArrayOf(), false).toInt()
        @JvmField val CODE_156 = StringDecoder.decode3_2(-1844229177, 123524206, byteArrayOf(), 1675464428, false).toInt()
        @JvmField val CODE_157 = StringDecoder.decode3_2(-1932953639, -250465916, byteArrayOf(), -931611325, false).toInt()
        @JvmField val CODE_158 = StringDecoder.decode4_2(-175708107, -44849989, byteArrayOf(), -1216727554, -1576077034, false).toInt()
        @JvmField val CODE_159 = StringDecoder.decode2_0(byteArrayOf(), 125679697, -815783439, false).toInt()
        @JvmField val CODE_160 = StringDecoder.decode3_3(701615348, -1638466446, 408910642, byteArrayOf(), false).toInt()
        @JvmField val CODE_161 = StringDecoder.decode2_2(1326960160, 27265930, byteArrayOf(), false).toInt()
        @JvmField val CODE_162 = StringDecoder.decode2_1(725468919, byteArrayOf(), 141957822, false).toInt()
        @JvmField val CODE_163 = StringDecoder.decode3_0(byteArrayOf(), 624357837, -1581352785, 2083339439, false).toInt()
        @JvmField val CODE_164 = StringDecoder.decode4_0(byteArrayOf(), 1979454498, 886446722, 311022685, -1287918822, false).toInt()
        @JvmField val CODE_165 = StringDecoder.decode3_3(-458694963, -1566052286, -1427373677, byteArrayOf(), false).toInt()
        @JvmField val CODE_166 = StringDecoder.decode4_0(byteArrayOf(), 1391318772, -1817284718, 1762994130, -726715757, false).toInt()
        @JvmField val CODE_167 = StringDecoder.decode3_3(-865293061, 903955409, -1061680471, byteArrayOf(), false).toInt()
        @JvmField val CODE_168 = StringDecoder.decode2_1(582795082, byteArrayOf(), 696486987, false).toInt()
        @JvmField val CODE_169 = StringDecoder.decode3_1(-1505218395, byteArrayOf(), -898891288, 468240936, false).toInt()
        @JvmField val CODE_170 = StringDecoder.decode4_0(byteArrayOf(), -1224608832, -52304571, 1119344693, -1541596433, false).toInt()
        @JvmField val CODE_171 = StringDecoder.decode3_3(1856567483, 744085582, -625941622, byteArrayOf(), false).toInt()
        @JvmField val CODE_172 = StringDecoder.decode3_0(byteArrayOf(), 1261026787, 92588275, -883087812, false).toInt()
        @JvmField val CODE_173 = StringDecoder.decode3_2(1242313422, 1102824452, byteArrayOf(), -1737479876, false).toInt()
        @JvmField val CODE_174 = StringDecoder.decode2_1(1439919288, byteArrayOf(), 319570672, false).toInt()
        @JvmField val CODE_175 = StringDecoder.decode4_0(byteArrayOf(), 989657440, 859410615, 158165073, 1495274841, false).toInt()
        @JvmField val CODE_176 = StringDecoder.decode4_3(-1399736948, 417205197, -1890135190, byteArrayOf(), 1031103557, false).toInt()
        @JvmField val CODE_177 = StringDecoder.decode3_2(1783697155, -320247363, byteArrayOf(), 1011711110, false).toInt()
        @JvmField val CODE_178 = StringDecoder.decode4_4(-833110244, 176972411, 213576457, -1007307307, byteArrayOf(), false).toInt()
        @JvmField val CODE_179 = StringDecoder.decode2_1(-38641562, byteArrayOf(), -2097186253, false).toInt()
        @JvmField val CODE_180 = StringDecoder.decode4_3(-990406870, -1864921408, -426518945, byteArrayOf(), 295438393, false).toInt()
        @JvmField val CODE_181 = StringDecoder.decode3_1(1568799209, byteArrayOf(), -1763256638, -972460652, false).toInt()
        @JvmField val CODE_182 = StringDecoder.decode2_1(-1869623353, byteArrayOf(), 2029800244, false).toInt()
        @JvmField val CODE_183 = StringDecoder.decode2_2(-1506978119, 1206269306, byteArrayOf(), false).toInt()
        @JvmField val CODE_184 = StringDecoder.decode4_2(575481680, 517496497, byteArrayOf(), -970471381, 1362434967, false).toInt()
        @JvmField val CODE_185 = StringDecoder.decode4_3(1118958341, 668419859, -847401989, byteArrayOf(), -1405715558, false).toInt()
        @JvmField val CODE_186 = StringDecoder.decode4_1(1047904779, byteArrayOf(), 706690684, -1344299793, 1418926402, false).toInt()
        @JvmField val CODE_187 = StringDecoder.decode2_2(-683361281, -357207408, byteArrayOf(), false).toInt()
        @JvmField val CODE_188 = StringDecoder.decode4_4(1481845156, 1420266756, 40380301, 1552081433, byteArrayOf(), false).toInt()
        @JvmField val CODE_189 = StringDecoder.decode3_2(-33673444, 2031935541, byteArrayOf(), -2072086248, false).toInt()
        @JvmField val CODE_190 = StringDecoder.decode2_1(-1228650866, byteArrayOf(), 684975847, false).toInt()
        @JvmField val CODE_191 = StringDecoder.decode4_4(-2055888666, -1263325510, -784277151, 1232962108, byteArrayOf(), false).toInt()
        @JvmField val CODE_192 = StringDecoder.decode2_1(-1001938257, byteArrayOf(), -402674420, false).toInt()
        @JvmField val CODE_193 = StringDecoder.decode3_2(1009689479, 1320757046, byteArrayOf(), 608671826, false).toInt()
        @JvmField val CODE_194 = StringDecoder.decode2_0(byteArrayOf(), 1527371745, -784746205, false).toInt()
        @JvmField val CODE_195 = StringDecoder.decode3_0(byteArrayOf(), 274791668, -1576613497, 917130352, false).toInt()
        @JvmField val CODE_196 = StringDecoder.decode3_1(-141002081, byteArrayOf(), -483959608, -34947197, false).toInt()
        @JvmField val CODE_197 = StringDecoder.decode3_2(-473047794, -2011989296, byteArrayOf(), 672343483, false).toInt()
        @JvmField val CODE_198 = StringDecoder.decode2_0(byteArrayOf(), 721138340, -228846325, false).toInt()
        @JvmField val CODE_199 = StringDecoder.decode3_2(-1860420318, -1016545798, byteArrayOf(), -588774637, false).toInt()
        @JvmField val CODE_200 = StringDecoder.decode4_2(-1555748775, -2042254338, byteArrayOf(), 1241502961, -540115418, false).toInt()

        /**
         * The receiver comes from target. For extension calls, and for members called with a
         * default mask, it comes from args[0] instead, and target is ignored. A wrong type throws
         * ClassCastException and a short array throws ArrayIndexOutOfBoundsException. Nothing here
         * catches either, so both reach the caller.
         */
        @JvmStatic
        @Throws(Throwable::class)
        @Suppress("UNCHECKED_CAST")
        fun dispatch(target: Any?, methodKey: Int, args: Array<out Any?>): Any? {
            // The listed keys run consecutively from -1903620697 up to -1903620498, so the table
            // holds 200 branches. Any other value, including the small positive named codes, goes
            // to the else branch and on to dispatchNamed.
            return when (methodKey) {
                -1903620697 -> {
                    val arg0 = args[0] as AwaitPointerEventScope
                    val arg1 = args[1] as Long
                    // Casts to a function type check only the Function1 interface, because
                    // generics are erased. A lambda with the wrong parameter type passes here and
                    // fails with ClassCastException only when drag calls it.
                    val arg2 = args[2] as (PointerInputChange) -> Unit
                    val arg3 = args[3] as Continuation<Any?>
                    // The pointer id arrives in its unboxed Long form.
                    // drag is restricted to the pointer scope: it runs in a block with that scope as receiver.
                    val dragBlock: suspend AwaitPointerEventScope.() -> Any? = { drag(PointerId(arg1), arg2) }
                    // With arg0 as the receiver, the block starts at once on the calling thread
                    // with arg3 as its completion. If drag finishes without suspending, its
                    // Boolean comes back directly. Otherwise this returns the suspension marker
                    // and the Boolean later reaches arg3.
                    dragBlock.startCoroutineUninterceptedOrReturn(arg0, arg3)
                }
                -1903620696 -> {
                    val arg0 = args[0] as PointerInputChange
                    // Returns true only when the pointer was pressed before this change, is
                    // released now, and the change has not been consumed.
                    arg0.changedToUp()
                }
                -1903620695 -> {
                    val target0 = target as LoginMethod
                    // ordinal is the constant's position in the enum declaration, so reordering
                    // LoginMethod's constants changes the numbers callers get back.
                    target0.ordinal
                }
                -1903620694 -> {
                    MagicApiIntrinsics.voidMagicApiCall(args[0])
                    null
                }
                -1903620693 -> {
                    val arg0 = args[0] as KType
                    // Looks up a kotlinx.serialization serializer for the runtime type. If none
                    // can be found for it, the call throws SerializationException.
                    kotlinx.serialization.serializer(arg0)
                }
                -1903620692 -> {
                    val target0 = target as BottomSheetDialogFragment
                    // Unlike dismiss(), this also works after the host has saved its instance
                    // state, where a normal commit would throw IllegalStateException. The
                    // dismissal may then be lost if the activity is recreated.
                    target0.dismissAllowingStateLoss()
                    null
                }
                -1903620691 -> {
                    // Array casts are checked at run time, so only a real Job array passes. An
                    // Object array that merely holds jobs throws ClassCastException.
                    val arg0 = args[0] as Array<Job>
                    val arg1 = args[1] as Continuation<Any?>
                    // The array is spread into joinAll's vararg, which joins the jobs one after
                    // another and suspends until all have completed. With an empty array it
                    // returns at once.
                    callSuspend(arg1) { joinAll(*arg0) }
                }
                -1903620690 -> {
                    // arg1 is one of the Html.FROM_HTML_* flags. This two-argument overload needs
                    // API 24, and the arguments are cast in a different order but passed in the
                    // order fromHtml expects.
                    val arg1 = args[1] as Int
                    val arg0 = args[0] as String
                    android.text.Html.fromHtml(arg0, arg1)
                }
                -1903620689 -> {
                    val arg0 = args[0] as String
                    // The deprecated one-argument form, which parses as the two-argument form does
                    // with FROM_HTML_MODE_LEGACY.
                    android.text.Html.fromHtml(arg0)
                }
                -1903620688 -> {
                    val target0 = target as SuperSolMarkAsReadUseCase
                    val arg0 = args[0] as SuperSolMarkAsReadModel
                    val arg1 = args[1] as Continuation<Any?>
                    // Like the other use-case branches, the suspending invoke runs through
                    // callSuspend. If it suspends, the caller gets the suspension marker and the
                    // real result arrives later through arg1.
                    callSuspend(arg1) { target0.invoke(arg0) }
                }
                -1903620687 -> {
                    val target0 = target as SHSharedPlatform
                    target0.logout()
                    null
                }
                -1903620686 -> {
                    val target0 = target as SHSharedPlatform
                    val arg0 = args[0] as ByteArray
                    target0.encryptDefaultAES(arg0)
                }
                -1903620685 -> {
                    val target0 = target as SHSharedPlatform
                    val arg0 = args[0] as Context
                    val arg1 = args[1] as Continuation<Any?>
                    callSuspend(arg1) { target0.version(arg0) }
                }
                -1903620684 -> {
                    val target0 = target as SHSPUser
                    val arg0 = args[0] as String
                    target0.getBoolean(arg0)
                }
                -1903620683 -> {
                    val target0 = target as SHSharedPlatform
                    val arg0 = args[0] as Context
                    target0.getVPNConnection(arg0)
                }
                -1903620682 -> {
                    val target0 = target as SHSharedPlatform
                    // The getter and setter of the same property sit on neighbouring keys. The
                    // setter branch returns null because an assignment has no value.
                    target0.responder
                }
                -1903620681 -> {
                    val target0 = target as SHSharedPlatform
                    val arg0 = args[0] as SHSPActionResponder
                    target0.responder = arg0
                    null
                }
                -1903620680 -> {
                    val target0 = target as SHSPSimpleSignManager
                    target0.isSimpleSign()
                }
                -1903620679 -> {
                    val arg0 = args[0] as Context
                    // A static utility call: target is not read here.
                    com.selrilia.shared_platform.utils.SHSPServiceUtil.isServiceRunning(arg0)
                }
                -1903620678 -> {
                    val target0 = target as Context
                    val arg0 = args[0] as Intent
                    // Returns the started service's ComponentName, or null when no service matches
                    // the intent. On newer Android versions, an app in the background can get
                    // IllegalStateException here.
                    target0.startService(arg0)
                }
                -1903620677 -> {
                    val target0 = target as Context
                    val arg0 = args[0] as String
                    // The String-keyed lookup returns the raw service object, or null for an
                    // unknown name, and leaves the cast to the caller. The Class-keyed lookup is
                    // under another key.
                    target0.getSystemService(arg0)
                }
                -1903620676 -> {
                    val arg0 = args[0] as String
                    val arg1 = args[1] as String
                    SHSPLog.e(arg0, arg1)
                    null
                }
                -1903620675 -> {
                    val arg0 = args[0] as Exception
                    SHSPLog.trace(arg0)
                    null
                }
                -1903620674 -> {
                    // This and the next five keys each read one CreateBarcodeModel property and
                    // return it boxed. A target of any other type throws ClassCastException.
                    val target0 = target as CreateBarcodeModel
                    target0.type
                }
                -1903620673 -> {
                    val target0 = target as CreateBarcodeModel
                    target0.data
                }
                -1903620672 -> {
                    val target0 = target as CreateBarcodeModel
                    target0.width
                }
                -1903620671 -> {
                    val target0 = target as CreateBarcodeModel
                    target0.height
                }
                -1903620670 -> {
                    val target0 = target as CreateBarcodeModel
                    target0.textSize
                }
                -1903620669 -> {
                    val target0 = target as CreateBarcodeModel
                    target0.drawCode
                }
                -1903620668 -> {
                    val target0 = target as JSONObject
                    val arg0 = args[0] as String
                    // org.json throws JSONException when the key is missing, or when the value is
                    // neither a Boolean nor the text true or false in any letter case.
                    target0.getBoolean(arg0)
                }
                -1903620667 -> {
                    val target0 = target as View
                    // The height stays 0 until the view has been through a layout pass.
                    target0.height
                }
                -1903620666 -> {
                    val arg0 = args[0] as Double
                    // The result stays a Double: for example, 2.1 gives 3.0 and -2.1 gives -2.0.
                    Math.ceil(arg0)
                }
                -1903620665 -> {
                    val target0 = target as View
                    val arg0 = args[0] as CharSequence
                    target0.contentDescription = arg0
                    null
                }
                -1903620664 -> {
                    val target0 = target as View
                    // Returns null when the view has not been added to a parent.
                    target0.parent
                }
                -1903620663 -> {
                    val arg0 = args[0] as View
                    val arg1 = args[1] as Runnable
                    // Runs arg1 once, just before arg0 is next drawn, and then removes itself. It
                    // also removes itself if the view is detached first. The returned listener
                    // lets the caller remove it earlier with removeListener.
                    androidx.core.view.OneShotPreDrawListener.add(arg0, arg1)
                }
                -1903620662 -> {
                    val target0 = target as View
                    val arg0 = args[0] as Int
                    // The Int is a packed ARGB colour, so its top byte is the alpha and a value
                    // whose top byte is 0 draws fully transparent.
                    target0.setBackgroundColor(arg0)
                    null
                }
                -1903620661 -> {
                    val target0 = target as RegisterSAuthPinUseCase
                    val arg0 = args[0] as String
                    val arg1 = args[1] as String
                    val arg2 = args[2] as Continuation<Any?>
                    callSuspend(arg2) { target0.invoke(arg0, arg1) }
                }
                -1903620660 -> {
                    val target0 = target as SetSAuthPinFailCountUseCase
                    val arg0 = args[0] as Int
                    val arg1 = args[1] as Continuation<Any?>
                    callSuspend(arg1) { target0.invoke(arg0) }
                }
                -1903620659 -> {
                    val target0 = target as RegisterSAuthPinByConvertUseCase
                    val arg0 = args[0] as String
                    val arg1 = args[1] as String
                    val arg2 = args[2] as Continuation<Any?>
                    callSuspend(arg2) { target0.invoke(arg0, arg1) }
                }
                -1903620658 -> {
                    val target0 = target as SetSAuthPinRegisterUseCase
                    val arg0 = args[0] as Boolean
                    val arg1 = args[1] as Continuation<Any?>
                    callSuspend(arg1) { target0.invoke(arg0) }
                }
                -1903620657 -> {
                    val target0 = target as CheckShinhanCertStatusUseCase
                    val arg0 = args[0] as Continuation<Any?>
                    callSuspend(arg0) { target0.invoke() }
                }
                -1903620656 -> {
                    val target0 = target as CardMarkAsReadByIdUseCase
                    val arg0 = args[0] as String
                    val arg1 = args[1] as Continuation<Any?>
                    callSuspend(arg1) { target0.invoke(arg0) }
                }
                -1903620655 -> {
                    val arg0 = args[0] as Long
                    // Returns the same boxed Long it received, without changing it.
                    arg0
                }
                -1903620654 -> {
                    val arg0 = args[0] as PointerInputScope
                    val arg2 = args[2] as (() -> Unit)?
                    val arg3 = args[3] as (() -> Unit)?
                    val arg4 = args[4] as (PointerInputChange, Float) -> Unit
                    val arg1 = args[1] as ((Offset) -> Unit)?
                    val arg5 = args[5] as Continuation<Any?>
                    // In every masked branch the mask is the last element of args, and bit (1 shl
                    // i) stands for the parameter at position i, not counting the receiver. A set
                    // bit means that parameter takes its default.
                    val mask = args[6] as Int
                    // A set mask bit leaves onDragStart (1), onDragEnd (2) or onDragCancel (4) at its default.
                    callSuspend(arg5) {
                        // mask and 7 keeps only the three callback bits. For example, mask 5 (1 +
                        // 4) leaves onDragStart and onDragCancel at their defaults, so branch 5
                        // passes onDragEnd and onVerticalDrag. Each !! applies only to a callback
                        // whose bit is clear, and a null there throws NullPointerException.
                        when (mask and 7) {
                            0 -> arg0.detectVerticalDragGestures(arg1!!, arg2!!, arg3!!, arg4)
                            1 -> arg0.detectVerticalDragGestures(onDragEnd = arg2!!, onDragCancel = arg3!!, onVerticalDrag = arg4)
                            2 -> arg0.detectVerticalDragGestures(onDragStart = arg1!!, onDragCancel = arg3!!, onVerticalDrag = arg4)
                            3 -> arg0.detectVerticalDragGestures(onDragCancel = arg3!!, onVerticalDrag = arg4)
                            4 -> arg0.detectVerticalDragGestures(onDragStart = arg1!!, onDragEnd = arg2!!, onVerticalDrag = arg4)
                            5 -> arg0.detectVerticalDragGestures(onDragEnd = arg2!!, onVerticalDrag = arg4)
                            6 -> arg0.detectVerticalDragGestures(onDragStart = arg1!!, onVerticalDrag = arg4)
                            else -> arg0.detectVerticalDragGestures(onVerticalDrag = arg4)
                        }
                    }
                }
                -1903620653 -> {
                    val target0 = target as SearchView
                    target0.clearFocus()
                    null
                }
                -1903620652 -> {
                    val target0 = target as EntryToNavigationUseCase
                    val arg0 = args[0] as String
                    val arg1 = args[1] as String
                    val arg2 = args[2] as Continuation<Any?>
                    callSuspend(arg2) { target0.invoke(arg0, arg1) }
                }
                -1903620651 -> {
                    val arg0 = args[0] as CoroutineScope
                    // A null cause is allowed, and cancel then creates a default
                    // CancellationException. If the scope's context has no Job, cancel throws
                    // IllegalStateException.
                    val arg1 = args[1] as CancellationException?
                    arg0.cancel(arg1)
                    null
                }
                -1903620650 -> {
                    val arg0 = args[0] as Long
                    val arg1 = args[1] as Continuation<Any?>
                    // The Duration arrives unboxed: a set lowest bit marks milliseconds, otherwise nanoseconds.
                    val duration = if ((arg0 and 1L) == 0L) (arg0 shr 1).nanoseconds else (arg0 shr 1).milliseconds
                    // delay returns at once for a zero or negative duration. Otherwise it
                    // suspends, and the suspension marker goes back to the caller.
                    callSuspend(arg1) { delay(duration) }
                }
                -1903620649 -> {
                    // The receiver comes from args[0], and target is ignored. args[1] to args[7]
                    // line up with request's seven parameters in order.
                    val target0 = args[0] as SHSharedPlatform
                    val arg0 = args[1] as Context
                    val arg1 = args[2] as SHSharedPlatform.RequestTarget
                    val arg2 = args[3] as String
                    val arg3 = args[4] as JSONObject
                    val arg4 = args[5] as JSONObject
                    val arg5 = args[6] as Boolean
                    val arg6 = args[7] as Boolean
                    target0.request(arg0, arg1, arg2, arg3, arg4, arg5, arg6)
                }
                -1903620648 -> {
                    val target0 = target as CheckOtpReIssuePopupUseCase
                    val arg0 = args[0] as Continuation<Any?>
                    callSuspend(arg0) { target0.invoke() }
                }
                -1903620647 -> {
                    val target0 = target as GetReIssueMobileOtpUseCase
                    val arg0 = args[0] as Continuation<Any?>
                    callSuspend(arg0) { target0.invoke() }
                }
                -1903620646 -> {
                    val target0 = target as CheckMainPopupExpiredUseCase
                    val arg0 = args[0] as String
                    val arg1 = args[1] as Continuation<Any?>
                    callSuspend(arg1) { target0.invoke(arg0) }
                }
                -1903620645 -> {
                    val target0 = target as GetDeviceUserTypeUseCase
                    val arg0 = args[0] as Continuation<Any?>
                    callSuspend(arg0) { target0.invoke() }
                }
                -1903620644 -> {
                    val target0 = target as GetNotificationSettingUseCase
                    val arg0 = args[0] as Continuation<Any?>
                    callSuspend(arg0) { target0.invoke() }
                }
                -1903620643 -> {
                    val target0 = target as IsOnNotificationSettingUseCase
                    val arg0 = args[0] as Continuation<Any?>
                    callSuspend(arg0) { target0.invoke() }
                }
                -1903620642 -> {
                    val target0 = target as GetSuperSolNotificationSettingUseCase
                    val arg0 = args[0] as Continuation<Any?>
                    callSuspend(arg0) { target0.invoke() }
                }
                -1903620641 -> {
                    val target0 = args[0] as GetServerBizDateUseCase
                    val arg0 = args[1] as String?
                    val arg1 = args[2] as Continuation<Any?>
                    val mask = args[3] as Int
                    // A set mask bit leaves the string argument at its default.
                    callSuspend(arg1) {
                        // With mask 1, invoke uses its own default for the string. With mask 0,
                        // args[1] is passed, and it must not be null or !! throws
                        // NullPointerException.
                        if ((mask and 1) != 0) target0.invoke() else target0.invoke(arg0!!)
                    }
                }
                -1903620640 -> {
                    val target0 = target as GetServerBizDateUseCase.Output.Success
                    target0.date
                }
                -1903620639 -> {
                    val target0 = target as CheckCertExpiredPopupUseCase
                    val arg0 = args[0] as String
                    val arg1 = args[1] as Date
                    // This invoke is a plain call with no continuation, unlike most use-case
                    // branches, so its result comes back directly.
                    target0.invoke(arg0, arg1)
                }
                -1903620638 -> {
                    val target0 = target as GetReIssueShinhanCertUseCase
                    val arg0 = args[0] as Continuation<Any?>
                    callSuspend(arg0) { target0.invoke() }
                }
                -1903620637 -> {
                    val target0 = target as CheckOverseasLoginPopupUseCase
                    target0.invoke()
                }
                -1903620636 -> {
                    val target0 = target as GetHasOverseasLoginUseCase
                    val arg0 = args[0] as Continuation<Any?>
                    callSuspend(arg0) { target0.invoke() }
                }
                -1903620635 -> {
                    val target0 = target as ScrollState
                    // The current scroll offset in pixels, which ranges from 0 to the state's
                    // maxValue.
                    target0.value
                }
                -1903620634 -> {
                    val target0 = target as ScrollState
                    target0.isScrollInProgress
                }
                -1903620633 -> {
                    val target0 = args[0] as ScrollState
                    val arg0 = args[1] as Int
                    val arg1 = args[2] as AnimationSpec<Float>?
                    val arg2 = args[3] as Continuation<Any?>
                    val mask = args[4] as Int
                    // A set mask bit leaves the animation spec at its default.
                    callSuspend(arg2) {
                        // Bit 2 is used because the spec is the second parameter. For example,
                        // mask 2 animates to arg0 with the default spring spec, while mask 0 needs
                        // a non-null arg1. The call suspends until the animation ends or another
                        // scroll cancels it.
                        if ((mask and 2) != 0) target0.animateScrollTo(arg0) else target0.animateScrollTo(arg0, arg1!!)
                    }
                }
                -1903620632 -> {
                    val target0 = target as ReadOnlyProperty<Any?, Any?>
                    val arg1 = args[1] as KProperty<*>
                    val arg0 = args[0]
                    // Calls a property delegate by hand: arg0 is the owning object, which may be
                    // null for a top-level property, and arg1 is the property being read.
                    target0.getValue(arg0, arg1)
                }
                -1903620631 -> {
                    // Returns a new, empty mutable list from the standard library's list builder.
                    // Callers fill it themselves.
                    kotlin.collections.createListBuilder<Any?>()
                }
                -1903620630 -> {
                    val target0 = target as GetLoginModeUseCase
                    // Like the other non-suspending invoke, this is called directly and its value
                    // is returned as is.
                    target0.invoke()
                }
                -1903620629 -> {
                    val target0 = target as LoginMode
                    target0.ordinal
                }
                -1903620628 -> {
                    val arg0 = args[0] as List<Any?>
                    // toList builds a new read-only list, so later changes to arg0 do not show in
                    // the result. The List cast is unchecked beyond the List interface itself.
                    arg0.toList()
                }
                -1903620627 -> {
                    val target0 = target as SharingStarted.Companion
                    target0.Eagerly
                }
                -1903620626 -> {
                    val arg1 = args[1] as CoroutineScope
                    val arg2 = args[2] as SharingStarted
                    val arg3 = args[3]
                    val arg0 = args[0] as Flow<Any?>
                    // The returned StateFlow holds arg3 until the upstream first emits, and it
                    // starts collecting in arg1 as arg2 decides. Like any StateFlow, it skips a
                    // value equal to the current one.
                    arg0.stateIn(arg1, arg2, arg3)
                }
                -1903620625 -> {
                    val target0 = target as FetchSPlusIntroUseCase
                    val arg0 = args[0] as Continuation<Any?>
                    callSuspend(arg0) { target0.invoke() }
                }
                -1903620624 -> {
                    val target0 = target as SPlusIntroModel
                    target0.shcertErrGuidMsgCtnt
                }
                -1903620623 -> {
                    val target0 = target as SPlusIntroModel
                    target0.shcertErrGuidCnfgYn
                }
                -1903620622 -> {
                    val target0 = target as Context
                    target0.resources
                }
                -1903620621 -> {
                    val arg2 = args[2] as DisplayMetrics
                    val arg0 = args[0] as Int
                    val arg1 = args[1] as Float
                    // arg0 is a TypedValue.COMPLEX_UNIT_* unit. For example, COMPLEX_UNIT_DIP with
                    // 16f and a density of 2.0 gives 32f pixels.
                    android.util.TypedValue.applyDimension(arg0, arg1, arg2)
                }
                -1903620620 -> {
                    val target0 = target as TimeUnit
                    val arg0 = args[0] as Long
                    // Conversion truncates, so MILLISECONDS.toSeconds(1999) is 1. A result past
                    // the Long range saturates at Long.MAX_VALUE or Long.MIN_VALUE.
                    target0.toSeconds(arg0)
                }
                -1903620619 -> {
                    val arg1 = args[1] as String
                    val arg2 = args[2] as Int
                    val arg3 = args[3] as Boolean
                    val arg0 = args[0] as CharSequence
                    val mask = args[4] as Int
                    // A set mask bit leaves startIndex (2) or ignoreCase (4) at its default.
                    when (mask and 6) {
                        0 -> arg0.indexOf(arg1, arg2, arg3)
                        2 -> arg0.indexOf(arg1, ignoreCase = arg3)
                        4 -> arg0.indexOf(arg1, arg2)
                        else -> arg0.indexOf(arg1)
                    }
                }
                -1903620618 -> {
                    val target0 = target as SpannableString
                    val arg1 = args[1] as Int
                    val arg2 = args[2] as Int
                    val arg3 = args[3] as Int
                    val arg0 = args[0]
                    // arg0 is the span object, arg1 and arg2 are the start and end, and arg3 holds
                    // the Spanned.SPAN_* flags. An end before the start, or a range outside the
                    // text, throws IndexOutOfBoundsException.
                    target0.setSpan(arg0, arg1, arg2, arg3)
                    null
                }
                -1903620617 -> {
                    val arg1 = args[1] as Class<*>
                    val arg0 = args[0] as Context
                    // The Class-keyed lookup returns a typed service, or null when the platform
                    // has no service for that class.
                    androidx.core.content.ContextCompat.getSystemService(arg0, arg1)
                }
                -1903620616 -> {
                    val target0 = target as KeyguardManager
                    // true when a PIN, pattern or password protects the device. It says nothing
                    // about whether the lock screen is showing now.
                    target0.isDeviceSecure
                }
                -1903620615 -> {
                    // This and the next eleven keys each read one SPlusLoginModel property and
                    // return it boxed, or null when the property holds null.
                    val target0 = target as SPlusLoginModel
                    target0.loginValue2
                }
                -1903620614 -> {
                    val target0 = target as SPlusLoginModel
                    target0.loginValue3
                }
                -1903620613 -> {
                    val target0 = target as SPlusLoginModel
                    target0.loginValue4
                }
                -1903620612 -> {
                    val target0 = target as SPlusLoginModel
                    target0.keyword
                }
                -1903620611 -> {
                    val target0 = target as SPlusLoginModel
                    target0.joinAgreeFlag
                }
                -1903620610 -> {
                    val target0 = target as SPlusLoginModel
                    target0.joinName
                }
                -1903620609 -> {
                    val target0 = target as SPlusLoginModel
                    target0.joinRrn
                }
                -1903620608 -> {
                    val target0 = target as SPlusLoginModel
                    target0.joinGcipCok
                }
                -1903620607 -> {
                    val target0 = target as SPlusLoginModel
                    target0.joinGcipDt
                }
                -1903620606 -> {
                    val target0 = target as SPlusLoginModel
                    target0.spVlidEndDd
                }
                -1903620605 -> {
                    val target0 = target as SPlusLoginModel
                    target0.pushToken
                }
                -1903620604 -> {
                    val target0 = target as SPlusLoginModel
                    target0.isSimpleSPlus
                }
                -1903620603 -> {
                    val target0 = target as LoginResultModel.Success
                    target0.globalId
                }
                -1903620602 -> {
                    val target0 = target as SpDeviceUserModel
                    target0.ciNo
                }
                -1903620601 -> {
                    val target0 = target as LoginUserModel
                    target0.name
                }
                -1903620600 -> {
                    val target0 = target as Intent
                    // Returns null when the intent carries no data URI.
                    target0.data
                }
                -1903620599 -> {
                    val target0 = target as RecognizeInterface
                    target0.onDestroy()
                    null
                }
                -1903620598 -> {
                    val target0 = target as MaterialButton
                    val arg0 = args[0] as Boolean
                    target0.setEnabled(arg0)
                    null
                }
                -1903620597 -> {
                    val target0 = target as RecognizeInterface
                    val arg0 = args[0] as Boolean
                    target0.enableCropUI(arg0)
                    null
                }
                -1903620596 -> {
                    val target0 = target as Intent
                    val arg0 = args[0] as String
                    val arg1 = args[1] as Int
                    // putExtra returns the same Intent, so the result can be chained. A second put
                    // under the same name replaces the first value.
                    target0.putExtra(arg0, arg1)
                }
                -1903620595 -> {
                    val target0 = target as ComponentDialog
                    target0.onBackPressedDispatcher
                }
                -1903620594 -> {
                    val target0 = target as OnBackPressedDispatcher
                    val arg0 = args[0] as LifecycleOwner
                    val arg1 = args[1] as OnBackPressedCallback
                    // The callback is enabled only while arg0's lifecycle is at least STARTED, and
                    // it is removed when that lifecycle is destroyed. No manual removal is needed.
                    target0.addCallback(arg0, arg1)
                    null
                }
                -1903620593 -> {
                    val target0 = target as ImageView
                    val arg0 = args[0] as Boolean
                    target0.setSelected(arg0)
                    null
                }
                -1903620592 -> {
                    val target0 = target as SHSPMainUtil.Companion
                    // The call goes to the companion object passed in as target.
                    target0.instance()
                }
                -1903620591 -> {
                    val arg1 = args[1] as FragmentActivity
                    val arg2 = args[2] as Float
                    val arg0 = args[0] as SHSPMainUtil
                    val mask = args[3] as Int
                    // A set mask bit leaves the float argument at its default.
                    if ((mask and 2) != 0) arg0.checkBridgeToast(arg1) else arg0.checkBridgeToast(arg1, arg2)
                    null
                }
                -1903620590 -> {
                    val arg1 = args[1]
                    val arg0 = args[0] as Array<Any?>
                    // Returns a new array one element longer, with arg1 appended, and leaves arg0
                    // unchanged.
                    arg0.plus(arg1)
                }
                -1903620589 -> {
                    val target0 = target as SHSharedPlatform
                    target0.getNoticeStateFlow()
                }
                -1903620588 -> {
                    val target0 = target as AuthSAuthPinUseCase
                    val arg0 = args[0] as String
                    val arg1 = args[1] as Continuation<Any?>
                    callSuspend(arg1) { target0.invoke(arg0) }
                }
                -1903620587 -> {
                    val target0 = target as AuthSAuthPinV2UseCase
                    val arg0 = args[0] as String
                    val arg1 = args[1] as Continuation<Any?>
                    callSuspend(arg1) { target0.invoke(arg0) }
                }
                -1903620586 -> {
                    val target0 = target as AuthSAuthPinV2UseCase.Response.Success
                    target0.output
                }
                -1903620585 -> {
                    val target0 = target as AuthSAuthPinV2UseCase.Response.Success
                    target0.simpleToken
                }
                -1903620584 -> {
                    val target0 = target as RevokeSAuthUseCase
                    val arg0 = args[0] as SAuthTypeModel
                    val arg1 = args[1] as Continuation<Any?>
                    callSuspend(arg1) { target0.invoke(arg0) }
                }
                -1903620583 -> {
                    val target0 = target as SetLatestLoginMethodUseCase
                    val arg0 = args[0] as LoginMethod
                    val arg1 = args[1] as Continuation<Any?>
                    callSuspend(arg1) { target0.invoke(arg0) }
                }
                -1903620582 -> {
                    val target0 = target as Parcel
                    // Reads a length-prefixed byte array at the parcel's current position and
                    // moves past it. A stored length below 0 gives null.
                    target0.createByteArray()
                }
                -1903620581 -> {
                    val target0 = target as GetSAuthPinFailCountUseCase
                    val arg0 = args[0] as Continuation<Any?>
                    callSuspend(arg0) { target0.invoke() }
                }
                -1903620580 -> {
                    val arg0 = args[0] as String
                    val arg1 = args[1] as String
                    com.selrilia.shared_platform.core.scraping.util.SHSPEncrpyt.encrypt(arg0, arg1)
                }
                -1903620579 -> {
                    val arg0 = args[0] as String
                    com.selrilia.shared_platform.core.scraping.util.SHSPEncrpyt.decrypt(arg0)
                }
                -1903620578 -> {
                    val target0 = target as Message
                    // Message creates an empty Bundle the first time its data is read, so this
                    // returns a Bundle even when none was set.
                    target0.data
                }
                -1903620577 -> {
                    val target0 = target as Bundle
                    val arg0 = args[0] as String
                    val arg1 = args[1] as Int
                    // Puts the Int under arg0 and replaces any value already stored under that
                    // key.
                    target0.putInt(arg0, arg1)
                    null
                }
                -1903620576 -> {
                    val target0 = target as AppVersionModel
                    target0.packageName
                }
                -1903620575 -> {
                    val target0 = target as AppVersionModel
                    target0.versionCode
                }
                -1903620574 -> {
                    val target0 = target as AppVersionModel
                    target0.versionName
                }
                -1903620573 -> {
                    // A static call that needs API 28. target and args are not read.
                    android.app.Application.getProcessName()
                }
                -1903620572 -> {
                    android.os.Process.myPid()
                }
                -1903620571 -> {
                    val target0 = target as ActivityManager
                    // Returns null when no processes are reported. Recent Android versions list
                    // only the calling app's own processes.
                    target0.runningAppProcesses
                }
                -1903620570 -> {
                    val target0 = target as Intent
                    target0.action
                }
                -1903620569 -> {
                    val target0 = target as Status
                    target0.statusCode
                }
                -1903620568 -> {
                    // Only a java.util.HashMap, or a subclass such as LinkedHashMap, passes this
                    // cast. Any other Map type throws ClassCastException.
                    val target0 = target as HashMap<Any?, Any?>
                    val arg0 = args[0] as Map<*, *>
                    // Entries from arg0 replace the values of keys already present.
                    target0.putAll(arg0)
                    null
                }
                -1903620567 -> {
                    val arg1 = args[1] as CharSequence
                    val arg2 = args[2] as Boolean
                    val arg0 = args[0] as CharSequence
                    // arg2 is ignoreCase. For example, "Hello".contains("ELL", true) is true, and
                    // with false it is false.
                    arg0.contains(arg1, arg2)
                }
                -1903620566 -> {
                    val target0 = target as HashMap<Any?, Any?>
                    val arg0 = args[0]
                    // Returns the value that was removed, or null when the key was absent or
                    // mapped to null.
                    target0.remove(arg0)
                }
                -1903620565 -> {
                    val target0 = target as GetPushCountUseCase
                    val arg0 = args[0] as Continuation<Any?>
                    callSuspend(arg0) { target0.invoke() }
                }
                -1903620564 -> {
                    val target0 = target as Resources
                    val arg0 = args[0] as Int
                    // Throws Resources.NotFoundException for an id that matches no resource.
                    target0.getResourceName(arg0)
                }
                -1903620563 -> {
                    val arg0 = args[0] as Context
                    com.google.android.play.core.review.ReviewManagerFactory.create(arg0)
                }
                -1903620562 -> {
                    val target0 = target as ReviewManager
                    // Returns a Task that will hold the ReviewInfo needed by the launch key below.
                    // The request runs asynchronously.
                    target0.requestReviewFlow()
                }
                -1903620561 -> {
                    val target0 = target as Task<*>
                    target0.isSuccessful
                }
                -1903620560 -> {
                    val target0 = target as Task<*>
                    // Task.getResult throws IllegalStateException while the task is still running.
                    // If the task failed, it throws RuntimeExecutionException that wraps the
                    // cause, so it should only be read after the isSuccessful key above returns
                    // true.
                    target0.result
                }
                -1903620559 -> {
                    val target0 = target as ReviewManager
                    val arg0 = args[0] as Activity
                    val arg1 = args[1] as ReviewInfo
                    // The returned Task completes once the flow has finished. Its result does not
                    // say whether a review dialog was shown.
                    target0.launchReviewFlow(arg0, arg1)
                }
                -1903620558 -> {
                    val target0 = target as SnapshotStateList<Any?>
                    val arg0 = args[0] as Int
                    // Returns the element that was removed. An index outside 0 until size throws
                    // IndexOutOfBoundsException.
                    target0.removeAt(arg0)
                }
                -1903620557 -> {
                    val target0 = target as SnapshotStateList<Any?>
                    val arg0 = args[0] as Int
                    val arg1 = args[1]
                    // Inserts at arg0 and shifts later elements up. An index greater than size
                    // throws IndexOutOfBoundsException.
                    target0.add(arg0, arg1)
                    null
                }
                -1903620556 -> {
                    val target0 = target as JSONArray
                    target0.hashCode()
                }
                -1903620555 -> {
                    val arg0 = args[0] as String
                    // Uri.parse does not validate its input, so a malformed string still gives a
                    // Uri object.
                    android.net.Uri.parse(arg0)
                }
                -1903620554 -> {
                    val target0 = target as Intent
                    val arg0 = args[0] as Uri
                    // setData clears any MIME type set earlier and returns the same Intent.
                    target0.setData(arg0)
                }
                -1903620553 -> {
                    val target0 = target as String
                    // String.toString returns the same string object.
                    target0.toString()
                }
                -1903620552 -> {
                    val arg1 = args[1] as String
                    val arg2 = args[2] as String?
                    val arg0 = args[0] as String
                    // For example, "a.b.c".substringBefore(".") gives "a". When the delimiter is
                    // missing, mask 2 returns the whole string, while mask 0 returns arg2, which
                    // must not be null.
                    val mask = args[3] as Int
                    // A set mask bit leaves missingDelimiterValue at its default.
                    if ((mask and 2) != 0) arg0.substringBefore(arg1) else arg0.substringBefore(arg1, arg2!!)
                }
                -1903620551 -> {
                    val target0 = target as String
                    val arg0 = args[0] as Locale
                    // The locale matters: with a Turkish locale, "I" becomes a dotless i rather
                    // than "i".
                    target0.lowercase(arg0)
                }
                -1903620550 -> {
                    val arg1 = args[1] as String
                    val arg2 = args[2] as String
                    val arg0 = args[0] as String
                    // For example, "k=v".substringAfter("=", "none") gives "v", while "kv" gives
                    // "none", because the missing-delimiter value is arg2.
                    arg0.substringAfter(arg1, arg2)
                }
                -1903620549 -> {
                    val target0 = target as GetShinhanCertPatternEnabledUseCase
                    val arg0 = args[0] as Continuation<Any?>
                    callSuspend(arg0) { target0.invoke() }
                }
                -1903620548 -> {
                    val target0 = args[0] as SharingStarted.Companion
                    val arg1 = args[1] as Long
                    val arg2 = args[2] as Long
                    val mask = args[3] as Int
                    // A set mask bit leaves stopTimeoutMillis (1) or replayExpirationMillis (2) at its default.
                    when (mask and 3) {
                        0 -> target0.WhileSubscribed(arg1, arg2)
                        1 -> target0.WhileSubscribed(replayExpirationMillis = arg2)
                        2 -> target0.WhileSubscribed(arg1)
                        else -> target0.WhileSubscribed()
                    }
                }
                -1903620547 -> {
                    val arg1 = args[1] as CoroutineScope
                    val arg2 = args[2] as SharingStarted
                    val arg3 = args[3] as Int
                    val arg0 = args[0] as Flow<Any?>
                    val mask = args[4] as Int
                    // A set mask bit leaves replay at its default.
                    if ((mask and 4) != 0) arg0.shareIn(arg1, arg2) else arg0.shareIn(arg1, arg2, arg3)
                }
                -1903620546 -> {
                    val target0 = target as Set<*>
                    target0.iterator()
                }
                -1903620545 -> {
                    val target0 = target as Map.Entry<*, *>
                    target0.key
                }
                -1903620544 -> {
                    val target0 = target as Response<*>
                    // true for HTTP status codes from 200 to 299.
                    target0.isSuccessful
                }
                -1903620543 -> {
                    val target0 = target as Response<*>
                    // The body is null whenever the response was not successful. The error body is
                    // not read here.
                    target0.body()
                }
                -1903620542 -> {
                    val target0 = target as Response<*>
                    target0.code()
                }
                -1903620541 -> {
                    val target0 = target as Response<*>
                    // Returns the HTTP reason phrase, which can be empty under HTTP/2.
                    target0.message()
                }
                -1903620540 -> {
                    val target0 = target as GetTestCIsUseCase
                    val arg0 = args[0] as Int
                    val arg1 = args[1] as String
                    val arg2 = args[2] as String
                    val arg3 = args[3] as String
                    val arg4 = args[4] as Continuation<Any?>
                    callSuspend(arg4) { target0.invoke(arg0, arg1, arg2, arg3) }
                }
                -1903620539 -> {
                    val arg0 = args[0] as VibrationEffect
                    // Needs API 31, as does VibratorManager under the next key.
                    android.os.CombinedVibration.createParallel(arg0)
                }
                -1903620538 -> {
                    val target0 = target as VibratorManager
                    val arg0 = args[0] as CombinedVibration
                    // Needs the VIBRATE permission. Without it, the call throws SecurityException.
                    target0.vibrate(arg0)
                    null
                }
                -1903620537 -> {
                    val target0 = target as ActivityNotFoundException
                    // Returns null when the exception was created without a message.
                    target0.message
                }
                -1903620536 -> {
                    val target0 = target as SnapshotStateList<*>
                    // Copies the list's current contents into a plain list, so later changes to
                    // the state list do not affect the copy.
                    target0.toList()
                }
                -1903620535 -> {
                    val arg0 = args[0] as Context
                    val arg1 = args[1] as Int
                    // Can load vector drawables on API levels without built-in vector support.
                    // Returns null only in rare cases, and an unknown id throws
                    // Resources.NotFoundException.
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(arg0, arg1)
                }
                -1903620534 -> {
                    val target0 = target as Drawable
                    // Width and height are -1 for a drawable with no intrinsic size, such as a
                    // plain colour.
                    target0.intrinsicWidth
                }
                -1903620533 -> {
                    val target0 = target as Drawable
                    target0.intrinsicHeight
                }
                -1903620532 -> {
                    val target0 = target as Drawable
                    val arg0 = args[0] as Int
                    val arg1 = args[1] as Int
                    val arg2 = args[2] as Int
                    val arg3 = args[3] as Int
                    // The arguments are left, top, right and bottom in pixels. A drawable's bounds
                    // start empty, so this must be set, for example to 0, 0, width, height, before
                    // it draws.
                    target0.setBounds(arg0, arg1, arg2, arg3)
                    null
                }
                -1903620531 -> {
                    val arg0 = args[0] as CharSequence
                    // Returns arg0 itself when it already is a SpannableString. Otherwise it
                    // copies the text and any spans it carries.
                    android.text.SpannableString.valueOf(arg0)
                }
                -1903620530 -> {
                    val target0 = target as Spannable
                    val arg1 = args[1] as Int
                    val arg2 = args[2] as Int
                    val arg3 = args[3] as Int
                    val arg0 = args[0]
                    // The same call as the SpannableString branch above, but the cast accepts any
                    // Spannable, such as a SpannableStringBuilder.
                    target0.setSpan(arg0, arg1, arg2, arg3)
                    null
                }
                -1903620529 -> {
                    val target0 = target as Fragment
                    // Returns null while the fragment is not attached to an activity.
                    target0.activity
                }
                -1903620528 -> {
                    val arg0 = args[0] as String
                    val arg1 = args[1] as String
                    SHSPLog.d(arg0, arg1)
                    null
                }
                -1903620527 -> {
                    // The shared pool for CPU-bound work, sized to the number of CPU cores with a
                    // minimum of two.
                    kotlinx.coroutines.Dispatchers.Default
                }
                -1903620526 -> {
                    val target0 = target as BigMultiScrapApi
                    target0.stop()
                    null
                }
                -1903620525 -> {
                    val target0 = target as BigMultiScrapApi
                    target0.isScraping()
                }
                -1903620524 -> {
                    val target0 = target as BigScrapException
                    target0.errorCode
                }
                -1903620523 -> {
                    val arg1 = args[1] as (Any?) -> Any?
                    val arg0 = args[0] as Sequence<Any?>
                    // The mapping is lazy: arg1 runs only when the returned sequence is iterated,
                    // for example by the toList key below.
                    arg0.map(arg1)
                }
                -1903620522 -> {
                    val arg0 = args[0] as Sequence<*>
                    arg0.toList()
                }
                -1903620521 -> {
                    // As with the other function-type casts, only the arity is checked. Wrong
                    // argument types fail inside the lambda.
                    val target0 = target as Function3<Any?, Any?, Any?, Any?>
                    val arg0 = args[0]
                    val arg1 = args[1]
                    val arg2 = args[2]
                    target0.invoke(arg0, arg1, arg2)
                }
                -1903620520 -> {
                    // This key and the keys down to the app-store URL each cast to one
                    // DeepLinkModel subclass, so a deep link of a different subclass throws
                    // ClassCastException rather than returning null.
                    val target0 = target as DeepLinkModel.GoPage
                    target0.menuId
                }
                -1903620519 -> {
                    val target0 = target as DeepLinkModel.GoPage
                    target0.params
                }
                -1903620518 -> {
                    val target0 = target as DeepLinkModel.GoMsgBox
                    target0.params
                }
                -1903620517 -> {
                    val target0 = target as DeepLinkModel.GoMsgBox
                    target0.msgBoxTab
                }
                -1903620516 -> {
                    val target0 = target as MsgBoxTab
                    target0.value
                }
                -1903620515 -> {
                    val target0 = target as DeepLinkModel.GoMsgBox
                    target0.msgBoxSubTab
                }
                -1903620514 -> {
                    val target0 = target as MsgBoxSubTab
                    target0.value
                }
                -1903620513 -> {
                    val target0 = target as DeepLinkModel.GoMsgBox
                    target0.msgBoxParam
                }
                -1903620512 -> {
                    val target0 = target as MsgBoxParam
                    target0.comCd
                }
                -1903620511 -> {
                    val target0 = target as MsgBoxParam
                    target0.type
                }
                -1903620510 -> {
                    val target0 = target as MsgBoxParam
                    target0.title
                }
                -1903620509 -> {
                    val target0 = target as DeepLinkModel.LaunchSolApp
                    target0.url
                }
                -1903620508 -> {
                    val target0 = target as DeepLinkModel.GoAppStore
                    target0.url
                }
                -1903620507 -> {
                    val target0 = target as WindowManager
                    // Needs API 30, as do WindowMetrics.getWindowInsets and the WindowInsets.Type
                    // masks under the following keys.
                    target0.getCurrentWindowMetrics()
                }
                -1903620506 -> {
                    val target0 = target as WindowMetrics
                    target0.getWindowInsets()
                }
                -1903620505 -> {
                    // Returns a bit mask that is passed to getInsets under the next key to pick
                    // which insets to measure.
                    android.view.WindowInsets.Type.navigationBars()
                }
                -1903620504 -> {
                    val target0 = target as WindowInsets
                    val arg0 = args[0] as Int
                    target0.getInsets(arg0)
                }
                -1903620503 -> {
                    val target0 = target as WindowInsets
                    // Returns null when the display has no cutout. The four keys that follow then
                    // cannot run on that result.
                    target0.getDisplayCutout()
                }
                -1903620502 -> {
                    val target0 = target as DisplayCutout
                    target0.getSafeInsetLeft()
                }
                -1903620501 -> {
                    val target0 = target as DisplayCutout
                    target0.getSafeInsetTop()
                }
                -1903620500 -> {
                    val target0 = target as DisplayCutout
                    target0.getSafeInsetRight()
                }
                -1903620499 -> {
                    val target0 = target as DisplayCutout
                    target0.getSafeInsetBottom()
                }
                -1903620498 -> {
                    val arg0 = args[0] as Int
                    val arg1 = args[1] as Int
                    val arg2 = args[2] as Int
                    val arg3 = args[3] as Int
                    // The arguments are left, top, right and bottom in pixels, in that order, as
                    // the four casts above show.
                    android.graphics.Insets.of(arg0, arg1, arg2, arg3)
                }
                else -> dispatchNamed(target, methodKey, args)
            }
        }

        @JvmStatic
        @Throws(Throwable::class)
        fun dispatchStub(target: Any?, methodKey: Int, args: Array<Any?>): Any? {
            return when (methodKey) {
                else -> null
            }
        }

        /**
         * Runs [block] with [continuation] as its completion and returns its result or the suspension marker.
         */
        private fun callSuspend(continuation: Continuation<Any?>, block: suspend () -> Any?): Any? =
            block.startCoroutineUninterceptedOrReturn(continuation)
    

        // Named codes: each stands for one call, made by dispatchNamed (the dispatch methods hand on the codes they do not hold).
        const val ADD_PRE_DRAW_CODE: Int = 7
        /**
         * The named codes are small positive values that fall outside dispatch's negative key run.
         * Whether they arrive from dispatch's else branch or straight through dispatchNamed,
         * dispatchNamed always answers them.
         */
        const val CONTAINS_ID: Int = 8
        const val DELAY: Int = 9
        const val DISPATCHER_ID: Int = 10
        const val EQUALS_CODE: Int = 11
        const val GET_CODE: Int = 12
        const val GET_PARENT_CODE: Int = 13
        const val GET_SERVICE_CODE: Int = 14
        const val GET_WIDTH_CODE: Int = 15
        const val INDEX_OF_CODE: Int = 16
        const val IS_LOCKED_CODE: Int = 17
        const val NULLABLE_ID: Int = 18
        const val OP_READ_BOOLEAN: Int = 19
        const val OP_READ_ENUM: Int = 20
        const val OP_WRITE_BOOLEAN: Int = 21
        const val OP_WRITE_VALUE: Int = 22
        const val PROCESS_NAME_OP: Int = 23
        const val PUT_ALL_CODE: Int = 24
        const val REMOVE_ID: Int = 25
        const val SET_PADDING_CODE: Int = 26
        const val SET_SPAN_CODE: Int = 27
        const val SET_TEXT_CODE: Int = 28
        const val STRING_EQUALS: Int = 29
        const val TO_INT_CODE: Int = 30
        const val getCurrentMetricsId: Int = 31
        const val getDisplayCutoutId: Int = 32
        const val getInsetsId: Int = 33
        const val getWindowInsetsId: Int = 34
        const val insetsOfId: Int = 35
        const val lookupCode: Int = 36
        const val safeInsetBottomId: Int = 37
        const val safeInsetLeftId: Int = 38
        const val safeInsetRightId: Int = 39
        const val safeInsetTopId: Int = 40
        const val zeroArgId: Int = 41

        /**
         * Takes the receiver as receiver and the arguments as args, with no default masks. Any
         * code not listed here, including dispatch's own keys passed in directly, returns null
         * instead of throwing.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun dispatchNamed(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
            ADD_PRE_DRAW_CODE -> null
            CONTAINS_ID -> (receiver as Preferences).contains(args[0] as Preferences.Key<*>)
            // Here args[0] is plain milliseconds, unlike the packed Duration in dispatch's delay
            // branch, so 1500 waits 1.5 seconds. args[1] is the continuation.
            DELAY -> suspendNamed(args[1]) { kotlinx.coroutines.delay(args[0] as Long) }
            // The pool for blocking I/O, shared with Dispatchers.Default's threads.
            DISPATCHER_ID -> Dispatchers.IO
            // With three or more arguments, it compares two nullable strings and uses args[2] as
            // ignoreCase, so ("Abc", "aBC", true) is true and two nulls count as equal. With fewer
            // arguments, it compares any two values with equals.
            EQUALS_CODE -> if (args.size >= 3) (args[0] as String?).equals(args[1] as String?, args[2] as Boolean) else args[0] == args[1]
            // Returns null both for a missing key and for a key mapped to null.
            GET_CODE -> (receiver as Map<*, *>)[args[0]]
            GET_PARENT_CODE -> (receiver as View).parent
            // Reads the context from args[0]. receiver is ignored.
            GET_SERVICE_CODE -> ContextCompat.getSystemService(args[0] as Context, args[1] as Class<Any>)
            GET_WIDTH_CODE -> (receiver as View).width
            // A case-sensitive search from the start, which returns -1 when the text is absent.
            INDEX_OF_CODE -> (args[0] as CharSequence).indexOf(args[1] as String)
            // true while the lock screen is showing. A device with only a swipe lock can be locked
            // here yet not secure under the isDeviceSecure key.
            IS_LOCKED_CODE -> (receiver as KeyguardManager).isKeyguardLocked
            // Wraps the serializer so that it also writes and reads null.
            NULLABLE_ID -> (args[0] as KSerializer<Any>).nullable
            // Parcel values must be read in the same order and with the same types they were
            // written in. An Int written under OP_WRITE_BOOLEAN comes back through this readInt.
            OP_READ_BOOLEAN -> (receiver as Parcel).readInt()
            OP_READ_ENUM -> (receiver as Parcel).readString()
            // Writes four bytes and moves the position forward, so later reads and writes must
            // follow the same sequence.
            OP_WRITE_BOOLEAN -> { (receiver as Parcel).writeInt(args[0] as Int); null }
            OP_WRITE_VALUE -> { writeParcelValue(receiver as Parcel, args[0]); null }
            PROCESS_NAME_OP -> Application.getProcessName()
            PUT_ALL_CODE -> { (receiver as MutableMap<Any?, Any?>).putAll(args[0] as Map<Any?, Any?>); null }
            // Returns the value that was removed, or null when the key was not set.
            REMOVE_ID -> (receiver as MutablePreferences).remove(args[0] as Preferences.Key<*>)
            // The arguments are left, top, right and bottom padding in pixels.
            SET_PADDING_CODE -> { (receiver as View).setPadding(args[0] as Int, args[1] as Int, args[2] as Int, args[3] as Int); null }
            SET_SPAN_CODE -> { (receiver as Spannable).setSpan(args[0], args[1] as Int, args[2] as Int, args[3] as Int); null }
            // A null is accepted and shows no text.
            SET_TEXT_CODE -> { (receiver as TextView).text = args[0] as CharSequence?; null }
            // With two or more arguments, it compares args[0] with args[1]. With one, it compares
            // receiver with args[0]. Both use equals, so any types may be passed.
            STRING_EQUALS -> if (args.size >= 2) args[0] == args[1] else receiver == args[0]
            // Returns the number as a Double: for example, the Int 3 gives 3.0 and the Double 2.7
            // stays 2.7.
            TO_INT_CODE -> (args[0] as Number).toDouble()
            getCurrentMetricsId -> (receiver as WindowManager).currentWindowMetrics
            getDisplayCutoutId -> (receiver as WindowInsets).displayCutout
            getInsetsId -> (receiver as WindowInsets).getInsets(args[0] as Int)
            getWindowInsetsId -> (receiver as WindowMetrics).windowInsets
            insetsOfId -> Insets.of(args[0] as Int, args[1] as Int, args[2] as Int, args[3] as Int)
            // The suspending invoke with its continuation in args[0]. It returns either the result
            // or the suspension marker.
            lookupCode -> suspendNamed(args[0]) { (receiver as GetPushCountUseCase).invoke() }
            safeInsetBottomId -> (receiver as DisplayCutout).safeInsetBottom
            safeInsetLeftId -> (receiver as DisplayCutout).safeInsetLeft
            safeInsetRightId -> (receiver as DisplayCutout).safeInsetRight
            safeInsetTopId -> (receiver as DisplayCutout).safeInsetTop
            // A bit mask covering the status bars, navigation bars and caption bar, to be passed
            // to getInsets.
            zeroArgId -> WindowInsets.Type.systemBars()
            else -> null
        }

        /**
         * Another name for dispatch, with exactly the same keys and behaviour.
         */
        @JvmStatic
        fun call(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)

        /**
         * Also forwards to dispatch unchanged.
         */
        @JvmStatic
        fun invokeAccessor(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)

        /**
         * Passes an empty array, so only keys that read nothing from args work here. Any other key
         * throws ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun dispatch(receiver: Any?, code: Int): Any? = dispatch(receiver, code, arrayOf<Any?>())
    
        /**
         * The cast checks only that the object is a Continuation. Passing null or any other object
         * throws before the block starts.
         */
        private fun suspendNamed(continuation: Any?, block: suspend () -> Any?): Any? =
            block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    
        /**
         * Picks the write that matches the value's runtime type. The reader must use the matching
         * readString, readInt or readValue, or the parcel's position goes out of step.
         */
        private fun writeParcelValue(parcel: android.os.Parcel, value: Any?) {
            when (value) {
                // null and String share writeString, so a null is stored as a null string and
                // reads back as null. The cast succeeds for both cases this branch matches.
                null, is String -> parcel.writeString(value as String?)
                is Int -> parcel.writeInt(value)
                else -> parcel.writeValue(value)
            }
        }
}
}
