/*
 * Turns an incoming action request map into a BridgeCommand, finds the provider registered for its
 * service name and invokes it, returning the provider's map unless that map carries a particular
 * marker entry. onReceive drives the flow: it copies the request into a metadata map, builds the
 * command with toBridgeCommand, resolves the provider through providerRegistry and invokes it.
 * Failures, and results that neither carry the marker nor match isLoggable, are reported through
 * SplunkLogger. Keys, delimiters, array sizes and slot indices come from decoded strings through
 * dispatcher classes, so they are fixed only at runtime. The indicator views are MessageView
 * instances built on a themed context.
 */
package unnamed

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import com.selrilia.shared_platform.core.action.SHSPActionResponder
import com.selrilia.supersol.presentation.R
import timber.log.Timber

/**
 * 요청의 서비스 이름으로 브릿지를 찾아 해당 메서드를 실행하는 [SHSPActionResponder]입니다.
 */
class BridgeActionResponder : SHSPActionResponder(), BridgeParams {

    /**
     * The Lazy object itself, not its value, is handed to LegacyDispatcher in providerRegistry, so
     * when the ProviderRegistry gets created depends on that dispatcher.
     */
    private val bridgeFactory = lazy { ProviderRegistry() }

    companion object {
        @JvmField
        val LOOKUP_KEY: String = StringDecoder.decode(-417911156, 1713878589, -513364802, byteArrayOf(), -1097795746, false)
    }

    /**
     * Both indicator overloads build their views on this wrapper, so theme attributes resolve from
     * Theme_SuperSol on top of the caller's context.
     */
    private fun wrapWithTheme(context: Context): ContextThemeWrapper =
        ContextThemeWrapper(context, R.style.Theme_SuperSol)

