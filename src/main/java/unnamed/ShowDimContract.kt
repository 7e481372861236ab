package unnamed

sealed interface ShowDimContract {
    data class ShowDim(
        val state: String
    ) : ShowDimContract, DimState
}
