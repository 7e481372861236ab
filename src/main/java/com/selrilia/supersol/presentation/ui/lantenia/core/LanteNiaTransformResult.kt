package com.selrilia.supersol.presentation.ui.lantenia.core

/** One keypad input after [LanteNiaResultTransformation]; [uniqueValue] is the keypad's salted value of the input. */
sealed class LanteNiaTransformResult {
    abstract val uniqueValue: String

    data class Single(val value: String, override val uniqueValue: String) : LanteNiaTransformResult()

    data class MultipleForSPlus(
        val certValue: String,
        val splusEnc: String,
        val lanteniaEnc: String,
        override val uniqueValue: String,
    ) : LanteNiaTransformResult()
}

/** The keypad's answer as the transformation reads it (result message, plain bytes, unique value). */
typealias LanteNiaResultMessage = unnamed.ValueSuppliers
