/*
 * Checks an authentication attempt against stored values. The constructor parses a request into an
 * ID, a type and an auth value. build() first looks up the key stored for that type. If none is
 * stored, it answers with a per-type "not registered" error. Otherwise it re-derives a key from
 * the incoming auth value and the stored salt, then compares the two hex strings. A match returns
 * an AuthResult carrying the stored master key; a mismatch returns an AuthResult with a per-type
 * failure code. Its stored values come from CertIssueBuilder (PIN key, salt, master key) and
 * AuthKeyStoreBuilder (PAT, BIO, AUT keys).
 */
package app.nsa.builder;

import android.content.Context;
import android.text.TextUtils;

import app.data.KeyCodec;
import app.error.codes.ErrorCode;
import app.error.codes.NsaTag;
import app.nsa.crypto.NsaKeyDerivation;
import app.nsa.keys.NsaPrefs;
import app.nsa.message.AuthResult;
import app.nsa.message.ErrorResponseBuilder;
import app.nsa.message.RequestResult;
import app.msg2.AuthMsg;
import org.json.simple.JSONObject;
import com.telrenor.android.nsa.builder.NSABuilderInterface;
import com.telrenor.lib.core.exception.DSHexException;
import com.telrenor.lib.core.util.DSHexUtil;
import com.telrenor.lib.nsa.exception.NSAException;

/**
 * 인증 처리 요청 메시지 처리 빌더
 */
public class AuthVerifyBuilder implements NSABuilderInterface {

    private String nsaId;
    private String nsaType;
    private String authValue;
    private Context context;

    /**
     * Set only by the type branches in build(). Both stay null for a type outside PIN, PAT, BIO
     * and AUT.
     */
    private String resultCode;
    private String resultMsg;


    private AuthResult verifyResult;
    private ErrorResponseBuilder errorResult;


