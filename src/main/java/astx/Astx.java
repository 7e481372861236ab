/*
 * Static entry point to a native library. Loading this class first touches Seq and Util, then runs
 * the native _init; every other method is a static native call that takes or returns strings and
 * reports failure by throwing.
 */
package astx;

import go.Seq;

import util.Util;

public abstract class Astx {
    public static final long FIXED_SALT = 8L;

    private Astx() { }
    
    static {
        Seq.touch();
        Util.touch();
        
        _init();
    }

    private static native void _init();

    /**
     * This method has no body. Calling it only forces the static initializer above to run, which
     * is how ReqInfo, Session and TransInfo make sure _init has run before their own natives are
     * used.
     */
    public static void touch() { }

    public static native void finalizeContext(String ctx);

    public static native String generateE2EData(long appid, String ip, byte[] appSalt, long signTime, String ctx) throws Exception;
    public static native String generateTimeStamp(String e2eSign, long signTime) throws Exception;
    public static native String generateE2EInfo(long signTime, long appid, byte[] appSalt, String ctx) throws Exception;
    public static native String generateFormInit(long appid, String serviceAppID) throws Exception;
    public static native String parseDoGetInit(String respBody) throws Exception;
    public static native String generatePCInfo(String post, String body) throws Exception;
    public static native void parseDoGetCert(String respBody, String ctx) throws Exception;
}
