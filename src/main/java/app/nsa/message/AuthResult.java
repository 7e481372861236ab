/*
 * Builds and parses an auth-result envelope: a root object holding one nested object, whose key
 * name comes from KeyCodec under "jjjjj". One ParsedMsg instance backs every method, so build
 * reads whatever the constructor or the last parse left there, and parse overwrites it in place.
 * KeyCodec.load must run before build or parse, because the envelope key and two field names are
 * looked up there.
 */
package app.nsa.message;

import app.data.KeyCodec;
import app.error.codes.ErrorCode;
import app.error.codes.NsaTag;
import app.msg2.ParsedMsg;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import com.telrenor.lib.core.msg.DSMsg;
import com.telrenor.lib.nsa.exception.NSAException;
import com.telrenor.lib.nsa.msg.builder.NSAMsgBuilder;

public class AuthResult implements NSAMsgBuilder {
    private ParsedMsg msg = new ParsedMsg();

    public AuthResult() {
    }

    /**
     * The argument order differs from the field order: bioKey goes to mk and ecodMc goes to
     * message.
     */
    public AuthResult(String resCode, String bioKey, String ecodMc) {
        msg.op = NsaTag.TAG_NSA_1A04.getTag();
        msg.result = resCode;
        msg.message = ecodMc;
        msg.mk = bioKey;
    }

    public void setErrCount(String errCount) {
        msg.errCount = errCount;
    }

    @Override
    public JSONObject build() {
        final JSONObject root = new JSONObject();

        final JSONObject request = new JSONObject();
        request.put("op", msg.op);
        request.put("result", msg.result);
        request.put("msg", msg.message);
        request.put("mk", msg.mk);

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
            // op and result are read under key names looked up from KeyCodec ("ff" and "ii"),
            // while msg and mk are read under literal names.
            msg.op = (String) jsonObject.get(KeyCodec.getValue("ff"));
            msg.result = (String) jsonObject.get(KeyCodec.getValue("ii"));
            msg.message = (String) jsonObject.get("msg");
            msg.mk = (String) jsonObject.get("mk");

            // "ext" 는 JSON 문자열로 전달되며, 오류 횟수를 담고 있을 수 있다.
            if (jsonObject.containsKey("ext")) {
                final JSONObject ext = (JSONObject) parse.parse((String) jsonObject.get("ext"));
                if (ext.containsKey("ErrCnt")) {
                    // String.valueOf accepts either the Long that the JSON parser yields for a
                    // bare number or a quoted string; for example, ErrCnt 3 or "03" both store
                    // "3".
                    final int errCount = Integer.parseInt(String.valueOf(ext.get("ErrCnt")));
                    msg.errCount = Integer.toString(errCount);
                }
            }
        } catch (final Exception e) {
            // Any failure in the block becomes this NSAException, including a missing envelope, a
            // wrong type or a non-numeric ErrCnt. Fields assigned before the failure keep their
            // new values.
            throw new NSAException(ErrorCode.FAIL_PARSE_DATA, NsaTag.TAG_NSA_1A04);
        }

        return msg;
    }
}
