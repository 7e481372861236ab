/*
 * Holds a card info response: a count plus a list of entries.
 */
package com.selrilia.domain.model

/**
 * 카드 정보
 */
data class CardInfoResModel(
    val count: Int,
    val grp001: List<Grp001>
) {
    /**
     * Both Boolean flags lack defaults, so callers must pass them.
     */
    data class Grp001(
        val recvSenqo: String = "",
        val readYn: Boolean,
        /** 등록일자 */
        val rgDd: String = "",
        val pmsgTilNm: String = "",
        val pmsgTilExp: String = "",
        val detailPageYn: Boolean,
    )
}
