/*
 * Reads organization and login details from a scrape request's input JSON and groups organizations
 * that share one session. getSameSessionOrg maps a name onto a fixed group of names by substring,
 * and isSameOrg then tests exact membership in such a group. The Builder overloads read fields as
 * stored, while the JSONObject overloads base64-decode them through BigScrapHelper first. Missing
 * input gives null from the Builder overloads and an empty string from the JSONObject ones.
 */
package com.garvarel.bigcore.util;

import com.garvarel.bigcore.BigScrapApi;

import org.json.JSONObject;

public class BigScrapUtil {

    private static final String 수협 = "수협";
    private static final String 씨티 = "씨티";
    private static final String 광주 = "광주";
    private static final String 전북 = "전북";
    private static final String 제주 = "제주";

    private static final String[] 수협_Array = {"수협", "수협은행카드"};
    private static final String[] 씨티_Array = {"씨티은행", "씨티카드"};
    private static final String[] 광주_Array = {"광주은행", "광주은행카드"};
    private static final String[] 전북_Array = {"전북은행", "전북은행카드"};
    private static final String[] 제주_Array = {"제주은행", "제주은행카드"};

    /**
     * Checks run in a fixed order and the first substring hit wins, so a name containing both 광주
     * and 수협 gets 광주_Array. An unmatched name comes back as a one-element array holding itself,
     * e.g. "ABC" gives {"ABC"}.
     */
    public static String[] getSameSessionOrg(String org){
        if(org==null) return null;
        if (org.contains(광주)) return 광주_Array;
        if (org.contains(수협)) return 수협_Array;
        if (org.contains(씨티)) return 씨티_Array;
        if (org.contains(전북)) return 전북_Array;
        if (org.contains(제주)) return 제주_Array;
        String [] result = {org};
        return result;
    }
    /**
     * Matching is exact and case-sensitive, not by substring, so "수협" matches 수협_Array but "수협중앙"
     * does not.
     */
    public static boolean isSameOrg(String testOrg, String[] orgs){
        if (testOrg == null || orgs == null)
            return false;
        for(String org : orgs){
            if(testOrg.equals(org))
                return true;
        }
        return false;
    }

    public static boolean isEqualString(String str1, String str2){
        if (str1 == null || str2 == null)
            return false;
        return str1.equals(str2);
    }

    public static String getOrg(BigScrapApi.Builder builder){
        if (builder == null || builder.mBigParam == null || builder.mBigParam.originInput == null)
            return null;
        String org = "";
        if (builder.mBigParam.originInput.has("서비스명")){
            org = builder.mBigParam.originInput.optString("서비스명", "");
            // Keeps the text before the first underscore only when the underscore is not the first
            // character: "X_Y" gives "X", while "_X" stays "_X" because indexOf returns 0.
            org = org.indexOf("_") > 0 ? org.split("_")[0] : org;
        }

        return org;
    }

    public static String getUser(BigScrapApi.Builder builder){

        if (builder == null || builder.mBigParam == null || builder.mBigParam.originInput == null)
            return null;

        // The certificate path wins over 아이디 when both are present, and "" is returned when
        // neither applies.
        if(builder.mBigParam.originInput.has("인증서") && builder.mBigParam.originInput.optJSONObject("인증서").has("인증서경로")){
            return builder.mBigParam.originInput.optJSONObject("인증서").optString("인증서경로");
        }else if(builder.mBigParam.originInput.has("아이디")){
            return builder.mBigParam.originInput.optString("아이디");
        }
        return "";
    }

    public static String getAuthInfo(BigScrapApi.Builder builder){

        if (builder == null || builder.mBigParam == null || builder.mBigParam.originInput == null)
            return null;

        if(builder.mBigParam.originInput.has("인증서") && builder.mBigParam.originInput.optJSONObject("인증서").has("인증서경로")){
            // The parts are joined with "@", e.g. path "p" and password "s" give "p@s". A missing
            // password gives "p@" because optString defaults to "".
            return builder.mBigParam.originInput.optJSONObject("인증서").optString("인증서경로") + "@" + builder.mBigParam.originInput.optString("비밀번호");
        }else if(builder.mBigParam.originInput.has("아이디")){
            return builder.mBigParam.originInput.optString("아이디") + "@" + builder.mBigParam.originInput.optString("패스워드");
        }
        return "";
    }

    public static String getOrg(JSONObject originInput){
        if (originInput == null) return "";
        String org = "";
        if (originInput.has("서비스명")){
            // The value is decoded before splitting, so the underscore is searched in the decoded
            // text.
            org = BigScrapHelper.base64_DecodeStringtoString(originInput.optString("서비스명", ""));
            org = org.indexOf("_") > 0 ? org.split("_")[0] : org;
        }
        return org;
    }

    public static String getUser(JSONObject originInput){
        if (originInput == null) return "";
        if(originInput.has("인증서") && originInput.optJSONObject("인증서").has("인증서경로")) {
            // Same precedence as the Builder overload, but the chosen value is base64-decoded.
            return BigScrapHelper.base64_DecodeStringtoString(originInput.optJSONObject("인증서").optString("인증서경로"));
        }else if(originInput.has("아이디")){
            return BigScrapHelper.base64_DecodeStringtoString(originInput.optString("아이디"));
        }
        return "";
    }
}
