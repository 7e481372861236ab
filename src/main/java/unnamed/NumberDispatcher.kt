package unnamed

/** The same call table as [BoxingCallBridge]. */
typealias NumberDispatcher = BoxingCallBridge
