package unnamed

data class BridgeCommand(
    val serviceName: String,
    val action: String,
    val actionId: String,
    @get:JvmName("getParamMap") val params: Map<String, Any?>,
) {
    override fun toString(): String =
        "SPlusBridgeCommand(serviceName=$serviceName, action=$action, actionId=$actionId, params=$params)"

    // The bridges read the called method (action) under these names.
    val methodName: String get() = action
    val commandName: String get() = action
    val name: String get() = action
    fun name(): String = action
    fun actionName(): String = action
    fun getFunctionName(): String = action
    fun getTitle(): String = action
    fun getCommand(): String = action

    // ... and the request's id, which a later answer is sent back under (BridgeProvider.sendResult), under these.
    val callbackId: String get() = actionId
    val requestId: String get() = actionId
    val target: String get() = actionId
    val path: String get() = actionId
    val scheme: String get() = actionId
    fun url(): String = actionId
    fun getFunctionId(): String = actionId

    val raw: Map<String, Any?> get() = params
    fun params(): Map<String, Any?> = params

    /** The values as the bridges that read them non-null take them. */
    @Suppress("UNCHECKED_CAST")
    fun getParams(): Map<String, Any> = params as Map<String, Any>

    fun getArgs(): Map<String, Any> = getParams()
}
