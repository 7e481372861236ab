/*
 * Decodes a long list of integer constants through StringDecoder when the object loads, and offers
 * a dispatcher that maps an integer code, a target and an argument array to one operation: a
 * domain model property read, a suspending use case call, a Compose modifier or size, a JSON or
 * serialization step, or an Android view update. All the constants are built in one static
 * initializer, so a single failed parse stops the whole object, dispatcher included, from loading.
 * The dispatcher keeps no state between calls. Suspending branches take the caller's continuation
 * from the argument array and return either a result or the suspension marker.
 */
package unnamed

import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.TextView

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.unit.Dp
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.google.firebase.messaging.RemoteMessage
import com.selrilia.domain.model.AppLinkModel
import com.selrilia.domain.model.BankInfoResModel
import com.selrilia.domain.model.BankTransactionResModel
import com.selrilia.domain.model.CardTransactionResModel
import com.selrilia.domain.model.InquiryBancaAccountModel
import com.selrilia.domain.model.InquiryCheckingAccountModel
import com.selrilia.domain.model.InquiryCurrentDateTimeOfBankServerModel
import com.selrilia.domain.model.InquiryDollarAndGoldAccountModel
import com.selrilia.domain.model.InquiryForeignAccountInfoModel
import com.selrilia.domain.model.InquiryForeignAccountModel
import com.selrilia.domain.model.InquiryFundAccountModel
import com.selrilia.domain.model.InquiryGoldAccountModel
import com.selrilia.domain.model.InquiryIsaAccountModel
import com.selrilia.domain.model.InquiryIsaAccountRateModel
import com.selrilia.domain.model.InquiryIsaDetailAccountModel
import com.selrilia.domain.model.InquiryLoanAccountInfoModel
import com.selrilia.domain.model.InquiryLoanAccountModel
import com.selrilia.domain.model.InquiryOpenBankAccountBalanceModel
import com.selrilia.domain.model.InquiryOpenBankAccountModel
import com.selrilia.domain.model.InquiryOperationDateModel
import com.selrilia.domain.model.InquiryPensionAccountModel
import com.selrilia.domain.model.InquirySavingsAccountModel
import com.selrilia.domain.model.InquiryTrustAccountModel
import com.selrilia.domain.model.JsonObjectString
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.domain.model.SimpleTokenTranslateType
import com.selrilia.domain.model.SuperSolInfoResModel
import com.selrilia.domain.model.ValidationResponseModel
import com.selrilia.domain.usecase.AppLinkUseCase
import com.selrilia.domain.usecase.GetPatternFailCountUseCase
import com.selrilia.domain.usecase.GetSAuthBioRegisterUseCase
import com.selrilia.domain.usecase.GetSAuthPatternRegisterUseCase
import com.selrilia.domain.usecase.GetSAuthPinRegisterUseCase
import com.selrilia.domain.usecase.IsPushNotificationTargetDeviceUserRegisteredUseCase
import com.selrilia.domain.usecase.MakeReductionSignLoginContentUseCase
import com.selrilia.domain.usecase.StartMultiScrapUseCase
import com.selrilia.domain.usecase.ValidationSAuthPinUseCase

import java.text.DecimalFormat

import kotlin.Pair
import kotlin.Result
import kotlin.collections.take
import kotlin.comparisons.compareValues
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.text.trim
import kotlin.time.Duration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement

import org.json.JSONObject

/**
 * Holds the decoded constants as static fields, plus two dispatchers with the same signature, one
 * of which always returns null. In invokeAccessor each branch casts the target and arguments to
 * exact types, so a wrong type throws ClassCastException and a short array throws
 * ArrayIndexOutOfBoundsException. Calls that return Unit come back as null, the same value an
 * unknown code gives. Suspending branches read the continuation from the slot after the call's own
 * arguments, for example args[4] after the four validation arguments. Dp sizes arrive as Float,
 * and colors arrive as a Long whose bits become the packed ULong color value.
 */
