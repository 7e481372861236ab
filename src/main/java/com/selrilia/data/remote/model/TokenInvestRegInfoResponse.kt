/*
 * Models a JSON response as a repeatKey string plus a list of items, each holding a code, account
 * number, flag, two dates and a token, and is read through kotlinx.serialization. Absent keys take
 * the StringDecoder defaults, and a missing list becomes empty.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder.decodeFiveArgsKeyThird
import unnamed.StringDecoder.decodeSixArgsKeySecond
import unnamed.StringDecoder.decodeSixArgsKeyThird

// Default values are decoded from the app's encoded string table at runtime.
@Serializable
data class TokenInvestRegInfoResponse(
    val repeatKey: String = decodeSixArgsKeySecond(2059541858, ByteArray(0), -69888700, 1075955308, 704987888, false),
    val list: List<InvestRegInfoItem> = emptyList()
) {
    /**
     * asmsYn has no default, so an item without it fails to decode. tpCode, aplyDate, apndDate and
     * token share one decoder call as their default.
     */
    @Serializable
    data class InvestRegInfoItem(
        val tpCode: String = decodeSixArgsKeyThird(164404099, 1481683529, ByteArray(0), 2030421287, 477423063, false),
        val acctNo: String = decodeFiveArgsKeyThird(-1545804443, 1545924666, ByteArray(0), 1772239084, false),
        val asmsYn: String,
        val aplyDate: String = decodeSixArgsKeyThird(164404099, 1481683529, ByteArray(0), 2030421287, 477423063, false),
        val apndDate: String = decodeSixArgsKeyThird(164404099, 1481683529, ByteArray(0), 2030421287, 477423063, false),
        val token: String = decodeSixArgsKeyThird(164404099, 1481683529, ByteArray(0), 2030421287, 477423063, false)
    )
}
