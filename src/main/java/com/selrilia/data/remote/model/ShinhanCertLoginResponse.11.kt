package com.selrilia.data.remote.model

import kotlin.DeprecationLevel
import kotlin.ReplaceWith
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import unnamed.StringDecoder

@Serializable
class ShinhanCertLoginResponse {

    @OptIn(InternalSerializationApi::class)
    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "This synthesized declaration should not be used directly",
        replaceWith = ReplaceWith(expression = "")
    )
    /**
     * Serializer for ShinhanCertLoginResponse. As a GeneratedSerializer, it must list one child
     * serializer per element, in the descriptor's element order.
     */
    object serializer : GeneratedSerializer<ShinhanCertLoginResponse> {

        /**
         * Returns 64 serializers, where slot i encodes property i. Moving or retyping a slot
         * without changing the property at that index breaks encoding of that field.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            val serializers = ShinhanCertLoginResponse.`$childSerializers`
            // Slots start as null. Any of slots 0 to 5 that no assignment below reaches stays
            // null, and the unchecked cast at the end lets that null through.
            val serializers1 = arrayOfNulls<KSerializer<*>>(64)
            // The slots of the first entries are chosen by comparing decoded numbers.
            serializers1[if (Integer.parseInt(StringDecoder.decodeWithFourKeys(-786922279, 806696818, 1449788233, byteArrayOf(-4), -360788536,
                    false)) > 1) 1 else 0] = Int.serializer()
            // The target slot and the source index in `$childSerializers` come from identical
            // calls, so the entry is taken from the shared array rather than built here.
            serializers1[if (Integer.parseInt(StringDecoder.decodeWithFourKeys(-1926179965, -1031169595, -1295270051, byteArrayOf(70),
                    -1244904734, false)) > 0) 1 else 0] = serializers[if (Integer.parseInt(StringDecoder.decodeWithFourKeys(-1926179965,
                    -1031169595, -1295270051, byteArrayOf(70), -1244904734, false)) > 0) 1 else 0]
            serializers1[if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(-1616872141, byteArrayOf(-31), 329241517, -1565938174, false))
                    > 1) 2 else 1] = String.serializer()
            serializers1[if (Integer.parseInt(StringDecoder.decodeBytesWithFourKeys(byteArrayOf(8), 1470626016, -953258884, -1038753838, -347242482,
                    false)) > 4) 4 else 3] = String.serializer()
            // Both this line and the one above write slot 3 or 4, so when they pick the same slot,
            // this later write replaces the earlier one.
            serializers1[if (Integer.parseInt(StringDecoder.decodeWithTwoKeys(-2022123571, byteArrayOf(-101), 581897374, false)) > 3) 4 else 3] = String.serializer()
            serializers1[if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(-1539174280, byteArrayOf(36), -1398670428, -638401823, false))
                    > 4) 5 else 4] = String.serializer()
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
            // Slot 21 holds an Int, unlike the String slots around it.
            serializers1[21] = Int.serializer()
            serializers1[22] = String.serializer()
            serializers1[23] = String.serializer()
            serializers1[24] = String.serializer()
            // Slot 25 holds a Long, unlike the String slots around it.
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
    }
}
