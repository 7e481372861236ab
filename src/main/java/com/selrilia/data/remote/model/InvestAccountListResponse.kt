/*
 * Models a serializable account-list response: a list of nested Account entries plus the custNo
 * and id strings. Every property has a default, so kotlinx.serialization treats each as optional
 * and uses the default when its key is missing. An absent accountList becomes an empty list.
 * custNo and id share one StringDecoder.decodeString call with identical arguments.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

// Default string values are produced at runtime by StringDecoder.
@Serializable
data class InvestAccountListResponse(
    val accountList: List<Account> = emptyList(),
    val custNo: String = StringDecoder.decodeString(1004758667, ByteArray(0), -1685803786, false),
    val id: String = StringDecoder.decodeString(1004758667, ByteArray(0), -1685803786, false),
) {
    /**
     * One entry of accountList, with ten string fields. Each field defaults to the same
     * decodeStringFromBytes call with identical arguments, which runs separately for each field
     * left unset when an Account is built.
     */
    @Serializable
    data class Account(
        val acctGds: String = StringDecoder.decodeStringFromBytes(ByteArray(0), 211002786, 1452876738, -991078723, false),
        val acctNick: String = StringDecoder.decodeStringFromBytes(ByteArray(0), 211002786, 1452876738, -991078723, false),
        val acctType: String = StringDecoder.decodeStringFromBytes(ByteArray(0), 211002786, 1452876738, -991078723, false),
        val acctno: String = StringDecoder.decodeStringFromBytes(ByteArray(0), 211002786, 1452876738, -991078723, false),
        val bankCoopBizsTpCode: String = StringDecoder.decodeStringFromBytes(ByteArray(0), 211002786, 1452876738, -991078723, false),
        val estDbrnCode: String = StringDecoder.decodeStringFromBytes(ByteArray(0), 211002786, 1452876738, -991078723, false),
        val mandAcctTpCode: String = StringDecoder.decodeStringFromBytes(ByteArray(0), 211002786, 1452876738, -991078723, false),
        val name: String = StringDecoder.decodeStringFromBytes(ByteArray(0), 211002786, 1452876738, -991078723, false),
        val onlineYn: String = StringDecoder.decodeStringFromBytes(ByteArray(0), 211002786, 1452876738, -991078723, false),
        val posiSeq: String = StringDecoder.decodeStringFromBytes(ByteArray(0), 211002786, 1452876738, -991078723, false),
    )
}
