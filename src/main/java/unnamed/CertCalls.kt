package unnamed

import com.lorvadex.mobilersign.command.MobileRSign

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object CertCalls {
    const val GET_PUBLIC_KEY: Int = 1
    const val ISSUE_CERT: Int = 2
    const val REVOKE_CERT: Int = 3

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        GET_PUBLIC_KEY -> (receiver as MobileRSign).getReducedPublicKey()
        ISSUE_CERT -> (receiver as MobileRSign).reducedIssue()
        REVOKE_CERT -> (receiver as MobileRSign).reducedDisuse()
        else -> null
    }

    @JvmStatic
    fun call(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
