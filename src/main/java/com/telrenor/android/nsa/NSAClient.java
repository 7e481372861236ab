/*
 * Runs the client side of the NSA protocol: registering a key pair and certificate, adding or
 * revoking authentication methods, checking status, fetching the stored certificate, and producing
 * signatures. Every server call follows the same path. A builder makes a JSON request, se2e
 * encrypts it with the primary network, and the ciphertext is sent over secondNetwork. The reply
 * is decrypted again through se2e with the primary network, then parsed. A result code equal to
 * KeyCodec.getValue("o") counts as success. Results come back only through listener callbacks, and
 * statusCheck fills the shared counters and flags that the getters read.
 */
package com.telrenor.android.nsa;

import app.nsa.builder.AuthKeyStoreBuilder;
import app.nsa.builder.AuthVerifyBuilder;
import app.nsa.builder.CertIssueBuilder;
import app.nsa.builder.DataSignReqBuilder;
import app.nsa.builder.HashSignReqBuilder;
import app.nsa.builder.KeyPairBuilder;
import app.nsa.builder.NsaCheckBuilder;
import app.nsa.builder.NsaInitBuilder;
import app.nsa.builder.NsaRequestBuilder;
import app.nsa.builder.NsaTokenBuilder;
import app.nsa.builder.RegisterNsaBuilder;
import app.nsa.crypto.NsaCertManager;
import app.nsa.crypto.NsaKeyDerivation;
import app.nsa.crypto.NsaResponseParser;
import app.error.codes.ErrorCode;
import app.msg2.ParsedMsg;
import app.msg2.ResultData;
import app.nsa.message.AuthResult;
import app.nsa.message.CertMsgBuilder;
import app.nsa.message.FailResult;
import app.nsa.message.ResultMsgBuilder;
import app.nsa.message.StatusResult;
import app.data.KeyCodec;

import android.content.Context;
import android.text.TextUtils;

import com.telrenor.android.network.SEMultiNetwork;
import com.telrenor.android.network.SEMultiNetworkResponseListener;
import com.telrenor.android.nsa.listener.NSAResultListener;
import com.telrenor.android.nsa.util.NSARegChkUtil;
import com.telrenor.android.sauth.connector.SEResultListener;
import com.telrenor.android.sauth.util.DSPreferencesUtil;
import com.telrenor.android.setoe.SE2EMulti;
import com.telrenor.lib.core.exception.DSEToEException;
import com.telrenor.lib.core.util.DSHexUtil;
import com.telrenor.lib.nsa.exception.NSAException;
import com.telrenor.lib.nsa.msg.NSASignReqMsg;
import com.telrenor.lib.nsa.msg.builder.NSASignReqMsgBuilder;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

/**
 * NSA 프로토콜 처리담당 Class
 */
public class NSAClient {

    /**
     * 인증서 유무
     */
    private  boolean enableCert = false;
    /**
     * PIN 인증 여부
     */
    private  boolean enablePIN = false;
    /**
     * PIN 인증 횟수
     */
    private  int pinCnt = -1;
    /**
     * PAT 인증 여부
     */
    private  boolean enablePAT = false;
    /**
     * PAT 인증 횟수
     */
    private  int patCnt = -1;
    /**
     * BIO 인증 여부
     */
    private  boolean enableBIO = false;
    /**
     * BIO 인증 횟수
     */
    private  int bioCnt = -1;
    /**
     * AUT 인증 여부
     */
    private  boolean enableAUT = false;
    /**
     * AUT 인증 횟수
     */
    private  int autCnt = -1;

    /**
     * Used for preference lookups, registration checks and every builder. It is handed out to
     * inner callbacks through the static getContext accessor.
     */
    private Context context = null;
    /**
     * 요청 전문 암호화와 응답 전문 복호화에 사용되는 SEMultiNetwork
     */
    private   SEMultiNetwork network;
    /**
     * nsa진행시 별도의 SEMultiNetwork를 지정하여 사용하게 된다.
     */
    private   SEMultiNetwork secondNetwork;

    /**
     * 통신 전문의 암복호화를 담당한다.
     */
    private   SE2EMulti se2e;

    /**
     * NSARegChkUtil 에 저장된 NSA 식별자
     */
    private   String nsaId;

