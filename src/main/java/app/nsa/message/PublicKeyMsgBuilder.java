/*
 * Converts a public key message between a PublicKeyData object and JSON, with its six fields
 * nested in an inner object under a root key from KeyCodec. The five-argument constructor stamps
 * op with the 1A13 tag for outgoing use, and the no-argument one gives parse an empty object to
 * fill. build creates a new JSONObject on each call, while buildMsg and parse return the one held
 * PublicKeyData.
 */
package app.nsa.message;

import app.error.codes.ErrorCode;
import app.error.codes.NsaTag;
import app.msg2.PublicKeyData;
import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;
import org.json.simple.parser.JSONParser;
import app.data.KeyCodec;

import com.telrenor.lib.core.msg.DSMsg;
import com.telrenor.lib.nsa.exception.NSAException;
import com.telrenor.lib.nsa.msg.builder.NSAMsgBuilder;

public class PublicKeyMsgBuilder implements NSAMsgBuilder {

    private PublicKeyData msg;

    public PublicKeyMsgBuilder() {
        msg = new PublicKeyData();
    }

    /**
     * Arguments are stored without checks, so a null argument appears in the JSON as a key with a
     * null value.
     */
    public PublicKeyMsgBuilder(String encodedKeyValue, String pub, String pt, String p1, String type) {
        msg = new PublicKeyData();
        msg.op = NsaTag.TAG_NSA_1A13.getTag();
        msg.encodedKeyValue = encodedKeyValue;
        msg.p1 = p1;
        msg.pub = pub;
        msg.pt = pt;
        msg.type = type;
    }

    @Override
    public JSONObject build() {
        JSONObject root = new JSONObject();
        JSONObject body = new JSONObject();
        body.put("op", msg.op);
        body.put(KeyCodec.getValue("kkkkk"), msg.encodedKeyValue);
        body.put("p1", msg.p1);
        body.put("pub", msg.pub);
        body.put("pt", msg.pt);
        body.put("type", msg.type);
        // toJSONString follows the map's iteration order, not the order of these put calls.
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
            // A missing root key leaves body null. The next line then throws NullPointerException,
            // which escapes the ParseException handler.
            JSONObject body = (JSONObject) root.get(KeyCodec.getValue("jjjjj"));
            msg.op = (String) body.get("op");
            msg.encodedKeyValue = (String) body.get(KeyCodec.getValue("kkkkk"));
            msg.p1 = (String) body.get("p1");
            msg.pub = (String) body.get("pub");
            msg.pt = (String) body.get("pt");
            msg.type = (String) body.get("type");
        } catch (ParseException e) {
            // Only parser syntax errors reach here. They are reported with the 1A13 tag whatever
            // op the input named.
            throw new NSAException(ErrorCode.FAIL_PARSE_DATA, NsaTag.TAG_NSA_1A13);
        }

        return msg;
    }
}
