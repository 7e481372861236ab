/*
 * Handles a request that clears the stored registration. The constructor parses a TypeMsgBuilder
 * message, the form NsaTokenBuilder produces, to get an ID. If that ID is non-empty, build()
 * clears all values in NsaPrefs and answers with the result code KeyCodec gives for key "o". The
 * ID only gates the wipe; it is not compared with any stored value.
 */
package app.nsa.builder;

import android.content.Context;
import android.text.TextUtils;

import app.data.KeyCodec;
import app.error.codes.ErrorCode;
import app.error.codes.NsaTag;
import app.nsa.keys.NsaPrefs;
import app.nsa.message.ErrorResponseBuilder;
import app.nsa.message.ResultMsgBuilder;
import app.nsa.message.TypeMsgBuilder;
import app.msg2.TokenMsg;
import org.json.simple.JSONObject;
import com.telrenor.android.nsa.builder.NSABuilderInterface;

/**
 * 등록 여부 확인 요청 메시지 처리 빌더
 */
public class NsaCheckBuilder implements NSABuilderInterface {
    private Context context;
    private String nsaId;

    private ResultMsgBuilder registerResult;
    private ErrorResponseBuilder errorResult;

    /**
     * 생성자
     */
    public NsaCheckBuilder(String reqMsg, Context context) {
        this.context = context;
        TypeMsgBuilder requestObj;
        try {
            requestObj = new TypeMsgBuilder();
            requestObj.parse(reqMsg);
            // The ID comes from encodedKeyValue. A failed parse leaves it null and yields
            // NULL_NSA_ID.
            TokenMsg msg = (TokenMsg) requestObj.buildMsg();

            this.nsaId = msg.encodedKeyValue;
        } catch (Exception ex) {

        }
    }


    @Override
    public JSONObject build() {

        // 검증
        ErrorCode invalidCode = ErrorCode.NONE;

        if (TextUtils.isEmpty(this.nsaId)) {
            // nsaId null check
            invalidCode = ErrorCode.NULL_NSA_ID;
        }

        // 검증 불통과시
        if (invalidCode != ErrorCode.NONE) {
            // Uses TAG_NSA_1A10, the same tag NsaStatusBuilder uses.
            errorResult =
                    new ErrorResponseBuilder(NsaTag.TAG_NSA_1A10.getTag() , invalidCode.getCode(), invalidCode.getMessage());
            return errorResult.build();
        }

        // 데이터 삭제
        NsaPrefs.clearParams(context);

        // 응답 메시지
        registerResult = new ResultMsgBuilder(KeyCodec.getValue("o"));

        // Reached only after the clear, so a success answer means storage was emptied.
        return registerResult.build();
    }
}
