package com.selrilia.domain.model

data class BankInfoResModel(
    val marketMssList: List<Message> = listOf(),
) {
    data class Message(
        val type: String = "",
        val sequence: String = "",
        val template: String = "",
        val txDate: String = "",
        val txTime: String = "",
        val confirmYn: String = "",
        val categoryName: String = "",
        val screenId: String = "",
    )
}
