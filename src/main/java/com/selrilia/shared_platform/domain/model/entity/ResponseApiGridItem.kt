/*
 * Holds seven nullable lists of ResponseApiGatewayGridItem, each paired with its own nullable Int
 * count; every property defaults to null, so an instance can carry any subset of grids.
 */
package com.selrilia.shared_platform.domain.model.entity

/**
 * Each count is a separate field, and nothing here keeps it equal to the size of its list.
 */
data class ResponseApiGridItem(
    val bankGrid: List<ResponseApiGatewayGridItem>? = null,
    val bankGridCnt: Int? = null,
    val cardGrid: List<ResponseApiGatewayGridItem>? = null,
    val cardGridCnt: Int? = null,
    val investGrid: List<ResponseApiGatewayGridItem>? = null,
    val investGridCnt: Int? = null,
    val jejuGrid: List<ResponseApiGatewayGridItem>? = null,
    val jejuGridCnt: Int? = null,
    val lifeGrid: List<ResponseApiGatewayGridItem>? = null,
    val lifeGridCnt: Int? = null,
    val plusGrid: List<ResponseApiGatewayGridItem>? = null,
    val plusGridCnt: Int? = null,
    val savingsGrid: List<ResponseApiGatewayGridItem>? = null,
    val savingsGridCnt: Int? = null
)
