package unnamed

sealed class Action {


    data class LoadUrl(val url: String) : Action()
}
