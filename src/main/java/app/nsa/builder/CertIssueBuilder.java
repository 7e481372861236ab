/*
 * Issues a new certificate from a key-pair request. The constructor parses the request into an ID,
 * a public key, a signature p1 and an auth value. build() verifies p1 over the hex-decoded ID
 * followed by the auth bytes, using the supplied public key. It then derives an auth key and a
 * master key from the auth value, each with its own fresh 32-byte random salt. Next it issues a
 * certificate with serial "1", replaces everything in NsaPrefs with the new registration, and
 * returns the certificate and master key read back from storage. Each failure path returns
 * ErrorResponseBuilder JSON tagged TAG_NSA_1A02. The request it checks is the one KeyPairBuilder
 * signs.
 */
package app.nsa.builder;

import android.content.Context;
import android.text.TextUtils;

import app.data.KeyCodec;
import app.crypto.RandomBytes;
import app.crypto.signature.SignatureChecker;
import app.error.codes.ErrorCode;
import app.error.codes.NsaTag;
import app.nsa.certinfo.CertificateIssuer;
import app.nsa.crypto.NsaKeyDerivation;
import app.util.ByteUtil;
import app.nsa.keys.NsaPrefs;
import app.nsa.message.CertMsgBuilder;
import app.nsa.message.ErrorResponseBuilder;
import app.nsa.message.RegisterMsgBuilder;
import app.msg2.KeyPairMsg;
import org.json.simple.JSONObject;
import com.telrenor.android.nsa.builder.NSABuilderInterface;
import com.telrenor.lib.core.exception.DSCryptoException;
import com.telrenor.lib.core.exception.DSHexException;
import com.telrenor.lib.core.util.DSHexUtil;
import com.telrenor.lib.nsa.exception.NSAException;

import java.security.cert.CertificateEncodingException;

/**
 * 인증서 신규 발급 요청 메시지 처리 빌더
 */
public class CertIssueBuilder implements NSABuilderInterface {
    private Context context;

    private String nsaId;
    private String pubKey;
    private String p1;
    private String authValue;

    private CertMsgBuilder certResult;
    private ErrorResponseBuilder errorResult;

    /**
     * 생성자
     */
    public CertIssueBuilder(String reqMsg, Context context) {
        // Used only for NsaPrefs access in build().
        this.context = context;

        RegisterMsgBuilder requestObj;

        try {
            requestObj = new RegisterMsgBuilder();
            requestObj.parse(reqMsg);
            // Fields come from the parsed KeyPairMsg. A failed parse or cast leaves them null, so
            // build() answers NULL_NSA_ID.
            KeyPairMsg msg = (KeyPairMsg) requestObj.buildMsg();

            this.nsaId = msg.ref;
            this.pubKey = msg.pub;
            this.p1 = msg.p1;
            this.authValue = msg.auth;

        } catch (Exception ex) {

        }
    }

