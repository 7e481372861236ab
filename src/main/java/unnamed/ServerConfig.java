/*
 * Holds fixed server settings: two compile-time constants, three Strings decoded at class
 * initialization, and the ServerType.
 */
package unnamed;

import com.selrilia.supersol.common.def.ServerType;

/**
 * 서버 설정 상수
 */
public final class ServerConfig {
    /**
     * Primitive constants like this are inlined into callers at compile time, so changing one
     * requires recompiling those callers.
     */
    public static final boolean isMockEnabled = false;
    public static final int SERVER_CODE = 243;

    // 인코딩된 설정 문자열
    public static final String firstSetting = EncodedStrings.decode(new byte[]{}, -1964280323, -1282676546, false);
    public static final String secondSetting = EncodedStrings.decode(new byte[]{}, -2012682115,
            1680616420, false);
    public static final String thirdSetting = EncodedStrings.decode(-1807376002, new byte[]{}, -839401647,
            -1159509131, false);

    // 서버 타입: PROD (프로덕션)
    public static final ServerType serverType = ServerType.PROD;
}
