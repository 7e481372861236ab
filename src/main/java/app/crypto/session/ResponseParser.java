package app.crypto.session;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import com.telrenor.lib.core.exception.DSOpParseException;
import com.telrenor.lib.core.tags.DSErrsEnum;

/** Reads the server's secure-session answer {"SeProtocolMessage":{"result":..,"data":..}}. */
public class ResponseParser {

    /** Result code and data of one answer. */
    public static class Result {
        public String code;
        public String data;
    }

    private Result result;

    public void parse(String response) throws DSOpParseException {
        try {
            JSONObject body = (JSONObject) ((JSONObject) new JSONParser().parse(response)).get("SeProtocolMessage");
            Result parsed = new Result();
            parsed.code = (String) body.get("result");
            parsed.data = (String) body.get("data");
            result = parsed;
        } catch (Exception e) {
            throw new DSOpParseException(DSErrsEnum.ERR_NO_REASON);
        }
    }

    public Result getResult() {
        return result;
    }
}
