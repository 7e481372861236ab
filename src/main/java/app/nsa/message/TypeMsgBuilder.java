package app.nsa.message;

import android.text.TextUtils;

import app.error.codes.ErrorCode;
import app.error.codes.NsaTag;
import app.sdk.core.nsa.message.TypeMsg;
import app.sdk.core.util.data.json.JsonObject2;
import app.sdk.core.util.data.json.parser.JsonParseException;
import app.sdk.core.util.data.json.parser.JsonParser2;
import app.sdk.core.util.text.KeyCodec;

import com.telrenor.lib.core.msg.DSMsg;
import com.telrenor.lib.nsa.exception.NSAException;
import com.telrenor.lib.nsa.msg.builder.NSAMsgBuilder;

/**
 * The op is TAG_NSA_1A09, and the key value goes under the decoded "kkkkk" key beside type.
 */
public class TypeMsgBuilder implements NSAMsgBuilder {

    private TypeMsg msg;

    public TypeMsgBuilder() {
        msg = new TypeMsg();
    }

    public TypeMsgBuilder(String encodedKeyValue, String type) {
        msg = new TypeMsg();
        msg.op = NsaTag.TAG_NSA_1A09.getTag();
        msg.encodedKeyValue = encodedKeyValue;
        // A null or empty type is stored as "", so build() always sends a string. parse() does not
        // normalize it, so a parsed type may be null.
        if (TextUtils.isEmpty(type)) {
            msg.type = "";
        } else {
            msg.type = type;
        }
    }

    @Override
    public JsonObject2 build() {
        JsonObject2 root = new JsonObject2();
        JsonObject2 body = new JsonObject2();
        body.put("op", msg.op);
        body.put(KeyCodec.decode("kkkkk"), msg.encodedKeyValue);
        body.put("type", msg.type);
        root.put(KeyCodec.decode("jjjjj"), body);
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
    public DSMsg parse(String msgString) throws NSAException {
        JsonParser2 jp = new JsonParser2();
        try {
            JsonObject2 root = (JsonObject2) jp.parse(msgString);
            JsonObject2 body = (JsonObject2) root.get(KeyCodec.decode("jjjjj"));
            msg.op = (String) body.get("op");
            msg.encodedKeyValue = (String) body.get(KeyCodec.decode("kkkkk"));
            msg.type = (String) body.get("type");
        } catch (JsonParseException e) {
            throw new NSAException(ErrorCode.FAIL_PARSE_DATA, NsaTag.TAG_NSA_1A09);
        }
        return msg;
    }
}
