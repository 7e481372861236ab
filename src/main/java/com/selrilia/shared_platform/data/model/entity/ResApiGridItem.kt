/*
 * Holds a Gson-parsed response split into seven named grid groups, each a nullable list of
 * ResApiGatewayGridItem with its own nullable Int count under the same JSON key plus "Cnt".
 * @SerializedName pins each JSON key, so a Kotlin property can be renamed without breaking
 * parsing.
 */
package com.selrilia.shared_platform.data.model.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves it null. Each count is
 * read on its own and is never checked against its list's size, so the two can disagree.
 */
data class ResApiGridItem(
    @SerializedName("bankGrid")
    @Expose
    val bankGrid: List<ResApiGatewayGridItem>? = null,
    @SerializedName("bankGridCnt")
    @Expose
    val bankGridCnt: Int? = null,
    @SerializedName("cardGrid")
    @Expose
    val cardGrid: List<ResApiGatewayGridItem>? = null,
    @SerializedName("cardGridCnt")
    @Expose
    val cardGridCnt: Int? = null,
    @SerializedName("investGrid")
    @Expose
    val investGrid: List<ResApiGatewayGridItem>? = null,
    @SerializedName("investGridCnt")
    @Expose
    val investGridCnt: Int? = null,
    @SerializedName("jejuGrid")
    @Expose
    val jejuGrid: List<ResApiGatewayGridItem>? = null,
    @SerializedName("jejuGridCnt")
    @Expose
    val jejuGridCnt: Int? = null,
    @SerializedName("lifeGrid")
    @Expose
    val lifeGrid: List<ResApiGatewayGridItem>? = null,
    @SerializedName("lifeGridCnt")
    @Expose
    val lifeGridCnt: Int? = null,
    @SerializedName("plusGrid")
    @Expose
    val plusGrid: List<ResApiGatewayGridItem>? = null,
    @SerializedName("plusGridCnt")
    @Expose
    val plusGridCnt: Int? = null,
    @SerializedName("savingsGrid")
    @Expose
    val savingsGrid: List<ResApiGatewayGridItem>? = null,
    @SerializedName("savingsGridCnt")
    @Expose
    val savingsGridCnt: Int? = null
)
