/*
 * Describes a serializable response holding message entries, categories, a list of strings and
 * several counts kept as text. The nested Message and Category classes describe the list elements,
 * and the serializer builds them while it decodes the outer object. Every String field defaults to
 * a StringDecoder call, and every list defaults to empty. Because of this, keys missing from the
 * input take those defaults and do not fail decoding.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * Each count field is a String, not a number, and nothing here checks it against the size of the
 * list beside it. Code that reads the counts must parse them and must not assume they match the
 * list sizes. All String fields in this class share one identical decodeString default.
 */
@Serializable
data class BankInfoResponse(
    val sENDSEQ: String = StringDecoder.decodeString(-580763384, ByteArray(0), -1267750855, -1318999353, false),
    val grpList: List<String> = emptyList(),
    val grpListCnt: String = StringDecoder.decodeString(-580763384, ByteArray(0), -1267750855, -1318999353, false),
    val marketingMessagesCnt: String = StringDecoder.decodeString(-580763384, ByteArray(0), -1267750855, -1318999353, false),
    val marketMssList: List<Message> = emptyList(),
    val marketMssListCnt: String = StringDecoder.decodeString(-580763384, ByteArray(0), -1267750855, -1318999353, false),
    val unReadMarketMssCnt: String = StringDecoder.decodeString(-580763384, ByteArray(0), -1267750855, -1318999353, false),
    val unReadDetailMssCnt: String = StringDecoder.decodeString(-580763384, ByteArray(0), -1267750855, -1318999353, false),
    val totalCnt: String = StringDecoder.decodeString(-580763384, ByteArray(0), -1267750855, -1318999353, false),
    val categoryList: List<Category> = emptyList(),
    val categoryListCnt: String = StringDecoder.decodeString(-580763384, ByteArray(0), -1267750855, -1318999353, false)
) {
    /**
     * One message entry in marketMssList. The transaction date and time are held as two separate
     * strings, and confirmYn is also text. All ten fields share one identical decodeLiteral
     * default.
     */
    @Serializable
    data class Message(
        val type: String = StringDecoder.decodeLiteral(ByteArray(0), 514861675, -1230192074, -982506878, false),
        val sequence: String = StringDecoder.decodeLiteral(ByteArray(0), 514861675, -1230192074, -982506878, false),
        val categoryImgUrl: String = StringDecoder.decodeLiteral(ByteArray(0), 514861675, -1230192074, -982506878, false),
        val template: String = StringDecoder.decodeLiteral(ByteArray(0), 514861675, -1230192074, -982506878, false),
        val txDate: String = StringDecoder.decodeLiteral(ByteArray(0), 514861675, -1230192074, -982506878, false),
        val txTime: String = StringDecoder.decodeLiteral(ByteArray(0), 514861675, -1230192074, -982506878, false),
        val detailUrl: String = StringDecoder.decodeLiteral(ByteArray(0), 514861675, -1230192074, -982506878, false),
        val confirmYn: String = StringDecoder.decodeLiteral(ByteArray(0), 514861675, -1230192074, -982506878, false),
        val categoryName: String = StringDecoder.decodeLiteral(ByteArray(0), 514861675, -1230192074, -982506878, false),
        val screenId: String = StringDecoder.decodeLiteral(ByteArray(0), 514861675, -1230192074, -982506878, false)
    )


    /**
     * One entry in categoryList. All four fields share one identical decodeText default, so a
     * category with every key missing gets the same value in each field.
     */
    @Serializable
    data class Category(
        val categoryName: String = StringDecoder.decodeText(-1432665224, ByteArray(0), -1635498037, false),
        val categoryDetail: String = StringDecoder.decodeText(-1432665224, ByteArray(0), -1635498037, false),
        val categoryImgUrl: String = StringDecoder.decodeText(-1432665224, ByteArray(0), -1635498037, false),
        val categoryCode: String = StringDecoder.decodeText(-1432665224, ByteArray(0), -1635498037, false)
    )

}
