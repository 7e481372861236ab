/*
 * Requests a local session timer reset by emitting Unit on the handler's flow.
 */
package unnamed

internal suspend fun AppActionHandler.resetLocalSessionTimer() {
    AppActionHandler.getResetLocalSessionTimerFlow(this).emit(Unit)
}