    /**
     * NSAClient 생성자
     *
     * @param se2e
     * @param network
     * @param secondNetwork
     * @param context
     */
    public NSAClient(SE2EMulti se2e, SEMultiNetwork network, SEMultiNetwork secondNetwork, Context context) {
        // All four dependencies are stored as given. Later calls use them without null checks, so
        // each must be non-null before any request method runs.
        this.context = context;
        this.se2e = se2e;
        this.network = network;
        this.secondNetwork = secondNetwork;
        // nsaId is read from storage only once, here. After this, only regist (through setNsaId)
        // or an outside setNsaId call changes it, so a registration done by another instance is
        // not seen.
        this.nsaId = NSARegChkUtil.getNSAId(context);
    }

    /**
     * 수신한 응답 전문을 SEMultiNetwork 로 복호화한다.
     *
     * @param responseData
     * @return
     * @throws DSEToEException
     */
    public static String decryptResponse(NSAClient nsaClient, String responseData) throws DSEToEException {
        // Static bridge used by the anonymous listeners; it forwards to the private decrypt, which
        // uses the primary network and not secondNetwork.
        return nsaClient.decrypt(responseData);
    }

    /**
     * Builds an NsaCheckBuilder request from msg and returns its JSON text; builder errors surface
     * as NSAException.
     */
    private String requestCertSign(String msg) throws NSAException {
        NsaCheckBuilder builder = new NsaCheckBuilder(msg, context);
        return builder.build().toJSONString();
    }

    /**
     * SE2EMulti 를 통해 전문을 암호화한다.
     *
     * @param msg
     * @param listener
     */
    public static void sendEncryptedFor(NSAClient nsaClient, String msg, SEResultListener listener) {
        // Static bridge that lets inner listener classes reach the private sendEncrypted.
        nsaClient.sendEncrypted(msg, listener);
    }

    /**
     * SE2EMulti 를 통해 전문을 암호화한다.
     *
     * @param msg
     * @param listener
     */
    private void sendEncrypted(String msg, SEResultListener listener) {
        // Encryption is asynchronous: the result or error arrives only through listener. The
        // primary network is passed here, while the encrypted text is later sent on secondNetwork.
        se2e.enc(context, this.network, msg, true, listener);
    }

