/*
 * Signals null or empty encryption output; type names the failed step.
 */
package com.selrilia.supersol.presentation.ui.lantenia.core

import com.selrilia.supersol.presentation.model.LanteNiaEncryptType

class LanteNiaTransformException(val type: LanteNiaEncryptType) : Exception()
