/*
 * Models the states of a login attempt as a closed set: three singleton states (Idle, Pending,
 * Failure), a Success carrying a token and an auto-login flag, and a Cancel carrying a message.
 * The singletons define their own equals, hashCode and toString, each built from StringDecoder
 * results. toJson turns any state into a JSONObject under two keys shared by all states, and
 * Success adds two more. isRetryable sorts the states into two groups, and each group's answer
 * comes from a decoded number.
 */
package unnamed

import org.json.JSONObject

sealed class LoginResult {
    companion object {
        /**
         * Compile-time 0. Each subclass declares its own ZERO_CODE, so LoginResult.ZERO_CODE and
         * LoginResult.Idle.ZERO_CODE are separate constants with the same value.
         */
        const val ZERO_CODE = 0
    }

    object Idle : LoginResult() {
        override fun equals(other: Any?): Boolean {
            // Each answer decodes a string, parses it with toInt and compares it to a threshold.
            // toInt throws NumberFormatException if the text is not a whole number, so equals can
            // throw. The same-instance and final branches pass identical arguments.
            if (this === other) return StringDecoder.decodeWw(1596092614, byteArrayOf(), 54569838, false).toInt() > 0
            if (other !is Idle) return StringDecoder.decodeXe(1142454768, -618172256, byteArrayOf(), 1287524694, -1740030053, false).toInt() > 1
            return StringDecoder.decodeWw(1596092614, byteArrayOf(), 54569838, false).toInt() > 0
        }

        /**
         * Picks one of two adjacent constants: a decoded value of at most -719281175 gives
         * -719281176, and anything higher gives -719281175.
         */
        override fun hashCode(): Int =
            if (StringDecoder.decodeXb(-1285490474, 286972514, 1008404895, byteArrayOf(), false).toInt() <= -719281175) -719281176
            else -719281175

        const val ZERO_CODE = 0
        override fun toString(): String = StringDecoder.decodeWw(95068985, byteArrayOf(), 642285396, false)
    }

