/*
 * Builds and parses the init request envelope: a nested object under the KeyCodec key "jjjjj" that
 * holds op and the link key. The link key's own field name is also looked up from KeyCodec, under
 * "kkkkk". The two-argument constructor sets op to the TAG_NSA_1A11 tag and stores link_key.
 * build, buildMsg and parse share one InitMsg, so parse replaces the constructor's values and
 * buildMsg returns the parsed state.
 */
package app.nsa.message;

import app.data.KeyCodec;
import app.error.codes.ErrorCode;
import app.error.codes.NsaTag;
import app.msg2.InitMsg;
import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;
import org.json.simple.parser.JSONParser;

import com.telrenor.lib.core.msg.DSMsg;
import com.telrenor.lib.nsa.exception.NSAException;
import com.telrenor.lib.nsa.msg.builder.NSAMsgBuilder;

public class InitRequest implements NSAMsgBuilder {
    private InitMsg msg = new InitMsg();

    public InitRequest() {
    }

    public InitRequest(String link_key, String extra) {
        msg.op = NsaTag.TAG_NSA_1A11.getTag();
        msg.linkKey = link_key;
    }

    @Override
    public JSONObject build() {
        final JSONObject root = new JSONObject();

        final JSONObject request = new JSONObject();
        request.put("op", msg.op);
        // Uses the same looked-up name that parse reads, so a message built here parses back to
        // the same linkKey as long as KeyCodec is not reloaded in between.
        request.put(KeyCodec.getValue("kkkkk"), msg.linkKey);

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
    public DSMsg parse(String jsonMsg) throws NSAException {
        final JSONParser parse = new JSONParser();
        JSONObject jsonObject = null;

        // Only ParseException becomes NSAException; a non-string field throws
        // ClassCastException instead.
        try {
            jsonObject = (JSONObject) parse.parse(jsonMsg);
            jsonObject = (JSONObject) jsonObject.get(KeyCodec.getValue("jjjjj"));
            msg.op = (String) jsonObject.get("op");
            msg.linkKey = (String) jsonObject.get(KeyCodec.getValue("kkkkk"));
        } catch (ParseException jpe) {
            throw new NSAException(ErrorCode.FAIL_PARSE_DATA, NsaTag.TAG_NSA_1A09);
        }

        return msg;
    }

}
