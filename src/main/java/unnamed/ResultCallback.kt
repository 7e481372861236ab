package unnamed

fun interface ResultCallback {
    fun onResult(result: DataState)
}
