/*
 * Models a response decoded with kotlinx.serialization: a top-level count plus a list of nested
 * Grp001 records, each holding six String properties.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * The count is held as a String, not a number. Both properties have defaults, so JSON missing
 * either key still decodes, and a missing grp001 becomes an empty list.
 */
@Serializable
data class CardInfoResponse(
    val count: String = StringDecoder.decode(376981082, ByteArray(0), -443464842, false),
    val grp001: List<Grp001> = emptyList()

) {
    /**
     * When a key is absent, each of the six properties takes its default from the same
     * StringDecoder.decode call with identical arguments.
     */
    @Serializable
    data class Grp001(
        val recvSenqo: String = StringDecoder.decode(-948646585, 789005984, 1087587665, -1687833466, ByteArray(0), false),
        val readYn: String = StringDecoder.decode(-948646585, 789005984, 1087587665, -1687833466, ByteArray(0), false),
        val rgDd: String = StringDecoder.decode(-948646585, 789005984, 1087587665, -1687833466, ByteArray(0), false),
        val pmsgTilNm: String = StringDecoder.decode(-948646585, 789005984, 1087587665, -1687833466, ByteArray(0), false),
        val pmsgTilExp: String = StringDecoder.decode(-948646585, 789005984, 1087587665, -1687833466, ByteArray(0), false),
        val detailPageYn: String = StringDecoder.decode(-948646585, 789005984, 1087587665, -1687833466, ByteArray(0), false)
    )
}
