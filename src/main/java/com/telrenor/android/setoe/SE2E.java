package com.telrenor.android.setoe;

import app.data.KeyCodec;
import app.crypto.session.E2ESession;
import app.crypto.session.ResponseParser;

import android.content.Context;

import com.telrenor.android.network.SANetwork;
import com.telrenor.android.network.SANetworkResponseListener;
import com.telrenor.android.sauth.connector.SEResultListener;
import com.telrenor.android.sauth.connector.process.type.SAProcessStep;
import com.telrenor.lib.core.exception.DSEToEException;
import com.telrenor.lib.core.exception.DSOpParseException;
import com.telrenor.lib.core.tags.DSErrsEnum;
import com.telrenor.lib.core.util.DSErrMsgChecker;
import com.telrenor.lib.core.util.DSHexUtil;
import com.telrenor.lib.core.util.DSInitUtil;
import com.telrenor.lib.core.util.DSUtil;

/**
 * SE2E
 *
 * - SAOUTH내부에서 사용하는 E2E 통신 구조를 가지고 있다.
 *
 */
@Deprecated
public class SE2E {

    /**
     * Eager singleton. The session field is static, so every caller shares one session.
     */
    private static SE2E instance = new SE2E();
    /**
     * Stays null until initE2E runs. enc, dec and getKr1 dereference it without a check, so a
     * handshake must come first.
     */
    private static E2ESession e2e = null;

    /**
     * getInstance
     *
     * SE2E 인스턴스 반환
     * @return SE2E 객체
     */
    public static SE2E getInstance() {
        return instance;
    }

    private SE2E() {

    }

    /**
     * getE2E
     *
     * E2ESession 객체 반환
     * @return E2ESession 객체
     */
    public static E2ESession getE2E() {
        return e2e;
    }

    /**
     * request
     *
     * E2E 데이터 전송
     * @param idx 서버와 통신하기 위한 연동 구분자
     * @param op 암호화된 E2E데이터
     * @param network Network 객체
     * @param networkeResponseListener E2E통신 리스너
     */
    private void request(SAProcessStep idx, String op, SANetwork network, SANetworkResponseListener networkeResponseListener) {
        network.request(idx, op, networkeResponseListener);
    }

    /**
     * Static pass-through to the private request method.
     */
    public static void sendRequest(SE2E se, SAProcessStep idx, String op, SANetwork network, SANetworkResponseListener networkeResponseListener) {
        se.request(idx, op, network, networkeResponseListener);
    }

    /**
     * enc
     *
     * String 데이터를 암호화 하는 함수
     * @param plain : 평문
     * @return String : 암호문
     * @throws DSEToEException 암호화 처리에 장애가 있는 경우
     */
    public String enc(String plain) throws DSEToEException {
        return e2e.encrypt(plain);
    }

    /**
     * enc
     *
     * Byte배열 데이터를 암호화 하는 함수
     * @param plain : 평문
     * @return String : 암호문
     * @throws DSEToEException 암호화 처리에 장애가 있는 경우
     */
    public String enc(byte[] plain) throws DSEToEException {
        // The bytes are hex-encoded before encryption, so decrypting gives back a hex string, not
        // the raw bytes.
        return e2e.encrypt(DSHexUtil.byteArrToHexString(plain, false));
    }

    /**
     * dec
     *
     * String 데이터를 복호화 하는 함수
     * @param enc : 암호문
     * @return String : 평문
     * @throws DSEToEException 복호화 처리에 장애가 있는 경우
     */
    public String dec(String enc) throws DSEToEException {
        return e2e.decrypt(enc);
    }

    /**
     * getKr1
     *
     * 세션의 Kr1 값 반환.
     * @return Byte 데이터
     */
    public byte[] getKr1() {return e2e.getKr1();}

