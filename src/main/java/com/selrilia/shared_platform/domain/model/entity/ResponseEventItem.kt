/*
 * Holds an event entry as nullable strings defaulting to null, so any field may be left out.
 */
package com.selrilia.shared_platform.domain.model.entity

data class ResponseEventItem(
    val type: String? = null,
    val start: String? = null,
    val end: String? = null,
    val saveSraEvtMstN: String? = null,
    val saveSraEvtNrSn: String? = null,
    val connSraEvtMstN: String? = null,
    val connSraEvtNrSn: String? = null,
    val description: String? = null
)
