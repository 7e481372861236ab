package unnamed

import java.util.Date
import org.json.JSONObject

/**
 * Where an inbox message leads: the message box's detail actions (`GoDetailAction*`) build a [Destination.Screen]
 * for a menu page (with its parameters) or for a tab of the main screen.
 */
object Navigation {

    /** The message box's lists an event can go to. */
    enum class InboxState { InboxLatest }

    /** How the recent list is laid out: loading, empty (since when, and whether a refresh failed), or limited not at
     *  all or to the messages up to a date. */
    sealed class InboxFilter {
        data object Loading : InboxFilter()
        data class Empty(val lastUpdate: Date, val failedRefresh: Boolean = false) : InboxFilter()
        data object InboxListSortNone : InboxFilter()
        data class InboxListSortByDate(val date: Date) : InboxFilter()
    }

    /** Why the recent list shows no (or not all) messages: nothing there, or a failure. */
    sealed class InboxListEmpty {
        data object None : InboxListEmpty()

        /** Some parts could not be fetched; [failedParts] names them. */
        data class PartialFailure(val failedParts: String) : InboxListEmpty()
        data class Empty(val message: String) : InboxListEmpty()
        open class Error : InboxListEmpty()

        /** Some companies' messages could not be fetched; [text] names them as the list shows it. */
        class SomePartsFailed(private val text: String) : Error() {
            fun text(): String = text
        }
    }

    sealed class Destination {

        sealed class Screen : Destination() {

            /** A menu page by its path, with the parameters it is opened with. */
            data class GoPage(
                val path: String,
                val params: JSONObject? = null,
            ) : Screen()

            /** The main screen at a tab and a page of it. */
            data class GoMain(
                val tab: String,
                val page: String,
            ) : Screen()
        }
    }
}