object AccessorBridge {
    // Integer values decoded from encoded strings when the class is initialised.
    @JvmField val DECODED_INT_1 = Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(-1862780302, byteArrayOf(
    ), 2128477081, 981836531, false))
    /**
     * Integer.parseInt accepts only an optional sign followed by decimal digits: text 7 gives 7,
     * +7 gives 7 and -42 gives -42, while anything else throws NumberFormatException.
     */
    @JvmField val DECODED_INT_2 = Integer.parseInt(StringDecoder.decodeIntBytesInt(1222807081, byteArrayOf(
    ), -1172698679, false))
    /**
     * A NumberFormatException here is raised inside the object's static initializer, so the first
     * access to AccessorBridge fails with ExceptionInInitializerError and later accesses fail with
     * NoClassDefFoundError.
     */
    @JvmField val DECODED_INT_3 = Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(-324152704, -733315034, byteArrayOf(
    ), -246190675, false))
    /**
     * The result must fit in a signed 32-bit Int. Decoded text of 2147483648, one above
     * Int.MAX_VALUE, makes parseInt throw instead of wrapping around to a negative number.
     */
    @JvmField val DECODED_INT_4 = Integer.parseInt(StringDecoder.decodeTwoIntsBytesTwoInts(-2020024713, -1030755099, byteArrayOf(
    ), -1988233133, -1060101585, false))
    @JvmField val DECODED_INT_5 = Integer.parseInt(StringDecoder.decodeTwoIntsThenBytes(-1240482935, -13604574, byteArrayOf(
    ), false))
    /**
     * Initializers run top to bottom, so this value is decoded only after every field declared
     * above it has been parsed.
     */
    @JvmField val DECODED_INT_6 = Integer.parseInt(StringDecoder.decodeTwoIntsThenBytes(755803100, 1073840991, byteArrayOf(
    ), false))
    /**
     * parseInt returns a primitive int, so the field is a non-null Int stored without boxing. A
     * failed parse never leaves a default value behind, because it throws instead.
     */
    @JvmField val DECODED_INT_7 = Integer.parseInt(StringDecoder.decodeBytesThenTwoInts(byteArrayOf(
    ), -1598507495, -1824275592, false))
    /**
     * The decode runs once, when the class is initialized. After that the value stays fixed for
     * the life of the loaded class and is never recomputed on read.
     */
    @JvmField val DECODED_INT_8 = Integer.parseInt(StringDecoder.decodeTwoIntsThenBytes(-1523200095, -1062542671, byteArrayOf(
    ), false))
    /**
     * Each StringDecoder variant is its own method, so moving an integer argument to the other
     * side of the byte array means calling a different method, not reordering the arguments of the
     * same one.
     */
    @JvmField val DECODED_INT_9 = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(-731283522, byteArrayOf(
    ), 411638567, 581902159, 1827537084, false))
    /**
     * Every decoder call in this object passes false as its final argument, and here it is
     * forwarded unchanged.
     */
    @JvmField val DECODED_INT_10 = Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(-1074867518, byteArrayOf(
    ), 1853501411, -1273328681, false))
    /**
     * Calling invokeAccessor from Java counts as first use of the class, so the first dispatch
     * also pays for decoding this and every other constant, on whatever thread makes that call.
     */
    @JvmField val DECODED_INT_11 = Integer.parseInt(StringDecoder.decodeBytesThenTwoInts(byteArrayOf(
    ), -1214481407, 138100892, false))
    /**
     * JVM class initialization holds a lock. If two threads touch AccessorBridge at the same time,
     * one runs every initializer while the other waits, so no caller outside the class sees a
     * half-filled set of fields.
     */
    @JvmField val DECODED_INT_12 = Integer.parseInt(StringDecoder.decodeIntBytesInt(1208551999, byteArrayOf(
    ), -455665750, false))
    /**
     * invokeAccessor never reads any of these fields, so its branches behave the same whatever
     * this parses to. Only the loading of the object depends on the value being valid.
     */
    @JvmField val DECODED_INT_13 = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(
    ), 743308619, 822230921, -1838249727, false))
    @JvmField val DECODED_INT_14 = Integer.parseInt(StringDecoder.decodeBytesThenTwoInts(byteArrayOf(
    ), 1703266056, -1102645926, false))
    /**
     * Leading zeros are accepted: text 007 parses to 7, and 000 parses to 0.
     */
    @JvmField val DECODED_INT_15 = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(
    ), 1937301189, 657249865, -1197037201, 1163367731, false))
    @JvmField val DECODED_INT_16 = Integer.parseInt(StringDecoder.decodeBytesThenTwoInts(byteArrayOf(
    ), -546265744, 2142782091, false))
    /**
     * Int.MIN_VALUE is in range, so text -2147483648 parses. Text -2147483649 is one below it and
     * throws NumberFormatException.
     */
    @JvmField val DECODED_INT_17 = Integer.parseInt(StringDecoder.decodeIntBytesInt(750844412, byteArrayOf(
    ), -1417887125, false))
    @JvmField val DECODED_INT_18 = Integer.parseInt(StringDecoder.decodeTwoIntsThenBytes(1305799554, -1647198567, byteArrayOf(
    ), false))
    /**
     * parseInt with its default radix of 10 rejects a decimal point, so text 1.0 throws rather
     * than being truncated to 1.
     */
    @JvmField val DECODED_INT_19 = Integer.parseInt(StringDecoder.decodeTwoIntsBytesTwoInts(-1122434338, -1972590922, byteArrayOf(
    ), -1695237625, -1459078204, false))
    @JvmField val DECODED_INT_20 = Integer.parseInt(StringDecoder.decodeFourIntsThenBytes(1882791548, 811702878, -1699783554, -154667528, byteArrayOf(
    ), false))
    /**
     * Nothing trims the decoded text before parsing, so a leading or trailing space or newline
     * makes parseInt throw.
     */
    @JvmField val DECODED_INT_21 = Integer.parseInt(StringDecoder.decodeTwoIntsBytesTwoInts(-219079368, -505762089, byteArrayOf(
    ), -1800300019, 843609677, false))
    @JvmField val DECODED_INT_22 = Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(985631176, byteArrayOf(
    ), -1137123551, -596017196, false))
    /**
     * Hexadecimal notation is not understood in base 10: text 0x1F throws, because x is not a
     * decimal digit.
     */
    @JvmField val DECODED_INT_23 = Integer.parseInt(StringDecoder.decodeIntBytesInt(311900501, byteArrayOf(
    ), 1088585415, false))
    @JvmField val DECODED_INT_24 = Integer.parseInt(StringDecoder.decodeBytesThenTwoInts(byteArrayOf(
    ), 1658970339, -435466840, false))
    /**
     * The underscores Kotlin allows in numeric literals are not accepted by parseInt, so text
     * 1_000 throws instead of giving 1000.
     */
    @JvmField val DECODED_INT_25 = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(
    ), -1283613762, -1886649077, 326221690, -1853699282, false))
    @JvmField val DECODED_INT_26 = Integer.parseInt(StringDecoder.decodeBytesThenTwoInts(byteArrayOf(
    ), -129911489, 136578677, false))
    /**
     * parseInt checks digits with Character.digit, which also accepts decimal digits from other
     * Unicode scripts, so non-ASCII digits can still parse successfully.
     */
    @JvmField val DECODED_INT_27 = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(
    ), 1353540062, 2103365919, -397108923, 1159081378, false))
    @JvmField val DECODED_INT_28 = Integer.parseInt(StringDecoder.decodeIntBytesInt(198805664, byteArrayOf(
    ), -1292603992, false))
    /**
     * An exception thrown by StringDecoder itself, not only one thrown by parseInt, also aborts
     * the static initializer and leaves the object unusable.
     */
    @JvmField val DECODED_INT_29 = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(369420, -1192322625, 81186183, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_30 = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(49387909, -1179677122, 263043219, byteArrayOf(
    ), 785565093, false))
    /**
     * The NumberFormatException message contains the text that failed to parse. When wrapped in
     * ExceptionInInitializerError, that text appears in the logged cause.
     */
    @JvmField val DECODED_INT_31 = Integer.parseInt(StringDecoder.decodeTwoIntsBytesTwoInts(300574783, -1842355305, byteArrayOf(
    ), -1002491362, 1883332069, false))
    @JvmField val DECODED_INT_32 = Integer.parseInt(StringDecoder.decodeBytesThenTwoInts(byteArrayOf(
    ), -416204380, 415941723, false))
    /**
     * After a failed initialization, the later NoClassDefFoundError may not carry the first cause,
     * so diagnosis has to start from the first error thrown for this class.
     */
    @JvmField val DECODED_INT_33 = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(-75202895, byteArrayOf(
    ), 1378938478, -63563673, -1163253722, false))
    @JvmField val DECODED_INT_34 = Integer.parseInt(StringDecoder.decodeBytesThenTwoInts(byteArrayOf(
    ), 1058805650, 2028677048, false))
    /**
     * This is a runtime-initialized static field, not a compile-time constant. Java switch labels
     * cannot use it, and Java call sites read the field instead of inlining a value.
     */
    @JvmField val DECODED_INT_35 = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(1323245172, 379899452, 774436326, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_36 = Integer.parseInt(StringDecoder.decodeTwoIntsBytesTwoInts(709352960, 638802535, byteArrayOf(
    ), 460125980, 1853286489, false))
    /**
     * The field is public and static under its own name, so renaming it breaks any Java caller
     * that refers to the field directly.
     */
    @JvmField val DECODED_INT_37 = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(
    ), -425553015, -1003839461, -1416383052, false))
    @JvmField val DECODED_INT_38 = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(
    ), 1946446129, 102725281, 124777036, -1555757358, false))
    /**
     * A sign with no digits after it, such as - or + on its own, throws NumberFormatException.
     */
    @JvmField val DECODED_INT_39 = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(1615078442, byteArrayOf(
    ), 1311565375, -399647872, 1046069160, false))
    @JvmField val DECODED_INT_40 = Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(603187146, byteArrayOf(
    ), -1414671929, 1461447230, false))
    /**
     * A signed zero gives plain 0: both -0 and +0 parse to 0.
     */
    @JvmField val DECODED_INT_41 = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(738699348, byteArrayOf(
    ), -1173387019, 1294024579, -1522837138, false))
    @JvmField val DECODED_INT_42 = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(
    ), -587009627, -1309749523, -314007822, false))
    /**
     * If the decoder returned null, parseInt would throw NumberFormatException instead of
     * producing a default value.
     */
    @JvmField val DECODED_INT_43 = Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(-1714622031, byteArrayOf(
    ), 1467768587, -1965901464, false))
    @JvmField val DECODED_INT_44 = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(
    ), -293320739, -1052327614, -1131436097, 1427318615, false))
    /**
     * Int.MAX_VALUE, text 2147483647, is the largest value that parses here.
     */
    @JvmField val DECODED_INT_45 = Integer.parseInt(StringDecoder.decodeIntBytesInt(1223817615, byteArrayOf(
    ), 792482759, false))
    @JvmField val DECODED_INT_46 = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(647048974, -1107522529, 90915246, byteArrayOf(
    ), 73665939, false))
    /**
     * The field is final, so its value cannot be reassigned after loading. Changing it means
     * changing the decoder arguments in this initializer.
     */
    @JvmField val DECODED_INT_47 = Integer.parseInt(StringDecoder.decodeTwoIntsBytesTwoInts(-1129511499, -1536275223, byteArrayOf(
    ), 1466315773, 1997093767, false))
    @JvmField val DECODED_INT_48 = Integer.parseInt(StringDecoder.decodeFourIntsThenBytes(1723712815, 359657805, -617551721, 316959778, byteArrayOf(
    ), false))
    /**
     * The decoding cost is also paid by callers that use only invokeEmptyAccessor, because it
     * lives on the same object and triggers the same initializer.
     */
    @JvmField val DECODED_INT_49 = Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(2003692521, byteArrayOf(
    ), -1200592192, -1924395102, false))
    @JvmField val DECODED_INT_50 = Integer.parseInt(StringDecoder.decodeTwoIntsThenBytes(1472889260, -2023816216, byteArrayOf(
    ), false))
    /**
     * Kotlin callers read this through the same static field as Java callers, so both always see
     * the same value.
     */
    @JvmField val DECODED_INT_51 = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(-471882708, 591894259, -466961241, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_52 = Integer.parseInt(StringDecoder.decodeIntBytesInt(1613612953, byteArrayOf(
    ), 1804355810, false))
    /**
     * parseInt ignores the default Locale, so the same decoded text yields the same Int on any
     * device.
     */
    @JvmField val DECODED_INT_53 = Integer.parseInt(StringDecoder.decodeFourIntsThenBytes(-1374135452, -2005598764, -1332096155, 1672242005, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_54 = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(139064318, -2135850781, 1686821780, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_55 = Integer.parseInt(StringDecoder.decodeFourIntsThenBytes(950295937, 456556872, 978256800, -329064269, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_56 = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(
    ), -399487841, 2041517328, -2084609245, false))
    /**
     * No initializer here reads another field, so removing or reordering one of them changes no
     * other constant's value.
     */
    @JvmField val DECODED_INT_57 = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(385897013, -611417622, -2035211350, byteArrayOf(
    ), 219083672, false))
    @JvmField val DECODED_INT_58 = Integer.parseInt(StringDecoder.decodeTwoIntsBytesTwoInts(1966939230, -1385243036, byteArrayOf(
    ), 1172575267, 1994233342, false))
    @JvmField val DECODED_INT_59 = Integer.parseInt(StringDecoder.decodeTwoIntsThenBytes(521918609, 212489434, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_60 = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(-1388849284, -1630291994, 254715828, byteArrayOf(
    ), 1355123545, false))
    /**
     * Arithmetic on this Int follows normal Kotlin Int rules and wraps silently on overflow:
     * Int.MAX_VALUE plus 1 gives Int.MIN_VALUE.
     */
    @JvmField val DECODED_INT_61 = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(-1387566488, byteArrayOf(
    ), -368340236, -720890721, -857891362, false))
    @JvmField val DECODED_INT_62 = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(
    ), 1156412887, 45031644, -1093792453, false))
    @JvmField val DECODED_INT_63 = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(
    ), -1497689221, 111670946, -1512037365, 917762279, false))
    @JvmField val DECODED_INT_64 = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(-855232089, -479885306, -833438129, byteArrayOf(
    ), false))
    /**
     * Kotlin never widens an Int to a Long implicitly, so comparing this field with a Long needs
     * an explicit toLong call.
     */
    @JvmField val DECODED_INT_65 = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(1845104125, byteArrayOf(
    ), -237344837, -1747058890, 1022118282, false))
    @JvmField val DECODED_INT_66 = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(1128165671, -197958167, -735801509, byteArrayOf(
    ), -308404575, false))
    @JvmField val DECODED_INT_67 = Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(-2122065118, -843320534, byteArrayOf(
    ), -766699748, false))
    @JvmField val DECODED_INT_68 = Integer.parseInt(StringDecoder.decodeTwoIntsThenBytes(705589721, 970108926, byteArrayOf(
    ), false))
    /**
     * Any exception from this line is thrown during class initialization, so the try blocks of the
     * code that first touches AccessorBridge see an Error, not the NumberFormatException itself.
     */
    @JvmField val DECODED_INT_69 = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(-1877607764, 7035691, -568386141, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_70 = Integer.parseInt(StringDecoder.decodeTwoIntsThenBytes(-433957903, -314603333, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_71 = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(
    ), -1145466371, 435099100, -1345738170, false))
    @JvmField val DECODED_INT_72 = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(
    ), 1138876377, 1797802541, 877686594, false))
    /**
     * The value is held as a primitive field on the class, so reading it allocates nothing and
     * does not run the decoder again.
     */
    @JvmField val DECODED_INT_73 = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(551862695, -1299809749, -1093242263, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_74 = Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(929015838, byteArrayOf(
    ), 1310254833, 1307873133, false))
    @JvmField val DECODED_INT_75 = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(
    ), -2004556470, 1508912069, -1589649725, -621143831, false))
    @JvmField val DECODED_INT_76 = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(1525822384, byteArrayOf(
    ), 584384985, 1701661806, -1771688736, false))
    /**
     * A negative result is valid, because parseInt keeps the sign: text -5 stores -5.
     */
    @JvmField val DECODED_INT_77 = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(927517889, -1562345953, -507383563, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_78 = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(
    ), -1769105203, -555669123, -319741126, false))
    @JvmField val DECODED_INT_79 = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(
    ), -512628250, 449332332, -1803762597, false))
    @JvmField val DECODED_INT_80 = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(
    ), -611086863, -2117489301, -1315719882, false))
    /**
     * Text with a comma thousands separator, such as 1,000, throws, because parseInt knows no
     * grouping characters.
     */
    @JvmField val DECODED_INT_81 = Integer.parseInt(StringDecoder.decodeBytesThenTwoInts(byteArrayOf(
    ), 820336424, -28004579, false))
    @JvmField val DECODED_INT_82 = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(
    ), 1214416883, 1680405490, 173492443, 678100761, false))
    @JvmField val DECODED_INT_83 = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(
    ), -1993157667, -129103287, -1210252706, 1254941671, false))
    @JvmField val DECODED_INT_84 = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(
    ), -1186706960, 86276683, -717904073, false))
    /**
     * A plus sign is allowed only once and only at the start: text ++3 and text 3+ both throw.
     */
    @JvmField val DECODED_INT_85 = Integer.parseInt(StringDecoder.decodeIntBytesInt(-143297445, byteArrayOf(
    ), -122617685, false))
    @JvmField val DECODED_INT_86 = Integer.parseInt(StringDecoder.decodeBytesThenTwoInts(byteArrayOf(
    ), 474603187, 78575833, false))
    @JvmField val DECODED_INT_87 = Integer.parseInt(StringDecoder.decodeIntBytesInt(104409807, byteArrayOf(
    ), -1363799897, false))
    @JvmField val DECODED_INT_88 = Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(-771678601, byteArrayOf(
    ), -850954948, 34600374, false))
    /**
     * Like every field above it, this one is set before invokeAccessor can run, because the static
     * initializer must finish before any static method executes.
     */
    @JvmField val DECODED_INT_89 = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(
    ), 1828045546, -1123892905, -540402512, -1197253604, false))
    @JvmField val DECODED_INT_90 = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(-171288772, -620002349, -538583222, byteArrayOf(
    ), -137859470, false))
    @JvmField val DECODED_INT_91 = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(
    ), -110837248, 2053981371, 1129632380, 1574093242, false))
    @JvmField val DECODED_INT_92 = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(
    ), -363361103, 1503129859, 1689458828, false))
    /**
     * The decoded text must not hold a fraction, an exponent or a unit suffix: text 1e3 and text
     * 10L both throw.
     */
    @JvmField val DECODED_INT_93 = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(
    ), -890521387, 1141093465, 1150189416, false))
    @JvmField val DECODED_INT_94 = Integer.parseInt(StringDecoder.decodeFourIntsThenBytes(1391774095, -564334615, 501673630, 789775013, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_95 = Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(1569770580, -776010028, byteArrayOf(
    ), -533709272, false))
    @JvmField val DECODED_INT_96 = Integer.parseInt(StringDecoder.decodeTwoIntsThenBytes(632046063, 1273774303, byteArrayOf(
    ), false))
    /**
     * Because the initializer runs under the class lock, a decoder that blocks here also blocks
     * every other thread trying to use AccessorBridge.
     */
    @JvmField val DECODED_INT_97 = Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(-1014189996, -1480737893, byteArrayOf(
    ), 1492771048, false))
    @JvmField val DECODED_INT_98 = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(
    ), 765053814, -834688409, -255179843, -200593476, false))
    @JvmField val DECODED_INT_99 = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(1048502383, byteArrayOf(
    ), -1573642545, 2025308066, 1926481675, false))
    @JvmField val DECODED_INT_100 = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(313101166, -98588386, 1978441636, byteArrayOf(
    ), false))
    /**
     * Reading this field from Kotlin triggers the object's initialization the same way a Java
     * static read does.
     */
    @JvmField val DECODED_INT_101 = Integer.parseInt(StringDecoder.decodeTwoIntsBytesTwoInts(1165316056, -43989781, byteArrayOf(
    ), -1241007623, -475673988, false))
    @JvmField val DECODED_INT_102 = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(1785153430, 1078153908, -573612212, byteArrayOf(
    ), -1619711787, false))
    @JvmField val DECODED_INT_103 = Integer.parseInt(StringDecoder.decodeTwoIntsThenBytes(-2003221451, 125675549, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_104 = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(
    ), 1064350743, -428331119, -2044376003, -281891596, false))
    /**
     * A valid result depends only on the decoded text being decimal, whatever the decoder variant
     * used.
     */
    @JvmField val DECODED_INT_105 = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(1312781157, -1856033171, -862809787, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_106 = Integer.parseInt(StringDecoder.decodeIntBytesInt(1908331186, byteArrayOf(
    ), -1565257669, false))
    @JvmField val DECODED_INT_107 = Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(63564459, byteArrayOf(
    ), 1518296440, -1569327185, false))
    @JvmField val DECODED_INT_108 = Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(16677731, byteArrayOf(
    ), -1526576682, 999600340, false))
    /**
     * The stored value is a 32-bit signed int, so any consumer needing an unsigned value must
     * convert it explicitly, for example with toUInt.
     */
    @JvmField val DECODED_INT_109 = Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(-2046030531, -2045400802, byteArrayOf(
    ), -1464200982, false))
    @JvmField val DECODED_INT_110 = Integer.parseInt(StringDecoder.decodeTwoIntsThenBytes(-1091581520, 1512920280, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_111 = Integer.parseInt(StringDecoder.decodeFourIntsThenBytes(1157108244, -477492878, -645133117, 1669639643, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_112 = Integer.parseInt(StringDecoder.decodeTwoIntsBytesTwoInts(415292691, -1167112296, byteArrayOf(
    ), 632173566, 967228614, false))
    /**
     * If this decode fails, the failure is thrown at this field; nothing retries it and no later
     * field is decoded.
     */
    @JvmField val DECODED_INT_113 = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(2108297098, -1964008785, -1173873595, byteArrayOf(
    ), -1748134393, false))
    @JvmField val DECODED_INT_114 = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(
    ), 718420088, -1503342910, 1842580776, false))
    @JvmField val DECODED_INT_115 = Integer.parseInt(StringDecoder.decodeFourIntsThenBytes(84833207, 473118993, -173636224, 266028428, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_116 = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(-62489146, -1005025580, 791037201, byteArrayOf(
    ), -793855415, false))
    @JvmField val DECODED_INT_117 = Integer.parseInt(StringDecoder.decodeTwoIntsThenBytes(-37961485, 321641936, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_118 = Integer.parseInt(StringDecoder.decodeIntBytesInt(-1177987900, byteArrayOf(
    ), -648043525, false))
    @JvmField val DECODED_INT_119 = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(
    ), -990684347, 1117347388, -1471367233, 1498872436, false))
    @JvmField val DECODED_INT_120 = Integer.parseInt(StringDecoder.decodeBytesThenTwoInts(byteArrayOf(
    ), -560254886, -258800993, false))
    /**
     * Text with a leading zero and a sign, such as -007, parses to -7, because zeros after the
     * sign are accepted too.
     */
    @JvmField val DECODED_INT_121 = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(754216775, -2108954031, -1555189219, byteArrayOf(
    ), 820262461, false))
    @JvmField val DECODED_INT_122 = Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(-1755048611, -284016672, byteArrayOf(
    ), -1655884559, false))
    @JvmField val DECODED_INT_123 = Integer.parseInt(StringDecoder.decodeFourIntsThenBytes(2087585183, -899721687, -1841519346, 1307230744, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_124 = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(1208895916, -699458454, -157644376, byteArrayOf(
    ), 1585870374, false))
    @JvmField val DECODED_INT_125 = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(1877494850, -801470386, -596881494, byteArrayOf(
    ), 840853293, false))
    @JvmField val DECODED_INT_126 = Integer.parseInt(StringDecoder.decodeTwoIntsThenBytes(442590854, 2011361614, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_127 = Integer.parseInt(StringDecoder.decodeTwoIntsThenBytes(1051118007, 2124552489, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_128 = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(
    ), -1848587956, -948378733, 95538444, false))
    /**
     * A value parsed here can be any Int, including 0, so code reading it cannot treat 0 as a sign
     * that decoding failed.
     */
    @JvmField val DECODED_INT_129 = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(-1000385538, byteArrayOf(
    ), 344594526, 1733260295, -1103351326, false))
    @JvmField val DECODED_INT_130 = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(-1772725247, 1914413635, 1288053054, byteArrayOf(
    ), -321703574, false))
    @JvmField val DECODED_INT_131 = Integer.parseInt(StringDecoder.decodeTwoIntsBytesTwoInts(-832753361, -1040152606, byteArrayOf(
    ), -1089508086, 625766556, false))
    @JvmField val DECODED_INT_132 = Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(-504368521, byteArrayOf(
    ), -1898718337, 415608965, false))
    @JvmField val DECODED_INT_133 = Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(-164206831, -727189517, byteArrayOf(
    ), 424127788, false))
    @JvmField val DECODED_INT_134 = Integer.parseInt(StringDecoder.decodeTwoIntsBytesTwoInts(-1230643009, 551311554, byteArrayOf(
    ), -297013519, -2130879030, false))
    @JvmField val DECODED_INT_135 = Integer.parseInt(StringDecoder.decodeTwoIntsBytesTwoInts(1867578564, 1502037611, byteArrayOf(
    ), 1274915726, -271317569, false))
    @JvmField val DECODED_INT_136 = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(1620210033, -2110670782, -1767135217, byteArrayOf(
    ), 2013855841, false))
    /**
     * Since the field is static, every caller in the process shares this one value, and no
     * instance ever holds its own copy.
     */
    @JvmField val DECODED_INT_137 = Integer.parseInt(StringDecoder.decodeTwoIntsThenBytes(323362007, -336965120, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_138 = Integer.parseInt(StringDecoder.decodeBytesThenTwoInts(byteArrayOf(
    ), -1705150770, 1149394210, false))
    @JvmField val DECODED_INT_139 = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(
    ), -433457251, -151747610, -503549, -2039209477, false))
    @JvmField val DECODED_INT_140 = Integer.parseInt(StringDecoder.decodeFourIntsThenBytes(1587323025, 77551852, -1711365014, 451259624, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_141 = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(-933324503, byteArrayOf(
    ), -379177824, -1956139420, -71102897, false))
    @JvmField val DECODED_INT_142 = Integer.parseInt(StringDecoder.decodeBytesThenTwoInts(byteArrayOf(
    ), -1870945236, 1965790234, false))
    @JvmField val DECODED_INT_143 = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(
    ), -905435025, 278328382, 549083053, -1984216431, false))
    @JvmField val DECODED_INT_144 = Integer.parseInt(StringDecoder.decodeTwoIntsThenBytes(1128181002, 2048647701, byteArrayOf(
    ), false))
    /**
     * Decoded text of full-width or other script digits parses as well, so equal numbers can come
     * from text that differs byte for byte.
     */
    @JvmField val DECODED_INT_145 = Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(-396862546, byteArrayOf(
    ), 265346221, -330243930, false))
    @JvmField val DECODED_INT_146 = Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(659075114, 348118398, byteArrayOf(
    ), 1212249772, false))
    @JvmField val DECODED_INT_147 = Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(257684386, byteArrayOf(
    ), -298211635, 843052717, false))
    @JvmField val DECODED_INT_148 = Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(-79834413, byteArrayOf(
    ), 1614136807, 1810114158, false))
    @JvmField val DECODED_INT_149 = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(185579731, 1269570860, -1147645851, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_150 = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(1752249868, -1426119335, -158246631, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_151 = Integer.parseInt(StringDecoder.decodeIntBytesInt(2047210010, byteArrayOf(
    ), 1714976439, false))
    @JvmField val DECODED_INT_152 = Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(1101809103, 892135157, byteArrayOf(
    ), -968485816, false))
    /**
     * Parsing runs once per class load, so tests that reload the class decode this again, while
     * ordinary app runs decode it only once.
     */
    @JvmField val DECODED_INT_153 = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(-1197635882, byteArrayOf(
    ), 1569865884, 1385578283, -131976940, false))
    @JvmField val DECODED_INT_154 = Integer.parseInt(StringDecoder.decodeFourIntsThenBytes(-2031424528, 473653800, -606832969, -194104658, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_155 = Integer.parseInt(StringDecoder.decodeBytesThenTwoInts(byteArrayOf(
    ), 1911278763, 795900397, false))
    @JvmField val DECODED_INT_156 = Integer.parseInt(StringDecoder.decodeBytesThenTwoInts(byteArrayOf(
    ), 1137779317, -757509932, false))
    @JvmField val DECODED_INT_157 = Integer.parseInt(StringDecoder.decodeFourIntsThenBytes(-755617600, -818863367, -111617834, -1172066924, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_158 = Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(68816149, byteArrayOf(
    ), -789466142, 2064170843, false))
    @JvmField val DECODED_INT_159 = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(-1849075618, -872521245, -889143340, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_160 = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(-519599414, -350907533, -1558295609, byteArrayOf(
    ), -1996116710, false))
    /**
     * Text beyond ten digits, such as 99999999999, exceeds the Int range and throws instead of
     * being clamped.
     */
    @JvmField val DECODED_INT_161 = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(1746310449, -1509375530, -1327080578, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_162 = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(1950716197, 51884600, 137178027, byteArrayOf(
    ), 1042237029, false))
    @JvmField val DECODED_INT_163 = Integer.parseInt(StringDecoder.decodeBytesThenThreeInts(byteArrayOf(
    ), -1453468907, 1732315159, -823445510, false))
    @JvmField val DECODED_INT_164 = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(877522085, byteArrayOf(
    ), -1718825064, 1208195881, 841505570, false))
    @JvmField val DECODED_INT_165 = Integer.parseInt(StringDecoder.decodeIntBytesInt(1030963445, byteArrayOf(
    ), 522125852, false))
    @JvmField val DECODED_INT_166 = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(374108383, -1687544095, -966430884, byteArrayOf(
    ), -1161412863, false))
    @JvmField val DECODED_INT_167 = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(-321892266, -901703595, -484361284, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_168 = Integer.parseInt(StringDecoder.decodeBytesThenTwoInts(byteArrayOf(
    ), 768173997, 965893733, false))
    /**
     * An initializer exception at this point leaves the fields above it already computed, but they
     * stay unreachable, because the class is marked as failed.
     */
    @JvmField val DECODED_INT_169 = Integer.parseInt(StringDecoder.decodeBytesThenTwoInts(byteArrayOf(
    ), 61570563, -647657499, false))
    @JvmField val DECODED_INT_170 = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(1169373895, 240355118, -386874259, byteArrayOf(
    ), -1928866336, false))
    @JvmField val DECODED_INT_171 = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(-703780950, byteArrayOf(
    ), 1544175785, -1925581803, 1404133829, false))
    @JvmField val DECODED_INT_172 = Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(-1126147322, -1764818781, byteArrayOf(
    ), -1811861135, false))
    @JvmField val DECODED_INT_173 = Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(788440455, byteArrayOf(
    ), 2104064557, 1165187680, -312226648, false))
    @JvmField val DECODED_INT_174 = Integer.parseInt(StringDecoder.decodeFourIntsThenBytes(-962516089, -127229949, 1967987944, -901990186, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_175 = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(
    ), -1817949798, 17989247, 985501, -843471916, false))
    @JvmField val DECODED_INT_176 = Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(347349631, 1494828097, 1559915279, byteArrayOf(
    ), 485972027, false))
    /**
     * parseInt rejects a trailing letter, so a suffix such as 12a throws rather than giving 12.
     */
    @JvmField val DECODED_INT_177 = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(775499100, 1134059340, -780148121, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_178 = Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(-2030440191, -1605496569, byteArrayOf(
    ), 1057402291, false))
    @JvmField val DECODED_INT_179 = Integer.parseInt(StringDecoder.decodeTwoIntsBytesTwoInts(1708236570, 1575158517, byteArrayOf(
    ), -391455760, -1816924925, false))
    @JvmField val DECODED_INT_180 = Integer.parseInt(StringDecoder.decodeTwoIntsBytesTwoInts(-1660944203, 265477726, byteArrayOf(
    ), -127390560, -2120618988, false))
    @JvmField val DECODED_INT_181 = Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(1072777085, byteArrayOf(
    ), 1745985331, 1827117012, false))
    @JvmField val DECODED_INT_182 = Integer.parseInt(StringDecoder.decodeBytesThenTwoInts(byteArrayOf(
    ), 425359334, 1054902937, false))
    @JvmField val DECODED_INT_183 = Integer.parseInt(StringDecoder.decodeFourIntsThenBytes(1137265004, 489141776, 1653554749, -285988028, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_184 = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(804818813, 1824855691, -457269860, byteArrayOf(
    ), false))
    /**
     * The decoded value is not checked against any range here, so a negative or zero result is
     * stored as is.
     */
    @JvmField val DECODED_INT_185 = Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(-246417656, byteArrayOf(
    ), -1273612877, -781453653, false))
    @JvmField val DECODED_INT_186 = Integer.parseInt(StringDecoder.decodeTwoIntsBytesTwoInts(595228022, -670622088, byteArrayOf(
    ), -2099203104, -143660214, false))
    @JvmField val DECODED_INT_187 = Integer.parseInt(StringDecoder.decodeBytesThenTwoInts(byteArrayOf(
    ), -49491544, -878491101, false))
    @JvmField val DECODED_INT_188 = Integer.parseInt(StringDecoder.decodeIntBytesInt(-1691923648, byteArrayOf(
    ), 1038406076, false))
    @JvmField val DECODED_INT_189 = Integer.parseInt(StringDecoder.decodeFourIntsThenBytes(-631301193, 1918520556, -1872541828, -1154685610, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_190 = Integer.parseInt(StringDecoder.decodeThreeIntsThenBytes(434901646, 551155015, -103793411, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_191 = Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(1657772594, byteArrayOf(
    ), 976496796, -365231786, false))
    @JvmField val DECODED_INT_192 = Integer.parseInt(StringDecoder.decodeTwoIntsBytesTwoInts(-782980894, 484027911, byteArrayOf(
    ), -1905126570, -2048119667, false))
    /**
     * Reflection can see this field as public static final; changing it through reflection is not
     * supported for final static fields.
     */
    @JvmField val DECODED_INT_193 = Integer.parseInt(StringDecoder.decodeTwoIntsBytesTwoInts(-1430714146, -419419133, byteArrayOf(
    ), 568436268, 2018823237, false))
    @JvmField val DECODED_INT_194 = Integer.parseInt(StringDecoder.decodeTwoIntsThenBytes(1363445038, 1472195175, byteArrayOf(
    ), false))
    @JvmField val DECODED_INT_195 = Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(1882844725, byteArrayOf(
    ), 604606028, -1584681216, false))
    @JvmField val DECODED_INT_196 = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(
    ), 121488824, 1461941713, 1548599983, 1627591140, false))
    @JvmField val DECODED_INT_197 = Integer.parseInt(StringDecoder.decodeBytesThenTwoInts(byteArrayOf(
    ), 1568342404, 1353599052, false))
    @JvmField val DECODED_INT_198 = Integer.parseInt(StringDecoder.decodeBytesThenFourInts(byteArrayOf(
    ), -1390582375, -1417598541, 380719027, -2087745416, false))
    @JvmField val DECODED_INT_199 = Integer.parseInt(StringDecoder.decodeIntBytesInt(1782828030, byteArrayOf(
    ), -1738771847, false))
    /**
     * This is the last initializer, so its success completes class initialization and only then
     * can either dispatcher run.
     */
    @JvmField val DECODED_INT_200 = Integer.parseInt(StringDecoder.decodeIntBytesInt(1430630813, byteArrayOf(
    ), 147154496, false))

    // Runs a suspending call on the caller's continuation; returns its result or COROUTINE_SUSPENDED.
    @Suppress("UNCHECKED_CAST")
    private fun callSuspending(continuation: Any?, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    // Performs the member access selected by code on target with args; unknown codes yield null.
    @JvmStatic
    @Throws(Throwable::class)
    @Suppress("UNCHECKED_CAST")
    fun invokeAccessor(target: Any?, code: Int, args: Array<Any?>): Any? =
          when (code) {
              -1903621697 -> { (target as Continuation<Any?>).resumeWith(args[0] as Result<Any?>); null }
              -1903621696 -> (target as SimpleTokenTranslateType).isRegister
              -1903621695 -> callSuspending(args[3]) { (args[0] as LifecycleOwner).repeatOnLifecycle(args[1] as Lifecycle.State, args[2] as suspend CoroutineScope.() -> Unit) }
              -1903621694 -> (target as Pair<*, *>).first
              -1903621693 -> (target as Pair<*, *>).second
              -1903621692 -> callSuspending(args[4]) { (target as ValidationSAuthPinUseCase).invoke(args[0] as LanteNiaEndpoint, args[1] as String, args[2] as String, args[3] as String) }
              -1903621691 -> (target as ValidationResponseModel.Invalid).message
              -1903621690 -> (args[0] as KSerializer<Any>).nullable
              -1903621689 -> (target as CompositeDecoder).decodeNullableSerializableElement(args[0] as SerialDescriptor, args[1] as Int, args[2] as DeserializationStrategy<Any?>, args[3])
              -1903621688 -> (target as InquiryCheckingAccountModel).acno
              -1903621687 -> (target as InquiryCheckingAccountModel).guAcnoS11
              -1903621686 -> (target as InquiryCheckingAccountModel).inqrG
              -1903621685 -> (target as InquiryCheckingAccountModel).qyStd
              -1903621684 -> (target as InquiryCheckingAccountModel).qyEdd
              -1903621683 -> (target as InquiryCheckingAccountModel).sortG
              -1903621682 -> (target as InquiryCheckingAccountModel).inqrCnt
              -1903621681 -> (target as InquiryCheckingAccountModel).seqG
              -1903621680 -> (target as InquiryCheckingAccountModel).seqTrxno
              -1903621679 -> (target as InquiryCheckingAccountModel).seqSubTrxno
              -1903621678 -> (target as InquiryCheckingAccountModel).ver
              -1903621677 -> (target as InquiryCheckingAccountModel).inqrU
              -1903621676 -> (target as InquirySavingsAccountModel).serviceCode
              -1903621675 -> (target as InquirySavingsAccountModel).acno
              -1903621674 -> (target as InquirySavingsAccountModel).qyStd
              -1903621673 -> (target as InquirySavingsAccountModel).qyEdd
              -1903621672 -> (target as InquirySavingsAccountModel).sortG
              -1903621671 -> (target as InquirySavingsAccountModel).ver
              -1903621670 -> (target as InquirySavingsAccountModel).guAcno
              -1903621669 -> (target as InquirySavingsAccountModel).term
              -1903621668 -> (target as InquirySavingsAccountModel).count
              -1903621667 -> (target as InquirySavingsAccountModel).series
              -1903621666 -> (target as InquirySavingsAccountModel).seriesNo
              -1903621665 -> (target as InquirySavingsAccountModel).seriesSubNo
              -1903621664 -> (target as InquirySavingsAccountModel).isEmployee
              -1903621663 -> (target as InquirySavingsAccountModel).pwd
              -1903621662 -> (target as InquirySavingsAccountModel).category
              -1903621661 -> JsonObjectString(args[0] as String)
              -1903621660 -> (target as InquiryFundAccountModel).acno
              -1903621659 -> (target as InquiryFundAccountModel).qyStd
              -1903621658 -> (target as InquiryFundAccountModel).qyEdd
              -1903621657 -> (target as InquiryFundAccountModel).sortG
              -1903621656 -> (target as InquiryFundAccountModel).inqrG
              -1903621655 -> (target as InquiryFundAccountModel).outCnt
              -1903621654 -> (target as InquiryFundAccountModel).ver
              -1903621653 -> (target as InquiryPensionAccountModel).planAcno
              -1903621652 -> (target as InquiryPensionAccountModel).acno
              -1903621651 -> (target as InquiryPensionAccountModel).qyStd
              -1903621650 -> (target as InquiryPensionAccountModel).qyEdd
              -1903621649 -> (target as InquiryTrustAccountModel).acno
              -1903621648 -> (target as InquiryTrustAccountModel).qyStd
              -1903621647 -> (target as InquiryTrustAccountModel).qyEdd
              -1903621646 -> (target as InquiryTrustAccountModel).guAcno
              -1903621645 -> (target as InquiryTrustAccountModel).sortG
              -1903621644 -> (target as InquiryTrustAccountModel).inqrCnt
              -1903621643 -> (target as InquiryLoanAccountInfoModel).acno
              -1903621642 -> (target as InquiryLoanAccountModel).acno
              -1903621641 -> (target as InquiryLoanAccountModel).inqrCnt
              -1903621640 -> (target as InquiryLoanAccountModel).qyStd
              -1903621639 -> (target as InquiryLoanAccountModel).qyEdd
              -1903621638 -> (target as InquiryForeignAccountInfoModel).subjectName
              -1903621637 -> (target as InquiryForeignAccountInfoModel).acnoG
              -1903621636 -> (target as InquiryForeignAccountInfoModel).acno
              -1903621635 -> (target as InquiryForeignAccountInfoModel).acnoOrigin
              -1903621634 -> (target as InquiryForeignAccountInfoModel).guAcno
              -1903621633 -> (target as InquiryForeignAccountInfoModel).isNewAccountConvert
              -1903621632 -> (target as InquiryForeignAccountInfoModel).acnoDisplay
              -1903621631 -> (target as InquiryForeignAccountInfoModel).acnoForBranch
              -1903621630 -> (target as InquiryForeignAccountInfoModel).currency
              -1903621629 -> (target as InquiryForeignAccountInfoModel).productCode
              -1903621628 -> (target as InquiryForeignAccountInfoModel).trn
              -1903621627 -> (target as InquiryForeignAccountModel).subjectName
              -1903621626 -> (target as InquiryForeignAccountModel).productRegistrationName
              -1903621625 -> (target as InquiryForeignAccountModel).acnoG
              -1903621624 -> (target as InquiryForeignAccountModel).acno
              -1903621623 -> (target as InquiryForeignAccountModel).acnoOrigin
              -1903621622 -> (target as InquiryForeignAccountModel).guAcno
              -1903621621 -> (target as InquiryForeignAccountModel).isNewAccountConvert
              -1903621620 -> (target as InquiryForeignAccountModel).acnoDisplay
              -1903621619 -> (target as InquiryForeignAccountModel).acnoForBranch
              -1903621618 -> (target as InquiryForeignAccountModel).currency
              -1903621617 -> (target as InquiryForeignAccountModel).productCode
              -1903621616 -> (target as InquiryForeignAccountModel).trn
              -1903621615 -> (target as InquiryForeignAccountModel).qyStd
              -1903621614 -> (target as InquiryForeignAccountModel).qyEdd
              -1903621613 -> (target as InquiryGoldAccountModel).acno
              -1903621612 -> (target as InquiryGoldAccountModel).sortG
              -1903621611 -> (target as InquiryGoldAccountModel).qyEdd
              -1903621610 -> (target as InquiryDollarAndGoldAccountModel).acno
              -1903621609 -> (target as InquiryDollarAndGoldAccountModel).qyEdd
              -1903621608 -> (target as InquiryCurrentDateTimeOfBankServerModel).bdtInqrGS20
              -1903621607 -> (target as InquiryCurrentDateTimeOfBankServerModel).dtFrmtS20
              -1903621606 -> (target as InquiryOperationDateModel).bdtInqrGS20
              -1903621605 -> (target as InquiryOperationDateModel).dcnt
              -1903621604 -> (target as InquiryIsaAccountRateModel).acNo
              -1903621603 -> (target as InquiryIsaAccountRateModel).inqrEndt
              -1903621602 -> (target as InquiryIsaAccountRateModel).upmuG
              -1903621601 -> (target as InquiryIsaDetailAccountModel).acNo
              -1903621600 -> (target as InquiryIsaAccountModel).acno
              -1903621599 -> (target as InquiryIsaAccountModel).qyStd
              -1903621598 -> (target as InquiryIsaAccountModel).qyEdd
              -1903621597 -> (target as InquiryBancaAccountModel).secrNo
              -1903621596 -> (target as InquiryBancaAccountModel).insrcCode
              -1903621595 -> (target as InquiryOpenBankAccountBalanceModel).bankCode
              -1903621594 -> (target as InquiryOpenBankAccountBalanceModel).acno
              -1903621593 -> (target as InquiryOpenBankAccountModel).bnkG
              -1903621592 -> (target as InquiryOpenBankAccountModel).bankCode
              -1903621591 -> (target as InquiryOpenBankAccountModel).acnoG
              -1903621590 -> (target as InquiryOpenBankAccountModel).acno
              -1903621589 -> (target as InquiryOpenBankAccountModel).qyStd
              -1903621588 -> (target as InquiryOpenBankAccountModel).qyEdd
              -1903621587 -> (target as InquiryOpenBankAccountModel).queryGbn
              -1903621586 -> (target as InquiryOpenBankAccountModel).sortG
              -1903621585 -> (target as InquiryOpenBankAccountModel).inquiryAgreeYn
              -1903621584 -> flow(args[0] as suspend FlowCollector<Any?>.() -> Unit)
              -1903621583 -> callSuspending(args[0]) { (target as IsPushNotificationTargetDeviceUserRegisteredUseCase).invoke() }
              -1903621582 -> (target as RemoteMessage).data
              -1903621581 -> callSuspending(args[0]) { (target as GetSAuthPinRegisterUseCase).invoke() }
              -1903621580 -> callSuspending(args[0]) { (target as GetSAuthPatternRegisterUseCase).invoke() }
              -1903621579 -> callSuspending(args[0]) { (target as GetSAuthBioRegisterUseCase).invoke() }
              -1903621578 -> callSuspending(args[0]) { (target as GetPatternFailCountUseCase).invoke() }
              -1903621577 -> (target as JsonDecoder).decodeJsonElement()
              -1903621576 -> (target as JsonDecoder).json
              -1903621575 -> (target as Json).decodeFromJsonElement(args[0] as DeserializationStrategy<Any?>, args[1] as JsonElement)
              -1903621574 -> (target as JsonElement).toString()
              -1903621573 -> (target as MutablePreferences).contains(args[0] as Preferences.Key<Any?>)
              -1903621572 -> (target as MutablePreferences).remove(args[0] as Preferences.Key<Any?>)
              -1903621571 -> Dp(args[0] as Float)
              -1903621570 -> RoundedCornerShape(Dp(args[0] as Float))
              -1903621569 -> (args[0] as Modifier).border(Dp(args[1] as Float), Color((args[2] as Long).toULong()), args[3] as Shape)
              -1903621568 -> (args[0] as Modifier).height(Dp(args[1] as Float))
              -1903621567 -> (args[0] as Modifier).padding(Dp(args[1] as Float), Dp(args[2] as Float), Dp(args[3] as Float), Dp(args[4] as Float))
              -1903621566 -> (args[0] as Modifier).background(Color((args[1] as Long).toULong()), args[2] as Shape)
              -1903621565 -> java.lang.Long.parseLong(args[0] as String?)
              -1903621564 -> (target as DecimalFormat).format(args[0] as Long)
              -1903621563 -> (target as StartMultiScrapUseCase.Output.Progress).items
              -1903621562 -> (target as StartMultiScrapUseCase.Output.Progress).total
              -1903621561 -> {
                  // Bit 0 of the mask means the pass was left at its default value.
                  val useDefaultPass = ((args[3] as Int) and 1) != 0
                  // Builds a suspending block whose receiver is the pointer scope, so
                  // awaitPointerEvent can be called on it. When bit 0 of args[3] is set, for
                  // example with a mask of 1 or 3, the no-argument form runs with the library
                  // default pass, PointerEventPass.Main, and args[1] is never cast, so it may hold
                  // anything. With a mask of 0 or 2, args[1] is used and must be a
                  // PointerEventPass. Only bit 0 is tested, so higher bits change nothing.
                  val block: suspend AwaitPointerEventScope.() -> Any? = {
                      if (useDefaultPass) awaitPointerEvent() else awaitPointerEvent(args[1] as PointerEventPass)
                  }
                  // Starts the block directly on the current thread, with args[0] as receiver and
                  // args[2] as completion, without going through a dispatcher. If
                  // awaitPointerEvent completes at once, the event is returned here. Otherwise
                  // COROUTINE_SUSPENDED is returned and the event later reaches args[2]. The
                  // receiver form of the call is needed because callSuspending accepts only a
                  // block without a receiver.
                  block.startCoroutineUninterceptedOrReturn(args[0] as AwaitPointerEventScope, args[2] as Continuation<Any?>)
              }
              -1903621560 -> compareValues(args[0] as Comparable<*>?, args[1] as Comparable<*>?)
              -1903621559 -> (args[0] as Result<Any?>).exceptionOrNull()
              -1903621558 -> { (target as Throwable).printStackTrace(); null }
              -1903621557 -> (args[0] as Iterable<Any?>).take(args[1] as Int)
              -1903621556 -> callSuspending(args[1]) { (target as Flow<Any?>).collect(args[0] as FlowCollector<Any?>) }
              -1903621555 -> { (target as TextView).setText(args[0] as CharSequence?); null }
              -1903621554 -> (target as FragmentActivity).getColor(args[0] as Int)
              -1903621553 -> { (target as TextView).setTextColor(args[0] as Int); null }
              -1903621552 -> (target as View).resources
              -1903621551 -> args[0] as Int
              -1903621550 -> (args[0] as Duration).toString()
              -1903621549 -> (args[0] as Duration).hashCode()
              -1903621548 -> (args[0] as Duration) == args[1] as Duration
              -1903621547 -> callSuspending(args[1]) { (target as MutableSharedFlow<Any?>).emit(args[0]) }
              -1903621546 -> callSuspending(args[2]) { (target as AppLinkUseCase).invoke(args[0] as String, args[1] as String) }
              -1903621545 -> (target as AppLinkModel.PhoneCall).phoneNum
              -1903621544 -> Looper.getMainLooper()
              -1903621543 -> callSuspending(args[0]) { (target as MakeReductionSignLoginContentUseCase).invoke() }
              -1903621542 -> { (target as Bundle).putParcelable(args[0] as String?, args[1] as Parcelable?); null }
              -1903621541 -> (target as BankTransactionResModel).detailMssList
              -1903621540 -> (target as BankTransactionResModel.Transfer).sequence
              -1903621539 -> (target as BankTransactionResModel.Transfer).notiAcctNo
              -1903621538 -> (target as BankTransactionResModel.Transfer).txDate
              -1903621537 -> (target as BankTransactionResModel.Transfer).txTime
              -1903621536 -> (target as BankTransactionResModel.Transfer).txMemo
              -1903621535 -> (target as BankTransactionResModel.Transfer).txPrice
              -1903621534 -> (target as BankTransactionResModel.Transfer).acctAlias
              -1903621533 -> (target as StringBuilder).append(args[0] as String?)
              -1903621532 -> (target as StringBuilder).toString()
              -1903621531 -> (target as BankTransactionResModel.Transfer).balance
              -1903621530 -> (target as BankTransactionResModel.Transfer).sign
              -1903621529 -> (args[0] as CharSequence).trim()
              -1903621528 -> (target as BankTransactionResModel.Transfer).userMemo
              -1903621527 -> (target as BankTransactionResModel.Transfer).inoutType
              -1903621526 -> (target as BankInfoResModel).marketMssList
              -1903621525 -> (target as BankInfoResModel.Message).sequence
              -1903621524 -> (target as BankInfoResModel.Message).categoryName
              -1903621523 -> (target as BankInfoResModel.Message).txDate
              -1903621522 -> (target as BankInfoResModel.Message).txTime
              -1903621521 -> (target as BankInfoResModel.Message).confirmYn
              -1903621520 -> (target as BankInfoResModel.Message).type
              -1903621519 -> (target as BankInfoResModel.Message).template
              -1903621518 -> (target as BankInfoResModel.Message).screenId
              -1903621517 -> (target as SuperSolInfoResModel).marketMssList
              -1903621516 -> (target as SuperSolInfoResModel.Message).template
              -1903621515 -> (target as SuperSolInfoResModel.Message).sequence
              -1903621514 -> (target as SuperSolInfoResModel.Message).categoryName
              -1903621513 -> (target as SuperSolInfoResModel.Message).txDate
              -1903621512 -> (target as SuperSolInfoResModel.Message).txTime
              -1903621511 -> (target as SuperSolInfoResModel.Message).confirmYn
              -1903621510 -> (target as SuperSolInfoResModel.Message).txRegDate
              -1903621509 -> (target as SuperSolInfoResModel.Message).txRegTime
              -1903621508 -> (target as JSONObject).optString(args[0] as String?, args[1] as String?)
              -1903621507 -> (target as CardTransactionResModel).grp001
              -1903621506 -> (target as CardTransactionResModel.Grp001).crdN
              -1903621505 -> (target as CardTransactionResModel.Grp001).apvDt
              -1903621504 -> (target as CardTransactionResModel.Grp001).mctNm
              -1903621503 -> (target as CardTransactionResModel.Grp001).apvScd
              -1903621502 -> (target as CardTransactionResModel.Grp001).subCla
              -1903621501 -> (target as CardTransactionResModel.Grp001).apva
              -1903621500 -> (target as CardTransactionResModel.Grp001).apvTsBneCcd
              -1903621499 -> (target as CardTransactionResModel.Grp001).pNsCcd
              -1903621498 -> (target as CardTransactionResModel.Grp001).rawJson
              else -> null
          }

    // Dispatcher without any accessors; always yields null.
    @JvmStatic
    @Throws(Throwable::class)
    fun invokeEmptyAccessor(target: Any?, code: Int, args: Array<Any?>): Any? = null
}
