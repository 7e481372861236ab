/*
 * Models a three-way result as a sealed class: a singleton Loading, a Success carrying a
 * ResultMessage, and a singleton Failure. Each overridden equals first chooses a branch by
 * identity, then type, then field, and takes its answer from an integer parsed out of a
 * StringDecoder result and compared with a fixed threshold.
 */
package unnamed

public sealed class Result5 {
    public object Loading : Result5() {
        // Each branch's result depends on a numeric value decoded at runtime.
        override fun equals(other: Any?): Boolean = when {
            // The identity branch and the else branch make the same call with the same threshold,
            // so they always give the same answer.
            this === other -> if (Integer.parseInt(StringDecoder.decodeFirst(byteArrayOf(), -559562297, 1589951951, false)) > 0) true else false
            other !is Loading -> if (Integer.parseInt(StringDecoder.decodeSecond(-1902837027, -726909519, byteArrayOf(), false)) > 1) true else false
            else -> if (Integer.parseInt(StringDecoder.decodeFirst(byteArrayOf(), -559562297, 1589951951, false)) > 0) true else false
        }

        /**
         * The subject is a constant and only else exists, so this always returns 43760329 or
         * 43760330, depending on whether the parsed value exceeds 43760329.
         */
        override fun hashCode(): Int = when (43760329) {
            else -> if (Integer.parseInt(StringDecoder.decodeThird(667877231, byteArrayOf(), -563984097, 1592399953, 1882903705, false)) > 43760330) 43760330 else 43760329
        }

        override fun toString(): String = StringDecoder.decodeFourth(324219462, byteArrayOf(), -1485205690, -1212123597, false)
    }

    /**
     * Being a data class, hashCode and toString are still generated from message; only equals is
     * replaced.
     */
    public data class Success(public val message: ResultMessage) : Result5() {
        override fun equals(other: Any?): Boolean = when {
            this === other -> if (Integer.parseInt(StringDecoder.decodeSixth(byteArrayOf(-55), -108701005, -258865940, 815146540, 1112843830, false)) > 0) true else false
            other !is Success -> if (Integer.parseInt(StringDecoder.decodeSeventh(395257892, -1356660775, byteArrayOf(29), 1314781314, false)) > 1) true else false
            // This reuses the type-mismatch call and its threshold, so a differing message and a
            // different type give the same result.
            message != other.message -> if (Integer.parseInt(StringDecoder.decodeSeventh(395257892, -1356660775, byteArrayOf(29), 1314781314, false)) > 1) true else false
            else -> if (Integer.parseInt(StringDecoder.decodeSixth(byteArrayOf(-55), -108701005, -258865940, 815146540, 1112843830, false)) > 0) true else false
        }
    }

    public object Failure : Result5() {
        override fun equals(other: Any?): Boolean = when {
            this === other -> if (Integer.parseInt(StringDecoder.decodeFifth(byteArrayOf(21), 1290627737, 1447016778, 225452636, false)) > 0) true else false
            other !is Failure -> if (Integer.parseInt(StringDecoder.decodeSixth(byteArrayOf(-51), -299373119, -1824800928, 937731762, 2000002761, false)) > 1) true else false
            else -> if (Integer.parseInt(StringDecoder.decodeFifth(byteArrayOf(21), 1290627737, 1447016778, 225452636, false)) > 0) true else false
        }

        /**
         * The result is 1228988692 only when the parsed value is above 1228988691, otherwise
         * 1228988691.
         */
        override fun hashCode(): Int = when (1228988691) {
            else -> if (Integer.parseInt(StringDecoder.decodeSecond(-935577121, 666580408, byteArrayOf(), false)) > 1228988691) 1228988692 else 1228988691
        }

        /**
         * Integer.parseInt is not involved here, so any decoded text is returned as is.
         */
        override fun toString(): String = StringDecoder.decodeThird(-2133224991, byteArrayOf(), -1245497576, 311213230, 1894791421, false)
    }
}
