package unnamed

import com.selrilia.security.simpleauth.simpleauth_connector.SimpleAuth

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
// CHECK_STATUS (a Boolean check of the simple-auth client with no argument) names no call that SimpleAuth in the tree has: no entry.
object AuthCallDispatcher {
    const val CHECK_STATUS: Int = 1
    const val UNIQUE_ID: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        UNIQUE_ID -> (receiver as SimpleAuth).uuid
        else -> null
    }
}