    @Override
    public JSONObject build() {

        // 검증
        ErrorCode invalidCode = ErrorCode.NONE;

        // The first empty field decides the code, in the order ID, public key, p1, auth value.
        if (TextUtils.isEmpty(this.nsaId)) {
            // nsaId null check
            invalidCode = ErrorCode.NULL_NSA_ID;
        } else if (TextUtils.isEmpty(this.pubKey)) {
            // pubKey null check
            invalidCode = ErrorCode.NULL_NSA_PUB;
        } else if (TextUtils.isEmpty(this.p1)) {
            // p1 null check
            invalidCode = ErrorCode.NULL_NSA_P1;
        } else if (TextUtils.isEmpty(this.authValue)) {
            // authValue null check
            invalidCode = ErrorCode.NULL_NSA_AUTH;
        }

        // 검증 불통과시
        if (invalidCode != ErrorCode.NONE) {
            errorResult =
                    new ErrorResponseBuilder(NsaTag.TAG_NSA_1A02.getTag() , invalidCode.getCode(), invalidCode.getMessage());
            return errorResult.build();
        }

        // Stored values are cleared only once p1 is verified and the certificate issued. A request
        // that fails verification or decoding leaves NsaPrefs as it was.
        try {
            // 데이터 형변환
            byte[] pubKeyConvBuff = DSHexUtil.hexStrToByteArr(pubKey);
            // All three are decoded before verification. A malformed hex string raises
            // DSHexException, which the outer catch turns into an error before NsaPrefs is
            // touched.
            byte[] p1ConvBuff = DSHexUtil.hexStrToByteArr(p1);
            byte[] authConvBuff = DSHexUtil.hexStrToByteArr(authValue);

            // p1 검증
            SignatureChecker signatureChecker = new SignatureChecker();
            boolean isPkcs1 = true;

            try {
                // The signed message is the trimmed ID decoded from hex, followed by the auth
                // bytes. This byte layout must stay identical to the one KeyPairBuilder signs, or
                // every request fails verification.
                isPkcs1 = signatureChecker.verify(ByteUtil.concat(DSHexUtil.hexStrToByteArr(nsaId.trim()), authConvBuff), p1ConvBuff, pubKeyConvBuff);
            } catch (DSCryptoException ce) {
                // A crypto error during verification gets the same FAIL_VERIFY_PKCS1 answer as a
                // signature that does not match.
                errorResult =
                        new ErrorResponseBuilder(NsaTag.TAG_NSA_1A02.getTag() , ErrorCode.FAIL_VERIFY_PKCS1.getCode(),
                                ErrorCode.FAIL_VERIFY_PKCS1.getMessage());
                return errorResult.build();
            }


            if (isPkcs1) {
                // SALT 생성하여 auth키 생성
                byte[] webkitSalt = RandomBytes.generate(32);
                String convWebkitSalt = DSHexUtil.byteArrToHexString(webkitSalt, false);
                byte[] calculatBuff = NsaKeyDerivation.derivePbkdf2Key(authConvBuff, webkitSalt);
                String convAuthValue = DSHexUtil.byteArrToHexString(calculatBuff, false);

                // SALT 생성하여 master키 생성
                byte[] masterSalt = RandomBytes.generate(32);
                String convMasterSalt = DSHexUtil.byteArrToHexString(masterSalt, false);
                byte[] calculatMasterKeyBuff = NsaKeyDerivation.derivePbkdf2Key(authConvBuff, masterSalt);
                String convMasterKey = DSHexUtil.byteArrToHexString(calculatMasterKeyBuff, false);

                //인증서 발급
                CertificateIssuer certificateIssuer = new CertificateIssuer();

                // The public key, serial "1" and ID go into the certificate, whose encoded bytes
                // are stored as hex. An encoding failure throws here, before the clear below, so
                // earlier data survives.
                String strCert =
                        DSHexUtil.byteArrToHexString(certificateIssuer.issueCertificate(
                                certificateIssuer.buildParamsFromBytes(pubKeyConvBuff, "1", nsaId)).getEncoded(), false);

                // 저장된 데이터 삭제
                NsaPrefs.clearParams(context);

                // 발급한 인증서 시리얼, SALT, auth키 서버,DB 저장
                NsaPrefs.writeParam("SERVER_DB_nsaID", nsaId, context);
                // This must stay equal to the serial passed to buildParamsFromBytes above.
                NsaPrefs.writeParam("SERVER_DB_Cert_Serial", "1", context);
                NsaPrefs.writeParam("SERVER_DB_cert", strCert, context);
                // AuthKeyStoreBuilder and AuthVerifyBuilder re-derive keys with this salt, so keys
                // stored under an earlier salt stop matching after re-issue.
                NsaPrefs.writeParam("SERVER_DB_Auth_Salt", convWebkitSalt, context);
                // Issuing sets only the PIN slot; the PAT, BIO and AUT slots are filled later by
                // AuthKeyStoreBuilder.
                NsaPrefs.writeParam("SERVER_DB_AuthKey_PIN", convAuthValue, context);
                NsaPrefs.writeParam("SERVER_DB_MasterKey_Salt", convMasterSalt, context);
                // AuthVerifyBuilder hands this stored value back on a successful match.
                NsaPrefs.writeParam("SERVER_DB_MasterKey", convMasterKey, context);

                // 응답 메시지 format
                certResult = new CertMsgBuilder(KeyCodec.getValue("o"), NsaPrefs.readParam("SERVER_DB_cert", context),
                        NsaPrefs.readParam("SERVER_DB_MasterKey", context), "");
            } else {
                errorResult =
                        new ErrorResponseBuilder(NsaTag.TAG_NSA_1A02.getTag() , ErrorCode.FAIL_VERIFY_PKCS1.getCode(),
                                ErrorCode.FAIL_VERIFY_PKCS1.getMessage());
                return errorResult.build();
            }

            // certResult is assigned only in the verified branch. The other branch has already
            // returned, so it is non-null here.
            return certResult.build();
        } catch (CertificateEncodingException e) {
            errorResult =
                    new ErrorResponseBuilder(NsaTag.TAG_NSA_1A02.getTag() ,
                            ErrorCode.ERROR_CERTIFICATE_ENCODING.getCode(),
                            ErrorCode.ERROR_CERTIFICATE_ENCODING.getMessage());
            return errorResult.build();
        } catch (DSHexException | DSCryptoException e) {
            // Hex and crypto errors pass on the exception's own code and message under the same
            // tag.
            errorResult =
                    new ErrorResponseBuilder(NsaTag.TAG_NSA_1A02.getTag() ,
                            e.getCode(), e.getMsg());
            return errorResult.build();
        } catch (NSAException e) {
            errorResult =
                    new ErrorResponseBuilder(NsaTag.TAG_NSA_1A02.getTag() ,
                            e.getCode(), e.getMsg());
            return errorResult.build();
        }

    }
}
