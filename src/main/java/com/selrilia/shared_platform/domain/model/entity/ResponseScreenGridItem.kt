package com.selrilia.shared_platform.domain.model.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 그리드
 */
data class ResponseScreenGridItem(
    @Expose
    @SerializedName("bankGrid") val bankGrid: List<ResponseScreenGatewayGridItem>? = null, // 뱅킹 그리드 아이템 배열
    @Expose
    @SerializedName("bankGridCnt") val bankGridCnt: Int? = null, // 뱅킹 그리드 카테고리 전체 개수
    @Expose
    @SerializedName("cardGrid") val cardGrid: List<ResponseScreenGatewayGridItem>? = null, // 카드 그리드 아이템 배열
    @Expose
    @SerializedName("cardGridCnt") val cardGridCnt: Int? = null, // 카드 그리드 카테고리 전체 개수
    @Expose
    @SerializedName("commonGrid") val commonGrid: List<ResponseScreenGatewayGridItem>? = null, // 공통 그리드 아이템 배열
    @Expose
    @SerializedName("commonGridCnt") val commonGridCnt: Int? = null, // 공통 그리드 카테고리 전체 개수
    @Expose
    @SerializedName("investGrid") val investGrid: List<ResponseScreenGatewayGridItem>? = null, // 투자 그리드 아이템 배열
    @Expose
    @SerializedName("investGridCnt") val investGridCnt: Int? = null, // 투자 그리드 카테고리 전체 개수
    @Expose
    @SerializedName("lifeGrid") val lifeGrid: List<ResponseScreenGatewayGridItem>? = null, // 라이프 그리드 아이템 배열
    @Expose
    @SerializedName("lifeGridCnt") val lifeGridCnt: Int? = null, // 라이프 그리드 카테고리 전체 개수
    @Expose
    @SerializedName("oneGrid") val oneGrid: List<ResponseScreenGatewayGridItem>? = null, // 원앱 그리드 아이템 배열
    @Expose
    @SerializedName("oneGridCnt") val oneGridCnt: Int? = null, // 원앱 그리드 카테고리 전체 개수
    @Expose
    @SerializedName("plusGrid") val plusGrid: List<ResponseScreenGatewayGridItem>? = null, // 플러스 그리드 아이템 배열
    @Expose
    @SerializedName("plusGridCnt") val plusGridCnt: Int? = null // 플러스 그리드 카테고리 전체 개수
)
