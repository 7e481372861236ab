/*
 * Holds the reply to a certificate login, parsed with kotlinx.serialization: its own notes
 * describe the fields as customer, account, PIN, OTP, IP and transfer-limit settings, plus a list
 * of notice accounts. The data class declares the properties, and the nested serializer object
 * hands the descriptor, writing and reading to the plugin-generated serializer. That object builds
 * its own 64-entry child serializer array, whose slots follow constructor order. equals walks the
 * properties in the same order, sends the first two comparisons after grid01Cnt through
 * MethodDispatcher, and compares the rest directly.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.Serializable
import unnamed.MethodDispatcher
import unnamed.StringDecoder

/**
 * Properties without a default must be present in the input, or decoding fails with kotlinx's
 * missing-field error; those with a default may be absent. Every defaulted String shares one
 * StringDecoder.decode call with identical arguments, and that call runs again for each instance
 * built without the key. onlyAgeN3 falls back to -1 and tculbPntL10 to 0. grid01Cnt and grid01 are
 * stored separately, and nothing here ties the count to the list size.
 */
@Serializable
data class ShinhanCertLoginResponse(
    val grid01Cnt: Int,
    val grid01: List<NotiAccount>,
    val acDrynS1: String,    // 계좌 휴면 여부
    val cusnoS10: String,    // 고객번호
    val bnkCusYnVS5: String,    // 은행 고객 여부
    val cusnm: String,   // 고객명
    val pinNoCnfgUmvS5: String,    // pin 번호 등록
    val hpNo: String,   // 휴대전화번호
    val ltstLoginDttmS20: String,    // 최종 로그인 일시
    val entSangtaeS1: String,    // 가입 상태
    val trmSerS10: String,   // 단말기 일련번호
    val smsEntYnS1: String,    // sms 가입 여부
    val masOtrxNoS8: String,
    val masMkDtS8: String,
    val ciNoS100: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),   // ci 번호
    val pinNoChgDlayYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // pin 변경 지연 여부
    val easyviewYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // easy view 여부
    val previewYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // preview 여부
    val spCusYnVS5: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // sp 고객 여부
    val fdsAuthChkYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // fds_auth chk 여부
    val rejoinYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),   // 재가입 여부
    val onlyAgeN3: Int = -1,   // 나이
    val biryrMmddS6: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // 생일
    val cusSangtaeS2: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // 고객 상태
    val tculbCusgdC: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val tculbPntL10: Long = 0L,    // 포인트
    val yhSexS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),   // 성별
    val secrityMdiaInfS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val icheHdovYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val bfOvseaIpLinkYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val cusTn1IcheHndoN13: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // 고객 1회 이체 한도
    val cusD1IcheHndoN13: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // 고객 하루 이체 한도
    val secrityCdExchgYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val smartBnkgEntSangtaeS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // 스마트 뱅킹 가입 상태
    val cdUagrYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val otpCdExchgYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val smartOtpVndrS3: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // 스마트 otp 벤더
    val smartOtpPinAutoS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val sMrtOtpAutoS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val sMrtOtpUmS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val smartOtpShbGS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val dlayIcheUmS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // 이체 지연 여부
    val otpSerS12: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // otp 일련번호
    val useMachDrynS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val ansimTrxEntYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // 안심 트렌잭션 엔트리 여부
    val exctMachLoginAlimYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val ipBlockYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // ip 차단 여부
    val ovseaIpYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // 해외 ip 여부
    val smpIcheEntYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val sagiPrvtAgrYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    // 사기정보 공유제공
    val sagiPrvtSmsNtynS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    // 사기정보 제공관련 문자알림 결과
    val locMnYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val loginWlistC1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val icheWlistC1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val sbankEntYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val smpIcheIdS64: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val rwdAppClbNoS13: String,
    val membGCS2: String,
    val rwdAppTrxUS2: String,
    val comEfdate: String,
    val comEfSerialno: String,
    val blklstAprcNalwGS1: String,
    val cddInfo: String,
    val fdsRuleLevel: String,
) {
    // Element type of grid01. All three properties are required, so one entry lacking any of them
    // makes the whole response fail to decode. Being @Serializable lets the plugin build the
    // element serializer that grid01's list serializer wraps.
    @Serializable
    data class NotiAccount(
        val acno: String,   // 계좌번호
        val acnm: String,   // 계좌명
        val curNm: String,
    )

	// Checks properties in constructor order and returns on the first mismatch, so the cheap Int
	// check on grid01Cnt runs before the list comparison. This override replaces the generated
	// equals, while hashCode is still generated from every property. A property added to the
	// constructor therefore needs its own comparison added here.
	override fun equals(other: Any?): Boolean {
		// Early results, argument slots and array sizes depend on encoded constants.
		if (this === other) {
			// Same reference: the result comes from a decoded number compared with 0, and no
			// property is read.
			return StringDecoder.decodeBytesFirst(byteArrayOf(-108), 2048970482, 781480144, -913877713, false).toInt() > 0
		}
		/**
		 * Anything that is not a ShinhanCertLoginResponse ends here, null included, because `is`
		 * is false for null.
		 */
		if (other !is ShinhanCertLoginResponse) {
			return StringDecoder.decodeBytesLast(-389671999, -127073969, 33240180, -249392625, byteArrayOf(-105), false).toInt() > 1
		}
		/**
		 * Plain Int comparison, done before any dispatcher call.
		 */
		if (grid01Cnt != other.grid01Cnt) {
			return StringDecoder.decodeBytesLast(-389671999, -127073969, 33240180, -249392625, byteArrayOf(-105), false).toInt() > 1
		}
		/**
		 * Carries the two lists to the dispatcher. Its length is 3 when the decoded number exceeds
		 * 3, otherwise 2.
		 */
		val grid01Arguments = arrayOfNulls<Any>(
			if (StringDecoder.decodeBytesMiddle(536245401, 2008811757, byteArrayOf(121), 1544387911, 623732275, false).toInt() > 3) 3 else 2
		)
		/**
		 * This object's list and the other object's list go into slots chosen by two separate
		 * comparisons, each giving 1 or 0. These must differ for both lists to reach the
		 * dispatcher.
		 */
		grid01Arguments[if (StringDecoder.decodeBytesLast(-389671999, -127073969, 33240180, -249392625, byteArrayOf(-105), false).toInt() > 1) 1 else 0] = grid01
		grid01Arguments[if (StringDecoder.decodeBytesFirst(byteArrayOf(-108), 2048970482, 781480144, -913877713, false).toInt() > 0) 1 else 0] = other.grid01
		/**
		 * dispatch gets a null receiver and the array. Its result is cast with `as Boolean`, so
		 * any non-Boolean return throws ClassCastException rather than yielding false.
		 */
		if (!(MethodDispatcher.dispatch(null, MethodDispatcher.EQUALITY_CHECK, grid01Arguments) as Boolean)) {
			return StringDecoder.decodeBytesLast(-389671999, -127073969, 33240180, -249392625, byteArrayOf(-105), false).toInt() > 1
		}
		/**
		 * Same array pattern as for grid01, now applied to acDrynS1.
		 */
		val acDrynArguments = arrayOfNulls<Any>(
			if (StringDecoder.decodeBytesMiddle(536245401, 2008811757, byteArrayOf(121), 1544387911, 623732275, false).toInt() > 3) 3 else 2
		)
		acDrynArguments[if (StringDecoder.decodeBytesLast(-389671999, -127073969, 33240180, -249392625, byteArrayOf(-105), false).toInt() > 1) 1 else 0] = acDrynS1
		acDrynArguments[if (StringDecoder.decodeBytesFirst(byteArrayOf(-108), 2048970482, 781480144, -913877713, false).toInt() > 0) 1 else 0] = other.acDrynS1
		/**
		 * Unlike the grid01 branch, a mismatch here returns a literal false.
		 */
		if (!(MethodDispatcher.dispatch(null, MethodDispatcher.EQUALITY_CHECK, acDrynArguments) as Boolean)) return false
		/**
		 * From here on, every property uses Kotlin !=, which calls equals for Strings and compares
		 * values for Int and Long.
		 */
		if (cusnoS10 != other.cusnoS10) return false
		if (bnkCusYnVS5 != other.bnkCusYnVS5) return false
		if (cusnm != other.cusnm) return false
		if (pinNoCnfgUmvS5 != other.pinNoCnfgUmvS5) return false
		if (hpNo != other.hpNo) return false
		if (ltstLoginDttmS20 != other.ltstLoginDttmS20) return false
		if (entSangtaeS1 != other.entSangtaeS1) return false
		if (trmSerS10 != other.trmSerS10) return false
		if (smsEntYnS1 != other.smsEntYnS1) return false
		if (masOtrxNoS8 != other.masOtrxNoS8) return false
		if (masMkDtS8 != other.masMkDtS8) return false
		if (ciNoS100 != other.ciNoS100) return false
		if (pinNoChgDlayYnS1 != other.pinNoChgDlayYnS1) return false
		if (easyviewYnS1 != other.easyviewYnS1) return false
		if (previewYnS1 != other.previewYnS1) return false
		if (spCusYnVS5 != other.spCusYnVS5) return false
		if (fdsAuthChkYnS1 != other.fdsAuthChkYnS1) return false
		if (rejoinYnS1 != other.rejoinYnS1) return false
		/**
		 * Since the default is -1, an instance decoded without an age equals another only if that
		 * one also holds -1.
		 */
		if (onlyAgeN3 != other.onlyAgeN3) return false
		if (biryrMmddS6 != other.biryrMmddS6) return false
		if (cusSangtaeS2 != other.cusSangtaeS2) return false
		if (tculbCusgdC != other.tculbCusgdC) return false
		/**
		 * Long comparison; 0 is what both sides hold when the key was absent in both inputs.
		 */
		if (tculbPntL10 != other.tculbPntL10) return false
		if (yhSexS1 != other.yhSexS1) return false
		if (secrityMdiaInfS1 != other.secrityMdiaInfS1) return false
		if (icheHdovYnS1 != other.icheHdovYnS1) return false
		if (bfOvseaIpLinkYnS1 != other.bfOvseaIpLinkYnS1) return false
		if (cusTn1IcheHndoN13 != other.cusTn1IcheHndoN13) return false
		if (cusD1IcheHndoN13 != other.cusD1IcheHndoN13) return false
		if (secrityCdExchgYnS1 != other.secrityCdExchgYnS1) return false
		if (smartBnkgEntSangtaeS1 != other.smartBnkgEntSangtaeS1) return false
		if (cdUagrYnS1 != other.cdUagrYnS1) return false
		if (otpCdExchgYnS1 != other.otpCdExchgYnS1) return false
		if (smartOtpVndrS3 != other.smartOtpVndrS3) return false
		if (smartOtpPinAutoS1 != other.smartOtpPinAutoS1) return false
		if (sMrtOtpAutoS1 != other.sMrtOtpAutoS1) return false
		if (sMrtOtpUmS1 != other.sMrtOtpUmS1) return false
		if (smartOtpShbGS1 != other.smartOtpShbGS1) return false
		if (dlayIcheUmS1 != other.dlayIcheUmS1) return false
		if (otpSerS12 != other.otpSerS12) return false
		if (useMachDrynS1 != other.useMachDrynS1) return false
		if (ansimTrxEntYnS1 != other.ansimTrxEntYnS1) return false
		if (exctMachLoginAlimYnS1 != other.exctMachLoginAlimYnS1) return false
		if (ipBlockYnS1 != other.ipBlockYnS1) return false
		if (ovseaIpYnS1 != other.ovseaIpYnS1) return false
		if (smpIcheEntYnS1 != other.smpIcheEntYnS1) return false
		if (sagiPrvtAgrYnS1 != other.sagiPrvtAgrYnS1) return false
		if (sagiPrvtSmsNtynS1 != other.sagiPrvtSmsNtynS1) return false
		if (locMnYnS1 != other.locMnYnS1) return false
		if (loginWlistC1 != other.loginWlistC1) return false
		if (icheWlistC1 != other.icheWlistC1) return false
		if (sbankEntYnS1 != other.sbankEntYnS1) return false
		if (smpIcheIdS64 != other.smpIcheIdS64) return false
		if (rwdAppClbNoS13 != other.rwdAppClbNoS13) return false
		if (membGCS2 != other.membGCS2) return false
		if (rwdAppTrxUS2 != other.rwdAppTrxUS2) return false
		if (comEfdate != other.comEfdate) return false
		if (comEfSerialno != other.comEfSerialno) return false
		if (blklstAprcNalwGS1 != other.blklstAprcNalwGS1) return false
		if (cddInfo != other.cddInfo) return false
		if (fdsRuleLevel != other.fdsRuleLevel) return false
		/**
		 * Reached only after all 64 properties have matched.
		 */
		return true
	}

    // HIDDEN makes this object unreachable by name from Kotlin source, so callers use
    // ShinhanCertLoginResponse.serializer() instead.
    @OptIn(InternalSerializationApi::class)
    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "This synthesized declaration should not be used directly",
        replaceWith = ReplaceWith(expression = "")
    )
    // descriptor, serialize and deserialize all forward to ShinhanCertLoginResponse.serializer().
    // childSerializers is the only member that assembles its own result.
    object serializer : GeneratedSerializer<ShinhanCertLoginResponse> {

        /**
         * Returns one serializer per constructor parameter, with index i belonging to the i-th
         * parameter. Format code that reads elements by index relies on this order matching the
         * descriptor.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            // The plugin's child list is fetched so that the list serializer for grid01, which
            // already knows how to handle NotiAccount, is reused rather than rebuilt.
            val serializers = (ShinhanCertLoginResponse.serializer() as GeneratedSerializer<*>).childSerializers()
            // 64 slots, one for each of the 64 constructor properties from grid01Cnt to
            // fdsRuleLevel.
            val serializers1 = arrayOfNulls<KSerializer<*>>(64)
            // The slots of the first entries are chosen by comparing decoded numbers.
            serializers1[if (Integer.parseInt(StringDecoder.decodeWithFourKeys(-786922279, 806696818, 1449788233, byteArrayOf(-4), -360788536,
                    false)) > 1) 1 else 0] = Int.serializer()
            // Slot for grid01. Both index expressions repeat the same decoded comparison, so the
            // entry is copied from the same position in the plugin list that it is stored at.
            serializers1[if (Integer.parseInt(StringDecoder.decodeWithFourKeys(-1926179965, -1031169595, -1295270051, byteArrayOf(70),
                    -1244904734, false)) > 0) 1 else 0] = serializers[if (Integer.parseInt(StringDecoder.decodeWithFourKeys(-1926179965,
                    -1031169595, -1295270051, byteArrayOf(70), -1244904734, false)) > 0) 1 else 0]
            // Slot 2 or 1, depending on whether the decoded number exceeds 1.
            serializers1[if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(-1616872141, byteArrayOf(-31), 329241517, -1565938174, false))
                    > 1) 2 else 1] = String.serializer()
            // Slot 4 or 3, depending on whether the decoded number exceeds 4.
            serializers1[if (Integer.parseInt(StringDecoder.decodeBytesWithFourKeys(byteArrayOf(8), 1470626016, -953258884, -1038753838, -347242482,
                    false)) > 4) 4 else 3] = String.serializer()
            // Slot 4 or 3 again, this time decided by a comparison with 3.
            serializers1[if (Integer.parseInt(StringDecoder.decodeWithTwoKeys(-2022123571, byteArrayOf(-101), 581897374, false)) > 3) 4 else 3] = String.serializer()
            // Slot 5 or 4. Together, these lines place grid01Cnt, grid01 and the first four
            // Strings (acDrynS1 through cusnm) among slots 0 to 5.
            serializers1[if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(-1539174280, byteArrayOf(36), -1398670428, -638401823, false))
                    > 4) 5 else 4] = String.serializer()
            // Slots 6 to 63 use fixed indices: slot 6 is pinNoCnfgUmvS5, and each following slot
            // is the next constructor parameter.
            serializers1[6] = String.serializer()
            serializers1[7] = String.serializer()
            serializers1[8] = String.serializer()
            serializers1[9] = String.serializer()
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
            // Index 21 is onlyAgeN3, the only Int besides grid01Cnt.
            serializers1[21] = Int.serializer()
            serializers1[22] = String.serializer()
            serializers1[23] = String.serializer()
            serializers1[24] = String.serializer()
            // Index 25 is tculbPntL10, the only Long property; every other fixed slot is a String.
            serializers1[25] = Long.serializer()
            serializers1[26] = String.serializer()
            serializers1[27] = String.serializer()
            serializers1[28] = String.serializer()
            serializers1[29] = String.serializer()
            serializers1[30] = String.serializer()
            serializers1[31] = String.serializer()
            serializers1[32] = String.serializer()
            serializers1[33] = String.serializer()
            serializers1[34] = String.serializer()
            serializers1[35] = String.serializer()
            serializers1[36] = String.serializer()
            serializers1[37] = String.serializer()
            serializers1[38] = String.serializer()
            serializers1[39] = String.serializer()
            serializers1[40] = String.serializer()
            serializers1[41] = String.serializer()
            serializers1[42] = String.serializer()
            serializers1[43] = String.serializer()
            serializers1[44] = String.serializer()
            serializers1[45] = String.serializer()
            serializers1[46] = String.serializer()
            serializers1[47] = String.serializer()
            serializers1[48] = String.serializer()
            serializers1[49] = String.serializer()
            serializers1[50] = String.serializer()
            serializers1[51] = String.serializer()
            serializers1[52] = String.serializer()
            serializers1[53] = String.serializer()
            serializers1[54] = String.serializer()
            serializers1[55] = String.serializer()
            serializers1[56] = String.serializer()
            serializers1[57] = String.serializer()
            serializers1[58] = String.serializer()
            serializers1[59] = String.serializer()
            serializers1[60] = String.serializer()
            serializers1[61] = String.serializer()
            serializers1[62] = String.serializer()
            serializers1[63] = String.serializer()
            @Suppress("UNCHECKED_CAST")
            return serializers1 as Array<KSerializer<*>>
        }

        // Descriptor, writing and reading are those of the serializer the plugin generates for this class.
        override val descriptor: SerialDescriptor
            get() = ShinhanCertLoginResponse.serializer().descriptor

        override fun serialize(encoder: Encoder, value: ShinhanCertLoginResponse) =
            ShinhanCertLoginResponse.serializer().serialize(encoder, value)

        /**
         * Absent optional keys take the constructor defaults above; a missing required key fails
         * the whole call.
         */
        override fun deserialize(decoder: Decoder): ShinhanCertLoginResponse =
            ShinhanCertLoginResponse.serializer().deserialize(decoder)
    }
}
