package com.telrenor.android.lantenia.spattern.listener;

/**
 *  Pattern result listener
 */
public
interface DSPatternResultListener {

	/**
	 * 패턴 입력에 성공하면 호출됩니다.
	 *
	 * @param encryptPattern 입력된 패턴 정보를 암호화한 문자열
	 * @param uniqueValue 고유값
	 */
	void onSucc(String encryptPattern, String uniqueValue);
	
	
	/**
	 * 패턴 입력에 실패하면 호출됩니다.
	 *
	 * @param patternSize 입력된 패턴의 Dot 개수
	 * @param message 메시지
	 * @param isFinish 입력 종료 여부
	 */
	void onFail(int patternSize, String message, boolean isFinish);
	
	
	/**
	 * 사용자에 의해 종료되어 아무 결과도 입력 받지 않는 경우 호출됩니다.
	 *
	 * @param message 메시지
	 */
	void onCancel(String message);
}
