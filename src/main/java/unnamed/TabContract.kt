package unnamed

import org.json.JSONObject

/** The message box pager's navigation actions (`tabScreenCollector` carries them out). */
object TabContract {

    sealed interface NavAction {
        sealed interface Go : NavAction {
            /** Close the message box. */
            data object Back : Go

            /** The transactions page of the pager. */
            data object GoTransaction : Go

            /** The notices page of the pager. */
            data object GoInfo : Go

            /** The main screen at a toolbar tab and sub tab. */
            data class GoMain(val toolbarValue: String?, val subTabValue: String?) : Go

            /** An S+ menu page with its parameters. */
            data class GoPage(val menuId: String, val params: JSONObject? = null) : Go
        }
    }
}
