/*
 * Converts a registration message carrying pub, p1, type, auth and ref between a KeyPairMsg object
 * and nested JSON. The body uses only literal field names, but it still sits under the root key
 * looked up through KeyCodec. The five-argument constructor sets op to the 1A01 tag for sending,
 * and parse fills the same held object from incoming text.
 */
package app.nsa.message;

import app.error.codes.ErrorCode;
import app.error.codes.NsaTag;
import app.msg2.KeyPairMsg;
import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;
import org.json.simple.parser.JSONParser;
import app.data.KeyCodec;

import com.telrenor.lib.core.msg.DSMsg;
import com.telrenor.lib.nsa.exception.NSAException;
import com.telrenor.lib.nsa.msg.builder.NSAMsgBuilder;

public class RegisterMsgBuilder implements NSAMsgBuilder {

    private KeyPairMsg msg;

    public RegisterMsgBuilder() {
        msg = new KeyPairMsg();
    }

    /**
     * ref is the first parameter but is assigned last, so callers must follow the parameter order,
     * not the JSON field order.
     */
    public RegisterMsgBuilder(String ref, String pub, String p1, String type, String auth) {
        msg = new KeyPairMsg();
        msg.op = NsaTag.TAG_NSA_1A01.getTag();
        msg.pub = pub;
        msg.p1 = p1;
        msg.type = type;
        msg.auth = auth;
        msg.ref = ref;
    }

    @Override
    public JSONObject build() {
        JSONObject root = new JSONObject();
        JSONObject body = new JSONObject();
        body.put("op", msg.op);
        body.put("pub", msg.pub);
        body.put("p1", msg.p1);
        body.put("type", msg.type);
        body.put("auth", msg.auth);
        body.put("ref", msg.ref);
        // A null field still gets its key, with a null value, in the body.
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
            // parse writes into the same KeyPairMsg as the constructor, so parsing on a builder
            // made with values replaces them. This includes op, which is not compared with the
            // 1A01 tag.
            JSONObject body = (JSONObject) root.get(KeyCodec.getValue("jjjjj"));
            msg.op = (String) body.get("op");
            msg.pub = (String) body.get("pub");
            msg.p1 = (String) body.get("p1");
            msg.type = (String) body.get("type");
            msg.auth = (String) body.get("auth");
            msg.ref = (String) body.get("ref");
        } catch (ParseException e) {
            // Only ParseException is converted. A missing root key or a non-string field escapes
            // as a runtime exception.
            throw new NSAException(ErrorCode.FAIL_PARSE_DATA, NsaTag.TAG_NSA_1A01);
        }
        return msg;
    }
}
