package unnamed

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ArrayDispatcher {
    const val BundleFactoryTag: Int = 1
    const val ChildManagerTag: Int = 2
    const val CollectTag: Int = 3
    const val CommitTag: Int = 4
    const val DebugLogTag: Int = 5
    const val EVENT_TRACE_TAG: Int = 6
    const val FindTag: Int = 7
    const val FragmentArgsTag: Int = 8
    const val FragmentTransactionTag: Int = 9
    const val LazyValueTag: Int = 10
    const val OP_READ_INT_ARRAY: Int = 11
    const val PairFactoryTag: Int = 12
    const val ReplaceTag: Int = 13
    const val ResultListenerTag: Int = 14
    const val TransactionBeginTag: Int = 15
    const val ViewIdTag: Int = 16

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, vararg arguments: Any?): Any? {
        // Called both with an argument array and with spread arguments.
        val args = if (arguments.size == 1 && arguments[0] is Array<*>) arguments[0] as Array<out Any?> else arguments
        return when (code) {
            BundleFactoryTag -> bundleOf(*(if (args.getOrNull(0) is Array<*>) args[0] as Array<*> else args).map { it as Pair<String, Any?> }.toTypedArray())
            ChildManagerTag -> checkParameter(args[0], args[1])
            CollectTag -> args[0] == args[1]
            CommitTag -> (receiver as FragmentTransaction).commit()
            DebugLogTag -> { (receiver as Timber.Forest).d(args[0] as String?, *(args[1] as Array<out Any?>)); null }
            EVENT_TRACE_TAG -> checkParameter(args[0], args.getOrNull(1))
            FindTag -> (receiver as FragmentManager).findFragmentByTag(args[0] as String?)
            FragmentArgsTag -> (receiver as FragmentTransaction).add(args[0] as Int, args[1] as Fragment, args[2] as String?)
            FragmentTransactionTag -> checkParameter(args[0], args[1])
            LazyValueTag -> (receiver as Lazy<*>).value
            PairFactoryTag -> Pair(args[0], args[1])
            ReplaceTag -> (receiver as FragmentTransaction).replace(args[0] as Int, args[1] as Fragment)
            ResultListenerTag -> { (args[0] as Fragment).parentFragmentManager.setFragmentResultListener(args[1] as String, args[0] as LifecycleOwner, args[2] as FragmentResultListener); null }
            TransactionBeginTag -> (receiver as FragmentManager).beginTransaction()
            ViewIdTag -> (receiver as View).id
            else -> null
        }
    }

    // A non-null parameter or value check: a null value is refused with its name.
    private fun checkParameter(value: Any?, name: Any?): Any? {
        if (value == null) throw NullPointerException(name as String?)
        return null
    }
}
