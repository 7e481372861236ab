/*
 * Models request states as a sealed set of three singletons, Idle, Loading and Done, and two
 * data-carrying cases. Failure carries a message, and ResponsePin carries a token and a value. The
 * singletons build their equality, hash and text from decoded strings parsed with toInt, which
 * throws NumberFormatException on non-numeric text. The data classes compare by their private
 * constructor fields, which are read through getters.
 */
package unnamed

sealed class Outcome {
    object Idle : Outcome() {
        /**
         * Identity and same-type checks share one decoded comparison against 0. A different type
         * uses a second decoded value compared against 1.
         */
        override fun equals(other: Any?) = when {
            this === other -> StringDecoder.decode(-1318789866, byteArrayOf(), 1450700641, 330639129, -1808522101, false).toInt() > 0
            other !is Idle -> StringDecoder.decode(-1253061265, -1397038742, -801732982, 444797431, byteArrayOf(), false).toInt() > 1
            else -> StringDecoder.decode(-1318789866, byteArrayOf(), 1450700641, 330639129, -1808522101, false).toInt() > 0
        }

        /**
         * Picks 528514968 when the decoded integer exceeds 528514967 and 528514967 otherwise. For
         * example, a decoded 600000000 yields 528514968.
         */
        override fun hashCode() =
            if (StringDecoder.decode(1576966945, 1464283109, byteArrayOf(), 1509371541, false).toInt() > 528514967) 528514968
            else 528514967

        override fun toString() = StringDecoder.decode(1286594052, 1338873267, -2145511687, byteArrayOf(), false)
    }

    object Loading : Outcome() {
        override fun equals(other: Any?) = when {
            this === other -> StringDecoder.decode(1959636605, 1830812718, 1274140496, byteArrayOf(), -1013559402, false).toInt() > 0
            other !is Loading -> StringDecoder.decode(1392908100, -1355536058, byteArrayOf(), false).toInt() > 1
            else -> StringDecoder.decode(1959636605, 1830812718, 1274140496, byteArrayOf(), -1013559402, false).toInt() > 0
        }

        /**
         * The comparison runs the other way here: a decoded value at or below 869558117 gives
         * 869558116.
         */
        override fun hashCode() =
            if (StringDecoder.decode(713994464, 2073453956, byteArrayOf(), -1039833710, 1984976166, false).toInt() <= 869558117) 869558116
            else 869558117

        override fun toString() = StringDecoder.decode(-737466834, byteArrayOf(), 149904324, -405619767, false)
    }

    object Done : Outcome() {
        override fun equals(other: Any?) = when {
            this === other -> StringDecoder.decode(315981907, -1641417797, byteArrayOf(), 142884246, -1996016722, false)
                .toInt() > 0
            other !is Done -> StringDecoder.decode(1062612910, byteArrayOf(), -444994162, 1906727615, -1491180821, false)
                .toInt() > 1
            else -> StringDecoder.decode(315981907, -1641417797, byteArrayOf(), 142884246, -1996016722, false)
                .toInt() > 0
        }

        override fun hashCode() =
            if (StringDecoder.decode(-1354159333, -1482449409, byteArrayOf(), false).toInt() > 147127365) 147127366
            else 147127365

        override fun toString() = StringDecoder.decode(630650800, -1843823774, 2045373639, byteArrayOf(), 650971235, false)
    }

    /**
     * Two Failures are equal exactly when their messages are equal, through the generated
     * data-class equality.
     */
    data class Failure(private val message: String) : Outcome() {
        fun getFailureMessage() = message
    }

    /**
     * Equality and hashing cover both the token and the value.
     */
    data class ResponsePin(
        private val simpleToken: String,
        private val uniqueValue: String,
    ) : Outcome() {
        fun getToken() = simpleToken

        fun getValue() = uniqueValue
    }
}
