/*
 * Wraps an ID and an optional auth info string into TypeMsgBuilder JSON, the form NsaCheckBuilder
 * parses.
 */
package app.nsa.builder;

import android.content.Context;
import android.text.TextUtils;

import app.nsa.message.TypeMsgBuilder;
import org.json.simple.JSONObject;
import com.telrenor.android.nsa.builder.NSABuilderInterface;
import com.telrenor.lib.nsa.exception.NSAException;

/**
 * 등록 및 인증 시 초기에 사용하는 메시지를 생성하는 빌더
 */
public class NsaTokenBuilder implements NSABuilderInterface {
    private Context context;
    private String nsaId;
    private String authInfo;

    private TypeMsgBuilder requestResult;

    /**
     * authInfo 가 비어 있으면 빈 문자열로 저장
     */
    public NsaTokenBuilder(String nsaId, String authInfo, Context context) {
        this.nsaId = nsaId;

        // Null auth info is turned into "" so TypeMsgBuilder always gets a string. The ID is
        // passed through unchecked.
        if (TextUtils.isEmpty(authInfo)){
            this.authInfo = "";
        } else {
            this.authInfo = authInfo;
        }
        this.context = context;
    }

    @Override
    public JSONObject build() throws NSAException {
        requestResult = new TypeMsgBuilder(nsaId, authInfo);

        return requestResult.build();
    }
}
