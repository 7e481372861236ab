/*
 * Checks a signed PKCS#7 message. The constructor parses the NSA request for the NSA id and hex
 * PKCS#7 data. build() rejects missing fields, verifies the CMS signature, then checks that the
 * signer certificate chains to the root and CA certificates from CertificateIssuer. A success
 * message is returned only when both checks pass. Missing fields, failed checks and caught hex or
 * NSA exceptions all become error responses under tag TAG_NSA_1A08. A constructor failure is
 * printed and leaves the fields null, which build() reports as a missing id.
 */
package app.nsa.builder;

import android.text.TextUtils;

import app.error.codes.ErrorCode;
import app.error.codes.NsaTag;
import app.nsa.certinfo.CertificateIssuer;
import app.nsa.crypto.CertPathVerifier;
import app.nsa.crypto.CmsVerifier;
import app.nsa.message.ErrorResponseBuilder;
import app.nsa.message.SimpleResultMsgBuilder;
import app.data.KeyCodec;
import org.json.simple.JSONObject;

import com.telrenor.android.nsa.builder.NSABuilderInterface;
import com.telrenor.lib.core.exception.DSHexException;
import com.telrenor.lib.core.util.DSHexUtil;
import com.telrenor.lib.nsa.exception.NSAException;
import com.telrenor.lib.nsa.msg.NSASignReqMsg;
import com.telrenor.lib.nsa.msg.builder.NSASignReqMsgBuilder;

public class VerifyReqBuilder implements NSABuilderInterface {

    private String nsaId;
    private String pkcs7Data;

    private ErrorResponseBuilder errorBuilder;
    private SimpleResultMsgBuilder okBuilder;

    public VerifyReqBuilder(String nsaMessage) {
        try {
            NSASignReqMsgBuilder builder = new NSASignReqMsgBuilder();
            NSASignReqMsg parsedMsg = (NSASignReqMsg) builder.parse(nsaMessage);
            nsaId = parsedMsg.nsaid;
            pkcs7Data = parsedMsg.p7;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject build() {
        ErrorCode errorCode = ErrorCode.NONE;

        // The id is tested first, so a message lacking both fields reports NULL_NSA_ID only.
        if(TextUtils.isEmpty(nsaId)) {
            errorCode = ErrorCode.NULL_NSA_ID;
        } else if (TextUtils.isEmpty(pkcs7Data)) {
            errorCode = ErrorCode.NULL_NSA_P7;
        }

        if (errorCode != ErrorCode.NONE) {
            errorBuilder = new ErrorResponseBuilder(NsaTag.TAG_NSA_1A08.getTag(), errorCode.getCode(), errorCode.getMessage());
            return errorBuilder.build();
        }

        try {
            byte[] inputPKCS7 = DSHexUtil.hexStrToByteArr(pkcs7Data);

            CmsVerifier verifier = new CmsVerifier(inputPKCS7);
            // The chain check below still runs when this returns false, and it reads
            // signerCertificate only after verify() has run.
            boolean verifyPkcs7_res = verifier.verify();

            CertificateIssuer issuer = new CertificateIssuer();

            boolean verifyCert_res = CertPathVerifier.verifyChain(issuer.getCertificate2(CertificateIssuer.rootAlias),
                    issuer.getCertificate2(CertificateIssuer.caAlias), verifier.signerCertificate);

            // Either failed check gives the same FAIL_VERIFY_PKCS7 code, so the response does not
            // separate a bad signature from a broken chain.
            if(verifyPkcs7_res && verifyCert_res) {
                okBuilder = new SimpleResultMsgBuilder(KeyCodec.getValue("o"));
                return okBuilder.build();
            } else {
                errorBuilder = new ErrorResponseBuilder(NsaTag.TAG_NSA_1A08.getTag(), ErrorCode.FAIL_VERIFY_PKCS7.getCode(), ErrorCode.FAIL_VERIFY_PKCS7.getMessage());
                return errorBuilder.build();
            }
        } catch (DSHexException e) {
            e.printStackTrace();
            errorBuilder = new ErrorResponseBuilder(NsaTag.TAG_NSA_1A08.getTag(), e.getCode(), e.getMsg());
            return errorBuilder.build();
        } catch (NSAException e) {
            e.printStackTrace();
            errorBuilder = new ErrorResponseBuilder(NsaTag.TAG_NSA_1A08.getTag(), e.getCode(), e.getMsg());
            return errorBuilder.build();
        }
    }
}
