package unnamed

import com.selrilia.supersol.presentation.web.param.JSCommand
import org.json.JSONObject

/**
 * Carries out a command that the face-call page posts through [JsBridge]: the command's request id and params go to
 * the screen ([Listener.onEvent]), which answers the page under that id.
 */
open class JsCommandHandler(private val listener: Listener) {
    open fun execute(command: JSCommand) {
        listener.onEvent(command.requestId, JSONObject(command.params))
    }
}
