package com.telrenor.android.nsa.listener;

/**
 * 결과 callback Interface
 */
public interface NSAResultListener {
    /**
     * 성공시 결과값을 반환합니다.
     * @param result
     */
    void onSucc(String result);
    
    /**
     * 실패시 코드와 메시지를 반환합니다.
     * @param code
     * @param e
     */
    void onFail(String code, String e);
}
