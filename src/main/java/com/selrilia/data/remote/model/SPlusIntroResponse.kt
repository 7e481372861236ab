package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class SPlusIntroResponse(
    val cvalCtnt:String,
    val moAuthUseYn:String, // y/n
    val pointErrYn:String, // pointErrYn 포인트 서비스 에러처리 설정 y/n
    val shbErrGuidCnfgYn:String, // shbErrGuidCnfgYn 에러처리 설정 y/n
    val shbErrGuidMsgCtnt:String, // shbErrGuidMsgCtnt 에러처리 메세지
    val shbErrApplinkAnd:String, // shbErrApplinkAnd 에러처리 applink
    val shbcdErrGuidCnfgYn:String, // shbcdErrGuidCnfgYn 에러처리 설정 y/n
    val shbcdErrGuidMsgCtnt:String, // shbcdErrGuidMsgCtnt 에러처리 메세지
    val shbcdErrApplinkAnd:String, // shbcdErrApplinkAnd 에러처리 applink url
    val shsecErrGuidCnfgYn:String, // shsecErrGuidCnfgYn 에러처리 설정 y/n
    val shsecErrGuidMsgCtnt:String, // shsecErrGuidMsgCtnt 에러처리 메세지
    val shsecErrApplinkAnd:String, // shsecErrApplinkAnd 에러처리 applink url
    val shlfErrGuidCnfgYn:String, // shlfErrGuidCnfgYn 에러처리 설정 y/n
    val shlfErrGuidMsgCtnt:String, // shlfErrGuidMsgCtnt 에러처리 메세지
    val shlfErrApplinkAnd:String, // shlfErrApplinkAnd 에러처리 applink url
    val shcertErrGuidCnfgYn:String, // shcertErrGuidCnfgYn 에러처리 설정 y/n
    val shcertErrGuidMsgCtnt:String, // shcertErrGuidMsgCtnt 에러처리 메세지
)
