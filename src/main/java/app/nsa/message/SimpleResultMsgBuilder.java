package app.nsa.message;

import app.error.codes.ErrorCode;
import app.error.codes.NsaTag;
import app.sdk.core.nsa.message.SimpleResultData;
import app.sdk.core.util.data.json.JsonObject2;
import app.sdk.core.util.data.json.parser.JsonParseException;
import app.sdk.core.util.data.json.parser.JsonParser2;
import app.sdk.core.util.text.KeyCodec;

import com.telrenor.lib.core.msg.DSMsg;
import com.telrenor.lib.nsa.exception.NSAException;
import com.telrenor.lib.nsa.msg.builder.NSAMsgBuilder;

/**
 * A result-only message tagged TAG_NSA_1A08. ResultMsgBuilder has the same shape with
 * TAG_NSA_1A10, so the tag is what tells them apart.
 */
public class SimpleResultMsgBuilder implements NSAMsgBuilder {

    private SimpleResultData msg;

    public SimpleResultMsgBuilder() {
        msg = new SimpleResultData();
    }

    public SimpleResultMsgBuilder(String result) {
        msg = new SimpleResultData();
        msg.op = NsaTag.TAG_NSA_1A08.getTag();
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

        } catch (JsonParseException e) {
            throw new NSAException(ErrorCode.FAIL_PARSE_DATA, NsaTag.TAG_NSA_1A08);
        }

        return msg;
    }
}
