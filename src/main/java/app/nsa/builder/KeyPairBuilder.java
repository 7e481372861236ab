/*
 * Builds the client-side key-pair request that CertIssueBuilder checks. It derives auth bytes from
 * the unique value and salt, then generates a key pair and signs the hex-decoded ID followed by
 * the auth bytes with the private key. The ID, public key, signature, salt and auth are packed
 * into RegisterMsgBuilder JSON. After build() the generated pair can be read through getKeyPair().
 */
package app.nsa.builder;

import android.content.Context;
import android.text.TextUtils;

import app.error.codes.ErrorCode;
import app.nsa.crypto.NsaCertManager;
import app.nsa.crypto.NsaKeyDerivation;
import app.nsa.message.RegisterMsgBuilder;
import app.util.ByteUtil;
import org.json.simple.JSONObject;
import com.telrenor.android.nsa.builder.NSABuilderInterface;
import com.telrenor.lib.core.exception.DSHexException;
import com.telrenor.lib.core.util.DSHexUtil;
import com.telrenor.lib.nsa.exception.NSAException;

import java.security.KeyPair;

/**
 * Key 쌍 발급 요청을 위한 공개키및 서명 데이터 생성 빌더
 */
public class KeyPairBuilder implements NSABuilderInterface {
    private Context context;
    private String nsaId;
    private String salt;
    private String uniqueValue;

    private RegisterMsgBuilder requestResult;
    private KeyPair keyPair;

    public KeyPairBuilder(String nsaId, String salt, String uniqueValue, Context context) {
        this.context = context;
        this.nsaId = nsaId;
        this.salt = salt;
        this.uniqueValue = uniqueValue;
    }

    /**
     * Returns null until build() reaches key generation. Each call to build() replaces the pair.
     */
    public KeyPair getKeyPair() {
        return keyPair;
    }

    @Override
    public JSONObject build() throws NSAException {
        // 입력값 검증
        if (TextUtils.isEmpty(nsaId)) {
            throw new NSAException(ErrorCode.NULL_NSA_REF);
        }
        if (TextUtils.isEmpty(uniqueValue)) {
            throw new NSAException(ErrorCode.NULL_NSA_UNIQUEVALUE);
        }

        // auth 값 생성
        byte[] authByte  = NsaKeyDerivation.deriveKeyFromHexValue(uniqueValue, salt,
                true, context);
        String auth = DSHexUtil.byteArrToHexString(authByte, false);

        // 키 쌍 생성
        keyPair = NsaCertManager.getKeyPair();
        String pubKey = DSHexUtil.byteArrToHexString(keyPair.getPublic().getEncoded(), false);

        try {
            // p1 생성을 위한 데이터
            byte[] p1MsgByte = ByteUtil.concat(DSHexUtil.hexStrToByteArr(nsaId.trim()), authByte);

            // p1 생성
            byte[] p1Byte =
                    NsaCertManager.signData(keyPair.getPrivate(), p1MsgByte);
            String p1 = DSHexUtil.byteArrToHexString(p1Byte, false);

            // 메시지 생성
            requestResult = new RegisterMsgBuilder(nsaId, pubKey, p1, salt, auth);
        } catch (DSHexException he) {
            // A hex decoding failure is rethrown as NSAException with the original code.
            throw new NSAException(he.getCode());
        }

        return requestResult.build();
    }
}
