/*
 * Holds two string fields, both defaulting to empty, so DetailList() needs no arguments.
 */
package com.selrilia.domain.model

data class DetailList(
    val ncnfmItmn: String = "",
    val shplCmbnInfTpCode: String = ""
)
