package com.telrenor.android.setoe;

import app.crypto.BlockCipher;
import org.json.simple.JSONObject;
import app.data.KeyCodec;
import app.crypto.session.E2ESession;
import app.crypto.session.ResponseParser;

import android.content.Context;
import android.text.TextUtils;

import com.telrenor.android.network.SEMultiNetwork;
import com.telrenor.android.network.SEMultiNetworkResponseListener;
import com.telrenor.android.sauth.connector.SEResultListener;
import com.telrenor.lib.core.exception.DSCryptoException;
import com.telrenor.lib.core.exception.DSEToEException;
import com.telrenor.lib.core.exception.DSOpParseException;
import com.telrenor.lib.core.tags.DSErrsEnum;
import com.telrenor.lib.core.util.DSErrMsgChecker;
import com.telrenor.lib.core.util.DSHexUtil;
import com.telrenor.lib.core.util.DSInitUtil;
import com.telrenor.lib.core.util.DSUtil;

import java.util.HashMap;

/**
 * SE2EMulti
 *
 * - SAOUTH내부에서 사용하는 E2E 통신 구조를 가지고 있다.
 *
 */
public class SE2EMulti {

    /**
     * Singleton. Sessions are static and keyed by network URL. url and currentE2E are shared
     * scratch state that every public method overwrites, which is why those methods synchronize on
     * this instance.
     */
    private static SE2EMulti instance = new SE2EMulti();
    /**
     * A URL gets an entry only after its handshake has set the session key.
     */
    private static HashMap<String, E2ESession> sessions = new HashMap<String, E2ESession>();
    private E2ESession currentE2E = null;
    /**
     * Holds the URL of the latest call. encrypt, decrypt and the handshake callbacks read it when
     * they run, not when they were created.
     */
    private String url = "";

    /**
     * getInstance
     *
     * SE2EMulti 인스턴스 반환
     * @return SE2EMulti 객체
     */
    public static SE2EMulti getInstance() {

        synchronized (SE2EMulti.class) {
            if (instance == null) instance = new SE2EMulti();
            return instance;
        }
    }

    private SE2EMulti() {

    }

    /**
     * request
     *
     * E2E 데이터 전송
     * @param data 암호화된 E2E데이터
     * @param network Network 객체
     * @param multiNetworkResponseListener E2E통신 리스너
     */
    private void request(final String data, final SEMultiNetwork network, final SEMultiNetworkResponseListener multiNetworkResponseListener) {
        // Only the dispatch of the request is held under the lock. The response arrives later,
        // outside it.
        synchronized (this) {
            network.request(data, multiNetworkResponseListener);
        }
    }

    /**
     * Static pass-through so anonymous listeners can reach the private request method.
     */
    public static void sendRequest(SE2EMulti se2EMulti, final String data, final SEMultiNetwork network, final SEMultiNetworkResponseListener multiNetworkResponseListener) {
        se2EMulti.request(data, network, multiNetworkResponseListener);
    }

    /**
     * enc
     *
     * 세션을 초기화하지 않고 String 데이터를 암호화 하는 함수
     * @param applicationContext Attach된 ApplicationContext
     * @param network : 연동 서버 URL
     * @param plain : 평문
     * @param seResultListener 결과 리스너
     */
    public synchronized void enc(Context applicationContext, SEMultiNetwork network, String plain, SEResultListener seResultListener) {
        enc(applicationContext, network, plain, false, seResultListener);
    }

    /**
     * enc
     *
     * String 데이터를 암호화 하는 함수
     * @param applicationContext Attach된 ApplicationContext
     * @param network : 연동 서버 URL
     * @param plain : 평문
     * @param reset : E2E 세션 초기화 여부
     * @param seResultListener E2E초기화 작업 결과 리스너
     */
    public synchronized void enc(final Context applicationContext, SEMultiNetwork network, final String plain, final boolean reset, final SEResultListener seResultListener) {

        this.url = network.getURL();

        // Without reset, the call encrypts with whatever session is stored for the URL. If there
        // is none, it reports success with an empty string.
        if(!reset) {

            try {
                seResultListener.onSuccess(encrypt(plain));
            } catch (DSEToEException e) {
                // Any encryption failure is reported as ERR_FAIL_SE2E_ENCRYPT, and the cause is
                // dropped.
                seResultListener.onFail(DSUtil.tagToHex(DSErrsEnum.ERR_FAIL_SE2E_ENCRYPT));
            }

        } else {
            // With reset, healthCheck runs first and creates a session if the URL has none.
            // Encryption happens only after it succeeds.
            healthCheck(applicationContext, network, new SEResultListener() {

                @Override
                public void onSuccess(String result) {
                    try {
                        String en = encryptFor(SE2EMulti.this, plain);
                        seResultListener.onSuccess(en);
                    } catch (DSEToEException e) {
                        seResultListener.onFail(DSUtil.tagToHex(DSErrsEnum.ERR_FAIL_SE2E_ENCRYPT));
                    }
                }

                @Override
                public void onFail(String result) {
                    seResultListener.onFail(result);
                }
            });
        }
    }

