/*
 * Converts a short result message with op and result between a SimpleResultData object and JSON
 * nested under a root key obtained from KeyCodec. It has the same shape as the 1A10 result builder
 * but stamps the 1A08 tag. The no-argument constructor exists for parse, which overwrites and
 * returns the single held instance that buildMsg also exposes.
 */
package app.nsa.message;

import app.error.codes.ErrorCode;
import app.error.codes.NsaTag;
import app.msg2.SimpleResultData;
import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;
import org.json.simple.parser.JSONParser;
import app.data.KeyCodec;

import com.telrenor.lib.core.msg.DSMsg;
import com.telrenor.lib.nsa.exception.NSAException;
import com.telrenor.lib.nsa.msg.builder.NSAMsgBuilder;

public class SimpleResultMsgBuilder implements NSAMsgBuilder {

    private SimpleResultData msg;

    public SimpleResultMsgBuilder() {
        msg = new SimpleResultData();
    }

    public SimpleResultMsgBuilder(String result) {
        msg = new SimpleResultData();
        // op is set to the 1A08 tag only on this path. A builder made with no arguments keeps
        // SimpleResultData's own default until parse runs.
        msg.op = NsaTag.TAG_NSA_1A08.getTag();
        msg.result = result;
    }

    @Override
    public JSONObject build() {
        JSONObject root = new JSONObject();
        JSONObject body = new JSONObject();
        body.put("op", msg.op);
        body.put("result", msg.result);
        root.put(KeyCodec.getValue("jjjjj"), body);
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
    public DSMsg parse(String msgString) throws NSAException {
        JSONParser jp = new JSONParser();
        try {
            JSONObject root = (JSONObject) jp.parse(msgString);
            // If the root key is absent, body is null and the next line throws
            // NullPointerException, which the handler below does not catch.
            JSONObject body = (JSONObject) root.get(KeyCodec.getValue("jjjjj"));
            msg.op = (String) body.get("op");
            msg.result = (String) body.get("result");

        } catch (ParseException e) {
            // Only malformed JSON text lands here, reported with the 1A08 tag regardless of the op
            // field in the input.
            throw new NSAException(ErrorCode.FAIL_PARSE_DATA, NsaTag.TAG_NSA_1A08);
        }

        return msg;
    }
}
