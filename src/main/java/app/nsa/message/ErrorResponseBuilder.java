/*
 * Builds and parses a status response: op, result and msg inside a nested object whose key name
 * KeyCodec supplies under "jjjjj". A single StatusMsg backs build, buildMsg and parse, so parse
 * overwrites whatever the constructor set, and buildMsg returns that same instance. Unlike the
 * tagged builders, op is taken from the caller rather than fixed.
 */
package app.nsa.message;

import app.data.KeyCodec;
import app.error.codes.ErrorCode;
import app.msg2.StatusMsg;
import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;
import org.json.simple.parser.JSONParser;

import com.telrenor.lib.core.msg.DSMsg;
import com.telrenor.lib.nsa.exception.NSAException;
import com.telrenor.lib.nsa.msg.builder.NSAMsgBuilder;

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
    public JSONObject build() {
        final JSONObject root = new JSONObject();

        // The field keys here are literal, so this output and parse agree on the field names.
        final JSONObject request = new JSONObject();
        request.put("op", msg.op);
        request.put("result", msg.result);
        request.put("msg", msg.message);

        root.put(KeyCodec.getValue("jjjjj"), request);

        return root;
    }

    @Override
    public String buildJSONString() {
        return build().toJSONString();
    }

    @Override
    public DSMsg buildMsg() {
        return msg;
    }

    @Override
    public DSMsg parse(final String jsonMsg) throws NSAException {
        JSONObject jsonObject = null;
        final JSONParser parse = new JSONParser();

        // Only ParseException is mapped; a non-string field throws ClassCastException.
        try {
            jsonObject = (JSONObject) parse.parse(jsonMsg);
            // A missing envelope key leaves jsonObject null; the next get then throws
            // NullPointerException, which this catch does not map.
            jsonObject = (JSONObject) jsonObject.get(KeyCodec.getValue("jjjjj"));
            msg.op = (String) jsonObject.get("op");
            msg.result = (String) jsonObject.get("result");
            msg.message = (String) jsonObject.get("msg");
        } catch (final ParseException jpe) {
            throw new NSAException(ErrorCode.FAIL_PARSE_DATA);
        }

        return msg;
    }

}
