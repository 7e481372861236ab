/*
 * Holds one API entry as nullable strings, each left null unless supplied.
 */
package com.selrilia.shared_platform.domain.model.entity

data class ResponseAPIItem(
    val method : String? = null,
    val url: String? = null,
    val description: String? = null,
    val auth : String? = null,
    val korAPIName : String? = null,
    val desc : String? = null,
    val timeout : String? = null,
    val charset : String? = null,
    val descript : String? = null
)
