/*
 * Describes a list response so kotlinx.serialization can build it from serialized data: one outer
 * record with string count fields and three lists, holding plain strings, Category entries and
 * Message entries. The nested types are decoded as part of the outer type, so decoding the outer
 * class fills every list in one pass. Every field has a default, so a key missing from the input
 * leaves that field at its default instead of failing the decode.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * Counts such as grpListCnt and totalCnt are kept as strings exactly as received, and the class
 * neither parses them nor checks them against the matching list sizes. Each missing string field
 * gets its default from its own StringDecoder.decodeStringA call with the same fixed arguments,
 * run again on every construction.
 */
@Serializable
data class InfoInBoxSuperSolListResponse(
    val sENDSEQ: String = StringDecoder.decodeStringA(472739754, 228806196, -2134602503, ByteArray(0), 2070050958, false),
    val grpList: List<String> = listOf(),
    val grpListCnt: String = StringDecoder.decodeStringA(472739754, 228806196, -2134602503, ByteArray(0), 2070050958, false),
    val marketingMessagesCnt: String = StringDecoder.decodeStringA(472739754, 228806196, -2134602503, ByteArray(0), 2070050958, false),
    val marketMssList: List<Message> = listOf(),
    val marketMssListCnt: String = StringDecoder.decodeStringA(472739754, 228806196, -2134602503, ByteArray(0), 2070050958, false),
    val unReadMarketMssCnt: String = StringDecoder.decodeStringA(472739754, 228806196, -2134602503, ByteArray(0), 2070050958, false),
    val unReadDetailMssCnt: String = StringDecoder.decodeStringA(472739754, 228806196, -2134602503, ByteArray(0), 2070050958, false),
    val totalCnt: String = StringDecoder.decodeStringA(472739754, 228806196, -2134602503, ByteArray(0), 2070050958, false),
    val categoryList: List<Category> = listOf(),
    val categoryListCnt: String = StringDecoder.decodeStringA(472739754, 228806196, -2134602503, ByteArray(0), 2070050958, false)
) {
    /**
     * One entry of categoryList, and all four fields fall back to the same decodeStringC call when
     * absent.
     */
    @Serializable
    data class Category(
        val categoryName: String = StringDecoder.decodeStringC(-209044928, -338276524, 1598551964, -944887052, ByteArray(0), false),
        val categoryDetail: String = StringDecoder.decodeStringC(-209044928, -338276524, 1598551964, -944887052, ByteArray(0), false),
        val categoryImgUrl: String = StringDecoder.decodeStringC(-209044928, -338276524, 1598551964, -944887052, ByteArray(0), false),
        val categoryCode: String = StringDecoder.decodeStringC(-209044928, -338276524, 1598551964, -944887052, ByteArray(0), false)
    )

    /**
     * One entry of marketMssList, where dates, times and confirmYn stay raw strings that nothing
     * here parses or validates. Missing fields fall back to decodeStringB.
     */
    @Serializable
    data class Message(
        val type: String = StringDecoder.decodeStringB(-1327531109, ByteArray(0), 2006102804, 1506002219, false),
        val sequence: String = StringDecoder.decodeStringB(-1327531109, ByteArray(0), 2006102804, 1506002219, false),
        val categoryImgUrl: String = StringDecoder.decodeStringB(-1327531109, ByteArray(0), 2006102804, 1506002219, false),
        val template: String = StringDecoder.decodeStringB(-1327531109, ByteArray(0), 2006102804, 1506002219, false),
        val txDate: String = StringDecoder.decodeStringB(-1327531109, ByteArray(0), 2006102804, 1506002219, false),
        val txTime: String = StringDecoder.decodeStringB(-1327531109, ByteArray(0), 2006102804, 1506002219, false),
        val txRegDate: String = StringDecoder.decodeStringB(-1327531109, ByteArray(0), 2006102804, 1506002219, false),
        val txRegTime: String = StringDecoder.decodeStringB(-1327531109, ByteArray(0), 2006102804, 1506002219, false),
        val detailUrl: String = StringDecoder.decodeStringB(-1327531109, ByteArray(0), 2006102804, 1506002219, false),
        val confirmYn: String = StringDecoder.decodeStringB(-1327531109, ByteArray(0), 2006102804, 1506002219, false),
        val categoryName: String = StringDecoder.decodeStringB(-1327531109, ByteArray(0), 2006102804, 1506002219, false)
    )
}
