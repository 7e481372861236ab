/*
 * Immutable request data in which procGS1 defaults to "1" and both sendSeq and date default to
 * null.
 */
package com.selrilia.domain.model

data class SuperSolMarkAsReadModel(
    val procGS1: String = "1",
    val sendSeq: String? = null,
    val date: String? = null,
)
