package unnamed

data class BridgeCommand(
    val serviceName: String,
    val action: String,
    val actionId: String,
    val params: Map<String, Any?>,
) {
    override fun toString(): String =
        "SPlusBridgeCommand(serviceName=$serviceName, action=$action, actionId=$actionId, params=$params)"
}
