package com.selrilia.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TestCiLoginResponse(
    @SerialName("totalExp")
    val totalExp: Int = 0,

    @SerialName("role")
    val role: List<String> = emptyList(),

    @SerialName("accessToken")
    val accessToken: String = "",

    @SerialName("accessTokenExpiry")
    val accessTokenExpiry: String = "",

    @SerialName("address")
    val address: String = "",

    @SerialName("addressDetail")
    val addressDetail: String = "",

    @SerialName("createdAt")
    val createdAt: String = "",

    @SerialName("email")
    val email: String = "",

    @SerialName("imagePath")
    val imagePath: String = "",

    @SerialName("level")
    val level: String = "",

    @SerialName("phoneNumber")
    val phoneNumber: String = "",

    @SerialName("postNumber")
    val postNumber: String = "",

    @SerialName("status")
    val status: String = "",

    @SerialName("testCiLoginId")
    val testCiLoginId: String = "",

    @SerialName("updatedAt")
    val updatedAt: String = "",

    @SerialName("userId")
    val userId: String = "",

    @SerialName("userName")
    val userName: String = "",

    @SerialName("userNickname")
    val userNickname: String = "",

    @SerialName("ckJicn")
    val ckJicn: String = "",

    @SerialName("maktTestCiId")
    val maktTestCiId: String = "",

    @SerialName("dataCrtDts")
    val dataCrtDts: String = "",

    @SerialName("mbsCnt")
    val mbsCnt: Int = 0,

    @SerialName("cstmNm")
    val cstmNm: String = "",

    @SerialName("cstrStgDsc")
    val cstrStgDsc: String = "",

    @SerialName("thumnMbrsImgUrl")
    val thumnMbrsImgUrl: String = "",

    @SerialName("cap")
    val cap: Long = 0L,

    @SerialName("upls")
    val upls: String = "",

    @SerialName("lbltGrd")
    val lbltGrd: String = "",

    @SerialName("nwPcpCnt")
    val nwPcpCnt: String = "",

    @SerialName("fndDvsn")
    val fndDvsn: String = "",

    @SerialName("incl")
    val incl: String = "",

    @SerialName("coopPlnCnt")
    val coopPlnCnt: String = "",

    @SerialName("anlgAbntYn")
    val anlgAbntYn: String = "",

    @SerialName("crdtGrd")
    val crdtGrd: String = "",

    @SerialName("yardlandsCode")
    val yardlandsCode: String = "",

    @SerialName("4FrqNo")
    val frqNo: String = "",

    @SerialName("srtrDvsn")
    val srtrDvsn: String = "",

    @SerialName("acbsTr")
    val acbsTr: String = "",

    @SerialName("headTecltInfr")
    val headTecltInfr: String = "",

    @SerialName("mainBzlc")
    val mainBzlc: String = "",

    @SerialName("fndMthd")
    val fndMthd: String = "",

    @SerialName("incomeStle")
    val incomeStle: String = "",

    @SerialName("thumnSmrzCtpn")
    val thumnSmrzCtpn: String = "",

    @SerialName("hghrZcpn")
    val hghrZcpn: String = "",

    @SerialName("orgCltrDsc")
    val orgCltrDsc: String = "",

    @SerialName("refreshToken")
    val refreshToken: String = "",

    @SerialName("refreshTokenExpiry")
    val refreshTokenExpiry: String = "",

    @SerialName("deviceId")
    val deviceId: String = "",

    @SerialName("pushToken")
    val pushToken: String = "",

    @SerialName("loginType")
    val loginType: String = "",

    @SerialName("lastLoginAt")
    val lastLoginAt: String = "",

    @SerialName("birthDate")
    val birthDate: String = "",

    @SerialName("gender")
    val gender: String = "",

    @SerialName("companyName")
    val companyName: String = "",

    @SerialName("companyAddress")
    val companyAddress: String = "",

    @SerialName("businessNumber")
    val businessNumber: String = "",

    @SerialName("representativeName")
    val representativeName: String = "",

    @SerialName("industryType")
    val industryType: String = "",

    @SerialName("employeeCount")
    val employeeCount: String = "",

    @SerialName("homepageUrl")
    val homepageUrl: String = "",

    @SerialName("faxNumber")
    val faxNumber: String = "",

    @SerialName("description")
    val description: String = "",

    @SerialName("remarks")
    val remarks: String = "",
)
