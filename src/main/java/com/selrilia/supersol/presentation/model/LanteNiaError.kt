/*
 * Empty sealed error base; sealed classes are abstract and subclassed only within their own
 * package and module.
 */
package com.selrilia.supersol.presentation.model

sealed class LanteNiaError {
}
