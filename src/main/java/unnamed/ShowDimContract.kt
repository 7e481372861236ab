package unnamed

sealed interface ShowDimContract {
    data class ShowDim(
        val state: String
    ) : ShowDimContract, DimState

    /** The message of a failure that a page's InBox command reports ([PatternRecoverHandler]). */
    data class Payload(
        val message: String
    ) : ShowDimContract
}