    object Pending : LoginResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return StringDecoder.decodeXf(828281182, 373366515, -1638385639, byteArrayOf(), -1175505156, false).toInt() > 0
            if (other !is Pending) return StringDecoder.decodeWz(864949464, byteArrayOf(), -1424765295, -1944187529, false).toInt() > 1
            return StringDecoder.decodeXf(828281182, 373366515, -1638385639, byteArrayOf(), -1175505156, false).toInt() > 0
        }

        override fun hashCode(): Int =
            if (StringDecoder.decodeXg(-1517382920, 520088023, 417573003, -1016194666, byteArrayOf(), false).toInt() > 1160969931) 1160969932
            else 1160969931

        const val ZERO_CODE = 0

        override fun toString(): String = StringDecoder.decodeXb(-1037469505, 969952610, -434059813, byteArrayOf(), false)
    }

    object Failure : LoginResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return StringDecoder.decodeWz(-310195634, byteArrayOf(), -49924777, -593733492, false).toInt() > 0
            if (other !is Failure) return StringDecoder.decodeXb(-1272405464, 72162577, 1140979506, byteArrayOf(), false).toInt() > 1
            return StringDecoder.decodeWz(-310195634, byteArrayOf(), -49924777, -593733492, false).toInt() > 0
        }

        override fun hashCode(): Int =
            if (StringDecoder.decodeXa(1517115391, -776825284, byteArrayOf(), 364243328, false).toInt() > 1890496938) 1890496939
            else 1890496938

        const val ZERO_CODE = 0

        override fun toString(): String = StringDecoder.decodeXc(byteArrayOf(), -1508010701, -1619353390, -817977488, -394646828, false)
    }

    /**
     * The generated equals and hashCode use both properties, so two successes with the same token
     * but different flags are not equal.
     */
    data class Success(val simpleToken: String, val autoLoginEnabled: Boolean) : LoginResult() {
        companion object {
            const val ZERO_CODE = 0
        }
    }

    /**
     * When no message is passed, the default is decoded each time a Cancel is constructed.
     */
    data class Cancel(val message: String = StringDecoder.decodeXg(921398540, 1056458116, -1416303871, -1888770616, byteArrayOf(), false)) : LoginResult() {

        companion object {
            const val ZERO_CODE = 0
        }
    }

    fun toJson(): JSONObject {
        val json = JSONObject()
        StringDecoder.decodeXd(-1755908548, byteArrayOf(), 182552402, -698284942, 1029954104, false).toInt()
        // Every branch first writes the same two keys, a kind value and a detail value, through
        // putNullableString. Only Success writes extra entries.
        when (this) {
            is Success -> {
                // The flag is stored as one of two decoded strings, not as a JSON boolean.
                val autoLoginValue = if (autoLoginEnabled) StringDecoder.decodeWw(550105809, byteArrayOf(), 1249831705, false)
                else StringDecoder.decodeXc(byteArrayOf(), -1137660552, -312042529, 396916109, -1642222882, false)
                json.putNullableString(
                    StringDecoder.decodeXf(-2072086365, 954499491, 431908825, byteArrayOf(), 263188308, false),
                    StringDecoder.decodeXc(byteArrayOf(), -1652264464, -158191496, 1879495854, -5201743, false)
                )
                json.putNullableString(StringDecoder.decodeXe(967971094, -669580255, byteArrayOf(), -189772952, -1876706993, false), StringDecoder.decodeWv(byteArrayOf(), -1306623343, 1054678486, false))
                json.putNullableString(StringDecoder.decodeXf(-999530464, -416677134, 1878051000, byteArrayOf(), -1148812862, false), simpleToken)
                json.putNullableString(StringDecoder.decodeXe(-1814803629, -1809455201, byteArrayOf(), 1388145837, -612142919, false), autoLoginValue)
            }

            Idle -> {
                json.putNullableString(
                    StringDecoder.decodeXf(-2072086365, 954499491, 431908825, byteArrayOf(), 263188308, false),
                    StringDecoder.decodeXf(-722990667, -1201922505, -1249157152, byteArrayOf(), 133361889, false)
                )
                json.putNullableString(StringDecoder.decodeXe(967971094, -669580255, byteArrayOf(), -189772952, -1876706993, false), StringDecoder.decodeXg(537432578, -160725128, -1720196838, -1370947267, byteArrayOf(), false))
            }

            Pending -> {
                json.putNullableString(
                    StringDecoder.decodeXf(-2072086365, 954499491, 431908825, byteArrayOf(), 263188308, false),
                    StringDecoder.decodeWy(byteArrayOf(), 1771788460, 93238246, 1153939312, false)
                )
                json.putNullableString(StringDecoder.decodeXe(967971094, -669580255, byteArrayOf(), -189772952, -1876706993, false), StringDecoder.decodeXe(1826362615, 1117622735, byteArrayOf(), -315099751, 69581685, false))
            }

            is Cancel -> {
                json.putNullableString(
                    StringDecoder.decodeXf(-2072086365, 954499491, 431908825, byteArrayOf(), 263188308, false),
                    StringDecoder.decodeXg(8000225, 1521049669, -711734061, 1235166109, byteArrayOf(), false)
                )
                // Cancel stores its own message as the detail. The singleton states store fixed
                // decoded text there.
                json.putNullableString(StringDecoder.decodeXe(967971094, -669580255, byteArrayOf(), -189772952, -1876706993, false), message)
            }

            Failure -> {
                json.putNullableString(
                    StringDecoder.decodeXf(-2072086365, 954499491, 431908825, byteArrayOf(), 263188308, false),
                    StringDecoder.decodeWw(358379476, byteArrayOf(), -408345723, false)
                )
                json.putNullableString(StringDecoder.decodeXe(967971094, -669580255, byteArrayOf(), -189772952, -1876706993, false), StringDecoder.decodeXd(-256855311, byteArrayOf(), 753186959, 1023758636, 1780894926, false))
            }
        }
        return json
    }

    /**
     * Failure and Idle share one decoded check (value above 0). Pending, Success and Cancel share
     * another (value above 1). Like equals, this can throw if the text does not parse as an Int.
     */
    val isRetryable: Boolean
        get() = when (this) {
            is Failure, is Idle -> StringDecoder.decodeXc(byteArrayOf(), 150257977, 1226473719, -535085027, -1399147041, false).toInt() > 0
            else -> StringDecoder.decodeXd(-1755908548, byteArrayOf(), 182552402, -698284942, 1029954104, false).toInt() > 1
        }
}
