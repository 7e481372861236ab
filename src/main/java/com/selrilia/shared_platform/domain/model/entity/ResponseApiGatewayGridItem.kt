/*
 * Holds one gateway grid row as nullable strings, each null unless supplied.
 */
package com.selrilia.shared_platform.domain.model.entity

data class ResponseApiGatewayGridItem (
    val auth : String? = null,
    val id : String? = null,
    val method : String? = null,
    val timeout : String? = null,
    val url: String? = null
)
