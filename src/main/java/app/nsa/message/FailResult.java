/*
 * Carries a failure result code into and out of a JSON envelope whose outer key KeyCodec supplies
 * under "jjjjj". The one-argument constructor fixes op to the TAG_NSA_1A06 tag. build writes op
 * and result into the nested object, and parse fills the same ResultMsg instance that getResult
 * reads. Calling parse after construction replaces the constructor's values.
 */
package app.nsa.message;

import app.data.KeyCodec;
import app.error.codes.ErrorCode;
import app.error.codes.NsaTag;
import app.msg2.ResultMsg;
import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;
import org.json.simple.parser.JSONParser;

import com.telrenor.lib.core.msg.DSMsg;
import com.telrenor.lib.nsa.exception.NSAException;
import com.telrenor.lib.nsa.msg.builder.NSAMsgBuilder;

public class FailResult implements NSAMsgBuilder {
    private ResultMsg msg = new ResultMsg();

    public FailResult() {
    }

    public FailResult(String res_cd) {
        msg.op = NsaTag.TAG_NSA_1A06.getTag();
        msg.result = res_cd;
    }

    @Override
    public JSONObject build() {
        final JSONObject root = new JSONObject();

        // Only op and result are written; a null field still appears as a key with a null value.
        final JSONObject request = new JSONObject();
        request.put("op", msg.op);
        request.put("result", msg.result);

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
     * 문자열로 전달 받은 json 데이터를 파싱한다.
     */
    @Override
    public DSMsg parse(String jsonMsg) throws NSAException {

        JSONObject jsonObject;
        JSONParser parse = new JSONParser();

        // Only ParseException is mapped; a cast failure propagates as ClassCastException.
        try {
            jsonObject = (JSONObject) parse.parse(jsonMsg);
            jsonObject = (JSONObject) jsonObject.get(KeyCodec.getValue("jjjjj"));
            msg.op = (String) jsonObject.get("op");
            msg.result = (String) jsonObject.get("result");
        } catch (ParseException jpe) {
            throw new NSAException(ErrorCode.FAIL_PARSE_DATA, NsaTag.TAG_NSA_1A06);
        }

        return msg;
    }

    /**
     * Returns the result from the constructor or, after parse, from the input; it is null if
     * neither supplied one.
     */
    public String getResult() {
        return msg.result;
    }
}
