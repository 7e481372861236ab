package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

@Serializable
class TestCiResponse(

    val type : Int = 1,
    val name: String = StringDecoder.decrypt(487647023, 586460470, ByteArray(0), -1271408735, false),
    val ci: String = StringDecoder.decrypt(487647023, 586460470, ByteArray(0), -1271408735, false),
    val keyword: String = StringDecoder.decrypt(487647023, 586460470, ByteArray(0), -1271408735, false),
    val agree: Boolean = true,
    val gcn:String = StringDecoder.decrypt(487647023, 586460470, ByteArray(0), -1271408735, false),
    val rsn:String = StringDecoder.decrypt(487647023, 586460470, ByteArray(0), -1271408735, false),
    val description:String = StringDecoder.decrypt(487647023, 586460470, ByteArray(0), -1271408735, false),
    val cn:String = StringDecoder.decrypt(487647023, 586460470, ByteArray(0), -1271408735, false),
    val deviceId:String = StringDecoder.decrypt(487647023, 586460470, ByteArray(0), -1271408735, false),
    val hasAccount:String = StringDecoder.decrypt(487647023, 586460470, ByteArray(0), -1271408735, false),
    val bankUser:String = StringDecoder.decrypt(487647023, 586460470, ByteArray(0), -1271408735, false),
    val hasPin:String = StringDecoder.decrypt(487647023, 586460470, ByteArray(0), -1271408735, false),
    val phoneNumber:String = StringDecoder.decrypt(487647023, 586460470, ByteArray(0), -1271408735, false),
    val recentLoginDate:String = StringDecoder.decrypt(487647023, 586460470, ByteArray(0), -1271408735, false),
    val scm:String = StringDecoder.decrypt(487647023, 586460470, ByteArray(0), -1271408735, false),
    val deviceSerial:String = StringDecoder.decrypt(487647023, 586460470, ByteArray(0), -1271408735, false),
    val sms:String = StringDecoder.decrypt(487647023, 586460470, ByteArray(0), -1271408735, false),
    val deviceKbn:String = StringDecoder.decrypt(487647023, 586460470, ByteArray(0), -1271408735, false),
    val deviceToken:String = StringDecoder.decrypt(487647023, 586460470, ByteArray(0), -1271408735, false),
    val journalNum:String = StringDecoder.decrypt(487647023, 586460470, ByteArray(0), -1271408735, false),
    val journalDate:String = StringDecoder.decrypt(487647023, 586460470, ByteArray(0), -1271408735, false)

) {
}
