/*
 * Two result states: an error with a code and message, or a plain message.
 */
package unnamed

sealed class Status4 {
    class ErrorStatus(val errorCode: String, val message: String) : Status4()
    class MessageStatus(val message: String) : Status4()
}
