package app.nsa.message;

import app.error.codes.ErrorCode;
import app.error.codes.NsaTag;
import app.sdk.core.nsa.message.KeyPairMsg;
import app.sdk.core.util.data.json.JsonObject2;
import app.sdk.core.util.data.json.parser.JsonParseException;
import app.sdk.core.util.data.json.parser.JsonParser2;
import app.sdk.core.util.text.KeyCodec;

import com.telrenor.lib.core.msg.DSMsg;
import com.telrenor.lib.nsa.exception.NSAException;
import com.telrenor.lib.nsa.msg.builder.NSAMsgBuilder;

/**
 * Maps a KeyPairMsg to and from a JSON root whose body object sits under the decoded "jjjjj" key.
 * The op is fixed to TAG_NSA_1A01.
 */
public class RegisterMsgBuilder implements NSAMsgBuilder {

    private KeyPairMsg msg;

    /**
     * Leaves every field unset, so this form is meant to be filled by parse().
     */
    public RegisterMsgBuilder() {
        msg = new KeyPairMsg();
    }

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
    public JsonObject2 build() {
        JsonObject2 root = new JsonObject2();
        JsonObject2 body = new JsonObject2();
        body.put("op", msg.op);
        body.put("pub", msg.pub);
        body.put("p1", msg.p1);
        body.put("type", msg.type);
        body.put("auth", msg.auth);
        body.put("ref", msg.ref);
        // The body is nested rather than merged into root, and parse() reads it back from the same
        // decoded key.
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
            msg.pub = (String) body.get("pub");
            msg.p1 = (String) body.get("p1");
            msg.type = (String) body.get("type");
            msg.auth = (String) body.get("auth");
            msg.ref = (String) body.get("ref");
        } catch (JsonParseException e) {
            throw new NSAException(ErrorCode.FAIL_PARSE_DATA, NsaTag.TAG_NSA_1A01);
        }
        return msg;
    }
}
