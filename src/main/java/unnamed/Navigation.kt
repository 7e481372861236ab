package unnamed

import org.json.JSONObject

/**
 * Where an inbox message leads: the message box's detail actions (`GoDetailAction*`) build a [Destination.Screen]
 * for a menu page (with its parameters) or for a tab of the main screen.
 */
object Navigation {

    /** The message box's lists an event can go to. */
    enum class InboxState { InboxLatest }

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
