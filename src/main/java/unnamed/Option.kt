/*
 * Eight singleton objects of the sealed Option share one shape: equals, hashCode and toString,
 * each built on StringDecoder.decode with fixed arguments. equals checks identity first, then
 * type. Every branch parses a decoded string with Integer.parseInt and compares it to 0 or 1.
 * hashCode picks one of two adjacent constants from a parsed comparison, and toString returns
 * decoded text directly. The objects share no state, so a new case is added by repeating the same
 * shape.
 */
package unnamed

// Singleton options whose equality, hash and text are resolved from decoded values.
sealed class Option {

    /**
     * As an object there is one instance. The identity branch and the final branch parse the same
     * decoded arguments, so they always agree.
     */
    object CoverOption : Option() {
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> Integer.parseInt(StringDecoder.decode(byteArrayOf(65), -1492342621, 1636570365, -1172862643, -1584308737, false)) > 0
                // null also reaches this branch, because null is not a CoverOption. The result is
                // true only when the parsed value exceeds 1.
                other !is CoverOption -> Integer.parseInt(StringDecoder.decode(-1604047996, 721705434, 1174489455, -110942844, byteArrayOf(), false)) > 1
                else -> Integer.parseInt(StringDecoder.decode(byteArrayOf(65), -1492342621, 1636570365, -1172862643, -1584308737, false)) > 0
            }
        }

        override fun hashCode(): Int {
            // Worked example: a parsed value of -1899708693 or more gives -1899708693, anything
            // lower gives -1899708694. The hash therefore takes one of just two values.
            return if (Integer.parseInt(StringDecoder.decode(-262996579, byteArrayOf(), 1139754738, -1025071307, false)) > -1899708694) -1899708693 else -1899708694
        }

        override fun toString(): String {
            // toString stores nothing itself, so every call runs the decoder again.
            return StringDecoder.decode(639616354, 1001887556, -1998485427, -507531894, byteArrayOf(), false)
        }
    }

    /**
     * The identity and fallback branches again use identical decoder arguments, so a FillOption
     * compared with itself gives one answer either way.
     */
    object FillOption : Option() {
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> Integer.parseInt(StringDecoder.decode(-387431168, -113968880, 1438498160, byteArrayOf(), false)) > 0
                other !is FillOption -> Integer.parseInt(StringDecoder.decode(-406682063, byteArrayOf(), -1542368550, -1233972278, -1504969274, false)) > 1
                else -> Integer.parseInt(StringDecoder.decode(-387431168, -113968880, 1438498160, byteArrayOf(), false)) > 0
            }
        }

        override fun hashCode(): Int {
            // This test uses <= rather than >. A parsed value of 659771046 or less gives
            // 659771045, and a larger value gives 659771046.
            return if (Integer.parseInt(StringDecoder.decode(-498705490, 1540079980, 1930130373, byteArrayOf(), false)) <= 659771046) 659771045 else 659771046
        }

        override fun toString(): String {
            return StringDecoder.decode(187748948, 1907677033, byteArrayOf(), 1204753354, false)
        }
    }

    /**
     * Same equality shape as the other options. A parse failure in any branch propagates out of
     * equals as NumberFormatException.
     */
    object ClipOption : Option() {
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> Integer.parseInt(StringDecoder.decode(1109089513, 1957681763, byteArrayOf(), false)) > 0
                other !is ClipOption -> Integer.parseInt(StringDecoder.decode(-25208680, 1187837302, -1737713242, byteArrayOf(), -1210059025, false)) > 1
                else -> Integer.parseInt(StringDecoder.decode(1109089513, 1957681763, byteArrayOf(), false)) > 0
            }
        }

        override fun hashCode(): Int {
            // Worked example: a parsed value of -1624937860 or more gives -1624937860, otherwise
            // -1624937861.
            return if (Integer.parseInt(StringDecoder.decode(1018783048, 488827570, -1042740888, byteArrayOf(), false)) > -1624937861) -1624937860 else -1624937861
        }

        override fun toString(): String {
            return StringDecoder.decode(-1813821787, byteArrayOf(), -1637649262, false)
        }
    }

    /**
     * The type check separates BatchOption from every other Option object, because each object is
     * its own class.
     */
    object BatchOption : Option() {
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> Integer.parseInt(StringDecoder.decode(byteArrayOf(10), -113093360, 270670583, 373478206, false)) > 0
                other !is BatchOption -> Integer.parseInt(StringDecoder.decode(-836820207, 480774918, byteArrayOf(), -944067683, false)) > 1
                else -> Integer.parseInt(StringDecoder.decode(byteArrayOf(10), -113093360, 270670583, 373478206, false)) > 0
            }
        }

        override fun hashCode(): Int {
            // A parsed value of -920553562 or less gives -920553563, and anything larger gives
            // -920553562.
            return if (Integer.parseInt(StringDecoder.decode(394771841, -1520033472, byteArrayOf(), false)) <= -920553562) -920553563 else -920553562
        }

        override fun toString(): String {
            return StringDecoder.decode(-1300244929, -383981389, 2018276251, byteArrayOf(), -1602164859, false)
        }
    }

    /**
     * Equality only ever compares an AlbumOption with itself or with a non-AlbumOption, since no
     * second instance can exist.
     */
    object AlbumOption : Option() {
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> Integer.parseInt(StringDecoder.decode(-929026202, -1343667042, 66837648, byteArrayOf(), 305069778, false)) > 0
                other !is AlbumOption -> Integer.parseInt(StringDecoder.decode(-2128386276, 1275448598, 1361332692, 1739773619, byteArrayOf(), false)) > 1
                else -> Integer.parseInt(StringDecoder.decode(-929026202, -1343667042, 66837648, byteArrayOf(), 305069778, false)) > 0
            }
        }

        override fun hashCode(): Int {
            // A parsed value above 1952915128 gives 1952915129, otherwise 1952915128.
            return if (Integer.parseInt(StringDecoder.decode(-1526436001, byteArrayOf(), -170865453, 926325111, false)) > 1952915128) 1952915129 else 1952915128
        }

        override fun toString(): String {
            return StringDecoder.decode(-525607593, -1473776731, byteArrayOf(), false)
        }
    }

    /**
     * The not-PlainOption branch is true only when its parsed value is greater than 1.
     */
    object PlainOption : Option() {
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> Integer.parseInt(StringDecoder.decode(1390979244, byteArrayOf(), -148857179, false)) > 0
                other !is PlainOption -> Integer.parseInt(StringDecoder.decode(byteArrayOf(11), -193472606, -1206074278, -434891528, false)) > 1
                else -> Integer.parseInt(StringDecoder.decode(1390979244, byteArrayOf(), -148857179, false)) > 0
            }
        }

        override fun hashCode(): Int {
            // Worked example: a parsed value of 354916141 or less gives 354916140, and 354916142
            // or more gives 354916141.
            return if (Integer.parseInt(StringDecoder.decode(-797736526, byteArrayOf(), 1485215538, -1509249123, false)) <= 354916141) 354916140 else 354916141
        }

        override fun toString(): String {
            return StringDecoder.decode(673797695, -1947662328, byteArrayOf(), -695765732, false)
        }
    }

    /**
     * Like the others, equals never reads fields; every outcome comes from parsed decoder output.
     */
    object ExtraOption : Option() {
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> Integer.parseInt(StringDecoder.decode(1882704301, -2136724818, -1239029319, byteArrayOf(), false)) > 0
                other !is ExtraOption -> Integer.parseInt(StringDecoder.decode(byteArrayOf(-19), 625924932, -811141668, false)) > 1
                else -> Integer.parseInt(StringDecoder.decode(1882704301, -2136724818, -1239029319, byteArrayOf(), false)) > 0
            }
        }

        override fun hashCode(): Int {
            // A parsed value of -12558822 or more gives -12558822, otherwise -12558823.
            return if (Integer.parseInt(StringDecoder.decode(133963340, byteArrayOf(), 1427837454, 1594392226, -353296330, false)) > -12558823) -12558822 else -12558823
        }

        override fun toString(): String {
            return StringDecoder.decode(1698465843, 1414004197, byteArrayOf(), -464400873, -545533226, false)
        }
    }

    /**
     * The identity and fallback branches share decoder arguments, so their results match.
     */
    object CustomOption : Option() {
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> Integer.parseInt(StringDecoder.decode(-792933448, -1160265691, 261105377, 1151683052, byteArrayOf(), false)) > 0
                other !is CustomOption -> Integer.parseInt(StringDecoder.decode(1571828976, -515309408, byteArrayOf(), false)) > 1
                else -> Integer.parseInt(StringDecoder.decode(-792933448, -1160265691, 261105377, 1151683052, byteArrayOf(), false)) > 0
            }
        }

        override fun hashCode(): Int {
            // A parsed value of 593262065 or less gives 593262064, and a larger one gives
            // 593262065.
            return if (Integer.parseInt(StringDecoder.decode(1444925394, byteArrayOf(), -882246176, 1868179517, false)) <= 593262065) 593262064 else 593262065
        }

        override fun toString(): String {
            // The returned text is exactly the decoder output for these fixed arguments, with no
            // formatting added.
            return StringDecoder.decode(-66347711, 250355132, 1823476545, byteArrayOf(), false)
        }
    }
}
