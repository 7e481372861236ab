/*
 * Holds the device and user lookup response, with 39 properties, two nested list element types and
 * a serializer object that reads and writes the class through the kotlinx.serialization element
 * protocol. Decoding calls go through Dispatcher. The serializer marks each element it reads in
 * two bit masks, then passes the masks and values to a secondary constructor. That constructor
 * uses requireSeen to insist that all 39 elements are present before it fills the primary
 * constructor. The equals override compares most fields through MethodDispatcher instead of direct
 * comparison.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selrilia.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwArrayMissingFieldException
import unnamed.Dispatcher
import unnamed.STLnwi
import unnamed.MethodDispatcher
import unnamed.StringDecoder

/**
 * The 39 constructor properties are in serial element order 0 to 38, and both the decoding
 * constructor and childSerializers depend on that order. The Int elements are at 9 (scnoErrCntN2),
 * 25 (rstCntN5) and 30 (grid01Cnt), and the lists are at 31 (grid01) and 38 (grid02). All other
 * elements are strings, including grid02Cnt, which is a String even though grid01Cnt is an Int.
 * Reordering, adding or removing a property means changing the descriptor, the slot indices, the
 * masks and the positional call to the decoding constructor together.
 */
@Serializable
data class SpDeviceUserResponse(
    val ciNoRsaS400: String,
    val ciNoS100: String,
    val cusnoS10: String,
    val cusnm: String,
    val trmTelnoS20: String,
    val trmGS1: String,
    val trmSangtaeS1: String,
    val trmNatvNoS200: String,
    val trmTokenS4000: String,
    val scnoErrCntN2: Int,
    val osVerS20: String,
    val appVer: String,
    val ltstLoginDtS8: String,
    val ltstLoginTimesS6: String,
    val sAlmStplAgrYnS1: String,
    val spStplAgrS1: String,
    val bicfMthS1: String,
    val spAlimSmRiCnfgS10: String,
    val suggJkwCnfgYnS1: String,
    val loginTrmSangtaeS1: String,
    val trmSerS10: String,
    val procRstG: String,
    val bankCusYnVS5: String,
    val entJinhgS1: String,
    val inqrGS2: String,
    val rstCntN5: Int,
    val eFincEntYnS1: String,
    val sbankEntYnS1: String,
    val entYn: String,
    val smpIcheIdS64: String,
    val grid01Cnt: Int,
    val grid01: List<SPlusUser>,
    val errCd: String,
    val errMsg: String,
    val custId: String,

    val existIssueHisYn: String,   // 이력 여부
    val existAliveCertYn: String,  // 유효 인증서 여부
    val grid02Cnt: String,
    val grid02: List<ShinhanCert>,
) {
    @Serializable
    data class SPlusUser(
        val cifNoS10: String,
        val ciNoS88: String,
        val repCusnoS10: String,
        val drCusBN10: String,
        val silnoS30: String,
        val cusnmS30: String,
        val topsGrbrnoN10: String,
        val cddExeYn: String,
        val trxpsnPsntCN10: String,
        val bizno: String,
        val rwdAppTrxUS2: String,
        val rwdAppClbNoS13: String,
        val membGCS2: String,
        val uagrYnS1: String
    )

    @Serializable
    data class ShinhanCert(
        @SerialName("certSeqNo")
        val certSeqNo: String,

        @SerialName("existCloudCertYn")
        val existCloudCertYn: String,

        @SerialName("existNativeCertYn")
        val existNativeCertYn: String,

        @SerialName("certExpireTs")
        val certExpireTs: String
    )

    // Each field comparison is dispatched through MethodDispatcher.
    override fun equals(other: Any?): Boolean {
        /**
         * Checks identity first, so the same instance never reaches the field comparisons. The
         * returned value is computed by parsing a decoded string and comparing it with 0, not
         * written as a literal.
         */
        if (this === other) {
            return Integer.parseInt(StringDecoder.decode(byteArrayOf(-88), 1604518530, 116496348, -401227629,
                -1391762576, false)) > 0
        }
        /**
         * Any other type ends the comparison here, and so does null, since null is not an
         * SpDeviceUserResponse. The result again comes from a parsed decoded value, this time
         * compared with 1.
         */
        if (other !is SpDeviceUserResponse) {
            return Integer.parseInt(StringDecoder.decode(-1982966758, byteArrayOf(-78), 1770896049, -485415049,
                -906597705, false)) > 1
        }

        /**
         * The equality id is read from MethodDispatcher separately for each of the first two
         * fields and is passed with an argument array to MethodDispatcher.invoke.
         */
        val ciNoRsaS400EqualityId = MethodDispatcher.equalityId
        /**
         * The argument array's length is 2 when the parsed decoded value exceeds 1, and 1
         * otherwise, so its size depends on that decoded string.
         */
        val ciNoRsaS400Args = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(1943568792, 2092223988, byteArrayOf(-104), false)) > 1) 2 else 1
        )
        /**
         * The slot for this object's value is picked by the same parsed-value-greater-than-1 test
         * used in the non-instance branch: index 1 if it passes, index 0 if not.
         */
        ciNoRsaS400Args[if (Integer.parseInt(StringDecoder.decode(-1982966758, byteArrayOf(-78), 1770896049,
                -485415049, -906597705, false)) > 1) 1 else 0] = ciNoRsaS400
        /**
         * The other object's value goes to slot 1 or slot 0 depending on whether the value from
         * the identity branch's decoded string is above 0.
         */
        ciNoRsaS400Args[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-88), 1604518530, 116496348,
                -401227629, -1391762576, false)) > 0) 1 else 0] = other.ciNoRsaS400
        /**
         * MethodDispatcher.invoke returns an Any cast to Boolean, so a non-Boolean result throws
         * here instead of comparing as unequal. On a mismatch, the method returns the same
         * expression as the non-instance branch.
         */
        if (!(MethodDispatcher.invoke(null, ciNoRsaS400EqualityId, ciNoRsaS400Args) as Boolean)) {
            return Integer.parseInt(StringDecoder.decode(-1982966758, byteArrayOf(-78), 1770896049, -485415049,
                -906597705, false)) > 1
        }

        /**
         * The second field repeats the same array build as ciNoRsaS400: a fresh equality id, a
         * size chosen from a parsed value, and slots chosen by two separate parsed comparisons.
         */
        val ciNoS100EqualityId = MethodDispatcher.equalityId
        val ciNoS100Args = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(1943568792, 2092223988, byteArrayOf(-104), false)) > 1) 2 else 1
        )
        /**
         * As for the first field, this instance's value goes to the slot picked by the
         * greater-than-1 test on the shared decoded string.
         */
        ciNoS100Args[if (Integer.parseInt(StringDecoder.decode(-1982966758, byteArrayOf(-78), 1770896049,
                -485415049, -906597705, false)) > 1) 1 else 0] = ciNoS100
        /**
         * The other instance's value goes to the slot picked by the greater-than-0 test, so
         * together the two tests decide whether the pair occupies slots 0 and 1 or overlaps.
         */
        ciNoS100Args[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-88), 1604518530, 116496348,
                -401227629, -1391762576, false)) > 0) 1 else 0] = other.ciNoS100
        /**
         * A false result from the dispatcher stops the comparison at ciNoS100, and the remaining
         * fields are not looked at.
         */
        if (!(MethodDispatcher.invoke(null, ciNoS100EqualityId, ciNoS100Args) as Boolean)) {
            return Integer.parseInt(StringDecoder.decode(-1982966758, byteArrayOf(-78), 1770896049, -485415049,
                -906597705, false)) > 1
        }

        /**
         * From here on, each String field and each list is compared by a single MethodDispatcher
         * call with a literal two-element array of this value then the other. The first false
         * result returns false at once, so later fields are never examined.
         */
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(cusnoS10, other.cusnoS10)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(cusnm, other.cusnm)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(trmTelnoS20, other.trmTelnoS20)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(trmGS1, other.trmGS1)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(trmSangtaeS1, other.trmSangtaeS1)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(trmNatvNoS200, other.trmNatvNoS200)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(trmTokenS4000, other.trmTokenS4000)) as Boolean)) return false
        /**
         * Int fields skip the dispatcher and use direct != comparison. The same applies to
         * rstCntN5 and grid01Cnt below.
         */
        if (scnoErrCntN2 != other.scnoErrCntN2) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(osVerS20, other.osVerS20)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(appVer, other.appVer)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(ltstLoginDtS8, other.ltstLoginDtS8)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(ltstLoginTimesS6, other.ltstLoginTimesS6)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(sAlmStplAgrYnS1, other.sAlmStplAgrYnS1)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(spStplAgrS1, other.spStplAgrS1)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(bicfMthS1, other.bicfMthS1)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(spAlimSmRiCnfgS10, other.spAlimSmRiCnfgS10)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(suggJkwCnfgYnS1, other.suggJkwCnfgYnS1)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(loginTrmSangtaeS1, other.loginTrmSangtaeS1)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(trmSerS10, other.trmSerS10)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(procRstG, other.procRstG)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(bankCusYnVS5, other.bankCusYnVS5)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(entJinhgS1, other.entJinhgS1)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(inqrGS2, other.inqrGS2)) as Boolean)) return false
        /**
         * rstCntN5 is the second of the three Int properties and is compared directly, like
         * scnoErrCntN2 above.
         */
        if (rstCntN5 != other.rstCntN5) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(eFincEntYnS1, other.eFincEntYnS1)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(sbankEntYnS1, other.sbankEntYnS1)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(entYn, other.entYn)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(smpIcheIdS64, other.smpIcheIdS64)) as Boolean)) return false
        /**
         * grid01Cnt is compared as an Int before the grid01 list itself. grid02Cnt, by contrast,
         * is a String and goes through the dispatcher further down.
         */
        if (grid01Cnt != other.grid01Cnt) return false
        /**
         * The list comparison is also delegated to MethodDispatcher, so how the SPlusUser elements
         * are compared depends on what that call does with the two lists.
         */
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(grid01, other.grid01)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(errCd, other.errCd)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(errMsg, other.errMsg)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(custId, other.custId)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(existIssueHisYn, other.existIssueHisYn)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(existAliveCertYn, other.existAliveCertYn)) as Boolean)) return false
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(grid02Cnt, other.grid02Cnt)) as Boolean)) return false
        /**
         * grid02 is the last property checked. Only if all 39 properties match does control reach
         * the true return.
         */
        if (!(MethodDispatcher.invoke(null, MethodDispatcher.equalityId, arrayOf<Any?>(grid02, other.grid02)) as Boolean)) return false

        /**
         * This is reached only when every dispatched comparison returned true and all three Int
         * pairs were equal.
         */
        return true
    }

    /**
     * The decoding constructor that [serializer]'s deserialize calls: the masks tell which of the 39 elements
     * were read, and every element is required (golden masks -1 and 127), as in the plugin's own constructor.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    constructor(
        seen0: Int, seen1: Int, ciNoRsaS400: String?, ciNoS100: String?, cusnoS10: String?, cusnm: String?,
        trmTelnoS20: String?, trmGS1: String?, trmSangtaeS1: String?, trmNatvNoS200: String?, trmTokenS4000: String?,
        scnoErrCntN2: Int, osVerS20: String?, appVer: String?, ltstLoginDtS8: String?, ltstLoginTimesS6: String?,
        sAlmStplAgrYnS1: String?, spStplAgrS1: String?, bicfMthS1: String?, spAlimSmRiCnfgS10: String?,
        suggJkwCnfgYnS1: String?, loginTrmSangtaeS1: String?, trmSerS10: String?, procRstG: String?,
        bankCusYnVS5: String?, entJinhgS1: String?, inqrGS2: String?, rstCntN5: Int, eFincEntYnS1: String?,
        sbankEntYnS1: String?, entYn: String?, smpIcheIdS64: String?, grid01Cnt: Int, grid01: List<*>?,
        errCd: String?, errMsg: String?, custId: String?, existIssueHisYn: String?, existAliveCertYn: String?,
        grid02Cnt: String?, grid02: List<*>?, marker: Any?,
    ) : this(
        requireSeen(seen0, seen1, ciNoRsaS400), ciNoS100!!, cusnoS10!!, cusnm!!, trmTelnoS20!!, trmGS1!!,
        trmSangtaeS1!!, trmNatvNoS200!!, trmTokenS4000!!, scnoErrCntN2, osVerS20!!, appVer!!, ltstLoginDtS8!!,
        ltstLoginTimesS6!!, sAlmStplAgrYnS1!!, spStplAgrS1!!, bicfMthS1!!, spAlimSmRiCnfgS10!!, suggJkwCnfgYnS1!!,
        loginTrmSangtaeS1!!, trmSerS10!!, procRstG!!, bankCusYnVS5!!, entJinhgS1!!, inqrGS2!!, rstCntN5,
        eFincEntYnS1!!, sbankEntYnS1!!, entYn!!, smpIcheIdS64!!, grid01Cnt, grid01 as List<SPlusUser>, errCd!!,
        errMsg!!, custId!!, existIssueHisYn!!, existAliveCertYn!!, grid02Cnt!!, grid02 as List<ShinhanCert>,
    )

    /**
     * Hidden deprecation keeps this object from being referenced by name in source compiled
     * against the class, while code that already holds it can still use it as a serializer.
     */
    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "This synthesized declaration should not be used directly",
        replaceWith = ReplaceWith(expression = "")
    )
    /**
     * Implements GeneratedSerializer by hand. The descriptor is built once in init,
     * childSerializers gives one serializer per element slot, deserialize reads through
     * Dispatcher, and serialize hands off to SpDeviceUserResponse.serializer().
     */
    object serializer : GeneratedSerializer<SpDeviceUserResponse> {

        // Descriptor with the 39 serialized properties of SpDeviceUserResponse.
        override val descriptor: SerialDescriptor

        // Runs once, when the object is first used, so the 39 addElement calls happen a single
        // time and the descriptor is shared by every decode.
        init {
            // The serial name comes from an STLnwi call. Passing this as the generated serializer
            // lets the descriptor ask childSerializers for its element descriptors, and 39 sets
            // the element capacity.
            val descriptor1 = PluginGeneratedSerialDescriptor(
                STLnwi.STLnww(1096944423, byteArrayOf(), 1722805521, false),
                this, 39
            )
            // Elements are added in index order from 0 to 38, each name coming from an STLnwi
            // call. Every element is flagged non-optional, which matches the all-bits-set masks
            // that requireSeen demands.
            descriptor1.addElement(STLnwi.STLnwx(-434319688, 1171122660, byteArrayOf(), false), false)
            descriptor1.addElement(STLnwi.STLnwy(byteArrayOf(), 492948095, -2118729954, 27393841, false), false)
            descriptor1.addElement(STLnwi.STLnwx(-134803470, 227360121, byteArrayOf(), false), false)
            descriptor1.addElement(STLnwi.STLnxb(-1653895572, -1992622398, -358435371, byteArrayOf(), false), false)
            descriptor1.addElement(STLnwi.STLnwv(byteArrayOf(), -1536182298, -1206784192, false), false)
            descriptor1.addElement(STLnwi.STLnxc(byteArrayOf(), -693120912, 522575307, -586055167, -1115414023, false), false)
            descriptor1.addElement(STLnwi.STLnww(-1590903103, byteArrayOf(), -1635206719, false), false)
            descriptor1.addElement(STLnwi.STLnxf(801512553, -1273411715, -36352124, byteArrayOf(), 615481636, false), false)
            descriptor1.addElement(STLnwi.STLnxb(1990107184, 376939773, 1462649400, byteArrayOf(), false), false)
            descriptor1.addElement(STLnwi.STLnwx(1193614658, 1518926132, byteArrayOf(), false), false)
            descriptor1.addElement(STLnwi.STLnwy(byteArrayOf(), 313917062, 638781245, -1135754398, false), false)
            descriptor1.addElement(STLnwi.STLnwv(byteArrayOf(), 1871044779, 147156491, false), false)
            descriptor1.addElement(STLnwi.STLnxc(byteArrayOf(), -618028891, -58966176, 728136548, -2008138562, false), false)
            descriptor1.addElement(STLnwi.STLnxc(byteArrayOf(), 2099746346, 548534401, 1621413111, 943173973, false), false)
            descriptor1.addElement(STLnwi.STLnxe(1922038549, 902829767, byteArrayOf(), -1811893462, 1836583571, false), false)
            descriptor1.addElement(STLnwi.STLnwx(984158356, -1177840957, byteArrayOf(), false), false)
            descriptor1.addElement(STLnwi.STLnwv(byteArrayOf(), -2011863499, -1434546797, false), false)
            descriptor1.addElement(STLnwi.STLnwv(byteArrayOf(), -1550330613, -725646706, false), false)
            descriptor1.addElement(STLnwi.STLnxf(-1178874193, 1709160514, 179484829, byteArrayOf(), -2028209120, false), false)
            descriptor1.addElement(STLnwi.STLnxb(198713403, 1041388662, -1790020829, byteArrayOf(), false), false)
            descriptor1.addElement(STLnwi.STLnwx(567135650, 599659674, byteArrayOf(), false), false)
            descriptor1.addElement(STLnwi.STLnxf(-1960085044, -1149233457, 762288557, byteArrayOf(), 1444409591, false), false)
            descriptor1.addElement(STLnwi.STLnww(528396806, byteArrayOf(), 856857964, false), false)
            descriptor1.addElement(STLnwi.STLnxc(byteArrayOf(), -561518897, 1445158906, 1274356957, -67728305, false), false)
            descriptor1.addElement(STLnwi.STLnxb(-115524973, -359915065, 1011697150, byteArrayOf(), false), false)
            descriptor1.addElement(STLnwi.STLnxf(1402711025, 1482438500, -1635672523, byteArrayOf(), 1284035133, false), false)
            descriptor1.addElement(STLnwi.STLnwy(byteArrayOf(), -866281900, -1310075723, -1204030228, false), false)
            descriptor1.addElement(STLnwi.STLnxe(808264661, 1893698263, byteArrayOf(), 1555236820, 86367110, false), false)
            descriptor1.addElement(STLnwi.STLnxd(1819351797, byteArrayOf(), -966124434, -152111832, 232046711, false), false)
            descriptor1.addElement(STLnwi.STLnwv(byteArrayOf(), 737691851, -672617850, false), false)
            descriptor1.addElement(STLnwi.STLnxf(-390545518, 14308259, 78925927, byteArrayOf(), -402282044, false), false)
            descriptor1.addElement(STLnwi.STLnxg(-902591059, 281838563, 1823025549, -848190524, byteArrayOf(), false), false)
            descriptor1.addElement(STLnwi.STLnxd(774632301, byteArrayOf(), 1108301036, -61686638, -410273575, false), false)
            descriptor1.addElement(STLnwi.STLnxb(1017062410, -599307352, -1000838449, byteArrayOf(), false), false)
            descriptor1.addElement(STLnwi.STLnxb(1209332303, -303038909, 2077195524, byteArrayOf(), false), false)
            descriptor1.addElement(STLnwi.STLnxb(-442847535, 592697021, -384412210, byteArrayOf(), false), false)
            descriptor1.addElement(STLnwi.STLnww(-984735737, byteArrayOf(), 1624160307, false), false)
            descriptor1.addElement(STLnwi.STLnxf(-547333598, 440086209, -823490456, byteArrayOf(), -419867762, false), false)
            descriptor1.addElement(STLnwi.STLnxd(1572564060, byteArrayOf(), -1399976984, 1279869896, 1123624385, false), false)
            // The descriptor is assigned only after all 39 elements have been added, so no reader
            // sees a partly built descriptor.
            descriptor = descriptor1
        }

        // Returns one serializer per element index. Decoding uses slots 31 and 38 for the two list
        // elements, and the descriptor uses the array for element descriptors.
        override fun childSerializers(): Array<KSerializer<*>> {
            // Only slots 31 and 38 of this array are used, to reuse the generated list serializers
            // for grid01 and grid02.
            val serializers = (SpDeviceUserResponse.serializer() as GeneratedSerializer<*>).childSerializers()
            // Created with 39 null slots, which are then filled individually below.
            val serializers1 = arrayOfNulls<KSerializer<*>>(39)
            // Each of the first six slots is chosen between two indices by comparing a parsed
            // STLnwi value with a threshold. All six assignments store String.serializer(), and
            // elements 0 to 5 are all strings.
            serializers1[if (Integer.parseInt(STLnwi.STLnwv(byteArrayOf(), 1488313901, 1644486960, false)) > 1) 1 else 0] = String.serializer()
            serializers1[if (Integer.parseInt(STLnwi.STLnxb(-2964740, -613253817, 39201676, byteArrayOf(), false)) > 0) 1 else 0] = String.serializer()
            serializers1[if (Integer.parseInt(STLnwi.STLnwz(-844752876, byteArrayOf(-7), -815439705, 1855564360, false)) > 3) 3 else 2] = String.serializer()
            serializers1[if (Integer.parseInt(STLnwi.STLnxe(-999171843, -1368793375, byteArrayOf(), -103437495, 1332102836, false)) > 4) 4 else 3] = String.serializer()
            serializers1[if (Integer.parseInt(STLnwi.STLnxg(1378092913, -1351331836, 1153862742, 2126597282, byteArrayOf(), false)) > 3) 4 else 3] = String.serializer()
            serializers1[if (Integer.parseInt(STLnwi.STLnxe(-960172854, 1344113989, byteArrayOf(), 566372057, -1293812126, false)) > 6) 6 else 5] = String.serializer()
            // From index 6 onward the slots are fixed literals that follow the property order:
            // String everywhere except Int at 9, 25 and 30 and the lists at 31 and 38.
            serializers1[6] = String.serializer()
            serializers1[7] = String.serializer()
            serializers1[8] = String.serializer()
            serializers1[9] = Int.serializer()
            serializers1[10] = String.serializer()
            serializers1[11] = String.serializer()
            serializers1[12] = String.serializer()
            serializers1[13] = String.serializer()
            serializers1[14] = String.serializer()
            serializers1[15] = String.serializer()
            serializers1[16] = String.serializer()
            serializers1[17] = String.serializer()
            serializers1[18] = String.serializer()
            serializers1[19] = String.serializer()
            serializers1[20] = String.serializer()
            serializers1[21] = String.serializer()
            serializers1[22] = String.serializer()
            serializers1[23] = String.serializer()
            serializers1[24] = String.serializer()
            serializers1[25] = Int.serializer()
            serializers1[26] = String.serializer()
            serializers1[27] = String.serializer()
            serializers1[28] = String.serializer()
            serializers1[29] = String.serializer()
            serializers1[30] = Int.serializer()
            // The grid01 list serializer, taken from the generated array, so the SPlusUser element
            // handling matches the plugin's.
            serializers1[31] = serializers[31]
            serializers1[32] = String.serializer()
            serializers1[33] = String.serializer()
            serializers1[34] = String.serializer()
            serializers1[35] = String.serializer()
            serializers1[36] = String.serializer()
            serializers1[37] = String.serializer()
            // The grid02 list serializer, taken from the same generated array.
            serializers1[38] = serializers[38]
            // The cast from an array of nullable serializers is unchecked. On the JVM both types
            // erase to the same array type, so the cast does not look at the elements.
            @Suppress("UNCHECKED_CAST")
            return serializers1 as Array<KSerializer<*>>
        }


        /**
         * Reads 39 elements, indexed 0 to 38: three nullable ints (9, 25, 30), two lists (31, 38) read
         * through child serializers, and strings for the rest.
         */
        override fun deserialize(decoder: Decoder): SpDeviceUserResponse {
        // The whole decode runs inside try, and the catch rethrows whatever it catches.
        try {
            // Builds a parameter-check call through Dispatcher with the decoder and a decoded
            // name. The argument array's size and slots are chosen by parsed decoded values, in
            // the same way as the arrays in equals.
            val parameterName = StringDecoder.decodeString(1127215016, -1694599585, byteArrayOf(74, 60, -116, 125, 74, 60, -99), false)
            val checkId = Dispatcher.PARAMETER_CHECK
            val argumentCount = Integer.parseInt(StringDecoder.decodeLength(-844752876, byteArrayOf(-7), -815439705, 1855564360, false))
            val checkArguments = arrayOfNulls<Any>(if (argumentCount > 1) 2 else 1)
            checkArguments[if (Integer.parseInt(StringDecoder.decodeSize(byteArrayOf(109), 1488313901, 1644486960, false)) > 1) 1 else 0] = decoder
            checkArguments[if (Integer.parseInt(StringDecoder.decodeCount(-2964740, -613253817, 39201676, byteArrayOf(-122), false)) > 0) 1 else 0] = parameterName
            Dispatcher.dispatch(null, checkId, checkArguments)
            // Taken into a local once, so every later Dispatcher call passes the same descriptor
            // instance.
            val descriptor: SerialDescriptor = this.descriptor
            // Loop flag for the element-index loop. Its starting value comes from a parsed
            // comparison, and only index -1 in the loop sets it to false.
            var reading = Integer.parseInt(StringDecoder.decodeCount(-2964740, -613253817, 39201676, byteArrayOf(-122), false)) > 0
            // Each bit of bitMask0 (elements 0-31) and bitMask1 (elements 32-38) marks an element that was read
            var bitMask0 = if (Integer.parseInt(StringDecoder.decodeSize(byteArrayOf(109), 1488313901, 1644486960, false)) > 1) 1 else 0
            // bitMask1, resIdnt, replNo and useLmitAmt all start from the same parsed comparison:
            // 1 if the parsed value exceeds 1, otherwise 0.
            var bitMask1 = if (Integer.parseInt(StringDecoder.decodeSize(byteArrayOf(109), 1488313901, 1644486960, false)) > 1) 1 else 0
            var resIdnt = if (Integer.parseInt(StringDecoder.decodeSize(byteArrayOf(109), 1488313901, 1644486960, false)) > 1) 1 else 0
            var replNo = if (Integer.parseInt(StringDecoder.decodeSize(byteArrayOf(109), 1488313901, 1644486960, false)) > 1) 1 else 0
            var useLmitAmt = if (Integer.parseInt(StringDecoder.decodeSize(byteArrayOf(109), 1488313901, 1644486960, false)) > 1) 1 else 0
            // One-element array when the parsed value is above 0. The descriptor is stored in slot
            // 0 for the begin-structure call.
            val beginArguments = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeCount(-2964740, -613253817, 39201676, byteArrayOf(-122), false)) > 0) 1 else 0)
            beginArguments[0] = descriptor
            // Opens the structure. The returned CompositeDecoder is used for every element read
            // and is closed by END_STRUCTURE after both reading paths.
            val compositeDecoder = Dispatcher.dispatch(decoder, Dispatcher.BEGIN_STRUCTURE, beginArguments) as CompositeDecoder
            // Computed per decode, so each call rebuilds the 39-slot array, including the two
            // lookups into the generated serializer.
            val serializers = childSerializers()
      // One nullable local for each String or list element, in element order 0 to 38 except the
      // three Int elements, which use resIdnt, replNo and useLmitAmt. Each local stays null until
      // its element is read, and the locals are passed positionally, so their names play no part
      // in the mapping.
      var connectionStatus: String? = null
      var serialNo: String? = null
      var fcmTokenVal: String? = null
      var emulYn: String? = null
      var osType: String? = null
      var osVer: String? = null
      var deviceModel: String? = null
      var smsRecevTypeCd: String? = null
      var chargeDate: String? = null
      var loginId: String? = null
      var emailAddr: String? = null
      var cyNo: String? = null
      var contactNo: String? = null
      var genrEvaCd: String? = null
      var fstHoldCardCd: String? = null
      var sndHoldCardCd: String? = null
      var trdHoldCardCd: String? = null
      var wishCardCd: String? = null
      var wishCardRegDttm: String? = null
      var wishCardAprvDttm: String? = null
      var h6tnoSrntYn: String? = null
      var crefType: String? = null
      var orgNo: String? = null
      var hoNo: String? = null
      var prchMont: String? = null
      var oppyCardNo: String? = null
      var yechuCum: String? = null
      var totLmitAmt: String? = null
      var kusiCardInfo: List<*>? = null
      var hotYn: String? = null
      var apiGoal: String? = null
      var venId: String? = null
      var locTypeCode: String? = null
      var sdkVersion: String? = null
      var vc116: String? = null
      var vc88: List<*>? = null
            // When the decoder reports sequential decoding, the kotlinx contract is that all
            // elements arrive in index order. All 39 are read straight through without asking for
            // indices.
            if (Dispatcher.dispatch(compositeDecoder, Dispatcher.DECODE_SEQUENTIALLY, arrayOf<Any>()) as Boolean) {
          // The sequential path reads elements 0 to 38 in turn, using a string call, a
          // nullable-int call or a serializable call according to the slot's type.
          connectionStatus = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,0)) as String?
          serialNo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,1)) as String?
          fcmTokenVal = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,2)) as String?
          emulYn = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,3)) as String?
          osType = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,4)) as String?
          osVer = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,5)) as String?
          deviceModel = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,6)) as String?
          smsRecevTypeCd = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,7)) as String?
          chargeDate = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,8)) as String?
          resIdnt = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_NULLABLE_INT_ELEMENT,arrayOf(descriptor,9)) as Int
          // The Int element 9 has just been read. String reads continue with element 10 and resume
          // through element 24.
          loginId = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,10)) as String?
          emailAddr = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,11)) as String?
          cyNo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,12)) as String?
          contactNo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,13)) as String?
          genrEvaCd = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,14)) as String?
          fstHoldCardCd = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,15)) as String?
          sndHoldCardCd = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,16)) as String?
          trdHoldCardCd = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,17)) as String?
          wishCardCd = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,18)) as String?
          wishCardRegDttm = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,19)) as String?
          wishCardAprvDttm = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,20)) as String?
          h6tnoSrntYn = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,21)) as String?
          crefType = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,22)) as String?
          orgNo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,23)) as String?
          hoNo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,24)) as String?
          replNo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_NULLABLE_INT_ELEMENT,arrayOf(descriptor,25)) as Int
          // The Int element 25 precedes this. Strings follow through element 29, then the Int
          // element 30.
          prchMont = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,26)) as String?
          oppyCardNo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,27)) as String?
          yechuCum = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,28)) as String?
          totLmitAmt = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,29)) as String?
          useLmitAmt = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_NULLABLE_INT_ELEMENT,arrayOf(descriptor,30)) as Int
          // In the sequential path, both list reads pass null as the previous value, so nothing is
          // merged.
          kusiCardInfo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_SERIALIZABLE_ELEMENT,arrayOf(descriptor,31,serializers[31],null)) as List<*>?
          hotYn = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,32)) as String?
          apiGoal = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,33)) as String?
          venId = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,34)) as String?
          locTypeCode = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,35)) as String?
          sdkVersion = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,36)) as String?
          vc116 = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,37)) as String?
          vc88 = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_SERIALIZABLE_ELEMENT,arrayOf(descriptor,38,serializers[38],null)) as List<*>?
          bitMask0 = -1
          // Both masks are set to all required bits at once: -1 for elements 0 to 31, and 127
          // (bits 0 to 6) for elements 32 to 38, which satisfies requireSeen.
          bitMask1 = bitMask1 or 127
            } else {
              // The indexed path: the decoder names each element as it arrives, so elements may
              // come in any order, and absent ones leave their bits clear.
              while (reading) {
                // Gets the next element index from the decoder. -1 marks the end of the structure,
                // which is the library's end-of-structure value.
                val index = Dispatcher.dispatch(compositeDecoder, Dispatcher.DECODE_ELEMENT_INDEX, arrayOf(descriptor)) as Int
                when (index) {
                -1 -> reading = false
                  // Element i from 0 to 30 sets bit 1 shl i in bitMask0. Element 0 sets 1, and
                  // element 8 sets 256, which is 2 to the 8th.
                  0 -> {
                    connectionStatus = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,0)) as String?
                    bitMask0 = bitMask0 or 1
                  }
                  1 -> {
                    serialNo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,1)) as String?
                    bitMask0 = bitMask0 or 2
                  }
                  2 -> {
                    fcmTokenVal = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,2)) as String?
                    bitMask0 = bitMask0 or 4
                  }
                  3 -> {
                    emulYn = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,3)) as String?
                    bitMask0 = bitMask0 or 8
                  }
                  4 -> {
                    osType = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,4)) as String?
                    bitMask0 = bitMask0 or 16
                  }
                  5 -> {
                    osVer = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,5)) as String?
                    bitMask0 = bitMask0 or 32
                  }
                  6 -> {
                    deviceModel = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,6)) as String?
                    bitMask0 = bitMask0 or 64
                  }
                  7 -> {
                    smsRecevTypeCd = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,7)) as String?
                    bitMask0 = bitMask0 or 128
                  }
                  8 -> {
                    chargeDate = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,8)) as String?
                    bitMask0 = bitMask0 or 256
                  }
                  // The three Int elements use the nullable-int dispatch, but the result is cast
                  // to non-null Int, so a null result throws at the cast. Element 9 sets bit 9
                  // (512).
                  9 -> {
                    resIdnt = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_NULLABLE_INT_ELEMENT,arrayOf(descriptor,9)) as Int
                    bitMask0 = bitMask0 or 512
                  }
                  10 -> {
                    loginId = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,10)) as String?
                    bitMask0 = bitMask0 or 1024
                  }
                  11 -> {
                    emailAddr = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,11)) as String?
                    bitMask0 = bitMask0 or 2048
                  }
                  12 -> {
                    cyNo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,12)) as String?
                    bitMask0 = bitMask0 or 4096
                  }
                  13 -> {
                    contactNo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,13)) as String?
                    bitMask0 = bitMask0 or 8192
                  }
                  14 -> {
                    genrEvaCd = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,14)) as String?
                    bitMask0 = bitMask0 or 16384
                  }
                  15 -> {
                    fstHoldCardCd = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,15)) as String?
                    bitMask0 = bitMask0 or 32768
                  }
                  16 -> {
                    sndHoldCardCd = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,16)) as String?
                    bitMask0 = bitMask0 or 65536
                  }
                  17 -> {
                    trdHoldCardCd = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,17)) as String?
                    bitMask0 = bitMask0 or 131072
                  }
                  18 -> {
                    wishCardCd = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,18)) as String?
                    bitMask0 = bitMask0 or 262144
                  }
                  19 -> {
                    wishCardRegDttm = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,19)) as String?
                    bitMask0 = bitMask0 or 524288
                  }
                  20 -> {
                    wishCardAprvDttm = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,20)) as String?
                    bitMask0 = bitMask0 or 1048576
                  }
                  21 -> {
                    h6tnoSrntYn = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,21)) as String?
                    bitMask0 = bitMask0 or 2097152
                  }
                  22 -> {
                    crefType = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,22)) as String?
                    bitMask0 = bitMask0 or 4194304
                  }
                  23 -> {
                    orgNo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,23)) as String?
                    bitMask0 = bitMask0 or 8388608
                  }
                  24 -> {
                    hoNo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,24)) as String?
                    bitMask0 = bitMask0 or 16777216
                  }
                  25 -> {
                    // Element 25 is the second Int read and sets bit 25 (33554432).
                    replNo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_NULLABLE_INT_ELEMENT,arrayOf(descriptor,25)) as Int
                    bitMask0 = bitMask0 or 33554432
                  }
                  26 -> {
                    prchMont = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,26)) as String?
                    bitMask0 = bitMask0 or 67108864
                  }
                  27 -> {
                    oppyCardNo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,27)) as String?
                    bitMask0 = bitMask0 or 134217728
                  }
                  28 -> {
                    yechuCum = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,28)) as String?
                    bitMask0 = bitMask0 or 268435456
                  }
                  29 -> {
                    totLmitAmt = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,29)) as String?
                    bitMask0 = bitMask0 or 536870912
                  }
                  30 -> {
                    // Element 30 sets bit 30 (1073741824), the highest bit below the sign bit.
                    useLmitAmt = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_NULLABLE_INT_ELEMENT,arrayOf(descriptor,30)) as Int
                    bitMask0 = bitMask0 or 1073741824
                  }
                  31 -> {
                    // Passes the list read so far as the previous value, so a repeated element 31
                    // goes to the serializer together with the earlier result.
                    kusiCardInfo = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_SERIALIZABLE_ELEMENT,arrayOf(descriptor,31,serializers[31],kusiCardInfo)) as List<*>?
                    bitMask0 = bitMask0 or Int.MIN_VALUE
                  }
                  // Elements 32 to 38 move to bitMask1 at bit i minus 32. Element 32 sets 1, and
                  // element 35 sets 8.
                  32 -> {
                    hotYn = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,32)) as String?
                    bitMask1 = bitMask1 or 1
                  }
                  // For element 33: 33 minus 32 is 1, so the bit is 1 shl 1, which is 2.
                  33 -> {
                    apiGoal = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,33)) as String?
                    bitMask1 = bitMask1 or 2
                  }
                  34 -> {
                    venId = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,34)) as String?
                    bitMask1 = bitMask1 or 4
                  }
                  35 -> {
                    locTypeCode = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,35)) as String?
                    bitMask1 = bitMask1 or 8
                  }
                  36 -> {
                    sdkVersion = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,36)) as String?
                    bitMask1 = bitMask1 or 16
                  }
                  // Element 37 sets bit 5 (32). grid02Cnt is read as a string here, not as an Int.
                  37 -> {
                    vc116 = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_STRING_ELEMENT,arrayOf(descriptor,37)) as String?
                    bitMask1 = bitMask1 or 32
                  }
                  // The last element sets bit 6 (64). With all seven of elements 32 to 38 read,
                  // bitMask1 is 1+2+4+8+16+32+64, which is 127.
                  38 -> {
                    vc88 = Dispatcher.dispatch(compositeDecoder,Dispatcher.DECODE_SERIALIZABLE_ELEMENT,arrayOf(descriptor,38,serializers[38],vc88)) as List<*>?
                    bitMask1 = bitMask1 or 64
                  }
                  else -> throw UnknownFieldException(index)
                }
              }
            }
            // Closes the structure on both paths, only after every element has been handled. An
            // exception thrown earlier skips this call.
            Dispatcher.dispatch(compositeDecoder,Dispatcher.END_STRUCTURE,arrayOf(descriptor))
            // Hands both masks and all 39 values to the decoding constructor in positional order,
            // with null as the trailing marker. requireSeen then rejects any element whose bit is
            // clear.
            return SpDeviceUserResponse(bitMask0,bitMask1,connectionStatus,serialNo,fcmTokenVal,emulYn,osType,osVer,deviceModel,smsRecevTypeCd,chargeDate,resIdnt,loginId,emailAddr,cyNo,contactNo,genrEvaCd,fstHoldCardCd,sndHoldCardCd,trdHoldCardCd,wishCardCd,wishCardRegDttm,wishCardAprvDttm,h6tnoSrntYn,crefType,orgNo,hoNo,replNo,prchMont,oppyCardNo,yechuCum,totLmitAmt,useLmitAmt,kusiCardInfo,hotYn,apiGoal,venId,locTypeCode,sdkVersion,vc116,vc88,null)
        }catch (undeclared:Throwable){
        // Catches every Throwable, including UnknownFieldException and failed casts, so that all
        // failures from decoding leave this method here.
        throw undeclared
        }
    }

        // Encoding does not use the descriptor built here, only the one belonging to the
        // serializer that it delegates to.
        override fun serialize(encoder: Encoder, value: SpDeviceUserResponse) {
            // Writing goes through the serializer the plugin generates for this class (same elements).
            SpDeviceUserResponse.serializer().serialize(encoder, value)
        }
    }
}

/** Throws the library's missing-field error unless all 39 elements were read; else the first value. */
private fun requireSeen(seen0: Int, seen1: Int, first: String?): String {
    // Requires exact equality with the fully set masks. For example, if element 35 was never read,
    // seen1 is 127 with bit 3 clear, which is 119, so the check throws. The library's helper then
    // compares the masks bit by bit and names the missing elements from the descriptor.
    if (seen0 != -1 || seen1 != 127) {
        throwArrayMissingFieldException(intArrayOf(seen0, seen1), intArrayOf(-1, 127),
            SpDeviceUserResponse.serializer().descriptor)
    }
    // The masks only record that element 0 was read, not that it was non-null, so a null first
    // value throws at this assertion.
    return first!!
}