    /**
     * 서명 요청 처리 부분을 담당하는 메소드로 shortSign 변수값에 따라 shortSign 및 일반 전자서명 처리를 구분하여 실행한다. <br>
     * 서명 요청 전문을 생성하여 NSA 서버로 전송하고 응답 전문을 처리한다.
     *
     * @param type        인증수단 구분자 (PIN / PAT / BIO / AUT)
     * @param pwd_challenge      인증수단 입력값
     * @param data        전자 서명할 데이터
     * @param shortSign   shortSign 여부
     * @param listener    서명 결과 응답 수신 Listener
     */
    private void signInternal(String type, String pwd_challenge, String data
            , boolean shortSign, final NSAResultListener listener) {

        // Every failure path ends in exactly one listener.onFail call: local registration checks
        // throw NSAException, which is caught at the bottom, and later errors are reported from
        // inside the callbacks.
        try {
            //인증수단 등록여부 확인 클라이언트단
            if ("PIN".equals(type) && !NSARegChkUtil.isRegAuth("PIN", context)) {
                // The registration check is local only. A type outside PIN/PAT/BIO/AUT passes
                // every check and goes on to the server unchanged.
                throw new NSAException(ErrorCode.FAIL_NOT_REG_AUTH_PIN);
            }
            if ("PAT".equals(type) && !NSARegChkUtil.isRegAuth("PAT", context)) {
                throw new NSAException(ErrorCode.FAIL_NOT_REG_AUTH_PAT);
            }
            if ("BIO".equals(type) && !NSARegChkUtil.isRegAuth("BIO", context)) {
                throw new NSAException(ErrorCode.FAIL_NOT_REG_AUTH_BIO);
            }
            // For AUT, whatever the caller passed as pwd_challenge is discarded and replaced by
            // the stored or newly created auth secret, once registration is confirmed.
            if ("AUT".equals(type)) {
                if (!NSARegChkUtil.isRegAuth("AUT", context)) {
                    throw new NSAException(ErrorCode.FAIL_NOT_REG_AUTH_AUT);
                }

                pwd_challenge = NsaKeyDerivation.getOrCreateAuthSecret(context);
            }
            // The first round trip only authenticates the chosen method; the signature itself is
            // built locally from this response.
            NsaRequestBuilder requestBuilder = new NsaRequestBuilder(nsaId, type, pwd_challenge, context);
            sendEncrypted(requestBuilder.build().toJSONString(), new SEResultListener() {
                @Override
                public void onSuccess(String encData) {
                    // The encrypted request goes out on secondNetwork, but the reply is decrypted
                    // below with the primary network, so both networks must stay consistent with
                    // se2e.
                    getSecondNetwork(NSAClient.this).request(encData, new SEMultiNetworkResponseListener() {
                        public void onSuccess(String responseData) {
                            try {
                                String responseDataM = decryptResponse(NSAClient.this, responseData);
                                AuthResult authResult = new AuthResult();
                                authResult.parse(responseDataM);
                                // buildMsg is cast straight to ParsedMsg, so a parser returning
                                // another message type would raise ClassCastException, which
                                // neither catch clause handles.
                                ParsedMsg res = (ParsedMsg) authResult.buildMsg();
                                //서버 업다운 검증
                                String code = res.result;
                                // A response counts as a success only when code equals
                                // KeyCodec.getValue("o"). Every other flow in this class compares
                                // against the same encoded value.
                                if (KeyCodec.getValue("o").equals(code)) {
                                    // The decrypted authentication response and the caller's data
                                    // both go into the builder. The JSON it returns is the value
                                    // handed to listener.onSucc.
                                    String p7;
                                    if(shortSign){//shortsign일시 P1 서명을진행한다.
                                        p7 = new HashSignReqBuilder(getNsaId(NSAClient.this), responseDataM, data, type, getContext(NSAClient.this)).build().toJSONString();
                                    }else{//일반 전자서명을 진행한다.
                                        p7 = new DataSignReqBuilder(getNsaId(NSAClient.this), responseDataM, data, type, getContext(NSAClient.this)).build().toJSONString();
                                    }
                                    if (!TextUtils.isEmpty(p7)) {
                                        listener.onSucc(p7);
                                    } else {
                                        // An empty build result maps to a PKCS1 failure for
                                        // shortSign and a PKCS7 failure for a normal sign.
                                        ErrorCode errorCode = shortSign ? ErrorCode.FAIL_MAKE_PKCS1 : ErrorCode.FAIL_MAKE_PKCS7;
                                        listener.onFail(errorCode.getCode(), errorCode.getMessage());
                                    }
                                } else {
                                    //data부분에 지정한에러메시지가 올려앉다.
                                    String ems = res.errCount;
                                    // A server-supplied errCount text replaces the generic message
                                    // when present. Either way, the server result code is passed
                                    // as the error code.
                                    if (TextUtils.isEmpty(ems)) {
                                        listener.onFail(code, res.message);
                                    } else {
                                        listener.onFail(code, ems);
                                    }
                                }
                            } catch (NSAException e) {
                                // Parsing, building and decryption errors all come back as code
                                // and message from the exception, never as a thrown exception.
                                listener.onFail(e.getCode(), e.getMsg());
                            } catch (DSEToEException e) {
                                listener.onFail(e.getCode(), e.getMsg());
                            }
                        }

                        // A transport failure on secondNetwork reports the network message as the
                        // code with an empty message.
                        public void onFail(String responseMsg) {
                            listener.onFail(responseMsg, "");
                        }
                    });
                }

                // An encryption failure passes the same text as both code and message.
                public void onFail(String responseMsg) {
                    listener.onFail(responseMsg, responseMsg);
                }
            });
        } catch (NSAException e) {
            // Only the synchronous part before the first send is covered here; later failures are
            // handled inside the callbacks.
            listener.onFail(e.getCode(), e.getMsg());
        }
    }

    /**
     * Wraps msg in a CertIssueBuilder request and returns the JSON text.
     */
    private String requestCertQuery(String msg) throws NSAException {
        CertIssueBuilder builder = new CertIssueBuilder(msg, context);
        return builder.build().toJSONString();
    }

    /**
     * Wraps msg in an AuthKeyStoreBuilder request and returns the JSON text.
     */
    private String requestAuthKeyStore(String msg) throws NSAException {
        AuthKeyStoreBuilder builder = new AuthKeyStoreBuilder(msg, context);
        return builder.build().toJSONString();
    }

