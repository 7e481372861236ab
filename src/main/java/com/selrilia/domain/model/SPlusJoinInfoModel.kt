package com.selrilia.domain.model

/**
 * Only memberCode and memberStatus decide isMembershipJoined; agree and isCddExecuted play no
 * part.
 */
data class SPlusJoinInfoModel(
    val gcn: String,
    val memberCode: String,
    val memberStatus: String,
    val rsn: String,
    val agree: Boolean,
    val isCddExecuted: Boolean,
) {

    // Joined when the member code is "03" and the status is "01" or "02".
    fun isMembershipJoined(): Boolean = (memberCode == "03" && (memberStatus == "01" || memberStatus == "02"))
}