    /**
     * Casts whatever LegacyDispatcher returns for the lazy registry, so a result that is not a
     * ProviderRegistry throws ClassCastException; the argument array length depends on a decoded
     * value.
     */
    private fun providerRegistry(): ProviderRegistry = LegacyDispatcher.dispatch(bridgeFactory, LegacyDispatcher.ArgsLookupTag, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-102), -1114956921, -328605102, false)) > 1) 1 else 0)) as ProviderRegistry

    // 메서드 이름이 지정된 이름 중 하나와 일치하면 true
    private fun isLoggable(method: String): Boolean {
        // Checks the name against five decoded candidates in turn through CallDispatcher3
        // EQUALS_CODE and stops at the first match.
        val m: CharSequence = method
        val me: CharSequence = StringDecoder.decode(-1858274260, -785752441, byteArrayOf(), false)
        val ignoreCase = Integer.parseInt(StringDecoder.decode(-1194766257, -1137920523, -219110088, byteArrayOf(), -1157001601, false)) > 0
        // The array length and each slot index are parsed from decoded strings, so the order of
        // name, candidate and flag that the dispatcher sees is settled only at runtime.
        val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1200750087, -81649476, byteArrayOf(65), -1055969056, 2012973543, false)) > 2) 3 else 2)
        args[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-102), -1114956921, -328605102, false)) > 1) 1 else 0] = m
        args[if (Integer.parseInt(StringDecoder.decode(-1194766257, -1137920523, -219110088, byteArrayOf(), -1157001601, false)) > 0) 1 else 0] = me
        args[if (Integer.parseInt(StringDecoder.decode(63636968, 9518378, byteArrayOf(), false)) > 3) 3 else 2] = ignoreCase
        val result = CallDispatcher3.dispatch(null, CallDispatcher3.EQUALS_CODE, args)
        // The dispatch result is cast to Boolean, so a null or non-Boolean result throws instead
        // of counting as a miss.
        if (result as Boolean) return true
        val me2: CharSequence = StringDecoder.decode(-1663562965, byteArrayOf(), 1363443431, -2062544310, false)
        val ignoreCase2 = Integer.parseInt(StringDecoder.decode(-1194766257, -1137920523, -219110088, byteArrayOf(), -1157001601, false)) > 0
        val args2 = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1200750087, -81649476, byteArrayOf(65), -1055969056, 2012973543, false)) > 2) 3 else 2)
        args2[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-102), -1114956921, -328605102, false)) > 1) 1 else 0] = m
        args2[if (Integer.parseInt(StringDecoder.decode(-1194766257, -1137920523, -219110088, byteArrayOf(), -1157001601, false)) > 0) 1 else 0] = me2
        args2[if (Integer.parseInt(StringDecoder.decode(63636968, 9518378, byteArrayOf(), false)) > 3) 3 else 2] = ignoreCase2
        val result2 = CallDispatcher3.dispatch(null, CallDispatcher3.EQUALS_CODE, args2)
        if (result2 as Boolean) return true
        // From here on the arguments are literal arrays of the name, a decoded candidate and true.
        val result3 = CallDispatcher3.dispatch(null, CallDispatcher3.EQUALS_CODE, arrayOf<Any>(m, StringDecoder.decode(-1672681051, byteArrayOf(), 2097273681, 2109214628, -649910859, false), true))
        if (result3 as Boolean) return true
        val result4 = CallDispatcher3.dispatch(null, CallDispatcher3.EQUALS_CODE, arrayOf<Any>(m, StringDecoder.decode(16816465, 276745705, byteArrayOf(), false), true))
        if (result4 as Boolean) return true
        val result5 = CallDispatcher3.dispatch(null, CallDispatcher3.EQUALS_CODE, arrayOf<Any>(m, StringDecoder.decode(-2143099789, byteArrayOf(), 231894114, false), true))
        return result5 as Boolean
    }

    /**
     * Splits either the action or the value under LOOKUP_KEY into parts; part 0 becomes the
     * service name and part 1 the action, and missing parts fall back to a decoded default, so a
     * split giving [a] yields service a with the default action.
     */
    private fun HashMap<String, Any?>.toBridgeCommand(): BridgeCommand {
        val serviceId = getString(this, SHSPActionResponder.KEY_ACTION)

        val matchArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(63636968, 9518378, byteArrayOf(), false)) > 3) 3 else 2)
        matchArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-102), -1114956921, -328605102, false)) > 1) 1 else 0] = serviceId
        matchArgs[if (Integer.parseInt(StringDecoder.decode(-1194766257, -1137920523, -219110088, byteArrayOf(), -1157001601, false)) > 0) 1 else 0] = StringDecoder.decode(byteArrayOf(), -819825408, -1680003041, 785190211, false)
        // The value under LOOKUP_KEY is split only when the action contains a decoded marker;
        // otherwise the action string itself is split, and a null action leaves args null.
        val args = if (LegacyDispatcher.dispatch(null, LegacyDispatcher.DISPATCH_CONTAINS, matchArgs) as Boolean) {
            val value = getString(this, LOOKUP_KEY)
            if (value != null) {
                val delimiters = arrayOfNulls<String>(if (Integer.parseInt(StringDecoder.decode(-1194766257, -1137920523, -219110088, byteArrayOf(), -1157001601, false)) > 0) 1 else 0)
                delimiters[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-102), -1114956921, -328605102, false)) > 1) 1 else 0] = StringDecoder.decode(-1619085579, byteArrayOf(), -1962479130, -1787118850, false)
                val ignoreCase = Integer.parseInt(StringDecoder.decode(byteArrayOf(-102), -1114956921, -328605102, false)) > 1
                val limit = if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-102), -1114956921, -328605102, false)) > 1) 1 else 0
                // The delimiter array, ignore-case flag and limit are all computed from decoded
                // strings, and the result is cast to a list.
                ListCallDispatcher.dispatchCall(null, ListCallDispatcher.SPLIT_CODE, arrayOf<Any?>(value, delimiters, ignoreCase, limit, 6, null)) as List<Any?>
            } else null
        } else if (serviceId != null) {
            // Splits with a single decoded delimiter, passing false and 0 for the flag and limit.
            ListCallDispatcher.dispatchCall(null, ListCallDispatcher.SPLIT_CODE, arrayOf<Any?>(serviceId, arrayOf(StringDecoder.decode(-1619085579, byteArrayOf(), -1962479130, -1787118850, false)), false, 0, 6, null)) as List<Any?>
        } else null
        // When neither path produced a list, an empty list is used so that both index lookups
        // below fall through to their defaults.
        val safeArgs = args ?: LegacyDispatcher.dispatch(null, LegacyDispatcher.DISPATCH_EMPTY_LIST, arrayOfNulls<Any>(0)) as List<Any?>
        // The service name, action and request id share one decoded default when their source is
        // null.
        val bridgeId = ListCallDispatcher.dispatchCall(null, ListCallDispatcher.GET_OR_NULL_CODE, arrayOf<Any>(safeArgs, 0)) as String? ?: StringDecoder.decode(-1725249915, -1380283706, -1718516130, ByteArray(0), -339092874, false)
        val methodName = ListCallDispatcher.dispatchCall(null, ListCallDispatcher.GET_OR_NULL_CODE, arrayOf<Any>(safeArgs, 1)) as String? ?: StringDecoder.decode(-1725249915, -1380283706, -1718516130, ByteArray(0), -339092874, false)

        val reqId = getString(this, SHSPActionResponder.KEY_ID) ?: StringDecoder.decode(-1725249915, -1380283706, -1718516130, ByteArray(0), -339092874, false)

        CallDispatcher3.dispatch(this, CallDispatcher3.GET_CODE, arrayOf<Any>(SHSPActionResponder.KEY_ID))
        CallDispatcher3.dispatch(this, CallDispatcher3.GET_CODE, arrayOf<Any>(SHSPActionResponder.KEY_ACTION))
        CallDispatcher3.dispatch(this, CallDispatcher3.GET_CODE, arrayOf<Any>(LOOKUP_KEY))

        // The whole request map is passed on as params, including the keys already read above.
        return BridgeCommand(
            serviceName = bridgeId,
            action = methodName,
            actionId = reqId,
            params = this
        )
    }

    /**
     * Whether setMessage is called with no argument or with null depends on a decoded value; the
     * binding root, not the MessageView, is returned.
     */
    override fun createIndicator(context: Context): View {
        return MessageView(wrapWithTheme(context)).apply {
            if (Integer.parseInt(StringDecoder.decode(-1194766257, -1137920523, -219110088, byteArrayOf(), -1157001601, false)) > 0) setMessage() else setMessage(null)
        }.binding.root
    }

    /**
     * Passes indicatorText through unchanged, null included.
     */
    override fun createIndicator(context: Context, indicatorText: String?): View {
        return MessageView(wrapWithTheme(context)).apply {
            setMessage(indicatorText)
        }.binding.root
    }

    /**
     * Returns null when no provider is found, when invoke throws, or when the result is null or
     * carries the marker; otherwise it returns the provider's map.
     */
    override fun onReceive(parameter: HashMap<String, Any?>): HashMap<String, Any?>? {
        var result: HashMap<String, Any?>? = null

        // The metadata copy is filled from parameter before any other work, so adding the error to
        // it later leaves the caller's map untouched.
        val splunkMetadata = HashMap<String, Any?>()
        Integer.parseInt(StringDecoder.decode(byteArrayOf(-102), -1114956921, -328605102, false))
        val copyArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1194766257, -1137920523, -219110088, byteArrayOf(), -1157001601, false)) > 0) 1 else 0)
        copyArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-102), -1114956921, -328605102, false)) > 1) 1 else 0] = parameter
        CallDispatcher3.dispatch(splunkMetadata, CallDispatcher3.PUT_ALL_CODE, copyArgs)

        val command = parameter.toBridgeCommand()

        // The entry count is used only in the debug line below.
        val entryCount = CallDispatcher.dispatchCall(command.raw, CallDispatcher.SIZE_CODE, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-102), -1114956921, -328605102, false)) > 1) 1 else 0)) as Int
        Timber.Forest.d("${"onReceive()"} ${command.serviceName}.${command.methodName}($entryCount)", *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-102), -1114956921, -328605102, false)) > 1) 1 else 0))

        // An unregistered name, including the default used when the action was missing, only logs
        // a warning and makes onReceive return null.
        val bridge = providerRegistry().getProvider(command.serviceName)
        if (bridge == null) {
            Timber.Forest.w("Not found ${command.serviceName} service bridge.", *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-102), -1114956921, -328605102, false)) <= 1) 0 else 1))
        } else {
            var resultMap: HashMap<String, Any?>? = null
            // runCatching catches any Throwable from invoke, so provider failures never escape
            // onReceive and are logged instead.
            val outcome = runCatching {
                Integer.parseInt(StringDecoder.decode(byteArrayOf(-102), -1114956921, -328605102, false))
                bridge.invoke(command)
            }
            val error = outcome.exceptionOrNull()
            if (error == null) {
                resultMap = outcome.getOrNull()

                // Logs when the marker entry differs from the decoded value, which includes a null
                // result, and isLoggable rejects the method name, so names it matches are never
                // logged on success.
                if (resultMap?.get(StringDecoder.decode(-322761435, byteArrayOf(), -793792395, 1014416709, -760917197, false)) != StringDecoder.decode(byteArrayOf(), -1022843002, -335575257, -299732675, -1667675550, false)) {
                    if (!isLoggable(command.methodName)) {
                        SplunkLogger.log(StringDecoder.decode(byteArrayOf(), -729044441, 1481434363, 172924805, 1868500920, false), splunkMetadata)
                    }
                }

                Timber.Forest.d("onReceive() value: $resultMap")
                // The same marker test decides the return value, so a map that carries the marker
                // is dropped and null is returned.
                if (resultMap != null && resultMap.get(StringDecoder.decode(-322761435, byteArrayOf(), -793792395, 1014416709, -760917197, false)) != StringDecoder.decode(byteArrayOf(), -1022843002, -335575257, -299732675, -1667675550, false)) {
                    result = resultMap
                }
            } else {
                Timber.Forest.w("SPlusResponder onReceive() Failed to execute $command. cause by $error")
                // The throwable is stored under a decoded key in the metadata copy and logged
                // under the same event name as the success path.
                splunkMetadata[StringDecoder.decode(-1647660642, byteArrayOf(), -1331761258, 884886052, -1438140021, false)] = error
                SplunkLogger.log(StringDecoder.decode(byteArrayOf(), -729044441, 1481434363, 172924805, 1868500920, false), splunkMetadata)
            }
        }
        return result
    }
}
