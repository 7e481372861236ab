package com.selrilia.sswf.module.sso;

/**
 * 
 * 앱 연동을 위한 정보클래스.
 */
public class SSOAppInfo {
    /** App CHECK & RUN용 app Packagename */
    public String packageName = null;
    /** App Download용 url */
    public String downloadUrl = null;
    /** App 이름 */
    public String appName = null;
    /** App 실행용 scheme */
    public String scheme = null;
    /** App sso 가능 여부 */
    public boolean isSSO = true;
    /** 포탈 appId */
    public String appID = null;
    /** 이동될 페이지(색인) */
    public String destAppID = null;
    /** 이동될 앱의 버전 정보 */
    public String requireVersion = null;
    
    /**
     * 
     * [함수 설명]
     * XOR연산을 이용하여 데이터를 복원한다.
     *
     * @param val
     * @return String
     */
    public static String xorDecode(String val) {
          char c[] = new char[val.length()];
          for (int i = val.length() - 1; i >= 0; i--) {
              c[i] = (char) (val.charAt(i) ^ 0x24);
              if(--i < 0)
                  break;
              c[i] = (char) (val.charAt(i) ^ 0x2b);
          }
          return new String(c);
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }
}
