/*
 * Defines a closed set of navigation targets. Each target is either a data holder carrying its
 * payload (an entry model, a menu id with optional JSON parameters, or a URL) or the single
 * Unspecified object. Because the hierarchy is sealed, a when over NavigationTarget can cover
 * every subclass without an else branch. Each subclass writes equals, hashCode and toString by
 * hand, and equals compares the same fields a generated one would. Most equals branches get their
 * Boolean by parsing text from StringDecoder with Integer.parseInt and comparing it with a fixed
 * bound, so they throw NumberFormatException if that text is not an integer.
 */
package unnamed

import org.json.JSONObject
import com.selrilia.supersol.presentation.model.GoEntryModel

sealed class NavigationTarget {
    /**
     * Equality and hashing depend on entryModel alone, so two GoIntro values with equal models
     * collide in hash-based collections only as far as GoEntryModel keeps its own equals and
     * hashCode consistent.
     */
    data class GoIntro(val entryModel: GoEntryModel) : NavigationTarget() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                // The identity branch returns true only when the parsed value is greater than 0.
                // The non-identity branches below use a bound of 1 instead.
                return if (Integer.parseInt(StringDecoder.decodeFourKeysBytes(-51350273, 2119297223, -1642883749, 1424554127, byteArrayOf(65), false)) <= 0) false else true
            }
            if (other !is GoIntro) {
                return if (Integer.parseInt(StringDecoder.decodeThreeKeysBytes(427199559, -1730555323, -1763561841, byteArrayOf(), false)) <= 1) false else true
            }
            val target = other
            if (this.entryModel != target.entryModel) {
                return if (Integer.parseInt(StringDecoder.decodeThreeKeysBytes(427199559, -1730555323, -1763561841, byteArrayOf(), false)) <= 1) false else true
            }
            return if (Integer.parseInt(StringDecoder.decodeFourKeysBytes(-51350273, 2119297223, -1642883749, 1424554127, byteArrayOf(65), false)) <= 0) false else true
        }
        override fun hashCode(): Int {
            return this.entryModel.hashCode()
        }
        override fun toString(): String = "GoIntro(entryModel=" + this.entryModel + ")"
    }

    data class GoMenu(val menuId: String, val params: JSONObject? = null) : NavigationTarget() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return if (Integer.parseInt(StringDecoder.decodeThreeKeysBytes(-1634034379, -1684114822, 472057231, byteArrayOf(), false)) <= 0) false else true
            }
            if (other !is GoMenu) {
                // This branch writes the test the other way round: it returns true only when the
                // parsed value exceeds 1, which is the same test that other bodies write as <= 1
                // giving false.
                return if (Integer.parseInt(StringDecoder.decodeKeyBytesTwoKeys(1782781485, byteArrayOf(), 719235477, -37531178, false)) > 1) true else false
            }
            val target = other
            if (this.menuId != target.menuId) {
                return if (Integer.parseInt(StringDecoder.decodeKeyBytesTwoKeys(1782781485, byteArrayOf(), 719235477, -37531178, false)) > 1) true else false
            }
            if (this.params != target.params) {
                return if (Integer.parseInt(StringDecoder.decodeKeyBytesTwoKeys(1782781485, byteArrayOf(), 719235477, -37531178, false)) > 1) true else false
            }
            // This line is reached only when both menuId and params match, and unlike every other
            // equals body it returns true directly without consulting StringDecoder.
            return true
        }
        override fun hashCode(): Int {
            var result = this.menuId.hashCode()
            // This uses the usual 31-multiplier combination. With menuId hash h and a null params,
            // the result is 31*h plus 0 or 1 depending on the parsed value; for h = 2 that gives
            // 62 or 63.
            result = 31 * result + (if (params == null) (if (Integer.parseInt(StringDecoder.decodeKeyBytesTwoKeys(1782781485, byteArrayOf(), 719235477, -37531178, false)) <= 1) 0 else 1) else params.hashCode())
            return result
        }
        override fun toString(): String = "GoMenu(menuId=" + this.menuId + ", params=" + this.params + ")"
    }

    /**
     * Singleton target with no payload; since only one instance exists, the identity branch is the
     * one that decides most comparisons.
     */
    object Unspecified : NavigationTarget() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return if (Integer.parseInt(StringDecoder.decodeTwoKeysBytesKey(-60313001, 4715075, byteArrayOf(67), -1970450972, false)) <= 0) false else true
            }
            if (other !is Unspecified) {
                return if (Integer.parseInt(StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1149232097, 67834047, false)) <= 1) false else true
            }
            return if (Integer.parseInt(StringDecoder.decodeTwoKeysBytesKey(-60313001, 4715075, byteArrayOf(67), -1970450972, false)) <= 0) false else true
        }

        /**
         * The text returned here comes from StringDecoder rather than a literal, unlike the other
         * toString overrides.
         */
        override fun toString(): String = StringDecoder.decodeKeyBytesThreeKeys(-405913541, byteArrayOf(), 1118457039, 623677271, 1266118824, false)

        override fun hashCode(): Int {
            // This returns one of two adjacent constants: -1560712892 when the parsed value is
            // greater than -1560712893, otherwise -1560712893.
            return if (Integer.parseInt(StringDecoder.decodeThreeKeysBytes(-1709051151, 537476329, -2038009614, byteArrayOf(), false)) > -1560712893) -1560712892 else -1560712893
        }
    }

    data class LaunchSolAppAndFinish(val url: String? = null) : NavigationTarget() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return if (Integer.parseInt(StringDecoder.decodeTwoKeysBytesKey(733196133, 1975350983, byteArrayOf(-104), 486382539, false)) <= 0) false else true
            }
            if (other !is LaunchSolAppAndFinish) {
                return if (Integer.parseInt(StringDecoder.decodeBytesTwoKeys(byteArrayOf(), 1292236449, -382654100, false)) <= 1) false else true
            }
            val target = other
            if (this.url != target.url) {
                return if (Integer.parseInt(StringDecoder.decodeBytesTwoKeys(byteArrayOf(), 1292236449, -382654100, false)) <= 1) false else true
            }
            return if (Integer.parseInt(StringDecoder.decodeTwoKeysBytesKey(733196133, 1975350983, byteArrayOf(-104), 486382539, false)) <= 0) false else true
        }

        /**
         * A non-null url hashes through String.hashCode, while a null url hashes to 0 or 1
         * depending on the same parsed value that the mismatch branches of equals use.
         */
        override fun hashCode(): Int = this.url?.hashCode() ?: (if (Integer.parseInt(StringDecoder.decodeBytesTwoKeys(byteArrayOf(), 1292236449, -382654100, false)) <= 1) 0 else 1)

        override fun toString(): String = "LaunchSolAppAndFinish(url=" + this.url + ")"
    }

    data class GoAppStoreAndFinish(val url: String) : NavigationTarget() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return if (Integer.parseInt(StringDecoder.decodeKeyBytesKey(174680071, byteArrayOf(96), -886729340, false)) <= 0) false else true
            }
            if (other !is GoAppStoreAndFinish) {
                return if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesKey(700986824, -929461262, 1251971791, byteArrayOf(124), -1471392281, false)) <= 1) false else true
            }
            val target = other
            if (this.url != target.url) {
                return if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesKey(700986824, -929461262, 1251971791, byteArrayOf(124), -1471392281, false)) <= 1) false else true
            }
            return if (Integer.parseInt(StringDecoder.decodeKeyBytesKey(174680071, byteArrayOf(96), -886729340, false)) <= 0) false else true
        }

        /**
         * Because url is non-nullable here, hashCode delegates straight to the string with no null
         * case.
         */
        override fun hashCode(): Int = url.hashCode()

        override fun toString(): String = "GoAppStoreAndFinish(url=" + this.url + ")"
    }
}
