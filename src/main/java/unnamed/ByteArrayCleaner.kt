package unnamed

/** Overwrites image and card bytes with zeros once they are no longer needed (`IdCardResultMapper`). */
object ByteArrayCleaner {

    fun clear(bytes: ByteArray?) {
        bytes?.fill(0)
    }
}
