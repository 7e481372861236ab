/*
 * Converts a certificate result message between a CertData object and a two-level JSON form, in
 * which the fields sit in an inner object stored under a root key looked up through KeyCodec. The
 * four-argument constructor fills the message for sending with build or buildJSONString. The
 * no-argument constructor gives parse an empty CertData to fill. build, parse, buildMsg and the
 * getters all work on the one held CertData instance.
 */
package app.nsa.message;

import app.error.codes.ErrorCode;
import app.error.codes.NsaTag;
import app.msg2.CertData;
import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;
import org.json.simple.parser.JSONParser;
import app.data.KeyCodec;

import com.telrenor.lib.core.msg.DSMsg;
import com.telrenor.lib.nsa.exception.NSAException;
import com.telrenor.lib.nsa.msg.builder.NSAMsgBuilder;

public class CertMsgBuilder implements NSAMsgBuilder {

    /**
     * Single message instance shared by every method. parse overwrites its fields in place, so an
     * object returned earlier by buildMsg or parse also shows later changes.
     */
    private CertData msg;

    public CertMsgBuilder() {
        msg = new CertData();
    }

    public CertMsgBuilder(String result, String cert, String mk, String encodedKeyValue) {
        msg = new CertData();
        // op is set to the 1A02 tag here. Only parse can replace it, and then with whatever the
        // input holds.
        msg.op = NsaTag.TAG_NSA_1A02.getTag();
        msg.result = result;
        msg.cert = cert;
        msg.mk = mk;
        msg.encodedKeyValue = encodedKeyValue;
    }

    public String getCert() {
        if (msg != null) {
            return msg.cert;
        }
        return null;
    }

    public String getMk() {
        if (msg != null) {
            return msg.mk;
        }
        return null;
    }

    @Override
    public JSONObject build() {
        JSONObject root = new JSONObject();
        JSONObject body = new JSONObject();
        body.put("op", msg.op);
        body.put("result", msg.result);
        body.put("cert", msg.cert);
        body.put("mk", msg.mk);
        // The key for the encoded value comes from a KeyCodec lookup rather than a literal. parse
        // reads it back with the same lookup, so the two must stay in step.
        body.put(KeyCodec.getValue("kkkkk"), msg.encodedKeyValue);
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

    public String getEncodedKeyValue() {
        if (msg != null) {
            return msg.encodedKeyValue;
        }
        return null;
    }

    public String getResult() {
        if (msg != null) {
            return msg.result;
        }
        return null;
    }

    @Override
    public DSMsg parse(String msgString) throws NSAException {
        JSONParser jp = new JSONParser();
        try {
            JSONObject root = (JSONObject) jp.parse(msgString);
            // If the root lacks this key, body is null and the next line throws
            // NullPointerException, which the ParseException handler below does not convert. Only
            // malformed JSON becomes NSAException.
            JSONObject body = (JSONObject) root.get(KeyCodec.getValue("jjjjj"));

            // Absent fields come back as null, and a non-string value throws ClassCastException.
            msg.op = (String) body.get("op");
            msg.result = (String) body.get("result");
            msg.cert = (String) body.get("cert");
            msg.mk = (String) body.get("mk");
            msg.encodedKeyValue = (String) body.get(KeyCodec.getValue("kkkkk"));
        } catch (ParseException e) {
            throw new NSAException(ErrorCode.FAIL_PARSE_DATA, NsaTag.TAG_NSA_1A02);
        }
        return msg;
    }
}
