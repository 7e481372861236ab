package com.selrilia.domain.model

/**
 * A test customer (CI) that the developer login screen keeps and logs in with.
 */
data class TestCiModel(
    val type: Int,
    val name: String,
    val ci: String,
    val keyword: String,
    val agree: Boolean,
    val gcn: String,
    val rsn: String,
    val description: String,
    val cn: String,
    val deviceId: String,
    val hasAccount: String,
    val bankUser: String,
    val hasPin: String,
    val phoneNumber: String,
    val recentLoginDate: String,
    val scm: String,
    val deviceSerial: String,
    val sms: String,
    val deviceKbn: String,
    val deviceToken: String,
    val journalNum: String,
    val journalDate: String,
    val guid: String = "",
    val grcd: String = "",
    val cgin: String = "",
    val gdin: String = "",
    val gcipNo: String = "",
    val gcipCok: String = "",
)
