/*
 * Models ready, pending or error states, where only the error state carries a numeric code.
 */
package unnamed

sealed class Status {
    class ErrorStatus(val errorCode: Int) : Status()

    object ReadyStatus : Status()

    object PendingStatus : Status()
}
