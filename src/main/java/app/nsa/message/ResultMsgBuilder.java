package app.nsa.message;

import app.error.codes.ErrorCode;
import app.error.codes.NsaTag;
import app.sdk.core.nsa.message.ResultData;
import app.sdk.core.util.data.json.JsonObject2;
import app.sdk.core.util.data.json.parser.JsonParser2;
import app.sdk.core.util.text.KeyCodec;

import com.telrenor.lib.core.msg.DSMsg;
import com.telrenor.lib.nsa.exception.NSAException;
import com.telrenor.lib.nsa.msg.builder.NSAMsgBuilder;

/**
 * Carries only op (TAG_NSA_1A10) and result. It has the same shape as SimpleResultMsgBuilder, so
 * the tag and data class are what differ.
 */
public class ResultMsgBuilder implements NSAMsgBuilder {

    private ResultData msg;

    public ResultMsgBuilder() {
        msg = new ResultData();
    }

    public ResultMsgBuilder(String result) {
        msg = new ResultData();
        msg.op = NsaTag.TAG_NSA_1A10.getTag();
        msg.result = result;
    }

    @Override
    public JsonObject2 build() {
        JsonObject2 root = new JsonObject2();
        JsonObject2 body = new JsonObject2();
        body.put("op", msg.op);
        body.put("result", msg.result);
        root.put(KeyCodec.decode("jjjjj"), body);
        return root;
    }

    @Override
    public String buildJSONString() {
        return build().toJsonString();
    }

    @Override
    public DSMsg buildMsg() {
        return msg;
    }

    @Override
    public DSMsg parse(String msgString) throws NSAException {
        JsonParser2 jp = new JsonParser2();
        try {
            JsonObject2 root = (JsonObject2) jp.parse(msgString);
            JsonObject2 body = (JsonObject2) root.get(KeyCodec.decode("jjjjj"));
            msg.op = (String) body.get("op");
            msg.result = (String) body.get("result");

        } catch (Exception e) {
            throw new NSAException(ErrorCode.FAIL_PARSE_DATA, NsaTag.TAG_NSA_1A10);
        }

        return msg;
    }

}
