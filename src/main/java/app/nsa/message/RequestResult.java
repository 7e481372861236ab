/*
 * Builds and parses the request-result envelope, holding op, link key, type and auth in a nested
 * object whose key KeyCodec gives under "jjjjj". The link key's field name comes from KeyCodec
 * under "kkkkk"; the other field names are literal. The three-argument constructor fixes op to the
 * TAG_NSA_1A03 tag. One AuthMsg is shared by build, buildMsg and parse, so parse overwrites the
 * constructor's values.
 */
package app.nsa.message;

import app.data.KeyCodec;
import app.error.codes.ErrorCode;
import app.error.codes.NsaTag;
import app.msg2.AuthMsg;
import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;
import org.json.simple.parser.JSONParser;

import com.telrenor.lib.core.msg.DSMsg;
import com.telrenor.lib.nsa.exception.NSAException;
import com.telrenor.lib.nsa.msg.builder.NSAMsgBuilder;

public class RequestResult implements NSAMsgBuilder {
    private AuthMsg msg = new AuthMsg();

    public RequestResult() {
    }

    public RequestResult(String link_key, String ssolink_type, String auth_type) {
        msg.op = NsaTag.TAG_NSA_1A03.getTag();
        msg.linkKey = link_key;

        msg.type = ssolink_type;
        msg.auth = auth_type;
    }

    @Override
    public JSONObject build() {
        final JSONObject root = new JSONObject();

        final JSONObject request = new JSONObject();
        // These field names match the ones parse reads, so build output round-trips into the same
        // AuthMsg values while KeyCodec stays loaded with the same table.
        request.put("op", msg.op);
        request.put(KeyCodec.getValue("kkkkk"), msg.linkKey);
        request.put("type", msg.type);
        request.put("auth", msg.auth);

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

        try {
            jsonObject = (JSONObject) parse.parse(jsonMsg);
            jsonObject = (JSONObject) jsonObject.get(KeyCodec.getValue("jjjjj"));
            msg.op = (String) jsonObject.get("op");
            msg.linkKey = (String) jsonObject.get(KeyCodec.getValue("kkkkk"));
            msg.type = (String) jsonObject.get("type");
            msg.auth = (String) jsonObject.get("auth");
        } catch (ParseException jpe) {
            // Only syntax errors reach this line; a missing envelope or a non-string field escapes
            // as a runtime exception.
            throw new NSAException(ErrorCode.FAIL_PARSE_DATA, NsaTag.TAG_NSA_1A03);
        }

        return msg;
    }

}