    /**
     * initE2E
     *
     * E2E 세션이 활성화 되었는지 확인. 활성화 되었으면 리턴
     *                 안되었으면, E2E초기화 작업 수행
     *
     * 1. 초기화 데이터를 생성하여 CHECK_E2E 로 전송
     * 2. 응답을 처리한 데이터를 RESPONSE_E2E 로 전송
     * 3. 응답의 세션키를 세션에 설정
     *
     * @param applicationContext 컨텍스트 정보
     * @param reset : E2E 세션 초기화 여부
     * @param network : Network 객체
     * @param seResultListener 결과 처리 리스너
     */
    public void initE2E(final Context applicationContext, boolean reset, final SANetwork network, final SEResultListener seResultListener) {
        // A failed package check ends with ERR_NO_REASON before the session is touched.
        if(!DSInitUtil.isVerify(applicationContext.getPackageName())) {
            seResultListener.onFail(DSUtil.tagToHex(DSErrsEnum.ERR_NO_REASON));
            return;
        }

        String op = null;

        // A ready session with no reset reports success with an empty result and sends nothing.
        if (e2e != null && e2e.isReady()) {
            // 세션데이터가 있고, 정상 상태 이면 return
            if (!reset) {
                seResultListener.onSuccess("");
                return;
            }
        }

        // Without reset, an existing session that is not ready is reused for buildInit.
        if (e2e == null || reset) {
            e2e = new E2ESession();
        }

        try {

            op = e2e.buildInit(applicationContext.getPackageName());

        } catch(DSEToEException dSEToEException) {
            seResultListener.onFail(dSEToEException.getCode());
            return;
        }

        // Two-step handshake: CHECK_E2E, then RESPONSE_E2E. The session can only be used after
        // setSessionKey succeeds.
        request(SAProcessStep.CHECK_E2E, op, network, new SANetworkResponseListener() {

            @Override
            public void onSuccess(SAProcessStep idx, String response) {
                // E2E 오류 응답이면 세션을 초기화하여 다시 수행

                if(DSErrMsgChecker.isE2EErrorMessage(response)) {
                    // Every E2E error response restarts the whole handshake with a new session,
                    // reusing the same listener.
                    initE2E(applicationContext, true, network, seResultListener);

                } else {
                    String op = null;

                    try {
                        // The decrypted init response becomes the body of the RESPONSE_E2E
                        // request.
                        op = getE2E().decryptResponse(response);
                    } catch (DSEToEException e) {
                        seResultListener.onFail(e.getCode());
                        return;
                    }

                    request(SAProcessStep.RESPONSE_E2E, op, network, new SANetworkResponseListener() {

                        @Override
                        public void onSuccess(SAProcessStep idx, String response) {
                            String sessionKeyStr = null;

                            ResponseParser responseParser = new ResponseParser();

                            try {
                                responseParser.parse(response);

                                // Any result code other than the expected KeyCodec value fails
                                // with the full raw response as the message.
                                if (!KeyCodec.getValue("o").equals(responseParser.getResult().code)) {
                                    seResultListener.onFail(response);
                                    return;
                                }

                                responseParser.parse(response);
                                sessionKeyStr = responseParser.getResult().data;
                            } catch (DSOpParseException dSOpParseException) {
                                seResultListener.onFail(dSOpParseException.getCode());
                                return;
                            }

                            try {
                                // The session key comes as hex in the result data. Any exception
                                // here, including one caused by missing data, fails with the
                                // exception message.
                                getE2E().setSessionKey(getE2E().toSessionKey(DSHexUtil.hexStrToByteArr(sessionKeyStr)));
                            } catch (Exception e) {
                                // 세션키 설정 중 오류가 발생하면 실패를 전달한다.
                                seResultListener.onFail(e.getMessage());
                                return;
                            }

                            // A fresh handshake passes back the full response. An already-ready
                            // session passes back "".
                            seResultListener.onSuccess(response);
                        }

                        @Override
                        public void onFail(SAProcessStep idx, String response) {
                            seResultListener.onFail(response);
                        }
                    });
                }
            }

            @Override
            public void onFail(SAProcessStep idx, String response) {
                seResultListener.onFail(response);
            }
        });
    }

    /**
     * isE2EReady
     *
     * E2E 통신 가능 여부 상태 체크
     * @return e2e 세션 상태
     */
    public boolean isE2EReady() {
        // A session that was never created counts as not ready.
        if (e2e == null) {
            return false;
        }
        else
            return e2e.isReady();
    }
}