    /**
     * enc
     *
     * String 데이터를 암호화 하는 함수
     * @param plain : 평문
     * @return String : 암호문
     * @throws DSEToEException 암호화 처리에 장애가 있는 경우
     */
    private String encrypt(String plain) throws DSEToEException {
        synchronized (this) {
            String enc = "";
            // With no session for the URL, this returns "" and does not throw.
            if (sessions.containsKey(this.url)) {
                currentE2E = sessions.get(this.url);
                enc = currentE2E.encrypt(plain);
            }

            return enc;
        }
    }

    public static String encryptFor(SE2EMulti se2EMulti, String plain) throws DSEToEException {
        return se2EMulti.encrypt(plain);
    }

    /**
     * dec
     * @param network : 연동 서버 URL
     * @param enc : 암호문
     * @return String : 평문
     * @throws DSEToEException 복호화 처리에 장애가 있는 경우
     */
    public synchronized String dec(SEMultiNetwork network, String enc) throws DSEToEException {

        this.url = network.getURL();

        // With no session for the URL, currentE2E is null and the next line throws
        // NullPointerException.
        currentE2E = sessions.get(network.getURL());
        return currentE2E.decrypt(enc);
    }

    /**
     * dec
     * @param enc : 암호문
     * @return String : 평문
     * @throws DSEToEException 복호화 처리에 장애가 있는 경우
     */
    private String decrypt(String enc) throws DSEToEException {
        synchronized (this) {
            String dec = "";
            // With no session for the URL, this returns "" and does not throw.
            if (sessions.containsKey(this.url)) {
                currentE2E = sessions.get(this.url);
                dec = currentE2E.decrypt(enc);
            }
            return dec;
        }
    }

    /**
     * getKr1
     *
     * 해당 URL 세션의 Kr1 값 반환.
     * @return Byte 데이터
     */
    public synchronized byte[] getKr1(SEMultiNetwork network) {
        this.url = network.getURL();
        currentE2E = sessions.get(network.getURL());

        if(currentE2E == null) {
            // An empty array stands for "no session for this URL".
            return new byte[0];
        } else {
            return currentE2E.getKr1();
        }
    }

    public static HashMap getSessions() {
        // Hands out the shared static map itself, so changes made by a caller affect every URL
        // lookup.
        return sessions;
    }

    public static String getUrl(SE2EMulti se2EMulti) {
        return se2EMulti.url;
    }

    public static E2ESession getCurrentE2E(SE2EMulti se2EMulti) {
        return se2EMulti.currentE2E;
    }

    /**
     * healthCheck
     *
     * - URL 에 해당하는 세션이 없으면 initE2E 를 수행한 뒤 다시 healthCheck 를 수행한다.
     * - 세션이 있으면 세션키와 nonce 로 SHA-256 연산한 값을 서버로 전송하여
     *   세션 상태를 확인한다.
     *
     * @param applicationContext 컨텍스트 정보
     * @param network : Network 객체
     * @param seResultListener 결과 처리 리스너
     */
    public synchronized void healthCheck(final Context applicationContext, final SEMultiNetwork network, final SEResultListener seResultListener) {
        this.url = network.getURL();

        // Unknown URL: run a reset handshake, then call healthCheck again. That second call finds
        // the session, because initE2E stores it on success.
        if(!sessions.containsKey(this.url)) {
            initE2E(applicationContext, true, network, new SEResultListener() {

                @Override
                public void onSuccess(String result) {
                    healthCheck(applicationContext, network, seResultListener);
                }

                @Override
                public void onFail(String result) {
                    seResultListener.onFail(result);
                }
            });
        } else {

            // 초기화 필요한 변수 선언
            E2ESession e2e;
            String sspwdnhStr;
            byte[] nonce;
            byte[] sspwdnh = new byte[0];
            byte[] sessionKey;
            String op = null;

            // 단말에서 생성된 E2E 객체를 반환
            currentE2E = sessions.get(url);

            e2e = currentE2E;
            // Uses the nonce and key held by the stored session for this URL.
            nonce = e2e.getNonce();
            sessionKey = e2e.getKey();

            try {
                // 단말의 nonce 를 세션키와 함께 SHA-256 으로 연산
                BlockCipher cipher = new BlockCipher("SHA-256", sessionKey);
                cipher.update(nonce);
                // If this throws, the exception is only printed. sspwdnh then stays empty, and an
                // empty data field is sent.
                sspwdnh = cipher.doFinal();
            } catch (DSCryptoException e) {
                e.printStackTrace();
            }

            // 해시 데이터 헥사 스트링으로 변환
            sspwdnhStr = DSHexUtil.byteArrToHexString(sspwdnh, false);

            JSONObject seProtocolMessage = new JSONObject();
            // Resulting body: {"SeProtocolMessage":{"op":"7E06","data":"<hex>"}}.
            seProtocolMessage.put("op", "7E06");
            seProtocolMessage.put("data", sspwdnhStr);

            JSONObject op_jObject2 = new JSONObject();
            op_jObject2.put("SeProtocolMessage", seProtocolMessage);

            op = op_jObject2.toJSONString();

            // 생성된 데이터를 네트워크로 전송
            network.request(op, new HealthCheckListener(this, applicationContext, network, seResultListener));
        }
    }

