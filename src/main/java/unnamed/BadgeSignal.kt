package unnamed

/** What a page's InBox command signals for the badge ([PatternRecoverHandler] posts it on [SPlusGlobalEventBus]). */
sealed interface BadgeSignal {
    data class Badge(
        val status: String
    ) : BadgeSignal
}
