/*
 * A sealed set of nine singleton authentication states, each overriding equals, hashCode and
 * toString. None of these methods returns a literal. Each calls a StringDecoder function with
 * fixed arguments. toString returns the decoded text as is. equals and hashCode parse that text
 * with toInt() and compare the number with a constant. Because the class is sealed, a when over
 * AuthState5 that covers all nine objects needs no else branch.
 */
package unnamed

sealed class AuthState5 {

    object Idle : AuthState5(){

        /**
         * equals has three exits. The same reference gives the decoded Int > 0. A non-Idle
         * argument gives the decoded Int > 1. Anything else reaches the final return. The first
         * and final calls pass identical arguments, so those two exits give the same answer.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return StringDecoder.decodeBytesAt1Of4(-999805162, byteArrayOf(),
                        1218212574, 1037719272, -272703557, false).toInt() > 0
            // The threshold here is 1, not 0, so a non-Idle argument compares equal only if the
            // decoded Int is 2 or more.
            if (other !is Idle) return StringDecoder.decodeBytesAt1Of4(-1985307807, byteArrayOf(),
                        2038953428, -1830495501, -1231233422, false).toInt() > 1

            return StringDecoder.decodeBytesAt1Of4(-999805162, byteArrayOf(), 1218212574,
                    1037719272, -272703557, false).toInt() > 0
        }

        /**
         * Picks one of two adjacent constants. A decoded Int of 333532157 or less gives 333532156.
         * Anything larger gives 333532157, for example 400000000 gives 333532157.
         * decodeBytesAt3Of4 returns String, as Cancelled.toString shows, so text that is not a
         * decimal Int makes toInt() throw NumberFormatException.
         */
        override fun hashCode(): Int {
            return if (StringDecoder.decodeBytesAt3Of4(189570449, 1476069290, 965944450,
                    byteArrayOf(), 1989744176, false).toInt() <= 333532157) 333532156 else 333532157
        }

        /**
         * Returns the decoded String directly, with no parsing, so this call cannot throw from
         * toInt().
         */
        override fun toString(): String = StringDecoder.decodeBytesAt2Of2(2131418741, -1017525946,
                byteArrayOf(), false)
    }

    object Unknown : AuthState5(){

        /**
         * Same three-exit shape as Idle.equals. The non-Unknown exit uses decodeBytesAt0Of2 with
         * its own arguments, and the other two exits share one call.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return StringDecoder.decodeBytesAt1Of4(-67754365, byteArrayOf(),
                        169013237, 1951751749, 1541913244, false).toInt() > 0
            if (other !is Unknown) return StringDecoder.decodeBytesAt0Of2(byteArrayOf(),
                        -581299788, 438809430, false).toInt() > 1

            return StringDecoder.decodeBytesAt1Of4(-67754365, byteArrayOf(), 169013237,
                    1951751749, 1541913244, false).toInt() > 0
        }

        /**
         * The comparison is reversed from Idle: only a decoded Int above 333562063 gives
         * 333562064. For example, 0 gives 333562063.
         */
        override fun hashCode(): Int {
            return if (StringDecoder.decodeBytesAt3Of4(-526363969, -406419606, 902308898,
                    byteArrayOf(), 944751900, false).toInt() > 333562063) 333562064 else 333562063
        }

        override fun toString(): String = StringDecoder.decodeBytesAt1Of2(1864376833, byteArrayOf(),
                -1363010982, false)
    }

    object Pending : AuthState5(){

