/*
 * Holds a kotlinx-serializable record of device, account, login and journal values, all of them
 * strings except the integer type.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * Decoding fills a missing type, name or ci with its default, while any other missing field makes
 * decoding fail.
 */
@Serializable
class SuperSolCi(
    val type: Int = 0,
    val name: String = STLnwi.STLnwy(byteArrayOf(), -490598544, 742124275, 282136835, false),
    val ci: String = STLnwi.STLnwy(byteArrayOf(), -490598544, 742124275, 282136835, false),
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
)
