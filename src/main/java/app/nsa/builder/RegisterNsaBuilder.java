/*
 * Builds the registration request that AuthKeyStoreBuilder parses. All four inputs must be
 * non-empty, otherwise NSAException is thrown. The unique value is turned into auth bytes using
 * the type and hex-encoded. That auth value is sent with the ID, type and signed blob p7 in
 * RegisterRequest JSON.
 */
package app.nsa.builder;

import android.content.Context;
import android.text.TextUtils;

import app.error.codes.ErrorCode;
import app.nsa.crypto.NsaKeyDerivation;
import app.nsa.message.ErrorResponseBuilder;
import app.nsa.message.RegisterRequest;
import org.json.simple.JSONObject;
import com.telrenor.android.nsa.builder.NSABuilderInterface;
import com.telrenor.lib.core.util.DSHexUtil;
import com.telrenor.lib.nsa.exception.NSAException;

/**
 * 클라이언트 측 초기 등록 시 필요한 송수신 데이터를 생성하는 빌더
 */

public class RegisterNsaBuilder implements NSABuilderInterface {
    private Context context;
    private String nsaId;
    private String nsaType;
    private String uniqueValue;
    private String p7;

    private RegisterRequest requestMsg;
    private ErrorResponseBuilder errorResult;

    /**
     * 생성자
     */
    public RegisterNsaBuilder(String nsaId, String nsaType, String uniqueValue, String p7, Context context) {
        this.context = context;
        this.nsaId = nsaId;
        this.nsaType = nsaType;
        this.uniqueValue = uniqueValue;
        this.p7 = p7;
    }

    @Override
    public JSONObject build() throws NSAException {
        // 입력값 검증
        if (TextUtils.isEmpty(nsaId)) {
            throw new NSAException(ErrorCode.NULL_NSA_ID);
        }
        if (TextUtils.isEmpty(nsaType)) {
            throw new NSAException(ErrorCode.NULL_NSA_TYPE);
        }
        if (TextUtils.isEmpty(uniqueValue)) {
            throw new NSAException(ErrorCode.NULL_NSA_UNIQUEVALUE);
        }
        // p7 is not inspected here; AuthKeyStoreBuilder verifies its signature and rejects the
        // request if the check fails.
        if (TextUtils.isEmpty(p7)) {
            throw new NSAException(ErrorCode.NULL_NSA_P7);
        }

        // auth 값 생성
        byte[] authBytes = NsaKeyDerivation.deriveKeyFromHexValue(uniqueValue, nsaType, true, context);
        // Hex-encoded with flag true, the same as NsaRequestBuilder, before AuthKeyStoreBuilder
        // decodes it.
        String auth = DSHexUtil.byteArrToHexString(authBytes, true);

        requestMsg = new RegisterRequest(nsaId, nsaType, auth, p7);
        return requestMsg.build();
    }
}
