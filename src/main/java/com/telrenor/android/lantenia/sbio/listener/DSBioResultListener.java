package com.telrenor.android.lantenia.sbio.listener;

/**
 * Biometric result listener
 */
public interface DSBioResultListener {

    /**
     * 동작 수행 후 호출되는 이벤트 함수
     *
     * @param result 결과값
     */
    void onSucc(String result);


    /**
     * Error (에러코드는 DSErrsEnum.java 또는 DSBioErrsEnum.java 정의)
     *
     * @param code 에러코드
     * @param msg  메시지
     */
    void onFail(String code, String msg);
}
