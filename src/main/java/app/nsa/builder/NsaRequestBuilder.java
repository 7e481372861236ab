/*
 * Builds the authentication request that AuthVerifyBuilder parses. It requires an ID, a type and a
 * unique value, throwing NSAException for the first one missing. It derives auth bytes from the
 * unique value using the type, hex-encodes them, and wraps all three in RequestResult JSON.
 */
package app.nsa.builder;

import android.content.Context;
import android.text.TextUtils;

import app.error.codes.ErrorCode;
import app.nsa.crypto.NsaKeyDerivation;
import app.nsa.message.RequestResult;
import org.json.simple.JSONObject;
import com.telrenor.android.nsa.builder.NSABuilderInterface;
import com.telrenor.lib.core.util.DSHexUtil;
import com.telrenor.lib.nsa.exception.NSAException;

/**
 *  로컬 인증 시 필요한 송수신 데이터를 생성하는 빌더
 */
public class NsaRequestBuilder implements NSABuilderInterface {
    private Context context;
    private String nsaId;
    private String nsaType;
    private String uniqueValue;


    private RequestResult requestResult;

    public NsaRequestBuilder(String nsaId, String nsaType, String uniqueValue, Context context) {
        this.context = context;
        this.nsaId = nsaId;
        this.nsaType = nsaType;
        this.uniqueValue = uniqueValue;
    }

    @Override
    public JSONObject build()  throws NSAException{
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

        // auth 값 생성
        byte[] authBytes = NsaKeyDerivation.deriveKeyFromHexValue(uniqueValue, nsaType, false, context);
        // Hex-encoded with flag true, the same as RegisterNsaBuilder.
        String auth = DSHexUtil.byteArrToHexString(authBytes, true);

        requestResult = new RequestResult(nsaId, nsaType, auth);
        return requestResult.build();
    }
}
