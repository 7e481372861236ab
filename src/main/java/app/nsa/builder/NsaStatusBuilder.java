/*
 * Answers a status request. The constructor parses an InitRequest, the form NsaInitBuilder
 * produces, to get an ID. If present, build() reports for the certificate and each of the four
 * auth-key slots whether NsaPrefs holds a value. The ID only gates the answer; the report reflects
 * whatever storage currently holds.
 */
package app.nsa.builder;

import android.content.Context;
import android.text.TextUtils;

import app.data.KeyCodec;
import app.error.codes.ErrorCode;
import app.error.codes.NsaTag;
import app.nsa.keys.NsaPrefs;
import app.nsa.message.ErrorResponseBuilder;
import app.nsa.message.InitRequest;
import app.nsa.message.StatusResult;
import app.msg2.InitMsg;
import org.json.simple.JSONObject;
import com.telrenor.android.nsa.builder.NSABuilderInterface;

public class NsaStatusBuilder implements NSABuilderInterface {

    private String nsaId;

    private String tag;
    private Context context;

    private StatusResult resultHolder;

    /**
     * 생성자
     */
    public NsaStatusBuilder(String reqMsg, Context context) {
        this.context = context;
        InitRequest requestObj;
        try {
            requestObj = new InitRequest();
            requestObj.parse(reqMsg);
            InitMsg msg = (InitMsg) requestObj.buildMsg();
            // Only linkKey is read. A failed parse is printed and leaves the ID null, which
            // build() reports as NULL_NSA_ID.
            this.nsaId = msg.linkKey;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject build() {
        ErrorCode invalidCode = ErrorCode.NONE;

        if (TextUtils.isEmpty(this.nsaId)) {
            // nsaId null check
            invalidCode = ErrorCode.NULL_NSA_ID;
        }

        // 검증 불통과시
        if (invalidCode != ErrorCode.NONE) {
            // Uses TAG_NSA_1A10, the same tag NsaCheckBuilder uses.
            return new ErrorResponseBuilder(NsaTag.TAG_NSA_1A10.getTag(), invalidCode.getCode(), invalidCode.getMessage()).build();
        }

        // The stored certificate and each stored auth key answer "0"; a missing one answers null,
        // which StatusResult reads as not valid (-1).
        resultHolder = new StatusResult(KeyCodec.getValue("o"), stored(NsaPrefs.CERT_KEY), stored(NsaPrefs.AUTH_KEY_PIN),
                stored(NsaPrefs.AUTH_KEY_PAT), stored(NsaPrefs.AUTH_KEY_BIO), stored(NsaPrefs.AUTH_KEY_AUT));
        return resultHolder.build();
    }

    /**
     * Treats null and the empty string alike as not stored. For example, a slot wiped by
     * NsaPrefs.clearParams and never rewritten gives null here.
     */
    private String stored(String key) {
        return TextUtils.isEmpty(NsaPrefs.readParam(key, context)) ? null : "0";
    }
}
