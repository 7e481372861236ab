/*
 * Groups four string fields; only pushCode has a default, so the other three must be passed.
 */
package com.selrilia.domain.model

data class MsgBoxParam(
    val pushCode: String = "",
    val comCd: String,
    val type: String,
    val title: String,
)
