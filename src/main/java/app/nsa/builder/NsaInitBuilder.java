/*
 * Wraps an ID and a type, unchecked, into InitRequest JSON. NsaStatusBuilder parses that same form
 * and reads only the ID.
 */
package app.nsa.builder;

import android.content.Context;

import app.nsa.message.InitRequest;
import org.json.simple.JSONObject;
import com.telrenor.android.nsa.builder.NSABuilderInterface;
import com.telrenor.lib.nsa.exception.NSAException;

/**
 * 상태정보 요청 메시지 생성 빌더
 */
public class NsaInitBuilder implements NSABuilderInterface {
    private Context context;
    private String nsaId;
    private String nsaType;

    private InitRequest requestResult;

    /**
     * 생성자
     */
    public NsaInitBuilder(String nsaId, String nsaType, Context context) {
        this.nsaId = nsaId;
        this.nsaType = nsaType;
        this.context = context;
    }

    @Override
    public JSONObject build() throws NSAException {
        // Null or empty values go straight into InitRequest; any validation is left to that class
        // or the receiver.
        requestResult = new InitRequest(nsaId, nsaType);

        return requestResult.build();
    }
}
