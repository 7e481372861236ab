package unnamed

import android.content.Intent
import androidx.databinding.DataBindingUtil
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Provider

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object CallBridge {
    const val CHECK_VALUE: Int = 1
    const val FLAG_CALL_CODE: Int = 2
    const val GET_DEFAULT_COMPONENT: Int = 3
    const val GET_VALUE: Int = 4
    const val LONG_HASH_CALL: Int = 5
    const val PROVIDED_VALUE: Int = 6
    const val PROVIDER_GET: Int = 7
    const val RESOLVE_BIO_CODE: Int = 8
    const val STRING_LOOKUP_CALL: Int = 9
    const val TO_PAIR: Int = 10
    const val TRUNCATE: Int = 11

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, vararg arguments: Any?): Any? {
        // Called both with an argument array and with spread arguments.
        val args = if (arguments.size == 1 && arguments[0] is Array<*>) arguments[0] as Array<out Any?> else arguments
        return when (code) {
            CHECK_VALUE -> checkParameter(args[0], args[1])
            FLAG_CALL_CODE -> (receiver as AtomicBoolean).get()
            GET_DEFAULT_COMPONENT -> DataBindingUtil.getDefaultComponent()
            GET_VALUE -> (receiver as Lazy<*>).value
            LONG_HASH_CALL -> (args[0] as Long).hashCode()
            PROVIDED_VALUE -> checkProvided(args[0])
            PROVIDER_GET -> (receiver as Provider<*>).get()
            STRING_LOOKUP_CALL -> (receiver as Intent).getStringExtra(args[0] as String?)
            TO_PAIR -> Pair(args[0], args[1])
            TRUNCATE -> (args[0] as String?)?.take(args[1] as Int)
            else -> null
        }
    }

    @JvmStatic
    fun call(receiver: Any?, code: Int, vararg arguments: Any?): Any? = dispatch(receiver, code, *arguments)

    @JvmStatic
    fun invoke(receiver: Any?, code: Int, vararg arguments: Any?): Any? = dispatch(receiver, code, *arguments)

    // A value that a @Provides method returned: null is refused, as Dagger refuses it.
    private fun checkProvided(value: Any?): Any =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

    // A non-null parameter or value check: a null value is refused with its name.
    private fun checkParameter(value: Any?, name: Any?): Any? {
        if (value == null) throw NullPointerException(name as String?)
        return null
    }
}
