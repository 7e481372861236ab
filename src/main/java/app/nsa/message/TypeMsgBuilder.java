/*
 * Converts a typed token message, holding op, an encoded value and type, between a TokenMsg object
 * and JSON nested under a root key from KeyCodec. The encoded value's key is also obtained through
 * KeyCodec, both when building and when parsing. The two-argument constructor sets op to the 1A09
 * tag and normalises type. parse fills the same held TokenMsg that buildMsg returns.
 */
package app.nsa.message;

import android.text.TextUtils;

import app.error.codes.ErrorCode;
import app.error.codes.NsaTag;
import app.msg2.TokenMsg;
import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;
import org.json.simple.parser.JSONParser;
import app.data.KeyCodec;

import com.telrenor.lib.core.msg.DSMsg;
import com.telrenor.lib.nsa.exception.NSAException;
import com.telrenor.lib.nsa.msg.builder.NSAMsgBuilder;

public class TypeMsgBuilder implements NSAMsgBuilder {

    private TokenMsg msg;

    public TypeMsgBuilder() {
        msg = new TokenMsg();
    }

    public TypeMsgBuilder(String encodedKeyValue, String type) {
        msg = new TokenMsg();
        msg.op = NsaTag.TAG_NSA_1A09.getTag();
        msg.encodedKeyValue = encodedKeyValue;
        // TextUtils.isEmpty is true for null and for a zero-length string, so after this
        // constructor type is never null. For example, type null gives "type":"" in build output
        // rather than a null value.
        if (TextUtils.isEmpty(type)) {
            msg.type = "";
        } else {
            msg.type = type;
        }
    }

    @Override
    public JSONObject build() {
        JSONObject root = new JSONObject();
        JSONObject body = new JSONObject();
        body.put("op", msg.op);
        body.put(KeyCodec.getValue("kkkkk"), msg.encodedKeyValue);
        body.put("type", msg.type);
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
            JSONObject body = (JSONObject) root.get(KeyCodec.getValue("jjjjj"));
            msg.op = (String) body.get("op");
            msg.encodedKeyValue = (String) body.get(KeyCodec.getValue("kkkkk"));
            // parse does not apply the empty-string rule, so an absent type key leaves msg.type
            // null.
            msg.type = (String) body.get("type");
        } catch (ParseException e) {
            // Only ParseException is mapped to FAIL_PARSE_DATA with the 1A09 tag. A missing root
            // key or a non-string value escapes as a runtime exception.
            throw new NSAException(ErrorCode.FAIL_PARSE_DATA, NsaTag.TAG_NSA_1A09);
        }
        return msg;
    }
}
