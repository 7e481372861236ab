package com.selrilia.sswf.core;

import com.selrilia.sswf.core.util.Logger;

public class Constants
{
	/**
	 * 로그 레벨
	 */
	public static int LOG_LEVEL = Logger.LEVEL_NONE;
	/**
	 * 루팅시 중단 여부
	 */
	public static boolean isExit = false;
	/**
	 * 출처차단 킬지의 여부
	 */
	public static boolean isUnknownSourceCheck = true;
	/**
	 * sso 의 사용여부
	 */
	public static boolean isSSO = true;
	/**
	 * 루팅 체크여부
	 */
	public static boolean isRooting = true;
	/**
	 * 스마트세이프 log 의 표현 여부
	 */
	public static boolean isSmartSafe = false;
	/**
	 * 코드가드 여부
	 */
	public static boolean isCodeGuard = true;
	/**
	 * 푸쉬 사용여부
	 */
	public static boolean isPush = false;
	/**
	 * V3 프로세스 체크 여부
	 */
	public static boolean isV3RunningCK = true;
	/**
	 * gdb 체크여부
	 */
	public static boolean isGdbCK = true;
	/**
	 * 에러 로그를 생성할것인가
	 */
	public static boolean isAddLog = false;
	public static boolean isCheckup;
	/**
	 * 기본 설정되어있는 request 의 timeout 시간
	 */
	public static int REQUEST_TIMEOUT = 60 * 1000;
	/**
	 * 코드가드 토큰 유효 시간
	 */
	public static int CODEGUARD_TOKEN_TIMEOUT = 60 * 1000;
	public static String KEY_타이머_여부 = "";
	public static String language = "";
	/**
	 * 자동 로그아웃 시간
	 */
	public static int LOGOUT_TIME = 60 * 1000 * 5;
	/**
	 * 전문 생성시 사용하는 라이브러리 타입(개인)
	 */
	public static int LIB_TYPE_PRIVATE = 1;
	/**
	 * 전문 생성시 사용하는 라이브러리 타입(기업)
	 */
	public static int LIB_TYPE_BIZ = 2;
	/**
	 * 전문 생성시 사용하는 라이브러리 타입(개인/기업) - LIB_TYPE_PRIVATE or LIB_TYPE_BIZ
	 */
	public static int LIB_TYPE = LIB_TYPE_PRIVATE;
	/**
	 * 기업공개시에 사용, 전문 암호화 타입 기본값 변경 유무 (변경시 하기 DEFAULT_REQ_ENC_TYPE, DEFAULT_RES_ENC_TYPE 값
	 * 변경 할 것)
	 */
	public static boolean CHANGE_DEFAULT_ENC_TYPE = false;
	/**
	 * 기업공개시에 사용, CHANGE_DEFAULT_ENC_TYPE 값이 true일시, Request시 사용될 암호화 Algorithm (null or
	 * NONE ==> 암호화 하지 않음)
	 */
	public static String DEFAULT_REQ_ENC_TYPE = "";
	/**
	 * 기업공개시에 사용, CHANGE_DEFAULT_ENC_TYPE 값이 true일시, Response시 사용 될 암호화 Algorithm
	 * (Response의 암호화 여부는 Request시의 hd_enc_type으로 판단한다.) (enc_type 을 별도로 보내지 않을경우 default값을
	 * 설정해 둬야한다. DEFAULT_REQ_ENC_TYPE 값은 상관없음)
	 */
	public static String DEFAULT_RES_ENC_TYPE = "";
	/**
	 * gzip 응답 허용 여부
	 */
	public static boolean ACCEPT_GZIP = false;
	/**
	 * 개발 model 이 반드시 호출하여야하는 model 을 체크
	 */
	public static boolean isMustDevelop = false;

	public static boolean isDevelop;
}
