/*
 * Models refresh states as a closed hierarchy: two running variants grouped under Running, plus
 * the singletons Ready, Pause and Expired. Only NotifyRefresh carries data, the remaining time in
 * milliseconds. Every case overrides equals and hashCode, and each singleton also overrides
 * toString. Their results are computed from StringDecryptor outputs, and NotifyRefresh's hash also
 * goes through CallBridge, so none of these results is a literal written in this file.
 */
package unnamed

sealed class RefreshState {
    /**
     * Running is also sealed, so a when over RefreshState can match Running to cover NotifyRefresh
     * and Silent in one branch.
     */
    sealed class Running : RefreshState() {
        /**
         * Because equals and hashCode are written out here, the data class generates neither of
         * them, but toString, copy and component1 are still generated.
         */
        data class NotifyRefresh(val remainingMillis: Long) : Running() {
            /**
             * One decoded comparison serves both the identity branch and the matching-field
             * branch, and another serves both mismatch branches. As a result, two instances with
             * equal remainingMillis get the same answer as an instance compared with itself.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return StringDecryptor.decrypt(byteArrayOf(-58), 223394521, -291639969, false).toInt() > 0
                }
                if (other !is NotifyRefresh) {
                    return StringDecryptor.decrypt(byteArrayOf(), -1844727856, 1024691959, 2015853592, false).toInt() > 1
                }
                if (remainingMillis != other.remainingMillis) {
                    return StringDecryptor.decrypt(byteArrayOf(), -1844727856, 1024691959, 2015853592, false).toInt() > 1
                }
                return StringDecryptor.decrypt(byteArrayOf(-58), 223394521, -291639969, false).toInt() > 0
            }

            /**
             * The hash depends only on remainingMillis, which keeps it consistent with equals:
             * equal millis give equal dispatch arguments.
             */
            override fun hashCode(): Int {
                // Array size and argument slot are picked from decoded values.
                val hashArgs = arrayOfNulls<Any>(
                    if (StringDecryptor.decrypt(byteArrayOf(-58), 223394521, -291639969, false).toInt() > 0) 1 else 0
                )
                hashArgs[if (StringDecryptor.decrypt(byteArrayOf(), -1844727856, 1024691959, 2015853592, false).toInt() <= 1) 0 else 1] = remainingMillis
                // CallBridge gets no receiver, only the call id and the array holding
                // remainingMillis, and its result is cast to Int.
                return CallBridge.dispatch(null, CallBridge.LONG_HASH_CALL, hashArgs) as Int
            }
        }

        /**
         * Because Silent is a singleton object, any other Silent reference compared with it takes
         * the identity branch.
         */
        object Silent : Running() {
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return StringDecryptor.decrypt(-2077333137, -1210022186, byteArrayOf(93), false).toInt() > 0
                }
                if (other !is Silent) {
                    return StringDecryptor.decrypt(-1361111828, 1595802373, byteArrayOf(), 250252125, -393073750, false).toInt() > 1
                }
                return StringDecryptor.decrypt(-2077333137, -1210022186, byteArrayOf(93), false).toInt() > 0
            }

            override fun hashCode(): Int {
                // Picks one of two adjacent constants: if the decoded number exceeds -1671296975
                // the hash is -1671296974, otherwise it is -1671296975.
                return if (StringDecryptor.decrypt(-962364152, 762626214, 6708742, -397145115, byteArrayOf(), false).toInt() > -1671296975) -1671296974 else -1671296975
            }

            override fun toString(): String {
                return StringDecryptor.decrypt(-1672311818, -1769572203, -550675373, byteArrayOf(), -283359874, false)
            }
        }
    }

    /**
     * Singleton state with the same equals, hashCode and toString pattern as Silent, using its own
     * decoded values and constants.
     */
    object Ready : RefreshState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecryptor.decrypt(-34455646, 1942351623, -1547233128, byteArrayOf(), false).toInt() > 0
            }
            if (other !is Ready) {
                return StringDecryptor.decrypt(-792608596, byteArrayOf(51), -494487595, -1413078513, -121735432, false).toInt() > 1
            }
            return StringDecryptor.decrypt(-34455646, 1942351623, -1547233128, byteArrayOf(), false).toInt() > 0
        }

        override fun hashCode(): Int {
            // A decoded value above 1611735348 yields 1611735349, otherwise 1611735348.
            return if (StringDecryptor.decrypt(-1400661729, 947424851, byteArrayOf(), -1906457116, -187698722, false).toInt() > 1611735348) 1611735349 else 1611735348
        }

        override fun toString(): String {
            return StringDecryptor.decrypt(-753157894, byteArrayOf(), -357952773, 1339243401, false)
        }
    }

    /**
     * Singleton following the same pattern as Ready, with separate decoded values and constants.
     */
    object Pause : RefreshState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecryptor.decrypt(1803215565, -820043073, -1530257185, 1859168579, byteArrayOf(), false).toInt() > 0
            }
            if (other !is Pause) {
                return StringDecryptor.decrypt(-783203190, byteArrayOf(-46), 117345402, false).toInt() > 1
            }
            return StringDecryptor.decrypt(1803215565, -820043073, -1530257185, 1859168579, byteArrayOf(), false).toInt() > 0
        }

        override fun hashCode(): Int {
            // A decoded value above 1609788807 yields 1609788808, otherwise 1609788807.
            return if (StringDecryptor.decrypt(1063070645, -687524335, 2022569379, byteArrayOf(), false).toInt() > 1609788807) 1609788808 else 1609788807
        }

        override fun toString(): String {
            return StringDecryptor.decrypt(byteArrayOf(), -887693087, -198156112, -671441915, false)
        }
    }

    /**
     * Last singleton state, built like Pause and Ready.
     */
    object Expired : RefreshState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecryptor.decrypt(1397292654, byteArrayOf(15), 54527207, false).toInt() > 0
            }
            if (other !is Expired) {
                return StringDecryptor.decrypt(97345517, byteArrayOf(-121), 252294099, false).toInt() > 1
            }
            return StringDecryptor.decrypt(1397292654, byteArrayOf(15), 54527207, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // Here the test is inverted: a decoded value of at most 299782712 yields 299782711,
            // and anything larger yields 299782712.
            return if (StringDecryptor.decrypt(1002626470, byteArrayOf(), 1588462366, 936229217, false).toInt() <= 299782712) 299782711 else 299782712
        }

        override fun toString(): String {
            return StringDecryptor.decrypt(byteArrayOf(), -898232055, 1207547457, -306631332, false)
        }
    }
}