    /**
     * initE2E
     *
     * URL 별 E2E 세션을 초기화하고, 키 교환이 끝나면 세션을 저장한다.
     *
     * @param applicationContext 컨텍스트 정보
     * @param reset : E2E 세션 초기화 여부
     * @param network : Network 객체
     * @param seResultListener 결과 처리 리스너
     */
    public synchronized void initE2E(final Context applicationContext, boolean reset, final SEMultiNetwork network, final SEResultListener seResultListener) {
        // Cleared first, so a failed package check leaves both fields null.
        this.currentE2E = null;
        this.url = null;

        if(!DSInitUtil.isVerify(applicationContext.getPackageName())) {
            seResultListener.onFail(DSUtil.tagToHex(DSErrsEnum.ERR_NO_REASON));
            return;
        }

        String op = null;

        this.url = network.getURL();

        // An empty or null URL skips the lookup. A completed handshake then stores the session
        // under that same key.
        if(!TextUtils.isEmpty(this.url)) {
            if(sessions.containsKey(this.url)) {
                if(reset) {
                    // Reset drops the stored session before the handshake. If the handshake fails,
                    // the URL is left with no session.
                    sessions.remove(this.url);
                } else {
                    this.currentE2E = sessions.get(this.url);
                }
            }
        }

        // After a reset, currentE2E is null here, so this early return only happens for a stored,
        // ready session without reset.
        if (this.currentE2E != null && this.currentE2E.isReady()) {
            // 세션데이터가 있고, 정상 상태 이면 return
            if (!reset) {
                seResultListener.onSuccess("");
                return;
            }
        }

        if (this.currentE2E == null || reset) {
            this.currentE2E = new E2ESession();
        }

        try {
            op = this.currentE2E.buildInit(applicationContext.getPackageName());
        } catch(DSEToEException dSEToEException) {
            seResultListener.onFail(dSEToEException.getCode());
            return;
        }

        final E2ESession initSession = this.currentE2E;
        final String initUrl = this.url;

        // Same two-step handshake as SE2E, but sent through SEMultiNetwork without a step id.
        request(op, network, new SEMultiNetworkResponseListener() {

            @Override
            public void onSuccess(String response) {
                // E2E 오류 응답이면 세션을 초기화하여 다시 수행

                if(DSErrMsgChecker.isE2EErrorMessage(response)) {
                    // Every E2E error response restarts the handshake with a new session for the
                    // same URL.
                    initE2E(applicationContext, true, network, seResultListener);
                } else {
                    String op = null;

                    try {
                        // The session that built the init message decrypts the response.
                        op = initSession.decryptResponse(response);
                    } catch (DSEToEException e) {
                        seResultListener.onFail(e.getCode());
                        return;
                    }

                    sendRequest(SE2EMulti.this, op, network, new SEMultiNetworkResponseListener() {

                        @Override
                        public void onSuccess(String response) {
                            String sessionKeyStr = null;

                            ResponseParser responseParser = new ResponseParser();

                            try {
                                responseParser.parse(response);

                                // Any result code other than the expected KeyCodec value fails
                                // with the full raw response.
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
                                // Any exception, including one caused by missing data, fails with
                                // the exception message, and no session is stored.
                                initSession.setSessionKey(initSession.toSessionKey(DSHexUtil.hexStrToByteArr(sessionKeyStr)));
                            } catch (Exception e) {
                                seResultListener.onFail(e.getMessage());
                                return;
                            }

                            // Stored only after the key is set, under the url the handshake
                            // was started for.
                            synchronized (SE2EMulti.this) {
                                sessions.put(initUrl, initSession);
                            }

                            seResultListener.onSuccess(response);
                        }

                        @Override
                        public void onFail(String response) {
                            seResultListener.onFail(response);
                        }
                    });
                }
            }

            @Override
            public void onFail(String response) {
                seResultListener.onFail(response);
            }
        });
    }
}
