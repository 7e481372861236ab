/*
 * Handles a request to store an auth key. The constructor parses the request into an ID, a type,
 * an auth value and a signed hex blob (p7). build() checks that all four are present and verifies
 * the signature on p7. It then derives a key from the auth value and the stored auth salt, and
 * writes it to the NsaPrefs slot chosen by the type. A failed parse leaves every field null, so
 * build() reports a missing ID. Missing input is answered with ErrorResponseBuilder JSON; every
 * other outcome is answered with FailResult JSON.
 */
package app.nsa.builder;

import android.content.Context;
import android.text.TextUtils;

import app.data.KeyCodec;
import app.error.codes.ErrorCode;
import app.error.codes.NsaTag;
import app.nsa.certinfo.CertificateVerifier;
import app.nsa.crypto.NsaKeyDerivation;
import app.nsa.keys.NsaPrefs;
import app.nsa.message.ErrorResponseBuilder;
import app.nsa.message.FailResult;
import app.nsa.message.RegisterRequest;
import app.msg2.RegisterMsg;
import org.json.simple.JSONObject;
import com.telrenor.android.nsa.builder.NSABuilderInterface;
import com.telrenor.lib.core.util.DSHexUtil;

/**
 * 검증 값 저장 요청 메시지 처리 빌더
 */
public class AuthKeyStoreBuilder implements NSABuilderInterface {
    private Context context;

    private String nsaId;
    private String nsaType;
    private String authValue;
    private String p7;

    private FailResult failResult;
    private ErrorResponseBuilder errorResult;


    /**
     * 생성자
     */
    public AuthKeyStoreBuilder(String reqMsg, Context context) {
        // Kept for the NsaPrefs reads and writes in build().
        this.context = context;

        RegisterRequest requestObj;

        try {
            requestObj = new RegisterRequest();
            requestObj.parse(reqMsg);
            // The cast to RegisterMsg sits inside the try, so a message of another kind is
            // swallowed like a parse error and leaves every field null.
            RegisterMsg msg = (RegisterMsg) requestObj.buildMsg();

            this.nsaId = msg.linkKey;
            this.nsaType = msg.type;
            this.authValue = msg.auth;
            this.p7 = msg.extra;

        } catch (Exception ex) {
        }
    }

    @Override
    public JSONObject build() {
        // 검증
        ErrorCode invalidCode = ErrorCode.NONE;

        // Checks run in this order and only the first empty field is reported; for example, an
        // empty ID with an empty type gives NULL_NSA_ID alone.
        if (TextUtils.isEmpty(this.nsaId)) {
            // NsaId null check
            invalidCode = ErrorCode.NULL_NSA_ID;
        } else if (TextUtils.isEmpty(this.nsaType)) {
            // NsaType null check
            invalidCode = ErrorCode.NULL_NSA_TYPE;
        } else if (TextUtils.isEmpty(this.authValue)) {
            // authValue null check
            invalidCode = ErrorCode.NULL_NSA_AUTH;
        } else if (TextUtils.isEmpty(this.p7)) {
            // P7 null check
            invalidCode = ErrorCode.NULL_NSA_P7;
        }

        // 검증 불통과시
        if (invalidCode != ErrorCode.NONE) {
            // Every input error from this builder is tagged TAG_NSA_1A06.
            errorResult = new ErrorResponseBuilder(NsaTag.TAG_NSA_1A06.getTag(),
                    invalidCode.getCode(), invalidCode.getMessage());
            return errorResult.build();
        }


        try {
            // PKCS7 서명 검증
            boolean pkcs7Result = CertificateVerifier.verifySignedHex(p7);

            // A rejected signature returns before anything is read from or written to NsaPrefs.
            if (!pkcs7Result) {
                // 검증 실패
                failResult = new FailResult("1111");
                return failResult.build();
            }
            // authValue 검증 값 생성 + SERVER_DB_Auth_Salt
            byte[] authbyteValue = DSHexUtil.hexStrToByteArr(authValue);
            // Uses the salt that CertIssueBuilder writes at issue time, with the same derivation
            // AuthVerifyBuilder uses. This is why the hex stored here can later be compared with a
            // freshly derived value.
            byte[] authSaltByte = DSHexUtil.hexStrToByteArr(NsaPrefs.readParam("SERVER_DB_Auth_Salt", context));
            byte[] calculatAuthValue = NsaKeyDerivation.derivePbkdf2Key(authbyteValue, authSaltByte);
            String convAuthValue = DSHexUtil.byteArrToHexString(calculatAuthValue, false);

            // 서버, DB에 검증 값 저장
            if (nsaType.equals("PAT"))
                NsaPrefs.writeParam("SERVER_DB_AuthKey_PAT", convAuthValue, context);
            else if (nsaType.equals("BIO"))
                NsaPrefs.writeParam("SERVER_DB_AuthKey_BIO", convAuthValue, context);
            else if (nsaType.equals("AUT"))
                NsaPrefs.writeParam("SERVER_DB_AuthKey_AUT", convAuthValue, context);

            failResult = new FailResult(KeyCodec.getValue("o"));
            return failResult.build();
        }
        catch (Exception ex) {
            // Any exception in the verify, decode, derive or write steps ends here with the result
            // code KeyCodec gives for key "p".
            failResult = new FailResult(KeyCodec.getValue("p"));
            return failResult.build();
        }
    }
}
