package unnamed

sealed class AuthState {
    object Idle : AuthState() {
        override fun equals(other: Any?): Boolean = this === other || other is Idle
        override fun hashCode(): Int =
            if (STLnwi.STLnxf(364503487, -468215924, 1765350476, byteArrayOf(), 1145213482, false).toInt() <= 1220087926)
                1220087925 else 1220087926
        override fun toString(): String =
            STLnwi.STLnxf(623468701, -196922138, 1616233531, byteArrayOf(), -1458921405, false)
    }

    object Loading : AuthState() {
        override fun equals(other: Any?): Boolean = this === other || other is Loading
        override fun hashCode(): Int =
            if (STLnwi.STLnxg(914528399, 645507233, -1817432887, -1847443817, byteArrayOf(), false).toInt() > 1025380270)
                1025380271 else 1025380270
        override fun toString(): String =
            STLnwi.STLnwv(byteArrayOf(), -216746660, 1767980975, false)
    }

    data class Ready(val withAuthenticateBio: Boolean) : AuthState()

    object Success : AuthState() {
        override fun equals(other: Any?): Boolean = this === other || other is Success
        override fun hashCode(): Int =
            if (STLnwi.STLnxg(87498058, 640554534, 2132216818, 1022047399, byteArrayOf(), false).toInt() > -278607)
                -278606 else -278607
        override fun toString(): String =
            STLnwi.STLnwv(byteArrayOf(), 572937776, -1415136972, false)
    }

    object Inactive : AuthState() {
        override fun equals(other: Any?): Boolean = this === other || other is Inactive
        override fun hashCode(): Int =
            if (STLnwi.STLnxf(1416361995, 1603618205, 635353307, byteArrayOf(), -106455681, false).toInt() <= 1979575395)
                1979575394 else 1979575395
        override fun toString(): String =
            STLnwi.STLnwy(byteArrayOf(), -815544518, 2124564188, 91714516, false)
    }

    data class InvalidCredential(val failCount: Int) : AuthState()

    data class TooManyAttempts(val isBioLocked: Boolean) : AuthState()

    data class NotReady(val message: AuthMessage) : AuthState()
}
