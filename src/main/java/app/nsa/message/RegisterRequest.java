/*
 * Builds and parses the register request: op, link key, type, auth and an extra string inside a
 * nested object keyed by the KeyCodec value for "jjjjj". The link key and extra use field names
 * looked up under "kkkkk" and "lllll"; op, type and auth use literal names. One RegisterMsg backs
 * build, buildMsg and parse, and the four-argument constructor fixes op to the TAG_NSA_1A05 tag.
 * KeyCodec.load has to run before any build or parse.
 */
package app.nsa.message;

import app.data.KeyCodec;
import app.error.codes.ErrorCode;
import app.error.codes.NsaTag;
import app.msg2.RegisterMsg;
import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;
import org.json.simple.parser.JSONParser;

import com.telrenor.lib.core.msg.DSMsg;
import com.telrenor.lib.nsa.exception.NSAException;
import com.telrenor.lib.nsa.msg.builder.NSAMsgBuilder;

public class RegisterRequest implements NSAMsgBuilder {
    private RegisterMsg msg = new RegisterMsg();

    public RegisterRequest() {
    }

    /**
     * ssolink_type lands in type and auth_type lands in auth; both go out under literal keys.
     */
    public RegisterRequest(String link_key, String ssolink_type, String auth_type, String extra) {
        msg.op = NsaTag.TAG_NSA_1A05.getTag();
        msg.linkKey = link_key;

        msg.type = ssolink_type;
        msg.auth = auth_type;
        msg.extra = extra;
    }

    @Override
    public JSONObject build() {
        final JSONObject root = new JSONObject();

        final JSONObject request = new JSONObject();
        request.put("op", msg.op);
        request.put(KeyCodec.getValue("kkkkk"), msg.linkKey);
        request.put("type", msg.type);
        request.put("auth", msg.auth);
        // Written under a looked-up name, so a parse that reads the same KeyCodec table recovers
        // it as extra.
        request.put(KeyCodec.getValue("lllll"), msg.extra);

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

    /**
     * Overwrites and returns the same msg that buildMsg returns. Only ParseException becomes
     * NSAException; a non-string field throws ClassCastException instead.
     */
    @Override
    public DSMsg parse(String jsonMsg) throws NSAException {
        final JSONParser parse = new JSONParser();
        JSONObject jsonObject = null;

        try {
            jsonObject = (JSONObject) parse.parse(jsonMsg);
            // A missing envelope leaves jsonObject null; the next get then throws
            // NullPointerException, which is not mapped to NSAException.
            jsonObject = (JSONObject) jsonObject.get(KeyCodec.getValue("jjjjj"));
            msg.op = (String) jsonObject.get("op");
            msg.linkKey = (String) jsonObject.get(KeyCodec.getValue("kkkkk"));
            msg.type = (String) jsonObject.get("type");
            msg.auth = (String) jsonObject.get("auth");
            msg.extra = (String) jsonObject.get(KeyCodec.getValue("lllll"));
        } catch (ParseException jpe) {
            throw new NSAException(ErrorCode.FAIL_PARSE_DATA, NsaTag.TAG_NSA_1A05);
        }

        return msg;
    }

}
