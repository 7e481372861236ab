package app.nsa.crypto;

import android.text.TextUtils;

import com.telrenor.lib.nsa.exception.NSAException;

import app.data.KeyCodec;
import app.error.codes.ErrorCode;
import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;
import org.json.simple.parser.JSONParser;

import java.util.HashMap;

/**
 * 서버 응답 본문에서 NSA 결과를 파싱해주는 헬퍼
 */
public class NsaResponseParser {
    public static final String RESULT_KEY = "result";

    public static final String MSG_KEY = "msg";

    /**
     * 서버 응답 JSON에서 result/msg를 꺼낸다.
     * @param responseData 서버 응답 본문
     * @return 성공 시 result와 msg에 결과값을 담은 맵
     * @throws NSAException 실패 결과 또는 파싱 실패 시 (NSAException 내부에 코드 값 포함)
     */
    public static HashMap<String, String> parseResponse(String responseData) throws NSAException {
        HashMap<String, String> result = new HashMap<>();
        JSONParser parser = new JSONParser();

        try {

            JSONObject root = (JSONObject) parser.parse(responseData);
            // result and msg sit in an object nested under a coded key. Only JSON syntax errors
            // are caught, so a missing or non-object member raises an unchecked exception.
            JSONObject innerJson = (JSONObject) root.get(KeyCodec.getValue("jjjjj"));

            String resultValue = (String) innerJson.get(RESULT_KEY);

            if(KeyCodec.getValue("o").equals(resultValue)) {
                result.put(RESULT_KEY, resultValue);
                // On success, msg carries the result value, not the server's msg.
                result.put(MSG_KEY, resultValue);
                return result;
            } else {
                if(TextUtils.isEmpty(resultValue)) {
                    throw new NSAException(ErrorCode.FAIL_PARSE_RESULT);
                }
                String msgValue = (String) innerJson.get(MSG_KEY);
                if(TextUtils.isEmpty(msgValue)) {
                    // A non-empty failure result becomes the exception code, with msg attached
                    // when present.
                    throw new NSAException(resultValue);
                } else {
                    throw new NSAException(resultValue, msgValue);
                }
            }
        } catch(ParseException e) {
            throw new NSAException(ErrorCode.FAIL_PARSE_DATA);
        }
    }
}
