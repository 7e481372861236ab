/*
 * Models pattern recovery as two singleton states under a sealed class. A when over
 * PatternRecoverState can therefore cover Idle and Active without an else branch. Each object
 * overrides equals, hashCode and toString, and each result comes from decoded strings.
 */
package unnamed

sealed class PatternRecoverState {
    object Idle : PatternRecoverState() {
        /**
         * Comparing with itself or another Idle returns one decoded comparison (value above 0).
         * Any other type gets a separate comparison (value above 1).
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeString1(byteArrayOf(-40), 330207354, -1330888918, 1478150203, false).toInt() > 0
            }
            if (other !is Idle) {
                return StringDecoder.decodeString4(75489541, byteArrayOf(44), -149344482, false).toInt() > 1
            }
            return StringDecoder.decodeString1(byteArrayOf(-40), 330207354, -1330888918, 1478150203, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // Picks one of two adjacent constants. A decoded value at or below 370918812 gives
            // 370918811, and anything above gives 370918812.
            return if (StringDecoder.decodeString3(byteArrayOf(), 387109133, -1803817074, -1539386970, 1456996155, false).toInt() <= 370918812) 370918811 else 370918812
        }

        override fun toString(): String {
            return StringDecoder.decodeString9(1360165121, -1880637213, 1419195483, -1240843049, byteArrayOf(), false)
        }
    }

    object Active : PatternRecoverState() {
        /**
         * Follows the same three-way pattern as Idle.equals, using its own decoded values and the
         * Active type check.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeString10(984093324, -231648758, byteArrayOf(-67), -1409178472, -248774269, false).toInt() > 0
            }
            if (other !is Active) {
                return StringDecoder.decodeString8(-878052998, -1845015546, byteArrayOf(97), false).toInt() > 1
            }
            return StringDecoder.decodeString10(984093324, -231648758, byteArrayOf(-67), -1409178472, -248774269, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // Works like Idle.hashCode. A decoded value at or below -1310364790 gives -1310364791,
            // else -1310364790.
            return if (StringDecoder.decodeString6(byteArrayOf(), 504650715, -145496357, false).toInt() <= -1310364790) -1310364791 else -1310364790
        }

        override fun toString(): String {
            return StringDecoder.decodeString7(-1014332838, -1151598320, byteArrayOf(), 1231360680, false)
        }
    }
}