    public AuthVerifyBuilder(String reqMsg, Context context) {
        this.context = context;
        RequestResult requestObj;

        try {
            requestObj = new RequestResult();
            requestObj.parse(reqMsg);
            // A failed parse or cast is printed and leaves the fields null, which build() reports
            // as NULL_NSA_ID.
            AuthMsg msg = (AuthMsg) requestObj.buildMsg();

            this.nsaId = msg.linkKey;
            this.nsaType = msg.type;
            this.authValue = msg.auth;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public JSONObject build() {
        // 검증
        ErrorCode invalidCode = ErrorCode.NONE;

        // The first empty field decides the error code, checked in the order ID, type, auth value.
        if (TextUtils.isEmpty(this.nsaId)) {
            // nsaId null check
            invalidCode = ErrorCode.NULL_NSA_ID;
        } else if (TextUtils.isEmpty(this.nsaType)) {
            // nsaType null check
            invalidCode = ErrorCode.NULL_NSA_TYPE;
        } else if (TextUtils.isEmpty(this.authValue)) {
            // authValue null check
            invalidCode = ErrorCode.NULL_NSA_AUTH;
        }

        // 검증 불통과시
        if (invalidCode != ErrorCode.NONE) {
            errorResult = new ErrorResponseBuilder(NsaTag.TAG_NSA_1A04.getTag(),
                    invalidCode.getCode(), invalidCode.getMessage());
            return errorResult.build();
        }

        try {
            // SERVER_DB_AuthKey_ 검증 값 조회
            String srvAuthValue = null;

            // An unknown type leaves srvAuthValue null. It then takes the not-registered path with
            // resultCode and resultMsg unset.
            if (nsaType.equals("PIN"))
                srvAuthValue = NsaPrefs.readParam("SERVER_DB_AuthKey_PIN", context);
            else if (nsaType.equals("PAT"))
                srvAuthValue = NsaPrefs.readParam("SERVER_DB_AuthKey_PAT", context);
            else if (nsaType.equals("BIO"))
                srvAuthValue = NsaPrefs.readParam("SERVER_DB_AuthKey_BIO", context);
            else if (nsaType.equals("AUT"))
                srvAuthValue = NsaPrefs.readParam("SERVER_DB_AuthKey_AUT", context);


            // 등록 여부 확인
            if (srvAuthValue == null ||
                    srvAuthValue.equals("")) {        // 등록되지 않은 경우
                // The error code names which type has no stored key, so the caller can tell a
                // missing PIN from a missing PAT, BIO or AUT registration.
                if (nsaType.equals("PIN")) {
                    resultCode = ErrorCode.FAIL_NOT_REG_AUTH_PIN.getCode();
                    resultMsg = ErrorCode.FAIL_NOT_REG_AUTH_PIN.getMessage();
                } else if (nsaType.equals("PAT")) {
                    resultCode = ErrorCode.FAIL_NOT_REG_AUTH_PAT.getCode();
                    resultMsg = ErrorCode.FAIL_NOT_REG_AUTH_PAT.getMessage();
                } else if (nsaType.equals("BIO")) {
                    resultCode = ErrorCode.FAIL_NOT_REG_AUTH_BIO.getCode();
                    resultMsg = ErrorCode.FAIL_NOT_REG_AUTH_BIO.getMessage();
                } else if (nsaType.equals("AUT")) {
                    resultCode = ErrorCode.FAIL_NOT_REG_AUTH_AUT.getCode();
                    resultMsg = ErrorCode.FAIL_NOT_REG_AUTH_AUT.getMessage();
                }

                errorResult = new ErrorResponseBuilder(NsaTag.TAG_NSA_1A04.getTag(), resultCode, resultMsg);
                return errorResult.build();
            } else {        // 등록된 경우
                // authValue 검증 값 생성 + SERVER_DB_Auth_Salt
                byte[] authbyteValue = DSHexUtil.hexStrToByteArr(authValue);
                // Same salt read and derivation as in AuthKeyStoreBuilder and as the PIN key
                // written in CertIssueBuilder. The hex is produced with the same false flag, so
                // equal inputs give equal strings for the comparison below.
                byte[] authSaltByte = DSHexUtil.hexStrToByteArr(NsaPrefs.readParam("SERVER_DB_Auth_Salt", context));
                byte[] calculatAuthValue = NsaKeyDerivation.derivePbkdf2Key(authbyteValue, authSaltByte);
                String convAuthValue = DSHexUtil.byteArrToHexString(calculatAuthValue, false);

                // 검증 요청
                if (srvAuthValue.equals(convAuthValue)) {
                    // 인증 성공
                    verifyResult = new AuthResult(KeyCodec.getValue("o"),
                            NsaPrefs.readParam("SERVER_DB_MasterKey", context), "");
                } else {
                    // 실패
                    if (nsaType.equals("PIN")) {
                        // Each type has its own failure code, but all four share the same literal
                        // message text.
                        resultCode = ErrorCode.FAIL_VERIFY_AUTH_PIN.getCode();
                        resultMsg = "틀린횟수!!!!!";
                    } else if (nsaType.equals("PAT")) {
                        resultCode = ErrorCode.FAIL_VERIFY_AUTH_PAT.getCode();
                        resultMsg = "틀린횟수!!!!!";
                    } else if (nsaType.equals("BIO")) {
                        resultCode = ErrorCode.FAIL_VERIFY_AUTH_BIO.getCode();
                        resultMsg = "틀린횟수!!!!!";
                    } else if (nsaType.equals("AUT")) {
                        resultCode = ErrorCode.FAIL_VERIFY_AUTH_AUT.getCode();
                        resultMsg = "틀린횟수!!!!!";
                    }
                    // On a mismatch the master-key slot of the result is empty, so the key is only
                    // ever returned after a successful comparison.
                    verifyResult = new AuthResult(resultCode, "", resultMsg);
                }
                // Both the match and the mismatch leave through this one return.
                return verifyResult.build();
            }
        } catch (DSHexException e) {
            // Hex conversion errors and the NSAException from derivation become TAG_NSA_1A04
            // errors carrying the exception's own code and message. Other runtime exceptions are
            // not caught here.
            errorResult = new ErrorResponseBuilder(NsaTag.TAG_NSA_1A04.getTag(),
                    e.getCode(), e.getMsg());
            return errorResult.build();
        } catch (NSAException e) {
            errorResult = new ErrorResponseBuilder(NsaTag.TAG_NSA_1A04.getTag(),
                    e.getCode(), e.getMsg());
            return errorResult.build();
        }
    }
}
