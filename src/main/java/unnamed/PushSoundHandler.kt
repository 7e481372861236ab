/*
 * Handles a bridge command by first passing it to Tracer and then checking its action through
 * Tracer. On a match, it reads a sound name from the command's JSON payload and dispatches that
 * name to the notification sound use case. Otherwise it defers to the base fallback.
 */
package unnamed

class PushSoundHandler : BaseBridgeHandler() {
    override fun handle(command: BridgeCommand): HashMap<String?, Any?>? {
        Tracer.dispatch(null, Tracer.LogTag, arrayOf<Any?>(command, StringDecoder.decode(-1773052702, byteArrayOf(), 665658902, -1391823564, false))).also {
            if (Tracer.dispatch(null, Tracer.CHECK_ID, arrayOf<Any?>(command.action, StringDecoder.decode(byteArrayOf(), 233696851, 1710254426, false))) as Boolean) {
                return handleNotification(command.params)
            }
        }
        return fallback()
    }

    /**
     * 페이로드에 알림음 값이 있으면 알림음 유스케이스에 전달한다.
     */
    private fun handleNotification(params: Map<String, Any?>): HashMap<String?, Any?>? {
        val activity = getActivity(params)
        val payload = getJsonData(params)
        val appSoundProvider = getSoundProvider(activity)

        val soundName = optNonNullString(payload, StringDecoder.decode(1864295751, 275302331, -611891676, byteArrayOf(), false))
        // With no sound name present nothing is dispatched, and null is returned in both cases.
        if (soundName != null) {
            appSoundProvider.notificationSound().apply {
                UseCaseDispatcher.dispatch(this, UseCaseDispatcher.SOUND_ID, arrayOf<Any?>(soundName))
            }
        }

        return null
    }

    companion object {
        val logTag = StringDecoder.decode(-727069794, 1504275291, byteArrayOf(), 1632339042, false)
    }
}
