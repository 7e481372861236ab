/*
 * Converts a result message holding only op and result between a ResultData object and JSON nested
 * under a root key from KeyCodec. The one-argument constructor sets op to the 1A10 tag for
 * sending. The no-argument constructor prepares an empty object for parse, which fills and returns
 * the same held instance that buildMsg hands out.
 */
package app.nsa.message;

import app.error.codes.ErrorCode;
import app.error.codes.NsaTag;
import app.msg2.ResultData;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import app.data.KeyCodec;

import com.telrenor.lib.core.msg.DSMsg;
import com.telrenor.lib.nsa.exception.NSAException;
import com.telrenor.lib.nsa.msg.builder.NSAMsgBuilder;

public class ResultMsgBuilder implements NSAMsgBuilder {

    private ResultData msg;

    public ResultMsgBuilder() {
        msg = new ResultData();
    }

    public ResultMsgBuilder(String result) {
        msg = new ResultData();
        // result is stored as given. A null becomes a null-valued key in build output.
        msg.op = NsaTag.TAG_NSA_1A10.getTag();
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
            // A missing root key makes body null, and the next line then throws.
            JSONObject body = (JSONObject) root.get(KeyCodec.getValue("jjjjj"));
            msg.op = (String) body.get("op");
            msg.result = (String) body.get("result");

        } catch (Exception e) {
            // This catches every Exception, so a missing root key (NullPointerException) or a
            // non-string field (ClassCastException) is also reported as FAIL_PARSE_DATA with the
            // 1A10 tag.
            throw new NSAException(ErrorCode.FAIL_PARSE_DATA, NsaTag.TAG_NSA_1A10);
        }

        return msg;
    }

}
