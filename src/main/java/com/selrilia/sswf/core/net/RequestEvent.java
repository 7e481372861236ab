/*
 * Carries the outcome of one network request: a result code and message, the raw received data,
 * the DataSet parsed from it, an optional input stream, a numeric tag and two flags. All of these
 * are read and written through plain accessors. Static constants give the Korean user-facing
 * messages and the codes for each outcome.
 */
package com.selrilia.sswf.core.net;

import com.selrilia.sswf.core.data.DataSet;

import java.io.InputStream;

public class RequestEvent {
	/**
	 * Korean text shown to the user; this one reports that the data was received normally.
	 */
	public static final String REQ_MSG_SUCCESS_SOURCE = "정상적으로 데이터를 수신하였습니다.";
	public static final String REQ_MSG_ERR_URL_SOURCE = "요청하신 URL이 존재하지 않습니다.";
	public static final String REQ_MSG_NO_SESSION_SOURCE = "세션이 종료 되었습니다.";
	public static final String REQ_MSG_SVR_ERR_SOURCE = "서버에서 오류가 발생하였습니다.";
	public static final String REQ_MSG_ERR_PARSE_SOURCE = "데이터파싱중에 오류가 발생하였습니다.";
	public static final String REQ_MSG_FAIL_IO_SOURCE = "네트워크 연결에 실패하였습니다.";
	public static final String REQ_MSG_ERR_OTHER_SOURCE = "알수 없는 오류가 발생하였습니다.";
	public static final String REQ_MSG_EMPTY_SOURCE = "응답결과가 존재하지 않습니다.";
	public static final String REQ_MSG_SVR_DEV_SOURCE = "개발인증서로 로그인하였습니다. 재시작 후 사용해 주세요.";
	public static final String REQ_MSG_SVR_LIV_SOURCE = "운영인증서로 로그인하였습니다. 재시작 후 사용해 주세요.";
	/**
	 * Tells the user that normal data could not be received because of a network error, and asks
	 * them to retry later and to contact customer support if it keeps happening.
	 */
	public static final String REQ_MSG_EMPTY_RECV_DATA_SOURCE = "네트워크 오류로 인하여 정상적인 데이터를 수신하지 못하였습니다. 잠시후 다시 시도 해주시기 바랍니다. 반복적으로 발생시 고객센터로 문의하여 주시기 바랍니다.";
	/**
	 * Tells the user that the service is ending over an abnormal proxy connection and points them
	 * to customer support. Neither this message nor the SSL one below has a mutable copy.
	 */
	public static final String REQ_MSG_ERR_PROXY = "비정상적인 접속(프록시)으로 인해 서비스를 종료합니다. 고객센터로 문의하여 주시기 바랍니다. (문의:고객센터 1500-0000)";
	public static final String REQ_MSG_ERR_SSLUNVERIFIED = "비정상적인 접속으로 인해 서비스를 종료합니다. 고객센터로 문의하여 주시기 바랍니다. (문의:고객센터 1500-0000)";
	/**
	 * These message fields are not final and start as copies of the matching _SOURCE constants.
	 * Code elsewhere can therefore replace a message at run time while the _SOURCE text stays
	 * unchanged.
	 */
	public static  String 			REQ_MSG_SUCCESS = REQ_MSG_SUCCESS_SOURCE;	
	public static  String 			REQ_MSG_ERR_URL = REQ_MSG_ERR_URL_SOURCE;	
	public static  String 			REQ_MSG_NO_SESSION = REQ_MSG_NO_SESSION_SOURCE;	
	public static  String 			REQ_MSG_SVR_ERR = REQ_MSG_SVR_ERR_SOURCE;	
	public static  String 			REQ_MSG_ERR_PARSE = REQ_MSG_ERR_PARSE_SOURCE;	
	public static  String 			REQ_MSG_FAIL_IO = REQ_MSG_FAIL_IO_SOURCE;	
	public static  String 			REQ_MSG_ERR_OTHER = REQ_MSG_ERR_OTHER_SOURCE;	
	public static  String 			REQ_MSG_EMPTY = REQ_MSG_EMPTY_SOURCE;	
	public static  String 			REQ_MSG_SVR_DEV = REQ_MSG_SVR_DEV_SOURCE;	
	public static  String 			REQ_MSG_SVR_LIV = REQ_MSG_SVR_LIV_SOURCE;	
	public static  String 			REQ_MSG_EMPTY_RECV_DATA = REQ_MSG_EMPTY_RECV_DATA_SOURCE;	