        /**
         * Same shape as Idle.equals. The identity and final exits repeat the same
         * decodeBytesAt1Of4 arguments, and the non-Pending exit requires more than 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return StringDecoder.decodeBytesAt1Of4(-869745653, byteArrayOf(),
                        -1405147506, 1964265317, 1932724942, false).toInt() > 0
            if (other !is Pending) return StringDecoder.decodeBytesAt1Of4(-1982154435, byteArrayOf(),
                        882137308, -33632341, -108755253, false).toInt() > 1

            return StringDecoder.decodeBytesAt1Of4(-869745653, byteArrayOf(), -1405147506,
                    1964265317, 1932724942, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // The constants are negative. A decoded Int of -1385499210 or below gives -1385499211.
            // Anything higher, for example 0, gives -1385499210.
            return if (StringDecoder.decodeBytesAt0Of4(byteArrayOf(), 613245413, -214675876,
                    911922417, 1452844321, false).toInt() <= -1385499210) -1385499211 else -1385499210
        }

        override fun toString(): String = StringDecoder.decodeBytesAt2Of3(-663868796, -1266677028,
                byteArrayOf(), 528852880, false)
    }

    object Failed : AuthState5(){

        /**
         * The identity and final exits both use decodeBytesAt3Of3 with the same arguments. The
         * non-Failed exit uses decodeBytesAt2Of3, which returns String, as Pending.toString shows.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return StringDecoder.decodeBytesAt3Of3(573497340, -1090051204,
                        -575273981, byteArrayOf(), false).toInt() > 0
            if (other !is Failed) return StringDecoder.decodeBytesAt2Of3(190974723, 1487637178,
                        byteArrayOf(), -837868710, false).toInt() > 1

            return StringDecoder.decodeBytesAt3Of3(573497340, -1090051204, -575273981,
                    byteArrayOf(), false).toInt() > 0
        }

        /**
         * A decoded Int of 333837501 or less gives 333837500, and a larger one gives 333837501.
         * For example, -5 gives 333837500.
         */
        override fun hashCode(): Int {
            return if (StringDecoder.decodeBytesAt2Of4(-1495840635, -670079409,
                    byteArrayOf(), -392017722, -1599686426, false).toInt() <= 333837501) 333837500 else 333837501
        }

        override fun toString(): String = StringDecoder.decodeBytesAt2Of3(392904757, -1203278039,
                byteArrayOf(), 1258749635, false)
    }

    object Expired : AuthState5(){

        /**
         * The identity and final exits share the decodeBytesAt2Of4 call. The non-Expired exit is
         * the only one here that passes a one-element byte array.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return StringDecoder.decodeBytesAt2Of4(-773502157, 367994457,
                        byteArrayOf(), 425270343, -634238303, false).toInt() > 0
            if (other !is Expired) return StringDecoder.decodeBytesAt1Of3(-1645420293, byteArrayOf(81),
                        782779087, -412879298, false).toInt() > 1

            return StringDecoder.decodeBytesAt2Of4(-773502157, 367994457, byteArrayOf(),
                    425270343, -634238303, false).toInt() > 0
        }

        /**
         * A decoded Int up to 333960027 gives 333960026, and a larger one gives 333960027.
         */
        override fun hashCode(): Int {
            return if (StringDecoder.decodeBytesAt3Of4(2099654600, 907025114, 1189878991,
                    byteArrayOf(), 1977905656, false).toInt() <= 333960027) 333960026 else 333960027
        }

        override fun toString(): String = StringDecoder.decodeBytesAt0Of2(byteArrayOf(), 696502511,
                602400166, false)
    }

    object Cancelled : AuthState5(){

