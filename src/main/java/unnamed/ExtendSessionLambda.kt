/*
 * Emits Unit on the handler's extend-session flow, suspending until emit returns.
 */
package unnamed

internal suspend fun AppActionHandler.extendSession() {
    AppActionHandler.getExtendSessionFlow(this).emit(Unit)
}