	// 성공일 때
	public static final String REQ_CD_SUCCESS = "";

	// 에러일 때
	public static final String REQ_CD_ERR_URL = "";

	// 서버오류
	public static final String REQ_CD_SVR_ERR = "";

	// 세션이 종료되었을 때
	public static final String REQ_CD_NO_SESSION = "";

	// 데이터 파싱실패
	public static final String REQ_CD_ERR_PARSE = "";

	// 네트워크 연결 실패
	public static final String REQ_CD_FAIL_IO = "";

	// 알수없는 오류
	public static final String REQ_CD_ERR_OTHER = "";

	// 응답결과가 없을 때
	public static final String REQ_CD_EMPTY = "";

	// 응답결과가 없을 때
	public static final String REQ_CD_EMPTY_RECV_DATA = "";

	// 운영서버인증
	public static final String REQ_CD_SVR_LIV = "";

	// 개발서버인증
	public static final String REQ_CD_SVR_DEV = "";

	// GO_MAIN 하라는 에러코드
	public static final String REQ_CD_ERR_GOMAIN = "9999";

	// CODEGUARD 에러코드
	public static final String REQ_CD_ERR_CODEGUARD = "1999";

	// 비정상적인 프록시
	public static final String REQ_CD_ERR_PROXY = "";

	// SSL 미검증 오류
	public static final String REQ_CD_ERR_SSLUNVERIFIED = "";
	
	/**
	 * Defaults to true; within this class, only its getter and setter use it.
	 */
	private boolean isSuperProcess = true;
	private String code;
	private String message;
	/**
	 * Raw response as received, typed as Object so any payload fits; the single-argument
	 * constructor sets it.
	 */
	private Object receiveData;
	/**
	 * Parsed form of the response, filled in only through setPaseData.
	 */
	private DataSet paseData;
	/**
	 * Starts null and changes only through setInputStream.
	 */
	private InputStream inputStream = null;
	/**
	 * Caller-chosen integer, 0 until set.
	 */
	private int tag;
	/**
	 * Defaults to true, like isSuperProcess.
	 */
	private boolean isExecuteParse = true;

	/**
	 * Leaves code, message and data null for the caller to fill through the setters.
	 */
	public RequestEvent() {

	}

	/**
	 * For results described only by a code and message, with no received data.
	 */
	public RequestEvent(String code, String message) {
		super();
		this.code = code;
		this.message = message;
	}

	/**
	 * Wraps received data; code and message stay null until set.
	 */
	public RequestEvent(Object receiveData) {
		super();
		this.receiveData = receiveData;
	}

	public Object getReceiveData() {
		return receiveData;
	}

	public void setReceiveData(Object receiveData) {
		this.receiveData = receiveData;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public boolean isSuperProcess() {
		return isSuperProcess;
	}

	public void setSuperProcess(boolean isSuperProcess) {
		this.isSuperProcess = isSuperProcess;
	}

	public DataSet getPaseData() {
		return paseData;
	}

	public void setPaseData(DataSet paseData) {
		this.paseData = paseData;
	}

	public InputStream getInputStream() {
		return inputStream;
	}

	public void setInputStream(InputStream inputStream) {
		this.inputStream = inputStream;
	}

	public int getTag() {
		return tag;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public boolean isExecuteParse() {
		return isExecuteParse;
	}

	public void setExecuteParse(boolean isExecuteParse) {
		this.isExecuteParse = isExecuteParse;
	}
}