    /**
     * Wraps msg in an AuthVerifyBuilder request and returns the JSON text.
     */
    private String requestAuthVerify(String msg) throws NSAException {
        AuthVerifyBuilder builder = new AuthVerifyBuilder(msg, context);
        return builder.build().toJSONString();
    }

    /**
     * 기존 등록된 단말에 대한 추가 인증수단을 등록하는 과정을 진행한다. <br>
     *
     * @param signType  서명에 사용할 기등록 인증수단 구분자
     * @param pwd_challenge    서명에 사용할 인증수단 입력값
     * @param authType  추가하려는 인증수단 구분자
     * @param pwd_response    추가하려는 인증수단 생성값
     * @param listener  Result Listener
     */
    public void addAuthType(String signType, String pwd_challenge, final String authType, final String pwd_response, final NSAResultListener listener) {
        // When the new method is AUT, pwd_response is ignored and the device auth secret is used
        // as the value to register.
        String challenge = "AUT".equals(authType) ? NsaKeyDerivation.getOrCreateAuthSecret(context) : pwd_response;
         // Two round trips: first the new method's value is signed with an already registered
         // method, then that signature is sent in the registration request. If signType is AUT,
         // signInternal replaces pwd_challenge with the auth secret.
         sign(signType, pwd_challenge, challenge, new NSAResultListener() {
            public void onSucc(String result) {
                try {
                    NSASignReqMsgBuilder builder = new NSASignReqMsgBuilder();
                    // The sign result JSON is parsed back to pull out its p7 field for the
                    // registration request.
                    builder.parse(result);
                    NSASignReqMsg reqMsg = (NSASignReqMsg) builder.buildMsg();
                    RegisterNsaBuilder addBuilder = new RegisterNsaBuilder(getNsaId(NSAClient.this), authType, challenge, reqMsg.p7, getContext(NSAClient.this));
                    // Only a successful sign reaches this point; a sign failure goes straight to
                    // the caller through onFail below.
                    request(addBuilder.build().toJSONString());
                } catch (NSAException e) {
                    listener.onFail(e.getCode(), e.getMsg());
                }
            }

            public void onFail(String errorCode, String errorMsg) {
                listener.onFail(errorCode, errorMsg);
            }

            // Local helper that runs the encrypt, send on secondNetwork, decrypt sequence for the
            // registration request.
            private void request(String str) {
                sendEncryptedFor(NSAClient.this, str, new SEResultListener() {
                    @Override
                    public void onSuccess(String data) {
                        getSecondNetwork(NSAClient.this).request(data, new SEMultiNetworkResponseListener() {
                            public void onSuccess(String responseData) {
                                try {
                                    String responseDataM = decryptResponse(NSAClient.this, responseData);
                                    // parseResponse runs before the result is read, so an error
                                    // response it rejects reaches the catch clauses as
                                    // NSAException.
                                    NsaResponseParser.parseResponse(responseDataM);
                                    FailResult result = new FailResult();
                                    result.parse(responseDataM);
                                    String resultMsg = result.getResult();
                                    if (KeyCodec.getValue("o").equals(resultMsg)) {
                                        // The local registration flag for authType is set only
                                        // after the server accepts. Later registration checks in
                                        // signInternal and getOnlyCert depend on this flag.
                                        NSARegChkUtil.setIsRegAuth(authType, true, getContext(NSAClient.this));
                                        listener.onSucc(resultMsg);
                                    } else {
                                        listener.onFail(resultMsg, resultMsg);
                                    }
                                } catch (NSAException e) {
                                    listener.onFail(e.getCode(), e.getMsg());
                                } catch (DSEToEException e) {
                                    listener.onFail(e.getCode(), e.getMsg());
                                }
                            }

                            // Any transport failure is reported as FAIL_ADD_AUTH, and the network
                            // message is dropped.
                            public void onFail(String responseMsg) {
                                ErrorCode errorCode = ErrorCode.FAIL_ADD_AUTH;
                                listener.onFail(errorCode.getCode(), errorCode.getMessage());
                            }
                        });
                    }

                    // An encryption failure keeps the original text as the code and uses the
                    // FAIL_ADD_AUTH message.
                    public void onFail(String responseMsg) {
                        listener.onFail(responseMsg, ErrorCode.FAIL_ADD_AUTH.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Returns -1 until a successful statusCheck sets it; the same holds for the other count
     * getters.
     */
    public int getAUTCnt() {
        return autCnt;
    }

    /**
     * Returns -1 until a successful statusCheck sets it.
     */
    public int getBIOCnt() {
        return bioCnt;
    }

    /**
     * Uses the same pre-checks and authentication request as signInternal but returns the
     * certificate instead of signing. type must be non-null because type.equals is called on it,
     * and AUT input is sent as given rather than replaced by the auth secret.
     */
    public void getOnlyCert(String type, String pwd_challenge, final NSAResultListener resultListener) {
        try {
            if (type.equals("PIN") && !NSARegChkUtil.isRegAuth("PIN", context)) {
                throw new NSAException(ErrorCode.FAIL_NOT_REG_AUTH_PIN);
            }
            if (type.equals("PAT") && !NSARegChkUtil.isRegAuth("PAT", context)) {
                throw new NSAException(ErrorCode.FAIL_NOT_REG_AUTH_PAT);
            }
            if (type.equals("BIO") && !NSARegChkUtil.isRegAuth("BIO", context)) {
                throw new NSAException(ErrorCode.FAIL_NOT_REG_AUTH_BIO);
            }
            if (type.equals("AUT") && !NSARegChkUtil.isRegAuth("AUT", context)) {
                throw new NSAException(ErrorCode.FAIL_NOT_REG_AUTH_AUT);
            }
            NsaRequestBuilder requestBuilder = new NsaRequestBuilder(nsaId, type, pwd_challenge, context);
            sendEncrypted(requestBuilder.build().toJSONString(), new SEResultListener() {
                @Override
                public void onSuccess(String data) {
                    getSecondNetwork(NSAClient.this).request(data, new SEMultiNetworkResponseListener() {
                        public void onSuccess(String responseData) {
                            try {
                                String responseDataM = decryptResponse(NSAClient.this, responseData);
                                AuthResult result = new AuthResult();
                                result.parse(responseDataM);
                                ParsedMsg res = (ParsedMsg) result.buildMsg();
                                String code = res.result;
                                if (KeyCodec.getValue("o").equals(code)) {
                                    // The mk field of the authentication response, together with
                                    // the current nsaId, is what NsaCertManager uses to load the
                                    // certificate.
                                    String data = res.mk;
                                    X509Certificate x509 = NsaCertManager.getCertificate(getNsaId(NSAClient.this), data, getContext(NSAClient.this));
                                    if (x509 != null) {
                                        // The DER encoding of the certificate is hex-encoded and
                                        // returned as the success value.
                                        String certHex = DSHexUtil.byteArrToHexString(x509.getEncoded(), false);
                                        resultListener.onSucc(certHex);
                                    } else {
                                        ErrorCode errorCode = ErrorCode.FAIL_PARSE_DATA;
                                        resultListener.onFail(errorCode.getCode(), errorCode.getMessage());
                                    }
                                } else {
                                    //data부분에 지정한에러메시지가 올려앉다.
                                    String ems = res.errCount;
                                    if (TextUtils.isEmpty(ems)) {
                                        resultListener.onFail(code, res.message);
                                    } else {
                                        resultListener.onFail(code, ems);
                                    }
                                }
                            } catch (NSAException e) {
                                resultListener.onFail(e.getCode(), e.getMsg());
                            } catch (CertificateEncodingException e) {
                                // An encoding failure reports the exception text as the code with
                                // an empty message.
                                resultListener.onFail(e.getMessage(), "");
                            } catch (DSEToEException e) {
                                resultListener.onFail(e.getCode(), e.getMsg());
                            }
                        }

                        // A transport failure reports the network message as the code with an
                        // empty message.
                        public void onFail(String responseMsg) {
                            resultListener.onFail(responseMsg, "");
                        }
                    });
                }

                public void onFail(String responseMsg) {
                    resultListener.onFail(responseMsg, responseMsg);
                }
            });
        } catch (NSAException e) {
            resultListener.onFail(e.getCode(), e.getMsg());
        }
    }

    /**
     * Returns -1 until a successful statusCheck sets it.
     */
    public int getPATCnt() {
        return patCnt;
    }

    /**
     * Returns -1 until a successful statusCheck sets it.
     */
    public int getPINCnt() {
        return pinCnt;
    }

    /**
     * Returns false until a successful statusCheck sets it; the same holds for the other flag
     * getters.
     */
    public boolean isEnableAUT() {
        return enableAUT;
    }

    public boolean isEnableBIO() {
        return enableBIO;
    }

    public boolean isEnableCert() {
        return enableCert;
    }

    public boolean isEnablePAT() {
        return enablePAT;
    }

    public boolean isEnablePIN() {
        return enablePIN;
    }

    /**
     * NSA 인증서 등록 요청을 처리한다. 기존 저장 데이터를 삭제한 후 키쌍을 생성하여 등록을 요청한다.
     *
     * @param nsaId         등록 요청에 사용할 식별값
     * @param pwd_challenge        사용할 인증수단
     * @param pwd_response         인증수단 입력값
     * @param listener      해당 기능에 대한 처리후 결과를 받을수있는 인터페이스형태로 이벤트 핸들링
     */
 public void regist(String nsaId, final String pwd_challenge, String pwd_response, final NSAResultListener listener) {
        // The nsaId parameter shadows the field. The request uses this parameter, while the field
        // is overwritten later from storage when the response arrives.
        try {
            // Stored NSA data is cleared before the request is even built, so a failure at any
            // later step does not bring the earlier data back.
            NsaCertManager.clearAllData(context);
            // This builder instance must be kept: its generated key pair supplies the private key
            // that is saved with the certificate once the server responds.
            KeyPairBuilder keyPairBuilder = new KeyPairBuilder(nsaId, pwd_challenge, pwd_response, context);
            sendEncrypted(keyPairBuilder.build().toJSONString(), new SEResultListener() {
                public void onSuccess(String data) {
                    getSecondNetwork(NSAClient.this).request(data, new SEMultiNetworkResponseListener() {
                        public void onSuccess(String responseData) {
                            try {
                                String responseDataM = NSAClient.decryptResponse(NSAClient.this, responseData);
                                NsaResponseParser.parseResponse(responseDataM);
                                CertMsgBuilder builder = new CertMsgBuilder();
                                builder.parse(responseDataM);
                                String certData = builder.getCert();
                                // The encoded key value from the response is saved as the new NSA
                                // id, then read back from storage into the field. saveCertificate
                                // below is then keyed by the new id.
                                NSARegChkUtil.saveNSAId(builder.getEncodedKeyValue(), getContext(NSAClient.this));
                                setNsaId(NSAClient.this, NSARegChkUtil.getNSAId(getContext(NSAClient.this))); //token 이 nsaId refer
                                String publicKeyData = builder.getMk();
                                // pwd_challenge is passed both to saveCertificate and as the key
                                // for the registration flag. Only a true return marks it
                                // registered and reports success.
                                if (NsaCertManager.saveCertificate(getNsaId(NSAClient.this), publicKeyData, certData, keyPairBuilder.getKeyPair().getPrivate(), pwd_challenge, getContext(NSAClient.this))) {
                                    NSARegChkUtil.setIsRegAuth(pwd_challenge, true, getContext(NSAClient.this));
                                    // On success the caller receives the KeyCodec value for "o"
                                    // instead of the server text.
                                    listener.onSucc(KeyCodec.getValue("o"));
                                } else {
                                    ErrorCode errorCode = ErrorCode.FAIL_SAVE_CERT;
                                    listener.onFail(errorCode.getCode(), errorCode.getMessage());
                                }
                            } catch (NSAException e) {
                                listener.onFail(e.getCode(), e.getMsg());
                            } catch (DSEToEException e) {
                                listener.onFail(e.getCode(), e.getMsg());
                            }
                        }

                        // Any transport failure is reported as FAIL_ISSUE_CERT.
                        public void onFail(String responseMsg) {
                            ErrorCode errorCode = ErrorCode.FAIL_ISSUE_CERT;
                            listener.onFail(errorCode.getCode(), errorCode.getMessage());
                        }
                    });
                }

                public void onFail(String responseMsg) {
                    listener.onFail(responseMsg, responseMsg);
                }
            });
        } catch (NSAException e) {
            listener.onFail(e.getCode(), e.getMsg());
        }
    }

    /**
     * Revokes authType for the current nsaId field. The local state is reset only after the server
     * accepts.
     */
    public void revoke(String authType, final NSAResultListener listener) {
        try {
            NsaTokenBuilder builder = new NsaTokenBuilder(nsaId, authType, context);
            sendEncrypted(builder.build().toJSONString(), new SEResultListener() {
                public void onSuccess(String data) {
                    getSecondNetwork(NSAClient.this).request(data, new SEMultiNetworkResponseListener() {
                        public void onSuccess(String responseData) {
                            try {
                                String responseDataM = NSAClient.decryptResponse(NSAClient.this, responseData);
                                NsaResponseParser.parseResponse(responseDataM);
                                ResultMsgBuilder builder = new ResultMsgBuilder();
                                // ResultMsgBuilder.parse returns the message directly and it is
                                // cast to ResultData, unlike the parse-then-buildMsg pattern used
                                // elsewhere.
                                ResultData resultMsg = (ResultData) builder.parse(responseDataM);
                                String responseCode = resultMsg.result;
                                if (KeyCodec.getValue("o").equals(responseCode)) {
                                    // Local state for authType is reset only on a success code. A
                                    // rejected revoke leaves local registration untouched.
                                    NsaCertManager.resetAuth(authType, getContext(NSAClient.this));
                                    listener.onSucc(responseCode);
                                } else {
                                    listener.onFail(responseCode, responseCode);
                                }
                            } catch (NSAException e) {
                                listener.onFail(e.getCode(), e.getMsg());
                            } catch (DSEToEException e) {
                                listener.onFail(e.getCode(), e.getMsg());
                            }
                        }

                        public void onFail(String responseMsg) {
                            // Any transport failure is reported as FAIL_REVOKE.
                            ErrorCode errorCode = ErrorCode.FAIL_REVOKE;
                            listener.onFail(errorCode.getCode(), errorCode.getMessage());
                        }
                    });
                }

                public void onFail(String responseMsg) {
                    listener.onFail(responseMsg, responseMsg);
                }
            });
        } catch (NSAException e) {
            listener.onFail(e.getCode(), e.getMsg());
        }
    }

    /**
     * revoke 처리
     *
     * @param listener Result Listener
     */
    public void revokeAll(NSAResultListener listener) {
        // Delegates to revoke with an empty authType, which is passed on unchanged to
        // NsaTokenBuilder and, on success, to resetAuth.
        revoke("", listener);
    }

    /**
     * PKCS1-style (hash) signing path; listener gets the built request JSON.
     */
    public void shortSign(String type, String pwd_challenge, String data, NSAResultListener listener) {
        signInternal(type, pwd_challenge, data, true, listener);
    }

    /**
     * PKCS7-style data signing path; addAuthType also relies on this to sign the new method's
     * value.
     */
    public void sign(String type, String pwd_challenge, String data, NSAResultListener listener) {
        signInternal(type, pwd_challenge, data, false, listener);
    }

    /**
     * Init Service
     *
     * @param resultListener
     */
    public void statusCheck(final NSAResultListener resultListener) {
        try {
            // The stored certificate serial is the issuer id. With none stored, the call fails at
            // once with FAIL_NOT_REG_CERT and sends nothing.
            String issuerID = getSerial(context);
            if (TextUtils.isEmpty(issuerID)) {
                ErrorCode errorCode = ErrorCode.FAIL_NOT_REG_CERT;
                resultListener.onFail(errorCode.getCode(), errorCode.getMessage());
                return;
            }
            NsaInitBuilder initBuilder = new NsaInitBuilder(nsaId, issuerID, context);
            sendEncrypted(initBuilder.build().toJSONString(), new SEResultListener() {
                public void onSuccess(String data) {
                    getSecondNetwork(NSAClient.this).request(data, new SEMultiNetworkResponseListener() {
                        public void onSuccess(String responseData) {
                            try {
                                String responseDataM = NSAClient.decryptResponse(NSAClient.this, responseData);
                                NsaResponseParser.parseResponse(responseDataM);
                                StatusResult initResult = new StatusResult();
                                initResult.parse(responseDataM);
                                // The counts and flags are written one by one inside the response
                                // callback. Until it runs, getters return the initial -1 and
                                // false, and a parse error part-way through may leave them partly
                                // updated.
                                pinCnt = initResult.getPinValue();
                                patCnt = initResult.getPatValue();
                                enableCert = initResult.isCertSuccess();
                                enablePAT = initResult.isPatValid();
                                enablePIN = initResult.isPinValid();
                                enableBIO = initResult.isBioValid();
                                bioCnt = initResult.getBioValue();
                                enableAUT = initResult.isAutValid();
                                autCnt = initResult.getAutValue();
                                // Success returns the KeyCodec value for "o"; callers read the
                                // status through the getters.
                                resultListener.onSucc(KeyCodec.getValue("o"));
                            } catch (NSAException e) {
                                resultListener.onFail(e.getCode(), e.getMsg());
                            } catch (DSEToEException e) {
                                resultListener.onFail(e.getCode(), e.getMsg());
                            }
                        }

                        // Unlike other flows, a transport failure here passes the network message
                        // through as both code and message.
                        public void onFail(String responseMsg) {
                            resultListener.onFail(responseMsg, responseMsg);
                        }
                    });
                }

                public void onFail(String responseMsg) {
                    resultListener.onFail(responseMsg, responseMsg);
                }
            });
        } catch (NSAException e) {
            resultListener.onFail(e.getCode(), e.getMsg());
        }
    }

    /**
     * Reads the stored certificate CN from preferences; no network call.
     */
    public static String getCN(Context context) {
        return DSPreferencesUtil.getPreferencesParam("NSA_CERT_CN", context);
    }

    /**
     * Reads the stored certificate expiry from preferences.
     */
    public static String getExpireDate(Context context) {
        return DSPreferencesUtil.getPreferencesParam("NSA_CERT_EXPIRE_DATE", context);
    }

    /**
     * Reads the stored certificate issue date from preferences.
     */
    public static String getIssueDate(Context context) {
        return DSPreferencesUtil.getPreferencesParam("NSA_CERT_ISSUE_DATE", context);
    }

    /**
     * Static accessor used by the anonymous listeners. It reads the current field, so a value set
     * by regist's callback is seen by later calls.
     */
    public static String getNsaId(NSAClient nsaClient) {
        return nsaClient.nsaId;
    }

    /**
     * Sets the flag on the given instance and returns the value passed in; the other static
     * setters below work the same way.
     */
    public static boolean setEnableAUT(NSAClient nsaClient, boolean enableAUT) {
        nsaClient.enableAUT = enableAUT;
        return enableAUT;
    }

    public static boolean setEnableBIO(NSAClient nsaClient, boolean enableBIO) {
        nsaClient.enableBIO = enableBIO;
        return enableBIO;
    }

    public static boolean setEnableCert(NSAClient nsaClient, boolean enableCert) {
        nsaClient.enableCert = enableCert;
        return enableCert;
    }

    public static boolean setEnablePAT(NSAClient nsaClient, boolean enablePAT) {
        nsaClient.enablePAT = enablePAT;
        return enablePAT;
    }

    public static boolean setEnablePIN(NSAClient nsaClient, boolean enablePIN) {
        nsaClient.enablePIN = enablePIN;
        return enablePIN;
    }

    /**
     * regist calls this after saving a new id so that later requests in the same instance use it.
     */
    public static String setNsaId(NSAClient nsaClient, String nsaId) {
        nsaClient.nsaId = nsaId;
        return nsaId;
    }

    public static int setAutCnt(NSAClient nsaClient, int autCnt) {
        nsaClient.autCnt = autCnt;
        return autCnt;
    }

    public static int setBioCnt(NSAClient nsaClient, int bioCnt) {
        nsaClient.bioCnt = bioCnt;
        return bioCnt;
    }

    public static int setPatCnt(NSAClient nsaClient, int patCnt) {
        nsaClient.patCnt = patCnt;
        return patCnt;
    }

    public static int setPinCnt(NSAClient nsaClient, int pinCnt) {
        nsaClient.pinCnt = pinCnt;
        return pinCnt;
    }

    /**
     * statusCheck relies on this serial: an empty value means no certificate is registered.
     */
    public static String getSerial(Context context) {
        return DSPreferencesUtil.getPreferencesParam("NSA_CERT_SERIAL", context);
    }

    /**
     * 수신한 응답 전문을 SEMultiNetwork 로 복호화한다.
     *
     * @param reqData
     * @return
     * @throws DSEToEException
     */
    private String decrypt(String reqData) throws DSEToEException {
        // Decryption always uses the primary network, even for replies received on secondNetwork.
        return this.se2e.dec(this.network, reqData);
    }

    /**
     * Static accessor for the transport used for every NSA request in this class.
     */
    public static SEMultiNetwork getSecondNetwork(NSAClient nsaClient) {
        return nsaClient.secondNetwork;
    }

    /**
     * Static accessor letting inner callbacks reach the instance context.
     */
    public static Context getContext(NSAClient nsaClient) {
        return nsaClient.context;
    }
}
