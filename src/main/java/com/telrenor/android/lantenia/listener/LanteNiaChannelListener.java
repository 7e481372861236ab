package com.telrenor.android.lantenia.listener;

/**
 * 보안키패드 생체인증 등록/로그인/해제 결과를 전달하는 리스너
 */
public interface LanteNiaChannelListener {

    /**
     * 생체 인증이 성공적으로 완료되면 호출되는 함수로, 별도의 값을 반환하지 않습니다.
     *
     * @param data 생체 Data
     */
    void onSucc(String data);

    /**
     * 생체 인증 요청이 실패하면 호출되는 함수로, 별도의 값을 반환하지 않습니다.
     *
     * @param errMsg 에러 정보
     */
    void onFail(String errMsg);
}
