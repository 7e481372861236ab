package com.selrilia.domain.model

data class IntroModel(
	// IP 체크: 국내 IP 여부
	val isKoreaIp: Boolean,
	// 서비스 이용 가능 채널
	val svcGS30: String = "",
	// 마켓 버전
	val mkVerS10: String = "",
	// 마켓 관리 시작 일자
	val mkSttDtS8: String = "",
	// 업데이트 메시지
	val updateMsg: String = "",
	// 마켓 URL
	val marketUrl: String = "",
	// 다운로드 가능 목록
	val downGListS30: String = "",
	// 강제업데이트여부
	val forceUpdateYn: Boolean,
	// 공지사항 존재 여부
	val hasAppNoti: Boolean,
	// 공지사항 및 이벤트 메시지
	val appNoti: String = "",
	// 공지사항 url
	val appNotiUrl: String = "",
	// 공지사항 필수여부
	val appNotiForceEnd: Boolean,
	// 공지 일련번호
	val appNotiSeq: String = "",
	// 공지 타입
	val appNotiType: Int = 0,
	// 거래일자
	val trxDt: String = "",
	// 서버 거래시간
	val trxTime: String = "",
	// 쉘사인 preLoading URL
	val shsignPreLoadingUrl: String = "",
)