        /**
         * The identity and final exits share the decodeBytesAt2Of3 call. The non-Cancelled exit
         * uses decodeBytesAt4Of4 with a one-element byte array and requires more than 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return StringDecoder.decodeBytesAt2Of3(561229357, -922522812,
                        byteArrayOf(), -275595127, false).toInt() > 0
            if (other !is Cancelled) return StringDecoder.decodeBytesAt4Of4(-1469182426, 1989145556,
                        -1610246820, -100950249, byteArrayOf(-72), false).toInt() > 1

            return StringDecoder.decodeBytesAt2Of3(561229357, -922522812, byteArrayOf(),
                    -275595127, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // A decoded Int of 334072403 or less gives 334072402, and a larger one gives
            // 334072403.
            return if (StringDecoder.decodeBytesAt1Of4(1672517057, byteArrayOf(), -1888233648,
                    -2059004203, -181513806, false).toInt() <= 334072403) 334072402 else 334072403
        }

        override fun toString(): String = StringDecoder.decodeBytesAt3Of4(-249139095, 612695475,
                -639833675, byteArrayOf(), -826553773, false)
    }

    object Empty : AuthState5(){

        /**
         * The identity and final exits share the decodeBytesAt3Of4 call. The non-Empty exit uses
         * decodeBytesAt0Of2.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return StringDecoder.decodeBytesAt3Of4(-613800472, 1560632878,
                        11573947, byteArrayOf(), 1798207032, false).toInt() > 0
            if (other !is Empty) return StringDecoder.decodeBytesAt0Of2(byteArrayOf(),
                        -953415088, -1490151026, false).toInt() > 1

            return StringDecoder.decodeBytesAt3Of4(-613800472, 1560632878, 11573947,
                    byteArrayOf(), 1798207032, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // The threshold and results sit near 2043451791. A decoded Int up to 2043451791 gives
            // 2043451790, and Int.MAX_VALUE gives 2043451791.
            return if (StringDecoder.decodeBytesAt3Of4(714694064, 419990837, -1262494165,
                    byteArrayOf(), 164484010, false).toInt() <= 2043451791) 2043451790 else 2043451791
        }

        override fun toString(): String = StringDecoder.decodeBytesAt1Of2(1680132760, byteArrayOf(),
                -157001588, false)
    }

    object Timeout2 : AuthState5(){

        override fun equals(other: Any?): Boolean {
            // The non-Timeout2 exit uses decodeBytesAt0Of3 with a one-element byte array. The
            // other two exits share one decodeBytesAt3Of4 call.
            if (this === other) return StringDecoder.decodeBytesAt3Of4(-907078675, 1061225436,
                        442188871, byteArrayOf(), -1110091192, false).toInt() > 0
            if (other !is Timeout2) return StringDecoder.decodeBytesAt0Of3(byteArrayOf(36),
                        -400203249, -808899896, -53537081, false).toInt() > 1

            return StringDecoder.decodeBytesAt3Of4(-907078675, 1061225436, 442188871,
                    byteArrayOf(), -1110091192, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // decodeBytesAt2Of2 returns String, as Idle.toString shows. A decoded Int of
            // -996867733 or below gives -996867734, and anything higher gives -996867733.
            return if (StringDecoder.decodeBytesAt2Of2(909360024, -1790504835,
                    byteArrayOf(), false).toInt() <= -996867733) -996867734 else -996867733
        }

        override fun toString(): String = StringDecoder.decodeBytesAt1Of2(1688022059, byteArrayOf(),
                -1116912766, false)
    }

    object Success : AuthState5() {

        /**
         * Same three-exit shape. The identity and final exits share the decodeBytesAt1Of4 call,
         * and the non-Success exit uses decodeBytesAt0Of4.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return StringDecoder.decodeBytesAt1Of4(-1719720091, byteArrayOf(),
                        -1367113712, -61391611, -81987857, false).toInt() > 0
            if (other !is Success) return StringDecoder.decodeBytesAt0Of4(byteArrayOf(), 1873545695,
                        -1505003268, 315087080, -220956150, false).toInt() > 1

            return StringDecoder.decodeBytesAt1Of4(-1719720091, byteArrayOf(), -1367113712,
                    -61391611, -81987857, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // Like Unknown, this tests "greater than": a decoded Int above 780787435 gives
            // 780787436, and otherwise the result is 780787435.
            return if (StringDecoder.decodeBytesAt3Of3(-851027184, 1980573759, -1567484889,
                    byteArrayOf(), false).toInt() > 780787435) 780787436 else 780787435
        }

        override fun toString(): String = StringDecoder.decodeBytesAt2Of2(-888224253, 2145970800,
                byteArrayOf(), false)
    }
}
