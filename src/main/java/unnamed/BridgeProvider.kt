package unnamed

import android.content.Context
import com.selrilia.shared_platform.core.action.SHSPActionManager
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridgeCommand
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.json.JSONObject

/**
 * A bridge of the web layer: [ProviderRegistry] creates it by service name and [BridgeActionResponder] runs it
 * for one [BridgeCommand] ([invoke]). A bridge overrides one of [process], [handleCommand], [handle],
 * [perform] or [execute]; each hands the command on to the next, the last answers [defaultResult].
 * Answers that come later go back to the platform action that asked (its listener) through
 * [SHSPActionManager.resultAction] under the command's callback id ([sendResult] and its other names).
 */
abstract class BridgeProvider : ParamSource {

    private var current: BridgeCommand? = null

    /** The scope of the bridge's own work (on the main thread). */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    open fun invoke(command: BridgeCommand): HashMap<String, Any?>? {
        current = command
        return process(command)?.toResultMap()
    }

    open fun process(command: BridgeCommand): Map<*, *>? = handleCommand(command)

    open fun handleCommand(command: BridgeCommand): Map<*, *>? = handle(command)

    open fun handle(command: BridgeCommand): Map<*, *>? = perform(command)

    open fun perform(command: BridgeCommand): Map<*, *>? = execute(command)

    open fun execute(command: BridgeCommand): Map<*, *>? = defaultResult<Any?>()

    /** The command being run. */
    fun getCommand(): BridgeCommand = checkNotNull(current)

    fun getParams(): Map<String, Any?> = getCommand().params

    fun getArgs(): Map<String, Any?> = getParams()

    fun getCallbackId(): String = getCommand().actionId

    fun getCommandName(): String = getCommand().action

    /** A command this bridge does not route itself goes on to the bridge's own handler. */
    @Suppress("UNCHECKED_CAST")
    fun <V> fallback(): HashMap<String, V> = (handleCommand(getCommand())?.toResultMap() ?: HashMap()) as HashMap<String, V>

    /** The answer of a command whose result comes later (or has none). */
    fun <V> defaultResult(): HashMap<String, V> = HashMap()

    fun <V> buildResult(): HashMap<String, V> = defaultResult()

    fun <V> defaultResponse(): HashMap<String, V> = defaultResult()

    fun <V> buildDefaultResult(): HashMap<String, V> = defaultResult()

    fun getCoroutineScope(): CoroutineScope = scope

    /** The request's values as a JSON object. */
    fun toJsonObject(params: Map<String, Any?>): JSONObject = JSONObject(params)

    fun coroutineScope(): CoroutineScope = scope

    /** Sends a later answer to the action that registered [callbackId]. */
    fun sendResult(callbackId: String?, result: Map<*, *>) {
        SHSPActionManager.instance().resultAction(callbackId, result.toResultMap(), true)
    }

    fun sendResult(callbackId: String?, result: JSONObject) = sendResult(callbackId, result.toMap())

    fun sendSuccess(callbackId: String?, result: Map<*, *>) = sendResult(callbackId, result)

    fun sendSuccess(callbackId: String?, result: JSONObject) = sendResult(callbackId, result)

    fun sendCallback(callbackId: String?, result: Map<*, *>) = sendResult(callbackId, result)

    fun sendCallback(callbackId: String?, result: JSONObject) = sendResult(callbackId, result)

    fun deliver(callbackId: String?, result: Map<*, *>) = sendResult(callbackId, result)

    fun send(callbackId: String?, result: JSONObject) = sendResult(callbackId, result)

    /** [sendResult] as a function value (callback id, answer). */
    fun getCallback(): (String?, Map<*, *>) -> Unit = ::sendResult

    fun callback(): (String?, Map<*, *>) -> Unit = getCallback()

    fun bridgeCallback(): (String?, Map<*, *>) -> Unit = getCallback()

    /** The receiver of a callback call (CallDispatcher.CALLBACK_CODE): [getCallback]. */
    fun getDispatchTarget(): (String?, Map<*, *>) -> Unit = getCallback()

    /** The application's use cases (Hilt entry point) under the names the bridges fetch them by. */
    fun appComponent(context: Context): UseCaseProvider =
        EntryPointAccessors.fromApplication(context.applicationContext, UseCaseProvider::class.java)

    fun getEntryPoint(context: Context): UseCaseProvider = appComponent(context)

    fun getUseCases(context: Context): UseCaseProvider = appComponent(context)

    fun getUseCaseProvider(context: Context): UseCaseProvider = appComponent(context)

    fun createScrapRequester(context: Context): UseCaseProvider = appComponent(context)

    /** This handler as a bridge of the app's responder (SPlusBridgeFactory registers the ones it has no bridge for). */
    fun asSPlusBridge(): SPlusBridge = object : SPlusBridge() {
        override fun execute(command: SPlusBridgeCommand) =
            this@BridgeProvider.invoke(BridgeCommand(command.serviceName, command.action, command.actionId, command.params))
    }
}

private fun Map<*, *>.toResultMap(): HashMap<String, Any?> =
    HashMap<String, Any?>().also { map -> forEach { (key, value) -> map[key.toString()] = value } }

private fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence().associateWith { opt(it) }

// The bridges' base classes under the names their bridges extend.
typealias BridgeHandler = BridgeProvider
typealias BaseBridgeHandler = BridgeProvider
typealias BaseBridge = BridgeProvider
typealias BaseResponder = BridgeProvider
typealias BaseActionHandler = BridgeProvider
typealias AbstractKeyHandler = BridgeProvider
typealias DialogAction = BridgeProvider
typealias BasePopupHandler = BridgeProvider
typealias EntryHandler = BridgeProvider
