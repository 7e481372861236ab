package app.nsa.message;

import app.data.KeyCodec;
import app.error.codes.ErrorCode;
import app.msg2.StatusMsg;
import app.util.JsonObject2;
import app.util.parse.JsonParseException;
import app.util.parse.JsonParser2;

import com.telrenor.lib.core.msg.DSMsg;
import com.telrenor.lib.nsa.exception.NSAException;
import com.telrenor.lib.nsa.msg.builder.NSAMsgBuilder;

/**
 * Generic op/result/msg message. op comes from the caller rather than a fixed tag.
 */
public class ErrorResponseBuilder implements NSAMsgBuilder {
    private StatusMsg msg = new StatusMsg();

    public ErrorResponseBuilder() {
    }

    public ErrorResponseBuilder(String op, String result, String message) {
        msg.op = op;
        msg.result = result;
        msg.message = message;
    }

    @Override
    public JsonObject2 build() {
        final JsonObject2 root = new JsonObject2();

        final JsonObject2 request = new JsonObject2();
        request.put("op", msg.op);
        request.put("result", msg.result);
        request.put("msg", msg.message);

        // Wrapper key comes from KeyCodec "jjjjj", the same as every other builder.
        root.put(KeyCodec.getValue("jjjjj"), request);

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
    public DSMsg parse(final String jsonMsg) throws NSAException {
        JsonObject2 jsonObject = null;
        final JsonParser2 parse = new JsonParser2();

        // Only JsonParseException is mapped; a non-string field throws ClassCastException.
        try {
            jsonObject = (JsonObject2) parse.parse(jsonMsg);
            jsonObject = (JsonObject2) jsonObject.get(KeyCodec.getValue("jjjjj"));
            msg.op = (String) jsonObject.get("op");
            msg.result = (String) jsonObject.get("result");
            msg.message = (String) jsonObject.get("msg");
        } catch (final JsonParseException jpe) {
            // Thrown without a tag, because op is not fixed for this builder.
            throw new NSAException(ErrorCode.FAIL_PARSE_DATA);
        }

        return msg;
    }

}
