package app.nsa.builder;

import android.content.Context;
import android.text.TextUtils;

import app.error.codes.ErrorCode;
import app.nsa.message.InitRequest;
import app.nsa.message.StatusResult;
import app.msg2.InitMsg;
import org.json.simple.JSONObject;
import com.telrenor.android.nsa.builder.NSABuilderInterface;

/**
 * Parses the InitRequest message that NsaInitBuilder produces.
 */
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
        // Only nsaId is taken from the parsed message. A parse failure is printed and leaves nsaId
        // null.
        try {
            requestObj = new InitRequest();
            requestObj.parse(reqMsg);
            InitMsg msg = (InitMsg) requestObj.buildMsg();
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

        return resultHolder.build();
    }
}
