/*
 * Request fields naming one entry, each a String with a default.
 */
package com.selrilia.domain.model

data class InvestMarkAsReadModel(
    val bndlProcYn : String = "01",
    val shplCmbnInfSeq: String = "",
    val shplCmbnInfTpCode: String = "",
    val shplCmbnInfYmd: String = "",
)
